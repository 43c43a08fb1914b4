/*
 * Connects the person list row layout to typed fields, one per child the row needs. Either inflate
 * method creates the root and sends it to bind. bind looks up nine children by id in order and
 * raises NullPointerException naming the first one that is absent. Only a complete set reaches the
 * private constructor, so no public field is ever null on a built instance.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPersonListBinding implements ViewBinding {
  /**
   * The root passed to bind; parent refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout controlsParent;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final TextView jpName;

  @NonNull
  public final TextView name;

  /**
   * Filled with the root view itself during bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoLabel;

  @NonNull
  public final RelativeLayout photoParent;

  @NonNull
  public final TextView positions;

  private ItemViewPersonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout controlsParent,
      @NonNull TextView favorites, @NonNull TextView jpName, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull ImageView photo, @NonNull ImageView photoLabel,
      @NonNull RelativeLayout photoParent, @NonNull TextView positions) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.controlsParent = controlsParent;
    this.favorites = favorites;
    this.jpName = jpName;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.photoParent = photoParent;
    this.positions = positions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null container leaves the root's layout_ attributes unapplied and the view
    // unattached; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is given for layout params only. With attach false, the call returns the
    // inflated row rather than the container, so bind receives the row; attaching happens in the
    // branch below.
    View root = inflater.inflate(R.layout.item_view_person_list, parent, false);
    // Attaching requires a non-null parent; null is accepted only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPersonListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.controls_parent;
      LinearLayout controlsParent = ViewBindings.findChildViewById(rootView, id);
      if (controlsParent == null) {
        break missingId;
      }

      id = R.id.favorites;
      TextView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.jp_name;
      TextView jpName = ViewBindings.findChildViewById(rootView, id);
      if (jpName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout raises
      // ClassCastException here, before photo and the later ids are looked up.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.positions;
      TextView positions = ViewBindings.findChildViewById(rootView, id);
      if (positions == null) {
        break missingId;
      }

      // Nine child lookups have all returned views.
      return new ItemViewPersonListBinding((ConstraintLayout) rootView, actionDelete,
          controlsParent, favorites, jpName, name, parent, photo, photoLabel, photoParent,
          positions);
    }
    // id holds the first failing lookup. For instance, with favorites and positions both absent,
    // the checks stop at favorites, so its name is the one turned into text by getResourceName and
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
