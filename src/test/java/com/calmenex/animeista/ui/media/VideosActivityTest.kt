/*
 * Serves two trailers from load_anime_trailers.php, opens VideosActivity, and polls until its
 * pagingAdapter holds at least two items. It then checks that the request StandIn.sent returns for
 * that path carried load_type=1.
 */
package com.calmenex.animeista.ui.media

import android.os.Looper
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.VideosActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The videos screen lists the trailers served. */
@RunWith(RobolectricTestRunner::class)
class VideosActivityTest {
    /**
     * The title is spliced into the JSON unescaped, and source_id is "yt" followed by the id, so
     * id 1 gives yt1.
     */
    private fun video(id: Int, title: String) = """{"msta_id":$id,"title":"$title","source":1,"source_id":"yt$id",
        "content_title":"","content_author":"","type":1,"views":3,"anime":{"msta_id":5,"title":"Frieren","type":1}}"""

    @Test fun listsTheServedVideos() {
        StandIn.serve("apis/v10/videos/load_anime_trailers.php",
            """{"status":200,"data":[${video(1, "PV 1")},${video(2, "PV 2")}]}""")
        val activity = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null pagingAdapter counts as 0, so polling continues until the activity has
            // created and filled the adapter.
            if ((activity.pagingAdapter?.itemCount ?: 0) >= 2) return@repeat
            Thread.sleep(40)
        }
        // The check is at least 2 rather than exactly 2, because paging may append the same served
        // page again.
        assertTrue((activity.pagingAdapter?.itemCount ?: 0) >= 2)
        assertTrue(StandIn.sent("/apis/v10/videos/load_anime_trailers.php").body.contains("load_type=1"))
    }
}
