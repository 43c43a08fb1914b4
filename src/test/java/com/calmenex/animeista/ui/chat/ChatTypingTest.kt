/*
 * Opens contact 5's chat visibly, with no messages served, and checks both directions of typing.
 * Setting text in the input box should log a typing request naming the contact's chat and user.
 * Calling MessageTypingObserver.observeTyping with chat id 5 then acts as the contact typing, and
 * waitIdling moves the clock on until the typing view is shown with a size.
 */
package com.calmenex.animeista.ui.chat

import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.viewmodels.MessageTypingObserver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Typing in a private chat tells the server; the contact's typing (MessageTypingObserver) shows the typing view. */
@RunWith(RobolectricTestRunner::class)
class ChatTypingTest {
    @After fun clear() = ChatTestEnv.clearChatCache()

    @Test fun typingIsSentAndTheContactsTypingShows() {
        ChatTestEnv.signIn()
        val contact = """{"msta_id":5,"status":1,"accepted":1,"new_messages":0,"contact_user_id":8,"contact_user_display_name":"Rin","contact_user_membership":"NORMAL"}"""
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[$contact]}""")
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":$contact}""")
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        StandIn.serve("apis/v10/chats/message_typing_observe.php", """{"status":200,"message":"ok"}""")
        // visible = true lays the chat out so the typing view gets a size; with no messages
        // served, no row is bound.
        val chat = ChatTestEnv.openChatFromMessenger(1, 5, visible = true)
        waitFor { chat.contact != null }

        val before = StandIn.requests().size
        chat.binding.messageEditText.setText("H")
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/message_typing_observe.php")
        assertTrue(body, body.contains("recipient_id=5") && body.contains("recipient_user_id=8"))

        // 5 is the contact's msta_id, the same chat id sent as recipient_id above.
        MessageTypingObserver.observeTyping(5)
        val typing = chat.binding.typingView
        ChatTestEnv.waitIdling { typing.isShown && typing.height > 0 }
        assertTrue(typing.isShown && typing.width > 0 && typing.height > 0)
    }
}
