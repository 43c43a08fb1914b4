/*
 * Holds direct references to a tab entry built on a LinearLayout root: an indicator view and a
 * title text. inflate produces the tree, and bind resolves the two children, throwing
 * NullPointerException that names the first absent id. The tab field is the root itself, so
 * getRoot and tab return the same object.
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

public final class ItemViewVerticalTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tabTitle;

  private ItemViewVerticalTabItemBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull LinearLayout tab, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tab = tab;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVerticalTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVerticalTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_vertical_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVerticalTabItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast directly with no lookup, because the child search only walks below
      // rootView. id keeps R.id.indicator until the next assignment, which is harmless because
      // nothing can break out between them.
      LinearLayout tab = (LinearLayout) rootView;

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as the public tab field.
      return new ItemViewVerticalTabItemBinding((LinearLayout) rootView, indicator, tab, tabTitle);
    }
    // For example, an entry whose layout lacks tab_title reaches this line with id set to
    // R.id.tab_title, after indicator has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
