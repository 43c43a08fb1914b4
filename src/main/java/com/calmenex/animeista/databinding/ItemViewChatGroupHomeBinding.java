/*
 * Wraps one inflated item_view_chat_group_home tree and keeps typed references to its root and
 * nine child views. inflate builds the tree from the layout resource and passes it to bind, and
 * bind can also be called on its own for a tree built elsewhere. bind looks up every child by id
 * in a fixed order and calls the private constructor only after all of them are found, so an
 * instance never holds a null view. The first lookup that fails stops the process with an
 * exception that names that id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewChatGroupHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionGroupMembers;

  @NonNull
  public final ShapeableImageView groupIcon;

  @NonNull
  public final ImageView groupIconBackground;

  @NonNull
  public final FrameLayout groupIconParent;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RelativeLayout iconBackgroundParent;

  @NonNull
  public final TextView members;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewChatGroupHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionGroupMembers, @NonNull ShapeableImageView groupIcon,
      @NonNull ImageView groupIconBackground, @NonNull FrameLayout groupIconParent,
      @NonNull TextView groupName, @NonNull RelativeLayout iconBackgroundParent,
      @NonNull TextView members, @NonNull LinearLayout parent, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionGroupMembers = actionGroupMembers;
    this.groupIcon = groupIcon;
    this.groupIconBackground = groupIconBackground;
    this.groupIconParent = groupIconParent;
    this.groupName = groupName;
    this.iconBackgroundParent = iconBackgroundParent;
    this.members = members;
    this.parent = parent;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is always false
    // here and done below, so the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_view_chat_group_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatGroupHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose lookup
      // returned null.
      id = R.id.action_group_members;
      LinearLayout actionGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (actionGroupMembers == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ShapeableImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_icon_background;
      ImageView groupIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (groupIconBackground == null) {
        break missingId;
      }

      id = R.id.group_icon_parent;
      FrameLayout groupIconParent = ViewBindings.findChildViewById(rootView, id);
      if (groupIconParent == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.icon_background_parent;
      RelativeLayout iconBackgroundParent = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundParent == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // The cast means bind also requires rootView itself to be a ConstraintLayout; any other type
      // fails here with a ClassCastException, not with the missing-view message.
      return new ItemViewChatGroupHomeBinding((ConstraintLayout) rootView, actionGroupMembers,
          groupIcon, groupIconBackground, groupIconParent, groupName, iconBackgroundParent, members,
          parent, verificationTick);
    }
    // If group_icon is absent, the block breaks with id equal to R.id.group_icon, and
    // getResourceName returns its package:type/entry name ending in id/group_icon, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
