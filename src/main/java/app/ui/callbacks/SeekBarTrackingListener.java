/*
 * Tracks a seek bar drag for a ChatActivity (variant 0) or a CreatePostDialog (any other variant).
 * The owner is stored untyped and cast on each callback. onProgressChanged records the latest
 * progress and whether the user caused it, and onStartTrackingTouch sets the owner's isSeeking
 * flag. onStopTrackingTouch clears that flag and, if the last change came from the user, seeks the
 * owner's player to the same percent of its duration, relying on the fields the change handler
 * wrote.
 */
package app.ui.callbacks;

import android.widget.SeekBar;
import androidx.media3.exoplayer.ExoPlayer;

import app.compose.CreatePostDialog;
import com.calmenex.animeista.ui.activities.ChatActivity;

public final class SeekBarTrackingListener implements SeekBar.OnSeekBarChangeListener {
    public final int variant;
    /**
     * This must be a ChatActivity when variant is 0 and a CreatePostDialog otherwise, or the casts
     * below throw ClassCastException.
     */
    public final Object owner;
    /**
     * Both hold the latest onProgressChanged values and start at false and 0 until a change
     * arrives.
     */
    public boolean fromUser;
    public int progress;

    public SeekBarTrackingListener(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.variant) {
            case 0:
                // Both branches store the same values; the owner type matters only in the touch
                // callbacks.
                this.progress = progress;
                this.fromUser = fromUser;
                return;
            default:
                this.progress = progress;
                this.fromUser = fromUser;
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.variant) {
            case 0:
                ((ChatActivity) this.owner).isSeeking = true;
                return;
            default:
                ((CreatePostDialog) this.owner).isSeeking = true;
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.variant) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) this.owner;
                chatActivity.isSeeking = false;
                // If the last progress change did not come from the user, no seek happens, so only
                // a drag moves the player.
                if (this.fromUser) {
                    long percent = this.progress;
                    ExoPlayer playbackPlayer2 = chatActivity.clipPlayer;
                    // Progress is read as a percent of clipPlayer.getDuration(). For example,
                    // 40 × 200000 / 100 = 80000. A null player makes the factor 0, and float
                    // division is truncated to long below.
                    float duration = (percent * (playbackPlayer2 != null ? playbackPlayer2.getDuration() : 0L)) / 100.0f;
                    ExoPlayer player = chatActivity.clipPlayer;
                    // The player is read again here, and a null player means no seek.
                    if (player != null) {
                        player.seekTo((long) duration);
                        return;
                    }
                    return;
                }
                return;
            default:
                CreatePostDialog createPostDialog = (CreatePostDialog) this.owner;
                createPostDialog.isSeeking = false;
                // The dialog follows the same steps as the chat branch, using previewPlayer
                // instead of clipPlayer.
                if (this.fromUser) {
                    long percent2 = this.progress;
                    ExoPlayer playbackPlayer3 = createPostDialog.previewPlayer;
                    // For example, 25 × 60000 / 100 = 15000, and the float is cast to long before
                    // seekTo.
                    float duration2 = (percent2 * (playbackPlayer3 != null ? playbackPlayer3.getDuration() : 0L)) / 100.0f;
                    ExoPlayer player2 = createPostDialog.previewPlayer;
                    if (player2 != null) {
                        player2.seekTo((long) duration2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
