/*
 * Holds references to the follow controls, photo, name and verification tick of the
 * item_view_user_header layout. inflate builds the view tree and hands the root to bind. bind
 * finds each child by ID and returns a binding only when all seven are present; otherwise it
 * throws, naming the first missing ID. Unlike the detailed mini layout, parent here is a
 * RelativeLayout found inside the root, not the root itself, while the root must still be a
 * ConstraintLayout.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemViewUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionFollow;

  @NonNull
  public final LinearLayout actionFollowParent;

  @NonNull
  public final ImageView actionUnfollow;

  /**
   * A child found by the parent ID, distinct from rootView; use getRoot for the whole item.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionFollow, @NonNull LinearLayout actionFollowParent,
      @NonNull ImageView actionUnfollow, @NonNull RelativeLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView userName,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.actionFollowParent = actionFollowParent;
    this.actionUnfollow = actionUnfollow;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.userName = userName;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the returned root is the header and not
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, so this order decides which ID is named when several
    // are absent.
    missingId: {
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
      ImageView actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
        break missingId;
      }

      // Found by searching under the root, so it must be a descendant; if the view is of another
      // type, the assignment throws ClassCastException rather than the missing-view error.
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

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after every child was found.
      return new ItemViewUserHeaderBinding((ConstraintLayout) rootView, actionFollow,
          actionFollowParent, actionUnfollow, parent, profilePhoto, userName, verificationTick);
    }
    // id still holds the ID whose lookup failed, so getResourceName gives a readable name such as
    // one ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
