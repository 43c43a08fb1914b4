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
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.RecyclerView
import adapter.BadgeAdapter
import app.ui.adapter.UserListAdapter
import app.dispatch.ContextHolder
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.a50
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import layouts.LoadingErrorBinding
import prefs.PreferenceHelper
import app.ui.callbacks.AchievementsObserver
import ui.TabConfigurator
import app.ui.callbacks.UserAchievementsClickListener
import utils.BundleUtils
import app.viewmodel.ProfileViewModel

/**
 * Shows a user's badges, medals and won events; the user comes from the "user_id" intent extra.
 */
class UserAchievementsActivity : ContextHolder() {
    private lateinit var binding: a50

    /**
     * Resources for this screen resolve in the saved app language, defaulting to "en"; a null
     * context stays null.
     */
    override fun attachBaseContext(context: Context?) {
        var localizedContext: Context? = null
        if (context != null) {
            val preferences = PreferenceHelper.getPreferences(context)
            var lang: String? = BundleUtils.getString(preferences, context.resources?.getString(R.string.preference_app_language))
            lang = lang ?: "en"
            val config = Configuration()
            localizedContext = BundleUtils.createLocaleContext(lang, config, context, config)
        }
        super.attachBaseContext(localizedContext)
    }

    private val achievementsViewModel: ProfileViewModel by viewModels()
    private var userId: Int? = null
    private var medalAdapter: UserListAdapter? = null
    private var badgeAdapter: BadgeAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate so its effect on this activity is set before the
        // framework restores state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        // Binds the inflated layout; fails with the id of the first missing view.
        val view = layoutInflater.inflate(R.layout.activity_user_achievements, null, false)
        // missingId is set before every lookup, so the final exception names the first view not
        // found, in the order checked here.
        var missingId = R.id.app_bar
        if ((c_2.q(view, R.id.app_bar) as AppBarLayout?) != null) {
            missingId = R.id.app_bar_title
            val appBarTitle = c_2.q(view, R.id.app_bar_title) as TextView?
            if (appBarTitle != null) {
                missingId = R.id.badges_progress_shimmer
                val badgesShimmer = c_2.q(view, R.id.badges_progress_shimmer) as ShimmerFrameLayout?
                if (badgesShimmer != null) {
                    missingId = R.id.badges_recycler_view
                    val badgesRecyclerView = c_2.q(view, R.id.badges_recycler_view) as RecyclerView?
                    if (badgesRecyclerView != null) {
                        missingId = R.id.badges_result_msg
                        val badgesResultMsg = c_2.q(view, R.id.badges_result_msg) as TextView?
                        if (badgesResultMsg != null) {
                            missingId = R.id.content
                            val content = c_2.q(view, R.id.content) as NestedScrollView?
                            if (content != null) {
                                missingId = R.id.events_progress_shimmer
                                val eventsShimmer = c_2.q(view, R.id.events_progress_shimmer) as ShimmerFrameLayout?
                                if (eventsShimmer != null) {
                                    missingId = R.id.events_recycler_view
                                    val eventsRecyclerView = c_2.q(view, R.id.events_recycler_view) as RecyclerView?
                                    if (eventsRecyclerView != null) {
                                        missingId = R.id.homeAsUp
                                        val homeAsUp = c_2.q(view, R.id.homeAsUp) as ImageView?
                                        if (homeAsUp != null) {
                                            missingId = R.id.loading_error
                                            val loadingErrorView = c_2.q(view, R.id.loading_error) as View?
                                            if (loadingErrorView != null) {
                                                // The included error layout is bound here and kept;
                                                // its retryButton is wired below.
                                                val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                                                missingId = R.id.loading_error_parent
                                                val loadingErrorParent = c_2.q(view, R.id.loading_error_parent) as FrameLayout?
                                                if (loadingErrorParent != null) {
                                                    missingId = R.id.medals_progress_shimmer
                                                    val medalsShimmer = c_2.q(view, R.id.medals_progress_shimmer) as ShimmerFrameLayout?
                                                    if (medalsShimmer != null) {
                                                        missingId = R.id.medals_recycler_view
                                                        val medalsRecyclerView = c_2.q(view, R.id.medals_recycler_view) as RecyclerView?
                                                        if (medalsRecyclerView != null) {
                                                            missingId = R.id.medals_result_msg
                                                            val medalsResultMsg = c_2.q(view, R.id.medals_result_msg) as TextView?
                                                            if (medalsResultMsg != null) {
                                                                missingId = R.id.result_icon
                                                                // result_icon, result_msg, app_bar and toolbar are
                                                                // only checked for presence and are not passed to
                                                                // the binding.
                                                                if ((c_2.q(view, R.id.result_icon) as ImageView?) != null) {
                                                                    missingId = R.id.result_msg
                                                                    if ((c_2.q(view, R.id.result_msg) as TextView?) != null) {
                                                                        missingId = R.id.results_parent
                                                                        val resultsParent = c_2.q(view, R.id.results_parent) as LinearLayout?
                                                                        if (resultsParent != null) {
                                                                            missingId = R.id.toolbar
                                                                            if ((c_2.q(view, R.id.toolbar) as Toolbar?) != null) {
                                                                                missingId = R.id.winning_events_result_msg
                                                                                val winningEventsResultMsg = c_2.q(view, R.id.winning_events_result_msg) as TextView?
                                                                                if (winningEventsResultMsg != null) {
                                                                                    val root = view as CoordinatorLayout
                                                                                    // Argument order must match the binding's
                                                                                    // constructor: a is root, i is homeAsUp and j is the
                                                                                    // error layout binding, as used below.
                                                                                    binding = a50(root, appBarTitle, badgesShimmer,
                                                                                        badgesRecyclerView, badgesResultMsg, content,
                                                                                        eventsShimmer, eventsRecyclerView, homeAsUp,
                                                                                        loadingError, loadingErrorParent, medalsShimmer,
                                                                                        medalsRecyclerView, medalsResultMsg, resultsParent,
                                                                                        winningEventsResultMsg)
                                                                                    ViewCompat.setOnApplyWindowInsetsListener(root, TabConfigurator(13))

                                                                                    // binding.a is the root passed first to the
                                                                                    // constructor.
                                                                                    setContentView(binding.a as CoordinatorLayout)

                                                                                    // Without the extra, userId becomes 0 rather than
                                                                                    // null.
                                                                                    userId = intent.getIntExtra("user_id", 0)
                                                                                    // Set up before the click handlers and data
                                                                                    // observers so load state changes are seen from the
                                                                                    // first request.
                                                                                    achievementsViewModel.loadState.observe(this, AchievementsObserver(this, 2))

                                                                                    (binding.i as ImageView).setOnClickListener(UserAchievementsClickListener(this, 0))
                                                                                    ((binding.j as LoadingErrorBinding).retryButton as MaterialButton)
                                                                                        .setOnClickListener(UserAchievementsClickListener(this, 1))
                                                                                    // Achievements and events arrive as separate
                                                                                    // streams, each with its own observer variant.
                                                                                    achievementsViewModel.userAchievements.observe(this, AchievementsObserver(this, 0))
                                                                                    achievementsViewModel.userEvents.observe(this, AchievementsObserver(this, 1))
                                                                                    // Returns once all views are bound; otherwise
                                                                                    // control falls through to the throw.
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName gives the readable id for
        // the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
