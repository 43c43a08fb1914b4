/*
 * Binds the views of the fragment_articles layout to typed final fields, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required id in a fixed order and wraps the included loading_error view in its
 * own LoadingErrorBinding. Only after every lookup succeeds does it call the private constructor.
 * If any id is not found, bind throws instead of returning a partial binding, so no field of a
 * built instance is null.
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

public final class FragmentArticlesBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to ConstraintLayout before
   * storing it here.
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
   * A nested binding rather than a raw view: bind passes the view found at R.id.loading_error to
   * LoadingErrorBinding.bind, and callers reach that included layout's children through this
   * field.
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
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentArticlesBinding(@NonNull ConstraintLayout rootView, @NonNull Chip articles,
      @NonNull Chip featured, @NonNull ChipGroup headerChipsGroup,
      @NonNull HorizontalScrollView headerNavigation, @NonNull View headerSeparator,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull Chip news, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resultIcon,
      @NonNull TextView resultMsg, @NonNull LinearLayout resultsParent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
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
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not the parent; the parent still supplies layout params. Attaching is done
    // separately so that bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    // parent is nullable, but passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below;
    // only a full run reaches the return inside it.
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
      // Only this nested binding is kept; the raw included View is not stored in any field.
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

      // The cast requires that the root passed in is a ConstraintLayout; any other view type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentArticlesBinding((ConstraintLayout) rootView, articles, featured,
          headerChipsGroup, headerNavigation, headerSeparator, binding_loadingError,
          loadingErrorParent, news, progressShimmer, recyclerView, resultIcon, resultMsg,
          resultsParent, swipeRefresh);
    }
    // Turns the numeric id into its full resource name; for example, a missing news chip gives a
    // name ending in ":id/news".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
