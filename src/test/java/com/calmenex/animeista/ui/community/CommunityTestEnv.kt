/*
 * Gathers the steps every community test shares: a context getter, the reaction fields a served
 * comment needs, a sign-in that writes user 7 into the Room cache, and waits that pump
 * Robolectric's main looper. Tests call signIn before building a screen. They then use waitFor or
 * waitForRows so that queued main-thread work and served replies can land, and row to reach a
 * laid-out item.
 */
package com.calmenex.animeista.ui.community

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Shared steps of the community tests: a signed-in user 7 and a wait on the main looper. */
object CommunityTestEnv {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** A comment's reaction counts, which the server always sends (the comment row reads them). */
    const val NO_REACTIONS = """"reactions_like":0,"reactions_love":0,"reactions_care":0,"reactions_laugh":0,
        "reactions_wow":0,"reactions_boring":0,"reactions_sad":0,"reactions_angry":0"""

    /**
     * runBlocking on Dispatchers.IO keeps the Room calls off the main thread and returns only once
     * they finish, so a screen built next finds user 7. clearAll runs first, so one signed user
     * remains even after an earlier test signed in.
     */
    fun signIn() = runBlocking(Dispatchers.IO) {
        AppDatabase.getDatabase(context).signedUserDao().run { clearAll(); setSignedUser(Gson().fromJson(
            """{"msta_id":7,"username":"mika","password":"pw","email_verified":1}""", User::class.java)) }
    }

    /**
     * Runs the main looper until [check] holds (at most about 20 s: a busy machine's first request can be slow). It runs
     * the looper often, as a phone's main thread would: a Room list drops a change of its table that lands before its
     * first load has resumed on the main thread, and a long sleep here leaves that load waiting while its page is written.
     */
    fun waitFor(check: () -> Boolean) {
        // 10000 rounds of idle, check and a 2 ms sleep set the bound. The check runs after each
        // idle, so work posted in that round is seen. On timeout the loop simply ends without
        // throwing, and the caller's assertion then fails.
        repeat(10000) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(2) }
    }

    /**
     * Waits until the paged [list] holds [rows] rows. Room-paging 2.8.4 drops a change of the table that lands before a
     * list's first load is back on the main thread (its observer starts apart and skips changes until then; androidx PR
     * 841), so a list opened as the mediator writes its page can stay empty: it is refreshed once and reads the cached page.
     */
    fun waitForRows(list: RecyclerView, rows: Int) {
        val filled = { (list.adapter?.itemCount ?: 0) >= rows }
        waitFor(filled)
        // The refresh is tried only after a full wait has failed. The cast throws if the list's
        // adapter is not a PagingDataAdapter.
        if (!filled()) (list.adapter as PagingDataAdapter<*, *>).refresh()
        waitFor(filled)
    }

    /** Lays out [list] (the looper alone runs no layout pass) and returns the row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        // measure(0, 0) passes unspecified specs, and layout binds only rows that fit within 1080
        // by 4000 pixels. A position outside that, or not yet in the adapter, has no holder, and
        // the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
