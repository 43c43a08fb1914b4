/*
 * Robolectric tests of LoadByGenreActivity. The genre_id extra goes into the request body, and
 * genre_title goes into the app bar title. With load_type 1 the test serves
 * load_anime_by_genre.php, and with 2 it serves load_manga_by_genre.php. Each test polls the main
 * looper until the adapter holds the served rows. It then lays out the list so that the first view
 * holder exists and can be read.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The by-genre list asks for the genre of its extras and shows the anime served. */
@RunWith(RobolectricTestRunner::class)
class LoadByGenreActivityTest {
    @Test fun showsTheServedAnimeOfTheGenre() {
        StandIn.serve("apis/v10/anime/load_anime_by_genre.php", """{"status":200,"message":"ok","data":[
            {"msta_id":5,"title":"Frieren"},{"msta_id":6,"title":"Mushishi"}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoadByGenreActivity::class.java)
            .putExtra("load_type", 1).putExtra("genre_id", 4).putExtra("genre_title", "Action")
        val activity = Robolectric.buildActivity(LoadByGenreActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls up to 200 rounds, about 5 s with 25 ms sleeps. It stops once at least two rows are
        // in the adapter; this is not an exact count, because appended pages can add rows.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(25)
        }
        assertEquals("Action", activity.findViewById<TextView>(R.id.app_bar_title).text.toString())
        assertTrue(list.adapter!!.itemCount >= 2)    // (the stand-in serves the same page again on each append)
        assertTrue(StandIn.sent("/apis/v10/anime/load_anime_by_genre.php").body.contains("genre_id=4"))
        // Measure and layout are what create view holders. Without them,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)
        assertEquals("Frieren", first.text.toString())
    }

    // A manga row shows the year of its published date before its status.
    @Test fun mangaRowShowsThePublishedYear() {
        StandIn.serve("apis/v10/manga/load_manga_by_genre.php", """{"status":200,"message":"ok","data":[
            {"msta_id":7,"title":"Served Manga","status":1,"published_from":"2019-05-03"}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoadByGenreActivity::class.java)
            .putExtra("load_type", 2).putExtra("genre_id", 4).putExtra("genre_title", "Action")
        val activity = Robolectric.buildActivity(LoadByGenreActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls until the single served manga row is in the adapter, for at most 200 rounds.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 1) break
            Thread.sleep(25)
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // From the published_from value only its year, 2019, must open the text, followed by " (",
        // with the status coming after it.
        assertTrue(row.findViewById<TextView>(R.id.long_info_2).text.startsWith("2019 ("))
    }
}
