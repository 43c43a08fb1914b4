/*
 * Checks that the genres screen turns a canned load_genres reply into list rows. The reply is
 * registered before the activity is built. The test then pumps the main looper until the adapter
 * holds both genres, and lays the list out so the first row's name can be read.
 */
package com.calmenex.animeista.ui.catalog

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.GenresActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The genres screen lists the genres served. */
@RunWith(RobolectricTestRunner::class)
class GenresActivityTest {
    @Test fun listsTheServedGenres() {
        StandIn.serve("apis/v10/main/load_genres.php", """{"status":200,"message":"ok","data":[
            {"msta_id":4,"name":"Action"},{"msta_id":9,"name":"Drama"}]}""")
        val activity = Robolectric.buildActivity(GenresActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls at most 200 times with 25 ms sleeps, roughly five seconds, because the reply
        // arrives off the main looper; the ?: 0 covers an adapter that is not attached yet.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(25)
        }
        assertEquals(2, list.adapter!!.itemCount)
        // RecyclerView binds no view holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals("Action", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.toString())
    }
}
