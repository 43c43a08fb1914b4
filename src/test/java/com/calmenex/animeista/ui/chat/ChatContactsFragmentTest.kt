/*
 * Serves one contact for the contacts endpoint, attaches ChatContactsFragment to a bare activity
 * and pumps the main looper until its paging adapter holds rows. It then checks that the served
 * display name reached the adapter's snapshot and that a contacts request with load_type=1 was
 * sent after the count taken before the fragment started.
 */
package com.calmenex.animeista.ui.chat

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.fragments.ChatContactsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts list shows the contacts served. */
@RunWith(RobolectricTestRunner::class)
class ChatContactsFragmentTest {
    @Test fun listsTheServedContacts() {
        StandIn.serve("apis/v10/chats/load_contacts.php", """{"status":200,"message":"ok","data":[{"msta_id":5,"status":1,
            "new_messages":0,"contact_user_id":8,"contact_user_display_name":"Rin","latest_message_body":"Hi"}]}""")
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChatContactsFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Up to 150 rounds of a looper idle plus a 40 ms sleep give the load about six seconds;
        // once a row is there, return@repeat only ends that round, so the remaining rounds idle
        // the looper and skip the sleep.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((fragment.pagingAdapter?.itemCount ?: 0) > 0) return@repeat
            Thread.sleep(40)
        }
        // any() rather than an exact count, since the same served body may be paged in more than
        // once.
        assertTrue(fragment.pagingAdapter!!.snapshot().items.any { it.contactUserDisplayName == "Rin" })
        assertTrue(StandIn.requests().drop(before).any { it.path == "/apis/v10/chats/load_contacts.php" && it.body.contains("load_type=1") })
    }
}
