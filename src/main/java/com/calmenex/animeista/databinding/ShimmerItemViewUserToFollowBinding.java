/*
 * Binds shimmer_item_view_user_to_follow, a ConstraintLayout root holding a LinearLayout with id
 * parent and a ShapeableImageView with id profile_photo. The inflate overloads produce the tree
 * and defer to bind, which resolves both children in turn. It builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the absent id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerItemViewUserToFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  private ShimmerItemViewUserToFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout parent, @NonNull ShapeableImageView profilePhoto) {
    this.rootView = rootView;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewUserToFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewUserToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; the addView below
    // attaches the view only on request.
    View root = inflater.inflate(R.layout.shimmer_item_view_user_to_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewUserToFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so the shared failure path after the block
    // reports the right view. If parent is missing, profile_photo is not searched and the message
    // names parent's id.
    missingId: {
      id = R.id.parent;
      // Here parent is a child found by id, not the root, unlike the trailer and video bindings,
      // whose parent field is the root itself.
      LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }
      return new ShimmerItemViewUserToFollowBinding((ConstraintLayout) rootView, parent,
          profilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
