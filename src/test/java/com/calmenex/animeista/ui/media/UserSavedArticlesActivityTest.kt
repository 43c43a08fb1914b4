/*
 * Opens UserSavedArticlesActivity against load_articles_list.php, once with two saved articles and
 * once with an empty array. The first test signs in through CommunityTestEnv and checks three
 * things: the list fills, the header chips stay hidden, and a request made after opening asks for
 * load_type=4 with user_id=7. The second test stores a different user, 8, so that rows cached for
 * user 7 cannot fill the list. It then checks that the no_saved_articles message is laid out with
 * a real size. Both find the list through the fragment at nav_host and poll with
 * CommunityTestEnv.waitFor.
 */
package com.calmenex.animeista.ui.media

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserSavedArticlesActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The signed user's saved articles screen lists the saved articles served (load type 4, the user's id). */
@RunWith(RobolectricTestRunner::class)
class UserSavedArticlesActivityTest {
    /**
     * id, msta_id and library_id all take the same id, and library_owner_id is fixed at 7, the
     * user the first test signs in.
     */
    private fun article(id: Int, h: String) = """{"id":$id,"msta_id":$id,"author_id":3,"heading":"$h","topic":1,"type":2,
        "author_display_name":"Rin","author_username":"rin","published_at":"2024-05-01 10:00:00","is_saved":true,
        "library_id":$id,"library_owner_id":7}"""

    @Test fun listsTheSavedArticles() {
        StandIn.serve("apis/v10/articles/load_articles_list.php",
            """{"status":200,"data":[${article(41, "Why we rewatch")},${article(42, "Openings ranked")}]}""")
        CommunityTestEnv.signIn()
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(UserSavedArticlesActivity::class.java).setup().get()
        // The lambda re-resolves the fragment and its RecyclerView on every poll, since both are
        // null until the fragment is attached and its view is created.
        val list = { activity.supportFragmentManager.findFragmentById(R.id.nav_host)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 }

        assertTrue(list()!!.adapter!!.itemCount >= 2)  // (the stand-in serves the same page again on each append)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.header_navigation).visibility)  // no chips on the saved list
        assertTrue(!activity.findViewById<View>(R.id.result_msg).isShown)  // the empty state stays hidden over a list
        // Only bodies sent after the before mark are searched, and the whole list is printed as
        // the failure message.
        val sent = StandIn.requests().drop(before).filter { it.path == "/apis/v10/articles/load_articles_list.php" }.map { it.body }
        assertTrue(sent.toString(), sent.any { it.contains("load_type=4") && it.contains("user_id=7") })
    }

    @Test fun anEmptySavedListSaysSo() {
        StandIn.serve("apis/v10/articles/load_articles_list.php", """{"status":200,"data":[]}""")
        // A user with nothing saved: the other test's list, still open, may page its user's saved rows into the cache meanwhile.
        val owner = Gson().fromJson("""{"msta_id":8,"username":"sora","password":"pw"}""", User::class.java)
        // The DAO calls run on a plain thread that is joined before the activity is built, so user
        // 8 is stored before the screen reads the signed user.
        Thread { AppDatabase.getDatabase(CommunityTestEnv.context).signedUserDao().run { clearAll(); setSignedUser(owner) } }.apply { start(); join() }
        val activity = Robolectric.buildActivity(UserSavedArticlesActivity::class.java).setup().get()
        val msg = { activity.findViewById<TextView>(R.id.result_msg) }
        waitFor { msg()?.isShown == true }
        val root = activity.window.decorView
        // The 1080 by 2000 pass gives the message a measured size, which the width and height
        // checks below then read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 2000)
        // The text must equal the no_saved_articles string resource exactly.
        assertEquals(activity.getString(R.string.no_saved_articles), msg().text.toString())
        assertTrue(msg().isShown && msg().width > 0 && msg().height > 0)  // results_parent, the empty state
    }
}
