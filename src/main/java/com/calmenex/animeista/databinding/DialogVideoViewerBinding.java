/*
 * Inflates the dialog_video_viewer layout and binds its ConstraintLayout root with an image view,
 * two text views and a YouTubePlayerView. bind looks up the four children by id in a fixed order
 * and also exposes the root a second time as parent. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class DialogVideoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView videoSource;

  @NonNull
  public final TextView videoTitle;

  /**
   * Only found and stored here; nothing in this class starts, loads or releases the player.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private DialogVideoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull ConstraintLayout parent,
      @NonNull TextView videoSource, @NonNull TextView videoTitle,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.parent = parent;
    this.videoSource = videoSource;
    this.videoTitle = videoTitle;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does so when asked, and it needs a non-null
    // parent then.
    final var view = inflater.inflate(R.layout.dialog_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogVideoViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      // parent is the root itself, cast here and again in the constructor call. id still holds
      // action_close, but the next lookup reassigns it before any break can occur.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.video_source;
      TextView videoSource = ViewBindings.findChildViewById(rootView, id);
      if (videoSource == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new DialogVideoViewerBinding((ConstraintLayout) rootView, actionClose, parent,
          videoSource, videoTitle, youtubePlayerView);
    }
    // For example, if video_title is absent, id holds R.id.video_title and the message ends with
    // its resource name, id/video_title.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
