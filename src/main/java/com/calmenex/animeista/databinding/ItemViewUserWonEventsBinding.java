/*
 * Wraps one inflated row layout so callers can reach its heading text, its icon and its root
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves the child views in a fixed order and stops at the first one that is missing. The
 * private constructor is reached only from bind, so every public field is non-null once an
 * instance exists.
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

public final class ItemViewUserWonEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView. The root is taken by a cast rather than a lookup, because
   * ViewBindings.findChildViewById searches only the views below rootView and never matches the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ItemViewUserWonEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heading, @NonNull ImageView icon, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.heading = heading;
    this.icon = icon;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserWonEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserWonEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout's own top
    // view. Attaching is then done by hand with addView, and parent serves only to supply layout
    // parameters.
    View root = inflater.inflate(R.layout.item_view_user_won_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserWonEventsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ItemViewUserWonEventsBinding((ConstraintLayout) rootView, heading, icon, parent);
    }
    // Reached only through a break, with id still holding the lookup that came back null. For
    // example, a missing icon yields a message ending in com.calmenex.animeista:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
