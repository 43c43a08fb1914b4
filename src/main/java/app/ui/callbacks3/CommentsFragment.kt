/*
 * Hosts the comment list and comment composer for one topic. onCreate reads the topic, topic id,
 * load type and typing flag from the arguments, and onCreateView uses them to show or hide the
 * header, composer, like row and sort button, then wires every click, focus and text listener and
 * observes the comment, profile, auth and post view models. Composer state lives in fields shared
 * by those listeners: state, attachments, mediaUrl and gifId decide whether the attachment preview
 * shows and, with the typed text, whether send is enabled. The fragment is its own TextWatcher:
 * onTextChanged records the cursor, and afterTextChanged walks back from it to find a mention
 * trigger, restyles the text and schedules a delayed search. Reacting to posts or comments, and
 * starting a reply, first check the block flags and open a blocked-user dialog instead of acting.
 */
package app.ui.callbacks3

import app.ui.adapter.DispatchRunnable
import app.ui.adapter.ReactionAdapter
import app.dialog.AlertDialogs
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.LargeFormBinding
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.google.android.material.button.MaterialButton
import app.compose.BlockedDialogFragment
import app.staff.FragmentClickHandler
import coil.Coil
import listeners.CommentFocusListener
import app.model.Comment
import app.model.Post
import app.model.User
import spans.FlowUtil
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.TextInputWatcher
import viewmodel.AuthViewModel
import app.viewmodel.CommentViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import coil.request.ImageRequest
import viewmodel.ReactionViewModel

/**
 * Implements TextWatcher itself so applyMentionSpans can detach and reattach exactly this watcher
 * while it rewrites the text; the TextInputWatcher added in onCreateView stays attached
 * throughout.
 */
class CommentsFragment : Fragment(), TextWatcher {

    /**
     * Set in onCreateView and cleared in onDestroyView; every method that unwraps it with !! must
     * run only while the view exists, or it throws.
     */
    var binding: LargeFormBinding?                                                                      = null
    /**
     * Read from the "topic" argument in onCreate and set by startReply; the value 10 marks a reply
     * thread, which hides the sort button, switches the empty-state text and icon, and picks the
     * reply hint.
     */
    var topic: Int?                                                                                     = null
    /**
     * Starts as the "topic_id" argument with default 0; startReply overwrites it with the thread
     * the reply belongs to.
     */
    var topicId: Int?                                                                                   = null
    /**
     * From "load_type" with default 0; 100 hides the header and the composer, and 2 hides only the
     * like row.
     */
    var loadType: Int?                                                                                  = null
    /**
     * Read from "typing_activated" in onCreate, false when the key is absent.
     */
    var typingActivated: Boolean?                                                                       = null
    var hasLoaded                                                                                       = false
    var adapter                                                                                         : ReactionAdapter? = null
    var page: Int?                                                                                      = null
    var pagingOffset                                                                                    = 0

    /**
     * These four are scoped to the host activity, so other fragments in the same activity share
     * this profile, reaction, auth and comment state.
     */
    val profileViewModel                                                                                by activityViewModels<ProfileViewModel>()
    val reactionViewModel                                                                               by activityViewModels<ReactionViewModel>()
    val authViewModel                                                                                   by activityViewModels<AuthViewModel>()
    val commentsViewModel                                                                               by activityViewModels<CommentViewModel>()
    /**
     * Scoped to this fragment, unlike the four above, so this post and suggestion data go away
     * with the fragment.
     */
    val postViewModel                                                                                   by viewModels<PostViewModel2>                 { defaultViewModelProviderFactory }
    val suggestionsViewModel                                                                            by viewModels<HomeViewModel>                  { defaultViewModelProviderFactory }


    /**
     * Null means signed out: startReply then shows the sign-in dialog, and reactions send 0 as the
     * user id and an empty uid.
     */
    var currentUser                                                                                     : User? = null
    var selectedComment                                                                                 : Comment? = null
    /**
     * startReply checks this post's block flags before allowing a reply; while it is null neither
     * flag compares true.
     */
    var replyTarget                                                                                     : Post? = null
    /**
     * updateState clears the attachment fields for every value other than 2 and 3, not only for 1.
     */
    var state                                                                                           = 1         // 1 clears the attachments, 2 and 3 show the attachment preview
    /**
     * Picked media URIs; showPreviewImage displays only the first, and any non-empty list is
     * enough to enable send.
     */
    var attachments                                                                                     = arrayListOf<Uri>()
    /**
     * Any non-empty value enables send even when no text is typed.
     */
    var mediaUrl                                                                                        = ""
    var gifId                                                                                           = ""
    var pendingCount                                                                                    = 0
    val popupListener                                                                                   = FragmentClickHandler(this)

