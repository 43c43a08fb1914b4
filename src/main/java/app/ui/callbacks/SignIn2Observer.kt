/*
 * Maps sign-in LiveData onto the screen, with one observer per stream chosen by `type`. Streams 0
 * and 1 swap the email and Google button labels for progress bars while loading. Stream 2 forwards
 * an error message to showError. Any other type closes the screen once a non-null User arrives.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.model.User
import com.calmenex.animeista.ui.activities.SignIn2Activity
import com.calmenex.animeista.data.network.NetworkResultStatus

class SignIn2Observer(val activity: SignIn2Activity, val type: Int): Observer<Any?> {
    override fun onChanged(state: Any?) {
        when(type) {
            0 -> {
                val status: NetworkResultStatus? = state as NetworkResultStatus?
                if(status == NetworkResultStatus.Loading) {
                    activity.binding.loginTextView.visibility = View.GONE
                    activity.binding.loginProgressBar.visibility = View.VISIBLE
                } else {
                    activity.binding.loginTextView.visibility = View.VISIBLE
                    activity.binding.loginProgressBar.visibility = View.GONE
                }
            }
            1 -> {
                val status: NetworkResultStatus? = state as NetworkResultStatus?
                if(status == NetworkResultStatus.Loading) {
                    activity.binding.loginGoogleTextView.visibility = View.GONE
                    activity.binding.loginGoogleProgressBar.visibility = View.VISIBLE
                } else {
                    activity.binding.loginGoogleTextView.visibility = View.VISIBLE
                    activity.binding.loginGoogleProgressBar.visibility = View.GONE
                }
            }
            2 -> {
                activity.showError(state as String?)
            }
            else -> {
                // A null user leaves the screen open, so clearing the user does not close it.
                if (state as User? != null) {
                    activity.finish()
                }
            }
        }
    }
}
