/*
 * Shows a paged staff activity log for the signed-in user, with rows that can narrow the log to a
 * single action. onCreate binds the layout and wires its controls, then waits for the first signed
 * user before it builds the adapter and makes the first load. refreshLog rebuilds the paging flow
 * from the shared query, page and filterText fields and feeds it into the adapter, while a sibling
 * coroutine switches the list, shimmer and empty or error views from the adapter's load states.
 * Each refresh cancels the previous pair of collectors first.
 */
package com.calmenex.animeista.ui.activities.support.staff

import androidx.preference.PreferenceManager
import app.util.BundleUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.utils.Themes
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.ListScreenBinding4
import app.dispatch.ContextHolder
import app.model.StaffLog
import app.model.User
import app.ui.callbacks.MultiTextWatcher
import app.ui.callbacks.SelectionListener
import app.viewmodel.ReportViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.LoadingErrorBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StaffActivityLogActivity : ContextHolder() {

    /**
     * Assigned in onCreate before any listener or observer is registered; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var binding: ListScreenBinding4
    /**
     * Stays null until the first signed user arrives and initViews runs, so refreshLog returns
     * early before then.
     */
    var adapter: StaffLogAdapter? = null
    var user: User? = null
    /**
     * Holds the parent coroutine of the latest refresh, so the next refresh can cancel both of its
     * collectors together.
     */
    private var loadJob: Job? = null
    val reportViewModel: ReportViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    /** The action the log is narrowed to ("" for all), set from a row's action. */
    var query = ""
    /**
     * The sort type sent with the log: 1 most recent first, 2 oldest first.
     */
    var page: Int = 1
    /**
     * Sent as the search text with every refresh; the shown code sets it to nothing but empty.
     */
    var filterText = ""

    /**
     * Runs only once, from the first user emission: it creates the adapter, attaches it to the
     * list, and hooks retry and pull-to-refresh.
     */
    fun initViews() {
        adapter = StaffLogAdapter()

        binding.listView.apply {
            // With the animator off, rows are not animated when paging replaces or inserts items.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@StaffActivityLogActivity, RecyclerView.VERTICAL, false)
            adapter = this@StaffActivityLogActivity.adapter
        }

        binding.emptyState.retryButton.setOnClickListener { adapter?.retry() }

        // The spinner is cleared at once, because the shimmer driven by the load states shows
        // progress instead.
        binding.refreshLayout.setOnRefreshListener { binding.refreshLayout.isRefreshing = false; refreshLog() }
    }

    /** Pages the log for the current action, sort and search, and shows its load states. */
    fun refreshLog() {
        // Returns early until initViews has created the adapter.
        val adapter = adapter ?: return
        // When user is null, the id falls back to 0; the last argument tries one user field, then
        // the other, then "".
        val flow = reportViewModel.getStaffActivityLog(user?.mstaId ?: 0, query, page, filterText,
            user?.password ?: user?.googleUserId ?: "")
        // Without this cancel, an older flow could keep submitting pages into the same adapter and
        // override the new filter.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            launch {
                // collectLatest drops the handling of a stale state as soon as a newer one
                // arrives, and empty is read when each state is handled.
                adapter.loadStateFlow.collectLatest { states ->
                    val empty = adapter.itemCount == 0
                    binding.shimmerLayout.visibility = if (states.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                    binding.listView.visibility = if (states.refresh is LoadState.Loading) View.GONE else View.VISIBLE
                    binding.progressContainer.visibility = if (states.refresh is LoadState.Error && empty) View.VISIBLE else View.GONE
                    // Example: refresh finished, appends exhausted and no items gives a visible
                    // list, the filter container shown, and shimmer and error hidden.
                    binding.filterContainer.visibility = if (states.append.endOfPaginationReached && empty) View.VISIBLE else View.GONE
                }
            }
            // submitData suspends while a generation is live, so collectLatest cancels it when the
            // flow emits new PagingData.
            flow.collectLatest { adapter.submitData(it) }
        }
    }

    /** One row a staff action: what was done, by whom, on which topic, with its note and original text. */
    inner class StaffLogAdapter : PagingDataAdapter<StaffLog, StaffLogAdapter.Holder>(object : DiffUtil.ItemCallback<StaffLog>() {
        /**
         * Rows are matched by id and their content is compared with equals, so a changed log entry
         * is rebound in place.
         */
        override fun areItemsTheSame(oldItem: StaffLog, newItem: StaffLog) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StaffLog, newItem: StaffLog) = oldItem == newItem
    }) {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_staff_log, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * getItem can return null for a position that is not loaded yet; the row is then left
             * as it is.
             */
            val data = getItem(position) ?: return
            val view = holder.itemView
            /**
             * An action missing from ACTION_LABELS shows R.string.other.
             */
            view.findViewById<TextView>(R.id.action_type).setText(ACTION_LABELS[data.action] ?: R.string.other)
            val amount = view.findViewById<TextView>(R.id.action_type_note)
            /**
             * Every view in the row is set on each bind, so a recycled row never keeps an older
             * entry's text or visibility.
             */
            amount.visibility = if (data.amount.isNullOrEmpty()) View.GONE else View.VISIBLE
            amount.text = data.amount
            view.findViewById<TextView>(R.id.staff_user_data).text =
                getString(R.string.action_by_value_id_value, data.staffUser?.displayName ?: "", "${data.staffUser?.mstaId}")
            view.findViewById<TextView>(R.id.topic_data).text =
                getString(R.string.topic_value_id_value, getString(TOPIC_LABELS[data.topic] ?: R.string.other), "${data.topicId}")
            view.findViewById<View>(R.id.note_parent).visibility = if (data.note != null) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.note).text = data.note ?: ""
            view.findViewById<View>(R.id.original_status_parent).visibility = if (data.original != null) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.original_status).text = data.original
            // Narrows the log to this row's action.
            view.findViewById<View>(R.id.action_load_by_action).setOnClickListener { query = data.action ?: ""; refreshLog() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the views inflated below pick it up.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_staff_log, null, false)
        // Tracks the id being checked, so the exception after the loop names the view that was not
        // found.
        var id = R.id.action_back
        // Binds the layout's views; a missing required view leaves the loop and ends in the error below
        do {
            // A view with the id but of another type fails the cast with ClassCastException, not a
            // break; lookups whose result is dropped still make that view required.
            val actionBack = ViewBindings.findChildViewById<View>(view, R.id.action_back) as ImageView? ?: break
            id = R.id.action_clear
            val actionClear = ViewBindings.findChildViewById<View>(view, R.id.action_clear) as ImageView? ?: break
            id = R.id.action_search
            ViewBindings.findChildViewById<View>(view, R.id.action_search) as LinearLayout? ?: break
            id = R.id.app_bar
            ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout? ?: break
            id = R.id.app_bar_title
            ViewBindings.findChildViewById<View>(view, R.id.app_bar_title) as TextView? ?: break
            id = R.id.clearing_parent
            val clearingParent = ViewBindings.findChildViewById<View>(view, R.id.clearing_parent) as LinearLayout? ?: break
            id = R.id.loading_error
            val loadingError = ViewBindings.findChildViewById<View>(view, R.id.loading_error) ?: break
            val loadingErrorBinding = LoadingErrorBinding.bind(loadingError)
            id = R.id.loading_error_parent
            val loadingErrorParent = ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout? ?: break
            id = R.id.progress_shimmer
            val progressShimmer = ViewBindings.findChildViewById<View>(view, R.id.progress_shimmer) as ShimmerFrameLayout? ?: break
            id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView? ?: break
            id = R.id.result_icon
            ViewBindings.findChildViewById<View>(view, R.id.result_icon) as ImageView? ?: break
            id = R.id.result_msg
            ViewBindings.findChildViewById<View>(view, R.id.result_msg) as TextView? ?: break
            id = R.id.results_parent
            val resultsParent = ViewBindings.findChildViewById<View>(view, R.id.results_parent) as LinearLayout? ?: break
            id = R.id.search_input_text
            val searchInputText = ViewBindings.findChildViewById<View>(view, R.id.search_input_text) as TextInputEditText? ?: break
            id = R.id.search_parent
            ViewBindings.findChildViewById<View>(view, R.id.search_parent) as RelativeLayout? ?: break
            id = R.id.separator
            val separator = ViewBindings.findChildViewById<View>(view, R.id.separator) ?: break
            id = R.id.sort_oldest
            ViewBindings.findChildViewById<View>(view, R.id.sort_oldest) as Button? ?: break
            id = R.id.sort_recent
            ViewBindings.findChildViewById<View>(view, R.id.sort_recent) as Button? ?: break
            id = R.id.sort_types_toggle_group
            val sortTypesToggleGroup = ViewBindings.findChildViewById<View>(view, R.id.sort_types_toggle_group) as MaterialButtonToggleGroup? ?: break
            id = R.id.swipe_refresh
            val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh) as SwipeRefreshLayout? ?: break
            id = R.id.toolbar
            ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? ?: break

            // The cast assumes the inflated root is a CoordinatorLayout.
            val rootView = view as CoordinatorLayout
            binding = ListScreenBinding4(
                rootView, actionBack, actionClear, clearingParent, loadingErrorBinding, loadingErrorParent,
                progressShimmer, recyclerView, resultsParent, searchInputText, separator,
                sortTypesToggleGroup, swipeRefresh
            )
            // Pads the root by the system bar insets; the insets are passed on unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Each side gets the matching bar inset as padding, replacing any padding from the
                // layout.
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
            // The observer is registered after the content is set, so initViews and refreshLog
            // find binding ready.
            setContentView(binding.rootView)
            // The first signed user sets the list up and loads the log; later emissions only
            // replace the stored user.
            userViewModel.user.observe(this) { signed ->
                val first = user == null
                user = signed
                // Example: the first emission is null, so nothing is set up; a later non-null user
                // sets up and loads, because user was still null before it.
                if (first && signed != null) { initViews(); refreshLog() }
            }

            binding.backdropImage.setOnClickListener { finish() }
            binding.searchInput.addTextChangedListener(MultiTextWatcher(2, this, binding))
            binding.overlayImage.setOnClickListener { binding.searchInput.setText("") }
            binding.filterToggleGroup.addOnButtonCheckedListener(SelectionListener(this, 4))
            // Returning here skips the throw, which runs only when a break leaves the loop.
            return
        } while (false)
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The maps are shared by every adapter instance and looked up on each bind.
     */
    companion object {
        /** Label of each staff action; unknown actions read "other". */
        val ACTION_LABELS = mapOf(
            "BAN" to R.string.action_ban, "CHANGE_MEMBERSHIP" to R.string.action_change_membership,
            "DELETE" to R.string.delete_content, "DELETE_PROFILE_COVER" to R.string.action_delete_profile_cover,
            "DELETE_PROFILE_PICTURE" to R.string.action_delete_profile_picture, "EDIT" to R.string.edit_content,
            "EDIT_ACCOUNT_EMAIL" to R.string.edit_email, "EDIT_ACCOUNT_LOCATION" to R.string.edit_location,
            "EDIT_PROFILE" to R.string.edit_profile, "EDIT_PROFILE_DISPLAY_NAME" to R.string.edit_display_name,
            "EDIT_PROFILE_INTRO" to R.string.edit_intro, "EDIT_PROFILE_USERNAME" to R.string.edit_username,
            "MARK_ACCOUNT_DELETION" to R.string.action_schedule_for_deletion, "RESTORE" to R.string.restore_content,
            "STARS_RECEIVED" to R.string.received_stars, "UNBAN" to R.string.action_unban,
            "UNVERIFY" to R.string.action_unverify, "VERIFY" to R.string.action_verify
        )
        /** Name of each topic code (8 user, 9 post, 10 comment, 12 review, 13 group, 16 event). */
        val TOPIC_LABELS = mapOf(8 to R.string.user, 9 to R.string.post, 10 to R.string.comment,
            12 to R.string.review, 13 to R.string.group, 16 to R.string.event)
    }

    /**
     * Wraps the incoming context before the activity uses it, applying the saved app language or
     * "en" when the preference lookup gives null.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed straight to super without a locale.
        super.attachBaseContext(newBase?.run {
            Configuration().run {
                BundleUtils.applyLocale(
                    BundleUtils.getString(
                        PreferenceManager.getDefaultSharedPreferences(newBase),
                        resources?.getString(R.string.preference_app_language)
                    ) ?: "en",
                    this,
                    newBase,
                    this
                )
            }
        })
    }
}
