/*
 * Toggles the chat bottom bar's play button on playback changes: it is hidden with a pause icon
 * while playing, and shown with a play icon when stopped.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import player.PlayerListener

class ChatPlayerListener(val activity: ChatActivity) : PlayerListener {
    override fun onPlaybackChanged(isPlaying: Boolean) {
        // The icon is swapped even while the button is hidden.
        if (isPlaying) {
            (activity.binding.bottomBarBinding.playButton as ImageView).visibility = View.GONE
            (activity.binding.bottomBarBinding.playButton as ImageView).setImageResource(R.drawable.ic_baseline_pause_white_24)
        }else{
            (activity.binding.bottomBarBinding.playButton as ImageView).visibility = View.VISIBLE
            (activity.binding.bottomBarBinding.playButton as ImageView).setImageResource(R.drawable.ic_baseline_play_white_24)
        }
    }

}
