/*
 * Builds the notifications screen without any signed-in user and polls the main looper until its
 * list adapter holds at least the two served notifications.
 */
package com.calmenex.animeista.ui.account

import android.os.Looper
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications screen lists the notifications served. */
@RunWith(RobolectricTestRunner::class)
class UserNotificationsActivityTest {
    @Test fun listsTheServedNotifications() {
        StandIn.serve("apis/v10/users/notifications/load_notifications.php", """{"status":200,"message":"ok","data":[
            {"id":1,"action":4,"action_user_id":7,"action_user_display_name":"Rin","is_read":0},
            {"id":2,"action":4,"action_user_id":8,"action_user_display_name":"Sora","is_read":1}]}""")
        val activity = Robolectric.buildActivity(UserNotificationsActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // Up to 150 rounds of 50 ms; the loop breaks as soon as two items are bound.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        // At least two items are required rather than exactly two.
        assertTrue(list.adapter!!.itemCount >= 2)   // (the stand-in serves the same page again on each append)
    }
}
