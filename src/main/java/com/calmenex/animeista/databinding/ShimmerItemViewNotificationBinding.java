/*
 * Inflates or wraps the shimmer_item_view_notification layout and holds typed references to seven
 * of its views next to its ConstraintLayout root. Those views are three TextViews, the options
 * ImageView, two RelativeLayouts and a ShapeableImageView. Both inflate overloads end in bind.
 * bind looks up each child by id in field order and either builds the binding with all seven or
 * throws a NullPointerException naming the first id with no match.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every public field is final and set once by the private constructor, so a binding's references
 * stay fixed to the views found at bind time.
 */
public final class ShimmerItemViewNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView optionsMenu;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final RelativeLayout profilePhotoParent;

  private ShimmerItemViewNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationBody, @NonNull TextView notificationDate,
      @NonNull TextView notificationTitle, @NonNull ImageView optionsMenu,
      @NonNull RelativeLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull RelativeLayout profilePhotoParent) {
    this.rootView = rootView;
    this.notificationBody = notificationBody;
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
  public static ShimmerItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching happens in the next
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from notification_body through profile_photo_parent, and the first null breaks
    // out with id still set to that view. If notification_title is absent, the message names
    // notification_title and options_menu onward are never searched.
    missingId: {
      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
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

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // findChildViewById returns its result through a generic cast. A view of another type under
      // profile_photo would surface here as a ClassCastException, not as the missing-id message.
      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_parent;
      RelativeLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      return new ShimmerItemViewNotificationBinding((ConstraintLayout) rootView, notificationBody,
          notificationDate, notificationTitle, optionsMenu, parent, profilePhoto,
          profilePhotoParent);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the thrown
    // message carries a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
