/*
 * Binds the circular character grid shimmer item: a LinearLayout root, also exposed as parent,
 * containing a ShapeableImageView photo. inflate and bind share one path. bind casts the root and
 * then requires the photo child, throwing with its ID if absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerCharacterGridCircularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShapeableImageView photo;

  private ShimmerCharacterGridCircularBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull ShapeableImageView photo) {
    this.rootView = rootView;
    this.parent = parent;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCharacterGridCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCharacterGridCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params; attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_character_grid_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCharacterGridCircularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the photo lookup, so a root of the wrong type fails with
      // ClassCastException before the missing-view check can run.
      LinearLayout parent = (LinearLayout) rootView;

      // id is only assigned here, and the single break follows it, so the error path always reads
      // R.id.photo.
      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      // rootView and parent end up as the same LinearLayout instance.
      return new ShimmerCharacterGridCircularBinding((LinearLayout) rootView, parent, photo);
    }
    // Reports the photo ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
