/*
 * Holds eight public final view references: a CoordinatorLayout, an ImageView, a nested
 * LoadingErrorBinding, a FrameLayout, a ShimmerFrameLayout, a RecyclerView, a LinearLayout and a
 * SwipeRefreshLayout. Its constructor sets each one once, and the class has no other behaviour.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.LoadingErrorBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ListScreenBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingErrorBinding contentBinding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A SwipeRefreshLayout keeps showing its refresh indicator until setRefreshing(false) is called
   * once the refresh finishes.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ListScreenBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageView, @NonNull LoadingErrorBinding contentBinding,
      @NonNull FrameLayout frameLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.contentBinding = contentBinding;
    this.frameLayout = frameLayout;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
