/*
 * Carries out Google sign-in for SignInActivity in two steps. First, onResult unpacks the activity
 * result and copies the account's id, name, email and photo URL onto the activity. It then
 * requests the Firebase Messaging token, with a new case-0 instance as the listener. When that
 * token task completes, onComplete sends those fields, the token and the stored "uuid" preference
 * to the view model. The default case instead sends the text of two binding views. A failed or
 * cancelled sign-in shows forgotPasswordButton again, hides the loginButton progress bar and shows
 * an error.
 */
package app.ui.callbacks

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.intent.ActivityResultParcel
import app.intent.ValueProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SignInActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import app.auth.GoogleSignInHelper
import androidx.preference.PreferenceManager

internal class SignInCallbacks(
	private val caseIndex: Int,
	private val activity: SignInActivity,
) : OnCompleteListener<String>,
	ValueProvider {

	override fun onComplete(task: Task<String>) {
		when (caseIndex) {
			0 -> {
				// If the token task fails, the update still goes ahead, with an empty token.
				val token = if (task.isSuccessful) task.result as String else ""
				// This depends on onResult having filled in the social fields first; any null
				// among them makes !! throw.
				activity.viewModel.updateProfile(
					"",
					activity.socialUserId!!,
					activity.socialDisplayName!!,
					activity.socialEmail!!,
					activity.socialPhotoUrl!!,
					"",
					token,
					PreferenceManager.getDefaultSharedPreferences(activity).getString("uuid", "") ?: ""
				)
			}
			else -> {
				val token = if (task.isSuccessful) task.result as String else ""
				// Like case 0, a failed token task is passed on as an empty string.
				activity.viewModel.updateLocation(
					(activity.binding.usernameLayout as TextInputEditText).text.toString(),
					(activity.binding.homeIcon as TextInputEditText).text.toString(),
					token,
					PreferenceManager.getDefaultSharedPreferences(activity).getString("uuid", "") ?: ""
				)
			}
		}
	}

	override fun onResult(result: Any?) {
		// Any value that is not an ActivityResultParcel throws ClassCastException here.
		val res = result as ActivityResultParcel
		if (res.resultCode == Activity.RESULT_OK) {
			val task = GoogleSignInHelper.fromIntent(res.data)
			if (task.isSuccessful) {
				// getResult would rethrow an ApiException for a failed task, but the isSuccessful
				// check above keeps failed tasks out of this branch.
				val acct = task.getResult(ApiException::class.java) as GoogleSignInAccount
				activity.signUpWith = "GOOGLE"
				activity.socialUserId = acct.id
				activity.socialDisplayName = acct.displayName
				activity.socialEmail = acct.email
				// Kotlin's toString on a null photoUrl yields the text "null", not an empty
				// string.
				activity.socialPhotoUrl = acct.photoUrl.toString()
				// Because the profile update lives in case 0's onComplete, it runs only after the
				// token request finishes.
				FirebaseMessaging.getInstance().token.addOnCompleteListener(SignInCallbacks(0, activity))
			} else {
				(activity.binding.forgotPasswordButton as TextView).visibility = View.VISIBLE
				(activity.binding.loginButton as ProgressBar).visibility = View.GONE
				activity.showError(activity.resources.getString(R.string.sign_in_failure))
			}
		} else {
			(activity.binding.forgotPasswordButton as TextView).visibility = View.VISIBLE
			(activity.binding.loginButton as ProgressBar).visibility = View.GONE
			// A result code other than RESULT_OK takes the same recovery path as an unsuccessful
			// sign-in task.
			activity.showError(activity.resources.getString(R.string.sign_in_failure))
		}
	}
}
