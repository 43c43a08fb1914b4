/*
 * Inflates or wraps the shimmer_item_view_person layout and keeps its ConstraintLayout root, a
 * parent reference and the photo ImageView. bind fills parent from the root view itself and looks
 * up only photo. If photo is absent, it throws a NullPointerException naming photo.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView photo;

  private ShimmerItemViewPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.parent = parent;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from a non-null parent, but attaching is done separately
    // below, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // parent is the root view cast to ConstraintLayout, not a child lookup, so it can never
      // cause the missing-id exception. It and getRoot return the same object.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ShimmerItemViewPersonBinding((ConstraintLayout) rootView, parent, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
