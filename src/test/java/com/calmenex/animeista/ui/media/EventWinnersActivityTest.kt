/*
 * Serves a two-winner response for the winners endpoint, starts EventWinnersActivity with event id
 * "9" in its intent, and polls until the list's adapter holds both rows. Only requests logged
 * after the activity starts are searched. The last assertion therefore checks that this screen
 * itself posted event_id=9.
 */
package com.calmenex.animeista.ui.media

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An event's winners screen lists the winners served for its event. */
@RunWith(RobolectricTestRunner::class)
class EventWinnersActivityTest {
    @Test fun listsTheServedWinners() {
        StandIn.serve("apis/v10/events/load_winners.php", """{"status":200,"data":[
            {"place":1,"user":{"msta_id":5,"username":"rin","display_name":"Rin"}},
            {"place":2,"user":{"msta_id":6,"username":"aki","display_name":"Aki"}}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), EventWinnersActivity::class.java)
            .putExtra("event_id", "9")
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(EventWinnersActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls at most 150 times, which is about six seconds of 40 ms sleeps. Idling the main
        // looper runs posted UI work, and the sleep gives off-thread loading time to finish.
        // return@repeat ends only the current pass, so once the count reaches 2 the remaining
        // passes still idle and check, but they skip the sleep.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) return@repeat
            Thread.sleep(40)
        }
        // The count must be exactly 2, because the served array has exactly two entries.
        assertEquals(2, list.adapter?.itemCount)
        assertTrue(StandIn.requests().drop(before).any { it.path == "/apis/v10/events/load_winners.php" && it.body.contains("event_id=9") })
    }
}
