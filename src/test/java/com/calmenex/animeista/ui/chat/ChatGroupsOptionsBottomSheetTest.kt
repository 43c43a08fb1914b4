package com.calmenex.animeista.ui.chat

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.ChatGroupsOptionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The admin of a group pins it from the group's options sheet (a long press on the groups list opens it): the setting reaches the server. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupsOptionsBottomSheetTest {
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

        sheet.requireView().findViewById<View>(R.id.action_pin).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        val body = StandIn.sent(path).body
        assertTrue(body, body.contains("user_id=7") && body.contains("group_id=12") && body.contains("token=pw"))
    }
}
