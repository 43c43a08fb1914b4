/*
 * Binds item_view_toggleable_item_a, a ConstraintLayout root holding a switch, hint, icon,
 * separator, sign-in text and title. inflate builds the tree and passes the root to bind. bind
 * finds the six children by ID in field order, stores the root as parent and throws naming the
 * first child it cannot find. A returned binding therefore has every field non-null.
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
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ItemViewToggleableItemABinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind; a root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID only; this class sets no listener or checked state on the switch.
   */
  @NonNull
  public final MaterialSwitch actionToggle;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, filled by a cast in bind, not a lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView signInForMore;

  @NonNull
  public final TextView title;

  private ItemViewToggleableItemABinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitch actionToggle, @NonNull TextView hint, @NonNull ImageView icon,
      @NonNull ConstraintLayout parent, @NonNull View separator, @NonNull TextView signInForMore,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionToggle = actionToggle;
    this.hint = hint;
    this.icon = icon;
    this.parent = parent;
    this.separator = separator;
    this.signInForMore = signInForMore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewToggleableItemABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root is unattached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewToggleableItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams. The addView below attaches the
    // root when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_view_toggleable_item_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewToggleableItemABinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Children are searched in the order action_toggle, hint, icon, separator, sign_in_for_more,
    // title. For example, if hint is missing, id is R.id.hint at the break and icon, separator,
    // sign_in_for_more and title are never searched.
    missingId: {
      id = R.id.action_toggle;
      MaterialSwitch actionToggle = ViewBindings.findChildViewById(rootView, id);
      if (actionToggle == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root stands in for parent, so this step cannot break. A non-ConstraintLayout root
      // throws ClassCastException here, after the first three lookups.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sign_in_for_more;
      TextView signInForMore = ViewBindings.findChildViewById(rootView, id);
      if (signInForMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, so every argument passed here is non-null.
      return new ItemViewToggleableItemABinding((ConstraintLayout) rootView, actionToggle, hint,
          icon, parent, separator, signInForMore, title);
    }
    // The message names the ID held in id at the break, as a full resource name such as one ending
    // in id/sign_in_for_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
