/*
 * Two Robolectric tests of the ticket options bottom sheet. Each first writes a signed-in admin
 * user and a ticket to Room on a separate thread and joins it, because Room refuses main-thread
 * queries by default. The first shows the sheet over a bare AppCompatActivity, confirms the claim
 * in the AlertDialog it raises, and checks the request StandIn recorded. The second reaches the
 * sheet through the ticket replies screen's options button. Both poll the claim label, which is
 * not set at once, and seen lays the window out so visibility can be judged by size.
 */
package com.calmenex.animeista.ui.support

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.SupportTicket
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity
import com.calmenex.animeista.ui.sheets.support.SupportTicketOptionsBottomSheet
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** On an unclaimed ticket the options sheet offers the claim; once confirmed it posts the claim and closes.
 *  Opened from the ticket screen by the ticket's moderator, it shows its options with neither Retry nor the spinner. */
@RunWith(RobolectricTestRunner::class)
class SupportTicketOptionsBottomSheetTest {
    private val path = "/apis/v10/support/claim_ticket.php"
    private fun waitFor(check: () -> Boolean) {
        // Runs up to 100 rounds of idling the main looper and sleeping 50 ms, returning as soon as
        // check holds and silently on timeout.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun claimReachesTheServer() {
        StandIn.serve("apis/v10/support/claim_ticket.php", """{"status":200,"message":"ok","data":{"id":1,"msta_id":42,
            "moderator_id":7,"user_id":9,"ticket_subject":"Cannot sign in","status":2}}""")
        // The activity is built first because its context opens the database below.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Thread { AppDatabase.getInstance(activity).run {
            // User 7 becomes the claimer: its id returns as user_id and moderator_id, and pw7 as
            // the token, in the claim body.
            signedUserDao().run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":7,"password":"pw7","membership":"ADMIN"}""", User::class.java)) }
            // moderator_id 0 with status 1 leaves the ticket unclaimed, so the sheet is expected
            // to offer Claim.
            supportTicketDao().insert(Gson().fromJson("""{"id":1,"msta_id":42,"moderator_id":0,"user_id":9,
                "ticket_subject":"Cannot sign in","status":1,"label":1}""", SupportTicket::class.java))
        } }.apply { start(); join() }
        // as the staff tickets list opens it: the ticket's id and the list's load type
        val sheet = SupportTicketOptionsBottomSheet.newInstance(42, 1)
        // shown looks the sheet up by this tag, so the dismissal check depends on it.
        sheet.show(activity.supportFragmentManager, "SupportTicketOptionsBottomSheet")
        val claimText = { sheet.view?.findViewById<TextView>(R.id.claim_ticket_text)?.text?.toString() }
        // The claim label is not set at once, so the test polls for it before asserting.
        waitFor { claimText() == activity.getString(R.string.action_claim_ticket) }
        assertEquals(activity.getString(R.string.action_claim_ticket), claimText())
        assertFalse(sheet.requireView().findViewById<View>(R.id.action_set_as_resolved).isEnabled)   // not its moderator yet

        sheet.requireView().findViewById<View>(R.id.action_claim_ticket).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val shown = { activity.supportFragmentManager.findFragmentByTag("SupportTicketOptionsBottomSheet") != null }
        // Waits on both the recorded request and the dismissal, since either may come first.
        waitFor { StandIn.requests().any { it.path == path } && !shown() }
        // ticket_id is the 42 given to newInstance, the ticket's msta_id, not its row id 1.
        assertEquals("user_id=7&ticket_id=42&moderator_id=7&token=pw7", StandIn.sent(path).body)
        assertFalse(shown())        // dismissed once claimed
    }

    /** Seen: shown and with a size once the sheet's window is laid out. */
    private fun seen(v: View): Boolean {
        // A fixed 1080x1920 measure and layout of the window root gives the views their sizes;
        // without it width and height stay 0 and every view would read as unseen.
        v.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        return v.isShown && v.width > 0 && v.height > 0
    }

    @Test fun opensFromTheTicketScreenWithNeitherRetryNorSpinner() {
        // An empty replies list lets the ticket screen finish loading with nothing in it.
        StandIn.serve("apis/v10/support/load_ticket_replies.php", """{"status":200,"message":"ok","data":[]}""")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Thread { AppDatabase.getInstance(context).run {
            signedUserDao().run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":7,"password":"pw7","membership":"ADMIN"}""", User::class.java)) }
            // moderator_id 7 matches the signed user and status is 2, so the sheet should offer
            // Disclaim instead of Claim.
            supportTicketDao().insert(Gson().fromJson("""{"id":1,"msta_id":42,"moderator_id":7,"user_id":9,
                "ticket_subject":"Cannot sign in","status":2,"label":1}""", SupportTicket::class.java))
        } }.apply { start(); join() }
        // The ticket id travels as the string 42, the ticket's msta_id.
        val intent = Intent(context, SupportTicketRepliesActivity::class.java).putExtra("ticket_id", "42")
        // visible attaches the activity's window, which isShown in seen needs.
        val activity = Robolectric.buildActivity(SupportTicketRepliesActivity::class.java, intent).setup().visible().get()
        // Runs the screen's queued startup work before the options button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.action_options_menu).performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("SupportTicketOptionsBottomSheet")?.view }
        // Polls until the opened sheet shows Disclaim, meaning it has taken in the ticket held by
        // user 7.
        waitFor { sheet()?.findViewById<TextView>(R.id.claim_ticket_text)?.text?.toString() == activity.getString(R.string.action_disclaim_ticket) }
        val view = sheet()!!
        assertTrue(seen(view.findViewById(R.id.action_claim_ticket)))     // "Disclaim ticket": the holder's options show
        assertFalse(seen(view.findViewById(R.id.loading_error_parent)))  // nothing sent yet: no Retry
        assertFalse(seen(view.findViewById(R.id.progress_bar)))          // nor the spinner
    }
}
