/*
 * Robolectric tests of AnimeActivity opened with the destination extra 2. The first test checks
 * that the nav host shows an AnimeFragment with its seasonal_anime chip. It then checks that a
 * click on row 1 of a SeasonsBottomSheet leaves season 3 as the AnimeViewModel's seasonSelected.
 * The second test checks that the seasonal pager's previous button moves to an older season. Both
 * tests drain the main looper many times through idle(), because the screen's work completes only
 * across several looper turns.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.AnimeActivity
import com.calmenex.animeista.ui.adapters.Season
import com.calmenex.animeista.ui.fragments.AnimeFragment
import com.calmenex.animeista.ui.fragments.AnimeSeasonalFragment
import com.calmenex.animeista.ui.sheets.SeasonsBottomSheet
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The anime screen opens on its chips and its seasons sheet hands the picked season to the screen. */
@RunWith(RobolectricTestRunner::class)
class AnimeActivityTest {
    /**
     * Naming StandIn.backend in the constructor makes it ready before any activity is built in the
     * test.
     */
    init { StandIn.backend }   // the test JVM's one stand-in (ApiService is built once per sandbox)

    /**
     * Twenty rounds of draining the main looper, with a 5 ms sleep between them (about 100 ms in
     * all). Work that arrives between drains still gets run, where a single idle() could miss it.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    @Test
    fun opensOnTheAnimeChipsAndPicksASeason() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeActivity::class.java).putExtra("destination", 2)
        val activity = Robolectric.buildActivity(AnimeActivity::class.java, intent).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host)
        assertTrue(fragment is AnimeFragment)
        assertNotNull(fragment!!.requireView().findViewById(R.id.seasonal_anime))

        SeasonsBottomSheet.newInstance().show(activity.supportFragmentManager, SeasonsBottomSheet.TAG)
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(SeasonsBottomSheet.TAG) as SeasonsBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Each round checks the adapter first, so the loop stops draining once it is set; at most
        // 300 rounds of idle() run.
        repeat(300) { if (list.adapter == null) idle() }   // the sheet fills its list once the signed user is read
        // A RecyclerView creates view holders only after measure and layout. Without this,
        // findViewHolderForAdapterPosition(1) below returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertTrue(list.adapter!!.itemCount > 4)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.parent).performClick()
        idle()

        // The view model is scoped to the activity, so this provider returns the same
        // AnimeViewModel that the sheet's click updated.
        val picked: Season = ViewModelProvider(activity)[AnimeViewModel::class.java].seasonSelected.value!!
        assertEquals(3, picked.season)
    }

    @Test
    fun previousSeasonButtonGoesToTheOlderSeason() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeActivity::class.java).putExtra("destination", 2)
        val activity = Robolectric.buildActivity(AnimeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))   // the screen checks its seasonal chip after 500 ms
        idle()
        // The seasonal fragment sits two levels down: the activity's nav_host fragment holds a
        // child nav_host_fragment, whose first child is the AnimeSeasonalFragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val seasonal = host.childFragmentManager.fragments.first() as AnimeSeasonalFragment
        val pager = seasonal.binding!!.seasonsPager
        // Folds year and season into one number so that any older season compares lower, even
        // across a year. For example, year Y with season 0 gives 4Y, while year Y-1 with season 3
        // gives 4Y-1.
        val shown = { seasonal.seasonList[pager.currentItem].let { it.year * 4 + it.season } }
        val before = shown()
        seasonal.binding!!.actionSeasonPrevious.performClick()
        idle()
        assertTrue(shown() < before)
    }
}
