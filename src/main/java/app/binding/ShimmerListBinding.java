/*
 * Keeps ten references from one layout in public final fields, including two RecyclerViews,
 * listView and secondaryList, and two plain Views, emptyView and divider.
 */
package app.binding;

import android.view.View;

public final class ShimmerListBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final android.widget.LinearLayout header;

    public final androidx.recyclerview.widget.RecyclerView listView;

    public final View emptyView;

    /**
     * errorState is the only non-view field; it holds the sg.LoadingErrorBinding exactly as the
     * caller supplies it.
     */
    public final sg.LoadingErrorBinding errorState;

    public final android.widget.FrameLayout container;

    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public final androidx.recyclerview.widget.RecyclerView secondaryList;

    public final android.view.View divider;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * The RecyclerView parameters (third and eighth) share a type, as do the View parameters
     * (fourth and ninth). Swapping either pair compiles but wires the wrong widget into listView,
     * secondaryList, emptyView or divider.
     */
    public ShimmerListBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.LinearLayout linearLayout, androidx.recyclerview.widget.RecyclerView recyclerView, View view, sg.LoadingErrorBinding errorState, android.widget.FrameLayout frameLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, androidx.recyclerview.widget.RecyclerView recyclerView2, View view2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.header = linearLayout;
        this.listView = recyclerView;
        this.emptyView = view;
        this.errorState = errorState;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.secondaryList = recyclerView2;
        this.divider = view2;
        this.swipeRefresh = swipeRefreshLayout;
    }

}
