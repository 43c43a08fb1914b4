package com.calmenex.animeista.ui.activities.support.staff

import com.calmenex.animeista.ui.adapters.DetailedUsersListPagingAdapter
import androidx.core.view.ViewCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.model.Device
import app.model.UserDetails
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivityStaffUsersPanelBinding
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.calmenex.animeista.utils.Themes
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch.ContextHolder
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.calmenex.animeista.databinding.LoadingErrorBinding
import app.util.BundleUtils
import app.model.User
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * Staff screen for searching users and listing the results, with paging and a selected row kept in
 * activity fields.
 */
class StaffUsersPanelActivity : ContextHolder() {

    lateinit var binding: ActivityStaffUsersPanelBinding

    /**
     * The app language is read from preferences before any resources are resolved; "en" is used
     * when none is stored.
     */
    override fun attachBaseContext(cont: Context?) {
        var context: Context? = null
        if (cont != null) {
            val langCode = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(cont), cont.resources?.getString(R.string.preference_app_language)
            ) ?: "en"
            val configuration = Configuration()

            context = BundleUtils.applyLocale(langCode, configuration, cont, configuration)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that its effect is in place before the activity builds its
        // window.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_staff_users_panel, null, false)

        // Fails the same way as a generated view binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backButton = ViewBindings.findChildViewById<View>(view, R.id.homeAsUp) as ImageView? ?: missingView(R.id.homeAsUp)
        val clearButton = ViewBindings.findChildViewById<View>(view, R.id.action_clear) as ImageView? ?: missingView(R.id.action_clear)
        // The search row, app bar, title, search parent and toolbar are only checked for presence;
        // the binding does not keep them.
        ViewBindings.findChildViewById<View>(view, R.id.action_search) as LinearLayout? ?: missingView(R.id.action_search)
        ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout? ?: missingView(R.id.app_bar)
        ViewBindings.findChildViewById<View>(view, R.id.app_bar_title) as TextView? ?: missingView(R.id.app_bar_title)
        val clearingParent = ViewBindings.findChildViewById<View>(view, R.id.clearing_parent) as LinearLayout?
            ?: missingView(R.id.clearing_parent)
        val loadingErrorView: View = ViewBindings.findChildViewById<View>(view, R.id.loading_error) ?: missingView(R.id.loading_error)
        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
        val loadingErrorParent = ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout?
            ?: missingView(R.id.loading_error_parent)
        val progressShimmer = ViewBindings.findChildViewById<View>(view, R.id.progress_shimmer) as ShimmerFrameLayout?
            ?: missingView(R.id.progress_shimmer)
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView? ?: missingView(R.id.recycler_view)
        ViewBindings.findChildViewById<View>(view, R.id.result_icon) as ImageView? ?: missingView(R.id.result_icon)
        ViewBindings.findChildViewById<View>(view, R.id.result_msg) as TextView? ?: missingView(R.id.result_msg)
        val resultsParent = ViewBindings.findChildViewById<View>(view, R.id.results_parent) as LinearLayout? ?: missingView(R.id.results_parent)
        val searchInput = ViewBindings.findChildViewById<View>(view, R.id.search_input_text) as TextInputEditText?
            ?: missingView(R.id.search_input_text)
        ViewBindings.findChildViewById<View>(view, R.id.search_parent) as RelativeLayout? ?: missingView(R.id.search_parent)
        val separator: View = ViewBindings.findChildViewById<View>(view, R.id.separator) ?: missingView(R.id.separator)
        val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh) as SwipeRefreshLayout?
            ?: missingView(R.id.swipe_refresh)
        ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? ?: missingView(R.id.toolbar)

        val layout = view as CoordinatorLayout
        // Every view checked above is bound once more by the generated binding.
        val panelBinding = ActivityStaffUsersPanelBinding.bind(layout)
        binding = panelBinding
        ViewCompat.setOnApplyWindowInsetsListener(layout) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        // The content view is set only after the binding is fully filled in.
        setContentView(binding.root)

