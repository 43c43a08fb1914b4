/*
 * Binds the item_view_user layout. inflate builds the view tree and passes its root to bind. bind
 * resolves fourteen required children by id in a fixed order, then casts the root to
 * ConstraintLayout and stores everything in final fields. A lookup that returns null ends the
 * labeled block at once, leaving id set to that view's id so the thrown NullPointerException can
 * name it. Here parent is a RelativeLayout child found by id, not the root, which is reachable
 * only through getRoot.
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

public final class ItemViewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Found by the id parent below the root, so this is a different object from getRoot() and has
   * its own class.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  @NonNull
  public final ImageView reaction;

  /**
   * Declared as plain View, so any view class carrying the separator id satisfies the binding.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionFollow, @NonNull LinearLayout actionFollowParent,
      @NonNull ImageView actionUnfollow, @NonNull TextView displayName,
      @NonNull LinearLayout namesParent, @NonNull RelativeLayout parent,
      @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull ImageView reaction,
      @NonNull View separator, @NonNull TextView userLabel, @NonNull TextView userName,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.actionFollowParent = actionFollowParent;
    this.actionUnfollow = actionUnfollow;
    this.displayName = displayName;
    this.namesParent = namesParent;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.reaction = reaction;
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

  @NonNull
  public static ItemViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to be turned into layout
    // parameters, and nothing is attached. The caller must add the root itself, for example
    // through setContentView or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given parent only to build suitable layout parameters. With attach false it
    // returns the new root rather than parent, which is what bind must receive, so attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_view_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump with one break to the shared error path
    // after it instead of repeating the throw. Reaching the return means all fourteen views were
    // found.
    missingId: {
      id = R.id.action_follow;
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

      // Lookups run in this order and the first failure wins. A tree lacking both action_unfollow
      // and parent reports only action_unfollow.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      id = R.id.reaction;
      ImageView reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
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

      // The root cast runs only after every lookup has passed. A root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ItemViewUserBinding((ConstraintLayout) rootView, actionFollow, actionFollowParent,
          actionUnfollow, displayName, namesParent, parent, profilePhoto, profilePhotoBackground,
          profilePhotoParent, reaction, separator, userLabel, userName, verificationTick);
    }
    // getResourceName returns the full package:type/entry name, so a missing user_label yields a
    // message ending in id/user_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
