package com.calmenex.animeista.ui.activities

import app.ui.adapter.MemberAdapter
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
import app.binding.AnimeGridItemBinding
import app.ui.callbacks.ChatGroupMembersClickListener
import app.ui.callbacks.GroupMembersObserver
import app.ui.callbacks.InsetsTabsListener
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import app.dispatch.ContextHolder
import app.dispatch.EventDispatcher
import model.GroupMember
import app.model.RemoteConfig
import model.UserProfile
import prefs.PreferenceHelper
import app.measurement.ServiceLocator
import utils.BundleUtils
import app.viewmodel.ChatViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import widgets.LoadingErrorBinding

/**
 * Screen listing a chat group's members. The group id is read from the intent in onCreate, and the
 * view models are observed for the lifetime of the activity.
 */
class ChatGroupMembersActivity :
    ContextHolder() {

    lateinit var binding: AnimeGridItemBinding
    var loadStateAdapter: UserProfile? = null
    var footerAdapter: RemoteConfig? = null
    var memberAdapter: GroupMember? = null
    var groupId: Int? = null
    var loadingDialog: MemberAdapter? = null

    private val membersViewModel: ChatViewModel by viewModels()
    private val groupViewModel: SearchViewModel by viewModels()
    private val joinRequestsViewModel: ProfileViewModel by viewModels()
    private val termsViewModel: HomeViewModel by viewModels()
    var isFirstLoad: Boolean = true

    private val backPressedCallback = EventDispatcher(this)
    private val serviceLocator = ServiceLocator(22)

    /**
     * Wraps the base context in one localized to the saved app language, falling back to "en" when
     * no preference is stored. This has to happen here, before any resources are inflated, or the
     * layout would use the system locale. A null base is passed through unchanged.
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
        // Runs before super.onCreate so it applies before the activity restores any state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        // Inflated without a parent so the root can be cast to CoordinatorLayout and handed to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_chat_group_members, null, false)

        // Throws for the first required view missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up up front, so a layout missing an id fails at once,
        // naming the resource, rather than later with a null in a listener. Lookups whose result
        // is unused still act as presence checks.
        val actionAddMember = c_2.q<LinearLayout>(view, R.id.action_add_member) ?: missingView(R.id.action_add_member)
        c_2.q<AppBarLayout>(view, R.id.app_bar) ?: missingView(R.id.app_bar)
        c_2.q<TextView>(view, R.id.app_bar_sub_title) ?: missingView(R.id.app_bar_sub_title)
        val appBarTitle = c_2.q<TextView>(view, R.id.app_bar_title) ?: missingView(R.id.app_bar_title)
        val homeAsUp = c_2.q<ImageView>(view, R.id.homeAsUp) ?: missingView(R.id.homeAsUp)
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

        // The cast assumes the layout's root is a CoordinatorLayout and throws ClassCastException
        // otherwise.
        val root = view as CoordinatorLayout
        val newBinding = AnimeGridItemBinding()
        newBinding.transportName = root
        newBinding.code = actionAddMember
        newBinding.appBarTitle = appBarTitle
        newBinding.uptimeMillis = homeAsUp
        newBinding.loadingError = loadingError
        newBinding.loadingErrorParent = loadingErrorParent
        newBinding.progressShimmer = progressShimmer
        newBinding.recyclerView = recyclerView
        newBinding.resultsParent = resultsParent
        newBinding.swipeRefresh = swipeRefresh
        binding = newBinding

        // Window insets are handled on the root, so edge-to-edge padding follows system bars.
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsTabsListener(9))

        setContentView(binding.transportName as CoordinatorLayout)

        // When the extra is absent, groupId becomes DEFAULT_GROUP_ID (0), not null.
        groupId = intent.getIntExtra("group_id", DEFAULT_GROUP_ID)

        // Observers are registered with this activity as owner, so they stop delivering when it is
        // destroyed. Each GroupMembersObserver is told apart by its index.
        groupViewModel.stateFlow.d(this, GroupMembersObserver(this, 0))
        joinRequestsViewModel.profileState.d(
            this,
            GroupMembersObserver(this, 1)
        )

        // Back icon and add-member button
        (binding.uptimeMillis as ImageView).setOnClickListener(ChatGroupMembersClickListener(this, 0))
        (binding.code as LinearLayout).setOnClickListener(ChatGroupMembersClickListener(this, 1))

        joinRequestsViewModel.saveState.d(this, GroupMembersObserver(this, 3))

        membersViewModel().groupsState.d(this, GroupMembersObserver(this, 4))

        groupViewModel.uploadState.d(this, GroupMembersObserver(this, 5))

        termsViewModel.errorLiveData.d(this, GroupMembersObserver(this, 6))
    }

    /**
     * Accessor for the members view model.
     */
    fun membersViewModel(): ChatViewModel = membersViewModel

    companion object {
        const val DEFAULT_GROUP_ID = 0
    }
}
