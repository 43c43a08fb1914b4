/*
 * Holds nine view references, including an sg.LoadingErrorBinding, in public final fields that the
 * single constructor sets once; the class does no inflation or lookup itself, so the caller must
 * supply every view already found in a layout.
 */
package app.binding;

import android.view.View;

public final class FeedListBinding {
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView coverImage;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final View emptyView;

    public final sg.LoadingErrorBinding errorState;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    /**
     * Arguments are positional and follow this order, not the field declaration order above: root,
     * coverImage, emptyView, errorState, container, shimmerLayout, recyclerView, swipeRefresh,
     * toggleGroup; each is stored unchecked, so a null stays null in its field.
     */
    public FeedListBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.ImageView imageView, View view, sg.LoadingErrorBinding errorState, android.widget.FrameLayout frameLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.google.android.material.button.MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.root = constraintLayout;
        this.coverImage = imageView;
        this.emptyView = view;
        this.errorState = errorState;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toggleGroup = materialButtonToggleGroup;
    }

}
