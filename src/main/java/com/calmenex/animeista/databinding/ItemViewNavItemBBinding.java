/*
 * Binds the views of layout item_view_nav_item_b to typed, non-null fields. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * returns a binding that holds them all, or throws an exception naming the first id it could not
 * find. The root and actionNav fields refer to the same ConstraintLayout, and because every field
 * is final, a binding stays tied to the one tree it was built from.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewNavItemBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionNav;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final RelativeLayout navParent;

  @NonNull
  public final TextView navTitle;

  private ItemViewNavItemBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionNav, @NonNull ImageView arrowIcon,
      @NonNull ImageView navIcon, @NonNull RelativeLayout navParent, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.actionNav = actionNav;
    this.arrowIcon = arrowIcon;
    this.navIcon = navIcon;
    this.navParent = navParent;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNavItemBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavItemBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters for the
    // root; attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.item_view_nav_item_b, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavItemBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a ConstraintLayout; actionNav is
      // the root itself, not a child looked up by id.
      ConstraintLayout actionNav = (ConstraintLayout) rootView;

      id = R.id.arrow_icon;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails here with ClassCastException.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.nav_parent;
      RelativeLayout navParent = ViewBindings.findChildViewById(rootView, id);
      if (navParent == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      return new ItemViewNavItemBBinding((ConstraintLayout) rootView, actionNav, arrowIcon,
          navIcon, navParent, navTitle);
    }
    // getResourceName turns the saved numeric id into its resource name, so the message names the
    // view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
