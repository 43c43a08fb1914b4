/*
 * Exposes the views of the item_view_ticket layout, whose root is a RelativeLayout, as typed final
 * fields for icons, a status block and text labels. inflate inflates that layout and calls bind.
 * bind looks up each child by id, uses the root itself for the parent field, and passes everything
 * to the private constructor. A missing child makes bind throw instead of returning a partial
 * binding.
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

public final class ItemViewTicketBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other bindings here, and
   * returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastUpdateDate;

  /**
   * Holds the root itself, assigned in bind without a lookup, so it is the same object as
   * rootView.
   */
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

  private ItemViewTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView lastUpdateDate, @NonNull RelativeLayout parent, @NonNull TextView status,
      @NonNull LinearLayout statusParent, @NonNull TextView ticket, @NonNull ImageView ticketIcon) {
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
  public static ItemViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching happens separately and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTicketBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still naming that view. For example, if
    // status_parent is absent after icon, last_update_date and status are found, the message
    // reports status_parent.
    missingId: {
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

      // The root becomes parent without any search, so a root that is not a RelativeLayout fails
      // this cast with ClassCastException, not the missing-view error.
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
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      // Runs only after all six child lookups succeed. rootView and parent are the same view.
      return new ItemViewTicketBinding((RelativeLayout) rootView, icon, lastUpdateDate, parent,
          status, statusParent, ticket, ticketIcon);
    }
    // getResourceName turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
