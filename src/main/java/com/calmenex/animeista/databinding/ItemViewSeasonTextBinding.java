/*
 * Binds the item_view_season_text layout. bind requires an ImageView icon and a TextView text
 * under a LinearLayout root and, if both are present, packs them with the root into a holder of
 * final references. Both inflate overloads build the tree from the layout and send it through
 * bind, so each instance passes the same checks.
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

public final class ItemViewSeasonTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView text;

  private ItemViewSeasonTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout parent, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.parent = parent;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSeasonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSeasonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_season_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSeasonTextBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if icon is absent, text is never
      // searched for.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as parent. A root of the wrong type throws ClassCastException here, after
      // icon was found but before text is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemViewSeasonTextBinding((LinearLayout) rootView, icon, parent, text);
    }
    // Reports whichever id was assigned last: R.id.icon if the first lookup failed, or R.id.text
    // if only the second one did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
