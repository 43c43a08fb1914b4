/*
 * Drives the message options sheet on a bare AppCompatActivity, with messages put straight into
 * the Room cache instead of served lists. Each test signs user 7 in, caches one message, shows the
 * sheet for that message's id and waits on the main looper until the sheet has loaded it, which
 * the hidden admin options mark. The first test then confirms a delete and reads the request body
 * from the StandIn log. The second checks which actions are shown for another user's message.
 */
package com.calmenex.animeista.ui.chat

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.ChatMessageOptionsBottomSheet
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Deleting one's own message from its options sheet, once confirmed, posts status 0 for it.
 *  Hosted on a bare activity: the chat screen binds message texts through Spannable.toSpannableBody (blank hidden strings). */
@RunWith(RobolectricTestRunner::class)
class ChatMessageOptionsBottomSheetTest {
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun deletingOwnMessageReachesTheServer() {
        val path = "/apis/v10/chats/change_message_status.php"
        // StandIn.serve takes the path without its leading slash, while logged requests carry the
        // slash, hence the two forms of the same path.
        StandIn.serve("apis/v10/chats/change_message_status.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        // recipient_type 1 with recipient_id 65 makes this a private chat's message, and author 7
        // is the signed user, so the author options apply.
        ChatTestEnv.cacheMessage("""{"msta_id":40,"author_id":7,"recipient_id":65,"recipient_type":1,"body":"Hi","type":1,"status":1}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChatMessageOptionsBottomSheet.newInstance(40)
        sheet.show(activity.supportFragmentManager, ChatMessageOptionsBottomSheet.TAG)
        // a private chat's message hides the group admin options once it is read
        waitFor { sheet.view?.findViewById<View>(R.id.group_admin_options)?.visibility == View.GONE }
        assertTrue(sheet.requireView().findViewById<View>(R.id.author_options).visibility == View.VISIBLE)

        // The delete asks for confirmation first: only the positive button of the latest dialog
        // sends the request.
        sheet.requireView().findViewById<View>(R.id.action_delete_message).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        val body = StandIn.sent(path).body
        // The body is the assertion message, so a failure prints what was sent; token=pw is the
        // signed user's password from signIn.
        assertTrue(body, body.contains("user_id=7") && body.contains("message_id=40") && body.contains("status=0") && body.contains("token=pw"))
    }

    /** Someone else's message in a private chat: only copy and reply show, no author or admin option and no retry. */
    @Test fun anotherUsersMessageOffersNoAuthorOrAdminOptions() {
        ChatTestEnv.signIn()
        // Contact 65 matches the message's recipient_id and has user 8, the message's author, so
        // the message comes from the other party of this chat.
        ChatTestEnv.cacheContact("""{"msta_id":65,"status":1,"new_messages":0,"contact_user_id":8}""")
        ChatTestEnv.cacheMessage("""{"msta_id":41,"author_id":8,"recipient_id":65,"recipient_type":1,"body":"Hi","type":1,"status":1}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChatMessageOptionsBottomSheet.newInstance(41)
        sheet.show(activity.supportFragmentManager, ChatMessageOptionsBottomSheet.TAG)
        waitFor { sheet.view?.findViewById<View>(R.id.group_admin_options)?.visibility == View.GONE }
        // isShown is true only when the view and all its ancestors are visible, so an action
        // inside a hidden group counts as not shown.
        val shown = { id: Int -> sheet.requireView().findViewById<View>(id).isShown }
        assertTrue(shown(R.id.action_copy) && shown(R.id.action_reply))
        // The parent must also have a non-zero size, so the sheet was laid out and not only
        // attached.
        assertTrue(sheet.requireView().findViewById<View>(R.id.options_parent).run { isShown && width > 0 && height > 0 })
        // none(shown) passes each id to the lambda, and any one shown fails the test.
        assertTrue(listOf(R.id.action_edit_message, R.id.action_delete_message, R.id.action_admin_delete_message,
            R.id.action_remove_from_group, R.id.retry_button).none(shown))
    }
}
