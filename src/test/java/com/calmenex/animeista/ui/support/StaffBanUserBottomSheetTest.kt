/*
 * Checks the ban sheet's note check and its ban request. The profile and ban endpoints get
 * replies, an admin is signed in, and the sheet opens for user 21. After the profile request, the
 * test waits for the Ban button, lays out the root view, and confirms Unban is hidden. It clicks
 * Ban without a note and expects an error with no request. It then adds a note, picks the 48
 * length, confirms, and checks the body prefix.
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
import com.calmenex.animeista.ui.sheets.support.staff.StaffBanUserBottomSheet
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The ban sheet posts the user, length and note once confirmed; without a note it asks for one. */
@RunWith(RobolectricTestRunner::class)
class StaffBanUserBottomSheetTest {
    private val path = "/apis/v10/support/staff/action_ban_user.php"
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun banReachesTheServer() {
        // The profile reply carries null data, and the Ban button is still expected to show.
        StandIn.serve("apis/v10/users/load_profile.php", """{"status":200,"message":"ok","data":null}""")
        StandIn.serve("apis/v10/support/staff/action_ban_user.php", """{"status":200,"message":"ok","data":null}""")
        // Here the activity is built first, because it serves as the context for
        // AppDatabase.getInstance.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Thread { AppDatabase.getInstance(activity).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        // The request log is shared across the whole JVM, so this count lets the wait below ignore
        // load_profile calls that other tests already made.
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        // User 21 appears as user_id in the body; the "spammer" argument is not seen in any
        // checked output.
        val sheet = StaffBanUserBottomSheet.newInstance(21, "spammer")
        sheet.show(activity.supportFragmentManager, StaffBanUserBottomSheet.TAG)
        waitFor { StandIn.requests().drop(before).any { it.path == "/apis/v10/users/load_profile.php" } }
        val view = sheet.requireView()
        val ban = view.findViewById<View>(R.id.action_ban)
        waitFor { ban.isShown }   // the form shows once the profile is loaded; Unban only for a banned user
        // The root is measured at an exact width of 1080 with a height of at most 1920 and laid
        // out at its measured size, so ban gets a non-zero size for the next check.
        view.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); layout(0, 0, measuredWidth, measuredHeight) }
        assertTrue(ban.width > 0 && ban.height > 0 && !view.findViewById<View>(R.id.action_unban).isShown)
        // Clicking with an empty note must set an error on the note field and send nothing.
        ban.performClick()        // no note yet
        assertNotNull(view.findViewById<TextInputLayout>(R.id.note_input_layout).error)
        assertTrue(StandIn.requests().none { it.path == path })

        view.findViewById<EditText>(R.id.note_edit_text).setText("Spam links in comments")
        // Picks the 48 length, which shows up as length=48 in the body.
        view.findViewById<View>(R.id.action_48_length).performClick()
        view.findViewById<View>(R.id.action_ban).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == path } }
        val body = StandIn.sent(path).body
        // Spaces in the note are encoded as %20. action_by=5 and token=pw5 are the signed admin's.
        // startsWith allows more fields after the token.
        assertTrue(body, body.startsWith("user_id=21&action=BAN&action_by=5&length=48&note=Spam%20links%20in%20comments&token=pw5"))
    }
}
