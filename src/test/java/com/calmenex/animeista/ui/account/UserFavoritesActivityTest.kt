/*
 * Checks that the favourites screen loads user 9's favourites and that the delete control is
 * visible only on one's own rows. The first half stores the signed-in user, builds
 * UserFavoritesActivity and polls until the list, the logged request and the delete control all
 * agree. The second half swaps in a fragment built for user 5 and expects no visible delete
 * control on its rows. deleteSeen forces a full layout before measuring the control's size.
 */
package com.calmenex.animeista.ui.account

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.fragments.UserFavoritesFragment
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The favourites screen opens on the signed-in user's favourite anime and lists those served; its rows show the
 * delete control (edit mode), another user's favourites show none.
 */
@RunWith(RobolectricTestRunner::class)
class UserFavoritesActivityTest {
    @Test fun listsTheServedFavoriteAnime() {
        StandIn.serve("apis/v10/anime/library/load_favorites.php", """{"status":200,"message":"ok","data":[
            {"id":1,"msta_id":21,"title":"Frieren","library_id":2,"library_owner_id":9},
            {"id":2,"msta_id":22,"title":"Mushishi","library_id":1,"library_owner_id":9}]}""")
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw"}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.run { clearAll(); setSignedUser(me) } }.apply { start(); join() }
        val before = StandIn.requests().size   // earlier tests' screens may load favourites too
        // True only for a load_favorites request logged after before whose body carries user_id=9.
        fun sentForMe() = StandIn.requests().drop(before).any { it.path == "/apis/v10/anime/library/load_favorites.php" && it.body.contains("user_id=9") }
        val activity = Robolectric.buildActivity(UserFavoritesActivity::class.java).setup().get()
        // The list lives in the UserFavoritesFragment the activity adds, and is null until that
        // fragment's view exists.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<UserFavoritesFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            // All four conditions must hold in the same round: two items bound, the request seen,
            // rows laid out, and the delete control visible on the first row.
            if ((list()?.adapter?.itemCount ?: 0) >= 2 && sentForMe() && list()!!.childCount > 0 && deleteSeen(activity, list()!!)) break
            Thread.sleep(50)
        }
        assertTrue((list()?.adapter?.itemCount ?: 0) >= 2)
        assertTrue(sentForMe())
        assertTrue(deleteSeen(activity, list()!!))

        val others = UserFavoritesFragment.newInstance(5, 1)
        // commitNow replaces the content at once, so others.view can be polled straight away.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, others).commitNow()
        fun othersList() = others.view?.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            // The same registered reply serves this load, so two items are expected again.
            if ((othersList()?.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        assertFalse(deleteSeen(activity, othersList()!!))
    }

    private fun deleteSeen(activity: UserFavoritesActivity, list: RecyclerView): Boolean {
        val root = activity.window.decorView
        // Measuring and laying out the whole window at a fixed 1080 by 1920 gives the views real
        // bounds before their sizes are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first row's delete control is inspected.
        val delete = list.getChildAt(0).findViewById<View>(R.id.action_delete)
        return delete.isShown && delete.width > 0 && delete.height > 0
    }
}
