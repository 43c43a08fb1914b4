/*
 * Two Robolectric tests of the staff stars-withdrawal screen. The first serves one pending
 * request, id 9 with status 1, and signs in user 5. It then lays out the list and clicks the row's
 * confirm button, and expects a form body answering request 9 with response 2. The second opens
 * the screen with the is_from_try_notification extra and expects Back to start MainActivity and
 * finish; it sets up no served reply or user.
 */
package com.calmenex.animeista.ui.support

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.support.staff.StaffStarsWithdrawalRequestsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Confirming a served stars withdrawal request answers it (2) on the server. */
@RunWith(RobolectricTestRunner::class)
class StaffStarsWithdrawalRequestsActivityTest {
    /**
     * The recorded path, with its leading slash; the served path is registered without it.
     */
    private val path = "/apis/v11/support/staff/stars_withdrawal_request_response.php"
    /**
     * Idles, checks, and sleeps 50 ms between failed checks, for at most 150 rounds. It returns
     * silently on a timeout, leaving the failure to the next assertion.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun confirmReachesTheServer() {
        StandIn.serve("apis/v11/support/staff/load_stars_withdrawal_requests.php", """{"status":200,"message":"ok","data":[
            {"id":9,"user_id":12,"amount":500,"note":"Payout","status":1,"date":"2026-12-01 10:00:00"}]}""")
        StandIn.serve("apis/v11/support/staff/stars_withdrawal_request_response.php",
            """{"status":200,"message":"Confirmed","data":{"id":9,"status":2}}""")
        Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(StaffStarsWithdrawalRequestsActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // withdrawalAdapter is the activity's own property; the safe call keeps the check false
        // until it is set.
        waitFor { (activity.withdrawalAdapter?.itemCount ?: 0) >= 1 }
        // Measuring and laying out the list by hand binds the row so that getChildAt(0) exists for
        // the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.action_confirm).performClick()
        // Waits only for the request to be recorded; the served reply is not checked.
        waitFor { StandIn.requests().any { it.path == path } }
        // Matched exactly: user_id is the signed user, request_id the served id 9, response 2, and
        // token the signed user's password field.
        assertEquals("user_id=5&request_id=9&response=2&token=pw5", StandIn.sent(path).body)
    }

    @Test fun backFromANotificationOpensMainAndCloses() {
        // The boolean extra is_from_try_notification selects the back behaviour this test checks.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StaffStarsWithdrawalRequestsActivity::class.java)
            .putExtra("is_from_try_notification", true)
        val activity = Robolectric.buildActivity(StaffStarsWithdrawalRequestsActivity::class.java, intent).setup().get()
        // Going through onBackPressedDispatcher runs any callback the activity registered on it.
        activity.onBackPressedDispatcher.onBackPressed()
        // nextStartedActivity takes the next intent the shadow recorded; its component must name
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
