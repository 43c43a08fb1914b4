/*
 * Gives callers typed access to the views of one list row: the static inflate method inflates
 * item_view_anime_my_list, looks up each required child by id in a fixed chain, and passes the
 * found views to the first constructor. A lookup that comes back null stops the chain and throws,
 * naming the missing id. Four further constructors accept other sets of widgets and store them in
 * the same fields, which are declared with broad types such as View, ViewGroup and Object so that
 * each constructor can store its own widget types. Each field is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.IncludedLayoutBinding;
import shared.LoadingErrorBinding;

public final class MyListItemBinding {

    public final View actionDelete;

    public final View actionProgressDown;

    public final View actionProgressUp;

    /**
     * Typed ViewGroup: inflate stores a LinearLayout here and the other constructors a
     * LinearLayout or a Spinner, so layout-specific methods need a cast.
     */
    public final ViewGroup controlsParent;

    public final View image;

    /**
     * One of two fields typed TextView, with infoTwo; every constructor passes a TextView here, so
     * setText works without a cast.
     */
    public final TextView infoOne;

    public final View infoOneSeparator;

    public final View infoThree;

    public final TextView infoTwo;

    public final View infoTwoSeparator;

    public final View imageParent;

    /**
     * Declared as Object because the constructors store unrelated kinds here: a TextView from
     * inflate, or a LoadingErrorBinding, an IncludedLayoutBinding or a TextInputEditText from the
     * others. Any use requires a cast, and an instanceof check when the constructor that built the
     * instance is unknown.
     */
    public final Object progressText;

    public final View progressBarParent;

    public final View progressBarView;

    public final View scoreText;

    public final View titleText;

    /**
     * Every constructor passes a FrameLayout here, so this field keeps a concrete layout type.
     */
    public final FrameLayout titleParent;

    /**
     * Typed View because the constructors pass a RelativeLayout, ScrollView, TextView or
     * FrameLayout; inflate sets it to the inflated row itself.
     */
    public final View rootLayout;

    /**
     * The constructor inflate uses: each argument is the widget found under its matching id, and
     * rootLayout is the inflated RelativeLayout itself. Parameter order differs from field order,
     * so a new view needs a field, a parameter here and a matching argument in the inflate call.
     */
    public MyListItemBinding(RelativeLayout rootLayout, ImageView actionDelete, ImageView actionProgressDown, ImageView actionProgressUp, LinearLayout controlsParent, ImageView image, TextView infoOne, View infoOneSeparator, TextView infoTwo, View infoTwoSeparator, TextView infoThree, RelativeLayout imageParent, TextView progressText, LinearLayout progressBarParent, View progressBarView, TextView scoreText, TextView titleText, FrameLayout titleParent) {
        this.rootLayout = rootLayout;
        this.actionDelete = actionDelete;
        this.actionProgressDown = actionProgressDown;
        this.actionProgressUp = actionProgressUp;
        this.controlsParent = controlsParent;
        this.image = image;
        this.infoOne = infoOne;
        this.infoOneSeparator = infoOneSeparator;
        this.infoTwo = infoTwo;
        this.infoTwoSeparator = infoTwoSeparator;
        this.infoThree = infoThree;
        this.imageParent = imageParent;
        this.progressText = progressText;
        this.progressBarParent = progressBarParent;
        this.progressBarView = progressBarView;
        this.scoreText = scoreText;
        this.titleText = titleText;
        this.titleParent = titleParent;
    }

    /**
     * Maps a differently shaped widget set onto the same fields: actionProgressUp receives a
     * CoordinatorLayout, rootLayout a ScrollView, progressText a LoadingErrorBinding and titleText
     * a Toolbar. Code reading fields from an instance built here must cast to these types, not to
     * the ones inflate supplies.
     */
    public MyListItemBinding(CoordinatorLayout actionProgressUp, ImageView actionDelete, TextView infoOne, TextView infoTwo, ChipGroup image, LinearLayout controlsParent, ScrollView rootLayout, ImageView actionProgressDown, ChipGroup infoOneSeparator, LoadingErrorBinding progressText, FrameLayout titleParent, RecyclerView progressBarView, RecyclerView infoThree, LinearLayout infoTwoSeparator, EditText progressBarParent, ProgressBar imageParent, View scoreText, Toolbar titleText) {
        this.actionProgressUp = actionProgressUp;
        this.actionDelete = actionDelete;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.image = image;
        this.controlsParent = controlsParent;
        this.rootLayout = rootLayout;
        this.actionProgressDown = actionProgressDown;
        this.infoOneSeparator = infoOneSeparator;
        this.progressText = progressText;
        this.titleParent = titleParent;
        this.progressBarView = progressBarView;
        this.infoThree = infoThree;
        this.infoTwoSeparator = infoTwoSeparator;
        this.progressBarParent = progressBarParent;
        this.imageParent = imageParent;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    /**
     * Another mapping: infoOneSeparator gets an AppBarLayout, infoTwoSeparator a
     * CollapsingToolbarLayout, scoreText a NestedScrollView and titleText a SwipeRefreshLayout, so
     * for instances built here the field names do not describe the widgets held.
     */
    public MyListItemBinding(CoordinatorLayout actionProgressUp, ImageView actionDelete, LinearLayout controlsParent, ChipGroup image, RelativeLayout rootLayout, ImageView actionProgressDown, AppBarLayout infoOneSeparator, TextView infoOne, TextView infoTwo, CollapsingToolbarLayout infoTwoSeparator, TextView infoThree, ProgressBar imageParent, LoadingErrorBinding progressText, FrameLayout titleParent, ShimmerFrameLayout progressBarParent, RecyclerView progressBarView, NestedScrollView scoreText, SwipeRefreshLayout titleText) {
        this.actionProgressUp = actionProgressUp;
        this.actionDelete = actionDelete;
        this.controlsParent = controlsParent;
        this.image = image;
        this.rootLayout = rootLayout;
        this.actionProgressDown = actionProgressDown;
        this.infoOneSeparator = infoOneSeparator;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoTwoSeparator = infoTwoSeparator;
        this.infoThree = infoThree;
        this.imageParent = imageParent;
        this.progressText = progressText;
        this.titleParent = titleParent;
        this.progressBarParent = progressBarParent;
        this.progressBarView = progressBarView;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    /**
     * Here rootLayout holds a TextView, actionDelete and image hold MaterialButtons, progressText
     * an IncludedLayoutBinding and progressBarView a TextInputLayout; the two TextInputEditText
     * arguments go to infoTwoSeparator and progressBarParent.
     */
    public MyListItemBinding(ConstraintLayout actionProgressUp, TextView infoOne, TextView infoTwo, TextView infoThree, MaterialButton actionDelete, TextView actionProgressDown, MaterialButton image, TextView rootLayout, LinearLayout controlsParent, View infoOneSeparator, TextInputEditText infoTwoSeparator, IncludedLayoutBinding progressText, FrameLayout titleParent, TextInputEditText progressBarParent, TextInputLayout progressBarView, ProgressBar imageParent, TextView scoreText, TextView titleText) {
        this.actionProgressUp = actionProgressUp;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoThree = infoThree;
        this.actionDelete = actionDelete;
        this.actionProgressDown = actionProgressDown;
        this.image = image;
        this.rootLayout = rootLayout;
        this.controlsParent = controlsParent;
        this.infoOneSeparator = infoOneSeparator;
        this.infoTwoSeparator = infoTwoSeparator;
        this.progressText = progressText;
        this.titleParent = titleParent;
        this.progressBarParent = progressBarParent;
        this.progressBarView = progressBarView;
        this.imageParent = imageParent;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    /**
     * Three Spinner arguments fill actionProgressDown, controlsParent and image, and three
     * TextInputEditText and TextInputLayout pairs land in infoOneSeparator and infoTwoSeparator,
     * progressText and progressBarParent, and scoreText and titleText; because the pairs repeat
     * the same types, swapping two arguments compiles unnoticed.
     */
    public MyListItemBinding(ConstraintLayout actionProgressUp, TextView infoOne, FrameLayout titleParent, ImageView actionDelete, Spinner actionProgressDown, Spinner controlsParent, Spinner image, FrameLayout rootLayout, TextInputEditText infoOneSeparator, TextInputLayout infoTwoSeparator, TextView infoTwo, TextInputEditText progressText, TextInputLayout progressBarParent, ProgressBar imageParent, TextView infoThree, TextView progressBarView, TextInputEditText scoreText, TextInputLayout titleText) {
        this.actionProgressUp = actionProgressUp;
        this.infoOne = infoOne;
        this.titleParent = titleParent;
        this.actionDelete = actionDelete;
        this.actionProgressDown = actionProgressDown;
        this.controlsParent = controlsParent;
        this.image = image;
        this.rootLayout = rootLayout;
        this.infoOneSeparator = infoOneSeparator;
        this.infoTwoSeparator = infoTwoSeparator;
        this.infoTwo = infoTwo;
        this.progressText = progressText;
        this.progressBarParent = progressBarParent;
        this.imageParent = imageParent;
        this.infoThree = infoThree;
        this.progressBarView = progressBarView;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    /**
     * Builds a holder for one row. The row is inflated with attachToRoot false, so parent only
     * supplies layout parameters and the caller must add the returned root to a container itself.
     * Each required child is then fetched in a fixed order; a lookup runs only if the one before
     * it succeeded, and the constructor is reached only when all have. A child whose widget type
     * does not match its cast fails with ClassCastException instead of the missing-view error.
     */
    public static MyListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // LayoutInflater accepts a null parent, but then the root's layout attributes from the XML
        // are not turned into layout parameters.
        View view = inflater.inflate(R.layout.item_view_anime_my_list, parent, false);
        // id always holds the id of the lookup being attempted, so when the chain falls through it
        // names the first view that was not found.
        int id = R.id.action_delete;
        ImageView actionDelete = (ImageView)ViewBindings.findChildViewById(view, id);
        if (actionDelete != null) {
            id = R.id.action_progress_down;
            ImageView actionProgressDown = (ImageView)ViewBindings.findChildViewById(view, id);
            if (actionProgressDown != null) {
                id = R.id.action_progress_up;
                ImageView actionProgressUp = (ImageView)ViewBindings.findChildViewById(view, id);
                if (actionProgressUp != null) {
                    id = R.id.controls_parent;
                    LinearLayout controlsParent = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (controlsParent != null) {
                        id = R.id.image;
                        ImageView image = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (image != null) {
                            // image_label is required like every other id in the chain, and the
                            // same holds for info_parent and score_parent further down, so
                            // removing any of them from the layout makes inflate throw.
                            id = R.id.image_label;
                            ImageView imageLabel = (ImageView)ViewBindings.findChildViewById(view, id);
                            if (imageLabel != null) {
                                id = R.id.image_parent;
                                RelativeLayout imageParent = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                if (imageParent != null) {
                                    id = R.id.info_1;
                                    TextView infoOne = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (infoOne != null) {
                                        id = R.id.info_1_separator;
                                        View infoOneSeparator = ViewBindings.findChildViewById(view, id);
                                        if (infoOneSeparator != null) {
                                            id = R.id.info_2;
                                            TextView infoTwo = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (infoTwo != null) {
                                                id = R.id.info_2_separator;
                                                View infoTwoSeparator = ViewBindings.findChildViewById(view, id);
                                                if (infoTwoSeparator != null) {
                                                    id = R.id.info_3;
                                                    TextView infoThree = (TextView)ViewBindings.findChildViewById(view, id);
                                                    if (infoThree != null) {
                                                        id = R.id.info_parent;
                                                        LinearLayout infoParent = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                        if (infoParent != null) {
                                                            // The root is taken from the inflated view itself
                                                            // rather than looked up, so the layout's top element
                                                            // must be a RelativeLayout or this cast throws
                                                            // ClassCastException.
                                                            RelativeLayout rootLayout = (RelativeLayout)view;
                                                            id = R.id.progress;
                                                            TextView progressText = (TextView)ViewBindings.findChildViewById(view, id);
                                                            if (progressText != null) {
                                                                id = R.id.progress_bar_parent;
                                                                LinearLayout progressBarParent = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                if (progressBarParent != null) {
                                                                    id = R.id.progress_bar_view;
                                                                    View progressBarView = ViewBindings.findChildViewById(view, id);
                                                                    if (progressBarView != null) {
                                                                        id = R.id.score;
                                                                        TextView scoreText = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        if (scoreText != null) {
                                                                            id = R.id.score_parent;
                                                                            LinearLayout scoreParent = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                            if (scoreParent != null) {
                                                                                id = R.id.title;
                                                                                TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                if (titleText != null) {
                                                                                    id = R.id.title_parent;
                                                                                    FrameLayout titleParent = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                                                                    if (titleParent != null) {
                                                                                        // Reached only when every lookup above returned
                                                                                        // non-null; the argument order here must match the
                                                                                        // first constructor's parameter list.
                                                                                        return new MyListItemBinding(rootLayout, actionDelete, actionProgressDown, actionProgressUp, controlsParent, image, infoOne, infoOneSeparator, infoTwo, infoTwoSeparator, infoThree, imageParent, progressText, progressBarParent, progressBarView, scoreText, titleText, titleParent);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if action_delete and action_progress_down are found but action_progress_up
        // is not, id still equals R.id.action_progress_up, and getResourceName turns it into the
        // full name of the form package:id/action_progress_up, which is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
