/*
 * Holds typed references to the views of the item_view_character_list layout. Both inflate
 * overloads build the layout and hand its root to bind. bind finds ten children by id, treats the
 * root as parent, and constructs the binding only if every lookup succeeds. Otherwise it throws,
 * naming the first absent id. Once built, the object only exposes fixed references and holds no
 * other state.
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

public final class ItemViewCharacterListBinding implements ViewBinding {
  /**
   * getRoot returns this same object, which is also stored in parent. Callers such as a list
   * adapter usually give it to their container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout controlsParent;

  @NonNull
  public final TextView localeName;

  @NonNull
  public final TextView loves;

  @NonNull
  public final TextView name;

  /**
   * parent is the root cast to ConstraintLayout rather than a separate child, so a layout with any
   * other root type fails in bind with ClassCastException.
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
  public final TextView role;

  @NonNull
  public final TextView unloves;

  private ItemViewCharacterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout controlsParent,
      @NonNull TextView localeName, @NonNull TextView loves, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull ImageView photo, @NonNull ImageView photoLabel,
      @NonNull RelativeLayout photoParent, @NonNull TextView role, @NonNull TextView unloves) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.controlsParent = controlsParent;
    this.localeName = localeName;
    this.loves = loves;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.photoParent = photoParent;
    this.role = role;
    this.unloves = unloves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCharacterListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's own layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the inflated root itself.
    // Adding the root to parent is a separate step, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_character_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCharacterListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each null lookup jumps past the return, carrying the failing id in id. The code after the
    // block runs only on that path.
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

      id = R.id.locale_name;
      // Because the generic lookup is assigned to a TextView, a view with this id of another class
      // throws ClassCastException at this point.
      TextView localeName = ViewBindings.findChildViewById(rootView, id);
      if (localeName == null) {
        break missingId;
      }

      id = R.id.loves;
      TextView loves = ViewBindings.findChildViewById(rootView, id);
      if (loves == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This step sets no id because the cast cannot produce null. If rootView is not a
      // ConstraintLayout, the cast throws before the later lookups run.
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

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.unloves;
      TextView unloves = ViewBindings.findChildViewById(rootView, id);
      if (unloves == null) {
        break missingId;
      }

      // Five arguments share the type TextView (localeName, loves, name, role, unloves). Swapping
      // two of them would still compile but would bind the wrong views, so keep the constructor's
      // order.
      return new ItemViewCharacterListBinding((ConstraintLayout) rootView, actionDelete,
          controlsParent, localeName, loves, name, parent, photo, photoLabel, photoParent, role,
          unloves);
    }
    // The message names the first missing view in lookup order. For example, with loves and
    // unloves both absent, it names loves, because unloves is looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
