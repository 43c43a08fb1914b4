/*
 * Drives MainActivity and CommunityFragment through Robolectric, with replies served from
 * StandIn's folder and, for the signed-in tests, a user row written to the app's database first.
 * Loads finish off the main thread, so each test idles the main looper in a loop (waitFor or its
 * own loop) until the screen state it checks appears, and only then asserts. Started screens are
 * read back from the activity's shadow, which queues each started intent until it is taken.
 */
package com.calmenex.animeista

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffDashboardActivity
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.fragments.CommunityFragment
import com.calmenex.animeista.ui.fragments.HomeFragment
import com.calmenex.animeista.ui.sheets.ArticleOptionsBottomSheet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Touching StandIn starts the shared server and sets the base-URL system properties before any
     * client in this test is built.
     */
    init { StandIn.backend }

    // The Home page (pager page 0) loads home/load_home.php and lists the served season's anime.
    @Test
    fun homePageListsTheServedAnime() {
        // The JSON is written under StandIn's folder, so the home request for this path answers
        // with it.
        StandIn.serve("apis/v10/home/load_home.php", """{"status":200,"message":"ok","data":{"current_season_anime":[
            {"id":1,"msta_id":11,"title":"Served One"},{"id":2,"msta_id":12,"title":"Served Two"}],
            "top_anime":[{"id":3,"msta_id":13,"title":"Served Top"}]}}""")
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // its first page exist.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: HomeFragment? = null
        // Up to 600 rounds of a main-looper idle and a 5 ms sleep: the sleep lets the background
        // load finish, the idle delivers its result to the adapters.
        for (i in 0 until 600) {   // until the home screen shows the served lists
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            // Both lists must be filled before the loop stops; a missing fragment, binding or
            // adapter counts as zero items.
            if ((home?.binding?.currentSeasonAnimeRecyclerView?.adapter?.itemCount ?: 0) >= 2 &&
                (home?.binding?.topAnimeRecyclerView?.adapter?.itemCount ?: 0) >= 1) break
        }
        // If the loop ran out, home holds the last fragment found and the counts below fail with
        // the numbers actually shown.
        val list = home!!.binding!!.currentSeasonAnimeRecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(1, home!!.binding!!.topAnimeRecyclerView.adapter!!.itemCount)
    }

    // The home page's latest articles: an article's options menu opens the article options sheet for it.
    @Test
    fun homeArticleOptionsOpenTheSheet() {
        StandIn.serve("apis/v10/home/load_home.php", """{"status":200,"message":"ok","data":{
            "latest_articles":[{"id":1,"msta_id":21,"heading":"Served article"}]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var list: androidx.recyclerview.widget.RecyclerView? = null
        // Each check looks up the latest-articles list and forces a 1080 by 1920 measure and
        // layout, since the RecyclerView binds no view holder for position 0 until it is laid out.
        waitFor { list = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.binding?.latestArticlesRecyclerView
            list?.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            list?.findViewHolderForAdapterPosition(0) != null }
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_options_menu).performClick()
        var sheet: ArticleOptionsBottomSheet? = null
        // The options sheet is found by the fragment tag it is shown with,
        // "ArticleOptionsBottomSheet".
        waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("ArticleOptionsBottomSheet") as ArticleOptionsBottomSheet?; sheet != null }
        // The served article has id 1 and msta_id 21; the sheet is expected to carry 21, so the
        // menu passes the msta_id.
        assertEquals(21, sheet!!.requireArguments().getInt("article_id"))
    }

    // Back once warns with a toast; back again within two seconds goes to the home screen.
    @Test
    fun backTwiceLeavesForHome() {
        // The first back press only shows the toast, so no started activity is queued; the second
        // one starts an intent whose action is ACTION_MAIN and whose only category is
        // CATEGORY_HOME.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.click_once_more_to_exit), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressedDispatcher.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertEquals(setOf(Intent.CATEGORY_HOME), home.categories)
    }

    /**
     * Polls up to 300 times, idling the main looper before each check and sleeping 25 ms after a
     * failed one, about 7.5 seconds at most; on time-out it returns quietly, so the caller's own
     * asserts or !! report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(25) }
    }

    // The startup page picked in Settings (2: chats) is the page the main screen opens on.
    @Test
    fun opensOnTheStartupPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The startup page is stored as an int under the key held in the
        // preference_app_on_startup_page string resource.
        PreferenceManager.getDefaultSharedPreferences(context).edit { putInt(context.getString(R.string.preference_app_on_startup_page), 2) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The stored value 2 is expected to open pager item 3, whose tab is action_nav_messenger.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals(R.id.action_nav_messenger, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    // On the community page the FAB opens its menu, whose first button opens the post composer for a text post.
    @Test
    fun communityFabOpensTheComposer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId runs the navigation's selection listener, which moves the pager
        // to the community page.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_nav_community
        // The test waits until CommunityFragment has set firstFab, since until then the FAB has no
        // menu to open.
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().firstOrNull()?.firstFab != null }
        activity.findViewById<View>(R.id.action_main_fab).performClick()
        activity.findViewById<View>(R.id.action_main_fab2).performClick()
        var composer: CreatePostDialog? = null
        waitFor { composer = activity.supportFragmentManager.fragments.filterIsInstance<CreatePostDialog>().firstOrNull(); composer != null }
        // The composer opened by the menu's first button is expected to carry init_post_type 1.
        assertEquals(1, composer!!.requireArguments().getInt("init_post_type"))
    }

    // (rc_sync.php answered without a user would sign the user out: it answers 404 here.)
    private fun signIn(membership: String) = StandIn.remove("apis/v10/rc_sync.php").let { Thread { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao().run { clearAll()
        // The DAO calls run on a new thread that is joined, so the user row is written before the
        // caller builds any activity.
        setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"$membership","display_name":"Aki"}""", User::class.java)) } }
        .apply { start(); join() } }

    // The community page's view made anew (back from a screen put over it) gets its feed tabs again.
    @Test
    fun communityTabsComeBackWithTheView() {
        signIn("NORMAL")
        // A plain AppCompatActivity hosts the fragment, so only CommunityFragment's own view life
        // cycle is tested.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fm = screen.get().supportFragmentManager
        val community = CommunityFragment()
        // commitNow adds the fragment at once, so its view exists before the waits below.
        fm.beginTransaction().add(android.R.id.content, community).commitNow()
        // The tab count reads zero whenever the view, its binding or the pager adapter is gone.
        val tabs = { community.binding?.pager?.adapter?.itemCount ?: 0 }
        waitFor { community.user != null && tabs() > 0 }
        // Replacing the fragment with an empty one on the back stack destroys the community view
        // but keeps the fragment, and popping the back stack makes the view anew.
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        waitFor { tabs() > 0 }
        assertTrue(community.user != null && tabs() > 0)
        // Tearing the activity down keeps its window and loads from running into the next test.
        screen.pause().stop().destroy()
    }

    // A staff member (a membership other than NORMAL and PREMIUM) gets the toolbar's staff panel, which opens the dashboard.
    @Test
    fun staffPanelOpensTheDashboard() {
        // ADMIN is neither NORMAL nor PREMIUM, so the staff panel is expected once the session
        // loads.
        signIn("ADMIN")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val panel = activity.findViewById<View>(R.id.action_staff_panel)
        // The panel only turns visible after the signed user loads, which happens off the main
        // thread.
        waitFor { panel.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, panel.visibility)
        panel.performClick()
        // All queued started intents are drained and only the last one is checked, since the
        // activity may have started others earlier.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(StaffDashboardActivity::class.java.name, started.last())
    }

    // A PREMIUM member is no staff: no staff panel.
    @Test
    fun memberHasNoStaffPanel() {
        signIn("PREMIUM")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val panel = activity.findViewById<View>(R.id.action_staff_panel)
        // Both conditions are awaited so the GONE check runs against the loaded session, not
        // against the layout's state before it.
        waitFor { activity.userSession?.membership == "PREMIUM" && panel.visibility == View.GONE }
        assertEquals("PREMIUM", activity.userSession?.membership)
        assertEquals(View.GONE, panel.visibility)
    }

    /**
     * Drains every queued started intent and returns the last one's class name; with none started,
     * last() throws NoSuchElementException.
     */
    private fun lastStarted(activity: MainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList().last()

    // The toolbar's search bar opens search.
    @Test
    fun toolbarSearchOpensSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.action_search).performClick()
        assertEquals(SearchActivity::class.java.name, lastStarted(activity))
    }

    // A signed-in user's toolbar notifications button opens the notifications.
    @Test
    fun toolbarNotificationsOpenTheNotifications() {
        signIn("NORMAL")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The button is clicked only after the signed user has loaded into userSession.
        waitFor { activity.userSession != null }
        activity.findViewById<View>(R.id.action_notifications).performClick()
        assertEquals(UserNotificationsActivity::class.java.name, lastStarted(activity))
    }

    // The toolbar's toggle hides the bottom navigation, and a second tap shows it again.
    @Test
    fun toolbarToggleHidesAndShowsTheBottomNavigation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<View>(R.id.bottom_navigation)
        val toggle = activity.findViewById<View>(R.id.action_toggle_bottom_navigation)
        toggle.performClick()
        // Idling runs the tasks the toggle posts, so visibility is read after the hide or show
        // completes.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(nav.isShown)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A height above zero shows the navigation is laid out again, not just marked visible.
        assertTrue(nav.isShown && nav.height > 0)
    }

    // The FAB shows on the community page; home and videos, which give it no job, hide it after community was visited.
    // After the chats page (which sets its own icon), the community FAB shows community's own art again.
    @Test
    fun fabShowsOnlyOnPagesThatGiveItAJob() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fab = activity.findViewById<android.widget.ImageView>(R.id.action_main_fab)
        val menuButton = activity.findViewById<View>(R.id.action_main_fab2)
        // The FAB shows community's art when its drawable was made from the pencil icon resource.
        val communityArt = { shadowOf(fab.drawable).createdFromResId == R.drawable.ic_baseline_pencil_24 }
        // Pages in order with the FAB visibility expected on each: community, videos, messenger,
        // community again, then home.
        for ((page, shown) in listOf(R.id.action_nav_community to true, R.id.action_nav_videos to false,
                R.id.action_nav_messenger to true, R.id.action_nav_community to true, R.id.action_nav_home to false)) {
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = page
            // Up to 100 steps of 50 ms looper time while the state still lags: FAB visibility
            // wrong, the menu button still shown on a FAB-less page, or messenger still showing
            // community's art.
            repeat(100) { if (fab.isShown != shown || (!shown && menuButton.isShown) ||
                (page == R.id.action_nav_messenger && communityArt())) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            assertEquals(shown, fab.isShown)
            // On a page that shows the FAB, community's art is expected only on the community
            // page.
            if (shown) assertEquals(page == R.id.action_nav_community, communityArt())
            // The community menu, left open, closes with its page.
            if (page == R.id.action_nav_community) fab.performClick() else assertFalse(menuButton.isShown)
        }
    }
}
