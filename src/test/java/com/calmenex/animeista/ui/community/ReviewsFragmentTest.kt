/*
 * Opens AnimeDetailsActivity for anime 5 and selects its second tab so ReviewsFragment loads, then
 * checks the load_reviews.php request that goes out. It then taps the add button and checks the
 * arguments handed to AddReviewBottomSheet. The request log's size is taken before the activity
 * starts, so only this screen's requests are searched. The page and the request are looked up
 * afresh on every poll, because both appear asynchronously.
 */
package com.calmenex.animeista.ui.community

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.fragments.ReviewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An anime's reviews page asks for that title's reviews, and its add button opens the review editor for it. */
@RunWith(RobolectricTestRunner::class)
class ReviewsFragmentTest {
    @Test fun loadsTheTitlesReviewsAndAddsOne() {
        StandIn.serve("apis/v10/reviews/load_reviews.php", """{"status":200,"message":"ok","data":[]}""")
        CommunityTestEnv.signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeDetailsActivity::class.java)
            .putExtra("anime_id", "5").putExtra("title", "Frieren").putExtra("image", "")
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        val activity = Robolectric.buildActivity(AnimeDetailsActivity::class.java, intent).setup().get()
        activity.binding.tabLayout.getTabAt(1)!!.select()
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<ReviewsFragment>().firstOrNull() }
        // Matching on topic_id=5 skips other load_reviews.php requests the screen might send.
        val load = { StandIn.requests().drop(before).firstOrNull { it.path == "/apis/v10/reviews/load_reviews.php" && it.body.contains("topic_id=5") } }
        waitFor { page()?.view != null && load() != null }
        // The exact parameter order is asserted, not each key alone, so reordering these form
        // fields fails this line.
        assertTrue(load()!!.body.contains("load_type=2&topic=1&topic_id=5"))

        page()!!.requireView().findViewById<View>(R.id.action_add_review).performClick()
        waitFor { page()!!.parentFragmentManager.findFragmentByTag("AddReviewBottomSheet") != null }
        val sheet = page()!!.parentFragmentManager.findFragmentByTag("AddReviewBottomSheet")!!
        // getBoolean returns false when the key is absent too, so this line passes whether editing
        // was set to false or never set.
        assertEquals(false, sheet.requireArguments().getBoolean("editing"))
        assertEquals(5, sheet.requireArguments().getInt("topic_id"))
    }
}
