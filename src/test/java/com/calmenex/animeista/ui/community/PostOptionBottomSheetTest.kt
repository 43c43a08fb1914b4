/*
 * Opens the post options sheet for post 101 by author 8 on a bare activity with only the user view
 * model created. It taps one action and checks what reaches the server. Both tests serve a menu
 * reply, sign in as user 7 and cache the post first. The save test checks the post_save.php form
 * fields. The follow test checks that a refused follow.php reply leaves the error pane showing
 * with no spinner.
 */
package com.calmenex.animeista.ui.community

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.fragments.OptionMenuCallback
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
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

/** The post options sheet's Save action posts to post_save.php.
 *  Hosted on a bare activity: a post row holds an ExpandableTextView, which throws on the blank hidden strings. */
@RunWith(RobolectricTestRunner::class)
class PostOptionBottomSheetTest {
    @Test fun savePostReachesTheServer() {
        val path = "/apis/v10/community/post_save.php"
        StandIn.serve("apis/v10/community/load_post_options_menu.php", """{"status":200,"data":{"saved":false,"reported":false}}""")
        StandIn.serve("apis/v10/community/post_save.php", """{"status":200,"message":"saved"}""")
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {  // the sheet reads the post from the cache
            AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(Gson().fromJson(
                """{"id":1,"msta_id":101,"author_id":8,"status":1,"type":1,"language":1,"body":"A post"}""", Post::class.java))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the sheet shares the host's user view model, which the post screens create
        ViewModelProvider(activity, getViewModelsFactory().provideUserViewModelFactory(activity))[UserViewModel::class.java]
        // The callback's methods are empty, since neither test edits or deletes.
        val sheet = PostOptionBottomSheet.newInstance(101, 8, 1, object : OptionMenuCallback {
            override fun onPostEditClick() {}
            override fun onPostDeleteSucceeded() {}
        })
        sheet.show(activity.supportFragmentManager, PostOptionBottomSheet.TAG)
        // Waiting for the menu request shows the sheet has started loading before its save view is
        // read.
        waitFor { StandIn.requests().any { it.path.endsWith("load_post_options_menu.php") } }
        val save = sheet.requireView().findViewById<View>(R.id.action_save_post)
        waitFor { save.isShown }   // the options show once the menu has loaded
        save.performClick()
        waitFor { StandIn.requests().any { it.path == path } }

        val body = StandIn.sent(path).body
        // user_id comes from the signed-in user. post_id comes from the sheet's first argument,
        // 101, which is the cached post's msta_id and not its id of 1.
        assertTrue(body, body.contains("user_id=7") && body.contains("post_id=101"))
    }

    @Test fun aRefusedFollowEndsTheWait() {
        StandIn.serve("apis/v10/community/load_post_options_menu.php", """{"status":200,"data":{"saved":false,"reported":false}}""")
        // The follow reply is served with status 403, so the request completes but is refused.
        StandIn.serve("apis/v10/users/follow.php", """{"status":403,"message":"Rin does not take followers"}""")
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {
            AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(Gson().fromJson(
                """{"id":1,"msta_id":101,"author_id":8,"status":1,"type":1,"language":1,"body":"A post"}""", Post::class.java))
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        ViewModelProvider(activity, getViewModelsFactory().provideUserViewModelFactory(activity))[UserViewModel::class.java]
        val sheet = PostOptionBottomSheet.newInstance(101, 8, 1, object : OptionMenuCallback {
            override fun onPostEditClick() {}
            override fun onPostDeleteSucceeded() {}
        })
        sheet.show(activity.supportFragmentManager, PostOptionBottomSheet.TAG)
        // This test waits for the view itself, because show commits the sheet asynchronously, and
        // requireView below would throw if it were not yet there.
        waitFor { sheet.view != null }
        val follow = sheet.requireView().findViewById<View>(R.id.action_follow_author)
        waitFor { follow.isShown }
        // Counting the log first keeps an earlier follow request from ending the wait.
        val before = StandIn.requests().size
        follow.performClick()
        waitFor { StandIn.requests().drop(before).any { it.path == "/apis/v10/users/follow.php" } }
        // the refusal ends the wait: the spinner goes and the error pane with its retry shows
        waitFor { sheet.requireView().findViewById<View>(R.id.loading_error_parent).isShown }
        // Together the two checks show that the wait ended on the error pane and the progress bar
        // was hidden, not left spinning.
        assertTrue(sheet.requireView().findViewById<View>(R.id.loading_error_parent).isShown
            && !sheet.requireView().findViewById<View>(R.id.progress_bar).isShown)
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