    /**
     * registerForActivityResult must be called before the fragment is created, which is why the
     * launchers are field initializers; each passes a different index to AttachmentResultCallback.
     */
    val pickGifLauncher                                                                                 = this.registerForActivityResult(b2.r0_2(2), AttachmentResultCallback(this, 0))

    val pickMediaLauncher                                                                               = this.registerForActivityResult(b2.r0_2(5), AttachmentResultCallback(this, 1))

    /**
     * Built with the same contract argument as pickMediaLauncher; only the callback index differs.
     */
    val pickCameraLauncher                                                                              = this.registerForActivityResult(b2.r0_2(5), AttachmentResultCallback(this, 2))


    /**
     * onCreate has already run, so topic and loadType from the arguments are set by the time the
     * visibility rules below read them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root                                                                                        = inflater.inflate(R.layout.fragment_comments, container, false)
        binding                                                                                         = LargeFormBinding.bind(root)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and do not
        // pile up when onCreateView runs again.
        authViewModel.currentUser.observe(viewLifecycleOwner, CommentsObserver(this, 11))

        // Local non-null copy that shadows the field for the rest of the method.
        val binding                                                                                     = binding!!

        // Example: load_type 100 hides the header and composer, load_type 2 keeps them but hides
        // the like row, and 0 shows all three.
        binding.header.visibility                                                                       = if (loadType != null && loadType == 100) View.GONE else View.VISIBLE
        binding.commentEditingParent.visibility                                                         = if (loadType != null && loadType == 100) View.GONE else View.VISIBLE
        binding.actionLikeParent.visibility                                                             = if (loadType != null && loadType == 2) View.GONE else View.VISIBLE

        // topic 10 shows the reply wording and reply icon; any other value, including 0 from a
        // missing argument, shows the comment wording.
        binding.actionCommentsSortBy.visibility                                                         = if (topic != null && topic == 10) View.GONE else View.VISIBLE
        binding.resultMsg.setText(if (topic != null && topic == 10) R.string.no_replies_yet else R.string.no_comments_yet)
        binding.resultIcon.setImageResource(if (topic != null && topic == 10) R.drawable.ic_baseline_reply_24 else R.drawable.ic_discussion_24)

        // Inside apply, this is the binding, so this@CommentsFragment is needed wherever a
        // listener takes the fragment.
        binding.apply {

            commentEditText.onFocusChangeListener = CommentFocusListener(this@CommentsFragment, 2)
            actionCloseSuggestions.setOnClickListener(AttachmentsToggleClickListener(this, 0))
            actionClosePreview.setOnClickListener(CommentSubmitClickListener(this@CommentsFragment, this, 1))
            // The field has two text watchers: this TextInputWatcher and the fragment itself,
            // added further down.
            commentEditText.addTextChangedListener(TextInputWatcher(this, 3))
            actionExpandAttachments.setOnClickListener(AttachmentsToggleClickListener(this, 1))
            (loadingError.retryButton as MaterialButton).setOnClickListener(MultiActionClickListener(this@CommentsFragment, 3))
            actionCommentsSortBy.setOnClickListener(MultiActionClickListener(this@CommentsFragment, 4))
            postReactionsParent.setOnClickListener(MultiActionClickListener(this@CommentsFragment, 5))
            actionPostStars.setOnClickListener(MultiActionClickListener(this@CommentsFragment, 6))
            commentEditText.addTextChangedListener(this@CommentsFragment)
            actionCommentSend.setOnClickListener(CommentSubmitClickListener(this@CommentsFragment, this, 2))
            actionAttachMedia.setOnClickListener(MultiActionClickListener(this@CommentsFragment, 7))
            actionAttachGif.setOnClickListener(MultiActionClickListener(this@CommentsFragment, 0))
            actionMarkSpoiler.setOnClickListener(CommentSubmitClickListener(this@CommentsFragment, this, 0))

            // Tap and long press on each like button get separate handlers, each with its own
            // index.
            actionLike.setOnClickListener(MultiActionClickListener(this@CommentsFragment, 1))
            actionUnlike.setOnClickListener(MultiActionClickListener(this@CommentsFragment, 2))
            actionLike.setOnLongClickListener(ItemLongClickListener(this@CommentsFragment, 0))
            actionUnlike.setOnLongClickListener(ItemLongClickListener(this@CommentsFragment, 1))
        }

        // Every registration uses the same observer class and passes a distinct index alongside
        // the fragment.
        commentsViewModel.comments.observe(viewLifecycleOwner, CommentsObserver(this, 0))
        commentsViewModel.commentsState.observe(viewLifecycleOwner, CommentsObserver(this, 1))
        profileViewModel.profile.observe(viewLifecycleOwner, CommentsObserver(this, 2))
        profileViewModel.profileState.observe(viewLifecycleOwner, CommentsObserver(this, 5))
        commentsViewModel.updateResult.observe(viewLifecycleOwner, CommentsObserver(this, 6))
        commentsViewModel.sendResult.observe(viewLifecycleOwner, CommentsObserver(this, 7))
        commentsViewModel.deleteResult.observe(viewLifecycleOwner, CommentsObserver(this, 8))
        commentsViewModel.reactResult.observe(viewLifecycleOwner, CommentsObserver(this, 9))
        postViewModel.post.observe(viewLifecycleOwner, CommentsObserver(this, 10))

        return binding.root
    }

    /**
     * Applied on every resume, so the keyboard does not open on its own when the screen returns;
     * if activity is null nothing happens.
     */
    override fun onResume() {
        super.onResume()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here to avoid holding stale
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding                                                                                         = null
    }

