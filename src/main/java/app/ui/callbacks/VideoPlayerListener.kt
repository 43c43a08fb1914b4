/*
 * Keeps the video viewer's overlay in step with the Media3 player state. The play button is hidden
 * while playback runs and shown with the play icon when it stops. While loading, the progress bar
 * replaces the playback controls, and the two swap back once loading ends.
 */
package app.ui.callbacks

import android.view.View
import androidx.media3.common.Player
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.VideosViewerActivity

internal class VideoPlayerListener(private val activity: VideosViewerActivity) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            activity.binding.playButton.visibility = View.GONE
            // The pause icon is set even though the button is hidden, so it is already in place
            // whenever the button is shown again by other code.
            activity.binding.playButton.setImageResource(R.drawable.ic_baseline_pause_white_24)
        } else {
            activity.binding.playButton.visibility = View.VISIBLE
            activity.binding.playButton.setImageResource(R.drawable.ic_baseline_play_white_24)
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        activity.binding.loadingProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        activity.binding.playbackControls.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
