package com.calmenex.animeista.ui.activities

import prefs.PreferenceHelper
import utils.BundleUtils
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
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import app.binding.ToggleListBinding
import app.dispatch.ContextHolder
import app.runnables.ActivityCallback
import app.model.User
import app.ui.adapter.ActionHolder
import callbacks.ApplyInsetsListener
import app.ui.callbacks.SelectionListener
import app.ui.callbacks.UserReviewsClickListener
import app.ui.callbacks.UserReviewsObserver
import app.viewmodel.ProfileViewModel
import app.viewmodel.PostViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.StatisticsViewModel
import app.viewmodel.ReportViewModel
import layouts.LoadingErrorBinding

/**
 * Lists the user's reviews, filtered by the type toggle buttons, with loading, error and
 * pull-to-refresh states held in the binding.
 */
class UserReviewsActivity : ContextHolder() {
    private var actionHolder: ActionHolder? = null
    private val scrollHandler = ActivityCallback(activity = this)

    /**
     * Filter selected when the screen opens; SelectionListener changes it through the toggle
     * group.
     */
    private var selectedFilter: Int = 1
    /**
     * Page counter starts at DEFAULT_VALUE, so the first page requested is page 0.
     */
    private var pageNumber = DEFAULT_VALUE
    private val userViewModel: ProfileViewModel by viewModels()
    private val filterViewModel: PostViewModel by viewModels()
    private val loadingViewModel: ScheduleViewModel by viewModels()
    private val errorViewModel: StatisticsViewModel by viewModels()
    private val reviewViewModel: ReportViewModel by viewModels()

    private lateinit var binding: ToggleListBinding

    private var helper: User? = null


    /**
     * Applies the saved app language to the base context before resources load; "en" is used when
     * no language is stored.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        val baseContext = newBase?.let { context ->

            val prefs = PreferenceHelper.getPreferences(context)
            val pref = context.resources?.getString(R.string.preference_app_language)

            val language = BundleUtils.getLanguage(prefs, pref) ?: "en"

            BundleUtils.wrapContext(
                language = language,
                config = config,
                context = context,
                configuration = config
            )

        }
        super.attachBaseContext(baseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so its setup applies before state restoration.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_user_reviews, null, false)

        // Finds a child of the inflated layout; a missing one fails with its resource name
        fun requireChild(id: Int): View {
            val child: View? = c_2.q(view, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Views checked only for presence are not passed to the binding; a missing one still
        // aborts with its resource name.
        requireChild(R.id.app_bar) as AppBarLayout
        requireChild(R.id.app_bar_title) as TextView
        val homeAsUp = requireChild(R.id.homeAsUp) as ImageView
        // The error panel is an included layout, so it gets its own binding from the found child.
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
        // The type buttons are only checked here; selection reaches the activity through the
        // toggle group listener.
        requireChild(R.id.type_all) as Button
        requireChild(R.id.type_anime) as Button
        requireChild(R.id.type_manga) as Button
        val toggleGroup = requireChild(R.id.types_buttons_toggle_group) as MaterialButtonToggleGroup
        requireChild(R.id.types_buttons_toggle_scroll_view) as HorizontalScrollView

        // Constructor arguments are positional; keep the order in step with ToggleListBinding's
        // fields.
        binding = ToggleListBinding(
            view as CoordinatorLayout,
            homeAsUp,
            loadingError,
            loadingErrorParent,
            progressShimmer,
            recyclerView,
            resultsParent,
            reviewsHeadTitle,
            swipeRefresh,
            toggleGroup
        )


        // Set before setContentView so the root receives the first insets dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ApplyInsetsListener(requiredLoader = 25))
        setContentView(binding.root)

        userViewModel.updateState.observe(this, UserReviewsObserver(activity = this, requiredLoader = 1))


        // Filter changes come from the group as a whole, not from the buttons one by one.
        binding.toggleGroup.addOnButtonCheckedListener(SelectionListener(reference = this, requiredLoader = 3))

        binding.imageView.setOnClickListener(UserReviewsClickListener(reference = this, requiredLoader = 1))

        filterViewModel.failureMessage.observe(this, UserReviewsObserver(activity = this, requiredLoader = 2))

        loadingViewModel.scheduleState.observe(this, UserReviewsObserver(activity = this, requiredLoader = 3))

        errorViewModel.sendMediaState.observe(this, UserReviewsObserver(activity = this, requiredLoader = 0))

    }



    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
