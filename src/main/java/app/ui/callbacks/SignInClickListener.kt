/*
 * One click listener for the sign-in screen's buttons, with kind choosing the action. Kind 0
 * closes the screen, 1 clears errors, 2 starts Google sign-in, and any other value opens the
 * password-reset screen.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import com.calmenex.animeista.ui.activities.SignIn2Activity
import com.calmenex.animeista.ui.activities.UserPasswordResetActivity

/**
 * Sign-in screen click handlers — close / toggle-error / login / launch
 * password-reset, by [kind].
 */
class SignInClickListener(
    val activity: SignIn2Activity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            KIND_CLOSE -> activity.finish()
            KIND_TOGGLE_ERROR -> activity.clearErrors()
            // The Google label is hidden and the spinner shown before sign-in starts; nothing in
            // this listener switches them back.
            KIND_LOGIN -> {
                activity.binding.loginGoogleTextView.visibility = View.GONE
                activity.binding.loginGoogleProgressBar.visibility = View.VISIBLE
                // Launch the Google sign-in coroutine tied to the activity.
                activity.signInWithGoogle()
            }
            else -> activity.startActivity(Intent(activity, UserPasswordResetActivity::class.java))
        }
    }

    private companion object {
        const val KIND_CLOSE = 0
        const val KIND_TOGGLE_ERROR = 1
        const val KIND_LOGIN = 2
    }
}
