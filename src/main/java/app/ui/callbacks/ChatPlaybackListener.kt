/*
 * Reacts to media player state for two different owners, chosen by `type`: 0 drives a voice
 * message player in the chat screen, and any other value drives a video preview in the post
 * dialog. For the chat, starting playback swaps the icon to pause and posts two runnables to the
 * activity's handlers. Pausing swaps the icon back and removes those same runnables. For the
 * dialog, it shows or hides the overlay play button. When playback ends, both owners rewind to the
 * start.
 */
package app.ui.callbacks

import android.os.Handler
import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import app.compose.CreatePostDialog
import androidx.media3.common.Player

/**
 * `any` must be a ChatActivity when `type` is 0 and a CreatePostDialog otherwise; any other
 * pairing fails at the casts below with a ClassCastException.
 */
class ChatPlaybackListener(val any: Any, val type: Int): Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when(type) {
            0 -> {
                // On STATE_ENDED the voice player is seeked back to the start and paused, and the
                // waveform reset, so the next play starts from zero.
                if (state == Player.STATE_ENDED) {
                    val activity = any as ChatActivity
                    activity.binding.audioWaveView.progress = 0f
                    activity.voicePlayer?.seekTo(0L)
                    activity.voicePlayer?.playWhenReady = false
                }
            }
            else -> {
                // For the dialog the player is only rewound; playWhenReady is left unchanged and
                // the waveform has no counterpart here.
                if (state == Player.STATE_ENDED)
                    (any as CreatePostDialog).player?.seekTo(0L)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when(type) {
            0 -> {
                val activity = any as ChatActivity
                val previewHandler: Handler = activity.previewHandler
                val typingHandler: Handler = activity.typingHandler
                if (isPlaying) {
                    activity.binding.imageView8.setImageResource(
                        R.drawable.ic_pause_24
                    )
                    // New runnables are created on every play start and stored on the activity, so
                    // the pause branch can remove exactly the instances that were posted.
                    activity.typingRunnable = PageLoaderCont(activity, 0)
                    activity.previewRunnable = PageLoaderCont(activity,1)
                    typingHandler.post(activity.typingRunnable!!)
                    previewHandler.post(activity.previewRunnable!!)
                } else {
                    activity.binding.imageView8.setImageResource(
                        R.drawable.ic_play_24
                    )
                    // The null checks cover a pause that arrives before any play has stored a
                    // runnable.
                    if (activity.typingRunnable != null) typingHandler.removeCallbacks(
                        activity.typingRunnable!!
                    )
                    if (activity.previewRunnable != null) previewHandler.removeCallbacks(
                        activity.previewRunnable!!
                    )
                }
            }
            else -> {
                // imageCropFragment must already be set when this listener fires, because it is
                // dereferenced with !!.
                val dialog = any as CreatePostDialog
                if (isPlaying) {
                    // The button is hidden while playing, so the pause icon set next is not
                    // visible until the button is shown again.
                    dialog.imageCropFragment!!.playerControls.playButton.visibility = View.GONE
                    dialog.imageCropFragment!!.playerControls.playButton.setImageResource(R.drawable.ic_baseline_pause_white_24)
                } else {
                    dialog.imageCropFragment!!.playerControls.playButton.visibility = View.VISIBLE
                    dialog.imageCropFragment!!.playerControls.playButton.setImageResource(R.drawable.ic_baseline_play_white_24)
                }
            }
        }
    }
}
