/*
 * Gives typed access to the views of the item_view_chat_group layout, whose ConstraintLayout root
 * holds TextViews, ImageViews, a Material ShapeableImageView, nested LinearLayouts and a
 * RelativeLayout. Either inflate method inflates the layout and passes its root to bind, and bind
 * can also be called directly on a root inflated elsewhere. bind looks up sixteen children by ID
 * in field declaration order and builds the object only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first absent one. The parent field and getRoot() return
 * the same root object.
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

public final class ItemViewChatGroupBinding implements ViewBinding {
  /**
   * Same object as parent; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionGroupMembers;

  @NonNull
  public final TextView draftMessage;

  /**
   * A Material ShapeableImageView, so the view carrying the group_icon ID must be of that class or
   * a subclass for the typed field to hold it.
   */
  @NonNull
  public final ShapeableImageView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout groupNameParent;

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
  public final RelativeLayout latestMessageParent;

  @NonNull
  public final ImageView latestMessageStatus;

  @NonNull
  public final TextView members;

  @NonNull
  public final TextView newMessages;

  /**
   * Not looked up as a child: bind fills it with the root view, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewChatGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionGroupMembers, @NonNull TextView draftMessage,
      @NonNull ShapeableImageView groupIcon, @NonNull TextView groupName,
      @NonNull LinearLayout groupNameParent, @NonNull ImageView label, @NonNull ImageView label2,
      @NonNull LinearLayout labelsParent, @NonNull TextView latestMessageBody,
      @NonNull TextView latestMessageDate, @NonNull ImageView latestMessageIcon,
      @NonNull RelativeLayout latestMessageParent, @NonNull ImageView latestMessageStatus,
      @NonNull TextView members, @NonNull TextView newMessages, @NonNull ConstraintLayout parent,
      @NonNull ImageView verificationTick) {
    // Stores the sixteen children bind found plus the root. The parent argument is the same object
    // as rootView, so both fields point at one view.
    this.rootView = rootView;
    this.actionGroupMembers = actionGroupMembers;
    this.draftMessage = draftMessage;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.groupNameParent = groupNameParent;
    this.label = label;
    this.label2 = label2;
    this.labelsParent = labelsParent;
    this.latestMessageBody = latestMessageBody;
    this.latestMessageDate = latestMessageDate;
    this.latestMessageIcon = latestMessageIcon;
    this.latestMessageParent = latestMessageParent;
    this.latestMessageStatus = latestMessageStatus;
    this.members = members;
    this.newMessages = newMessages;
    this.parent = parent;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unapplied, since no
    // container exists to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not parent, while parent
    // still decides the layout params type. The view is attached by hand below when requested.
    View root = inflater.inflate(R.layout.item_view_chat_group, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, even though the parameter
      // is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatGroupBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still naming the view not found, and the code after
    // the block reports it. For example, if group_icon is absent, action_group_members and
    // draft_message succeed, the break leaves id at R.id.group_icon, and the message ends in
    // id/group_icon.
    missingId: {
      id = R.id.action_group_members;
      LinearLayout actionGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (actionGroupMembers == null) {
        break missingId;
      }

      id = R.id.draft_message;
      TextView draftMessage = ViewBindings.findChildViewById(rootView, id);
      if (draftMessage == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ShapeableImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_parent;
      LinearLayout groupNameParent = ViewBindings.findChildViewById(rootView, id);
      if (groupNameParent == null) {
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

      id = R.id.latest_message_parent;
      RelativeLayout latestMessageParent = ViewBindings.findChildViewById(rootView, id);
      if (latestMessageParent == null) {
        break missingId;
      }

      id = R.id.latest_message_status;
      ImageView latestMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (latestMessageStatus == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.new_messages;
      TextView newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }

      // The root itself serves as parent, so no lookup is made and id keeps R.id.new_messages. A
      // root that is not a ConstraintLayout throws ClassCastException here, after fifteen lookups
      // succeeded and before verification_tick is checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // The root is passed both as rootView and, via parent, as the parent field.
      return new ItemViewChatGroupBinding((ConstraintLayout) rootView, actionGroupMembers,
          draftMessage, groupIcon, groupName, groupNameParent, label, label2, labelsParent,
          latestMessageBody, latestMessageDate, latestMessageIcon, latestMessageParent,
          latestMessageStatus, members, newMessages, parent, verificationTick);
    }
    // getResourceName maps the failed numeric ID to its package:type/entry name for a readable
    // message. An ID unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
