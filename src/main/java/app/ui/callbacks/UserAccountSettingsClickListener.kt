/*
 * Handles clicks on the account settings screen. Mode 0 hides the section title, shows a progress
 * indicator and hands the sign-in intent from the activity's Google sign-in client to the
 * activity's result launcher. Every other mode sets one switch from a field of
 * activity.accountState.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.binding.SettingsScreenBinding2
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity

// mode 0 starts the Google sign-in flow, the other modes reset a switch from the account's stored setting
class UserAccountSettingsClickListener(
    val binding: SettingsScreenBinding2,
    val activity: UserAccountSettingsActivity,
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {
            0 -> {

                binding.sectionTitle.visibility = View.GONE
                binding.loadingProgress.visibility = View.VISIBLE
                val signInIntent: Intent = activity.googleSignInClient.signInIntent
                activity.activityResultLauncher.launch(signInIntent)
            }
            1 -> {
                // A field equal to 0 checks the switch. Any other value, or a null accountState,
                // leaves it unchecked. For example, setting_profile_locked 1 gives false.
                binding.seventhSwitch.isChecked =
                    activity.accountState?.let { it.setting_profile_locked == 0 } ?: false
            }
            2 -> {
                binding.secondSwitch.isChecked =
                    activity.accountState?.let { it.setting_birthday_hidden == 0 } ?: false
            }
            3 -> {
                binding.fourthSwitch.isChecked =
                    activity.accountState?.let { it.setting_my_list_hidden == 0 } ?: false
            }
            4 -> {
                binding.thirdSwitch.isChecked =
                    activity.accountState?.let { it.setting_favorites_hidden == 0 } ?: false
            }
            else -> {
                binding.firstSwitch.isChecked =
                    activity.accountState?.let { it.setting_allow_groups_add == 0 } ?: false
            }
        }
    }
}
