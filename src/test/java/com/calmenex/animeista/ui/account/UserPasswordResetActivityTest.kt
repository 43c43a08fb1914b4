/*
 * Covers the signed-out password reset flow and the check on the new password's confirmation. Each
 * test clears the signed-in user in Room off the main thread, then builds the screen and waits on
 * the main looper with waitFor. seen forces a window layout before judging visibility, so sizes
 * are real. The reset screen must hand the served user id and the typed code to
 * UserPasswordUpdateActivity. The update screen must send nothing until both password fields
 * match.
 */
package com.calmenex.animeista.ui.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserPasswordResetActivity
import com.calmenex.animeista.ui.activities.UserPasswordUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-out user asks for a reset code, types it, and is taken to set the new password. */
@RunWith(RobolectricTestRunner::class)
class UserPasswordResetActivityTest {
    /**
     * Up to 150 rounds of 40 ms, about six seconds; it returns quietly on timeout.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(40) }
    }

    /**
     * The visibility flag alone can be true for a view with zero size, so the window is measured
     * and laid out at 1080 by 1920 before width and height are read.
     */
    private fun seen(activity: UserPasswordResetActivity, v: android.view.View): Boolean {
        activity.window.decorView.run { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        return v.isShown && v.width > 0 && v.height > 0
    }

    /** As a guest with nothing sent: the send button says its word, and no spinner or Retry shows. */
    @Test fun guestSeesTheSendWordAndNoSpinnerOrRetry() {
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }
        val activity = Robolectric.buildActivity(UserPasswordResetActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val send = activity.binding.resetPasswordTextView
        assertTrue(seen(activity, send) && send.text.isNotEmpty())
        // Each assertion message is the view's resource entry name, so a failure names the view
        // that is still shown.
        listOf(activity.binding.resetPasswordProgressBar, activity.binding.validateCodeProgressBar,
            activity.binding.progressBar, activity.binding.loadingErrorParent)
            .forEach { assertFalse(it.resources.getResourceEntryName(it.id), it.isShown) }
    }

    @Test fun validCodeOpensThePasswordUpdate() {
        StandIn.serve("apis/v10/users/account/request_account_password_reset.php",
            """{"status":200,"message":"ok","data":{"msta_id":33,"username":"rin"}}""")
        StandIn.serve("apis/v10/users/account/validate_verification_code.php", """{"status":200,"message":"ok"}""")
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }   // signed out; Room refuses the main thread
        val activity = Robolectric.buildActivity(UserPasswordResetActivity::class.java).setup().get()
        val seen = { v: android.view.View -> seen(activity, v) }
        // the username inputs first, the code inputs once the code is sent
        assertTrue(seen(activity.binding.usernameInputsParent) && !activity.binding.verificationCodeInputsParent.isShown)
        activity.binding.usernameInputEditText.setText("rin")
        activity.binding.actionResetPassword.performClick()
        // Waits until lastErrorCode reads 33, the msta_id in the served reset reply, and the code
        // inputs have replaced the username inputs.
        waitFor { activity.lastErrorCode == 33 && activity.binding.verificationCodeInputsParent.isShown }
        assertTrue(seen(activity.binding.verificationCodeInputsParent) && !activity.binding.usernameInputsParent.isShown)

        activity.binding.codeInputEditText.setText("123456")
        activity.binding.actionValidateCode.performClick()
        // Successful validation finishes this screen after starting the next one.
        waitFor { activity.isFinishing }

        val sent = StandIn.sent("/apis/v10/users/account/validate_verification_code.php").body
        assertTrue(sent, sent.contains("user_id=33") && sent.contains("code=123456"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserPasswordUpdateActivity::class.java.name, next.component?.className)
        // The next screen receives the served id, is_update false and the typed code; the defaults
        // passed to the getters differ from the expected values, so a missing extra fails the
        // check.
        assertEquals(33, next.getIntExtra("signed_out_user_id", 0))
        assertEquals(false, next.getBooleanExtra("is_update", true))
        assertEquals("123456", next.getStringExtra("verification_code"))
    }

    /** The new password is sent only when its confirmation matches it. */
    @Test fun aMistypedConfirmationSendsNoNewPassword() {
        StandIn.serve("apis/v10/users/account/update_account_password.php", """{"status":200,"message":"ok"}""")
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }
        // The intent carries the same three extras the reset screen sends.
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), UserPasswordUpdateActivity::class.java)
            .putExtra("signed_out_user_id", 33).putExtra("is_update", false).putExtra("verification_code", "123456")
        val screen = Robolectric.buildActivity(UserPasswordUpdateActivity::class.java, intent).setup()
        val activity = screen.get()
        val path = "/apis/v10/users/account/update_account_password.php"
        activity.binding.newPasswordInputEditText.setText("new-secret-1")
        activity.binding.confirmNewPasswordInputEditText.setText("new-secret-2")
        activity.binding.actionUpdatePassword.performClick()
        // The mismatch is caught within the click itself, with no looper idling, and shown as an
        // error on the confirmation layout.
        assertTrue(activity.binding.confirmNewPasswordInputLayout.error?.isNotEmpty() == true)

        activity.binding.confirmNewPasswordInputEditText.setText("new-secret-1")
        activity.binding.actionUpdatePassword.performClick()
        // The wait ends on the first request to the path, which can only be the matching attempt.
        waitFor { StandIn.requests().any { it.path == path } }
        assertEquals(1, StandIn.requests().count { it.path == path })   // the mistyped one was never sent
        assertTrue(StandIn.sent(path).body.contains("new_password=new-secret-1"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
