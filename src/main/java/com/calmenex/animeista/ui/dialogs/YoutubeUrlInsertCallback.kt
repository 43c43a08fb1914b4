package com.calmenex.animeista.ui.dialogs

class YoutubeUrlInsertCallback(
    private val dialog: CreatePostDialog
) : YouTubeUrlCallback {

    // strip the short-link prefix and keep only the video id, dropping any query part
    override fun onUrlInserted(url: String) {
        val youtubeId =
            url.replace("https://youtu.be/", "").takeWhile { it != '?' }
        dialog.prepareYouTubeVideoUi(youtubeId)
    }
}
