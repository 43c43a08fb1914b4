/*
 * Starts the splash activity under Robolectric, lets one second of main-thread time pass, then
 * checks what it leaves behind: a UUID string saved under "uuid" in the default preferences,
 * MainActivity as the next started intent, and the splash finishing.
 */
package com.calmenex.animeista

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartingActivityTest {
    @Test
    fun startStoresUuidAndOpensMain() {
        val activity = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        // Advances the paused main looper's clock by one second, so work posted with a delay up to
        // that runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val uuid = PreferenceManager.getDefaultSharedPreferences(activity).getString("uuid", "")!!
        // The 36 characters match the canonical 8-4-4-4-12 UUID text; the empty default fails, so
        // a missing key fails too.
        assertTrue(uuid.matches(Regex("[0-9a-f-]{36}")))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun startClosesTheSplashOnceMainOpens() {
        val activity = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
