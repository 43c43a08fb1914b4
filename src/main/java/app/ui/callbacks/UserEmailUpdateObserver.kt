/*
 * Reacts to LiveData updates for the email-change screen. The kind fixes which value type each
 * instance expects: 0 a validation message, 1 a network status, and anything else the user record.
 * Values are cast without checks, so an instance must observe a source of its matching type, or
 * the cast throws. The status branch swaps the submit label and progress bar and closes the
 * activity on success. The user branch stores the user on the activity before showing its email.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserEmailUpdateActivity
import com.calmenex.animeista.data.network.NetworkResultStatus

/**
 * Observers used by [UserEmailUpdateActivity]; [kind] selects which value is handled.
 */
class UserEmailUpdateObserver(
    private val activity: UserEmailUpdateActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            KIND_CATEGORY_TYPE_5 -> {
                // A null message is ignored, leaving the field and screen unchanged.
                val validationError = value as String?
                if (validationError != null) {
                    // Only this exact code is shown inline on the email field. Any other text is
                    // shown as a long toast verbatim.
                    if (validationError == "EMAIL_EXIST") {
                        activity.binding.newEmailInputLayout.isErrorEnabled = true
                        activity.binding.newEmailInputLayout.error =
                            activity.resources.getString(R.string.email_already_exists)
                    } else {
                        Toast.makeText(activity, validationError, Toast.LENGTH_LONG).show()
                    }
                }
            }
            KIND_COMPLETION_STATE -> {
                val status = value as NetworkResultStatus?
                when (status) {
                    NetworkResultStatus.Error -> {
                        activity.binding.updateEmailTextView.visibility = View.VISIBLE
                        activity.binding.updateEmailProgressBar.visibility = View.GONE
                    }
                    NetworkResultStatus.Loading -> {
                        activity.binding.updateEmailTextView.visibility = View.GONE
                        activity.binding.updateEmailProgressBar.visibility = View.VISIBLE
                    }
                    NetworkResultStatus.Success -> {
                        activity.binding.updateEmailTextView.visibility = View.VISIBLE
                        activity.binding.updateEmailProgressBar.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            R.string.your_email_was_changed,
                            Toast.LENGTH_LONG
                        ).show()
                        // The toast is queued first so it still appears after the activity closes.
                        activity.finish()
                    }
                    else -> {
                        activity.binding.updateEmailTextView.visibility = View.VISIBLE
                        activity.binding.updateEmailProgressBar.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Handles KIND_LOCATION_STATE and any other unmatched kind. A null user stores
                // null, and the formatted text then receives a null email.
                activity.progressDialog = value as User?
                activity.binding.currentEmail.text = activity.resources.getString(
                    R.string.current_email_value,
                    activity.progressDialog?.email
                )
            }
        }
    }

    companion object {
        const val KIND_LOCATION_STATE: Int = 2
        const val KIND_COMPLETION_STATE: Int = 1
        const val KIND_CATEGORY_TYPE_5: Int = 0
    }
}
