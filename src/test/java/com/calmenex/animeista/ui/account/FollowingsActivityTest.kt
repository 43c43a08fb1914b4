/*
 * Opens FollowingsActivity with owner and load type extras over served load_followings.php and
 * follow.php answers, and checks the list it pages in. The tests cover the request parameters, a
 * followed user's row offering Unfollow and opening the profile on tap, a refused follow's toast,
 * a removed user dropping out after a reload, and the empty-list message. Each one waits for
 * background loading by idling the main looper in a polling loop.
 */
package com.calmenex.animeista.ui.account

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.chat.ChatTestEnv
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The followings screen asks for the owner's followings and lists the users served. */
@RunWith(RobolectricTestRunner::class)
class FollowingsActivityTest {
    @Test fun listsTheServedFollowings() {
        StandIn.serve("apis/v10/users/load_followings.php", """{"status":200,"message":"ok","data":[
            {"msta_id":7,"username":"rin","display_name":"Rin"},{"msta_id":8,"username":"sora","display_name":"Sora"}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FollowingsActivity::class.java)
            .putExtra("owner_id", 5).putExtra("owner_display_name", "Mika").putExtra("load_type", 1)
        val activity = Robolectric.buildActivity(FollowingsActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        // Up to 150 rounds of idling the main looper and sleeping 50 ms, about 7.5 seconds, give
        // the background load time to deliver both rows.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 2) break
            Thread.sleep(50)
        }
        assertTrue((list.adapter?.itemCount ?: 0) >= 2)
        // The recorded path starts with a slash, unlike the path given to serve.
        val sent = StandIn.sent("/apis/v10/users/load_followings.php").body
        assertTrue(sent, sent.contains("owner_id=5") && sent.contains("load_type=1"))
    }

    @Test fun aFollowedUsersRowReadsUnfollow() {
        StandIn.serve("apis/v10/users/load_followings.php", """{"status":200,"message":"ok","data":[
            {"msta_id":73,"username":"sora","display_name":"Sora","is_followed":true}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FollowingsActivity::class.java)
            .putExtra("owner_id", 5).putExtra("load_type", 1)
        val activity = Robolectric.buildActivity(FollowingsActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        ChatTestEnv.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val row = ChatTestEnv.row(list, 0)
        // Collects every view whose text is the Follow label; none of them may be shown for a user
        // already followed.
        val follow = ArrayList<View>().apply { row.findViewsWithText(this, activity.getString(R.string.action_follow), View.FIND_VIEWS_WITH_TEXT) }
        val unfollow = row.findViewById<View>(R.id.action_unfollow)
        assertTrue(follow.none { it.isShown } && unfollow.isShown && unfollow.width > 0)
        // The Unfollow control names itself through its content description rather than through
        // visible text.
        assertEquals(activity.getString(R.string.layout_unfollow), unfollow.contentDescription)
        // The row's parent (photo, names, follow controls) and its follow controls' parent are seen; a tap opens the profile.
        val seen = { v: View -> v.isShown && v.width > 0 && v.height > 0 }
        val parent = row.findViewById<View>(R.id.parent)
        assertTrue(seen(parent) && seen(row.findViewById(R.id.action_follow_parent)))
        parent.performClick()
        assertEquals(UserProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun aRefusedFollowShowsTheServerMessage() {
        StandIn.serve("apis/v10/users/load_followings.php", """{"status":200,"message":"ok","data":[
            {"msta_id":71,"username":"rin","display_name":"Rin"}]}""")
        // The follow request is answered with a 403 and a message, which the screen must show as
        // it stands.
        StandIn.serve("apis/v10/users/follow.php", """{"status":403,"message":"Rin does not take followers"}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FollowingsActivity::class.java)
            .putExtra("owner_id", 5).putExtra("load_type", 1)
        val activity = Robolectric.buildActivity(FollowingsActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        ChatTestEnv.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        ChatTestEnv.row(list, 0).findViewById<View>(R.id.action_follow).performClick()
        // Waits only until some toast exists, then compares its text.
        ChatTestEnv.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Rin does not take followers", ShadowToast.getTextOfLatestToast())
    }

    // A user dropped from the following list (unfollowed: the server lists them no more) leaves the list.
    @Test fun aRemovedUserLeavesTheList() {
        StandIn.serve("apis/v10/users/load_followings.php", """{"status":200,"message":"ok","data":[
            {"msta_id":75,"username":"rin","display_name":"Rin"},{"msta_id":76,"username":"sora","display_name":"Sora"}]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FollowingsActivity::class.java)
            .putExtra("owner_id", 5).putExtra("load_type", 1)
        val activity = Robolectric.buildActivity(FollowingsActivity::class.java, intent).setup().get()
        // Reads the adapter's current snapshot; placeholder entries map to null.
        val ids = { activity.pagingAdapter.snapshot().map { it?.mstaId } }
        ChatTestEnv.waitFor { ids().isNotEmpty() }
        // The next load serves only user 76, as if 75 had been unfollowed, so the reload that
        // removeUser triggers drops 75.
        StandIn.serve("apis/v10/users/load_followings.php", """{"status":200,"message":"ok","data":[
            {"msta_id":76,"username":"sora","display_name":"Sora"}]}""")
        activity.pagingAdapter.removeUser(0)
        ChatTestEnv.waitFor { 75 !in ids() }
        assertEquals(76, ids().first())
        ChatTestEnv.row(activity.binding.recyclerView, 0)   // the list lays out its rows
        // Checked again after layout, so binding the rows does not bring user 75 back.
        assertTrue(75 !in ids())
    }

    // A user with no followings reads "No results".
    @Test fun anEmptyListSaysNoResults() {
        StandIn.serve("apis/v10/users/load_followings.php", """{"status":200,"message":"ok","data":[]}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FollowingsActivity::class.java)
            .putExtra("owner_id", 5).putExtra("load_type", 1)
        val activity = Robolectric.buildActivity(FollowingsActivity::class.java, intent).setup().get()
        ChatTestEnv.waitFor { activity.binding.resultsParent.visibility == View.VISIBLE }
        // A forced 1080 by 1920 measure and layout gives views real sizes for the width and height
        // checks.
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        // Any laid-out, shown view carrying the "No results" text passes.
        val said = ArrayList<View>().apply { activity.binding.resultsParent.findViewsWithText(this, activity.getString(R.string.no_results), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(said.any { it.isShown && it.width > 0 && it.height > 0 })
    }
}
