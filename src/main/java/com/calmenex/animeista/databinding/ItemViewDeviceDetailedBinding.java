/*
 * Turns the item_view_device_detailed layout into one object holding typed references to its
 * views. inflate builds the tree from the layout resource, adds it to a parent only on request,
 * and hands the root to bind. bind resolves eight children by id and uses the root itself as
 * deviceParent. It then builds the instance through the private constructor. A missing required id
 * stops bind with a NullPointerException naming that view, so no partly filled binding is ever
 * returned.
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

public final class ItemViewDeviceDetailedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as deviceParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCopyUuid;

  @NonNull
  public final ImageView actionSearchUuid;

  @NonNull
  public final RelativeLayout deviceDetailsParent;

  @NonNull
  public final TextView deviceName;

  /**
   * Not looked up. bind assigns the root view here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout deviceParent;

  @NonNull
  public final ImageView devicePlatform;

  @NonNull
  public final TextView deviceUuid;

  @NonNull
  public final ImageView devicesIcon;

  @NonNull
  public final LinearLayout uuidActionButtons;

  @NonNull
  public final LinearLayout uuidParent;

  private ItemViewDeviceDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCopyUuid, @NonNull ImageView actionSearchUuid,
      @NonNull RelativeLayout deviceDetailsParent, @NonNull TextView deviceName,
      @NonNull ConstraintLayout deviceParent, @NonNull ImageView devicePlatform,
      @NonNull TextView deviceUuid, @NonNull ImageView devicesIcon,
      @NonNull LinearLayout uuidActionButtons, @NonNull LinearLayout uuidParent) {
    this.rootView = rootView;
    this.actionCopyUuid = actionCopyUuid;
    this.actionSearchUuid = actionSearchUuid;
    this.deviceDetailsParent = deviceDetailsParent;
    this.deviceName = deviceName;
    this.deviceParent = deviceParent;
    this.devicePlatform = devicePlatform;
    this.deviceUuid = deviceUuid;
    this.devicesIcon = devicesIcon;
    this.uuidActionButtons = uuidActionButtons;
    this.uuidParent = uuidParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDeviceDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not turned into layout params, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDeviceDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here. A given parent only lets the inflater build layout params for
    // the root, and attaching, when requested, follows below.
    View root = inflater.inflate(R.layout.item_view_device_detailed, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDeviceDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order below. The first one that returns null breaks out with id still
    // set to that view's id. For example, if device_uuid is missing, the later lookups for
    // devices_icon and the uuid layouts never run.
    missingId: {
      id = R.id.action_copy_uuid;
      ImageView actionCopyUuid = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyUuid == null) {
        break missingId;
      }

      id = R.id.action_search_uuid;
      ImageView actionSearchUuid = ViewBindings.findChildViewById(rootView, id);
      if (actionSearchUuid == null) {
        break missingId;
      }

      id = R.id.device_details_parent;
      RelativeLayout deviceDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsParent == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // Comes from the root rather than from a lookup, so it needs no null check. The cast fails
      // with ClassCastException when the layout root is not a ConstraintLayout.
      ConstraintLayout deviceParent = (ConstraintLayout) rootView;

      id = R.id.device_platform;
      ImageView devicePlatform = ViewBindings.findChildViewById(rootView, id);
      if (devicePlatform == null) {
        break missingId;
      }

      id = R.id.device_uuid;
      TextView deviceUuid = ViewBindings.findChildViewById(rootView, id);
      if (deviceUuid == null) {
        break missingId;
      }

      id = R.id.devices_icon;
      ImageView devicesIcon = ViewBindings.findChildViewById(rootView, id);
      if (devicesIcon == null) {
        break missingId;
      }

      id = R.id.uuid_action_buttons;
      LinearLayout uuidActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (uuidActionButtons == null) {
        break missingId;
      }

      id = R.id.uuid_parent;
      LinearLayout uuidParent = ViewBindings.findChildViewById(rootView, id);
      if (uuidParent == null) {
        break missingId;
      }

      return new ItemViewDeviceDetailedBinding((ConstraintLayout) rootView, actionCopyUuid,
          actionSearchUuid, deviceDetailsParent, deviceName, deviceParent, devicePlatform,
          deviceUuid, devicesIcon, uuidActionButtons, uuidParent);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
