/*
 * Shows either the comments of a post (topic 9) or the replies of a comment (topic 10) as a paged
 * list. Alongside the list are a composer for text, one photo or one GIF, a spoiler flag and tag
 * suggestions, plus reaction and star controls for the post. The first user emission builds the
 * adapter, loads the cached post or parent comment and starts the paging job, and sort changes
 * from the activity-scoped CommentsViewModel restart that job. Typed text passes through the
 * TextWatcher callbacks, which find a partial tag behind the cursor and, after a 400 ms pause, ask
 * SearchViewModel for suggestions that replace the partial tag when picked. Sending runs sign-in,
 * comments-off, content, ban and email checks before createComment or editComment, and the sending
 * and editing statuses then reset the composer.
 */
package com.calmenex.animeista.ui.sheets

import android.app.Activity
import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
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
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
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
import com.calmenex.animeista.databinding.BottomSheetCommentsBinding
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
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.Spannable
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

private const val ARG_LOAD_TYPE = "load_type"

private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TYPING_ACTIVATED = "typing_activated"

class CommentsBottomSheet : BottomSheetDialogFragment(), TextWatcher {

    private var _binding: BottomSheetCommentsBinding? = null
    /**
     * Internal, so other code in the module can reach the views. Valid between onCreateView and
     * onDestroy, where it is cleared.
     */
    internal val binding get() = _binding!!
    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val communityViewModel: CommunityViewModel by activityViewModels { getViewModelsFactory().provideCommunityViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    /**
     * Activity-scoped. CommentsSortByOptionsBottomSheet also takes CommentsViewModel from the
     * activity, so both sheets share its sort state.
     */
    private val commentsViewModel: CommentsViewModel by activityViewModels { getViewModelsFactory().provideCommentsViewModelFactory(requireContext()) }
    /**
     * The search and support models belong to this sheet alone.
     */
    private val searchViewModel: SearchViewModel by viewModels { getViewModelsFactory().provideSearchViewModelFactory(requireContext()) }
    private val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(requireContext()) }

    /**
     * Created once, on the first user emission, with the user known at that moment.
     */
    internal var commentsPagingAdapter: CommentsListPagingAdapter? = null
    /**
     * Filled from the arguments in onCreate. topic and topicId are later rewritten by
     * prepareForReplying.
     */
    private var topic: Int? = null
    private var topicId: Int? = null
    private var loadType: Int? = null
    private var isTypingActivated: Boolean? = null

    private var user: User? = null
    private var post: Post? = null
    private var comment: Comment? = null
    /**
     * In edit mode, the send button calls editComment for isEditModeCommentId instead of creating
     * a comment, and attaching photos or GIFs is refused.
     */
    private var isEditModeOn = false
    private var isEditModeCommentId: Int? = null

    /**
     * Set by prepareComment: 2 means photo, 3 means GIF, and 1 is used once the attachment is
     * cleared. createComment uploads photos only for 2.
     */
    private var commentType = 1
    /**
     * The sort value last received from commentsSortType, 0 until the first emission.
     */
    private var commentSortBy = 0
    private var commentsJob: Job? = null
    /**
     * Mirrors the editor text after each change and is what createComment and editComment send.
     */
    private var commentBody = ""
    /**
     * In practice it holds at most one URI: both pickers replace the list and keep only the first
     * item.
     */
    private var photosUris = arrayListOf<Uri>()
    private var gifUrl = ""
    private var gifPreviewUrl = ""
    private var spoiler = 0
    private var selection = 0
    private var tagType = 0

    /**
     * Handles taps from the list adapter. Reactions need a signed-in user, and reactions to
     * blocked authors go to BlockedDialog inside commentReact.
     */
    private val onCommentInteractionsListener = object : CommentsListPagingAdapter.OnItemInteractListener {
        override fun onItemClick(position: Int, item: Comment) {
            // On a plain tap, only comments with at least one reply open the details screen.
            if ((item.replies ?: 0) > 0) openCommentDetails(item)
        }

        override fun onBodyLongClick(position: Int, item: Comment) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(resources.getString(R.string.comment), item.body)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }

