/*
 * Wraps the item_view_character_grid_circular layout: a root plus five children found by id, one
 * of them a Material ShapeableImageView. inflate creates the tree and calls bind. bind finds each
 * child in order, uses the root itself as the parent field, and calls the private constructor once
 * all are present. Otherwise it throws an exception naming the first absent id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewCharacterGridCircularBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * This is the same reference as rootView, taken by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ImageView photoLabel;

  @NonNull
  public final RelativeLayout photoParent;

  @NonNull
  public final TextView role;

  /**
   * Reached only from bind after every lookup succeeded, so each stored view is non-null.
   */
  private ItemViewCharacterGridCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull ConstraintLayout parent, @NonNull ShapeableImageView photo,
      @NonNull ImageView photoLabel, @NonNull RelativeLayout photoParent, @NonNull TextView role) {
    this.rootView = rootView;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.photoParent = photoParent;
    this.role = role;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCharacterGridCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCharacterGridCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root even when attaching, while a non-null parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.item_view_character_grid_circular, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCharacterGridCircularBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the return, leaving id set to the failed lookup.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast follows only the name lookup; a root of another class throws ClassCastException
      // here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.photo;
      // The found view must be a ShapeableImageView; a plain ImageView under this id fails with
      // ClassCastException on assignment.
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_label;
      ImageView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.photo_parent;
      RelativeLayout photoParent = ViewBindings.findChildViewById(rootView, id);
      if (photoParent == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new ItemViewCharacterGridCircularBinding((ConstraintLayout) rootView, name, parent,
          photo, photoLabel, photoParent, role);
    }
    // Example: with role absent, name, photo, photo_label and photo_parent are found, id becomes
    // role, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
