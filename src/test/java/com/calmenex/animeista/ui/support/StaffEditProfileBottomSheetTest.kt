/*
 * Checks the staff edit-profile sheet for user 21. The profile endpoint gets username kenji,
 * display name "Buy Stars Here" and intro Hello, and an admin is signed in. The test waits until
 * the username field is filled and confirms Apply is disabled. It changes only the display name,
 * confirms Apply is enabled, clicks it, and confirms the dialog. The sent body must carry the new
 * display name with the other fields as loaded.
 */
package com.calmenex.animeista.ui.support

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.sheets.support.staff.StaffEditProfileBottomSheet
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The edit-profile sheet fills in the served profile and posts the edited display name with the others. */
@RunWith(RobolectricTestRunner::class)
class StaffEditProfileBottomSheetTest {
    private val path = "/apis/v10/support/staff/action_edit_user_profile.php"
    /**
     * Polls up to 100 times at 50 ms intervals and returns without failing if the check never
     * passes.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun editReachesTheServer() {
        StandIn.serve("apis/v10/users/load_profile.php", """{"status":200,"message":"ok","data":
            {"msta_id":21,"username":"kenji","display_name":"Buy Stars Here","intro":"Hello","email":"k@example.org"}}""")
        StandIn.serve("apis/v10/support/staff/action_edit_user_profile.php", """{"status":200,"message":"ok","data":null}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Thread { AppDatabase.getInstance(activity).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        val sheet = StaffEditProfileBottomSheet.newInstance(21)
        sheet.show(activity.supportFragmentManager, StaffEditProfileBottomSheet.TAG)
        // Waits for the loaded username, because the fields fill only after load_profile answers.
        waitFor { sheet.view?.findViewById<EditText>(R.id.new_username_edit_text)?.text?.toString() == "kenji" }
        val view = sheet.requireView()
        assertEquals("Buy Stars Here", view.findViewById<EditText>(R.id.new_display_name_edit_text).text.toString())
        // Apply stays disabled while every field still matches the loaded profile.
        assertFalse(view.findViewById<View>(R.id.action_apply).isEnabled)   // nothing changed yet

        view.findViewById<EditText>(R.id.new_display_name_edit_text).setText("Kenji")
        // Changing one field is enough to enable Apply.
        assertTrue(view.findViewById<View>(R.id.action_apply).isEnabled)
        view.findViewById<View>(R.id.action_apply).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        // Both delete flags are 0 because nothing was removed. The untouched username and intro
        // are still sent with their loaded values.
        assertEquals("user_id=21&action=EDIT_PROFILE&action_by=5&delete_profile_picture=0&delete_profile_cover=0" +
            "&new_username=kenji&new_display_name=Kenji&new_intro=Hello&token=pw5", StandIn.sent(path).body)
    }
}
