/*
 * Shows staff a paged list of content creator membership applications and lets them confirm or
 * deny the pending ones through ReportViewModel. The first non-null user from UserViewModel starts
 * loadApplications. That method builds a new ApplicationsAdapter, stores it in the adapter field,
 * and collects both the paging flow and the adapter's load states in lifecycleScope. Retry and
 * swipe refresh act on the stored adapter, so they do nothing before the first load. Each answer
 * goes to the view model with the application and a response code, and actionResult then rebinds
 * the rows and shows its message.
 */
package com.calmenex.animeista.ui.activities.support.staff

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.utils.Themes
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ContextHolder
import com.calmenex.animeista.R
import app.util.BundleUtils
import app.model.MembershipApplication
import app.model.User
import androidx.preference.PreferenceManager
import com.calmenex.animeista.utils.getViewModelsFactory
import app.viewmodel.ReportViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.calmenex.animeista.databinding.ActivityStaffAcctMarkedDeletionBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel

class StaffMembershipApplicationsActivity : ContextHolder() {

    lateinit var binding: ActivityStaffAcctMarkedDeletionBinding

    var user: User? = null
    private var isFromTryNotification: Boolean? = null

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val reportViewModel: ReportViewModel by viewModels()

    /**
     * Null until loadApplications runs; each call replaces it, and the retry, refresh and
     * actionResult handlers act on whichever adapter is current.
     */
    var adapter: ApplicationsAdapter? = null

    /** Pages the content creator applications into a new list and shows its load states. */
    fun loadApplications() {
        val adapter = ApplicationsAdapter()
        this.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The id falls back to 0, and the credential falls back from the password to the Google
        // user id to an empty string, as in the row actions.
        val flow = reportViewModel.getMembershipApplications(user?.mstaId ?: 0, "CONTENT_CREATOR",
            user?.password ?: user?.googleUserId ?: "")
        lifecycleScope.launch {
            // The load-state collector runs in a child coroutine so that it can collect alongside
            // the data flow; each collectLatest suspends until its own flow ends.
            launch {
                adapter.loadStateFlow.collectLatest { states ->
                    val empty = adapter.itemCount == 0
                    binding.progressShimmer.visibility = if (states.refresh is LoadState.Loading && empty) View.VISIBLE else View.GONE
                    binding.loadingErrorParent.visibility = if (states.refresh is LoadState.Error && empty) View.VISIBLE else View.GONE
                    binding.resultsParent.visibility = if (states.append.endOfPaginationReached && empty) View.VISIBLE else View.GONE
                }
            }
            // collectLatest cancels a submitData that is still pending when a newer PagingData
            // arrives.
            flow.collectLatest { adapter.submitData(it) }
        }
    }

    /** One row an application: the user and the membership asked for; pending ones can be confirmed (2) or denied (3). */
    inner class ApplicationsAdapter : PagingDataAdapter<MembershipApplication, ApplicationsAdapter.Holder>(
        object : DiffUtil.ItemCallback<MembershipApplication>() {
            /**
             * Rows match by id and are redrawn when == finds the old and new items different.
             */
            override fun areItemsTheSame(oldItem: MembershipApplication, newItem: MembershipApplication) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MembershipApplication, newItem: MembershipApplication) = oldItem == newItem
        }) {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_membership_application, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * A null item, which paging gives for placeholders, leaves the row as it is.
             */
            val data = getItem(position) ?: return
            val view = holder.itemView
            view.findViewById<TextView>(R.id.display_name).text = data.user?.displayName
            /**
             * Only the CONTENT_CREATOR membership has a label set here.
             */
            if (data.membership == "CONTENT_CREATOR") view.findViewById<TextView>(R.id.membership).setText(R.string.content_creator)
            view.findViewById<TextView>(R.id.application_date).text = data.date
            /**
             * Status 1 counts as pending: the status label hides and both buttons show. Any other
             * status hides the buttons and shows the label, which reads confirmed for 2 and denied
             * for anything else; for example, status 3 gives denied.
             */
            val pending = data.status == 1
            val status = view.findViewById<TextView>(R.id.status)
            status.visibility = if (pending) View.GONE else View.VISIBLE
            status.setText(if (data.status == 2) R.string.confirmed else R.string.denied)
            /**
             * Pairs each button with the response code it sends, confirm 2 and deny 3, which match
             * the status values read above. Each listener captures this row's data, so a rebound
             * holder sends its new item.
             */
            for ((id, response) in listOf(R.id.action_confirm to 2, R.id.action_deny to 3)) {
                view.findViewById<View>(id).visibility = if (pending) View.VISIBLE else View.GONE
                view.findViewById<View>(id).setOnClickListener {
                    reportViewModel.respondMembershipApplication(user?.mstaId ?: 0, data, response,
                        user?.password ?: user?.googleUserId ?: "")
                }
            }
        }
    }

    /**
     * Wraps the base context in the saved app language, or "en" when the lookup gives null, before
     * the activity's resources are used.
     */
    override fun attachBaseContext(newBase: Context?) {
        val localizedContext = newBase?.let {
            val language = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(it),
                it.resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            BundleUtils.applyLocale(language ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityStaffAcctMarkedDeletionBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        setContentView(binding.root)

        isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)

        // The first signed user loads the applications.
        userViewModel.user.observe(this, Observer { signed ->
            val first = user == null
            user = signed
            // A later user only updates the credentials that the row buttons read; the list is not
            // reloaded.
            if (first && signed != null) loadApplications()
        })

        // Back presses finish this activity directly.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.homeAsUp.setOnClickListener {
            // Routes through the dispatcher, so the callback above closes the screen.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.loadingError.retryButton.setOnClickListener { adapter?.retry() }
        // The spinner is cleared at once, so progress shows only through the shimmer, which
        // appears only while the list is empty.
        binding.swipeRefresh.setOnRefreshListener { binding.swipeRefresh.isRefreshing = false; adapter?.refresh() }

        // An answered application shows its new status and the server's message.
        reportViewModel.actionResult.observe(this, Observer { message ->
            adapter?.notifyDataSetChanged()
            if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
    }
}
