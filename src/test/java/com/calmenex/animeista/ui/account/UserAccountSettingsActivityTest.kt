/*
 * Drives the account-settings screen under Robolectric and checks which form bodies reach the
 * server after each control is used. Each test registers JSON replies with StandIn.serve, stores
 * signed-in user 9 in Room off the main thread, builds the activity and polls the main looper
 * until the loaded state or the expected request appears. Requests are compared only from a count
 * taken just before the click, because StandIn's log keeps earlier entries. Dialogs are reached
 * through ShadowDialog.getLatestDialog, so each click must come after the dialog it targets has
 * been shown.
 */
package com.calmenex.animeista.ui.account

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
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

/** Settings lead to the account settings: gender, devices, chat lock level and the privacy switches reach the server. */
@RunWith(RobolectricTestRunner::class)
class UserAccountSettingsActivityTest {
    /**
     * Kept with its leading slash because logged request paths carry one; serve calls take the
     * same path without it.
     */
    private val settingsPath = "/apis/v10/users/account/update_account_settings.php"

    /**
     * Each round runs the queued main-looper work and then checks done, for up to 100 rounds with
     * 50 ms sleeps, which gives background work about five seconds to post back. On timeout it
     * returns quietly and leaves the failure to the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    private fun signIn() {
        // Gson fills only msta_id, username and password; the id 9 is what later user_id and
        // owner_id fields are checked against.
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw"}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        // The DAO calls run on a new thread that is joined before returning; clearAll first leaves
        // this user as the only signed-in row.
        Thread { dao.clearAll(); dao.setSignedUser(me) }.apply { start(); join() }
    }

    private fun open(): UserAccountSettingsActivity {
        StandIn.backend   // before the screen builds the clients
        signIn()
        // setup drives create, start and resume; the wait ends once accountState is set, so no
        // test clicks before the account has loaded.
        return Robolectric.buildActivity(UserAccountSettingsActivity::class.java).setup().get().also { a -> idleUntil { a.accountState != null } }
    }

    /**
     * Returns the most recently shown dialog; the cast fails if that dialog is not an androidx
     * AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Skips the first before entries of the log and returns the last later request to path, or
     * null. For example, with 40 entries logged before a click, only entries 41 onward count.
     */
    private fun sentAfter(before: Int, path: String) = StandIn.requests().drop(before).lastOrNull { it.path == path }

    @Test fun lockingTheProfilePostsTheSettings() {
        StandIn.serve("apis/v10/users/account/update_account_settings.php", """{"status":200,"message":"ok"}""")
        signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { settings.currentUser != null }
        settings.binding.actionAccountSettings.performClick()
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built by hand from that intent.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(UserAccountSettingsActivity::class.java.name, next.component!!.className)

        val activity = Robolectric.buildActivity(UserAccountSettingsActivity::class.java, Intent(next)).setup().get()
        idleUntil { activity.accountState != null }
        // The username is shown with an @ prefix.
        assertEquals("@neo", activity.binding.accountUsername.text.toString())
        val before = StandIn.requests().size
        activity.binding.actionLockProfile.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { sentAfter(before, settingsPath) != null }
        val sent = sentAfter(before, settingsPath)!!
        // The assertion message is the body itself, so a failure prints what was sent; user_id
        // comes first and lock_profile=1 directly after it.
        assertTrue(sent.body, sent.body.startsWith("user_id=9&lock_profile=1&") && sent.body.endsWith("token=pw"))
    }

    @Test fun choosingFemaleSendsGenderTwoAndShowsIt() {
        val path = "/apis/v10/users/account/update_account_information.php"
        StandIn.serve(path.drop(1), """{"status":200,"message":"ok"}""")
        val activity = open()
        val before = StandIn.requests().size
        activity.binding.actionSelectGender.performClick()
        // Position 1 is the second entry of the choice list; it must be sent as gender=2 and shown
        // as Female.
        dialog().listView.performItemClick(null, 1, 1L)
        idleUntil { sentAfter(before, path) != null }
        assertTrue(sentAfter(before, path)!!.body, sentAfter(before, path)!!.body.startsWith("user_id=9&gender=2&"))
        assertEquals("Female", activity.binding.accountGender.text.toString())
        // isShown together with a positive height proves the label is laid out and visible, not
        // merely holding text.
        assertTrue(activity.binding.accountGender.isShown && activity.binding.accountGender.height > 0)
    }

