/*
 * Stores a signed-in user with msta_id 9 in Room, serves daily gifts or challenges through
 * StandIn, and opens a visible MyStarsActivity. The gifts test checks the posted user id and row
 * count. It then taps a gift's redeem control until no ad fills and the row returns to redeemable,
 * and checks that no redeem request went out. The challenges test checks the goal text and then
 * tears the screen down so its work does not reach the next test.
 */
package com.calmenex.animeista.ui.account

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.DailyGiftsAdapter
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stars screen asks for the signed-in user's daily gifts and lists the gifts served; redeeming one waits for a
 * rewarded ad, and when no ad fills (AdMob through RewardedAdHandler, then Unity) the gift is redeemable again.
 */
@RunWith(RobolectricTestRunner::class)
class MyStarsActivityTest {
    /** Seen: shown and with a size once the window is laid out. */
    private fun seen(v: android.view.View): Boolean {
        // Measuring and laying out the root on every call keeps sizes current after a tap has
        // hidden or shown a list.
        val r = v.rootView
        r.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 1920)
        return v.isShown && v.width > 0 && v.height > 0
    }

    @Test fun listsTheServedDailyGifts() {
        StandIn.serve("apis/v10/users/challenges/gifting/load_daily_gifts.php", """{"status":200,"message":"ok","data":[
            {"id":1,"round_id":3,"day":1,"redeemed":1},{"id":2,"round_id":3,"day":2,"redeemed":0}]}""")
        // Gson builds the user from JSON. Its msta_id 9 is what the gifts request must carry as
        // user_id=9.
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw","stars":120}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        // Room rejects queries on the main thread, so the writes run on a new thread and join
        // waits for them.
        Thread { dao.run { clearAll(); setSignedUser(me) } }.apply { start(); join() }
        // visible() attaches the window. Without it isShown stays false and seen could never pass.
        val activity = Robolectric.buildActivity(MyStarsActivity::class.java).setup().visible().get()
        val list = activity.binding.giftsRecyclerView
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        assertEquals(2, list.adapter?.itemCount)
        assertTrue(StandIn.sent("/apis/v10/users/challenges/gifting/load_daily_gifts.php").body.contains("user_id=9"))

        val gifts = list.adapter as DailyGiftsAdapter
        // Looked up again on each use because the row at position 1 (day 2, redeemed 0) may be
        // rebound after each update.
        fun row() = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Each tap draws for an ad (1 in 2 per network by default); a drawn network fills nothing and the row goes
        // back to redeemable; with neither drawn it stays redeeming, so the row is reset and tapped again.
        var back = false
        // If each tap draws independently at the odds stated above, neither network is drawn on a
        // tap one time in four. All 40 taps missing then has odds of 1 in 4^40.
        for (tap in 0 until 40) {
            row().findViewById<View>(R.id.action_redeem).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            back = row().findViewById<View>(R.id.action_redeem).isVisible
            if (back) break
            assertTrue(row().findViewById<View>(R.id.redeem_progress_bar).isVisible)
            // Position 1 is the same row that row() returns.
            gifts.updateRedeemingStatus(1, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(back)
        assertFalse(row().findViewById<View>(R.id.redeem_progress_bar).isVisible)
        // No ad filled, so no redeem request may have been posted.
        assertTrue(StandIn.requests().none { it.path.contains("redeem") })
        assertTrue(seen(list))
        activity.binding.actionDailyChallenges.performClick()      // the challenges tab hides the gifts
        assertFalse(seen(list))
    }

    @Test fun aChallengeShowsItsProgressOverItsGoal() {
        StandIn.serve("apis/v10/users/challenges/load_daily_challenges.php", """{"status":200,"message":"ok","data":[
            {"id":1,"user_id":9,"type":1,"goal":5,"progress":2,"reward":10,"redeemed":0}]}""")
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw","stars":120}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.run { clearAll(); setSignedUser(me) } }.apply { start(); join() }
        val screen = Robolectric.buildActivity(MyStarsActivity::class.java).setup().visible()
        val activity = screen.get()
        activity.binding.actionDailyChallenges.performClick()
        val list = activity.binding.challengesRecyclerView
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            // Waiting for a bound holder at position 0, not just an item count, ensures the row's
            // views exist before they are read.
            if (list.findViewHolderForAdapterPosition(0) != null) break
            Thread.sleep(50)
        }
        val text = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.goal_progress)
        assertEquals("2/5", text.text.toString())
        assertTrue(seen(text))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
