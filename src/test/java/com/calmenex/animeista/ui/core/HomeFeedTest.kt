/*
 * Starts MainActivity on a canned load_home.php answer and checks which screen, and which extras,
 * each tapped home row opens. tap does the shared work. It serves the page, then polls the main
 * looper until HomeFragment's chosen list has enough items. It scrolls and lays out that list by
 * hand so the row's view holder exists, and returns the view to tap. opened reads the next started
 * activity from Robolectric's shadow and checks its class, so each test only picks a list, a row
 * and a view id, then asserts the extras.
 */
package com.calmenex.animeista.ui.core

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.databinding.FragmentHomeBinding
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.calmenex.animeista.ui.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Taps on the home page's trending, recently online, active groups and trailers rows. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    /**
     * Reading StandIn.backend when the test instance is built makes StandIn initialize before any
     * serve call or activity start.
     */
    init { StandIn.backend }

    private val ten = (1..10)
    /**
     * Ten members and ten groups are generated, so the members list has a row after them at
     * position 10. msta_id is 100 plus n for members and 200 plus n for groups, so Group 1 has
     * msta_id 201.
     */
    private val home = """{"status":200,"message":"ok","data":{
        "trending":[{"trend":{"id":1,"topic":2,"topic_id":31},"manga":{"id":1,"msta_id":31,"title":"Served Manga","image":"m.jpg"}}],
        "recently_online":[${ten.joinToString(",") { """{"id":$it,"msta_id":${100 + it},"display_name":"Member $it"}""" }}],
        "recently_active_groups":[${ten.joinToString(",") { """{"id":$it,"msta_id":${200 + it},"name":"Group $it","members":3}""" }}],
        "top_anime_trailers":[{"id":1,"msta_id":51,"title":"Served Trailer","source":2,"source_id":"yt51","content_title":"c",
            "content_author":"a","type":1,"views":3,"anime":{"id":1,"msta_id":61,"title":"Trailer Anime","type":2,"image":"a.jpg"}}]}}"""

    // Starts the main screen on the served home page and returns the view a user taps: row `position` of `list`'s, its `id`.
    private fun tap(list: (FragmentHomeBinding) -> RecyclerView, position: Int, id: Int): Pair<MainActivity, View> {
        StandIn.serve("apis/v10/home/load_home.php", home)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var view: View? = null
        // Up to 600 polls with a 5 ms sleep each, about three seconds in all; once the view is
        // found, the remaining iterations do nothing.
        repeat(600) {
            if (view == null) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
                val rv = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.binding?.let(list)
                // A row can be bound only once the adapter holds more than position items; for
                // example, position 10 needs 11.
                if ((rv?.adapter?.itemCount ?: 0) > position) {
                    // findViewHolderForAdapterPosition sees only rows that were laid out, so the
                    // list is scrolled to the row and then measured and laid out explicitly before
                    // the lookup.
                    rv!!.scrollToPosition(position)
                    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                    rv.layout(0, 0, 1080, rv.measuredHeight)
                    view = rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(id)
                }
            }
        }
        // view!! throws if no poll found the view; the size check ensures the click goes to a
        // laid-out view.
        assertTrue(view!!.width > 0 && view!!.height > 0)
        return activity to view!!
    }

    private fun opened(activity: MainActivity, screen: Class<*>): Intent =
        shadowOf(activity).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

    @Test
    fun mangaTrendOpensMangaDetails() {
        // A ViewPager2 keeps its pages in an inner RecyclerView at child 0. The served trend's
        // topic_id 31 must come back as the string manga_id "31".
        val (activity, view) = tap({ it.trendingViewPager.getChildAt(0) as RecyclerView }, 0, R.id.parent)
        view.performClick()
        assertEquals("31", opened(activity, MangaDetailsActivity::class.java).getStringExtra("manga_id"))
    }

    // The ten served members and, after them, the "Search members" row.
    @Test
    fun searchMembersOpensTheUsersSearch() {
        val (activity, view) = tap({ it.recentlyOnlineRecyclerView }, 10, R.id.parent)
        view.performClick()
        val intent = opened(activity, SearchActivity::class.java)
        // open_filter is read with a default of true, so the assertion fails when the extra is
        // absent and passes only when it was sent as false.
        assertEquals(8, intent.getIntExtra("destination_topic", 0))
        assertFalse(intent.getBooleanExtra("open_filter", true))
    }

    @Test
    fun trailerTapPassesItsVideo() {
        val (activity, view) = tap({ it.topAnimeTrailersRecyclerView }, 0, R.id.parent)
        view.performClick()
        val intent = opened(activity, VideosActivity::class.java)
        // video_source 2 and video_source_id yt51 are the served trailer's source and source_id
        // fields, passed through unchanged.
        assertEquals(2, intent.getIntExtra("video_source", 0))
        assertEquals("yt51", intent.getStringExtra("video_source_id"))
        assertEquals("Served Trailer", intent.getStringExtra("video_title"))
    }

    @Test
    fun groupMembersOpensTheMembersScreen() {
        val (activity, view) = tap({ it.recentlyActiveGroupsRecyclerView }, 0, R.id.action_group_members)
        view.performClick()
        // group_id is the served msta_id, 201 for Group 1, not its id 1.
        assertEquals(201, opened(activity, ChatGroupMembersActivity::class.java).getIntExtra("group_id", 0))
    }
}
