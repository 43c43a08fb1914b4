/*
 * Lists the accounts marked for deletion for a staff user, paged from the support view model, with
 * shimmer, error and empty panels driven by the adapter's load states. Nothing loads until the
 * user view model emits a non-null user. That user builds the adapter and starts two coroutines,
 * one watching load states and one feeding paging data. Retry and pull-to-refresh check that the
 * adapter exists, since they can fire before then. The user's id and password, or Google id, go
 * with each request.
 */
package com.calmenex.animeista.ui.activities.support.staff

import com.calmenex.animeista.ui.adapters.DetailedUsersListPagingAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Device
import app.model.UserDetails
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityStaffAcctMarkedDeletionBinding
import app.dispatch.ContextHolder
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import app.model.User
import app.util.BundleUtils

class StaffAccMarkedDeletionActivity : ContextHolder() {
    private lateinit var binding: ActivityStaffAcctMarkedDeletionBinding
    /**
     * Null means the list has not been built. A null user resets it, so a later non-null user
     * builds the list again.
     */
    private var userProfile: User? = null
    lateinit var adapter: DetailedUsersListPagingAdapter

    private val viewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    override fun attachBaseContext(base: Context?) {
        val overriddenContext = base?.let { context ->
            val preference = PreferenceManager.getDefaultSharedPreferences(context)
            val key = context.resources?.getString(R.string.preference_app_language)
            val lang = BundleUtils.getString(preference, key) ?: "en"
            val configuration = Configuration()
            return@let BundleUtils.applyLocale(lang, configuration, context, configuration)
        }
        super.attachBaseContext(overriddenContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityStaffAcctMarkedDeletionBinding.inflate(layoutInflater)
        val mainView = binding.root

        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        setContentView(binding.root)
        userViewModel.user.observe(this) { user ->
            // The first user builds the list and starts paging the marked accounts.
            val first = userProfile == null
            userProfile = user
            if (first && user != null) loadMarkedAccounts(user)
        }
        binding.homeAsUp.setOnClickListener { finish() }
        // Before the adapter exists a retry tap does nothing; after that, the adapter re-runs its
        // failed load.
        binding.loadingError.retryButton.setOnClickListener { if (::adapter.isInitialized) adapter.retry() }
        // The swipe indicator is cleared at once, whether or not a refresh started, so progress
        // then shows only through the shimmer while the list is empty.
        binding.swipeRefresh.setOnRefreshListener { if (::adapter.isInitialized) adapter.refresh(); binding.swipeRefresh.isRefreshing = false }

    }

    private fun loadMarkedAccounts(user: User) {
        adapter = DetailedUsersListPagingAdapter(this, object : DetailedUsersListPagingAdapter.OnItemInteractionListener {
            // Only device loading is handled; IP, UUID and item clicks do nothing here.
            override fun onSearchIPClick(position: Int, item: UserDetails) {}
            override fun onSearchUUIDClick(position: Int, device: Device) {}
            override fun onLoadDevicesClick(position: Int, item: UserDetails) {
                // The credential is the password if set, else the Google id, else an empty string;
                // for example, a null password with Google id "g" sends "g".
                viewModel.loadUserDetailedDevices(user.mstaId, item.user.mstaId, user.password ?: user.googleUserId ?: "")
            }
            override fun onItemClick(position: Int, item: UserDetails) {}
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            // collectLatest drops work for an older state when a newer one arrives. With no items,
            // refresh Loading shows the shimmer, refresh Error shows the error panel, and refresh
            // NotLoading with the append end reached shows resultsParent; once items exist, all
            // three are hidden.
            adapter.loadStateFlow.collectLatest { states ->
                val empty = adapter.itemCount == 0
                binding.progressShimmer.visibility = if (states.refresh is androidx.paging.LoadState.Loading && empty) android.view.View.VISIBLE else android.view.View.GONE
                binding.loadingErrorParent.visibility = if (states.refresh is androidx.paging.LoadState.Error && empty) android.view.View.VISIBLE else android.view.View.GONE
                binding.resultsParent.visibility = if (states.refresh is androidx.paging.LoadState.NotLoading && states.append.endOfPaginationReached && empty) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
        // Each collection runs until the lifecycle scope ends, so the two need separate
        // coroutines; in one coroutine, the first collect would keep the second from starting.
        lifecycleScope.launch {
            // collectLatest cancels submitting an older PagingData when a newer one is emitted.
            viewModel.accountsMarkedForDeletion(user.mstaId, user.password ?: user.googleUserId ?: "")
                .collectLatest { adapter.submitData(it) }
        }
    }

}
