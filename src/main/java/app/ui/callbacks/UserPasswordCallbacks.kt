/*
 * Handles three observed streams for the password update screen, chosen by caseIndex. Case 0 shows
 * server messages, except that "INCORRECT_PASSWORD" becomes an error on the current-password
 * field. Case 1 switches between the button and the progress bar according to network status, and
 * on Success it shows a toast and finishes the activity. The default case stores the delivered
 * user in activity.helper and sets labels and visibility for either setting or changing a
 * password. The status case reads activity.isUpdate, which only the user case writes, to pick the
 * success message.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserPasswordUpdateActivity
import com.calmenex.animeista.data.network.NetworkResultStatus

internal class UserPasswordCallbacks(
	private val caseIndex: Int,
	private val activity: UserPasswordUpdateActivity,
) : Observer<Any?> {

	override fun onChanged(value: Any?) {
		when (caseIndex) {
			0 -> {
				(value as String?)?.let { msg ->
					if (msg == "INCORRECT_PASSWORD") {
						// The TextInputLayout must have error display enabled before the error
						// text can appear.
						activity.binding.currentPasswordInputLayout.isErrorEnabled = true
						activity.binding.currentPasswordInputLayout.error =
							activity.resources.getString(R.string.incorrect_password)
					} else {
						// Any other non-null message appears as a toast; a null message does
						// nothing.
						Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
					}
				}
			}
			1 -> {
				val status = value as NetworkResultStatus?
				when (status) {
					// Success shows the button again and picks "changed" or "set" wording from
					// isUpdate. A null isUpdate counts as "set".
					NetworkResultStatus.Success -> {
						activity.binding.updatePasswordTextView.visibility = View.VISIBLE
						activity.binding.updatePasswordProgressBar.visibility = View.GONE
						Toast.makeText(
							activity,
							if (activity.isUpdate == true)
								R.string.your_password_was_changed
							else
								R.string.your_password_was_set,
							Toast.LENGTH_LONG
						)
							.show()
						activity.finish()
					}
					NetworkResultStatus.Loading -> {
						activity.binding.updatePasswordTextView.visibility = View.GONE
						activity.binding.updatePasswordProgressBar.visibility = View.VISIBLE
					}
					else -> {
						// Any other status, including null, shows the button again and hides the
						// progress bar.
						activity.binding.updatePasswordTextView.visibility = View.VISIBLE
						activity.binding.updatePasswordProgressBar.visibility = View.GONE
					}
				}
			}
			else -> {
				val user = value as User?
				activity.helper = user
				val editTextView = activity.binding.updatePasswordTextView
				val linkedAccountText = activity.binding.updatePasswordHint
				// A null user and a user with no password both lead to set mode. isUpdate is only
				// ever set to false here, so when a password exists, isUpdate keeps the value it
				// already had.
				if (activity.helper?.password == null) {
					activity.isUpdate = false
					// The linked-account hint is shown only when a user object actually arrived.
					linkedAccountText.visibility =
						if (activity.helper != null) View.VISIBLE else View.GONE
					editTextView.setText(R.string.action_set_password)
					// If only Google is linked, the hint names Google; if only Facebook, it names
					// Facebook. Both linked, neither linked, or a null user all use the combined
					// "Google/Facebook" label.
					var linkedText =
						if (activity.helper?.googleUserId != null
							&& activity.helper?.facebookUserId == null
						) {
							activity.resources.getString(
								R.string.linked_account_have_not_set_password_yet,
								activity.resources.getString(R.string.google)
							)
						} else if (activity.helper?.googleUserId == null
							&& activity.helper?.facebookUserId != null
						) {
							activity.resources.getString(
								R.string.linked_account_have_not_set_password_yet,
								activity.resources.getString(R.string.facebook)
							)
						} else {
							activity.resources.getString(
								R.string.linked_account_have_not_set_password_yet,
								String.format(activity.resources.getString(R.string.google) + "/" + activity.resources.getString(
									R.string.facebook
								))
							)
						}
					linkedAccountText.text = linkedText
				}
				// The current-password field and the forgot-password action appear only in update
				// mode.
				activity.binding.currentPasswordInputLayout.visibility =
					if (activity.isUpdate == true) View.VISIBLE else View.GONE
				activity.binding.actionForgotPassword.visibility =
					if (activity.isUpdate == true) View.VISIBLE else View.GONE
				// For example, isUpdate false with no password gives set_new_password_note, and
				// isUpdate false with a password gives set_password_note. isUpdate true gives
				// change_password_note.
				activity.binding.updatePasswordNote.setText(
					if (activity.isUpdate == true)
						R.string.change_password_note
					else
						if (activity.helper?.password == null)
							R.string.set_new_password_note
						else
							R.string.set_password_note

				)
				// This replaces the action_set_password label set above with the final choice,
				// using the same three-way rule as the note.
				editTextView.setText(
					if (activity.isUpdate == true)
						R.string.action_update_password
					else
						if (activity.helper?.password == null)
							R.string.action_set_password
						else
							R.string.action_set_new_password
				)
			}
		}
	}
}
