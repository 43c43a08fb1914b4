/*
 * Serves two members, signs in, caches group 12 and launches ChatGroupMembersActivity with
 * group_id 12. After at least two rows bind, it checks that the app bar shows the cached group's
 * name, that the first page's rows come in served order, and that a members request carried the
 * signed user's id and the group id.
 */
package com.calmenex.animeista.ui.chat

import android.content.Intent
import android.widget.TextView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A group's members screen (opened with "group_id" from the groups list) shows the group and the members served. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupMembersActivityTest {
    /**
     * Clears the cached group so it does not carry into later tests.
     */
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun listsTheServedMembers() {
        StandIn.serve("apis/v10/chats/load_group_members.php", """{"status":200,"message":"ok","data":[
            {"msta_id":7,"username":"mika","display_name":"Mika","group_membership":1},
            {"msta_id":5,"username":"rin","display_name":"Rin","group_membership":2}]}""")
        ChatTestEnv.signIn()
        ChatTestEnv.cacheGroup("""{"id":0,"msta_id":12,"name":"Night Owls","status":1,"new_messages":0,"creator_id":7,
            "membership":1,"members":2,"label":"JOINED"}""")
        val intent = Intent(ChatTestEnv.context, ChatGroupMembersActivity::class.java).putExtra("group_id", 12)
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(ChatGroupMembersActivity::class.java, intent).setup().get()
        // At least two rather than exactly two, because further pages may append the same members
        // again.
        waitFor { (activity.binding.recyclerView.adapter?.itemCount ?: 0) >= 2 }

        assertEquals("Night Owls", activity.binding.appBarTitle.text.toString())
        // (the stand-in answers every page alike, so the list pages on: check the first page's rows)
        assertEquals("Rin", ChatTestEnv.row(activity.binding.recyclerView, 1).findViewById<TextView>(R.id.display_name).text.toString())
        // Row 0 and row 1 follow the order of the served data array.
        assertEquals("Mika", ChatTestEnv.row(activity.binding.recyclerView, 0).findViewById<TextView>(R.id.display_name).text.toString())
        // Every members request since the count is kept, as paging may send several; one carrying
        // both ids is enough.
        val body = StandIn.requests().drop(before).filter { it.path == "/apis/v10/chats/load_group_members.php" }.map { it.body }
        assertTrue(body.toString(), body.any { it.contains("user_id=7") && it.contains("group_id=12") })
    }
}
