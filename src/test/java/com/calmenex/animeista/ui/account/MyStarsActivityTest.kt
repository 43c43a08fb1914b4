package com.calmenex.animeista.ui.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stars screen asks for the signed-in user's daily gifts and lists the gifts served. */
@RunWith(RobolectricTestRunner::class)
class MyStarsActivityTest {
    @Test fun listsTheServedDailyGifts() {
        StandIn.serve("apis/v10/users/challenges/gifting/load_daily_gifts.php", """{"status":200,"message":"ok","data":[
            {"id":1,"round_id":3,"day":1,"redeemed":1},{"id":2,"round_id":3,"day":2,"redeemed":0}]}""")
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw","stars":120}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.setSignedUser(me) }.apply { start(); join() }
        val activity = Robolectric.buildActivity(MyStarsActivity::class.java).setup().get()
        val list = activity.binding.giftsRecyclerView
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        assertEquals(2, list.adapter?.itemCount)
        assertTrue(StandIn.sent("/apis/v10/users/challenges/gifting/load_daily_gifts.php").body.contains("user_id=9"))
    }
}
