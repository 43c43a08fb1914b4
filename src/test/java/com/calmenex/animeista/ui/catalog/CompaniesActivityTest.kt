/*
 * Opens CompaniesActivity after registering JSON for both company list paths, then checks the
 * first list, the most favourited list and the search button. The list helper searches the
 * activity's fragments and their children until the wanted fragment's RecyclerView has rows. Each
 * test first waits for the first list, so later taps land on a loaded screen, and the search check
 * reads the started intent through Robolectric's shadow instead of starting another activity.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.CompaniesActivity
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.fragments.CompaniesListFragment
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The companies screen: its list and its most favourited list show the companies served; its search button opens search on companies. */
@RunWith(RobolectricTestRunner::class)
class CompaniesActivityTest {
    /**
     * One round runs pending main-looper work, then sleeps 25 ms so background loads can post
     * back.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Both list paths are registered before the activity is built, so whichever list loads finds
     * its answer waiting.
     */
    private fun open(): FragmentActivity {
        StandIn.serve("apis/v10/companies/load_companies_list.php", """{"status":200,"message":"ok","data":[{"id":1,"msta_id":1,"name":"Madhouse"}]}""")
        StandIn.serve("apis/v10/companies/load_companies_most_favorited_list.php", """{"status":200,"message":"ok","data":[{"id":2,"msta_id":2,"name":"Bones"}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), CompaniesActivity::class.java)
        return Robolectric.buildActivity(CompaniesActivity::class.java, intent).setup().get()
    }

    /** The list of [type] once it has rows (the fragments stand in the companies fragment's nav host). */
    private fun <T : Fragment> listOf(activity: FragmentActivity, type: Class<T>): RecyclerView {
        // The current level is searched before the children, recursing depth first; the result is
        // null while the fragment is absent.
        fun find(fragments: List<Fragment>): Fragment? =
            fragments.firstOrNull { type.isInstance(it) } ?: fragments.firstNotNullOfOrNull { find(it.childFragmentManager.fragments) }
        var list: RecyclerView? = null
        // Up to 200 rounds of about 25 ms; if rows never arrive, the !! below throws on a null
        // list.
        for (i in 0 until 200) {
            idle()
            list = find(activity.supportFragmentManager.fragments)?.view?.findViewById(R.id.recycler_view)
            if ((list?.adapter?.itemCount ?: 0) > 0) break
        }
        return list!!
    }

    @Test fun listsTheServedCompanies() {
        val list = listOf(open(), CompaniesListFragment::class.java)
        assertTrue(list.adapter!!.itemCount >= 1)
        // %23 is the URL-encoded "#", so the first list load asks for companies with start_with
        // set to "#".
        assertTrue(StandIn.sent("/apis/v10/companies/load_companies_list.php").body.contains("start_with=%23"))
    }

    @Test fun listsTheMostFavouritedCompanies() {
        val activity = open()
        // Waiting for the first list before tapping keeps the tap from landing on a screen that is
        // still loading.
        listOf(activity, CompaniesListFragment::class.java)
        activity.findViewById<View>(R.id.most_favorited_companies).performClick()
        assertTrue(listOf(activity, CompaniesMostFavoritedFragment::class.java).adapter!!.itemCount >= 1)
    }

    @Test fun theSearchButtonOpensSearchOnCompanies() {
        val activity = open()
        listOf(activity, CompaniesListFragment::class.java)
        activity.findViewById<View>(R.id.action_search).performClick()
        // nextStartedActivity takes the intent the activity asked to start; no SearchActivity is
        // created.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        // The default of 0 is returned if the extra is missing, so this check also proves that the
        // extra was set to 6.
        assertEquals(6, next.getIntExtra("destination_topic", 0))
    }
}
