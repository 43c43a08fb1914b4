/*
 * Checks the delete-content sheet for topic 10 and item 77. The delete endpoint gets a reply and
 * an admin named Mod Aki is signed in. The sheet is shown, and the test waits until its admin line
 * is filled. Delete without a note must set an error and send nothing. With a note, Delete plus
 * the confirmation sends the topic, id, admin and note.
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
import com.calmenex.animeista.ui.sheets.support.staff.StaffDeleteContentBottomSheet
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

/** The delete-content sheet (as a comment's options open it) posts the topic, id and note; without a note it asks for one. */
@RunWith(RobolectricTestRunner::class)
class StaffDeleteContentBottomSheetTest {
    private val path = "/apis/v10/support/staff/action_delete_content.php"
    /**
     * Polls up to 100 times at 50 ms intervals and returns without failing if the check never
     * passes.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun deleteReachesTheServer() {
        StandIn.serve("apis/v10/support/staff/action_delete_content.php", """{"status":200,"message":"ok","data":null}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Thread { AppDatabase.getInstance(activity).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN","display_name":"Mod Aki"}""", User::class.java)) } }.apply { start(); join() }
        // The two arguments come back as topic=10 and topic_id=77 in the body, and 77 is shown in
        // content_info.
        val sheet = StaffDeleteContentBottomSheet.newInstance(10, 77)
        sheet.show(activity.supportFragmentManager, StaffDeleteContentBottomSheet.TAG)
        // The admin line joins the display name and the id: "Mod Aki" and 5 give "Mod Aki (ID:
        // #5)".
        waitFor { sheet.view?.findViewById<TextView>(R.id.admin_info)?.text?.toString() == "Mod Aki (ID: #5)" }
        val view = sheet.requireView()
        assertTrue(view.findViewById<TextView>(R.id.content_info).text.toString().contains("#77"))

        // With an empty note the click must set an error on the note layout and send nothing.
        view.findViewById<View>(R.id.action_delete).performClick()      // no note yet
        assertNotNull(view.findViewById<TextInputLayout>(R.id.note_input_layout).error)
        assertTrue(StandIn.requests().none { it.path == path })

        view.findViewById<EditText>(R.id.note_edit_text).setText("Spoilers")
        view.findViewById<View>(R.id.action_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        // "Spoilers" needs no percent-encoding, so the whole body can be compared exactly.
        assertEquals("topic=10&topic_id=77&action_by=5&note=Spoilers&token=pw5", StandIn.sent(path).body)
    }
}
