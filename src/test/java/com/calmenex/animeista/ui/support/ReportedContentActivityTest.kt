/*
 * Checks the reported-content screen's Comments tab: listing reported comments and cancelling one
 * report. Replies are set for the feed, comment and cancel endpoints, and an admin is signed in
 * before the activity starts. Selecting tab 1 creates its fragment lazily, so the list is looked
 * up again on each poll. Once the reported-comments request is seen and the list has rows, the
 * first row's texts are checked. The cancel flow is confirmed through the dialog, and the test
 * checks the body sent to report_cancel.php.
 */
package com.calmenex.animeista.ui.support

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.support.reports.ReportedContentActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The reported content screen's comments tab lists the reported comments served, with their report, and cancels
 * a report once confirmed. (The posts tab's rows set the post body on an ExpandableTextView: not tested.)
 */
@RunWith(RobolectricTestRunner::class)
class ReportedContentActivityTest {
    private val path = "/apis/v10/support/staff/report_cancel.php"
    /**
     * Polls up to 100 times at 50 ms intervals with the looper idled each time, and returns
     * quietly if the check never passes.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun listsReportedCommentsAndCancelsAReport() {
        // The feed endpoint gets an empty data list, so the Posts tab has no rows to bind.
        StandIn.serve("apis/v10/community/load_feeds.php", """{"status":200,"message":"ok","data":[]}""")
        // One reported comment, id 88, with reports 3 and report_type OFFENSIVE, which drive the
        // row texts checked below.
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"message":"ok","data":[{"id":88,"msta_id":88,
            "author_id":9,"author_display_name":"Troll","topic":9,"topic_id":101,"type":1,"language":1,"status":1,
            "body":"You all are idiots","reports":3,"report_type":"OFFENSIVE","report_note":"insults",
            "reactions_like":0,"reactions_love":0,"reactions_care":0,"reactions_laugh":0,"reactions_wow":0,
            "reactions_boring":0,"reactions_sad":0,"reactions_angry":0}]}""")
        StandIn.serve("apis/v10/support/staff/report_cancel.php", """{"status":200,"message":"ok","data":null}""")
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(ReportedContentActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The tab order fixes index 1 as Comments, which is the tab selected next.
        assertEquals(listOf("Posts", "Comments", "Reviews"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is the
        // position by default. The lambda looks the fragment up on every call because it does not
        // exist until the tab has been selected and laid out.
        val list = { activity.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.comments_recycler_view) }
        // Among all recorded requests, looks for a load_comments call whose body holds
        // load_type=100.
        val reportedLoad = { StandIn.requests().any { it.path == "/apis/v10/comments/load_comments.php" && it.body.contains("load_type=100") } }
        // Both conditions are needed: rows may appear only after the request with load_type=100
        // has been logged.
        waitFor { reportedLoad() && (list()?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(reportedLoad())
        val comments = list()!!
        // Lays the list out on a 1080 by 4000 area so that row 0 has a view holder to read.
        comments.measure(0, 0); comments.layout(0, 0, 1080, 4000)
        val row = comments.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("You all are idiots", row.findViewById<TextView>(R.id.comment_body).text.toString())
        // report_type OFFENSIVE is shown as "Problem: Offensiveness", and reports 3 is shown as
        // "Reported 3 times".
        assertEquals("Problem: Offensiveness", row.findViewById<TextView>(R.id.report_problem).text.toString())
        assertEquals("Reported 3 times", row.findViewById<TextView>(R.id.reports_count).text.toString())

        // The cancel button only opens a confirmation dialog; no request goes out until its
        // positive button is clicked on the next line.
        row.findViewById<View>(R.id.action_cancel_report).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        // topic_id=88 is the comment's id. topic=10 differs from the comment's own topic field of
        // 9, so the sheet does not copy that field. user_id and token come from the signed admin.
        assertEquals("user_id=5&topic=10&topic_id=88&token=pw5", StandIn.sent(path).body)
    }
}
