/*
 * Binds the shimmer_item_view_comment layout, a ConstraintLayout root holding a ShapeableImageView
 * with ID profile_photo. Both inflate overloads hand the inflated root to bind, which stores the
 * root and that image view or throws when the image view is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerItemViewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView profilePhoto;

  private ShimmerItemViewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView profilePhoto) {
    this.rootView = rootView;
    this.profilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root and it gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_view_comment, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, the break skips construction and the message below names
      // profile_photo.
      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ShimmerItemViewCommentBinding((ConstraintLayout) rootView, profilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
