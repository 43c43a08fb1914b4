/*
 * Shows the user's saved reels as a paged three-column grid, and a tap opens the reels player at
 * that reel. onCreate sets the theme and layout, then waits for the first user value. That value
 * triggers initAdapter, which builds the adapter, watches its load states to switch the shimmer,
 * error and results panes, and calls loadReels. loadReels asks communityViewModel for the feed and
 * feeds each PagingData into the adapter. The retry button calls loadReels again, and a delete
 * reported by the options sheet refreshes the grid.
 */
package com.calmenex.animeista.ui.activities

import androidx.preference.PreferenceManager
import app.util.BundleUtils
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.calmenex.animeista.R
import app.model.Post
import app.model.User
import app.dispatch.ContextHolder
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.ui.fragments.OptionMenuCallback
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.calmenex.animeista.databinding.ActivityUserSavedReelsBinding
import com.calmenex.animeista.ui.adapters.ReelsGridListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class UserSavedReelsActivity : ContextHolder() {

    private lateinit var binding: ActivityUserSavedReelsBinding;
    private var reelsAdapter: ReelsGridListPagingAdapter? = null

    private var user: User? = null


    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * SavedReelsProvider is indexed the same way: 0 builds UserViewModel and 1 builds
     * CommunityViewModel.
     */
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    /**
     * Both view models come from factories given by getViewModelsFactory() and live in this
     * activity's ViewModelStore, so they survive configuration changes.
     */
    private val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }

    // Setting Laguage to App Code

    override fun attachBaseContext(base: Context?) {
        // Stays null when base is null, and that null goes to super unchanged.
        var context: Context? = null
        if (base != null) {
            val settings = PreferenceManager.getDefaultSharedPreferences(base)
            val resources = base.resources
            val sApplanguage = resources?.getString(R.string.preference_app_language)
            val lang: String? = BundleUtils.getString(settings, sApplanguage)
            val cfg = Configuration()
            // A missing stored language falls back to "en", and the context returned by
            // applyLocale is the one that gets attached.
            context = BundleUtils.applyLocale(lang ?: "en", cfg, base, cfg)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?){
        Themes.setAppThemeNoActionBar(this, this)
        // Runs before super.onCreate and before inflation, so its settings apply before the views
        // exist.
        super.onCreate(savedInstanceState);
        val inflater = this.layoutInflater
        binding = ActivityUserSavedReelsBinding.inflate(inflater)
        // Pads the root by the requested insets and returns them unconsumed for the child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        setContentView(binding.root)
        // Observing with this activity as owner stops delivery once the activity is destroyed.
        // Only the first user value builds the grid; later ones just replace the user.
        userViewModel.user.observe(this) {
            // Read before user is assigned, so only the first emission, whatever its value, finds
            // a null adapter.
            val firstInit = reelsAdapter == null
            user = it
            if (firstInit) initAdapter()
        }
        // Each message from the view model is shown as a long toast.
        communityViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        binding.homeAsUp.setOnClickListener { finish() }
        // Starts a new feed collection rather than refreshing the existing adapter data.
        binding.loadingError.retryButton.setOnClickListener { loadReels() }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once; while the adapter is null the swipe reloads nothing.
            binding.swipeRefresh.isRefreshing = false
            reelsAdapter?.refresh()
        }

    }

    private fun initAdapter() {
        // The adapter gets the user as it is now; later user values do not reach it.
        reelsAdapter = ReelsGridListPagingAdapter(this, user, object : ReelsGridListPagingAdapter.OnItemInteractionListener {
            // The saved reels play in the reels viewer from the tapped one.
            override fun onItemClick(position: Int, item: Post) {
                // The reel id travels as a String under "start_video_id", with load type 15, the
                // same type loadReels requests.
                startActivity(Intent(this@UserSavedReelsActivity, VideoReelsActivity::class.java)
                    .putExtra("load_type", 15).putExtra("start_video_id", item.mstaId.toString()))
            }
            override fun onOptionsMenuClick(position: Int, item: Post) {
                PostOptionBottomSheet.newInstance(item.mstaId, item.authorId, 15, object : OptionMenuCallback {
                    // Editing needs no reaction on this screen.
                    override fun onPostEditClick() = Unit
                    // An unsaved or deleted reel leaves the saved list.
                    override fun onPostDeleteSucceeded() { reelsAdapter?.refresh() }
                }).show(supportFragmentManager, PostOptionBottomSheet.TAG)
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = reelsAdapter
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes when it returns,
            // so views are not updated while the screen is hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                reelsAdapter?.loadStateFlow?.collect { loadStates ->
                    val count = reelsAdapter?.itemCount ?: 0
                    binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading && count == 0) View.VISIBLE else View.GONE
                    binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && count == 0) View.VISIBLE else View.GONE
                    // For an empty saved list whose refresh has finished, refresh is NotLoading,
                    // append has reached the end and count is 0, so only this pane shows; once any
                    // item is loaded, all three panes are hidden.
                    binding.resultsParent.visibility = if (loadStates.refresh is LoadState.NotLoading &&
                        loadStates.append.endOfPaginationReached && count == 0) View.VISIBLE else View.GONE
                }
            }
        }
        loadReels()
    }

    /** The saved reels are the feed of load type 15 in the user's community language. */
    fun loadReels() {
        // The community language comes from the user, then from the stored preference, then "en".
        val languageCode = getString(R.string.app_language_code)
        val communityLanguage = user?.communityLanguage ?: PreferenceManager.getDefaultSharedPreferences(this)
            .getString(getString(R.string.preference_user_community_language), "en") ?: "en"
        lifecycleScope.launch {
            // collectLatest drops work on an older PagingData once a newer one arrives; each
            // loadReels call starts its own collector in lifecycleScope, and with no user the id
            // sent is 0.
            communityViewModel.loadFeedsFlow(user?.mstaId ?: 0, 15, languageCode, communityLanguage, 0, "", 0, 0, 0, 0, 0, 0)
                .collectLatest { reelsAdapter?.submitData(it) }
        }
    }

}
