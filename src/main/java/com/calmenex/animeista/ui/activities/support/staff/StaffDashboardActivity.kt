/*
 * Shows the staff dashboard: it applies the theme, inflates the layout, then fills the header from
 * the user LiveData and the pending-ticket badge from the support view model. Both view models
 * come from the same factory helper and are created lazily, on first access in onCreate. Every
 * tool card gets its own StaffDashboardClickListener holding this activity and a distinct code;
 * what each card opens is decided there, not in this class. Fields such as user and ticketsCount
 * are public and kept current by the observers, so anything holding the activity reads the latest
 * values.
 */
package com.calmenex.animeista.ui.activities.support.staff

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.staff.StaffDashboardClickListener
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityStaffDashboardBinding
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Staff dashboard: the signed-in staff member's header, the pending tickets count, and one card
 * per staff tool, each opened by StaffDashboardClickListener. Written from its callers in app/staff.
 */
class StaffDashboardActivity : AppCompatActivity() {

    lateinit var binding: ActivityStaffDashboardBinding
    var user: User? = null
    var ticketsCount = 0
    var reportedContentCount = 0
    var reportedUsersCount = 0
    var membershipApplicationsCount = 0
    var withdrawalRequestsCount = 0

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val viewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and before inflation, otherwise the layout
        // would be inflated with the manifest theme.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityStaffDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userViewModel.user.observe(this) { showUser(it) }
        // A null count is treated as 0. For example, count 3 shows "3" and a visible badge, while
        // null or 0 sets the badge to GONE.
        viewModel.getPendingTicketsCount().observe(this) { count ->
            ticketsCount = count ?: 0
            binding.pendingTicketCount.text = ticketsCount.toString()
            binding.pendingTicketCount.visibility = if (ticketsCount > 0) View.VISIBLE else View.GONE
        }

        binding.actionBack.setOnClickListener(StaffDashboardClickListener(this, 7))
        binding.actionSupportPanel.setOnClickListener(StaffDashboardClickListener(this, 3))
        binding.actionUsersPanel.setOnClickListener(StaffDashboardClickListener(this, 1))
        binding.actionFlaggedWords.setOnClickListener(StaffDashboardClickListener(this, 2))
        binding.actionReportedContent.setOnClickListener(StaffDashboardClickListener(this, 5))
        binding.actionMembershipApplications.setOnClickListener(StaffDashboardClickListener(this, 6))
        binding.actionStarsWithdrawalRequests.setOnClickListener(StaffDashboardClickListener(this, 8))
        binding.actionActivityLog.setOnClickListener(StaffDashboardClickListener(this, 9))
        binding.actionStarTransactionsLog.setOnClickListener(StaffDashboardClickListener(this, 10))
        binding.actionAccountsMarkedForDeletion.setOnClickListener(StaffDashboardClickListener(this, 11))
        binding.actionStaffRules.setOnClickListener(StaffDashboardClickListener(this, 12))
        binding.actionStaffGroup.setOnClickListener(StaffDashboardClickListener(this, 13))
    }

    /**
     * Only the first user fills the header; later emissions just replace the stored user.
     */
    private fun showUser(currentUser: User?) {
        // Trace: emissions null, A, B fill the header from A only, and user ends as B. If a null
        // arrives after A, user resets to null, so the next non-null user fills the header again.
        val isFirstUser = user == null
        user = currentUser
        if (!isFirstUser || currentUser == null) return
        binding.memberName.text = currentUser.displayName
        binding.memberId.text = "(ID: #${currentUser.mstaId})"
        // Membership values not listed below fall back to the generic staff label.
        binding.membership.setText(
            when (currentUser.membership) {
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
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context here applies the chosen app language before the activity reads
        // any resources.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }
}
