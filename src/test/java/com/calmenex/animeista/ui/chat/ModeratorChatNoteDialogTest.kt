/*
 * Opens ChatActivity against StandIn answers in which the contact's membership is ADMIN, waits for
 * the note dialog to have a view, and then checks that it cannot be cancelled and that its support
 * button starts SupportContactActivity. The load_contact answer is removed after the test so that
 * later tests do not inherit this staff contact.
 */
package com.calmenex.animeista.ui.chat

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.SupportContactActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A private chat with a staff member opens the moderator note first (not cancelable); its support button opens the support contact screen. */
@RunWith(RobolectricTestRunner::class)
class ModeratorChatNoteDialogTest {
    /**
     * Clears the chat cache and drops the load_contact answer. Without this, a later test could
     * load this staff contact from the cache or from the server answer.
     */
    @After fun clearChatCache() { ChatTestEnv.clearChatCache(); StandIn.remove("apis/v10/chats/load_contact.php") }
    @Test fun staffChatShowsTheNoteWhichOpensSupport() {
        // The contact's msta_id 70 matches the recipient_id in the intent, and the membership
        // ADMIN is the field this test turns on.
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":{"msta_id":70,"status":1,
            "new_messages":0,"contact_user_id":8,"contact_user_display_name":"Sora","contact_user_membership":"ADMIN"}}""")
        // An empty message list, so the screen has nothing to show except the note.
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        ChatTestEnv.signIn()
        val intent = Intent(ChatTestEnv.context, ChatActivity::class.java).putExtra("recipient_id", 70).putExtra("recipient_type", 1)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // A lambda, so each call searches the fragment manager again; the dialog may not have been
        // added yet when the first check runs.
        val note = { activity.supportFragmentManager.findFragmentByTag("ModeratorChatNoteDialog") as DialogFragment? }
        waitFor { note()?.view != null }

        // A dialog that is not cancelable cannot be dismissed by back or by an outside tap, so the
        // note has to be answered.
        assertFalse(note()!!.isCancelable)
        note()!!.requireView().findViewById<View>(R.id.action_support).performClick()
        // nextStartedActivity returns the intent started by the click; its component names the
        // support screen.
        assertEquals(SupportContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
