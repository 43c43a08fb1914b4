/*
 * Drives the staff membership-applications screen through a load and then a confirm. Two
 * applications are served: id 9 with status 1 and id 8 with status 3. After the list loads, the
 * test lays the RecyclerView out by hand so that rows exist as children. It checks the first row's
 * name and membership label, and that the second row hides its confirm button. Clicking confirm on
 * the first row must post response 2 for application 9, and the served reply's status 2 must then
 * show as the Confirmed label.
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
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The membership applications screen lists the content creator applications served; confirming one answers it (2). */
@RunWith(RobolectricTestRunner::class)
class StaffMembershipApplicationsActivityTest {
    /**
     * Paths recorded by StandIn begin with a slash, while the paths given to StandIn.serve do not.
     * Lookups here use the slashed form.
     */
    private val loadPath = "/apis/v11/support/staff/load_membership_applications.php"
    private val path = "/apis/v11/support/staff/membership_application_response.php"
    /**
     * Idles the main looper and then checks, for up to 150 rounds, sleeping 50 ms after each
     * failed check. On a timeout it returns quietly, so the assertion that follows each call is
     * what reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }
    /**
     * A fixed 1080 by 1920 exact measure and layout makes the RecyclerView create and bind its
     * visible rows, so getChildAt can return them. It is called again after data changes so that
     * rebound rows are read.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test fun confirmReachesTheServer() {
        StandIn.serve("apis/v11/support/staff/load_membership_applications.php", """{"status":200,"message":"ok","data":[
            {"id":9,"user_id":12,"membership":"CONTENT_CREATOR","status":1,"date":"2026-12-01","user":{"msta_id":12,"display_name":"Hana"}},
            {"id":8,"user_id":14,"membership":"CONTENT_CREATOR","status":3,"date":"2026-11-20","user":{"msta_id":14,"display_name":"Sora"}}]}""")
        StandIn.serve("apis/v11/support/staff/membership_application_response.php",
            """{"status":200,"message":"Confirmed","data":{"id":9,"status":2}}""")
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        // setup() runs the activity through create, start and resume; visible() also makes its
        // window visible.
        val activity = Robolectric.buildActivity(StaffMembershipApplicationsActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Reads the activity's own adapter property, not list.adapter; the null check covers the
        // time before it is set.
        waitFor { (activity.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(activity.adapter!!.itemCount >= 2)   // (the stand-in serves the same page again on each append)
        val load = StandIn.sent(loadPath).body
        // Only the start and end are fixed: the page size between them may be any value, and
        // position must be 0 for the first load.
        assertTrue(load, load.startsWith("user_id=5&membership=CONTENT_CREATOR&position=0&page_size=") && load.endsWith("&token=pw5"))
        layOut(list)
        val row = list.getChildAt(0)
        assertEquals("Hana", row.findViewById<TextView>(R.id.display_name).text.toString())
        assertEquals(activity.getString(R.string.content_creator), row.findViewById<TextView>(R.id.membership).text.toString())
        // Row 1 holds application 8, served with status 3, so its confirm button must be GONE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.action_confirm).visibility)   // already denied

        row.findViewById<View>(R.id.action_confirm).performClick()
        // Waits only until the request is recorded, not for its reply.
        waitFor { StandIn.requests().any { it.path == path } }
        // application_id is the first row's id, 9; user_id and token come from the signed user.
        assertEquals("user_id=5&application_id=9&response=2&token=pw5", StandIn.sent(path).body)
        // The served reply carries status 2 for id 9. Waiting on the adapter's first item shows
        // that the reply was applied before the row is laid out again.
        waitFor { activity.adapter!!.peek(0)?.status == 2 }
        // A second layout rebinds the first row so that it shows the new status.
        layOut(list)
        val status = list.getChildAt(0).findViewById<TextView>(R.id.status)
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(activity.getString(R.string.confirmed), status.text.toString())
    }
}
