/*
 * Runs ChatActivity against canned chat replies with a user signed in. The first test waits for
 * the contact's display name in the app bar. It then checks that a blank message posts nothing and
 * that typed text is posted with the sender, the recipient and the encoded body. The second types
 * a draft, leaves the chat by its up arrow and pauses and stops it by hand. It then starts a fresh
 * ChatActivity from the same intent and expects the draft back in the input. Shared steps such as
 * signing in, opening the chat from the messenger and waiting come from ChatTestEnv.
 */
package com.calmenex.animeista.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A private chat shows the contact served and posts the typed text; a text typed and left is in the input when reopened.
 * (Served text messages are not shown here: binding one runs Spannable.toSpannableBody, whose patterns and colours are
 * hidden strings left blank.)
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * At most 150 passes of 40 ms, about six seconds, returning as soon as check() holds.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(40) }
    }

    @Test fun showsTheContactAndPostsTheTypedText() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":{"msta_id":5,"status":1,
            "new_messages":0,"contact_user_id":8,"contact_user_display_name":"Rin","contact_user_membership":"NORMAL"}}""")
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        StandIn.serve("apis/v10/chats/create_message.php", """{"status":200,"message":"ok"}""")
        // Room's main-thread check makes the IO dispatcher necessary; after clearAll the only
        // signed user is 7 with password pw.
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(context).signedUserDao().run { clearAll(); setSignedUser(
            Gson().fromJson("""{"msta_id":7,"username":"mika","password":"pw"}""", User::class.java)) } }
        // recipient_id 5 and recipient_type 1 are the values expected back in the create_message
        // form.
        val intent = Intent(context, ChatActivity::class.java).putExtra("recipient_id", 5).putExtra("recipient_type", 1)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

        // The title is expected to be the served contact's contact_user_display_name.
        waitFor { activity.binding.appBarTitle.text.toString() == "Rin" }
        assertEquals("Rin", activity.binding.appBarTitle.text.toString())

        val before = StandIn.requests().size   // (the request log is the test JVM's)
        activity.binding.messageEditText.setText("   ")       // a blank message is not sent
        activity.binding.actionSend.performClick()
        // A single looper pass runs only work already posted to the main thread; the check right
        // after it must find no create_message request after the count.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StandIn.requests().drop(before).none { it.path == "/apis/v10/chats/create_message.php" })

        activity.binding.messageEditText.setText("Hello Rin")
        activity.binding.actionSend.performClick()
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/create_message.php")
        // user_id=7 is the signed user, the recipient fields come from the extras, and the space
        // in Hello Rin is percent-encoded as %20.
        assertTrue(body, body.contains("user_id=7&recipient_id=5&recipient_type=1&body=Hello%20Rin&type=1"))
    }

    @Test fun aDraftTypedAndLeftIsInTheInputWhenReopened() {
        ChatTestEnv.signIn()
        val contact = """{"msta_id":19,"status":1,"accepted":1,"new_messages":0,"contact_user_id":8,"contact_user_display_name":"Rin","contact_user_membership":"NORMAL"}"""
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[$contact]}""")
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        // 19 is the msta_id of the contact served by load_contacts.
        val chat = ChatTestEnv.openChatFromMessenger(1, 19)
        // The draft is typed only once the chat holds its contact.
        ChatTestEnv.waitFor { chat.contact != null }
        chat.binding.messageEditText.setText("See you at eight")
        chat.binding.homeAsUp.performClick()   // left by its up arrow; Robolectric's finish() pauses nothing, so as Android:
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(chat); callActivityOnStop(chat) }

        // Reopened as the messenger opened it, and shown: the draft is put back through a post on the attached input.
        val reopened = Robolectric.buildActivity(ChatActivity::class.java, chat.intent).setup().get()
        // Waits with ChatTestEnv.waitIdling until the reopened input holds exactly the draft text.
        ChatTestEnv.waitIdling { reopened.binding.messageEditText.text.toString() == "See you at eight" }
        assertEquals("See you at eight", reopened.binding.messageEditText.text.toString())
        ChatTestEnv.clearChatCache()
    }
}
