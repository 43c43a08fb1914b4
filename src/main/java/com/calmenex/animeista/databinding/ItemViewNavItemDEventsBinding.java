/*
 * Binds the views of layout item_view_nav_item_d_events to typed, non-null fields. There are two
 * image actions, community and official, alongside nav_parent and nav_title, all held under a
 * ConstraintLayout root that also serves as actionNav. inflate builds the tree detached, attaches
 * it if asked, and passes the root to bind. bind either returns a complete binding or throws a
 * NullPointerException naming the first absent id.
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

public final class ItemViewNavItemDEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCommunityEvents;

  @NonNull
  public final ConstraintLayout actionNav;

  @NonNull
  public final ImageView actionOfficialEvents;

  @NonNull
  public final ConstraintLayout navParent;

  @NonNull
  public final TextView navTitle;

  private ItemViewNavItemDEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCommunityEvents, @NonNull ConstraintLayout actionNav,
      @NonNull ImageView actionOfficialEvents, @NonNull ConstraintLayout navParent,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.actionCommunityEvents = actionCommunityEvents;
    this.actionNav = actionNav;
    this.actionOfficialEvents = actionOfficialEvents;
    this.navParent = navParent;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNavItemDEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavItemDEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attach false so that attaching stays under the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_nav_item_d_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavItemDEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the sibling bindings, this lookup runs before the root cast. A root that is not a
      // ConstraintLayout and that also lacks this child therefore reports the missing id, not a
      // ClassCastException.
      id = R.id.action_community_events;
      ImageView actionCommunityEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionCommunityEvents == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root class surfaces only once
      // action_community_events has been found.
      ConstraintLayout actionNav = (ConstraintLayout) rootView;

      id = R.id.action_official_events;
      ImageView actionOfficialEvents = ViewBindings.findChildViewById(rootView, id);
      if (actionOfficialEvents == null) {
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

      // Every field after rootView is a distinct child except actionNav, which repeats the root.
      return new ItemViewNavItemDEventsBinding((ConstraintLayout) rootView, actionCommunityEvents,
          actionNav, actionOfficialEvents, navParent, navTitle);
    }
    // Ids found so far are simply discarded on failure; only the failing id reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
