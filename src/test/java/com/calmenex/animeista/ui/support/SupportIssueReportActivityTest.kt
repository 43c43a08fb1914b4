/*
 * Drives the issue report activity under Robolectric against JSON responses registered with
 * StandIn. It writes a signed-in user to Room, builds the activity, waits for the recent reports
 * list and checks it, then types a report and sends it. waitFor lets queued main-thread work run
 * between polls because the screen's results arrive asynchronously. row lays the RecyclerView out
 * so its view holders exist. Each step is checked twice: on screen, and in the exact form body
 * StandIn recorded.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SupportIssueReportActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The issue report screen lists the user's served reports and posts the typed report, which then heads the list. */
@RunWith(RobolectricTestRunner::class)
class SupportIssueReportActivityTest {
    private val path = "/apis/v10/support/issue_report.php"
    private fun waitFor(check: () -> Boolean) {
        // Runs up to 100 rounds of idling the main looper, checking, then sleeping 50 ms, about
        // five seconds in all. It returns silently on timeout, so the next assertion reports the
        // failure.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }
    private fun row(list: RecyclerView, position: Int): View {
        // Measuring and laying out at 1080x4000 makes the RecyclerView bind its rows; before that
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test fun listsReportsAndSendsTheTypedOne() {
        // Both responses are registered before the activity is built, because it requests the list
        // while starting.
        StandIn.serve("apis/v10/support/load_recent_issue_reports.php", """{"status":200,"message":"ok","data":[{"msta_id":31,
            "reporter_id":7,"report_body":"Crash on start","status":3,"date":"2026-03-05 10:00:00","language":1}]}""")
        StandIn.serve("apis/v10/support/issue_report.php", """{"status":200,"message":"ok","data":{"msta_id":32,
            "reporter_id":7,"report_body":"Player","status":1,"date":"2026-11-20 09:00:00","language":1}}""")
        // Room refuses main-thread queries by default, so the user is written on its own thread
        // and join holds the test until the write is done; the password pw7 later appears as the
        // send's token.
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":7,"password":"pw7"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(SupportIssueReportActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recent_reports_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // user_id 7 is the stored user's msta_id.
        assertEquals("user_id=7&language=en&token=YOUR_API_TOKEN", StandIn.sent("/apis/v10/support/load_recent_issue_reports.php").body)
        assertEquals("Issue#31", row(list, 0).findViewById<TextView>(R.id.report).text.toString())
        // Row text is Issue# plus the served msta_id, and served status 3 reads Fixed.
        assertEquals("Fixed", row(list, 0).findViewById<TextView>(R.id.status).text.toString())

        val details = activity.findViewById<EditText>(R.id.details_edit_text)
        val send = activity.findViewById<View>(R.id.action_send_report)
        details.setText("Video player stops")
        assertFalse(send.isEnabled)          // 50 characters or fewer and no screenshot: nothing to send
        // This text is 64 characters, so past the 50-character limit, with still no screenshot.
        val text = "The video player stops after ten seconds on every episode I open"
        details.setText(text)
        assertTrue(send.isEnabled)
        send.performClick()
        // The served reply adds a second item; waiting on the count keeps the body and row checks
        // from racing it.
        waitFor { list.adapter!!.itemCount == 2 }
        // Spaces in the report are sent as %20, the ten screenshot fields go empty, and the token
        // is the stored password pw7.
        assertEquals("user_id=7&report_body=${text.replace(" ", "%20")}&language=en" +
            (1..10).joinToString("") { "&screenshot_$it=" } + "&token=pw7", StandIn.sent(path).body)
        // The new report, msta_id 32, takes row 0 ahead of report 31.
        assertEquals("Issue#32", row(list, 0).findViewById<TextView>(R.id.report).text.toString())
        assertEquals("", details.text.toString())     // the form is cleared once sent
    }
}
