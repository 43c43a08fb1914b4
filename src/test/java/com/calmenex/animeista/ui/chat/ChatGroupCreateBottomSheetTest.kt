/*
 * Drives ChatGroupCreateBottomSheet, opened with 0 and false on a bare activity, with the create
 * endpoint served. The first test checks that the create button follows the name field and that,
 * after the confirmation dialog's positive button, the typed name and intro reach the server
 * percent-encoded along with the signed user's id and token. The second test picks a member
 * through the activity's SearchViewModel while no signed user is stored, then signs in again,
 * checks the member count goes back to zero, and checks the post carries an empty members field.
 */
package com.calmenex.animeista.ui.chat

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.ChatGroupCreateBottomSheet
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Creating a group (the groups page opens the sheet with group 0): once confirmed, the typed name and intro are posted. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupCreateBottomSheetTest {
    @Test fun postsTheTypedGroup() {
        val path = "/apis/v10/chats/create_group.php"
        StandIn.serve("apis/v10/chats/create_group.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChatGroupCreateBottomSheet.newInstance(0, false)
        sheet.show(activity.supportFragmentManager, "ChatGroupCreateBottomSheet")
        // show() only commits a transaction, so the view is looked up after waitFor sees it
        // created.
        waitFor { sheet.view != null }
        val view = sheet.requireView()
        val name = view.findViewById<EditText>(R.id.group_name_edit_text)
        val create = view.findViewById<View>(R.id.action_create_group)

        // Setting a character first makes the clear a real text change, so a listener on the field
        // sees the name go empty.
        name.setText("x"); name.setText("")          // an empty name leaves the button off
        assertFalse(create.isEnabled)

        name.setText("Night Owls")
        view.findViewById<EditText>(R.id.group_intro_edit_text).setText("Late reading")
        waitFor { create.isEnabled }
        create.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The request log is polled, as the post may be logged after the click returns.
        waitFor { StandIn.requests().any { it.path == path } }

        val body = StandIn.sent(path).body
        // Spaces arrive as %20, so the body is percent-encoded; user_id=7 and the token come from
        // ChatTestEnv.signIn.
        assertTrue(body, body.contains("user_id=7") && body.contains("group_name=Night%20Owls") &&
            body.contains("group_intro=Late%20reading") && body.contains("token=pw"))
    }

    // A member picked before the signed user was read is cleared with the form the user's arrival rebuilds, and is not sent.
    @Test fun aMemberNoLongerListedIsNotSent() {
        val path = "/apis/v10/chats/create_group.php"
        StandIn.serve("apis/v10/chats/create_group.php", """{"status":200,"message":"ok"}""")
        ChatTestEnv.signIn()
        // Removing the stored signed user before the sheet opens makes it start with no user, so
        // the later signIn is the arrival that rebuilds the form.
        runBlocking(Dispatchers.IO) { ChatTestEnv.db.signedUserDao().clearAll() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChatGroupCreateBottomSheet.newInstance(0, false)
        sheet.show(activity.supportFragmentManager, "ChatGroupCreateBottomSheet")
        val count = { sheet.view?.findViewById<TextView>(R.id.members_of_total)?.text?.toString() ?: "" }
        // 0/ marks the form built with nobody picked; the total after the slash is not checked.
        waitFor { count().startsWith("0/") }
        // Obtained from the activity's ViewModelStore with the app's factory; the count moving to
        // 1 right after shows the sheet observes this same instance.
        ViewModelProvider(activity, getViewModelsFactory().provideSearchViewModelFactory(activity))[SearchViewModel::class.java]
            .onMemberPicked(Gson().fromJson("""{"msta_id":5,"username":"rin"}""", User::class.java))
        // Asserted without waiting, so the pick must update the count during onMemberPicked; a
        // picked count reads "1 /" with a space, unlike the empty form's 0/.
        assertTrue(count(), count().startsWith("1 /"))
        // Storing the signed user again rebuilds the form, which the count returning to 0/ shows.
        ChatTestEnv.signIn()
        waitFor { count().startsWith("0/") }

        // The request count taken here lets sentAfter consider only the post this test makes.
        val before = StandIn.requests().size
        sheet.requireView().findViewById<EditText>(R.id.group_name_edit_text).setText("Night Owls")
        sheet.requireView().findViewById<View>(R.id.action_create_group).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val body = ChatTestEnv.sentAfter(before, path)
        // members_ids=& means the field is sent but empty and is followed by another field.
        assertTrue(body, body.contains("user_id=7") && body.contains("members_ids=&"))
    }
}
