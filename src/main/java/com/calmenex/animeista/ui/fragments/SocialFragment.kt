/*
 * Shows a paged post feed chosen by loadType and by optional author, hashtag, anime, manga and
 * character filters, which onCreate reads from the arguments. onCreateView wires the user
 * observer, header text, listeners and AppViewModel observers. The first user emission per view
 * builds PostsListPagingAdapter and calls loadFeed, which collects CommunityViewModel's paging
 * flow into it. Account updates, and for type 4 hashtags typed into the activity's search field,
 * start new loads; type 14 adds a trending-hashtags strip. OnPostInteractionListener turns post
 * taps into activities, sheets, dialogs and view-model calls, and PostsPreloaderProvider feeds
 * Glide's preloader.
 */
package com.calmenex.animeista.ui.fragments

import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Hashtag
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentSocialBinding
import com.calmenex.animeista.databinding.ItemViewPostFooterBinding
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.SocialActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.adapters.PostsListPagingAdapter
import com.calmenex.animeista.ui.adapters.TrendingHashtagsListAdapter
import com.calmenex.animeista.ui.dialogs.BlockedDialog
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
import com.calmenex.animeista.ui.sheets.StarsGiftingBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.ActivityNavigation
import com.calmenex.animeista.utils.Algorithms.db
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel

private const val ARG_LOAD_TYPE = "load_type"
private const val ARG_HASHTAG = "hashtag"
private const val ARG_MANGA_ID = "manga_id"
private const val ARG_AUTHOR_ID = "author_id"
private const val ARG_ANIME_ID = "anime_id"
private const val ARG_CHARACTER_ID = "character_id"

class SocialFragment : Fragment() {

