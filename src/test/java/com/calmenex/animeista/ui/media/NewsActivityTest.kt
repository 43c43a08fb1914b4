/*
 * Checks the news screen against replies registered with StandIn. Three tests start NewsActivity
 * and read the list that NewsFragment shows under nav_host: the first list, the list after a
 * deletion, and the list after the fragment's view is rebuilt. The fourth test stores signed user
 * 7 and shows the news options sheet with a callback that counts saves. It then checks the body
 * that the sheet's Save sent. The request log and database are shared by the JVM, so requests are
 * matched by path and, where needed, counted from an earlier size.
 */
package com.calmenex.animeista.ui.media

import kotlinx.coroutines.Dispatchers
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.NewsActivity
import com.calmenex.animeista.ui.fragments.NewsFragment
import com.calmenex.animeista.ui.fragments.NewsOptionMenuCallback
import com.calmenex.animeista.ui.sheets.NewsOptionsBottomSheet
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news screen lists the news served; the news options sheet's Save reaches news_save.php. */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {
    /**
     * Idles the main looper up to 150 times, 40 ms apart, and returns quietly if the check never
     * holds.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(40) }
    }

    /**
     * One news row as JSON with a fixed publish time; the heading is inserted unescaped, so a
     * heading containing a quote would break the JSON.
     */
    private fun news(id: Int, h: String) = """{"msta_id":$id,"published_at":"2024-05-01 10:00:00","topic":1,"heading":"$h","type":1}"""

    @Test fun listsTheServedNews() {
        StandIn.serve("apis/v10/news/load_news_list.php",
            """{"status":200,"data":[${news(11, "Season two announced")},${news(12, "Movie dated")}]}""")
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        var list: RecyclerView? = null
        waitFor {
            // Looked up again on each round, because the fragment and its list exist only after
            // navigation has run.
            list = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as? NewsFragment)
                ?.view?.findViewById(R.id.recycler_view)
            (list?.adapter?.itemCount ?: 0) >= 2
        }
        assertTrue(list!!.adapter!!.itemCount >= 2)
        assertTrue(StandIn.requests().drop(before).any { it.path == "/apis/v10/news/load_news_list.php" && it.body.contains("load_type=1") })
    }

    @Test fun savingANewsReachesTheServer() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(context).signedUserDao().run { clearAll()
            setSignedUser(Gson().fromJson("""{"msta_id":7,"password":"pw"}""", User::class.java)) } }
        // The options reply is registered along with the save reply; the sheet's options_parent
        // turning VISIBLE is then the sign that this reply has been applied.
        StandIn.serve("apis/v10/news/load_options_menu.php", """{"status":200,"data":{"is_saved":false}}""")
        StandIn.serve("apis/v10/news/news_save.php", """{"status":200,"data":{"is_saved":true}}""")
        val activity = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        var saved = 0
        val sheet = NewsOptionsBottomSheet.newInstance(11, "Season two announced", object : NewsOptionMenuCallback {
            override fun onNewsSaved() { saved++ }
        })
        sheet.show(activity.supportFragmentManager, NewsOptionsBottomSheet.TAG)
        waitFor { sheet.view?.findViewById<android.view.View>(R.id.options_parent)?.visibility == android.view.View.VISIBLE }
        sheet.requireView().findViewById<android.view.View>(R.id.action_save).performClick()
        // The callback is the signal that the save reply came back, and it runs after the request
        // has been logged.
        waitFor { saved > 0 }
        val body = StandIn.sent("/apis/v10/news/news_save.php").body
        assertTrue(body, body.contains("user_id=7") && body.contains("news_id=11") && body.contains("token=pw"))
        // Exactly one save, so a single tap must not report twice.
        assertEquals(1, saved)
    }

    // A deleted news item (the server lists it no more) leaves the list.
    @Test fun aDeletedNewsLeavesTheList() {
        StandIn.serve("apis/v10/news/load_news_list.php",
            """{"status":200,"data":[${news(13, "Season two announced")},${news(14, "Movie dated")}]}""")
        val screen = Robolectric.buildActivity(NewsActivity::class.java).setup()
        val fragment = { screen.get().supportFragmentManager.findFragmentById(R.id.nav_host) as? NewsFragment }
        // The snapshot is read only while the fragment has a view; before that, the list of ids is
        // empty.
        val ids = { fragment()?.view?.let { fragment()!!.pagingAdapter.snapshot().map { it?.mstaId } } ?: emptyList() }
        waitFor { ids().isNotEmpty() }
        // Registered before the deletion, so any reload it causes receives the list without 13.
        StandIn.serve("apis/v10/news/load_news_list.php", """{"status":200,"data":[${news(14, "Movie dated")}]}""")
        fragment()!!.pagingAdapter.deleteItem(0)
        waitFor { 13 !in ids() }
        assertEquals(14, ids().first())
        screen.pause().stop().destroy()
    }

    @Test fun theListIsServedAgainWhenItsViewIsRecreated() {
        StandIn.serve("apis/v10/news/load_news_list.php",
            """{"status":200,"data":[${news(11, "Season two announced")},${news(12, "Movie dated")}]}""")
        val screen = Robolectric.buildActivity(NewsActivity::class.java).setup()
        val fm = screen.get().supportFragmentManager
        val count = { ((fm.findFragmentById(R.id.nav_host) as? NewsFragment)?.view
            ?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) }
        waitFor { count() >= 2 }
        // another page over the news keeps the fragment but destroys its view; back recreates it
        fm.beginTransaction().replace(R.id.nav_host, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        waitFor { fm.findFragmentById(R.id.nav_host) !is NewsFragment }
        // Popping the back stack restores NewsFragment and builds a new view, whose list must be
        // filled again.
        fm.popBackStack()
        waitFor { count() >= 2 }
        assertTrue(count() >= 2)   // (the stand-in serves the same page to the appends)
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
