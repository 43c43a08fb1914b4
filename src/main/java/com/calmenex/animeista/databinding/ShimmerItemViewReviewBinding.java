/*
 * Inflates or wraps the shimmer_item_view_review layout and holds its ConstraintLayout root plus
 * profile_photo, a ShapeableImageView, and voting_controls, a LinearLayout. bind searches for
 * profile_photo first and voting_controls second. It returns the binding when both exist and
 * otherwise throws a NullPointerException naming the first missing one.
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

public final class ShimmerItemViewReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final LinearLayout votingControls;

  private ShimmerItemViewReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView profilePhoto, @NonNull LinearLayout votingControls) {
    this.rootView = rootView;
    this.profilePhoto = profilePhoto;
    this.votingControls = votingControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for the root's layout params; attaching is left to the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for reporting: when both children are absent, only profile_photo is named,
    // because the break happens before voting_controls is searched.
    missingId: {
      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.voting_controls;
      LinearLayout votingControls = ViewBindings.findChildViewById(rootView, id);
      if (votingControls == null) {
        break missingId;
      }

      // The root and both children are passed in one constructor call, so a binding never exists
      // with either child unset.
      return new ShimmerItemViewReviewBinding((ConstraintLayout) rootView, profilePhoto,
          votingControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
