/*
 * Shows the paged comments of one post (topic 9) or the replies under one comment (topic 10),
 * along with a composer for writing, replying to and editing comments, and the post's reaction and
 * star summary. The creation arguments set topic, topicId and loadType. The first user emission
 * from the shared UserViewModel builds the paging adapter, loads the cached post or parent
 * comment, and starts the comment flow. Composer state lives in plain fields (commentBody,
 * selection, commentType, spoiler, attachments) that the TextWatcher callbacks and pickers update
 * and the send path reads. Send, edit, load and react requests go to the view models, whose status
 * LiveData then drives the progress, error and reset states.
 */
package com.calmenex.animeista.ui.fragments

import android.app.Activity
import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Comment
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Hashtag
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.FragmentCommentsBinding
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.adapters.CommentsListPagingAdapter
import com.calmenex.animeista.ui.adapters.PostsListPagingAdapter
import com.calmenex.animeista.ui.adapters.QuickFindListAdapter
import com.calmenex.animeista.ui.dialogs.BannedDialog
import com.calmenex.animeista.ui.dialogs.BlockedDialog
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import com.calmenex.animeista.ui.sheets.CommentOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.CommentsSortByOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.Spannable
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.utils.SnackBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Fragment that is also the TextWatcher of commentEditText, so the tag detection in
 * afterTextChanged and the cursor tracking in onTextChanged run on every edit; tagsCheckup
 * detaches and reattaches this watcher around its own text rewrite.
 */
class CommentsFragment : Fragment(), TextWatcher {
    private var _binding: FragmentCommentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!

    private val appViewModel: AppViewModel by activityViewModels()
    private val communityViewModel: CommunityViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val commentsViewModel: CommentsViewModel by activityViewModels()
    /**
     * Search and support view models are scoped to this fragment, unlike the four activity-scoped
     * ones that other screens and sheets share, such as the reply and edit toggles.
     */
    private val searchViewModel: SearchViewModel by viewModels {
        getViewModelsFactory().provideSearchViewModelFactory(requireContext())
    }
    private val supportViewModel: SupportViewModel by viewModels {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }
    /**
     * Signed-in user, null until userViewModel emits one or when nobody is signed in; every action
     * that needs an account checks it first and shows the sign-in alert otherwise.
     */
    private var user: User? = null
    private var post: Post? = null
    private var comment: Comment? = null
    /**
     * Topic and topicId start from the arguments but prepareForReplying rewrites them, so they
     * always name the target that the next comment is sent to.
     */
    private var topic: Int? = null
    private var topicId: Int? = null
    private var loadType: Int? = null
    private var isTypingActivated: Boolean? = null

    private fun initUser() {
        // Only the first emission, seen as the recycler still having no adapter, builds the
        // adapter and starts loading; later emissions just replace the user field.
        userViewModel.user.observe(viewLifecycleOwner) {
            val isUserLoading = binding.commentsRecyclerView.adapter == null
            user = it
            if (isUserLoading) {
                initAdapter()
                when (topic) {
                    // Topic 9 needs the post for the reaction bar and the comments-off flag, while
                    // topic 10 needs the parent comment so replying can start from it.
                    9 -> loadCachedPost()
                    10 -> {
                        binding.commentEditText.setHint(R.string.add_reply)
                        loadCachedComment()
                    }
                }
                // commentSortBy is still its default 0 here unless the sort-type observer has
                // already set it.
                loadComments(commentSortBy)
            }
        }
    }

    private fun loadCachedPost() {
        // A missing topicId falls back to 0; each emission replaces post and redraws the post
        // header.
        communityViewModel.loadCachedPost(topicId ?: 0).observe(viewLifecycleOwner) {
            post = it
            preparePostUi(it)
        }
    }

    private fun loadCachedComment() {
        commentsViewModel.loadCachedComment(topicId ?: 0).observe(viewLifecycleOwner) {
            val previousComment = comment
            comment = it
            // Reply mode is entered automatically only on the first non-null load and only when
            // the fragment was opened with typing activated, so later cache updates never
            // overwrite what the user is typing.
            if (previousComment == null && isTypingActivated == true) {
                comment?.let { comment -> prepareForReplying(comment) }
            }
        }
    }

