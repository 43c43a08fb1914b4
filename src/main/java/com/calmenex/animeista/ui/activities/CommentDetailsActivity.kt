package com.calmenex.animeista.ui.activities

import app.ui.adapter.CommentListAdapter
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
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ContextHolder
import callbacks.BundleFactory
import app.ui.callbacks.CommentDetailsObserver
import app.ui.callbacks.InsetsTabsListener
import collections.CollectionUtils
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import compat.WindowInsetsHelper
import details.CommentDetailsBinding
import app.compose.BlockedDialogFragment
import fragments.BackPressHandler
import fragments.TransactionRecord
import app.chat.handlers.PostActionHandler
import helpers.BundleUtils
import app.listeners.ViewClickHandler
import loading.LoadingErrorBinding
import app.model.Comment
import app.model.User
import preferences.PreferenceHelper
import app.ui.CommentsBottomSheet
import app.viewmodel.CommentViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import app.viewmodel.SearchViewModel

/**
 * Screen for a single comment, identified by the "comment_id" extra, with a comments sheet stacked
 * in the nav_host container. Its state changes reach it through the observers registered in
 * onCreate.
 */
class CommentDetailsActivity : ContextHolder() {
    companion object {
        const val zeroValue: Int = 0
    }

    val detailsViewModel: SearchViewModel by viewModels()
    val commentViewModel: ProfileViewModel by viewModels()
    val reportViewModel: PostViewModel2 by viewModels()
    val actionViewModel: CommentViewModel by viewModels()
    val topicViewModel: ReportViewModel by viewModels()

    var user: User? = null

    var commentId: Int? = null
    var typingActivated: Boolean? = null
    var isFromTryNotification: Boolean? = false
    var isUiReady = false
    var commentsFragment: CommentsBottomSheet? = null
    val itemListener: PostActionHandler = PostActionHandler(this, 9)

    /**
     * Wraps the base context in the language saved in default preferences, falling back to "en"
     * when none is stored. A null base context is passed to super unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val tempContext = newBase ?: null
        var context = tempContext?.run {
            val language = BundleUtils.readString(
                PreferenceHelper.defaultPreferences(this),
                resources?.getString(R.string.preference_app_language)
            )

            val configuration = Configuration()

            BundleUtils.localizedContext(language ?: "en", configuration, this, configuration)
        }
        super.attachBaseContext(context)
    }

    /**
     * Blocking in either direction shows the blocked dialog instead of sending the action. Null
     * blocking flags count as not blocked.
     */
    fun onClick(comment: Comment, action: Int) {
        if (comment.authorIsBlocked == true || comment.authorIsBlocking == true) {
            //Case: Either this user has been blocked or is blocking the other user

            val authorUserId = comment.authorId
            // A missing username is passed to the dialog as an empty string so the bundle always
            // holds a value.
            val authorUserUsername = comment.authorUsername2 ?: ""
            val isAuthorUserBlocking = comment.authorIsBlocking == true

            val dialog = BlockedDialogFragment()
            val bundle = BundleFactory.intAndStringBundle(
                authorUserId,
                "user_id",
                "username",
                authorUserUsername
            )
            bundle.putBoolean("is_blocking", isAuthorUserBlocking)
            // Closing the dialog leaves this screen open.
            bundle.putBoolean("finish_on_dismiss", false)
            dialog.setArguments(bundle)
            dialog.show(supportFragmentManager, "BlockedDialog")
        } else {
            // With no signed-in user, 0 is sent as the acting user's id.
            val userMstaId = user?.mstaId ?: zeroValue
            val languageCode = resources.getString(R.string.app_language_code)
            // The password is preferred over the Google user id. An empty token is sent when
            // neither is set.
            val authToken = user?.password ?: user?.googleUserId ?: ""

            // Missing topic or topic id values are sent as 0 rather than null.
            actionViewModel.editComment(
                comment.mstaId,
                comment.authorId,
                comment.topic ?: zeroValue,
                comment.topicId ?: zeroValue,
                userMstaId,
                action,
                languageCode,
                authToken
            )
        }
    }

    /**
     * Only availability 1 shows the comment. Any other value, including null, shows the results
     * placeholder and tears down the comments sheet.
     */
    fun showComment(comment: Comment) {
        if (comment.availability != 1) {
            binding.resultsParent.visibility = View.VISIBLE
            // Dropping the adapter keeps a stale comment from staying on screen behind the
            // placeholder.
            binding.commentRecyclerView.adapter = null
            val fragment = commentsFragment
            if (fragment != null) {
                val transaction = TransactionRecord(supportFragmentManager)
                transaction.remove(fragment)
                transaction.commit(false)
                // Clearing the reference lets a later available comment create a fresh sheet.
                commentsFragment = null
            }
        } else {
            binding.resultsParent.visibility = View.GONE
            binding.commentRecyclerView.visibility = View.VISIBLE
            // The adapter is given a one-item list built from this comment.
            binding.commentRecyclerView.adapter = CommentListAdapter(
                this,
                CollectionUtils.singletonList(comment),
                user,
                itemListener
            )
            // Repeated updates for an available comment reuse the existing sheet instead of
            // stacking another one.
            if (commentsFragment == null) {
                val sheet = CommentsBottomSheet()
                // Topic 10 is paired with this comment's id, or 0 when the extra was absent.
                val bundle = BundleUtils.intBundle(10, commentId ?: 0, "topic", "topic_id")
                bundle.putInt("load_type", 2)
                bundle.putBoolean("typing_activated", typingActivated ?: false)
                sheet.setArguments(bundle)
                commentsFragment = sheet
                val transaction = TransactionRecord(supportFragmentManager)
                // The non-null assertion holds because the field was assigned just above.
                transaction.addFragment(R.id.nav_host, commentsFragment!!, null, 1)
                // The back-stack entry lets back navigation pop the sheet before leaving the
                // screen.
                transaction.addToBackStack("CommentsModalBottomSheet")
                transaction.commit(false)
            }
        }
    }

