/*
 * Wraps the item_view_rounded_material_button layout, whose root is the MaterialButton itself.
 * Both inflate overloads pass the new root to bind, which only null-checks it and casts it, so no
 * child lookup ever happens.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class ItemViewRoundedMaterialButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ItemViewRoundedMaterialButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRoundedMaterialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRoundedMaterialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Adding the view is
    // left to the attachToParent check below, so it is attached at most once.
    View root = inflater.inflate(R.layout.item_view_rounded_material_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRoundedMaterialButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a MaterialButton fails here with ClassCastException, and button
    // and rootView end up as the same object.
    MaterialButton button = (MaterialButton) rootView;

    return new ItemViewRoundedMaterialButtonBinding((MaterialButton) rootView, button);
  }
}
