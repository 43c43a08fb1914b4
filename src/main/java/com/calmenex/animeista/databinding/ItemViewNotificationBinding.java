/*
 * Binds the views of layout item_view_notification to typed, non-null fields. These are a profile
 * photo inside its own container, a title, a body inside a LinearLayout, a date, an action-type
 * icon and an options menu image, all under a ConstraintLayout root that is also exposed as
 * parent. inflate builds the tree detached, attaches it only when asked, and then calls bind. bind
 * looks up the eight children in a fixed order, casts the root partway through, and either returns
 * the full binding or throws a NullPointerException naming the first missing id.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationActionTypeIcon;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final LinearLayout notificationBodyParent;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView optionsMenu;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final RelativeLayout profilePhotoParent;

  private ItemViewNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationActionTypeIcon, @NonNull TextView notificationBody,
      @NonNull LinearLayout notificationBodyParent, @NonNull TextView notificationDate,
      @NonNull TextView notificationTitle, @NonNull ImageView optionsMenu,
      @NonNull ConstraintLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull RelativeLayout profilePhotoParent) {
    this.rootView = rootView;
    this.notificationActionTypeIcon = notificationActionTypeIcon;
    this.notificationBody = notificationBody;
    this.notificationBodyParent = notificationBodyParent;
    this.notificationDate = notificationDate;
    this.notificationTitle = notificationTitle;
    this.optionsMenu = optionsMenu;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoParent = profilePhotoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the root's layout parameters while leaving
    // the actual attach to the explicit step below.
    View root = inflater.inflate(R.layout.item_view_notification, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so when several children are absent, the message names
      // whichever comes first in that order.
      id = R.id.notification_action_type_icon;
      ImageView notificationActionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionTypeIcon == null) {
        break missingId;
      }

      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_body_parent;
      // notification_body_parent must be a LinearLayout in the layout; another view class with
      // this id throws ClassCastException at this assignment.
      LinearLayout notificationBodyParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationBodyParent == null) {
        break missingId;
      }

      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.options_menu;
      ImageView optionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenu == null) {
        break missingId;
      }

      // The root is cast only after six lookups have succeeded. A wrong root class therefore shows
      // up as a ClassCastException only when those six children exist; otherwise a missing-id
      // NullPointerException comes first.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.profile_photo;
      // profile_photo must be a ShapeableImageView, the Material image view, rather than a plain
      // ImageView, or this assignment fails.
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_parent;
      RelativeLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      // The parent field and rootView refer to the same root object, so layout changes made
      // through either one affect the whole item.
      return new ItemViewNotificationBinding((ConstraintLayout) rootView, notificationActionTypeIcon,
          notificationBody, notificationBodyParent, notificationDate, notificationTitle, optionsMenu,
          parent, profilePhoto, profilePhotoParent);
    }
    // Only the id from the failing lookup survives; views already found are dropped, and no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
