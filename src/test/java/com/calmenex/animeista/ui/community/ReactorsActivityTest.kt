/*
 * Drives ReactorsActivity against a canned load_post_reactors.php answer, then checks both what
 * the screen lists and what it sent. The answer is registered with StandIn.serve before the
 * activity starts, so the first page load finds it. The request log's size is taken beforehand, so
 * only this screen's requests are examined. The pager is measured and laid out by hand so that its
 * ReactorsFragment is created and binds its adapter, and waitFor then polls until at least two
 * users have arrived.
 */
package com.calmenex.animeista.ui.community

import android.content.Intent
import android.view.View
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.fragments.ReactorsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reactors screen of a post lists the users served by load_post_reactors.php. */
@RunWith(RobolectricTestRunner::class)
class ReactorsActivityTest {
    @Test fun listsTheServedReactors() {
        StandIn.serve("apis/v10/community/load_post_reactors.php", """{"status":200,"data":[
            {"msta_id":21,"username":"aki"},{"msta_id":22,"username":"yuki"}]}""")
        CommunityTestEnv.signIn()
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        val intent = Intent(CommunityTestEnv.context, ReactorsActivity::class.java)
            .putExtra("topic", 9).putExtra("topic_id", 101).putExtra("likes", 2)
        val activity = Robolectric.buildActivity(ReactorsActivity::class.java, intent).setup().get()
        val pager = activity.binding.pager  // laid out by hand: the looper alone runs no layout pass
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        // A lambda rather than a value, because the fragment may not exist yet when this line
        // runs, so each poll looks it up again.
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<ReactorsFragment>().firstOrNull() }
        waitFor { (page()?.usersPagingAdapter?.itemCount ?: 0) >= 2 }

        // the stand-in serves the same page for every offset: the first page holds the users served
        assertEquals(listOf("aki", "yuki"), page()!!.usersPagingAdapter!!.snapshot().items.take(2).map { it.username })
        assertEquals(2, activity.binding.tabLayout.tabCount)  // "all" and likes
        // The logged path starts with a slash that the serve call's path lacks. drop(before)
        // leaves out requests that earlier tests in the same JVM made.
        val sent = StandIn.requests().drop(before).filter { it.path == "/apis/v10/community/load_post_reactors.php" }.map { it.body }
        // sent.toString() is the failure message, so a failed run prints every body that was
        // posted to the endpoint.
        assertTrue(sent.toString(), sent.any { it.contains("user_id=7") && it.contains("post_id=101") && it.contains("reaction=0") })
    }
}
