/*
 * Runs AppUpdateActivity under Robolectric against a served rc_sync.php answer and checks two
 * things in one pass: the version name in the answer reaches the version text, and the update
 * button starts a view intent for the answer's store URL.
 */
package com.calmenex.animeista

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.AppUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The update screen shows the version the backend serves; its button opens the served store link. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateActivityTest {
    /**
     * Touches StandIn.backend when each test instance is built, before any test method runs.
     */
    init { StandIn.backend }

    // The served folder is the test JVM's: a later screen's rc_sync.php answered without a user would sign its user out.
    // Its answer without a user also signs the local user out: earlier tests' screens that still observe the user
    // take that change here, not while the next test's application is being set up.
    @After fun stopServingTheConfig() {
        StandIn.remove("apis/v10/rc_sync.php")
        // This gives about 500 ms of looper time in 20 ms steps, with a real 10 ms sleep in each
        // round so that work on other threads can post back in between.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
    }

    @Test
    fun showsTheServedVersionAndOpensTheStore() {
        StandIn.serve("apis/v10/rc_sync.php", """{"status":200,"message":"ok","data":{"user":null,
            "remote_config":{"id":1,"droid_current_version":205,"droid_current_version_name":"2.0.5",
            "url_play_store":"https://store.example/animeista","url_facebook":"https://fb.example"}}}""")
        val activity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        val version = activity.findViewById<TextView>(R.id.version)
        // The answer arrives off the main thread, so this alternates idling the looper with short
        // sleeps for up to 300 rounds and does nothing more once the text is filled.
        repeat(300) { if (version.text.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
        assertEquals("2.0.5", version.text.toString())

        activity.findViewById<android.view.View>(R.id.action_update).performClick()
        // nextStartedActivity is null when the click started nothing, and then the next line
        // fails.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://store.example/animeista"), opened.data)
    }
}
