/*
 * Serves two reviews by author 7 and checks that UserReviewsActivity lists at least two rows. It
 * also checks that the screen's first load_reviews.php request names user_id=7 and topic=1.
 * Requests are counted before the activity starts, so first picks this screen's initial load and
 * not one left in the log by an earlier test in the JVM.
 */
package com.calmenex.animeista.ui.community

import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitForRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The signed-in user's reviews screen lists the reviews served by load_reviews.php. */
@RunWith(RobolectricTestRunner::class)
class UserReviewsActivityTest {
    @Test fun listsTheServedReviews() {
        StandIn.serve("apis/v10/reviews/load_reviews.php", """{"status":200,"data":[
            {"id":1,"msta_id":31,"author_id":7,"topic":1,"topic_id":5,"body":"Great show","status":1,"title":"Frieren","type":1},
            {"id":2,"msta_id":32,"author_id":7,"topic":1,"topic_id":6,"body":"Fine","status":1,"title":"Mushishi","type":1}]}""")
        CommunityTestEnv.signIn()
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        val activity = Robolectric.buildActivity(UserReviewsActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        // Waits until the adapter holds two rows, the number served on the first page.
        waitForRows(list(), 2)

        assertTrue(list().adapter!!.itemCount >= 2)   // (the stand-in serves the same page again on each append)
        // first throws NoSuchElementException if no such request was logged, which fails the test
        // before the body check.
        val sent = StandIn.requests().drop(before).first { it.path == "/apis/v10/reviews/load_reviews.php" }.body
        assertTrue(sent, sent.contains("user_id=7") && sent.contains("topic=1"))
    }
}
