/*
 * Tests the staff users panel from typed search to loaded devices. One user, id 21, is served for
 * the search and one device for the devices endpoint. The test types a name, waits for the row,
 * and checks the first search body against a regex. It then lays out the list and checks the row's
 * username, e-mail and IP fields. Clicking the row's load-devices button must post the user's id
 * as owner_id and fill a nested devices list. layOut must run again after each data change so that
 * rebound rows are read.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The users panel searches the typed name, lists the users served, and loads a user's devices into its row. */
@RunWith(RobolectricTestRunner::class)
class StaffUsersPanelActivityTest {
    private val searchPath = "/apis/v10/support/staff/search_detailed_users.php"
    private val devicesPath = "/apis/v10/support/staff/search_detailed_devices.php"
    /**
     * Idles the main looper and checks up to 150 times with 50 ms sleeps; a timeout returns
     * silently.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }
    /**
     * The exact 1080 by 1920 measure and layout binds the visible rows so getChildAt can return
     * them.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test fun searchListsUsersAndLoadsDevices() {
        StandIn.serve("apis/v10/support/staff/search_detailed_users.php", """{"status":200,"message":"ok","data":[
            {"user":{"msta_id":21,"username":"kenji","display_name":"Kenji","email":"kenji@example.org","ip_address":"10.0.0.7","membership":"NORMAL"}}]}""")
        StandIn.serve("apis/v10/support/staff/search_detailed_devices.php", """{"status":200,"message":"ok","data":[
            {"msta_id":3,"owner_id":21,"manufacturer":"Pixel","model":"8","uuid":"uuid-21-a"}]}""")
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffUsersPanelActivity::class.java).setup().visible().get()
        // Text is typed only after usersAdapter is set, so the search has an adapter to feed.
        waitFor { activity.usersAdapter != null }
        // No button is pressed: the test expects the search request to follow from the text change
        // alone.
        activity.findViewById<EditText>(R.id.search_input_text).setText("kenji")
        waitFor { (activity.usersAdapter?.itemCount ?: 0) >= 1 }
        // The stand-in answers every page with the same rows (the pager stops only on an empty page): check the first page.
        val search = StandIn.requests().first { it.path == searchPath }.body
        // The regex pins every field and their order. search_type is fixed at 1, the term is the
        // typed text, and \d+ lets page_size be any number.
        assertTrue(search, search.matches(Regex("user_id=5&search_type=1&search_term=kenji&position=0&page_size=\\d+&token=pw5")))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        val row = list.getChildAt(0)
        // The username is shown with an @ prefix; e-mail and IP address are shown as served.
        assertEquals("@kenji", row.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("kenji@example.org", row.findViewById<TextView>(R.id.email).text.toString())
        assertEquals("10.0.0.7", row.findViewById<TextView>(R.id.ip_address).text.toString())

        row.findViewById<View>(R.id.action_load_devices).performClick()
        // Both conditions must hold: the devices request is recorded, and the adapter's first user
        // has non-null devices, so the reply has reached the item.
        waitFor { StandIn.requests().any { it.path == devicesPath } && activity.usersAdapter!!.peek(0)?.devices != null }
        // owner_id is the served user's msta_id, 21, while user_id and token belong to the signed
        // staff member, 5.
        assertEquals("user_id=5&owner_id=21&token=pw5", StandIn.sent(devicesPath).body)
        // A new layout rebinds the row so that its devices section reflects the loaded list.
        layOut(list)
        val devices = list.getChildAt(0).findViewById<RecyclerView>(R.id.devices_recycler_view)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.devices_parent).visibility)
        // One device was served, so the nested adapter holds exactly one item.
        assertEquals(1, devices.adapter!!.itemCount)
    }
}
