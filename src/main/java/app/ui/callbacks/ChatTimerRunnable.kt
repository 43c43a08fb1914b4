/*
 * Periodic UI ticks for the chat screen, picked by caseId. Case 0 updates the clip's remaining
 * time and progress bar. It reposts itself on messageHandler every 100 ms and never stops on its
 * own, so the owner must remove the callback to end it. Any other caseId updates the recording
 * clock once a second, but only while the activity's isRecording flag stays true.
 */
package app.ui.callbacks

import app.analytics.AppHelpers
import com.calmenex.animeista.ui.activities.ChatActivity

internal class ChatTimerRunnable(private val activity: ChatActivity, private val caseId: Int) :
    Runnable {

    override fun run() {
        when (caseId) {
            //Clip playback progress
            0 -> {
                val clipCurrentTime: Int? = activity.clipPlayer?.currentPosition?.toInt()
                val clipDuration: Long? = activity.clipPlayer?.duration

                // Progress is a percentage of the duration. For example, a position of 2500 ms in
                // a 10000 ms clip gives 25. A missing or non-positive duration gives 0 and avoids
                // a division by zero.
                val clipCurrentDuration: Int =
                    if ((clipDuration ?: 0) > 0)
                        (((clipCurrentTime ?: 0) * 100f) / (clipDuration ?: 0)).toInt()
                    else
                        0

                activity.binding.videoContent.playbackTime.text =
                    AppHelpers.formatDuration((clipDuration ?: 0) - (clipCurrentTime ?: 0))

                // While the user drags the seek bar, the bar is left alone so the tick does not
                // pull the thumb back.
                if (!activity.isUserSeeking)
                    activity.binding.videoContent.playbackProgress.progress = clipCurrentDuration

                activity.messageHandler.postDelayed(this, 100)
            }

            //Recording Timer
            else -> {
                if (activity.isRecording) {
                    // The elapsed time is measured from recordStartTime, which the activity must
                    // set before the first tick. For example, 125000 ms gives minutes 2 and
                    // seconds 5, shown as "02:05".
                    activity.recordDuration = System.currentTimeMillis() - activity.recordStartTime
                    val minutes: Long = activity.recordDuration / 1000 / 60
                    val seconds: Long = activity.recordDuration / 1000 % 60

                    activity.binding.recordingTimer.text =
                        String.format(
                            "%02d:%02d",
                            minutes,
                            seconds
                        )

                    // Rescheduling happens only inside the isRecording branch, so clearing the
                    // flag ends the loop after at most one more tick.
                    activity.recordingTimerHandler.postDelayed(this, 1000)
                }
            }
        }
    }
}
