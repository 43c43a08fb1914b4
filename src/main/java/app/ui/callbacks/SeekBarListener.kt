/*
 * Seeks the activity's player once, when the user releases the seek bar, and does nothing while
 * dragging.
 */
package app.ui.callbacks

import android.widget.SeekBar
import com.calmenex.animeista.ui.activities.VideosViewerActivity

class SeekBarListener(private val activity: VideosViewerActivity) : SeekBar.OnSeekBarChangeListener {


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Falls back to the binding's playbackProgress bar when no SeekBar is passed, and widens
        // the Int progress to Long for seekTo.
        val selected = if (seekBar == null) activity.binding.playbackProgress.progress.toLong() else
            seekBar.progress.toLong()
        // Nothing happens when player is null.
        activity.player?.seekTo(selected)

    }
}
