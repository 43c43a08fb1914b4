package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.e1_2
import androidx.recyclerview.widget.RecyclerView

import callbacks.BackPressHandler

import com.bumptech.glide.c_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.b9_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton

import app.model.Post
import app.model.User

import app.sync.ChannelFlowCollector

import app.chat.handlers.PostActionHandler

import app.dispatch.ContextHolder

import app.binding.PostReportBinding

import helpers.BundleUtils
import app.ui.callbacks.ReactorsProvider
import app.ui.callbacks.PostDetailsObserver
import app.ui.callbacks.ScaleResetRunnable
import app.ui.callbacks.PostDetailsClickListener

import producers.FlowProducer

import app.compose.BlockedDialogFragment
import app.compose.CreatePostDialog

import layouts.LoadingErrorBinding

import app.ui.CommentsBottomSheet

import flows.FlowOperators
import flows.CombinedFlow

import app.viewmodel.CommentViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.ResponseHandler3
import app.viewmodel.ProfileViewModel
import app.viewmodel.LoadingStateSetter
import app.viewmodel.ErrorStateSetter2
import app.viewmodel.PostViewModel2
import app.viewmodel.ReportViewModel

import locale.LocaleUtils
import preferences.PreferenceHelper

import com.calmenex.animeista.R

class PostDetailsActivity : ContextHolder() {
    lateinit var binding: b9_2
    val detailsViewModel: SearchViewModel by viewModels()
    val blockViewModel: ProfileViewModel by viewModels()
    val reactionViewModel: CommentViewModel by viewModels()
    val postViewModel: PostViewModel2 by viewModels()
    val commentViewModel: ReportViewModel by viewModels()

    var currentUser: User? = null

    var postId: String? = null
    var postLoadType: Int? = null
    var isFromTryNotification: Boolean? = false
    var commentId: Int? = null
    var commentsBottomSheet: CommentsBottomSheet? = null
    var createPostDialog: CreatePostDialog? = null
    var typingActivated = false
    var isFromInAppNotification: Boolean? = false

    /**
     * The saved app language is applied before the base context is attached, so every resource
     * this activity loads uses it; with no saved language, "en" is used. A null base context is
     * passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.let {
                val prefs: SharedPreferences = PreferenceHelper.getPreferences(it)
                val configuration = Configuration()
                LocaleUtils.createLocalizedContext(
                    LocaleUtils.getSavedLanguage(
                        prefs,
                        it.resources?.getString(R.string.preference_app_language)
                    ) ?: "en",
                    configuration,
                    it,
                    configuration
                )
            }
        )
    }

    val postActionHandler: PostActionHandler = PostActionHandler(this, 12)

    fun obtainPostViewModel(): PostViewModel2 = postViewModel

    /**
     * Builds the post request flow and launches it in the view model's scope, so it is cancelled
     * when the view model is cleared. A missing user yields 0 as the user value, and a missing or
     * non-numeric post id becomes 0.
     */
    fun loadPost() {
        val viewModel = obtainPostViewModel()
        val userId = currentUser?.type ?: 0
        val id = postId?.toIntOrNull() ?: 0
        val languageCode = getString(R.string.app_language_code)
        val repository = viewModel.repository
        val postRequest = ChannelFlowCollector(repository, userId, id, languageCode, null, 0)
        // The request runs on the repository's dispatcher rather than the caller's thread.
        val postFlow = FlowOperators.flowOn(FlowProducer(postRequest), repository.dispatcher)
        // mapLatest drops the handling of an older response once a newer one arrives.
        val latestPost = FlowOperators.mapLatest(ResponseHandler3(viewModel, null, 3), postFlow)
        val startedFlow = CombinedFlow(LoadingStateSetter(viewModel, null, 3), latestPost)
        FlowOperators.launchIn(CombinedFlow(startedFlow, ErrorStateSetter2(viewModel, null, 1)), e1_2.j(viewModel))
    }

