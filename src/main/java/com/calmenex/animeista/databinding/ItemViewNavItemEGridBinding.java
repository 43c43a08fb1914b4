/*
 * Binds the views of layout item_view_nav_item_e_grid, a LinearLayout root holding an icon and a
 * title. inflate builds the tree detached, adds it to the parent when asked, and then calls bind.
 * bind finds the two children by id, or throws a NullPointerException naming the one it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewNavItemEGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionNav;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemViewNavItemEGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionNav, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionNav = actionNav;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNavItemEGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavItemEGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, even when not attached, supplies the layout parameters the LinearLayout root is
    // inflated with.
    View root = inflater.inflate(R.layout.item_view_nav_item_e_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavItemEGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root must be a LinearLayout; actionNav and rootView hold this same object.
      LinearLayout actionNav = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // title is checked after icon, so if both are absent the message names icon.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemViewNavItemEGridBinding((LinearLayout) rootView, actionNav, icon, title);
    }
    // id can only be R.id.icon or R.id.title at this point, because those are the only lookups
    // that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
