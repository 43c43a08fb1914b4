/*
 * Shows a paged feed of posts whose source and filters (load type, author, hashtag, anime, manga,
 * character, event, mentioned user) come from the fragment arguments. onCreate copies those
 * arguments into fields, and onCreateView inflates the binding, sets headings and listeners and
 * registers the observers. The first emission of the signed-in user builds a
 * PostsListPagingAdapter, and only then does loadFeed collect the view model's paging flow into
 * it, so the adapter must exist before any data is submitted. Taps on posts are routed through one
 * listener object to activities, bottom sheets, dialogs or community/support view model calls.
 * Those handlers share the user snapshot and loadType.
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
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
import com.calmenex.animeista.databinding.FragmentFeedsBinding
import com.calmenex.animeista.databinding.ItemViewPostFooterBinding
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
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
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.utils.SnackBar
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class FeedsFragment : Fragment() {

    /**
     * Set in onCreateView and read through `binding`; it is null before the view is inflated.
     */
    private var _binding: FragmentFeedsBinding? = null
    /**
     * The `!!` throws NullPointerException whenever `_binding` is null, so every helper that
     * touches views must run only after onCreateView has inflated it.
     */
    internal val binding: FragmentFeedsBinding get() = _binding!!
    /**
     * Scoped to the host activity, so pager position, tab reselection and account-update events
     * are shared with the other fragments of that activity.
     */
    private val appViewModel: AppViewModel by activityViewModels()
    /**
     * The factory needs a Context, so these fragment-scoped view models are created lazily on
     * first access, which must happen after the fragment is attached.
     */
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    internal val communityViewModel: CommunityViewModel by viewModels {
        getViewModelsFactory().provideCommunityViewModelFactory(requireContext())
    }
    private val supportViewModel: SupportViewModel by viewModels {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }
    /**
     * Null until the user LiveData emits, and stays null for a signed-out user; the id falls back
     * to 0 and the credential falls back to password, then googleUserId, then "" in every call
     * below.
     */
    internal var user: User? = null
    private var starGivingDialog: StarsGiftingBottomSheet? = null
    private var createPostDialog: CreatePostDialog? = null
    /**
     * Stays 1 when the fragment has no arguments; it picks heading texts and is passed to the
     * adapter, the feed query and most view model calls.
     */
    internal var loadType = 1
    /**
     * Declared nullable, but once arguments exist getInt turns a missing key into 0, so these
     * filters hold 0 rather than null; only `hashtag` can still be null from getString.
     */
    private var authorId: Int? = null
    private var hashtag: String? = null
    private var animeId: Int? = null
    private var mangaId: Int? = null
    private var characterId: Int? = null
    private var eventId: Int? = null
    /**
     * Reaches the feed query as 0 whenever it is null.
     */
    private var mentionedUserId: Int? = null
    /**
     * Remembers the last direction sent to toggleBottomNavigation: true after a downward drag (dy
     * > 0), false after an upward one, so the view model is called only when the direction flips.
     */
    private var isScrollingToTop = false
    /**
     * Replaced on every initAdapter call; feed data, refreshes and account updates all act on
     * whichever instance is current.
     */
    internal var pagingAdapter: PostsListPagingAdapter? = null

    companion object {

        const val TAG = "FeedsFragment"

        /**
         * Packs every filter into the arguments Bundle so they survive fragment recreation; the
         * keys here must match those read in onCreate.
         */
        @JvmStatic
        fun newInstance(
            loadType: Int,
            authorId: Int,
            hashtag: String,
            animeId: Int,
            mangaId: Int,
            characterId: Int,
            eventId: Int,
            mentionedUserId: Int
        ): FeedsFragment {
            val fragment = FeedsFragment()
            val bundle = Bundle()
            bundle.putInt("load_type", loadType)
            bundle.putInt("author_id", authorId)
            bundle.putString("hashtag", hashtag)
            bundle.putInt("anime_id", animeId)
            bundle.putInt("manga_id", mangaId)
            bundle.putInt("character_id", characterId)
            bundle.putInt("event_id", eventId)
            bundle.putInt("mentioned_user_id", mentionedUserId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Without arguments every filter keeps its default: loadType 1 and the rest null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for an absent key, so a Bundle missing "load_type" gives 0 here,
            // not the default 1.
            loadType = it.getInt("load_type")
            authorId = it.getInt("author_id")
            hashtag = it.getString("hashtag")
            animeId = it.getInt("anime_id")
            mangaId = it.getInt("manga_id")
            characterId = it.getInt("character_id")
            eventId = it.getInt("event_id")
            mentionedUserId = it.getInt("mentioned_user_id")
        }
    }

    /**
     * The binding has to be inflated before the helpers run, because each of them reads `binding`.
     * The user observer registered by initUser does not deliver until the view lifecycle starts,
     * so headings and listeners are in place before the adapter is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFeedsBinding.inflate(inflater, container, false)
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun initUser() {
        // Tied to the view lifecycle, so a recreated view registers again; its fresh RecyclerView
        // has no adapter, so the adapter is rebuilt and the feed reloaded.
        userViewModel.user.observe(viewLifecycleOwner) {
            // The adapter is built and the feed loaded only on the first emission for this view.
            // Later emissions only replace `user`; the adapter keeps the `User` it was built with.
            val isStarted = binding.postsListRecyclerView.adapter == null
            user = it
            if (isStarted) {
                initAdapter()
                loadFeed(loadType)
            }
        }
    }

    /**
     * Connects view model and activity events to this view; every observer is removed with the
     * view lifecycle.
     */
    private fun observerResponses() {
        // The emitted value is used as a string resource id, while the toast below shows its value
        // directly as text.
        communityViewModel.responseSnackBar.observe(viewLifecycleOwner) {
            SnackBar.short(binding.root, getString(it), getString(R.string.ok)) { }
        }
        communityViewModel.responseToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        // A null list is ignored; a non-null one rebuilds the horizontal hashtag row.
        communityViewModel.trendingHashtags.observe(viewLifecycleOwner) {
            it?.let {
                prepareTodayHashtagsUi(it)
            }
        }
        // Runs only when the shared main pager reports position 1, and does nothing before an
        // adapter is attached. With more than 30 items and the first visible row past 10, it jumps
        // to row 10 and then smooth-scrolls to 0. For example, 50 items with row 25 on top jump to
        // 10 first, while 20 items or row 8 on top just smooth-scroll.
        appViewModel.mainPagerCurrentPosition.observe(viewLifecycleOwner) {
            if (it != null && it == 1) {
                binding.postsListRecyclerView.adapter?.let { adapter ->
                    if (adapter.itemCount > 30) {
                        val layoutManager = binding.postsListRecyclerView.layoutManager as LinearLayoutManager
                        if (layoutManager.findFirstVisibleItemPosition() > 10) {
                            binding.postsListRecyclerView.scrollToPosition(10)
                            binding.postsListRecyclerView.smoothScrollToPosition(0)
                        } else {
                            binding.postsListRecyclerView.smoothScrollToPosition(0)
                        }
                    } else {
                        binding.postsListRecyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
        // Same scroll-to-top routine, run on every tab reselection whatever value is emitted.
        appViewModel.tabReselectedCallback.observe(viewLifecycleOwner) {
            binding.postsListRecyclerView.adapter?.let { adapter ->
                if (adapter.itemCount > 30) {
                    val layoutManager = binding.postsListRecyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() > 10) {
                        binding.postsListRecyclerView.scrollToPosition(10)
                        binding.postsListRecyclerView.smoothScrollToPosition(0)
                    } else {
                        binding.postsListRecyclerView.smoothScrollToPosition(0)
                    }
                } else {
                    binding.postsListRecyclerView.smoothScrollToPosition(0)
                }
            }
        }
        // Restarts paging from the first page after an account change; before the first user
        // emission `pagingAdapter` is null and nothing happens.
        appViewModel.accountUpdateCallback.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                pagingAdapter?.refresh()
            }
        }
    }

    /**
     * Each emission builds a new layout manager and adapter, so the row always shows the latest
     * list.
     */
    private fun prepareTodayHashtagsUi(trendingHashtags: List<Hashtag>) {
        with(binding) {
            todayHashtagsRecyclerView.itemAnimator = null
            todayHashtagsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // A tap opens CommunityActivity with the tag text as "heading" and load type 4, the
            // same type that, in this fragment, attaches the hashtag search listener.
            todayHashtagsRecyclerView.adapter = TrendingHashtagsListAdapter(requireContext(), trendingHashtags, false, object : TrendingHashtagsListAdapter.OnItemInteractionsListener {
                override fun onItemClick(position: Int, item: Hashtag) {
                    startActivity(
                        Intent(context, CommunityActivity::class.java).apply {
                            putExtras(
                                Bundle().apply {
                                    putString("heading", item.hashtag)
                                    putInt("load_type", 4)
                                }
                            )
                        }
                    )
                }
            })
        }
    }

    private fun prepareUi() {
        prepareLoadTypeUi()
    }

    /**
     * Shows the heading block only for load types 5, 6, 7 and 14, with type 14 getting the
     * trending title, a background and a separator. Inside that block the empty message is first
     * set to no_tagged_posts, and the `when` below overrides it for 14. So type 6 ends with
     * no_tagged_posts and type 14 with no_posts_yet. Types not listed anywhere keep the layout's
     * own text.
     */
    private fun prepareLoadTypeUi() {
        with(binding) {
            heading.isVisible = loadType == 5 || loadType == 6 || loadType == 7 || loadType == 14
            if (heading.isVisible) {
                if (loadType == 14) {
                    headTitle.setText(R.string.trending_today)
                    heading.setBackgroundResource(R.drawable.rectangle_solid_on_background)
                } else {
                    headTitle.setText(R.string.posts_tagged)
                    heading.setBackgroundResource(0)
                }
                resultMsg.setText(R.string.no_tagged_posts)
            }
            headingSeparator.isVisible = loadType == 14
            when (loadType) {
                2 -> resultMsg.setText(R.string.nothing_to_show_follow_some_people)
                3 -> resultMsg.setText(R.string.no_posts_yet)
                8 -> resultMsg.setText(R.string.no_saved_posts)
                9 -> resultMsg.setText(R.string.no_hidden_posts)
                14 -> resultMsg.setText(R.string.no_posts_yet)
            }
        }
    }

    /**
     * The search field is looked up in the host activity's layout, not this fragment's, and
     * nothing is attached if it is absent or the type is not 4.
     */
    private fun initListeners() {
        with(binding) {
            if (loadType == 4) {
                activity?.let {
                    it.findViewById<TextInputEditText>(R.id.hashtags_search_input_text)?.let { hashtagsSearchInputText ->
                        hashtagsSearchInputText.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun afterTextChanged(s: Editable?) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // Reloads only for text that starts with '#' and has at least one
                                // more character: "#a" reloads, while "#" or "abc" do not. The
                                // stored hashtag keeps the '#', and every qualifying keystroke
                                // builds a new adapter and starts a new feed load.
                                if (s.toString().startsWith('#') && s.toString().length > 1) {
                                    hashtag = s.toString()
                                    initAdapter()
                                    loadFeed(loadType)
                                }
                            }
                        })
                    }
                }
            }
            postsListRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Reports only direction changes: several downward scroll events in a row
                        // cause a single toggleBottomNavigation(true) call until an upward event
                        // arrives.
                        if (dy > 0 && !isScrollingToTop) {
                            isScrollingToTop = true
                            appViewModel.toggleBottomNavigation(isScrollingToTop)
                        } else if (dy < 0 && isScrollingToTop) {
                            isScrollingToTop = false
                            appViewModel.toggleBottomNavigation(isScrollingToTop)
                        }
                    }
                }
            )
        }
    }

    /**
     * Builds the adapter from the `user` held at this moment, attaches it with its swipe, retry,
     * preload and load-state handling, and must run before loadFeed submits data. It is called on
     * the first user emission and again on each qualifying hashtag edit.
     */
    private fun initAdapter() {
        // One shape model is built from a circular style and one from a square style; both are
        // passed to the adapter.
        val shapeAppearanceModelPlaceholder = ShapeAppearanceModel
            .builder(requireContext(), R.style.CircularImageViewStyle, 0)
            .build()
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder(requireContext(), R.style.SquareImageViewStyle2, 0)
            .build()
        pagingAdapter = PostsListPagingAdapter(
            requireContext(),
            user,
            loadType,
            shapeAppearanceModelPlaceholder,
            shapeAppearanceModel,
            onPostInteractionListener
        )
        with(binding) {
            swipeRefresh.setOnRefreshListener {
                // The pull spinner is cleared at once; refresh progress is shown by the shimmer
                // that the load-state collector below switches on.
                swipeRefresh.isRefreshing = false
                pagingAdapter?.refresh()
                // Type 14 also shows trending hashtags, so a pull reloads them along with the
                // posts.
                if (loadType == 14) {
                    lifecycleScope.launch {
                        communityViewModel.loadTrendingHashtags(user?.mstaId ?: 0, resources.getString(R.string.app_language_code))
                    }
                }
            }
            // Retry goes through loadFeed, which starts a new collection of the feed flow into the
            // current adapter and, for type 14, reloads hashtags.
            loadingErrorContent.retryButton.setOnClickListener { loadFeed(loadType) }
            // No item animator, so item changes redraw without the default change animations.
            postsListRecyclerView.itemAnimator = null
            postsListRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            pagingAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    // Requests a layout only when a change starts at the last row. For example,
                    // with 40 rows, a change at position 39 triggers it and one at 12 does not. An
                    // IndexOutOfBoundsException from that request is swallowed.
                    if (positionStart == postsListRecyclerView.layoutManager?.itemCount?.minus(1)) {
                        try {
                            postsListRecyclerView.layoutManager?.requestLayout()
                        } catch (_: IndexOutOfBoundsException) { }
                    }
                }
            })
            postsListRecyclerView.adapter = pagingAdapter
            // Glide preloads up to 10 items' images ahead of the scroll, taking models from
            // PostsPreloaderProvider and sizes from ViewPreloadSizeProvider.
            postsListRecyclerView.addOnScrollListener(
                RecyclerViewPreloader<Post>(Glide.with(requireContext()), PostsPreloaderProvider(), ViewPreloadSizeProvider(), 10)
            )
            lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED; it is cancelled on
                // stop and restarted from a fresh collect on start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Filtering on `refresh` alone ignores append and prepend changes, so the
                    // overlay reacts only to full-list loads.
                    pagingAdapter?.loadStateFlow?.distinctUntilChangedBy { it.refresh }?.collect { loadState ->
                        with(binding.loadingErrorContent) {
                            // Error shows the overlay with a message and retry button, Loading
                            // shows it with the shimmer and no button, and any other state hides
                            // both.
                            if (loadState.refresh is LoadState.Error) {
                                root.isVisible = true
                                binding.progressShimmer.isVisible = false
                                errorMsg.setText(R.string.something_went_wrong)
                                retryButton.isVisible = true
                            } else if (loadState.refresh is LoadState.Loading) {
                                root.isVisible = true
                                binding.progressShimmer.isVisible = true
                                errorMsg.text = null
                                retryButton.isVisible = false
                            } else {
                                root.isVisible = false
                                binding.progressShimmer.isVisible = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter shadows the property, but every caller here passes the property itself.
     * Signed-out users query with id 0 and a community language taken from preferences, defaulting
     * to "en". Null filters become 0 or "", and the argument after characterId is always 0.
     */
    internal fun loadFeed(loadType: Int) {
        lifecycleScope.launch {
            communityViewModel.loadFeedsFlow(
                user?.mstaId ?: 0,
                loadType,
                getString(R.string.app_language_code),
                user?.communityLanguage
                    ?: SPManager.getString(requireContext(), getString(R.string.preference_user_community_language), "en"),
                authorId ?: 0,
                hashtag ?: "",
                animeId ?: 0,
                mangaId ?: 0,
                characterId ?: 0,
                0,
                eventId ?: 0,
                mentionedUserId ?: 0
            ).collectLatest { pagingAdapter?.submitData(it) }
        }
        if (loadType == 14) {
            lifecycleScope.launch {
                communityViewModel.loadTrendingHashtags(user?.mstaId ?: 0, resources.getString(R.string.app_language_code))
            }
        }
    }

    /**
     * The edit callback opens the editor 250 ms later through the fragment's view, and does
     * nothing if the view is gone by then. A successful delete triggers nothing in this fragment.
     */
    private fun showPostOptions(post: Post) {
        PostOptionBottomSheet
            .newInstance(
                post.mstaId,
                post.authorId,
                loadType,
                object : OptionMenuCallback{
                    override fun onPostEditClick() { this@FeedsFragment.view?.postDelayed({ openCreatePostDialog(post.mstaId) }, 250) }
                    override fun onPostDeleteSucceeded() { }
                }
            )
            .show(parentFragmentManager, "PostOptionBottomSheet")
    }
    
    private fun openCommentsDialog(postId: Int) {
        CommentsBottomSheet
            .newInstance(9, postId, 1)
            .show(parentFragmentManager, "CommentsModalBottomSheet")
    }

    /**
     * Posts whose author blocked, or is blocked by, the user show BlockedDialog instead of the
     * picker. The picker is a PopupWindow inflated without a parent so WRAP_CONTENT sizes it,
     * anchored under `v` and shifted up by Algorithms.db(84, context).
     */
    private fun handleLongClickReacting(position: Int, v: View, item: Post, footerBinding: ItemViewPostFooterBinding) {
        if (item.authorIsBlocked == true || item.authorIsBlocking == true) {
            BlockedDialog.newInstance(item.authorId, item.authorUsername ?: "", item.authorIsBlocking ?: false, false).show(parentFragmentManager, "BlockedDialog")
            return
        }
        item.userReaction
        val reactsView = (v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_view_post_action_reacts, null, false)
        val popupWindow = PopupWindow(reactsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(v, 0, -Algorithms.db(84, requireContext()))
        // Each icon starts lower than the previous one and slides up with a longer duration,
        // giving a staggered entry. Clicks send these codes: like 1, love 2, care 8, laugh 3, wow
        // 4, bored 5, sad 6, angry 7, and every click closes the popup.
        reactsView.findViewById<ImageView>(R.id.reaction_like).run {
            translationY = 70F
            animate().translationY(0F).setDuration(100).start()
            setOnClickListener {
                postReact(item, 1, footerBinding)
                popupWindow.dismiss()
            }
        }
        reactsView.findViewById<ImageView>(R.id.reaction_love).run {
            translationY = 100F
            animate().translationY(0F).setDuration(130).start()
            setOnClickListener {
                postReact(item, 2, footerBinding)
                popupWindow.dismiss()
            }
        }
        reactsView.findViewById<ImageView>(R.id.reaction_care).run {
            translationY = 130F
            animate().translationY(0F).setDuration(130).start()
            setOnClickListener {
                postReact(item, 8, footerBinding)
                popupWindow.dismiss()
            }
        }
        reactsView.findViewById<ImageView>(R.id.reaction_laugh).run {
            translationY = 160F
            animate().translationY(0F).setDuration(150).start()
            setOnClickListener {
                postReact(item, 3, footerBinding)
                popupWindow.dismiss()
            }
        }
        reactsView.findViewById<ImageView>(R.id.reaction_wow).run {
            translationY = 190F
            animate().translationY(0F).setDuration(190).start()
            setOnClickListener {
                postReact(item, 4, footerBinding)
                popupWindow.dismiss()
            }
        }
        reactsView.findViewById<ImageView>(R.id.reaction_bored).run {
            translationY = 220F
            animate().translationY(0F).setDuration(240).start()
            setOnClickListener {
                postReact(item, 5, footerBinding)
                popupWindow.dismiss()
            }
        }
        reactsView.findViewById<ImageView>(R.id.reaction_sad).run {
            translationY = 250F
            animate().translationY(0F).setDuration(280).start()
            setOnClickListener {
                postReact(item, 6, footerBinding)
                popupWindow.dismiss()
            }
        }
        reactsView.findViewById<ImageView>(R.id.reaction_angry).run {
            translationY = 250F
            animate().translationY(0F).setDuration(300).start()
            setOnClickListener {
                postReact(item, 7, footerBinding)
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Repeats the block check because onReactClick reaches this method without going through the
     * picker.
     */
    private fun postReact(post: Post, react: Int, footerBinding: ItemViewPostFooterBinding) {
        if (post.authorIsBlocked == true || post.authorIsBlocking == true) {
            BlockedDialog.newInstance(post.authorId, post.authorUsername ?: "", post.authorIsBlocking ?: false, false).show(parentFragmentManager, "BlockedDialog")
            return
        }
        communityViewModel.postReact(
            post.authorId,
            post.mstaId,
            post.type,
            user?.mstaId ?: 0,
            react,
            resources.getString(R.string.app_language_code),
            user?.password ?: user?.googleUserId ?: ""
        )
        // Scales the footer icon up to 1.5× over 140 ms, then back to 1× after 150 ms. This is
        // visual feedback only and runs whatever the request result is.
        footerBinding.reactionIcon.animate().scaleX(1.5F).setDuration(140).start()
        footerBinding.reactionIcon.animate().scaleY(1.5F).setDuration(140).start()
        footerBinding.reactionIcon.postDelayed(
            {
                footerBinding.reactionIcon.animate().scaleX(1F).start()
                footerBinding.reactionIcon.animate().scaleY(1F).start()
            },
            150
        )
    }

    /**
     * Each adapter callback receives the post that was touched, and several of them need a
     * signed-in `user`.
     */
    private val onPostInteractionListener = object : PostsListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Post) {
            startActivity(Intent(requireContext(), PostDetailsActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // The post id travels as a String and the current load type goes along with
                    // it.
                    putString("post_id", item.mstaId.toString())
                    putInt("post_load_type", loadType)
                })
            })
        }
        override fun onCommentClick(position: Int, item: Post) {
            openCommentsDialog(item.mstaId)
        }
        override fun onShareClick(position: Int, item: Post) {
            // Opens the system chooser with plain text: a subject built from the author's display
            // name and a link built from the post id.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.learn_more_on_value, item.authorDisplayName))
                putExtra(Intent.EXTRA_TEXT, "https://app.example/post/${item.mstaId}")
            }, getString(R.string.share_via)))
        }
        override fun onGiftClick(position: Int, item: Post) {
            openStarGivingDialog(item)
        }
        override fun onStarsClick(position: Int, item: Post) {
            startActivity(
                Intent(requireContext(), StarGiftersActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("topic", 9)
                        putInt("topic_id", item.mstaId)
                    })
                }
            )
        }
        // Copies the post body to the clipboard under the "post" label and confirms with a short
        // toast.
        override fun onBodyLongClick(position: Int, item: Post) {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(resources.getString(R.string.post), item.body))
            Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }
        override fun onImageClick(v: View?, photoNo: Int, position: Int, item: Post) {
            val intent = Intent(requireContext(), ImagesViewerActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("topic", 9)
                    putInt("topic_id", item.mstaId)
                    putInt("photo_no", photoNo)
                })
            }
            // With a source view, the viewer opens with a shared-element transition keyed by that
            // view's transitionName; without one it opens normally.
            if (v == null) {
                startActivity(intent)
            } else {
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), Pair.create(v, v.transitionName)).toBundle())
            }
        }
        override fun onVideoPlayClick(v: View, position: Int, item: Post) {
            startActivity(
                Intent(requireContext(), VideoReelsActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("load_type", 13)
                        putString("start_video_id", item.mstaId.toString())
                    })
                }
            )
        }
        override fun onParticipatedEventClick(position: Int, item: Post) {
            startActivity(
                Intent(requireContext(), EventOverviewActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("event_id", item.eventId.toString())
                    })
                }
            )
        }
        override fun onPollVoteClick(position: Int, item: Post, choiceId: Int) {
            // A signed-out user gets the sign-in alert instead of a vote; the vote carries the
            // load type as well as the choice id.
            user?.let {
                communityViewModel.pollVote(
                    it.mstaId,
                    item.mstaId,
                    choiceId,
                    loadType,
                    it.password ?: it.googleUserId ?: ""
                )
            } ?: MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }
        override fun onPollChoice1Click(position: Int, item: Post, choice: String) {
            // Poll type 1 does nothing, types 2, 3 and 4 open anime, manga or character details
            // looked up by the choice text, and any other type is ignored. The three handlers
            // below behave the same way.
            when(item.pollType) {
                1 -> { }
                2 -> Navigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> Navigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> Navigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }
        override fun onPollChoice2Click(position: Int, item: Post, choice: String) {
            when(item.pollType) {
                1 -> { }
                2 -> Navigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> Navigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> Navigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }
        override fun onPollChoice3Click(position: Int, item: Post, choice: String) {
            when(item.pollType) {
                1 -> { }
                2 -> Navigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> Navigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> Navigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }
        override fun onPollChoice4Click(position: Int, item: Post, choice: String) {
            when(item.pollType) {
                1 -> { }
                2 -> Navigation.animeDetails(null, requireContext(), null, null, choice)
                3 -> Navigation.mangaDetails(null, requireContext(), null, null, choice)
                4 -> Navigation.characterDetails(null, requireContext(), null, null, choice)
            }
        }
        // Passes the tapped view and activity so Navigation can animate from the shared preview,
        // using the shared id, title and image.
        override fun onSharedAnimeDetailsClick(v: View, position: Int, item: Post) {
            Navigation.animeDetails(
                v,
                requireContext(),
                requireActivity(),
                item.sharedId,
                item.sharedAnimeTitle,
                null,
                item.sharedAnimeImage
            )
        }
        override fun onSharedMangaDetailsClick(v: View, position: Int, item: Post) {
            Navigation.mangaDetails(
                v,
                requireContext(),
                requireActivity(),
                item.sharedId,
                item.sharedMangaTitle,
                null,
                item.sharedMangaImage
            )
        }
        // The follow flag sent is the inverse of the current state. A followed author is
        // unfollowed (false) only after confirmation; an unfollowed or unknown (null) author is
        // followed (true) at once. The fifth argument is true here, while the shared-user variant
        // sends false.
        override fun onAuthorFollowClick(position: Int, item: Post) {
            user?.let {
                if (item.authorIsFollowed == true) {
                    MaterialAlerts.confirmationDialog(
                        context = requireContext(),
                        title = resources.getString(R.string.unfollow_value, "@${item.authorUsername}"),
                        message = resources.getString(R.string.unfollow_confirmation),
                        positive = resources.getString(R.string.action_unfollow),
                        onPositiveAction = {
                            communityViewModel.followUser(
                                item.mstaId,
                                user?.mstaId ?: 0,
                                item.authorId,
                                item.authorIsFollowed != true,
                                true,
                                loadType,
                                user?.password ?: user?.googleUserId ?: ""
                            )
                        }
                    )
                } else {
                    communityViewModel.followUser(
                        item.mstaId,
                        user?.mstaId ?: 0,
                        item.authorId,
                        item.authorIsFollowed != true,
                        true,
                        loadType,
                        it.password ?: it.googleUserId ?: ""
                    )
                }
            } ?: MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }
        // Same toggle as the author follow, but it targets the shared user id, falling back to 0
        // when it is absent.
        override fun onSharedUserFollowClick(position: Int, item: Post) {
            user?.let {
                if (item.sharedUserIsFollowed == true) {
                    MaterialAlerts.confirmationDialog(
                        context = requireContext(),
                        title = resources.getString(R.string.unfollow_value, "@${item.sharedUserUsername}"),
                        message = resources.getString(R.string.unfollow_confirmation),
                        positive = resources.getString(R.string.action_unfollow),
                        onPositiveAction = { communityViewModel.followUser(item.mstaId, user?.mstaId ?: 0, item.sharedId ?: 0, item.sharedUserIsFollowed != true, false, loadType, user?.password ?: user?.googleUserId ?: "") }
                    )
                } else {
                    communityViewModel.followUser(item.mstaId, user?.mstaId ?: 0, item.sharedId ?: 0, item.sharedUserIsFollowed != true, false, loadType, it.password ?: it.googleUserId ?: "")
                }
            } ?: MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }
        override fun onReactClick(position: Int, item: Post, binding: ItemViewPostFooterBinding) {
            // A plain tap with no reaction (0) sends 1; otherwise it resends the current code, so
            // reaction 3 sends 3, and a null reaction sends 0.
            user?.let { postReact(item, if (item.userReaction == 0) 1 else item.userReaction ?: 0, binding) } ?: MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }
        override fun onReactLongClick(position: Int, v: View, item: Post, binding: ItemViewPostFooterBinding) {
            user?.let { handleLongClickReacting(position, v, item, binding) } ?: MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }
        // Missing reaction counts are sent as 0.
        override fun onReactionsParentClick(position: Int, item: Post) {
            startActivity(
                Intent(requireContext(), ReactorsActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("topic", 9)
                        putInt("topic_id", item.mstaId)
                        putInt("likes", item.reactionsLike ?: 0)
                        putInt("love", item.reactionsLove ?: 0)
                        putInt("care", item.reactionsCare ?: 0)
                        putInt("laugh", item.reactionsLaugh ?: 0)
                        putInt("wow", item.reactionsWow ?: 0)
                        putInt("boring", item.reactionsBoring ?: 0)
                        putInt("sad", item.reactionsSad ?: 0)
                        putInt("angry", item.reactionsAngry ?: 0)
                    })
                }
            )
        }
        override fun onOptionsMenuClick(position: Int, item: Post) {
            showPostOptions(item)
        }
        // Both administration actions run only after the user confirms, and send the signed-in id
        // and credential, falling back to 0 and "".
        override fun onReportCancelClick(position: Int, item: Post) {
            MaterialAlerts.confirmationDialog(
                context = requireContext(),
                title = resources.getString(R.string.administration),
                message = resources.getString(R.string.action_confirmation),
                positive = resources.getString(R.string.action_yes),
                onPositiveAction = { supportViewModel.reportCancel(user?.mstaId ?: 0, 9, item.mstaId, user?.password ?: user?.googleUserId ?: "") }
            )
        }
        override fun onReportDeleteContentClick(position: Int, item: Post) {
            MaterialAlerts.confirmationDialog(
                context = requireContext(),
                title = resources.getString(R.string.administration),
                message = resources.getString(R.string.action_confirmation),
                positive = resources.getString(R.string.action_yes),
                onPositiveAction = {
                    supportViewModel.adminDeleteUserContent(9, item.mstaId, user?.mstaId ?: 0, getString(R.string.reported_content),  user?.password ?: user?.googleUserId ?: "")
                }
            )
        }
    }

    /**
     * The sheet is kept in a field and replaced on each open.
     */
    private fun openStarGivingDialog(post: Post) {
        starGivingDialog = StarsGiftingBottomSheet.newInstance(post.mstaId, loadType, post.authorId, post.authorDisplayName ?: "")
        starGivingDialog?.show(parentFragmentManager, "StarGivingDialog")
    }

    /**
     * Skips opening while a previous editor is visible. The editor is added over
     * android.R.id.content and put on the back stack, so Back removes it.
     */
    private fun openCreatePostDialog(editPostId: Int) {
        if (createPostDialog?.isVisible == true) return
        createPostDialog = CreatePostDialog.newInstance(1, "", editPostId, loadType, 0)
        parentFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, createPostDialog!!)
            .addToBackStack(null)
            .commit()
    }

    // Supplies Glide with the posts around the visible ones so their images load ahead of scrolling
    inner class PostsPreloaderProvider : ListPreloader.PreloadModelProvider<Post> {
        /**
         * The window is 10 plus the first visible index, taken on both sides of `position` and
         * clamped to the list. For example, with first visible 5, position 20 and 100 items, the
         * window is 15 and items 5 to 35 are returned. A window at or above the item count returns
         * an empty list, and rows whose getItemAt is null are skipped.
         */
        override fun getPreloadItems(position: Int): MutableList<Post> {
            val adapter = binding.postsListRecyclerView.adapter as PostsListPagingAdapter
            val preloadItemsBefore = 10 + (binding.postsListRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val items = mutableListOf<Post>()
            if (preloadItemsBefore < adapter.itemCount) {
                for (i in position - preloadItemsBefore..position + preloadItemsBefore) {
                    if (i in 0 until adapter.itemCount) adapter.getItemAt(i)?.let { items.add(it) }
                    if (i == position + preloadItemsBefore) break
                }
            }
            return items
        }
        /**
         * Type 2 preloads the first entry of the ", "-separated photo list, so "a.jpg, b.jpg"
         * gives "a.jpg". Type 3 uses the GIF preview URL and type 4 the video thumbnail. Every
         * other type goes through getPostPhoto with an empty link.
         */
        override fun getPreloadRequestBuilder(item: Post): RequestBuilder<*> {
            var postPhotoLink = ""
            if (item.type == 2) postPhotoLink = item.photos?.split(", ")?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
            return when (item.type) {
                3 ->
                    Glide.with(requireContext())
                        .load(item.gifPreviewUrl)
                4 ->
                    Glide.with(requireContext())
                        .load(Constants.getPostVideoThumbnail(item.videoThumbnail ?: ""))
                else -> Glide.with(requireContext()).load(Constants.getPostPhoto(postPhotoLink))
            }
        }
    }
}
