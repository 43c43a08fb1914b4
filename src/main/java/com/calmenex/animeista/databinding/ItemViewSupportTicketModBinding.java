/*
 * Binds the item_view_support_ticket_mod layout, a RelativeLayout root with fourteen required
 * descendants. These include all six ids bound for item_view_support_ticket plus eight more:
 * profile and display views, a second status text, a subject text and extra icons. bind resolves
 * them in field order and stops at the first miss with a NullPointerException that names the
 * absent id. The inflate overloads only build the tree and delegate to bind, so every path to an
 * instance runs these checks.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewSupportTicketModBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionAuthorProfile;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final LinearLayout displayDataParent;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastUpdateDate;

  @NonNull
  public final TextView modStatus;

  @NonNull
  public final RelativeLayout parent;

  /**
   * Typed as ShapeableImageView, a Material ImageView subclass, so callers can use its shape
   * settings without casting.
   */
  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusParent;

  @NonNull
  public final TextView ticket;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final TextView ticketSubject;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewSupportTicketModBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionAuthorProfile, @NonNull ImageView actionOptionsMenu,
      @NonNull LinearLayout displayDataParent, @NonNull TextView displayName,
      @NonNull ImageView icon, @NonNull TextView lastUpdateDate, @NonNull TextView modStatus,
      @NonNull RelativeLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull TextView status, @NonNull LinearLayout statusParent, @NonNull TextView ticket,
      @NonNull ImageView ticketIcon, @NonNull TextView ticketSubject,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionAuthorProfile = actionAuthorProfile;
    this.actionOptionsMenu = actionOptionsMenu;
    this.displayDataParent = displayDataParent;
    this.displayName = displayName;
    this.icon = icon;
    this.lastUpdateDate = lastUpdateDate;
    this.modStatus = modStatus;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.status = status;
    this.statusParent = statusParent;
    this.ticket = ticket;
    this.ticketIcon = ticketIcon;
    this.ticketSubject = ticketSubject;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSupportTicketModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSupportTicketModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_support_ticket_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSupportTicketModBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // Fourteen lookups follow, each assigning id first. The labeled block lets any of them jump
      // straight to the single error path instead of repeating the throw.
      id = R.id.action_author_profile;
      LinearLayout actionAuthorProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionAuthorProfile == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.display_data_parent;
      LinearLayout displayDataParent = ViewBindings.findChildViewById(rootView, id);
      if (displayDataParent == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // Ids such as R.id.icon and R.id.status also appear in other layouts. findChildViewById
      // searches only beneath this rootView, so the match comes from this layout's own tree.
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

      id = R.id.mod_status;
      TextView modStatus = ViewBindings.findChildViewById(rootView, id);
      if (modStatus == null) {
        break missingId;
      }

      // parent is the root itself. By this point seven views have been found, and a root that is
      // not a RelativeLayout throws ClassCastException here before the remaining seven are
      // checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.profile_photo;
      // The generic lookup returns the view typed as ShapeableImageView. If the view with this id
      // were a plain ImageView, the assignment would throw ClassCastException rather than the
      // missing-view error.
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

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

      id = R.id.ticket_subject;
      TextView ticketSubject = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubject == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fourteen ids resolved.
      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Sixteen positional arguments with many repeated types (six TextViews, four ImageViews,
      // three LinearLayouts, two RelativeLayouts). The order must follow the constructor's
      // parameters, or views would be bound to the wrong fields with no compile error.
      return new ItemViewSupportTicketModBinding((RelativeLayout) rootView, actionAuthorProfile,
          actionOptionsMenu, displayDataParent, displayName, icon, lastUpdateDate, modStatus, parent,
          profilePhoto, status, statusParent, ticket, ticketIcon, ticketSubject, verificationTick);
    }
    // Example: if only ticket_subject is missing, twelve lookups succeed first, id holds
    // R.id.ticket_subject, and verification_tick is never searched for. The message then ends with
    // that resource's package:id/ticket_subject name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
