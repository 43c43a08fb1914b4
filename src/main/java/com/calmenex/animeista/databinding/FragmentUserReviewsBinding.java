/*
 * Binds the fragment_user_reviews layout: a RecyclerView inside a SwipeRefreshLayout, result icon
 * and message views, a loading-error include, and three type Buttons in a
 * MaterialButtonToggleGroup within a HorizontalScrollView. Either inflate overload inflates the
 * layout and calls bind on its root. bind runs thirteen lookups in alphabetical order of ID name,
 * wrapping the loading-error view in its own binding. It builds an instance only when all of them
 * succeed; any gap ends in a thrown NullPointerException naming the first absent ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentUserReviewsBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as ConstraintLayout because bind casts the root before storing
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding of the included loading-error layout, not the raw view; its inner views are reached
     * through this object.
     */
    @NonNull
    public final LoadingErrorBinding loadingError;

    @NonNull
    public final NestedScrollView loadingErrorParent;

    /**
     * Typed as NestedScrollView in this layout, so code reusing shimmer calls from layouts that
     * declare progress_shimmer with another class will not compile against this field.
     */
    @NonNull
    public final NestedScrollView progressShimmer;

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

    @NonNull
    public final Button typeAll;

    @NonNull
    public final Button typeAnime;

    @NonNull
    public final Button typeManga;

    @NonNull
    public final MaterialButtonToggleGroup typesButtonsToggleGroup;

    @NonNull
    public final HorizontalScrollView typesButtonsToggleScrollView;

    /**
     * Private, so every instance comes from bind after all thirteen lookups returned a view.
     */
    private FragmentUserReviewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingErrorBinding loadingError, @NonNull NestedScrollView loadingErrorParent,
            @NonNull NestedScrollView progressShimmer, @NonNull RecyclerView recyclerView,
            @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
            @NonNull NestedScrollView resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Button typeAll, @NonNull Button typeAnime, @NonNull Button typeManga,
            @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup,
            @NonNull HorizontalScrollView typesButtonsToggleScrollView) {
        this.rootView = rootView;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.progressShimmer = progressShimmer;
        this.recyclerView = recyclerView;
        this.resultIcon = resultIcon;
        this.resultMsg = resultMsg;
        this.resultsParent = resultsParent;
        this.swipeRefresh = swipeRefresh;
        this.typeAll = typeAll;
        this.typeAnime = typeAnime;
        this.typeManga = typeManga;
        this.typesButtonsToggleGroup = typesButtonsToggleGroup;
        this.typesButtonsToggleScrollView = typesButtonsToggleScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither given container layout params nor attached; the
     * caller places getRoot() itself.
     */
    @NonNull
    public static FragmentUserReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attach false regardless of attachToParent. Attaching during inflation would make
        // inflate return parent, and bind needs this layout's own root. parent is still used for
        // layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.fragment_user_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be this layout's root: a ConstraintLayout holding every ID looked up
     * below.
     */
    @NonNull
    public static FragmentUserReviewsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by resource name.
        int id;
        // A break here jumps past the return to the throw, and id still holds the ID whose lookup
        // failed. Checking order decides the report: with type_all and type_manga both missing,
        // type_all is named because it comes first.
        missingId: {
            id = R.id.loading_error;
            // Fetched as a plain View and passed to LoadingErrorBinding.bind. This is the first
            // lookup in this file, so the nested bind runs before any later ID is checked.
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
            // The generic result is cast to NestedScrollView on assignment, so a progress_shimmer
            // view of another class throws ClassCastException rather than taking the null branch.
            NestedScrollView progressShimmer = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.type_all;
            Button typeAll = ViewBindings.findChildViewById(rootView, id);
            if (typeAll == null) {
                break missingId;
            }

            id = R.id.type_anime;
            Button typeAnime = ViewBindings.findChildViewById(rootView, id);
            if (typeAnime == null) {
                break missingId;
            }

            id = R.id.type_manga;
            Button typeManga = ViewBindings.findChildViewById(rootView, id);
            if (typeManga == null) {
                break missingId;
            }

            id = R.id.types_buttons_toggle_group;
            // The group and the three type Buttons are separate lookups, so the Button fields hold
            // the buttons directly and do not go through the group.
            MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (typesButtonsToggleGroup == null) {
                break missingId;
            }

            id = R.id.types_buttons_toggle_scroll_view;
            HorizontalScrollView typesButtonsToggleScrollView = ViewBindings.findChildViewById(rootView, id);
            if (typesButtonsToggleScrollView == null) {
                break missingId;
            }

            // The cast demands that the root itself be a ConstraintLayout; another root class
            // throws ClassCastException here even with all children present.
            return new FragmentUserReviewsBinding((ConstraintLayout) rootView, binding_loadingError,
                    loadingErrorParent, progressShimmer, recyclerView, resultIcon, resultMsg,
                    resultsParent, swipeRefresh, typeAll, typeAnime, typeManga,
                    typesButtonsToggleGroup, typesButtonsToggleScrollView);
        }
        // Reached only through a break. getResourceName gives the package:type/name form of the
        // failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
