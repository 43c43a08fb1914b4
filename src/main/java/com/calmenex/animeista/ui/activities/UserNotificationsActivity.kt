package com.calmenex.animeista.ui.activities

import adapters.MultiViewAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch.ContextHolder
import base.OptionsPopup
import bindings.ActivityUserNotificationsBinding
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.launch
import localization.BundleUtils
import models.UserProfile
import preferences.PreferenceHelper
import app.viewmodel.ProfileViewModel
import views.LoadingErrorBinding

/**
 * Each screen's language comes from a saved preference applied in attachBaseContext, before any
 * resources are read.
 */
class UserNotificationsActivity : ContextHolder() {

    lateinit var binding: ActivityUserNotificationsBinding

    private val viewModel by viewModels<ProfileViewModel>()

    var session: UserProfile? = null
    /**
     * Holds the checked chip ID from the header group, or View.NO_ID when none is checked; it is
     * sent as-is to the load call.
     */
    var selectedFilter: Int = 0
    /**
     * Same rule as selectedFilter, but for the action chip group.
     */
    var selectedType: Int = 0
    var adapter: MultiViewAdapter? = null
    /**
     * Built when the activity is constructed and shown later against the options-menu icon.
     */
    val optionsPopup = OptionsPopup(this)

    override fun attachBaseContext(newBase: Context?) {
        // A null base context skips localization and is passed on unchanged.
        val newContext = newBase?.let { context ->
            val preferences = PreferenceHelper.getPreferences(context)
            // The preference key is read from resources, so it must be read from the incoming
            // context, not from this activity.
            val languageCode = BundleUtils.getSavedLanguage(preferences, context.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            // Falls back to "en" when no language has been saved.
            BundleUtils.createLocalizedContext(languageCode ?: "en", config, context, config)
        }
        super.attachBaseContext(newContext)
    }

    /**
     * Each call starts a new coroutine; rapid chip changes can start loads that overlap.
     */
    fun loadNotifications() {
        lifecycleScope.launch {
            // Both selections are passed together, so a change in either group reloads with the
            // current value of the other.
            viewModel.loadNotifications(selectedFilter, selectedType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so anything it sets up is in place before the framework
        // restores state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        // Inflated with no parent so the root can be checked as a CoordinatorLayout before it
        // becomes the content view.
        val view = layoutInflater.inflate(R.layout.activity_user_notifications, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.action_all
        // Every required view is looked up in turn; the first one missing leaves the block with id
        // still naming it, and the throw below reports it.
        run {
            // Views checked only for presence are not kept; the layout must still contain them or
            // the screen fails to start.
            if (c_2.q(view, R.id.action_all) as Chip? == null) return@run
            id = R.id.action_chips_group
            val actionChipsGroup = c_2.q(view, R.id.action_chips_group) as ChipGroup? ?: return@run
            id = R.id.action_comments
            if (c_2.q(view, R.id.action_comments) as Chip? == null) return@run
            id = R.id.action_follow
            if (c_2.q(view, R.id.action_follow) as Chip? == null) return@run
            id = R.id.action_gifts_received
            if (c_2.q(view, R.id.action_gifts_received) as Chip? == null) return@run
            id = R.id.action_mentions
            if (c_2.q(view, R.id.action_mentions) as Chip? == null) return@run
            id = R.id.action_options_menu
            val actionOptionsMenu = c_2.q(view, R.id.action_options_menu) as ImageView? ?: return@run
            id = R.id.action_reaction
            if (c_2.q(view, R.id.action_reaction) as Chip? == null) return@run
            id = R.id.action_replies
            if (c_2.q(view, R.id.action_replies) as Chip? == null) return@run
            id = R.id.action_stars_received
            if (c_2.q(view, R.id.action_stars_received) as Chip? == null) return@run
            id = R.id.all
            if (c_2.q(view, R.id.all) as Chip? == null) return@run
            id = R.id.app_bar_title
            if (c_2.q(view, R.id.app_bar_title) as TextView? == null) return@run
            id = R.id.appbar
            if (c_2.q(view, R.id.appbar) as AppBarLayout? == null) return@run
            id = R.id.header_chips_group
            val headerChipsGroup = c_2.q(view, R.id.header_chips_group) as ChipGroup? ?: return@run
            id = R.id.header_separator
            val headerSeparator: View = c_2.q(view, R.id.header_separator) ?: return@run
            id = R.id.home_as_up
            val homeAsUp = c_2.q(view, R.id.home_as_up) as ImageView? ?: return@run
            id = R.id.loading_error_content
            val loadingErrorContent: View = c_2.q(view, R.id.loading_error_content) ?: return@run
            // Binding the included layout checks its children too; the result is not kept on this
            // screen.
            LoadingErrorBinding.bind(loadingErrorContent)
            id = R.id.loading_error_parent
            val loadingErrorParent = c_2.q(view, R.id.loading_error_parent) as FrameLayout? ?: return@run
            id = R.id.notifications_filter_parent
            if (c_2.q(view, R.id.notifications_filter_parent) as HorizontalScrollView? == null) return@run
            id = R.id.progress_shimmer
            val progressShimmer = c_2.q(view, R.id.progress_shimmer) as ShimmerFrameLayout? ?: return@run
            id = R.id.recycler_view
            val recyclerView = c_2.q(view, R.id.recycler_view) as RecyclerView? ?: return@run
            id = R.id.result_icon
            if (c_2.q(view, R.id.result_icon) as ImageView? == null) return@run
            id = R.id.result_msg
            val resultMsg = c_2.q(view, R.id.result_msg) as TextView? ?: return@run
            id = R.id.results_parent
            val resultsParent = c_2.q(view, R.id.results_parent) as LinearLayout? ?: return@run
            id = R.id.swipe_refresh
            val swipeRefresh = c_2.q(view, R.id.swipe_refresh) as SwipeRefreshLayout? ?: return@run
            id = R.id.toolbar
            if (c_2.q(view, R.id.toolbar) as Toolbar? == null) return@run
            id = R.id.unread
            if (c_2.q(view, R.id.unread) as Chip? == null) return@run

            // The cast throws if the layout root is ever changed to another view type.
            val rootView = view as CoordinatorLayout
            // Only the views this screen uses are copied onto the binding; the rest are checked
            // above but not stored.
            val notificationsBinding = ActivityUserNotificationsBinding(0)
            notificationsBinding.root = rootView
            notificationsBinding.actionChipsGroup = actionChipsGroup
            notificationsBinding.actionOptionsMenu = actionOptionsMenu
            notificationsBinding.headerChipsGroup = headerChipsGroup
            notificationsBinding.headerSeparator = headerSeparator
            notificationsBinding.homeAsUp = homeAsUp
            notificationsBinding.loadingErrorParent = loadingErrorParent
            notificationsBinding.progressShimmer = progressShimmer
            notificationsBinding.recyclerView = recyclerView
            notificationsBinding.resultMsg = resultMsg
            notificationsBinding.resultsParent = resultsParent
            notificationsBinding.swipeRefresh = swipeRefresh
            this@UserNotificationsActivity.binding = notificationsBinding

            // Padding the root by the system-bar insets keeps content clear of the status and
            // navigation bars when drawing edge to edge.
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { insetsView, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                insetsView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            // The listener is set before setContentView so the first insets pass already applies
            // padding.
            setContentView(this@UserNotificationsActivity.binding.root as CoordinatorLayout)

            // Back always closes the screen, with nothing kept on the back stack.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

            // Every new user value, including null, starts a reload, so the first load waits until
            // the user is available.
            this@UserNotificationsActivity.viewModel.user.observe(this@UserNotificationsActivity) { user: UserProfile? ->
                this@UserNotificationsActivity.session = user
                this@UserNotificationsActivity.loadNotifications()
            }

            (this@UserNotificationsActivity.binding.homeAsUp as ImageView).setOnClickListener { this@UserNotificationsActivity.finish() }
            (this@UserNotificationsActivity.binding.actionOptionsMenu as ImageView).setOnClickListener { this@UserNotificationsActivity.optionsPopup.show(it) }
            (this@UserNotificationsActivity.binding.headerChipsGroup as ChipGroup).setOnCheckedStateChangeListener { _, checkedIds ->
                this@UserNotificationsActivity.selectedFilter = checkedIds.firstOrNull() ?: View.NO_ID
                // Clearing all chips sends View.NO_ID, which still triggers a load.
                this@UserNotificationsActivity.loadNotifications()
            }
            (this@UserNotificationsActivity.binding.actionChipsGroup as ChipGroup).setOnCheckedStateChangeListener { _, checkedIds ->
                this@UserNotificationsActivity.selectedType = checkedIds.firstOrNull() ?: View.NO_ID
                this@UserNotificationsActivity.loadNotifications()
            }
            return
        }
        // Reached only when a required view is missing; the error names that view's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
