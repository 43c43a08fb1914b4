/*
 * Gives typed access to the views of the fragment_user_my_list layout so callers skip repeated
 * findViewById calls. Either inflate overload inflates that layout and hands its root to bind, or
 * a caller passes an already inflated root to bind directly. bind runs eleven lookups in
 * alphabetical order of ID name, one of them wrapping the included loading-error layout in its own
 * binding. It reaches the private constructor only when all eleven succeed and throws otherwise,
 * so a returned instance has no null field.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentUserMyListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
     * root to that class before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout actionCharactersLoved;

    @NonNull
    public final FrameLayout actionCharactersUnloved;

    @NonNull
    public final LinearLayout charactersLoveToggleParent;

    /**
     * Holds the binding of the included loading-error layout rather than the raw view, so that
     * layout's children are reached through this object.
     */
    @NonNull
    public final LoadingErrorBinding loadingError;

    @NonNull
    public final NestedScrollView loadingErrorParent;

    @NonNull
    public final ShimmerFrameLayout progressShimmer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final TextView resultMsg;

    @NonNull
    public final NestedScrollView resultsParent;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup returned a
     * view.
     */
    private FragmentUserMyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout actionCharactersLoved,
            @NonNull FrameLayout actionCharactersUnloved,
            @NonNull LinearLayout charactersLoveToggleParent, @NonNull LoadingErrorBinding loadingError,
            @NonNull NestedScrollView loadingErrorParent,
            @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
            @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
            @NonNull NestedScrollView resultsParent, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.actionCharactersLoved = actionCharactersLoved;
        this.actionCharactersUnloved = actionCharactersUnloved;
        this.charactersLoveToggleParent = charactersLoveToggleParent;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.progressShimmer = progressShimmer;
        this.recyclerView = recyclerView;
        this.resultIcon = resultIcon;
        this.resultMsg = resultMsg;
        this.resultsParent = resultsParent;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached to anything; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentUserMyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserMyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, using parent only to build layout params. With
        // attach true, LayoutInflater.inflate would return parent instead of the layout's root,
        // and bind would then search and cast the wrong view. Attaching is therefore done by hand
        // on the next lines.
        View root = inflater.inflate(R.layout.fragment_user_my_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be the root of this layout, a ConstraintLayout containing every ID
     * below.
     */
    @NonNull
    public static FragmentUserMyListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by resource name.
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // still holding the ID that failed. Lookups run in order, so the first missing one is
        // reported. For example, if both recycler_view and result_icon are absent, recycler_view
        // is checked first and the message names it.
        missingId: {
            id = R.id.action_characters_loved;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with the right ID but another class raises ClassCastException
            // here instead of taking the null branch.
            FrameLayout actionCharactersLoved = ViewBindings.findChildViewById(rootView, id);
            if (actionCharactersLoved == null) {
                break missingId;
            }

            id = R.id.action_characters_unloved;
            FrameLayout actionCharactersUnloved = ViewBindings.findChildViewById(rootView, id);
            if (actionCharactersUnloved == null) {
                break missingId;
            }

            id = R.id.characters_love_toggle_parent;
            LinearLayout charactersLoveToggleParent = ViewBindings.findChildViewById(rootView, id);
            if (charactersLoveToggleParent == null) {
                break missingId;
            }

            id = R.id.loading_error;
            // Fetched as a plain View because it is only passed to LoadingErrorBinding.bind, which
            // resolves the included layout's own children.
            View loadingError = ViewBindings.findChildViewById(rootView, id);
            if (loadingError == null) {
                break missingId;
            }
            LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

            id = R.id.loading_error_parent;
            NestedScrollView loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorParent == null) {
                break missingId;
            }

            id = R.id.progress_shimmer;
            ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
            if (progressShimmer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.result_icon;
            ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultIcon == null) {
                break missingId;
            }

            id = R.id.result_msg;
            TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
            if (resultMsg == null) {
                break missingId;
            }

            id = R.id.results_parent;
            NestedScrollView resultsParent = ViewBindings.findChildViewById(rootView, id);
            if (resultsParent == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; a root of any other
            // class throws ClassCastException even when every child was found.
            return new FragmentUserMyListBinding((ConstraintLayout) rootView, actionCharactersLoved,
                    actionCharactersUnloved, charactersLoveToggleParent, binding_loadingError,
                    loadingErrorParent, progressShimmer, recyclerView, resultIcon, resultMsg,
                    resultsParent, swipeRefresh);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/name form, so the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
