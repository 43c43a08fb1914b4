/*
 * Ties the person grid item layout to typed references for its child views, so callers reach each
 * child through a field instead of looking it up again. Both inflate methods build the root view
 * and pass it to bind. bind finds each required child by id in a fixed order and throws if one is
 * absent. Only when all are found does the private constructor run, so every public field is
 * non-null once an instance exists.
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

public final class ItemViewPersonGridStaticBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; the parent field holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout controlsParent;

  @NonNull
  public final LinearLayout infoParent;

  @NonNull
  public final TextView name;

  /**
   * Not found by id: bind stores the root view itself here.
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
  public final TextView roles;

  private ItemViewPersonGridStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout controlsParent,
      @NonNull LinearLayout infoParent, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull ImageView photo, @NonNull ImageView photoLabel,
      @NonNull RelativeLayout photoParent, @NonNull TextView roles) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.controlsParent = controlsParent;
    this.infoParent = infoParent;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.photoParent = photoParent;
    this.roles = roles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPersonGridStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout_ attributes have nothing to resolve against and nothing
    // is attached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPersonGridStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is passed so the root gets layout params from it. Attach is false so that
    // inflate returns the item root rather than the container, which is what bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_view_person_grid_static, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPersonGridStaticBinding bind(@NonNull View rootView) {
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

      id = R.id.info_parent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before the later ids are checked.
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

      id = R.id.roles;
      TextView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ItemViewPersonGridStaticBinding((ConstraintLayout) rootView, actionDelete,
          controlsParent, infoParent, name, parent, photo, photoLabel, photoParent, roles);
    }
    // id still holds the lookup that failed. For example, if photo and roles are both absent, the
    // checks stop at photo, so photo's resource name is reported. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