    /**
     * Values 2 or 3 show imgParent; 1 or any other value empties attachments, mediaUrl and gifId
     * and hides it. The send button is then re-checked, since clearing may leave nothing to send.
     */
    fun updateState(updatedState: Int) {
        state                                                                                           = updatedState
        val binding                                                                                     = binding!!

        when (updatedState) {
            2,
            3                                                                                           -> binding.imgParent.visibility = View.VISIBLE
            else                                                                                        -> {
                attachments.clear()
                mediaUrl                                                                                = ""
                gifId                                                                                   = ""
                binding.imgParent.visibility                                                            = View.GONE
            }
        }

        updateSendButton()
    }

    /**
     * Send is enabled when any of the text, mediaUrl or attachments is non-empty. Example: empty
     * text with one attachment enables it and shows the primary icon; empty text, empty mediaUrl
     * and no attachments disable it. gifId plays no part in this check.
     */
    fun updateSendButton() {
        val binding                                                                                     = binding!!
        val buttons                                                                                     = binding.actionCommentSend

        val isCommentEmpty                                                                              = binding.commentEditText.text.toString().isEmpty()

        if (isCommentEmpty && mediaUrl.isEmpty() && attachments.isEmpty()) {
            buttons.isEnabled                                                                           = false
            buttons.setImageResource(R.drawable.ic_paper_plan_disabled_24)
        } else {
            buttons.isEnabled                                                                           = true
            buttons.setImageResource(R.drawable.ic_paper_plan_primary_24)
        }
    }

    /**
     * Reads attachments[0], so at least one attachment must exist. updateState(2) runs first, so
     * the preview container is visible and the send button already counts the attachment before
     * the image loads.
     */
    fun showPreviewImage() {
        updateState(2)
        val imgUri                                                                                      = attachments[0]
        val binding                                                                                     = binding!!

        val preview                                                                                     = binding.img
        // Clips drawing to the view's outline, so the loaded image follows the view's shape.
        preview.clipToOutline                                                                           = true
        val imageLoader                                                                                 = Coil.imageLoader(preview.context)
        val imgRequest                                                                                  = ImageRequest.Builder(preview.context)
        val imgDrawable                                                                                 = R.drawable.rectangle_med_radius_solid_on_background

        imgRequest.data(imgUri)
        CommonUtils.loadAdInto(imgRequest, preview, imgDrawable, imageLoader)

        // The remove handler is attached again each time a preview is shown.
        binding.actionRemove.setOnClickListener(MultiActionClickListener(this, 9))
    }

