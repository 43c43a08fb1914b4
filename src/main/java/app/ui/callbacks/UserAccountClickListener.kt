/*
 * Handles clicks on the account settings screen, with the index fixed at construction choosing the
 * action. Index 0 closes the screen, and 1 to 3 open the name, email and password screens. Index 4
 * handles account deletion, 5 requests a verification email, and every other index saves the
 * account settings.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.activities.UserEmailUpdateActivity
import com.calmenex.animeista.ui.activities.UserNameChangeActivity
import com.calmenex.animeista.ui.activities.UserPasswordUpdateActivity

/**
 * Click handler for [UserAccountSettingsActivity]; [index] selects the action.
 */
class UserAccountClickListener : View.OnClickListener {

    val index: Int
    val activity: UserAccountSettingsActivity

    constructor(activity: UserAccountSettingsActivity, index: Int) : super() {
        this.index = index
        this.activity = activity
    }

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                activity.startActivity(
                    Intent(
                        activity, UserNameChangeActivity::class.java
                    )
                )
            }
            2 -> {
                activity.startActivity(
                    Intent(
                        activity, UserEmailUpdateActivity::class.java
                    )
                )
            }
            3 -> {
                activity.startActivity(
                    Intent(
                        activity, UserPasswordUpdateActivity::class.java
                    )
                )
            }
            4 -> {
                // When a deletion is already scheduled, the press saves settings directly with no
                // dialog. Otherwise a confirmation dialog is shown, and
                // UserAccountSettingsSupplier(activity, 1) is passed to it as the confirm action.
                if (activity.accountState?.acctDeletionSchedule != null) {
                    activity.saveAccountSettings()
                } else {
                    AlertDialogs.showConfirmDialog(
                        activity,
                        activity.resources.getString(R.string.delete_account),
                        activity.resources.getString(R.string.delete_delete_account_confirmation),
                        activity.resources.getString(R.string.action_delete_account),
                        UserAccountSettingsSupplier(activity, 1)
                    )
                }
            }
            5 -> {
                // Missing account fields fall back in order: the id falls back to 0, and the
                // credential falls back to the password, then the Google user id, then an empty
                // string.
                activity.viewModel.requestEmailVerification(
                    activity.accountState?.mstaId ?: 0,
                    activity.resources.getString(R.string.app_language_code),
                    activity.accountState?.password ?: activity.accountState?.googleUserId ?: ""
                )
                // Removing the listener makes later taps on this view do nothing, so one click
                // sends one request; the view must be a TextView for the text change.
                view.setOnClickListener(null)
                (view as TextView).setText(R.string.verification_email_sent)
            }
            else -> {
                activity.saveAccountSettings()
            }
        }
    }
}
