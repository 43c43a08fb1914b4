package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The anime details screen opens on the anime of its extras and shows the details served. */
@RunWith(RobolectricTestRunner::class)
class AnimeDetailsActivityTest {
    @Test fun showsTheServedAnime() {
        StandIn.serve("apis/v10/anime/load_anime_details.php", """{"status":200,"message":"ok","data":{
            "anime":{"msta_id":5,"title":"Frieren","rank":12,"popularity":40,"favorites":7,"airing_from":"2024-04-06"},"titles":[]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeDetailsActivity::class.java)
            .putExtra("anime_id", "5").putExtra("title", "Frieren").putExtra("image", "")
        val activity = Robolectric.buildActivity(AnimeDetailsActivity::class.java, intent).setup().get()
        var rank: TextView? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            rank = activity.findViewById(R.id.rank)
            if (rank != null && rank.text.toString() == "#12") break
            Thread.sleep(25)
        }
        assertEquals("Frieren", activity.binding.title.text.toString())
        assertTrue(StandIn.sent("/apis/v10/anime/load_anime_details.php").body.contains("anime_id=5"))
        assertEquals("#12", rank!!.text.toString())
        assertEquals(5, activity.binding.tabLayout.tabCount)
        assertEquals("Apr 6, 2024", activity.findViewById<TextView>(R.id.aired).text.toString())
    }
}
