/*
 * Binds the activity_chat_group_members layout to typed references. These cover an app bar with
 * title and subtitle, an up button, an add-member action, a swipe-to-refresh list, a shimmer
 * placeholder, a result area with icon and message, and a nested loading/error binding. The
 * inflate methods create the view tree and pass it to bind. bind resolves fourteen ids in a fixed
 * order, wrapping the included loading/error view in its own binding along the way. Any missing id
 * aborts the whole bind with an exception that names it. getRoot returns the top-level
 * CoordinatorLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChatGroupMembersBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot; every other reference points to a view somewhere below
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionAddMember;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarSubTitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Holds a nested binding rather than a view, so callers reach the included layout's children
   * through loadingError's own fields.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  /**
   * Looked up by its own id, separately from the nested binding, so it refers to a different view
   * from the one loadingError wraps.
   */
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

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatGroupMembersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionAddMember, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarSubTitle, @NonNull TextView appBarTitle, @NonNull ImageView homeAsUp,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionAddMember = actionAddMember;
    this.appBar = appBar;
    this.appBarSubTitle = appBarSubTitle;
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
  public static ActivityChatGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes layout params. With
    // attachToParent true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_chat_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The lookups follow this order and the first absent id ends the block. A layout missing
      // both result_icon and toolbar is therefore reported as missing result_icon.
      id = R.id.action_add_member;
      LinearLayout actionAddMember = ViewBindings.findChildViewById(rootView, id);
      if (actionAddMember == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_sub_title;
      TextView appBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarSubTitle == null) {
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
      // Found as a plain View because the included layout is wrapped by its own binding class. The
      // null check runs first, so LoadingErrorBinding.bind never receives null.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested binding is created before the remaining outer lookups run. If
      // LoadingErrorBinding.bind throws, that happens before any check on loading_error_parent and
      // the views after it.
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
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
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

      // Receives the nested binding in place of the raw loading_error view. The cast assumes the
      // layout root is a CoordinatorLayout and fails with ClassCastException otherwise.
      return new ActivityChatGroupMembersBinding((CoordinatorLayout) rootView, actionAddMember,
          appBar, appBarSubTitle, appBarTitle, homeAsUp, binding_loadingError, loadingErrorParent,
          progressShimmer, recyclerView, resultIcon, resultMsg, resultsParent, swipeRefresh,
          toolbar);
    }
    // The id left over from the failed lookup becomes the message. An absent homeAsUp reads
    // "Missing required view with ID: <package>:id/homeAsUp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
