/*
 * Stores nine view references, including an sg.LoadingErrorBinding, in public final fields. The
 * two constructors produce the same field values and differ only in whether the ImageView or the
 * TextView comes second in the argument list.
 */
package app.binding;

public final class ListScreenBinding2 {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public final android.widget.ImageView imageView;

    public final android.widget.TextView titleText;

    /**
     * errorState is the only field not typed as a view; it keeps the sg.LoadingErrorBinding
     * exactly as passed.
     */
    public final sg.LoadingErrorBinding errorState;

    public final android.widget.FrameLayout container;

    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout footer;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Chosen when the ImageView is passed before the TextView; either way the TextView lands in
     * titleText.
     */
    public ListScreenBinding2(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.ImageView imageView, android.widget.TextView textView, sg.LoadingErrorBinding errorState, android.widget.FrameLayout frameLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout linearLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        this.root = coordinatorLayout;
        this.imageView = imageView;
        this.titleText = textView;
        this.errorState = errorState;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.footer = linearLayout;
        this.swipeRefresh = swipeRefreshLayout;
    }

    /**
     * Chosen when the TextView comes second; Java picks between the two constructors from the
     * static types of the second and third arguments, so passing untyped null in both places would
     * not compile because the call is ambiguous.
     */
    public ListScreenBinding2(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.TextView textView, android.widget.ImageView imageView, sg.LoadingErrorBinding errorState, android.widget.FrameLayout frameLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout linearLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        this.root = coordinatorLayout;
        this.titleText = textView;
        this.imageView = imageView;
        this.errorState = errorState;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.footer = linearLayout;
        this.swipeRefresh = swipeRefreshLayout;
    }

}
