/*
 * Builds the app's screens under Robolectric with served JSON and checks their laid-out views,
 * their taps, and the requests or activities those taps start. Each test serves answers for the
 * paths its screen loads before it builds the activity, because loading starts during setup.
 * Several helpers do the shared work. idle steps the paused main looper. waitFor polls until a
 * view or fragment shows up. all and find search the whole fragment tree. layOut gives a view a
 * fixed size before rows or widths are read.
 */
package com.calmenex.animeista.ui.layout

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.AnimeActivity
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.ui.activities.MangaActivity
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.HomeFragment
import com.calmenex.animeista.ui.fragments.MainNavFragment
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The jobs that threw or went dead on the flat layouts. */
@RunWith(RobolectricTestRunner::class)
class LayoutJobsTest {
    /**
     * Touching StandIn.backend as each test instance is made gets it in place before any test
     * serves answers or builds an activity.
     */
    init { StandIn.backend }

    /**
     * Moves the main looper's clock 50 ms forward and runs whatever falls due. It then sleeps 5 ms
     * of real time so work on other threads can finish and post back.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }

    /**
     * Polls get up to 400 times, each after an idle, and stops asking once it has a non-null
     * value; the remaining passes do nothing. If all 400 give null, v!! throws and the test fails
     * after about 20 s of looper time.
     */
    private fun <T> waitFor(get: () -> T?): T { var v: T? = null; repeat(400) { if (v == null) { idle(); v = get() } }; return v!! }

