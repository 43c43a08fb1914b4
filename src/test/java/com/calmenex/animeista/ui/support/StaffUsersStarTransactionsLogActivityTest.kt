/*
 * Tests the staff stars-transactions log: listing the served rows and narrowing the log to a row's
 * transaction type. Two transactions are served, POST_GIFT and TRANSFER. The test waits for both,
 * matches the first load's body and lays out the list to read the first row's type, amount and
 * action-user line. Clicking the row's filter button must send a new load whose transaction field
 * carries that row's type.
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
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stars transactions log lists the transactions served; a row's type narrows the log to that type. */
@RunWith(RobolectricTestRunner::class)
class StaffUsersStarTransactionsLogActivityTest {
    private val path = "/apis/v11/support/staff/load_stars_transactions_log.php"
    /**
     * Up to 150 rounds of idle, check and a 50 ms sleep; on a timeout it returns and the next
     * assertion fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun listsAndFiltersTheLog() {
        StandIn.serve("apis/v11/support/staff/load_stars_transactions_log.php", """{"status":200,"message":"ok","data":[
            {"id":7,"user_id":12,"transaction":"POST_GIFT","amount":50,"topic":9,"topic_id":77,"action_user":{"msta_id":12,"display_name":"Hana"}},
            {"id":6,"user_id":14,"transaction":"TRANSFER","amount":300,"topic":8,"topic_id":21,"action_user":{"msta_id":14,"display_name":"Sora"}}]}""")
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffUsersStarTransactionsLogActivity::class.java).setup().visible().get()
        waitFor { (activity.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(activity.adapter!!.itemCount >= 2)   // (the stand-in serves the same page again on each append)
        // sent(path) is relied on to return the latest request for the path: here the first load,
        // and after the click the filtered one.
        val body = StandIn.sent(path).body
        // The regex pins the field order. transaction and search_term carry no value here,
        // sort_type is 1, position is 0, and page_size may be any number.
        assertTrue(body, body.matches(Regex("user_id=5&transaction=&sort_type=1&search_term=&position=0&page_size=\\d+&token=pw5")))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out the list binds its rows so that getChildAt(0) returns the first
        // served transaction.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        // The type label comes from a string resource, so POST_GIFT must map to
        // R.string.post_gift.
        assertEquals(activity.getString(R.string.post_gift), row.findViewById<TextView>(R.id.transaction_type).text.toString())
        // The amount is shown as plain digits, 50, without grouping or a unit.
        assertEquals("50", row.findViewById<TextView>(R.id.stars_amount).text.toString())
        // The action line fills a two-argument format string with the action user's display name
        // and msta_id 12 as text.
        assertEquals(activity.getString(R.string.action_by_value_id_value, "Hana", "12"), row.findViewById<TextView>(R.id.action_user_data).text.toString())

        // Counts the loads recorded so far, so the wait ends once at least one more has been sent.
        val before = StandIn.requests().count { it.path == path }
        row.findViewById<View>(R.id.action_load_by_transaction).performClick()
        waitFor { StandIn.requests().count { it.path == path } > before }
        // Only the prefix is checked: transaction now carries the row's type, POST_GIFT, while
        // sort_type stays 1.
        assertTrue(StandIn.sent(path).body, StandIn.sent(path).body.startsWith("user_id=5&transaction=POST_GIFT&sort_type=1&"))
    }
}