    /**
     * Opens the eight-reaction popup only when neither block flag is true on the post; otherwise
     * it falls through to the blocked dialog below.
     */
    fun showReactionsPopup(view: View, post: Post) {
        if (post.authorIsBlocked != true && post.authorIsBlocking != true) {
            val inflater                                                                                = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView                                                                               = inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            val popup                                                                                   = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // The y offset converts 74 dp to pixels and negates it. With density 2.0 it is -148,
            // which lifts the popup 148 px instead of placing it below the anchor.
            popup.showAsDropDown(view, 0, -(74 * requireContext().resources.displayMetrics.density).toInt())

            // Each reaction passes the post, the popup and an index from 0 to 7 in layout order.
            popupView.findViewById<ImageView>(R.id.reaction_like).setOnClickListener(ReactionClickListener(this, post, popup, 0))
            popupView.findViewById<ImageView>(R.id.reaction_love).setOnClickListener(ReactionClickListener(this, post, popup, 1))
            popupView.findViewById<ImageView>(R.id.reaction_care).setOnClickListener(ReactionClickListener(this, post, popup, 2))
            popupView.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener(ReactionClickListener(this, post, popup, 3))
            popupView.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener(ReactionClickListener(this, post, popup, 4))
            popupView.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener(ReactionClickListener(this, post, popup, 5))
            popupView.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener(ReactionClickListener(this, post, popup, 6))
            popupView.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener(ReactionClickListener(this, post, popup, 7))
            return
        }

        val blocked                                                                                     = post.authorIsBlocking == true
        // Bundle of post id, author username (empty when null), is_blocking taken from
        // authorIsBlocking, and finish_on_dismiss set to false.
        val bundle                                                                                      = CommonUtils.bundleWithIntAndString(post.id, "user_id", "username", post.authorUsername ?: "").apply { putBoolean("is_blocking", blocked); putBoolean("finish_on_dismiss", false) }
        val dialog                                                                                      = BlockedDialogFragment().apply { arguments = bundle }
        // Shown through childFragmentManager, so the dialog is tied to this fragment.
        dialog.show(childFragmentManager, "BlockedDialog")
    }

    /**
     * Repeats the block check, so a direct call cannot bypass it. When allowed, it sends the
     * reaction with the app language code and the Firebase uid, falling back to uid and then to an
     * empty string.
     */
    fun reactToPost(post: Post, type: Int) {
        if (post.authorIsBlocked == true || post.authorIsBlocking == true) {
            val blocked                                                                                 = post.authorIsBlocking == true
            val bundle                                                                                  = CommonUtils.bundleWithIntAndString(post.id, "user_id", "username", post.authorUsername ?: "").apply { putBoolean("is_blocking", blocked); putBoolean("finish_on_dismiss", false) }
            val dialog                                                                                  = BlockedDialogFragment().apply { arguments = bundle }
            dialog.show(childFragmentManager, "BlockedDialog")
        } else {
            reactionViewModel.sendPostReaction(
                post.id,
                post.postId,
                post.postType,
                currentUser?.mstaId ?: 0,
                type,
                resources.getString(R.string.app_language_code),
                currentUser?.firebaseUid ?: currentUser?.uid ?: ""
            )
        }
    }

