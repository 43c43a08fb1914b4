/*
 * Binds staff dashboard data into a StaffDashboardActivity through one callable whose mode picks
 * the payload. Mode 0 takes a User and fills the header. Any other mode takes a list of
 * DashboardStat and updates the four count boxes. Both paths write into the activity's own fields
 * and view binding, so the activity holds the state between calls. Box counts are the server
 * totals minus counts saved in default shared preferences, so a box lights up only for items
 * beyond that saved baseline.
 */
package app.staff

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.support.staff.StaffDashboardActivity
import app.model.DashboardStat
import app.model.User
import app.coroutines.ApplySystemBarInsetsTask
import androidx.preference.PreferenceManager
import kotlinx.coroutines.launch

/**
 * Each instance is fixed to one mode, so the activity needs one instance per kind of data it
 * receives.
 */
class StaffDashboardBinder(
    private val activity: StaffDashboardActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    private fun showUser(currentUser: User?) {
        // Only the first received user fills the header
        val isFirstUser = activity.user == null

        // The user is stored even when the header is skipped, so activity.user always holds the
        // latest value; a null first value leaves it null, and the next call is then still treated
        // as the first.
        activity.user = currentUser

        if (!isFirstUser) {
            return
        }

        activity.binding.googleUserId.text = currentUser?.displayName.toString()
        // With an mstaId of 42 this shows "(ID: #42)".
        activity.binding.idText.text = "(ID: #${activity.user?.mstaId})"

        // CONTENT_CREATOR and INSIDER have labels below but no colour case here, so they share the
        // midnight blue default with unknown and null memberships.
        activity.binding.badgeLayout.setBackgroundResource(
            when (activity.user?.membership) {
                "CONTENT_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_malachite

                "DEVELOPER" -> R.drawable.rectangle_complete_radius_solid_milano_red

                "DATA_ENTRY" -> R.drawable.rectangle_complete_radius_solid_sunset_orange

                "SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_brilliant_azure

                "ASST_SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_bright_turquoise

                "ARTICLES_WRITER" -> R.drawable.rectangle_complete_radius_solid_lochmara

                "ADMIN" -> R.drawable.rectangle_complete_radius_solid_red

                "FORMER_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_sivler

                "EVENTS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_mai_tai

                "REVIEWS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_pacific_blue

                else -> R.drawable.rectangle_complete_radius_solid_midnight_blue

            }
        )

        activity.binding.roleLabel.setText(
            when (activity.user?.membership) {
                "CONTENT_MODERATOR" -> R.string.contents_moderator
                "CONTENT_CREATOR" -> R.string.content_creator
                "INSIDER" -> R.string.insider
                "DEVELOPER" -> R.string.developer
                "DATA_ENTRY" -> R.string.data_entry_moderator
                "SUPERVISOR" -> R.string.supervisor
                "ASST_SUPERVISOR" -> R.string.asst_supervisor
                "ARTICLES_WRITER" -> R.string.articles_writer
                "ADMIN" -> R.string.admin
                "FORMER_MODERATOR" -> R.string.former_moderator
                "EVENTS_MODERATOR" -> R.string.events_moderator
                "REVIEWS_MODERATOR" -> R.string.reviews_moderator
                else -> R.string.staff
            }
        )

        // Only ADMIN, SUPERVISOR and ASST_SUPERVISOR see the admin box; every other role, and a
        // null membership, hides it and frees its space.
        activity.binding.adminBox.visibility =
            when (activity.user?.membership) {
                "ADMIN", "SUPERVISOR", "ASST_SUPERVISOR" -> View.VISIBLE
                else -> View.GONE
            }

        if (activity.user != null) {
            // The inset task runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed first.
            activity.lifecycleScope.launch(block = ApplySystemBarInsetsTask(activity, 7))
        }
    }

    private fun showDashboardStats(dashboardStats: List<DashboardStat>?) {
        // A null list returns early and leaves the previous totals and box states on screen.
        if (dashboardStats == null) {
            return
        }

        // Stats are read by position: 0 tickets, 1 stars withdrawal requests, 2 reported users, 3
        // reported content, 4 the fifth total. The list must hold at least five entries or
        // indexing throws, and a missing or non-numeric value becomes 0.
        activity.ticketsTotal =
            dashboardStats[0].dashboardValue?.toIntOrNull() ?: 0
        activity.starsWithdrawalRequestsTotal =
            dashboardStats[1].dashboardValue?.toIntOrNull() ?: 0
        activity.reportedUsersTotal =
            dashboardStats[2].dashboardValue?.toIntOrNull() ?: 0
        activity.reportedContentTotal =
            dashboardStats[3].dashboardValue?.toIntOrNull() ?: 0
        // fifthStatTotal is stored on the activity but drives no box in this method.
        activity.fifthStatTotal =
            dashboardStats[4].dashboardValue?.toIntOrNull() ?: 0

        val reportedContentBox: RelativeLayout = activity.binding.reportedContentBox
        val reportedUsersBox: RelativeLayout = activity.binding.reportedUsersBox
        val starsBox: RelativeLayout = activity.binding.starsBox
        val ticketsBox: RelativeLayout = activity.binding.ticketsBox

        val reportedContentCount: TextView = activity.binding.reportedContentCount
        val reportedUsersCount: TextView = activity.binding.reportedUsersCount
        val starsWithdrawalRequestsCount: TextView = activity.binding.starsWithdrawalRequestsCount
        val pendingTicketCount: TextView = activity.binding.pendingTicketCount

        // Counts already seen, stored in the preferences
        val savedReportedContentCount : Int = PreferenceManager.getDefaultSharedPreferences(
            activity.baseContext
        ).getInt(
            activity.getString(R.string.preference_support_dashboard_reported_content),
            0
        )
        // Each saved count defaults to 0 when its preference is absent, so the whole server total
        // then counts as new.
        val savedReportedUsersCount : Int = PreferenceManager.getDefaultSharedPreferences(
            activity.baseContext
        ).getInt(
            activity.getString(R.string.preference_support_dashboard_reported_users),
            0
        )

        val starsWithdrawalRequestsCountLocal : Int = PreferenceManager.getDefaultSharedPreferences(
            activity.baseContext
        ).getInt(
            activity.getString(R.string.preference_support_dashboard_stars_withdrawal_requests),
            0
        )

        val pendingTicketCountLocal : Int = PreferenceManager.getDefaultSharedPreferences(
            activity.baseContext
        ).getInt(
            activity.getString(R.string.preference_support_dashboard_tickets),
            0
        )

        // With 12 reported items and 9 saved, the box shows 3; if the saved count exceeds the
        // total, the negative difference is handled like zero below.
        val reportedContentCountLocal : Int = activity.reportedContentTotal - savedReportedContentCount
        val reportedUsersCountLocal : Int = activity.reportedUsersTotal - savedReportedUsersCount
        val starsWithdrawalRequestsCountLocal1 : Int = activity.starsWithdrawalRequestsTotal - starsWithdrawalRequestsCountLocal
        val pendingTicketCountLocal1 : Int = activity.ticketsTotal - pendingTicketCountLocal

        // All four boxes follow one rule. A positive difference shows the count on the brilliant
        // azure background. Zero or less sets the count view to GONE and restores the surface
        // background, so each call resets whatever the previous one left.
        if(pendingTicketCountLocal1 > 0) {
            pendingTicketCount.visibility = View.VISIBLE
            pendingTicketCount.text = pendingTicketCountLocal1.toString()
            ticketsBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_brilliant_azure)
        }
        else{
            pendingTicketCount.visibility = View.GONE
            ticketsBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
        }
        if(starsWithdrawalRequestsCountLocal1 > 0) {
            starsWithdrawalRequestsCount.visibility = View.VISIBLE
            starsWithdrawalRequestsCount.text = starsWithdrawalRequestsCountLocal1.toString()
            starsBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_brilliant_azure)

        }
        else{
            starsWithdrawalRequestsCount.visibility = View.GONE
            starsBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
        }
        if(reportedUsersCountLocal > 0) {
            reportedUsersCount.visibility = View.VISIBLE
            reportedUsersCount.text = reportedUsersCountLocal.toString()
            reportedUsersBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_brilliant_azure)

        }
        else{
            reportedUsersCount.visibility = View.GONE
            reportedUsersBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
        }
        if(reportedContentCountLocal > 0) {
            reportedContentCount.visibility = View.VISIBLE
            reportedContentCount.text = reportedContentCountLocal.toString()
            reportedContentBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_brilliant_azure)

        }
        else{
            reportedContentCount.visibility = View.GONE
            reportedContentBox.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
        }
    }

    /**
     * The cast is unchecked because a function type receives Any?. In mode 0 a non-User value
     * throws ClassCastException here; for the list, only the List type is checked, and wrong
     * element types fail when read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> showUser(p1 as User?)
            else -> showDashboardStats(p1 as List<DashboardStat>?)
        }
    }
}
