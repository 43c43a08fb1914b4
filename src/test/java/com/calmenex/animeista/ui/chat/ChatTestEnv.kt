package com.calmenex.animeista.ui.chat

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.User
import com.google.gson.Gson
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ChatActivity
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks3.ChatsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the chat tests: the signed user 7, cached chat rows, a wait on the main looper. */
object ChatTestEnv {
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val db: AppDatabase get() = AppDatabase.getDatabase(context)

    /** Signs user 7 in on a clean chat cache. */
    fun signIn() {
        clearChatCache()
        runBlocking(Dispatchers.IO) { db.signedUserDao().run { clearAll(); setSignedUser(Gson().fromJson(
            """{"msta_id":7,"username":"mika","display_name":"Mika","password":"pw","membership":"NORMAL"}""", User::class.java)) } }
    }

    /** Empties the cached groups and contacts and the messages these tests use (40-49): the Room instance outlives a test. */
    fun clearChatCache() {
        // A messenger or chat left open would page the emptied cache after its test, into the next test's start: close them first.
        (chats + hosts).onEach { runCatching { it.pause().stop().destroy() } }
        chats.clear(); hosts.clear()
        runBlocking(Dispatchers.IO) {
            db.chatGroupDao().clearAll(); db.chatContactDao().clearAll(); (40..49).forEach { db.chatMessagesDao().delete(it) }
        }
    }

    fun cacheGroup(json: String) = runBlocking(Dispatchers.IO) { db.chatGroupDao().insert(Gson().fromJson(json, ChatGroup::class.java)) }
    fun cacheContact(json: String) = runBlocking(Dispatchers.IO) { db.chatContactDao().insert(Gson().fromJson(json, ChatContact::class.java)) }
    fun cacheMessage(json: String) = runBlocking(Dispatchers.IO) { db.chatMessagesDao().insert(Gson().fromJson(json, Message::class.java)) }

    /** Runs the main looper often until [check] holds (a Room list's first load resumes there: see CommunityTestEnv.waitFor). */
    fun waitFor(check: () -> Boolean) {
        repeat(3000) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(2) }
    }

    /** Lays out [list] (the looper alone runs no layout pass) and returns the row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Like [waitFor], moving the clock on (for the screen's own delays: a voice note's duration read, a list's item animator). */
    fun waitIdling(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
    }

    /**
     * The messenger page (ChatsFragment) on its own host: shows page [page] (0 public groups, 1 contacts), taps the row of
     * group or contact [id] and starts the ChatActivity that the tap opens (created and resumed). (The row is looked up:
     * screens of earlier tests still page their own rows into the cache, which the Room instance keeps.)
     */
    private val chats = mutableListOf<ActivityController<ChatActivity>>()
    private val hosts = mutableListOf<ActivityController<AppCompatActivity>>()

    fun openChatFromMessenger(page: Int, id: Int, visible: Boolean = false): ChatActivity {
        // A chat an earlier test left visible would lay out, and bind, the messages served to this one: close it first.
        chats.onEach { runCatching { it.pause().stop().destroy() } }.clear()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { hosts += it }.get()
        val messenger = ChatsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, messenger).commitNow()
        messenger.binding!!.pager.setCurrentItem(page, false)
        val list = { messenger.childFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        val position = { (list()?.adapter as PagingDataAdapter<*, *>?)?.snapshot()
            ?.indexOfFirst { (it as? ChatGroup)?.mstaId == id || (it as? ChatContact)?.mstaId == id } ?: -1 }
        waitFor { host.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 2000) }; position() >= 0 }
        row(list()!!, position()).findViewById<View>(R.id.parent).performClick()
        // [visible] only where no message is served: a layout pass would bind message rows (Spannable's blank hidden strings).
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).create().start().resume()
            .apply { if (visible) visible(); chats += this }.get()
    }

    /** Waits for a request to [path] sent after the first [before] requests of the run (the log is the JVM's) and returns its body. */
    fun sentAfter(before: Int, path: String): String {
        waitFor { StandIn.requests().drop(before).any { it.path == path } }
        return StandIn.requests().drop(before).last { it.path == path }.body
    }
}
