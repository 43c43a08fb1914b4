/*
 * Wraps the view tree of the activity_user_achievements layout in one object whose final fields
 * point at its named children, so callers reach the views without their own id lookups. Either
 * inflate overload builds the tree and passes it to bind, and bind can also be called directly on
 * a tree inflated elsewhere. bind finds all nineteen children before the private constructor runs.
 * As a result, an instance exists only when every child was found and the root is a
 * CoordinatorLayout. The fields are assigned once and the object holds no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserAchievementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ShimmerFrameLayout badgesProgressShimmer;

  @NonNull
  public final RecyclerView badgesRecyclerView;

  @NonNull
  public final TextView badgesResultMsg;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ShimmerFrameLayout eventsProgressShimmer;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Holds the nested binding built from the included loading_error subtree, not the included view
   * itself.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ShimmerFrameLayout medalsProgressShimmer;

  @NonNull
  public final RecyclerView medalsRecyclerView;

  @NonNull
  public final TextView medalsResultMsg;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView winningEventsResultMsg;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as given and checks
   * nothing, relying on bind having found each one.
   */
  private ActivityUserAchievementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull ShimmerFrameLayout badgesProgressShimmer, @NonNull RecyclerView badgesRecyclerView,
      @NonNull TextView badgesResultMsg, @NonNull NestedScrollView content,
      @NonNull ShimmerFrameLayout eventsProgressShimmer, @NonNull RecyclerView eventsRecyclerView,
      @NonNull ImageView homeAsUp, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ShimmerFrameLayout medalsProgressShimmer,
      @NonNull RecyclerView medalsRecyclerView, @NonNull TextView medalsResultMsg,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull Toolbar toolbar,
      @NonNull TextView winningEventsResultMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.badgesProgressShimmer = badgesProgressShimmer;
    this.badgesRecyclerView = badgesRecyclerView;
    this.badgesResultMsg = badgesResultMsg;
    this.content = content;
    this.eventsProgressShimmer = eventsProgressShimmer;
    this.eventsRecyclerView = eventsRecyclerView;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.medalsProgressShimmer = medalsProgressShimmer;
    this.medalsRecyclerView = medalsRecyclerView;
    this.medalsResultMsg = medalsResultMsg;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.toolbar = toolbar;
    this.winningEventsResultMsg = winningEventsResultMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_* attributes have no container to
    // produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutParams can be made, but false for attaching, so the call returns the
    // layout's own root, which bind needs, rather than parent. Attaching is then done with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAchievementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, while a full
    // success returns from inside it, so the code after the block runs only on failure. Example:
    // if result_icon is absent, the fourteen earlier lookups succeed, id holds R.id.result_icon at
    // the break, and the message ends with ":id/result_icon".
    missingId: {
      id = R.id.app_bar;
      // The view type comes from the variable, so a view of another class under this id fails with
      // ClassCastException here instead of yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.badges_progress_shimmer;
      ShimmerFrameLayout badgesProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (badgesProgressShimmer == null) {
        break missingId;
      }

      id = R.id.badges_recycler_view;
      RecyclerView badgesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (badgesRecyclerView == null) {
        break missingId;
      }

      id = R.id.badges_result_msg;
      TextView badgesResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (badgesResultMsg == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.events_progress_shimmer;
      ShimmerFrameLayout eventsProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eventsProgressShimmer == null) {
        break missingId;
      }

      id = R.id.events_recycler_view;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as a plain View because only its subtree is needed; LoadingErrorBinding.bind
      // then builds the nested binding from it.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built before loading_error_parent is looked up, so if that later lookup fails, this nested
      // binding is dropped with everything else.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.medals_progress_shimmer;
      ShimmerFrameLayout medalsProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (medalsProgressShimmer == null) {
        break missingId;
      }

      id = R.id.medals_recycler_view;
      RecyclerView medalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalsRecyclerView == null) {
        break missingId;
      }

      id = R.id.medals_result_msg;
      TextView medalsResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (medalsResultMsg == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.winning_events_result_msg;
      TextView winningEventsResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (winningEventsResultMsg == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported first; a root that is
      // not a CoordinatorLayout fails here with ClassCastException.
      return new ActivityUserAchievementsBinding((CoordinatorLayout) rootView, appBar, appBarTitle,
          badgesProgressShimmer, badgesRecyclerView, badgesResultMsg, content, eventsProgressShimmer,
          eventsRecyclerView, homeAsUp, binding_loadingError, loadingErrorParent,
          medalsProgressShimmer, medalsRecyclerView, medalsResultMsg, resultIcon, resultMsg,
          resultsParent, toolbar, winningEventsResultMsg);
    }
    // Reached only through a break, so id names the first view not found; getResourceName turns it
    // into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception rather than leaving a null field, so no
    // instance ever holds an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
