/*
 * Links the smaller grid variant of the person item layout to non-null typed fields for its
 * children. inflate builds the root and hands it to bind. bind resolves each child by id in a set
 * order and throws on the first one it cannot find. The private constructor runs only after every
 * lookup has passed. It keeps the views and holds no other state.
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

public final class ItemViewPersonGridStaticMiniBinding implements ViewBinding {
  /**
   * Same object as the parent field; getRoot returns it.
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
   * bind stores the root itself here, not a child found by id.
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

  private ItemViewPersonGridStaticMiniBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewPersonGridStaticMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root's layout_ attributes are not applied and the view
    // stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPersonGridStaticMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container gives the root matching layout params. A false attach flag makes
    // inflate return the item root instead of the container, and the manual addView below then
    // attaches it.
    View root = inflater.inflate(R.layout.item_view_person_grid_static_mini, parent, false);
    // A true flag with a null parent cannot attach, so callers must supply a container whenever
    // they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPersonGridStaticMiniBinding bind(@NonNull View rootView) {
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

      // A cast, not a lookup: if the root is some other type, ClassCastException is thrown here
      // and photo, photoLabel, photoParent and roles are never checked.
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

      // All eight child lookups have passed at this point.
      return new ItemViewPersonGridStaticMiniBinding((ConstraintLayout) rootView, actionDelete,
          controlsParent, infoParent, name, parent, photo, photoLabel, photoParent, roles);
    }
    // Because the checks run in order, only the first gap is named. If actionDelete and name are
    // both missing, id still equals R.id.action_delete, and its package:type/entry name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