    /**
     * Checks run in order: sign-in first, then the block flags on replyTarget, and only then is
     * the UI changed, so a refused reply leaves the composer as it was.
     */
    fun startReply(comment: Comment) {
        val binding                                                                                     = binding!!
        val replyToParent                                                                               = binding.previewDisplayName
        val previewParent                                                                               = binding.previewBody

        if (currentUser == null) {
            AlertDialogs.showSignInDialog(requireContext(), requireActivity())
            return
        }

        // The block flags come from replyTarget, not from the comment's author; with no target the
        // reply continues.
        if (replyTarget?.authorIsBlocked == true || replyTarget?.authorIsBlocking == true) {
            val blocked             = replyTarget?.authorIsBlocking == true
            val bundle              = CommonUtils.bundleWithIntAndString(
                replyTarget?.id ?: 0,
                "user_id",
                "username",
                replyTarget?.authorUsername ?: ""
            ).apply { putBoolean("is_blocking", blocked); putBoolean("finish_on_dismiss", false) }
            val dialog              = BlockedDialogFragment().apply { arguments = bundle }
            dialog.show(childFragmentManager, "BlockedDialog")
            return
        }

        previewParent.text                                                                              = comment.body

        // A null body hides the quoted text; an empty but non-null body keeps it visible.
        previewParent.visibility                                                                        = if (comment.body != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.previewIcon.setImageResource(R.drawable.ic_reply_primary_24)
        binding.previewParent.visibility                                                                = View.VISIBLE

        binding.commentEditText.apply {
            requestFocus()
            hint                                                                                        = getString(R.string.add_reply)
        }

        // Puts the composer in reply mode; resetInput reads this for the hint.
        topic                                                                                           = 10
        // A reply to a reply keeps the same thread. If the comment is itself in topic 10, its
        // topicId is used; otherwise the comment's own id becomes the thread. Example: replying to
        // comment 42 gives 42, and replying to a reply whose topicId is 42 also gives 42.
        topicId                                                                                         = if (comment.topic != null && comment.topic == 10) comment.topicId else comment.mstaId

        val userId                                                                                      = currentUser?.mstaId ?: 0

        // Replying to someone else prefills "@username " and styles it as a mention; replying to
        // yourself leaves the text unchanged and shows the self-reply label.
        if (userId != comment.authorId) {
            replyToParent.text                                                                          = comment.authorDisplayName
            binding.commentEditText.setText("@${comment.authorUsername2} ")
            // setText leaves the cursor at the start, so it is moved past the inserted mention.
            binding.commentEditText.setSelection(binding.commentEditText.length())
            applyMentionSpans()
        } else {
            replyToParent.setText(R.string.replying_to_your_self)
        }

    }

    /**
     * Clears the text, focus, keyboard and attachments (through updateState(1)) and hides the
     * reply preview. topic is not reset, so after startReply the hint stays add_reply.
     */
    fun resetInput() {
        val binding                                                                                     = binding!!
        val commentEdit                                                                                 = binding.commentEditText

        // setText fires both text watchers, so the send button is refreshed for empty text.
        commentEdit.setText("")
        commentEdit.hint                                                                                = if (topic != null && topic == 10) getString(R.string.add_reply) else getString(R.string.add_comment)
        commentEdit.clearFocus()

        val imm                                                                                         = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding the keyboard needs the field's window token; clearing focus alone does not close
        // it.
        imm.hideSoftInputFromWindow(commentEdit.windowToken, 0)

        updateState(1)

        binding.previewParent.visibility                                                                = View.GONE
    }

    /**
     * afterTextChanged returns early when the text equals this value, so unchanged text is not
     * scanned again.
     */
    var draftCommentText                                                                                = ""

    /**
     * Posted 400 ms after a trigger is found and removed on every keystroke in onTextChanged, so
     * it runs only once typing pauses.
     */
    val mentionSearchTask = DispatchRunnable(this, 5)

    /**
     * Rebuilds the text with FlowUtil.buildMentionText and writes it back with this watcher
     * detached, then restores the cursor from cursorPosition. That position must fit within the
     * new text, because setSelection throws otherwise.
     */
    fun applyMentionSpans() {
        val binding                                                                                     = binding!!
        val editText                                                                                    = binding.commentEditText
        val currentText                                                                                 = editText.text.toString()
        val spannableText                                                                               = FlowUtil.buildMentionText(requireContext(), currentText)

        // Prevent recursive triggering of TextWatcher
        editText.removeTextChangedListener(this)
        // Clearing and then appending replaces the whole content with the styled text while
        // keeping its spans.
        editText.setText("")
        editText.append(spannableText)
        editText.setSelection(cursorPosition)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.toString() == draftCommentText) {
            return
        }

        draftCommentText                                                                                = s.toString()
        mentionQuery                                                                                    = ""

        // Walk back from the cursor until a trigger character or a space is found
        var i                                                                                           = cursorPosition - 1
        // Other characters decrement i and continue; a space or trigger character reaches the
        // break and ends the scan, with a space giving type 0.
        while (i >= 0) {
            try {
                // If the index is past the end of the text, the read throws, the empty catch
                // swallows it, and the break ends the scan.
                val char                                                                                = s[i]
                mentionQuery                                                                            += char

                when (char) {
                    ' '                                                                                 -> mentionType = 0
                    '!'                                                                                 -> mentionType = 6
                    '#'                                                                                 -> mentionType = 1
                    '<'                                                                                 -> mentionType = 4
                    '>'                                                                                 -> mentionType = 3
                    '@'                                                                                 -> mentionType = 2
                    '^'                                                                                 -> mentionType = 5
                    else                                                                                -> {
                        mentionType                                                                     = 0
                        i--
                        continue
                    }
                }
            } catch (e: Exception) {
            }
            break
        }

        // A trigger restyles the text and schedules the search; otherwise any visible suggestions
        // panel is hidden.
        if (mentionType != 0) {
            applyMentionSpans()
            // onTextChanged already removed the previous task for this edit, so at most one search
            // is pending.
            mainHandler.postDelayed(mentionSearchTask, 400L)
            return
        }
        if (binding!!.commentSuggestionsParent.visibility == View.VISIBLE) {
            binding!!.commentSuggestionsParent.visibility  = View.GONE
        }
    }

