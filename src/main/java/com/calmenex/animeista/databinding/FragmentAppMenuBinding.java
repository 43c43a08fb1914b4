/*
 * Wraps the fragment_app_menu layout so callers get typed references to 54 of its child views,
 * plus the ConstraintLayout root, without repeated lookups. Both inflate overloads end in bind,
 * and bind is the only path to the private constructor. Bind finds every child by id in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that id. Once
 * an instance exists, every public field holds a view found inside the given root. The instance
 * shares no state with other bindings and does not change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Immutable holder of view references: all fields are final and set once in the constructor. A
 * caller keeps the instance for as long as it needs the views. It returns the same objects each
 * time and does no further lookups, so reading a field costs nothing after bind.
 */
public final class FragmentAppMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than the plain View that the ViewBinding interface promises.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is marked NonNull, and bind keeps that promise by refusing to build an
   * instance while any lookup has returned null.
   */
  @NonNull
  public final LinearLayout actionHeaderUserFollowers;

  @NonNull
  public final LinearLayout actionHeaderUserFollowing;

  /**
   * The six actionNav image views come from six separate ids, each checked in its own step, so a
   * missing view can be reported on its own.
   */
  @NonNull
  public final ImageView actionNavFacebook;

  @NonNull
  public final ImageView actionNavInstagram;

  @NonNull
  public final ImageView actionNavPlayStore;

  @NonNull
  public final ImageView actionNavTwitter;

  @NonNull
  public final ImageView actionNavWebsite;

  @NonNull
  public final ImageView actionNavYoutube;

  @NonNull
  public final RelativeLayout actionNotifications;

  @NonNull
  public final ImageView actionSearch;

  @NonNull
  public final LinearLayout actionStars;

  /**
   * The field keeps the name actionVerifyMembership2, matching the id action_verify_membership2
   * that bind looks up for it.
   */
  @NonNull
  public final RelativeLayout actionVerifyMembership2;

  @NonNull
  public final RelativeLayout actionVipInfo;

  /**
   * The binding stores only the RecyclerView reference and sets no adapter or layout manager
   * itself. Whatever fills this list must do so after bind returns.
   */
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final TextView appTextView;

  @NonNull
  public final TextView findUsOnTextView;

  @NonNull
  public final RelativeLayout headerDisplay;

  @NonNull
  public final LinearLayout headerParent;

  /**
   * Typed as the Material ShapeableImageView rather than ImageView, so callers can use its shape
   * methods on this field and on headerProfilePhotoBackground without a cast.
   */
  @NonNull
  public final ShapeableImageView headerProfilePhoto;

  @NonNull
  public final ShapeableImageView headerProfilePhotoBackground;

  @NonNull
  public final RelativeLayout headerProfilePhotoParent;

  @NonNull
  public final LinearLayout headerUserDisplay;

  @NonNull
  public final TextView headerUserDisplayName;

  @NonNull
  public final TextView headerUserFollowers;

  @NonNull
  public final TextView headerUserFollowing;

  @NonNull
  public final LinearLayout headerUserMetadata;

  @NonNull
  public final TextView headerUserName;

  @NonNull
  public final RecyclerView industryRecyclerView;

  /**
   * Found through R.id.level. It is a TextView, while levelBadge and levelParent are separate
   * views with their own ids.
   */
  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final LinearLayout levelParent;

  @NonNull
  public final ImageView membershipVerificationArrowIcon;

  @NonNull
  public final ImageView membershipVerificationBackground;

  @NonNull
  public final ImageView membershipVerificationIcon;

  @NonNull
  public final TextView membershipVerificationText;

  @NonNull
  public final RecyclerView myCommunityRecyclerView;

  @NonNull
  public final TextView myCommunityTextView;

  @NonNull
  public final RecyclerView myLibraryRecyclerView;

  @NonNull
  public final TextView myLibraryTextView;

  @NonNull
  public final TextView navActionLoginTitle;

  @NonNull
  public final LinearLayout navActionSignIn;

  /**
   * The only NestedScrollView field. Like the others, it is a reference into the hierarchy under
   * rootView, not a copy of it.
   */
  @NonNull
  public final NestedScrollView navCenter;

  @NonNull
  public final FrameLayout navSignIn;

  @NonNull
  public final TextView newNotificationsIndicator;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final LinearLayout quickActionsParent;

  /**
   * stars and actionStars are distinct views: this one comes from R.id.stars and actionStars from
   * R.id.action_stars, so changing one id does not affect the other.
   */
  @NonNull
  public final TextView stars;

  @NonNull
  public final RelativeLayout userDataParent;

  @NonNull
  public final LinearLayout userSignInParent;

  @NonNull
  public final ImageView verificationTick;

  @NonNull
  public final ImageView vipArrowIcon;

  @NonNull
  public final ImageView vipBackground;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Last field in alphabetical order, which is also the order of bind's final lookup and the final
   * constructor argument.
   */
  @NonNull
  public final TextView vipText;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked. The
   * parameter order must match the argument list in bind exactly. Because many parameters share a
   * type, swapping two of the same type would still compile.
   */
  private FragmentAppMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionHeaderUserFollowers,
      @NonNull LinearLayout actionHeaderUserFollowing, @NonNull ImageView actionNavFacebook,
      @NonNull ImageView actionNavInstagram, @NonNull ImageView actionNavPlayStore,
      @NonNull ImageView actionNavTwitter, @NonNull ImageView actionNavWebsite,
      @NonNull ImageView actionNavYoutube, @NonNull RelativeLayout actionNotifications,
      @NonNull ImageView actionSearch, @NonNull LinearLayout actionStars,
      @NonNull RelativeLayout actionVerifyMembership2, @NonNull RelativeLayout actionVipInfo,
      @NonNull RecyclerView appRecyclerView, @NonNull TextView appTextView,
      @NonNull TextView findUsOnTextView, @NonNull RelativeLayout headerDisplay,
      @NonNull LinearLayout headerParent, @NonNull ShapeableImageView headerProfilePhoto,
      @NonNull ShapeableImageView headerProfilePhotoBackground,
      @NonNull RelativeLayout headerProfilePhotoParent, @NonNull LinearLayout headerUserDisplay,
      @NonNull TextView headerUserDisplayName, @NonNull TextView headerUserFollowers,
      @NonNull TextView headerUserFollowing, @NonNull LinearLayout headerUserMetadata,
      @NonNull TextView headerUserName, @NonNull RecyclerView industryRecyclerView,
      @NonNull TextView level, @NonNull ImageView levelBadge, @NonNull LinearLayout levelParent,
      @NonNull ImageView membershipVerificationArrowIcon,
      @NonNull ImageView membershipVerificationBackground,
      @NonNull ImageView membershipVerificationIcon, @NonNull TextView membershipVerificationText,
      @NonNull RecyclerView myCommunityRecyclerView, @NonNull TextView myCommunityTextView,
      @NonNull RecyclerView myLibraryRecyclerView, @NonNull TextView myLibraryTextView,
      @NonNull TextView navActionLoginTitle, @NonNull LinearLayout navActionSignIn,
      @NonNull NestedScrollView navCenter, @NonNull FrameLayout navSignIn,
      @NonNull TextView newNotificationsIndicator, @NonNull ImageView notificationIcon,
      @NonNull LinearLayout quickActionsParent, @NonNull TextView stars,
      @NonNull RelativeLayout userDataParent, @NonNull LinearLayout userSignInParent,
      @NonNull ImageView verificationTick, @NonNull ImageView vipArrowIcon,
      @NonNull ImageView vipBackground, @NonNull ImageView vipIcon, @NonNull TextView vipText) {
    // No null checks here; the NonNull contract rests entirely on bind having checked each
    // argument before this call.
    this.rootView = rootView;
    this.actionHeaderUserFollowers = actionHeaderUserFollowers;
    this.actionHeaderUserFollowing = actionHeaderUserFollowing;
    this.actionNavFacebook = actionNavFacebook;
    this.actionNavInstagram = actionNavInstagram;
    this.actionNavPlayStore = actionNavPlayStore;
    this.actionNavTwitter = actionNavTwitter;
    this.actionNavWebsite = actionNavWebsite;
    this.actionNavYoutube = actionNavYoutube;
    this.actionNotifications = actionNotifications;
    this.actionSearch = actionSearch;
    this.actionStars = actionStars;
    this.actionVerifyMembership2 = actionVerifyMembership2;
    this.actionVipInfo = actionVipInfo;
    this.appRecyclerView = appRecyclerView;
    this.appTextView = appTextView;
    this.findUsOnTextView = findUsOnTextView;
    this.headerDisplay = headerDisplay;
    this.headerParent = headerParent;
    this.headerProfilePhoto = headerProfilePhoto;
    this.headerProfilePhotoBackground = headerProfilePhotoBackground;
    this.headerProfilePhotoParent = headerProfilePhotoParent;
    this.headerUserDisplay = headerUserDisplay;
    this.headerUserDisplayName = headerUserDisplayName;
    this.headerUserFollowers = headerUserFollowers;
    this.headerUserFollowing = headerUserFollowing;
    this.headerUserMetadata = headerUserMetadata;
    this.headerUserName = headerUserName;
    this.industryRecyclerView = industryRecyclerView;
    this.level = level;
    this.levelBadge = levelBadge;
    this.levelParent = levelParent;
    this.membershipVerificationArrowIcon = membershipVerificationArrowIcon;
    this.membershipVerificationBackground = membershipVerificationBackground;
    this.membershipVerificationIcon = membershipVerificationIcon;
    this.membershipVerificationText = membershipVerificationText;
    this.myCommunityRecyclerView = myCommunityRecyclerView;
    this.myCommunityTextView = myCommunityTextView;
    this.myLibraryRecyclerView = myLibraryRecyclerView;
    this.myLibraryTextView = myLibraryTextView;
    this.navActionLoginTitle = navActionLoginTitle;
    this.navActionSignIn = navActionSignIn;
    this.navCenter = navCenter;
    this.navSignIn = navSignIn;
    this.newNotificationsIndicator = newNotificationsIndicator;
    this.notificationIcon = notificationIcon;
    this.quickActionsParent = quickActionsParent;
    this.stars = stars;
    this.userDataParent = userDataParent;
    this.userSignInParent = userSignInParent;
    this.verificationTick = verificationTick;
    this.vipArrowIcon = vipArrowIcon;
    this.vipBackground = vipBackground;
    this.vipIcon = vipIcon;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes cannot be turned into LayoutParams by a
    // parent. The caller must attach the returned root before it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. LayoutInflater
    // would otherwise return the parent rather than the layout root, and bind needs the layout
    // root. Passing parent still lets the inflater build LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_app_menu, parent, false);
    // Attaching by hand after inflation gives the same on-screen result as attachToRoot true,
    // while keeping the return value the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation goes through bind, so a layout that lacks any expected id fails here with
    // the same exception a direct bind call would raise.
    return bind(root);
  }

  @NonNull
  public static FragmentAppMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // A labelled block stands in for 54 nested ifs: any failed lookup breaks out to the code after
    // the block, which can rely on id holding the failing id. The return at the end of the block
    // is reached only when every lookup succeeded.
    missingId: {
      // Assigned before the lookup on purpose; if the assignment came after, a failure would
      // report the id of the previous view.
      id = R.id.action_header_user_followers;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. If
      // the layout puts some other view class under this id, a ClassCastException is thrown here
      // instead of the missing-view exception.
      LinearLayout actionHeaderUserFollowers = ViewBindings.findChildViewById(rootView, R.id.action_header_user_followers);
      // A null result means the id is absent among rootView's children. Nothing later can supply
      // it, so bind gives up at once rather than finishing the remaining lookups.
      if (actionHeaderUserFollowers == null) {
        break missingId;
      }

      id = R.id.action_header_user_following;
      LinearLayout actionHeaderUserFollowing = ViewBindings.findChildViewById(rootView, R.id.action_header_user_following);
      if (actionHeaderUserFollowing == null) {
        break missingId;
      }

      id = R.id.action_nav_facebook;
      ImageView actionNavFacebook = ViewBindings.findChildViewById(rootView, R.id.action_nav_facebook);
      if (actionNavFacebook == null) {
        break missingId;
      }

      id = R.id.action_nav_instagram;
      ImageView actionNavInstagram = ViewBindings.findChildViewById(rootView, R.id.action_nav_instagram);
      if (actionNavInstagram == null) {
        break missingId;
      }

      id = R.id.action_nav_play_store;
      ImageView actionNavPlayStore = ViewBindings.findChildViewById(rootView, R.id.action_nav_play_store);
      if (actionNavPlayStore == null) {
        break missingId;
      }

      id = R.id.action_nav_twitter;
      ImageView actionNavTwitter = ViewBindings.findChildViewById(rootView, R.id.action_nav_twitter);
      if (actionNavTwitter == null) {
        break missingId;
      }

      id = R.id.action_nav_website;
      ImageView actionNavWebsite = ViewBindings.findChildViewById(rootView, R.id.action_nav_website);
      if (actionNavWebsite == null) {
        break missingId;
      }

      id = R.id.action_nav_youtube;
      ImageView actionNavYoutube = ViewBindings.findChildViewById(rootView, R.id.action_nav_youtube);
      if (actionNavYoutube == null) {
        break missingId;
      }

      id = R.id.action_notifications;
      RelativeLayout actionNotifications = ViewBindings.findChildViewById(rootView, R.id.action_notifications);
      if (actionNotifications == null) {
        break missingId;
      }

      id = R.id.action_search;
      ImageView actionSearch = ViewBindings.findChildViewById(rootView, R.id.action_search);
      if (actionSearch == null) {
        break missingId;
      }

      // action_stars is looked up eleventh. If it is absent, the ten views found before it are
      // discarded along with the rest of the attempt.
      id = R.id.action_stars;
      LinearLayout actionStars = ViewBindings.findChildViewById(rootView, R.id.action_stars);
      if (actionStars == null) {
        break missingId;
      }

      id = R.id.action_verify_membership2;
      RelativeLayout actionVerifyMembership2 = ViewBindings.findChildViewById(rootView, R.id.action_verify_membership2);
      if (actionVerifyMembership2 == null) {
        break missingId;
      }

      id = R.id.action_vip_info;
      RelativeLayout actionVipInfo = ViewBindings.findChildViewById(rootView, R.id.action_vip_info);
      if (actionVipInfo == null) {
        break missingId;
      }

      id = R.id.app_recycler_view;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, R.id.app_recycler_view);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_text_view;
      TextView appTextView = ViewBindings.findChildViewById(rootView, R.id.app_text_view);
      if (appTextView == null) {
        break missingId;
      }

      id = R.id.find_us_on_text_view;
      TextView findUsOnTextView = ViewBindings.findChildViewById(rootView, R.id.find_us_on_text_view);
      if (findUsOnTextView == null) {
        break missingId;
      }

      id = R.id.header_display;
      RelativeLayout headerDisplay = ViewBindings.findChildViewById(rootView, R.id.header_display);
      if (headerDisplay == null) {
        break missingId;
      }

      id = R.id.header_parent;
      LinearLayout headerParent = ViewBindings.findChildViewById(rootView, R.id.header_parent);
      if (headerParent == null) {
        break missingId;
      }

      id = R.id.header_profile_photo;
      ShapeableImageView headerProfilePhoto = ViewBindings.findChildViewById(rootView, R.id.header_profile_photo);
      if (headerProfilePhoto == null) {
        break missingId;
      }

      id = R.id.header_profile_photo_background;
      ShapeableImageView headerProfilePhotoBackground = ViewBindings.findChildViewById(rootView, R.id.header_profile_photo_background);
      if (headerProfilePhotoBackground == null) {
        break missingId;
      }

      id = R.id.header_profile_photo_parent;
      RelativeLayout headerProfilePhotoParent = ViewBindings.findChildViewById(rootView, R.id.header_profile_photo_parent);
      if (headerProfilePhotoParent == null) {
        break missingId;
      }

      id = R.id.header_user_display;
      LinearLayout headerUserDisplay = ViewBindings.findChildViewById(rootView, R.id.header_user_display);
      if (headerUserDisplay == null) {
        break missingId;
      }

      id = R.id.header_user_display_name;
      TextView headerUserDisplayName = ViewBindings.findChildViewById(rootView, R.id.header_user_display_name);
      if (headerUserDisplayName == null) {
        break missingId;
      }

      id = R.id.header_user_followers;
      TextView headerUserFollowers = ViewBindings.findChildViewById(rootView, R.id.header_user_followers);
      if (headerUserFollowers == null) {
        break missingId;
      }

      id = R.id.header_user_following;
      TextView headerUserFollowing = ViewBindings.findChildViewById(rootView, R.id.header_user_following);
      if (headerUserFollowing == null) {
        break missingId;
      }

      id = R.id.header_user_metadata;
      LinearLayout headerUserMetadata = ViewBindings.findChildViewById(rootView, R.id.header_user_metadata);
      if (headerUserMetadata == null) {
        break missingId;
      }

      // Worked case: if header_user_name is the only absent id, the 26 lookups before it succeed.
      // This one returns null, id still holds R.id.header_user_name, and the break skips the
      // remaining 27 lookups and the constructor.
      id = R.id.header_user_name;
      TextView headerUserName = ViewBindings.findChildViewById(rootView, R.id.header_user_name);
      if (headerUserName == null) {
        break missingId;
      }

      id = R.id.industry_recycler_view;
      RecyclerView industryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.industry_recycler_view);
      if (industryRecyclerView == null) {
        break missingId;
      }

      // Views are matched by id, not by field name or position, so moving this TextView elsewhere
      // inside the root does not affect binding as long as its id and class stay the same.
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, R.id.level);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, R.id.level_badge);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.level_parent;
      LinearLayout levelParent = ViewBindings.findChildViewById(rootView, R.id.level_parent);
      if (levelParent == null) {
        break missingId;
      }

      id = R.id.membership_verification_arrow_icon;
      ImageView membershipVerificationArrowIcon = ViewBindings.findChildViewById(rootView, R.id.membership_verification_arrow_icon);
      if (membershipVerificationArrowIcon == null) {
        break missingId;
      }

      id = R.id.membership_verification_background;
      ImageView membershipVerificationBackground = ViewBindings.findChildViewById(rootView, R.id.membership_verification_background);
      if (membershipVerificationBackground == null) {
        break missingId;
      }

      id = R.id.membership_verification_icon;
      ImageView membershipVerificationIcon = ViewBindings.findChildViewById(rootView, R.id.membership_verification_icon);
      if (membershipVerificationIcon == null) {
        break missingId;
      }

      id = R.id.membership_verification_text;
      TextView membershipVerificationText = ViewBindings.findChildViewById(rootView, R.id.membership_verification_text);
      if (membershipVerificationText == null) {
        break missingId;
      }

      id = R.id.my_community_recycler_view;
      RecyclerView myCommunityRecyclerView = ViewBindings.findChildViewById(rootView, R.id.my_community_recycler_view);
      if (myCommunityRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_community_text_view;
      TextView myCommunityTextView = ViewBindings.findChildViewById(rootView, R.id.my_community_text_view);
      if (myCommunityTextView == null) {
        break missingId;
      }

      id = R.id.my_library_recycler_view;
      RecyclerView myLibraryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.my_library_recycler_view);
      if (myLibraryRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_library_text_view;
      TextView myLibraryTextView = ViewBindings.findChildViewById(rootView, R.id.my_library_text_view);
      if (myLibraryTextView == null) {
        break missingId;
      }

      id = R.id.nav_action_login_title;
      TextView navActionLoginTitle = ViewBindings.findChildViewById(rootView, R.id.nav_action_login_title);
      if (navActionLoginTitle == null) {
        break missingId;
      }

      id = R.id.nav_action_sign_in;
      LinearLayout navActionSignIn = ViewBindings.findChildViewById(rootView, R.id.nav_action_sign_in);
      if (navActionSignIn == null) {
        break missingId;
      }

      id = R.id.nav_center;
      NestedScrollView navCenter = ViewBindings.findChildViewById(rootView, R.id.nav_center);
      if (navCenter == null) {
        break missingId;
      }

      id = R.id.nav_sign_in;
      FrameLayout navSignIn = ViewBindings.findChildViewById(rootView, R.id.nav_sign_in);
      if (navSignIn == null) {
        break missingId;
      }

      id = R.id.new_notifications_indicator;
      TextView newNotificationsIndicator = ViewBindings.findChildViewById(rootView, R.id.new_notifications_indicator);
      if (newNotificationsIndicator == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, R.id.notification_icon);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.quick_actions_parent;
      LinearLayout quickActionsParent = ViewBindings.findChildViewById(rootView, R.id.quick_actions_parent);
      if (quickActionsParent == null) {
        break missingId;
      }

      // Looked up by R.id.stars, distinct from the action_stars lookup earlier; reaching this step
      // means action_stars was already found.
      id = R.id.stars;
      TextView stars = ViewBindings.findChildViewById(rootView, R.id.stars);
      if (stars == null) {
        break missingId;
      }

      id = R.id.user_data_parent;
      RelativeLayout userDataParent = ViewBindings.findChildViewById(rootView, R.id.user_data_parent);
      if (userDataParent == null) {
        break missingId;
      }

      id = R.id.user_sign_in_parent;
      LinearLayout userSignInParent = ViewBindings.findChildViewById(rootView, R.id.user_sign_in_parent);
      if (userSignInParent == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, R.id.verification_tick);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.vip_arrow_icon;
      ImageView vipArrowIcon = ViewBindings.findChildViewById(rootView, R.id.vip_arrow_icon);
      if (vipArrowIcon == null) {
        break missingId;
      }

      id = R.id.vip_background;
      ImageView vipBackground = ViewBindings.findChildViewById(rootView, R.id.vip_background);
      if (vipBackground == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, R.id.vip_icon);
      if (vipIcon == null) {
        break missingId;
      }

      // Final lookup. Passing this check is the only way control reaches the return statement
      // below.
      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, R.id.vip_text);
      if (vipText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes only after all 54 lookups, so a root of
      // another class fails here with a ClassCastException, not with the missing-view exception.
      return new FragmentAppMenuBinding((ConstraintLayout) rootView, actionHeaderUserFollowers,
          actionHeaderUserFollowing, actionNavFacebook, actionNavInstagram, actionNavPlayStore,
          actionNavTwitter, actionNavWebsite, actionNavYoutube, actionNotifications, actionSearch,
          actionStars, actionVerifyMembership2, actionVipInfo, appRecyclerView, appTextView,
          findUsOnTextView, headerDisplay, headerParent, headerProfilePhoto,
          headerProfilePhotoBackground, headerProfilePhotoParent, headerUserDisplay,
          headerUserDisplayName, headerUserFollowers, headerUserFollowing, headerUserMetadata,
          headerUserName, industryRecyclerView, level, levelBadge, levelParent,
          membershipVerificationArrowIcon, membershipVerificationBackground,
          membershipVerificationIcon, membershipVerificationText, myCommunityRecyclerView,
          myCommunityTextView, myLibraryRecyclerView, myLibraryTextView, navActionLoginTitle,
          navActionSignIn, navCenter, navSignIn, newNotificationsIndicator, notificationIcon,
          quickActionsParent, stars, userDataParent, userSignInParent, verificationTick,
          vipArrowIcon, vipBackground, vipIcon, vipText);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    // getResourceName turns that integer into its package:id/entry form, for example ending in
    // id/header_user_name in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers are not forced to
    // catch it. The message joins the fixed prefix with the resource name, so the log shows which
    // id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
