/*
 * Collects the views of the item_view_message_outgoing_sticker layout into final typed fields, so
 * callers can reach them without searching again. Inflation passes through the inflate overloads
 * into bind, which checks 25 ids in turn. bind calls the private constructor only when all of them
 * resolve; otherwise it throws, naming the first id that was not found. Every id here except
 * sticker is also one the photo row binding requires.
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
 * The constructor is private, so bind is the only path to an instance.
 */
public final class ItemViewMessageOutgoingStickerBinding implements ViewBinding {
  /**
   * The RelativeLayout root, also stored as messageParent and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields never change after construction and are non-null, since bind refuses to construct
   * when any lookup misses.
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
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * Holds the root view itself, not a descendant found by id.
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

  /**
   * The only view specific to this layout. Its lookup sits between reply_to_parent and time, so a
   * missing sticker is reported only if every earlier id resolved.
   */
  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final TextView totalReactions;

  /**
   * After rootView, the parameters run in alphabetical order of field name, matching the call in
   * bind. Any new view must be added to the fields, this list and that call together.
   */
  private ItemViewMessageOutgoingStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionReactions, @NonNull TextView body,
      @NonNull ConstraintLayout bodyConstraintLayout, @NonNull LinearLayout bodyContent,
      @NonNull ConstraintLayout bodyParent, @NonNull TextView deletedMessageBody,
      @NonNull ImageView deletedMessageIcon, @NonNull LinearLayout deletedMessageParent,
      @NonNull TextView messageDate, @NonNull FrameLayout messageDateParent,
      @NonNull ImageView messageLabel, @NonNull RelativeLayout messageParent,
      @NonNull ImageView messageStatus, @NonNull FrameLayout messagesHighlight,
      @NonNull FrameLayout messagesSeparator, @NonNull TextView reaction1,
      @NonNull TextView reaction2, @NonNull TextView reaction3, @NonNull TextView replyToAuthorName,
      @NonNull TextView replyToBody, @NonNull LinearLayout replyToParent,
      @NonNull ImageView sticker, @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull TextView totalReactions) {
    this.rootView = rootView;
    this.actionReactions = actionReactions;
    this.body = body;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.bodyContent = bodyContent;
    this.bodyParent = bodyParent;
    this.deletedMessageBody = deletedMessageBody;
    this.deletedMessageIcon = deletedMessageIcon;
    this.deletedMessageParent = deletedMessageParent;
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
    this.sticker = sticker;
    this.time = time;
    this.timeParent = timeParent;
    this.totalReactions = totalReactions;
  }

  /**
   * Returns the stored root, typed as RelativeLayout instead of the View the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The caller gets a detached row whose root has no layout params supplied by a parent.
   */
  @NonNull
  public static ItemViewMessageOutgoingStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageOutgoingStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still shapes the root's layout params, but attach stays false so inflate returns the
    // row root that bind needs; with true it would return the parent.
    View root = inflater.inflate(R.layout.item_view_message_outgoing_sticker, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree whose root is a RelativeLayout containing all 25 ids, whether or not it
   * came from inflate here.
   */
  @NonNull
  public static ItemViewMessageOutgoingStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view. For example, if every id through
    // messages_separator resolves but reaction_1 does not, the throw below reports reaction_1.
    missingId: {
      id = R.id.action_reactions;
      // The result is cast to the declared type at assignment, so a wrong widget class under an id
      // surfaces as ClassCastException instead of the missing-view message.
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

      // Taken from the root by cast. Eleven lookups come before it, so a missing earlier view is
      // reported before a wrong root class could raise ClassCastException.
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

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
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

      // Runs once all 25 lookups succeed. The arguments follow constructor order, and adjacent
      // same-typed ones such as reaction1 to reaction3 would compile even if swapped.
      return new ItemViewMessageOutgoingStickerBinding((RelativeLayout) rootView, actionReactions,
          body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, messageDate, messageDateParent, messageLabel,
          messageParent, messageStatus, messagesHighlight, messagesSeparator, reaction1, reaction2,
          reaction3, replyToAuthorName, replyToBody, replyToParent, sticker, time, timeParent,
          totalReactions);
    }
    // Reached only through a break. Each break directly follows its own id assignment, so the name
    // always matches the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, in keeping with every field's non-null annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
