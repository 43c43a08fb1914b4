/*
 * Opens UserProfileActivity with a user_id extra over served load_profile.php and
 * change_display_data.php answers. The tests check the profile request and the bound fields, which
 * controls appear for the signed user's own profile versus another member's, that an Edit profile
 * save sends the new display name, and that a date picker restored after recreation updates the
 * restored dialog. The signed user is written on a background thread before any screen opens. The
 * screen reads the user's id from extras as text.
 */
package com.calmenex.animeista.ui.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.dialogs.EditProfileDialog
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile screen asks for the user of its extras and shows the one served. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    @Test fun showsTheServedUser() {
        StandIn.serve("apis/v10/users/load_profile.php", """{"status":200,"message":"ok","data":{"msta_id":5,
            "username":"mika","display_name":"Mika Star","intro":"Hello there","followers":12,"following":3}}""")
        StandIn.backend
        // user_id goes in as the text "5", and the request must carry it as owner_id=5.
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java)
            .putExtra("user_id", "5").putExtra("username", "mika")
        val before = StandIn.requests().size   // (the request log is the test JVM's: other tests' lists page on)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // Up to 100 rounds of 50 ms let the load finish; the filled display name marks it as done.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.displayName.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(StandIn.requests().drop(before).any { it.path == "/apis/v10/users/load_profile.php" && it.body.contains("owner_id=5") })
        assertEquals("Mika Star", activity.binding.displayName.text.toString())
        assertEquals("12", activity.binding.followers.text.toString())
        assertEquals("Hello there", activity.binding.intro.text.toString())
        // the app bar's user display is shown once the profile is loaded, with the achievements icon a user taps
        activity.window.decorView.run { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        val achievements = activity.binding.appBarAchievementsIconParent
        assertTrue(achievements.isShown && achievements.width > 0 && achievements.height > 0)
    }

    /**
     * isShown alone is true for views never laid out, so a non-zero size is also required.
     */
    private fun seen(v: View) = v.isShown && v.width > 0 && v.height > 0

    // Opens user [id]'s profile as the app does (Navigation.userProfile: the id as text) and waits for its served name.
    private fun openProfile(id: Int): UserProfileActivity {
        // Each id gets its own display name, so the wait below cannot be satisfied by a profile
        // opened earlier.
        StandIn.serve("apis/v10/users/load_profile.php", """{"status":200,"message":"ok","data":{"msta_id":$id,"username":"u$id","display_name":"Member $id"}}""")
        StandIn.backend
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java).putExtra("user_id", "$id")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.displayName.text.toString() == "Member $id") break
            Thread.sleep(50)
        }
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        return activity
    }

    // One's own profile offers Account settings and Edit profile, another member's Follow and Send message.
    @Test fun ownerAndVisitorSeeTheirOwnControls() {
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw"}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        // Room rejects queries on the main thread for this database, so the writes run on another
        // thread, and join() makes them finish before any profile opens.
        Thread { dao.clearAll(); dao.setSignedUser(me) }.apply { start(); join() }

        val own = openProfile(9).binding
        assertTrue(seen(own.actionAccountSettings) && seen(own.actionEditProfile))
        // None of the visitor controls, including the disabled send-message one, may show on one's
        // own profile.
        assertFalse(own.actionFollow.isShown || own.actionSendMessage.isShown || own.actionSendMessageDisabled.isShown)

        val other = openProfile(5).binding
        assertTrue(seen(other.actionFollow) && seen(other.actionSendMessage))
        assertFalse(other.actionAccountSettings.isShown || other.actionEditProfile.isShown || other.actionSendMessageDisabled.isShown)
    }

    // A member with no birthday edits only the display name in Edit profile and saves: the new name reaches the server.
    @Test fun aMemberWithNoBirthdaySavesANewDisplayName() {
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","display_name":"Neo","password":"pw"}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll(); dao.setSignedUser(me) }.apply { start(); join() }
        StandIn.serve("apis/v10/users/profile/change_display_data.php", """{"status":200,"message":"ok"}""")
        StandIn.backend
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java).putExtra("user_id", "9")
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup()
        screen.get().binding.actionEditProfile.performClick()
        // Looked up again on every call, because the fragment and its view appear only after the
        // click is processed.
        val name = { screen.get().profileFragment?.view?.findViewById<EditText>(R.id.display_name_edit_text) }
        // The field filling with "Neo" shows that the dialog has read the signed user's display
        // name.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (name()?.text.toString() == "Neo") break; Thread.sleep(50) }
        val before = StandIn.requests().size
        name()!!.setText("Neo Star")
        screen.get().profileFragment!!.requireView().findViewById<View>(R.id.action_save).performClick()
        val path = "/apis/v10/users/profile/change_display_data.php"
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (StandIn.requests().drop(before).any { it.path == path }) break; Thread.sleep(50) }
        val sent = StandIn.requests().drop(before).lastOrNull { it.path == path }
        // The body must start with user_id=9 and the space encoded as %20; the body is the failure
        // message.
        assertTrue(sent?.body, sent?.body.orEmpty().startsWith("user_id=9&display_name=Neo%20Star&"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    // Edit profile's date picker is open when the screen is recreated (a rotation): the restored picker sets the birthday.
    @Test fun aRestoredDatePickerSetsTheBirthday() {
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","display_name":"Neo","password":"pw"}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll(); dao.setSignedUser(me) }.apply { start(); join() }
        StandIn.backend
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java).putExtra("user_id", "9")
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup()
        screen.get().binding.actionEditProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the date picker dialog fragment, which must survive recreate().
        screen.get().profileFragment!!.requireView().findViewById<View>(R.id.date_picker).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Destroys and recreates the activity with its saved state, as a rotation does.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = screen.get().supportFragmentManager.fragments
        // single() fails unless exactly one restored picker exists.
        val picker = fragments.filterIsInstance<EditProfileDialog.DatePickerDialogFragment>().single()
        // Month 2 is March in DatePicker's zero-based months; day 15 must reach the recreated
        // EditProfileDialog, not the one destroyed.
        picker.onDateSet(DatePicker(screen.get()), 2001, 2, 15)
        val days = fragments.filterIsInstance<EditProfileDialog>().single().requireView().findViewById<Spinner>(R.id.day_of_birth_spinner)
        // Day 15 at position 14 shows that the spinner lists days from 1 at position 0.
        assertEquals(14, days.selectedItemPosition)
        screen.pause().stop().destroy()
    }
}
