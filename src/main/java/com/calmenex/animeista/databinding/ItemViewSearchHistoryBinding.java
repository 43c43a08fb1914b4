/*
 * Binds the item_view_search_history layout. Both inflate overloads build the view tree and hand
 * its root to bind. bind casts the root to LinearLayout and requires one TextView child, then
 * returns an object holding these references in final fields for the caller to fill.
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

public final class ItemViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind stores the cast root under both
   * names.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView text;

  private ItemViewSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull TextView text) {
    this.rootView = rootView;
    this.parent = parent;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // The root is cast rather than looked up, so no id is set before this line. A root of
      // another type throws ClassCastException instead of the missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemViewSearchHistoryBinding((LinearLayout) rootView, parent, text);
    }
    // id still holds the last id searched for, so the message names the absent view. For example,
    // a layout without R.id.text gives "Missing required view with ID: " followed by a name of the
    // form package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
