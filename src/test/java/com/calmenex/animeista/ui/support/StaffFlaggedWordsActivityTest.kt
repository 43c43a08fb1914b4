/*
 * Checks with Robolectric that the staff flagged-words screen shows one row per served word and
 * sends the signed user's credentials. The test serves a two-word reply for the load endpoint and
 * stores a signed ADMIN user in the Room cache from a worker thread. It then builds the activity
 * and idles the main looper until the list's adapter holds both words. The order matters: the user
 * and the served reply must be in place before setup() starts the screen.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.support.staff.StaffFlaggedWordsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The staff flagged-words screen lists the words served. */
@RunWith(RobolectricTestRunner::class)
class StaffFlaggedWordsActivityTest {
    @Test fun listsTheServedWords() {
        StandIn.serve("apis/v10/support/staff/load_flagged_words.php", """{"status":200,"message":"ok","data":[
            {"id":1,"word":"spoilerlink","intensity":"HIGH","is_shown":false},
            {"id":2,"word":"freestars","intensity":"MEDIUM","is_shown":false}]}""")
        // The write runs on its own thread and join() blocks until it ends, so the signed user
        // exists before the activity is built. The user JSON gives msta_id 5 and password pw5,
        // which the request body later carries as user_id and token.
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffFlaggedWordsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls up to 150 times, 50 ms apart, which is about 7.5 seconds. Each round idles the
        // main looper first so that callbacks posted when the reply arrives can fill the adapter.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        // Exactly two, as served; the loop above stops as soon as the count reaches two.
        assertEquals(2, list.adapter!!.itemCount)
        val body = StandIn.sent("/apis/v10/support/staff/load_flagged_words.php").body
        // The body is compared whole, so an added or reordered field fails the test; the message
        // argument prints the body that was actually sent.
        assertTrue(body, body == "user_id=5&token=pw5")
    }
}
