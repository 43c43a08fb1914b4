/*
 * Turns the item_view_message_incoming_photo layout into one object whose final fields hold typed
 * references to its views, so callers look each view up once instead of on every use. The usual
 * path is inflate, which builds the view tree and hands its root to bind; bind finds each required
 * child by ID and passes them all to the private constructor. A caller that already has the
 * inflated tree, such as a recycled list row, can call bind directly. If any required view is
 * absent, bind throws instead of returning a partly filled binding, so every field of a returned
 * instance is set.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Once built, an instance never changes which views it points at, so it can be kept with the row
 * view and reused for as long as that view lives.
 */
public final class ItemViewMessageIncomingPhotoBinding implements ViewBinding {
  /**
   * Holds the same object as messageParent, and getRoot returns it under the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionReactions;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout bodyConstraintLayout;

  @NonNull
  public final LinearLayout bodyContent;

  @NonNull
  public final ConstraintLayout bodyParent;

  @NonNull
  public final TextView deletedMessageBody;

  @NonNull
  public final ImageView deletedMessageIcon;

  @NonNull
  public final LinearLayout deletedMessageParent;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout img14Parent;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout img23Parent;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final FrameLayout imgParent;

  @NonNull
  public final ConstraintLayout imgsGroupParent;

  @NonNull
  public final ConstraintLayout imgsParent;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * Not searched for like the other fields: bind fills it by casting the root view, so it is
   * always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final FrameLayout messagesHighlight;

  @NonNull
  public final FrameLayout messagesSeparator;

  /**
   * The only field typed as ShapeableImageView, so callers can use that class's shape and stroke
   * settings without a cast.
   */
  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView reaction1;

  @NonNull
  public final TextView reaction2;

  @NonNull
  public final TextView reaction3;

  @NonNull
  public final TextView replyToAuthorName;

  @NonNull
  public final TextView replyToBody;

  @NonNull
  public final LinearLayout replyToParent;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final TextView totalReactions;

