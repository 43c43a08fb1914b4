/*
 * Runs one of four profile actions on click, chosen by the kind fixed at construction: renaming
 * the user through the fragment's cover view model, confirming sign-out, opening account settings,
 * or calling the fragment's W with two false flags.
 */
package app.compose

import android.content.Intent
import android.view.View
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity

// Profile click listeners
class ProfileClickListener(private val owner: CharacterDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Update user display name
                val viewModel = owner.coverViewModel.value
                // With no loaded profile the id falls back to 0, and the check sum below falls
                // back from password to Google user id to an empty string.
                val userId = owner.profile?.mstaId ?: 0
                val language = owner.m().getString(R.string.app_language_code)
                viewModel.updateDisplayName(
                    mstaId = userId,
                    onlineLanguageCode = language,
                    checkSum = owner.profile?.password ?: owner.profile?.googleUserId ?: ""
                )
            }

            // The dialog gets a kind-0 ProfileTaskFactory, which runs updateBio on the same view
            // model when invoked.
            1 -> {
                // Sign out dialog
                AlertDialogs.showSignOutDialog(
                    owner.requireContext(),
                    ProfileTaskFactory(owner, 0)
                )
            }

            2 -> {
                // Launch account settings activity
                val context = owner.requireContext()
                owner.startActivity(Intent(context, UserAccountSettingsActivity::class.java), null)
            }

            else -> {
                owner.W(false, false)
            }
        }
    }
}
