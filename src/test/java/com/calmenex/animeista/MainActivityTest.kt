package com.calmenex.animeista

import android.content.Intent
import android.os.Looper
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init { StandIn.backend }

    // The Home page (pager page 0) loads home/load_home.php and lists the served season's anime.
    @Test
    fun homePageListsTheServedAnime() {
        StandIn.serve("apis/v10/home/load_home.php", """{"status":200,"message":"ok","data":{"current_season_anime":[
            {"id":1,"msta_id":11,"title":"Served One"},{"id":2,"msta_id":12,"title":"Served Two"}],
            "top_anime":[{"id":3,"msta_id":13,"title":"Served Top"}]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: HomeFragment? = null
        for (i in 0 until 600) {   // until the home screen shows the served lists
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            if ((home?.binding?.currentSeasonAnimeRecyclerView?.adapter?.itemCount ?: 0) >= 2 &&
                (home?.binding?.topAnimeRecyclerView?.adapter?.itemCount ?: 0) >= 1) break
        }
        val list = home!!.binding!!.currentSeasonAnimeRecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(1, home!!.binding!!.topAnimeRecyclerView.adapter!!.itemCount)
    }

    // Back once warns with a toast; back again within two seconds goes to the home screen.
    @Test
    fun backTwiceLeavesForHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.click_once_more_to_exit), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressedDispatcher.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertEquals(setOf(Intent.CATEGORY_HOME), home.categories)
    }
}
