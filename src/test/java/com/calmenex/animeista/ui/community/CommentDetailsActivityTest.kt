/*
 * Serves one comment (55, on topic 9 item 101) and two replies to it (topic 10, topic_id 55), then
 * opens CommentDetailsActivity for id 55 and waits until both replies are listed and the first one
 * is on screen. The checks cover the separate one-item list for the comment, the placement of the
 * empty-result message behind the opaque reply list, and that a reply load was posted for topic 10
 * and id 55.
 */
package com.calmenex.animeista.ui.community

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The comment screen shows the comment served and lists its replies (topic 10) under it. */
@RunWith(RobolectricTestRunner::class)
class CommentDetailsActivityTest {
    /**
     * Builds one comment as JSON, with id and msta_id both set to id, followed by the shared
     * NO_REACTIONS fields. body is inserted without escaping, so it must not contain a quote.
     */
    private fun comment(id: Int, topic: Int, topicId: Int, body: String) = """{"id":$id,"msta_id":$id,"author_id":8,
        "author_username":"rin","topic":$topic,"topic_id":$topicId,"type":1,"language":1,"status":1,"body":"$body",${CommunityTestEnv.NO_REACTIONS}}"""

    @Test fun showsTheCommentAndItsReplies() {
        StandIn.serve("apis/v10/comments/load_comment_details.php", """{"status":200,"data":${comment(55, 9, 101, "Nice post")}}""")
        StandIn.serve("apis/v10/comments/load_comments.php",
            """{"status":200,"data":[${comment(56, 10, 55, "Thanks")},${comment(57, 10, 55, "Agreed")}]}""")
        CommunityTestEnv.signIn()
        val intent = Intent(CommunityTestEnv.context, CommentDetailsActivity::class.java).putExtra("comment_id", 55)
        // Counted before the activity starts, so drop(before) below sees only this screen's
        // requests.
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(CommentDetailsActivity::class.java, intent).setup().get()
        val replies = { activity.findViewById<RecyclerView>(R.id.comments_recycler_view) }
        // isShown is true only when the first reply row and all its ancestors are visible, not
        // merely bound.
        val firstShown = { replies()?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        // Waits for both conditions, since the list can hold two items before its first row is
        // laid out.
        waitFor { (replies()?.adapter?.itemCount ?: 0) >= 2 && firstShown() }

        // The comment itself has its own list with exactly one item.
        assertEquals(1, activity.binding.commentRecyclerView.adapter?.itemCount)
        assertEquals(2, replies()!!.adapter!!.itemCount)
        assertTrue(replies()!!.height > 0 && firstShown())   // seen under the comment
        // "No replies yet" stands behind the list, whose background covers it: not above the served replies
        val box = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val message = activity.findViewById<View>(R.id.result_msg)
        // The message's rectangle lies inside the list's, and the list's ColorDrawable has alpha
        // 255. An opaque background drawn over the message means the message cannot be seen.
        assertTrue(box(replies()!!).contains(box(message)) && (replies()!!.background as ColorDrawable).alpha == 255)
        val sent = StandIn.requests().drop(before).filter { it.path == "/apis/v10/comments/load_comments.php" }.map { it.body }
        // any is used because later pages may also be requested; at least one must carry topic 10
        // and the comment's id.
        assertTrue(sent.toString(), sent.any { it.contains("topic=10") && it.contains("topic_id=55") })
    }
}
