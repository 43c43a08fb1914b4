/*
 * Checks the help center's question list and its live-chat button. A signed user is written to the
 * database and a reply is set for add_contact.php before the activity is built. The question list
 * is laid out so its first row can be read. After the user LiveData is filled, the test clicks
 * live chat and waits for a started activity. It then checks the request body and the ChatActivity
 * intent extras.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.HelpCenterActivity
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help center lists its nine questions; live chat adds the support contact and opens the chat with it. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterActivityTest {
    /**
     * The path recorded for a request starts with a slash, which the key given to StandIn.serve
     * does not.
     */
    private val path = "/apis/v10/chats/add_contact.php"
    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms between tries, so about
     * five seconds at most. On timeout it returns without failing, and the assertion that follows
     * reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun liveChatOpensTheSupportContact() {
        StandIn.serve("apis/v10/chats/add_contact.php", """{"status":200,"message":"ok","data":{"msta_id":4,"status":1,
            "new_messages":0,"contact_user_id":4,"contact_user_display_name":"Support"}}""")
        // The database write runs on its own thread, and join makes the user with msta_id 7 and
        // password pw7 exist before the activity starts.
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":7,"password":"pw7"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        val faq = activity.findViewById<RecyclerView>(R.id.faq_recycler_view)
        assertEquals(9, faq.adapter!!.itemCount)
        // Without a measure and layout pass the RecyclerView has no bound rows, and
        // findViewHolderForAdapterPosition would return null.
        faq.measure(0, 0); faq.layout(0, 0, 1080, 4000)
        assertEquals("Faq 1 question", faq.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.question).text.toString())

        // The click is made only once the view model holds the signed user whose id and password
        // the request carries.
        waitFor { ViewModelProvider(activity)[UserViewModel::class.java].user.value != null }   // the signed user reached the screen
        activity.findViewById<View>(R.id.action_live_chat).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // user_id=7 and token=pw7 are the signed user's msta_id and password.
        assertEquals("user_id=7&contact_user_id=4&token=pw7", StandIn.sent(path).body)
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The 0 default means a missing extra fails the check; 4 matches contact_user_id in the
        // served reply.
        assertEquals(4, chat.getIntExtra("recipient_id", 0))
        assertEquals(1, chat.getIntExtra("recipient_type", 0))
    }
}
