/*
 * Attaches ChatGroupsFragment to a bare activity under two labels. For JOINED it waits for the
 * served group to bind, checks that every row carries its name, that a groups request sent the
 * user id and the label as load_type, and that the search bar is hidden. For PUBLIC it serves an
 * empty list, clears public groups already cached and checks that the results pane is shown with a
 * size.
 */
package com.calmenex.animeista.ui.chat

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.fragments.ChatGroupsFragment
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The joined groups page (as ChatsFragment opens it) lists the groups served for the signed user. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupsFragmentTest {
    /**
     * Clears cached groups so one test's rows do not appear in the next.
     */
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun listsTheServedGroups() {
        StandIn.serve("apis/v10/chats/load_groups.php", """{"status":200,"message":"ok","data":[
            {"id":0,"msta_id":31,"name":"Moon Readers","status":1,"membership":2,"language":"en","new_messages":0}]}""")
        ChatTestEnv.signIn()
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChatGroupsFragment.newInstance("JOINED")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A lambda, so each read goes through the fragment's current view.
        val list = { fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (list().adapter?.itemCount ?: 0) > 0 }

        // Only the served group (an earlier test's live list may page the same file in again: id 0 stores a new row)
        val names = (0 until list().adapter!!.itemCount).map { ChatTestEnv.row(list(), it).findViewById<TextView>(R.id.group_name).text.toString() }
        assertTrue(names.toString(), names.all { it == "Moon Readers" })
        val body = StandIn.requests().drop(before).filter { it.path == "/apis/v10/chats/load_groups.php" }.map { it.body }
        // load_type carries the label the fragment was created with.
        assertTrue(body.toString(), body.any { it.contains("user_id=7") && it.contains("load_type=JOINED") })
        assertTrue(!fragment.requireView().findViewById<View>(R.id.search_edittext).isShown)   // search is the public page's: its bar is hidden here
    }

    /** The public groups page with no group served says so: its results pane is seen. */
    @Test fun anEmptyPublicPageShowsItsResultsPane() {
        StandIn.serve("apis/v10/chats/load_groups.php", """{"status":200,"message":"ok","data":[]}""")
        ChatTestEnv.signIn()
        // Run on a separate thread and joined at once, so the public cache is empty before the
        // fragment starts loading.
        Thread { ChatTestEnv.db.chatGroupDao().clearAllByLabel("PUBLIC") }.apply { start(); join() }   // no other test's public groups cached
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChatGroupsFragment.newInstance("PUBLIC")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val results = fragment.requireView().findViewById<View>(R.id.results_parent)
        // A height above zero means the pane has been laid out, not only made visible.
        ChatTestEnv.waitIdling { results.isShown && results.height > 0 }
        assertTrue(results.isShown && results.width > 0 && results.height > 0)
    }
}
