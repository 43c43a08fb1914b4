/*
 * Robolectric tests of the member options sheet opened from a row of ChatGroupMembersActivity.
 * Each test sets up a signed-in user, a cached group and one served member, then opens the sheet
 * from the row's options_menu. It presses action_remove and the confirming dialog's positive
 * button, which sends remove_group_member.php. The first test checks the request's fields and that
 * the list reloads empty. The second recreates the activity while the sheet is open and checks
 * that the restored sheet still removes member 5. The chat cache is cleared after each test, so
 * the cached group is gone before the next one.
 */
package com.calmenex.animeista.ui.chat

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The group's admin removes a member from the member's options sheet (the row's menu on the members screen): once confirmed, the removal reaches the server and the list is loaded again. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupMemberOptionsBottomSheetTest {
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun removingAMemberReachesTheServer() {
        val path = "/apis/v10/chats/remove_group_member.php"
        StandIn.serve("apis/v10/chats/load_group_members.php", """{"status":200,"message":"ok","data":[
            {"msta_id":5,"username":"rin","display_name":"Rin","group_membership":2}]}""")
        StandIn.serve("apis/v10/chats/remove_group_member.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        // The cached group has creator_id 7 and msta_id 12. The same two numbers appear below as
        // admin_id=7 and group_id=12 in the removal request.
        ChatTestEnv.cacheGroup("""{"id":0,"msta_id":12,"name":"Night Owls","status":1,"new_messages":0,"creator_id":7,
            "membership":1,"members":2,"label":"JOINED"}""")
        val intent = Intent(ChatTestEnv.context, ChatGroupMembersActivity::class.java).putExtra("group_id", 12)
        val screen = Robolectric.buildActivity(ChatGroupMembersActivity::class.java, intent).setup()
        val activity = screen.get()
        // waitFor polls until the served member's row is in the adapter. The options_menu click
        // needs that row to exist.
        waitFor { (activity.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }

        ChatTestEnv.row(activity.binding.recyclerView, 0).findViewById<View>(R.id.options_menu).performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("ChatGroupMemberOptionsBottomSheet") }
        val promote = activity.getString(R.string.action_promote_to_group_mod)   // set once the cached group is read
        // Pressing remove is held until the sheet's view shows the promote text, so the click
        // reaches a sheet that has finished its setup.
        waitFor { sheet()?.view?.findViewById<TextView>(R.id.set_set_as_group_mod_text)?.text?.toString() == promote }
        StandIn.serve("apis/v10/chats/load_group_members.php", """{"status":200,"message":"ok","data":[]}""")   // what the list holds once Rin is removed
        sheet()!!.requireView().findViewById<View>(R.id.action_remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the positive button of the confirming dialog sends the removal. The wait ends once
        // any request to that path has been recorded.
        waitFor { StandIn.requests().any { it.path == path } }

        val body = StandIn.sent(path).body
        // user_id=5 is the served member's msta_id, group_id=12 is the extra, and admin_id=7
        // matches the cached creator_id. The token comes from ChatTestEnv.signIn. The body is the
        // failure message.
        assertTrue(body, body.contains("admin_id=7") && body.contains("user_id=5") && body.contains("group_id=12") && body.contains("token=pw"))
        // The reply registered just before the removal serves an empty list, so an item count of 0
        // shows that the list was loaded again.
        waitFor { activity.binding.recyclerView.adapter?.itemCount == 0 }   // the closed sheet refreshes the list
        assertTrue(activity.binding.recyclerView.adapter?.itemCount == 0)
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    // The sheet is open when the screen is recreated (a rotation): the sheet the system restores still removes member 5.
    @Test fun aRestoredSheetStillActsOnItsMember() {
        val path = "/apis/v10/chats/remove_group_member.php"
        StandIn.serve("apis/v10/chats/load_group_members.php", """{"status":200,"message":"ok","data":[
            {"msta_id":5,"username":"rin","display_name":"Rin","group_membership":2}]}""")
        StandIn.serve("apis/v10/chats/remove_group_member.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        ChatTestEnv.cacheGroup("""{"id":0,"msta_id":12,"name":"Night Owls","status":1,"new_messages":0,"creator_id":7,
            "membership":1,"members":2,"label":"JOINED"}""")
        val intent = Intent(ChatTestEnv.context, ChatGroupMembersActivity::class.java).putExtra("group_id", 12)
        val screen = Robolectric.buildActivity(ChatGroupMembersActivity::class.java, intent).setup()
        waitFor { (screen.get().binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        ChatTestEnv.row(screen.get().binding.recyclerView, 0).findViewById<View>(R.id.options_menu).performClick()
        // The sheet must have a view before recreate(), so that it is on screen when the activity
        // is rebuilt.
        waitFor { screen.get().supportFragmentManager.findFragmentByTag("ChatGroupMemberOptionsBottomSheet")?.view != null }

        // recreate() builds a new activity, and the fragment manager brings the sheet back. The
        // checks below show that the restored sheet still targets member 5 and group 12.
        screen.recreate()
        val sheet = { screen.get().supportFragmentManager.findFragmentByTag("ChatGroupMemberOptionsBottomSheet") }
        val promote = screen.get().getString(R.string.action_promote_to_group_mod)   // set once the cached group is read
        waitFor { sheet()?.view?.findViewById<TextView>(R.id.set_set_as_group_mod_text)?.text?.toString() == promote }
        // Counting requests before the click lets the wait and the body check look only at
        // requests made by the restored sheet.
        val before = StandIn.requests().size
        sheet()!!.requireView().findViewById<View>(R.id.action_remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path == path } }

        // last() picks the newest removal request after the count, which is the one the restored
        // sheet sent.
        val body = StandIn.requests().drop(before).last { it.path == path }.body
        assertTrue(body, body.contains("user_id=5") && body.contains("group_id=12"))
        screen.pause().stop().destroy()
    }
}