  @NonNull
  public final LinearLayout userDisplayParent;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views that passed
   * its null checks; arguments follow the order of the fields.
   */
  private ItemViewMessageIncomingPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionReactions, @NonNull TextView body,
      @NonNull ConstraintLayout bodyConstraintLayout, @NonNull LinearLayout bodyContent,
      @NonNull ConstraintLayout bodyParent, @NonNull TextView deletedMessageBody,
      @NonNull ImageView deletedMessageIcon, @NonNull LinearLayout deletedMessageParent,
      @NonNull TextView displayName, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull LinearLayout img14Parent, @NonNull ImageView img2,
      @NonNull LinearLayout img23Parent, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull FrameLayout imgParent, @NonNull ConstraintLayout imgsGroupParent,
      @NonNull ConstraintLayout imgsParent, @NonNull TextView messageDate,
      @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
      @NonNull RelativeLayout messageParent, @NonNull FrameLayout messagesHighlight,
      @NonNull FrameLayout messagesSeparator, @NonNull ShapeableImageView profilePhoto,
      @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
      @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
      @NonNull LinearLayout replyToParent, @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull TextView totalReactions, @NonNull LinearLayout userDisplayParent,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionReactions = actionReactions;
    this.body = body;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.bodyContent = bodyContent;
    this.bodyParent = bodyParent;
    this.deletedMessageBody = deletedMessageBody;
    this.deletedMessageIcon = deletedMessageIcon;
    this.deletedMessageParent = deletedMessageParent;
    this.displayName = displayName;
    this.img = img;
    this.img1 = img1;
    this.img14Parent = img14Parent;
    this.img2 = img2;
    this.img23Parent = img23Parent;
    this.img3 = img3;
    this.img4 = img4;
    this.imgParent = imgParent;
    this.imgsGroupParent = imgsGroupParent;
    this.imgsParent = imgsParent;
    this.messageDate = messageDate;
    this.messageDateParent = messageDateParent;
    this.messageLabel = messageLabel;
    this.messageParent = messageParent;
    this.messagesHighlight = messagesHighlight;
    this.messagesSeparator = messagesSeparator;
    this.profilePhoto = profilePhoto;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.replyToAuthorName = replyToAuthorName;
    this.replyToBody = replyToBody;
    this.replyToParent = replyToParent;
    this.time = time;
    this.timeParent = timeParent;
    this.totalReactions = totalReactions;
    this.userDisplayParent = userDisplayParent;
    this.verificationTick = verificationTick;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static ItemViewMessageIncomingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ItemViewMessageIncomingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that parent,
    // while passing false keeps the inflater from attaching. With attach set to true, inflate
    // would return the parent rather than the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_view_message_incoming_photo, parent, false);
    // Attaching by hand after inflation keeps root pointing at the new item view, which is the
    // view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example one recycled by a list.
   * Lookups run in a fixed order, and the first ID not found stops the search, so the error names
   * only that first missing view even when several are missing.
   */
  @NonNull
  public static ItemViewMessageIncomingPhotoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message after the block needs.
    int id;
    // Each null check leaves this block with break, which skips the return at its end and falls
    // through to the error code below; the block can finish only by returning a complete binding.
    missingId: {
      // Each step sets id before its lookup, never after, so a failed lookup leaves id naming
      // exactly that view.
      id = R.id.action_reactions;
      LinearLayout actionReactions = ViewBindings.findChildViewById(rootView, id);
      if (actionReactions == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_constraint_layout;
      ConstraintLayout bodyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.body_content;
      LinearLayout bodyContent = ViewBindings.findChildViewById(rootView, id);
      if (bodyContent == null) {
        break missingId;
      }

      id = R.id.body_parent;
      ConstraintLayout bodyParent = ViewBindings.findChildViewById(rootView, id);
      if (bodyParent == null) {
        break missingId;
      }

      id = R.id.deleted_message_body;
      TextView deletedMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (deletedMessageBody == null) {
        break missingId;
      }

      id = R.id.deleted_message_icon;
      ImageView deletedMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (deletedMessageIcon == null) {
        break missingId;
      }

      id = R.id.deleted_message_parent;
      LinearLayout deletedMessageParent = ViewBindings.findChildViewById(rootView, id);
      if (deletedMessageParent == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_1_4_parent;
      LinearLayout img14Parent = ViewBindings.findChildViewById(rootView, id);
      if (img14Parent == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_2_3_parent;
      LinearLayout img23Parent = ViewBindings.findChildViewById(rootView, id);
      if (img23Parent == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_parent;
      FrameLayout imgParent = ViewBindings.findChildViewById(rootView, id);
      if (imgParent == null) {
        break missingId;
      }

      id = R.id.imgs_group_parent;
      ConstraintLayout imgsGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (imgsGroupParent == null) {
        break missingId;
      }

      id = R.id.imgs_parent;
      ConstraintLayout imgsParent = ViewBindings.findChildViewById(rootView, id);
      if (imgsParent == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_date_parent;
      FrameLayout messageDateParent = ViewBindings.findChildViewById(rootView, id);
      if (messageDateParent == null) {
        break missingId;
      }

      id = R.id.message_label;
      ImageView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so this step has no null check and does
      // not change id. A root that is not a RelativeLayout throws ClassCastException here instead
      // of the missing-view error.
      RelativeLayout messageParent = (RelativeLayout) rootView;

      id = R.id.messages_highlight;
      FrameLayout messagesHighlight = ViewBindings.findChildViewById(rootView, id);
      if (messagesHighlight == null) {
        break missingId;
      }

      id = R.id.messages_separator;
      FrameLayout messagesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messagesSeparator == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.reaction_1;
      TextView reaction1 = ViewBindings.findChildViewById(rootView, id);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.reaction_2;
      TextView reaction2 = ViewBindings.findChildViewById(rootView, id);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.reaction_3;
      TextView reaction3 = ViewBindings.findChildViewById(rootView, id);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.reply_to_author_name;
      TextView replyToAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (replyToAuthorName == null) {
        break missingId;
      }

      id = R.id.reply_to_body;
      TextView replyToBody = ViewBindings.findChildViewById(rootView, id);
      if (replyToBody == null) {
        break missingId;
      }

      id = R.id.reply_to_parent;
      LinearLayout replyToParent = ViewBindings.findChildViewById(rootView, id);
      if (replyToParent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_parent;
      LinearLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      id = R.id.total_reactions;
      TextView totalReactions = ViewBindings.findChildViewById(rootView, id);
      if (totalReactions == null) {
        break missingId;
      }

      id = R.id.user_display_parent;
      LinearLayout userDisplayParent = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayParent == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null, matching the annotations on the fields.
      return new ItemViewMessageIncomingPhotoBinding((RelativeLayout) rootView, actionReactions,
          body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, displayName, img, img1, img14Parent, img2,
          img23Parent, img3, img4, imgParent, imgsGroupParent, imgsParent, messageDate,
          messageDateParent, messageLabel, messageParent, messagesHighlight, messagesSeparator,
          profilePhoto, reaction1, reaction2, reaction3, replyToAuthorName, replyToBody,
          replyToParent, time, timeParent, totalReactions, userDisplayParent, verificationTick);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message is
    // readable. For example, if the lookup for reply_to_body failed, id still holds
    // R.id.reply_to_body and the name ends in id/reply_to_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires. The failure surfaces when bind
    // runs, so a broken layout is reported there rather than later when a caller uses a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
