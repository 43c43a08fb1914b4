/*
 * Lists the signed-in user's reviews in a paged list that a type toggle can filter. The first
 * non-null user from userViewModel builds the adapter, starts the load-state watcher, wires retry
 * and refresh, and triggers the first load. Every reload goes through loadReviews, which reads the
 * shared selectedFilter, pageNumber and helper and feeds the adapter. Until that first user
 * arrives, pagingAdapter is null, so loads submit nothing. Item actions go through itemListener,
 * which passes the current user's id and token to the reviews and support view models.
 */
package com.calmenex.animeista.ui.activities

import androidx.preference.PreferenceManager
import app.util.BundleUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import app.dispatch.ContextHolder
import com.calmenex.animeista.data.models.Review
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.ui.fragments.ReviewOptionsMenuCallback
import com.calmenex.animeista.ui.sheets.AddReviewBottomSheet
import com.calmenex.animeista.ui.sheets.ReviewOptionsBottomSheet
import com.calmenex.animeista.databinding.LoadingErrorBinding
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.databinding.ActivityUserReviewsBinding
import com.calmenex.animeista.ui.adapters.ReviewsListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class UserReviewsActivity : ContextHolder() {
    private var pagingAdapter: ReviewsListPagingAdapter? = null
    private var loadJob: Job? = null

    /**
     * selectedFilter starts at 1 and pageNumber starts at 0. They stay that way until a toggle
     * button is checked, and both are read by loadReviews.
     */
    private var selectedFilter: Int = 1
    private var pageNumber = DEFAULT_VALUE
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val reviewsViewModel: ReviewsViewModel by viewModels { getViewModelsFactory().provideReviewsViewModelFactory(this) }
    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }
    private val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }

    private lateinit var binding: ActivityUserReviewsBinding

    private var helper: User? = null


    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        val baseContext = newBase?.let { context ->

            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val pref = context.resources?.getString(R.string.preference_app_language)

            val language = BundleUtils.getString(prefs, pref) ?: "en"

            BundleUtils.applyLocale(
                language = language,
                config = config,
                context = context,
                configuration = config
            )

        }
        super.attachBaseContext(baseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent, so every child can be looked up and checked
        // before binding.
        val view = layoutInflater.inflate(R.layout.activity_user_reviews, null, false)

        // Finds a child of the inflated layout; a missing one fails with its resource name
        fun requireChild(id: Int): View {
            val child: View? = ViewBindings.findChildViewById<View>(view, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // These calls require every listed child to exist, failing with its resource name, and to
        // have the cast type, failing with a ClassCastException, before the binding is made.
        requireChild(R.id.app_bar) as AppBarLayout
        requireChild(R.id.app_bar_title) as TextView
        val homeAsUp = requireChild(R.id.homeAsUp) as ImageView
        val loadingError = LoadingErrorBinding.bind(requireChild(R.id.loading_error))
        val loadingErrorParent = requireChild(R.id.loading_error_parent) as FrameLayout
        val progressShimmer = requireChild(R.id.progress_shimmer) as ShimmerFrameLayout
        val recyclerView = requireChild(R.id.recycler_view) as RecyclerView
        requireChild(R.id.result_icon) as ImageView
        requireChild(R.id.result_msg) as TextView
        val resultsParent = requireChild(R.id.results_parent) as LinearLayout
        val reviewsHeadTitle = requireChild(R.id.reviews_head_title) as TextView
        val swipeRefresh = requireChild(R.id.swipe_refresh) as SwipeRefreshLayout
        requireChild(R.id.toolbar) as Toolbar
        requireChild(R.id.type_all) as Button
        requireChild(R.id.type_anime) as Button
        requireChild(R.id.type_manga) as Button
        val toggleGroup = requireChild(R.id.types_buttons_toggle_group) as MaterialButtonToggleGroup
        requireChild(R.id.types_buttons_toggle_scroll_view) as HorizontalScrollView

        // Constructor arguments are positional; keep the order in step with ActivityUserReviewsBinding's
        // fields.
        binding = ActivityUserReviewsBinding.bind(view as CoordinatorLayout)


        // All four sides are padded with the system-bar insets, and the insets are passed on to
        // children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
            insets
        }
        setContentView(binding.root)

        userViewModel.user.observe(this) { onUser(it) }


        // Unchecking a button also fires this listener, so only the newly checked button reloads.
        // For example, checking manga sets filter 2 and page 3, then calls loadReviews.
        binding.typesButtonsToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            // Anime and manga list that type's reviews (load type 3); the rest lists them all (4).
            when (checkedId) {
                R.id.type_anime -> { selectedFilter = 1; pageNumber = 3 }
                R.id.type_manga -> { selectedFilter = 2; pageNumber = 3 }
                else -> { selectedFilter = 0; pageNumber = 4 }
            }
            loadReviews()
        }

        binding.homeAsUp.setOnClickListener { finish() }
        // Back simply closes the screen, the same as the homeAsUp view.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        // Each view model's messages are shown as a long toast.
        reviewsViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }

        appViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }

        supportViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }

    }

    /**
     * A signed-out user gets the sign-in alert (closing it leaves the screen); the first signed-in
     * value builds the list and loads the user's reviews.
     */
    private fun onUser(user: User?) {
        // first is computed before helper is overwritten. A null value in between resets it, so
        // the next non-null user builds a new adapter. Any other non-null value only updates
        // helper, which loadReviews and itemListener read on each use.
        val first = helper == null
        helper = user
        if (user == null) {
            MaterialAlerts.showSignInAlert(this, this, false) { finish() }
            return
        }
        if (!first) return
        // The adapter is given the pageNumber in effect at this moment.
        pagingAdapter = ReviewsListPagingAdapter(this, user, pageNumber, itemListener)
        binding.recyclerView.run {
            // With no item animator, refreshed pages replace rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@UserReviewsActivity)
            adapter = pagingAdapter
        }
        lifecycleScope.launch {
            // Collection runs while the screen is at least started, stops when it is stopped, and
            // restarts when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The shimmer shows during a refresh. The error panel shows only when a refresh
                // failed and nothing is listed, and the empty-result panel only when a refresh
                // ended with no items. For example, NotLoading with 0 items shows the empty-result
                // panel alone.
                pagingAdapter?.loadStateFlow?.collect { loadState ->
                    binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading
                    binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && pagingAdapter?.itemCount == 0
                    binding.resultsParent.isVisible = loadState.refresh is LoadState.NotLoading && pagingAdapter?.itemCount == 0
                }
            }
        }
        binding.loadingError.retryButton.setOnClickListener { loadReviews() }
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once, and the shimmer shows the progress instead.
            binding.swipeRefresh.isRefreshing = false
            loadReviews()
        }
        loadReviews()
    }

    // Each call cancels the previous collector, so only one flow feeds the adapter.
    private fun loadReviews() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // The arguments are the user id (0 if none), pageNumber, selectedFilter, 0 and the app
            // language code. collectLatest drops a pending submitData when newer paging data
            // arrives.
            reviewsViewModel.reviewsListFlow(helper?.mstaId ?: 0, pageNumber, selectedFilter, 0,
                getString(R.string.app_language_code)).collectLatest { pagingAdapter?.submitData(lifecycle, it) }
        }
    }

    /**
     * This is initialized with the activity, before any user arrives. It reads helper only when an
     * action fires.
     */
    private val itemListener = object : ReviewsListPagingAdapter.OnItemInteractionListener {
        // Re-read on each call: the password, then googleUserId, then "".
        private val token get() = helper?.password ?: helper?.googleUserId ?: ""
        override fun onTitleClick(v: View?, position: Int, item: Review?) {
            item ?: return
            // Title type 1 is anime, anything else is manga
            if (item.titleType == 1) Navigation.animeDetails(v, this@UserReviewsActivity, this@UserReviewsActivity, item.titleId ?: 0, item.title, item.titleEn, item.titleImage)
            else Navigation.mangaDetails(v, this@UserReviewsActivity, this@UserReviewsActivity, item.titleId ?: 0, item.title, item.titleEn, item.titleImage)
        }
        override fun onViewAllReviewsClick(position: Int, item: Review?) {}
        override fun onAuthorClick(position: Int, item: Review?) {
            item ?: return
            Navigation.userProfile(this@UserReviewsActivity, item.authorId ?: 0, item.authorUsername)
        }
        override fun onItemVoteUp(position: Int, item: Review?) {
            item ?: return
            // An up vote sends 1 and a down vote sends 2, each with the current user's id and
            // token.
            reviewsViewModel.voteReview(helper?.mstaId ?: 0, item.mstaId, 1, token)
        }
        override fun onItemVoteDown(position: Int, item: Review?) {
            item ?: return
            reviewsViewModel.voteReview(helper?.mstaId ?: 0, item.mstaId, 2, token)
        }
        override fun onOptionMenuClick(position: Int, item: Review?) {
            item ?: return
            // The options sheet gets the review id and author id (0 if null). Its edit action
            // opens AddReviewBottomSheet with true and the review's topic and topicId, each
            // defaulting to 0.
            ReviewOptionsBottomSheet.newInstance(item.mstaId, item.authorId ?: 0, object : ReviewOptionsMenuCallback {
                override fun onReviewEditClick() {
                    AddReviewBottomSheet.newInstance(true, item.topic ?: 0, item.topicId ?: 0)
                        .show(supportFragmentManager, "ReviewOptionsBottomSheet")
                }
            }).show(supportFragmentManager, "ReviewOptionsBottomSheet")
        }
        // 12 is the review content topic
        override fun onReportCancelClick(position: Int, item: Review?) {
            item ?: return
            supportViewModel.reportCancel(helper?.mstaId ?: 0, 12, item.mstaId, token)
        }
        override fun onReportDeleteContentClick(position: Int, item: Review?) {
            item ?: return
            // Sends topic 12, the review id, the current user's id, the reported_content string
            // and the token.
            supportViewModel.adminDeleteUserContent(12, item.mstaId, helper?.mstaId ?: 0, getString(R.string.reported_content), token)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
