/*
 * Opens the contact options sheet over a plain AppCompatActivity, for a contact cached through
 * ChatTestEnv, and checks its first state and its block action. The sheet must label the block
 * action with the contact's username and show the options while loading_error_parent stays hidden.
 * After the confirm dialog's positive button it must post block_contact.php with the user, the
 * blocked user, the block types, the contact id and the token. Clearing the chat cache in @After
 * removes the cached contact after the test, whether or not an assertion failed.
 */
package com.calmenex.animeista.ui.chat

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.ChatContactOptionsBottomSheet
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Blocking a contact from its options sheet, once confirmed, posts the block of chat and posts (modules 1, 2). */
@RunWith(RobolectricTestRunner::class)
class ChatContactOptionsBottomSheetTest {
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun blockingTheContactReachesTheServer() {
        val path = "/apis/v10/chats/block_contact.php"
        StandIn.serve("apis/v10/chats/block_contact.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        ChatTestEnv.cacheContact("""{"msta_id":69,"status":1,"new_messages":0,"contact_user_id":8,"contact_user_username":"rin",
            "contact_user_display_name":"Rin","contact_user_membership":"NORMAL","contact_is_blocked":false}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // 69 is the msta_id of the cached contact, so the sheet opens for it.
        val sheet = ChatContactOptionsBottomSheet.newInstance(69)
        sheet.show(activity.supportFragmentManager, ChatContactOptionsBottomSheet.TAG)
        // Returns an empty string while the sheet's view or the text is missing, so endsWith can
        // be called before the sheet is shown.
        val blockText = { sheet.view?.findViewById<TextView>(R.id.block_user_text)?.text?.toString() ?: "" }
        waitFor { blockText().endsWith("@rin") }
        // The label is the action_block string, then a space, then @ followed by the cached
        // contact_user_username.
        assertTrue(blockText(), blockText() == activity.getString(R.string.action_block) + " @rin")
        // the options are seen and the Retry pane is not, as the sheet opens
        val view = sheet.requireView().apply { rootView.run { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) } }
        // The root was measured and laid out at an exact 1080 by 1920 just above, so width and
        // height here are real sizes and isShown is checked on a laid-out tree.
        val block = view.findViewById<View>(R.id.action_block_contact)
        assertTrue(block.isShown && block.width > 0 && block.height > 0 && !view.findViewById<View>(R.id.loading_error_parent).isShown)

        val before = StandIn.requests().size   // (the request log is the test JVM's: the chat's own block is sent too)
        // The click opens a confirmation dialog; the block is posted only after the newest
        // dialog's positive button is pressed.
        sheet.requireView().findViewById<View>(R.id.action_block_contact).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // ChatTestEnv.sentAfter is given the count and the path, and gives back the form body that
        // the checks below read.
        val body = ChatTestEnv.sentAfter(before, path)
        // block_types=1%2C%202 is "1, 2" percent-encoded; blocked_id=8 is the cached
        // contact_user_id and contact_id=69 is its msta_id.
        assertTrue(body, body.contains("user_id=7") && body.contains("blocked_id=8") && body.contains("block_types=1%2C%202") &&
            body.contains("contact_id=69") && body.contains("token=pw"))
    }
}
