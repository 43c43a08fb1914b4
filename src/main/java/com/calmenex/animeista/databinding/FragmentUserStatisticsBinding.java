/*
 * Binds the fragment_user_statistics layout: six RecyclerViews, in list and description pairs for
 * anime, favorites and manga, inside a NestedScrollView, plus a shimmer view and a loading-error
 * include in a FrameLayout. The inflate overloads inflate the layout and hand its root to bind.
 * bind runs ten lookups in alphabetical order of ID name and constructs an instance only if all of
 * them succeed. Otherwise it throws, naming the first missing ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentUserStatisticsBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout, matching the cast bind applies to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView animeStatisticsDescriptionRecyclerView;

    @NonNull
    public final RecyclerView animeStatisticsRecyclerView;

    @NonNull
    public final RecyclerView favoritesStatisticsDescriptionRecyclerView;

    @NonNull
    public final RecyclerView favoritesStatisticsRecyclerView;

    /**
     * Stores the included layout's binding rather than the raw view, so the error views inside it
     * are accessed through this object.
     */
    @NonNull
    public final LoadingErrorBinding loadingError;

    /**
     * A FrameLayout in this layout, unlike loading-error parents declared as other classes in
     * other layouts, so code shared across them must not assume one container type.
     */
    @NonNull
    public final FrameLayout loadingErrorParent;

    @NonNull
    public final RecyclerView mangaStatisticsDescriptionRecyclerView;

    @NonNull
    public final RecyclerView mangaStatisticsRecyclerView;

    /**
     * The NestedScrollView with ID parent. This is distinct from the ViewGroup parameter of the
     * same name in inflate, which is the external container.
     */
    @NonNull
    public final NestedScrollView parent;

    @NonNull
    public final ShimmerFrameLayout progressShimmer;

    /**
     * Private; bind calls it only after every lookup returned a view.
     */
    private FragmentUserStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView animeStatisticsDescriptionRecyclerView,
            @NonNull RecyclerView animeStatisticsRecyclerView,
            @NonNull RecyclerView favoritesStatisticsDescriptionRecyclerView,
            @NonNull RecyclerView favoritesStatisticsRecyclerView, @NonNull LoadingErrorBinding loadingError,
            @NonNull FrameLayout loadingErrorParent,
            @NonNull RecyclerView mangaStatisticsDescriptionRecyclerView,
            @NonNull RecyclerView mangaStatisticsRecyclerView, @NonNull NestedScrollView parent,
            @NonNull ShimmerFrameLayout progressShimmer) {
        this.rootView = rootView;
        this.animeStatisticsDescriptionRecyclerView = animeStatisticsDescriptionRecyclerView;
        this.animeStatisticsRecyclerView = animeStatisticsRecyclerView;
        this.favoritesStatisticsDescriptionRecyclerView = favoritesStatisticsDescriptionRecyclerView;
        this.favoritesStatisticsRecyclerView = favoritesStatisticsRecyclerView;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.mangaStatisticsDescriptionRecyclerView = mangaStatisticsDescriptionRecyclerView;
        this.mangaStatisticsRecyclerView = mangaStatisticsRecyclerView;
        this.parent = parent;
        this.progressShimmer = progressShimmer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root carries no parent layout params and stays detached
     * until the caller adds getRoot().
     */
    @NonNull
    public static FragmentUserStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the layout's own root, which bind must
        // receive. With attach true it would return parent, the container, rather than that root.
        // Layout params still come from parent, and attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.fragment_user_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserStatisticsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by resource name.
        int id;
        // Any break exits this labeled block with id holding the failing ID and skips the return.
        // The earliest missing ID is reported: if both manga_statistics_recycler_view and parent
        // are absent, the manga ID is checked first and named.
        missingId: {
            id = R.id.anime_statistics_description_recycler_view;
            // The generic lookup casts to RecyclerView on assignment, so a view of another class
            // under this ID throws ClassCastException instead of returning null.
            RecyclerView animeStatisticsDescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (animeStatisticsDescriptionRecyclerView == null) {
                break missingId;
            }

            id = R.id.anime_statistics_recycler_view;
            RecyclerView animeStatisticsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (animeStatisticsRecyclerView == null) {
                break missingId;
            }

            id = R.id.favorites_statistics_description_recycler_view;
            RecyclerView favoritesStatisticsDescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (favoritesStatisticsDescriptionRecyclerView == null) {
                break missingId;
            }

            id = R.id.favorites_statistics_recycler_view;
            RecyclerView favoritesStatisticsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (favoritesStatisticsRecyclerView == null) {
                break missingId;
            }

            id = R.id.loading_error;
            // Retrieved as a plain View because it only feeds LoadingErrorBinding.bind, which
            // resolves the included layout's own children.
            View loadingError = ViewBindings.findChildViewById(rootView, id);
            if (loadingError == null) {
                break missingId;
            }
            LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

            id = R.id.loading_error_parent;
            FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorParent == null) {
                break missingId;
            }

            id = R.id.manga_statistics_description_recycler_view;
            RecyclerView mangaStatisticsDescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mangaStatisticsDescriptionRecyclerView == null) {
                break missingId;
            }

            id = R.id.manga_statistics_recycler_view;
            RecyclerView mangaStatisticsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mangaStatisticsRecyclerView == null) {
                break missingId;
            }

            id = R.id.parent;
            NestedScrollView parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.progress_shimmer;
            ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
            if (progressShimmer == null) {
                break missingId;
            }

            // Requires the root itself to be a ConstraintLayout; any other root class fails this
            // cast after all ten lookups have passed.
            return new FragmentUserStatisticsBinding((ConstraintLayout) rootView,
                    animeStatisticsDescriptionRecyclerView, animeStatisticsRecyclerView,
                    favoritesStatisticsDescriptionRecyclerView, favoritesStatisticsRecyclerView,
                    binding_loadingError, loadingErrorParent, mangaStatisticsDescriptionRecyclerView,
                    mangaStatisticsRecyclerView, parent, progressShimmer);
        }
        // Reached only via a break; getResourceName converts the saved numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
