/*
 * Drives the comments screen on a plain activity. It serves a one-comment reply for
 * load_comments.php, creates the four view models, adds the fragment, then taps the sort action
 * and the second option of the sheet that opens. Every check reads the logged requests, limited to
 * topic 161 and to requests made after the test began. The first load must carry load_order=0, a
 * later one load_order=1, and the sort label must show the top-comments string.
 */
package com.calmenex.animeista.ui.community

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.fragments.CommentsFragment
import com.calmenex.animeista.ui.sheets.CommentsSortByOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The comments list's sort button opens the sort sheet; picking "top comments" reloads the comments in that order.
 *  Hosted on a bare activity: the post screen's post row holds an ExpandableTextView, which throws on the blank
 *  hidden strings. */
@RunWith(RobolectricTestRunner::class)
class CommentsSortByOptionsBottomSheetTest {
    @Test fun pickingTopCommentsReloadsInThatOrder() {
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"data":[{"id":61,"msta_id":61,"author_id":8,
            "topic":9,"topic_id":161,"type":1,"language":1,"status":1,"body":"First",${CommunityTestEnv.NO_REACTIONS}}]}""")
        // The log is counted before any step, so entries from earlier tests in the same process
        // are dropped. loads is a lambda, so each call rereads the log.
        val before = StandIn.requests().size
        val loads = { StandIn.requests().drop(before).filter { it.path.endsWith("load_comments.php") && it.body.contains("topic_id=161") } }
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val f = getViewModelsFactory()
        // Each call creates its view model in the activity's store. The returned values are
        // discarded, so only that side effect matters here.
        ViewModelProvider(activity, f.provideAppViewModelFactory(activity))[AppViewModel::class.java]
        ViewModelProvider(activity, f.provideCommunityViewModelFactory(activity))[CommunityViewModel::class.java]
        ViewModelProvider(activity, f.provideUserViewModelFactory(activity))[UserViewModel::class.java]
        ViewModelProvider(activity, f.provideCommentsViewModelFactory(activity))[CommentsViewModel::class.java]
        // 9 and 161 match the topic and topic_id of the served comment, and the topic_id=161
        // filter in loads.
        val fragment = CommentsFragment.newInstance(9, 161, 2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The sort tap waits for the first load, so the load_order=0 request is already logged
        // before the reordered one.
        waitFor { loads().isNotEmpty() }

        fragment.requireView().findViewById<View>(R.id.action_comments_sort_by).performClick()
        var sheet: CommentsSortByOptionsBottomSheet? = null
        waitFor {
            // The sheet is found by its tag. It counts as ready only once its option list has
            // bound all four rows, because row needs that adapter position to exist.
            sheet = activity.supportFragmentManager.findFragmentByTag("CommentsSortByOptionsBottomSheet") as? CommentsSortByOptionsBottomSheet
            (sheet?.view?.findViewById<RecyclerView>(R.id.option_recycler_view)?.adapter?.itemCount ?: 0) == 4
        }
        val options = sheet!!.requireView().findViewById<RecyclerView>(R.id.option_recycler_view)
        // Position 1 is the second of the four options.
        CommunityTestEnv.row(options, 1).findViewById<View>(R.id.action_select).performClick()  // top comments
        waitFor { loads().any { it.body.contains("load_order=1") } }

        // first() is the load made before the tap, because loads keeps the log's order.
        assertTrue(loads().first().body.contains("load_order=0"))  // all comments at first
        assertTrue(loads().any { it.body.contains("load_order=1") && it.body.contains("topic_id=161") })  // (other pages may follow)
        assertEquals(activity.getString(R.string.top_comments),
            fragment.requireView().findViewById<TextView>(R.id.comments_sorted_by).text.toString())
    }
}
