/*
 * Exercises the search screen against canned search and filter replies. One test types a term,
 * checks that it is sent, and checks that the served anime is first in the paging adapter. The
 * others open the filter sheet, found by the tag AnimeFilterBottomSheet. They check that served
 * genres become chips, that toggling a genre chip on and off adds and removes its scope chip on
 * the search page, and that a status picked but not applied never reaches the search request. Each
 * test waits by calling idle() in bounded loops and asserts after the loop, so a timeout shows up
 * as a failed assertion or a null dereference.
 */
package com.calmenex.animeista.ui.catalog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter
import com.calmenex.animeista.ui.fragments.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.chip.ChipGroup
import androidx.fragment.app.DialogFragment

/** Search: the typed term is sent with the anime search and the anime served are listed on the first page. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * Ten main-looper passes with 10 ms sleeps, so loops of 100 calls give about ten seconds.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test fun searchesTheTypedTermAndListsTheServedAnime() {
        StandIn.serve("apis/v10/search/search_anime.php", """{"status":200,"message":"ok","data":[{"msta_id":5,"title":"Frieren"}]}""")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        var page: SearchFragment? = null
        // The SearchFragment is searched for among the activity's fragments on each pass until it
        // appears.
        for (i in 0 until 100) { idle(); page = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull(); if (page != null) break }
        activity.findViewById<EditText>(R.id.search_bar_input_text).setText("Frieren")
        // Any request in the whole log counts here, as no count was taken before typing.
        val sent = { StandIn.requests().any { it.path == "/apis/v10/search/search_anime.php" && it.body.contains("search_term=Frieren") } }
        for (i in 0 until 100) { idle(); if (sent()) break }
        assertTrue(sent())
        val list = page!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the paging adapter to hold a row. The assertion below uses peek, which reads a
        // loaded item without triggering another page load.
        for (i in 0 until 100) { idle(); if ((list.adapter?.itemCount ?: 0) > 0) break }
        // the stand-in answers every offset with the same page and the source pages on until an empty one
        assertEquals("Frieren", (list.adapter as AnimeListPagingAdapter).peek(0)?.title)
    }

    @Test fun filterShowsTheServedGenres() {
        StandIn.serve("apis/v10/search/filters/load_filter.php", """{"status":200,"message":"ok","data":{"genres":[{"msta_id":3,"name":"Fantasy"}],"studios":[]}}""")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.action_filter).performClick()
        var groups: ChipGroup? = null
        for (i in 0 until 200) {
            idle()
            // The cast to a nullable DialogFragment gives null while no sheet has the tag, and the
            // safe calls keep the loop going. The group is kept only once it has chips and is
            // shown.
            val sheet = activity.supportFragmentManager.findFragmentByTag("AnimeFilterBottomSheet") as DialogFragment?
            groups = sheet?.view?.findViewById<ChipGroup>(R.id.genres_chip_group)?.takeIf { it.childCount > 0 && it.isShown }
            if (groups != null) break
        }
        val chip = groups!!.getChildAt(0)
        // A chip can be shown yet have zero size, so the root is measured at an exact width and
        // laid out before the size check.
        chip.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        chip.rootView.layout(0, 0, 1080, chip.rootView.measuredHeight)
        assertTrue(chip.isShown && chip.width > 0 && chip.height > 0)  // in genres_parent, shown once the filter loaded
    }

    @Test fun clearingTheGenresTakesTheirChipAway() {
        StandIn.serve("apis/v10/search/filters/load_filter.php", """{"status":200,"message":"ok","data":{"genres":[{"msta_id":3,"name":"Fantasy"}],"studios":[]}}""")
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val activity = controller.get()
        idle()
        var page: SearchFragment? = null
        for (i in 0 until 100) { idle(); page = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull(); if (page != null) break }
        // Opens the filter and waits until the genre chip with view id 3, the same number as the
        // served genre's msta_id, exists. It then clicks the chip and applies, so a second call on
        // the same chip turns it off again.
        fun toggleFantasyAndApply() {
            activity.findViewById<View>(R.id.action_filter).performClick()
            var sheet: View? = null
            for (i in 0 until 200) {
                idle()
                sheet = (activity.supportFragmentManager.findFragmentByTag("AnimeFilterBottomSheet") as DialogFragment?)?.view
                if (sheet?.findViewById<ChipGroup>(R.id.genres_chip_group)?.findViewById<View>(3) != null) break
            }
            sheet!!.findViewById<ChipGroup>(R.id.genres_chip_group).findViewById<View>(3).performClick()
            sheet.findViewById<View>(R.id.action_apply).performClick()
            idle()
        }
        // Looks the scope chip with view id 6 up afresh on each call and gives null when it is
        // absent.
        val genresChip = { page!!.requireView().findViewById<ChipGroup>(R.id.filter_scopes_chip_group).findViewById<View>(6) }
        toggleFantasyAndApply()
        assertTrue(genresChip() != null)   // "Genres: Fantasy" shows once applied
        toggleFantasyAndApply()            // unchecked: no genre applied any more
        assertTrue(genresChip() == null)
        // Destroying the activity ends the screen before the next test starts.
        controller.destroy()
    }

    @Test fun aFilterChangeLeftUnappliedIsNotSearched() {
        StandIn.serve("apis/v10/search/filters/load_filter.php", """{"status":200,"message":"ok","data":{"genres":[{"msta_id":3,"name":"Fantasy"}],"studios":[]}}""")
        StandIn.serve("apis/v10/search/search_anime.php", """{"status":200,"message":"ok","data":[]}""")
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val activity = screen.get()
        idle()
        // old is the sheet from the previous opening; the identity check skips it while it may
        // still be registered under the same tag, so the sheet returned is a newly shown one.
        fun openFilter(old: DialogFragment?): DialogFragment {
            activity.findViewById<View>(R.id.action_filter).performClick()
            var sheet: DialogFragment? = null
            for (i in 0 until 200) {
                idle()
                sheet = (activity.supportFragmentManager.findFragmentByTag("AnimeFilterBottomSheet") as DialogFragment?)?.takeIf { it !== old }
                if (sheet?.view?.findViewById<View>(R.id.genres_parent)?.isShown == true) break  // shown once the filter loaded
            }
            return sheet!!
        }
        val first = openFilter(null)
        // Child 1 of the status group is picked and applied, and the later search must carry it as
        // filter_status=1.
        first.requireView().findViewById<ChipGroup>(R.id.status_chip_group).getChildAt(1).performClick()  // Airing
        first.requireView().findViewById<View>(R.id.action_apply).performClick()
        idle()
        val second = openFilter(first)
        second.requireView().findViewById<ChipGroup>(R.id.status_chip_group).getChildAt(2).performClick()  // Finished, not applied
        // Dismissing instead of applying must leave the applied status at child 1's value, not
        // child 2's.
        second.dismiss()
        idle()

        val before = StandIn.requests().size
        activity.findViewById<EditText>(R.id.search_bar_input_text).setText("Frieren")
        // lastOrNull takes the newest search for the term sent after the count, the one reflecting
        // the filters when the text was typed.
        val sent = { StandIn.requests().drop(before).lastOrNull { it.path == "/apis/v10/search/search_anime.php" && it.body.contains("search_term=Frieren") } }
        for (i in 0 until 100) { idle(); if (sent() != null) break }
        assertTrue(sent()!!.body, sent()!!.body.contains("filter_status=1"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
