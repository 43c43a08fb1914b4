/*
 * Gives typed access to the views of the outgoing video message row, inflated from
 * R.layout.item_view_message_outgoing_video. It follows the same path as the text row binding.
 * inflate builds the tree without attaching it and adds it to a parent if asked. bind then
 * resolves 29 required ids and calls the private constructor. Besides the views both rows share,
 * it holds a play action, playback time, a thumbnail and its frame, a loading frame and a video
 * container. Either every field is set or bind throws, naming the first id that was absent.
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

public final class ItemViewMessageOutgoingVideoBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and messageParent holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First in lookup order, so a layout that lacks this view is reported by this id even if other
   * ids are missing too.
   */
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
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * Not looked up: bind assigns the root itself here, so it is never a separate child view.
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
  public final TextView playbackTime;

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
   * The thumbnail and its frame are required lookups: a layout that omits either one makes bind
   * throw rather than leave the field null.
   */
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

  /**
   * videoLoading and videoParent are the last two lookups. A missing videoParent is reported only
   * when all 28 earlier ids were found.
   */
  @NonNull
  public final FrameLayout videoLoading;

  @NonNull
  public final ConstraintLayout videoParent;

  /**
   * Private, so instances come only from bind, which has checked each of the 31 view arguments for
   * null. Arguments follow the field order, so any new view needs matching changes to the fields,
   * this signature and the call in bind.
   */
  private ItemViewMessageOutgoingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionPlay, @NonNull LinearLayout actionReactions,
      @NonNull TextView body, @NonNull ConstraintLayout bodyConstraintLayout,
      @NonNull LinearLayout bodyContent, @NonNull ConstraintLayout bodyParent,
      @NonNull TextView deletedMessageBody, @NonNull ImageView deletedMessageIcon,
      @NonNull LinearLayout deletedMessageParent, @NonNull TextView messageDate,
      @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
      @NonNull RelativeLayout messageParent, @NonNull ImageView messageStatus,
      @NonNull FrameLayout messagesHighlight, @NonNull FrameLayout messagesSeparator,
      @NonNull TextView playbackTime, @NonNull TextView reaction1, @NonNull TextView reaction2,
      @NonNull TextView reaction3, @NonNull TextView replyToAuthorName,
      @NonNull TextView replyToBody, @NonNull LinearLayout replyToParent,
      @NonNull ImageView thumbnail, @NonNull FrameLayout thumbnailParent, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions,
      @NonNull FrameLayout videoLoading, @NonNull ConstraintLayout videoParent) {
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
    this.messageDate = messageDate;
    this.messageDateParent = messageDateParent;
    this.messageLabel = messageLabel;
    this.messageParent = messageParent;
    this.messageStatus = messageStatus;
    this.messagesHighlight = messagesHighlight;
    this.messagesSeparator = messagesSeparator;
    this.playbackTime = playbackTime;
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
    this.videoLoading = videoLoading;
    this.videoParent = videoParent;
  }

  /**
   * Returns the RelativeLayout root with its concrete type, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container layout params and is not attached to one.
   */
  @NonNull
  public static ItemViewMessageOutgoingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemViewMessageOutgoingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the call returns the layout's own root,
    // which bind expects, not the parent. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_view_message_outgoing_video, parent, false);
    // The root is added before bind runs, so if bind throws, parent already contains the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in a fixed order and fails on the first one missing. rootView must
   * be a RelativeLayout; otherwise the cast below raises ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ItemViewMessageOutgoingVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the id that failed.
    // The block otherwise ends in a return, so the statements after it run only on failure.
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing.
      id = R.id.action_play;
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

      // Reached after 12 successful lookups. A wrong root type fails here only if those 12 ids are
      // all present; an earlier missing id is reported first.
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

      id = R.id.playback_time;
      TextView playbackTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackTime == null) {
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

      id = R.id.video_loading;
      FrameLayout videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_parent;
      ConstraintLayout videoParent = ViewBindings.findChildViewById(rootView, id);
      if (videoParent == null) {
        break missingId;
      }

      // rootView is cast a second time and passed next to messageParent, so both constructor
      // parameters receive the same object.
      return new ItemViewMessageOutgoingVideoBinding((RelativeLayout) rootView, actionPlay,
          actionReactions, body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, messageDate, messageDateParent, messageLabel,
          messageParent, messageStatus, messagesHighlight, messagesSeparator, playbackTime,
          reaction1, reaction2, reaction3, replyToAuthorName, replyToBody, replyToParent, thumbnail,
          thumbnailParent, time, timeParent, totalReactions, videoLoading, videoParent);
    }
    // Converts the failed id into a package:type/entry resource name. For example, if the
    // thumbnail view is the first absent view, id is R.id.thumbnail and the name ends in
    // ":id/thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised from bind and, through it, from both inflate methods, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
