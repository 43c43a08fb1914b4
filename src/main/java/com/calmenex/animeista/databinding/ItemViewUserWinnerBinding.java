/*
 * Holds typed references to the fourteen child views of the item_view_user_winner layout and its
 * ConstraintLayout root. Both inflate overloads inflate the layout without letting the inflater
 * attach it, then call bind on the new root. bind walks the ids in field order, stops at the first
 * one that is absent and throws with its resource name, so a returned binding never has an unset
 * field. The fields are final and tied to that single hierarchy.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * getRoot exposes the private root, and callers reach every other view through the public fields.
 */
public final class ItemViewUserWinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the layout must declare action_follow as that class or a subclass,
   * or bind throws ClassCastException. By contrast, actionUnfollow is a plain ImageView.
   */
  @NonNull
  public final MaterialButton actionFollow;

  @NonNull
  public final LinearLayout actionFollowParent;

  @NonNull
  public final ImageView actionUnfollow;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout namesParent;

  /**
   * Here parent is a RelativeLayout looked up by id among the root's descendants like the other
   * views. It is not the root itself.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView position;

  @NonNull
  public final FrameLayout positionParent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Called only from bind, with every reference already checked for null. Several parameters share
   * a type, such as the four TextViews, the two ShapeableImageViews and the two FrameLayouts. A
   * swapped argument would compile but store the wrong view.
   */
  private ItemViewUserWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionFollow, @NonNull LinearLayout actionFollowParent,
      @NonNull ImageView actionUnfollow, @NonNull TextView displayName,
      @NonNull LinearLayout namesParent, @NonNull RelativeLayout parent, @NonNull TextView position,
      @NonNull FrameLayout positionParent, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground, @NonNull FrameLayout profilePhotoParent,
      @NonNull TextView userLabel, @NonNull TextView userName, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.actionFollowParent = actionFollowParent;
    this.actionUnfollow = actionUnfollow;
    this.displayName = displayName;
    this.namesParent = namesParent;
    this.parent = parent;
    this.position = position;
    this.positionParent = positionParent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.userLabel = userLabel;
    this.userName = userName;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent. The root then gets no LayoutParams from its layout_
    // attributes until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams of the parent's type,
    // while the returned view is still this layout's root.
    View root = inflater.inflate(R.layout.item_view_user_winner, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserWinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id. The return inside
    // the block is the only way out on success.
    missingId: {
      id = R.id.action_follow;
      // findChildViewById infers its type from this assignment, so a view with this id but another
      // class throws ClassCastException here.
      MaterialButton actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_parent;
      LinearLayout actionFollowParent = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowParent == null) {
        break missingId;
      }

      id = R.id.action_unfollow;
      ImageView actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.names_parent;
      LinearLayout namesParent = ViewBindings.findChildViewById(rootView, id);
      if (namesParent == null) {
        break missingId;
      }

      // Searched among the root's descendants. A layout whose root, and no child, carried the
      // parent id would fail this lookup.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_parent;
      FrameLayout positionParent = ViewBindings.findChildViewById(rootView, id);
      if (positionParent == null) {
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

      // The root is cast only after all fourteen lookups succeed. A non-ConstraintLayout root
      // throws ClassCastException only when nothing is missing.
      return new ItemViewUserWinnerBinding((ConstraintLayout) rootView, actionFollow,
          actionFollowParent, actionUnfollow, displayName, namesParent, parent, position,
          positionParent, profilePhoto, profilePhotoBackground, profilePhotoParent, userLabel,
          userName, verificationTick);
    }
    // Names the first missing view in lookup order. If position and user_name were both absent,
    // the message ends in id/position, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
