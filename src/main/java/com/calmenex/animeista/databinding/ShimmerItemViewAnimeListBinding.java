/*
 * Binds the shimmer_item_view_anime_list layout, whose root is a ConstraintLayout, and exposes its
 * image, its stat_info RelativeLayout and the root itself. Both inflate overloads route through
 * bind, which fails with a NullPointerException naming the first child it cannot find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewAnimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RelativeLayout statInfo;

  private ShimmerItemViewAnimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout parent, @NonNull RelativeLayout statInfo) {
    this.rootView = rootView;
    this.image = image;
    this.parent = parent;
    this.statInfo = statInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewAnimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewAnimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the inflater only uses parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.shimmer_item_view_anime_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewAnimeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // parent is the root itself, so it is cast rather than looked up and cannot be missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // Checked after image, so if both are absent the message names image, not stat_info.
      id = R.id.stat_info;
      RelativeLayout statInfo = ViewBindings.findChildViewById(rootView, id);
      if (statInfo == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for parent; either cast throws
      // ClassCastException on a root that is not a ConstraintLayout.
      return new ShimmerItemViewAnimeListBinding((ConstraintLayout) rootView, image, parent,
          statInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
