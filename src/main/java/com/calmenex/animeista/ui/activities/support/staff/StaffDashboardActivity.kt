package com.calmenex.animeista.ui.activities.support.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityStaffDashboardBinding
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketsActivity
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Staff dashboard: the signed-in staff member's header, the pending tickets count, and one card
 * per staff tool (support panel, users panel, flagged words, reported content, accounts marked for
 * deletion, rules, staff group chat). Written from its callers in app/staff.
 */
class StaffDashboardActivity : AppCompatActivity() {

    lateinit var binding: ActivityStaffDashboardBinding
    var user: User? = null
    var ticketsCount = 0
    var reportedContentCount = 0

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val viewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityStaffDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userViewModel.user.observe(this) { showUser(it) }
        viewModel.getPendingTicketsCount().observe(this) { count ->
            ticketsCount = count ?: 0
            binding.pendingTicketCount.text = ticketsCount.toString()
            binding.pendingTicketCount.visibility = if (ticketsCount > 0) View.VISIBLE else View.GONE
        }

        binding.actionBack.setOnClickListener { finish() }
        binding.actionSupportPanel.setOnClickListener { startActivity(Intent(this, SupportTicketsActivity::class.java)) }
        binding.actionUsersPanel.setOnClickListener { startActivity(Intent(this, StaffUsersPanelActivity::class.java)) }
        binding.actionFlaggedWords.setOnClickListener { startActivity(Intent(this, StaffFlaggedWordsActivity::class.java)) }
        // Reported content and the rules list are not in the build yet: they are opened by name.
        binding.actionReportedContent.setOnClickListener { startActivity(Intent().setClassName(this, REPORTED_CONTENT)) }
        binding.actionAccountsMarkedForDeletion.setOnClickListener { startActivity(Intent(this, StaffAccMarkedDeletionActivity::class.java)) }
        binding.actionStaffRules.setOnClickListener { startActivity(Intent().setClassName(this, STAFF_RULES)) }
        binding.actionStaffGroup.setOnClickListener {
            val intent = Intent(this, ChatActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("recipient_id", 1)
            bundle.putInt("recipient_type", 2)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Only the first user fills the header; later emissions just replace the stored user.
     */
    private fun showUser(currentUser: User?) {
        val isFirstUser = user == null
        user = currentUser
        if (!isFirstUser || currentUser == null) return
        binding.memberName.text = currentUser.displayName
        binding.memberId.text = "(ID: #${currentUser.mstaId})"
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
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    companion object {
        const val REPORTED_CONTENT = "com.calmenex.animeista.ui.activities.support.reports.ReportedContentActivity"
        const val STAFF_RULES = "com.calmenex.animeista.ui.activities.support.staff.StaffRulesListActivity"
    }
}
