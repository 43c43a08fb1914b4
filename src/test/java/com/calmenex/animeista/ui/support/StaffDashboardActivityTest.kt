/*
 * Checks the staff dashboard in two tests. The first writes a supervisor and three tickets on a
 * joined thread, starts the activity visible, and waits for the ticket count and the name. It then
 * checks the member texts, the count, the support entry, and the intent that the users-panel
 * button starts. The second clicks four more entries and checks that each starts its own screen.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.SupportTicket
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffDashboardActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffStarsWithdrawalRequestsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The staff dashboard shows the signed staff member, the count of unclaimed tickets, and opens its tools. */
@RunWith(RobolectricTestRunner::class)
class StaffDashboardActivityTest {
    private fun waitFor(check: () -> Boolean) {
        // Allows up to 150 tries at 50 ms intervals; the dashboard loads both the user and the
        // tickets before the wait can pass.
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun showsMemberAndPendingTickets() {
        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        Thread {
            db.signedUserDao().run { clearAll(); setSignedUser(Gson().fromJson(
                """{"msta_id":5,"password":"pw5","membership":"SUPERVISOR","display_name":"Mod Aki"}""", User::class.java)) }
            // Ticket 101 has no moderator_id, 102 has moderator 0, and 103 has moderator 5 with
            // status 2. The expected count is 2, so 101 and 102 count as pending and 103 does not.
            db.supportTicketDao().insertRange(listOf(
                """{"id":101,"user_id":12,"ticket_subject":"Lost stars","status":1}""",
                """{"id":102,"user_id":13,"moderator_id":0,"ticket_subject":"Ban appeal","status":1}""",
                """{"id":103,"user_id":14,"moderator_id":5,"ticket_subject":"Claimed","status":2}""")
                .map { Gson().fromJson(it, SupportTicket::class.java) })
        }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffDashboardActivity::class.java).setup().visible().get()
        val count = activity.findViewById<TextView>(R.id.pending_ticket_count)
        // The name and the count are filled separately, so the wait needs both before any
        // assertion runs.
        waitFor { count.text.toString() == "2" && activity.findViewById<TextView>(R.id.member_name).text.isNotEmpty() }
        assertEquals("Mod Aki", activity.findViewById<TextView>(R.id.member_name).text.toString())
        // The member id is shown as "(ID: #5)" from msta_id 5.
        assertEquals("(ID: #5)", activity.findViewById<TextView>(R.id.member_id).text.toString())
        // Membership SUPERVISOR is shown as the text of R.string.supervisor.
        assertEquals(activity.getString(R.string.supervisor), activity.findViewById<TextView>(R.id.membership).text.toString())
        assertEquals("2", count.text.toString())
        assertEquals(View.VISIBLE, count.visibility)
        val support = activity.findViewById<TextView>(R.id.support_panel_text)   // the support-panel entry carries its words
        assertEquals(activity.getString(R.string.support), support.text.toString())
        assertTrue(support.isShown)

        activity.findViewById<View>(R.id.action_users_panel).performClick()
        // nextStartedActivity removes the intent it returns, so a later check sees only the
        // intents started after it.
        assertEquals(StaffUsersPanelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // The entries of membership applications, stars withdrawal requests, the activity log and the star transactions log open their screens.
    @Test fun opensTheStaffLogsAndRequests() {
        // No signed user is written in this test; only the navigation clicks are checked.
        val activity = Robolectric.buildActivity(StaffDashboardActivity::class.java).setup().get()
        // Maps each entry's view id to the screen it should open. Each loop pass pops the intent
        // its own click started.
        mapOf(R.id.action_membership_applications to StaffMembershipApplicationsActivity::class.java,
            R.id.action_stars_withdrawal_requests to StaffStarsWithdrawalRequestsActivity::class.java,
            R.id.action_activity_log to StaffActivityLogActivity::class.java,
            R.id.action_star_transactions_log to StaffUsersStarTransactionsLogActivity::class.java).forEach { (id, screen) ->
            activity.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
