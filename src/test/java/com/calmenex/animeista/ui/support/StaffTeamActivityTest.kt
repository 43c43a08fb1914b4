/*
 * Checks that the staff team screen lists served staff members with their username, display name
 * and membership label. Two members are served, ADMIN and SUPERVISOR, and a NORMAL user is signed
 * in. The test waits for two items, reads the first recorded load, lays out the list and checks
 * both rows. It also checks that the no-results message stays hidden and that the join button is
 * visible.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.StaffTeamActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The staff team screen (opened from the main drawer) lists the staff members served, each under its membership. */
@RunWith(RobolectricTestRunner::class)
class StaffTeamActivityTest {
    /**
     * The recorded form of the load path, with the leading slash.
     */
    private val path = "/apis/v10/users/administration/load_staff_team.php"
    private fun waitFor(check: () -> Boolean) {
        // Up to 150 rounds of idle, check and a 50 ms sleep; a timeout returns without failing.
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun listsTheServedTeam() {
        StandIn.serve("apis/v10/users/administration/load_staff_team.php", """{"status":200,"message":"ok","data":[
            {"user":{"msta_id":31,"username":"aki","display_name":"Aki","membership":"ADMIN"},"eligibility":null,"eligibility_progress":0.0},
            {"user":{"msta_id":32,"username":"rin","display_name":"Rin","membership":"SUPERVISOR"},"eligibility":null,"eligibility_progress":0.0}]}""")
        // This user is NORMAL, unlike the ADMIN used for staff tools, and the join button check at
        // the end depends on that.
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"NORMAL"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffTeamActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // The stand-in answers every page with the same rows (the pager stops only on an empty page): check the first page.
        val first = StandIn.requests().first { it.path == path }.body
        // Only the prefix is checked: position must be 0 on the first page, while the page size
        // and any later fields are left free.
        assertTrue(first, first.startsWith("user_id=5&position=0&page_size="))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        // The username is shown with an @ prefix, while the display name is shown as served.
        assertEquals("@aki", row.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("Aki", row.findViewById<TextView>(R.id.display_name).text.toString())
        // The label comes from a string resource, so ADMIN in the JSON must map to R.string.admin.
        assertEquals(activity.getString(R.string.admin), row.findViewById<TextView>(R.id.memberships_name).text.toString())
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(activity.findViewById<View>(R.id.result_msg).isShown)   // the no-results message waits for an empty list
        // The second served member fills row 1 in served order.
        assertEquals("@rin", list.getChildAt(1).findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.action_join_fab).visibility)   // NORMAL members may apply
    }
}
