/*
 * Inflates the item_view_message_incoming_gif layout, or takes a view already built from it, and
 * gathers its child views into one object of typed final fields. Both inflate overloads end in
 * bind, and bind is the only path to the private constructor. bind looks up every child by
 * resource ID and either returns a binding with all fields set or throws naming the first ID it
 * could not find. Fields are assigned once in the constructor and never change, so a binding stays
 * tied to the view tree it was built from.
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
 * Holds direct references to the row's views so callers skip repeated findViewById calls; each
 * public field is non-null once construction succeeds.
 */
public final class ItemViewMessageIncomingGifBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; bind passes the same object as messageParent,
   * so the two fields refer to one view.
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
  public final TextView displayName;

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
   * Not looked up by ID like the other fields: bind fills it by casting the root view, so it is
   * always identical to the object getRoot returns.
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
   * Private so instances only come from bind, which guarantees every argument has already been
   * checked against null before it is stored.
   */
  private ItemViewMessageIncomingGifBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionPlay, @NonNull LinearLayout actionReactions,
      @NonNull TextView body, @NonNull ConstraintLayout bodyConstraintLayout,
      @NonNull LinearLayout bodyContent, @NonNull ConstraintLayout bodyParent,
      @NonNull TextView deletedMessageBody, @NonNull ImageView deletedMessageIcon,
      @NonNull LinearLayout deletedMessageParent, @NonNull TextView displayName,
      @NonNull FrameLayout gifParent, @NonNull ImageView img, @NonNull TextView label,
      @NonNull TextView messageDate, @NonNull FrameLayout messageDateParent,
      @NonNull ImageView messageLabel, @NonNull RelativeLayout messageParent,
      @NonNull FrameLayout messagesHighlight, @NonNull FrameLayout messagesSeparator,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView reaction1,
      @NonNull TextView reaction2, @NonNull TextView reaction3, @NonNull TextView replyToAuthorName,
      @NonNull TextView replyToBody, @NonNull LinearLayout replyToParent, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions,
      @NonNull LinearLayout userDisplayParent, @NonNull ImageView verificationTick) {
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
    this.displayName = displayName;
    this.gifParent = gifParent;
    this.img = img;
    this.label = label;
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
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * to RelativeLayout before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the row gets no layout params from a container;
   * suited to callers that will add or measure the view themselves.
   */
  @NonNull
  public static ItemViewMessageIncomingGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the row, so callers asking for
   * attachment must pass a parent.
   */
  @NonNull
  public static ItemViewMessageIncomingGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attachment is wanted: with true, inflate would
    // return the parent instead of the row, and bind would then search the wrong root. Giving
    // parent here still lets the row's layout params be built from it.
    View root = inflater.inflate(R.layout.item_view_message_incoming_gif, parent, false);
    // Attaching manually after inflation keeps root pointing at the row itself while still adding
    // it to the parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view built from this layout, whether just inflated or reused; it throws rather
   * than returning a partial binding when any required child is absent.
   */
  @NonNull
  public static ItemViewMessageIncomingGifBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup assigns its ID to id before searching, so at a break id holds exactly the ID
    // that failed; e.g. if action_play and action_reactions are found but body is not, id equals
    // R.id.body when control leaves the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.action_play;
      // findChildViewById searches the children of rootView rather than rootView itself, which is
      // why the root is handled separately below.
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

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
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

      // The root is the messageParent view, so it is taken by a cast instead of a lookup; a root
      // of any other type fails here with ClassCastException rather than the missing-ID error.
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

      // Reached only after every lookup returned non-null, so all constructor arguments satisfy
      // their @NonNull contracts.
      return new ItemViewMessageIncomingGifBinding((RelativeLayout) rootView, actionPlay,
          actionReactions, body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, displayName, gifParent, img, label, messageDate,
          messageDateParent, messageLabel, messageParent, messagesHighlight, messagesSeparator,
          profilePhoto, reaction1, reaction2, reaction3, replyToAuthorName, replyToBody,
          replyToParent, time, timeParent, totalReactions, userDisplayParent, verificationTick);
    }
    // Runs only after a break from the block above; getResourceName turns the numeric ID into its
    // readable resource name so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required child fails at bind time
    // instead of later when a caller touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
