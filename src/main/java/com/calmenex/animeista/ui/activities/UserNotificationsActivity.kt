/*
 * Shows the signed-in user's notifications in a paged list that filter chips and swipe-to-refresh
 * can reload. Nothing is loaded until the view model's user LiveData emits. Each emission stores
 * the user, builds a new paging adapter around it, attaches the adapter to the RecyclerView, hooks
 * the load-state panels and then calls loadNotifications. loadNotifications replaces any running
 * collection with one keyed by the session id, selectedFilter and selectedType, so those fields
 * must be set before it is called. The swipe-refresh and the two chip groups are handed to
 * UserNotificationsListener with this activity and the codes 0 or 1.
 */
package com.calmenex.animeista.ui.activities

import com.calmenex.animeista.ui.adapters.UserNotificationListPagingAdapter
import app.model.UserNotification
import app.ui.callbacks.UserNotificationsListener
import com.calmenex.animeista.ui.sheets.NotificationOptionsBottomSheet
import kotlinx.coroutines.Job
import androidx.core.view.isVisible
import androidx.paging.LoadState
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
import com.calmenex.animeista.utils.Themes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch.ContextHolder
import com.calmenex.animeista.databinding.ActivityUserNotificationsBinding
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.launch
import app.util.BundleUtils
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import app.model.User
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

class UserNotificationsActivity : ContextHolder() {

    lateinit var binding: ActivityUserNotificationsBinding

    /**
     * The factory builds the repository from the shared database and API instances, and the view
     * model is only created on first access.
     */
    val viewModel by viewModels<UserViewModel> { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }

    var session: User? = null
    /**
     * Passed to loadUserNotifications and also picks the empty-list text: 0 shows the
     * no-notifications message, any other value the no-unread message.
     */
    var selectedFilter: Int = 0
    var selectedType: Int = 0
    /**
     * Assigned only inside the user observer, so touching it before the first user emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagingAdapter: UserNotificationListPagingAdapter
    private var loadJob: Job? = null
    /**
     * Built once with id 0 and false, and the same sheet instance is shown each time the toolbar
     * options button is tapped.
     */
    val optionsPopup = NotificationOptionsBottomSheet.newInstance(0, false)

    override fun attachBaseContext(newBase: Context?) {
        // A null base context stays null; otherwise the stored app language is applied, falling
        // back to "en" when no preference is saved.
        val newContext = newBase?.let { context ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val languageCode = BundleUtils.getString(preferences, context.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            BundleUtils.applyLocale(languageCode ?: "en", config, context, config)
        }
        super.attachBaseContext(newContext)
    }

    fun loadNotifications() {
        // Cancelling first stops the old collector, so pages for a previous filter cannot be
        // submitted after the new ones.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // With no session the request uses id 0.
            viewModel.loadUserNotifications(session?.mstaId ?: 0, selectedFilter, selectedType)
                .collect { pagingAdapter.submitData(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserNotificationsBinding.inflate(layoutInflater)
        val rootView = binding.root

        // Pads the root by the system bar insets so content is not drawn under the status and
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { insetsView, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetsView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(rootView)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Every emission, including a later change of user, discards the old adapter and restarts
        // loading instead of updating the list in place.
        viewModel.user.observe(this) { user: User? ->
            session = user
            pagingAdapter = UserNotificationListPagingAdapter(this, user, object : UserNotificationListPagingAdapter.OnItemInteractionListener {
                override fun onItemClick(position: Int, item: UserNotification) {
                    // The credential falls back from password to googleUserId, then to an empty
                    // string when neither is set or there is no session.
                    viewModel.readNotification(session?.mstaId ?: 0, item.id, session?.password ?: (session?.googleUserId ?: ""))
                }
                override fun onOptionMenuClick(position: Int, item: UserNotification) {
                    // Unlike the shared optionsPopup, each item gets its own sheet built with that
                    // item's id and true.
                    NotificationOptionsBottomSheet.newInstance(item.id, true).show(supportFragmentManager, NotificationOptionsBottomSheet.TAG)
                }
            })
            binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            binding.recyclerView.adapter = pagingAdapter
            pagingAdapter.addLoadStateListener { loadStates ->
                binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading && pagingAdapter.itemCount == 0
                // True only when the refresh has finished without error and returned no items.
                val emptyList = loadStates.refresh !is LoadState.Loading && loadStates.refresh !is LoadState.Error && pagingAdapter.itemCount == 0
                if (emptyList) binding.resultMsg.setText(if (selectedFilter == 0) R.string.no_user_notifications else R.string.no_unread_user_notifications)
                binding.resultsParent.isVisible = emptyList
                binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && pagingAdapter.itemCount == 0
            }
            loadNotifications()
        }

        binding.homeAsUp.setOnClickListener { finish() }
        binding.actionOptionsMenu.setOnClickListener { optionsPopup.show(supportFragmentManager, NotificationOptionsBottomSheet.TAG) }
        binding.swipeRefresh.setOnRefreshListener(UserNotificationsListener(this, 0))
        binding.headerChipsGroup.setOnCheckedStateChangeListener(UserNotificationsListener(this, 0))
        binding.actionChipsGroup.setOnCheckedStateChangeListener(UserNotificationsListener(this, 1))
    }

}
