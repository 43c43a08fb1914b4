/*
 * Holds six references in public final fields: a ConstraintLayout root, an sg.LoadingErrorBinding,
 * a FrameLayout, a ShimmerFrameLayout, a RecyclerView and a SwipeRefreshLayout.
 */
package app.binding;

public final class ShimmerBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final sg.LoadingErrorBinding errorState;

    public final android.widget.FrameLayout container;

    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments come in that order and are stored without checks, so a null argument leaves its
     * final field null permanently.
     */
    public ShimmerBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, sg.LoadingErrorBinding errorState, android.widget.FrameLayout frameLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.errorState = errorState;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

}
