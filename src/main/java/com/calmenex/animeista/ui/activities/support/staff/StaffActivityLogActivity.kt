package com.calmenex.animeista.ui.activities.support.staff

import preferences.PreferenceHelper
import app.util.BundleUtils
import handlers.ActionHandler
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.calmenex.animeista.utils.Themes
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ListScreenBinding4
import app.dispatch.ContextHolder
import app.dispatch.EventDispatcher
import app.listeners.ViewClickHandler
import app.model.User
import app.staff.ItemNavigationListener
import app.staff.StaffActivityLogFactory
import app.staff.StaffActivityLogObserver
import app.staff.ViewModelStoreProvider
import app.support.RefreshListener
import app.ui.adapter.MultiViewAdapter3
import app.ui.callbacks.FunctionObserverAdapter
import app.ui.callbacks.MultiTextWatcher
import app.ui.callbacks.SelectionListener
import app.ui.callbacks.SystemPadding
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import hooks.ActivityCallbacks
import java.util.WeakHashMap
import coroutines.CoroutineLauncher
import layouts.LoadingErrorBinding
import insets.ViewRegistry
import insets.WindowInsetsBinder

class StaffActivityLogActivity : ContextHolder() {

    lateinit var binding: ListScreenBinding4
    lateinit var adapter: MultiViewAdapter3
    var helper: User? = null
    /**
     * Created lazily on first access, through the given store owner, factory and extras providers.
     * It must not be touched before the activity is attached.
     */
    private val logViewModel: ReportViewModel by ViewModelLazy(
        ReportViewModel::class,
        ViewModelStoreProvider(this, 0),
        StaffActivityLogFactory(this, 0),
        ViewModelStoreProvider(this, 1)
    )

    private val resultsViewModel: ProfileViewModel by ViewModelLazy(
        ProfileViewModel::class,
        ViewModelStoreProvider(this, 2),
        StaffActivityLogFactory(this, 1),
        ViewModelStoreProvider(this, 3)
    )

    var query = ""
    /**
     * Paging starts at 1, not 0.
     */
    var page: Int = 1
    var filterText = ""

    /**
     * Reads binding, so it may only run after onCreate has assigned it.
     */
    fun initViews() {
        adapter = MultiViewAdapter3(
            this, EventDispatcher(this)
        )
        adapter.setCallbacks(ActivityCallbacks(this, 2))

        binding.listView.apply {
            // Without an item animator, list updates redraw in place with no change or move
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@StaffActivityLogActivity, RecyclerView.VERTICAL, false)
            adapter = this@StaffActivityLogActivity.adapter
        }

        CoroutineLauncher.launch(lifecycleScope, null, null, StaffActivityLogObserver(this, null, 1), 3)

        (binding.emptyState.actionButton as MaterialButton).setOnClickListener(ItemNavigationListener(this, 1))

