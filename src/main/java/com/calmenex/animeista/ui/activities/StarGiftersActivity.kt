/*
 * Shows a paged list of users who gifted a post, opened with a topic and a topic id in its intent.
 * onCreate checks each required view before binding, pads the root by the system bars, reads the
 * extras and then waits for the signed-in user from UserViewModel. The first user value builds the
 * adapter and attaches it to the recycler. It also mirrors the paging load state onto the shimmer,
 * error and empty views and, for topic 9 only, streams pages from CommunityViewModel. The latest
 * user is kept in gifterAdapter, which the follow button reads when it sends follow requests
 * through UserViewModel.
 */
package com.calmenex.animeista.ui.activities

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
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.Toast
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ContextHolder
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.calmenex.animeista.databinding.LoadingErrorBinding
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityStarGiftersBinding
import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class StarGiftersActivity : ContextHolder() {
    private lateinit var binding: ActivityStarGiftersBinding
    /**
     * Both this and topic default to 0 when the intent lacks the extra.
     */
    private var topicId: Int? = null
    private var topic: Int? = null
    /**
     * Stays null until the first user value arrives; onUser uses that null to build the list only
     * once.
     */
    private var giftersAdapter: UsersListPagingAdapter? = null
    /**
     * Holds the latest user value (or null); each value replaces it, and the follow handler reads
     * it at click time.
     */
    private var gifterAdapter: User? = null
    /**
     * Same locale setup as the other activities: the language preference, or "en" when unset, goes
     * through BundleUtils.applyLocale and the result becomes the base context.
     */
    override fun attachBaseContext(context: Context?) {
        var localizedContext: Context? = null
        if (context != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            var lang: String? = BundleUtils.getString(preferences, context.resources?.getString(com.calmenex.animeista.R.string.preference_app_language))
            lang = lang ?: "en"
            val config = Configuration()
            localizedContext = BundleUtils.applyLocale(lang, config, context, config)
        }
        super.attachBaseContext(localizedContext)
    }

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }
    private val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        // Binds the inflated layout; fails with the id of the first missing view.
        val view = layoutInflater.inflate(R.layout.activity_star_gifters, null, false)
        // missingId is set to each view's id just before that view is checked, so a failed lookup
        // makes the exception below name the first absent view. For example, with app_bar present
        // but app_bar_title absent, it throws with app_bar_title.
        var missingId = R.id.app_bar
        if ((ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)) != null) {
            missingId = R.id.app_bar_title
            if ((ViewBindings.findChildViewById<TextView>(view, R.id.app_bar_title)) != null) {
                missingId = R.id.homeAsUp
                val homeAsUp = ViewBindings.findChildViewById<ImageView>(view, R.id.homeAsUp)
                if (homeAsUp != null) {
                    missingId = R.id.loading_error_content
                    val loadingErrorContent = ViewBindings.findChildViewById<View>(view, R.id.loading_error_content)
                    if (loadingErrorContent != null) {
                        // The generated bind checks the included layout's own required children
                        // and throws if one is missing. Its result is not kept, so those views are
                        // reached later through binding.loadingErrorContent.
                        LoadingErrorBinding.bind(loadingErrorContent)
                        missingId = R.id.loading_error_parent
                        val loadingErrorParent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loading_error_parent)
                        if (loadingErrorParent != null) {
                            missingId = R.id.progress_shimmer
                            val progressShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.progress_shimmer)
                            if (progressShimmer != null) {
                                missingId = R.id.recycler_view
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                                if (recyclerView != null) {
                                    missingId = R.id.result_msg
                                    if ((ViewBindings.findChildViewById<TextView>(view, R.id.result_msg)) != null) {
                                        missingId = R.id.results_parent
                                        val resultsParent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.results_parent)
                                        if (resultsParent != null) {
                                            missingId = R.id.toolbar
                                            if ((ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)) != null) {
                                                // The cast requires the layout's root to be a
                                                // CoordinatorLayout; otherwise it throws
                                                // ClassCastException.
                                                val root = view as CoordinatorLayout
                                                binding = ActivityStarGiftersBinding.bind(root)
                                                // Unlike the top-only padding of the sibling
                                                // activities, all four system-bar insets become
                                                // padding here.
                                                ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                                                    val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                                    v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
                                                    insets
                                                }
                                                setContentView(binding.root)

                                                // With no "topic" extra, topic is 0 and onUser never
                                                // starts a load.
                                                topic = intent.getIntExtra("topic", 0)
                                                topicId = intent.getIntExtra("topic_id", 0)
                                                // Observed after the extras are read, so topic and
                                                // topicId are set by the time onUser runs.
                                                userViewModel.user.observe(this) { onUser(it) }

                                                binding.homeAsUp.setOnClickListener { finish() }
                                                onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                                                    override fun handleOnBackPressed() = finish()
                                                })

                                                userViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
                                                communityViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
                                                commentsViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
                                                // Returning here skips the throw below, which is
                                                // reached only when one of the lookups returned
                                                // null.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The list is built and loaded on the first user value (a signed-out user gives null and
     * still loads); later values only replace the user.
     */
    private fun onUser(u: User?) {
        // Captured before the assignment below, so the stored user is refreshed even on calls that
        // return early.
        val shouldInit = giftersAdapter == null
        gifterAdapter = u
        if (!shouldInit) return
        giftersAdapter = UsersListPagingAdapter(this, u, 1, object : UsersListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: User) = Navigation.userProfile(this@StarGiftersActivity, item.mstaId, item.username)
            override fun onProfilePictureClick(position: Int, item: User) = Navigation.userProfile(this@StarGiftersActivity, item.mstaId, item.username)
            override fun onFollowClick(position: Int, item: User, followButton: View, unFollowButton: View) {
                // Nothing is sent when no user is signed in.
                val signed = gifterAdapter ?: return
                // The new state is the inverse of the row's current one, with null counted as not
                // followed. isFollowed true sends false (unfollow), while false or null sends
                // true. The credential is the password, else the Google user id, else an empty
                // string.
                userViewModel.followUser(signed.mstaId, item.mstaId, item.isFollowed != true, signed.password ?: signed.googleUserId ?: "")
                // The row is flipped locally right after the request is made, without waiting for
                // its result.
                giftersAdapter?.setFollow(position, item.isFollowed != true)
            }
        })
        binding.recyclerView.apply {
            // With no item animator, the row change from setFollow redraws without a change
            // animation.
            itemAnimator = null
            adapter = giftersAdapter
            layoutManager = LinearLayoutManager(this@StarGiftersActivity, RecyclerView.VERTICAL, false)
        }
        // retry re-runs the failed page load of the paging adapter.
        binding.loadingErrorContent.retryButton.setOnClickListener { giftersAdapter?.retry() }
        lifecycleScope.launch {
            // The collection is cancelled when the activity drops below STARTED and restarts on
            // its return, so the views are updated only while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                giftersAdapter?.loadStateFlow?.collect { states ->
                    binding.progressShimmer.visibility = if (states.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                    binding.loadingErrorParent.visibility = if (states.refresh is LoadState.Error) View.VISIBLE else View.GONE
                    // The empty message shows only when the refresh has finished without error and
                    // the adapter holds no rows. A finished refresh with 3 rows hides it, and
                    // Loading or Error hide it too.
                    binding.resultsParent.visibility = if (states.refresh is LoadState.NotLoading && giftersAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
        // Only topic 9 (a post's gifters) loads anything.
        if (topic == 9) lifecycleScope.launch {
            // The ids come from the first user value only, and 0 is passed when the user or topic
            // id is missing. collectLatest drops an unfinished submitData when a newer PagingData
            // arrives.
            communityViewModel.loadPostGifters(u?.mstaId ?: 0, topicId ?: 0).collectLatest { giftersAdapter?.submitData(it) }
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
