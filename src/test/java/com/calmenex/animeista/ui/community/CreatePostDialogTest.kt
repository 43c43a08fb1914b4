/*
 * Exercises the post composer dialog through its binding on a bare activity. open signs in, adds
 * the dialog and waits for its user; postAndWait taps Post and waits for a new request at the
 * given path. Each test then reads the last body sent to that path. Most bodies are form-encoded
 * fields, while the photo post's body is multipart parts. Results for the photo picker and the GIF
 * search are answered through Robolectric's activity shadow. The anime picker sheet and the user
 * suggestions fill from served replies.
 */
package com.calmenex.animeista.ui.community

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.network.StandIn
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLDecoder
import java.time.Duration

/** The post composer keeps Post off for an empty body and posts a typed one to post_create.php;
 *  a photo post, a poll, a shared anime, a GIF and a text colour go out with their parts; tags and suggestions go in
 *  the text; an edited post shows its switches and no attachments. */
@RunWith(RobolectricTestRunner::class)
class CreatePostDialogTest {
    /**
     * editingPostId 0 opens a new post. A non-zero id opens that cached post for editing, as the
     * last test does.
     */
    private fun open(editingPostId: Int = 0): Pair<AppCompatActivity, CreatePostDialog> {
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CreatePostDialog.newInstance(1, "", editingPostId, 1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        // Waiting for dialog.user keeps taps from running before the signed-in user has loaded;
        // the posted body must carry author_id=7.
        waitFor { dialog.user != null }
        return activity to dialog
    }

    /** Taps Post and waits for this test's own request (the stand-in's log holds the other tests' too). */
    private fun postAndWait(dialog: CreatePostDialog, path: String) {
        // Counting matches before the tap, rather than looking for any match, keeps an earlier
        // test's request to the same path from ending the wait at once.
        val before = StandIn.requests().count { it.path == path }
        dialog.binding.actionPost.performClick()
        waitFor { StandIn.requests().count { it.path == path } > before }
    }

    /** Added over the page, the composer hides it; opened for a text post, it shows no poll. */
    @Test fun coversThePageInTextMode() {
        val (_, dialog) = open()
        // An opaque background hides the page beneath. A null background gives null here, which
        // fails against OPAQUE.
        assertEquals(PixelFormat.OPAQUE, dialog.requireView().background?.opacity)
        assertFalse(dialog.binding.postPollParent.isShown || dialog.binding.postGifParent.isShown || dialog.binding.photosLayoutParent.isShown)
    }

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
        // Typing alone enables Post, with no attachment.
        assertTrue(dialog.binding.actionPost.isEnabled)
        postAndWait(dialog, path)

        val body = StandIn.sent(path).body
        // The form encoding turns the space into %20. The body doubles as the assertion message,
        // so it shows when a check fails.
        assertTrue(body, body.contains("author_id=7") && body.contains("type=1") && body.contains("body=Hello%20community"))
    }

