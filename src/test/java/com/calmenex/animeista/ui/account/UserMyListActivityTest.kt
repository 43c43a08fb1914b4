/*
 * Checks that the my-list screen asks for the signed-in user's watching list and shows the rows
 * served. User 9 is stored in Room off the main thread, the activity is built, and the main looper
 * is polled until the fragment's list holds two items. The logged request body is then checked for
 * the user id and list type.
 */
package com.calmenex.animeista.ui.account

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.fragments.UserMyListFragment
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The my-list screen opens on the signed-in user's anime being watched and lists those served. */
@RunWith(RobolectricTestRunner::class)
class UserMyListActivityTest {
    @Test fun listsTheServedWatchingAnime() {
        StandIn.serve("apis/v10/anime/library/load_my_list.php", """{"status":200,"message":"ok","data":[
            {"id":1,"msta_id":21,"title":"Frieren","library_owner_id":9,"my_list_type":1,"episodes":28,"episodes_seen":3},
            {"id":2,"msta_id":22,"title":"Mushishi","library_owner_id":9,"my_list_type":1,"episodes":26,"episodes_seen":1}]}""")
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw"}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.run { clearAll(); setSignedUser(me) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(UserMyListActivity::class.java).setup().get()
        // The list is null until the UserMyListFragment has been added and its view created.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<UserMyListFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        // At most 150 rounds of 50 ms, about 7.5 seconds, before the assertion decides.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list()?.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        assertTrue((list()?.adapter?.itemCount ?: 0) >= 2)
        // The body must carry the signed-in id and list type 1, the same type as the served rows.
        val sent = StandIn.sent("/apis/v10/anime/library/load_my_list.php").body
        assertTrue(sent, sent.contains("user_id=9") && sent.contains("my_list_type=1"))
    }
}
