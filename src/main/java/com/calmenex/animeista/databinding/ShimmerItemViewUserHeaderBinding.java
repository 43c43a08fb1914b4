/*
 * Binds shimmer_item_view_user_header to three required children, parent, profile_photo and
 * user_name, under a ConstraintLayout root. Both inflate overloads end in bind, which looks the
 * children up in that order and fails on the first one it cannot find. The fields are final and
 * set once in the private constructor, so a binding is built only from a tree that had every
 * child.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerItemViewUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView userName;

  private ShimmerItemViewUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_view_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewUserHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when break leaves the block, it still names the
    // missing view. For example, if profile_photo is absent, user_name is never looked up and the
    // message names the profile_photo id.
    missingId: {
      id = R.id.parent;
      // The casts assume the layout's view types: a child of another type with the same id throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout parent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }
      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      return new ShimmerItemViewUserHeaderBinding((ConstraintLayout) rootView, parent, profilePhoto,
          userName);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
