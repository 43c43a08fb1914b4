/*
 * Shows the picker search sheet over a SearchActivity and follows one search through it. The
 * sheet's list must be built and the Clear action must stay hidden until text is typed. Typing Fri
 * must send search_anime.php with search_term=Fri, and tapping the first served row must hand that
 * anime to the callback. The callback only records the picked anime; the other pick methods do
 * nothing. Waiting is done by repeated idle() calls rather than a fixed delay.
 */
package com.calmenex.animeista.ui.catalog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.sheets.PickerSearchBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The picker sheet searches the typed term and hands the picked anime to its callback. */
@RunWith(RobolectricTestRunner::class)
class PickerSearchBottomSheetTest {
    /**
     * One call runs ten passes of the main looper with 10 ms sleeps between them, so a loop of 100
     * calls waits about ten seconds at most.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test fun searchesTheTypedTermAndHandsThePickedAnimeBack() {
        StandIn.serve("apis/v10/search/search_anime.php", """{"status":200,"message":"ok","data":[{"msta_id":5,"title":"Frieren"}]}""")
        // The host makes the user and search view models the sheet shares.
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        var picked: Anime? = null
        // picked stays null unless onAnimePicked is called, so the final picked!! fails if the row
        // is handed to any other pick method.
        val sheet = PickerSearchBottomSheet.newInstance(1, object : PickerCallback {
            override fun onAnimePicked(anime: Anime) { picked = anime }
            override fun onMangaPicked(manga: Manga) {}
            override fun onCharacterPicked(character: Character) {}
            override fun onUserPicked(user: User) {}
        })
        sheet.show(activity.supportFragmentManager, PickerSearchBottomSheet.TAG)
        idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until 100) { idle(); if (list.adapter != null) break }   // built once the signed user is read
        assertTrue(!sheet.requireView().findViewById<View>(R.id.action_clear).isShown)  // nothing to clear yet
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        sheet.requireView().findViewById<EditText>(R.id.search_bar).setText("Fri")
        // Requires both the path and the typed term; drop(before) ignores searches sent while the
        // sheet was opening.
        val sent = { StandIn.requests().drop(before).any { it.path == "/apis/v10/search/search_anime.php" && it.body.contains("search_term=Fri") } }
        for (i in 0 until 100) { idle(); if (sent() && (list.adapter?.itemCount ?: 0) > 0) break }
        assertTrue(sent())
        val clear = sheet.requireView().findViewById<View>(R.id.action_clear)
        // isShown alone is true for a view of zero size. So the root is measured at an exact 1080
        // width and at most 4000 height, then laid out at its measured height before the size
        // check.
        clear.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        clear.rootView.layout(0, 0, 1080, clear.rootView.measuredHeight)
        assertTrue(clear.isShown && clear.width > 0 && clear.height > 0)  // clearing_parent shows Clear once there is text
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // The click goes to the row's parent view; the served msta_id of 5 must come back as the
        // picked anime's mstaId.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.parent).performClick()
        assertEquals(5, picked!!.mstaId)
    }
}
