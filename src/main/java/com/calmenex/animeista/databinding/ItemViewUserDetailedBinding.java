/*
 * Gives typed access to the views of the item_view_user_detailed layout. It holds thirty-four
 * public final references, from text and image views to a ProgressBar and a RecyclerView, all set
 * once in the constructor. Either inflate overload builds the tree and hands its root to bind.
 * bind looks up thirty-three children by id in alphabetical field order and takes the root itself
 * as parent. The first lookup that returns null ends the labeled block, and the shared tail throws
 * a NullPointerException naming that id. Otherwise the root is cast to ConstraintLayout and every
 * reference is stored; the binding keeps no other state and does not query the tree again.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewUserDetailedBinding implements ViewBinding {
  /**
   * The same object as parent, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCopyIpAddress;

  @NonNull
  public final LinearLayout actionFollowers;

  @NonNull
  public final LinearLayout actionFollowing;

  @NonNull
  public final TextView actionLoadDevices;

  @NonNull
  public final ImageView actionSearchIpAddress;

  @NonNull
  public final TextView banLength;

  @NonNull
  public final LinearLayout detailsParent;

  @NonNull
  public final LinearLayout devicesParent;

  /**
   * Bound like any other child; this class never changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar devicesProgressBar;

  /**
   * Only the reference is bound. No adapter or layout manager is set in this class, so the code
   * using it must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView latestLogin;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final LinearLayout levelBadgeParent;

  @NonNull
  public final LinearLayout namesParent;

  /**
   * An alias of the root view, not a separate child: bind casts rootView instead of searching for
   * an id. So parent and getRoot() are always the same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView profileCover;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView signedUpOn;

  @NonNull
  public final TextView stars;

  @NonNull
  public final LinearLayout starsLevelParent;

  @NonNull
  public final LinearLayout starsParent;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout userDetails;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Private, so instances come only from bind. Arguments arrive in the same order as the fields
   * are declared.
   */
  private ItemViewUserDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCopyIpAddress, @NonNull LinearLayout actionFollowers,
      @NonNull LinearLayout actionFollowing, @NonNull TextView actionLoadDevices,
      @NonNull ImageView actionSearchIpAddress, @NonNull TextView banLength,
      @NonNull LinearLayout detailsParent, @NonNull LinearLayout devicesParent,
      @NonNull ProgressBar devicesProgressBar, @NonNull RecyclerView devicesRecyclerView,
      @NonNull TextView displayName, @NonNull TextView email, @NonNull TextView followers,
      @NonNull TextView following, @NonNull TextView ipAddress, @NonNull TextView latestLogin,
      @NonNull TextView level, @NonNull ImageView levelBadge,
      @NonNull LinearLayout levelBadgeParent, @NonNull LinearLayout namesParent,
      @NonNull ConstraintLayout parent, @NonNull ImageView profileCover,
      @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull View separator,
      @NonNull TextView signedUpOn, @NonNull TextView stars,
      @NonNull LinearLayout starsLevelParent, @NonNull LinearLayout starsParent,
      @NonNull TextView status, @NonNull LinearLayout userDetails, @NonNull TextView userName,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionCopyIpAddress = actionCopyIpAddress;
    this.actionFollowers = actionFollowers;
    this.actionFollowing = actionFollowing;
    this.actionLoadDevices = actionLoadDevices;
    this.actionSearchIpAddress = actionSearchIpAddress;
    this.banLength = banLength;
    this.detailsParent = detailsParent;
    this.devicesParent = devicesParent;
    this.devicesProgressBar = devicesProgressBar;
    this.devicesRecyclerView = devicesRecyclerView;
    this.displayName = displayName;
    this.email = email;
    this.followers = followers;
    this.following = following;
    this.ipAddress = ipAddress;
    this.latestLogin = latestLogin;
    this.level = level;
    this.levelBadge = levelBadge;
    this.levelBadgeParent = levelBadgeParent;
    this.namesParent = namesParent;
    this.parent = parent;
    this.profileCover = profileCover;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.separator = separator;
    this.signedUpOn = signedUpOn;
    this.stars = stars;
    this.starsLevelParent = starsLevelParent;
    this.starsParent = starsParent;
    this.status = status;
    this.userDetails = userDetails;
    this.userName = userName;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters, and
    // the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters match its type. With attach false, inflate
    // returns the new root instead of parent, and bind needs that root, so attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_view_user_detailed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserDetailedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the single throw after it. Falling through
    // to the return means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and the first failure wins. A tree lacking both email and
      // status reports only email.
      id = R.id.action_copy_ip_address;
      ImageView actionCopyIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyIpAddress == null) {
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

      id = R.id.action_load_devices;
      TextView actionLoadDevices = ViewBindings.findChildViewById(rootView, id);
      if (actionLoadDevices == null) {
        break missingId;
      }

      id = R.id.action_search_ip_address;
      ImageView actionSearchIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (actionSearchIpAddress == null) {
        break missingId;
      }

      id = R.id.ban_length;
      TextView banLength = ViewBindings.findChildViewById(rootView, id);
      if (banLength == null) {
        break missingId;
      }

      id = R.id.details_parent;
      LinearLayout detailsParent = ViewBindings.findChildViewById(rootView, id);
      if (detailsParent == null) {
        break missingId;
      }

      id = R.id.devices_parent;
      LinearLayout devicesParent = ViewBindings.findChildViewById(rootView, id);
      if (devicesParent == null) {
        break missingId;
      }

      id = R.id.devices_progress_bar;
      ProgressBar devicesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (devicesProgressBar == null) {
        break missingId;
      }

      id = R.id.devices_recycler_view;
      // The generic lookup result is assigned to the declared type. A view of another class under
      // this id throws ClassCastException at this assignment rather than the missing-view error.
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.ip_address;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.latest_login;
      TextView latestLogin = ViewBindings.findChildViewById(rootView, id);
      if (latestLogin == null) {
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

      id = R.id.names_parent;
      LinearLayout namesParent = ViewBindings.findChildViewById(rootView, id);
      if (namesParent == null) {
        break missingId;
      }

      // The cast sits mid-sequence, after namesParent and before profileCover. A root that is not
      // a ConstraintLayout throws ClassCastException here, so a missing later child such as status
      // is never reported.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.profile_cover;
      ImageView profileCover = ViewBindings.findChildViewById(rootView, id);
      if (profileCover == null) {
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
      FrameLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signed_up_on;
      TextView signedUpOn = ViewBindings.findChildViewById(rootView, id);
      if (signedUpOn == null) {
        break missingId;
      }

      id = R.id.stars;
      TextView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.stars_level_parent;
      LinearLayout starsLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (starsLevelParent == null) {
        break missingId;
      }

      id = R.id.stars_parent;
      LinearLayout starsParent = ViewBindings.findChildViewById(rootView, id);
      if (starsParent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.user_details;
      LinearLayout userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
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

      // Reached only when all thirty-three lookups returned non-null and the cast succeeded. The
      // first argument and parent are the same root object.
      return new ItemViewUserDetailedBinding((ConstraintLayout) rootView, actionCopyIpAddress,
          actionFollowers, actionFollowing, actionLoadDevices, actionSearchIpAddress, banLength,
          detailsParent, devicesParent, devicesProgressBar, devicesRecyclerView, displayName, email,
          followers, following, ipAddress, latestLogin, level, levelBadge, levelBadgeParent,
          namesParent, parent, profileCover, profilePhoto, profilePhotoBackground,
          profilePhotoParent, separator, signedUpOn, stars, starsLevelParent, starsParent, status,
          userDetails, userName, verificationTick);
    }
    // id still holds the failing lookup's id. If everything up to stars_parent was found but
    // status was not, the message ends in id/status, because getResourceName gives the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
