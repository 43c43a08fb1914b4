/*
 * Binds the item_view_nav_item_a layout, whose root is a ConstraintLayout, to six typed fields.
 * Either inflate method inflates the layout and passes it to bind. bind finds the five children by
 * ID under the root and throws with the first one that is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewNavItemABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind casts rootView instead of looking this up by ID.
   */
  @NonNull
  public final ConstraintLayout actionNav;

  @NonNull
  public final LinearLayout iconParent;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final RelativeLayout navParent;

  @NonNull
  public final TextView navTitle;

  private ItemViewNavItemABinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionNav, @NonNull LinearLayout iconParent,
      @NonNull View indicator, @NonNull ImageView navIcon, @NonNull RelativeLayout navParent,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.actionNav = actionNav;
    this.iconParent = iconParent;
    this.indicator = indicator;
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
  public static ItemViewNavItemABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back, not parent; parent, if given, only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_view_nav_item_a, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavItemABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout actionNav = (ConstraintLayout) rootView;

      id = R.id.icon_parent;
      LinearLayout iconParent = ViewBindings.findChildViewById(rootView, id);
      if (iconParent == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      return new ItemViewNavItemABinding((ConstraintLayout) rootView, actionNav, iconParent,
          indicator, navIcon, navParent, navTitle);
    }
    // id still holds the failed lookup; for example, it is R.id.nav_icon if icon_parent and
    // indicator were found but nav_icon was not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
