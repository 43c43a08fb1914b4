/*
 * Same shape as the genre item binding, but for the large genre layout: typed references to a
 * background image, a name label and the root ConstraintLayout, which is also exposed as parent.
 * Either inflate method ends in bind, which throws naming the first required child it cannot find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewGenreLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView name;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ItemViewGenreLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackground, @NonNull TextView name, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.name = name;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGenreLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGenreLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as this layout's root, while parent still
    // shapes its layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.item_view_genre_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGenreLargeBinding bind(@NonNull View rootView) {
    int id;
    // If img_background is absent, id still holds R.id.img_background when the block is left, so
    // the message names that id rather than name.
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      // Both root arguments are the same cast view; the cast fails with ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemViewGenreLargeBinding((ConstraintLayout) rootView, imgBackground, name, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
