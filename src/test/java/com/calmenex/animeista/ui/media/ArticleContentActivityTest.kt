/*
 * Opens the article screen with an article id and heading in its intent, against a served article,
 * then checks the header fields and the request that asked for the article.
 */
package com.calmenex.animeista.ui.media

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An article opens: its header shows the article served for the id it was opened with. */
@RunWith(RobolectricTestRunner::class)
class ArticleContentActivityTest {
    @Test fun showsTheServedArticle() {
        StandIn.serve("apis/v10/articles/load_article.php", """{"status":200,"data":{"id":1,"msta_id":42,
            "author_id":3,"heading":"Why we rewatch","topic":1,"type":2,"author_display_name":"Rin",
            "author_username":"rin","published_at":"2024-05-01 10:00:00","is_saved":false}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArticleContentActivity::class.java)
            .putExtra("article_id", "42").putExtra("article_heading", "Why we rewatch")
        val activity = Robolectric.buildActivity(ArticleContentActivity::class.java, intent).setup().get()
        // Up to 150 passes run the main looper and, while activity.profile is still null, sleep 40
        // ms. return@repeat only skips the sleep, so later passes still idle but no longer wait.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.profile != null) return@repeat
            Thread.sleep(40)
        }
        assertEquals("Why we rewatch", activity.binding.heading.text.toString())
        assertEquals("Rin", activity.binding.displayName.text.toString())
        // The request's body must carry the id the screen was opened with.
        assertTrue(StandIn.sent("/apis/v10/articles/load_article.php").body.contains("article_id=42"))
    }
}
