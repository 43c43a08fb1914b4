/*
 * Holds the views of a screen rooted in a ConstraintLayout: a RecyclerView, a SwipeRefreshLayout,
 * a ShimmerFrameLayout placeholder, a frame, a footer layout and a nested LoadingErrorBinding
 * holder. Both constructors fill the same seven public final fields, which callers then read
 * directly.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingListBinding {

    public final FrameLayout frameLayout;

    public final LinearLayout footerLayout;

    public final shared.LoadingErrorBinding includedLayout;

    public final RecyclerView recyclerView;

    /**
     * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called, and its
     * refresh listener must be set by the code using this holder.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final ConstraintLayout rootLayout;

    /**
     * Takes arguments in an order different from the field declarations (root, included holder,
     * frame, shimmer, list, footer, refresh layout) and stores each one unchanged.
     */
    public LoadingListBinding(ConstraintLayout rootLayout, shared.LoadingErrorBinding includedLayout, FrameLayout frameLayout, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, LinearLayout footerLayout, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
        this.frameLayout = frameLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
    }

    public LoadingListBinding(ConstraintLayout rootLayout, shared.LoadingErrorBinding includedLayout, FrameLayout frameLayout, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, TextView textView, LinearLayout footerLayout, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
        this.frameLayout = frameLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
    }

}
