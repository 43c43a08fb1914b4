/*
 * Wraps the view tree of the item_view_message_outgoing_voice_note layout in one object whose
 * public final fields point at its views, so callers read them as fields instead of searching the
 * tree each time. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves each required id in a fixed order and only then calls the private constructor, so an
 * instance exists only when every view was found. The fields are never reassigned after
 * construction. The root must be a RelativeLayout, and it is exposed both through getRoot and as
 * messageParent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView;

public final class ItemViewMessageOutgoingVoiceNoteBinding implements ViewBinding {
  /**
   * The inflated layout root. The same object is also exposed publicly as messageParent, so both
   * refer to one view.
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
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object
   * getRoot returns.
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
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout playParent;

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
  public final ProgressBar samplingProgressView;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final TextView totalReactions;

  @NonNull
  public final ConstraintLayout voiceMessageParent;

  @NonNull
  public final TextView voiceNoteTimer;

  /**
   * Typed as the app's AudioWaveView, so the layout's voice_note_wave view must be that class or a
   * subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AudioWaveView voiceNoteWave;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views. It
   * stores references and does no lookups of its own.
   */
  private ItemViewMessageOutgoingVoiceNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionPlay, @NonNull LinearLayout actionReactions,
      @NonNull TextView body, @NonNull ConstraintLayout bodyConstraintLayout,
      @NonNull LinearLayout bodyContent, @NonNull ConstraintLayout bodyParent,
      @NonNull TextView deletedMessageBody, @NonNull ImageView deletedMessageIcon,
      @NonNull LinearLayout deletedMessageParent, @NonNull TextView messageDate,
      @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
      @NonNull RelativeLayout messageParent, @NonNull ImageView messageStatus,
      @NonNull FrameLayout messagesHighlight, @NonNull FrameLayout messagesSeparator,
      @NonNull ImageView playIcon, @NonNull FrameLayout playParent, @NonNull TextView reaction1,
      @NonNull TextView reaction2, @NonNull TextView reaction3, @NonNull TextView replyToAuthorName,
      @NonNull TextView replyToBody, @NonNull LinearLayout replyToParent,
      @NonNull ProgressBar samplingProgressView, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions,
      @NonNull ConstraintLayout voiceMessageParent, @NonNull TextView voiceNoteTimer,
      @NonNull AudioWaveView voiceNoteWave) {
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
    this.playIcon = playIcon;
    this.playParent = playParent;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.replyToAuthorName = replyToAuthorName;
    this.replyToBody = replyToBody;
    this.replyToParent = replyToParent;
    this.samplingProgressView = samplingProgressView;
    this.time = time;
    this.timeParent = timeParent;
    this.totalReactions = totalReactions;
    this.voiceMessageParent = voiceMessageParent;
    this.voiceNoteTimer = voiceNoteTimer;
    this.voiceNoteWave = voiceNoteWave;
  }

  /**
   * Returns the RelativeLayout given to bind, which satisfies the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's root layout_* attributes get no parent to
   * resolve against, and the row is left unattached. The caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ItemViewMessageOutgoingVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageOutgoingVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. Passing parent still lets
    // LayoutInflater build layout params for the root. Attaching is done separately below so that
    // the value used next is the inflated row and not the parent.
    View root = inflater.inflate(R.layout.item_view_message_outgoing_voice_note, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing, the exception is thrown after the
    // row has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order and builds the binding only if all
   * are present. rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemViewMessageOutgoingVoiceNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id that failed, which
    // skips the return. Reaching the end of the block means every view was found.
    missingId: {
      id = R.id.action_play;
      // findChildViewById returns null when no view under the root has the id. Its generic result
      // is cast to FrameLayout at this assignment, so a view of another type throws
      // ClassCastException instead of breaking out.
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

      // The root itself is used as messageParent rather than searched for, so this step cannot
      // fail and leaves id unchanged.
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

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_parent;
      FrameLayout playParent = ViewBindings.findChildViewById(rootView, id);
      if (playParent == null) {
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

      id = R.id.sampling_progress_view;
      ProgressBar samplingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (samplingProgressView == null) {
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

      id = R.id.voice_message_parent;
      ConstraintLayout voiceMessageParent = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageParent == null) {
        break missingId;
      }

      id = R.id.voice_note_timer;
      TextView voiceNoteTimer = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteTimer == null) {
        break missingId;
      }

      id = R.id.voice_note_wave;
      // Last lookup. An id only becomes a hard requirement of this binding if it has a lookup and
      // null check like this one.
      AudioWaveView voiceNoteWave = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteWave == null) {
        break missingId;
      }

      // The first argument and messageParent are the same cast root view.
      return new ItemViewMessageOutgoingVoiceNoteBinding((RelativeLayout) rootView, actionPlay,
          actionReactions, body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, messageDate, messageDateParent, messageLabel,
          messageParent, messageStatus, messagesHighlight, messagesSeparator, playIcon, playParent,
          reaction1, reaction2, reaction3, replyToAuthorName, replyToBody, replyToParent,
          samplingProgressView, time, timeParent, totalReactions, voiceMessageParent, voiceNoteTimer,
          voiceNoteWave);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. For
    // example, if body and time are both absent, body is reported because it is checked first.
    // getResourceName turns the int into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that the layout lacks a view this binding requires. No
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
