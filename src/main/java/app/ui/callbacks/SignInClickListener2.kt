/*
 * Handles clicks on the sign-in screen by kind: 0 opens password reset by class name, 1 closes the
 * activity, 2 submits the form, and any other kind starts the Google sign-in flow.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import com.calmenex.animeista.ui.activities.SignInActivity

class SignInClickListener2(private val activity: SignInActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Password reset is opened by name until UserPasswordResetActivity is in the build.
            0 -> activity.startActivity(Intent().setClassName(activity, "com.calmenex.animeista.ui.activities.UserPasswordResetActivity"))
            1 -> activity.finish()
            2 -> activity.submitForm()
            else -> activity.run {
                // The label is swapped for a progress bar before launch; the launcher's registered
                // callback, not this listener, receives the outcome.
                binding.loginGoogleTextView.visibility = View.GONE
                binding.loginGoogleProgressBar.visibility = View.VISIBLE
                val signInIntent = googleSignInClient.signInIntent
                signInLauncher.launch(signInIntent)
            }
        }
    }
}
