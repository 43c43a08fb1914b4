/*
 * Gives typed access to the views of the item_view_chat_contact layout: a ConstraintLayout root
 * holding TextViews, ImageViews, two Material ShapeableImageViews, nested LinearLayouts and a
 * RelativeLayout, and a plain View. Callers inflate the layout through either inflate method or
 * pass an existing root to bind. Every path meets in bind, which looks up eighteen children by ID
 * in field declaration order and builds the object only when each one is present. The first absent
 * child stops the search and is named in a NullPointerException. The root is exposed twice,
 * through getRoot() and through the parent field, and both refer to the same object.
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

public final class ItemViewChatContactBinding implements ViewBinding {
  /**
   * Set to the same object as parent; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout displayDataParent;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView draftMessage;

  @NonNull
  public final ImageView label;

  @NonNull
  public final ImageView label2;

  @NonNull
  public final LinearLayout labelsParent;

  @NonNull
  public final TextView latestMessageBody;

  @NonNull
  public final TextView latestMessageDate;

  @NonNull
  public final ImageView latestMessageIcon;

  @NonNull
  public final ImageView latestMessageStatus;

  @NonNull
  public final TextView newMessages;

  @NonNull
  public final TextView onlineLastLogin;

  @NonNull
  public final ImageView onlineSign;

  /**
   * Not a separate child. bind sets this field to the root itself, so parent and getRoot() refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final RelativeLayout profilePhotoParent;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for the
   * separator ID.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewChatContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout displayDataParent, @NonNull TextView displayName,
      @NonNull TextView draftMessage, @NonNull ImageView label, @NonNull ImageView label2,
      @NonNull LinearLayout labelsParent, @NonNull TextView latestMessageBody,
      @NonNull TextView latestMessageDate, @NonNull ImageView latestMessageIcon,
      @NonNull ImageView latestMessageStatus, @NonNull TextView newMessages,
      @NonNull TextView onlineLastLogin, @NonNull ImageView onlineSign,
      @NonNull ConstraintLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull RelativeLayout profilePhotoParent, @NonNull View separator,
      @NonNull ImageView verificationTick) {
    // Assigns the eighteen looked-up children plus the root. The parent argument arrives as the
    // same object as rootView, so the two fields alias each other.
    this.rootView = rootView;
    this.displayDataParent = displayDataParent;
    this.displayName = displayName;
    this.draftMessage = draftMessage;
    this.label = label;
    this.label2 = label2;
    this.labelsParent = labelsParent;
    this.latestMessageBody = latestMessageBody;
    this.latestMessageDate = latestMessageDate;
    this.latestMessageIcon = latestMessageIcon;
    this.latestMessageStatus = latestMessageStatus;
    this.newMessages = newMessages;
    this.onlineLastLogin = onlineLastLogin;
    this.onlineSign = onlineSign;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.separator = separator;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params of the parent's type
    // without attaching it. The inflater then returns the inflated root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.item_view_chat_contact, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null despite the Nullable annotation; the view is added
      // only after inflation finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatContactBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id left on the missing ID, which the
    // code after the block turns into the message. For example, a layout lacking online_sign
    // passes the twelve lookups before it, breaks with id equal to R.id.online_sign, and the
    // message ends in id/online_sign.
    missingId: {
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

      id = R.id.draft_message;
      TextView draftMessage = ViewBindings.findChildViewById(rootView, id);
      if (draftMessage == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      ImageView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.labels_parent;
      LinearLayout labelsParent = ViewBindings.findChildViewById(rootView, id);
      if (labelsParent == null) {
        break missingId;
      }

      id = R.id.latest_message_body;
      TextView latestMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (latestMessageBody == null) {
        break missingId;
      }

      id = R.id.latest_message_date;
      TextView latestMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (latestMessageDate == null) {
        break missingId;
      }

      id = R.id.latest_message_icon;
      ImageView latestMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (latestMessageIcon == null) {
        break missingId;
      }

      id = R.id.latest_message_status;
      ImageView latestMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (latestMessageStatus == null) {
        break missingId;
      }

      id = R.id.new_messages;
      TextView newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }

      id = R.id.online_last_login;
      TextView onlineLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (onlineLastLogin == null) {
        break missingId;
      }

      id = R.id.online_sign;
      ImageView onlineSign = ViewBindings.findChildViewById(rootView, id);
      if (onlineSign == null) {
        break missingId;
      }

      // The root stands in for parent, so there is no lookup or null check for it and id is left
      // unchanged. A root of any other type throws ClassCastException here, before the remaining
      // five lookups run, even if some of those views are also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_background;
      ShapeableImageView profilePhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoBackground == null) {
        break missingId;
      }

      id = R.id.profile_photo_parent;
      RelativeLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // The same root goes in twice: as rootView and again through parent.
      return new ItemViewChatContactBinding((ConstraintLayout) rootView, displayDataParent,
          displayName, draftMessage, label, label2, labelsParent, latestMessageBody,
          latestMessageDate, latestMessageIcon, latestMessageStatus, newMessages, onlineLastLogin,
          onlineSign, parent, profilePhoto, profilePhotoBackground, profilePhotoParent, separator,
          verificationTick);
    }
    // getResourceName gives the package:type/entry form of the failed ID. An ID unknown to these
    // resources would throw Resources.NotFoundException instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
