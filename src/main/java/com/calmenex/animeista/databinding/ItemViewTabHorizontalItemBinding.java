/*
 * Binds the item_view_tab_horizontal_item layout, whose LinearLayout root doubles as the tab field
 * and holds an indicator view and a title. inflate builds the tree and passes its root to bind.
 * bind resolves indicator and tab_title by ID and throws on the first absent one, so a returned
 * binding has no null fields.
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

public final class ItemViewTabHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  /**
   * The same object that getRoot() returns; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tabTitle;

  private ItemViewTabHorizontalItemBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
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
  public static ItemViewTabHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTabHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below is the only attachment. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_view_tab_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTabHorizontalItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // indicator is checked first. If it is missing, the break comes before tab_title is searched,
    // so only indicator is reported even when both views are absent.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      LinearLayout tab = (LinearLayout) rootView;

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new ItemViewTabHorizontalItemBinding((LinearLayout) rootView, indicator, tab,
          tabTitle);
    }
    // The message carries the resource name of the ID that failed, such as one ending in
    // id/tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