        override fun onReactClick(position: Int, item: Comment) {
            // A tap resends the viewer's current reaction, or 1 (the code the picker's like button
            // sends) when there is none. A long press opens the full picker.
            if (user != null) commentReact(item, item.userReaction ?: 1)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        override fun onReactLongClick(v: View, position: Int, item: Comment) {
            if (user != null) handleCommentLongClickReacting(v, item)
            else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        override fun onReactionsParentClick(position: Int, item: Comment) {
            viewCommentReactors(item)
        }

        override fun onReplyClick(position: Int, item: Comment) {
            // Outside a reply list, replying happens in CommentDetailsActivity with typing active.
            // Inside one (topic 10), this sheet's composer is switched to that comment.
            if (topic != 10) openCommentDetails(item, true)
            else prepareForReplying(item)
        }

        override fun onViewRepliesClick(position: Int, item: Comment) {
            openCommentDetails(item)
        }

        override fun onImageClick(v: View, photoNo: Int, position: Int, item: Comment) {
            // The tapped view's transitionName pairs it with the viewer for the shared-element
            // animation. The bundle passes topic 10, the comment id and the tapped photo number.
            val intent = Intent(requireContext(), ImagesViewerActivity::class.java)
            val sharedElement = android.util.Pair.create<View, String>(v, v.transitionName)
            val bundle = Bundle()
            bundle.putInt("topic", 10)
            bundle.putInt("topic_id", item.mstaId)
            bundle.putInt("photo_no", photoNo)
            intent.putExtras(bundle)
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), sharedElement).toBundle())
        }

        override fun onOptionMenuClick(position: Int, item: Comment) {
            showCommentOptions(item)
        }

        override fun onReportCancelClick(position: Int, item: Comment) {
            // Staff action on a reported comment: after a yes/no confirmation, cancels the report
            // for topic 10 and this comment id.
            MaterialAlerts.confirmationDialog(
                requireContext(),
                getString(R.string.administration),
                resources.getString(R.string.action_confirmation),
                resources.getString(R.string.action_yes)
            ) {
                supportViewModel.reportCancel(
                    user?.mstaId ?: 0,
                    10,
                    item.mstaId,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

        override fun onReportDeleteContentClick(position: Int, item: Comment) {
            // Staff action on a reported comment: after confirmation, deletes the content for
            // topic 10 and this comment id.
            MaterialAlerts.confirmationDialog(
                requireContext(),
                getString(R.string.administration),
                resources.getString(R.string.action_confirmation),
                resources.getString(R.string.action_yes)
            ) {
                // The reason sent with the deletion is the localized reported_content string.
                supportViewModel.adminDeleteUserContent(
                    10,
                    item.mstaId,
                    user?.mstaId ?: 0,
                    getString(R.string.reported_content),
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
    }

    private fun initUser() {
        // The adapter is null only before the first emission, so setup runs once. Later emissions
        // only replace user.
        userViewModel.user.observe(viewLifecycleOwner) { u ->
            val first = binding.commentsRecyclerView.adapter == null
            user = u

            if (first) {
                initAdapter()
                // Topic 9 loads the post for its reactions and comments-off state. Topic 10 loads
                // the parent comment and switches the hint to reply wording.
                if (topic == 9) loadCachedPost()
                else if (topic == 10) {
                    binding.commentEditText.setHint(R.string.add_reply)
                    loadCachedComment()
                }
                // Starts paging with the current sort value. The first commentsSortType emission
                // starts it again, and loadComments cancels the earlier job, so only one collector
                // stays.
                loadComments(commentSortBy)
            }
        }
    }

    private fun loadCachedPost() {
        // Each post emission refreshes the reaction row and the comments-off state.
        communityViewModel.loadCachedPost(topicId ?: 0).observe(viewLifecycleOwner) { p ->
            post = p

            preparePostUi(p)
        }
    }

    private fun loadCachedComment() {
        commentsViewModel.loadCachedComment(topicId ?: 0).observe(viewLifecycleOwner) { c ->
            val first = comment == null
            comment = c
            // Only the first emission may open the reply composer, so later cache updates don't
            // re-focus the editor.
            if (first) {
                if (isTypingActivated == true) comment?.let { prepareForReplying(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match newInstance. Missing ints read as 0, and typing defaults to false.
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            loadType = it.getInt("load_type")
            isTypingActivated = it.getBoolean("typing_activated", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCommentsBinding.inflate(inflater, container, false)
        // initUser only registers an observer, so prepareUi and the listeners are already in place
        // when data arrives.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // Two message channels from CommentsViewModel: short toasts for resource-based messages,
        // long ones for text.
        commentsViewModel.responseSnackBar.observe(viewLifecycleOwner) { messageTextRes ->
            Toast.makeText(requireContext(), messageTextRes, Toast.LENGTH_SHORT).show()
        }

        commentsViewModel.responseToast.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }

        // Reply and edit requests raised outside this sheet arrive through these AppViewModel
        // events.
        appViewModel.commentsReplyToggle.observe(viewLifecycleOwner) { comment ->
            prepareForReplying(comment)
        }

        appViewModel.commentsEditModeToggle.observe(viewLifecycleOwner) { comment ->
            prepareForEditing(comment)
        }

        commentsViewModel.commentsSortType.observe(viewLifecycleOwner) { sortBy ->
            commentSortBy = sortBy
            // Values 1, 2 and 3 select top, most recent and oldest. Anything else, including 0, is
            // labelled all comments. The list reloads on every emission.
            when (sortBy) {
                1 -> binding.commentsSortedBy.setText(R.string.top_comments)
                2 -> binding.commentsSortedBy.setText(R.string.most_resent)
                3 -> binding.commentsSortedBy.setText(R.string.oldest)
                else -> binding.commentsSortedBy.setText(R.string.all_comments)
            }

            loadComments(commentSortBy)
        }

        // Success resets the composer. Any other non-loading status re-enables send with the
        // active icon, even if the editor is empty.
        commentsViewModel.sendingLoadingStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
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

        // Same handling for edits, except that success also leaves edit mode and hides the preview
        // before the reset.
        commentsViewModel.editingLoadingStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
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

        // Suggestions show only while a tag is being typed and the results are non-empty. A new
        // adapter is built for every result, using the current tagType.
        searchViewModel.findResult.observe(viewLifecycleOwner) { result ->
            if (tagType > 0 && result?.isNotEmpty() == true) binding.commentSuggestionsParent.visibility =
                View.VISIBLE
            else binding.commentSuggestionsParent.visibility = View.GONE
            binding.commentSuggestionsRecyclerView.adapter = QuickFindListAdapter(
                requireContext(), tagType, result.orEmpty(),
                object : QuickFindListAdapter.OnItemInteractListener {
                    // Inserted tags start with the same characters afterTextChanged looks for: >
                    // for anime, < for manga, ^ for characters and @ for users. Hashtags are
                    // inserted as returned.
                    override fun onAnimeItemClick(position: Int, item: Anime, type: Int) = onItemClick(position, ">(${item.title})")
                    override fun onMangaItemClick(position: Int, item: Manga, type: Int) = onItemClick(position, "<(${item.title})")
                    override fun onCharacterItemClick(position: Int, item: Character, type: Int) = onItemClick(position, "^(${item.name})")
                    override fun onHashtagItemClick(position: Int, item: Hashtag, type: Int) = onItemClick(position, item.hashtag ?: "")
                    override fun onUserItemClick(position: Int, item: User, type: Int) = onItemClick(position, "@${item.username}")
                    // Replaces the typed partial tag with the picked suggestion
                    fun onItemClick(position: Int, tag: String) {
                        val edit = binding.commentEditText
                        // The partial tag ends at the cursor, so it starts tagBody.length earlier.
                        // Example: "hi @ab" with selection 6 and tagBody "@ab" gives start 3, and
                        // 3..6 becomes "@name ". The trailing space ends the tag for the next
                        // scan. A negative start skips the replacement but still closes the list.
                        val start = selection - tagBody.length
                        if (start >= 0) {
                            edit.text?.replace(start, selection, "$tag ")
                            tagsCheckup()
                        }
                        binding.commentSuggestionsParent.visibility = View.GONE
                    }
                }
            )
        }
    }

    private fun prepareUi() {
        // Opens the sheet fully expanded once the dialog shows, and skips the collapsed state.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { ml ->
                val behaviour = BottomSheetBehavior.from(ml)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }

        // loadType 100 hides the header and the composer, leaving a read-only list. loadType 2
        // hides the like control. Replies (topic 10) have no sort button and use reply wording for
        // the empty state.
        binding.header.visibility =
            if (loadType != 100) View.VISIBLE else View.GONE
        binding.commentEditingParent.visibility =
            if (loadType != 100) View.VISIBLE else View.GONE
        binding.actionLikeParent.visibility =
            if (loadType != 2) View.VISIBLE else View.GONE
        binding.actionCommentsSortBy.visibility =
            if (topic != 10) View.VISIBLE else View.GONE
        binding.resultMsg.setText(if (topic != 10) R.string.no_comments_yet else R.string.no_replies_yet)
        binding.resultIcon.setImageResource(if (topic != 10) R.drawable.ic_discussion_24 else R.drawable.ic_baseline_reply_24)
    }

    private fun initListeners() {
        // In a reply list, gaining focus prepares a reply to the parent comment from
        // loadCachedComment. If that comment hasn't loaded yet, only the keyboard is shown.
        binding.commentEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.commentEditText, InputMethodManager.SHOW_IMPLICIT)
                if (topic == 10) {
                    comment?.let { prepareForReplying(it) }
                }
            }
        }

        binding.actionCloseSuggestions.setOnClickListener {
            binding.commentSuggestionsParent.visibility = View.GONE
        }

        // Leaves edit mode and clears the text. The hint is chosen from the current topic.
        binding.actionClosePreview.setOnClickListener {
            isEditModeOn = false
            binding.previewParent.visibility = View.GONE
            binding.commentEditText.setText("")
            if (topic != 10) binding.commentEditText.setHint(R.string.add_comment)
            else binding.commentEditText.setHint(R.string.add_reply)
        }

        // Typing collapses the attachment row behind an expand button. Clearing the text doesn't
        // bring the row back by itself.
        binding.commentEditText.doOnTextChanged { text, _, _, _ ->
            if (!text.isNullOrEmpty()) {
                binding.attachmentsParent.visibility = View.GONE
                binding.actionExpandAttachments.visibility = View.VISIBLE
            }
        }

        binding.actionExpandAttachments.setOnClickListener {
            binding.attachmentsParent.visibility = View.VISIBLE
            binding.actionExpandAttachments.visibility = View.GONE
        }

        binding.loadingError.retryButton.setOnClickListener {
            // Re-runs the failed page load through the paging adapter.
            commentsPagingAdapter?.retry()
        }

        binding.actionCommentsSortBy.setOnClickListener {
            CommentsSortByOptionsBottomSheet.newInstance()
                .show(parentFragmentManager, "CommentsSortByOptionsBottomSheet")
        }

        // Opens the reactor list for this post with its reaction counts. A post that hasn't loaded
        // sends id 0 and zero counts.
        binding.postReactionsParent.setOnClickListener {
            val intent = Intent(context, ReactorsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("topic", 9)
            bundle.putInt("topic_id", post?.mstaId ?: 0)
            bundle.putInt("likes", post?.reactionsLike ?: 0)
            bundle.putInt("love", post?.reactionsLove ?: 0)
            bundle.putInt("care", post?.reactionsCare ?: 0)
            bundle.putInt("laugh", post?.reactionsLaugh ?: 0)
            bundle.putInt("", post?.reactionsWow ?: 0)
            bundle.putInt("boring", post?.reactionsBoring ?: 0)
            bundle.putInt("", post?.reactionsSad ?: 0)
            bundle.putInt("angry", post?.reactionsAngry ?: 0)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.actionPostStars.setOnClickListener {
            val intent = Intent(requireContext(), StarGiftersActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("topic", 9)
            bundle.putInt("topic_id", post?.mstaId ?: 0)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Added after doOnTextChanged. tagsCheckup detaches only this watcher while it rewrites
        // the text, so the doOnTextChanged listener still sees that rewrite.
        binding.commentEditText.addTextChangedListener(this)
        // Checks run in this order: signed in; edit mode, where edits skip every later check;
        // comments off; non-empty text or an attachment; no active ban; verified email. Only then
        // is createComment called. An empty composer does nothing.
        binding.actionCommentSend.setOnClickListener {
            if (user != null) {
                if (isEditModeOn) editComment()
                else {
                    if (post?.commentsOff == 1) {
                        binding.resultMsg.setText(R.string.comments_are_turned_off)
                    } else {
                        if (binding.commentEditText.text.toString().isNotEmpty() ||
                            gifUrl.isNotEmpty() || photosUris.isNotEmpty()
                        ) {
                            if ((user?.banLength ?: 0) > 0) BannedDialog.newInstance()
                                .show(parentFragmentManager, "BannedDialog")
                            else {
                                if (user?.emailVerified == 1) createComment()
                                else UserEmailVerifyDialog.newInstance().show(
                                    parentFragmentManager,
                                    "UserEmailVerifyDialog"
                                )
                            }
                        }
                    }
                }
            } else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        }

        binding.actionAttachMedia.setOnClickListener {
            if (isEditModeOn) Toast.makeText(
                requireContext(),
                resources.getString(R.string.can_not_select_photos_while_editing),
                Toast.LENGTH_LONG
            ).show()
            else {
                // Android 13 (TIRAMISU) and newer use the system photo picker for a single image.
                // Older versions open an ACTION_GET_CONTENT chooser that allows several images, of
                // which only the first is kept.
                if (isPhotoPickerAvailable()) {
                    pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    val intent = Intent()
                    intent.setType("image/*")
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.setAction(Intent.ACTION_GET_CONTENT)
                    photosPickerForActivityResult.launch(
                        Intent.createChooser(intent, resources.getString(R.string.select_photos))
                    )
                }
            }
        }

        binding.actionAttachGif.setOnClickListener {
            if (isEditModeOn) Toast.makeText(
                requireContext(),
                resources.getString(R.string.can_not_select_photos_while_editing),
                Toast.LENGTH_LONG
            ).show()
            else gifPickerForActivityResult.launch(Intent(context, SearchTenorActivity::class.java))
        }

        // Toggles spoiler between 0 and 1, the value that createComment and editComment send. Only
        // marking a spoiler shows a toast.
        binding.actionMarkSpoiler.setOnClickListener {
            if (spoiler == 0) {
                spoiler = 1
                binding.actionMarkSpoiler.setImageResource(R.drawable.ic_spoiler_red_24)
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.marked_as_spoiler),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                spoiler = 0
                binding.actionMarkSpoiler.setImageResource(R.drawable.ic_spoiler_disabled_24)
            }
        }

        binding.actionLike.setOnClickListener { v ->
            post?.let {
                // Like sends reaction 1. The unlike button resends the current reaction, or 0 if
                // there is none.
                if (user != null) postReact(it, 1)
                else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }
        binding.actionUnlike.setOnClickListener { v ->
            post?.let {
                if (user != null) postReact(it, it.userReaction ?: 0)
                else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }
        binding.actionLike.setOnLongClickListener { v ->
            post?.let {
                if (user != null) handlePostLongClickReacting(v, it)
                else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
            // Returning true consumes the long press, so the plain click handler doesn't also
            // fire.
            true
        }
        binding.actionUnlike.setOnLongClickListener { v ->
            post?.let {
                if (user != null) handlePostLongClickReacting(v, it)
                else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
            true
        }
    }

    private fun preparePostUi(post: Post?) {
        if (post != null) {
            // Refreshes reactions and stars on every post emission. When comments are off, the
            // composer parts are hidden and the notice is shown.
            calculatePostReactions(post)

            if (post.commentsOff == 1) {
                binding.commentEditText.visibility = View.GONE
                binding.actionCommentSend.visibility = View.GONE
                binding.commentAttachesParent.visibility = View.GONE
                binding.commentsTurnedOffMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Display comments flow collector.
     */
    private fun loadComments(loadOrder: Int) {
        // The previous order's pager stops: its pages would replace the new order's in the adapter.
        commentsJob?.cancel()
        // The language comes from the user's community language, then the saved preference, then
        // empty text. collectLatest hands each new PagingData to the adapter, which replaces the
        // list it shows.
        commentsJob = lifecycleScope.launch {
            commentsViewModel.loadCommentsFlow(
                user?.mstaId ?: 0,
                loadType ?: 1,
                topic ?: 0,
                topicId ?: 0,
                user?.communityLanguage ?: PreferenceManager.getDefaultSharedPreferences(
                    requireContext()
                )
                    .getString(getString(R.string.preference_user_community_language), "") ?: "",
                loadOrder
            ).collectLatest {
                commentsPagingAdapter?.submitData(it)
            }
        }
    }

    /**
     * Attach an adapter load state listener to the adapter.
     */
    private fun initAdapter() {
        // The adapter keeps the user, topic and loadType given here. Later changes to those fields
        // don't reach it.
        commentsPagingAdapter = CommentsListPagingAdapter(
            requireContext(), user, topic ?: 0, loadType ?: 1, onCommentInteractionsListener
        )

        val recyclerView = binding.commentsRecyclerView
        // With no item animator, submitted pages swap in without change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        commentsPagingAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // When items are inserted at position 0, the list scrolls back to the top so they
                // are visible.
                if (positionStart == 0) recyclerView.scrollToPosition(0)
            }
        })
        recyclerView.adapter = commentsPagingAdapter
        lifecycleScope.launch {
            // Collected while the sheet is at least started. Only an error in the refresh load
            // shows the error panel; append errors don't.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentsPagingAdapter?.loadStateFlow?.collectLatest { loadStates ->
                    binding.loadingError.root.visibility =
                        if (loadStates.refresh is LoadState.Error) View.VISIBLE else View.GONE
                }
            }
        }

    }

    private fun showCommentOptions(comment: Comment) {
        // Passes the comment's own topic (0 if missing), so the options sheet's labels fit a
        // comment or a reply whatever this sheet's topic is.
        CommentOptionsBottomSheet.newInstance(comment.topic ?: 0, comment.mstaId)
            .show(parentFragmentManager, "CommentOptionsBottomSheet")
    }

    private fun openCommentDetails(
        comment: Comment, typingActivated: Boolean = false
    ) {
        // The details screen receives the comment id and the typing flag under the same keys this
        // sheet reads from its own arguments.
        val intent = Intent(requireContext(), CommentDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("comment_id", comment.mstaId)
        bundle.putBoolean("typing_activated", typingActivated)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun prepareForReplying(comment: Comment) {
        if (user != null) {
            // Replying is refused if either side blocks the other. In that case BlockedDialog is
            // shown with the post author and whether the author blocks the viewer. In a reply
            // list, post is null, so this check passes.
            if (post?.authorIsBlocked != true && post?.authorIsBlocking != true) {
                binding.previewBody.setText(comment.body)
                binding.previewBody.visibility =
                    if (comment.body != null) View.VISIBLE else View.GONE
                binding.previewIcon.setImageResource(R.drawable.ic_reply_primary_24)
                binding.previewParent.visibility = View.VISIBLE

                val edit = binding.commentEditText
                edit.requestFocus()
                edit.setHint(R.string.add_reply)
                // Switches this sheet into reply mode, so createComment posts to topic 10 with
                // topicId set to the top comment of the thread. Example: replying to top-level
                // comment 12 targets 12, and replying to reply 55 whose topicId is 12 also targets
                // 12.
                topic = 10
                topicId =
                    if (comment.topic != 10) comment.mstaId else comment.topicId

                // Another user's comment prefills "@username " and marks it as a tag. The viewer's
                // own comment gets a self-reply label and no mention.
                if ((user?.mstaId ?: 0) != comment.authorId) {
                    binding.previewDisplayName.text = comment.authorDisplayName
                    edit.setText("@" + comment.authorUsername + " ")
                    edit.setSelection(edit.length())
                    tagsCheckup()
                } else binding.previewDisplayName.setText(R.string.replying_to_your_self)
            } else BlockedDialog.newInstance(
                post?.authorId ?: 0,
                post?.authorUsername ?: "",
                post?.authorIsBlocking == true, false
            ).show(parentFragmentManager, "BlockedDialog")
        } else MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
    }

    private fun prepareForEditing(comment: Comment) {
        // Enters edit mode for this comment id. The label depends on whether it is a topic 9
        // comment or a reply. The editor is filled with the body, the cursor moves to the end and
        // tags are marked again.
        isEditModeOn = true
        isEditModeCommentId = comment.mstaId
        binding.previewIcon.setImageResource(R.drawable.ic_baseline_edit_24)
        binding.previewDisplayName.setText(
            if (comment.topic == 9) R.string.action_edit_comment
            else R.string.action_edit_reply
        )
        binding.previewBody.setText(comment.body)
        binding.previewParent.visibility = View.VISIBLE

        val edit = binding.commentEditText
        edit.requestFocus()
        edit.setText(comment.body)
        edit.setSelection(edit.length())
        tagsCheckup()
    }

    /**
     * Rate-limits new top-level comments using the last send time stored in preferences; replies
     * (topic 10) bypass the limit. Example: a stored time 20 s ago gives previousSendTime 20000,
     * below 60000, so (60000 - 20000) / 60 / 1000 = 0 and the toast asks to wait "1" minute. At 60
     * s or more, the comment is sent and the new time is saved.
     */
    private fun createCommentAndScheduleNext() {
        val currentTimeMillis = System.currentTimeMillis()
        val previousSendTime = currentTimeMillis - SPManager.getLong(
            requireContext(),
            getString(R.string.preference_user_last_comment_date), 60000L
        )
        if (previousSendTime < 60000L && topic != 10) {
            val minutesPassed = (60000 - previousSendTime) / 60 / 1000
            if (minutesPassed + 1L > 10) {
                SPManager.saveLong(
                    requireContext(),
                    getString(R.string.preference_user_last_comment_date), currentTimeMillis
                )
                Toast.makeText(
                    requireContext(), getString(R.string.wait_value_minute_to_comment_again, "1"), Toast.LENGTH_SHORT
                ).show()
            } else Toast.makeText(
                requireContext(),
                getString(R.string.wait_value_minute_to_comment_again, (minutesPassed + 1).toString()),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            createComment()
            SPManager.saveLong(
                requireContext(),
                getString(R.string.preference_user_last_comment_date), currentTimeMillis
            )
        }
    }

    private fun createComment() {
        if (post?.authorIsBlocked != true && post?.authorIsBlocking != true) {
            // commentType 2 uploads photosUris. Every other type goes through addComment with the
            // GIF URLs, which stay empty unless a GIF was picked. Both calls send the app
            // language, the spoiler flag and loadType, and both are skipped for blocked post
            // authors.
            if (commentType == 2)
                commentsViewModel.addCommentPhotos(
                    requireContext(),
                    user?.mstaId ?: 0,
                    topic ?: 0,
                    topicId ?: 0,
                    commentType,
                    resources.getString(R.string.app_language_code),
                    commentBody,
                    photosUris,
                    spoiler,
                    loadType ?: 1,
                    user?.password ?: user?.googleUserId ?: "",
                )
            else
                commentsViewModel.addComment(
                    user?.mstaId ?: 0,
                    topic ?: 0,
                    topicId ?: 0,
                    commentType,
                    resources.getString(R.string.app_language_code),
                    commentBody,
                    gifUrl,
                    gifPreviewUrl,
                    spoiler,
                    loadType ?: 1,
                    user?.password ?: user?.googleUserId ?: "",
                )
        } else BlockedDialog.newInstance(
            post?.authorId ?: 0,
            post?.authorUsername ?: "",
            post?.authorIsBlocking == true, false
        ).show(parentFragmentManager, "BlockedDialog")
    }

    private fun editComment() {
        // Edits send only the new text and the spoiler flag for isEditModeCommentId, with 0 if no
        // id was set.
        commentsViewModel.editComment(
            user?.mstaId ?: 0,
            isEditModeCommentId ?: 0,
            commentBody,
            spoiler,
            user?.password ?: user?.googleUserId ?: ""
        )
    }

    private fun prepareCommentSendButton() {
        val send = binding.actionCommentSend
        // Send is active while there is text, a GIF or a photo, and greyed out otherwise.
        if (binding.commentEditText.text.toString().isNotEmpty() ||
            gifUrl.isNotEmpty() || photosUris.isNotEmpty()
        ) {
            send.isEnabled = true
            send.setImageResource(R.drawable.ic_paper_plan_primary_24)
        } else {
            send.isEnabled = false
            send.setImageResource(R.drawable.ic_paper_plan_disabled_24)
        }
    }

    /**
     * Result of the single-image picker: the earlier selection is replaced, and a chosen URI
     * switches the composer to photo mode.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            photosUris = arrayListOf()
            uri?.let {
                photosUris.add(it)
                handleImageUi()
            }
        }

    /**
     * Handles only a RESULT_OK reply. Multiple picks arrive as clipData and a single pick as data.
     */
    private val photosPickerForActivityResult =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                photosUris = arrayListOf()
                val clipData: ClipData? = result.data?.clipData
                if (clipData != null) {
                    val tempClipDataCount = clipData.itemCount
                    // The range 0..0 keeps only the first picked item. Picking more than one shows
                    // a toast.
                    for (i in 0..0) {
                        if (i < tempClipDataCount) photosUris.add(clipData.getItemAt(i).uri)
                    }

                    if (tempClipDataCount > 1)
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.only_1_photo_can_be_selected),
                            Toast.LENGTH_LONG
                        ).show()
                } else {
                    result.data?.data?.let { photosUris.add(it) }
                }

                if (photosUris.isNotEmpty())
                    handleImageUi()
            }
        }

    private val gifPickerForActivityResult =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data = result.data
            // The search screen returns gif_url and gif_preview_url. A missing extra becomes empty
            // text.
            if (result.resultCode == Activity.RESULT_OK) {
                gifUrl = data?.getStringExtra("gif_url") ?: ""
                gifPreviewUrl = result.data?.getStringExtra("gif_preview_url") ?: ""
                handleGifUi()
            }
        }

    private fun isPhotoPickerAvailable(): Boolean {
        // API 33 (TIRAMISU) and above count as having the system photo picker.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    private fun handleImageUi() {
        // Switches to photo mode and loads the first URI into the preview with Coil, showing a
        // placeholder meanwhile. The remove button drops the attachment by switching back to type
        // 1.
        prepareComment(2)
        val avatar = binding.img
        avatar.clipToOutline = true
        val loader = Coil.imageLoader(avatar.context)
        val requestBuilder = ImageRequest.Builder(avatar.context)
            .data(photosUris[0])
            .target(avatar)
        requestBuilder.placeholder(R.drawable.rectangle_med_radius_solid_on_background)
        val request = requestBuilder.build()
        loader.enqueue(request)

        binding.actionRemove.setOnClickListener {
            prepareComment(1)
        }
    }

    private fun handleGifUi() {
        // Same preview for a GIF, loaded from gifUrl.
        prepareComment(3)
        val avatar = binding.img
        avatar.clipToOutline = true
        val loader = Coil.imageLoader(avatar.context)
        val requestBuilder = ImageRequest.Builder(avatar.context)
            .data(gifUrl)
            .target(avatar)
        requestBuilder.placeholder(R.drawable.rectangle_med_radius_solid_on_background)
        val request = requestBuilder.build()
        loader.enqueue(request)

        binding.actionRemove.setOnClickListener {
            prepareComment(1)
        }
    }

    private fun prepareComment(type: Int) {

        commentType = type
        // 2 = photo, 3 = gif; anything else clears the attachment
        if (type == 2 || type == 3)
            binding.imgParent.visibility = View.VISIBLE
        else {
            photosUris.clear()
            gifUrl = ""
            gifPreviewUrl = ""
            binding.imgParent.visibility = View.GONE
        }

        // The send button is re-checked because removing an attachment may leave nothing to send.
        prepareCommentSendButton()
    }

    /**
     * Runs after a successful send or edit. It empties the editor, restores the hint for the
     * current topic, hides the keyboard, drops attachments and hides the reply or edit preview.
     */
    private fun resetCommentUi() {
        val edit = binding.commentEditText
        edit.setText("")
        if (topic == 10) edit.setHint(R.string.add_reply)
        else edit.setHint(R.string.add_comment)

        edit.clearFocus()
        val keyboard = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        keyboard.hideSoftInputFromWindow(edit.windowToken, 0)

        prepareComment(1)
        binding.previewParent.visibility = View.GONE
    }

    /**
     * Main-thread handler that delays suggestion lookups. A pending lookup is cancelled on every
     * keystroke.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The partial tag behind the cursor. afterTextChanged collects it backwards, suggestionsLockup
     * reverses it into reading order, and its length is used when a suggestion replaces it.
     */
    internal var tagBody = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        handler.removeCallbacks(suggestionsLockupRunnable)
        // selection is the cursor position right after the changed text. Example: inserting one
        // character at index 5 gives 5 + 1 = 6.
        selection = start + count
        prepareCommentSendButton()
    }

    override fun afterTextChanged(s: Editable?) {
        // Skipped when the text equals commentBody, so setting the same content again doesn't
        // start a new scan.
        if (s?.toString() != commentBody) {
            s?.let {
                commentBody = s.toString()
                tagBody = ""
                // Walk back from the cursor to find the character that starts a tag
                for (i in selection - 1 downTo 0) {
                    try {
                        // tagBody collects characters from the cursor backwards, including the one
                        // that ends the scan. Example: "hi @ab" with selection 6 reads b, a, @,
                        // which gives tagBody "ba@" and tagType 2. A space stops the scan with
                        // tagType 0.
                        val char = s[i]
                        tagBody += char
                        when (char) {
                            ' ' -> {
                                tagType = 0
                                break
                            }

                            '!' -> {
                                tagType = 6
                                break
                            }

                            '#' -> {
                                tagType = 1
                                break
                            }

                            '<' -> {
                                tagType = 4
                                break
                            }

                            '>' -> {
                                tagType = 3
                                break
                            }

                            '@' -> {
                                tagType = 2
                                break
                            }

                            '^' -> {
                                tagType = 5
                                break
                            }

                            else -> tagType = 0
                        }
                    } catch (e: Exception) {
                        // An index outside the text ends the scan, keeping whatever tagType was
                        // last set.
                        break
                    }
                }

                // Marks tags right away and looks up suggestions 400 ms after the last change.
                // With no tag behind the cursor, any open suggestions are closed.
                if (tagType != 0) {
                    tagsCheckup()
                    handler.postDelayed(suggestionsLockupRunnable, 400L)
                } else if (binding.commentSuggestionsParent.visibility == View.VISIBLE)
                    binding.commentSuggestionsParent.visibility = View.GONE
            }
        }
    }

    private val suggestionsLockupRunnable = Runnable { suggestionsLockup() }

    private fun suggestionsLockup() {
        // Puts tagBody back in reading order before the lookup.
        tagBody = tagBody.reversed()
        // A lookup runs only when something follows the trigger character and the cursor is at the
        // end of the text. Example: "@a" at the end qualifies; "@" alone, or a tag typed in the
        // middle of the text, does not.
        val lengthAllow = tagBody.length > 1 && commentBody.length == selection
        // tagType 3 searches anime, 4 manga, 5 characters, 1 hashtags and 2 users. tagType 6 ('!')
        // has no lookup.
        when (tagType) {
            3 -> if (lengthAllow) searchViewModel.findAnime(
                user?.mstaId ?: 0,
                tagBody.trimStart(* charArrayOf())
            )

            4 -> if (lengthAllow) searchViewModel.findManga(
                user?.mstaId ?: 0,
                tagBody.trimStart(* charArrayOf())
            )

            5 -> if (lengthAllow) searchViewModel.findCharacters(
                user?.mstaId ?: 0,
                tagBody.trimStart(* charArrayOf())
            )

            1 -> if (lengthAllow) searchViewModel.findHashtags(
                user?.mstaId ?: 0,
                tagBody
            )

            2 -> if (lengthAllow) searchViewModel.findUsers(
                user?.mstaId ?: 0,
                tagBody.trimStart(* charArrayOf())
            )
        }
    }

    /**
     * Check text for tags then mark them and update edit text to new changed content.
     */
    internal fun tagsCheckup() {
        // Re-renders the whole editor text with tag spans. The watcher is detached while the text
        // is replaced, so the rewrite doesn't start another scan, and the cursor is put back at
        // selection.
        val editComment = binding.commentEditText
        val text = editComment.text.toString()
        val spannable = Spannable.toTagSpannable(text, requireContext())

        editComment.removeTextChangedListener(this)
        editComment.setText("")
        editComment.append(spannable)
        editComment.setSelection(selection)
        editComment.addTextChangedListener(this)
    }

    /**
     * Shows the eight-reaction picker for a comment. Each choice sends its code and closes the
     * popup: like 1, love 2, laugh 3, wow 4, bored 5, sad 6, angry 7, care 8.
     */
    private fun handleCommentLongClickReacting(v: View, item: Comment) {
        if (item.authorIsBlocked != true && item.authorIsBlocking != true) {
            val reaction = item.userReaction
            val inflater = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            val popupWindow = PopupWindow(
                popupView, WRAP_CONTENT, WRAP_CONTENT, true
            )
            val height = Algorithms.db(66, requireContext())
            // A negative y offset in showAsDropDown places the popup over the anchor instead of
            // below it.
            popupWindow.showAsDropDown(v, 0, -height)

            popupView.findViewById<ImageView>(R.id.reaction_like).setOnClickListener {
                commentReact(item, 1)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_love).setOnClickListener {
                commentReact(item, 2)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_care).setOnClickListener {
                commentReact(item, 8)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener {
                commentReact(item, 3)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener {
                commentReact(item, 4)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener {
                commentReact(item, 5)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener {
                commentReact(item, 6)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener {
                commentReact(item, 7)
                popupWindow.dismiss()
            }
        } else {
            BlockedDialog.newInstance(
                item.authorId, item.authorUsername ?: "",
                item.authorIsBlocking == true, false
            )
                .show(parentFragmentManager, "BlockedDialog")
        }
    }

    /**
     * Checks blocking again before sending, so taps coming straight from the list are covered too.
     * The request carries the comment, its author and topic, the viewer and the reaction code.
     */
    private fun commentReact(comment: Comment, react: Int) {
        if (comment.authorIsBlocked != true && comment.authorIsBlocking != true) {
            commentsViewModel.commentReact(
                comment.mstaId,
                comment.authorId,
                comment.topic ?: 0,
                comment.topicId ?: 0,
                user?.mstaId ?: 0,
                react,
                resources.getString(R.string.app_language_code),
                user?.password ?: user?.googleUserId ?: ""
            )
        } else {
            BlockedDialog.newInstance(
                comment.authorId, comment.authorUsername ?: "",
                comment.authorIsBlocking == true, false
            )
                .show(parentFragmentManager, "BlockedDialog")
        }
    }

    /**
     * Opens the reactor list for one comment, passing its reaction counts under the same keys used
     * for posts.
     */
    private fun viewCommentReactors(comment: Comment) {
        val intent = Intent(requireContext(), ReactorsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("topic", 10)
        bundle.putInt("topic_id", comment.mstaId)
        bundle.putInt("likes", comment.reactionsLike ?: 0)
        bundle.putInt("love", comment.reactionsLove ?: 0)
        bundle.putInt("laugh", comment.reactionsLaugh ?: 0)
        bundle.putInt("", comment.reactionsWow ?: 0)
        bundle.putInt("boring", comment.reactionsBoring ?: 0)
        bundle.putInt("", comment.reactionsSad ?: 0)
        bundle.putInt("angry", comment.reactionsAngry ?: 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Same picker for the post, opened with a larger upward offset.
     */
    private fun handlePostLongClickReacting(v: View, item: Post) {
        if (item.authorIsBlocked != true && item.authorIsBlocking != true) {
            val reaction = item.userReaction
            val inflater = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            val popupWindow = PopupWindow(
                popupView, WRAP_CONTENT, WRAP_CONTENT, true
            )
            val height = Algorithms.db(74, requireContext())
            popupWindow.showAsDropDown(v, 0, -height)

            popupView.findViewById<ImageView>(R.id.reaction_like).setOnClickListener {
                postReact(item, 1)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_love).setOnClickListener {
                postReact(item, 2)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_care).setOnClickListener {
                postReact(item, 8)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener {
                postReact(item, 3)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener {
                postReact(item, 4)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener {
                postReact(item, 5)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener {
                postReact(item, 6)
                popupWindow.dismiss()
            }
            popupView.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener {
                postReact(item, 7)
                popupWindow.dismiss()
            }
        } else {
            BlockedDialog.newInstance(
                item.authorId, item.authorUsername ?: "",
                item.authorIsBlocking == true, false
            )
                .show(parentFragmentManager, "BlockedDialog")
        }
    }

    /**
     * Sends the post reaction unless either side blocks the other; otherwise BlockedDialog is
     * shown.
     */
    private fun postReact(post: Post, react: Int) {
        if (post.authorIsBlocked != true && post.authorIsBlocking != true) {
            communityViewModel.postReact(
                post.authorId,
                post.mstaId,
                post.type,
                user?.mstaId ?: 0,
                react,
                resources.getString(R.string.app_language_code),
                user?.password ?: user?.googleUserId ?: ""
            )
        } else {
            BlockedDialog.newInstance(
                post.authorId,
                post.authorUsername ?: "",
                post.authorIsBlocking == true,
                false
            ).show(parentFragmentManager, "BlockedDialog")
        }
    }

    private fun calculatePostReactions(item: Post) {
        // Reaction codes 1–8 paired with their counts and sorted highest first. Null counts sort
        // after every number, so the first three entries are the most used reactions.
        val reactions = mapOf(
            1 to item.reactionsLike,
            2 to item.reactionsLove,
            3 to item.reactionsLaugh,
            4 to item.reactionsWow,
            5 to item.reactionsBoring,
            6 to item.reactionsSad,
            7 to item.reactionsAngry,
            8 to item.reactionsCare
        ).entries.sortedByDescending { it.value }
        var reactionsCount = 0
        // The total adds every count, treating null as 0.
        mutableListOf(
            item.reactionsLike, item.reactionsLove,
            item.reactionsCare, item.reactionsLaugh, item.reactionsWow,
            item.reactionsBoring, item.reactionsSad, item.reactionsAngry
        ).forEach {
            reactionsCount += it ?: 0
        }

        // Like shows when the viewer has no reaction; unlike shows, with the icon for the viewer's
        // reaction, when they have one. loadType 2 hides both. The icon table is indexed by code -
        // 1.
        val like = loadType != 2 && (item.userReaction ?: 0) <= 0
        binding.actionLike.visibility = if (like) View.VISIBLE else View.GONE

        val unLike = loadType != 2 && (item.userReaction ?: 0) > 0
        if (unLike) {
            PostsListPagingAdapter.reactionsProperty[(item.userReaction ?: 1) - 1].let { reaction ->
                binding.actionUnlike.setImageResource(reaction.icon)
                binding.actionUnlike.setBackgroundResource(reaction.iconBackground)
                val padding = Algorithms.db(reaction.padding, requireContext())
                binding.actionUnlike.setPadding(padding, padding, padding, padding)
            }
        }
        binding.actionUnlike.visibility = if (unLike) View.VISIBLE else View.GONE

        val reactionsView = reactionsCount > 0
        if (reactionsView) {
            binding.reactionsCount.text = Algorithms.toNumberNotationFormat(reactionsCount)

            // Up to three reaction icons are shown, each only if its count is positive. Example:
            // like 5, love 9 and all others 0 give a total of 14, with love first (index 1), like
            // second (index 0) and the third icon hidden.
            if ((reactions[0].value ?: 0) > 0) {
                binding.reaction1.visibility = View.VISIBLE
                CommentsListPagingAdapter.reactionsPropertyOnBackground[reactions[0].key - 1].let { reaction ->
                    binding.reaction1.setImageResource(reaction.icon)
                    binding.reaction1.setBackgroundResource(reaction.iconBackground)
                    val padding = Algorithms.db(reaction.padding, requireContext())
                    binding.reaction1.setPadding(padding, padding, padding, padding)
                }
            } else binding.reaction1.visibility = View.GONE

            if ((reactions[1].value ?: 0) > 0) {
                binding.reaction2.visibility = View.VISIBLE
                CommentsListPagingAdapter.reactionsPropertyOnBackground[reactions[1].key - 1].let { reaction ->
                    binding.reaction2.setImageResource(reaction.icon)
                    binding.reaction2.setBackgroundResource(reaction.iconBackground)
                    val padding = Algorithms.db(reaction.padding, requireContext())
                    binding.reaction2.setPadding(padding, padding, padding, padding)
                }
            } else binding.reaction2.visibility = View.GONE

            if ((reactions[2].value ?: 0) > 0) {
                binding.reaction3.visibility = View.VISIBLE
                CommentsListPagingAdapter.reactionsPropertyOnBackground[reactions[2].key - 1].let { reaction ->
                    binding.reaction3.setImageResource(reaction.icon)
                    binding.reaction3.setBackgroundResource(reaction.iconBackground)
                    val padding = Algorithms.db(reaction.padding, requireContext())
                    binding.reaction3.setPadding(padding, padding, padding, padding)
                }
            } else binding.reaction3.visibility = View.GONE
        }
        binding.postReactionsParent.visibility = if (reactionsView) View.VISIBLE else View.GONE

        // Stars show their own count. The separator dot appears only when both stars and reactions
        // are shown.
        binding.postStarsCount.setText(Algorithms.toNumberNotationFormat(item.stars ?: 0))
        binding.starsReactionDot.visibility =
            if ((item.stars ?: 0) > 0 && reactionsView) View.VISIBLE else View.GONE
        binding.postStarsParent.visibility =
            if ((item.stars ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sets the activity window to keep the keyboard hidden once the sheet is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding must not be read after this point.
        _binding = null
    }

    companion object {
        const val TAG = "CommentsModalBottomSheet"

        @JvmStatic
        fun newInstance(
            topic: Int, topicId: Int, loadType: Int, isTypingActivated: Boolean = false
        ): CommentsBottomSheet = CommentsBottomSheet().apply {
            // Keys must match those read in onCreate.
            arguments = bundleOf(
                "topic" to topic,
                "topic_id" to topicId,
                "load_type" to loadType,
                "typing_activated" to isTypingActivated
            )
        }
    }
}
