/*
 * Wraps the view tree of the item_view_user_modifiable layout, giving typed access to its eight
 * named child views, among them actionRemoveMember. inflate builds the tree and passes its root to
 * bind, and bind can also be called on a tree built elsewhere. bind either returns a binding whose
 * fields are all non-null or throws naming the first absent view, so a half-filled binding is
 * never returned.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewUserModifiableBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionRemoveMember;

  @NonNull
  public final TextView displayName;

  /**
   * Child RelativeLayout with the ID named parent; unrelated to the ViewGroup argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final FrameLayout profilePhotoParent;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserModifiableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionRemoveMember, @NonNull TextView displayName,
      @NonNull RelativeLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull FrameLayout profilePhotoParent, @NonNull TextView userLabel,
      @NonNull TextView userName, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionRemoveMember = actionRemoveMember;
    this.displayName = displayName;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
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
  public static ItemViewUserModifiableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserModifiableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view the new root
    // rather than parent; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_user_modifiable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserModifiableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed; falling through to the
    // return means all eight views were found.
    missingId: {
      id = R.id.action_remove_member;
      // A view with this ID but of another type makes the assignment throw ClassCastException
      // rather than reach the null check.
      ImageView actionRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveMember == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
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

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // the lookups have passed.
      return new ItemViewUserModifiableBinding((ConstraintLayout) rootView, actionRemoveMember,
          displayName, parent, profilePhoto, profilePhotoParent, userLabel, userName,
          verificationTick);
    }
    // Only the first missing ID reaches this point; with both user_label and user_name absent, for
    // example, the message names user_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
