/*
 * Binds the item_view_bottom_navigation layout, exposing six child views by id alongside the root.
 * inflate builds the tree and hands it to bind. bind resolves each id in order and calls the
 * private constructor only when all are found. Unlike layouts whose root carries an id, no field
 * aliases the root. The root is cast only when the instance is created.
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

public final class ItemViewBottomNavigationBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout when the instance is built; getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionSelected;

  @NonNull
  public final LinearLayout actionUnselected;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final ImageView iconUnselected;

  @NonNull
  public final TextView titleSelected;

  @NonNull
  public final TextView titleUnselected;

  /**
   * Only bind creates instances, and only after all six lookups succeeded, so none of these
   * arguments is null.
   */
  private ItemViewBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionSelected, @NonNull LinearLayout actionUnselected,
      @NonNull ImageView iconSelected, @NonNull ImageView iconUnselected,
      @NonNull TextView titleSelected, @NonNull TextView titleUnselected) {
    this.rootView = rootView;
    this.actionSelected = actionSelected;
    this.actionUnselected = actionUnselected;
    this.iconSelected = iconSelected;
    this.iconUnselected = iconUnselected;
    this.titleSelected = titleSelected;
    this.titleUnselected = titleUnselected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the inflated root is returned; a non-null parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_view_bottom_navigation, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so the code after the block sees id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.action_selected;
      LinearLayout actionSelected = ViewBindings.findChildViewById(rootView, id);
      if (actionSelected == null) {
        break missingId;
      }

      id = R.id.action_unselected;
      LinearLayout actionUnselected = ViewBindings.findChildViewById(rootView, id);
      if (actionUnselected == null) {
        break missingId;
      }

      id = R.id.icon_selected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.icon_unselected;
      ImageView iconUnselected = ViewBindings.findChildViewById(rootView, id);
      if (iconUnselected == null) {
        break missingId;
      }

      id = R.id.title_selected;
      TextView titleSelected = ViewBindings.findChildViewById(rootView, id);
      if (titleSelected == null) {
        break missingId;
      }

      id = R.id.title_unselected;
      TextView titleUnselected = ViewBindings.findChildViewById(rootView, id);
      if (titleUnselected == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six lookups have passed.
      return new ItemViewBottomNavigationBinding((ConstraintLayout) rootView, actionSelected,
          actionUnselected, iconSelected, iconUnselected, titleSelected, titleUnselected);
    }
    // Example: if icon_unselected is absent, action_selected through icon_selected are found, id
    // becomes icon_unselected, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
