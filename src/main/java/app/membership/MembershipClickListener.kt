/*
 * Handles taps on the membership verification screen, picking the action from the mode fixed at
 * construction. Mode 0 closes the screen, and modes 1 and 2 open the content creator application
 * screen. Any other mode asks for confirmation and then runs MembershipProviderFactory in mode 0.
 */
package app.membership

import android.content.Intent
import android.view.View
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.membership.ContentCreatorApplyActivity
import com.calmenex.animeista.ui.activities.membership.MembershipVerificationActivity

class MembershipClickListener(private val activity: MembershipVerificationActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.startActivity(
                    Intent(activity, ContentCreatorApplyActivity::class.java)
                )
            }
            2 -> {
                activity.startActivity(
                    Intent(activity, ContentCreatorApplyActivity::class.java)
                )
            }
            else -> {
                // The config observer wires the start-application button with mode 3, so it lands
                // here. The price is read from verificationConfig at tap time, so it may differ
                // from the fee text set on first load. With no config or no price, the message
                // shows 150, the same default the observer uses.
                AlertDialogs.showConfirmDialog(
                    activity,
                    activity.resources.getString(R.string.activate_verification_confirm),
                    activity.resources.getString(
                        R.string.activate_verification_confirm_message,
                        activity.verificationConfig?.priceVerificationStandard?.toString() ?: "150"
                    ),
                    activity.resources.getString(R.string.action_verify),
                    MembershipProviderFactory(activity, 0)
                )
            }
        }
    }
}
