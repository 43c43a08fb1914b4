/*
 * Exercises MainActivity's navigation drawer and its bottom "More" sheet under Robolectric. Each
 * test starts the activity and calls idle repeatedly until the fragment it needs has a view. It
 * lays out lists, or the whole window, by hand, since no frames are drawn, then clicks and reads
 * the started activity from Robolectric's shadow. Database reads and writes run on a fresh thread
 * that is joined at once, keeping them off the main thread. The After hook removes the served
 * rc_sync.php answer so that later tests in the same JVM never receive it.
 */
package com.calmenex.animeista.ui.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import app.model.User
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.AnimeActivity
import com.calmenex.animeista.ui.activities.StaffTeamActivity
import com.calmenex.animeista.ui.fragments.MainNavFragment
import com.calmenex.animeista.ui.sheets.NavExpandableMenuBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's two menus: the drawer's menu opens its screens, the "More" sheet opens the served links. */
@RunWith(RobolectricTestRunner::class)
class MainNavTest {
    /**
     * Reading StandIn.backend when the test instance is built makes StandIn initialize before any
     * activity starts.
     */
    init { StandIn.backend }

    // The served folder is the test JVM's: a later screen's rc_sync.php answered without a user would sign its user out.
    @After fun stopServingTheConfig() { StandIn.remove("apis/v10/rc_sync.php") }

    /**
     * One polling step: it runs everything queued on the main looper, then sleeps 5 ms so
     * background work can post its results.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    // The drawer's menu (MainNavFragment) goes in when the drawer opens; its first industry item opens the anime screen.
    @Test
    fun drawerMenuItemOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openNavDrawer()
        var menu: MainNavFragment? = null
        // findFragmentById returns null until the drawer's fragment is attached; the nullable cast
        // lets null through, and a fragment of another type would throw ClassCastException.
        repeat(100) { if (menu?.view == null) { idle(); menu = activity.supportFragmentManager.findFragmentById(R.id.nav_view) as MainNavFragment? } }
        val list = menu!!.requireView().findViewById<RecyclerView>(R.id.industry_recycler_view)
        // An exact 600 by 2000 size gives the list room to lay out its first rows;
        // findViewHolderForAdapterPosition finds only rows that were laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_nav).performClick()
        assertEquals(AnimeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // The drawer's last list has the staff entry (its third item), which opens the staff team.
    @Test
    fun drawerStaffItemOpensTheTeam() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openNavDrawer()
        var menu: MainNavFragment? = null
        repeat(100) { if (menu?.view == null) { idle(); menu = activity.supportFragmentManager.findFragmentById(R.id.nav_view) as MainNavFragment? } }
        val list = menu!!.requireView().findViewById<RecyclerView>(R.id.app_recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
        // Position 2 is expected to be the staff entry, so a different order in the app list would
        // open another screen and fail the assertion.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.action_nav).performClick()
        assertEquals(StaffTeamActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // "More" opens the expandable menu sheet; its website row opens the link the remote config serves.
    @Test
    fun moreSheetOpensTheServedWebsite() {
        StandIn.serve("apis/v10/rc_sync.php", """{"status":200,"message":"ok","data":{"user":null,
            "remote_config":{"id":1,"url_website":"https://site.example/animeista","url_facebook":"https://fb.example/animeista"}}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity loads the remote config into the database (url_facebook is the one link it must hold); the sheet reads it from there.
        val configs = AppDatabase.getInstance(activity).remoteConfigDao()
        var config: Any? = null
        // Up to 300 tries: idle lets MainActivity store the config, then a joined thread takes the
        // first value load() emits, and the loop stops once that value is non-null.
        repeat(300) { if (config == null) { idle(); Thread { config = runBlocking { configs.load().first() } }.apply { start(); join() } } }
        assertNotNull(config)
        // Setting selectedItemId selects the More item the same way a tap on it would, and the
        // poll below waits for the sheet this opens.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_nav_more
        var sheet: NavExpandableMenuBottomSheet? = null
        repeat(200) { if (sheet?.view == null) { idle(); sheet = activity.supportFragmentManager.findFragmentByTag("NavExpandableMenuBottomSheet") as NavExpandableMenuBottomSheet? } }
        val appViewModel = ViewModelProvider(sheet!!)[AppViewModel::class.java]
        // The loop stops idling once the value is non-null but still counts out its 300
        // iterations, doing nothing.
        repeat(300) { if (appViewModel.getRemoteConfig().value == null) idle() }   // the sheet has read the config
        sheet!!.requireView().findViewById<View>(R.id.action_nav_website).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Uri equality compares string forms, so the opened data must be exactly the served
        // url_website.
        assertEquals(Uri.parse("https://site.example/animeista"), opened.data)
    }

    // The drawer's header shows sign-in to a guest and, once a user signs in, the user's counts instead.
    @Test
    fun drawerHeaderShowsSignInToAGuestAndCountsToAUser() {
        // Clearing the signed user before the activity starts makes the header begin in the guest
        // state, whatever earlier tests left stored.
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openNavDrawer()
        var menu: MainNavFragment? = null
        repeat(100) { if (menu?.view == null) { idle(); menu = activity.supportFragmentManager.findFragmentById(R.id.nav_view) as MainNavFragment? } }
        val header = menu!!.requireView()
        // the drawer slides open over frames the host doesn't draw: it is settled open at once
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // seen needs a view that is shown and has a non-zero width and height; isShown alone would
        // also pass for a view that was never laid out.
        val seen = { id: Int -> header.findViewById<View>(id).let { it.isShown && it.width > 0 && it.height > 0 } }
        // Lays out the whole window at 1080 by 1920, so that every view in the header gets a size
        // before seen is checked.
        val layout = { activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) } }
        repeat(300) { if (header.findViewById<View>(R.id.header_user_display).isShown) idle() }   // the guest has reached the header
        layout()
        assertTrue(seen(R.id.nav_action_sign_in))
        assertFalse(header.findViewById<View>(R.id.header_user_followers).isShown)

        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw","email_verified":1,"followers":12,"following":3}""", User::class.java)
        // Writing the user to the DAO should be all it takes for the header to switch; the test
        // does nothing else to the screen.
        Thread { dao.setSignedUser(me) }.apply { start(); join() }
        // Idles while nav_sign_in is still shown, so the loop stops once the signed-in header
        // replaces it, after at most 300 steps.
        repeat(300) { if (header.findViewById<View>(R.id.nav_sign_in).isShown) idle() }
        layout()
        assertTrue(seen(R.id.header_user_followers) && seen(R.id.header_user_following))
        // The followers count of 12 from the JSON user must show as the text "12".
        assertEquals("12", header.findViewById<TextView>(R.id.header_user_followers).text.toString())
        assertFalse(header.findViewById<View>(R.id.nav_action_sign_in).isShown)
    }
}
