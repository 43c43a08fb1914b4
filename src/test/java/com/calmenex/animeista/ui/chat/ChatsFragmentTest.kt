/*
 * Adds ChatsFragment to a bare host with commitNow, so its views exist at once, then compares the
 * tab labels in order with three string resources.
 */
package com.calmenex.animeista.ui.chat

import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks3.ChatsFragment
import com.calmenex.animeista.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The messenger page's tabs are labelled: the public groups, the contacts (people), the groups joined. */
@RunWith(RobolectricTestRunner::class)
class ChatsFragmentTest {
    @Test fun theTabsHaveLabels() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val messenger = ChatsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, messenger).commitNow()
        val tabs = messenger.binding!!.tabLayout
        // Texts are read for every index up to tabCount, so an extra or missing tab fails the
        // comparison.
        assertEquals(listOf(R.string.chat_group, R.string.people, R.string.group).map { host.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
