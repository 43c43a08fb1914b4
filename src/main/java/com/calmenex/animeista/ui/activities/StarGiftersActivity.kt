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
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.UserListAdapter
import app.dispatch.ContextHolder
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import db.ActivityBinding
import app.chat.handlers.PostActionHandler
import layouts.LoadingErrorBinding
import app.listeners.ViewClickHandler
import model.UserProfile
import prefs.PreferenceHelper
import app.ui.callbacks.StarGiftersObserver
import ui.TabConfigurator
import utils.BundleUtils
import app.viewmodel.CommentViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel

/**
 * Lists users for a topic; topic and topicId come from the launching intent.
 */
class StarGiftersActivity : ContextHolder() {
    private lateinit var binding: ActivityBinding
    private var topicId: Int? = null
    private var topic: Int? = null
    private var giftersAdapter: UserListAdapter? = null
    private var gifterAdapter: UserProfile? = null
    /**
     * Applies the stored app language before any resources are read; falls back to "en" when the
     * preference is absent.
     */
    override fun attachBaseContext(context: Context?) {
        var localizedContext: Context? = null
        if (context != null) {
            val preferences = PreferenceHelper.getPreferences(context)
            var lang: String? = BundleUtils.getString(preferences, context.resources?.getString(com.calmenex.animeista.R.string.preference_app_language))
            lang = lang ?: "en"
            val config = Configuration()
            localizedContext = BundleUtils.createLocaleContext(lang, config, context, config)
        }
        super.attachBaseContext(localizedContext)
    }

    private val topicViewModel: ProfileViewModel by viewModels()
    private val giftersViewModel: CommentViewModel by viewModels()
    private val eventsViewModel: PostViewModel2 by viewModels()
    private val postActionHandler = PostActionHandler(this, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so its setup on this activity precedes state restoration.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        // Binds the inflated layout; fails with the id of the first missing view.
        val view = layoutInflater.inflate(R.layout.activity_star_gifters, null, false)
        // Each check updates missingId before the lookup, so a failure reports exactly the id that
        // came back null.
        var missingId = R.id.app_bar
        if ((c_2.q(view, R.id.app_bar) as AppBarLayout?) != null) {
            missingId = R.id.app_bar_title
            if ((c_2.q(view, R.id.app_bar_title) as TextView?) != null) {
                missingId = R.id.homeAsUp
                val homeAsUp = c_2.q(view, R.id.homeAsUp) as ImageView?
                if (homeAsUp != null) {
                    missingId = R.id.loading_error_content
                    val loadingErrorContent = c_2.q(view, R.id.loading_error_content) as View?
                    if (loadingErrorContent != null) {
                        // Bound only to confirm the included layout's children exist; the result
                        // is not kept, so a malformed include throws here.
                        LoadingErrorBinding.bind(loadingErrorContent)
                        missingId = R.id.loading_error_parent
                        val loadingErrorParent = c_2.q(view, R.id.loading_error_parent) as FrameLayout?
                        if (loadingErrorParent != null) {
                            missingId = R.id.progress_shimmer
                            val progressShimmer = c_2.q(view, R.id.progress_shimmer) as ShimmerFrameLayout?
                            if (progressShimmer != null) {
                                missingId = R.id.recycler_view
                                val recyclerView = c_2.q(view, R.id.recycler_view) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = R.id.result_msg
                                    if ((c_2.q(view, R.id.result_msg) as TextView?) != null) {
                                        missingId = R.id.results_parent
                                        val resultsParent = c_2.q(view, R.id.results_parent) as LinearLayout?
                                        if (resultsParent != null) {
                                            missingId = R.id.toolbar
                                            if ((c_2.q(view, R.id.toolbar) as Toolbar?) != null) {
                                                val root = view as CoordinatorLayout
                                                // The binding keeps root, homeAsUp, the error
                                                // parent, shimmer, list and results parent; app_bar,
                                                // app_bar_title, result_msg and toolbar are checked
                                                // but not stored.
                                                binding = ActivityBinding(root, homeAsUp, loadingErrorParent,
                                                    progressShimmer, recyclerView, resultsParent, 8)
                                                ViewCompat.setOnApplyWindowInsetsListener(root, TabConfigurator(11))
                                                setContentView(binding.root as CoordinatorLayout)

                                                // Missing extras read as 0, so a launch without
                                                // "topic" or "topic_id" yields 0 rather than null.
                                                topic = intent.getIntExtra("topic", 0)
                                                topicId = intent.getIntExtra("topic_id", 0)
                                                // Observed after the extras are read, so the
                                                // observer can use topic and topicId when state
                                                // arrives.
                                                topicViewModel.loadState.observe(this, StarGiftersObserver(this, 3))

                                                (binding.homeAsUp as ImageView).setOnClickListener(ViewClickHandler(this, 17))

                                                // Each view model gets its own observer variant so
                                                // errors from the topic, event and gifter sources
                                                // are handled separately.
                                                topicViewModel.errorMessage.observe(this, StarGiftersObserver(this, 0))
                                                eventsViewModel.errorMessage.observe(this, StarGiftersObserver(this, 1))
                                                giftersViewModel.errorMessage.observe(this, StarGiftersObserver(this, 2))
                                                // Only path that avoids the throw; reached when
                                                // every required view was present.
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
        // Thrown only if a lookup failed; the message carries the resource name of the first
        // missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
