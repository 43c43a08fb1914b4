/*
 * Serves two pending invitations and a response endpoint, launches
 * ChatGroupJoinInvitationsActivity and waits for its list to bind. It checks the first row's group
 * and inviter names, accepts the first invitation and declines the second, each time waiting for
 * the activity's invitations list to hold the new status before reading the posted body. The
 * accepted row is then expected to hide its accept button.
 */
package com.calmenex.animeista.ui.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The invitations screen lists the invitations served; a pending one (1) is accepted with 2 and declined with 3 on the server,
 *  and the answered row hides its buttons. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupJoinInvitationsActivityTest {
    @Test fun listsTheInvitationsAndAcceptsOneAndDeclinesOne() {
        val path = "/apis/v11/chats/join_group_invitation_response.php"
        StandIn.serve("apis/v11/chats/load_group_join_invitations.php", """{"status":200,"message":"ok","data":[
            {"id":1,"user_id":7,"group_id":12,"status":1,"inviter":{"msta_id":5,"username":"rin","display_name":"Rin"},
             "group":{"id":0,"msta_id":12,"name":"Night Owls","new_messages":0}},
            {"id":2,"user_id":7,"group_id":13,"status":1,"inviter":{"msta_id":6,"username":"kai","display_name":"Kai"},
             "group":{"id":0,"msta_id":13,"name":"Early Birds","new_messages":0}}]}""")
        StandIn.serve("apis/v11/chats/join_group_invitation_response.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        val intent = Intent(ChatTestEnv.context, ChatGroupJoinInvitationsActivity::class.java)
        val activity = Robolectric.buildActivity(ChatGroupJoinInvitationsActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals(2, list.adapter?.itemCount)
        val row = ChatTestEnv.row(list, 0)
        assertEquals("Night Owls", row.findViewById<TextView>(R.id.group_name).text.toString())
        assertEquals("Rin", row.findViewById<TextView>(R.id.display_name).text.toString())

        // Shown through every parent and given a size by layout; visibility alone would also pass
        // for a view never laid out.
        val seen = { v: View -> v.isShown && v.width > 0 && v.height > 0 }   // a pending row offers both answers
        assertTrue(seen(row.findViewById(R.id.action_accept)) && seen(ChatTestEnv.row(list, 1).findViewById(R.id.action_deny)))
        row.findViewById<View>(R.id.action_accept).performClick()
        // Waiting for status 2 in the activity's own list means the answer has landed before the
        // posted body is read.
        waitFor { activity.invitations[0].status == 2 }
        val body = StandIn.sent(path).body
        // invited_user_id is the inviter's id 5, while user_id is the signed user's 7.
        assertTrue(body, body.contains("user_id=7") && body.contains("invited_user_id=5") && body.contains("group_id=12") &&
            body.contains("response=2") && body.contains("token=pw"))
        // The row is looked up anew rather than reusing row, so the check sees the view as it is
        // bound now.
        assertEquals(View.GONE, ChatTestEnv.row(list, 0).findViewById<View>(R.id.action_accept).visibility)

        // Row 1, group 13, is still pending, so its deny button is there to click.
        ChatTestEnv.row(list, 1).findViewById<View>(R.id.action_deny).performClick()
        waitFor { activity.invitations[1].status == 3 }
        // StandIn.sent(path) now holds group 13, so it gives the latest request to that path.
        val declined = StandIn.sent(path).body
        assertTrue(declined, declined.contains("group_id=13") && declined.contains("response=3"))
    }
}
