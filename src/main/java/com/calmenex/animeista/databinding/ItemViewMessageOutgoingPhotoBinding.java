/*
 * Wraps one message row built from the item_view_message_outgoing_photo layout in an object whose
 * final fields hold its views, each found once and typed to its widget class. Both inflate
 * overloads build the view tree and hand its root to bind. bind resolves every child by id in a
 * fixed order and calls the private constructor only after all of them resolve, so a caller never
 * receives a partly filled binding. The root must be a RelativeLayout, and it serves as both
 * getRoot's result and the messageParent field. A lookup that finds nothing aborts with an
 * exception naming that id.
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

/**
 * Instances cannot change once built, and the private constructor makes bind the only way to
 * create one.
 */
public final class ItemViewMessageOutgoingPhotoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot needs no cast; it holds the same object as messageParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set exactly once in the constructor. Because bind rejects a missing
   * view before construction, each one is non-null for the life of the binding.
   */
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
   * Not found by id: bind fills it with the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final FrameLayout messagesHighlight;

  @NonNull
  public final FrameLayout messagesSeparator;

  @NonNull
  public final FrameLayout photosLoading;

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

  /**
   * After rootView, the parameters follow the field names in alphabetical order, as do the lookups
   * in bind. Adding a view to the layout means extending the fields, this list and the call in
   * bind in step.
   */
  private ItemViewMessageOutgoingPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionReactions, @NonNull TextView body,
      @NonNull ConstraintLayout bodyConstraintLayout, @NonNull LinearLayout bodyContent,
      @NonNull ConstraintLayout bodyParent, @NonNull TextView deletedMessageBody,
      @NonNull ImageView deletedMessageIcon, @NonNull LinearLayout deletedMessageParent,
      @NonNull ImageView img, @NonNull ImageView img1, @NonNull LinearLayout img14Parent,
      @NonNull ImageView img2, @NonNull LinearLayout img23Parent, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull FrameLayout imgParent,
      @NonNull ConstraintLayout imgsGroupParent, @NonNull ConstraintLayout imgsParent,
      @NonNull TextView messageDate, @NonNull FrameLayout messageDateParent,
      @NonNull ImageView messageLabel, @NonNull RelativeLayout messageParent,
      @NonNull ImageView messageStatus, @NonNull FrameLayout messagesHighlight,
      @NonNull FrameLayout messagesSeparator, @NonNull FrameLayout photosLoading,
      @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
      @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
      @NonNull LinearLayout replyToParent, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions) {
    this.rootView = rootView;
    this.actionReactions = actionReactions;
    this.body = body;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.bodyContent = bodyContent;
    this.bodyParent = bodyParent;
    this.deletedMessageBody = deletedMessageBody;
    this.deletedMessageIcon = deletedMessageIcon;
    this.deletedMessageParent = deletedMessageParent;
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
    this.messageStatus = messageStatus;
    this.messagesHighlight = messagesHighlight;
    this.messagesSeparator = messagesSeparator;
    this.photosLoading = photosLoading;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.replyToAuthorName = replyToAuthorName;
    this.replyToBody = replyToBody;
    this.replyToParent = replyToParent;
    this.time = time;
    this.timeParent = timeParent;
    this.totalReactions = totalReactions;
  }

  /**
   * Narrows the View that ViewBinding declares to RelativeLayout, the type bind already checked by
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the row is neither attached nor given layout params from a parent,
   * and the caller must place it in a hierarchy.
   */
  @NonNull
  public static ItemViewMessageOutgoingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageOutgoingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it. The hard-coded
    // false keeps inflate returning the row root rather than the parent, and bind needs the row
    // root.
    View root = inflater.inflate(R.layout.item_view_message_outgoing_photo, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere, such as a reused row, as long as its root is
   * a RelativeLayout and all 34 looked-up ids sit beneath it.
   */
  @NonNull
  public static ItemViewMessageOutgoingPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the id that failed, skipping the constructor
    // call and falling through to the throw. For example, if action_reactions and body resolve but
    // body_constraint_layout does not, id holds body_constraint_layout when the throw runs.
    missingId: {
      id = R.id.action_reactions;
      // findChildViewById searches the root's children, not the root itself. Its result is cast to
      // the declared widget type on assignment, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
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

      // img and the four numbered image views are all required, so removing any of them from the
      // layout makes every bind fail.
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

      // The root is cast rather than looked up. A root of another class fails here with
      // ClassCastException, but only after the 21 lookups above have succeeded.
      RelativeLayout messageParent = (RelativeLayout) rootView;

      id = R.id.message_status;
      ImageView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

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

      id = R.id.photos_loading;
      FrameLayout photosLoading = ViewBindings.findChildViewById(rootView, id);
      if (photosLoading == null) {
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

      // Reached only when every lookup succeeded. The arguments must match the constructor's order
      // exactly, and neighbouring same-typed ones such as reaction1 to reaction3 would still
      // compile if swapped, binding the wrong views.
      return new ItemViewMessageOutgoingPhotoBinding((RelativeLayout) rootView, actionReactions,
          body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, img, img1, img14Parent, img2, img23Parent, img3,
          img4, imgParent, imgsGroupParent, imgsParent, messageDate, messageDateParent, messageLabel,
          messageParent, messageStatus, messagesHighlight, messagesSeparator, photosLoading,
          reaction1, reaction2, reaction3, replyToAuthorName, replyToBody, replyToParent, time,
          timeParent, totalReactions);
    }
    // Runs only after a break and turns the recorded numeric id into its full resource name. For
    // example, a missing time view yields a message ending in the name of the time id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the non-null annotation on every field, since the binding is
    // never created with a gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
