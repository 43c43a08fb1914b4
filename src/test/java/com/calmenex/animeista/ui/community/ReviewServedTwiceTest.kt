/*
 * Serves the same review JSON twice in one load_reviews.php page and checks that
 * UserReviewsActivity lists a single row. waitForRows only waits for at least one row, and the
 * count is then read exactly, so a repeat that reached the list would make it 2.
 */
package com.calmenex.animeista.ui.community

import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitForRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A review that the server sends twice is cached once (the DAO ignores the repeat) and listed once. */
@RunWith(RobolectricTestRunner::class)
class ReviewServedTwiceTest {
    @Test fun aReviewServedTwiceShowsOnce() {
        // Both copies are identical, down to id 1 and msta_id 31.
        val review = """{"id":1,"msta_id":31,"author_id":7,"topic":1,"topic_id":5,"body":"Great show","status":1,"title":"Frieren","type":1}"""
        StandIn.serve("apis/v10/reviews/load_reviews.php", """{"status":200,"data":[$review,$review]}""")
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(UserReviewsActivity::class.java).setup().get()
        // Looked up again on each use rather than held, so the check reads the view the activity
        // currently holds.
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        waitForRows(list(), 1)

        assertEquals(1, list().adapter!!.itemCount)
    }
}
