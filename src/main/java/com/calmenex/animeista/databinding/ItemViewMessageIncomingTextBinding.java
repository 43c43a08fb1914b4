/*
 * Binds the incoming text message row layout to an object with typed, non-null fields for its
 * named views. The root RelativeLayout is kept both as the value of getRoot and as messageParent.
 * inflate builds the view tree, optionally adds it to a parent, and delegates to bind. bind looks
 * each id up in a set order and either returns a complete instance or throws on the first id it
 * cannot find. The members match the incoming sticker binding above except that there is no
 * sticker image view.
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
 * Instances are immutable holders of view references. Reusing one for another message means
 * rewriting the contents of these views, since the references themselves cannot change.
 */
public final class ItemViewMessageIncomingTextBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout so that getRoot can offer the narrower type without a cast
   * by the caller.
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
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final FrameLayout messagesHighlight;

  @NonNull
  public final FrameLayout messagesSeparator;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView reaction1;

  @NonNull
  public final TextView reaction2;

  /**
   * The last of three fixed reaction slots. There is no collection, so showing a fourth reaction
   * would need a layout and binding change.
   */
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

  /**
   * Last in both the field order and the lookup order, so it is the final check before an instance
   * can be built.
   */
  @NonNull
  public final ImageView verificationTick;

  /**
   * The private constructor leaves bind as the only entry point, so every field has passed a
   * non-null lookup. The parameters follow the alphabetical field order and must line up
   * one-for-one with the call in bind.
   */
  private ItemViewMessageIncomingTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionReactions, @NonNull TextView body,
      @NonNull ConstraintLayout bodyConstraintLayout, @NonNull LinearLayout bodyContent,
      @NonNull ConstraintLayout bodyParent, @NonNull TextView deletedMessageBody,
      @NonNull ImageView deletedMessageIcon, @NonNull LinearLayout deletedMessageParent,
      @NonNull TextView displayName, @NonNull TextView messageDate,
      @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
      @NonNull RelativeLayout messageParent, @NonNull FrameLayout messagesHighlight,
      @NonNull FrameLayout messagesSeparator, @NonNull ShapeableImageView profilePhoto,
      @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
      @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
      @NonNull LinearLayout replyToParent, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions,
      @NonNull LinearLayout userDisplayParent, @NonNull ImageView verificationTick) {
    // Plain assignments with no checks; all validation has already happened in bind.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies the ViewBinding contract with a covariant RelativeLayout return.
    return rootView;
  }

  @NonNull
  public static ItemViewMessageIncomingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageIncomingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout
    // parameters here, and attaching happens below.
    View root = inflater.inflate(R.layout.item_view_message_incoming_text, parent, false);
    // A true flag with a null parent would reach addView on null, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The object is built from the inflated root, not from the parent, so getRoot never returns
    // the container.
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageIncomingTextBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so on failure it identifies the first missing view and not
    // a later one.
    int id;
    // The labelled block lets a single throw site serve every lookup. Any break skips straight to
    // the error path after the block.
    missingId: {
      // Each lookup searches inside rootView. A missing view yields null, and a view of a
      // different class with this id fails at the assignment instead.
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

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException. The cast
      // is not reached if any of the twelve lookups above failed.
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

      // Unlike the sticker binding, there is no sticker lookup between reply_to_parent and time.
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

      // Only reached when all 26 lookups returned views. rootView is passed twice, as the root and
      // as messageParent.
      return new ItemViewMessageIncomingTextBinding((RelativeLayout) rootView, actionReactions,
          body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody, deletedMessageIcon,
          deletedMessageParent, displayName, messageDate, messageDateParent, messageLabel,
          messageParent, messagesHighlight, messagesSeparator, profilePhoto, reaction1, reaction2,
          reaction3, replyToAuthorName, replyToBody, replyToParent, time, timeParent, totalReactions,
          userDisplayParent, verificationTick);
    }
    // Converts the failing id, such as R.id.time when the time view is absent, into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing id's name, so a layout edit that drops
    // or renames a view fails at bind time and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
