/*
 * Builds and holds typed references to every view with an ID in the fragment_main_nav layout, so
 * callers reach those views through fields instead of repeated ID lookups. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then hand the root
 * to bind. bind resolves each required child by ID in a fixed order, stops at the first one that
 * is absent, and reports it by resource name in a NullPointerException. Only when all 54 lookups
 * succeed does it call the private constructor, which stores each reference once in a final field
 * that getRoot and callers then read.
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
 * Implements ViewBinding, whose contract is the getRoot method; every field is final and assigned
 * only by the private constructor, so the only ways to get an instance are bind and the two
 * inflate overloads that end in bind, and no reference changes after creation.
 */
public final class FragmentMainNavBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to ConstraintLayout
   * only after every child lookup passes, so a root of another type with all children present
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These header containers, like every public field here, are marked NonNull because bind throws
   * before construction if any lookup returned null; callers can therefore use each field without
   * null checks for the lifetime of the binding.
   */
  @NonNull
  public final LinearLayout actionHeaderUserFollowers;

  @NonNull
  public final LinearLayout actionHeaderUserFollowing;

  @NonNull
  public final LinearLayout actionHeaderUserPoints;

  @NonNull
  public final RelativeLayout actionLiveEvents;

  /**
   * The six ImageView fields from here to actionNavYoutube share one type, so the compiler cannot
   * catch a swapped pair in the constructor call; their identity rests only on the matching
   * argument order in bind.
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
  public final RelativeLayout actionVerifyMembership2;

  @NonNull
  public final RelativeLayout actionVipInfo;

  /**
   * This class sets no adapter, layout manager, text, listener or visibility on any view; the
   * RecyclerView fields are only looked up, so every list here stays empty until calling code
   * configures it.
   */
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final TextView appTextView;

  @NonNull
  public final ImageView eventsIcon;

  @NonNull
  public final ImageView eventsLiveIcon;

  @NonNull
  public final TextView eventsText;

  @NonNull
  public final TextView findUsOnTextView;

  @NonNull
  public final RelativeLayout headerDisplay;

  /**
   * Typed as the Material ShapeableImageView, not plain ImageView; the layout must declare that
   * class under this ID, or the generic lookup in bind fails its implicit cast with
   * ClassCastException.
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

  @NonNull
  public final TextView industryTextView;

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
   * The one NestedScrollView in the binding; like the other fields it is a plain reference into
   * the inflated tree, so scroll position and children belong to the view itself, not to this
   * object.
   */
  @NonNull
  public final NestedScrollView navCenter;

  @NonNull
  public final FrameLayout navSignIn;

  @NonNull
  public final TextView newNotificationsIndicator;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * Despite the short name, this is a TextView resolved from R.id.stars; it and starsParent are
   * looked up separately, so finding one says nothing about whether the other is present.
   */
  @NonNull
  public final TextView stars;

  @NonNull
  public final LinearLayout starsParent;

  @NonNull
  public final ImageView verificationTick;

  @NonNull
  public final ImageView vipArrowIcon;

  @NonNull
  public final ImageView vipBackground;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final RecyclerView youMayLikeRecyclerView;

  @NonNull
  public final TextView youMayLikeTextView;

  /**
   * Private so only bind can build an instance after validating every view. Parameter order must
   * match the argument order in bind's final call exactly, since many neighbours share a type
   * (ImageView, TextView, RelativeLayout) and a swap would compile while wiring the wrong view to
   * a field.
   */
  private FragmentMainNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionHeaderUserFollowers,
      @NonNull LinearLayout actionHeaderUserFollowing,
      @NonNull LinearLayout actionHeaderUserPoints, @NonNull RelativeLayout actionLiveEvents,
      @NonNull ImageView actionNavFacebook, @NonNull ImageView actionNavInstagram,
      @NonNull ImageView actionNavPlayStore, @NonNull ImageView actionNavTwitter,
      @NonNull ImageView actionNavWebsite, @NonNull ImageView actionNavYoutube,
      @NonNull RelativeLayout actionNotifications, @NonNull RelativeLayout actionVerifyMembership2,
      @NonNull RelativeLayout actionVipInfo, @NonNull RecyclerView appRecyclerView,
      @NonNull TextView appTextView, @NonNull ImageView eventsIcon,
      @NonNull ImageView eventsLiveIcon, @NonNull TextView eventsText,
      @NonNull TextView findUsOnTextView, @NonNull RelativeLayout headerDisplay,
      @NonNull ShapeableImageView headerProfilePhoto,
      @NonNull ShapeableImageView headerProfilePhotoBackground,
      @NonNull RelativeLayout headerProfilePhotoParent, @NonNull LinearLayout headerUserDisplay,
      @NonNull TextView headerUserDisplayName, @NonNull TextView headerUserFollowers,
      @NonNull TextView headerUserFollowing, @NonNull LinearLayout headerUserMetadata,
      @NonNull TextView headerUserName, @NonNull RecyclerView industryRecyclerView,
      @NonNull TextView industryTextView, @NonNull ImageView membershipVerificationArrowIcon,
      @NonNull ImageView membershipVerificationBackground,
      @NonNull ImageView membershipVerificationIcon, @NonNull TextView membershipVerificationText,
      @NonNull RecyclerView myCommunityRecyclerView, @NonNull TextView myCommunityTextView,
      @NonNull RecyclerView myLibraryRecyclerView, @NonNull TextView myLibraryTextView,
      @NonNull TextView navActionLoginTitle, @NonNull LinearLayout navActionSignIn,
      @NonNull NestedScrollView navCenter, @NonNull FrameLayout navSignIn,
      @NonNull TextView newNotificationsIndicator, @NonNull ImageView notificationIcon,
      @NonNull TextView stars, @NonNull LinearLayout starsParent,
      @NonNull ImageView verificationTick, @NonNull ImageView vipArrowIcon,
      @NonNull ImageView vipBackground, @NonNull ImageView vipIcon, @NonNull TextView vipText,
      @NonNull RecyclerView youMayLikeRecyclerView, @NonNull TextView youMayLikeTextView) {
    // Assignments store references without checks; validation already happened in bind, and the
    // fields keep these exact objects, so any change made through a field shows up in the
    // displayed layout.
    this.rootView = rootView;
    this.actionHeaderUserFollowers = actionHeaderUserFollowers;
    this.actionHeaderUserFollowing = actionHeaderUserFollowing;
    this.actionHeaderUserPoints = actionHeaderUserPoints;
    this.actionLiveEvents = actionLiveEvents;
    this.actionNavFacebook = actionNavFacebook;
    this.actionNavInstagram = actionNavInstagram;
    this.actionNavPlayStore = actionNavPlayStore;
    this.actionNavTwitter = actionNavTwitter;
    this.actionNavWebsite = actionNavWebsite;
    this.actionNavYoutube = actionNavYoutube;
    this.actionNotifications = actionNotifications;
    this.actionVerifyMembership2 = actionVerifyMembership2;
    this.actionVipInfo = actionVipInfo;
    this.appRecyclerView = appRecyclerView;
    this.appTextView = appTextView;
    this.eventsIcon = eventsIcon;
    this.eventsLiveIcon = eventsLiveIcon;
    this.eventsText = eventsText;
    this.findUsOnTextView = findUsOnTextView;
    this.headerDisplay = headerDisplay;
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
    this.industryTextView = industryTextView;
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
    this.stars = stars;
    this.starsParent = starsParent;
    this.verificationTick = verificationTick;
    this.vipArrowIcon = vipArrowIcon;
    this.vipBackground = vipBackground;
    this.vipIcon = vipIcon;
    this.vipText = vipText;
    this.youMayLikeRecyclerView = youMayLikeRecyclerView;
    this.youMayLikeTextView = youMayLikeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; it is the view a fragment or activity would
    // return or set as content.
    return rootView;
  }

  @NonNull
  public static FragmentMainNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated standalone; with no
    // parent, LayoutInflater does not build layout params for the root from its XML attributes, so
    // whoever adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because LayoutInflater.inflate returns the parent instead
    // of the layout root when it attaches; inflating detached guarantees root is the layout's own
    // top view, which bind needs and casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_main_nav, parent, false);
    // Attaching is done by hand after inflation, which keeps the returned value correct; when
    // attachToParent is true the caller must pass a non-null parent, since addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view still throws even after
    // the root has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainNavBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Labeled block used as a single failure exit: every failed lookup breaks out to the code
    // after the block, while the success path returns from inside, so reaching the lines after the
    // block always means some lookup returned null and id holds that lookup's ID.
    missingId: {
      id = R.id.action_header_user_followers;
      // ViewBindings.findChildViewById searches the views under rootView by ID, and its generic
      // result is cast to the declared variable type; a view that exists under this ID but has a
      // different class throws ClassCastException here instead of reaching the missing-view
      // report.
      LinearLayout actionHeaderUserFollowers = ViewBindings.findChildViewById(rootView, id);
      if (actionHeaderUserFollowers == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields; order matters only for
      // reporting, for example if both stars and vip_text are absent, the stars check comes first,
      // so its name is the one in the exception.
      id = R.id.action_header_user_following;
      LinearLayout actionHeaderUserFollowing = ViewBindings.findChildViewById(rootView, id);
      if (actionHeaderUserFollowing == null) {
        break missingId;
      }

      id = R.id.action_header_user_points;
      LinearLayout actionHeaderUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (actionHeaderUserPoints == null) {
        break missingId;
      }

      id = R.id.action_live_events;
      RelativeLayout actionLiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionLiveEvents == null) {
        break missingId;
      }

      id = R.id.action_nav_facebook;
      ImageView actionNavFacebook = ViewBindings.findChildViewById(rootView, id);
      if (actionNavFacebook == null) {
        break missingId;
      }

      id = R.id.action_nav_instagram;
      ImageView actionNavInstagram = ViewBindings.findChildViewById(rootView, id);
      if (actionNavInstagram == null) {
        break missingId;
      }

      id = R.id.action_nav_play_store;
      ImageView actionNavPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (actionNavPlayStore == null) {
        break missingId;
      }

      id = R.id.action_nav_twitter;
      ImageView actionNavTwitter = ViewBindings.findChildViewById(rootView, id);
      if (actionNavTwitter == null) {
        break missingId;
      }

      id = R.id.action_nav_website;
      ImageView actionNavWebsite = ViewBindings.findChildViewById(rootView, id);
      if (actionNavWebsite == null) {
        break missingId;
      }

      id = R.id.action_nav_youtube;
      ImageView actionNavYoutube = ViewBindings.findChildViewById(rootView, id);
      if (actionNavYoutube == null) {
        break missingId;
      }

      id = R.id.action_notifications;
      RelativeLayout actionNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionNotifications == null) {
        break missingId;
      }

      id = R.id.action_verify_membership2;
      RelativeLayout actionVerifyMembership2 = ViewBindings.findChildViewById(rootView, id);
      if (actionVerifyMembership2 == null) {
        break missingId;
      }

      id = R.id.action_vip_info;
      RelativeLayout actionVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionVipInfo == null) {
        break missingId;
      }

      // The RecyclerView lookups need the AndroidX RecyclerView class in the layout under these
      // IDs; a framework or other list view with the same ID would fail the implicit cast rather
      // than return null.
      id = R.id.app_recycler_view;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_text_view;
      TextView appTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTextView == null) {
        break missingId;
      }

      id = R.id.events_icon;
      ImageView eventsIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsIcon == null) {
        break missingId;
      }

      id = R.id.events_live_icon;
      ImageView eventsLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsLiveIcon == null) {
        break missingId;
      }

      id = R.id.events_text;
      TextView eventsText = ViewBindings.findChildViewById(rootView, id);
      if (eventsText == null) {
        break missingId;
      }

      id = R.id.find_us_on_text_view;
      TextView findUsOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (findUsOnTextView == null) {
        break missingId;
      }

      id = R.id.header_display;
      RelativeLayout headerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (headerDisplay == null) {
        break missingId;
      }

      // Trace of a failure: if header_profile_photo is absent, id was set on the line above, the
      // null check breaks out, and the exception names header_profile_photo even though every
      // earlier lookup succeeded.
      id = R.id.header_profile_photo;
      ShapeableImageView headerProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (headerProfilePhoto == null) {
        break missingId;
      }

      id = R.id.header_profile_photo_background;
      ShapeableImageView headerProfilePhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerProfilePhotoBackground == null) {
        break missingId;
      }

      id = R.id.header_profile_photo_parent;
      RelativeLayout headerProfilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (headerProfilePhotoParent == null) {
        break missingId;
      }

      id = R.id.header_user_display;
      LinearLayout headerUserDisplay = ViewBindings.findChildViewById(rootView, id);
      if (headerUserDisplay == null) {
        break missingId;
      }

      id = R.id.header_user_display_name;
      TextView headerUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (headerUserDisplayName == null) {
        break missingId;
      }

      id = R.id.header_user_followers;
      TextView headerUserFollowers = ViewBindings.findChildViewById(rootView, id);
      if (headerUserFollowers == null) {
        break missingId;
      }

      id = R.id.header_user_following;
      TextView headerUserFollowing = ViewBindings.findChildViewById(rootView, id);
      if (headerUserFollowing == null) {
        break missingId;
      }

      id = R.id.header_user_metadata;
      LinearLayout headerUserMetadata = ViewBindings.findChildViewById(rootView, id);
      if (headerUserMetadata == null) {
        break missingId;
      }

      id = R.id.header_user_name;
      TextView headerUserName = ViewBindings.findChildViewById(rootView, id);
      if (headerUserName == null) {
        break missingId;
      }

      id = R.id.industry_recycler_view;
      RecyclerView industryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryRecyclerView == null) {
        break missingId;
      }

      id = R.id.industry_text_view;
      TextView industryTextView = ViewBindings.findChildViewById(rootView, id);
      if (industryTextView == null) {
        break missingId;
      }

      id = R.id.membership_verification_arrow_icon;
      ImageView membershipVerificationArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipVerificationArrowIcon == null) {
        break missingId;
      }

      id = R.id.membership_verification_background;
      ImageView membershipVerificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (membershipVerificationBackground == null) {
        break missingId;
      }

      id = R.id.membership_verification_icon;
      ImageView membershipVerificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipVerificationIcon == null) {
        break missingId;
      }

      id = R.id.membership_verification_text;
      TextView membershipVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (membershipVerificationText == null) {
        break missingId;
      }

      id = R.id.my_community_recycler_view;
      RecyclerView myCommunityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCommunityRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_community_text_view;
      TextView myCommunityTextView = ViewBindings.findChildViewById(rootView, id);
      if (myCommunityTextView == null) {
        break missingId;
      }

      id = R.id.my_library_recycler_view;
      RecyclerView myLibraryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_library_text_view;
      TextView myLibraryTextView = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryTextView == null) {
        break missingId;
      }

      id = R.id.nav_action_login_title;
      TextView navActionLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (navActionLoginTitle == null) {
        break missingId;
      }

      id = R.id.nav_action_sign_in;
      LinearLayout navActionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (navActionSignIn == null) {
        break missingId;
      }

      // The scroll container is itself a required child; if it were removed, its descendants could
      // still resolve, but bind would stop here and report nav_center.
      id = R.id.nav_center;
      NestedScrollView navCenter = ViewBindings.findChildViewById(rootView, id);
      if (navCenter == null) {
        break missingId;
      }

      id = R.id.nav_sign_in;
      FrameLayout navSignIn = ViewBindings.findChildViewById(rootView, id);
      if (navSignIn == null) {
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

      // Same pattern as every step: assign id, look up, break on null; changing or dropping the id
      // assignment would make the report name the previous view instead of the missing one.
      id = R.id.stars;
      TextView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.stars_parent;
      LinearLayout starsParent = ViewBindings.findChildViewById(rootView, id);
      if (starsParent == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.vip_arrow_icon;
      ImageView vipArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipArrowIcon == null) {
        break missingId;
      }

      id = R.id.vip_background;
      ImageView vipBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipBackground == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.you_may_like_recycler_view;
      RecyclerView youMayLikeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (youMayLikeRecyclerView == null) {
        break missingId;
      }

      // Last of the 54 required lookups; passing it means every field value in the constructor
      // call below is non-null.
      id = R.id.you_may_like_text_view;
      TextView youMayLikeTextView = ViewBindings.findChildViewById(rootView, id);
      if (youMayLikeTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast to ConstraintLayout is the final
      // requirement on rootView, and arguments are passed positionally in the constructor's
      // parameter order.
      return new FragmentMainNavBinding((ConstraintLayout) rootView, actionHeaderUserFollowers,
          actionHeaderUserFollowing, actionHeaderUserPoints, actionLiveEvents, actionNavFacebook,
          actionNavInstagram, actionNavPlayStore, actionNavTwitter, actionNavWebsite,
          actionNavYoutube, actionNotifications, actionVerifyMembership2, actionVipInfo,
          appRecyclerView, appTextView, eventsIcon, eventsLiveIcon, eventsText, findUsOnTextView,
          headerDisplay, headerProfilePhoto, headerProfilePhotoBackground, headerProfilePhotoParent,
          headerUserDisplay, headerUserDisplayName, headerUserFollowers, headerUserFollowing,
          headerUserMetadata, headerUserName, industryRecyclerView, industryTextView,
          membershipVerificationArrowIcon, membershipVerificationBackground,
          membershipVerificationIcon, membershipVerificationText, myCommunityRecyclerView,
          myCommunityTextView, myLibraryRecyclerView, myLibraryTextView, navActionLoginTitle,
          navActionSignIn, navCenter, navSignIn, newNotificationsIndicator, notificationIcon, stars,
          starsParent, verificationTick, vipArrowIcon, vipBackground, vipIcon, vipText,
          youMayLikeRecyclerView, youMayLikeTextView);
    }
    // Converts the numeric ID saved before the failing lookup into its full resource name, of the
    // form package:id/entry, so the message identifies the view by the name used in the layout;
    // for example a missing vip_icon yields a name ending in id/vip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partial binding; the message is the fixed prefix joined with the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
