/*
 * Opens the articles screen with load type 2 against a served two-article list. The first test
 * checks that the list fragment in nav_host shows both articles and that the load asked with that
 * type. The second test replaces and restores that fragment to check that the list refills on its
 * new view. Each wait runs the main looper and sleeps 40 ms, for up to 150 passes.
 */
package com.calmenex.animeista.ui.media

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ArticlesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The articles screen lists the articles served for its load type. */
@RunWith(RobolectricTestRunner::class)
class ArticlesActivityTest {
    /**
     * Builds one article's JSON, using the same number for id and msta_id.
     */
    private fun article(id: Int, h: String) = """{"id":$id,"msta_id":$id,"author_id":3,"heading":"$h","topic":1,"type":2,
        "author_display_name":"Rin","author_username":"rin","published_at":"2024-05-01 10:00:00"}"""

    @Test fun listsTheServedArticles() {
        StandIn.serve("apis/v10/articles/load_articles_list.php",
            """{"status":200,"data":[${article(41, "Why we rewatch")},${article(42, "Openings ranked")}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArticlesActivity::class.java).putExtra("load_type", 2)
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(ArticlesActivity::class.java, intent).setup().get()
        // The fragment and its view are looked up on every call, since either can be absent or
        // made anew while the test waits.
        val list = { activity.supportFragmentManager.findFragmentById(R.id.nav_host)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@repeat only skips this pass's sleep; the loop still runs its remaining idles.
            if ((list()?.adapter?.itemCount ?: 0) >= 2) return@repeat
            Thread.sleep(40)
        }
        assertTrue((list()?.adapter?.itemCount ?: 0) >= 2)
        assertTrue(StandIn.requests().drop(before).any { it.path == "/apis/v10/articles/load_articles_list.php" && it.body.contains("load_type=2") })
    }

    /** Back from a screen put over the list (its view is made anew), the list shows the articles again. */
    @Test fun listsTheArticlesAgainOnComingBack() {
        StandIn.serve("apis/v10/articles/load_articles_list.php",
            """{"status":200,"data":[${article(41, "Why we rewatch")},${article(42, "Openings ranked")}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArticlesActivity::class.java).putExtra("load_type", 2)
        val screen = Robolectric.buildActivity(ArticlesActivity::class.java, intent).setup()
        val fm = screen.get().supportFragmentManager
        val count = { fm.findFragmentById(R.id.nav_host)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 }
        val listed = {
            for (i in 0 until 150) { shadowOf(Looper.getMainLooper()).idle(); if (count() >= 2) break; Thread.sleep(40) }
            count()
        }
        assertTrue(listed() >= 2)
        // Putting a bare Fragment in nav_host on the back stack takes away the list fragment's
        // view. Popping it brings the list fragment back with a new view.
        fm.beginTransaction().replace(R.id.nav_host, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        assertTrue(listed() >= 2)
        // Tearing the activity down ends its lifecycle, so none of its work runs on into the next
        // test.
        screen.pause().stop().destroy()
    }
}
