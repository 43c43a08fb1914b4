/*
 * Holds typed references to the ten child views of the item_view_user_to_follow layout and its
 * ConstraintLayout root. inflate builds the hierarchy and passes its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up each id among the root's descendants
 * in field order and throws on the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemViewUserToFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  /**
   * In this layout actionFollow and actionUnfollow are TextViews, while in the staff item they are
   * ImageViews. Code shared across item types cannot treat them as one type.
   */
  @NonNull
  public final TextView actionFollow;

  @NonNull
  public final LinearLayout actionFollowParent;

  @NonNull
  public final TextView actionUnfollow;

  @NonNull
  public final TextView displayName;

  /**
   * Unlike in the staff binding, parent here is a LinearLayout found among the root's descendants,
   * so it is a different view from getRoot.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Several parameters share a type, such as the five TextViews. The argument order in bind must
   * match this list exactly, or views would be stored in the wrong fields without any compile
   * error.
   */
  private ItemViewUserToFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull TextView actionFollow,
      @NonNull LinearLayout actionFollowParent, @NonNull TextView actionUnfollow,
      @NonNull TextView displayName, @NonNull LinearLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView userLabel,
      @NonNull TextView userName, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionFollow = actionFollow;
    this.actionFollowParent = actionFollowParent;
    this.actionUnfollow = actionUnfollow;
    this.displayName = displayName;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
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
  public static ItemViewUserToFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The layout_ attributes on the root are
    // therefore not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. The parent only supplies
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.item_view_user_to_follow, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserToFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break carries the failing id out of the block. Success returns from inside it, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.action_close;
      // The result is cast to ImageView on assignment. If the layout declares action_close as
      // another class, this line throws ClassCastException instead of reporting a missing view.
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_follow;
      TextView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_parent;
      LinearLayout actionFollowParent = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowParent == null) {
        break missingId;
      }

      id = R.id.action_unfollow;
      TextView actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // Found like any other child, because R.id.parent names a descendant in this layout, not the
      // root.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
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

      // The root is cast only now, after all ten lookups. A root of another class throws
      // ClassCastException only when every child was found.
      return new ItemViewUserToFollowBinding((ConstraintLayout) rootView, actionClose, actionFollow,
          actionFollowParent, actionUnfollow, displayName, parent, profilePhoto, userLabel,
          userName, verificationTick);
    }
    // Resolves the numeric id to its package:id/name string so the message names the view. For
    // example, a missing action_close gives a name ending in id/action_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
