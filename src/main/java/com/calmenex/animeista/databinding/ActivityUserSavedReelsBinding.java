/*
 * Binds the activity_user_saved_reels layout, holding direct references to eleven child views plus
 * a nested LoadingErrorBinding. inflate produces the tree and routes its root to bind. bind finds
 * each required ID in a fixed order, turns the loading_error view into its own binding, and hands
 * everything to the private constructor. A missing ID stops the lookup at that point and raises a
 * NullPointerException that carries the ID's resource name. All fields are final, so an instance
 * always refers to the tree it was bound to.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserSavedReelsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * This is a binding rather than a view. bind wraps the loading_error view with
   * LoadingErrorBinding.bind, so the views inside it are reached through this object.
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
  public final NestedScrollView resultsParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserSavedReelsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull ImageView homeAsUp,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull NestedScrollView resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSavedReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not applied and nothing
    // is attached; the caller has to place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSavedReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, which is what bind needs. A
    // true attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_saved_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSavedReelsBinding bind(@NonNull View rootView) {
    // id holds the ID being searched and is updated before each lookup, so after a break it
    // identifies the first missing view. For example, if only swipe_refresh is absent, every
    // earlier lookup succeeds, id becomes R.id.swipe_refresh, and toolbar is never checked.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested binding is created as soon as loading_error is found, before the later lookups.
      // Its construction therefore runs even if a later ID turns out to be missing.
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
      // The generic lookup is cast to the declared local type. A results_parent of another view
      // class would fail here with a ClassCastException rather than yielding null.
      NestedScrollView resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child was found, and a root of
      // another type fails with a ClassCastException.
      return new ActivityUserSavedReelsBinding((CoordinatorLayout) rootView, appBar, appBarTitle,
          homeAsUp, binding_loadingError, loadingErrorParent, progressShimmer, recyclerView,
          resultIcon, resultMsg, resultsParent, swipeRefresh, toolbar);
    }
    // This is reached only through a break. getResourceName converts the numeric ID so that the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
