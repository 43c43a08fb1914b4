/*
 * Maps an integer fixed at construction to one staff-dashboard action and runs it when the bound
 * view is clicked. Action 0 builds a dialog fragment by class name through the activity's fragment
 * factory and shows it, most other values start a staff screen with an explicit Intent, and 7
 * closes the dashboard. Values 3, 5, 6, 8 and 10 also copy a count read from the dashboard into
 * default shared preferences under a string-resource key, while 4 only writes its count. Any value
 * outside 0 to 12 falls through to opening a chat screen.
 */
package app.staff

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketsActivity
import com.calmenex.animeista.ui.activities.support.reports.ReportedContentActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffAccMarkedDeletionActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffDashboardActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffFlaggedWordsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffRulesListActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffStarsWithdrawalRequestsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import androidx.preference.PreferenceManager

/**
 * Click listener for the cards of the staff dashboard.
 *
 * Most cards start their own screen; some also store the current count in the preferences.
 *
 * @property dashboard is the staff dashboard being acted on.
 * @property action picks which card was clicked.
 */
class StaffDashboardClickListener(
    private val dashboard: StaffDashboardActivity,
    private val action: Int,
) : View.OnClickListener {

    /**
     * Dispatch depends only on action, so the clicked view v is never read. Each branch reads the
     * dashboard's count properties at click time, so the stored number is whatever the dashboard
     * holds when the card is tapped.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // By class name until app/staff2's StaffStarsBankFragment is in the build.
                val bottomSheet = dashboard.supportFragmentManager.fragmentFactory
                    .instantiate(dashboard.classLoader, "app.staff2.StaffStarsBankFragment") as DialogFragment
                // The fragment is shown on the dashboard's own support fragment manager under a
                // fixed tag. instantiate throws if the class cannot be loaded, and the cast throws
                // if the result is not a DialogFragment.
                bottomSheet.show(dashboard.supportFragmentManager, "StaffStarsBankBottomSheet")
            }
            1 -> dashboard.startActivity(Intent(dashboard, StaffUsersPanelActivity::class.java))
            2 -> dashboard.startActivity(Intent(dashboard, StaffFlaggedWordsActivity::class.java))
            3 -> {
                dashboard.startActivity(Intent(dashboard, SupportTicketsActivity::class.java))
                // The count is stored after the screen is started. The core-ktx edit block applies
                // asynchronously by default, so the click does not wait for the write to reach
                // disk.
                PreferenceManager.getDefaultSharedPreferences(dashboard)
                    .edit {
                        // The preference key comes from a string resource, so renaming that
                        // resource changes where the count is kept.
                        putInt(
                            dashboard.getString(R.string.preference_support_dashboard_tickets),
                            dashboard.ticketsCount
                        )
                    }
            }
            // This card starts no screen; it only records the current reported-users count.
            4 -> {
                PreferenceManager.getDefaultSharedPreferences(dashboard)
                    .edit {
                        putInt(
                            dashboard.getString(R.string.preference_support_dashboard_reported_users),
                            dashboard.reportedUsersCount
                        )
                    }
            }
            5 -> {
                dashboard.startActivity(Intent(dashboard, ReportedContentActivity::class.java))
                PreferenceManager.getDefaultSharedPreferences(dashboard)
                    .edit {
                        putInt(
                            dashboard.getString(R.string.preference_support_dashboard_reported_content),
                            dashboard.reportedContentCount
                        )
                    }
            }
            6 -> {
                dashboard.startActivity(
                    Intent(
                        dashboard,
                        StaffMembershipApplicationsActivity::class.java
                    )
                )
                // Same pattern as 3 and 5: start the screen first, then store the dashboard's
                // membership-applications count under its own key.
                PreferenceManager.getDefaultSharedPreferences(dashboard)
                    .edit {
                        putInt(
                            dashboard.getString(R.string.preference_support_dashboard_membership_applications),
                            dashboard.membershipApplicationsCount
                        )
                    }
            }
            // Finishes the dashboard activity itself instead of starting another screen.
            7 -> dashboard.finish()
            8 -> {
                dashboard.startActivity(
                    Intent(
                        dashboard,
                        StaffStarsWithdrawalRequestsActivity::class.java
                    )
                )
                PreferenceManager.getDefaultSharedPreferences(dashboard)
                    .edit {
                        putInt(
                            dashboard.getString(R.string.preference_support_dashboard_stars_withdrawal_requests),
                            dashboard.withdrawalRequestsCount
                        )
                    }
            }
            9 -> dashboard.startActivity(Intent(dashboard, StaffActivityLogActivity::class.java))
            // Starts the transactions log and then writes withdrawalRequestsCount under the
            // withdrawal-requests key, the same key and value that action 8 writes.
            10 -> {
                dashboard.startActivity(
                    Intent(
                        dashboard,
                        StaffUsersStarTransactionsLogActivity::class.java
                    )
                )

                PreferenceManager.getDefaultSharedPreferences(dashboard)
                    .edit {
                        putInt(
                            dashboard.getString(R.string.preference_support_dashboard_stars_withdrawal_requests),
                            dashboard.withdrawalRequestsCount
                        )
                    }
            }
            11 -> {
                dashboard.startActivity(
                    Intent(
                        dashboard,
                        StaffAccMarkedDeletionActivity::class.java
                    )
                )
            }
            12 -> {
                dashboard.startActivity(Intent(dashboard, StaffRulesListActivity::class.java))
            }
            else -> {
                val intent = Intent(dashboard, ChatActivity::class.java)
                val bundle = Bundle()
                // The same bundle carries the fixed recipient values as Intent extras and is also
                // handed to startActivity as its second argument.
                bundle.putInt("recipient_id", 1)
                bundle.putInt("recipient_type", 2)
                intent.putExtras(bundle)
                dashboard.startActivity(intent, bundle)
            }
        }
    }

}
