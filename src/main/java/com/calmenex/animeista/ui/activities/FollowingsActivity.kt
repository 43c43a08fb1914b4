/*
 * Lists users for an owner through a paging adapter, reading the owner id, display name and load
 * type from the intent. The user view model is built by ViewModelLazy, which uses
 * FollowingsViewModelLambda for its store and creation extras and a factory backed by
 * UserRepository. The user and toast LiveData go to FollowingsObserver instances. Follow taps call
 * followUser and flip the row at once. showLoadStates and refreshList drive the list's visibility
 * and refresh, and every follow status change stops the swipe spinner.
 */
package com.calmenex.animeista.ui.activities

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.paging.LoadState
import app.ui.callbacks.FollowingsObserver
import app.ui.callbacks.FollowingsViewModelLambda
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.CombinedLoadStates
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.R
import app.util.BundleUtils
import app.model.User
import com.calmenex.animeista.databinding.ActivityFollowingsBinding
import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

class FollowingsActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INT = 0
    }

    lateinit var binding: ActivityFollowingsBinding


    /**
     * The lambda objects are cast to the producer types ViewModelLazy expects; the view model is
     * built on first access to viewModel.
     */
    val viewModel: UserViewModel by ViewModelLazy(UserViewModel::class, FollowingsViewModelLambda(this, 0) as () -> ViewModelStore,
        { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }, FollowingsViewModelLambda(this, 1) as () -> CreationExtras)

    var user: User? = null
    var ownerId: Int? = null
    var ownerDisplayName: String? = null
    var loadType: Int? = null

    /**
     * This is lateinit, so the listener and the methods that use it throw if they run before it is
     * assigned.
     */
    lateinit var pagingAdapter: UsersListPagingAdapter
    /**
     * Recomputed on each read, so it always reflects the current user: the password, then the
     * Google user id, then an empty string.
     */
    private val token: String get() = user?.password ?: (user?.googleUserId ?: "")

    /** Rows open the user's profile; follow buttons follow or unfollow the row's user. */
    val backHandler = object : UsersListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: User) = openProfile(item)
        override fun onProfilePictureClick(position: Int, item: User) = openProfile(item)
        override fun onFollowClick(position: Int, item: User, followButton: View, unFollowButton: View) {
            // A null isFollowed counts as not followed, so tapping follows the user.
            val follow = item.isFollowed != true
            viewModel.followUser(user?.mstaId ?: 0, item.mstaId, follow, token)
            // The row is flipped at once and is not rolled back if the request fails.
            pagingAdapter.setFollow(position, follow)
        }
    }

    /** The load states of the list (the merged LoadStateCollector's case 6). */
    fun showLoadStates(loadStates: CombinedLoadStates) {
        binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading
        binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading
        // A refresh error shows the error panel only when nothing is loaded; with items already
        // listed, they stay on screen.
        binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && pagingAdapter.itemCount == 0
        // The empty view needs both the end of pagination and zero items; for example, an owner
        // with no followings reaches the end with itemCount 0.
        binding.resultsParent.isVisible = loadStates.append.endOfPaginationReached && pagingAdapter.itemCount == 0
    }

    /** Pull to refresh (the merged ForwardingListener's case 20). */
    fun refreshList() {
        pagingAdapter.refresh()
        // The spinner is stopped at once, and the shimmer from the refresh load state marks
        // progress.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun openProfile(item: User) {
        // The profile screen receives the id as a string together with the username.
        startActivity(Intent(this, UserProfileActivity::class.java).putExtra("user_id", item.mstaId.toString())
            .putExtra("username", item.username))
    }


    // Applies the app language stored in the preferences.
    override fun attachBaseContext(newBase: Context?) {
        val base = newBase?.let {
            val newLang =
                BundleUtils.getString(
                    PreferenceManager.getDefaultSharedPreferences(it),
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
        binding = ActivityFollowingsBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)


        // Missing int extras default to 0 for both the owner id and the load type.
        ownerId = intent.getIntExtra("owner_id", 0)
        ownerDisplayName = intent.getStringExtra("owner_display_name")
        loadType = intent.getIntExtra("load_type", 0)

        viewModel.user.observe(this, FollowingsObserver(this, 1))
        viewModel.responseToast.observe(this, FollowingsObserver(this, 0))


        binding.actionBack.setOnClickListener {
            finish()
        }


        // Any follow status update, whether Loading, Success or Error, stops the swipe spinner.
        viewModel.followUserLoadingStatus.observe(this) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


}
