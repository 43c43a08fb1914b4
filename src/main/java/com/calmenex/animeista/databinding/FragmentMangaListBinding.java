/*
 * Gives typed access to the views of the fragment_manga_list layout, including a list, a shimmer
 * view, a swipe-refresh view and an included loading-error section. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves the fourteen children in a fixed order and
 * wraps the include as a LoadingErrorBinding. It returns an instance only when every lookup
 * succeeded; otherwise it ends with a NullPointerException that names the resource id, so
 * instances never carry null views.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Each instance is tied to the one root passed to bind; binding another inflated copy of the
 * layout gives a separate instance.
 */
public final class FragmentMangaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChangeListStyle;

  @NonNull
  public final ImageView actionFilter;

  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final RecyclerView alphabetsRecyclerView;

  @NonNull
  public final View centerSeparator;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds the nested binding built from the included loading_error view; the raw include view is
   * not kept as a field.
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
  public final LinearLayout sideAlphabets;

  @NonNull
  public final LinearLayout sideAlphabetsParent;

  @NonNull
  public final View sideSeparator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so callers cannot assemble a binding from views that bind did not check.
   */
  private FragmentMangaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionChangeListStyle, @NonNull ImageView actionFilter,
      @NonNull LinearLayout actionSearch, @NonNull RecyclerView alphabetsRecyclerView,
      @NonNull View centerSeparator, @NonNull RelativeLayout header,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sideAlphabets, @NonNull LinearLayout sideAlphabetsParent,
      @NonNull View sideSeparator, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionChangeListStyle = actionChangeListStyle;
    this.actionFilter = actionFilter;
    this.actionSearch = actionSearch;
    this.alphabetsRecyclerView = alphabetsRecyclerView;
    this.centerSeparator = centerSeparator;
    this.header = header;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.sideAlphabets = sideAlphabets;
    this.sideAlphabetsParent = sideAlphabetsParent;
    this.sideSeparator = sideSeparator;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means LayoutInflater creates no LayoutParams for the root, so the
   * root's layout_ attributes are dropped.
   */
  @NonNull
  public static FragmentMangaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMangaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root that bind needs;
    // attaching to the parent happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_manga_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMangaListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A view found under an id but of another class fails with ClassCastException at its
    // assignment, not with the missing-view exception below.
    missingId: {
      id = R.id.action_change_list_style;
      ImageView actionChangeListStyle = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeListStyle == null) {
        break missingId;
      }

      id = R.id.action_filter;
      ImageView actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.action_search;
      LinearLayout actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.alphabets_recycler_view;
      RecyclerView alphabetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.center_separator;
      View centerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparator == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The include must be present before LoadingErrorBinding.bind runs on it.
      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_alphabets;
      LinearLayout sideAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (sideAlphabets == null) {
        break missingId;
      }

      id = R.id.side_alphabets_parent;
      LinearLayout sideAlphabetsParent = ViewBindings.findChildViewById(rootView, id);
      if (sideAlphabetsParent == null) {
        break missingId;
      }

      id = R.id.side_separator;
      View sideSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sideSeparator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the cast requires a
      // ConstraintLayout at the top of the layout.
      return new FragmentMangaListBinding((ConstraintLayout) rootView, actionChangeListStyle,
          actionFilter, actionSearch, alphabetsRecyclerView, centerSeparator, header,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, sideAlphabets,
          sideAlphabetsParent, sideSeparator, swipeRefresh);
    }
    // For example, with alphabets_recycler_view and side_separator both absent, id still holds
    // R.id.alphabets_recycler_view from the earlier break, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