    @Test fun photoPostIsPostedWithItsPhoto() {
        val path = "/apis/v10/community/post_create_photos.php"
        StandIn.serve("apis/v10/community/post_create_photos.php", """{"status":200,"message":"ok"}""")
        val (activity, dialog) = open()
        // An 8 by 8 PNG in the cache dir gives the picker result a real file URI for the dialog to
        // read.
        val picture = File(CommunityTestEnv.context.cacheDir, "shot.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        assertTrue(dialog.binding.actionAttachMedia.run { isShown && width > 0 && height > 0 })   // seen, with its art
        dialog.binding.actionAttachMedia.performClick()   // the photo picker answers with the picked photo
        // nextStartedActivityForResult takes the intent the tap started. receiveResult answers it
        // with RESULT_OK and the file URI as data.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // postType 2 marks photo mode. The width check waits until the layout choices are laid
        // out, so the click below lands on a sized view.
        waitFor { dialog.postType == 2 && dialog.binding.actionPhotoLayout2.width > 0 }
        assertTrue(dialog.binding.actionPhotoLayout2.run { isShown && width > 0 && height > 0 })   // photo mode shows its layouts
        dialog.binding.actionPhotoLayout2.performClick()
        postAndWait(dialog, path)

        val body = StandIn.sent(path).body
        // part reads one multipart field: the text after name="x", past the blank line that ends
        // the part headers, up to the next CRLF. For the type part this yields 2.
        val part = { name: String -> body.substringAfter("name=\"$name\"").substringAfter("\r\n\r\n").substringBefore("\r\n") }
        // filename= appears only in a file part, so it shows the photo went along.
        assertTrue(body, part("type") == "2" && part("photos_layout_type") == "2" && body.contains("filename="))
    }

    @Test fun pollIsPostedWithItsChoicesAndLength() {
        val path = "/apis/v10/community/post_create.php"
        StandIn.serve("apis/v10/community/post_create.php", """{"status":200,"message":"ok"}""")
        val (_, dialog) = open()
        dialog.binding.actionAttachPoll.performClick()
        with(dialog.binding.postPollContent) {
            pollChoice1InputEditText.setText("Frieren")
            pollChoice2InputEditText.setText("Mushishi")
            // Position 2 is the third duration entry. The check below needs only poll_length of at
            // least 2880, not an exact value.
            pollDurationDaysSpinner.setSelection(2)
        }
        dialog.binding.postBodyEditText.setText("Which one?")
        postAndWait(dialog, path)

        val body = StandIn.sent(path).body
        // The two choices are joined by a comma and a space, which arrive encoded as %2C%20. The
        // regex pulls out the poll_length digits, and !! throws if the field is absent.
        assertTrue(body, body.contains("type=5") && body.contains("poll_type=1") &&
            body.contains("poll_choices=Frieren%2C%20Mushishi") && Regex("poll_length=(\\d+)").find(body)!!.groupValues[1].toInt() >= 2880)
    }

    @Test fun attachedAnimeIsSentWithThePost() {
        val path = "/apis/v10/community/post_create.php"
        StandIn.serve("apis/v10/community/post_create.php", """{"status":200,"message":"ok"}""")
        StandIn.serve("apis/v10/search/search_anime.php", """{"status":200,"message":"ok","data":[{"msta_id":5,"title":"Frieren"}]}""")
        val (activity, dialog) = open()
        dialog.binding.actionAttachMore.performClick()   // the attachment menu, then its anime search
        // latestPopupWindow is the attachment menu the tap just showed; its content holds the
        // anime entry.
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.action_attach_anime).performClick()
        // sheet is a lambda, so each call finds the picker sheet again by its tag; the sheet
        // exists only after the click.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("PickerSearchBottomSheet")?.view }
        waitFor { sheet()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        // The served search_anime.php reply holds one result with msta_id 5, and picking it must
        // put shared_id=5 in the post.
        sheet()!!.findViewById<EditText>(R.id.search_bar).setText("Fri")
        val list = sheet()!!.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        CommunityTestEnv.row(list, 0).findViewById<View>(R.id.parent).performClick()
        // postType 7 marks a shared anime once the row is picked.
        waitFor { dialog.postType == 7 }
        postAndWait(dialog, path)

        val body = StandIn.sent(path).body
        assertTrue(body, body.contains("type=7") && body.contains("shared_id=5"))
    }

    @Test fun pickedGifIsPostedAsType3() {
        val path = "/apis/v10/community/post_create.php"
        StandIn.serve("apis/v10/community/post_create.php", """{"status":200,"message":"ok"}""")
        val (activity, dialog) = open()
        dialog.binding.actionAttachGif.performClick()   // the GIF search answers with the picked GIF
        val search = shadowOf(activity).nextStartedActivityForResult
        // The GIF button must start SearchTenorActivity. Its answer carries the gif_url and
        // gif_preview_url extras.
        assertEquals(SearchTenorActivity::class.java.name, search.intent.component?.className)
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK,
            Intent().putExtra("gif_url", "https://gifs.example/a.gif").putExtra("gif_preview_url", "https://gifs.example/b.gif"))
        waitFor { dialog.postType == 3 }
        assertTrue(dialog.binding.postGifParent.isShown)
        postAndWait(dialog, path)

        // Decoding first lets the URL match as plain text. The trailing & shows that gif_url ends
        // there and another field follows.
        val body = URLDecoder.decode(StandIn.sent(path).body, "UTF-8")
        assertTrue(body, body.contains("type=3") && body.contains("gif_url=https://gifs.example/a.gif&"))
    }

