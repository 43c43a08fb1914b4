/*
 * Starts video playback once a YouTube player reports ready, taking the video from a target whose
 * type depends on kind. Kind 0 passes a VideosActivity's lifecycle and videoSourceId to j4_2.C.
 * Kind 1 sends "loadVideo" with a Post's youtubeVideoId and 0.0. Kind 2 treats the target itself
 * as the id. Any other kind uses a VideoViewerDialogFragment the way kind 0 uses the activity.
 */
package app.ui.callbacks

import app.compose.VideoViewerDialogFragment
import app.model.Post
import com.calmenex.animeista.ui.activities.VideosActivity

/** Loads a video into a YouTube player. */
class YouTubePlayerCallback(private val target: Any, private val kind: Int) {

    /**
     * A target of the wrong type for the kind throws ClassCastException. In kinds 0, 1 and 3, a
     * null video id is sent as an empty string.
     */
    fun onReady(youTubePlayer: qi.e_2) {
        when (kind) {
            0 -> {
                val activity = target as VideosActivity
                val lifecycle = activity.lifecycle
                val videoKey = activity.videoSourceId
                com.google.android.gms.internal.measurement.j4_2.C(youTubePlayer, lifecycle, videoKey ?: "")
            }

            1 -> {
                val item = target as Post
                val youtubeVideoId = item.youtubeVideoId
                val ss = youtubeVideoId ?: ""
                val player = youTubePlayer as ui.f_2
                player.b(player.a, "loadVideo", ss, 0.0f)
            }

            2 -> {
                (youTubePlayer as ui.f_2).a(target as String, 0.0f)
            }

            else -> {
                val activity = target as VideoViewerDialogFragment
                val lifecycle = activity.lifecycle
                val videoKey = activity.sourceId
                com.google.android.gms.internal.measurement.j4_2.C(youTubePlayer, lifecycle, videoKey ?: "")
            }
        }
    }
}
