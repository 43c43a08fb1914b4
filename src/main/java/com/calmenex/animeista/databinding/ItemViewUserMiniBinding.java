/*
 * Wraps the view tree of the item_view_user_mini layout with a typed field for each of its
 * fourteen named child views, so callers reach them without repeated lookups. Either inflate
 * overload builds the tree and hands its root to bind, or bind is called directly on a tree built
 * elsewhere. bind looks each view up in turn and either returns a fully filled binding or throws
 * at the first missing one. Each instance holds only final references to one tree and shares no
 * other state.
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

public final class ItemViewUserMiniBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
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
   * A RelativeLayout found by the ID named parent inside the layout; it is not the container
   * passed to inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  /**
   * An ImageView here, while the emoji reaction binding maps the same ID name to a TextView, so
   * code shared between the two rows cannot assume one type.
   */
  @NonNull
  public final ImageView reaction;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserMiniBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewUserMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and the add is done
    // explicitly below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_view_user_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewUserMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The return at the end of this block is reached only when all fourteen lookups succeed; any
    // break skips it with id still naming the view that failed.
    missingId: {
      id = R.id.action_follow;
      // findChildViewById yields null when no view under rootView has the ID; a view that has the
      // ID but is not a MaterialButton makes this assignment throw ClassCastException instead.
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

      // Lookups run in alphabetical ID order, so if reaction and separator were both absent, this
      // check breaks first and only reaction is reported.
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

      // This cast throws ClassCastException when the view given to bind is not a ConstraintLayout,
      // and only after all child lookups have passed.
      return new ItemViewUserMiniBinding((ConstraintLayout) rootView, actionFollow,
          actionFollowParent, actionUnfollow, displayName, namesParent, parent, profilePhoto,
          profilePhotoBackground, profilePhotoParent, reaction, separator, userLabel, userName,
          verificationTick);
    }
    // getResourceName returns the qualified package:type/entry form, so the message ends with
    // something like id/separator rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
