/*
 * Holds direct references to every required view of the item_view_message_incoming_video layout,
 * which is a RelativeLayout root with thirty-one descendants found by ID. Either inflate method
 * builds the tree from that layout and hands its root to bind. bind resolves each child by ID and
 * passes them all to the private constructor, and it can also be called on a root that was
 * inflated elsewhere. No field is ever null on a returned object, because bind either finds every
 * view or throws. All fields are final and set once, so a binding stays tied to the one tree it
 * was built from.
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

public final class ItemViewMessageIncomingVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same object in messageParent, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionPlay;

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
   * This is not a child view. bind fills it by casting the root, so it is the same RelativeLayout
   * as getRoot() and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final FrameLayout messagesHighlight;

  @NonNull
  public final FrameLayout messagesSeparator;

  @NonNull
  public final TextView playbackTime;

  @NonNull
  public final ShapeableImageView profilePhoto;

  /**
   * reaction1 to reaction3 map to three separate IDs, reaction_1, reaction_2 and reaction_3, and
   * bind succeeds only if each of them exists.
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
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout thumbnailParent;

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

  @NonNull
  public final ConstraintLayout videoParent;

  /**
   * The constructor is private, so an instance can only come from bind, either directly or through
   * inflate. That keeps every field non-null, because bind checks each view before calling here.
   */
  private ItemViewMessageIncomingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionPlay, @NonNull LinearLayout actionReactions, @NonNull TextView body,
      @NonNull ConstraintLayout bodyConstraintLayout, @NonNull LinearLayout bodyContent,
      @NonNull ConstraintLayout bodyParent, @NonNull TextView deletedMessageBody,
      @NonNull ImageView deletedMessageIcon, @NonNull LinearLayout deletedMessageParent,
      @NonNull TextView displayName, @NonNull TextView messageDate,
      @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
      @NonNull RelativeLayout messageParent, @NonNull FrameLayout messagesHighlight,
      @NonNull FrameLayout messagesSeparator, @NonNull TextView playbackTime,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView reaction1,
      @NonNull TextView reaction2, @NonNull TextView reaction3, @NonNull TextView replyToAuthorName,
      @NonNull TextView replyToBody, @NonNull LinearLayout replyToParent,
      @NonNull ImageView thumbnail, @NonNull FrameLayout thumbnailParent, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions,
      @NonNull LinearLayout userDisplayParent, @NonNull ImageView verificationTick,
      @NonNull ConstraintLayout videoParent) {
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
    this.messageDate = messageDate;
    this.messageDateParent = messageDateParent;
    this.messageLabel = messageLabel;
    this.messageParent = messageParent;
    this.messagesHighlight = messagesHighlight;
    this.messagesSeparator = messagesSeparator;
    this.playbackTime = playbackTime;
    this.profilePhoto = profilePhoto;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.replyToAuthorName = replyToAuthorName;
    this.replyToBody = replyToBody;
    this.replyToParent = replyToParent;
    this.thumbnail = thumbnail;
    this.thumbnailParent = thumbnailParent;
    this.time = time;
    this.timeParent = timeParent;
    this.totalReactions = totalReactions;
    this.userDisplayParent = userDisplayParent;
    this.verificationTick = verificationTick;
    this.videoParent = videoParent;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes are not turned into
   * LayoutParams, and the caller must add it to a container itself.
   */
  @NonNull
  public static ItemViewMessageIncomingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageIncomingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout
    // attributes become LayoutParams for that parent. Attaching by hand below means the inflated
    // layout root is what goes to bind; with the inflater's attach flag set, inflate would have
    // returned the parent instead.
    View root = inflater.inflate(R.layout.item_view_message_incoming_video, parent, false);
    // attachToParent set to true requires a non-null parent, because parent is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageIncomingVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so the error can name it.
    int id;
    // Only a full pass through every check reaches the return inside this block. Views found
    // before a failure are dropped, since nothing is built from them. The checks follow the field
    // order, so when several views are missing, the one named in the error is the first in this
    // order.
    missingId: {
      id = R.id.action_play;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this ID but of another class fails
      // with ClassCastException rather than with the missing-view error.
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself is used here, cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException at this point, but only after the thirteen
      // lookups above have passed.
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

      id = R.id.playback_time;
      TextView playbackTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackTime == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      // The declared type is ShapeableImageView, so the view with ID profile_photo must be that
      // class or a subclass for the implicit cast to succeed.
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

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_parent;
      FrameLayout thumbnailParent = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailParent == null) {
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

      // This is the last check; getting past it means all thirty-one IDs resolved.
      id = R.id.video_parent;
      ConstraintLayout videoParent = ViewBindings.findChildViewById(rootView, id);
      if (videoParent == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and this is the same object already held in
      // messageParent.
      return new ItemViewMessageIncomingVideoBinding((RelativeLayout) rootView, actionPlay,
          actionReactions, body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, displayName, messageDate, messageDateParent,
          messageLabel, messageParent, messagesHighlight, messagesSeparator, playbackTime,
          profilePhoto, reaction1, reaction2, reaction3, replyToAuthorName, replyToBody,
          replyToParent, thumbnail, thumbnailParent, time, timeParent, totalReactions,
          userDisplayParent, verificationTick, videoParent);
    }
    // Reached only after a break. getResourceName turns the numeric ID into the resource's full
    // name in package:id/entry form. For example, if body were the first missing view, the message
    // would end with the package followed by :id/body. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
