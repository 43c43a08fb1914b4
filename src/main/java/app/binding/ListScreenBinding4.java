/*
 * Holds the views of a list screen with a search field, filter toggles, pull-to-refresh, a shimmer
 * placeholder and a nested LoadingErrorBinding, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import com.calmenex.animeista.databinding.LoadingErrorBinding;

public final class ListScreenBinding4 {

  public final CoordinatorLayout rootView;

  public final FrameLayout progressContainer;

  public final LinearLayout filterContainer;
  
  public final RecyclerView listView;

  /**
   * A whole nested binding rather than a single view; its own fields give access to that part of
   * the screen.
   */
  public final LoadingErrorBinding emptyState;

  /**
   * Declared together, but passed as the second and third constructor arguments.
   */
  public final ImageView backdropImage, overlayImage;

  public final LinearLayout headerContainer;

  public final View divider;

  public final TextInputEditText searchInput;

  public final MaterialButtonToggleGroup filterToggleGroup;

  public final ShimmerFrameLayout shimmerLayout;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * The parameters follow the field order in neither direction. Callers must pass arguments in
   * exactly this order: adjacent parameters such as the two ImageViews share a type, so swapping
   * them would still compile.
   */
  public ListScreenBinding4(
      CoordinatorLayout rootView,
      ImageView backdropImage,
      ImageView overlayImage,
      LinearLayout headerContainer,
      LoadingErrorBinding emptyState,
      FrameLayout progressContainer,
      ShimmerFrameLayout shimmerLayout,
      RecyclerView listView,
      LinearLayout filterContainer,
      TextInputEditText searchInput,
      View divider,
      MaterialButtonToggleGroup filterToggleGroup,
      SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.overlayImage = overlayImage;
    this.headerContainer = headerContainer;
    this.emptyState = emptyState;
    this.progressContainer = progressContainer;
    this.shimmerLayout = shimmerLayout;
    this.listView = listView;
    this.filterContainer = filterContainer;
    this.searchInput = searchInput;
    this.divider = divider;
    this.filterToggleGroup = filterToggleGroup;
    this.refreshLayout = refreshLayout;
  }
}
