package com.calmenex.animeista.ui.activities

import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter as UserListAdapter
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.FollowingsClickListener
import kotlinx.coroutines.launch
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityFollowingsBinding as ListScreenBinding2
import app.util.BundleUtils
import app.model.User
import app.util.BundleUtils as PreferenceHelper
import com.calmenex.animeista.ui.viewmodels.UserViewModel as AccountSettingsViewModel

class FollowingsActivity : AppCompatActivity() {
    lateinit var binding: ListScreenBinding2


    val viewModel: AccountSettingsViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }

    private var user: User? = null
    private var ownerId: Int? = null
    private var ownerDisplayName: String? = null
    private var loadType: Int? = null

    lateinit var pagingAdapter: UserListAdapter
    private val token: String get() = user?.password ?: (user?.googleUserId ?: "")

    /** Rows open the user's profile; follow buttons follow or unfollow the row's user. */
    private val backHandler = object : UserListAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: User) = openProfile(item)
        override fun onProfilePictureClick(position: Int, item: User) = openProfile(item)
        override fun onFollowClick(position: Int, item: User, followButton: View, unFollowButton: View) {
            val follow = item.isFollowed != true
            viewModel.followUser(user?.mstaId ?: 0, item.mstaId, follow, token)
            pagingAdapter.setFollow(position, follow)
        }
    }

    private fun openProfile(item: User) {
        startActivity(Intent(this, UserProfileActivity::class.java).putExtra("user_id", item.mstaId.toString())
            .putExtra("username", item.username))
    }


    // Applies the app language stored in the preferences.
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged; otherwise the stored language, or "en"
        // when none is stored, is applied.
        val base = newBase?.let {
            val newLang =
                BundleUtils.getString(
                    PreferenceHelper.getPreferences(it),
                    it.resources?.getString(R.string.preference_app_language)
                ) ?: "en"
            val overridden = Configuration()
            BundleUtils.applyLocale(newLang, overridden, it, overridden)
        }
        super.attachBaseContext(base)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding2.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the top and right edges are padded; the bottom stays under the navigation bar.
            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            // Consuming the insets keeps child views from applying them again.
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)


        // Missing extras read as 0 for the owner id and load type, and null for the display name.
        ownerId = intent.getIntExtra("owner_id", 0)
        ownerDisplayName = intent.getStringExtra("owner_display_name")
        loadType = intent.getIntExtra("load_type", 0)

        var listReady = false
        viewModel.user.observe(this) {
            user = it
            if (listReady) return@observe
            listReady = true
            binding.appBarTitle.text = if (it?.mstaId == ownerId) {
                resources.getString(if (loadType == 1) R.string.my_following else R.string.my_followers)
            } else {
                resources.getString(if (loadType == 1) R.string.value_following else R.string.value_followers, ownerDisplayName)
            }
            pagingAdapter = UserListAdapter(this, it, if (loadType == 1) UserListAdapter.LOAD_TYPE_GROUP_FOLLOWING else UserListAdapter.LOAD_TYPE_GROUP_FOLLOWERS, backHandler)
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = pagingAdapter
            pagingAdapter.addLoadStateListener { loadStates ->
                binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading
                binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && pagingAdapter.itemCount == 0
                binding.resultsParent.isVisible = loadStates.append.endOfPaginationReached && pagingAdapter.itemCount == 0
                if (loadStates.refresh !is LoadState.Loading) binding.swipeRefresh.isRefreshing = false
            }
            binding.loadingError.retryButton.setOnClickListener(FollowingsClickListener(this, 1))
            binding.swipeRefresh.setOnRefreshListener { pagingAdapter.refresh() }
            lifecycleScope.launch {
                viewModel.loadFollowingUsers(it?.mstaId ?: 0, ownerId ?: 0, loadType ?: 0).collect { page -> pagingAdapter.submitData(page) }
            }
        }


        binding.actionBack.setOnClickListener {
            finish()
        }


        // Any follow update ends the pull-to-refresh spinner, whatever its value.
        viewModel.followUserLoadingStatus.observe(this) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


}
