/*
 * Gathers the twenty-three required views of the activity_my_stars layout into an immutable object
 * with typed public fields; one of them is wrapped in its own LoadingErrorBinding. inflate builds
 * the tree and passes its root to bind. bind searches below that root for each id in alphabetical
 * order of id name and throws a NullPointerException naming the first absent one. Only after every
 * lookup succeeds is the private constructor called, so no field of a built instance is null. The
 * root must be a ConstraintLayout.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View Binding for activity_my_stars.xml
 */

@SuppressWarnings("unused")
public final class ActivityMyStarsBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as ConstraintLayout instead of plain
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionDailyChallenges;

    @NonNull
    public final TextView actionDailyGifts;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView appBarTitle;

    @NonNull
    public final RecyclerView challengesRecyclerView;

    @NonNull
    public final RelativeLayout dailyChallengesParent;

    /**
     * Also a ConstraintLayout, but distinct from rootView: it is found below the root, never the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout dailyGiftsParent;

    @NonNull
    public final TextView expPoints;

    /**
     * Found like the others; bind sets neither its progress nor its maximum.
     */
    @NonNull
    public final ProgressBar expProgress;

    @NonNull
    public final LinearLayout gifsProgressParent;

    @NonNull
    public final RecyclerView giftsRecyclerView;

    @NonNull
    public final RelativeLayout giftsRedeemParent;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView homeAsUp;

    /**
     * Holds the binding object built from the loading_error view, not that view itself.
     */
    @NonNull
    public final LoadingErrorBinding loadingError;

    @NonNull
    public final FrameLayout loadingErrorParent;

    @NonNull
    public final View progressSeparator;

    /**
     * A ShimmerFrameLayout from the shimmer library, unlike the plain View progressSeparator above
     * it.
     */
    @NonNull
    public final ShimmerFrameLayout progressShimmer;

    @NonNull
    public final LinearLayout redeemChoicesParent;

    @NonNull
    public final TextView redeemsTitle;

    @NonNull
    public final TextView stars;

    @NonNull
    public final TextView stayTuned;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow the lookup order in bind. Seven are TextView, two RecyclerView, two
     * RelativeLayout and three LinearLayout, so swapping two of the same type would compile and
     * bind the wrong views without any error.
     */
    private ActivityMyStarsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView actionDailyChallenges,
                                     @NonNull TextView actionDailyGifts, @NonNull AppBarLayout appBar,
                                     @NonNull TextView appBarTitle,
                                     @NonNull RecyclerView challengesRecyclerView,
                                     @NonNull RelativeLayout dailyChallengesParent,
                                     @NonNull ConstraintLayout dailyGiftsParent,
                                     @NonNull TextView expPoints, @NonNull ProgressBar expProgress,
                                     @NonNull LinearLayout gifsProgressParent,
                                     @NonNull RecyclerView giftsRecyclerView,
                                     @NonNull RelativeLayout giftsRedeemParent,
                                     @NonNull LinearLayout header,
                                     @NonNull ImageView homeAsUp, @NonNull LoadingErrorBinding loadingError,
                                     @NonNull FrameLayout loadingErrorParent,
                                     @NonNull View progressSeparator, @NonNull ShimmerFrameLayout progressShimmer,
                                     @NonNull LinearLayout redeemChoicesParent,
                                     @NonNull TextView redeemsTitle, @NonNull TextView stars,
                                     @NonNull TextView stayTuned, @NonNull Toolbar toolbar) {
        // Stores references only: each view field points at the same object that sits in the
        // inflated tree, and loadingError holds the binding object passed in.
        this.rootView = rootView;
        this.actionDailyChallenges = actionDailyChallenges;
        this.actionDailyGifts = actionDailyGifts;
        this.appBar = appBar;
        this.appBarTitle = appBarTitle;
        this.challengesRecyclerView = challengesRecyclerView;
        this.dailyChallengesParent = dailyChallengesParent;
        this.dailyGiftsParent = dailyGiftsParent;
        this.expPoints = expPoints;
        this.expProgress = expProgress;
        this.gifsProgressParent = gifsProgressParent;
        this.giftsRecyclerView = giftsRecyclerView;
        this.giftsRedeemParent = giftsRedeemParent;
        this.header = header;
        this.homeAsUp = homeAsUp;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.progressSeparator = progressSeparator;
        this.progressShimmer = progressShimmer;
        this.redeemChoicesParent = redeemChoicesParent;
        this.redeemsTitle = redeemsTitle;
        this.stars = stars;
        this.stayTuned = stayTuned;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyStarsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyStarsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only lends layout params. The addView below
        // attaches once, and it fails if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_my_stars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyStarsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Single failure exit: a null lookup breaks out with id still equal to the failing view's
        // id. If exp_points and stars were both absent, the sequence stops at R.id.exp_points,
        // since e sorts before s, and only that name reaches the message.
        missingId: {
            id = R.id.action_daily_challenges;
            // The search covers every depth below rootView but excludes rootView. The variable's
            // declared type fixes the cast, so a view of another class under this id throws
            // ClassCastException rather than reaching the missing-view path.
            TextView actionDailyChallenges = ViewBindings.findChildViewById(rootView, id);
            if (actionDailyChallenges == null) {
                break missingId;
            }

            id = R.id.action_daily_gifts;
            TextView actionDailyGifts = ViewBindings.findChildViewById(rootView, id);
            if (actionDailyGifts == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_bar_title;
            TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (appBarTitle == null) {
                break missingId;
            }

            id = R.id.challenges_recycler_view;
            RecyclerView challengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (challengesRecyclerView == null) {
                break missingId;
            }

            id = R.id.daily_challenges_parent;
            RelativeLayout dailyChallengesParent = ViewBindings.findChildViewById(rootView, id);
            if (dailyChallengesParent == null) {
                break missingId;
            }

            id = R.id.daily_gifts_parent;
            ConstraintLayout dailyGiftsParent = ViewBindings.findChildViewById(rootView, id);
            if (dailyGiftsParent == null) {
                break missingId;
            }

            id = R.id.exp_points;
            TextView expPoints = ViewBindings.findChildViewById(rootView, id);
            if (expPoints == null) {
                break missingId;
            }

            id = R.id.exp_progress;
            ProgressBar expProgress = ViewBindings.findChildViewById(rootView, id);
            if (expProgress == null) {
                break missingId;
            }

            id = R.id.gifs_progress_parent;
            LinearLayout gifsProgressParent = ViewBindings.findChildViewById(rootView, id);
            if (gifsProgressParent == null) {
                break missingId;
            }

            id = R.id.gifts_recycler_view;
            RecyclerView giftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (giftsRecyclerView == null) {
                break missingId;
            }

            id = R.id.gifts_redeem_parent;
            RelativeLayout giftsRedeemParent = ViewBindings.findChildViewById(rootView, id);
            if (giftsRedeemParent == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Camel-case id; it sorts after header and before loading_error, which sets its place
            // in the sequence.
            id = R.id.homeAsUp;
            ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
            if (homeAsUp == null) {
                break missingId;
            }

            id = R.id.loading_error;
            // Looked up as plain View because it is handed to LoadingErrorBinding.bind instead of
            // being stored; its name keeps it apart from the loadingError binding variable
            // declared below.
            View viewloadingError = ViewBindings.findChildViewById(rootView, id);
            if (viewloadingError == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the remaining
            // lookups. If a later lookup fails, this binding is dropped along with everything
            // else.
            LoadingErrorBinding loadingError = LoadingErrorBinding.bind(viewloadingError);

            id = R.id.loading_error_parent;
            // Both this id and loading_error are required; this one is checked only after the
            // nested binding exists.
            FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorParent == null) {
                break missingId;
            }

            id = R.id.progress_separator;
            View progressSeparator = ViewBindings.findChildViewById(rootView, id);
            if (progressSeparator == null) {
                break missingId;
            }

            id = R.id.progress_shimmer;
            ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
            if (progressShimmer == null) {
                break missingId;
            }

            id = R.id.redeem_choices_parent;
            LinearLayout redeemChoicesParent = ViewBindings.findChildViewById(rootView, id);
            if (redeemChoicesParent == null) {
                break missingId;
            }

            id = R.id.redeems_title;
            TextView redeemsTitle = ViewBindings.findChildViewById(rootView, id);
            if (redeemsTitle == null) {
                break missingId;
            }

            id = R.id.stars;
            TextView stars = ViewBindings.findChildViewById(rootView, id);
            if (stars == null) {
                break missingId;
            }

            id = R.id.stay_tuned;
            TextView stayTuned = ViewBindings.findChildViewById(rootView, id);
            if (stayTuned == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeeded. The cast throws
            // ClassCastException if the root is not a ConstraintLayout. Nothing in bind changes
            // text, visibility or listeners.
            return new ActivityMyStarsBinding((ConstraintLayout) rootView, actionDailyChallenges,
                    actionDailyGifts, appBar, appBarTitle, challengesRecyclerView,
                    dailyChallengesParent, dailyGiftsParent, expPoints, expProgress,
                    gifsProgressParent, giftsRecyclerView, giftsRedeemParent, header, homeAsUp,
                    loadingError, loadingErrorParent, progressSeparator, progressShimmer,
                    redeemChoicesParent, redeemsTitle, stars, stayTuned, toolbar);
        }
        // getResourceName converts the id into a package:id/entry string, for example one ending
        // in id/toolbar, for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means neither inflate overload can return a partially
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
