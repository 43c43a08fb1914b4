/*
 * Binds the main screen's app bar layout, rooted in a CoordinatorLayout, to typed references.
 * These include the toolbar controls, four floating action buttons, a bottom navigation bar and a
 * nested binding for the content area. inflate creates the layout and defers to bind, which
 * resolves each child by id in a fixed order. bind wraps the content_main view in its own
 * ContentMainBinding and throws on the first id it cannot find. The root is exposed twice, through
 * getRoot and through the appBarParent field.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Built only by bind through the private constructor, so all public fields, including the nested
 * contentMain binding, are non-null on any returned instance.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout actionAppUpdate;

  @NonNull
  public final FloatingActionButton actionMainFab;

  @NonNull
  public final FloatingActionButton actionMainFab2;

  @NonNull
  public final FloatingActionButton actionMainFab3;

  @NonNull
  public final FloatingActionButton actionMainFab4;

  @NonNull
  public final RelativeLayout actionNotifications;

  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final LinearLayout actionStaffPanel;

  @NonNull
  public final ImageView actionToggleBottomNavigation;

  /**
   * Taken from the root without an id lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout appBarParent;

  @NonNull
  public final TextView appBarTitle;

  /**
   * Typed only as View, so the null check accepts any widget carrying this id, and callers must
   * cast it to use a more specific API.
   */
  @NonNull
  public final View appMainBackground;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds a binding rather than a view: ContentMainBinding.bind builds it from the view found
   * under content_main, and its own fields give access to that layout's children.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final ConstraintLayout mainFabParent;

  @NonNull
  public final TextView newNotificationsIndicator;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final LinearLayout postingProgress;

  @NonNull
  public final TextView postingProgressText;

  @NonNull
  public final ShapeableImageView searchProfilePhoto;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout actionAppUpdate, @NonNull FloatingActionButton actionMainFab,
      @NonNull FloatingActionButton actionMainFab2, @NonNull FloatingActionButton actionMainFab3,
      @NonNull FloatingActionButton actionMainFab4, @NonNull RelativeLayout actionNotifications,
      @NonNull LinearLayout actionSearch, @NonNull LinearLayout actionStaffPanel,
      @NonNull ImageView actionToggleBottomNavigation, @NonNull CoordinatorLayout appBarParent,
      @NonNull TextView appBarTitle, @NonNull View appMainBackground, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ContentMainBinding contentMain,
      @NonNull ConstraintLayout mainFabParent, @NonNull TextView newNotificationsIndicator,
      @NonNull ImageView notificationIcon, @NonNull LinearLayout postingProgress,
      @NonNull TextView postingProgressText, @NonNull ShapeableImageView searchProfilePhoto,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionAppUpdate = actionAppUpdate;
    this.actionMainFab = actionMainFab;
    this.actionMainFab2 = actionMainFab2;
    this.actionMainFab3 = actionMainFab3;
    this.actionMainFab4 = actionMainFab4;
    this.actionNotifications = actionNotifications;
    this.actionSearch = actionSearch;
    this.actionStaffPanel = actionStaffPanel;
    this.actionToggleBottomNavigation = actionToggleBottomNavigation;
    this.appBarParent = appBarParent;
    this.appBarTitle = appBarTitle;
    this.appMainBackground = appMainBackground;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.contentMain = contentMain;
    this.mainFabParent = mainFabParent;
    this.newNotificationsIndicator = newNotificationsIndicator;
    this.notificationIcon = notificationIcon;
    this.postingProgress = postingProgress;
    this.postingProgressText = postingProgressText;
    this.searchProfilePhoto = searchProfilePhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params,
    // and the root is added below. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so any break leaves it naming the view that failed. The
    // labelled block ends normally only through the return at its end.
    int id;
    missingId: {
      id = R.id.action_app_update;
      FrameLayout actionAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionAppUpdate == null) {
        break missingId;
      }

      id = R.id.action_main_fab;
      FloatingActionButton actionMainFab = ViewBindings.findChildViewById(rootView, id);
      if (actionMainFab == null) {
        break missingId;
      }

      id = R.id.action_main_fab2;
      FloatingActionButton actionMainFab2 = ViewBindings.findChildViewById(rootView, id);
      if (actionMainFab2 == null) {
        break missingId;
      }

      id = R.id.action_main_fab3;
      FloatingActionButton actionMainFab3 = ViewBindings.findChildViewById(rootView, id);
      if (actionMainFab3 == null) {
        break missingId;
      }

      id = R.id.action_main_fab4;
      FloatingActionButton actionMainFab4 = ViewBindings.findChildViewById(rootView, id);
      if (actionMainFab4 == null) {
        break missingId;
      }

      id = R.id.action_notifications;
      RelativeLayout actionNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionNotifications == null) {
        break missingId;
      }

      id = R.id.action_search;
      LinearLayout actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.action_staff_panel;
      LinearLayout actionStaffPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionStaffPanel == null) {
        break missingId;
      }

      id = R.id.action_toggle_bottom_navigation;
      ImageView actionToggleBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleBottomNavigation == null) {
        break missingId;
      }

      // Reuses the root as appBarParent. If the inflated root is not a CoordinatorLayout, this
      // cast throws ClassCastException before any later lookup, so no missing-id message is
      // produced in that case.
      CoordinatorLayout appBarParent = (CoordinatorLayout) rootView;

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.app_main_background;
      View appMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (appMainBackground == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content_main;
      // Looked up as a plain View because it is bound separately below. A null here breaks out
      // with content_main as the missing id.
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // Binding the included layout happens in the middle of the sequence, so any exception thrown
      // by ContentMainBinding.bind propagates from here before main_fab_parent and the later ids
      // are checked.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.main_fab_parent;
      ConstraintLayout mainFabParent = ViewBindings.findChildViewById(rootView, id);
      if (mainFabParent == null) {
        break missingId;
      }

      id = R.id.new_notifications_indicator;
      TextView newNotificationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationsIndicator == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.posting_progress;
      LinearLayout postingProgress = ViewBindings.findChildViewById(rootView, id);
      if (postingProgress == null) {
        break missingId;
      }

      id = R.id.posting_progress_text;
      TextView postingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (postingProgressText == null) {
        break missingId;
      }

      id = R.id.search_profile_photo;
      ShapeableImageView searchProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (searchProfilePhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first argument and appBarParent are the same root object, so the instance holds two
      // references to it. contentMain receives the nested binding, not the raw view found earlier.
      return new AppBarMainBinding((CoordinatorLayout) rootView, actionAppUpdate, actionMainFab,
          actionMainFab2, actionMainFab3, actionMainFab4, actionNotifications, actionSearch,
          actionStaffPanel, actionToggleBottomNavigation, appBarParent, appBarTitle, appMainBackground,
          appbar, bottomNavigation, binding_contentMain, mainFabParent, newNotificationsIndicator,
          notificationIcon, postingProgress, postingProgressText, searchProfilePhoto, toolbar);
    }
    // For example, if every view through main_fab_parent is present but
    // new_notifications_indicator is missing, id still holds R.id.new_notifications_indicator.
    // getResourceName then turns it into the resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
