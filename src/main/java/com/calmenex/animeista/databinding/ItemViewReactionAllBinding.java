/*
 * Binds the "all reactions" item: a LinearLayout root with two required TextViews, one labelled
 * all and one holding a reactions count. inflate builds the tree from
 * R.layout.item_view_reaction_all and bind finds both children in order. Callers get either a
 * complete binding or a NullPointerException naming the first missing ID, so field access never
 * has to check for null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewReactionAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView reactionsCount;

  private ItemViewReactionAllBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView reactionsCount) {
    this.rootView = rootView;
    this.all = all;
    this.reactionsCount = reactionsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReactionAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReactionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params, while the return
    // value stays the item's own root.
    View root = inflater.inflate(R.layout.item_view_reaction_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReactionAllBinding bind(@NonNull View rootView) {
    int id;
    // all is checked before reactions_count, so if both are missing the error names all. id always
    // holds the ID of the lookup that failed.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, R.id.all);
      if (all == null) {
        break missingId;
      }

      id = R.id.reactions_count;
      TextView reactionsCount = ViewBindings.findChildViewById(rootView, R.id.reactions_count);
      if (reactionsCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast and for getRoot's declared type.
      return new ItemViewReactionAllBinding((LinearLayout) rootView, all, reactionsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