    /**
     * When the post has a star given or its author is blocking, a blocked dialog is shown in place
     * of sending the reaction. The dialog does not finish this activity when dismissed.
     */
    fun onHandleReaction(post: Post, type : Int, holder: PostReportBinding) {
        if (post.isStarGiven == true || post.authorIsBlocking == true) {
            val dialog = BlockedDialogFragment()
            dialog.arguments = BundleUtils.userBundle(post.id, "user_id", "username", post.announcement ?: "").apply {
                putBoolean("is_blocking", post.authorIsBlocking == true)
                putBoolean("finish_on_dismiss", false)
            }
            dialog.show(supportFragmentManager, "BlockedDialog")
        } else {
            // The last argument prefers googleUserId, falls back to displayName, and sends an
            // empty string when there is no user.
            obtainPostViewModel().sendMessage(
                post.id,
                post.status,
                post.type,
                currentUser?.type ?: 0,
                type,
                resources.getString(R.string.app_language_code),
                currentUser?.googleUserId ?: currentUser?.displayName ?: ""
            )
            // The icon grows to 1.5x over 140 ms and is reset 150 ms later, just after the grow
            // animation ends.
            holder.reactionIcon.animate().scaleX(1.5F).setDuration(140).start()
            holder.reactionIcon.animate().scaleY(1.5F).setDuration(140).start()
            holder.reactionIcon.postDelayed(ScaleResetRunnable(holder, 0), 150)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it takes effect before the activity restores its state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the root can be cast to CoordinatorLayout and handed to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_post_details, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val actionRestore = c_2.q(view, R.id.action_restore) as MaterialButton?
            ?: throw missingView(R.id.action_restore)
        val appBar = c_2.q(view, R.id.app_bar) as AppBarLayout?
            ?: throw missingView(R.id.app_bar)
        val appBarTitle = c_2.q(view, R.id.app_bar_title) as TextView?
            ?: throw missingView(R.id.app_bar_title)
        // Looked up only to verify the layout; the binding does not keep this view.
        c_2.q(view, R.id.collapsing_toolbar_layout) as CollapsingToolbarLayout?
            ?: throw missingView(R.id.collapsing_toolbar_layout)
        val homeAsUp = c_2.q(view, R.id.home_as_up) as ImageView?
            ?: throw missingView(R.id.home_as_up)
        val loadingErrorView = c_2.q(view, R.id.loading_error)
            ?: throw missingView(R.id.loading_error)
        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
        val loadingErrorParent = c_2.q(view, R.id.loading_error_parent) as FrameLayout?
            ?: throw missingView(R.id.loading_error_parent)
        val navHost = c_2.q(view, R.id.nav_host) as FrameLayout?
            ?: throw missingView(R.id.nav_host)
        val postRecyclerView = c_2.q(view, R.id.post_recycler_view) as RecyclerView?
            ?: throw missingView(R.id.post_recycler_view)
        val progressShimmer = c_2.q(view, R.id.progress_shimmer) as ShimmerFrameLayout?
            ?: throw missingView(R.id.progress_shimmer)
        c_2.q(view, R.id.result_icon) as ImageView?
            ?: throw missingView(R.id.result_icon)
        c_2.q(view, R.id.result_msg) as TextView?
            ?: throw missingView(R.id.result_msg)
        val resultsParent = c_2.q(view, R.id.results_parent) as LinearLayout?
            ?: throw missingView(R.id.results_parent)
        c_2.q(view, R.id.toolbar) as Toolbar?
            ?: throw missingView(R.id.toolbar)

        val root = view as CoordinatorLayout
        binding = b9_2(
            root, actionRestore, appBar, appBarTitle, homeAsUp, loadingError, loadingErrorParent,
            navHost, postRecyclerView, progressShimmer, resultsParent
        )
        ViewCompat.setOnApplyWindowInsetsListener(root, ReactorsProvider(2))
        setContentView(binding.a as CoordinatorLayout)
        // Extras are read only when present; postLoadType then defaults to 1, while without extras
        // every field keeps its declared default.
        intent.extras?.let {
            postId = it.getString("post_id")
            postLoadType = it.getInt("post_load_type", 1)
            commentId = intent.getIntExtra("comment_id", 0)
            isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)
            isFromInAppNotification = intent.getBooleanExtra("is_from_in_app_notification",false)
        }
        // A VIEW deep link overrides any post_id extra with the last path segment, but only when
        // the path has at least two segments.
        intent.takeIf { it?.action == Intent.ACTION_VIEW }?.data?.let { uri ->
            uri.pathSegments?.takeIf { it.size > 1 }?.let { segments ->
                postId = segments.last()
            }
        }

        blockViewModel.savedProfile.observe(this, PostDetailsObserver(this, 2))

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 18))

        (binding.e as ImageView).setOnClickListener(PostDetailsClickListener(this, 0))

        (binding.f as LoadingErrorBinding).bFileName.setOnClickListener(PostDetailsClickListener(this, 1))

        detailsViewModel.result.observe(this, PostDetailsObserver(this, 4))
        obtainPostViewModel().result.observe(this, PostDetailsObserver(this, 5))
        reactionViewModel.result.observe(this, PostDetailsObserver(this, 0))
        obtainPostViewModel().reactionResponse.observe(this, PostDetailsObserver(this, 1))

        // A positive comment id opens the comment on top of this activity. The in-app notification
        // flag is set when either notification flag was set.
        commentId?.let { lCommentId ->
            if (lCommentId > 0) {
                startActivity(Intent(this, CommentDetailsActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("comment_id", commentId ?: 0)
                        putBoolean("is_from_in_app_notification", isFromTryNotification == true || isFromInAppNotification == true)
                    })
                })
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
