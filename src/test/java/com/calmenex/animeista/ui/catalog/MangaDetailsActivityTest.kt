package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manga details screen asks for the manga of its extras and shows the details served. */
@RunWith(RobolectricTestRunner::class)
class MangaDetailsActivityTest {
    @Test fun showsTheServedManga() {
        StandIn.serve("apis/v10/manga/load_manga_details.php", """{"status":200,"message":"ok","data":{
            "manga":{"msta_id":7,"title":"Berserk","rank":3},"titles":[]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MangaDetailsActivity::class.java)
            .putExtra("manga_id", "7").putExtra("title", "Berserk").putExtra("image", "")
        val activity = Robolectric.buildActivity(MangaDetailsActivity::class.java, intent).setup().get()
        var rank: TextView? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            rank = activity.findViewById(R.id.rank)
            if (rank != null && rank.text.toString() == "#3") break
            Thread.sleep(25)
        }
        assertTrue(StandIn.sent("/apis/v10/manga/load_manga_details.php").body.contains("manga_id=7"))
        assertEquals("#3", rank!!.text.toString())
    }
}
