/*
 * Checks the staff activity log against load_staff_activity_log.php on the v11 path. It gives the
 * endpoint two entries, ids 31 and 30, signs in an admin, and starts the activity visible. It then
 * polls the activity's own adapter until at least two rows are bound. Finally it checks the filter
 * and paging fields of the body sent to that path.
 */
package com.calmenex.animeista.ui.support

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The staff activity log lists the actions served by the v11 client, most recent first. */
@RunWith(RobolectricTestRunner::class)
class StaffActivityLogActivityTest {
    @Test fun listsTheServedLog() {
        StandIn.serve("apis/v11/support/staff/load_staff_activity_log.php", """{"status":200,"message":"ok","data":[
            {"id":31,"topic":8,"topic_id":21,"action":"BAN","action_by":5,"amount":"1500","note":"Spam"},
            {"id":30,"topic":9,"topic_id":77,"action":"DELETE","action_by":5,"note":"Spoilers"}]}""")
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffActivityLogActivity::class.java).setup().visible().get()
        // Polls inline rather than through a waitFor helper, up to 150 times at 50 ms intervals,
        // reading the adapter field the activity exposes.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((activity.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        assertTrue(activity.adapter!!.itemCount >= 2)   // (the stand-in serves the same page again on each append)
        val body = StandIn.sent("/apis/v11/support/staff/load_staff_activity_log.php").body
        // Only the prefix and suffix are fixed, because page_size can vary. Empty action and
        // search_term, sort_type=1 and position=0 are the unfiltered first page.
        assertTrue(body, body.startsWith("user_id=5&action=&sort_type=1&search_term=&position=0&page_size=") && body.endsWith("token=pw5"))
    }
}
