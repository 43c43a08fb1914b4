package com.calmenex.animeista.ui.activities.support.staff

import app.ui.adapter.MultiViewAdapter2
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
import app.ui.callbacks.MultiTextWatcher
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import app.binding.GridItemBinding
import layouts.LoadingErrorBinding
import app.listeners.FunctionObserverAdapter
import app.util.BundleUtils
import app.model.User
import preferences.PreferenceHelper
import app.staff.CallbackAdapter
import staff.StaffUsersClickListener
import app.staff.StaffUsersPanelObserver
import app.staff.ViewClickDispatcher
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import views.ViewInsetsHelper

/**
 * Staff screen for searching users and listing the results, with paging and a selected row kept in
 * activity fields.
 */
class StaffUsersPanelActivity : ContextHolder() {

    lateinit var binding: GridItemBinding

    /**
     * The app language is read from preferences before any resources are resolved; "en" is used
     * when none is stored.
     */
    override fun attachBaseContext(cont: Context?) {
        var context: Context? = null
        if (cont != null) {
            val langCode = BundleUtils.readLanguage(
                PreferenceHelper.getPreferences(cont), cont.resources?.getString(R.string.preference_app_language)
            ) ?: "en"
            val configuration = Configuration()

            context = BundleUtils.wrapContext(langCode, configuration, cont, configuration)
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

        val backButton = c_2.q(view, R.id.action_back) as ImageView? ?: missingView(R.id.action_back)
        val clearButton = c_2.q(view, R.id.action_clear) as ImageView? ?: missingView(R.id.action_clear)
        // The search row, app bar, title, search parent and toolbar are only checked for presence;
        // the binding does not keep them.
        c_2.q(view, R.id.action_search) as LinearLayout? ?: missingView(R.id.action_search)
        c_2.q(view, R.id.app_bar) as AppBarLayout? ?: missingView(R.id.app_bar)
        c_2.q(view, R.id.app_bar_title) as TextView? ?: missingView(R.id.app_bar_title)
        val clearingParent = c_2.q(view, R.id.clearing_parent) as LinearLayout?
            ?: missingView(R.id.clearing_parent)
        val loadingErrorView: View = c_2.q(view, R.id.loading_error) ?: missingView(R.id.loading_error)
        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
        val loadingErrorParent = c_2.q(view, R.id.loading_error_parent) as FrameLayout?
            ?: missingView(R.id.loading_error_parent)
        val progressShimmer = c_2.q(view, R.id.progress_shimmer) as ShimmerFrameLayout?
            ?: missingView(R.id.progress_shimmer)
        val recyclerView = c_2.q(view, R.id.recycler_view) as RecyclerView? ?: missingView(R.id.recycler_view)
        c_2.q(view, R.id.result_icon) as ImageView? ?: missingView(R.id.result_icon)
        c_2.q(view, R.id.result_msg) as TextView? ?: missingView(R.id.result_msg)
        val resultsParent = c_2.q(view, R.id.results_parent) as LinearLayout? ?: missingView(R.id.results_parent)
        val searchInput = c_2.q(view, R.id.search_input_text) as TextInputEditText?
            ?: missingView(R.id.search_input_text)
        c_2.q(view, R.id.search_parent) as RelativeLayout? ?: missingView(R.id.search_parent)
        val separator: View = c_2.q(view, R.id.separator) ?: missingView(R.id.separator)
        val swipeRefresh = c_2.q(view, R.id.swipe_refresh) as SwipeRefreshLayout?
            ?: missingView(R.id.swipe_refresh)
        c_2.q(view, R.id.toolbar) as Toolbar? ?: missingView(R.id.toolbar)

        val layout = view as CoordinatorLayout
        // Fields are set one by one after construction, so every field used later in onCreate must
        // be assigned here before it is read.
        val panelBinding = GridItemBinding(0)
        panelBinding.coordinatorLayout = layout
        panelBinding.imageView = backButton
        panelBinding.searchClear = clearButton
        panelBinding.clearingParent = clearingParent
        panelBinding.loadingError = loadingError
        panelBinding.loadingErrorParent = loadingErrorParent
        panelBinding.progressShimmer = progressShimmer
        panelBinding.recyclerView = recyclerView
        panelBinding.resultsParent = resultsParent
        panelBinding.contentQuery = searchInput
        panelBinding.separator = separator
        panelBinding.swipeRefresh = swipeRefresh
        binding = panelBinding
        ViewInsetsHelper.setOnApplyWindowInsetsListener(layout, CallbackAdapter(4))
        // The content view is set only after the binding is fully filled in.
        setContentView(binding.coordinatorLayout as CoordinatorLayout)

        // The view models used here are delegated properties declared further down; they are
        // created on first access, which is safe once onCreate has started.
        staffViewModel.profile.observe(this, FunctionObserverAdapter(
            StaffUsersPanelObserver(this, 0), 7))

        val usersBinding = binding

        (usersBinding.imageView as ImageView).setOnClickListener(StaffUsersClickListener(this, 0))

        (usersBinding.contentQuery as TextInputEditText).addTextChangedListener(MultiTextWatcher(3, this, usersBinding))

        (usersBinding.searchClear as ImageView).setOnClickListener(ViewClickDispatcher(usersBinding, 0))

        // Search load results and update results are two separate streams, each with its own
        // observer.
        searchViewModel.loadResult.observe(this,
            FunctionObserverAdapter(StaffUsersPanelObserver(this, 1), 7))

        searchViewModel.updateResult.observe(this,
            FunctionObserverAdapter(StaffUsersPanelObserver(this, 2), 7))
    }

    /**
     * Stays null until search results arrive and an adapter is built.
     */
    var usersAdapter: MultiViewAdapter2? = null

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

    val searchViewModel: ReportViewModel by viewModels()

    val staffViewModel: ProfileViewModel by viewModels()

}
