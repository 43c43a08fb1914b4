/*
 * Adds CommentsFragment with topic 9, post 101 and load type 2 to a bare activity whose four view
 * models already exist. It waits until the served comments, not cached copies, are listed, and
 * checks the load query and the first row's hidden staff actions. It then opens the reactors from
 * a liked comment and sends a new comment, checking the body posted to comment_create.php. A
 * second test checks the post header when only the like count is set, and both tests tear their
 * screen down at the end.
 */
package com.calmenex.animeista.ui.community

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Comment
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.fragments.CommentsFragment
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** A post's comments list (as the post screen adds it: topic 9, the post's id, load type 2) lists the comments
 *  served, and a comment typed under it reaches comment_create.php.
 *  Hosted on a bare activity: the post screen's post row holds an ExpandableTextView, which throws on the blank
 *  hidden strings. */
@RunWith(RobolectricTestRunner::class)
class CommentsFragmentTest {
    /**
     * likes is applied by replacing the text "reactions_like":0 inside NO_REACTIONS; if that exact
     * text were absent, the replace would change nothing and every comment would keep zero likes.
     */
    private fun comment(id: Int, body: String, likes: Int = 0) = """{"id":$id,"msta_id":$id,"author_id":8,"author_username":"rin",
        "topic":9,"topic_id":101,"type":1,"language":1,"status":1,"body":"$body",${CommunityTestEnv.NO_REACTIONS.replace(""""reactions_like":0""", """"reactions_like":$likes""")}}"""

    @Test fun listsTheCommentsAndPostsANewOne() {
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"data":[${comment(61, "First")},${comment(62, "Second", likes = 3)}]}""")
        // Creating a comment answers with comment 63, whose body matches the text typed later.
        StandIn.serve("apis/v10/comments/comment_create.php", """{"status":200,"data":${comment(63, "Lovely")}}""")
        // Taken before signIn, so any requests signIn makes also fall within drop(before).
        val before = StandIn.requests().size
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {  // the post screen caches the post it shows
            AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(Gson().fromJson(
                """{"id":101,"msta_id":101,"author_id":8,"status":1,"type":1,"language":1,"body":"A post"}""", Post::class.java))
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        // the list shares the host's view models, which the post screen creates
        val f = getViewModelsFactory()
        ViewModelProvider(activity, f.provideAppViewModelFactory(activity))[AppViewModel::class.java]
        ViewModelProvider(activity, f.provideCommunityViewModelFactory(activity))[CommunityViewModel::class.java]
        ViewModelProvider(activity, f.provideUserViewModelFactory(activity))[UserViewModel::class.java]
        ViewModelProvider(activity, f.provideCommentsViewModelFactory(activity))[CommentsViewModel::class.java]
        val fragment = CommentsFragment.newInstance(9, 101, 2)
        // commitNow adds the fragment synchronously, so its view exists when the lambdas below
        // first run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = { fragment.view?.findViewById<RecyclerView>(R.id.comments_recycler_view) }
        // the served comments (a comment on the same post that another test's screen cached may be listed with them)
        val listed = { (list()?.adapter as PagingDataAdapter<*, *>?)?.snapshot()?.items?.map { (it as Comment).mstaId } ?: emptyList() }
        // Only the served copy of comment 62 has three likes, so this tells the served row apart
        // from an older cached copy.
        val served = { (list()?.adapter as PagingDataAdapter<*, *>?)?.snapshot()?.items?.any { (it as Comment).mstaId == 62 && it.reactionsLike == 3 } == true }
        waitFor { listed().containsAll(listOf(61, 62)) && served() }   // the served rows, not a cached copy
        assertTrue(listed().toString(), listed().containsAll(listOf(61, 62)) && listed().distinct() == listed())
        val load = StandIn.requests().drop(before).filter { it.path == "/apis/v10/comments/load_comments.php" }.map { it.body }
        // load_type=2 is the third argument given to newInstance.
        assertTrue(load.toString(), load.any { it.contains("topic=9") && it.contains("topic_id=101") && it.contains("load_type=2") })
        val row = CommunityTestEnv.row(list()!!, 0)   // a text comment: no staff actions, no Play
        // isShown is false for a view that is gone or has a hidden ancestor, so none of the three
        // actions may appear on a plain text comment.
        assertTrue(listOf(R.id.action_cancel_report, R.id.action_delete_content, R.id.action_play).none { row.findViewById<View>(it).isShown })
        // a liked comment: its parent (name, date, body) and its reactions (icon and count) are seen; a tap on these opens the reactors
        val seen = { v: View -> v.isShown && v.width > 0 && v.height > 0 }
        // The row is found again on every call, because comment 62's position can change when the
        // list refreshes.
        val liked = { listed().indexOf(62).takeIf { it >= 0 }?.let { CommunityTestEnv.row(list()!!, it) } }
        val likedSeen = { liked()?.run { seen(findViewById(R.id.parent)) && seen(findViewById(R.id.comment_reactions_parent)) } == true }
        // served() is rechecked together with likedSeen(), so the row that is tapped is bound to
        // the served data.
        waitFor { served() && likedSeen() }   // a list refresh (earlier tests' screens write the same cache) may rebind it meanwhile
        assertTrue(likedSeen())
        liked()!!.findViewById<View>(R.id.comment_reactions_parent).performClick()
        // The tap on the reactions must start ReactorsActivity as the next activity.
        assertTrue(Shadows.shadowOf(activity).nextStartedActivity.component?.className == ReactorsActivity::class.java.name)

        fragment.requireView().findViewById<EditText>(R.id.comment_edit_text).setText("Lovely")
        // Sending reads the text typed into the edit field on the line above.
        fragment.requireView().findViewById<View>(R.id.action_comment_send).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path.endsWith("comment_create.php") } }
        val sent = StandIn.sent("/apis/v10/comments/comment_create.php").body
        assertTrue(sent, sent.contains("author_id=7") && sent.contains("topic=9") && sent.contains("topic_id=101")
            && sent.contains("body=Lovely") && sent.contains("token=pw"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    /** A post served with only its like count (the other counts null) shows the like icon alone. */
    @Test fun showsAPostsOnlyReaction() {
        // No comments, so only the post header is under test.
        StandIn.serve("apis/v10/comments/load_comments.php", """{"status":200,"data":[]}""")
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {
            // Post 102 has only reactions_like set, a different id from the post in the other
            // test.
            AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(Gson().fromJson(
                """{"id":102,"msta_id":102,"author_id":8,"status":1,"type":1,"language":1,"body":"A post","reactions_like":4}""", Post::class.java))
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        val f = getViewModelsFactory()
        ViewModelProvider(activity, f.provideAppViewModelFactory(activity))[AppViewModel::class.java]
        ViewModelProvider(activity, f.provideCommunityViewModelFactory(activity))[CommunityViewModel::class.java]
        ViewModelProvider(activity, f.provideUserViewModelFactory(activity))[UserViewModel::class.java]
        ViewModelProvider(activity, f.provideCommentsViewModelFactory(activity))[CommentsViewModel::class.java]
        val fragment = CommentsFragment.newInstance(9, 102, 2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // requireView throws if the fragment has no view, but commitNow has already created it.
        val view = { id: Int -> fragment.requireView().findViewById<View>(id) }
        waitFor { view(R.id.post_reactions_parent).visibility == View.VISIBLE }
        // Only the first reaction slot is VISIBLE; the other two are GONE.
        assertTrue(listOf(R.id.reaction_1, R.id.reaction_2, R.id.reaction_3).map { view(it).visibility } == listOf(View.VISIBLE, View.GONE, View.GONE))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
