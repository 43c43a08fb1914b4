/*
 * Binds the view tree of an incoming voice-note message row by inflating a fixed layout resource,
 * finding each required child view by id and exposing them all as final fields. inflate builds the
 * tree without attaching it, adds it to the parent only when asked, and then passes the root to
 * bind. bind resolves the ids one after another and either builds the binding or throws an
 * exception naming the first id it could not find. A binding holds only view references and no
 * other state, and the root is exposed twice, as rootView and as messageParent.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All fields are set once, by the private constructor, and bind is its only caller, so an instance
 * exists only when every lookup in bind returned a view.
 */
public final class ItemViewMessageIncomingVoiceNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object for this field and for
   * messageParent, so the two are one view.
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
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * Unlike the other view fields, this is not a found child but the root RelativeLayout itself,
   * the same reference held in rootView.
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final FrameLayout messagesHighlight;

  @NonNull
  public final FrameLayout messagesSeparator;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout playParent;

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
  public final ProgressBar samplingProgressView;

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
  public final ConstraintLayout voiceMessageParent;

  @NonNull
  public final TextView voiceNoteTimer;

  /**
   * Declared with an app-defined view class. Because findChildViewById casts its result
   * generically, a view of another class under this id fails with a ClassCastException at the
   * assignment in bind, not with the missing-id error.
   */
  @NonNull
  public final AudioWaveView voiceNoteWave;

  /**
   * Parameters follow the field order. Adding a view to this binding means adding a field, a
   * parameter, an assignment here, a lookup in bind and an argument in the constructor call at the
   * end of bind, all kept in step.
   */
  private ItemViewMessageIncomingVoiceNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionPlay, @NonNull LinearLayout actionReactions,
      @NonNull TextView body, @NonNull ConstraintLayout bodyConstraintLayout,
      @NonNull LinearLayout bodyContent, @NonNull ConstraintLayout bodyParent,
      @NonNull TextView deletedMessageBody, @NonNull ImageView deletedMessageIcon,
      @NonNull LinearLayout deletedMessageParent, @NonNull TextView displayName,
      @NonNull TextView messageDate, @NonNull FrameLayout messageDateParent,
      @NonNull ImageView messageLabel, @NonNull RelativeLayout messageParent,
      @NonNull FrameLayout messagesHighlight, @NonNull FrameLayout messagesSeparator,
      @NonNull ImageView playIcon, @NonNull FrameLayout playParent,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView reaction1,
      @NonNull TextView reaction2, @NonNull TextView reaction3, @NonNull TextView replyToAuthorName,
      @NonNull TextView replyToBody, @NonNull LinearLayout replyToParent,
      @NonNull ProgressBar samplingProgressView, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions,
      @NonNull LinearLayout userDisplayParent, @NonNull ImageView verificationTick,
      @NonNull ConstraintLayout voiceMessageParent, @NonNull TextView voiceNoteTimer,
      @NonNull AudioWaveView voiceNoteWave) {
    // There are no null checks here because bind has already rejected every null lookup before
    // calling this constructor.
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
    this.playIcon = playIcon;
    this.playParent = playParent;
    this.profilePhoto = profilePhoto;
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
    this.userDisplayParent = userDisplayParent;
    this.verificationTick = verificationTick;
    this.voiceMessageParent = voiceMessageParent;
    this.voiceNoteTimer = voiceNoteTimer;
    this.voiceNoteWave = voiceNoteWave;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMessageIncomingVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the layout_ attributes of the inflated root
    // into LayoutParams, so the caller must supply suitable params if the view is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageIncomingVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. LayoutInflater returns
    // the parent instead of the new root when it attaches, and bind needs the root, so attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_view_message_incoming_voice_note, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing-id failure is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageIncomingVoiceNoteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search, so when a break
    // leaves the block it names the view that failed rather than the last one found.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the error path
    // below, so leaving the block normally is impossible without a constructed binding.
    missingId: {
      id = R.id.action_play;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, which is why messageParent is obtained by cast further down instead of by lookup.
      FrameLayout actionPlay = ViewBindings.findChildViewById(rootView, R.id.action_play);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_reactions;
      LinearLayout actionReactions = ViewBindings.findChildViewById(rootView, R.id.action_reactions);
      if (actionReactions == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names, and the first null stops the search.
      // For example, if both body and time are absent from the layout, the exception names body,
      // because body is checked first.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_constraint_layout;
      ConstraintLayout bodyConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.body_constraint_layout);
      if (bodyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.body_content;
      LinearLayout bodyContent = ViewBindings.findChildViewById(rootView, R.id.body_content);
      if (bodyContent == null) {
        break missingId;
      }

      id = R.id.body_parent;
      ConstraintLayout bodyParent = ViewBindings.findChildViewById(rootView, R.id.body_parent);
      if (bodyParent == null) {
        break missingId;
      }

      id = R.id.deleted_message_body;
      TextView deletedMessageBody = ViewBindings.findChildViewById(rootView, R.id.deleted_message_body);
      if (deletedMessageBody == null) {
        break missingId;
      }

      id = R.id.deleted_message_icon;
      ImageView deletedMessageIcon = ViewBindings.findChildViewById(rootView, R.id.deleted_message_icon);
      if (deletedMessageIcon == null) {
        break missingId;
      }

      id = R.id.deleted_message_parent;
      LinearLayout deletedMessageParent = ViewBindings.findChildViewById(rootView, R.id.deleted_message_parent);
      if (deletedMessageParent == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, R.id.display_name);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, R.id.message_date);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_date_parent;
      FrameLayout messageDateParent = ViewBindings.findChildViewById(rootView, R.id.message_date_parent);
      if (messageDateParent == null) {
        break missingId;
      }

      id = R.id.message_label;
      ImageView messageLabel = ViewBindings.findChildViewById(rootView, R.id.message_label);
      if (messageLabel == null) {
        break missingId;
      }

      // The root is taken by cast with no lookup and without updating id. A root that is not a
      // RelativeLayout throws a ClassCastException here instead of the missing-id exception.
      RelativeLayout messageParent = (RelativeLayout) rootView;

      id = R.id.messages_highlight;
      FrameLayout messagesHighlight = ViewBindings.findChildViewById(rootView, R.id.messages_highlight);
      if (messagesHighlight == null) {
        break missingId;
      }

      id = R.id.messages_separator;
      FrameLayout messagesSeparator = ViewBindings.findChildViewById(rootView, R.id.messages_separator);
      if (messagesSeparator == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.play_icon);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_parent;
      FrameLayout playParent = ViewBindings.findChildViewById(rootView, R.id.play_parent);
      if (playParent == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, R.id.profile_photo);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.reaction_1;
      TextView reaction1 = ViewBindings.findChildViewById(rootView, R.id.reaction_1);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.reaction_2;
      TextView reaction2 = ViewBindings.findChildViewById(rootView, R.id.reaction_2);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.reaction_3;
      TextView reaction3 = ViewBindings.findChildViewById(rootView, R.id.reaction_3);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.reply_to_author_name;
      TextView replyToAuthorName = ViewBindings.findChildViewById(rootView, R.id.reply_to_author_name);
      if (replyToAuthorName == null) {
        break missingId;
      }

      id = R.id.reply_to_body;
      TextView replyToBody = ViewBindings.findChildViewById(rootView, R.id.reply_to_body);
      if (replyToBody == null) {
        break missingId;
      }

      id = R.id.reply_to_parent;
      LinearLayout replyToParent = ViewBindings.findChildViewById(rootView, R.id.reply_to_parent);
      if (replyToParent == null) {
        break missingId;
      }

      // Each remaining block repeats the same pattern: assign id, search, break on null. A lookup
      // added later must follow it so that failures are reported under the right id.
      id = R.id.sampling_progress_view;
      ProgressBar samplingProgressView = ViewBindings.findChildViewById(rootView, R.id.sampling_progress_view);
      if (samplingProgressView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_parent;
      LinearLayout timeParent = ViewBindings.findChildViewById(rootView, R.id.time_parent);
      if (timeParent == null) {
        break missingId;
      }

      id = R.id.total_reactions;
      TextView totalReactions = ViewBindings.findChildViewById(rootView, R.id.total_reactions);
      if (totalReactions == null) {
        break missingId;
      }

      id = R.id.user_display_parent;
      LinearLayout userDisplayParent = ViewBindings.findChildViewById(rootView, R.id.user_display_parent);
      if (userDisplayParent == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, R.id.verification_tick);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.voice_message_parent;
      ConstraintLayout voiceMessageParent = ViewBindings.findChildViewById(rootView, R.id.voice_message_parent);
      if (voiceMessageParent == null) {
        break missingId;
      }

      id = R.id.voice_note_timer;
      TextView voiceNoteTimer = ViewBindings.findChildViewById(rootView, R.id.voice_note_timer);
      if (voiceNoteTimer == null) {
        break missingId;
      }

      id = R.id.voice_note_wave;
      AudioWaveView voiceNoteWave = ViewBindings.findChildViewById(rootView, R.id.voice_note_wave);
      if (voiceNoteWave == null) {
        break missingId;
      }

      // rootView is cast and passed twice, as the binding's root and as messageParent, so both
      // fields receive the same object.
      return new ItemViewMessageIncomingVoiceNoteBinding((RelativeLayout) rootView, actionPlay,
          actionReactions, body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody,
          deletedMessageIcon, deletedMessageParent, displayName, messageDate, messageDateParent,
          messageLabel, messageParent, messagesHighlight, messagesSeparator, playIcon, playParent,
          profilePhoto, reaction1, reaction2, reaction3, replyToAuthorName, replyToBody,
          replyToParent, samplingProgressView, time, timeParent, totalReactions, userDisplayParent,
          verificationTick, voiceMessageParent, voiceNoteTimer, voiceNoteWave);
    }
    // Reached only through a break, so id holds the failing id. getResourceName turns the numeric
    // id into its package:type/entry name for the message, for example an entry ending in
    // id/voice_note_wave. An id that the resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the readable resource name rather than the raw integer, so the
    // failing view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
