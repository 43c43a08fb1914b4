package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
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
            KIND_LOGIN -> {
                (activity.binding.forgotPasswordButton as TextView).visibility = View.GONE
                (activity.binding.loginButton as ProgressBar).visibility = View.VISIBLE
                // Launch the login coroutine tied to the activity.
                rl.b0_2.v(
                    androidx.lifecycle.e1_2.h(activity),
                    null,
                    null,
                    androidx.lifecycle.b_2(activity, null, 14),
                    3
                )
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
