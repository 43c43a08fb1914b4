package com.calmenex.animeista.ui.activities

import app.ui.adapter.MultiViewAdapter3
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ListScreenBinding
import app.ui.callbacks.ChatGroupsJoinRequestsObserver
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.JoinRequestsClickListener
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import app.dispatch.ContextHolder
import model.UserProfile
import navigation.BackPressedCallback
import prefs.PreferenceHelper
import app.runnables.ActivityCallback
import utils.BundleUtils
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel
import widgets.LoadingErrorBinding

/**
 * Screen listing join requests for chat groups. It can be opened from a notification, which is
 * recorded in isFromNotification.
 */
class ChatGroupsJoinRequestsActivity : ContextHolder() {

    private val membersViewModel: ChatViewModel by viewModels()
    private val joinRequestsViewModel: ProfileViewModel by viewModels()

    // View Binding
    private lateinit var binding: ListScreenBinding

    var loadStateAdapter: UserProfile? = null
    var emptyStateBinding: MultiViewAdapter3? = null
    var isFromNotification: Boolean? = null

    private val backPressedCallback = ActivityCallback(this)

    /**
     * Applies the saved app language to the base context before resources load, defaulting to
     * "en". A null base stays null.
     */
    override fun attachBaseContext(base: Context?) {
        val newBase = base?.let { context ->
            val prefs = PreferenceHelper.getPreferences(context)
            val localeCode = BundleUtils.getString(prefs, context.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            val ctx = BundleUtils.createLocalizedContext(localeCode ?: "en", configuration, context, configuration)
            ctx
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it takes effect before state restoration.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_chat_groups_join_requests, null, false)

        // Throws for the first required view missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Required views are checked eagerly; the first missing id throws with its resource name.
        // Views whose result is discarded are checked only for presence.
        val actionBack = c_2.q<ImageView>(view, R.id.action_back) ?: missingView(R.id.action_back)
        c_2.q<AppBarLayout>(view, R.id.app_bar) ?: missingView(R.id.app_bar)
        c_2.q<TextView>(view, R.id.app_bar_title) ?: missingView(R.id.app_bar_title)
        val loadingErrorView = c_2.q<View>(view, R.id.loading_error) ?: missingView(R.id.loading_error)
        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
        val loadingErrorParent =
            c_2.q<FrameLayout>(view, R.id.loading_error_parent) ?: missingView(R.id.loading_error_parent)
        val progressShimmer =
            c_2.q<ShimmerFrameLayout>(view, R.id.progress_shimmer) ?: missingView(R.id.progress_shimmer)
        val recyclerView = c_2.q<RecyclerView>(view, R.id.recycler_view) ?: missingView(R.id.recycler_view)
        c_2.q<ImageView>(view, R.id.result_icon) ?: missingView(R.id.result_icon)
        c_2.q<TextView>(view, R.id.result_msg) ?: missingView(R.id.result_msg)
        val resultsParent = c_2.q<LinearLayout>(view, R.id.results_parent) ?: missingView(R.id.results_parent)
        val swipeRefresh = c_2.q<SwipeRefreshLayout>(view, R.id.swipe_refresh) ?: missingView(R.id.swipe_refresh)
        c_2.q<Toolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)

        // Assumes the inflated root is a CoordinatorLayout.
        val root = view as CoordinatorLayout
        binding = ListScreenBinding(
            root, actionBack, loadingError, loadingErrorParent,
            progressShimmer, recyclerView, resultsParent, swipeRefresh
        )

        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsTabsListener(10))

        setContentView(binding.coordinatorLayout)

        // Defaults to false when the activity was not started with this extra.
        isFromNotification = intent.getBooleanExtra("is_from_try_notification", false)

        joinRequestsViewModel.profileState.d(this, ChatGroupsJoinRequestsObserver(this, 0))

        // The callback is tied to this lifecycle, so it is removed automatically when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 10))

        // Back icon
        binding.imageView.setOnClickListener(JoinRequestsClickListener(this, 0))

        // The save and group-state observers use indexes 1 and 2, keeping them distinct from the
        // profile-state observer at 0.
        joinRequestsViewModel.saveState.d(this, ChatGroupsJoinRequestsObserver(this, 1))

        membersViewModel.groupsState.d(this, ChatGroupsJoinRequestsObserver(this, 2))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
