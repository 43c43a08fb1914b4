/*
 * Binds the fragment_search layout: each inflate overload inflates it and passes the root to bind.
 * bind resolves nine child ids in order, turns the loading_error view into a LoadingErrorBinding,
 * and builds the instance through the private constructor. The first missing id aborts bind with a
 * NullPointerException that carries its resource name, so every public field of a returned
 * instance refers to a found view.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ChipGroup, so the view under filter_scopes_chip_group must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ChipGroup filterScopesChipGroup;

  /**
   * Holds the nested binding made from the loading_error view, not the view itself.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; every argument comes from bind after its null check, so none is null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup filterScopesChipGroup, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resultIcon,
      @NonNull TextView resultMsg, @NonNull LinearLayout resultsParent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.filterScopesChipGroup = filterScopesChipGroup;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent true then adds the root by
    // hand, and with a null parent that addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of nine checks: a layout missing both filter_scopes_chip_group and recycler_view
      // reports only filter_scopes_chip_group.
      ChipGroup filterScopesChipGroup = ViewBindings.findChildViewById(rootView, R.id.filter_scopes_chip_group);
      if (filterScopesChipGroup == null) {
        id = R.id.filter_scopes_chip_group;
        break missingId;
      }

      View loadingError = ViewBindings.findChildViewById(rootView, R.id.loading_error);
      if (loadingError == null) {
        id = R.id.loading_error;
        break missingId;
      }
      // Created straight after the lookup, so a failure in LoadingErrorBinding.bind stops bind
      // before the seven remaining views are checked.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, R.id.loading_error_parent);
      if (loadingErrorParent == null) {
        id = R.id.loading_error_parent;
        break missingId;
      }

      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, R.id.progress_shimmer);
      if (progressShimmer == null) {
        id = R.id.progress_shimmer;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      ImageView resultIcon = ViewBindings.findChildViewById(rootView, R.id.result_icon);
      if (resultIcon == null) {
        id = R.id.result_icon;
        break missingId;
      }

      TextView resultMsg = ViewBindings.findChildViewById(rootView, R.id.result_msg);
      if (resultMsg == null) {
        id = R.id.result_msg;
        break missingId;
      }

      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, R.id.results_parent);
      if (resultsParent == null) {
        id = R.id.results_parent;
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
      if (swipeRefresh == null) {
        id = R.id.swipe_refresh;
        break missingId;
      }

      // The root cast waits until all views are found; a root of any class other than
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSearchBinding((ConstraintLayout) rootView, filterScopesChipGroup,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, resultIcon,
          resultMsg, resultsParent, swipeRefresh);
    }
    // getResourceName turns the int id into package:id/name; for example, a missing swipe_refresh
    // gives a message ending in :id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
