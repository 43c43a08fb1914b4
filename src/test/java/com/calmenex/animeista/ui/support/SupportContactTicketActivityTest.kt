/*
 * Tests sending a reply on a support ticket. The screen is opened with extras for ticket 42, an
 * empty reply list and an empty submit reply are served, and user 7 is signed in. The reply editor
 * is hidden until Add reply is clicked. A short reply leaves the submit button disabled, and a
 * longer one enables it. The posted multipart body must carry the ticket id and the reply text.
 * seen re-lays the window on each call so that size checks reflect the current state.
 */
package com.calmenex.animeista.ui.support

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SupportContactTicketActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A reply typed on a ticket is posted with the ticket's id; a too short reply cannot be sent. */
@RunWith(RobolectricTestRunner::class)
class SupportContactTicketActivityTest {
    private val path = "/apis/v10/support/submit_ticket_reply.php"
    private fun waitFor(check: () -> Boolean) {
        // Up to 100 rounds of idle, check and a 50 ms sleep; a timeout returns silently.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    /** Seen: shown and with a size once the window is laid out. */
    private fun seen(v: android.view.View): Boolean {
        // Laying out from the root view sizes every view in the window before the visibility
        // check.
        val r = v.rootView
        r.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 1920)
        // True only when the view and its ancestors are visible and it has a non-zero size.
        return v.isShown && v.width > 0 && v.height > 0
    }

    @Test fun sendsTheTypedReply() {
        // Serves an empty reply list so that the screen's first load completes.
        StandIn.serve("apis/v10/support/load_ticket_replies.php", """{"status":200,"message":"ok","data":[]}""")
        StandIn.serve("apis/v10/support/submit_ticket_reply.php", """{"status":200,"message":"ok","data":null}""")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Thread { AppDatabase.getInstance(context).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":7,"password":"pw7"}""", User::class.java)) } }.apply { start(); join() }
        // The extras give ticket id 42, its subject and a status of 2; the posted reply must later
        // carry ticket_id 42.
        val intent = Intent(context, SupportContactTicketActivity::class.java).putExtra("ticket_id", 42)
            .putExtra("ticket_subject", "Cannot sign in").putExtra("ticket_status", 2)
        val activity = Robolectric.buildActivity(SupportContactTicketActivity::class.java, intent).setup().visible().get()
        // The editor checks run only after the replies load has been sent.
        waitFor { StandIn.requests().any { it.path == "/apis/v10/support/load_ticket_replies.php" } }
        val reply = activity.findViewById<EditText>(R.id.reply_body_edit_text)
        assertFalse(seen(reply))           // the reply editor opens on Add reply only
        activity.findViewById<android.view.View>(R.id.action_add_reply).performClick()
        assertTrue(seen(reply))
        val submit = activity.findViewById<android.view.View>(R.id.action_submit_reply)
        // setText runs the text watchers at once, so the enabled state can be asserted with no
        // looper idle.
        reply.setText("ok")
        assertFalse(submit.isEnabled)       // 20 characters or fewer: the reply cannot be sent

        // This reply has 43 characters, above the limit, so submit becomes enabled.
        reply.setText("It works again after the update, thank you.")
        assertTrue(submit.isEnabled)
        submit.performClick()
        // Waits for the reply request; its multipart body is parsed below.
        waitFor { StandIn.requests().any { it.path == path } }
        // Captures each part's name and the first line after the blank line that ends its headers.
        val parts = Regex("name=\"(\\w+)\"[\\s\\S]*?\r\n\r\n(.*)\r\n").findAll(StandIn.sent(path).body)
            .associate { it.groupValues[1] to it.groupValues[2] }     // multipart: one part a field, strings quoted
        // ticket_id is an unquoted integer like user_id, while reply_body, language and token are
        // quoted strings.
        assertEquals(mapOf("user_id" to "7", "ticket_id" to "42", "reply_body" to "\"It works again after the update, thank you.\"",
            "language" to "\"en\"", "token" to "\"pw7\""), parts)
    }
}
