/*
 * Shows a single post with its comments and handles every tap on it. onCreate takes the post id
 * from the extras, or from the last path segment of a VIEW link, and then waits for the first user
 * value. onUser starts observing the cached post and requests the post from the network. showPost
 * renders the post as a one-item list and adds CommentsFragment under it. onLoadingStatus switches
 * between the shimmer, the error panel and the list using the hasPost flag that showPost sets.
 * PostActionHandler turns taps on the post into view-model calls and screen launches.
 */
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

import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.util.Pair
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel

import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.LoadingErrorBinding

import app.dispatch.ContextHolder

import com.calmenex.animeista.ui.adapters.PostAdapter
import com.calmenex.animeista.ui.adapters.PostsListPagingAdapter
import com.calmenex.animeista.ui.dialogs.BlockedDialog
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.fragments.OptionMenuCallback
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
import com.calmenex.animeista.ui.sheets.StarsGiftingBottomSheet

import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory

import androidx.preference.PreferenceManager

import com.calmenex.animeista.R
import androidx.viewbinding.ViewBindings
import app.util.BundleUtils
import com.calmenex.animeista.databinding.ActivityPostDetailsBinding
import com.calmenex.animeista.databinding.ItemViewPostFooterBinding
import com.calmenex.animeista.ui.fragments.CommentsFragment
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class PostDetailsActivity : ContextHolder() {
    lateinit var binding: ActivityPostDetailsBinding
    /**
     * Each view model is created lazily on first access through the app's factory.
     * obtainPostViewModel returns communityViewModel, so loading, reactions and follows all go
     * through that one instance.
     */
    val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }
    val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }
    val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }

    /**
     * Latest value from userViewModel.user. While it is null, the user id sent to the view models
     * falls back to 0 and the token falls back to an empty string.
     */
    var currentUser: User? = null

    /**
     * postId is kept as a string and parsed with toIntOrNull only when used, so a non-numeric id
     * loads and observes post 0.
     */
    var postId: String? = null
    /**
     * A missing load type is treated as 1, both when the extra is read and wherever the field is
     * used.
     */
    var postLoadType: Int? = null
    var isFromTryNotification: Boolean? = false
    /**
     * A value above 0 makes onCreate open CommentDetailsActivity on top of this screen.
     */
    var commentId: Int? = null
    var commentsFragment: CommentsFragment? = null
    var createPostDialog: CreatePostDialog? = null
    /**
     * hasPost is true once showPost has received a non-null post. onLoadingStatus checks it so
     * that a later Loading or Error status does not hide a post that is already shown.
     */
    var hasPost = false
    lateinit var actionRestore: MaterialButton
    /**
     * Passed to CommentsFragment.newInstance when showPost first adds the fragment.
     */
    var typingActivated = false
    var isFromInAppNotification: Boolean? = false

    /**
     * Reads the app language from the default shared preferences, using "en" when
     * BundleUtils.getString gives null. The context returned by BundleUtils.applyLocale is handed
     * to super. A null base context is passed through as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.let {
                val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
                val configuration = Configuration()
                BundleUtils.applyLocale(
                    BundleUtils.getString(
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

    /**
     * A single handler instance is given to every PostAdapter that showPost builds.
     */
    val postActionHandler: PostsListPagingAdapter.OnItemInteractionListener = PostActionHandler()

    fun obtainPostViewModel(): CommunityViewModel = communityViewModel

    /**
     * The user id is 0 for a signed-out user and the post id is 0 when postId is not numeric. The
     * result is not returned here. It reaches the screen through postLoadingStatus and the
     * cached-post LiveData.
     */
    fun loadPost() {
        val viewModel = obtainPostViewModel()
        val userId = currentUser?.mstaId ?: 0
        val id = postId?.toIntOrNull() ?: 0
        val languageCode = getString(R.string.app_language_code)
        // The repository caches the post it gets; loadCachedPost (see onUser) shows it.
        viewModel.loadPostFlow(userId, id, languageCode, postLoadType ?: 1)
    }

    /**
     * If the author is blocked or blocking, BlockedDialog opens instead and no reaction is sent.
     * The dialog receives the author's id, the username (empty when null) and whether
     * authorIsBlocking is true.
     */
    fun onHandleReaction(post: Post, type : Int, holder: ItemViewPostFooterBinding) {
        if (post.authorIsBlocked == true || post.authorIsBlocking == true) {
            val dialog = BlockedDialog.newInstance(post.authorId, post.authorUsername ?: "", post.authorIsBlocking == true, false)
            dialog.show(supportFragmentManager, "BlockedDialog")
        } else {
            // The token is the user's password, else the Google user id, else empty. This is the
            // same chain as the token in PostActionHandler.
            obtainPostViewModel().postReact(
                post.authorId,
                post.mstaId,
                post.type,
                currentUser?.mstaId ?: 0,
                type,
                resources.getString(R.string.app_language_code),
                currentUser?.password ?: currentUser?.googleUserId ?: ""
            )
            // The icon grows to 1.5 times its size over 140 ms and is reset to 1 after 150 ms.
            // This pop runs as soon as the request is sent and does not wait for its result.
            holder.reactionIcon.animate().scaleX(1.5F).setDuration(140).start()
            holder.reactionIcon.animate().scaleY(1.5F).setDuration(140).start()
            holder.reactionIcon.postDelayed({
                holder.reactionIcon.animate().scaleX(1F).start()
                holder.reactionIcon.animate().scaleY(1F).start()
            }, 150)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the window is created with it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_post_details, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws at once with the view's resource name if the layout lacks that view,
        // before the binding is built.
        actionRestore = ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_restore)
            ?: throw missingView(R.id.action_restore)
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
            ?: throw missingView(R.id.app_bar)
        val appBarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.app_bar_title)
            ?: throw missingView(R.id.app_bar_title)
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar_layout)
            ?: throw missingView(R.id.collapsing_toolbar_layout)
        val homeAsUp = ViewBindings.findChildViewById<ImageView>(view, R.id.home_as_up)
            ?: throw missingView(R.id.home_as_up)
        val loadingErrorView = ViewBindings.findChildViewById<View>(view, R.id.loading_error)
            ?: throw missingView(R.id.loading_error)
        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
        val loadingErrorParent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loading_error_parent)
            ?: throw missingView(R.id.loading_error_parent)
        val navHost = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nav_host)
            ?: throw missingView(R.id.nav_host)
        val postRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.post_recycler_view)
            ?: throw missingView(R.id.post_recycler_view)
        val progressShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.progress_shimmer)
            ?: throw missingView(R.id.progress_shimmer)
        ViewBindings.findChildViewById<ImageView>(view, R.id.result_icon)
            ?: throw missingView(R.id.result_icon)
        ViewBindings.findChildViewById<TextView>(view, R.id.result_msg)
            ?: throw missingView(R.id.result_msg)
        val resultsParent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.results_parent)
            ?: throw missingView(R.id.results_parent)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        // The cast throws if the layout root is not a CoordinatorLayout. The insets listener pads
        // the root by the system bar insets and returns the insets unconsumed.
        val root = view as CoordinatorLayout
        binding = ActivityPostDetailsBinding.bind(root)
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
            insets
        }
        setContentView(binding.root)
        // Without extras, every field here keeps its declared default.
        intent.extras?.let {
            postId = it.getString("post_id")
            postLoadType = it.getInt("post_load_type", 1)
            commentId = intent.getIntExtra("comment_id", 0)
            isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)
            isFromInAppNotification = intent.getBooleanExtra("is_from_in_app_notification",false)
        }
        // A VIEW intent whose path has at least two segments uses the last segment as the post id.
        // Because this runs after the extras are read, it overrides any post_id extra. For
        // example, the path /post/42 gives "42". A single-segment path leaves postId unchanged.
        intent.takeIf { it?.action == Intent.ACTION_VIEW }?.data?.let { uri ->
            uri.pathSegments?.takeIf { it.size > 1 }?.let { segments ->
                postId = segments.last()
            }
        }

        // Nothing is requested until this LiveData emits, because loading starts only from onUser.
        userViewModel.user.observe(this) { onUser(it) }

        // System back and the toolbar arrow both go through goBack, so the notification case is
        // handled in one place.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goBack()
        })

        binding.homeAsUp.setOnClickListener { goBack() }

        // A retry sends a new request only. The cached-post observer set up in onUser is not
        // registered again.
        binding.loadingError.retryButton.setOnClickListener { loadPost() }

        appViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        obtainPostViewModel().responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        commentsViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        obtainPostViewModel().postLoadingStatus.observe(this) { onLoadingStatus(it) }

        // A positive comment id opens that comment's screen on top straight away, with this
        // activity left beneath it. The comment screen is marked as coming from a notification
        // when either notification flag is true.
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

    /** Back from a notification opens the main screen; either way it closes this one. */
    fun goBack() {
        if (isFromTryNotification == true) startActivity(Intent(this, com.calmenex.animeista.MainActivity::class.java))
        finish()
    }

    /** The post is loaded on the first user value (null for a signed-out user), then shown from the cache. */
    fun onUser(user: User?) {
        // first is true only on the very first call, since observing stays true afterwards.
        // Example: if the user arrives as null and then as user A, the null call loads the post as
        // user 0, and A is only stored. Later sign-ins or sign-outs do not reload the post.
        val first = currentUser == null && !observing
        currentUser = user
        if (!first) return
        observing = true
        // The cache is observed before loadPost runs, so the fetched post reaches showPost once
        // the repository stores it.
        obtainPostViewModel().loadCachedPost(postId?.toIntOrNull() ?: 0).observe(this) { showPost(it) }
        loadPost()
    }
    /**
     * Without this flag, a null first user could not be told apart from a call that has not
     * happened yet.
     */
    private var observing = false

    /** While loading, the shimmer shows only when no post is on screen yet; on failure the error panel replaces an empty screen. */
    fun onLoadingStatus(status: NetworkResultStatus?) {
        // A null status hides both the shimmer and the error panel. The list's visibility follows
        // hasPost alone, whatever the status.
        binding.progressShimmer.visibility = if (status == NetworkResultStatus.Loading && !hasPost) View.VISIBLE else View.GONE
        binding.loadingErrorParent.visibility = if (status == NetworkResultStatus.Error && !hasPost) View.VISIBLE else View.GONE
        binding.postRecyclerView.visibility = if (hasPost) View.VISIBLE else View.GONE
    }

    /** Shows the post and, under it, its comments (added once). */
    fun showPost(post: Post?) {
        // hasPost is set before the null check. A null post from the cache therefore clears it,
        // and the next Loading or Error status shows the shimmer or error panel again.
        hasPost = post != null
        post ?: return
        binding.appBarTitle.text = resources.getString(R.string.value_post, post.authorDisplayName)
        binding.progressShimmer.visibility = View.GONE
        binding.loadingErrorParent.visibility = View.GONE
        // Someone else's post that is not available (status other than 1) shows the results
        // panel instead of the post and its comments.
        if (post.authorId != (currentUser?.mstaId ?: 0) && post.status != 1) {
            // The adapter and any CommentsFragment are removed, so nothing of the post stays on
            // screen. The author compares as the current user (0 when signed out), so an author
            // always sees their own post whatever its status.
            binding.resultsParent.visibility = View.VISIBLE
            binding.postRecyclerView.adapter = null
            supportFragmentManager.findFragmentById(R.id.nav_host)?.let { supportFragmentManager.commit { remove(it) } }
            return
        }
        binding.resultsParent.visibility = View.GONE
        binding.postRecyclerView.visibility = View.VISIBLE
        binding.postRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A new adapter holding only this post is built on every cache emission, so each update
        // redraws the whole item. Two shape models built from the image view styles are passed to
        // it.
        binding.postRecyclerView.adapter = PostAdapter(this, listOf(post), currentUser, postLoadType ?: 1, true,
            ShapeAppearanceModel.builder(this, R.style.CircularImageViewStyle, 0).build(),
            ShapeAppearanceModel.builder(this, R.style.SquareImageViewStyle2, 0).build(), postActionHandler)
        // Checking nav_host first keeps repeated showPost calls from stacking CommentsFragment
        // instances. The fragment is created with topic 9 and the post's id.
        if (supportFragmentManager.findFragmentById(R.id.nav_host) == null) {
            supportFragmentManager.commit {
                add(R.id.nav_host, CommentsFragment.newInstance(9, post.mstaId, 2, typingActivated))
            }
        }
    }

    /** What a tap on the shown post does; the same actions as in the feed. */
    inner class PostActionHandler : PostsListPagingAdapter.OnItemInteractionListener {
        /**
         * The token is read on every use, so it follows the current user after a sign-in.
         */
        private val token get() = currentUser?.password ?: currentUser?.googleUserId ?: ""
        /**
         * Returns false and shows the sign-in alert when there is no user. The actions that need
         * an account check it first.
         */
        private fun signedIn(): Boolean = (currentUser != null).also { if (!it) MaterialAlerts.showSignInAlert(this@PostDetailsActivity, this@PostDetailsActivity) }
        private fun open(cls: Class<*>, extras: Bundle) = startActivity(Intent(this@PostDetailsActivity, cls).putExtras(extras))

        override fun onOptionsMenuClick(position: Int, item: Post) {
            // Editing opens CreatePostDialog over the whole content view and adds it to the back
            // stack, so back closes the dialog first. A successful delete finishes this screen,
            // since there is no post left to show.
            PostOptionBottomSheet.newInstance(item.mstaId, item.authorId, postLoadType ?: 1, object : OptionMenuCallback {
                override fun onPostEditClick() {
                    createPostDialog = CreatePostDialog.newInstance(1, "", item.mstaId, postLoadType ?: 1)
                    supportFragmentManager.beginTransaction().add(android.R.id.content, createPostDialog!!).addToBackStack(null).commit()
                }
                override fun onPostDeleteSucceeded() = finish()
            }).show(supportFragmentManager, "PostOptionBottomSheet")
        }
        /**
         * Item and comment clicks do nothing here, because the post is already open and its
         * comments are shown below it.
         */
        override fun onItemClick(position: Int, item: Post) {}
        /**
         * Opens the list of star givers for topic 9 and this post's id.
         */
        override fun onStarsClick(position: Int, item: Post) = open(StarGiftersActivity::class.java, Bundle().apply { putInt("topic", 9); putInt("topic_id", item.mstaId) })
        override fun onBodyLongClick(position: Int, item: Post) {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(getString(R.string.post), item.body))
            Toast.makeText(this@PostDetailsActivity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
        override fun onGiftClick(position: Int, item: Post) {
            // The sheet receives the post id, the load type, the author id and the display name
            // (empty when null).
            if (signedIn()) StarsGiftingBottomSheet.newInstance(item.mstaId, postLoadType ?: 1, item.authorId, item.authorDisplayName ?: "").show(supportFragmentManager, "StarGivingDialog")
        }
        override fun onAuthorFollowClick(position: Int, item: Post) {
            // authorIsFollowed != true sends true when the value is null or false, so the request
            // follows unless the author is already followed. The next boolean is true for the
            // author, while the shared-user follow below passes false.
            if (signedIn()) communityViewModel.followUser(item.mstaId, currentUser?.mstaId ?: 0, item.authorId, item.authorIsFollowed != true, true, postLoadType ?: 1, token)
        }
        override fun onSharedUserFollowClick(position: Int, item: Post) {
            // Same toggle as the author follow, applied to the shared user. A null sharedId is
            // sent as 0.
            if (signedIn()) communityViewModel.followUser(item.mstaId, currentUser?.mstaId ?: 0, item.sharedId ?: 0, item.sharedUserIsFollowed != true, false, postLoadType ?: 1, token)
        }
        override fun onCommentClick(position: Int, item: Post) {}
        override fun onImageClick(v: View?, photoNo: Int, position: Int, item: Post) {
            val intent = Intent(this@PostDetailsActivity, ImagesViewerActivity::class.java).putExtras(Bundle().apply {
                putInt("topic", 9); putInt("topic_id", item.mstaId); putInt("photo_no", photoNo)
            })
            // Without a source view the viewer opens plainly. With one, it opens with a
            // shared-element transition keyed by the view's transitionName.
            if (v == null) startActivity(intent)
            else startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this@PostDetailsActivity, Pair.create(v, v.transitionName)).toBundle())
        }
        override fun onParticipatedEventClick(position: Int, item: Post) = open(EventOverviewActivity::class.java, Bundle().apply { putString("event_id", item.eventId.toString()) })
        /**
         * Poll types 2, 3 and 4 open anime, manga or character details looked up by the chosen
         * text. Any other type does nothing. All four choice callbacks share this function.
         */
        private fun pollChoice(item: Post, choice: String) {
            when (item.pollType) {
                2 -> Navigation.animeDetails(null, this@PostDetailsActivity, null, null, choice)
                3 -> Navigation.mangaDetails(null, this@PostDetailsActivity, null, null, choice)
                4 -> Navigation.characterDetails(null, this@PostDetailsActivity, null, null, choice)
            }
        }
        override fun onPollChoice1Click(position: Int, item: Post, choice: String) = pollChoice(item, choice)
        override fun onPollChoice2Click(position: Int, item: Post, choice: String) = pollChoice(item, choice)
        override fun onPollChoice3Click(position: Int, item: Post, choice: String) = pollChoice(item, choice)
        override fun onPollChoice4Click(position: Int, item: Post, choice: String) = pollChoice(item, choice)
        override fun onPollVoteClick(position: Int, item: Post, choiceId: Int) {
            // The vote carries the user id, the post id, the chosen choice id and the load type.
            if (signedIn()) communityViewModel.pollVote(currentUser?.mstaId ?: 0, item.mstaId, choiceId, postLoadType ?: 1, token)
        }
        override fun onReactClick(position: Int, item: Post, binding: ItemViewPostFooterBinding) {
            // The type sent is 1 when userReaction is 0, otherwise the current userReaction, and 0
            // when it is null. Example: 0 sends 1, and 4 sends 4.
            if (signedIn()) onHandleReaction(item, if (item.userReaction == 0) 1 else item.userReaction ?: 0, binding)
        }
        /**
         * A long press does exactly what a tap does.
         */
        override fun onReactLongClick(position: Int, v: View, item: Post, binding: ItemViewPostFooterBinding) = onReactClick(position, item, binding)
        /**
         * Each count goes under the key ReactorsActivity reads; ReactorsActivity stores the laugh
         * key in its haha field. Null counts are sent as 0.
         */
        override fun onReactionsParentClick(position: Int, item: Post) = open(ReactorsActivity::class.java, Bundle().apply {
            putInt("topic", 9); putInt("topic_id", item.mstaId)
            putInt("likes", item.reactionsLike ?: 0); putInt("love", item.reactionsLove ?: 0); putInt("care", item.reactionsCare ?: 0)
            putInt("laugh", item.reactionsLaugh ?: 0); putInt("wow", item.reactionsWow ?: 0); putInt("boring", item.reactionsBoring ?: 0)
            putInt("sad", item.reactionsSad ?: 0); putInt("angry", item.reactionsAngry ?: 0)
        })
        /**
         * The report actions use topic 9 and the current token. They do not go through signedIn,
         * so a signed-out user sends id 0 and an empty token.
         */
        override fun onReportCancelClick(position: Int, item: Post) {
            supportViewModel.reportCancel(currentUser?.mstaId ?: 0, 9, item.mstaId, token)
        }
        override fun onReportDeleteContentClick(position: Int, item: Post) {
            supportViewModel.adminDeleteUserContent(9, item.mstaId, currentUser?.mstaId ?: 0, getString(R.string.reported_content), token)
        }
        override fun onShareClick(position: Int, item: Post) {
            // The chooser shares plain text: a subject built from the author's display name and
            // the post's link built from its id.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.learn_more_on_value, item.authorDisplayName))
                putExtra(Intent.EXTRA_TEXT, "https://app.example/post/${item.mstaId}")
            }, getString(R.string.share_via)))
        }
        /**
         * Both shared-details taps pass the clicked view along with the shared item's id, title
         * and image.
         */
        override fun onSharedAnimeDetailsClick(v: View, position: Int, item: Post) =
            Navigation.animeDetails(v, this@PostDetailsActivity, this@PostDetailsActivity, item.sharedId, item.sharedAnimeTitle, null, item.sharedAnimeImage)
        override fun onSharedMangaDetailsClick(v: View, position: Int, item: Post) =
            Navigation.mangaDetails(v, this@PostDetailsActivity, this@PostDetailsActivity, item.sharedId, item.sharedMangaTitle, null, item.sharedMangaImage)
        /**
         * Reels open with load type 13, starting from this post's id as a string.
         */
        override fun onVideoPlayClick(v: View, position: Int, item: Post) = open(VideoReelsActivity::class.java, Bundle().apply {
            putInt("load_type", 13); putString("start_video_id", item.mstaId.toString())
        })
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
