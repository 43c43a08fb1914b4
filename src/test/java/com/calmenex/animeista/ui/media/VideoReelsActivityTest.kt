package com.calmenex.animeista.ui.media

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Reels opened from a feed video ask for the reels from that video on; with none served the empty view shows.
 *  (A reel row sets the post text on an ExpandableTextView, which throws on the blank hidden strings: no rows here.) */
@RunWith(RobolectricTestRunner::class)
class VideoReelsActivityTest {
    @Test fun loadsTheReelsFromTheOpenedVideo() {
        StandIn.serve("apis/v10/community/load_feeds.php", """{"status":200,"message":"ok","data":[]}""")
        CommunityTestEnv.signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoReelsActivity::class.java)
            .putExtra("load_type", 13).putExtra("start_video_id", "44")
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(VideoReelsActivity::class.java, intent).setup().get()
        waitFor { activity.binding.resultsParent.visibility == View.VISIBLE }
        val sent = StandIn.requests().drop(before).filter { it.path == "/apis/v10/community/load_feeds.php" }.map { it.body }
        assertTrue(sent.toString(), sent.any { it.contains("user_id=7&load_type=13") && it.contains("start_video_id=44") })
        assertEquals(View.VISIBLE, activity.binding.resultsParent.visibility)
    }
}
