/*
 * Reacts to player events for one voice-note row. It swaps the play/pause icon and, while playing,
 * posts two new TaskRunnable tasks to the adapter's two handlers. On pause it asks the adapter to
 * cancel pending callbacks, and on idle or ended it hands the row to the adapter's stop routine.
 * The adapter passed as player holds the shared handlers and runnable fields, so each play event
 * overwrites what an earlier row stored there.
 */
package app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.Player
import app.tasks2.TaskRunnable
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView

class AudioPlayerListener(
    val position: Int,
    val playPauseIcon: ImageView,
    val timeLabel: TextView,
    val waveView: AudioWaveView,
    val player: MessageAdapter
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val icon = if (isPlaying) R.drawable.ic_pause_24 else R.drawable.ic_play_24
        playPauseIcon.setImageResource(icon)

        if (isPlaying) {
            // The runnables are kept in adapter fields rather than locals, so they stay reachable
            // from the adapter after this callback returns.
            player.playbackRunnable = TaskRunnable(16, player, waveView)
            player.highlightRunnable = TaskRunnable(17, player, timeLabel)
            player.playbackHandler.removeCallbacks(player.playbackRunnable!!)
            player.playbackHandler.post(player.playbackRunnable!!)
            player.highlightHandler.removeCallbacks(player.highlightRunnable!!)
            player.highlightHandler.post(player.highlightRunnable!!)
            return
        }

        player.cancelPendingCallbacks()
    }

    override fun onPlaybackStateChanged(state: Int) {
        // STATE_READY resets the wave progress to 0; STATE_IDLE and STATE_ENDED stop the voice note
        // and reset this row.
        if (state == Player.STATE_READY) {
            waveView.setProgress(0f)
        }

        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            MessageAdapter.stopVoiceNote(
                position, playPauseIcon, timeLabel, waveView, player
            )
        }
    }
}
