/*
 * Cues a YouTube video once the player is ready: cueVideo loads the given id at 0 seconds but does
 * not start playback.
 */
package com.calmenex.animeista.ui.dialogs

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class CueVideoCallback(
    private val videoId: String
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoId, 0F)
    }
}