        // The view models used here are delegated properties declared further down; they are
        // created on first access, which is safe once onCreate has started.
        userViewModel.user.observe(this) { signedUser ->
            val isNew = binding.recyclerView.adapter == null
            user = signedUser
            if (isNew) {
                val adapter = DetailedUsersListPagingAdapter(this, object : DetailedUsersListPagingAdapter.OnItemInteractionListener {
                    override fun onSearchIPClick(position: Int, item: UserDetails) {}
                    override fun onSearchUUIDClick(position: Int, device: Device) {}
                    override fun onLoadDevicesClick(position: Int, item: UserDetails) {
                        selectedIndex = position
                        supportViewModel.loadUserDetailedDevices(user?.mstaId ?: 0, item.user.mstaId, user?.password ?: user?.googleUserId ?: "")
                    }
                    override fun onItemClick(position: Int, item: UserDetails) {}
                })
                usersAdapter = adapter
                binding.recyclerView.itemAnimator = null
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                binding.recyclerView.adapter = adapter
                lifecycleScope.launch {
                    adapter.loadStateFlow.collectLatest { states ->
                        val empty = adapter.itemCount == 0
                        binding.progressShimmer.visibility = if (states.refresh is androidx.paging.LoadState.Loading && empty) View.VISIBLE else View.GONE
                        binding.loadingErrorParent.visibility = if (states.refresh is androidx.paging.LoadState.Error && empty) View.VISIBLE else View.GONE
                    }
                }
                binding.loadingError.retryButton.setOnClickListener { usersAdapter?.retry() }
                binding.swipeRefresh.setOnRefreshListener { usersAdapter?.refresh(); binding.swipeRefresh.isRefreshing = false }
            }
        }

        val usersBinding = binding

        usersBinding.homeAsUp.setOnClickListener { finish() }

        usersBinding.searchInputText.doOnTextChanged { s, _, _, _ ->
            searchQuery = s.toString()
            usersBinding.clearingParent.visibility = if (searchQuery.isNotEmpty()) View.VISIBLE else View.GONE
            // Clearing the query sends paging back to page 1; loading runs for two or more characters.
            if (searchQuery.isEmpty()) currentPage = 1
            if (searchQuery.length > 1) loadUsers()
        }

        usersBinding.actionClear.setOnClickListener {
            // Clearing the text alone leaves the old results on screen, so the list is hidden.
            usersBinding.searchInputText.setText("")
            usersBinding.recyclerView.visibility = View.GONE
            usersBinding.resultsParent.visibility = View.VISIBLE
        }

        // Search load results and update results are two separate streams, each with its own
        // observer.
        supportViewModel.loadingStatus.observe(this) { state ->
            val adapter = usersAdapter ?: return@observe
            val idx = selectedIndex
            if (idx in 0 until adapter.itemCount) {
                adapter.peek(idx)?.let { it.isDevicesLoading = state == NetworkResultStatus.Loading; adapter.notifyItemChanged(idx) }
            }
        }

        supportViewModel.userDetailedDevices.observe(this) { devices ->
            val adapter = usersAdapter ?: return@observe
            val idx = selectedIndex
            if (devices.isNotEmpty() && idx in 0 until adapter.itemCount) {
                adapter.peek(idx)?.let { it.devices = devices.filterNotNull(); adapter.notifyItemChanged(idx) }
            }
        }
    }

    /**
     * Stays null until search results arrive and an adapter is built.
     */
    var usersAdapter: DetailedUsersListPagingAdapter? = null

    /**
     * Paging starts at 1, not 0.
     */
    var currentPage = 1

    /**
     * -1 means that no row is selected.
     */
    var selectedIndex = -1

    /**
     * Starts empty, so no query has been entered when the screen first opens.
     */
    var searchQuery = ""

    var user: User? = null

    val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }

    val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    private var searchJob: Job? = null

    /**
     * Pages the users matching the query (search type 1) into the list; a new query cancels the
     * previous stream.
     */
    fun loadUsers() {
        val adapter = usersAdapter ?: return
        binding.recyclerView.visibility = View.VISIBLE
        binding.resultsParent.visibility = View.GONE
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            supportViewModel.adminSearchDetailedUsers(user?.mstaId ?: 0, 1, searchQuery, user?.password ?: user?.googleUserId ?: "")
                .collectLatest { adapter.submitData(it) }
        }
    }

}
