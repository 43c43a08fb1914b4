/*
 * Binds the item_view_support_ticket layout, a RelativeLayout root with six required descendants:
 * two ImageViews, three TextViews and one LinearLayout. The inflate overloads build the tree and
 * hand the root to bind. bind resolves each id in turn and stops at the first that is missing.
 * Otherwise it returns a holder whose final fields keep the references for the caller to populate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewSupportTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Distinct from ticketIcon: the two are found under separate ids, R.id.icon and
   * R.id.ticket_icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastUpdateDate;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusParent;

  @NonNull
  public final TextView ticket;

  @NonNull
  public final ImageView ticketIcon;

  private ItemViewSupportTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView lastUpdateDate, @NonNull RelativeLayout parent, @NonNull TextView status,
      @NonNull LinearLayout statusParent, @NonNull TextView ticket,
      @NonNull ImageView ticketIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.lastUpdateDate = lastUpdateDate;
    this.parent = parent;
    this.status = status;
    this.statusParent = statusParent;
    this.ticket = ticket;
    this.ticketIcon = ticketIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_support_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSupportTicketBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // The id is written before every lookup so the failure path can name the view. id is never
      // read unset, because a break can only follow one of these assignments.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.last_update_date;
      TextView lastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateDate == null) {
        break missingId;
      }

      // The root needs no lookup, since parent is the cast rootView itself. A root of another type
      // throws ClassCastException here, after icon and lastUpdateDate were already found.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_parent;
      LinearLayout statusParent = ViewBindings.findChildViewById(rootView, id);
      if (statusParent == null) {
        break missingId;
      }

      id = R.id.ticket;
      TextView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      // This is the last lookup. Reaching the return below means all six ids resolved under this
      // root.
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      // Constructor arguments are positional, and several share a type (three TextViews, two
      // ImageViews, two RelativeLayouts). The order here must follow the parameter list exactly.
      return new ItemViewSupportTicketBinding((RelativeLayout) rootView, icon, lastUpdateDate,
          parent, status, statusParent, ticket, ticketIcon);
    }
    // Reached only through a break. For example, when status is absent, id equals R.id.status, and
    // getResourceName turns it into a name of the form package:id/status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
