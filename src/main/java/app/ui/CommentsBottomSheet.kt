/*
 * Runs a comment or reply sheet for one post: it shows the thread, a composer with mention
 * highlighting and attachments, and the post's reaction and like actions. A wires every view
 * listener and subscribes to the view models, whose observers then push comments, load states and
 * results back into the views. Typing goes through onTextChanged and then afterTextChanged, which
 * find a trigger character behind the cursor and, after a 400 ms pause, post the suggestions
 * runnable. Attachments move the composer through setMode, which updateSendButton follows. All
 * view work goes through binding, so every method needs the state between A and B.
 */
package app.ui

import android.content.DialogInterface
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
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.base.BaseFragment
import app.binding.CommentsFragmentBinding
import app.callbacks2.ItemActionHandler
import app.compose.BlockedDialogFragment
import app.dialog.AlertDialogs
import app.listeners.InputFocusListener
import app.model.Comment
import app.model.Post
import app.model.User
import app.ui.adapter.DispatchRunnable
import app.ui.adapter.ReactionAdapter
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.TextInputWatcher
import app.util.FlowUtil
import app.viewmodel.CommentViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import app.viewmodel.SearchViewModel

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import coil.Coil

class CommentsBottomSheet : BaseFragment(), TextWatcher {
    /**
     * topic 10 marks reply mode; it switches the hint, the empty-state text and icon, and hides
     * the sort button.
     */
    var topic: Int? = null
    var topicId: Int? = null

    /**
     * Set only by z from its bundle; no shown method reads it.
     */
    var typingActivated: Boolean? = null
    var binding: CommentsFragmentBinding? = null
    var currentUser: User? = null

    var suggestionAdapter: ReactionAdapter? = null
    /**
     * Composer state: 2 and 3 show the image preview, and any other value means there is no
     * attachment.
     */
    var mode = 1
    /**
     * The last text that afterTextChanged processed, so a repeated callback with the same text is
     * skipped.
     */
    var lastText = ""
    var attachmentUris = ArrayList<Uri>()
    var pendingGifUrl = ""
    var pendingMediaUrl = ""
    var mentionQuery = ""
    /**
     * The trigger found by that scan: 1 for '#', 2 for '@', 3 for '>', 4 for '<', 5 for '^', 6 for
     * '!', and 0 for none or a space.
     */
    var mentionType = 0
    /**
     * The index just past the last edited text; both the scan and applyMentionHighlight start from
     * here.
     */
    var cursorPosition = 0
    var pendingComment: Comment? = null
    var replyTarget: Post? = null
    var attachmentsLoaded = false
    var reactionSlot = 0
    var attachmentSlot = 0
    var pendingCount: Int? = null
    var loadType: Int? = null

    val commentsViewModel: SearchViewModel by activityViewModels()