    @Test fun hashtagButtonInsertsAtTheCursor() {
        val (_, dialog) = open()
        dialog.binding.postBodyEditText.setText("I like anime")
        // The cursor sits at 7, at the start of "anime", so the tag is inserted there.
        dialog.binding.postBodyEditText.setSelection(7)
        // This measure and layout pass gives the button a size, which running the looper alone
        // does not.
        dialog.binding.root.run { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        assertTrue(dialog.binding.actionTagHashtag.run { isShown && width > 0 && height > 0 })
        dialog.binding.actionTagHashtag.performClick()
        assertEquals("I like #anime", dialog.binding.postBodyEditText.text.toString())
    }

    @Test fun pickedUserSuggestionIsInTheText() {
        StandIn.serve("apis/v10/search/find/users.php", """{"status":200,"message":"ok","data":[{"msta_id":9,"username":"alice","display_name":"Alice"}]}""")
        val (_, dialog) = open()
        dialog.binding.postBodyEditText.setText("Hi @al")
        // idleFor moves the looper clock 500 ms forward, past the typing pause, so the delayed
        // users.php lookup runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))   // the lookup waits for a pause in typing
        val list = dialog.binding.postSuggestionsRecyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(dialog.binding.postSuggestionsParent.isShown)
        CommunityTestEnv.row(list, 0).performClick()
        // The partial mention is replaced by the full username plus a trailing space.
        assertEquals("Hi @alice ", dialog.binding.postBodyEditText.text.toString())
    }

    @Test fun pickedColourIsPosted() {
        val path = "/apis/v10/community/post_create.php"
        StandIn.serve("apis/v10/community/post_create.php", """{"status":200,"message":"ok"}""")
        val (_, dialog) = open()
        dialog.binding.actionPickColor.performClick()
        val colours = dialog.binding.colorsListRecyclerView
        dialog.binding.root.run { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        assertTrue(colours.isShown && colours.height > 0)
        // Row 1 is the second colour, and its value must arrive as body_color in the post.
        CommunityTestEnv.row(colours, 1).findViewById<View>(R.id.action_select).performClick()
        dialog.binding.postBodyEditText.setText("In blue")
        postAndWait(dialog, path)

        // The raw body encodes the #, so it is decoded before matching.
        val body = URLDecoder.decode(StandIn.sent(path).body, "UTF-8")
        assertTrue(body, body.contains("body_color=#1aa3ff&"))
    }

    @Test fun editedPostShowsCommentsOffAndNoPhotoAttach() {
        // The post is cached before the dialog opens, so the dialog loads id 301 from there. Its
        // comments_off of 1 is what the toggle icon below must reflect.
        runBlocking(Dispatchers.IO) {
            AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(Gson().fromJson(
                """{"id":301,"msta_id":301,"author_id":7,"status":1,"type":1,"language":1,"body":"Quiet post","comments_off":1}""", Post::class.java))
        }
        val (_, dialog) = open(editingPostId = 301)
        waitFor { dialog.binding.postBodyEditText.text.toString() == "Quiet post" }
        assertEquals(R.drawable.ic_baseline_comments_slash_24, shadowOf(dialog.binding.actionCommentsToggle.drawable).createdFromResId)
        // Photo attach stays disabled while a post is being edited.
        assertFalse(dialog.binding.actionAttachMedia.isEnabled)
    }
}
