package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.VideosViewerActivity;

import app.async.CoroutineLauncher;
import app.async.IoDispatcher;
import app.player.PlaybackPlayer;

/**
 * Kind 0 closes, kind 1 launches an IO coroutine, and any other kind controls playback.
 */
public final class VideosViewerClickListener implements View.OnClickListener {
    public final VideosViewerActivity activity;
    public final int kind;
    public VideosViewerClickListener(VideosViewerActivity videosViewerActivity, int i) {
        this.kind = i;
        this.activity = videosViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        VideosViewerActivity host;
        int i;
        switch (this.kind) {
            case 0:
                host = this.activity;
                i = VideosViewerActivity.DEFAULT_FLAG;
                this.activity.finish();
                break;

            case 1:
                host = this.activity;
                i = VideosViewerActivity.DEFAULT_FLAG;
                // The job runs on the IO dispatcher in the activity's lifecycle scope.
                CoroutineLauncher.launch(androidx.lifecycle.e1_2.h(this.activity), IoDispatcher.dispatcher, null, new androidx.lifecycle.b_2(this.activity, null, 15), 2);
                break;
            default:
                // State 4 restarts playback; otherwise play/pause is toggled.
                PlaybackPlayer exoPlayer = this.activity.player;
                if (exoPlayer != null && exoPlayer.getState() == 4) {
                    this.activity.replay();
                } else {
                    PlaybackPlayer currentPlayer = this.activity.player;
                    // A null player makes the click do nothing.
                    if (currentPlayer != null) {
                        currentPlayer.setPlaying(!currentPlayer.isPlaying());
                    }
                }
                break;
        }

    }
}
