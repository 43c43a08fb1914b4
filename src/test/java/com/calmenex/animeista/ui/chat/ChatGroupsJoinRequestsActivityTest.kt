/*
 * Serves one join request for group 12 and a response endpoint, signs in and launches
 * ChatGroupsJoinRequestsActivity. After the list binds, it checks the requesting member's name and
 * the group name at the end of its row, accepts the request and checks the posted ids and
 * response, then checks that the row shows the accepted text and hides its accept button.
 */
package com.calmenex.animeista.ui.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The join requests screen lists the requests served, and accepting one answers it on the server and shows it accepted. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupsJoinRequestsActivityTest {
    @Test fun listsTheRequestsAndAcceptsOne() {
        val path = "/apis/v10/chats/join_group_request_response.php"
        StandIn.serve("apis/v10/chats/load_group_join_requests.php", """{"status":200,"message":"ok","data":[
            {"id":1,"user_id":5,"group_id":12,"status":1,"member":{"msta_id":5,"username":"rin","display_name":"Rin"},
             "group":{"id":0,"msta_id":12,"name":"Night Owls","new_messages":0}}]}""")
        StandIn.serve("apis/v10/chats/join_group_request_response.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        val intent = Intent(ChatTestEnv.context, ChatGroupsJoinRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(ChatGroupsJoinRequestsActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // (the stand-in answers every page alike, so the list pages on: check the first row)
        val row = ChatTestEnv.row(list, 0)
        assertEquals("Rin", row.findViewById<TextView>(R.id.display_name).text.toString())
        // endsWith lets the group name follow whatever text the row puts before it.
        assertTrue(row.findViewById<TextView>(R.id.group_name).text.toString().endsWith("Night Owls"))

        row.findViewById<View>(R.id.action_accept).performClick()
        // The request log is polled until the response path shows up, as it may be logged after
        // the click returns.
        waitFor { StandIn.requests().any { it.path == path } }
        val body = StandIn.sent(path).body
        // member_id is the requester 5; user_id is the signed user 7 who answers; response=1 is
        // what accepting sends.
        assertTrue(body, body.contains("user_id=7") && body.contains("group_id=12") && body.contains("member_id=5") &&
            body.contains("response=1") && body.contains("token=pw"))
        val answered = ChatTestEnv.row(list, 0)     // the row shows the request accepted, without its buttons
        assertEquals(activity.getString(R.string.accepted), answered.findViewById<TextView>(R.id.status).text.toString())
        assertEquals(View.GONE, answered.findViewById<View>(R.id.action_accept).visibility)
    }
}
