/*
 * Binds the views of layout item_view_nav_item_c to typed, non-null fields. This binding differs
 * from the B variant in two ways: navParent is a ConstraintLayout, and a plain View named
 * newIndicator is also required. Both inflate methods end in bind. bind checks arrow_icon,
 * nav_icon, nav_parent, nav_title and new_indicator in that order and stops at the first one
 * absent. The root and actionNav fields hold the same ConstraintLayout instance.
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

public final class ItemViewNavItemCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionNav;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ConstraintLayout navParent;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final View newIndicator;

  private ItemViewNavItemCBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionNav, @NonNull ImageView arrowIcon,
      @NonNull ImageView navIcon, @NonNull ConstraintLayout navParent, @NonNull TextView navTitle,
      @NonNull View newIndicator) {
    this.rootView = rootView;
    this.actionNav = actionNav;
    this.arrowIcon = arrowIcon;
    this.navIcon = navIcon;
    this.navParent = navParent;
    this.navTitle = navTitle;
    this.newIndicator = newIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNavItemCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavItemCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root's layout parameters be resolved
    // against the parent without adding it yet.
    View root = inflater.inflate(R.layout.item_view_nav_item_c, parent, false);
    // addView runs only after a successful inflate; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavItemCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as actionNav, so it is cast rather than searched for; a root of any
      // other class throws ClassCastException before any lookup.
      ConstraintLayout actionNav = (ConstraintLayout) rootView;

      id = R.id.arrow_icon;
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
      // The layout must give nav_parent a ConstraintLayout here; a RelativeLayout, as in the B
      // layout, fails with ClassCastException at this assignment.
      ConstraintLayout navParent = ViewBindings.findChildViewById(rootView, id);
      if (navParent == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // newIndicator is typed as plain View, so any view class with this id is accepted.
      id = R.id.new_indicator;
      View newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      return new ItemViewNavItemCBinding((ConstraintLayout) rootView, actionNav, arrowIcon, navIcon,
          navParent, navTitle, newIndicator);
    }
    // The id holds whichever lookup failed most recently. For example, a tree that lacks only
    // nav_title reports nav_title, even if new_indicator is also absent, because the checks stop
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
