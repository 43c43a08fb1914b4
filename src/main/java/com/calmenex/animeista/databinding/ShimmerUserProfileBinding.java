/*
 * Binds shimmer_user_profile, a ConstraintLayout root holding two RelativeLayouts,
 * shimmer_profile_cover and shimmer_profile_photo_parent. Both inflate overloads end in bind,
 * which looks up the cover before the photo parent. It builds the binding only when both are
 * present; otherwise it throws a NullPointerException that names the first id it failed to find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout shimmerProfileCover;

  @NonNull
  public final RelativeLayout shimmerProfilePhotoParent;

  private ShimmerUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout shimmerProfileCover,
      @NonNull RelativeLayout shimmerProfilePhotoParent) {
    this.rootView = rootView;
    this.shimmerProfileCover = shimmerProfileCover;
    this.shimmerProfilePhotoParent = shimmerProfilePhotoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it, and the addView below attaches it
    // only when attachToParent is true, with parent then required.
    View root = inflater.inflate(R.layout.shimmer_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so the break path can report it. If the cover is present but
    // the photo parent is missing, id is R.id.shimmer_profile_photo_parent when the block ends.
    missingId: {
      id = R.id.shimmer_profile_cover;
      RelativeLayout shimmerProfileCover = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerProfileCover == null) {
        break missingId;
      }
      id = R.id.shimmer_profile_photo_parent;
      RelativeLayout shimmerProfilePhotoParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerProfilePhotoParent == null) {
        break missingId;
      }
      return new ShimmerUserProfileBinding((ConstraintLayout) rootView, shimmerProfileCover,
          shimmerProfilePhotoParent);
    }
    // getResourceName expands the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
