/*
 * Binds the video item layout: a FrameLayout root holding a player view, playback controls, a
 * thumbnail, a processing-progress overlay and remove and cancel actions. inflate creates the tree
 * and passes it to bind. bind looks up thirteen descendants in field order and casts the root for
 * videoParent along the way. It builds the holder only after every lookup succeeds. Any absent id
 * aborts binding with NullPointerException naming that id. The holder keeps no state beyond these
 * final references.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCancelVideoProcessing;

  @NonNull
  public final ConstraintLayout actionPlay;

  @NonNull
  public final ImageView actionRemoveVideo;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playbackControls;

  @NonNull
  public final ImageView playbackLogo;

  @NonNull
  public final SeekBar playbackProgress;

  @NonNull
  public final TextView playbackTime;

  /**
   * This code only locates the PlayerView and never attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Same object as rootView, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout videoParent;

  @NonNull
  public final ProgressBar videoPrecessingProgress;

  @NonNull
  public final FrameLayout videoPrecessingProgressParent;

  @NonNull
  public final TextView videoProcessingFailed;

  /**
   * Only bind calls this constructor, after it has checked every reference to be non-null.
   */
  private ItemViewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCancelVideoProcessing, @NonNull ConstraintLayout actionPlay,
      @NonNull ImageView actionRemoveVideo, @NonNull ImageView playButton,
      @NonNull RelativeLayout playbackControls, @NonNull ImageView playbackLogo,
      @NonNull SeekBar playbackProgress, @NonNull TextView playbackTime,
      @NonNull PlayerView playerView, @NonNull ImageView thumbnail,
      @NonNull FrameLayout videoParent, @NonNull ProgressBar videoPrecessingProgress,
      @NonNull FrameLayout videoPrecessingProgressParent, @NonNull TextView videoProcessingFailed) {
    this.rootView = rootView;
    this.actionCancelVideoProcessing = actionCancelVideoProcessing;
    this.actionPlay = actionPlay;
    this.actionRemoveVideo = actionRemoveVideo;
    this.playButton = playButton;
    this.playbackControls = playbackControls;
    this.playbackLogo = playbackLogo;
    this.playbackProgress = playbackProgress;
    this.playbackTime = playbackTime;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.videoParent = videoParent;
    this.videoPrecessingProgress = videoPrecessingProgress;
    this.videoPrecessingProgressParent = videoPrecessingProgressParent;
    this.videoProcessingFailed = videoProcessingFailed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // afterwards with addView, so bind always receives the layout's top view.
    View root = inflater.inflate(R.layout.item_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup sets id first, so a break always carries the id whose view came back null. The
      // order of these blocks decides which id is reported when several are absent.
      id = R.id.action_cancel_video_processing;
      ImageView actionCancelVideoProcessing = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelVideoProcessing == null) {
        break missingId;
      }

      id = R.id.action_play;
      ConstraintLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_remove_video;
      ImageView actionRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveVideo == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playback_controls;
      RelativeLayout playbackControls = ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }

      id = R.id.playback_logo;
      ImageView playbackLogo = ViewBindings.findChildViewById(rootView, id);
      if (playbackLogo == null) {
        break missingId;
      }

      id = R.id.playback_progress;
      SeekBar playbackProgress = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgress == null) {
        break missingId;
      }

      id = R.id.playback_time;
      TextView playbackTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackTime == null) {
        break missingId;
      }

      id = R.id.player_view;
      // PlayerView is resolved like any other view. If the layout declares a different type under
      // player_view, this assignment fails with ClassCastException instead of the missing-view
      // error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is matched by a cast, not by findChildViewById, which searches only below
      // rootView. The cast also requires the top view to be a FrameLayout.
      FrameLayout videoParent = (FrameLayout) rootView;

      id = R.id.video_precessing_progress;
      ProgressBar videoPrecessingProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoPrecessingProgress == null) {
        break missingId;
      }

      id = R.id.video_precessing_progress_parent;
      FrameLayout videoPrecessingProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (videoPrecessingProgressParent == null) {
        break missingId;
      }

      id = R.id.video_processing_failed;
      TextView videoProcessingFailed = ViewBindings.findChildViewById(rootView, id);
      if (videoProcessingFailed == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five ImageViews, two FrameLayouts
      // and two TextViews share types, so a swap among them compiles and silently crosses the
      // fields.
      return new ItemViewVideoBinding((FrameLayout) rootView, actionCancelVideoProcessing,
          actionPlay, actionRemoveVideo, playButton, playbackControls, playbackLogo, playbackProgress,
          playbackTime, playerView, thumbnail, videoParent, videoPrecessingProgress,
          videoPrecessingProgressParent, videoProcessingFailed);
    }
    // For example, with a layout lacking play_button, the first three lookups succeed and id is
    // R.id.play_button here. The message then names play_button and says nothing about any later
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
