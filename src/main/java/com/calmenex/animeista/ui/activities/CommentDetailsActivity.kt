/*
 * Shows one comment on its own screen. onCreate checks that every required child view exists,
 * binds the layout, reads the comment id and flags from the intent extras, and registers observers
 * on the user, toast and comment-loading LiveData. showComment does one of two things: it lists
 * the single comment with a CommentAdapter and adds a CommentsFragment into nav_host, or it shows
 * the results panel and removes that fragment. Taps on the shown comment go to
 * CommentActionHandler, which opens other activities, shows sheets or calls the view models.
 * Reactions pass through onClick, which shows a BlockedDialog instead when a block exists. The
 * user, commentId and typingActivated fields are shared state read by showComment and the handler.
 */
package com.calmenex.animeista.ui.activities

import com.calmenex.animeista.ui.adapters.CommentsListPagingAdapter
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
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ContextHolder
import app.ui.callbacks.CommentDetailsObserver
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.calmenex.animeista.ui.dialogs.BlockedDialog
import app.util.BundleUtils
import com.calmenex.animeista.databinding.LoadingErrorBinding
import app.model.Comment
import app.model.User
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.sheets.CommentOptionsBottomSheet
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.databinding.ActivityCommentDetailsBinding
import com.calmenex.animeista.ui.adapters.CommentAdapter
import com.calmenex.animeista.ui.fragments.CommentsFragment
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class CommentDetailsActivity : ContextHolder() {
    companion object {
        /**
         * Fallback for a missing user id, topic or topic id when a reaction is sent to the
         * comments view model.
         */
        const val zeroValue: Int = 0
    }

    /**
     * Each view model is created lazily on first access, using a factory from
     * getViewModelsFactory, and is scoped to this activity, so it outlives configuration changes.
     */
    val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }
    val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }
    val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }

    /**
     * Read by onClick, showComment and the action handler for the user id and token; while it is
     * null, ids fall back to 0 and the token to an empty string.
     */
    var user: User? = null

    /**
     * Filled from the comment_id extra in onCreate and passed to CommentsFragment.newInstance,
     * with 0 used when it was never set.
     */
    var commentId: Int? = null
    var typingActivated: Boolean? = null
    /**
     * Starts false; when true, leaving through goBack also starts MainActivity.
     */
    var isFromTryNotification: Boolean? = false
    var isUiReady = false
    /**
     * Holds the fragment added by showComment, so it is added at most once and can be removed when
     * the comment stops being shown.
     */
    var commentsFragment: CommentsFragment? = null
    /**
     * One handler instance, handed to the adapter built in showComment.
     */
    val itemListener: CommentsListPagingAdapter.OnItemInteractListener = CommentActionHandler()

    /**
     * Wraps the incoming context so the screen uses the language stored in the default shared
     * preferences, or "en" when none is stored; whatever applyLocale returns is passed to super.
     */
    override fun attachBaseContext(newBase: Context?) {
        val tempContext = newBase ?: null
        // When newBase is null the run block is skipped and null is passed on.
        var context = tempContext?.run {
            val language = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(this),
                resources?.getString(R.string.preference_app_language)
            )

            // A fresh Configuration is given to applyLocale in both of its configuration slots.
            val configuration = Configuration()

            BundleUtils.applyLocale(language ?: "en", configuration, this, configuration)
        }
        super.attachBaseContext(context)
    }

    /**
     * Sends a reaction for the comment, unless a block exists between this user and the author in
     * either direction; in that case only BlockedDialog is shown and nothing is sent.
     */
    fun onClick(comment: Comment, action: Int) {
        if (comment.authorIsBlocked == true || comment.authorIsBlocking == true) {
            //Case: Either this user has been blocked or is blocking the other user

            val authorUserId = comment.authorId
            val authorUserUsername = comment.authorUsername ?: ""
            // The dialog gets true when the author is the one blocking, and false when only the
            // author is blocked.
            val isAuthorUserBlocking = comment.authorIsBlocking == true

            val dialog = BlockedDialog.newInstance(authorUserId, authorUserUsername, isAuthorUserBlocking, false)
            dialog.show(supportFragmentManager, "BlockedDialog")
        } else {
            // Without a loaded user the id becomes 0 and the token an empty string, and the
            // request is still sent with those values.
            val userMstaId = user?.mstaId ?: zeroValue
            val languageCode = resources.getString(R.string.app_language_code)
            // The token is the user's password when set, otherwise the Google user id.
            val authToken = user?.password ?: user?.googleUserId ?: ""

            commentsViewModel.commentReact(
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
     * Only status 1 lists the comment; any other status shows the results panel, clears the list
     * and removes the CommentsFragment if one was added.
     */
    fun showComment(comment: Comment) {
        if (comment.status != 1) {
            binding.resultsParent.visibility = View.VISIBLE
            binding.commentRecyclerView.adapter = null
            val fragment = commentsFragment
            if (fragment != null) {
                // Removing the fragment and nulling the field lets a later call with status 1 add
                // a fresh one.
                supportFragmentManager.commit { remove(fragment) }
                commentsFragment = null
            }
        } else {
            binding.resultsParent.visibility = View.GONE
            binding.commentRecyclerView.visibility = View.VISIBLE
            // A new layout manager and adapter are set on every call, so a repeat call replaces
            // the list with the latest comment object.
            binding.commentRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.commentRecyclerView.adapter = CommentAdapter(
                this,
                listOf(comment),
                user,
                comment.topic ?: 9,
                2,
                itemListener
            )
            // The null check stops repeated calls from stacking several fragments in nav_host.
            if (commentsFragment == null) {
                val sheet = CommentsFragment.newInstance(10, commentId ?: 0, 2, typingActivated ?: false)
                commentsFragment = sheet
                supportFragmentManager.commit {
                    add(R.id.nav_host, commentsFragment!!)
                    addToBackStack("CommentsModalBottomSheet")
                }
            }
        }
    }

    /** Back from a notification opens the main screen; in every case this one closes. */
    fun goBack() {
        if (isFromTryNotification == true) startActivity(Intent(this, com.calmenex.animeista.MainActivity::class.java))
        finish()
    }

    /** What a tap on the shown comment does. */
    inner class CommentActionHandler : CommentsListPagingAdapter.OnItemInteractListener {
        /**
         * Plain taps, body long presses, reply taps and view-replies taps do nothing on this
         * screen.
         */
        override fun onItemClick(position: Int, item: Comment) {}
        /**
         * Opens ImagesViewerActivity with topic 10, the comment's id and the tapped photo number
         * as extras.
         */
        override fun onImageClick(v: View, photoNo: Int, position: Int, item: Comment) {
            startActivity(Intent(this@CommentDetailsActivity, ImagesViewerActivity::class.java).putExtras(Bundle().apply {
                putInt("topic", 10); putInt("topic_id", item.mstaId); putInt("photo_no", photoNo)
            }))
        }
        override fun onBodyLongClick(position: Int, item: Comment) {}
        /**
         * A current reaction of 0 sends action 1, any other reaction is sent again as it is, and a
         * null reaction sends 0; for example, userReaction 0 gives 1 and userReaction 3 gives 3.
         */
        override fun onReactClick(position: Int, item: Comment) = onClick(item, if (item.userReaction == 0) 1 else item.userReaction ?: 0)
        /**
         * A long press behaves exactly like a tap.
         */
        override fun onReactLongClick(v: View, position: Int, item: Comment) = onReactClick(position, item)
        override fun onReplyClick(position: Int, item: Comment) {}
        override fun onOptionMenuClick(position: Int, item: Comment) {
            // Uses topic 9 when the comment has none, the same fallback the adapter gets in
            // showComment.
            CommentOptionsBottomSheet.newInstance(item.topic ?: 9, item.mstaId).show(supportFragmentManager, CommentOptionsBottomSheet.TAG)
        }
        override fun onViewRepliesClick(position: Int, item: Comment) {}
        override fun onReportDeleteContentClick(position: Int, item: Comment) {
            // Sends topic 10, the comment id, the user id or 0, the reported_content text and the
            // same token fallback used in onClick.
            supportViewModel.adminDeleteUserContent(10, item.mstaId, user?.mstaId ?: 0, getString(R.string.reported_content), user?.password ?: user?.googleUserId ?: "")
        }
        override fun onReportCancelClick(position: Int, item: Comment) {
            supportViewModel.reportCancel(user?.mstaId ?: 0, 10, item.mstaId, user?.password ?: user?.googleUserId ?: "")
        }
        override fun onReactionsParentClick(position: Int, item: Comment) {
            // Opens ReactorsActivity with every reaction count as an extra, using 0 for any count
            // that is null.
            startActivity(Intent(this@CommentDetailsActivity, ReactorsActivity::class.java).putExtras(Bundle().apply {
                putInt("topic", 10); putInt("topic_id", item.mstaId)
                putInt("likes", item.reactionsLike ?: 0); putInt("love", item.reactionsLove ?: 0); putInt("care", item.reactionsCare ?: 0)
                putInt("laugh", item.reactionsLaugh ?: 0); putInt("wow", item.reactionsWow ?: 0); putInt("boring", item.reactionsBoring ?: 0)
                putInt("sad", item.reactionsSad ?: 0); putInt("angry", item.reactionsAngry ?: 0)
            }))
        }
    }

    /**
     * Assigned in onCreate only after every required view was found; reading it before that
     * throws.
     */
    lateinit var binding: ActivityCommentDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views created afterwards use it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_comment_details, null, false)
        // Required child views are looked up in turn; the id of a missing one is reported below
        var missingId = R.id.app_bar
        if ((ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)) != null) {
            missingId = R.id.app_bar_title
            if ((ViewBindings.findChildViewById<TextView>(view, R.id.app_bar_title)) != null) {
                missingId = R.id.collapsing_toolbar_layout
                if ((ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar_layout)) != null) {
                    missingId = R.id.comment_recycler_view
                    val commentRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.comment_recycler_view)
                    if (commentRecyclerView != null) {
                        missingId = R.id.home_as_up
                        val homeAsUp = ViewBindings.findChildViewById<ImageView>(view, R.id.home_as_up)
                        if (homeAsUp != null) {
                            missingId = R.id.loading_error
                            val loadingError = ViewBindings.findChildViewById<View>(view, R.id.loading_error)
                            if (loadingError != null) {
                                // Binding the included layout also checks that its own required
                                // children exist, throwing if one is absent; the returned binding
                                // itself is not kept.
                                LoadingErrorBinding.bind(loadingError)
                                missingId = R.id.loading_error_parent
                                val loadingErrorParent =
                                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.loading_error_parent)
                                if (loadingErrorParent != null) {
                                    missingId = R.id.nav_host
                                    val navHost = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nav_host)
                                    if (navHost != null) {
                                        missingId = R.id.progress_shimmer
                                        val progressShimmer =
                                            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.progress_shimmer)
                                        if (progressShimmer != null) {
                                            missingId = R.id.result_icon
                                            if ((ViewBindings.findChildViewById<ImageView>(view, R.id.result_icon)) != null) {
                                                missingId = R.id.result_msg
                                                if ((ViewBindings.findChildViewById<TextView>(view, R.id.result_msg)) != null) {
                                                    missingId = R.id.results_parent
                                                    val resultsParent =
                                                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.results_parent)
                                                    if (resultsParent != null) {
                                                        missingId = R.id.toolbar
                                                        if ((ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)) != null) {
                                                            // The layout root must be a CoordinatorLayout; any
                                                            // other root type makes this cast throw.
                                                            val root = view as CoordinatorLayout
                                                            binding = ActivityCommentDetailsBinding.bind(root)
                                                            // Pads the root by the system bar insets so content
                                                            // stays clear of the status and navigation bars,
                                                            // then returns the insets unconsumed so that
                                                            // children still receive them.
                                                            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                                                                val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                                                v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
                                                                insets
                                                            }
                                                            setContentView(binding.root)

                                                            // With no extras at all, commentId and
                                                            // typingActivated stay null, and showComment falls
                                                            // back to 0 and false.
                                                            intent.extras?.let {
                                                                commentId = it.getInt("comment_id", 0)
                                                                typingActivated =
                                                                    it.getBoolean("typing_activated", false)
                                                                isFromTryNotification =
                                                                    it.getBoolean("is_from_try_notification", false)
                                                                it.getBoolean("is_from_in_app_notification", false)
                                                            }

                                                            // Every observer here is tied to this activity's
                                                            // lifecycle, so it gets updates only while the
                                                            // activity is started and is dropped when the
                                                            // activity is destroyed.
                                                            userViewModel.user.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 3)
                                                            )

                                                            // Enabled from the start, this callback routes
                                                            // system back through goBack, so it follows the same
                                                            // path as the up icon.
                                                            onBackPressedDispatcher.addCallback(
                                                                this,
                                                                object : OnBackPressedCallback(true) {
                                                                    override fun handleOnBackPressed() = goBack()
                                                                }
                                                            )

                                                            binding.homeAsUp.setOnClickListener { goBack() }

                                                            appViewModel.responseToast.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 4)
                                                            )
                                                            communityViewModel.responseToast.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 5)
                                                            )
                                                            commentsViewModel.commentLoadingStatus.observe(
                                                                this,
                                                                CommentDetailsObserver(this, 0)
                                                            )
                                                            // Returning here skips the exception below, which is
                                                            // reached only when a lookup failed.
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
        // missingId holds the id of the first lookup that returned null; it is turned into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
