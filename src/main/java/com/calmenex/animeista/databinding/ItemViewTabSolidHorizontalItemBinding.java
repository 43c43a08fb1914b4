/*
 * Binds the item_view_tab_solid_horizontal_item layout: a LinearLayout root exposed both as
 * getRoot() and as tab, plus one tab_title text view. inflate creates the tree and bind resolves
 * tab_title by ID, throwing with its resource name when it is absent.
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

public final class ItemViewTabSolidHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, set by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tabTitle;

  private ItemViewTabSolidHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tab, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tab = tab;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTabSolidHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root is left unattached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTabSolidHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams but not attached, so the addView
    // below is the only attachment. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_tab_solid_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTabSolidHorizontalItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any ID is recorded. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error below.
      LinearLayout tab = (LinearLayout) rootView;

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new ItemViewTabSolidHorizontalItemBinding((LinearLayout) rootView, tab, tabTitle);
    }
    // Only a missing tab_title can bring control here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
