/*
 * Holds typed references to the twenty public views of the item_view_user_staff layout, one of
 * which is the ConstraintLayout root itself, so callers can reach each view without looking up its
 * id. Callers get an instance from either inflate overload, which inflates the layout and passes
 * the new root to bind, or by calling bind on a root inflated elsewhere. bind resolves the ids in
 * a fixed order and throws as soon as one is absent, so an instance exists only when every view
 * was found. Instances keep no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * one hierarchy it was built from. Binding a different root needs a new instance from bind.
 */
public final class ItemViewUserStaffBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object as the public
   * parent field, because bind takes both from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionFollow;

  @NonNull
  public final LinearLayout actionFollowParent;

  @NonNull
  public final ImageView actionMessage;

  @NonNull
  public final ImageView actionUnfollow;

  @NonNull
  public final RelativeLayout displayDataParent;

  @NonNull
  public final TextView displayName;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View eligibilityProgress;

  @NonNull
  public final LinearLayout eligibilityProgressParent;

  @NonNull
  public final TextView membership;

  @NonNull
  public final RelativeLayout membershipParent;

  @NonNull
  public final TextView membershipsName;

  @NonNull
  public final LinearLayout namesParent;

  /**
   * This is not looked up as a child. bind casts rootView itself to fill it, because
   * ViewBindings.findChildViewById searches only the root's descendants and would never return the
   * root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Only bind calls this constructor, after every argument has been checked for null. It just
   * stores the references.
   */
  private ItemViewUserStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionFollow, @NonNull LinearLayout actionFollowParent,
      @NonNull ImageView actionMessage, @NonNull ImageView actionUnfollow,
      @NonNull RelativeLayout displayDataParent, @NonNull TextView displayName,
      @NonNull View eligibilityProgress, @NonNull LinearLayout eligibilityProgressParent,
      @NonNull TextView membership, @NonNull RelativeLayout membershipParent,
      @NonNull TextView membershipsName, @NonNull LinearLayout namesParent,
      @NonNull ConstraintLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull View separator,
      @NonNull TextView userLabel, @NonNull TextView userName, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.actionFollowParent = actionFollowParent;
    this.actionMessage = actionMessage;
    this.actionUnfollow = actionUnfollow;
    this.displayDataParent = displayDataParent;
    this.displayName = displayName;
    this.eligibilityProgress = eligibilityProgress;
    this.eligibilityProgressParent = eligibilityProgressParent;
    this.membership = membership;
    this.membershipParent = membershipParent;
    this.membershipsName = membershipsName;
    this.namesParent = namesParent;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.separator = separator;
    this.userLabel = userLabel;
    this.userName = userName;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then creates no LayoutParams for
   * the layout_ attributes on the layout's root until a caller adds the view somewhere.
   */
  @NonNull
  public static ItemViewUserStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns this layout's root rather than the
    // parent. The parent is still passed so that its LayoutParams type is used for the root.
    View root = inflater.inflate(R.layout.item_view_user_staff, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null, so callers never receive a partly filled binding.
   */
  @NonNull
  public static ItemViewUserStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each break leaves this block with id still holding the id that was not found, and it skips
    // the return. Reaching the end of the block therefore means one lookup failed.
    missingId: {
      id = R.id.action_follow;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view with this id but another class, such as a TextView, throws ClassCastException here
      // and never reaches the missing-id message.
      ImageView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_parent;
      LinearLayout actionFollowParent = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowParent == null) {
        break missingId;
      }

      id = R.id.action_message;
      ImageView actionMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionMessage == null) {
        break missingId;
      }

      id = R.id.action_unfollow;
      ImageView actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
        break missingId;
      }

      id = R.id.display_data_parent;
      RelativeLayout displayDataParent = ViewBindings.findChildViewById(rootView, id);
      if (displayDataParent == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.eligibility_progress;
      View eligibilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityProgress == null) {
        break missingId;
      }

      id = R.id.eligibility_progress_parent;
      LinearLayout eligibilityProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityProgressParent == null) {
        break missingId;
      }

      id = R.id.membership;
      TextView membership = ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.membership_parent;
      RelativeLayout membershipParent = ViewBindings.findChildViewById(rootView, id);
      if (membershipParent == null) {
        break missingId;
      }

      id = R.id.memberships_name;
      TextView membershipsName = ViewBindings.findChildViewById(rootView, id);
      if (membershipsName == null) {
        break missingId;
      }

      id = R.id.names_parent;
      LinearLayout namesParent = ViewBindings.findChildViewById(rootView, id);
      if (namesParent == null) {
        break missingId;
      }

      // This cast runs partway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here even when a later view, such as profile_photo, is also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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

      id = R.id.user_label;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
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

      // Reached only when all nineteen child lookups have succeeded. The lookup order decides what
      // gets reported: if display_name and user_name were both absent, the search stops at
      // display_name and only that id is named.
      return new ItemViewUserStaffBinding((ConstraintLayout) rootView, actionFollow,
          actionFollowParent, actionMessage, actionUnfollow, displayDataParent, displayName,
          eligibilityProgress, eligibilityProgressParent, membership, membershipParent,
          membershipsName, namesParent, parent, profilePhoto, profilePhotoBackground,
          profilePhotoParent, separator, userLabel, userName, verificationTick);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing
    // verification_tick, for example, gives a message ending in id/verification_tick. Both inflate
    // overloads end in bind, so this exception also comes out of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
