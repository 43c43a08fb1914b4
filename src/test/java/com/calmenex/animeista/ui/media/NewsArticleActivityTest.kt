/*
 * Opens NewsArticleActivity with news_id "11" and a heading as string extras, serves details for
 * that news, and polls until the author name from the response reaches display_name. It then
 * checks the heading text and that the details request carried news_id=11.
 */
package com.calmenex.animeista.ui.media

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.NewsArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A news item opens: its header shows the news served for the id it was opened with. */
@RunWith(RobolectricTestRunner::class)
class NewsArticleActivityTest {
    @Test fun showsTheServedNews() {
        StandIn.serve("apis/v10/news/load_news_details.php", """{"status":200,"data":{"news":{"msta_id":11,
            "published_at":"2024-05-01 10:00:00","topic":1,"heading":"Season two announced","type":1,"author_id":3,
            "author_display_name":"Rin","author_username":"rin"},"is_saved":false,"author_is_followed":false}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsArticleActivity::class.java)
            .putExtra("news_id", "11").putExtra("news_heading", "Season two announced")
        val activity = Robolectric.buildActivity(NewsArticleActivity::class.java, intent).setup().get()
        val name = { activity.findViewById<TextView>(R.id.display_name).text.toString() }
        // return@repeat skips only the rest of the current pass. Later passes still idle and
        // re-check, but they do not sleep.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (name() == "Rin") return@repeat
            Thread.sleep(40)
        }
        assertEquals("Rin", name())
        // The heading equals both the intent extra and the served heading, so this check alone
        // does not show which of the two filled it.
        assertEquals("Season two announced", activity.findViewById<TextView>(R.id.news_heading).text.toString())
        assertTrue(StandIn.sent("/apis/v10/news/load_news_details.php").body.contains("news_id=11"))
    }
}
