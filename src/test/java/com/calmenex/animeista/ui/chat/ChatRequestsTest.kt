/*
 * Covers the chat screen's join and message-request actions, each reached through the messenger
 * page with StandIn serving the group or contact. openContactChat serves contact user 9 with the
 * given state fields and waits until the chat has loaded it. tapAndConfirm serves the target path,
 * taps a button, confirms the dialog and returns the body sent after that point. Each test then
 * checks the query pairs, which include the signed user 7 and its token pw, and where needed the
 * screen's state afterwards.
 */
package com.calmenex.animeista.ui.chat

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * From the messenger page: a non-member joins a public group from its chat; a message request is accepted, blocked or
 * deleted (each once confirmed); a blocked contact is unblocked from the blocked bar.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRequestsTest {
    @After fun clear() = ChatTestEnv.clearChatCache()

    @Test fun aNonMemberJoinsAPublicGroupFromItsChat() {
        ChatTestEnv.signIn()
        // Page 0 lists public groups; msta_id 33 is what the row lookup and the join request use.
        val group = """{"id":0,"msta_id":33,"name":"Moon Readers","status":1,"language":"en","members":12,"new_messages":0}"""
        StandIn.serve("apis/v10/chats/load_groups.php", """{"status":200,"message":"ok","data":[$group]}""")
        StandIn.serve("apis/v10/chats/load_group.php", """{"status":200,"message":"ok","data":$group}""")
        StandIn.serve("apis/v10/chats/join_group_request.php", """{"status":200,"message":"ok"}""")
        val chat = ChatTestEnv.openChatFromMessenger(0, 33)
        // Waits until the chat holds the group before checking the join button and the unavailable
        // notice.
        waitFor { chat.group != null }
        assertEquals(View.VISIBLE, chat.binding.actionJoin.visibility)
        assertEquals(View.VISIBLE, chat.binding.chatUnavailableParent.visibility)   // no history for non-members

        // Counting requests first keeps earlier requests to the same path out of sentAfter.
        val before = StandIn.requests().size
        chat.binding.actionJoin.performClick()
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/join_group_request.php")
        assertTrue(body, body.contains("user_id=7") && body.contains("group_id=33") && body.contains("token=pw"))
    }

    /** Opens the chat of contact [id] (user 9, Kai) from the messenger's contacts page; [fields] are the contact's state. */
    private fun openContactChat(id: Int, fields: String): ChatActivity {
        ChatTestEnv.signIn()
        // $fields is spliced into the JSON, so callers pass already-quoted key-value pairs such as
        // "accepted":0.
        val contact = """{"msta_id":$id,"status":1,$fields,"new_messages":1,"contact_user_id":9,"contact_user_username":"kai","contact_user_display_name":"Kai","contact_user_membership":"NORMAL"}"""
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[$contact]}""")
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":$contact}""")
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        // Page 1 is the contacts list; the chat counts as ready once its contact is set.
        return ChatTestEnv.openChatFromMessenger(1, id).also { chat -> waitFor { chat.contact != null } }
    }

    /** Taps [button], confirms its dialog and returns the body then sent to [path]. */
    private fun tapAndConfirm(button: View, path: String): String {
        // Serves path without its leading slash, the form serve takes, while sentAfter matches the
        // logged form with the slash.
        StandIn.serve(path.drop(1), """{"status":200,"message":"ok"}""")
        val before = StandIn.requests().size
        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return ChatTestEnv.sentAfter(before, path)
    }

    @Test fun aMessageRequestIsAccepted() {
        // Accept sends without a confirm dialog, so this test serves the path itself instead of
        // using tapAndConfirm.
        StandIn.serve("apis/v10/chats/accept_message_request.php", """{"status":200,"message":"ok"}""")
        val chat = openContactChat(6, "\"accepted\":0")
        assertEquals(View.VISIBLE, chat.binding.messageRequestDialog.visibility)

        val before = StandIn.requests().size
        chat.binding.actionAccept.performClick()
        // The request bar hiding marks the accept as handled before the body is read.
        waitFor { chat.binding.messageRequestDialog.visibility == View.GONE }
        val body = ChatTestEnv.sentAfter(before, "/apis/v10/chats/accept_message_request.php")
        assertTrue(body, body.contains("user_id=7") && body.contains("contact_id=6"))
    }

    @Test fun aMessageRequestIsBlocked() {
        val chat = openContactChat(16, "\"accepted\":0")
        assertEquals(View.VISIBLE, chat.binding.messageRequestDialog.visibility)
        val body = tapAndConfirm(chat.binding.actionBlock, "/apis/v10/chats/block_contact.php")
        // The whole query is matched in order: both block types, URL-encoded, then the contact id
        // and token.
        assertTrue(body, body.contains("user_id=7&blocked_id=9&block_types=1%2C%202&contact_id=16&token=pw"))
    }

    @Test fun aMessageRequestIsDeleted() {
        val chat = openContactChat(17, "\"accepted\":0")
        val body = tapAndConfirm(chat.binding.actionDelete, "/apis/v10/chats/change_contact_status.php")
        // The delete sends status=3 for contact 17, after which the screen finishes.
        assertTrue(body, body.contains("user_id=7&contact_id=17&status=3&token=pw"))
        waitFor { chat.isFinishing }
        assertTrue(chat.isFinishing)
    }

    @Test fun aBlockedContactIsUnblocked() {
        val chat = openContactChat(18, "\"accepted\":1,\"contact_is_blocked\":true")
        waitFor { chat.binding.blockedParent.visibility == View.VISIBLE }   // the contact can be set before its blocked state is shown
        assertEquals(View.VISIBLE, chat.binding.blockedParent.visibility)
        val body = tapAndConfirm(chat.binding.actionUnblock, "/apis/v10/chats/block_contact.php")
        // Unblocking uses the same endpoint as blocking, with an empty block_types value.
        assertTrue(body, body.contains("user_id=7&blocked_id=9&block_types=&contact_id=18&token=pw"))
    }
}
