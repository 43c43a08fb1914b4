/*
 * Holds the views of a ConstraintLayout-rooted screen with two RecyclerViews, a header row, two
 * dividers, a shimmer placeholder, a swipe-to-refresh container and a nested LoadingErrorBinding
 * holder; one constructor stores them all in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RefreshableListBinding {

    public final View bottomDivider;

    public final FrameLayout contentFrame;

    /**
     * Plain View, so without a cast only View-level calls such as visibility apply.
     */
    public final View divider;

    public final RecyclerView gridList;

    public final ImageView imageView;

    public final shared.LoadingErrorBinding includedLayout;

    public final LinearLayout listHeader;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final ConstraintLayout rootLayout;

    /**
     * Positional: recyclerView comes fourth and gridList ninth, divider fifth and bottomDivider
     * tenth; since each pair shares a type, exchanging them compiles and only misbehaves at run
     * time.
     */
    public RefreshableListBinding(ConstraintLayout rootLayout, ImageView imageView, LinearLayout listHeader, RecyclerView recyclerView, View divider, shared.LoadingErrorBinding includedLayout, FrameLayout contentFrame, ShimmerFrameLayout shimmerLayout, RecyclerView gridList, View bottomDivider, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.includedLayout = includedLayout;
        this.contentFrame = contentFrame;
        this.shimmerLayout = shimmerLayout;
        this.gridList = gridList;
        this.bottomDivider = bottomDivider;
        this.refreshLayout = refreshLayout;
    }

}