        binding.refreshLayout.setOnRefreshListener(RefreshListener(this, 5))
    }

    fun refreshLog() {
        CoroutineLauncher.launch(lifecycleScope, null, null, StaffActivityLogObserver(this, null, 2), 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_staff_log, null, false)
        // Holds the ID of the view currently being looked up, so the error after the loop names
        // the exact view that was missing.
        var id = R.id.action_back
        // Binds the layout's views; a missing required view leaves the loop and ends in the error below
        do {
            val actionBack = c_2.q(view, R.id.action_back) as ImageView? ?: break
            id = R.id.action_clear
            val actionClear = c_2.q(view, R.id.action_clear) as ImageView? ?: break
            id = R.id.action_search
            // Views that are looked up but not kept are still required; if any of them is absent,
            // binding fails.
            c_2.q(view, R.id.action_search) as LinearLayout? ?: break
            id = R.id.app_bar
            c_2.q(view, R.id.app_bar) as AppBarLayout? ?: break
            id = R.id.app_bar_title
            c_2.q(view, R.id.app_bar_title) as TextView? ?: break
            id = R.id.clearing_parent
            val clearingParent = c_2.q(view, R.id.clearing_parent) as LinearLayout? ?: break
            id = R.id.loading_error
            // Looked up without a cast because only its child views are used, through
            // LoadingErrorBinding.
            val loadingError = c_2.q(view, R.id.loading_error) ?: break
            val loadingErrorBinding = LoadingErrorBinding.bind(loadingError)
            id = R.id.loading_error_parent
            val loadingErrorParent = c_2.q(view, R.id.loading_error_parent) as FrameLayout? ?: break
            id = R.id.progress_shimmer
            val progressShimmer = c_2.q(view, R.id.progress_shimmer) as ShimmerFrameLayout? ?: break
            id = R.id.recycler_view
            val recyclerView = c_2.q(view, R.id.recycler_view) as RecyclerView? ?: break
            id = R.id.result_icon
            c_2.q(view, R.id.result_icon) as ImageView? ?: break
            id = R.id.result_msg
            c_2.q(view, R.id.result_msg) as TextView? ?: break
            id = R.id.results_parent
            val resultsParent = c_2.q(view, R.id.results_parent) as LinearLayout? ?: break
            id = R.id.search_input_text
            val searchInputText = c_2.q(view, R.id.search_input_text) as TextInputEditText? ?: break
            id = R.id.search_parent
            c_2.q(view, R.id.search_parent) as RelativeLayout? ?: break
            id = R.id.separator
            val separator = c_2.q(view, R.id.separator) ?: break
            id = R.id.sort_oldest
            c_2.q(view, R.id.sort_oldest) as Button? ?: break
            id = R.id.sort_recent
            c_2.q(view, R.id.sort_recent) as Button? ?: break
            id = R.id.sort_types_toggle_group
            val sortTypesToggleGroup = c_2.q(view, R.id.sort_types_toggle_group) as MaterialButtonToggleGroup? ?: break
            id = R.id.swipe_refresh
            val swipeRefresh = c_2.q(view, R.id.swipe_refresh) as SwipeRefreshLayout? ?: break
            id = R.id.toolbar
            c_2.q(view, R.id.toolbar) as Toolbar? ?: break

            // The layout root must be a CoordinatorLayout; any other root type throws
            // ClassCastException here, not the missing-view error.
            val rootView = view as CoordinatorLayout
            binding = ListScreenBinding4(
                rootView, actionBack, actionClear, clearingParent, loadingErrorBinding, loadingErrorParent,
                progressShimmer, recyclerView, resultsParent, searchInputText, separator,
                sortTypesToggleGroup, swipeRefresh
            )
            val systemPadding = SystemPadding(28)
            // Read before the insets listener is installed, as the original does
            val viewMap: WeakHashMap<*, *> = ViewRegistry.views
            // Installed on the root so that system bar insets are applied as padding from the
            // first layout pass.
            WindowInsetsBinder.setOnApplyWindowInsetsListener(rootView, systemPadding)
            // The content is set before the view model is observed and listeners are attached, so
            // every binding field already belongs to the shown hierarchy.
            setContentView(binding.rootView)
            // Observing with the activity as lifecycle owner means updates arrive only while the
            // activity is active and stop on destroy. This is also the first access, which creates
            // the view model.
            resultsViewModel.state.observe(this, FunctionObserverAdapter(ActionHandler(this, 15), 5))

            binding.backdropImage.setOnClickListener(ItemNavigationListener(this, 0))
            binding.searchInput.addTextChangedListener(MultiTextWatcher(2, this, binding))
            binding.overlayImage.setOnClickListener(
                ViewClickHandler(binding, 29)
            )
            binding.filterToggleGroup.addOnButtonCheckedListener(SelectionListener(this, 4))
            // Returning here is the only way past the throw; every failed lookup breaks out of the
            // single-pass loop instead.
            return
        } while (false)
        // Turns the failing ID into its resource name for the message, such as the name of the
        // toolbar ID when only the toolbar is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to super unchanged and no locale is applied.
        super.attachBaseContext(newBase?.run {
            Configuration().run {
                BundleUtils.createLocaleContext(
                    BundleUtils.getLanguage(
                        PreferenceHelper.getPreferences(newBase),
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
