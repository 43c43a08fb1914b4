/*
 * Tests ChatGroupsOptionsBottomSheet on groups cached through ChatTestEnv, each time waiting for
 * the pin label that appears once the cached group is read. One test taps pin and checks that the
 * update reaches the server with the user and group ids; another opens the sheet for a plain
 * member and for an admin and compares which action rows are laid out and visible; the last
 * records a language pick in the activity's AppViewModel before opening a sheet and checks that
 * tapping notifications sends no language change. seen and openSheet are the helpers the last two
 * share.
 */
package com.calmenex.animeista.ui.chat

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.ChatGroupsOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The admin of a group pins it from the group's options sheet (a long press on the groups list opens it): the setting reaches the server.
 *  A plain member's sheet offers no admin, moderator or staff action; a group admin's does. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupsOptionsBottomSheetTest {
    init { StandIn.backend }   // before any sheet builds the clients, whichever test runs first
    /**
     * Clears cached groups so one test's sheets never read another test's rows.
     */
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun pinningTheGroupReachesTheServer() {
        val path = "/apis/v10/chats/settings_group_update_pinned.php"
        StandIn.serve("apis/v10/chats/settings_group_update_pinned.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        ChatTestEnv.cacheGroup("""{"id":0,"msta_id":12,"name":"Night Owls","status":1,"new_messages":0,"creator_id":7,
            "membership":1,"settings_pinned":0,"type":"PUBLIC","language":"en","label":"JOINED"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChatGroupsOptionsBottomSheet.newInstance(12, "JOINED")
        sheet.show(activity.supportFragmentManager, ChatGroupsOptionsBottomSheet.TAG)
        val pinText = { sheet.view?.findViewById<TextView>(R.id.pin_text)?.text?.toString() }
        waitFor { pinText() == activity.getString(R.string.action_pin) }   // set once the cached group is read
        assertEquals(activity.getString(R.string.action_pin), pinText())

        // The tap comes only after the label is set, so the sheet already holds the cached group
        // when it posts.
        sheet.requireView().findViewById<View>(R.id.action_pin).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        val body = StandIn.sent(path).body
        assertTrue(body, body.contains("user_id=7") && body.contains("group_id=12") && body.contains("token=pw"))
    }

    /** Seen: shown and with a size once the sheet's window is laid out. */
    private fun seen(v: View): Boolean {
        // A layout pass at a fixed 1080 by 1920 size gives every view its width and height;
        // without it they stay 0 and every view would read as not seen.
        v.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        return v.isShown && v.width > 0 && v.height > 0
    }

    /** Opens the options sheet of cached group [id] with [membership] (2 member, 1 admin) as the groups list does; returns its view once the group is read. */
    private fun openSheet(id: Int, membership: Int, activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()): View {
        // The id is a parameter so that each sheet opened in one test reads its own cached row;
        // creator_id 5 differs from the signed user 7, so the signed user is never the group's
        // creator here.
        ChatTestEnv.cacheGroup("""{"id":0,"msta_id":$id,"name":"Night Owls","status":1,"new_messages":0,"creator_id":5,
            "membership":$membership,"settings_pinned":0,"type":"PUBLIC","language":"en","label":"JOINED"}""")
        val sheet = ChatGroupsOptionsBottomSheet.newInstance(id, "JOINED")
        sheet.show(activity.supportFragmentManager, ChatGroupsOptionsBottomSheet.TAG)
        // Waiting on the pin label means the sheet has read the group before its view is returned.
        waitFor { sheet.view?.findViewById<TextView>(R.id.pin_text)?.text?.toString() == activity.getString(R.string.action_pin) }
        return sheet.requireView()
    }

    @Test fun onlyAGroupAdminIsOfferedTheAdminActions() {
        ChatTestEnv.signIn()    // user 7, no staff membership
        val admin = listOf(R.id.action_edit_group, R.id.action_set_icon, R.id.action_add_member, R.id.action_change_group_type, R.id.action_delete_group)
        val staff = listOf(R.id.action_admin_edit_group, R.id.action_admin_delete_group)
        // Ids 14 and 15 keep the two cached groups apart, since both sheets are opened in the same
        // test.
        val member = openSheet(14, 2)
        assertTrue(seen(member.findViewById(R.id.action_pin)))
        (admin + staff).forEach { assertFalse(member.resources.getResourceEntryName(it), seen(member.findViewById(it))) }
        val groupAdmin = openSheet(15, 1)
        admin.forEach { assertTrue(groupAdmin.resources.getResourceEntryName(it), seen(groupAdmin.findViewById(it))) }
        // Even a group admin gets no staff action, because the signed user has no staff
        // membership.
        staff.forEach { assertFalse(seen(groupAdmin.findViewById(it))) }
    }

    // A language picked for another group earlier in the same screen is not sent for this group: only the tapped setting is.
    @Test fun anEarlierLanguagePickChangesNothing() {
        StandIn.serve("apis/v10/chats/settings_group_update_notifications.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Records a language pick for another group in the activity-scoped AppViewModel before the
        // sheet exists.
        ViewModelProvider(activity, getViewModelsFactory().provideAppViewModelFactory(activity))[AppViewModel::class.java].onGroupLanguageSelected("ar")
        val before = StandIn.requests().size
        // Passing the same activity lets the sheet reach the AppViewModel that holds the earlier
        // pick.
        openSheet(16, 1, activity).findViewById<View>(R.id.action_enable_notifications).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path.endsWith("settings_group_update_notifications.php") } }
        // Checked only once the notifications request is logged, and only among requests made
        // after the count.
        assertFalse(StandIn.requests().drop(before).any { it.path.endsWith("change_group_language.php") })
    }
}