    private val binding get() = _binding!!
    /**
     * Set in onCreateView; the binding getter throws while this is still null.
     */
    private var _binding: FragmentSocialBinding? = null
    /**
     * Shared with the activity and built by the default factory. userViewModel and socialViewModel
     * below are scoped to this fragment, so each instance gets its own.
     */
    private val appViewModel by activityViewModels<AppViewModel>()
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val socialViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(requireContext()) }
    /**
     * Null until the first UserViewModel emission. Until then, user-dependent calls send id 0 or
     * show the sign-in alert.
     */
    private var user: User? = null
    /**
     * Replaced in onCreate by getInt, which yields 0 when the key is absent.
     */
    private var loadType = 1
    /**
     * Filter values for the feed request. After onCreate with arguments, the ints are 0 rather
     * than null when a key is missing, and loadFeed turns null into 0 or an empty string in any
     * case.
     */
    private var authorId: Int? = null
    private var hashtag: String? = null
    private var animeId: Int? = null
    private var mangaId: Int? = null
    private var characterId: Int? = null
    /**
     * True after a downward scroll (dy > 0) and false after an upward one. toggleBottomNavigation
     * is called only when this value flips.
     */
    private var isScrollingToTop = false

    /**
     * Kept so that openCreatePostDialog adds a new dialog only while the previous one is not
     * visible.
     */
    private var createPostDialog: CreatePostDialog? = null
    private var starGivingDialog: StarsGiftingBottomSheet? = null

    /**
     * Replaced on each initAdapter call. It stays null until the first user emission.
     */
    private var pagingAdapter: PostsListPagingAdapter? = null


    private fun initUser() {
        // Local to this call, so each onCreateView starts with a fresh flag, while user, being a
        // field, survives across views.
        var firstForView = true
        userViewModel.user.observe(viewLifecycleOwner) {
            // Capture whether this is the first emission before overwriting user. The adapter is
            // built and the feed loaded only once per view. Later emissions only refresh the stored user,
            // and the next adapter or request picks it up.
            val init = this.user == null || firstForView
            firstForView = false
            this.user = it
            if (init) {
                initAdapter()
                loadFeed(loadType)
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so the collection ends when the fragment is destroyed
     * rather than when its view is. Each emission goes to whatever adapter pagingAdapter holds
     * when it arrives.
     */
    private fun loadFeed(loadType: Int) {
        lifecycleScope.launch {
            // The language falls back from the user's community language to the stored preference,
            // then to "en"; with no user and no stored preference, "en" is sent. Missing filters
            // go as 0 or as an empty string.
            socialViewModel.loadFeedsFlow(
                user?.mstaId ?: 0,
                loadType,
                user?.communityLanguage ?: PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(getString(R.string.preference_user_community_language), "en") ?: "en",
                authorId ?: 0,
                hashtag ?: "",
                animeId ?: 0,
                mangaId ?: 0,
                characterId ?: 0,
                0
            ).collectLatest { pagingData -> pagingAdapter?.submitData(pagingData) }
        }
        // Only type 14 fetches trending hashtags. The list comes back through
        // socialViewModel.trendingHashtags, which observerResponses observes.
        if (loadType == 14) {
            lifecycleScope.launch {
                socialViewModel.loadTrendingHashtags(user?.mstaId ?: 0, resources.getString(R.string.app_language_code))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always writes all six keys. A bundle from elsewhere that lacks a key yields
        // 0 for the ints and null for hashtag.
        arguments?.let {
            loadType = it.getInt("load_type")
            authorId = it.getInt("author_id")
            hashtag = it.getString("hashtag")
            animeId = it.getInt("anime_id")
            mangaId = it.getInt("manga_id")
            characterId = it.getInt("character_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSocialBinding.inflate(inflater, container, false)

        // The user observer fires no earlier than the view's STARTED state, so prepareUi,
        // initListeners and observerResponses have all run before initAdapter and loadFeed do.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // Null lists are ignored. Each non-null list gets a fresh horizontal adapter with item
        // animations off.
        socialViewModel.trendingHashtags.observe(viewLifecycleOwner) { it?.let { hashtags -> prepareTodayHashtagsUi(hashtags) } }

        appViewModel.mainPagerCurrentPosition.observe(viewLifecycleOwner) {
            // Reaching position 1 of the main pager scrolls this list to the top. With more than
            // 30 items and the first visible row past 10, the list first jumps to row 10, so the
            // smooth scroll covers at most ten rows. For example, first visible row 200 jumps to
            // 10, then glides to 0.
            if (it != null && it == 1) binding.postsListRecyclerView.apply {
                adapter?.let { postsAdapter ->
                    if (postsAdapter.itemCount > 30 && (binding.postsListRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10) scrollToPosition(10)
                    smoothScrollToPosition(0)
                }
            }
        }

        appViewModel.tabReselectedCallback.observe(viewLifecycleOwner) {
            // The same jump-then-glide to the top happens on tab reselection, without a pager
            // check. Before initAdapter the adapter is null, so nothing happens.
            binding.postsListRecyclerView.apply {
                adapter?.let { postsAdapter ->
                    if (postsAdapter.itemCount > 30 && (binding.postsListRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10) scrollToPosition(10)
                    smoothScrollToPosition(0)
                }
            }
        }

        appViewModel.accountUpdateCallback.observe(viewLifecycleOwner) {
            // The adapter is not rebuilt here; a new collection is started into the current one.
            loadFeed(loadType)
        }
    }

    private fun prepareTodayHashtagsUi(trendingHashtags: List<Hashtag>) {
        binding.apply {
            todayHashtagsRecyclerView.itemAnimator = null
            todayHashtagsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // A hashtag tap opens SocialActivity with the tag as heading and load_type 4, the same
            // value that makes this fragment attach the hashtag search watcher.
            todayHashtagsRecyclerView.adapter = TrendingHashtagsListAdapter(
                requireContext(),
                trendingHashtags,
                false,
                object : TrendingHashtagsListAdapter.OnItemInteractionsListener {

                    override fun onItemClick(position: Int, item: Hashtag) {
                        startActivity(Intent(context, SocialActivity::class.java).apply {
                            putExtras(bundleOf("heading" to item.hashtag, "load_type" to 4))
                        })
                    }

                })
        }
    }

    private fun prepareUi() {
        prepareLoadTypeUi()
    }

    private fun prepareLoadTypeUi() {
        binding.apply {
            // The header shows for types 5, 6, 7 and 14. Types 5 to 7 get the posts_tagged title
            // with no background, while 14 gets trending_today, a background and the separator.
            // For example, loadType 6 shows the header and the no_tagged_posts message, with no
            // separator.
            heading.visibility =
                if (loadType == 5 || loadType == 6 || loadType == 7 || loadType == 14) View.VISIBLE else View.GONE
            if (loadType == 5 || loadType == 6 || loadType == 7) {
                headTitle.setText(R.string.posts_tagged)
                heading.setBackgroundResource(0)
                binding.resultMsg.setText(R.string.no_tagged_posts)
            } else if (loadType == 14) {
                headTitle.setText(R.string.trending_today)
                heading.setBackgroundResource(R.drawable.rectangle_solid_on_background)
                binding.resultMsg.setText(R.string.no_posts_yet)
            }
            headingSeparator.visibility = if (loadType == 14) View.VISIBLE else View.GONE
            resultMsg.apply {
                // Types 8, 9, 2 and 3 set their own empty-list message. Types not listed here or
                // above keep the layout's text.
                when (loadType) {
                    8 -> text = resources.getString(R.string.no_saved_posts)
                    9 -> text = resources.getString(R.string.no_hidden_posts)
                    2 -> text = resources.getString(R.string.nothing_to_show_follow_some_people)
                    3 -> text = resources.getString(R.string.no_posts_yet)
                }
            }
        }
    }

    private fun initListeners() {
        binding.apply {
            // The watcher is attached only for type 4, and only when the activity has the search
            // field.
            if (loadType == 4) {
                activity?.findViewById<TextInputEditText>(R.id.hashtags_search_input_text)?.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Needs a leading '#' and at least one more character. "#" alone is
                        // ignored, while "#a" rebuilds the adapter and starts a new load, and so
                        // does every later keystroke that qualifies.
                        if (s.toString().startsWith('#') && s.toString().length > 1) {
                            hashtag = s.toString()
                            initAdapter()
                            loadFeed(loadType)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })
            }

            postsListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Fires only on a change of direction. A run of downward scroll events calls
                    // toggleBottomNavigation once with true, and the first upward one calls it
                    // with false.
                    when {
                        dy > 0 && !isScrollingToTop -> {
                            isScrollingToTop = true
                            appViewModel.toggleBottomNavigation(isScrollingToTop)
                        }
                        dy < 0 && isScrollingToTop -> {
                            isScrollingToTop = false
                            appViewModel.toggleBottomNavigation(isScrollingToTop)
                        }
                    }
                }
            })
        }
    }

    private fun initAdapter() {
        // The avatar and thumbnail shapes come from the circular and square styles, with 0 as the
        // default style resource.
        val avatarShapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder(
            requireContext(),
            R.style.CircularImageViewStyle,
            0
        ).build()

        val thumbnailShapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder(
            requireContext(),
            R.style.SquareImageViewStyle2,
            0
        ).build()

        // The adapter captures user and loadType as they are now, whereas
        // OnPostInteractionListener reads the fields live.
        pagingAdapter = PostsListPagingAdapter(
            requireContext(),
            user,
            loadType,
            avatarShapeAppearanceModel,
            thumbnailShapeAppearanceModel,
            OnPostInteractionListener()
        )

        binding.apply {
            // Replaces any earlier listener. It reads pagingAdapter when fired, so it refreshes
            // whichever adapter is current. It also clears the spinner at once and, for type 14,
            // refetches the trending hashtags.
            swipeRefresh.setOnRefreshListener {
                swipeRefresh.isRefreshing = false
                pagingAdapter?.refresh()

                if (loadType == 14)
                    lifecycleScope.launch { socialViewModel.loadTrendingHashtags(user?.mstaId ?: 0, resources.getString(R.string.app_language_code)) }
            }

            // Retry calls refresh, the same call that swipe-to-refresh makes.
            loadingErrorContent.retryButton.setOnClickListener { pagingAdapter?.refresh() }

            postsListRecyclerView.apply {
                // Item animator off, so paging updates redraw rows in place without change
                // animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Any insertion starting at position 0 scrolls the list back to its top.
                // Insertions starting further down leave the scroll position alone.
                pagingAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (positionStart == 0) scrollToPosition(0)
                    }
                })
                adapter = pagingAdapter

                // Glide preloads images for up to 10 items in the scroll direction, using
                // PostsPreloaderProvider to choose the posts and build the requests.
                val sizeProvider: ViewPreloadSizeProvider<Post> = ViewPreloadSizeProvider()
                val preloader: RecyclerViewPreloader<Post> = RecyclerViewPreloader(
                    Glide.with(requireContext()),
                    PostsPreloaderProvider(),
                    sizeProvider,
                    10
                )
                addOnScrollListener(preloader)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The collector runs only while the view is at least STARTED and restarts on
                    // each start. It ends with the view it was launched for.
                    pagingAdapter?.loadStateFlow?.collectLatest { loadStates ->
                        val refreshState = loadStates.refresh
                        // The error panel shows only while the refresh state is Error. The empty
                        // message shows only when the refresh has finished (NotLoading) with zero
                        // items, for example when the first page returns no posts.
                        binding.loadingErrorContent.root.visibility =
                            if (refreshState is LoadState.Error) View.VISIBLE else View.GONE
                        binding.resultMsg.visibility =
                            if (refreshState is LoadState.NotLoading && pagingAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    private fun showPostOptions(post: Post) {
        // The sheet receives the post and author ids and loadType. Its edit callback opens
        // CreatePostDialog with this post's id.
        PostOptionBottomSheet.newInstance(
            post.mstaId,
            post.authorId,
            loadType,
            object : OptionMenuCallback {

                override fun onPostEditClick() {
                    openCreatePostDialog(post.mstaId)
                }

                override fun onPostDeleteSucceeded() {
                }

            })
            .show(parentFragmentManager, "PostOptionBottomSheet")
    }

    private fun openCommentsDialog(postId: Int) {
        // The leading 9 is the same topic value that this fragment sends with post ids to the
        // stars, images and reactors screens.
        CommentsBottomSheet.newInstance(
            9,
            postId,
            loadType,
            true,
            false,
            false
        ).show(parentFragmentManager, "CommentsModalBottomSheet")
    }

    private fun handleLongClickReacting(position: Int, v: View, item: Post) {
        // A block in either direction opens BlockedDialog instead. The when has only an else
        // branch, so every reaction state opens the picker.
        if (item.authorIsBlocked != true && item.authorIsBlocking != true) {
            when (item.userReaction) {
                else -> {
                    val layoutInflater = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView = layoutInflater.inflate(R.layout.item_view_post_action_reacts, null, false)
                    // A focusable popup sized to its content, dropped below the pressed view and
                    // shifted vertically by the 84.db offset.
                    val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popupWindow.showAsDropDown(v, 0, -84.db(requireContext()))
                    // Each icon starts lower and slides up with its own duration, staggered from
                    // 70 to 250 pixels and from 100 to 300 ms. A tap sends the icon's fixed code
                    // (like 1, love 2, care 8, laugh 3, wow 4, bored 5, sad 6, angry 7) and closes
                    // the popup.
                    popupView.findViewById<ImageView>(R.id.reaction_like).apply {
                        translationY = 70F
                        animate()
                            .translationY(0F)
                            .setDuration(100).start()
                        setOnClickListener {
                            postReact(item, 1)
                            popupWindow.dismiss()
                        }
                    }

                    popupView.findViewById<ImageView>(R.id.reaction_love).apply {
                        translationY = 100F
                        animate()
                            .translationY(0F)
                            .setDuration(130).start()
                        setOnClickListener {
                            postReact(item, 2)
                            popupWindow.dismiss()
                        }
                    }

                    popupView.findViewById<ImageView>(R.id.reaction_care).apply {
                        translationY = 130F
                        animate()
                            .translationY(0F)
                            .setDuration(130).start()
                        setOnClickListener {
                            postReact(item, 8)
                            popupWindow.dismiss()
                        }
                    }

                    popupView.findViewById<ImageView>(R.id.reaction_laugh).apply {
                        translationY = 160F
                        animate()
                            .translationY(0F)
                            .setDuration(150).start()
                        setOnClickListener {
                            postReact(item, 3)
                            popupWindow.dismiss()
                        }
                    }

                    popupView.findViewById<ImageView>(R.id.reaction_wow).apply {
                        translationY = 190F
                        animate()
                            .translationY(0F)
                            .setDuration(190).start()
                        setOnClickListener {
                            postReact(item, 4)
                            popupWindow.dismiss()
                        }
                    }

                    popupView.findViewById<ImageView>(R.id.reaction_bored).apply {
                        translationY = 220F
                        animate()
                            .translationY(0F)
                            .setDuration(240).start()
                        setOnClickListener {
                            postReact(item, 5)
                            popupWindow.dismiss()
                        }
                    }

                    popupView.findViewById<ImageView>(R.id.reaction_sad).apply {
                        translationY = 250F
                        animate()
                            .translationY(0F)
                            .setDuration(280).start()
                        setOnClickListener {
                            postReact(item, 6)
                            popupWindow.dismiss()
                        }
                    }

                    popupView.findViewById<ImageView>(R.id.reaction_angry).apply {
                        translationY = 250F
                        animate()
                            .translationY(0F)
                            .setDuration(300).start()
                        setOnClickListener {
                            postReact(item, 7)
                            popupWindow.dismiss()
                        }
                    }
                }
            }
        } else BlockedDialog.newInstance(item.authorId, item.authorUsername ?: "", item.authorIsBlocking == true, false)
            .show(parentFragmentManager, "BlockedDialog")
    }

    private fun postReact(post: Post, react: Int) {
        // The block check is repeated here because onReactClick calls this method directly.
        // Without a user the id goes as 0, and the credential is the password, then googleUserId,
        // then an empty string.
        if (post.authorIsBlocked != true && post.authorIsBlocking != true) socialViewModel.postReact(
            post.authorId,
            post.mstaId,
            post.type,
            user?.mstaId ?: 0,
            react,
            resources.getString(R.string.app_language_code),
            loadType,
            user?.password ?: user?.googleUserId ?: ""
        )
        else BlockedDialog.newInstance(post.authorId, post.authorUsername ?: "", post.authorIsBlocking == true, false)
            .show(parentFragmentManager, "BlockedDialog")
    }

    private fun openStarGivingDialog(post: Post) {
        // Each call replaces the stored reference with a new sheet.
        starGivingDialog = StarsGiftingBottomSheet.newInstance(post.mstaId, loadType, post.authorId, post.authorDisplayName ?: "")
        starGivingDialog?.show(parentFragmentManager, "StarGivingDialog")
    }

    private fun openCreatePostDialog(editPostId: Int) {
        val fragmentManager = parentFragmentManager
        // A new dialog is added only when none exists or the last one is not visible, so a visible
        // one is not covered by a second. It is added as a fragment over android.R.id.content and
        // put on the back stack, so Back removes it.
        if (createPostDialog == null || (createPostDialog != null && createPostDialog?.isVisible != true)) {
            createPostDialog = CreatePostDialog.newInstance(1, "", editPostId, loadType)
            val transaction = fragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction
                .add(android.R.id.content, createPostDialog!!)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * An inner class, so every callback reads the fragment's current user and loadType when it
     * fires.
     */
    inner class OnPostInteractionListener : PostsListPagingAdapter.OnItemInteractionListener {

        /**
         * The post id goes as text, together with the feed's load type.
         */
        override fun onItemClick(position: Int, item: Post) {
            startActivity(
                Intent(requireContext(), PostDetailsActivity::class.java)
                    .apply { putExtras(bundleOf("post_id" to item.mstaId.toString(), "post_load_type" to loadType)) }
            )
        }

        override fun onCommentClick(position: Int, item: Post) {
            openCommentsDialog(item.mstaId)
        }

        override fun onShareClick(position: Int, item: Post) {
            // A plain-text share through a chooser. The subject names the author through
            // learn_more_on_value, and the body is a link built from the post id.
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.learn_more_on_value, item.authorDisplayName))
                putExtra(Intent.EXTRA_TEXT, "https://share.example/post/${item.mstaId}")
            }
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))
        }

        override fun onGiftClick(position: Int, item: Post) {
            openStarGivingDialog(item)
        }

        /**
         * StarGiftersActivity opens with topic 9 and the post id.
         */
        override fun onStarsClick(position: Int, item: Post) {
            startActivity(
                Intent(requireContext(), StarGiftersActivity::class.java)
                    .apply { putExtras(bundleOf("topic" to 9, "topic_id" to item.mstaId)) }
            )
        }

        /**
         * Copies the post body as plain text, labelled with the post string, then confirms with a
         * short toast.
         */
        override fun onBodyLongClick(position: Int, item: Post) {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(resources.getString(R.string.post), item.body))
            Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }

        override fun onImageClick(v: View?, photoNo: Int, position: Int, item: Post) {
            // With a view, the viewer opens with a shared-element transition on that view's
            // transitionName; a null view starts it without one.
            val postImageIntent = Intent(requireContext(), ImagesViewerActivity::class.java)
                .apply { putExtras(bundleOf("topic" to 9, "topic_id" to item.mstaId, "photo_no" to photoNo)) }
            v?.let {
                startActivity(
                    postImageIntent,
                    ActivityOptions.makeSceneTransitionAnimation(requireActivity(), Pair(it, it.transitionName))
                        .toBundle()
                )
            } ?: startActivity(postImageIntent)
        }

        override fun onVideoPlayClick(v: View, position: Int, item: Post) {
            startActivity(
                Intent(requireContext(), VideoReelsActivity::class.java).apply {
                    // Reels open with load_type 13, starting from this post's id as text.
                    putExtras(bundleOf("load_type" to 13, "start_video_id" to item.mstaId.toString()))
                }
            )
        }

        override fun onPollVoteClick(position: Int, item: Post, choiceId: Int) {
            // Voting needs a signed-in user; otherwise the sign-in alert shows.
            user?.let { user ->
                socialViewModel.pollVote(
                    user.mstaId,
                    item.mstaId,
                    choiceId,
                    loadType,
                    user.password ?: user.googleUserId ?: ""
                )
            }
                ?: MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        override fun onPollChoice1Click(position: Int, item: Post, choice: String) {
            // Poll types 2, 3 and 4 open anime, manga or character details looked up by the choice
            // text, and any other poll type ignores the tap. The four choice callbacks all behave
            // this way.
            when (item.pollType) {
                2 -> ActivityNavigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> ActivityNavigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> ActivityNavigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }

        override fun onPollChoice2Click(position: Int, item: Post, choice: String) {
            when (item.pollType) {
                2 -> ActivityNavigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> ActivityNavigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> ActivityNavigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }

        override fun onPollChoice3Click(position: Int, item: Post, choice: String) {
            when (item.pollType) {
                2 -> ActivityNavigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> ActivityNavigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> ActivityNavigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }

        override fun onPollChoice4Click(position: Int, item: Post, choice: String) {
            when (item.pollType) {
                2 -> ActivityNavigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> ActivityNavigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> ActivityNavigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }

        override fun onSharedAnimeDetailsClick(v: View, position: Int, item: Post) {
            ActivityNavigation.animeDetails(v, requireContext(), requireActivity(), item.sharedId, item.sharedAnimeTitle, null, item.sharedAnimeImage)
        }

        override fun onSharedMangaDetailsClick(v: View, position: Int, item: Post) {
            ActivityNavigation.mangaDetails(v, requireContext(), requireActivity(), item.sharedId, item.sharedMangaTitle, null, item.sharedMangaImage)
        }

        override fun onAuthorFollowClick(position: Int, item: Post) {
            // When signed out, the sign-in alert shows. Unfollowing asks for confirmation, then
            // sends false. Following sends !(authorIsFollowed ?: false), which is true on that
            // path, so both null and false send true. The fifth argument is true here and false
            // for shared users.
            if (user != null)
                if (item.authorIsFollowed == true)
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.unfollow_value, "@${item.authorUsername}"),
                        resources.getString(R.string.unfollow_confirmation),
                        resources.getString(R.string.action_unfollow)
                    ) {
                        socialViewModel.followUser(
                            item.mstaId,
                            user?.mstaId ?: 0,
                            item.authorId,
                            false,
                            true,
                            loadType,
                            user?.password ?: user?.googleUserId ?: ""
                        )
                    }
                else socialViewModel.followUser(
                    item.mstaId,
                    user?.mstaId ?: 0,
                    item.authorId,
                    !(item.authorIsFollowed ?: false),
                    true,
                    loadType,
                    user?.password ?: user?.googleUserId ?: ""
                ) else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        override fun onSharedUserFollowClick(position: Int, item: Post) {
            // Same pattern for the shared user, except that the id falls back to 0 when sharedId
            // is null and the fifth argument is false.
            if (user != null) if (item.sharedUserIsFollowed == true)
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.unfollow_value, "@${item.sharedUserUsername}"),
                    resources.getString(R.string.unfollow_confirmation),
                    resources.getString(R.string.action_unfollow)
                ) {
                    socialViewModel.followUser(item.mstaId, user?.mstaId ?: 0, item.sharedId ?: 0, false, false, loadType, user?.password ?: user?.googleUserId ?: "")
                }
            else socialViewModel.followUser(item.mstaId, user?.mstaId ?: 0, item.sharedId ?: 0, !(item.sharedUserIsFollowed ?: false), false, loadType, user?.password ?: user?.googleUserId ?: "")
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        override fun onReactClick(position: Int, item: Post, binding: ItemViewPostFooterBinding) {
            // Sends the current reaction again, or 1 when it is 0. For example, userReaction 3
            // sends 3, 0 sends 1, and null sends 0.
            if (user != null) postReact(item, if (item.userReaction == 0) 1 else item.userReaction ?: 0)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        override fun onReactLongClick(position: Int, v: View, item: Post, binding: ItemViewPostFooterBinding) {
            if (user != null) handleLongClickReacting(position, v, item)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        override fun onReactionsParentClick(position: Int, item: Post) {
            // The count for each reaction goes along with the topic, with nulls sent as 0.
            startActivity(Intent(requireContext(), ReactorsActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "topic" to 9,
                        "topic_id" to item.mstaId,
                        "likes" to (item.reactionsLike ?: 0),
                        "love" to (item.reactionsLove ?: 0),
                        "care" to (item.reactionsCare ?: 0),
                        "laugh" to (item.reactionsLaugh ?: 0),
                        "wow" to (item.reactionsWow ?: 0),
                        "boring" to (item.reactionsBoring ?: 0),
                        "sad" to (item.reactionsSad ?: 0),
                        "angry" to (item.reactionsAngry ?: 0),
                    )
                )
            })
        }

        override fun onOptionsMenuClick(position: Int, item: Post) {
            showPostOptions(item)
        }

    }

    inner class PostsPreloaderProvider : ListPreloader.PreloadModelProvider<Post> {

        override fun getPreloadItems(position: Int): List<Post> {
            // Reads the adapter and layout manager from the binding on each call, so it follows
            // whatever initAdapter set last.
            val postsAdapter = binding.postsListRecyclerView.adapter as PostsListPagingAdapter
            val postsCount =
                postsAdapter.itemCount
            // This is the first visible row plus 10, and it also sets the half-width of the
            // window. With first visible row 5, 100 posts and position 20, it is 15, so rows 5 to
            // 35 are collected. With only 12 posts, 15 is not below 12 and nothing is preloaded.
            val lastVisible =
                (binding.postsListRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 10
            val result: MutableList<Post> = ArrayList()
            if (lastVisible < postsCount) {
                // Preload range spans lastVisible items on both sides of the position
                var i = position - lastVisible
                val end = position + lastVisible
                while (i <= end) {
                    // Rows outside the adapter and null items are skipped.
                    if (i in 0 until postsCount) postsAdapter.getItemAt(i)?.let { result.add(it) }
                    if (i == end) break
                    i++
                }
            }
            return result
        }

        override fun getPreloadRequestBuilder(item: Post): RequestBuilder<out Any> {
            // Only type 2 takes the first entry of photos split on ", "; for example, "a.jpg,
            // b.jpg" gives "a.jpg". Other types, and a null photos field, use an empty string.
            val firstPhoto =
                if (item.type == 2) item.photos?.split(", ")
                    ?.takeIf { it.isNotEmpty() }?.get(0) ?: "" else ""
            // Type 3 preloads the GIF preview URL and type 4 the video thumbnail from Constants;
            // any other type loads the first photo through Constants.getPostPhoto.
            return when (item.type) {
                3 -> Glide.with(requireContext()).load(item.gifPreviewUrl)
                4 -> Glide.with(requireContext()).load(Constants.getPostVideoThumbnail(item.videoThumbnail ?: ""))
                else -> Glide.with(requireContext()).load(Constants.getPostPhoto(firstPhoto))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(loadType: Int, authorId: Int, hashtag: String, animeId: Int, mangaId: Int, characterId: Int) =
            SocialFragment().apply {
                // Writes every key that onCreate reads, under the same literal names.
                arguments = bundleOf(
                    "load_type" to loadType,
                    "author_id" to authorId,
                    "hashtag" to hashtag,
                    "anime_id" to animeId,
                    "manga_id" to mangaId,
                    "character_id" to characterId,
                )
            }

        const val TAG = "SocialFragment"
    }
}
