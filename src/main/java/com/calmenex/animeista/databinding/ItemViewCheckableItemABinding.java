/*
 * Binds the item_view_checkable_item_a layout to its ConstraintLayout root and four fields: a
 * LinearLayout, a RadioButton, a TextView, and parent, which is the root itself. inflate builds
 * the tree from the layout and passes it to bind. bind resolves the three children in order and
 * only then calls the private constructor. A missing child produces a NullPointerException naming
 * the first id not found.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCheckableItemABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionSelect;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  /**
   * rootView and parent arrive as the same object, so getRoot() and the parent field return one
   * view.
   */
  private ItemViewCheckableItemABinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionSelect, @NonNull ConstraintLayout parent,
      @NonNull RadioButton radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionSelect = actionSelect;
    this.parent = parent;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCheckableItemABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCheckableItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives matching layout params, but attaching is kept false so the inflater
    // returns the item root.
    View root = inflater.inflate(R.layout.item_view_checkable_item_a, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so the two must be used together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCheckableItemABinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_select;
      LinearLayout actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      // parent is the root itself, so it is obtained by casting, not by a lookup. id is not
      // updated and no null check is made.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // A view with this id that is not a RadioButton would not give null here; the null check
      // only covers an absent id.
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemViewCheckableItemABinding((ConstraintLayout) rootView, actionSelect, parent,
          radioButton, title);
    }
    // Only a break reaches here. With title missing, id is R.id.title and the message ends with
    // its id/title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
