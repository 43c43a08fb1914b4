/*
 * Exercises VideoReelsActivity with an empty load_feeds.php response, so no reel rows are built.
 * The first test opens the screen with load type 13 from video 44 and checks both the feed request
 * and the empty view. The second test calls the activity's listener directly, with a Post parsed
 * by Gson and a row binding built by reflection. It checks the post_react.php bodies for a tap and
 * for a picker choice, then that Edit in PostOptionBottomSheet opens CreatePostDialog for post 44.
 * Requests are counted before each action, so only the new ones are inspected.
 */
package com.calmenex.animeista.ui.media

import android.content.Intent
import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.model.Post
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.databinding.ItemViewVideoReelBinding
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reels opened from a feed video ask for the reels from that video on; with none served the empty view shows.
 *  (A reel row sets the post text on an ExpandableTextView, which throws on the blank hidden strings: no rows here.) */
@RunWith(RobolectricTestRunner::class)
class VideoReelsActivityTest {
    @Test fun loadsTheReelsFromTheOpenedVideo() {
        StandIn.serve("apis/v10/community/load_feeds.php", """{"status":200,"message":"ok","data":[]}""")
        CommunityTestEnv.signIn()
        // load_type 13 goes in as an Int and start_video_id as the string "44". The body must then
        // hold load_type=13 directly after user_id=7, and also start_video_id=44.
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoReelsActivity::class.java)
            .putExtra("load_type", 13).putExtra("start_video_id", "44")
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(VideoReelsActivity::class.java, intent).setup().get()
        // resultsParent turning VISIBLE marks that the empty response has been handled.
        waitFor { activity.binding.resultsParent.visibility == View.VISIBLE }
        val sent = StandIn.requests().drop(before).filter { it.path == "/apis/v10/community/load_feeds.php" }.map { it.body }
        assertTrue(sent.toString(), sent.any { it.contains("user_id=7&load_type=13") && it.contains("start_video_id=44") })
        assertEquals(View.VISIBLE, activity.binding.resultsParent.visibility)
    }

    /** A reel's react (tap: its current reaction; long press: the picker), and Edit in its options sheet, called as its row calls them. */
    @Test fun aReelIsReactedToAndEdited() {
        StandIn.serve("apis/v10/community/load_feeds.php", """{"status":200,"message":"ok","data":[]}""")
        StandIn.serve("apis/v10/community/post_react.php", """{"status":200,"message":"ok"}""")
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(VideoReelsActivity::class.java).setup().get()
        // The listener is called only after the activity's user is set.
        waitFor { activity.user != null }
        val reel = Gson().fromJson("""{"id":44,"msta_id":44,"author_id":8,"status":1,"type":5,"language":1,"user_reaction":2}""", Post::class.java)
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(reel) }  // as the reels list caches it
        // the row's binding, empty (its layout can't be inflated here; these handlers don't read it)
        val row = ItemViewVideoReelBinding::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(*arrayOfNulls(ItemViewVideoReelBinding::class.java.declaredConstructors.single().parameterCount)) as ItemViewVideoReelBinding
        // reacts re-reads the whole shared log on each call. The size saved in before makes each
        // waitFor wait for one new request, and last() is the newest one.
        val reacts = { StandIn.requests().filter { it.path == "/apis/v10/community/post_react.php" }.map { it.body } }
        val before = reacts().size
        activity.listener.onReactClick(0, reel, row)   // a tap on a loved reel sends love (2), which takes it back
        waitFor { reacts().size > before }
        assertTrue(reacts().last(), reacts().last().contains("post_id=44") && reacts().last().contains("react=2"))
        // homeAsUp only anchors the popup; the picker is then reached as the application's latest
        // PopupWindow.
        activity.listener.onReactLongClick(0, activity.binding.homeAsUp, reel, row)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView
            .findViewById<View>(R.id.reaction_wow).performClick()
        // The threshold is before + 1 because the tap above has already added one react request.
        waitFor { reacts().size > before + 1 }
        assertTrue(reacts().last(), reacts().last().contains("react=4"))

        activity.listener.onOptionsMenuClick(0, reel)
        val sheet = { activity.supportFragmentManager.findFragmentByTag(PostOptionBottomSheet.TAG) as DialogFragment? }
        waitFor { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.action_edit_post).performClick()
        // idleFor advances the main looper's clock by 300 ms, so work the click posts with a delay
        // of up to that long runs before the editor is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // single() fails if there is no CreatePostDialog or more than one.
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<CreatePostDialog>().single()
        assertEquals(44, editor.requireArguments().getInt("editing_post_id"))
    }
}
