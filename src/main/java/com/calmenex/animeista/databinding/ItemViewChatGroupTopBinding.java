/*
 * Binds the item_view_chat_group_top layout, the largest of these item bindings: it holds the
 * ConstraintLayout root and eighteen child views found by id. inflate creates the view tree from
 * the layout resource and passes it to bind. bind can also be used directly on an existing tree.
 * bind performs eighteen lookups in a fixed order, and only if all succeed does it call the
 * private constructor. Each public field is therefore final and non-null for the life of the
 * binding. The first failed lookup is turned into a NullPointerException that carries that view's
 * resource name.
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

/**
 * Instances exist only through bind, directly or via inflate; there is no public constructor.
 */
public final class ItemViewChatGroupTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionGroupMembers;

  @NonNull
  public final ImageView groupCover;

  @NonNull
  public final RelativeLayout groupCoverParent;

  @NonNull
  public final ShapeableImageView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView iconBackground;

  /**
   * label and label2 are two separate ImageViews inside the same layout, each required and each
   * bound by its own id.
   */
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
   * Unlike some sibling layouts, parent here is a LinearLayout found among the root's children by
   * id, not the root itself.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Only bind calls this, with nineteen views that have all been checked as non-null, the root
   * included. The argument order must match the field order used in the return statement below.
   */
  private ItemViewChatGroupTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionGroupMembers, @NonNull ImageView groupCover,
      @NonNull RelativeLayout groupCoverParent, @NonNull ShapeableImageView groupIcon,
      @NonNull TextView groupName, @NonNull ImageView iconBackground, @NonNull ImageView label,
      @NonNull ImageView label2, @NonNull LinearLayout labelsParent,
      @NonNull TextView latestMessageBody, @NonNull TextView latestMessageDate,
      @NonNull ImageView latestMessageIcon, @NonNull RelativeLayout latestMessageParent,
      @NonNull ImageView latestMessageStatus, @NonNull TextView members,
      @NonNull TextView newMessages, @NonNull LinearLayout parent,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionGroupMembers = actionGroupMembers;
    this.groupCover = groupCover;
    this.groupCoverParent = groupCoverParent;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.iconBackground = iconBackground;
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
    // Returns the root passed to bind, which is the view to place in a container when inflate did
    // not attach it.
    return rootView;
  }

  @NonNull
  public static ItemViewChatGroupTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes produce no layout params
    // here; whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatGroupTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root params that suit that parent, while keeping
    // the returned view as the item root instead of the parent.
    View root = inflater.inflate(R.layout.item_view_chat_group_top, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView, so callers must pair attaching
      // with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatGroupTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared, and each one updates id first. The
      // reported id is always the earliest missing one in that order.
      id = R.id.action_group_members;
      LinearLayout actionGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (actionGroupMembers == null) {
        break missingId;
      }

      id = R.id.group_cover;
      ImageView groupCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCover == null) {
        break missingId;
      }

      id = R.id.group_cover_parent;
      RelativeLayout groupCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (groupCoverParent == null) {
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

      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // For example, if both label2 and members are missing, label2 is checked eighth and members
      // fifteenth, so the break happens here and only label2 is named.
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

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Casting rootView here requires the inflated root to be a ConstraintLayout. A different
      // root type throws ClassCastException after all eighteen lookups have succeeded.
      return new ItemViewChatGroupTopBinding((ConstraintLayout) rootView, actionGroupMembers,
          groupCover, groupCoverParent, groupIcon, groupName, iconBackground, label, label2,
          labelsParent, latestMessageBody, latestMessageDate, latestMessageIcon, latestMessageParent,
          latestMessageStatus, members, newMessages, parent, verificationTick);
    }
    // Reached only by a break. getResourceName turns the int id into a package:type/entry string
    // such as one ending in id/latest_message_parent, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
