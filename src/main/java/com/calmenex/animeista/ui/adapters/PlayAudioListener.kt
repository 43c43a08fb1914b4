/*
 * Keeps one voice-note row in step with a Media3 player. Starting playback shows the pause icon
 * and starts the adapter's progress updates, and stopping restores the play icon and stops them.
 * Ready resets the wave, while idle or ended is handed to the adapter.
 */
package com.calmenex.animeista.ui.adapters

import android.widget.ImageView
import android.widget.TextView

import androidx.media3.common.Player

import com.calmenex.animeista.R
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView

class PlayAudioListener(
    private val playIconView: ImageView,
    private val adapter: MessagesListPagingAdapter,
    private val voiceWaveView: AudioWaveView,
    private val voiceTimerView: TextView,
    private val duration: Int
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playIconView.setImageResource(R.drawable.ic_pause_24)
            adapter.startUpdatingProgress(voiceWaveView, voiceTimerView)
        } else {
            playIconView.setImageResource(R.drawable.ic_play_24)
            adapter.stopUpdatingProgress()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            voiceWaveView.setProgress(0f)
        }
        // Idle and ended share one path, which passes the stored duration and this row's views to
        // the adapter.
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            adapter.stopCurrentAudio(duration, playIconView, voiceWaveView, voiceTimerView)
        }
    }
}
