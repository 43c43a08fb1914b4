/*
 * Binds the video viewer screen's layout to typed view references, so callers can reach each
 * widget without doing their own lookups. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated root to bind directly.
 * bind resolves every required child by resource id in a fixed order and fails on the first one
 * that is absent. A returned instance holds only final references to those views and the root, and
 * keeps no other state.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind through the private constructor, so every public field has already
 * passed its null check when a caller sees it.
 */
public final class ActivityVideosViewerBinding implements ViewBinding {
  /**
   * Holds the same object as the parent field, kept separately so getRoot can return it with its
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionPlay;

  @NonNull
  public final ImageView actionSaveVideo;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView optionMenu;

  /**
   * Not looked up by id: bind takes it straight from the root view, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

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

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideosViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionPlay,
      @NonNull ImageView actionSaveVideo, @NonNull AppBarLayout appbar,
      @NonNull ProgressBar downloadProgressBar, @NonNull ImageView homeAsUp,
      @NonNull ProgressBar loadingProgressBar, @NonNull ImageView optionMenu,
      @NonNull ConstraintLayout parent, @NonNull ImageView playButton,
      @NonNull RelativeLayout playbackControls, @NonNull ImageView playbackLogo,
      @NonNull SeekBar playbackProgress, @NonNull TextView playbackTime,
      @NonNull PlayerView playerView, @NonNull ImageView thumbnail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.actionSaveVideo = actionSaveVideo;
    this.appbar = appbar;
    this.downloadProgressBar = downloadProgressBar;
    this.homeAsUp = homeAsUp;
    this.loadingProgressBar = loadingProgressBar;
    this.optionMenu = optionMenu;
    this.parent = parent;
    this.playButton = playButton;
    this.playbackControls = playbackControls;
    this.playbackLogo = playbackLogo;
    this.playbackProgress = playbackProgress;
    this.playbackTime = playbackTime;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityVideosViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only to create
    // layout params and the root is added by hand below. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_videos_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosViewerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so whenever a check breaks out of the labelled block it still
    // holds the id of the view that was missing. The block is left normally only through the
    // return.
    int id;
    missingId: {
      id = R.id.action_play;
      ConstraintLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_save_video;
      ImageView actionSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (actionSaveVideo == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.option_menu;
      ImageView optionMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionMenu == null) {
        break missingId;
      }

      // The root itself serves as parent. If the inflated root is not a ConstraintLayout, this
      // cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityVideosViewerBinding((ConstraintLayout) rootView, actionPlay, actionSaveVideo,
          appbar, downloadProgressBar, homeAsUp, loadingProgressBar, optionMenu, parent, playButton,
          playbackControls, playbackLogo, playbackProgress, playbackTime, playerView, thumbnail,
          toolbar);
    }
    // For example, if every view through option_menu is found but play_button is not, the break at
    // that check leaves id set to R.id.play_button, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
