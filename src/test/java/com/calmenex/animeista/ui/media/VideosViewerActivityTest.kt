/*
 * Serves an empty body at a chat video path, opens VideosViewerActivity with that path's full URL,
 * and polls until StandIn logs a request for the path, which shows the player fetched it. The
 * player's current media item must then carry exactly the URL from the intent.
 */
package com.calmenex.animeista.ui.media

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.VideosViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video viewer prepares the chat video it was opened with in its player, which asks the (stand-in) server for it. */
@RunWith(RobolectricTestRunner::class)
class VideosViewerActivityTest {
    @Test fun preparesTheServedVideo() {
        StandIn.serve("cdn/chat/messages/videos/clip.mp4", "")
        // If the animeista.api.external property is unset, getProperty returns null and the
        // concatenation starts with the text "null", so neither the fetch nor the URL check can
        // succeed.
        val url = System.getProperty("animeista.api.external") + "cdn/chat/messages/videos/clip.mp4"
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideosViewerActivity::class.java)
            .putExtra("video_url", url)
        val activity = Robolectric.buildActivity(VideosViewerActivity::class.java, intent).setup().get()
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (StandIn.requests().any { it.path == "/cdn/chat/messages/videos/clip.mp4" }) return@repeat
            Thread.sleep(40)
        }
        // Because of the safe calls, a missing player, item or configuration gives a null uri,
        // whose toString() is "null". The test then fails on this equality rather than throwing.
        assertEquals(url, activity.player?.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(StandIn.requests().any { it.path == "/cdn/chat/messages/videos/clip.mp4" })
    }
}
