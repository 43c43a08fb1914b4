/*
 * Holds typed references to the home slider item layout: title and body text, the body's
 * container, an image and the root ConstraintLayout, also exposed as parent. Both inflate methods
 * end in bind. Bind looks up four children in order, with the root cast placed between them, and
 * throws naming the first absent one.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewHomeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * body and bodyParent are looked up independently; bind does not check that one contains the
   * other.
   */
  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout bodyParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView title;

  private ItemViewHomeSliderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull LinearLayout bodyParent, @NonNull ImageView image,
      @NonNull ConstraintLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.bodyParent = bodyParent;
    this.image = image;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only to derive layout params; attaching through addView keeps the returned
    // view as this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_view_home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHomeSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_parent;
      LinearLayout bodyParent = ViewBindings.findChildViewById(rootView, id);
      if (bodyParent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only children, so it is
      // cast; id keeps R.id.image here, which is harmless because no break follows this step.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // title is checked last, so a layout missing both body and title reports body.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemViewHomeSliderBinding((ConstraintLayout) rootView, body, bodyParent, image,
          parent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
