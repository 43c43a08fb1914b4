package com.calmenex.animeista.ui.account

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings lead to the account settings, where a privacy switch posts the new settings. */
@RunWith(RobolectricTestRunner::class)
class UserAccountSettingsActivityTest {
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    @Test fun lockingTheProfilePostsTheSettings() {
        StandIn.serve("apis/v10/users/account/update_account_settings.php", """{"status":200,"message":"ok"}""")
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw"}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll(); dao.setSignedUser(me) }.apply { start(); join() }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { settings.currentUser != null }
        settings.binding.actionAccountSettings.performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(UserAccountSettingsActivity::class.java.name, next.component!!.className)

        val activity = Robolectric.buildActivity(UserAccountSettingsActivity::class.java, Intent(next)).setup().get()
        idleUntil { activity.accountState != null }
        assertEquals("@neo", activity.binding.accountUsername.text.toString())
        activity.binding.actionLockProfile.performClick()
        idleUntil { StandIn.backend.requests().any { it.path.endsWith("update_account_settings.php") } }
        val sent = StandIn.sent("/apis/v10/users/account/update_account_settings.php")
        assertTrue(sent.body, sent.body.startsWith("user_id=9&lock_profile=1&") && sent.body.endsWith("token=pw"))
    }
}
