/*
 * Signs a user in through CommunityTestEnv, serves two news rows from load_news_list.php, and
 * opens UserSavedNewsActivity, whose list is found in the fragment at nav_host. It checks that the
 * list fills and that the header chips stay hidden. It also checks that a request made after the
 * screen opened carried load_type=4 with user_id=7.
 */
package com.calmenex.animeista.ui.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserSavedNewsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The signed user's saved news screen lists the saved news served (load type 4, the user's id). */
@RunWith(RobolectricTestRunner::class)
class UserSavedNewsActivityTest {
    /**
     * The heading is spliced into the JSON unescaped, so it must contain no quote or backslash.
     */
    private fun news(id: Int, h: String) = """{"msta_id":$id,"published_at":"2024-05-01 10:00:00","topic":1,"heading":"$h","type":1}"""

    @Test fun listsTheSavedNews() {
        StandIn.serve("apis/v10/news/load_news_list.php",
            """{"status":200,"data":[${news(21, "Season two announced")},${news(22, "Movie dated")}]}""")
        CommunityTestEnv.signIn()
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(UserSavedNewsActivity::class.java).setup().get()
        // The lambda is re-evaluated on each poll, because the fragment's view and list stay null
        // until the fragment is attached.
        val list = { activity.supportFragmentManager.findFragmentById(R.id.nav_host)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 }

        assertTrue(list()!!.adapter!!.itemCount >= 2)  // (the stand-in serves the same page again on each append)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.header_navigation).visibility)  // no chips on the saved list
        // The bodies are filtered to this path after the before mark, and printing them as the
        // message shows what was actually sent.
        val sent = StandIn.requests().drop(before).filter { it.path == "/apis/v10/news/load_news_list.php" }.map { it.body }
        assertTrue(sent.toString(), sent.any { it.contains("load_type=4") && it.contains("user_id=7") })
    }
}
