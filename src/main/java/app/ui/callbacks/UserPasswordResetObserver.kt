/*
 * One Observer class serves five streams of the password-reset screen, and kind says how to read
 * each value. The streams are the reset request status, the code-check status, the session, an
 * error key, and a user looked up by name. Status changes swap between the username form, the code
 * form and the progress bars. A session triggers a reset code right away. A successful code check
 * passes the stored user id and the typed code to the password-update screen and closes this one.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserPasswordResetActivity
import com.calmenex.animeista.ui.activities.UserPasswordUpdateActivity
import com.calmenex.animeista.data.network.NetworkResultStatus

/**
 * UserPasswordResetActivity view-model observer; what the observed value is
 * depends on [kind].
 */
class UserPasswordResetObserver(
    val activity: UserPasswordResetActivity,
    val kind: Int
) : Observer<Any?> {
    /**
     * Each branch casts value to the type its kind expects, so an observer attached with the wrong
     * kind throws on the first non-null value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            KIND_STATUS -> when (value as NetworkResultStatus?) {
                STATUS_LOADING -> {
                    // Hide the content, show the progress bar.
                    activity.binding.content.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.VISIBLE
                }
                // After this, the username inputs stay hidden under every later status, so the
                // form remains on the code step.
                STATUS_LOADED -> {
                    // Show the content, swap the username inputs for the verification code inputs.
                    activity.binding.content.visibility = View.VISIBLE
                    activity.binding.progressBar.visibility = View.GONE
                    activity.binding.usernameInputsParent.visibility = View.GONE
                    activity.binding.verificationCodeInputsParent.visibility = View.VISIBLE
                    activity.binding.resetPasswordNote.setText(R.string.reset_password_code_note)
                }
                else -> {
                    // Error or no status — show the form again.
                    activity.binding.content.visibility = View.VISIBLE
                    activity.binding.progressBar.visibility = View.GONE
                }
            }

            KIND_CODE_VALIDATION -> when (value as NetworkResultStatus?) {
                STATUS_LOADING -> {
                    // Hide the validate button text, show its progress bar.
                    activity.binding.validateCodeTextView.visibility = View.GONE
                    activity.binding.validateCodeProgressBar.visibility = View.VISIBLE
                }
                STATUS_LOADED -> {
                    activity.binding.validateCodeTextView.visibility = View.VISIBLE
                    activity.binding.validateCodeProgressBar.visibility = View.GONE
                    val `in` = Intent(activity, UserPasswordUpdateActivity::class.java)
                    val inBundle = Bundle()
                    // lastErrorCode is filled by the fallback branch from a looked-up user's
                    // mstaId, and is 0 if no user arrived. It travels as signed_out_user_id, along
                    // with is_update false and the typed code.
                    inBundle.putInt("signed_out_user_id", activity.lastErrorCode ?: 0)
                    inBundle.putBoolean("is_update", false)
                    inBundle.putString("verification_code", activity.binding.codeInputEditText.text.toString())
                    `in`.putExtras(inBundle)
                    activity.startActivity(`in`)
                    // Finishing takes the reset screen off the back stack, so going back from the
                    // update screen skips it.
                    activity.finish()
                }
                else -> {
                    // Error or no status — just make this button usable again
                    activity.binding.validateCodeTextView.visibility = View.VISIBLE
                    activity.binding.validateCodeProgressBar.visibility = View.GONE
                }
            }

            KIND_SESSION -> {
                // The session is stored even when it is null. Only a non-null session sends the
                // reset code and pre-fills the username box.
                activity.session = value as User?
                if (activity.session != null) {
                    activity.sendResetCode()
                    val username: String = activity.session?.username ?: ""
                    activity.binding.usernameInputEditText.setText(username)
                }
            }

            // A null error is ignored, and the three known keys mark the matching input layout.
            // Any other string is shown as-is in a long toast.
            KIND_ERROR -> when (value as String?) {
                null -> {}
                "INCORRECT_USERNAME" -> {
                    activity.binding.usernameInputLayout.isErrorEnabled = true
                    activity.binding.usernameInputLayout.error = activity.resources.getString(R.string.incorrect_username_email)
                }
                "INVALID_VERIFICATION_CODE" -> {
                    activity.binding.codeInputLayout.isErrorEnabled = true
                    activity.binding.codeInputLayout.error = activity.resources.getString(R.string.invalid_verification_code)
                }
                "EXPIRED_VERIFICATION_CODE" -> {
                    activity.binding.codeInputLayout.isErrorEnabled = true
                    activity.binding.codeInputLayout.error = activity.resources.getString(R.string.expired_verification_code)
                }
                else -> {
                    Toast.makeText(activity, value, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                // The user's mstaId is recorded only while no session is set, so a session takes
                // priority over the looked-up user.
                val user = value as User?
                if (activity.session == null && user != null) {
                    activity.lastErrorCode = user.mstaId
                }
            }
        }
    }

    private companion object {
        const val KIND_STATUS = 0
        const val KIND_CODE_VALIDATION = 1
        const val KIND_SESSION = 2
        const val KIND_ERROR = 3
        /**
         * Statuses are matched by equality against these two values, so every other
         * NetworkResultStatus falls to the else branches.
         */
        val STATUS_LOADING = NetworkResultStatus.Loading
        val STATUS_LOADED = NetworkResultStatus.Success
    }
}