    @Test fun listsTheServedDevicesAndRemoveDropsItsRow() {
        StandIn.serve("apis/v10/users/devices/load_devices.php", """{"status":200,"message":"ok","data":[
            {"owner_id":9,"model":"Galaxy S9","manufacturer":"Samsung","uuid":"u1","status":1},
            {"owner_id":9,"model":"Pixel 7","manufacturer":"Google","uuid":"u2","status":1}]}""")
        StandIn.serve("apis/v10/users/devices/remove_device.php", """{"status":200,"message":"ok"}""")
        val activity = open()
        val list = activity.binding.devicesRecyclerView
        // Two rows appear once both entries of the served data array are bound.
        idleUntil { list.childCount == 2 }
        val row = list.getChildAt(0)
        assertTrue(row.isShown && row.height > 0)
        // The row title is the manufacturer, a space, then the model.
        assertEquals("Samsung Galaxy S9", row.findViewById<TextView>(R.id.device_name).text.toString())

        // Clicking the details area expands the row, and the remove action has no height until it
        // does, hence the wait.
        row.findViewById<View>(R.id.device_details_parent).performClick()
        val remove = row.findViewById<View>(R.id.action_remove_device)
        idleUntil { remove.height > 0 }
        assertTrue(remove.isShown && remove.height > 0)
        remove.performClick()
        // Removing the first row leaves only the second served device.
        idleUntil { list.childCount == 1 }
        assertEquals(1, list.childCount)
        assertEquals("Google Pixel 7", list.getChildAt(0).findViewById<TextView>(R.id.device_name).text.toString())
    }

    @Test fun anotherPhoneOfThisBrandCanBeSignedOut() {
        // The manufacturer is set to this device's own Build.MANUFACTURER, which is the case this
        // test covers.
        StandIn.serve("apis/v10/users/devices/load_devices.php", """{"status":200,"message":"ok","data":[
            {"owner_id":9,"model":"Other phone","manufacturer":"${android.os.Build.MANUFACTURER}","uuid":"u3","status":1}]}""")
        val list = open().binding.devicesRecyclerView
        idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Signed in", row.findViewById<TextView>(R.id.device_property).text.toString())
        row.findViewById<View>(R.id.device_details_parent).performClick()
        val signOut = row.findViewById<View>(R.id.action_sign_out_device)
        idleUntil { signOut.height > 0 }
        assertTrue(signOut.isShown && signOut.height > 0)
    }

    // Signing out another of the member's devices sends that device's uuid, not this phone's.
    @Test fun signingOutADeviceSendsItsUuid() {
        StandIn.serve("apis/v10/users/devices/load_devices.php", """{"status":200,"message":"ok","data":[
            {"owner_id":9,"model":"Tab S9","manufacturer":"Other","uuid":"u4","status":1}]}""")
        StandIn.serve("apis/v10/users/devices/sign_out_device.php", """{"status":200,"message":"ok"}""")
        StandIn.backend
        signIn()
        // The controller is kept instead of calling open, so the activity can be torn down at the
        // end.
        val screen = Robolectric.buildActivity(UserAccountSettingsActivity::class.java).setup()
        val list = screen.get().binding.devicesRecyclerView
        idleUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.device_details_parent).performClick()
        val before = StandIn.requests().size
        list.getChildAt(0).findViewById<View>(R.id.action_sign_out_device).performClick()
        val path = "/apis/v10/users/devices/sign_out_device.php"
        idleUntil { sentAfter(before, path) != null }
        // owner_id comes from the signed-in user and uuid from the tapped row, u4.
        assertTrue(sentAfter(before, path)!!.body, sentAfter(before, path)!!.body.startsWith("owner_id=9&uuid=u4&"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    @Test fun choosingOpenToFollowersSendsItsLevel() {
        StandIn.serve("apis/v10/users/account/update_account_settings.php", """{"status":200,"message":"ok"}""")
        val activity = open()
        val before = StandIn.requests().size
        // The switch opens a level dialog instead of toggling straight away.
        activity.binding.lockChatSwitch.performClick()
        dialog().listView.performItemClick(null, 1, 1L)   // open to followers
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()   // the button's click runs through the dialog's handler
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // the confirmation
        idleUntil { sentAfter(before, settingsPath) != null }
        // contains is used because lock_pm sits in the middle of the body, framed by ampersands.
        assertTrue(sentAfter(before, settingsPath)!!.body, sentAfter(before, settingsPath)!!.body.contains("&lock_pm=2&"))
    }

    @Test fun hidingTheBirthdayAsksAndCancelLeavesItUnsent() {
        val activity = open()
        val before = StandIn.requests().size
        activity.binding.hideBirthdaySwitch.performClick()
        val ask = dialog()
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // There is no event to wait for here, so 20 fixed rounds (about one second) give any late
        // request time to be logged.
        for (i in 0 until 20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Cancelling leaves the switch unchecked as well as sending nothing.
        assertFalse(activity.binding.hideBirthdaySwitch.isChecked)
        assertEquals(null, sentAfter(before, settingsPath))
    }
}
