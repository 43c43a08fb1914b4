/*
 * Serves a single-result search page, opens SearchTenorActivity, and waits until its list has
 * rows. It then checks that the first search query contained "anime" and that tapping the first
 * row finishes the activity with RESULT_OK and the GIF URLs in the result intent. Requests are
 * counted before the screen opens, so only the requests made by this screen are examined.
 */
package com.calmenex.animeista.ui.chat

import android.app.Activity
import android.content.Intent
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The GIF search lists the GIFs served for its first ("anime") search; picking one returns its URLs to the chat. */
@RunWith(RobolectricTestRunner::class)
class SearchTenorActivityTest {
    @Test fun listsTheServedGifsAndReturnsThePickedOne() {
        // One result whose media_formats hold gif, tinygif and gifpreview URLs, so the assertions
        // below can show which format feeds which extra.
        StandIn.serve("v2/search", """{"next":"","results":[{"id":"g1","title":"wave","media_formats":{
            "gif":{"url":"https://media.tenor.com/g1/wave.gif"},"tinygif":{"url":"https://media.tenor.com/g1t/wave.gif"},
            "gifpreview":{"url":"https://media.tenor.com/g1p/wave.png"}}}]}""")
        // The request count taken before the screen opens; drop(before) later keeps only the
        // requests made after this point.
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        val intent = Intent(ChatTestEnv.context, SearchTenorActivity::class.java)
        val activity = Robolectric.buildActivity(SearchTenorActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        // Waits until the adapter exists and holds at least one row; the ?: 0 covers the period
        // before an adapter is set.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // (the stand-in answers every page alike, so the list pages on; the first row is the served GIF)
        val query = StandIn.requests().drop(before).first { it.path == "/v2/search" }.query
        // The query is compared in lowercase, and it is passed as the failure message so a failing
        // run shows what was actually sent.
        assertTrue(query, query.lowercase().contains("q=anime"))
        ChatTestEnv.row(list, 0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // gif_url comes from the "gif" format.
        assertEquals("https://media.tenor.com/g1/wave.gif", result.getStringExtra("gif_url"))
        // gif_preview_url comes from "tinygif", not from "gifpreview".
        assertEquals("https://media.tenor.com/g1t/wave.gif", result.getStringExtra("gif_preview_url"))
        assertTrue(activity.isFinishing)
    }
}
