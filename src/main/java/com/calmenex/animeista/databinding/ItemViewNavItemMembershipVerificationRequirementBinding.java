/*
 * Binds the views of layout item_view_nav_item_membership_verification_requirement to typed,
 * non-null fields. The binding has an icon, a title and a RelativeLayout nav_parent under a
 * ConstraintLayout root that doubles as actionNav. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and then delegates to bind. bind either collects all three
 * children or throws a NullPointerException naming the first missing id.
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

public final class ItemViewNavItemMembershipVerificationRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionNav;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final RelativeLayout navParent;

  @NonNull
  public final TextView navTitle;

  private ItemViewNavItemMembershipVerificationRequirementBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionNav,
      @NonNull ImageView navIcon, @NonNull RelativeLayout navParent, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.actionNav = actionNav;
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
  public static ItemViewNavItemMembershipVerificationRequirementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavItemMembershipVerificationRequirementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the attachToParent flag is honoured only by the separate
    // addView call that follows.
    View root = inflater.inflate(R.layout.item_view_nav_item_membership_verification_requirement, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavItemMembershipVerificationRequirementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast fails with ClassCastException for a non-ConstraintLayout root, before any child
      // is looked up.
      ConstraintLayout actionNav = (ConstraintLayout) rootView;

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

      // Both rootView and actionNav receive the same root reference.
      return new ItemViewNavItemMembershipVerificationRequirementBinding(
          (ConstraintLayout) rootView, actionNav, navIcon, navParent, navTitle);
    }
    // The resource name built here includes the id's entry name, so the message points to the
    // exact XML id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
