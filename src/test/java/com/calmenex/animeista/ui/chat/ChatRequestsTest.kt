package com.calmenex.animeista.ui.chat

import android.view.View
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the messenger page: a non-member joins a public group from its chat; a message request is accepted. */
@RunWith(RobolectricTestRunner::class)
class ChatRequestsTest {
    @After fun clear() = ChatTestEnv.clearChatCache()

    @Test fun aNonMemberJoinsAPublicGroupFromItsChat() {
        ChatTestEnv.signIn()
        val group = """{"id":0,"msta_id":33,"name":"Moon Readers","status":1,"language":"en","members":12,"new_messages":0}"""
        StandIn.serve("apis/v10/chats/load_groups.php", """{"status":200,"message":"ok","data":[$group]}""")
        StandIn.serve("apis/v10/chats/load_group.php", """{"status":200,"message":"ok","data":$group}""")
        StandIn.serve("apis/v10/chats/join_group_request.php", """{"status":200,"message":"ok"}""")
        val chat = ChatTestEnv.openChatFromMessenger(0, 33)
        waitFor { chat.group != null }
        assertEquals(View.VISIBLE, chat.binding.actionJoin.visibility)
        assertEquals(View.VISIBLE, chat.binding.chatUnavailableParent.visibility)   // no history for non-members

        val before = StandIn.requests().size
        chat.binding.actionJoin.performClick()
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/join_group_request.php")
        assertTrue(body, body.contains("user_id=7") && body.contains("group_id=33") && body.contains("token=pw"))
    }

    @Test fun aMessageRequestIsAccepted() {
        ChatTestEnv.signIn()
        val contact = """{"msta_id":6,"status":1,"accepted":0,"new_messages":1,"contact_user_id":9,"contact_user_display_name":"Kai","contact_user_membership":"NORMAL"}"""
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[$contact]}""")
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":$contact}""")
        StandIn.serve("apis/v10/chats/accept_message_request.php", """{"status":200,"message":"ok"}""")
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        val chat = ChatTestEnv.openChatFromMessenger(1, 6)
        waitFor { chat.contact != null }
        assertEquals(View.VISIBLE, chat.binding.messageRequestDialog.visibility)

        val before = StandIn.requests().size
        chat.binding.actionAccept.performClick()
        waitFor { chat.binding.messageRequestDialog.visibility == View.GONE }
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/accept_message_request.php")
        assertTrue(body, body.contains("user_id=7") && body.contains("contact_id=6"))
    }
}
