/*
 * Opens the details screen for comment 55, whose author_id 7 matches the signed-in user, and opens
 * that comment's options sheet. It then taps delete, confirms the AlertDialog, waits until the
 * status request is logged, and checks its author, comment id and status 0.
 */
package com.calmenex.animeista.ui.community

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.CommentOptionsBottomSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Deleting one's own comment from its options sheet, once confirmed, posts status 0 to comment_update_status.php. */
@RunWith(RobolectricTestRunner::class)
class CommentOptionsBottomSheetTest {
    @Test fun deleteReachesTheServer() {
        val path = "/apis/v10/comments/comment_update_status.php"
        // author_id 7 is the same id that appears later as author_id=7 in the body, so the comment
        // belongs to the signed-in user.
        StandIn.serve("apis/v10/comments/load_comment_details.php", """{"status":200,"data":{"id":55,"msta_id":55,"author_id":7,
            "author_username":"mika","topic":9,"topic_id":101,"type":1,"language":1,"status":1,"body":"Mine",${CommunityTestEnv.NO_REACTIONS}}}""")
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"data":[]}""")
        // The options menu answer has empty data.
        StandIn.serve("apis/v10/comments/load_comment_options_menu.php", """{"status":200,"data":{}}""")
        StandIn.serve("apis/v10/comments/comment_update_status.php", """{"status":200,"message":"deleted"}""")
        CommunityTestEnv.signIn()
        val intent = Intent(CommunityTestEnv.context, CommentDetailsActivity::class.java).putExtra("comment_id", 55)
        val activity = Robolectric.buildActivity(CommentDetailsActivity::class.java, intent).setup().get()
        // The comment's row can only be reached once the adapter exists.
        waitFor { activity.binding.commentRecyclerView.adapter != null }

        CommunityTestEnv.row(activity.binding.commentRecyclerView, 0).findViewById<View>(R.id.comment_options_menu).performClick()
        // Looked up by CommentOptionsBottomSheet.TAG each time, because the sheet is added after
        // the click.
        val sheet = { activity.supportFragmentManager.findFragmentByTag(CommentOptionsBottomSheet.TAG) }
        waitFor { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.action_delete_comment).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The request is sent asynchronously, so the test waits until the log shows it before
        // reading the body.
        waitFor { StandIn.requests().any { it.path == path } }

        val body = StandIn.sent(path).body
        assertTrue(body, body.contains("author_id=7") && body.contains("comment_id=55") && body.contains("status=0"))
    }
}
