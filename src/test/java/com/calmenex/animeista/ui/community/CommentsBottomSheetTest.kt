/*
 * Hosts CommentsBottomSheet on a bare AppCompatActivity, after creating the four activity-scoped
 * view models the feed's activity would create, and checks the listed comments and the posted
 * query. It also opens the sheet from the article and news screens, and checks the sheet's post
 * header when only the like count is set. The bare screens are taken through pause, stop and
 * destroy at the end so their loads do not continue into the next test.
 */
package com.calmenex.animeista.ui.community

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.Comment
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.activities.NewsArticleActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A post's comments sheet (as the feed opens it) lists the post's comments served.
 *  Hosted on a bare activity: a post row holds an ExpandableTextView, which throws on the blank hidden strings. */
@RunWith(RobolectricTestRunner::class)
class CommentsBottomSheetTest {
    /**
     * topic and topicId default to a post (9, 101); the article and news test passes 3 and 42
     * instead.
     */
    private fun comment(id: Int, body: String, topic: Int = 9, topicId: Int = 101) = """{"id":$id,"msta_id":$id,"author_id":8,"author_username":"rin",
        "topic":$topic,"topic_id":$topicId,"type":1,"language":1,"status":1,"body":"$body",${CommunityTestEnv.NO_REACTIONS}}"""

    @Test fun sheetListsTheServedComments() {
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"data":[${comment(61, "First")},${comment(62, "Second")}]}""")
        CommunityTestEnv.signIn()
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        // The controller is kept in screen so the activity can be torn down at the end of the
        // test.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        // the sheet shares the host's view models, which the feed's activity creates
        val f = getViewModelsFactory()
        // The view models are created on the activity before the sheet is shown, so they already
        // exist when the sheet looks them up.
        ViewModelProvider(activity, f.provideAppViewModelFactory(activity))[AppViewModel::class.java]
        ViewModelProvider(activity, f.provideCommunityViewModelFactory(activity))[CommunityViewModel::class.java]
        ViewModelProvider(activity, f.provideUserViewModelFactory(activity))[UserViewModel::class.java]
        ViewModelProvider(activity, f.provideCommentsViewModelFactory(activity))[CommentsViewModel::class.java]
        val sheet = CommentsBottomSheet.newInstance(9, 101, 1)
        // The tag matches the one the article and news screens use, which the second test looks
        // up.
        sheet.show(activity.supportFragmentManager, "CommentsModalBottomSheet")
        val list = { sheet.view?.findViewById<RecyclerView>(R.id.comments_recycler_view) }
        // the served comments (a comment on the same post that another test's screen cached may be listed with them)
        val listed = { (list()?.adapter as PagingDataAdapter<*, *>?)?.snapshot()?.items?.map { (it as Comment).mstaId } ?: emptyList() }
        waitFor { listed().containsAll(listOf(61, 62)) }
        // distinct() equal to the full list means no comment appears twice, even when a cached
        // copy and the served one meet.
        assertTrue(listed().toString(), listed().containsAll(listOf(61, 62)) && listed().distinct() == listed())
        val sent = StandIn.requests().drop(before).filter { it.path == "/apis/v10/comments/load_comments.php" }.map { it.body }
        assertTrue(sent.toString(), sent.any { it.contains("topic=9") && it.contains("topic_id=101") })
        // Tearing the screen down stops its loads before the next test starts.
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    /** The comments button of an article and of a news item opens the sheet, which makes its own view models. */
    @Test fun opensFromAnArticleAndANewsItem() {
        // Both hosts request topic 3 with id 42, so a single answer serves the article and the
        // news item.
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"data":[${comment(71, "First", 3, 42)},${comment(72, "Second", 3, 42)}]}""")
        CommunityTestEnv.signIn()
        val before = StandIn.requests().size
        // Each host reads its id from a different extra, and both pass it as the string "42".
        for ((host, extra) in listOf(ArticleContentActivity::class.java to "article_id", NewsArticleActivity::class.java to "news_id")) {
            val activity = Robolectric.buildActivity(host, Intent(CommunityTestEnv.context, host).putExtra(extra, "42")).setup().get()
            activity.findViewById<android.view.View>(R.id.action_comments_fab).performClick()
            val list = { (activity.supportFragmentManager.findFragmentByTag("CommentsModalBottomSheet") as CommentsBottomSheet?)
                ?.view?.findViewById<RecyclerView>(R.id.comments_recycler_view) }
            waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 }
            // The host's simple name is the failure message, so it shows which screen failed to
            // list the two comments.
            assertEquals(host.simpleName, 2, list()?.adapter?.itemCount)
        }
        // endsWith matches the path whatever its prefix; only one load with topic_id 42 is needed
        // across both screens.
        assertTrue(StandIn.requests().drop(before).filter { it.path.endsWith("load_comments.php") }.any { it.body.contains("topic_id=42") })
    }

    /** A post served with only its like count (the other counts null) shows the like icon alone. */
    @Test fun showsAPostsOnlyReaction() {
        // No comments, so only the post header is under test.
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"data":[]}""")
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {
            // Post 103 is stored with reactions_like 4 and no other reaction counts.
            AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(Gson().fromJson(
                """{"id":103,"msta_id":103,"author_id":8,"status":1,"type":1,"language":1,"body":"A post","reactions_like":4}""", Post::class.java))
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        val f = getViewModelsFactory()
        ViewModelProvider(activity, f.provideAppViewModelFactory(activity))[AppViewModel::class.java]
        ViewModelProvider(activity, f.provideCommunityViewModelFactory(activity))[CommunityViewModel::class.java]
        ViewModelProvider(activity, f.provideUserViewModelFactory(activity))[UserViewModel::class.java]
        ViewModelProvider(activity, f.provideCommentsViewModelFactory(activity))[CommentsViewModel::class.java]
        // The topic id 103 matches the post stored above, which the header shows.
        val sheet = CommentsBottomSheet.newInstance(9, 103, 1)
        sheet.show(activity.supportFragmentManager, "CommentsModalBottomSheet")
        val view = { id: Int -> sheet.view?.findViewById<View>(id) }
        // Waits until the reactions row becomes visible, which happens once the post has been
        // read.
        waitFor { view(R.id.post_reactions_parent)?.visibility == View.VISIBLE }
        // Only the first reaction slot is VISIBLE; the other two are GONE, not merely INVISIBLE.
        assertTrue(listOf(R.id.reaction_1, R.id.reaction_2, R.id.reaction_3).map { view(it)?.visibility } == listOf(View.VISIBLE, View.GONE, View.GONE))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
