/*
 * Tests the staff verify bottom sheet shown over a plain AppCompatActivity. A profile for user 21
 * and an empty verify reply are served. The sheet is shown for id 21, and the test waits until
 * Verify is visible with Unverify gone, then lays out the window to confirm that Verify has a
 * size. It first checks that Verify with an empty note sets an error and posts nothing. With a
 * note typed, Verify opens a confirmation dialog, and only its positive button posts the verify
 * form with the note.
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
import com.calmenex.animeista.ui.sheets.support.staff.StaffVerifyUserBottomSheet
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

/** The verify sheet loads the user's profile, offers Verify to an unverified user and posts it with the note. */
@RunWith(RobolectricTestRunner::class)
class StaffVerifyUserBottomSheetTest {
    private val path = "/apis/v10/support/staff/action_blue_verify_user.php"
    /**
     * 100 rounds of idle, check and a 50 ms sleep at most; a timeout returns silently.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun verifyReachesTheServer() {
        StandIn.serve("apis/v10/users/load_profile.php",
            """{"status":200,"message":"ok","data":{"msta_id":21,"username":"kenji","acct_status":"ACTIVE"}}""")
        StandIn.serve("apis/v10/support/staff/action_blue_verify_user.php", """{"status":200,"message":"ok","data":null}""")
        // Records the log size so that later lookups read only requests made after this point.
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' screens load profiles too)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The signed user is written after the activity exists but before the sheet is shown, so
        // the sheet's profile load finds user 5.
        Thread { AppDatabase.getInstance(activity).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":5,"password":"pw5","membership":"ADMIN"}""", User::class.java)) } }.apply { start(); join() }
        // The sheet takes the target's id and username; the profile request later carries owner_id
        // 21.
        val sheet = StaffVerifyUserBottomSheet.newInstance(21, "kenji")
        sheet.show(activity.supportFragmentManager, StaffVerifyUserBottomSheet.TAG)
        // sheet.view is null until the fragment creates it, so the safe call keeps the check false
        // until then.
        waitFor { sheet.view?.findViewById<View>(R.id.action_verify)?.visibility == View.VISIBLE &&
            sheet.requireView().findViewById<View>(R.id.action_unverify).visibility == View.GONE }
        val view = sheet.requireView()
        val verify = view.findViewById<View>(R.id.action_verify)   // the form stands in content, shown once the profile is loaded
        waitFor { verify.isShown }
        // Measures the whole window at exactly 1080 wide and at most 1920 high, then lays it out
        // at its measured size so the button gets a real width and height.
        view.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); layout(0, 0, measuredWidth, measuredHeight) }
        assertTrue(verify.width > 0 && verify.height > 0)
        // drop(before) skips earlier requests, and contains accepts any one matching load among
        // several.
        val loads = StandIn.requests().drop(before).filter { it.path == "/apis/v10/users/load_profile.php" }.map { it.body }
        assertTrue(loads.toString(), loads.contains("user_id=5&owner_id=21&owner_username=&token=pw5"))
        assertEquals(View.GONE, view.findViewById<View>(R.id.action_unverify).visibility)

        view.findViewById<View>(R.id.action_verify).performClick()      // no note yet
        // A non-null error on the note field is the only sign of refusal; the line below confirms
        // that nothing was posted.
        assertNotNull(view.findViewById<TextInputLayout>(R.id.note_input_layout).error)
        assertTrue(StandIn.requests().none { it.path == path })

        view.findViewById<EditText>(R.id.note_edit_text).setText("Known artist")
        // With a note present, Verify opens an AlertDialog; the request is sent only after its
        // positive button is pressed.
        view.findViewById<View>(R.id.action_verify).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits only for the verify request to be recorded.
        waitFor { StandIn.requests().any { it.path == path } }
        // user_id is now the target, 21, and action_by the staff member, 5. The space in the note
        // is percent-encoded as %20 in the form body.
        assertEquals("user_id=21&action=VERIFY&action_by=5&note=Known%20artist&token=pw5", StandIn.sent(path).body)
    }
}
