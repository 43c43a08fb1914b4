/*
 * Wraps the view tree of one outgoing GIF message row, built from layout
 * item_view_message_outgoing_gif, in an object whose final fields hold typed references to its
 * child views, so callers find each view once instead of searching the tree repeatedly. Control
 * enters through inflate, which builds the tree from the layout, or through bind, which takes a
 * tree that already exists. Both paths end in bind, which resolves every field and hands them to
 * the private constructor. A binding is only created complete: if any required child is absent,
 * bind throws before construction, so no field is ever null afterwards.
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
 * Implements ViewBinding so generic code can reach the row's root through getRoot without knowing
 * this concrete type.
 */
public final class ItemViewMessageOutgoingGifBinding implements ViewBinding {
  /**
   * The top of the tree, reached through getRoot; bind stores the same object in messageParent as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionPlay;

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
  public final FrameLayout gifParent;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, so this field
   * and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final FrameLayout messagesHighlight;

  @NonNull
  public final FrameLayout messagesSeparator;

  /**
   * reaction1, reaction2 and reaction3 are three separate required views under ids reaction_1,
   * reaction_2 and reaction_3; bind fails if any one of them is absent.
   */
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
   * Private, so a binding can only come from bind, which has already checked every argument; the
   * constructor checks nothing itself and just stores the references.
   */
  private ItemViewMessageOutgoingGifBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionPlay, @NonNull LinearLayout actionReactions,
      @NonNull TextView body, @NonNull ConstraintLayout bodyConstraintLayout,
      @NonNull LinearLayout bodyContent, @NonNull ConstraintLayout bodyParent,
      @NonNull TextView deletedMessageBody, @NonNull ImageView deletedMessageIcon,
      @NonNull LinearLayout deletedMessageParent, @NonNull FrameLayout gifParent,
      @NonNull ImageView img, @NonNull TextView label, @NonNull TextView messageDate,
      @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
      @NonNull RelativeLayout messageParent, @NonNull ImageView messageStatus,
      @NonNull FrameLayout messagesHighlight, @NonNull FrameLayout messagesSeparator,
      @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
      @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
      @NonNull LinearLayout replyToParent, @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull TextView totalReactions) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.actionReactions = actionReactions;
    this.body = body;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.bodyContent = bodyContent;
    this.bodyParent = bodyParent;
    this.deletedMessageBody = deletedMessageBody;
    this.deletedMessageIcon = deletedMessageIcon;
    this.deletedMessageParent = deletedMessageParent;
    this.gifParent = gifParent;
    this.img = img;
    this.label = label;
    this.messageDate = messageDate;
    this.messageDateParent = messageDateParent;
    this.messageLabel = messageLabel;
    this.messageParent = messageParent;
    this.messageStatus = messageStatus;
    this.messagesHighlight = messagesHighlight;
    this.messagesSeparator = messagesSeparator;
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
   * The RelativeLayout return type narrows ViewBinding's View, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element produce no
   * LayoutParams; a caller that adds the root to a container later must supply them.
   */
  @NonNull
  public static ItemViewMessageOutgoingGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageOutgoingGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with false LayoutInflater
    // returns the layout's own root, with LayoutParams built from parent when one is given,
    // instead of returning parent; bind needs that root. Attaching is then done by the addView
    // below.
    View root = inflater.inflate(R.layout.item_view_message_outgoing_gif, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws from bind if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and throws NullPointerException naming the first
   * id not found. rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemViewMessageOutgoingGifBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // A labeled block serves as an early exit: each break missingId skips the remaining lookups
    // and the return, landing on the throw below; only a run where every lookup succeeds reaches
    // the return.
    missingId: {
      id = R.id.action_play;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. Its result is inferred to the declared type, so a view of another
      // class under this id fails with ClassCastException rather than null.
      FrameLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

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

      id = R.id.gif_parent;
      FrameLayout gifParent = ViewBindings.findChildViewById(rootView, id);
      if (gifParent == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      // Taken from the root directly, since findChildViewById would not match the root itself, so
      // no null check is needed. A lookup that fails earlier breaks out before this cast is
      // reached.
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

      // The three reaction views are checked in order, so if reaction_2 and reaction_3 are both
      // absent, only reaction_2 is named in the exception.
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

      // Reached only when all 27 lookups succeeded. rootView is passed twice, once as the private
      // root and once as messageParent.
      return new ItemViewMessageOutgoingGifBinding((RelativeLayout) rootView, actionPlay,
          actionReactions, body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, gifParent, img, label, messageDate,
          messageDateParent, messageLabel, messageParent, messageStatus, messagesHighlight,
          messagesSeparator, reaction1, reaction2, reaction3, replyToAuthorName, replyToBody,
          replyToParent, time, timeParent, totalReactions);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry form, so a missing R.id.time gives a message ending in ":id/time".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, instead of a null return, means callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
