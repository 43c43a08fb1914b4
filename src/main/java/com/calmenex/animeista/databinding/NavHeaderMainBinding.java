/*
 * Binds the nav_header_main layout, rooted in a ConstraintLayout, to 27 typed final child fields.
 * These are eight LinearLayouts, six TextViews, five ImageViews, four RecyclerViews and one each
 * of RelativeLayout, ShapeableImageView, NestedScrollView and FrameLayout. Both inflate overloads
 * inflate the layout unattached, attach it only on request, and delegate to bind. bind resolves
 * every child by id in field-name order, stops at the first that is absent, and throws a
 * NullPointerException naming it. On success it passes all views positionally to the private
 * constructor, so a returned binding never holds a null field.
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
 * Instances hold view references only: nothing here sets text, images, adapters or listeners, so
 * every view keeps whatever state the layout and callers give it.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionAppSettings;

  @NonNull
  public final LinearLayout actionHeaderUserFollowers;

  @NonNull
  public final LinearLayout actionHeaderUserFollowing;

  @NonNull
  public final LinearLayout actionHeaderUserPoints;

  /**
   * diamonds and diamondsParent use two separate ids. The text is looked up first, so a layout
   * lacking both reports R.id.diamonds.
   */
  @NonNull
  public final TextView diamonds;

  @NonNull
  public final LinearLayout diamondsParent;

  @NonNull
  public final LinearLayout headerUserDisplay;

  @NonNull
  public final TextView headerUserDisplayName;

  /**
   * These TextViews are distinct from the LinearLayout fields actionHeaderUserFollowers and
   * actionHeaderUserFollowing, and each of the four uses its own id.
   */
  @NonNull
  public final TextView headerUserFollowers;

  @NonNull
  public final TextView headerUserFollowing;

  @NonNull
  public final LinearLayout headerUserMetadata;

  @NonNull
  public final TextView headerUserName;

  @NonNull
  public final ImageView headerUserProfileCover;

  /**
   * Typed as Material's ShapeableImageView, so the layout's view under this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView headerUserProfilePhoto;

  /**
   * This is the first of four RecyclerView fields. The binding sets no adapter or layout manager
   * on any of them, so these must be configured before the lists can show items.
   */
  @NonNull
  public final RecyclerView industryRecyclerView;

  @NonNull
  public final RecyclerView myCommunityRecyclerView;

  @NonNull
  public final RecyclerView myLibraryRecyclerView;

  @NonNull
  public final ImageView navActionExpandMenu;

  @NonNull
  public final TextView navActionLoginTitle;

  @NonNull
  public final LinearLayout navActionSignIn;

  @NonNull
  public final ImageView navActionToggleAppTheme;

  /**
   * Typed as the androidx.core NestedScrollView, and found by id like the other children rather
   * than taken from the root.
   */
  @NonNull
  public final NestedScrollView navCenter;

  @NonNull
  public final LinearLayout navFooter;

  @NonNull
  public final ImageView navSettingsIcon;

  /**
   * navSignIn is a FrameLayout and navActionSignIn is a LinearLayout with a separate id, so the
   * two are looked up and checked independently.
   */
  @NonNull
  public final FrameLayout navSignIn;

  @NonNull
  public final ImageView verificationTick;

  @NonNull
  public final RecyclerView youMayLikeRecyclerView;

  /**
   * Parameters are positional and follow the lookup order in bind. Because eight LinearLayouts,
   * six TextViews, five ImageViews and four RecyclerViews share types, swapping two same-typed
   * arguments would compile but wire the wrong view to a field.
   */
  private NavHeaderMainBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RelativeLayout actionAppSettings,
      @NonNull final LinearLayout actionHeaderUserFollowers,
      @NonNull final LinearLayout actionHeaderUserFollowing,
      @NonNull final LinearLayout actionHeaderUserPoints, @NonNull final TextView diamonds,
      @NonNull final LinearLayout diamondsParent,
      @NonNull final LinearLayout headerUserDisplay,
      @NonNull final TextView headerUserDisplayName,
      @NonNull final TextView headerUserFollowers,
      @NonNull final TextView headerUserFollowing,
      @NonNull final LinearLayout headerUserMetadata,
      @NonNull final TextView headerUserName,
      @NonNull final ImageView headerUserProfileCover,
      @NonNull final ShapeableImageView headerUserProfilePhoto,
      @NonNull final RecyclerView industryRecyclerView,
      @NonNull final RecyclerView myCommunityRecyclerView,
      @NonNull final RecyclerView myLibraryRecyclerView,
      @NonNull final ImageView navActionExpandMenu, @NonNull final TextView navActionLoginTitle,
      @NonNull final LinearLayout navActionSignIn,
      @NonNull final ImageView navActionToggleAppTheme, @NonNull final NestedScrollView navCenter,
      @NonNull final LinearLayout navFooter, @NonNull final ImageView navSettingsIcon,
      @NonNull final FrameLayout navSignIn, @NonNull final ImageView verificationTick,
      @NonNull final RecyclerView youMayLikeRecyclerView) {
    this.rootView = rootView;
    this.actionAppSettings = actionAppSettings;
    this.actionHeaderUserFollowers = actionHeaderUserFollowers;
    this.actionHeaderUserFollowing = actionHeaderUserFollowing;
    this.actionHeaderUserPoints = actionHeaderUserPoints;
    this.diamonds = diamonds;
    this.diamondsParent = diamondsParent;
    this.headerUserDisplay = headerUserDisplay;
    this.headerUserDisplayName = headerUserDisplayName;
    this.headerUserFollowers = headerUserFollowers;
    this.headerUserFollowing = headerUserFollowing;
    this.headerUserMetadata = headerUserMetadata;
    this.headerUserName = headerUserName;
    this.headerUserProfileCover = headerUserProfileCover;
    this.headerUserProfilePhoto = headerUserProfilePhoto;
    this.industryRecyclerView = industryRecyclerView;
    this.myCommunityRecyclerView = myCommunityRecyclerView;
    this.myLibraryRecyclerView = myLibraryRecyclerView;
    this.navActionExpandMenu = navActionExpandMenu;
    this.navActionLoginTitle = navActionLoginTitle;
    this.navActionSignIn = navActionSignIn;
    this.navActionToggleAppTheme = navActionToggleAppTheme;
    this.navCenter = navCenter;
    this.navFooter = navFooter;
    this.navSettingsIcon = navSettingsIcon;
    this.navSignIn = navSignIn;
    this.verificationTick = verificationTick;
    this.youMayLikeRecyclerView = youMayLikeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays unattached,
    // leaving the caller to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns this layout's root rather than the parent,
    // which bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several are missing.
      // For example, if both nav_footer and verification_tick are absent, bind stops at nav_footer
      // and reports only that id.
      id = R.id.action_app_settings;
      // findChildViewById is generic, so the cast to RelativeLayout happens on assignment, and a
      // view of another class under this id throws ClassCastException instead of giving null.
      RelativeLayout actionAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionAppSettings == null) {
        break missingId;
      }

      id = R.id.action_header_user_followers;
      LinearLayout actionHeaderUserFollowers = ViewBindings.findChildViewById(rootView, id);
      if (actionHeaderUserFollowers == null) {
        break missingId;
      }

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

      id = R.id.diamonds;
      TextView diamonds = ViewBindings.findChildViewById(rootView, id);
      if (diamonds == null) {
        break missingId;
      }

      id = R.id.diamonds_parent;
      LinearLayout diamondsParent = ViewBindings.findChildViewById(rootView, id);
      if (diamondsParent == null) {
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

      id = R.id.header_user_profile_cover;
      ImageView headerUserProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (headerUserProfileCover == null) {
        break missingId;
      }

      id = R.id.header_user_profile_photo;
      ShapeableImageView headerUserProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (headerUserProfilePhoto == null) {
        break missingId;
      }

      id = R.id.industry_recycler_view;
      // The four RecyclerView lookups are independent, so a layout holding three of them still
      // fails at the first one absent in this order.
      RecyclerView industryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_community_recycler_view;
      RecyclerView myCommunityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCommunityRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_library_recycler_view;
      RecyclerView myLibraryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryRecyclerView == null) {
        break missingId;
      }

      id = R.id.nav_action_expand_menu;
      ImageView navActionExpandMenu = ViewBindings.findChildViewById(rootView, id);
      if (navActionExpandMenu == null) {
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

      id = R.id.nav_action_toggle_app_theme;
      ImageView navActionToggleAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (navActionToggleAppTheme == null) {
        break missingId;
      }

      id = R.id.nav_center;
      NestedScrollView navCenter = ViewBindings.findChildViewById(rootView, id);
      if (navCenter == null) {
        break missingId;
      }

      id = R.id.nav_footer;
      LinearLayout navFooter = ViewBindings.findChildViewById(rootView, id);
      if (navFooter == null) {
        break missingId;
      }

      id = R.id.nav_settings_icon;
      ImageView navSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (navSettingsIcon == null) {
        break missingId;
      }

      id = R.id.nav_sign_in;
      FrameLayout navSignIn = ViewBindings.findChildViewById(rootView, id);
      if (navSignIn == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.you_may_like_recycler_view;
      RecyclerView youMayLikeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (youMayLikeRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after all 27 child lookups pass, so a
      // wrong root type surfaces as ClassCastException and not as the missing-id exception.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, actionAppSettings,
          actionHeaderUserFollowers, actionHeaderUserFollowing, actionHeaderUserPoints, diamonds,
          diamondsParent, headerUserDisplay, headerUserDisplayName, headerUserFollowers,
          headerUserFollowing, headerUserMetadata, headerUserName, headerUserProfileCover,
          headerUserProfilePhoto, industryRecyclerView, myCommunityRecyclerView,
          myLibraryRecyclerView, navActionExpandMenu, navActionLoginTitle, navActionSignIn,
          navActionToggleAppTheme, navCenter, navFooter, navSettingsIcon, navSignIn,
          verificationTick, youMayLikeRecyclerView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is the only way out of bind without a binding, which keeps the non-null
    // annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
