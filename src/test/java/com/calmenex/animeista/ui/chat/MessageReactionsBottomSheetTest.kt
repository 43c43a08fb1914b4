/*
 * Checks the two views for a message's reactions. The first shows MessageReactionsBottomSheet for
 * message 40 with StandIn serving two reaction stats and an empty reaction list, waits for both
 * tabs and the first tab's custom view, then checks its emoji, its count and the request body. The
 * second opens contact 5's chat visibly, long-presses a message built with Gson and inspects the
 * popup window Robolectric records.
 */
package com.calmenex.animeista.ui.chat

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.MessageReactionsBottomSheet
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A message's reactions sheet shows one tab for each reaction served, the most used first, with its count. */
@RunWith(RobolectricTestRunner::class)
class MessageReactionsBottomSheetTest {
    @Test fun showsTheServedReactionTabs() {
        // The stats are served with the smaller count first, so the sheet must reorder them for
        // the count of 5 to lead.
        StandIn.serve("apis/v10/chats/load_message_reactions_stats.php", """{"status":200,"message":"ok","data":[
            {"id":1,"emoji":"❤","stat":3},{"id":2,"emoji":"😂","stat":5}]}""")
        StandIn.serve("apis/v10/chats/load_message_reactions.php", """{"status":200,"message":"ok","data":[]}""")
        ChatTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = MessageReactionsBottomSheet.newInstance(40)
        sheet.show(activity.supportFragmentManager, MessageReactionsBottomSheet.TAG)
        val tabs = { sheet.view?.findViewById<TabLayout>(R.id.tab_layout) }
        // Also waits for the first tab's custom view, since the tabs can exist before their views
        // are set.
        waitFor { (tabs()?.tabCount ?: 0) >= 2 && tabs()!!.getTabAt(0)?.customView != null }

        assertEquals(2, tabs()!!.tabCount)
        val top = tabs()!!.getTabAt(0)!!.customView!!
        assertEquals("😂", top.findViewById<TextView>(R.id.all).text.toString())
        assertEquals("5", top.findViewById<TextView>(R.id.reactions_count).text.toString())
        // sent returns the logged request for the path; user 7 comes from signIn.
        val body = StandIn.sent("/apis/v10/chats/load_message_reactions_stats.php").body
        assertTrue(body, body.contains("user_id=7") && body.contains("message_id=40"))
    }

    /** A long press on the contact's message opens the reaction popup: the emoji row and its two buttons are seen. */
    @Test fun theReactionPopupShowsItsRowAndButtons() {
        ChatTestEnv.signIn()
        val contact = """{"msta_id":5,"status":1,"accepted":1,"new_messages":0,"contact_user_id":8,"contact_user_display_name":"Rin","contact_user_membership":"NORMAL"}"""
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[$contact]}""")
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":$contact}""")
        StandIn.serve("apis/v10/chats/load_messages.php", """{"status":200,"message":"ok","data":[]}""")
        val chat = ChatTestEnv.openChatFromMessenger(1, 5, visible = true)
        // The message is parsed from JSON only for the callback; no messages are served, so the
        // chat's list stays empty.
        chat.onItemLongClick(chat.binding.recyclerView, 0, Gson().fromJson("""{"msta_id":41,"author_id":8,"status":1}""", Message::class.java))
        val popup = shadowOf(ChatTestEnv.context as Application).latestPopupWindow.contentView
        val seen = { id: Int -> popup.findViewById<View>(id).run { isShown && width > 0 && height > 0 } }
        // waitIdling moves the clock on, letting the popup and its emoji row finish laying out.
        ChatTestEnv.waitIdling { seen(R.id.recycler_view) }
        assertTrue(seen(R.id.recycler_view) && seen(R.id.action_more) && seen(R.id.action_options_menu))
        // Every emoji of the row is laid out, not only the first.
        val row = popup.findViewById<RecyclerView>(R.id.recycler_view)
        // childCount is the number of rows the list has laid out, so a row left unmeasured or
        // clipped makes it smaller than itemCount.
        assertEquals(row.adapter!!.itemCount, row.childCount)
    }
}
