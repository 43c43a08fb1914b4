/*
 * Routes each tap on the settings screen by the action number fixed at construction. Most actions
 * start another screen, an external page, a share sheet or a system settings page; others open a
 * bottom sheet, a consent form or a fragment dialog. All work goes through the SettingsActivity
 * passed in, which supplies the context, the fragment manager and state such as currentUser,
 * restartOnFinish and privacyManager. Actions 9 and 10 need a signed-in user, and any action
 * outside 0 to 10 opens the membership check.
 */
package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.dialog.AlertDialogs
import com.calmenex.animeista.ui.sheets.SelectLanguageBottomSheet
import com.google.android.ump.ConsentForm
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.google.android.ump.UserMessagingPlatform
import com.calmenex.animeista.ui.activities.VerifyMembershipActivity
import com.calmenex.animeista.ui.dialogs.EditProfileDialog

class SettingsClickListener(
    val settingsActivity: SettingsActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // fails early when the consent manager has not been initialised yet
                settingsActivity.googleMobileAdsConsentManager
                // The dismiss callback is empty, so closing the privacy options form changes
                // nothing on this screen.
                UserMessagingPlatform.showPrivacyOptionsForm(
                    settingsActivity,
                    ConsentForm.OnConsentFormDismissedListener { }
                )
            }
            1 -> privacyPolicyClickListener()
            // Opens the terms page in whichever app handles ACTION_VIEW for the web URI; the
            // variable is named privacyPolicyIntent but holds the terms link.
            2 -> {
                val url = "https://media-app.example/terms-of-service"
                val privacyPolicyIntent: Intent =
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                settingsActivity.startActivity(privacyPolicyIntent)
            }
            3 -> {
                settingsActivity.startActivity(
                    // By class name until HelpCenterActivity is in the build (then: ::class.java).
                    Intent().setClassName(settingsActivity, "com.calmenex.animeista.ui.activities.HelpCenterActivity")
                )
            }
            4 -> {
                // The subject and the body both start with the app name; the body adds the
                // description and the store link on separate lines.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        settingsActivity.getString(R.string.app_name) + "\n"
                    )
                    putExtra(
                        Intent.EXTRA_TEXT, settingsActivity.getString(R.string.app_name) + "\n\n" +
                                settingsActivity.getString(R.string.app_description) + "\n" +
                                "https://play.google.com/store/apps/details?id=com.example.app"
                    )
                }
                // createChooser makes the system show its picker on every share, instead of going
                // to a remembered default app.
                val shareIntent = Intent.createChooser(
                    sendIntent, settingsActivity
                        .getString(R.string.share_via)
                )
                settingsActivity.startActivity(shareIntent)
            }
            // Opens the system's details page for this app, found through a package: URI built
            // from packageName.
            5 -> {
                val intent = Intent(
                    Settings
                        .ACTION_APPLICATION_DETAILS_SETTINGS
                )
                val uri = Uri.parse("package:" + settingsActivity.packageName)
                intent.data = uri
                settingsActivity.startActivity(intent)
            }
            6 -> {
                val languageSheet = SelectLanguageBottomSheet()
                val bundle = Bundle()
                // The sheet gets language type 1 and no current language; both values are read by
                // SelectLanguageBottomSheet.
                bundle.putInt("language_type", 1)
                bundle.putString("current_language", null)
                languageSheet.arguments = bundle
                languageSheet.show(settingsActivity.supportFragmentManager, "SelectLanguageBottomSheet")
            }
            7 -> notificationsClickListener()
            // finish() only schedules the close, so the activity can still start MainActivity
            // right after; with restartOnFinish false the screen just closes.
            8 -> {
                settingsActivity.finish()
                if (settingsActivity.restartOnFinish) {
                    settingsActivity.startActivity(Intent(settingsActivity, MainActivity::class.java))
                }
            }
            // With no current user, the sign-in prompt is shown with code 12. Action 10
            // behaves the same way.
            9 -> if (settingsActivity.currentUser != null) {
                val fragmentTransaction =
                    settingsActivity.supportFragmentManager.beginTransaction()
                // A new EditProfileDialog is added only when none is stored or the stored one is
                // not visible, so repeated taps do not stack copies.
                if (settingsActivity.privacyManager == null ||
                        !settingsActivity.privacyManager!!.isVisible
                ) {
                    settingsActivity.privacyManager = EditProfileDialog()
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(android.R.id.content, settingsActivity.privacyManager!!)
                        .addToBackStack(null).commit()
                }
            } else {
                AlertDialogs.showSignInDialog(settingsActivity, settingsActivity)
            }
            // Opens the account settings screen, whose privacy switches are handled by
            // PrivacyToggleListener.
            10 -> if (settingsActivity.currentUser != null) {
                settingsActivity.startActivity(
                    Intent(
                        settingsActivity,
                        UserAccountSettingsActivity::class.java
                    )
                )
            } else {
                AlertDialogs.showSignInDialog(settingsActivity, settingsActivity)
            }
            else -> settingsActivity.startActivity(
                Intent(
                    settingsActivity,
                    VerifyMembershipActivity::class.java
                )
            )
        }
    }

    /**
     * Opens the privacy policy page with ACTION_VIEW, the same way action 2 opens the terms page.
     */
    private fun privacyPolicyClickListener() {
        val url = "https://media-app.example/privacy-policy"
        val privacyPolicyIntent: Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        settingsActivity.startActivity(privacyPolicyIntent)
    }

    private fun notificationsClickListener() {
        // shouldShowRequestPermissionRationale returns true only after an earlier denial that may
        // still be asked again. It also returns false when the permission was never requested or
        // was denied for good, and in those cases the app details settings page opens instead of a
        // prompt.
        if (settingsActivity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            settingsActivity.requestNotificationPermission()
        } else {
            val intent = Intent(
                Settings
                    .ACTION_APPLICATION_DETAILS_SETTINGS
            )
            val uri = Uri.parse("package:" + settingsActivity.packageName)
            intent.data = uri
            settingsActivity.startActivity(intent)
        }
    }
}
