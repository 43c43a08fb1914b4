/*
 * Tests the support contact form from opening it to sending a ticket. An empty ticket list and an
 * empty submit reply are served, and user 7 is signed in. The form is hidden until Open new ticket
 * is clicked. A first submit with an address outside the allowed domains must set the e-mail error
 * and post nothing. A second submit with an allowed address must post a multipart form whose parts
 * the test parses by name, after which the sent panel replaces the form. seen lays the whole
 * window out on every call, so visibility and size are read fresh each time.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import android.widget.EditText
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SupportContactActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact form posts the fields typed into it; a bad e-mail address posts nothing. */
@RunWith(RobolectricTestRunner::class)
class SupportContactActivityTest {
    private val path = "/apis/v10/support/submit_ticket.php"
    /**
     * Up to 100 rounds of idle, check and a 50 ms sleep; a timeout returns without failing.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    /** Seen: shown and with a size once the window is laid out. */
    private fun seen(v: android.view.View): Boolean {
        // Laying out from the root view gives every view in the window its size, so the width and
        // height checks below mean something.
        val r = v.rootView
        r.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 1920)
        // A view counts only if it and its ancestors are visible and it has a non-zero width and
        // height.
        return v.isShown && v.width > 0 && v.height > 0
    }

    @Test fun postsTheTypedTicket() {
        // Serves an empty ticket list so that the screen's initial load completes.
        StandIn.serve("apis/v10/support/load_tickets.php", """{"status":200,"message":"ok","data":[]}""")
        StandIn.serve("apis/v10/support/submit_ticket.php", """{"status":200,"message":"ok","data":null}""")
        // This signed user has no membership field; msta_id 7 and password pw7 become user_id and
        // token in the posted parts.
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":7,"password":"pw7"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(SupportContactActivity::class.java).setup().visible().get()
        // The form checks run only after the initial ticket load has been sent.
        waitFor { StandIn.requests().any { it.path == "/apis/v10/support/load_tickets.php" } }
        val name = activity.findViewById<EditText>(R.id.name_input_edit_text)
        assertFalse(seen(name))            // the new-ticket form opens on Open new ticket only
        activity.findViewById<android.view.View>(R.id.action_open_new_ticket).performClick()
        assertTrue(seen(name))
        activity.findViewById<EditText>(R.id.name_input_edit_text).setText("Rin Tohsaka")
        activity.findViewById<EditText>(R.id.email_input_edit_text).setText("rin@example.org")
        activity.findViewById<EditText>(R.id.ticket_subject_input_edit_text).setText("Cannot sign in")
        activity.findViewById<EditText>(R.id.ticket_body_edit_text).setText("The app says my password is wrong every time.")
        // Choosing the business type must be sent as ticket_type "2" in the posted parts.
        activity.findViewById<RadioButton>(R.id.ticket_type_business_radio_button).isChecked = true
        val submit = activity.findViewById<android.view.View>(R.id.action_submit_ticket)
        submit.performClick()          // not an allowed e-mail domain: nothing is posted
        assertEquals(activity.getString(R.string.allowed_email_domains),
            activity.findViewById<TextInputLayout>(R.id.email_input_layout).error.toString())   // refused on the spot
        // Checked at once with no waiting: the domain error is set during the click itself, before
        // any request could start.
        assertTrue(StandIn.requests().none { it.path == path })

        // Same form, with only the address changed to an allowed domain; the other fields keep
        // their typed values.
        activity.findViewById<EditText>(R.id.email_input_edit_text).setText("rin@gmail.com")
        submit.performClick()
        // Waits for the submit request; its body is parsed below.
        waitFor { StandIn.requests().any { it.path == path } }
        // multipart/form-data: one part a field, each value written by the Gson converter (strings quoted)
        val parts = Regex("name=\"(\\w+)\"[\\s\\S]*?\r\n\r\n(.*)\r\n").findAll(StandIn.sent(path).body)
            .associate { it.groupValues[1] to it.groupValues[2] }
        // user_id is the only unquoted value, while every string, token included, carries quotes.
        // The regex takes only the first line after each part's blank line, so a value spanning
        // several lines would be cut.
        assertEquals(mapOf("user_id" to "7", "user_name" to "\"Rin Tohsaka\"", "user_email" to "\"rin@gmail.com\"",
            "ticket_type" to "\"2\"", "ticket_subject" to "\"Cannot sign in\"",
            "ticket_body" to "\"The app says my password is wrong every time.\"", "language" to "\"en\"", "token" to "\"pw7\""), parts)
        // Each poll lays the window out again through seen until the sent panel has a size.
        waitFor { seen(activity.findViewById(R.id.ticket_submit_parent)) }
        assertTrue(seen(activity.findViewById(R.id.ticket_submit_parent)))   // sent: the form gives way to the sent message
        // Once the ticket is sent, the name field is no longer shown.
        assertFalse(seen(name))
    }
}
