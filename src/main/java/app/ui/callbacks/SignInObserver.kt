/*
 * Observes sign-in LiveData values for SignInActivity, with one observer instance per stream. The
 * kind decides whether the value is an error message, a signed-in user, or a network status for
 * the password or Google login button. Values arrive as Any? and are cast per kind, so each
 * instance must be attached to the stream that matches its kind.
 */
package app.ui.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.model.User
import com.calmenex.animeista.ui.activities.SignInActivity
import com.calmenex.animeista.data.network.NetworkResultStatus

class SignInObserver(val activity: SignInActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> showSignInError(value)
            1 -> finishOnSignedIn(value)
            // Every kind other than 0, 1 or 2, negative ones included, lands on the Google login
            // progress handler.
            2 -> updateLoginProgress(value)
            else -> updateGoogleLoginProgress(value)
        }
    }

    private fun showSignInError(value: Any?) {
        // A null message (an exception without one) reaches showError, which ignores it.
        val error = value as String?
        activity.showError(error)
    }

    private fun finishOnSignedIn(value: Any?) {
        // A null user does nothing, so only a non-null value closes the sign-in screen.
        val user = value as User?

        if (user != null) {
            // Hide keyboard before finishing
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden through the password field's window token, while the
            // activity's window is still attached.
            inputMethodManager.hideSoftInputFromWindow(activity.binding.loginPasswordInputEditText.windowToken, 0)
            activity.finish()
        }
    }

    private fun updateLoginProgress(value: Any?) {
        val status = value as NetworkResultStatus?

        when (status) {
            // Only Loading swaps the label for the spinner; Success, Error and a null or other
            // status all restore the label and hide the spinner.
            NetworkResultStatus.Success -> {
                activity.binding.loginTextView.setVisibility(View.VISIBLE)
                activity.binding.loginProgressBar.setVisibility(View.GONE)
            }
            NetworkResultStatus.Loading -> {
                activity.binding.loginTextView.setVisibility(View.GONE)
                activity.binding.loginProgressBar.setVisibility(View.VISIBLE)
            }
            NetworkResultStatus.Error -> {
                activity.binding.loginTextView.setVisibility(View.VISIBLE)
                activity.binding.loginProgressBar.setVisibility(View.GONE)
            }
            else -> {
                activity.binding.loginTextView.setVisibility(View.VISIBLE)
                activity.binding.loginProgressBar.setVisibility(View.GONE)
            }
        }
    }

    private fun updateGoogleLoginProgress(value: Any?) {
        val status = value as NetworkResultStatus?

        when (status) {
            // Uses the same state mapping as the password login, applied to the Google button's
            // own label and progress bar, so the two flows show progress independently.
            NetworkResultStatus.Success -> {
                activity.binding.loginGoogleTextView.setVisibility(View.VISIBLE)
                activity.binding.loginGoogleProgressBar.setVisibility(View.GONE)
            }
            NetworkResultStatus.Loading -> {
                activity.binding.loginGoogleTextView.setVisibility(View.GONE)
                activity.binding.loginGoogleProgressBar.setVisibility(View.VISIBLE)
            }
            NetworkResultStatus.Error -> {
                activity.binding.loginGoogleTextView.setVisibility(View.VISIBLE)
                activity.binding.loginGoogleProgressBar.setVisibility(View.GONE)
            }
            else -> {
                activity.binding.loginGoogleTextView.setVisibility(View.VISIBLE)
                activity.binding.loginGoogleProgressBar.setVisibility(View.GONE)
            }
        }
    }
}