    companion object {
        const val TAG = "CommentsFragment"

        /**
         * @param topic comes 9 for posts and comment replies for 10
         * @param topicId topic id e.g post_id, comment reply id
         * @param loadType comments load type, 1 by default; 2 hides the like action, 100 hides the header and the comment input
         * @param isTypingActivated activate comment typing if comment reply
         */
        @JvmStatic
        fun newInstance(topic: Int, topicId: Int, loadType: Int, isTypingActivated: Boolean = false): CommentsFragment {
            return CommentsFragment().apply {
                arguments = Bundle().apply {
                    putInt("topic", topic)
                    putInt("topic_id", topicId)
                    putInt("load_type", loadType)
                    putBoolean("typing_activated", isTypingActivated)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // getInt returns 0 for a missing key, so a fragment created without newInstance gets
            // topic 0 and none of the topic-specific branches apply.
            topic = getInt("topic")
            topicId = getInt("topic_id")
            loadType = getInt("load_type")
            isTypingActivated = getBoolean("typing_activated", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentsBinding.inflate(inflater, container, false)
        // The observers registered below use viewLifecycleOwner, which already exists once
        // onCreateView runs, so registering them before returning the root view is allowed.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // The snackbar stream carries string resource ids that are resolved here, while the toast
        // stream is passed to makeText as it is.
        commentsViewModel.responseSnackBar.observe(viewLifecycleOwner) {
            SnackBar.short(
                binding.root, getString(it),
                getString(R.string.ok)
            ) {}
        }
        commentsViewModel.responseToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        // Reply and edit requests from other screens or sheets arrive through the activity-scoped
        // AppViewModel and switch the composer into the matching mode.
        appViewModel.commentsReplyToggle.observe(viewLifecycleOwner) { prepareForReplying(it) }
        appViewModel.commentsEditModeToggle.observe(viewLifecycleOwner) { prepareForEditing(it) }

        // Each sort choice updates the header label and restarts the comment flow; 0 and any
        // unknown value show the all comments label.
        commentsViewModel.commentsSortType.observe(viewLifecycleOwner) {
            commentSortBy = it
            binding.commentsSortedBy.setText(
                when (it) {
                    1 -> R.string.top_comments
                    2 -> R.string.most_resent
                    3 -> R.string.oldest
                    else -> R.string.all_comments
                }
            )
            loadComments(commentSortBy)
        }

        // Drives the same shimmer, error and list views as the adapter's loadStateFlow collector
        // in initAdapter, but from the view model's own loading status.
        commentsViewModel.commentLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.commentsProgressShimmer.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.commentsRecyclerView.visibility = View.VISIBLE
                }
                NetworkResultStatus.Loading -> {
                    binding.commentsProgressShimmer.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.commentsRecyclerView.visibility = View.GONE
                }
                else -> {
                    binding.commentsProgressShimmer.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.commentsRecyclerView.visibility = View.GONE
                }
            }
        }

        // Success clears the composer and attachments; a failure keeps the typed text and only
        // re-enables the send button so the user can try again.
        commentsViewModel.sendingLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.actionCommentSend.visibility = View.VISIBLE
                    binding.sendCommentActionProgress.visibility = View.GONE
                    resetCommentUi()
                }
                NetworkResultStatus.Loading -> {
                    binding.actionCommentSend.visibility = View.GONE
                    binding.sendCommentActionProgress.visibility = View.VISIBLE
                }
                else -> {
                    binding.actionCommentSend.visibility = View.VISIBLE
                    binding.sendCommentActionProgress.visibility = View.GONE
                    binding.actionCommentSend.isEnabled = true
                    binding.actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                }
            }
        }

        // Same handling as sending, except that success also leaves edit mode and hides the edit
        // preview.
        commentsViewModel.editingLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.actionCommentSend.visibility = View.VISIBLE
                    binding.sendCommentActionProgress.visibility = View.GONE
                    binding.previewParent.visibility = View.GONE
                    isEditModeOn = false
                    resetCommentUi()
                }
                NetworkResultStatus.Loading -> {
                    binding.actionCommentSend.visibility = View.GONE
                    binding.sendCommentActionProgress.visibility = View.VISIBLE
                }
                else -> {
                    binding.actionCommentSend.visibility = View.VISIBLE
                    binding.sendCommentActionProgress.visibility = View.GONE
                    binding.actionCommentSend.isEnabled = true
                    binding.actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                }
            }
        }

        // The suggestion panel opens only while a tag is being typed and the search returned
        // items; the adapter is rebuilt for each result with the current tagType so it can pick
        // the matching row type.
        searchViewModel.findResult.observe(viewLifecycleOwner) { list ->
            binding.commentSuggestionsParent.visibility = if (tagType > 0 && !list.isNullOrEmpty()) VISIBLE
                else GONE

            binding.commentSuggestionsRecyclerView.adapter = QuickFindListAdapter(
                requireContext(), tagType, list.orEmpty(),
                object : QuickFindListAdapter.OnItemInteractListener {
                    override fun onAnimeItemClick(position: Int, item: Anime, type: Int) = onItemClick(item)
                    override fun onMangaItemClick(position: Int, item: Manga, type: Int) = onItemClick(item)
                    override fun onCharacterItemClick(position: Int, item: Character, type: Int) = onItemClick(item)
                    override fun onHashtagItemClick(position: Int, item: Hashtag, type: Int) = onItemClick(item)
                    override fun onUserItemClick(position: Int, item: User, type: Int) = onItemClick(item)
                    // Every row type leads here, and the item itself is not used; tagsCheckup
                    // restyles the current text again.
                    fun onItemClick(item: Any?) {
                        tagsCheckup()
                    }
                }
            )
        }
    }

    /**
     * loadType 100 hides both the header and the composer, loadType 2 hides the like action, and
     * topic 10 hides sorting and uses reply wording for the empty state.
     */
    private fun prepareUi() {
        binding.header.visibility = if (loadType != 100) VISIBLE else GONE
        binding.commentEditingParent.visibility = if (loadType != 100) VISIBLE else GONE
        binding.actionLikeParent.visibility = if (loadType != 2) VISIBLE else GONE
        binding.actionCommentsSortBy.visibility = if (topic != 10) VISIBLE else GONE
        binding.resultMsg.setText(if (topic != 10) R.string.no_comments_yet else R.string.no_replies_yet)
        binding.resultIcon.setImageResource(if (topic != 10) R.drawable.ic_discussion_24 else R.drawable.ic_baseline_reply_24)
    }

    private fun initListeners() = with(binding) {
        // Focusing the field shows the keyboard; in a reply thread it also re-enters reply mode
        // for the thread's comment so the preview and mention are shown again.
        commentEditText.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                val imm =
                    requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(commentEditText, SHOW_IMPLICIT)
                if (topic == 10) comment?.let { comment -> prepareForReplying(comment) }
            }
        }

        actionCloseSuggestions.setOnClickListener { commentSuggestionsParent.visibility = GONE }

        // Closing the preview ends edit mode and clears the text, but topic and topicId are left
        // as they are, so the hint follows whatever prepareForReplying last set.
        actionClosePreview.setOnClickListener {
            isEditModeOn = false
            previewParent.visibility = GONE
            commentEditText.setText("")
            if (topic != 10) commentEditText.setHint(R.string.add_comment)
            else commentEditText.setHint(R.string.add_reply)
        }

        // typing collapses the attachments bar
        commentEditText.doOnTextChanged { _, _, _, _ ->
            attachmentsParent.visibility = GONE
            actionExpandAttachments.visibility = VISIBLE
        }

        // Tapping expand shows the attachment bar again until the next keystroke collapses it.
        actionExpandAttachments.setOnClickListener { attachmentsParent.visibility = VISIBLE
            actionExpandAttachments.visibility = GONE}

        // Retry goes through the paging adapter, which asks the failed load again.
        loadingError.retryButton.setOnClickListener { commentsPagingAdapter?.retry() }

        actionCommentsSortBy.setOnClickListener { CommentsSortByOptionsBottomSheet.newInstance().show(parentFragmentManager, "CommentsSortByOptionsBottomSheet") }

        // Opens the reactors screen for this post with each reaction count; a missing post sends
        // id 0 and zero counts.
        postReactionsParent.setOnClickListener {
            val intent = Intent(context, ReactorsActivity::class.java)
            val args = Bundle().apply {
                putInt("topic", 9)
                putInt("topic_id", post?.mstaId ?: 0)
                putInt("likes", post?.reactionsLike ?: 0)
                putInt("love", post?.reactionsLove ?: 0)
                putInt("care", post?.reactionsCare ?: 0)
                putInt("laugh", post?.reactionsLaugh ?: 0)
                putInt("", post?.reactionsWow ?: 0)
                putInt("boring", post?.reactionsBoring ?: 0)
                putInt("", post?.reactionsSad ?: 0)
                putInt("angry", post?.reactionsAngry ?: 0)
            }
            intent.putExtras(args)
            startActivity(intent)
        }

        actionPostStars.setOnClickListener {
            val intent = Intent(requireContext(), StarGiftersActivity::class.java)
            val args = Bundle().apply {
                putInt("topic", 9)
                putInt("topic_id", post?.mstaId ?: 0)
            }
            intent.putExtras(args)
            startActivity(intent)
        }

        // Registered after doOnTextChanged, so both watchers run on every edit.
        commentEditText.addTextChangedListener(this@CommentsFragment)

        // Checks run in order: sign-in, edit mode, comments turned off, non-empty content (text,
        // GIF or photo), ban, email verification; only a comment passing them all is created.
        actionCommentSend.setOnClickListener {
            if (user != null) {
                if (isEditModeOn) editComment()
                else {
                    if (post?.commentsOff == 1) binding.resultMsg.setText(R.string.comments_are_turned_off)
                    else if (binding.commentEditText.text.toString().isNotEmpty() || gifUrl.isNotEmpty() || photosUris.isNotEmpty()) {
                        if ((user?.banLength ?: 0) > 0) BannedDialog.newInstance()
                            .show(parentFragmentManager, "BannedDialog")
                        else if (user?.emailVerified != 1) UserEmailVerifyDialog.newInstance()
                            .show(parentFragmentManager, "UserEmailVerifyDialog")
                        else createComment()
                    }
                }
            } else
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        // The system photo picker is used on API 33 and above; older versions fall back to a
        // GET_CONTENT chooser that allows several images, of which only the first is kept.
        actionAttachMedia.setOnClickListener {
            if (isEditModeOn) {
                Toast.makeText(requireContext(), resources.getString(R.string.can_not_select_photos_while_editing), Toast.LENGTH_LONG).show()
            } else {
                if (isPhotoPickerAvailable())
                    pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
                else {
                    val getIntent = Intent()
                    getIntent.type= "image/*"
                    getIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
                    getIntent.action = Intent.ACTION_GET_CONTENT

                    val chooserIntent = Intent.createChooser(getIntent, resources.getString(R.string.select_photos))
                    photosPickerForActivityResult.launch(chooserIntent)
                }
            }
        }

        actionAttachGif.setOnClickListener {
            if (isEditModeOn) {
                Toast.makeText(requireContext(), resources.getString(R.string.can_not_select_photos_while_editing), Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(context, SearchTenorActivity::class.java)
                gifPickerForActivityResult.launch(intent)
            }
        }

        // Toggles the spoiler flag between 0 and 1; the value is sent with the next create or edit
        // request and reset only by tapping again.
        actionMarkSpoiler.setOnClickListener {
            if (spoiler == 0) {
                spoiler = 1
                binding.actionMarkSpoiler.setImageResource(R.drawable.ic_spoiler_red_24)
                Toast.makeText(requireContext(), resources.getString(R.string.marked_as_spoiler), Toast.LENGTH_LONG).show()
            } else {
                spoiler = 0
                binding.actionMarkSpoiler.setImageResource(R.drawable.ic_spoiler_disabled_24)
            }
        }

        // A plain tap on like sends reaction code 1; tapping the reacted button sends the user's
        // current reaction code.
        actionLike.setOnClickListener { post?.let { post -> if (user != null) postReact(post, 1)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity()) } }
        actionUnlike.setOnClickListener { post?.let { post -> if (user != null) postReact(post, post.userReaction ?: 0)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity()) } }
        // Long presses open the reaction picker popup; returning true consumes the event so the
        // plain click does not fire as well.
        actionLike.setOnLongClickListener { view: View ->
            post?.let { post -> if (user != null) handlePostLongClickReacting(view, post)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity()) }
            true }
        actionUnlike.setOnLongClickListener { view: View ->
            post?.let { post -> if (user != null) handlePostLongClickReacting(view, post)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity()) }
            true }
    }

    /**
     * A null post changes nothing; when comments are off the input, send button and attachments
     * are hidden and replaced by a notice.
     */
    private fun preparePostUi(post: Post?) = with(binding) {
        if (post != null) {
            calculatePostReactions(post)

            if (post.commentsOff == 1) {
                commentEditText.visibility = GONE
                actionCommentSend.visibility = GONE
                commentAttachesParent.visibility = GONE
                commentsTurnedOffMessage.visibility = VISIBLE
            }
        }
    }

    /**
     * Holds the running comment collection so a new sort order or a reload can cancel it first.
     */
    private var commentsJob: Job? = null

    private fun loadComments(loadOrder: Int) {
        // The previous order's pager stops: its pages would replace the new order's in the adapter.
        commentsJob?.cancel()
        commentsJob = lifecycleScope.launch {
            // The community language comes from the user, then from the stored preference, then
            // falls back to an empty string when neither is set.
            commentsViewModel.loadCommentsFlow(
                user?.mstaId ?: 0, loadType ?: 1, topic ?: 0, topicId ?: 0,
                user?.communityLanguage
                    ?: PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
                        getString(R.string.preference_user_community_language), ""
                    ) ?: "", loadOrder
            ).collectLatest { commentsPagingAdapter?.submitData(it) }
        }
    }

    private var commentsPagingAdapter: CommentsListPagingAdapter? = null

    private fun initAdapter() {
        // Built once from the first user emission, with the topic and loadType current at that
        // moment.
        commentsPagingAdapter = CommentsListPagingAdapter(
            requireContext(), user, topic ?: 0, loadType ?: 1, onCommentInteractionsListener,
        )
        binding.commentsRecyclerView.apply {
            // With no item animator, reloads and page insertions appear without animation.
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Inserting items at position 0 (a fresh first page or a new comment at the top)
            // scrolls the list back to the top so that content is visible.
            commentsPagingAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) scrollToPosition(0)
                }
            })
            adapter = commentsPagingAdapter
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The refresh spinner is dismissed at once because the shimmer driven by loadStateFlow
            // shows the reload progress instead.
            binding.swipeRefresh.isRefreshing = false
            commentsPagingAdapter?.refresh()
        }

        lifecycleScope.launch {
            // Collects load states only while the fragment is at least STARTED and restarts
            // collection when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    commentsPagingAdapter?.loadStateFlow?.collect { loadState ->
                        if (loadState.refresh is LoadState.Error) {
                            binding.commentsProgressShimmer.visibility = GONE
                            binding.loadingError.root.visibility = VISIBLE
                            binding.commentsRecyclerView.visibility = GONE
                        } else if (loadState.refresh is LoadState.Loading) {
                            binding.commentsProgressShimmer.visibility = VISIBLE
                            binding.loadingError.root.visibility = GONE
                            binding.commentsRecyclerView.visibility = GONE
                        } else {
                            binding.commentsProgressShimmer.visibility = GONE
                            binding.loadingError.root.visibility = GONE
                            binding.commentsRecyclerView.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps row interactions from the comments adapter to navigation, clipboard, reactions and
     * moderation actions of this screen.
     */
    private val onCommentInteractionsListener =
        object : CommentsListPagingAdapter.OnItemInteractListener {
            override fun onItemClick(position: Int, item: Comment) {
                // Tapping a comment opens its details only when it has at least one reply; tapping
                // others does nothing.
                if ((item.replies ?: 0) > 0) {
                    openCommentDetails(item)
                }
            }

            override fun onBodyLongClick(position: Int, item: Comment) {
                // A long press on the body copies the plain comment text to the clipboard under
                // the comment label.
                val clipboard =
                    requireContext().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(resources.getString(R.string.comment), item.body)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onReactClick(position: Int, item: Comment) {
                // Sends the user's existing reaction code, or 1 (like) when the user has not
                // reacted yet.
                if (user != null) commentReact(item, item.userReaction ?: 1)
                else MaterialAlerts.showSignInAlert(
                    requireContext(),
                    requireActivity()
                )
            }

            override fun onReactLongClick(
                v: View,
                position: Int,
                item: Comment
            ) {
                if (user != null) handleCommentLongClickReacting(v, item)
                else MaterialAlerts.showSignInAlert(
                    requireContext(), requireActivity()
                )
            }

            override fun onReactionsParentClick(
                position: Int,
                item: Comment
            ) {
                viewCommentReactors(item)
            }

            override fun onReplyClick(position: Int, item: Comment) {
                // Inside a reply thread the reply is written in this composer; from a post's
                // comment list the details screen opens with typing activated.
                if (topic == 10) prepareForReplying(item)
                else openCommentDetails(item, true)
            }

            override fun onViewRepliesClick(position: Int, item: Comment) {
                openCommentDetails(item)
            }

            override fun onImageClick(
                v: View,
                photoNo: Int,
                position: Int,
                item: Comment
            ) {
                val intent = Intent(
                    requireContext(),
                    ImagesViewerActivity::class.java
                )
                // The tapped view's transition name becomes the shared element, so the viewer can
                // animate from that image.
                val transitionName = v.transitionName
                val p =
                    arrayOf(
                        Pair<View, String>(
                            v,
                            transitionName
                        )
                    )
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    requireActivity(),
                    *p
                ).toBundle()
                // Topic 10 and the comment id tell the viewer whose photos to load, and photo_no
                // picks the image to open first.
                val args = Bundle().apply {
                    putInt("topic", 10)
                    putInt("topic_id", item.mstaId)
                    putInt("photo_no", photoNo)
                }
                intent.putExtras(args)
                startActivity(intent, options)
            }

            override fun onOptionMenuClick(position: Int, item: Comment) {
                showCommentOptions(item)
            }

            override fun onReportCancelClick(position: Int, item: Comment) {
                // Both moderation actions run only after the confirmation dialog; they send the
                // account password, or the Google user id when there is no password, or an empty
                // string.
                MaterialAlerts.confirmationDialog(
                    requireContext(), resources.getString(R.string.administration),
                    resources.getString(R.string.action_confirmation), resources.getString(R.string.action_yes)
                ) {
                    supportViewModel.reportCancel(
                        user?.mstaId ?: 0, 10, item.mstaId,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }

            override fun onReportDeleteContentClick(position: Int, item: Comment) {
                MaterialAlerts.confirmationDialog(
                    requireContext(), resources.getString(R.string.administration),
                    resources.getString(R.string.action_confirmation), resources.getString(R.string.action_yes)
                ) {
                    supportViewModel.adminDeleteUserContent(
                        10, item.mstaId, user?.mstaId ?: 0, getString(R.string.reported_content),
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }
        }

    /**
     * The sheet gets the comment's topic, with 0 when missing, and its id; edit requests from it
     * come back through commentsEditModeToggle.
     */
    private fun showCommentOptions(comment: Comment) = CommentOptionsBottomSheet
        .newInstance(comment.topic ?: 0, comment.mstaId).show(parentFragmentManager, "CommentOptionsBottomSheet")

    /**
     * typingActivated is passed on so the details screen can open straight into replying.
     */
    private fun openCommentDetails(comment: Comment, typingActivated: Boolean = false) {
        val intent = Intent(requireContext(), CommentDetailsActivity::class.java)
        val args = Bundle().apply {
            putInt("comment_id", comment.mstaId)
            putBoolean("typing_activated", typingActivated)
        }
        intent.putExtras(args)
        startActivity(intent)
    }

    private fun prepareForReplying(comment: Comment) {
        if (user != null) {
            // Replying is refused while the post's author is blocked or blocking, showing the
            // blocked dialog instead; without a post this check is skipped.
            if (post?.authorIsBlocked == true || post?.authorIsBlocking == true) {
                BlockedDialog.newInstance(post?.authorId ?: 0, post?.authorUsername ?: "", (post?.authorIsBlocking == true), false)
                    .show(parentFragmentManager, "BlockedDialog")
            } else {
                binding.previewBody.setText(comment.body)
                // The quoted body is hidden when the comment has no body, for example a photo-only
                // comment.
                binding.previewBody.visibility = if (comment.body == null) GONE else VISIBLE
                binding.previewIcon.setImageResource(R.drawable.ic_reply_primary_24)
                binding.previewParent.visibility = VISIBLE
                binding.commentEditText.requestFocus()
                binding.commentEditText.setHint(R.string.add_reply)

                topic = 10
                // Replying to a top-level comment targets that comment's id, while replying to a
                // reply targets its parent, so all replies stay one level deep under the same
                // comment.
                if ((comment.topic != 10)) topicId = comment.mstaId
                else topicId = comment.topicId

                // Replying to someone else pre-fills their @username followed by a space and moves
                // the cursor to the end; replying to your own comment adds no mention.
                if ((user?.mstaId ?: 0) != comment.authorId) {
                    binding.previewDisplayName.text = comment.authorDisplayName
                    binding.commentEditText.setText("@" + comment.authorUsername + " ")
                    binding.commentEditText.setSelection(binding.commentEditText.length())
                    // Restyles the pre-filled mention so it shows as a tag.
                    tagsCheckup()
                } else {
                    binding.previewDisplayName.setText(R.string.replying_to_your_self)
                }
            }
        } else MaterialAlerts.showSignInAlert(
            requireContext(),
            requireActivity()
        )
    }

    private fun prepareForEditing(comment: Comment) {
        // Edit mode makes the send button call editComment with this id, and the media pickers
        // refuse to open until it ends.
        isEditModeOn = true
        isEditModeCommentId = comment.mstaId
        binding.previewIcon.setImageResource(R.drawable.ic_baseline_edit_24)
        // Topic 9 comments are labelled as comments; any other topic is labelled as a reply.
        binding.previewDisplayName.text =
            if (comment.topic == 9) resources.getString(R.string.action_edit_comment) else resources.getString(
                R.string.action_edit_reply
            )
        binding.previewBody.setText(comment.body)
        binding.previewParent.visibility = VISIBLE
        binding.commentEditText.requestFocus()
        // The current body is placed in the input with the cursor at the end, then restyled so
        // existing tags show as tags.
        binding.commentEditText.setText(comment.body)
        binding.commentEditText.setSelection(binding.commentEditText.length())
        tagsCheckup()
    }

    private fun createCommentAndScheduleNext() {
        val calendar = System.currentTimeMillis()
        val cachedTime =
            calendar - SPManager.getLong(requireContext(), getString(R.string.preference_user_last_comment_date), 60000L)
        if (cachedTime < 60000 && topic != 10) {
            val timeLeftInMinutes = (60000 - cachedTime) / 60 / 1000
            if ((timeLeftInMinutes + 1L) > 10) {
                SPManager.saveLong(requireContext(), getString(R.string.preference_user_last_comment_date), calendar)
                Toast.makeText(requireContext(), getString(R.string.wait_value_minute_to_comment_again, "1"), Toast.LENGTH_SHORT ).show()
            } else {
                Toast.makeText(requireContext(), getString(R.string.wait_value_minute_to_comment_again, (timeLeftInMinutes + 1L).toString()), Toast.LENGTH_SHORT ).show()
            }
        } else {
            createComment()
            SPManager.saveLong(requireContext(), getString(R.string.preference_user_last_comment_date), calendar)
        }
    }

    /**
     * Checks the block flags of the post again at send time; replies in a thread have no post
     * here, so the check only applies on a post's comment list.
     */
    private fun createComment() {
        if (post?.authorIsBlocked == true || post?.authorIsBlocking == true) {
            BlockedDialog.newInstance(post?.authorId ?: 0, post?.authorUsername ?: "", (post?.authorIsBlocking == true), false)
                .show(parentFragmentManager, "BlockedDialog")
        } else {
            // Photo comments (type 2) go through the upload call that needs a Context and the
            // photo URIs; text and GIF comments (types 1 and 3) go through addComment, where the
            // GIF URLs are empty unless a GIF was picked.
            if (commentType == 2) commentsViewModel.addCommentPhotos(
                requireContext(), user?.mstaId ?: 0, topic ?: 0, topicId ?: 0,
                commentType, resources.getString(R.string.app_language_code), commentBody, photosUris, spoiler,
                loadType ?: 1, user?.password ?: user?.googleUserId ?: ""
            ) else commentsViewModel.addComment(
                user?.mstaId ?: 0, topic ?: 0, topicId ?: 0, commentType,
                resources.getString(R.string.app_language_code),
                commentBody, gifUrl, gifPreviewUrl, spoiler, loadType ?: 1, user?.password ?: user?.googleUserId ?: ""
            )
        }
    }

    private fun editComment() {
        // Sends only the new body and spoiler flag; attachments cannot change while editing
        // because the pickers refuse to open in edit mode.
        commentsViewModel.editComment(
            user?.mstaId ?: 0, isEditModeCommentId ?: 0, commentBody,
            spoiler, user?.password ?: user?.googleUserId ?: ""
        )
    }

    /**
     * The send button is enabled when there is any text, a GIF URL or at least one photo;
     * otherwise it is disabled and drawn with the disabled icon.
     */
    private fun prepareCommentSendButton() {
        if (binding.commentEditText.text.toString().isNotEmpty() || gifUrl.isNotEmpty() || photosUris.isNotEmpty()) {
            binding.actionCommentSend.isEnabled = true
            binding.actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
        } else {
            binding.actionCommentSend.isEnabled = false
            binding.actionCommentSend.setImageResource(R.drawable.ic_paper_plan_disabled_24)
        }
    }

    /**
     * Sort order given to loadComments; 0 until the sort sheet sets one.
     */
    private var commentSortBy = 0
    private var isEditModeOn = false
    private var isEditModeCommentId: Int? = null
    /**
     * 1 is text only, 2 has a photo, 3 has a GIF; prepareComment sets it and createComment picks
     * the request by it.
     */
    private var commentType: Int = 1
    /**
     * Copy of the input text made in afterTextChanged; it is the body sent, and the equality check
     * there skips edits that leave it unchanged.
     */
    private var commentBody: String = ""
    /**
     * Cursor position after the latest edit, set in onTextChanged as start + count; typing one
     * character at index 5 gives 6.
     */
    private var selection: Int = 0
    private var spoiler: Int = 0
    private var photosUris: ArrayList<Uri> = ArrayList<Uri>()
    private var gifUrl: String = ""
    private var gifPreviewUrl: String = ""

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment is started.
     */
    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri ->
            photosUris = ArrayList()
            if (uri != null) {
                photosUris.add(uri)
                handleImageUi()
            }
        }

    private val photosPickerForActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            photosUris = ArrayList()
            val clipData: ClipData? = result.data?.clipData
            // A multi-select result arrives as ClipData; the 0..0 range keeps only its first item,
            // and a toast explains when more were chosen.
            if (clipData != null) {
                val photosCount = clipData.itemCount
                for (i in 0..0) {
                    if (i < photosCount) photosUris.add(clipData.getItemAt(i).uri)
                }
                if (photosCount > 1) {
                    Toast.makeText(requireContext(), resources.getString(R.string.only_1_photo_can_be_selected), Toast.LENGTH_LONG).show()
                }
            } else {
                // A single selection arrives as the intent's data URI instead of ClipData.
                result.data?.let { cd -> cd.data?.let { photosUris.add(it) } }
            }

            if (photosUris.isNotEmpty()) {
                handleImageUi()
            }
        }
    }

    private fun isPhotoPickerAvailable(): Boolean {
        // The built-in photo picker is treated as available on API 33 (Tiramisu) and later only.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            false
        }
    }

    private fun handleImageUi() {
        // Switches to a photo comment and shows the preview of the first URI, loaded by Coil with
        // a placeholder while it loads.
        prepareComment(2)
        binding.img.apply {
            // clipToOutline makes the image follow the view's outline shape.
            clipToOutline = true
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data(photosUris[0]).target(this)
            request.placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            loader.enqueue(request.build())
        }
        // Removing the preview returns to a text comment, which also clears every attachment.
        binding.actionRemove.setOnClickListener { prepareComment(1) }
    }

    private fun handleGifUi() {
        // Same preview flow as photos, but loads the GIF URL and marks the comment as type 3.
        prepareComment(3)
        binding.img.apply {
            clipToOutline = true
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data(gifUrl).target(this)
            request.placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            loader.enqueue(request.build())
        }
        binding.actionRemove.setOnClickListener { prepareComment(1) }
    }

    private val gifPickerForActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The GIF screen returns its choice as gif_url and gif_preview_url extras; a missing
            // extra becomes an empty string.
            gifUrl = result.data?.getStringExtra("gif_url") ?: ""
            gifPreviewUrl = result.data?.getStringExtra("gif_preview_url") ?: ""
            handleGifUi()
        }
    }

    /**
     * Types 2 and 3 show the attachment preview; any other type clears the photos and both GIF
     * URLs and hides it. Each call then refreshes the send button.
     */
    private fun prepareComment(type: Int) {
        commentType = type
        if (commentType == 2) {
            binding.imgParent.visibility = VISIBLE
        } else if (commentType == 3) {
            binding.imgParent.visibility = VISIBLE
        } else {
            photosUris.clear()
            gifUrl = ""
            gifPreviewUrl = ""
            binding.imgParent.visibility = GONE
        }
        prepareCommentSendButton()
    }

    private fun resetCommentUi() {
        // Runs after a successful send or edit: empties the input, restores the hint for the
        // current topic, hides the keyboard, clears attachments and hides the preview.
        binding.commentEditText.setText("")
        if (topic != 10) binding.commentEditText.setHint(R.string.add_comment)
        else binding.commentEditText.setHint(R.string.add_reply)
        binding.commentEditText.clearFocus()
        val imm =
            requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.commentEditText.windowToken, 0)
        prepareComment(1)
        binding.previewParent.visibility = GONE
    }

    /**
     * Kind of tag being typed before the cursor: 0 none, 1 '#', 2 '@', 3 '>', 4 '<', 5 '^', 6 '!';
     * set in afterTextChanged.
     */
    private var tagType: Int = 0
    /**
     * Characters collected backwards from the cursor up to and including the trigger character.
     */
    private var tagBody: String = ""

    private fun suggestionsLockup() {
        // afterTextChanged collects characters backwards, so reversing restores reading order:
        // typing "hi @ab" with the cursor at 6 collects "ba@", which becomes "@ab".
        tagBody = tagBody.reversed()
        // Searches only when at least one character follows the trigger and the cursor is at the
        // end of the text; "@" alone or editing in the middle does not search.
        val isSuggestionsOn =
            tagBody.length > 1 && commentBody.length == selection
        val uid = user?.mstaId ?: 0
        // Each tag type asks its own search, whose result fills the suggestion panel through
        // findResult; type 6 has no search branch, so '!' only gets styling.
        when (tagType) {
            1 -> if (isSuggestionsOn) searchViewModel.findHashtags(uid, tagBody)
            2 -> if (isSuggestionsOn) searchViewModel.findUsers(uid, tagBody.trimStart(*charArrayOf()))
            3 -> if (isSuggestionsOn) searchViewModel.findAnime(uid, tagBody.trimStart(*charArrayOf()))
            4 -> if (isSuggestionsOn) searchViewModel.findManga(uid, tagBody.trimStart(*charArrayOf()))
            5 -> if (isSuggestionsOn) searchViewModel.findCharacters(uid, tagBody.trimStart(*charArrayOf()))
        }
    }

    /**
     * Rebuilds the input as the tag-styled Spannable of its own text and puts the cursor back at
     * selection.
     */
    fun tagsCheckup() {
        val tagContentAsString = binding.commentEditText.text.toString()
        val tagContentAsSpannable =
            Spannable.toTagSpannable(tagContentAsString, requireContext())
        // The watcher is removed while rewriting, so the setText and append calls here do not run
        // afterTextChanged again and restart tag detection.
        binding.commentEditText.removeTextChangedListener(this@CommentsFragment)
        binding.commentEditText.setText("")
        binding.commentEditText.append(tagContentAsSpannable)
        binding.commentEditText.setSelection(selection)
        binding.commentEditText.addTextChangedListener(this@CommentsFragment)
    }

    override fun afterTextChanged(editable: Editable?) {
        // Skipped when the text equals commentBody, so edits that leave the text unchanged do not
        // repeat the tag scan.
        if (editable != null && editable.toString() != commentBody) {
            commentBody = editable.toString()
            tagBody = ""
            // Walks backwards from the character before the cursor and stops at the first space or
            // trigger character; for "go #ani" with the cursor at 7 it reads i, n, a, then '#',
            // giving tagType 1.
            for (i in selection - 1 downTo 0) {
                try {
                    val s = editable[i]
                    tagBody += s
                    when (s) {
                        ' ' -> {
                            tagType = 0
                            break
                        }
                        '#' -> {
                            tagType = 1
                            break
                        }
                        '@' -> {
                            tagType = 2
                            break
                        }
                        '>' -> {
                            tagType = 3
                            break
                        }
                        '<' -> {
                            tagType = 4
                            break
                        }
                        '^' -> {
                            tagType = 5
                            break
                        }
                        '!' -> {
                            tagType = 6
                            break
                        }
                        else -> tagType = 0
                    }
                } catch (e: Exception) {
                    break
                }
            }

            // A found tag is restyled at once, and the search is delayed by 400 ms; onTextChanged
            // removes the pending run, so only a pause after the last keystroke starts a search.
            if (tagType != 0) {
                tagsCheckup()
                handler.postDelayed(suggestionsLockupRunnable, 400)
            } else {
                // Moving away from a tag, for example by typing a space, closes any open
                // suggestion panel.
                if (binding.commentSuggestionsParent.visibility == VISIBLE) {
                    binding.commentSuggestionsParent.visibility = GONE
                }
            }
        }
    }

    /**
     * Main-looper handler used only to delay the suggestion search.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val suggestionsLockupRunnable = Runnable { suggestionsLockup() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs before afterTextChanged, so the scan there uses the cursor position of this same edit.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        handler.removeCallbacks(suggestionsLockupRunnable)
        selection = start + count
        prepareCommentSendButton()
    }

    private fun handleCommentLongClickReacting(v: View, comment: Comment) {
        // Reacting to a comment whose author is blocked or blocking shows the blocked dialog
        // instead of the picker.
        if (comment.authorIsBlocked == true || comment.authorIsBlocking == true) {
            BlockedDialog.newInstance(comment.authorId, comment.authorUsername ?: "",
                (comment.authorIsBlocking == true), false).show(parentFragmentManager, "BlockedDialog")
        } else {
            val reaction = comment.userReaction
            val inflater = v.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val reactsLayout: View =
                inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            val popupWindow = PopupWindow(reactsLayout, WRAP_CONTENT, WRAP_CONTENT, true)
            // The popup is focusable and anchored below the pressed view, then moved up by the
            // value Algorithms.db gives for 66.
            popupWindow.showAsDropDown(v, 0, -Algorithms.db(66, requireContext()))
            // Reaction codes: like 1, love 2, laugh 3, wow 4, bored 5, sad 6, angry 7, care 8; the
            // same codes index the adapters' reaction property tables.
            reactsLayout.findViewById<ImageView>(R.id.reaction_like)
                .setOnClickListener {
                    commentReact(comment, 1)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_love)
                .setOnClickListener {
                    commentReact(comment, 2)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_care)
                .setOnClickListener {
                    commentReact(comment, 8)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_laugh)
                .setOnClickListener {
                    commentReact(comment, 3)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_wow)
                .setOnClickListener {
                    commentReact(comment, 4)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_bored)
                .setOnClickListener {
                    commentReact(comment, 5)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_sad)
                .setOnClickListener {
                    commentReact(comment, 6)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_angry)
                .setOnClickListener {
                    commentReact(comment, 7)
                    popupWindow.dismiss()
                }
        }
    }

    private fun commentReact(comment: Comment, react: Int) {
        // Checked again here because onReactClick calls this directly without going through the
        // popup.
        if (comment.authorIsBlocked == true || comment.authorIsBlocking == true) {
            BlockedDialog.newInstance(comment.authorId,
                comment.authorUsername ?: "",
                (comment.authorIsBlocking == true), false).show(parentFragmentManager, "BlockedDialog")
        } else {
            // Missing topic and topicId fall back to 0; the credential falls back from password to
            // Google user id to an empty string.
            commentsViewModel.commentReact(
                comment.mstaId, comment.authorId,
                comment.topic ?: 0, comment.topicId ?: 0,
                user?.mstaId ?: 0, react,
                resources.getString(R.string.app_language_code),
                user?.password ?: user?.googleUserId ?: ""
            )
        }
    }

    private fun viewCommentReactors(comment: Comment) {
        // Opens the reactors screen for this comment with topic 10; unlike the post version, no
        // care count is passed.
        val intent = Intent(requireContext(), ReactorsActivity::class.java)
        val args = Bundle().apply {
            putInt("topic", 10)
            putInt("topic_id", comment.mstaId)
            putInt("likes", comment.reactionsLike ?: 0)
            putInt("love", comment.reactionsLove ?: 0)
            putInt("laugh", comment.reactionsLaugh ?: 0)
            putInt("", comment.reactionsWow ?: 0)
            putInt("boring", comment.reactionsBoring ?: 0)
            putInt("", comment.reactionsSad ?: 0)
            putInt("angry", comment.reactionsAngry ?: 0)
        }
        intent.putExtras(args)
        startActivity(intent)
    }

    private fun handlePostLongClickReacting(v: View, post: Post) {
        // Same picker as for comments, with the same reaction codes, but the popup is moved up by
        // the value for 74 and the choice is sent as a post reaction.
        if (post.authorIsBlocked == true || post.authorIsBlocking == true) {
            BlockedDialog.newInstance(post.authorId, post.authorUsername ?: "",
                (post.authorIsBlocking == true), false).show(parentFragmentManager, "BlockedDialog")
        } else {
            val reaction = post.userReaction
            val inflater = v.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val reactsLayout: View =
                inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            val popupWindow = PopupWindow(reactsLayout, WRAP_CONTENT, WRAP_CONTENT, true)
            popupWindow.showAsDropDown(v, 0, -Algorithms.db(74, requireContext()))
            reactsLayout.findViewById<ImageView>(R.id.reaction_like).setOnClickListener {
                    postReact(post, 1)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_love).setOnClickListener {
                    postReact(post, 2)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_care).setOnClickListener {
                    postReact(post, 8)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener {
                    postReact(post, 3)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener {
                    postReact(post, 4)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener {
                    postReact(post, 5)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener {
                    postReact(post, 6)
                    popupWindow.dismiss()
                }
            reactsLayout.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener {
                    postReact(post, 7)
                    popupWindow.dismiss()
                }
        }
    }

    private fun postReact(post: Post, react: Int) {
        // The blocked dialog takes the place of any reaction while the post's author is blocked or
        // blocking.
        if (post.authorIsBlocked == true || post.authorIsBlocking == true) {
            BlockedDialog.newInstance(post.authorId,
                post.authorUsername ?: "",
                (post.authorIsBlocking == true), false).show(parentFragmentManager, "BlockedDialog")
        } else {
            // Passes the post type so the view model can tell which kind of post receives the
            // reaction.
            communityViewModel.postReact(
                post.authorId, post.mstaId, post.type, user?.mstaId ?: 0, react,
                resources.getString(R.string.app_language_code),
                user?.password ?: user?.googleUserId ?: ""
            )
        }
    }

    private fun calculatePostReactions(item: Post) {
        // Pairs each reaction code with its count and sorts by count, highest first; the first
        // three entries choose the summary icons.
        val sortedReactions = mapOf(
            1 to item.reactionsLike,
            2 to item.reactionsLove,
            3 to item.reactionsLaugh,
            4 to item.reactionsWow,
            5 to item.reactionsBoring,
            6 to item.reactionsSad,
            7 to item.reactionsAngry,
            8 to item.reactionsCare
        ).entries.sortedByDescending { it.value }

        // Total of all eight counts with missing ones as 0; for like 5, love 2 and the rest 0 the
        // total is 7 and two summary icons show.
        val allReactions = (item.reactionsLike ?: 0) + (item.reactionsLove
            ?: 0) + (item.reactionsCare
            ?: 0) + (item.reactionsLaugh ?: 0) +
                (item.reactionsWow ?: 0) + (item.reactionsBoring
            ?: 0) + (item.reactionsSad ?: 0) + (item.reactionsAngry ?: 0)

        // Like and unlike are exclusive: like shows when the user has no reaction, unlike shows
        // the user's reaction icon, and loadType 2 hides both.
        binding.actionLike.visibility =
            if (loadType != 2 && (item.userReaction ?: 0) <= 0) VISIBLE else GONE

        val isPostReactedByUser = (loadType != 2 && (item.userReaction ?: 0) > 0)
        val actionUnlikeVisibility = if (isPostReactedByUser) VISIBLE else GONE
        if (isPostReactedByUser) {
            val reactionProperties =
                PostsListPagingAdapter.reactionsProperty[(item.userReaction ?: 1) - 1]
            binding.actionUnlike.setImageResource(reactionProperties.icon)
            binding.actionUnlike.setBackgroundResource(reactionProperties.iconBackground)
            val padding =
                Algorithms.db(reactionProperties.padding, requireContext())
            binding.actionUnlike.setPadding(padding, padding, padding, padding)
        }
        binding.actionUnlike.visibility = actionUnlikeVisibility


        // The reaction summary is hidden when nobody has reacted.
        val postReactionsVisibility = if (allReactions > 0) VISIBLE else GONE
        binding.postReactionsParent.visibility = postReactionsVisibility
        if (allReactions > 0) {
            binding.reactionsCount.text = Algorithms.toNumberNotationFormat(allReactions)
            // show the three most used reactions
            listOf(binding.reaction1, binding.reaction2, binding.reaction3).forEachIndexed { index, reactionView ->
                if ((sortedReactions[index].value ?: 0) > 0) {
                    reactionView.visibility = VISIBLE
                    val reactionProperties =
                        CommentsListPagingAdapter.reactionsPropertyOnBackground[sortedReactions[index].key - 1]
                    reactionView.setImageResource(reactionProperties.icon)
                    reactionView.setBackgroundResource(reactionProperties.iconBackground)
                    val padding =
                        Algorithms.db(reactionProperties.padding, requireContext())
                    reactionView.setPadding(padding, padding, padding, padding)
                } else {
                    reactionView.visibility = GONE
                }
            }
        }

        binding.postStarsCount.text = Algorithms.toNumberNotationFormat(item.stars ?: 0)
        // The dot between stars and reactions shows only when both are present; the star block is
        // hidden when there are no stars.
        binding.starsReactionDot.visibility =
            if ((item.stars ?: 0) > 0 && allReactions > 0) VISIBLE else GONE
        binding.postStarsParent.visibility =
            if ((item.stars ?: 0) <= 0) GONE else VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Keeps the keyboard hidden for the activity window after this fragment stops.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so nothing keeps the destroyed view alive; binding must not be
        // read after this.
        _binding = null
    }
}
