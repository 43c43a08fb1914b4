/*
 * Holds the root CoordinatorLayout of the activity_user_notifications layout as final fields,
 * together with twenty-six descendant views and one nested LoadingErrorBinding. Either inflate
 * overload inflates the layout and hands it to bind. bind resolves twenty-seven ids in a fixed
 * order and builds the nested binding from the included loading_error_content view. Only after
 * every step succeeds does bind call the private constructor. A missing id ends bind with a
 * NullPointerException naming that id, so no half-filled instance exists. The fields never change
 * after construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ActivityUserNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip actionAll;

  @NonNull
  public final ChipGroup actionChipsGroup;

  @NonNull
  public final Chip actionComments;

  @NonNull
  public final Chip actionFollow;

  @NonNull
  public final Chip actionGiftsReceived;

  @NonNull
  public final Chip actionMentions;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final Chip actionReaction;

  @NonNull
  public final Chip actionReplies;

  @NonNull
  public final Chip actionStarsReceived;

  /**
   * A separate chip from actionAll, with its own id all; the layout must contain both.
   */
  @NonNull
  public final Chip all;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ChipGroup headerChipsGroup;

  /**
   * Typed as plain View, so any kind of view may carry this id, and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View headerSeparator;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * A binding object rather than a view: its own root and child views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final LoadingErrorBinding loadingErrorContent;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final HorizontalScrollView notificationsFilterParent;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, looked up like the platform views.
   */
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

  @NonNull
  public final Chip unread;

  /**
   * Arguments are positional, and many share the type Chip. Swapping two of them in the call from
   * bind would still compile but would wire fields to the wrong chips, so that call must keep this
   * exact order.
   */
  private ActivityUserNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Chip actionAll, @NonNull ChipGroup actionChipsGroup, @NonNull Chip actionComments,
      @NonNull Chip actionFollow, @NonNull Chip actionGiftsReceived, @NonNull Chip actionMentions,
      @NonNull ImageView actionOptionsMenu, @NonNull Chip actionReaction,
      @NonNull Chip actionReplies, @NonNull Chip actionStarsReceived, @NonNull Chip all,
      @NonNull TextView appBarTitle, @NonNull AppBarLayout appbar,
      @NonNull ChipGroup headerChipsGroup, @NonNull View headerSeparator,
      @NonNull ImageView homeAsUp, @NonNull LoadingErrorBinding loadingErrorContent,
      @NonNull FrameLayout loadingErrorParent,
      @NonNull HorizontalScrollView notificationsFilterParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull Chip unread) {
    this.rootView = rootView;
    this.actionAll = actionAll;
    this.actionChipsGroup = actionChipsGroup;
    this.actionComments = actionComments;
    this.actionFollow = actionFollow;
    this.actionGiftsReceived = actionGiftsReceived;
    this.actionMentions = actionMentions;
    this.actionOptionsMenu = actionOptionsMenu;
    this.actionReaction = actionReaction;
    this.actionReplies = actionReplies;
    this.actionStarsReceived = actionStarsReceived;
    this.all = all;
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.headerChipsGroup = headerChipsGroup;
    this.headerSeparator = headerSeparator;
    this.homeAsUp = homeAsUp;
    this.loadingErrorContent = loadingErrorContent;
    this.loadingErrorParent = loadingErrorParent;
    this.notificationsFilterParent = notificationsFilterParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.unread = unread;
  }

  /**
   * Returns the view passed to bind, already cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityUserNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always the layout root and never the parent. A
    // non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_notifications, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order and stop at the first miss, so only one id is ever reported. A
    // view with the right id but the wrong class throws ClassCastException at its typed assignment
    // instead of breaking out here.
    missingId: {
      id = R.id.action_all;
      Chip actionAll = ViewBindings.findChildViewById(rootView, id);
      if (actionAll == null) {
        break missingId;
      }

      id = R.id.action_chips_group;
      ChipGroup actionChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionChipsGroup == null) {
        break missingId;
      }

      id = R.id.action_comments;
      Chip actionComments = ViewBindings.findChildViewById(rootView, id);
      if (actionComments == null) {
        break missingId;
      }

      id = R.id.action_follow;
      Chip actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_gifts_received;
      Chip actionGiftsReceived = ViewBindings.findChildViewById(rootView, id);
      if (actionGiftsReceived == null) {
        break missingId;
      }

      id = R.id.action_mentions;
      Chip actionMentions = ViewBindings.findChildViewById(rootView, id);
      if (actionMentions == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.action_reaction;
      Chip actionReaction = ViewBindings.findChildViewById(rootView, id);
      if (actionReaction == null) {
        break missingId;
      }

      id = R.id.action_replies;
      Chip actionReplies = ViewBindings.findChildViewById(rootView, id);
      if (actionReplies == null) {
        break missingId;
      }

      id = R.id.action_stars_received;
      Chip actionStarsReceived = ViewBindings.findChildViewById(rootView, id);
      if (actionStarsReceived == null) {
        break missingId;
      }

      // The all chip has its own id, distinct from action_all checked earlier, so both must be
      // present.
      id = R.id.all;
      Chip all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      // Because the variable is a plain View, this step only checks that the id exists, not what
      // kind of view it is.
      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error_content;
      // Taken as a plain View because the included layout's root is handed on to the nested
      // binding rather than stored directly.
      View loadingErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContent == null) {
        break missingId;
      }
      // Wrapped at this point in the sequence, so any exception from LoadingErrorBinding.bind
      // leaves this method directly. It happens before later ids such as loading_error_parent are
      // checked, and not through the missing-view message below.
      LoadingErrorBinding loadingErrorContentBinding = LoadingErrorBinding.bind(loadingErrorContent);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.notifications_filter_parent;
      HorizontalScrollView notificationsFilterParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFilterParent == null) {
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

      id = R.id.unread;
      Chip unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The nested binding, not the raw
      // included view, becomes loadingErrorContent. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityUserNotificationsBinding((CoordinatorLayout) rootView, actionAll,
          actionChipsGroup, actionComments, actionFollow, actionGiftsReceived, actionMentions,
          actionOptionsMenu, actionReaction, actionReplies, actionStarsReceived, all, appBarTitle,
          appbar, headerChipsGroup, headerSeparator, homeAsUp, loadingErrorContentBinding,
          loadingErrorParent, notificationsFilterParent, progressShimmer, recyclerView, resultIcon,
          resultMsg, resultsParent, swipeRefresh, toolbar, unread);
    }
    // getResourceName yields package:id/entry. For example, if only unread is missing, every
    // earlier id passes and the message ends in :id/unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
