/*
 * Click listener for the video viewer whose kind selects the action: kind 0 closes the activity,
 * kind 1 saves the video and any other kind controls playback of the activity's ExoPlayer.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.VideosViewerActivity;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class VideosViewerClickListener implements View.OnClickListener {
    public final VideosViewerActivity activity;
    public final int kind;
    public VideosViewerClickListener(VideosViewerActivity videosViewerActivity, int kind) {
        this.kind = kind;
        this.activity = videosViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;

            case 1:
                this.activity.saveVideo();
                break;
            default:
                // The ended state restarts playback; otherwise play/pause is toggled.
                ExoPlayer exoPlayer = this.activity.player;
                // With no player yet, both null checks fail and the click does nothing.
                if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                    this.activity.replay();
                } else {
                    ExoPlayer currentPlayer = this.activity.player;
                    if (currentPlayer != null) {
                        // isPlaying is false while buffering even when playback was requested, so
                        // a click during buffering sets playWhenReady to true instead of pausing.
                        currentPlayer.setPlayWhenReady(!currentPlayer.isPlaying());
                    }
                }
                break;
        }

    }
}
