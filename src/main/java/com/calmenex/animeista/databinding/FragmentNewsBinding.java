/*
 * Gives typed access to the views of the fragment_news layout, so callers use fields instead of
 * their own id lookups. An instance comes from inflate, which inflates the layout and hands its
 * root to bind, or from bind called directly on a root that is already inflated. bind looks up
 * every required view, wraps the included loading/error view in a LoadingErrorBinding, and passes
 * everything to the private constructor. Every field is final, so a binding keeps referring to the
 * one view tree it was built from.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the ConstraintLayout
   * that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip articles;

  @NonNull
  public final Chip featured;

  @NonNull
  public final ChipGroup headerChipsGroup;

  @NonNull
  public final HorizontalScrollView headerNavigation;

  @NonNull
  public final View headerSeparator;

  /**
   * Holds a nested binding for the included loading/error layout rather than a view; bind builds
   * it from the view found under the id loading_error.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final Chip news;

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
   * Private, so bind is the only path that creates an instance; the constructor just stores what
   * it is given and checks nothing itself.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip articles,
      @NonNull Chip featured, @NonNull ChipGroup headerChipsGroup,
      @NonNull HorizontalScrollView headerNavigation, @NonNull View headerSeparator,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull Chip news, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.articles = articles;
    this.featured = featured;
    this.headerChipsGroup = headerChipsGroup;
    this.headerNavigation = headerNavigation;
    this.headerSeparator = headerSeparator;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.news = news;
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
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to supply layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attachment
    // is left to the next step. Both paths then end in bind with the same root. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A break anywhere in this labeled block skips the return and drops to the throw below, while
    // id still holds the id whose lookup failed. For example, if articles and featured are found
    // but header_chips_group is not, the exception names header_chips_group. The lookups run in
    // field declaration order, so the first missing view in that order is the one reported.
    missingId: {
      id = R.id.articles;
      Chip articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.featured;
      Chip featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      id = R.id.header_navigation;
      HorizontalScrollView headerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (headerNavigation == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The found view is wrapped at once in its own binding, which is what the loadingError field
      // stores. The lookups after it continue against the outer root.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.news;
      Chip news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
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

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_msg;
      TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
      if (resultMsg == null) {
        break missingId;
      }

      id = R.id.results_parent;
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast requires the layout's root to
      // be a ConstraintLayout; any other root type raises ClassCastException here rather than the
      // missing-view error.
      return new FragmentNewsBinding((ConstraintLayout) rootView, articles, featured,
          headerChipsGroup, headerNavigation, headerSeparator, binding_loadingError,
          loadingErrorParent, news, progressShimmer, recyclerView, resultIcon, resultMsg,
          resultsParent, swipeRefresh);
    }
    // The numeric id of the failed lookup is turned back into its resource name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
