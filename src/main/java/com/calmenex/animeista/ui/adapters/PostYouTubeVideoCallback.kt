/*
 * When the YouTube player becomes available, loads the post's YouTube video from time zero, using
 * an empty id if the post has none.
 */
package com.calmenex.animeista.ui.adapters

import app.model.Post
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class PostYouTubeVideoCallback (
    private val item: Post
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(item.youtubeVideoId ?: "", 0f)
    }

}
