/*
 * Checks the accounts-marked-for-deletion screen. It gives load_acct_marked_for_deletion.php two
 * users, signs in an admin, and starts the activity visible. It then waits for at least two rows.
 * The test checks the first recorded request's paging fields, lays the list out at a fixed size,
 * and reads the username, display name and ban-length texts of the first two rows.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.support.staff.StaffAccMarkedDeletionActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The accounts-marked-for-deletion screen lists the accounts served. */
@RunWith(RobolectricTestRunner::class)
class StaffAccMarkedDeletionActivityTest {
    private val path = "/apis/v10/support/staff/load_acct_marked_for_deletion.php"
    private fun waitFor(check: () -> Boolean) {
        // Allows up to 150 tries, about 7.5 seconds, a longer wait than the other screens' tests
        // use.
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun listsTheServedAccounts() {
        // Only the second user has ban_length 600000, which the last check ties to the
        // permanent-ban text.
        StandIn.serve("apis/v10/support/staff/load_acct_marked_for_deletion.php", """{"status":200,"message":"ok","data":[
            {"user":{"msta_id":41,"username":"leaving","display_name":"Leaving Soon","email":"l@example.org","membership":"NORMAL"}},
            {"user":{"msta_id":42,"username":"gone","display_name":"Gone Soon","email":"g@example.org","membership":"NORMAL","ban_length":600000}}]}""")
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffAccMarkedDeletionActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for at least two rows, not exactly two, because later pages can append the same
        // rows again.
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // The stand-in answers every page with the same rows (the pager stops only on an empty page): check the first page.
        val body = StandIn.requests().first { it.path == path }.body
        // position=0 marks the first page. page_size may be any number of digits. Passing body as
        // the message shows the actual body when the match fails.
        assertTrue(body, body.matches(Regex("user_id=5&position=0&page_size=\\d+&token=pw5")))
        // The exact 1080 by 1920 measure and the layout create the child views. With no scrolling,
        // child 0 and child 1 are the first two accounts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The username is shown with an "@" in front: leaving becomes "@leaving".
        assertEquals("@leaving", list.getChildAt(0).findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("Leaving Soon", list.getChildAt(0).findViewById<TextView>(R.id.display_name).text.toString())
        // The second account, the one with ban_length 600000, shows the text of
        // R.string.permanent_ban.
        assertEquals(activity.getString(R.string.permanent_ban), list.getChildAt(1).findViewById<TextView>(R.id.ban_length).text.toString())
    }
}
