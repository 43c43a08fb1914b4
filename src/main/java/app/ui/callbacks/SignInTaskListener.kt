/*
 * When a string-producing task completes, this starts a sign-in on the activity's view model.
 * `kind` picks the call: 0 signs in with the typed username and password, and anything else uses
 * the stored social-account fields. Both paths also pass the task's result and a "uuid" read from
 * default shared preferences.
 */
package app.ui.callbacks

import com.calmenex.animeista.ui.activities.SignIn2Activity
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SignInTaskListener(private val activity: SignIn2Activity, private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        when (kind) {
            0 -> {
                // A failed task, or a successful one with a null result, both give an empty id, so
                // sign-in still proceeds.
                val iid = if (task.isSuccessful) task.result ?: "" else ""
                activity.viewModel.signIn(
                    activity.binding.loginUsernameInputEditText.getText()
                        .toString(),
                    activity.binding.loginPasswordInputEditText.getText().toString(),
                    iid,
                    PreferenceManager.getDefaultSharedPreferences(activity).getString("uuid", "") ?: ""
                )
            }

            else -> {
                // On this path the four social fields must already be set when the task completes.
                // Any null one throws NullPointerException at the `!!`, and no sign-in call is
                // made.
                val iid = if (task.isSuccessful) task.result ?: "" else ""

                activity.viewModel.googleSigning(
                    "",
                    activity.socialUserId!!,
                    activity.socialDisplayName!!,
                    activity.socialEmail!!,
                    activity.socialPhotoUrl!!,
                    "",
                    iid,
                    PreferenceManager.getDefaultSharedPreferences(activity).getString("uuid", "") ?: ""
                )
            }
        }
    }
}
