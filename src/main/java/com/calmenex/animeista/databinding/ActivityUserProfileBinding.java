/*
 * Binds the views of the layout R.layout.activity_user_profile to typed, final fields, so callers
 * reach each one without their own ID lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child by ID and checks each for null, and
 * only then calls the private constructor, so an instance exists only when every field is filled.
 * The first ID that is not found ends the lookups and is reported in a NullPointerException. The
 * root must be a CoordinatorLayout, and the view under loading_error is wrapped in its own
 * LoadingErrorBinding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and no subclass
 * can add state that skips its null checks.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to CoordinatorLayout at the end of bind. It is private and
   * exposed only through getRoot, which narrows the return type instead of returning a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once by the constructor and never changed after that. It holds
   * the view that bind found under the matching R.id name, already cast to the declared type, so
   * callers never need to cast or null-check it.
   */
  @NonNull
  public final MaterialButton actionAccountSettings;

  /**
   * Declared as plain ImageView, so any ImageView subclass the layout puts under this ID is
   * accepted by the cast in bind. The same holds for the other ImageView fields.
   */
  @NonNull
  public final ImageView actionAchievements;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionCopyLocation;

  @NonNull
  public final MaterialButton actionEditProfile;

  @NonNull
  public final ImageView actionEnableNotifications;

  @NonNull
  public final MaterialButton actionFollow;

  /**
   * Bound as a LinearLayout container under its own ID. It is a different view from the followers
   * TextView field, which bind looks up separately under R.id.followers.
   */
  @NonNull
  public final LinearLayout actionFollowers;

  @NonNull
  public final LinearLayout actionFollowing;

  /**
   * Declared as FloatingActionButton, so the layout must put that class or a subclass under
   * R.id.action_main_fab. Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FloatingActionButton actionMainFab;

  @NonNull
  public final ImageView actionOptionMenu;

  @NonNull
  public final MaterialButton actionSendMessage;

  @NonNull
  public final MaterialButton actionSendMessageDisabled;

  @NonNull
  public final RelativeLayout actionSendStars;

  @NonNull
  public final MaterialButton actionUnfollow;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView, or on the one
   * below it. The binding only locates and stores them.
   */
  @NonNull
  public final RecyclerView activityChartRecyclerView;

  @NonNull
  public final RecyclerView activityDetailsRecyclerView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView appBarAchievementsIcon;

  @NonNull
  public final LinearLayout appBarAchievementsIconParent;

  @NonNull
  public final TextView appBarDisplayName;

  @NonNull
  public final LinearLayout appBarDisplayNameParent;

  /**
   * Declared as ShapeableImageView rather than ImageView, so a plain ImageView under this ID would
   * fail the cast in bind. This differs from the neighbouring ImageView fields.
   */
  @NonNull
  public final ShapeableImageView appBarProfilePhoto;

  @NonNull
  public final ImageView appBarUserBadge;

  @NonNull
  public final RelativeLayout appBarUserDisplayParent;

  @NonNull
  public final ImageView appBarVerificationTick;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayParent;

  @NonNull
  public final FrameLayout chartsParent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout detailsParent;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView expProgress;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView introBackground;

  @NonNull
  public final RelativeLayout introParent;

  @NonNull
  public final ImageView introQuoteMarkEnd;

  @NonNull
  public final ImageView introQuoteMarkStart;

  @NonNull
  public final TextView joined;

  @NonNull
  public final LinearLayout joinedParent;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final LinearLayout levelBadgeParent;

  /**
   * Declared as plain View, so bind performs no subclass cast for R.id.level_progress and any view
   * class passes. Code that needs a subclass method must cast it itself.
   */
  @NonNull
  public final View levelProgress;

  @NonNull
  public final ConstraintLayout levelProgressDetails;

  @NonNull
  public final LinearLayout levelProgressParent;

  @NonNull
  public final TextView levelTitle;

  /**
   * Holds a nested binding, not a view. bind finds the view under R.id.loading_error and passes it
   * to LoadingErrorBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout locationParent;

  @NonNull
  public final TextView lockMessage;

  @NonNull
  public final TextView lockMessageLibrary;

  /**
   * A NestedScrollView from androidx.core, per the import. The layout must use that class here,
   * not the framework ScrollView, or the cast in bind fails.
   */
  @NonNull
  public final NestedScrollView lockedLibraryParent;

  @NonNull
  public final LinearLayout lockedParent;

  @NonNull
  public final TextView membership;

  @NonNull
  public final ImageView membershipLabel;

  @NonNull
  public final LinearLayout membershipParent;

  @NonNull
  public final TextView onlineLastLogin;

  @NonNull
  public final ImageView onlineSign;

  @NonNull
  public final LinearLayout ownerControls;

  /**
   * Like the RecyclerView fields, the pager is stored without an adapter. Nothing in this class
   * sets one or connects it to tabLayout.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout postingProgress;

  @NonNull
  public final TextView postingProgressText;

  @NonNull
  public final ImageView profileAvatarFrame;

  @NonNull
  public final ImageView profileCover;

  @NonNull
  public final ImageView profileCoverBackground;

  @NonNull
  public final RelativeLayout profileCoverParent;

  @NonNull
  public final LinearLayout profileParent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final RelativeLayout profilePhotoParent;

  @NonNull
  public final ImageView profileSquaredAvatarFrame;

  /**
   * Stored like any other view. This class neither starts nor stops any animation on it.
   */
  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final ImageView sendStarBackground;

  @NonNull
  public final TextView sendStarLock;

  @NonNull
  public final TextView sendStarTitle;

  @NonNull
  public final TextView stars;

  @NonNull
  public final LinearLayout starsAchievementsParent;

  @NonNull
  public final LinearLayout starsParent;

  /**
   * Not linked to pager here. Any link between the tabs and the pager has to be made outside this
   * class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutParent;

  /**
   * The androidx.appcompat Toolbar, per the import, not android.widget.Toolbar. The view under
   * R.id.toolbar must be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarProfileCover;

  @NonNull
  public final ConstraintLayout userActivityParent;

  /**
   * Declared as plain View, like levelProgress, so bind accepts any view class under
   * R.id.user_activity_separator.
   */
  @NonNull
  public final View userActivitySeparator;

  @NonNull
  public final ImageView userBadge;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final FrameLayout userLevelDashboard;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  @NonNull
  public final LinearLayout visitorControls;

  /**
   * Last field. Fields, constructor parameters and lookups in bind all follow the same order, so a
   * new view has to be added in the same position in all three places.
   */
  @NonNull
  public final TextView xpTitle;

  /**
   * Takes every view by position, in the order bind passes them. Many neighbours share a type, for
   * example followers and following are both TextView. Swapping two such arguments still compiles
   * but binds each field to the other's view. It is reachable only from bind, whose null checks
   * are what make the NonNull annotations hold.
   */
  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionAccountSettings, @NonNull ImageView actionAchievements,
      @NonNull ImageView actionBack, @NonNull ImageView actionCopyLocation,
      @NonNull MaterialButton actionEditProfile, @NonNull ImageView actionEnableNotifications,
      @NonNull MaterialButton actionFollow, @NonNull LinearLayout actionFollowers,
      @NonNull LinearLayout actionFollowing, @NonNull FloatingActionButton actionMainFab,
      @NonNull ImageView actionOptionMenu, @NonNull MaterialButton actionSendMessage,
      @NonNull MaterialButton actionSendMessageDisabled, @NonNull RelativeLayout actionSendStars,
      @NonNull MaterialButton actionUnfollow,
      @NonNull RecyclerView activityChartRecyclerView,
      @NonNull RecyclerView activityDetailsRecyclerView, @NonNull TextView activityTitle,
      @NonNull AppBarLayout appBar, @NonNull ImageView appBarAchievementsIcon,
      @NonNull LinearLayout appBarAchievementsIconParent, @NonNull TextView appBarDisplayName,
      @NonNull LinearLayout appBarDisplayNameParent,
      @NonNull ShapeableImageView appBarProfilePhoto, @NonNull ImageView appBarUserBadge,
      @NonNull RelativeLayout appBarUserDisplayParent, @NonNull ImageView appBarVerificationTick,
      @NonNull TextView birthday, @NonNull LinearLayout birthdayParent,
      @NonNull FrameLayout chartsParent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout detailsParent, @NonNull TextView displayName,
      @NonNull TextView expProgress, @NonNull TextView followers, @NonNull TextView following,
      @NonNull TextView intro, @NonNull ImageView introBackground,
      @NonNull RelativeLayout introParent, @NonNull ImageView introQuoteMarkEnd,
      @NonNull ImageView introQuoteMarkStart, @NonNull TextView joined,
      @NonNull LinearLayout joinedParent, @NonNull TextView level, @NonNull ImageView levelBadge,
      @NonNull LinearLayout levelBadgeParent, @NonNull View levelProgress,
      @NonNull ConstraintLayout levelProgressDetails,
      @NonNull LinearLayout levelProgressParent, @NonNull TextView levelTitle,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull TextView location, @NonNull RelativeLayout locationParent,
      @NonNull TextView lockMessage, @NonNull TextView lockMessageLibrary,
      @NonNull NestedScrollView lockedLibraryParent, @NonNull LinearLayout lockedParent,
      @NonNull TextView membership, @NonNull ImageView membershipLabel,
      @NonNull LinearLayout membershipParent, @NonNull TextView onlineLastLogin,
      @NonNull ImageView onlineSign, @NonNull LinearLayout ownerControls, @NonNull ViewPager2 pager,
      @NonNull LinearLayout postingProgress, @NonNull TextView postingProgressText,
      @NonNull ImageView profileAvatarFrame, @NonNull ImageView profileCover,
      @NonNull ImageView profileCoverBackground, @NonNull RelativeLayout profileCoverParent,
      @NonNull LinearLayout profileParent, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull RelativeLayout profilePhotoParent, @NonNull ImageView profileSquaredAvatarFrame,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull ImageView sendStarBackground,
      @NonNull TextView sendStarLock, @NonNull TextView sendStarTitle, @NonNull TextView stars,
      @NonNull LinearLayout starsAchievementsParent, @NonNull LinearLayout starsParent,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLayoutParent,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarProfileCover,
      @NonNull ConstraintLayout userActivityParent, @NonNull View userActivitySeparator,
      @NonNull ImageView userBadge, @NonNull TextView userLabel,
      @NonNull FrameLayout userLevelDashboard, @NonNull TextView userName,
      @NonNull ImageView verificationTick, @NonNull LinearLayout visitorControls,
      @NonNull TextView xpTitle) {
    // Only stores references. No view is read, changed or attached here, so building the binding
    // has no visible effect on the layout.
    this.rootView = rootView;
    this.actionAccountSettings = actionAccountSettings;
    this.actionAchievements = actionAchievements;
    this.actionBack = actionBack;
    this.actionCopyLocation = actionCopyLocation;
    this.actionEditProfile = actionEditProfile;
    this.actionEnableNotifications = actionEnableNotifications;
    this.actionFollow = actionFollow;
    this.actionFollowers = actionFollowers;
    this.actionFollowing = actionFollowing;
    this.actionMainFab = actionMainFab;
    this.actionOptionMenu = actionOptionMenu;
    this.actionSendMessage = actionSendMessage;
    this.actionSendMessageDisabled = actionSendMessageDisabled;
    this.actionSendStars = actionSendStars;
    this.actionUnfollow = actionUnfollow;
    this.activityChartRecyclerView = activityChartRecyclerView;
    this.activityDetailsRecyclerView = activityDetailsRecyclerView;
    this.activityTitle = activityTitle;
    this.appBar = appBar;
    this.appBarAchievementsIcon = appBarAchievementsIcon;
    this.appBarAchievementsIconParent = appBarAchievementsIconParent;
    this.appBarDisplayName = appBarDisplayName;
    this.appBarDisplayNameParent = appBarDisplayNameParent;
    this.appBarProfilePhoto = appBarProfilePhoto;
    this.appBarUserBadge = appBarUserBadge;
    this.appBarUserDisplayParent = appBarUserDisplayParent;
    this.appBarVerificationTick = appBarVerificationTick;
    this.birthday = birthday;
    this.birthdayParent = birthdayParent;
    this.chartsParent = chartsParent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.detailsParent = detailsParent;
    this.displayName = displayName;
    this.expProgress = expProgress;
    this.followers = followers;
    this.following = following;
    this.intro = intro;
    this.introBackground = introBackground;
    this.introParent = introParent;
    this.introQuoteMarkEnd = introQuoteMarkEnd;
    this.introQuoteMarkStart = introQuoteMarkStart;
    this.joined = joined;
    this.joinedParent = joinedParent;
    this.level = level;
    this.levelBadge = levelBadge;
    this.levelBadgeParent = levelBadgeParent;
    this.levelProgress = levelProgress;
    this.levelProgressDetails = levelProgressDetails;
    this.levelProgressParent = levelProgressParent;
    this.levelTitle = levelTitle;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.location = location;
    this.locationParent = locationParent;
    this.lockMessage = lockMessage;
    this.lockMessageLibrary = lockMessageLibrary;
    this.lockedLibraryParent = lockedLibraryParent;
    this.lockedParent = lockedParent;
    this.membership = membership;
    this.membershipLabel = membershipLabel;
    this.membershipParent = membershipParent;
    this.onlineLastLogin = onlineLastLogin;
    this.onlineSign = onlineSign;
    this.ownerControls = ownerControls;
    this.pager = pager;
    this.postingProgress = postingProgress;
    this.postingProgressText = postingProgressText;
    this.profileAvatarFrame = profileAvatarFrame;
    this.profileCover = profileCover;
    this.profileCoverBackground = profileCoverBackground;
    this.profileCoverParent = profileCoverParent;
    this.profileParent = profileParent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.profileSquaredAvatarFrame = profileSquaredAvatarFrame;
    this.progressShimmer = progressShimmer;
    this.sendStarBackground = sendStarBackground;
    this.sendStarLock = sendStarLock;
    this.sendStarTitle = sendStarTitle;
    this.stars = stars;
    this.starsAchievementsParent = starsAchievementsParent;
    this.starsParent = starsParent;
    this.tabLayout = tabLayout;
    this.tabLayoutParent = tabLayoutParent;
    this.toolbar = toolbar;
    this.toolbarProfileCover = toolbarProfileCover;
    this.userActivityParent = userActivityParent;
    this.userActivitySeparator = userActivitySeparator;
    this.userBadge = userBadge;
    this.userLabel = userLabel;
    this.userLevelDashboard = userLevelDashboard;
    this.userName = userName;
    this.verificationTick = verificationTick;
    this.visitorControls = visitorControls;
    this.xpTitle = xpTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, which Java
   * allows for an override. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater has no container to
   * build layout params for the root from, and nothing is attached.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets LayoutInflater build the root's layout params from it. Attaching is done by the addView
    // below because inflate with attachToRoot true would return the parent, not the layout root,
    // and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one built by inflate. rootView
   * must be a CoordinatorLayout, and every required ID must be found below it through
   * ViewBindings.findChildViewById. The view type of each local comes from its declared type, not
   * from the call.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported after the block.
    int id;
    // When every lookup succeeds, the return at the end of this block leaves the method, so the
    // code after the block runs only after a break.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. The error message after the block reads it from there.
      id = R.id.action_account_settings;
      // findChildViewById is generic and returns whatever type the assignment asks for. The cast
      // happens at this assignment, so a view of another class under this ID throws
      // ClassCastException here instead of being reported as missing.
      MaterialButton actionAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionAccountSettings == null) {
        break missingId;
      }

      id = R.id.action_achievements;
      ImageView actionAchievements = ViewBindings.findChildViewById(rootView, id);
      if (actionAchievements == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      // Example: action_account_settings and action_achievements are present but action_back is
      // absent. This break leaves id equal to R.id.action_back, and the message names only that
      // ID, even if later ones such as xp_title are missing too.
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_copy_location;
      ImageView actionCopyLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyLocation == null) {
        break missingId;
      }

      id = R.id.action_edit_profile;
      MaterialButton actionEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionEditProfile == null) {
        break missingId;
      }

      id = R.id.action_enable_notifications;
      ImageView actionEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionEnableNotifications == null) {
        break missingId;
      }

      id = R.id.action_follow;
      MaterialButton actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_followers;
      LinearLayout actionFollowers = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowers == null) {
        break missingId;
      }

      id = R.id.action_following;
      LinearLayout actionFollowing = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowing == null) {
        break missingId;
      }

      id = R.id.action_main_fab;
      FloatingActionButton actionMainFab = ViewBindings.findChildViewById(rootView, id);
      if (actionMainFab == null) {
        break missingId;
      }

      id = R.id.action_option_menu;
      ImageView actionOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionMenu == null) {
        break missingId;
      }

      id = R.id.action_send_message;
      MaterialButton actionSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionSendMessage == null) {
        break missingId;
      }

      id = R.id.action_send_message_disabled;
      MaterialButton actionSendMessageDisabled = ViewBindings.findChildViewById(rootView, id);
      if (actionSendMessageDisabled == null) {
        break missingId;
      }

      id = R.id.action_send_stars;
      RelativeLayout actionSendStars = ViewBindings.findChildViewById(rootView, id);
      if (actionSendStars == null) {
        break missingId;
      }

      id = R.id.action_unfollow;
      MaterialButton actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
        break missingId;
      }

      id = R.id.activity_chart_recycler_view;
      RecyclerView activityChartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityChartRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_details_recycler_view;
      RecyclerView activityDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // The remaining lookups repeat the same three steps: set id, find and cast, break on null.
      // None depends on a result found earlier, so their order matters only for which missing ID
      // gets reported first.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_achievements_icon;
      ImageView appBarAchievementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBarAchievementsIcon == null) {
        break missingId;
      }

      id = R.id.app_bar_achievements_icon_parent;
      LinearLayout appBarAchievementsIconParent = ViewBindings.findChildViewById(rootView, id);
      if (appBarAchievementsIconParent == null) {
        break missingId;
      }

      id = R.id.app_bar_display_name;
      TextView appBarDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (appBarDisplayName == null) {
        break missingId;
      }

      id = R.id.app_bar_display_name_parent;
      LinearLayout appBarDisplayNameParent = ViewBindings.findChildViewById(rootView, id);
      if (appBarDisplayNameParent == null) {
        break missingId;
      }

      id = R.id.app_bar_profile_photo;
      ShapeableImageView appBarProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (appBarProfilePhoto == null) {
        break missingId;
      }

      id = R.id.app_bar_user_badge;
      ImageView appBarUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (appBarUserBadge == null) {
        break missingId;
      }

      id = R.id.app_bar_user_display_parent;
      RelativeLayout appBarUserDisplayParent = ViewBindings.findChildViewById(rootView, id);
      if (appBarUserDisplayParent == null) {
        break missingId;
      }

      id = R.id.app_bar_verification_tick;
      ImageView appBarVerificationTick = ViewBindings.findChildViewById(rootView, id);
      if (appBarVerificationTick == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_parent;
      LinearLayout birthdayParent = ViewBindings.findChildViewById(rootView, id);
      if (birthdayParent == null) {
        break missingId;
      }

      id = R.id.charts_parent;
      FrameLayout chartsParent = ViewBindings.findChildViewById(rootView, id);
      if (chartsParent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // A CollapsingToolbarLayout from the material library. It is checked at its place in the
      // order, not before the views it may contain.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.details_parent;
      LinearLayout detailsParent = ViewBindings.findChildViewById(rootView, id);
      if (detailsParent == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.exp_progress;
      TextView expProgress = ViewBindings.findChildViewById(rootView, id);
      if (expProgress == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.intro_background;
      ImageView introBackground = ViewBindings.findChildViewById(rootView, id);
      if (introBackground == null) {
        break missingId;
      }

      id = R.id.intro_parent;
      RelativeLayout introParent = ViewBindings.findChildViewById(rootView, id);
      if (introParent == null) {
        break missingId;
      }

      id = R.id.intro_quote_mark_end;
      ImageView introQuoteMarkEnd = ViewBindings.findChildViewById(rootView, id);
      if (introQuoteMarkEnd == null) {
        break missingId;
      }

      id = R.id.intro_quote_mark_start;
      ImageView introQuoteMarkStart = ViewBindings.findChildViewById(rootView, id);
      if (introQuoteMarkStart == null) {
        break missingId;
      }

      id = R.id.joined;
      TextView joined = ViewBindings.findChildViewById(rootView, id);
      if (joined == null) {
        break missingId;
      }

      id = R.id.joined_parent;
      LinearLayout joinedParent = ViewBindings.findChildViewById(rootView, id);
      if (joinedParent == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.level_badge_parent;
      LinearLayout levelBadgeParent = ViewBindings.findChildViewById(rootView, id);
      if (levelBadgeParent == null) {
        break missingId;
      }

      id = R.id.level_progress;
      // No subclass cast is involved here because the local is a plain View. Only absence can stop
      // bind at this ID.
      View levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_progress_details;
      ConstraintLayout levelProgressDetails = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressDetails == null) {
        break missingId;
      }

      id = R.id.level_progress_parent;
      LinearLayout levelProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressParent == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as a plain View because the field stores a nested binding rather than the view
      // itself.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // LoadingErrorBinding.bind runs at this point, before loading_error_parent is checked. Any
      // exception it throws leaves bind directly, without going through the missingId path or its
      // message.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_parent;
      RelativeLayout locationParent = ViewBindings.findChildViewById(rootView, id);
      if (locationParent == null) {
        break missingId;
      }

      id = R.id.lock_message;
      TextView lockMessage = ViewBindings.findChildViewById(rootView, id);
      if (lockMessage == null) {
        break missingId;
      }

      id = R.id.lock_message_library;
      TextView lockMessageLibrary = ViewBindings.findChildViewById(rootView, id);
      if (lockMessageLibrary == null) {
        break missingId;
      }

      id = R.id.locked_library_parent;
      NestedScrollView lockedLibraryParent = ViewBindings.findChildViewById(rootView, id);
      if (lockedLibraryParent == null) {
        break missingId;
      }

      id = R.id.locked_parent;
      LinearLayout lockedParent = ViewBindings.findChildViewById(rootView, id);
      if (lockedParent == null) {
        break missingId;
      }

      id = R.id.membership;
      TextView membership = ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.membership_label;
      ImageView membershipLabel = ViewBindings.findChildViewById(rootView, id);
      if (membershipLabel == null) {
        break missingId;
      }

      id = R.id.membership_parent;
      LinearLayout membershipParent = ViewBindings.findChildViewById(rootView, id);
      if (membershipParent == null) {
        break missingId;
      }

      id = R.id.online_last_login;
      TextView onlineLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (onlineLastLogin == null) {
        break missingId;
      }

      id = R.id.online_sign;
      ImageView onlineSign = ViewBindings.findChildViewById(rootView, id);
      if (onlineSign == null) {
        break missingId;
      }

      id = R.id.owner_controls;
      LinearLayout ownerControls = ViewBindings.findChildViewById(rootView, id);
      if (ownerControls == null) {
        break missingId;
      }

      id = R.id.pager;
      // Found without any setup. The ViewPager2 is returned exactly as the layout inflated it.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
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

      id = R.id.profile_avatar_frame;
      ImageView profileAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarFrame == null) {
        break missingId;
      }

      id = R.id.profile_cover;
      ImageView profileCover = ViewBindings.findChildViewById(rootView, id);
      if (profileCover == null) {
        break missingId;
      }

      id = R.id.profile_cover_background;
      ImageView profileCoverBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverBackground == null) {
        break missingId;
      }

      id = R.id.profile_cover_parent;
      RelativeLayout profileCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverParent == null) {
        break missingId;
      }

      id = R.id.profile_parent;
      LinearLayout profileParent = ViewBindings.findChildViewById(rootView, id);
      if (profileParent == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_background;
      ShapeableImageView profilePhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoBackground == null) {
        break missingId;
      }

      id = R.id.profile_photo_parent;
      RelativeLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.profile_squared_avatar_frame;
      ImageView profileSquaredAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileSquaredAvatarFrame == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.send_star_background;
      ImageView sendStarBackground = ViewBindings.findChildViewById(rootView, id);
      if (sendStarBackground == null) {
        break missingId;
      }

      id = R.id.send_star_lock;
      TextView sendStarLock = ViewBindings.findChildViewById(rootView, id);
      if (sendStarLock == null) {
        break missingId;
      }

      id = R.id.send_star_title;
      TextView sendStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendStarTitle == null) {
        break missingId;
      }

      id = R.id.stars;
      TextView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.stars_achievements_parent;
      LinearLayout starsAchievementsParent = ViewBindings.findChildViewById(rootView, id);
      if (starsAchievementsParent == null) {
        break missingId;
      }

      id = R.id.stars_parent;
      LinearLayout starsParent = ViewBindings.findChildViewById(rootView, id);
      if (starsParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_parent;
      LinearLayout tabLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_cover;
      ImageView toolbarProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileCover == null) {
        break missingId;
      }

      id = R.id.user_activity_parent;
      ConstraintLayout userActivityParent = ViewBindings.findChildViewById(rootView, id);
      if (userActivityParent == null) {
        break missingId;
      }

      id = R.id.user_activity_separator;
      // Plain View again, so only absence stops bind at this ID.
      View userActivitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (userActivitySeparator == null) {
        break missingId;
      }

      id = R.id.user_badge;
      ImageView userBadge = ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }

      id = R.id.user_label;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.user_level_dashboard;
      FrameLayout userLevelDashboard = ViewBindings.findChildViewById(rootView, id);
      if (userLevelDashboard == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.visitor_controls;
      LinearLayout visitorControls = ViewBindings.findChildViewById(rootView, id);
      if (visitorControls == null) {
        break missingId;
      }

      // Final lookup. Once this check passes, every local passed to the constructor is non-null.
      id = R.id.xp_title;
      TextView xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpTitle == null) {
        break missingId;
      }

      // The cast of rootView to CoordinatorLayout runs only after all lookups pass. A root of
      // another class therefore fails with ClassCastException, not with the missing-view message.
      // The nested binding is passed here instead of the raw loading_error view.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, actionAccountSettings,
          actionAchievements, actionBack, actionCopyLocation, actionEditProfile,
          actionEnableNotifications, actionFollow, actionFollowers, actionFollowing,
          actionMainFab, actionOptionMenu, actionSendMessage, actionSendMessageDisabled,
          actionSendStars, actionUnfollow, activityChartRecyclerView, activityDetailsRecyclerView,
          activityTitle, appBar, appBarAchievementsIcon, appBarAchievementsIconParent,
          appBarDisplayName, appBarDisplayNameParent, appBarProfilePhoto, appBarUserBadge,
          appBarUserDisplayParent, appBarVerificationTick, birthday, birthdayParent,
          chartsParent, collapsingToolbarLayout, detailsParent, displayName, expProgress,
          followers, following, intro, introBackground, introParent, introQuoteMarkEnd,
          introQuoteMarkStart, joined, joinedParent, level, levelBadge, levelBadgeParent,
          levelProgress, levelProgressDetails, levelProgressParent, levelTitle, binding_loadingError,
          loadingErrorParent, location, locationParent, lockMessage, lockMessageLibrary,
          lockedLibraryParent, lockedParent, membership, membershipLabel, membershipParent,
          onlineLastLogin, onlineSign, ownerControls, pager, postingProgress, postingProgressText,
          profileAvatarFrame, profileCover, profileCoverBackground, profileCoverParent,
          profileParent, profilePhoto, profilePhotoBackground, profilePhotoParent,
          profileSquaredAvatarFrame, progressShimmer, sendStarBackground, sendStarLock,
          sendStarTitle, stars, starsAchievementsParent, starsParent, tabLayout, tabLayoutParent,
          toolbar, toolbarProfileCover, userActivityParent, userActivitySeparator, userBadge,
          userLabel, userLevelDashboard, userName, verificationTick, visitorControls, xpTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message names the view as written in the layout rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this one exception type. Code that must tell it apart from other
    // NullPointerExceptions can only use the fixed message prefix built here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
