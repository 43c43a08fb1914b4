/*
 * Types a new username, taps change, and waits until a request to the username endpoint is logged
 * before checking that its body carries the typed name.
 */
package com.calmenex.animeista.ui.account

import android.os.Looper
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserNameChangeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The name-change form posts the typed username. */
@RunWith(RobolectricTestRunner::class)
class UserNameChangeActivityTest {
    @Test fun postsTheTypedUsername() {
        StandIn.serve("apis/v10/users/account/update_account_username.php", """{"status":200,"message":"ok"}""")
        val activity = Robolectric.buildActivity(UserNameChangeActivity::class.java).setup().get()
        activity.binding.newUsernameInputEditText.setText("new_name")
        activity.binding.actionChange.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The match is on the path's ending, so a leading slash makes no difference here.
            if (StandIn.backend.requests().any { it.path.endsWith("update_account_username.php") }) break
            Thread.sleep(50)
        }
        val sent = StandIn.sent("/apis/v10/users/account/update_account_username.php")
        // The name has only letters and an underscore, so form encoding leaves it as typed.
        assertTrue(sent.body, sent.body.contains("username=new_name"))
    }
}
