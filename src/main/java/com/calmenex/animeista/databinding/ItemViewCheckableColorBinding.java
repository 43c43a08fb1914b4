/*
 * Binds the item_view_checkable_color layout: the ConstraintLayout root, a LinearLayout, and one
 * view held only as a plain View. inflate creates the tree and calls bind. bind requires both
 * children to be found by id before it builds the binding, and throws with the first missing id
 * otherwise.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCheckableColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionSelect;

  /**
   * Typed as plain View, so any widget type with this id satisfies the lookup, and callers get
   * only the View API without a cast.
   */
  @NonNull
  public final View colorView;

  private ItemViewCheckableColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionSelect, @NonNull View colorView) {
    this.rootView = rootView;
    this.actionSelect = actionSelect;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCheckableColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCheckableColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call so the item root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_view_checkable_color, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCheckableColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup; if action_select is missing, color_view is never searched.
      id = R.id.action_select;
      LinearLayout actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // Besides the two lookups, bind needs rootView itself to be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ItemViewCheckableColorBinding((ConstraintLayout) rootView, actionSelect,
          colorView);
    }
    // For a missing color_view, id still equals R.id.color_view here, and its package:type/entry
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
