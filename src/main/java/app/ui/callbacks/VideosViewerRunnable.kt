package app.ui.callbacks

import android.view.View
import android.widget.Toast
import com.calmenex.animeista.R
import app.analytics.AppHelpers
import com.calmenex.animeista.ui.activities.VideosViewerActivity

/**
 * One Runnable covers several UI callbacks, chosen by switchingPrototype; values 2, 4, 6 and any
 * unknown value all show the save icon and hide the download progress bar.
 */
class VideosViewerRunnable(val activity: VideosViewerActivity, val switchingPrototype: Int) : Runnable {
    override fun run() {
        (when (switchingPrototype) {
            // This branch reschedules itself, so it keeps running until the handler's callbacks
            // are removed.
            0 -> {
                // currentPosition is narrowed to Int for the seek bar, so positions past
                // Int.MAX_VALUE milliseconds would wrap.
                val curPos: Int? = activity.player?.currentPosition?.toInt()
                val totalDuration: Long? = activity.player?.duration
                // A missing player counts as zero for both values, so the remaining time then
                // shows as zero; with a 90000 ms duration at 30000 ms the label shows 60000 ms
                // left.
                val remainingTime: Long = (totalDuration ?: 0) - (curPos ?: 0)
                activity.binding.playbackTime.text =
                    AppHelpers.formatDuration(remainingTime)
                activity.binding.playbackProgress.max = totalDuration?.toInt() ?: 0
                activity.binding.playbackProgress.setProgress(curPos ?: 0, true)
                // Refresh the remaining time and seek bar every 100 ms
                activity.handler.postDelayed(VideosViewerRunnable(activity,0), 100)
            }
            // Shows the same message as branch 3.
            1 -> {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.video_saved),
                    Toast.LENGTH_LONG
                ).show()
            }
            2 -> {
                activity.binding.actionSaveVideo.visibility = View.VISIBLE
                activity.binding.downloadProgressBar.visibility = View.GONE
            }

            3 -> {
                // Tell the user we stored the file
                Toast.makeText(
                    activity,
                    activity.getString(R.string.video_saved),
                    Toast.LENGTH_LONG
                ).show()
            }
            4 -> {
                activity.binding.actionSaveVideo.visibility = View.VISIBLE
                activity.binding.downloadProgressBar.visibility = View.GONE
            }
            // The only state that hides the save icon and shows the download progress bar; the other branches undo it.
            5 -> {
                activity.binding.actionSaveVideo.visibility = View.GONE
                activity.binding.downloadProgressBar.visibility = View.VISIBLE
            }
            6 -> {
                activity.binding.actionSaveVideo.visibility = View.VISIBLE
                activity.binding.downloadProgressBar.visibility = View.GONE
            }
            else -> {
                activity.binding.actionSaveVideo.visibility = View.VISIBLE
                activity.binding.downloadProgressBar.visibility = View.GONE
            }
        })
    }

}
