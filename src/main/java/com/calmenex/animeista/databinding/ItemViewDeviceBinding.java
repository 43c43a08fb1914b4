/*
 * Turns the item_view_device layout into one object holding typed references to its views. inflate
 * builds the tree from the layout resource, attaches it to the parent only when asked, and then
 * calls bind. bind resolves nine children by id, takes the remaining view from the root itself,
 * and passes everything to the private constructor. A missing id ends in a NullPointerException
 * that names the first absent view, and a root that is not a ConstraintLayout fails the cast.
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

public final class ItemViewDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and shared with deviceParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDeviceOptionMenu;

  @NonNull
  public final TextView actionRemoveDevice;

  @NonNull
  public final TextView actionSignOutDevice;

  @NonNull
  public final RelativeLayout deviceDetailsParent;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceOptionsMenuParent;

  /**
   * Same object as rootView. bind takes it from the root instead of looking it up, so both this
   * field and getRoot give the item's outer ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout deviceParent;

  @NonNull
  public final ImageView devicePlatform;

  @NonNull
  public final TextView deviceProperty;

  @NonNull
  public final ImageView devicesIcon;

  private ItemViewDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDeviceOptionMenu, @NonNull TextView actionRemoveDevice,
      @NonNull TextView actionSignOutDevice, @NonNull RelativeLayout deviceDetailsParent,
      @NonNull TextView deviceName, @NonNull LinearLayout deviceOptionsMenuParent,
      @NonNull ConstraintLayout deviceParent, @NonNull ImageView devicePlatform,
      @NonNull TextView deviceProperty, @NonNull ImageView devicesIcon) {
    this.rootView = rootView;
    this.actionDeviceOptionMenu = actionDeviceOptionMenu;
    this.actionRemoveDevice = actionRemoveDevice;
    this.actionSignOutDevice = actionSignOutDevice;
    this.deviceDetailsParent = deviceDetailsParent;
    this.deviceName = deviceName;
    this.deviceOptionsMenuParent = deviceOptionsMenuParent;
    this.deviceParent = deviceParent;
    this.devicePlatform = devicePlatform;
    this.deviceProperty = deviceProperty;
    this.devicesIcon = devicesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case. A non-null parent only supplies layout params for the root,
    // and the optional attach happens afterwards by hand.
    View root = inflater.inflate(R.layout.item_view_device, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this block,
    // and the code after it reports that id, so only the first missing view in this order is
    // named.
    missingId: {
      id = R.id.action_device_option_menu;
      ImageView actionDeviceOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionDeviceOptionMenu == null) {
        break missingId;
      }

      id = R.id.action_remove_device;
      TextView actionRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveDevice == null) {
        break missingId;
      }

      id = R.id.action_sign_out_device;
      TextView actionSignOutDevice = ViewBindings.findChildViewById(rootView, id);
      if (actionSignOutDevice == null) {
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

      id = R.id.device_options_menu_parent;
      LinearLayout deviceOptionsMenuParent = ViewBindings.findChildViewById(rootView, id);
      if (deviceOptionsMenuParent == null) {
        break missingId;
      }

      // This view is the root itself, so there is no lookup and no null check for it. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout deviceParent = (ConstraintLayout) rootView;

      id = R.id.device_platform;
      ImageView devicePlatform = ViewBindings.findChildViewById(rootView, id);
      if (devicePlatform == null) {
        break missingId;
      }

      id = R.id.device_property;
      TextView deviceProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceProperty == null) {
        break missingId;
      }

      id = R.id.devices_icon;
      ImageView devicesIcon = ViewBindings.findChildViewById(rootView, id);
      if (devicesIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is passed twice, once as the root
      // and once as deviceParent.
      return new ItemViewDeviceBinding((ConstraintLayout) rootView, actionDeviceOptionMenu,
          actionRemoveDevice, actionSignOutDevice, deviceDetailsParent, deviceName,
          deviceOptionsMenuParent, deviceParent, devicePlatform, deviceProperty, devicesIcon);
    }
    // Reached only through a break. getResourceName gives the id's package:type/name form, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