    /**
     * Flattens a fragment list with all its descendants, parents first. Only added fragments are
     * descended into, so a fragment that is not attached is never asked for its child manager.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { if (it.isAdded) all(it.childFragmentManager.fragments) else listOf() }

    /**
     * Returns the first fragment of type F anywhere under the activity that already has a view, or
     * null, so waitFor keeps polling until that view exists.
     */
    private inline fun <reified F : Fragment> find(activity: FragmentActivity): F? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.view != null }

    /**
     * Measures and lays out the view at exactly 1080 by 4000, so widths are fixed and a list has
     * room to bind its first rows.
     */
    private fun layOut(v: View) { v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 1080, 4000) }

    /**
     * Serves a one-row top anime list whose row has msta_id 21. It then opens AnimeActivity with
     * destination 3 and returns the top fragment once its view exists.
     */
    private fun topAnime(): AnimeTopFragment {
        StandIn.serve("apis/v10/anime/load_top_anime.php", """{"status":200,"message":"ok","data":[{"id":1,"msta_id":21,"title":"Served Top"}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeActivity::class.java).putExtra("destination", 3)
        val activity = Robolectric.buildActivity(AnimeActivity::class.java, intent).setup().get()
        return waitFor { find<AnimeTopFragment>(activity) }
    }

    // Home's trending slider pages fill the ViewPager2 (a wrap_content page throws "Pages must fill the whole ViewPager2").
    @Test
    fun homeShowsItsTrendingSlider() {
        StandIn.serve("apis/v10/home/load_home.php", """{"status":200,"message":"ok","data":{"trending":[
            {"trend":{"id":1,"topic":0,"topic_id":0,"title":"Served Trend"}}]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the home fragment's binding holds a trending pager that already has an
        // adapter, since the pages come from it.
        val pager = waitFor { find<HomeFragment>(activity)?.binding?.trendingViewPager?.takeIf { it.adapter != null } }
        // The whole decor view is laid out so the pager takes its width from its parents before
        // its page is measured. The idle then runs anything that layout posted.
        layOut(activity.window.decorView)
        idle()
        // A ViewPager2's child is the RecyclerView holding its pages, so that RecyclerView's first
        // child is the first page.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(pager.width, page.width)
        assertEquals("Served Trend", page.findViewById<android.widget.TextView>(R.id.title).text.toString())
    }

    // A top-list row opens the anime details screen with its image as the shared element.
    @Test
    fun rowTapOpensItsDetailsScreen() {
        val top = topAnime()
        val list = top.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Laying out the list binds its rows; before that, findViewHolderForAdapterPosition(0)
        // gives null and the !! would throw.
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.parent).performClick()
        val opened = shadowOf(top.requireActivity()).nextStartedActivity
        assertEquals(AnimeDetailsActivity::class.java.name, opened.component!!.className)
        // The extra is the served row's msta_id 21 as a string, not its id 1.
        assertEquals("21", opened.getStringExtra("anime_id"))
    }

    // The top list's type buttons sit in their toggle group: "movies" reloads the list with its type.
    @Test
    fun topListTypeButtonSendsItsType() {
        val top = topAnime()
        top.requireView().findViewById<View>(R.id.top_movies).performClick()
        // Searches everything StandIn has logged for a top anime load whose body holds
        // load_type=4, reading the log anew on each call.
        val sent = { StandIn.requests().any { it.path == "/apis/v10/anime/load_top_anime.php" && it.body.contains("load_type=4") } }
        repeat(300) { if (!sent()) idle() }
        assertTrue(sent())
    }

    // A search filter chip is checkable, so its group reports the pick and Apply hands it to the search.
    @Test
    fun filterChipReportsAPick() {
        StandIn.serve("apis/v10/search/filters/load_filter.php", """{"status":200,"message":"ok","data":{"genres":[],"studios":[]}}""")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.showFilterBottomSheet()
        val sheet = waitFor { activity.supportFragmentManager.findFragmentByTag("AnimeFilterBottomSheet")?.view }
        waitFor { sheet.takeIf { it.findViewById<View>(R.id.progress_bar).visibility == View.GONE } }   // the chip listeners go in once the filter has loaded
        // The chip is looked up by view id 2 inside the types group, and the applied type asserted
        // below is that same 2.
        sheet.findViewById<ChipGroup>(R.id.types_chip_group).findViewById<View>(2).performClick()
        sheet.findViewById<View>(R.id.action_apply).performClick()
        idle()
        assertEquals(2, activity.searchViewModel.animeFilterApplied.value!!.type)
    }

    // With live events on, the drawer shows the pulsing dot (an animated vector) and its entry opens the events.
    @Test
    fun drawerWithLiveEventsOpensEvents() {
        StandIn.serve("apis/v10/rc_sync.php", """{"status":200,"message":"ok","data":{"user":null,
            "remote_config":{"id":1,"chart_events":3,"url_facebook":"https://fb.example/animeista"}}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val configs = AppDatabase.getInstance(activity).remoteConfigDao()
        // Polls until the served remote config is stored. Each pass reads the first value of the
        // DAO's flow inside runBlocking on a new thread and joins it, which keeps the database
        // query off the main thread the test runs on.
        waitFor { var c: Any? = null; Thread { c = runBlocking { configs.load().first() } }.apply { start(); join() }; c }
        activity.openNavDrawer()
        val menu = waitFor { find<MainNavFragment>(activity) }
        // The live events entry is polled until it turns visible, since it can start hidden before
        // the config reaches the menu.
        val live = waitFor { menu.requireView().findViewById<View>(R.id.action_live_events).takeIf { it.visibility == View.VISIBLE } }
        live.performClick()
        assertEquals(EventsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // The main toolbar shows its navigation icon; tapping it opens the drawer with its menu.
    @Test
    fun toolbarNavigationOpensTheDrawer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.children.filterIsInstance<ImageButton>().first().performClick()
        // waitFor throws if the menu fragment never gets a view, so reaching isAdded already means
        // the drawer opened.
        assertTrue(waitFor { find<MainNavFragment>(activity) }.isAdded)
    }

    // The top lists' type groups keep one checked type: one starts checked, a tap on it keeps it, a tap on another moves it.
    @Test
    fun topListTypeGroupsKeepOneCheckedType() {
        StandIn.serve("apis/v10/manga/load_top_manga.php", """{"status":200,"message":"ok","data":[]}""")
        val manga = Robolectric.buildActivity(MangaActivity::class.java, Intent().putExtra("destination", 1)).setup().get()
        listOf(topAnime().requireView(), waitFor { find<MangaTopFragment>(manga) }.requireView()).forEach { v ->
            val group = v.findViewById<MaterialButtonToggleGroup>(R.id.types_buttons_toggle_group)
            // single() fails unless exactly one button is checked at the start.
            val first = group.checkedButtonIds.single()
            v.findViewById<View>(first).performClick()
            assertEquals(listOf(first), group.checkedButtonIds)
            // This presumes most_popular is not the type checked at the start; tapping it must
            // leave it as the only checked id.
            v.findViewById<View>(R.id.most_popular).performClick()
            assertEquals(listOf(R.id.most_popular), group.checkedButtonIds)
            // The checked type is told apart by its fill.
            val fill = { id: Int -> v.findViewById<MaterialButton>(id).let { it.backgroundTintList!!.getColorForState(it.drawableState, 0) } }
            assertNotEquals(fill(R.id.most_popular), fill(first))
        }
    }

    // The drawer's industry tiles keep their titles readable on their fill.
    @Test
    fun drawerTilesKeepTheirTitlesReadable() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openNavDrawer()
        val grid = waitFor { find<MainNavFragment>(activity) }.requireView().findViewById<RecyclerView>(R.id.industry_recycler_view)
        layOut(grid)
        val tile = grid.getChildAt(0)
        val fill = (tile.background as GradientDrawable).color!!.defaultColor
        // calculateContrast gives a ratio from 1 for equal colours up to 21 for black on white.
        // The title's colour against the tile's fill must reach 4.5.
        assertTrue(ColorUtils.calculateContrast(tile.findViewById<TextView>(R.id.nav_title).currentTextColor, fill) >= 4.5)
    }
}