    val replyViewModel: PostViewModel2 by activityViewModels()
    val reactionViewModel: ProfileViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, 1))
    val getCommentViewModel: CommentViewModel
        get() = commentViewModel

    val getSuggestionsViewModel: HomeViewModel
        get() = suggestionsViewModel

    val suggestionsViewModel: HomeViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, 0))

    val userViewModel: ReportViewModel by activityViewModels()



    val commentViewModel: CommentViewModel by activityViewModels()

    /**
     * Posts on the main looper; it debounces delayedSuggestionsRunnable between keystrokes.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val suggestionsRunnable = ItemActionHandler(this, 3)
    val delayedSuggestionsRunnable = DispatchRunnable(this, 15)
    val gifPicker = O(b2.r0_2(2), PickerResultCallback(this, 0))
    val mediaPicker = O(b2.r0_2(5), PickerResultCallback(this, 1))

    val cameraPicker = O(b2.r0_2(5), PickerResultCallback(this, 2))

    override fun A(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate the layout for this fragment
        val binding = CommentsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        userViewModel.user.d(p(), CommentsObserver(this, 8))
        J0?.setOnShowListener(BottomSheetShowListener(10))

        // Each null check here leaves the default: the header and editor are hidden only when
        // loadType is exactly 100.
        binding!!.header.setVisibility(if (loadType == null || loadType != 100) View.VISIBLE else View.GONE)
        binding!!.commentEditingParent.setVisibility(if (loadType == null || loadType != 100) View.VISIBLE else View.GONE)
        // The like row is hidden only when loadType is 2.
        binding!!.actionLikeParent.setVisibility(if (loadType == null || loadType != 2) View.VISIBLE else View.GONE)
        binding!!.actionCommentsSortBy.setVisibility(if (topic == null || topic != 10) View.VISIBLE else View.GONE)
        binding!!.resultMsg.setText(if (topic == null || topic != 10) R.string.no_comments_yet else R.string.no_replies_yet)
        binding!!.resultIcon.setImageResource(
            if (topic == null || topic != 10) R.drawable.ic_discussion_24
            else R.drawable.ic_baseline_reply_24
        )


        // The next lines register listeners only; the view model observers are added after them,
        // near the end of this method.
        binding!!.commentEditText.onFocusChangeListener = InputFocusListener(this, 3)


        // close suggestions
        binding!!.actionCloseSuggestions.setOnClickListener(ComposerClickListener(binding!!, 0))

        binding!!.actionClosePreview.setOnClickListener(CommentActionsListener(this, binding!!, 2))


        // Two watchers are on this field, this one and the fragment itself, added further down,
        // and each runs on every edit.
        binding!!.commentEditText.addTextChangedListener(TextInputWatcher(binding!!, 9))

        // expand attachments
        binding!!.actionExpandAttachments.setOnClickListener(ComposerClickListener(binding!!, 1))

        (binding!!.loadingError.retryButton as MaterialButton).setOnClickListener(PostActionClickListener(this, 0))

        binding!!.actionCommentsSortBy.setOnClickListener(PostActionClickListener(this, 1))


        binding!!.postReactionsParent.setOnClickListener(PostActionClickListener(this, 2))


        binding!!.actionPostStars.setOnClickListener(PostActionClickListener(this, 3))


        // The fragment drives mention detection and the send button through its TextWatcher
        // methods.
        binding!!.commentEditText.addTextChangedListener(this)


        binding!!.actionCommentSend.setOnClickListener(CommentActionsListener(this, binding!!, 0))


        binding!!.actionAttachMedia.setOnClickListener(PostActionClickListener(this, 4))
        binding!!.actionAttachGif.setOnClickListener(PostActionClickListener(this, 5))
        binding!!.actionMarkSpoiler.setOnClickListener(CommentActionsListener(this, binding!!, 1))


        binding!!.actionLike.setOnClickListener(PostActionClickListener(this, 7))
        binding!!.actionLike.setOnLongClickListener(EmailVerifyLongClickListener(this, 0))

        binding!!.actionUnlike.setOnClickListener(PostActionClickListener(this, 9))

        binding!!.actionUnlike.setOnLongClickListener(EmailVerifyLongClickListener(this, 1))



        // Observers get indexes 0 to 7 by source, and the user observer added above is index 8.
        getCommentViewModel.comments.d(p(), CommentsObserver(this, 0))
        getCommentViewModel.loadState.d(p(), CommentsObserver(this, 1))

        commentsViewModel.selectedItem.d(p(), CommentsObserver(this, 2))

        commentsViewModel.itemUpdates.d(p(), CommentsObserver(this, 3))

        getCommentViewModel.postResult.d(p(), CommentsObserver(this, 4))

        getCommentViewModel.reactionResult.d(p(), CommentsObserver(this, 5))

        getCommentViewModel.deleteResult.d(p(), CommentsObserver(this, 6))

        getSuggestionsViewModel.suggestions.d(p(), CommentsObserver(this, 7))

        return binding!!.root
    }

    /**
     * After binding is cleared, every method here that uses binding!! would throw, so none of them
     * may run once this returns.
     */
    override fun B() {
        f0 = true
        binding = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancels the pending suggestions post, so it fires only 400 ms after the last edit, when
        // afterTextChanged posts it again.
        mainHandler.removeCallbacks(delayedSuggestionsRunnable)
        // Typing 'a' at index 3 gives start 3 and count 1, so the cursor is at 4; a full setText
        // gives 0 plus the new length.
        cursorPosition = start + count
        updateSendButton()
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        // applyMentionHighlight rewrites the text with this watcher removed, and this check also
        // stops re-processing of identical text.
        if (s.toString() == lastText) return

        lastText = s.toString()
        mentionQuery = ""
        // Walks back from the character before the cursor. For "hi @jo" with the cursor at 6 it
        // reads 'o', 'j', '@' and stops with mentionType 2.
        var i = cursorPosition - 1
        while (i >= 0) {
            try {
                val c = s[i]
                mentionQuery += c
                // A space ends the scan with no trigger, so a mention token can't hold spaces;
                // other characters keep scanning.
                when (c) {
                    '@' -> { mentionType = 2; break }
                    '<' -> { mentionType = 4; break }
                    '>' -> { mentionType = 3; break }
                    '#' -> { mentionType = 1; break }
                    '^' -> { mentionType = 5; break }
                    '!' -> { mentionType = 6; break }
                    ' ' -> { mentionType = 0; break }
                    else -> mentionType = 0
                }
            } catch (e: Exception) {
                // Any exception while reading s stops the scan and keeps the current mentionType.
                break
            }
            i--
        }
        // Only a trigger re-styles the text and schedules suggestions; otherwise an open
        // suggestions panel is closed.
        if (mentionType != 0) {
            applyMentionHighlight()
            mainHandler.postDelayed(delayedSuggestionsRunnable, 400)
        } else {
            if (binding!!.commentSuggestionsParent.visibility == View.VISIBLE) {
                binding!!.commentSuggestionsParent.visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the composer to reply to comment: it needs a signed-in user, and it checks
     * replyTarget, not comment, for a block in either direction.
     */
    fun startReply(comment: Comment) {
        val done = binding!!.previewDisplayName
        val cardView = binding!!.previewBody
        if (currentUser != null) {
            if (replyTarget?.authorIsBlocked != true && replyTarget?.authorIsBlocking != true) {
                cardView.setText(comment.body)
                cardView.setVisibility(if (comment.body != null) View.VISIBLE else View.GONE)
                binding!!.previewIcon.setImageResource(R.drawable.ic_reply_primary_24)
                binding!!.previewParent.setVisibility(View.VISIBLE)
                binding!!.commentEditText.requestFocus()
                binding!!.commentEditText.setHint(R.string.add_reply)
                topic = 10
                // If comment is itself a reply (topic 10), the new reply goes to its topicId;
                // otherwise to the comment's own mstaId.
                topicId = if (comment.topic != null && comment.topic == 10) comment.topicId
                else comment.mstaId
                // When the current user wrote the comment, the header says so and no mention is
                // prefilled.
                if ((if (currentUser != null) currentUser!!.mstaId else 0) == comment.authorId) {
                    done.setText(R.string.replying_to_your_self)
                } else {
                    done.text = comment.authorDisplayName
                    // The setText fires onTextChanged, so cursorPosition becomes the full length,
                    // which matches the setSelection to the end and the later highlight call.
                    binding!!.commentEditText.setText("@" + comment.authorUsername2 + " ")
                    binding!!.commentEditText.setSelection(binding!!.commentEditText.length())
                    applyMentionHighlight()
                }
            } else {
                // replyTarget missing gives id 0 and an empty username to the blocked dialog.
                val targetId = if (replyTarget != null) replyTarget!!.authorId else 0
                val username = if (replyTarget != null) replyTarget!!.authorUsername ?: "" else ""
                val blocking = replyTarget?.authorIsBlocking == true
                val f = BlockedDialogFragment()
                val args: Bundle = CommonUtils.bundleWithIntAndString(
                    targetId,
                    "user_id",
                    "username",
                    username
                )
                args.putBoolean("is_blocking", blocking)
                // The same bundle shape (user_id, username, is_blocking, finish_on_dismiss false)
                // is built in all three blocked branches.
                args.putBoolean("finish_on_dismiss", false)
                f.T(args)
                val lFrag = l()
                f.show(lFrag, "BlockedDialog")
            }
        } else {
            // A signed-out user gets the sign-in dialog and the composer is left as it was.
            AlertDialogs.showSignInDialog(Q(), P())
        }
    }

    /**
     * Sends action for post through replyViewModel, unless either user blocks the other; then it
     * shows the blocked dialog.
     */
    fun handleReplyAction(post: Post, action: Int) {
        if (post.authorIsBlocked == true || post.authorIsBlocking == true) {
            val targetId = post.authorId
            val username = post.authorUsername ?: ""
            val blocking = post.authorIsBlocking == true
            val f = BlockedDialogFragment()
            val args: Bundle = CommonUtils.bundleWithIntAndString(
                targetId,
                "user_id",
                "username",
                username
            )
            args.putBoolean("is_blocking", blocking)
            args.putBoolean("finish_on_dismiss", false)
            f.T(args)
            val fragmentManager = l()
            f.show(fragmentManager, "BlockedDialog")
        } else {
            val vm = replyViewModel
            vm.sendMessage(
                post.authorId,
                post.mstaId,
                post.type,
                currentUser?.mstaId ?: 0,
                action,
                this.m().getString(R.string.app_language_code),
                if (currentUser != null && currentUser!!.password != null) currentUser!!.password ?: "" else currentUser?.googleUserId
                    ?: ""
            )
        }
    }

    /**
     * Same pattern as handleReplyAction, for comments through editComment; a null topic or topicId
     * is sent as 0.
     */
    fun handleCommentAction(comment: Comment, action: Int) {
        if (comment.authorIsBlocked == true || comment.authorIsBlocking == true) {
            val targetId = comment.authorId
            val username = comment.authorUsername2 ?: ""
            val blocking = comment.authorIsBlocking == true
            val f = BlockedDialogFragment()
            val args: Bundle = CommonUtils.bundleWithIntAndString(
                targetId,
                "user_id",
                "username",
                username
            )
            args.putBoolean("is_blocking", blocking)
            args.putBoolean("finish_on_dismiss", false)
            f.T(args)
            val fragmentManager = l()
            f.show(fragmentManager, "BlockedDialog")
        } else {
            val vm = getCommentViewModel
            vm.editComment(
                comment.mstaId,
                comment.authorId,
                comment.topic ?: 0,
                comment.topicId ?: 0,
                if (currentUser != null) currentUser!!.mstaId else 0,
                action,
                this.m().getString(R.string.app_language_code),
                if (currentUser != null && currentUser!!.password != null) currentUser!!.password ?: "" else if (currentUser != null && currentUser!!.googleUserId != null) currentUser!!.googleUserId ?: "" else ""
            )
        }
    }

    /**
     * Needs at least one URI in attachmentUris, because index 0 is read without a check; only the
     * first one is previewed.
     */
    fun showAttachmentPreview() {
        setMode(2)
        val uri = attachmentUris[0]
        val request = ImageRequest.Builder(binding!!.img.context)
        request.data(uri)
        // Clipping to the outline makes the loaded image follow the view's rounded background
        // shape.
        binding!!.img.setClipToOutline(true)
        CommonUtils.loadAdInto(request, binding!!.img, R.drawable.rectangle_med_radius_solid_on_background, Coil.imageLoader(binding!!.img.context))
        binding!!.actionRemove.setOnClickListener(PostActionClickListener(this, 6))
    }

    /**
     * Any mode other than 2 or 3 throws away every attachment, so setMode(1) is also the reset
     * path.
     */
    fun setMode(newMode: Int) {
        mode = newMode
        when (mode) {
            2 -> binding!!.imgParent.setVisibility(View.VISIBLE)
            3 -> binding!!.imgParent.setVisibility(View.VISIBLE)
            else -> {
                attachmentUris.clear()
                pendingGifUrl = ""
                pendingMediaUrl = ""
                binding!!.imgParent.setVisibility(View.GONE)
            }
        }
        updateSendButton()
    }

    fun updateSendButton() {
        val btn = binding!!.actionCommentSend
        // Sending is allowed with text, a GIF URL or at least one URI; pendingMediaUrl alone does
        // not enable it.
        val hasContent = binding!!.commentEditText.text.toString().length > 0 || pendingGifUrl.length > 0 || !attachmentUris.isEmpty()
        if (hasContent) {
            btn.setEnabled(true)
            btn.setImageResource(R.drawable.ic_paper_plan_primary_24)
        } else {
            btn.setEnabled(false)
            btn.setImageResource(R.drawable.ic_paper_plan_disabled_24)
        }
    }

    /**
     * Returns the composer to its empty state: it clears the text, restores the hint for the
     * topic, hides the keyboard, drops attachments and closes the preview.
     */
    fun resetInput() {
        binding!!.commentEditText.setText("")
        if (topic == null || topic != 10) {
            binding!!.commentEditText.setHint(R.string.add_comment)
        } else {
            binding!!.commentEditText.setHint(R.string.add_reply)
        }
        binding!!.commentEditText.clearFocus()
        val imm = Q().getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(binding!!.commentEditText.windowToken, 0)
        setMode(1)
        binding!!.previewParent.setVisibility(View.GONE)
    }

    /**
     * Replaces the text with the styled version and restores the cursor; the watcher is removed
     * first, or the rewrite would start afterTextChanged again.
     */
    fun applyMentionHighlight() {
        val tv = binding!!.commentEditText
        val input = tv.text.toString()
        val highlighted = FlowUtil.highlightMentions(this.Q(), input)
        tv.removeTextChangedListener(this)
        tv.setText("")
        tv.append(highlighted)
        // cursorPosition must be within the new text; FlowUtil.highlightMentions is assumed to
        // keep the length.
        tv.setSelection(cursorPosition)
        tv.addTextChangedListener(this)
    }

    /**
     * Passes the comment id and the typing flag as extras for the details screen.
     */
    fun openCommentDetails(comment: Comment, typingActivated: Boolean) {
        val intent = Intent(this.Q(), CommentDetailsActivity::class.java)
        val args = Bundle()
        args.putInt("comment_id", comment.mstaId)
        args.putBoolean("typing_activated", typingActivated)
        intent.putExtras(args)
        U(intent, null)
    }

    /**
     * Shows the eight-reaction picker under anchor, or the blocked dialog when either user blocks
     * the other.
     */
    fun showReactionsPopup(anchor: View, post: Post) {
        if (post.authorIsBlocked == true || post.authorIsBlocking == true) {
            val targetId = post.authorId
            val username = post.authorUsername ?: ""
            val blocking = post.authorIsBlocking == true
            val f = BlockedDialogFragment()
            val args: Bundle = CommonUtils.bundleWithIntAndString(
                targetId,
                "user_id",
                "username",
                username
            )
            args.putBoolean("is_blocking", blocking)
            args.putBoolean("finish_on_dismiss", false)
            f.T(args)
            val fragmentManager = l()
            f.show(fragmentManager, "BlockedDialog")
            return
        }
        val inflater = anchor.context.getSystemService("layout_inflater") as LayoutInflater
        val popupView = inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
        // -2 is WRAP_CONTENT for both sizes, and true makes the popup focusable, so an outside
        // touch dismisses it.
        val popup = PopupWindow(popupView, -2, -2, true)
        // The y offset is -74 dp in pixels; at density 2.0 that is -148, which lifts the popup up
        // over the anchor.
        popup.showAsDropDown(anchor, 0, -((74 * Q().getResources().getDisplayMetrics().density).toInt()))
        // Indexes 0 to 7 pass like, love, care, laugh, wow, bored, sad and angry to
        // PopupChoiceClickListener with the popup to close.
        popupView.findViewById<ImageView>(R.id.reaction_like).setOnClickListener(PopupChoiceClickListener(this, post, popup, 0))
        popupView.findViewById<ImageView>(R.id.reaction_love).setOnClickListener(PopupChoiceClickListener(this, post, popup, 1))
        popupView.findViewById<ImageView>(R.id.reaction_care).setOnClickListener(PopupChoiceClickListener(this, post, popup, 2))
        popupView.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener(PopupChoiceClickListener(this, post, popup, 3))
        popupView.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener(PopupChoiceClickListener(this, post, popup, 4))
        popupView.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener(PopupChoiceClickListener(this, post, popup, 5))
        popupView.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener(PopupChoiceClickListener(this, post, popup, 6))
        popupView.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener(PopupChoiceClickListener(this, post, popup, 7))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = g()
        // Changes the host window's soft-input mode after the normal dismiss handling, and only
        // when g() is not null.
        activity?.window?.setSoftInputMode(3)
    }

    override fun z(savedInstanceState: Bundle?) {
        super.z(savedInstanceState)
        if (H != null) {
            // Bundle.getInt returns 0 for a missing key, so these fields become 0, not null,
            // whenever H exists.
            topic = H!!.getInt("topic")
            topicId = H!!.getInt("topic_id")
            loadType = H!!.getInt("load_type")
            typingActivated = H!!.getBoolean("typing_activated", false)
        }
    }
}
