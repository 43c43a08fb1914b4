/*
 * Walks the delete path of a review's options sheet, starting from UserReviewsActivity. One review
 * is served to fill the list, an empty options-menu answer lets the sheet show its options, and
 * the status update is answered so the delete can complete. The test taps the row's option button,
 * waits for the sheet by tag and for its delete control to be shown, lays it out so it has a real
 * size, clicks it, confirms the dialog's positive button, and reads the body posted to
 * review_update_status.php.
 */
package com.calmenex.animeista.ui.community

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Deleting one's review from its options sheet, once confirmed, posts status 0 to review_update_status.php. */
@RunWith(RobolectricTestRunner::class)
class ReviewOptionsBottomSheetTest {
    @Test fun deleteReachesTheServer() {
        val path = "/apis/v10/reviews/review_update_status.php"
        StandIn.serve("apis/v10/reviews/load_reviews.php", """{"status":200,"data":[
            {"id":1,"msta_id":31,"author_id":7,"topic":1,"topic_id":5,"body":"Great show","status":1,"title":"Frieren","type":1}]}""")
        StandIn.serve("apis/v10/reviews/load_review_options_menu.php", """{"status":200,"data":{}}""")
        StandIn.serve("apis/v10/reviews/review_update_status.php", """{"status":200,"message":"deleted"}""")
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(UserReviewsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the served review is bound as row 0, so the row's option button exists for
        // the click below.
        CommunityTestEnv.waitForRows(list, 1)

        CommunityTestEnv.row(list, 0).findViewById<View>(R.id.action_option_menu).performClick()
        // Looked up again on every poll, because the sheet is added after the click has been
        // handled.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("ReviewOptionsBottomSheet") }
        waitFor { sheet()?.view != null }
        // The options stand in options_parent, shown once the options menu is served.
        val delete = sheet()!!.requireView().findViewById<View>(R.id.action_delete_review)
        waitFor { delete.isShown }
        // A view that was never laid out has width and height 0. Measuring the root with an exact
        // 1080 width and an at-most 1920 height, then laying it out at its measured size, gives
        // the control a real size, which the next line checks before the click.
        delete.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); layout(0, 0, measuredWidth, measuredHeight) }
        assertTrue(delete.width > 0 && delete.height > 0)
        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == path } }

        val body = StandIn.sent(path).body
        // review_id must be the served msta_id 31, not the row's id 1; author_id=7 must match the
        // served author.
        assertTrue(body, body.contains("author_id=7") && body.contains("review_id=31") && body.contains("status=0"))
    }
}
