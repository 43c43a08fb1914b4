/*
 * Handles SignInActivity's Google sign-in result and the messaging token tasks that follow it,
 * then posts sign-in requests through the activity's view model. The Google result stores the
 * account fields on the activity before it requests a token with a kind-3 handler, whose
 * onComplete reads those fields back. Kind 1 uses the typed username and password instead.
 */
package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.calmenex.animeista.ui.activities.SignInActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import androidx.preference.PreferenceManager

/**
 * SignInActivity's callbacks: kind 1 receives the messaging token and posts the typed sign-in
 * fields; kind 2 receives the Google sign-in result, keeps the social fields and posts them once the
 * token is there; kind 3 is that token step.
 */
class ClickHandler2(private val activity: SignInActivity, private val kind: Int) :
    OnCompleteListener<String>, ActivityResultCallback<ActivityResult> {

    override fun onComplete(task: Task<String>) {
        // A failed token task gives an empty registration token; the request still goes out.
        val token = if (task.isSuccessful) task.result ?: "" else ""
        // The stored device id is sent as an empty string when none is saved.
        val uuid = PreferenceManager.getDefaultSharedPreferences(activity).getString("uuid", "") ?: ""
        // Any kind other than 1 takes the Google branch, which needs socialUserId to be set
        // already and throws otherwise.
        when (kind) {
            1 -> activity.viewModel.signIn(
                activity.binding.loginUsernameInputEditText.text.toString(),
                activity.binding.loginPasswordInputEditText.text.toString(),
                token,
                uuid
            )
            else -> activity.viewModel.googleSigning(
                "",
                activity.socialUserId!!,
                activity.socialDisplayName ?: "",
                activity.socialEmail ?: "",
                activity.socialPhotoUrl ?: "",
                "",
                token,
                uuid
            )
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // A failed task or a null account restores the Google button and hides its progress bar,
        // and nothing is posted.
        val account = if (task.isSuccessful) task.result else null
        if (account == null) {
            activity.binding.loginGoogleTextView.visibility = android.view.View.VISIBLE
            activity.binding.loginGoogleProgressBar.visibility = android.view.View.GONE
            return
        }
        activity.signUpWith = "GOOGLE"
        activity.socialUserId = account.id
        activity.socialDisplayName = account.displayName
        activity.socialEmail = account.email
        activity.socialPhotoUrl = account.photoUrl.toString()
        // The fields are set before the token request because its handler reads them when the
        // request completes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(ClickHandler2(activity, 3))
    }
}
