/*
 * Holds direct references to the views of the item_view_user_detailed_mini layout, so callers can
 * fill in a user's names, photos, follow counts, login and ban details without repeating lookups.
 * Callers get an instance from inflate, which creates the views and passes the root to bind, or by
 * calling bind on a view tree that is already inflated. The private constructor is reached only
 * from bind. bind resolves each required child by ID in a fixed order and stops at the first one
 * that is absent, so every field of a returned binding is non-null. The root must be a
 * ConstraintLayout, because both rootView and parent are casts of it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewUserDetailedMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionFollowers;

  @NonNull
  public final LinearLayout actionFollowing;

  @NonNull
  public final TextView banLength;

  @NonNull
  public final LinearLayout detailsParent;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView latestLogin;

  @NonNull
  public final LinearLayout namesParent;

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

  @NonNull
  public final View separator;

  @NonNull
  public final TextView signedUpOn;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout userDetails;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserDetailedMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionFollowers, @NonNull LinearLayout actionFollowing,
      @NonNull TextView banLength, @NonNull LinearLayout detailsParent,
      @NonNull TextView displayName, @NonNull TextView followers, @NonNull TextView following,
      @NonNull TextView latestLogin, @NonNull LinearLayout namesParent,
      @NonNull ConstraintLayout parent, @NonNull ImageView profileCover,
      @NonNull ShapeableImageView profilePhoto, @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull View separator,
      @NonNull TextView signedUpOn, @NonNull TextView status, @NonNull LinearLayout userDetails,
      @NonNull TextView userName, @NonNull ImageView verificationTick) {
    // Only stores references; bind has already checked for nulls and types before calling this.
    this.rootView = rootView;
    this.actionFollowers = actionFollowers;
    this.actionFollowing = actionFollowing;
    this.banLength = banLength;
    this.detailsParent = detailsParent;
    this.displayName = displayName;
    this.followers = followers;
    this.following = following;
    this.latestLogin = latestLogin;
    this.namesParent = namesParent;
    this.parent = parent;
    this.profileCover = profileCover;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.separator = separator;
    this.signedUpOn = signedUpOn;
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
  public static ItemViewUserDetailedMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so those attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserDetailedMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below, so the returned view is the item root and not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.item_view_user_detailed_mini, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserDetailedMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing ID; reaching
    // the return means all nineteen looked-up views were found.
    missingId: {
      id = R.id.action_followers;
      // Lookups run in this fixed order and stop at the first gap, so if both ban_length and
      // status were absent, only ban_length would be reported.
      LinearLayout actionFollowers = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowers == null) {
        break missingId;
      }

      id = R.id.action_following;
      LinearLayout actionFollowing = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowing == null) {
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

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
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

      id = R.id.latest_login;
      TextView latestLogin = ViewBindings.findChildViewById(rootView, id);
      if (latestLogin == null) {
        break missingId;
      }

      id = R.id.names_parent;
      LinearLayout namesParent = ViewBindings.findChildViewById(rootView, id);
      if (namesParent == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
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

      // The same root is cast again for rootView, which makes rootView and parent one object.
      return new ItemViewUserDetailedMiniBinding((ConstraintLayout) rootView, actionFollowers,
          actionFollowing, banLength, detailsParent, displayName, followers, following,
          latestLogin, namesParent, parent, profileCover, profilePhoto, profilePhotoBackground,
          profilePhotoParent, separator, signedUpOn, status, userDetails, userName,
          verificationTick);
    }
    // id is the ID of the failed lookup; getResourceName turns it into its package:id/name form,
    // ending in id/ban_length for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a mismatched layout shows up as soon as it is bound, not later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