    /**
     * Same block check as reactToPost, but the dialog gets the comment author's id and username. A
     * null topic or topicId is sent as 0.
     */
    fun reactToComment(comment: Comment, type: Int) {
        if (comment.authorIsBlocked == true || comment.authorIsBlocking == true) {
            val blocked                                                                                 = comment.authorIsBlocking == true
            val commentAuthorId                                                                         = comment.authorId
            val commentAuthorUsername                                                                   = comment.authorUsername2 ?: ""
            val bundle                                                                                  = CommonUtils.bundleWithIntAndString(commentAuthorId, "user_id", "username", commentAuthorUsername).apply { putBoolean("is_blocking", blocked); putBoolean("finish_on_dismiss", false) }
            val dialog                                                                                  = BlockedDialogFragment().apply { arguments = bundle }
            dialog.show(childFragmentManager, "BlockedDialog")
        } else {
            commentsViewModel.sendCommentReaction(
                comment.mstaId,
                comment.authorId,
                comment.topic ?: 0,
                comment.topicId ?: 0,
                currentUser?.mstaId ?: 0,
                type,
                resources.getString(R.string.app_language_code),
                currentUser?.firebaseUid ?: currentUser?.uid ?: ""
            )
        }
    }

    /**
     * Opens the details screen for one comment by its id; showKeyboard travels as
     * typing_activated, the key this fragment's onCreate also reads.
     */
    fun openCommentDetails(comment: Comment, showKeyboard: Boolean) {
        val moveTo                                                                                      = Intent(requireContext(), CommentDetailsActivity::class.java)
        val arguments                                                                                   = Bundle()
        arguments.putInt("comment_id", comment.mstaId)
        arguments.putBoolean("typing_activated", showKeyboard)
        moveTo.putExtras(arguments)
        startActivity(moveTo)
    }

    /**
     * Characters read backwards from the cursor, so the trigger character comes last.
     */
    var mentionQuery                                                                                    = ""
    var mentionType                                                                                     = 0              // set from the character before the cursor:
    // 1 '#', 2 '@', 3 '>', 4 '<', 5 '^', 6 '!', 0 none
    var cursorPosition                                                                                  = 0

    /**
     * Handler on the main looper, so the delayed search runs on the UI thread.
     */
    val mainHandler                                                                                     = Handler(Looper.getMainLooper())

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Cancels any pending search, stores the cursor as the end of the inserted text, and refreshes
     * send. Example: typing one letter at index 5 gives start 5 and count 1, so cursorPosition is
     * 6.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        mainHandler.removeCallbacks(mentionSearchTask)
        cursorPosition = start + count
        updateSendButton()
    }

    /**
     * Runs before onCreateView, so these values decide the first layout. getInt("topic") has no
     * explicit default and gives 0 when the key is absent; with no arguments at all, all four
     * fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topic                                                                                       = it.getInt("topic")
            topicId                                                                                     = it.getInt("topic_id", 0)
            loadType                                                                                    = it.getInt("load_type", 0)
            typingActivated                                                                             = it.getBoolean("typing_activated", false)
        }
    }

}
