/*
 * Gives typed access to every view the community events screen layout must contain, rooted at a
 * CoordinatorLayout. Both inflate overloads build the view tree from
 * R.layout.activity_community_events and hand the root to bind. bind looks up each required child
 * by id in a fixed order and either passes them all to the private constructor or throws, naming
 * the first id it could not find. The included loading-error layout is wrapped in its own
 * LoadingErrorBinding rather than stored as a raw view. Every field is final and set once, so an
 * instance never changes after bind returns it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * The constructor is private, so the static bind method is the only way to get an instance, and it
 * builds one only after every required view was found; no field of a returned instance is ever
 * null.
 */
public final class ActivityCommunityEventsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to CoordinatorLayout
   * before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionChangeLanguage;

  @NonNull
  public final ChipGroup actionChipsGroup;

  @NonNull
  public final RelativeLayout actionCreateEvent;

  @NonNull
  public final Chip actionEndedEvents;

  @NonNull
  public final Chip actionLiveEvents;

  @NonNull
  public final Chip actionMyEvents;

  @NonNull
  public final Chip actionStoppedEvents;

  @NonNull
  public final ImageView actionSwitchToOfficialEvents;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarMiniTitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView communityLanguage;

  @NonNull
  public final ProgressBar communityLanguageProgressBar;

  @NonNull
  public final ImageView eventsIcon;

  @NonNull
  public final TextView eventsText;

  @NonNull
  public final RelativeLayout header;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * view, so that layout's children are reached through it and its root through
   * loadingError.getRoot().
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final HorizontalScrollView notificationsFilterParent;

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

  /**
   * Called only from bind, after all lookups have succeeded, so the arguments are stored without
   * further checks.
   */
  private ActivityCommunityEventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionChangeLanguage,
      @NonNull ChipGroup actionChipsGroup, @NonNull RelativeLayout actionCreateEvent,
      @NonNull Chip actionEndedEvents, @NonNull Chip actionLiveEvents, @NonNull Chip actionMyEvents,
      @NonNull Chip actionStoppedEvents, @NonNull ImageView actionSwitchToOfficialEvents,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarMiniTitle, @NonNull TextView appBarTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView communityLanguage,
      @NonNull ProgressBar communityLanguageProgressBar, @NonNull ImageView eventsIcon,
      @NonNull TextView eventsText, @NonNull RelativeLayout header,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull HorizontalScrollView notificationsFilterParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull NestedScrollView resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    // Only references are stored; no listeners, text or visibility are set, so callers configure
    // the views after binding.
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionChangeLanguage = actionChangeLanguage;
    this.actionChipsGroup = actionChipsGroup;
    this.actionCreateEvent = actionCreateEvent;
    this.actionEndedEvents = actionEndedEvents;
    this.actionLiveEvents = actionLiveEvents;
    this.actionMyEvents = actionMyEvents;
    this.actionStoppedEvents = actionStoppedEvents;
    this.actionSwitchToOfficialEvents = actionSwitchToOfficialEvents;
    this.appBar = appBar;
    this.appBarMiniTitle = appBarMiniTitle;
    this.appBarTitle = appBarTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.communityLanguage = communityLanguage;
    this.communityLanguageProgressBar = communityLanguageProgressBar;
    this.eventsIcon = eventsIcon;
    this.eventsText = eventsText;
    this.header = header;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.notificationsFilterParent = notificationsFilterParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout that bind received, with a narrower return type than ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityCommunityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent build layout params for the root
    // without adding it; attachment is then done by hand only when asked, and asking with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_community_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails immediately with
    // the exception from bind rather than later at first use of a field.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is this layout's CoordinatorLayout. Lookups stop
   * at the first missing view, so when several ids are absent only the earliest in this order is
   * reported.
   */
  @NonNull
  public static ActivityCommunityEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the return to the
    // error code below, while the success path returns from inside the block and never reaches it.
    missingId: {
      id = R.id.action_back;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // this id; the result is typed by the assignment target.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_change_language;
      LinearLayout actionChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeLanguage == null) {
        break missingId;
      }

      id = R.id.action_chips_group;
      ChipGroup actionChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionChipsGroup == null) {
        break missingId;
      }

      id = R.id.action_create_event;
      RelativeLayout actionCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateEvent == null) {
        break missingId;
      }

      id = R.id.action_ended_events;
      Chip actionEndedEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionEndedEvents == null) {
        break missingId;
      }

      id = R.id.action_live_events;
      Chip actionLiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionLiveEvents == null) {
        break missingId;
      }

      id = R.id.action_my_events;
      Chip actionMyEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionMyEvents == null) {
        break missingId;
      }

      id = R.id.action_stopped_events;
      Chip actionStoppedEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionStoppedEvents == null) {
        break missingId;
      }

      id = R.id.action_switch_to_official_events;
      ImageView actionSwitchToOfficialEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitchToOfficialEvents == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_mini_title;
      TextView appBarMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarMiniTitle == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.community_language;
      TextView communityLanguage = ViewBindings.findChildViewById(rootView, id);
      if (communityLanguage == null) {
        break missingId;
      }

      id = R.id.community_language_progress_bar;
      ProgressBar communityLanguageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (communityLanguageProgressBar == null) {
        break missingId;
      }

      id = R.id.events_icon;
      ImageView eventsIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsIcon == null) {
        break missingId;
      }

      id = R.id.events_text;
      TextView eventsText = ViewBindings.findChildViewById(rootView, id);
      if (eventsText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // The included layout is found as a plain View first, because its root type belongs to the
      // other layout.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Its own children are resolved by LoadingErrorBinding.bind, not by the lookups in this
      // method.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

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

      // The cast runs only after all lookups succeed; if rootView is not a CoordinatorLayout it
      // raises ClassCastException here instead of the missing-view exception.
      return new ActivityCommunityEventsBinding((CoordinatorLayout) rootView, actionBack,
          actionChangeLanguage, actionChipsGroup, actionCreateEvent, actionEndedEvents,
          actionLiveEvents, actionMyEvents, actionStoppedEvents, actionSwitchToOfficialEvents,
          appBar, appBarMiniTitle, appBarTitle, collapsingToolbar, communityLanguage,
          communityLanguageProgressBar, eventsIcon, eventsText, header, binding_loadingError,
          loadingErrorParent, notificationsFilterParent, progressShimmer, recyclerView, resultIcon,
          resultMsg, resultsParent, swipeRefresh, toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // gives its package:type/name form, for example com.calmenex.animeista:id/toolbar when the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
