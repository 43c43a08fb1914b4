package com.calmenex.animeista.ui.community

import com.calmenex.animeista.data.network.StandIn
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The post composer keeps Post off for an empty body and posts a typed one to post_create.php. */
@RunWith(RobolectricTestRunner::class)
class CreatePostDialogTest {
    @Test fun typedPostIsPosted() {
        val path = "/apis/v10/community/post_create.php"
        StandIn.serve("apis/v10/community/post_create.php", """{"status":200,"message":"ok"}""")
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CreatePostDialog.newInstance(1, "", 0, 1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        waitFor { dialog.user != null }

        assertFalse(dialog.binding.actionPost.isEnabled)  // nothing typed yet
        dialog.binding.postBodyEditText.setText("Hello community")
        assertTrue(dialog.binding.actionPost.isEnabled)
        dialog.binding.actionPost.performClick()
        waitFor { StandIn.requests().any { it.path == path } }

        val body = StandIn.sent(path).body
        assertTrue(body, body.contains("author_id=7") && body.contains("type=1") && body.contains("body=Hello%20community"))
    }
}
