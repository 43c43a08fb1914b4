/*
 * Binds the views of layout item_view_nav_item_d to typed, non-null fields. It extends the C
 * variant with a second image, navIconEvent. inflate always builds the tree detached, attaches it
 * only on request, and then calls bind. bind resolves six child ids in a fixed order and wraps
 * them, together with the root, in a binding. If a child is absent, bind throws a
 * NullPointerException that carries that child's resource name.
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

public final class ItemViewNavItemDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionNav;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ImageView navIconEvent;

  @NonNull
  public final ConstraintLayout navParent;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final View newIndicator;

  private ItemViewNavItemDBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionNav, @NonNull ImageView arrowIcon,
      @NonNull ImageView navIcon, @NonNull ImageView navIconEvent,
      @NonNull ConstraintLayout navParent, @NonNull TextView navTitle, @NonNull View newIndicator) {
    this.rootView = rootView;
    this.actionNav = actionNav;
    this.arrowIcon = arrowIcon;
    this.navIcon = navIcon;
    this.navIconEvent = navIconEvent;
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
  public static ItemViewNavItemDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavItemDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every path funnels into bind, so a layout missing a required id fails at inflation time
    // rather than at a later field access.
    View root = inflater.inflate(R.layout.item_view_nav_item_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavItemDBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // actionNav and rootView end up as the same object; code that changes one through either
      // field sees the change in both.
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

      // nav_icon_event is checked between nav_icon and nav_parent. With both nav_icon_event and
      // nav_parent absent, the message names nav_icon_event.
      id = R.id.nav_icon_event;
      ImageView navIconEvent = ViewBindings.findChildViewById(rootView, id);
      if (navIconEvent == null) {
        break missingId;
      }

      id = R.id.nav_parent;
      ConstraintLayout navParent = ViewBindings.findChildViewById(rootView, id);
      if (navParent == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.new_indicator;
      View newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null, which is what lets every field
      // be declared non-null.
      return new ItemViewNavItemDBinding((ConstraintLayout) rootView, actionNav, arrowIcon, navIcon,
          navIconEvent, navParent, navTitle, newIndicator);
    }
    // This line runs only after a break, so id always holds a real R.id value whose name can be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