    lateinit var binding: CommentDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_comment_details, null, false)
        // Required child views are looked up in turn; the id of a missing one is reported below
        var missingId = R.id.app_bar
        if ((c_2.q(view, R.id.app_bar) as AppBarLayout?) != null) {
            missingId = R.id.app_bar_title
            if ((c_2.q(view, R.id.app_bar_title) as TextView?) != null) {
                missingId = R.id.collapsing_toolbar_layout
                if ((c_2.q(view, R.id.collapsing_toolbar_layout) as CollapsingToolbarLayout?) != null) {
                    missingId = R.id.comment_recycler_view
                    val commentRecyclerView = c_2.q(view, R.id.comment_recycler_view) as RecyclerView?
                    if (commentRecyclerView != null) {
                        missingId = R.id.home_as_up
                        val homeAsUp = c_2.q(view, R.id.home_as_up) as ImageView?
                        if (homeAsUp != null) {
                            missingId = R.id.loading_error
                            val loadingError = c_2.q(view, R.id.loading_error) as View?
                            if (loadingError != null) {
                                LoadingErrorBinding.bind(loadingError)
                                missingId = R.id.loading_error_parent
                                val loadingErrorParent =
                                    c_2.q(view, R.id.loading_error_parent) as FrameLayout?
                                if (loadingErrorParent != null) {
                                    missingId = R.id.nav_host
                                    val navHost = c_2.q(view, R.id.nav_host) as FrameLayout?
                                    if (navHost != null) {
                                        missingId = R.id.progress_shimmer
                                        val progressShimmer =
                                            c_2.q(view, R.id.progress_shimmer) as ShimmerFrameLayout?
                                        if (progressShimmer != null) {
                                            missingId = R.id.result_icon
                                            if ((c_2.q(view, R.id.result_icon) as ImageView?) != null) {
                                                missingId = R.id.result_msg
                                                if ((c_2.q(view, R.id.result_msg) as TextView?) != null) {
                                                    missingId = R.id.results_parent
                                                    val resultsParent =
                                                        c_2.q(view, R.id.results_parent) as LinearLayout?
                                                    if (resultsParent != null) {
                                                        missingId = R.id.toolbar
                                                        if ((c_2.q(view, R.id.toolbar) as Toolbar?) != null) {
                                                            // The layout root must be a CoordinatorLayout, or
                                                            // this cast throws.
                                                            val root = view as CoordinatorLayout
                                                            binding = CommentDetailsBinding(
                                                                root,
                                                                commentRecyclerView,
                                                                homeAsUp,
                                                                loadingErrorParent,
                                                                navHost,
                                                                progressShimmer,
                                                                resultsParent
                                                            )
                                                            // The insets listener is attached before the view is
                                                            // shown so the first inset pass reaches it.
                                                            WindowInsetsHelper.setOnApplyWindowInsetsListener(
                                                                root,
                                                                InsetsTabsListener(12)
                                                            )
                                                            // Content is set only after every required child was
                                                            // found, so the binding never holds a null view.
                                                            setContentView(binding.root)

                                                            // Without extras, commentId and typingActivated stay
                                                            // null. Later they are read as 0 and false.
                                                            intent.extras?.let {
                                                                commentId = it.getInt("comment_id", 0)
                                                                typingActivated =
                                                                    it.getBoolean("typing_activated", false)
                                                                isFromTryNotification =
                                                                    it.getBoolean("is_from_try_notification", false)
                                                                it.getBoolean("is_from_in_app_notification", false)
                                                            }

                                                            // The observers are registered with this activity as
                                                            // lifecycle owner, so updates stop when it is
                                                            // destroyed.
                                                            commentViewModel.userUpdates.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 3)
                                                            )

                                                            onBackPressedDispatcher.addCallback(
                                                                this,
                                                                BackPressHandler(this, 11)
                                                            )

                                                            binding.homeAsUp.setOnClickListener(
                                                                ViewClickHandler(this, 9)
                                                            )

                                                            detailsViewModel.errorMessage.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 4)
                                                            )
                                                            reportViewModel.posts.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 5)
                                                            )
                                                            actionViewModel.commentUpdates.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 0)
                                                            )
                                                            // Returning here skips the failure path below.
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
        // Reached only when a lookup failed. missingId then names the first required view that was
        // absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
