/*
 * Runs one of several UI updates on a ChatActivity, chosen by clientId when run() is called. Cases
 * 0 and 1 follow voice-note playback: they move the waveform progress or the mm:ss timer. While
 * voicePlayer reports playing, they post the activity's typingRunnable or previewRunnable again on
 * its handlers, so the update keeps repeating. Cases 2, 3 and the default only switch the
 * visibility of the video-processing failure and progress views. Every run reads the activity's
 * current fields, so the player, binding, handlers and runnables must exist before this is posted.
 */
package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.ui.activities.ChatActivity

/**
 * Periodic and one-shot UI updates of ChatActivity; [clientId] selects the action.
 */
class ChatTickTask : Runnable {
    val activity: ChatActivity

    val clientId: Int
    constructor(activity: ChatActivity, clientId: Int) {
        this.activity = activity
        this.clientId = clientId
    }

    override fun run() {
        when (clientId) {
            0 -> {
                // Position over duration gives a fraction, for example 3000 ms of 12000 ms is
                // 0.25, which becomes 25. With no player this is 0 divided by 0, so NaN.
                val isVoiceNotePlaying: Float = activity.voicePlayer?.currentPosition?.toFloat() ?: 0f
                val progress: Float = isVoiceNotePlaying / (activity.voicePlayer?.duration?.toFloat() ?: 0f)
                val finalProgress = progress * 100f
                // The range check turns away NaN and any value outside 0 to 100, so the waveform
                // only ever gets a valid percentage.
                val progressIsInRange = finalProgress in (0F..100F)

                if (progressIsInRange && activity.voicePlayer?.isPlaying == true) {
                    activity.binding.recordPreviewWave.setProgress(finalProgress)
                }

                if (activity.voicePlayer?.isPlaying == true) {
                    // This polls every 50 ms only while playing; once playback stops, nothing is
                    // posted and the loop ends. The !! throws if typingRunnable was never set.
                    activity.typingHandler.postDelayed(
                        activity.typingRunnable!!,
                        50
                    )
                }
            }
            1 -> {
                // Milliseconds become whole seconds and are then split into minutes and seconds.
                // For example, 125400 ms gives 125 s, which shows as 02:05.
                val totalSeconds = (activity.voicePlayer?.currentPosition ?: 0L) / 1000
                val minutes = totalSeconds / 60
                val remainingSeconds = totalSeconds % 60

                val timerText = String.format("%02d:%02d", minutes, remainingSeconds)
                activity.binding.recordPreviewTimer.text = timerText

                if (activity.voicePlayer?.isPlaying == true) {
                    // When the seconds part is 0, the next tick is posted at once. Otherwise it
                    // waits a full second.
                    val delay = when (remainingSeconds.toInt()) {
                        0 -> 0L
                        else -> 1_000L
                    }

                    activity.previewHandler.postDelayed(
                        activity.previewRunnable!!,
                        delay
                    )
                }
            }
            2 -> {
                // Hides both the failure message and the progress group.
                activity.binding.videoContent.videoProcessingFailed.visibility = View.GONE
                activity.binding.videoContent.videoPrecessingProgressParent.visibility = View.GONE
            }
            3 -> {
                // Shows the progress group and hides the failure message, so only one of the two
                // can be visible.
                activity.binding.videoContent.videoProcessingFailed.visibility = View.GONE
                activity.binding.videoContent.videoPrecessingProgressParent.visibility = View.VISIBLE
            }
            else -> {
                // Hides only the progress group and leaves the failure view as it is.
                activity.binding.videoContent.videoPrecessingProgressParent.visibility = View.GONE
            }
        }
    }
}
