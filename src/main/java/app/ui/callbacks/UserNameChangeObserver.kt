/*
 * Applies LiveData updates to the username change screen; the mode chosen at construction decides
 * how the untyped value is cast and shown. Error messages either mark the input field or appear as
 * a toast. Result statuses switch between the change label and a progress bar, and close the
 * screen on success. A User value is stored on the activity and displayed as the current handle.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserNameChangeActivity
import com.calmenex.animeista.data.network.NetworkResultStatus

// mode 0 observes error messages, mode 1 the change state, any other mode the current user
class UserNameChangeObserver(private val activity: UserNameChangeActivity, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (mode) {

            0 -> {
                // A value of any type other than String makes this cast throw ClassCastException.
                // A null message is ignored below.
                val message = value as String?

                if (message != null) {
                    // Only this exact code is shown on the input field; every other message
                    // becomes a toast.
                    if (message == "USERNAME_EXIST") {
                        activity.binding.newUsernameInputLayout.isErrorEnabled = true
                        activity.binding.newUsernameInputLayout.error =
                            activity.resources.getString(R.string.user_name_already_exists)
                    } else {
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            1 -> {

                // A null status falls to the else branch, which restores the label.
                when (value as NetworkResultStatus?) {
                    NetworkResultStatus.Success -> {
                        activity.binding.changeTextView.visibility = View.VISIBLE
                        activity.binding.changeProgressBar.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            R.string.your_username_was_changed, Toast.LENGTH_LONG
                        )
                            .show()
                        // Success closes the screen; the toast stays visible after the activity
                        // finishes.
                        activity.finish()

                    }
                    NetworkResultStatus.Error -> {
                        activity.binding.changeTextView.visibility = View.VISIBLE
                        activity.binding.changeProgressBar.visibility = View.GONE
                    }

                    NetworkResultStatus.Loading -> {
                        activity.binding.changeTextView.visibility = View.GONE
                        activity.binding.changeProgressBar.visibility = View.VISIBLE
                    }
                    else -> {
                        activity.binding.changeTextView.visibility = View.VISIBLE
                        activity.binding.changeProgressBar.visibility = View.GONE
                    }
                }
            }

            else -> {
                // The User is kept in the field progressDialog. A null value makes the label read
                // "@null", because a null interpolates as the text null.
                activity.progressDialog = value as User?
                activity.binding.currentUsername.text =
                    activity.resources.getString(
                        R.string.current_username_value,
                        "@${activity.progressDialog?.username}"
                    )
            }
        }
    }

}
