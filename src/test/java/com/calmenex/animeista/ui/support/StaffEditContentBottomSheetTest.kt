/*
 * Checks the edit-content sheet for topic 9, item 44 and original body "Buy stars here". An admin
 * is signed in, the sheet is shown, and the test waits until the new-body field is prefilled with
 * the original. Submitting that text unchanged must set an error with no request. After the text
 * is changed and the dialog confirmed, the sent body must carry both the new and the original
 * text.
 */
package com.calmenex.animeista.ui.support

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.sheets.support.staff.StaffEditContentBottomSheet
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The edit-content sheet (as a post's options open it) posts the new body with the original; unchanged text is refused. */
@RunWith(RobolectricTestRunner::class)
class StaffEditContentBottomSheetTest {
    private val path = "/apis/v10/support/staff/action_edit_content.php"
    /**
     * Polls up to 100 times at 50 ms intervals and returns without failing if the check never
     * passes.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun editReachesTheServer() {
        StandIn.serve("apis/v10/support/staff/action_edit_content.php", """{"status":200,"message":"ok","data":null}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Thread { AppDatabase.getInstance(activity).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN","display_name":"Mod Aki"}""", User::class.java)) } }.apply { start(); join() }
        // The third argument both prefills the new-body field and is sent back as original.
        val sheet = StaffEditContentBottomSheet.newInstance(9, 44, "Buy stars here")
        sheet.show(activity.supportFragmentManager, StaffEditContentBottomSheet.TAG)
        // Waits for the prefill, because the field is filled after the sheet first shows.
        waitFor { sheet.view?.findViewById<EditText>(R.id.new_body_edit_text)?.text?.toString() == "Buy stars here" }
        val view = sheet.requireView()
        assertEquals("Mod Aki (ID: #5)", view.findViewById<TextView>(R.id.admin_info).text.toString())

        // The text still equals the original, so the click must set an error and send nothing.
        view.findViewById<View>(R.id.action_edit).performClick()        // no change yet
        assertNotNull(view.findViewById<TextInputLayout>(R.id.new_body_input_layout).error)
        assertTrue(StandIn.requests().none { it.path == path })

        // The brackets and spaces exercise percent-encoding in the body.
        view.findViewById<EditText>(R.id.new_body_edit_text).setText("[removed link]")
        view.findViewById<View>(R.id.action_edit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        // "[" becomes %5B, "]" becomes %5D and a space becomes %20. Both new_body and original are
        // encoded the same way.
        assertEquals("topic=9&topic_id=44&action_by=5&new_body=%5Bremoved%20link%5D&original=Buy%20stars%20here&token=pw5",
            StandIn.sent(path).body)
    }
}
