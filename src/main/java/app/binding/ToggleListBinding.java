/*
 * Holds ten view references in public final fields, among them an sg.LoadingErrorBinding and a
 * MaterialButtonToggleGroup. The two constructors fill the same fields and differ only in where
 * the TextView appears among the arguments, so the same views give identical objects.
 */
package app.binding;

public final class ToggleListBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public final android.widget.ImageView imageView;

    /**
     * errorState is the only field not typed as a view or layout; both constructors store the
     * caller's sg.LoadingErrorBinding as is.
     */
    public final sg.LoadingErrorBinding errorState;

    public final android.widget.FrameLayout container;

    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout footer;

    public final android.widget.TextView titleText;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    /**
     * Takes the TextView second, right after the root, and stores it in titleText.
     */
    public ToggleListBinding(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.TextView textView, android.widget.ImageView imageView, sg.LoadingErrorBinding errorState, android.widget.FrameLayout frameLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout linearLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.google.android.material.button.MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.root = coordinatorLayout;
        this.titleText = textView;
        this.imageView = imageView;
        this.errorState = errorState;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.footer = linearLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.toggleGroup = materialButtonToggleGroup;
    }

    /**
     * Takes the TextView eighth, between the LinearLayout footer and the SwipeRefreshLayout. Java
     * tells this overload from the other by the type of the second argument: ImageView here,
     * TextView there.
     */
    public ToggleListBinding(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.ImageView imageView, sg.LoadingErrorBinding errorState, android.widget.FrameLayout frameLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout linearLayout, android.widget.TextView textView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.google.android.material.button.MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.root = coordinatorLayout;
        this.imageView = imageView;
        this.errorState = errorState;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.footer = linearLayout;
        this.titleText = textView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toggleGroup = materialButtonToggleGroup;
    }

}
