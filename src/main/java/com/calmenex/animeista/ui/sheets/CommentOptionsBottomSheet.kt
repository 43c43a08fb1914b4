/*
 * Shows the action sheet for one comment or reply: reply, copy, author edit and delete,
 * topic-author delete, staff edit and delete, and report. After the first user emission, the
 * cached comment is loaded. Every comment emission then requests the options menu from the
 * sheet-owned CommentsViewModel and sets which blocks are visible. For topic 9, the parent post is
 * looked up to decide on the topic-author action. The menu response reveals the options and marks
 * the report action if the viewer already reported the comment. Reply and edit go to the
 * activity-scoped AppViewModel, while delete results arrive through actionLoadingStatus and close
 * the sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Comment
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetCommentOptionsBinding
import com.calmenex.animeista.ui.sheets.support.staff.StaffDeleteContentBottomSheet
import com.calmenex.animeista.ui.sheets.support.staff.StaffEditContentBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_COMMENT_ID = "comment_id"

private const val ARG_TOPIC = "topic"

class CommentOptionsBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetCommentOptionsBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private var topic: Int? = null
    private var commentId: Int? = null
    private var user: User? = null
    private var isSetUp = false
    private var comment: Comment? = null
    /**
     * These three models are shared with the activity and use the default factory.
     * commentsViewModel below uses the app's factory and belongs to this sheet alone.
     */
    private val appViewModel: AppViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val communityViewModel: CommunityViewModel by activityViewModels()
    private val commentsViewModel: CommentsViewModel by viewModels {
        getViewModelsFactory().provideCommentsViewModelFactory(requireContext())
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // The comment is loaded only on the first user emission
            val userNotNull = !isSetUp
            // Later emissions still replace user, so checks made afterwards see the newest user,
            // but they never register a second comment observer.
            isSetUp = true
            user = it
            if (userNotNull) {
                loadCachedComment()
            }
        }
    }

    private fun loadCachedComment() {
        // A null emission keeps any earlier comment. The menu request and prepareUi still run on
        // every emission, null or not.
        commentsViewModel.loadCachedComment(commentId ?: 0).observe(viewLifecycleOwner) { commentLiveData ->
            if (commentLiveData != null) {
                comment = commentLiveData
                // A topic 9 comment's topicId is looked up as a post, to learn whether the viewer
                // wrote that post.
                if (comment?.topic == 9) {
                    loadCachedPost()
                }
            }
            loadMenu()
            prepareUi()
        }
    }

    private fun loadCachedPost() {
        val post = communityViewModel.loadCachedPost(comment?.topicId ?: 0)
        post.observe(viewLifecycleOwner) { postLiveData ->
            if (postLiveData != null) {
                // Topic-author delete is shown only when the viewer wrote the post but not the
                // comment. A null post emission leaves the visibility unchanged.
                binding.topicAuthorOptions.visibility = if (user != null && postLiveData.authorId == user!!.mstaId && comment?.authorId != user?.mstaId) View.VISIBLE else View.GONE
            }
        }
    }

    private fun loadMenu() {
        // Missing ids are sent as 0. The response arrives through loadingStatus and optionsResult.
        commentsViewModel.commentInitOptionsMenu(user?.mstaId ?: 0, commentId ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Keys must match newInstance. Absent keys read as 0 from getInt.
            topic = it.getInt("topic")
            commentId = it.getInt("comment_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCommentOptionsBinding.inflate(inflater, container, false)
        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // loadingStatus follows the menu request and actionLoadingStatus follows the delete
        // request. Both drive the same three views, so the newest emission from either one decides
        // what is shown.
        commentsViewModel.loadingStatus.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            binding.optionsParent.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }
        commentsViewModel.actionLoadingStatus.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            if (it == NetworkResultStatus.Success) {
                // Success closes the sheet before the options visibility is set.
                dismiss()
            }
            binding.optionsParent.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }
        // Only a non-null data payload changes anything. A reported comment gets a disabled, red
        // report action, and any payload ends the loading state by showing the options.
        commentsViewModel.optionsResult.observe(viewLifecycleOwner) { apiResponse ->
            if (apiResponse.data != null) {
                if (apiResponse.data!!.reported) {
                    binding.actionReportComment.isEnabled = false
                    binding.reportCommentText.setText(R.string.you_reported_this_comment)
                    binding.reportCommentText.setTextColor(Color.RED)
                    binding.reportCommentIcon.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                        )
                    )
                }
                binding.progressBar.visibility = View.GONE
                binding.optionsParent.visibility = View.VISIBLE
            }
        }
    }

    private fun prepareUi() {
        dialog?.setOnShowListener { dialog ->
            val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        // The author block and the report block exclude each other: the viewer either wrote the
        // comment or may report it.
        binding.authorOptions.visibility = if (comment?.authorId == user?.mstaId) View.VISIBLE else View.GONE
        binding.reportParent.visibility = if (comment?.authorId != user?.mstaId) View.VISIBLE else View.GONE
        // Staff options need a comment not written by the viewer, plus either one of the four
        // listed membership strings or mstaId 1. Example: a CONTENTS_MODERATOR sees them on other
        // people's comments but never on their own.
        var showAdminCp = false
        if (comment?.authorId != user?.mstaId) {
            when (user?.membership) {
                "ADMIN", "SUPERVISOR", "ASST_SUPERVISOR", "CONTENTS_MODERATOR" -> {
                    showAdminCp = true
                }
            }
            if (user?.mstaId == 1) {
                showAdminCp = true
            }
        }
        binding.adminOptions.visibility = if (showAdminCp) View.VISIBLE else View.GONE
        // Topic 9 uses comment wording and topic 10 uses reply wording. Any other topic keeps the
        // labels from the layout.
        when (topic) {
            9 -> {
                binding.editCommentText.setText(R.string.action_edit_comment)
                binding.deleteCommentText.setText(R.string.action_delete_comment)
                binding.reportCommentText.setText(R.string.action_report_comment)
            }
            10 -> {
                binding.editCommentText.setText(R.string.action_edit_reply)
                binding.deleteCommentText.setText(R.string.action_delete_reply)
                binding.reportCommentText.setText(R.string.action_report_reply)
            }
        }
    }

    private fun initListeners() {
        // Retry repeats the menu request, and the loading observers then reset the panels.
        binding.loadingError.retryButton.setOnClickListener { loadMenu() }
        binding.actionReply.setOnClickListener {
            // A null comment still dismisses the sheet, without notifying AppViewModel.
            if (comment != null) {appViewModel.toggleCommentReply(comment!!)}
            dismiss()
        }
        binding.actionCopyText.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(resources.getString(R.string.comment), comment?.body)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            dismiss()
        }
        binding.actionEditComment.setOnClickListener {
            if (comment != null) {appViewModel.toggleCommentEditMode(comment!!)}
            dismiss()
        }
        binding.actionDeleteComment.setOnClickListener {
            // Topic 9 picks the comment wording; every other topic, including 10, gets the reply
            // wording. The delete is a status change to 0, reported back through
            // actionLoadingStatus.
            val title = resources.getString(if (topic == 9) R.string.delete_comment_confirm else R.string.delete_reply_confirm)
            val message = resources.getString(if (topic == 9) R.string.delete_comment_confirm_message else R.string.delete_reply_confirm_message)
            val positiveButtonText = resources.getString(R.string.action_delete)
            MaterialAlerts.confirmationDialog(requireContext(), title, message, positiveButtonText) {
                val password = user?.password ?: user?.googleUserId ?: ""
                commentsViewModel.commentUpdateStatus(user?.mstaId ?: 0, commentId ?: 0, 0, password)
            }
        }
        // Sends the same status-0 request as the author delete, only with topic-author wording in
        // the dialog.
        binding.actionTopicAuthorDeleteComment.setOnClickListener {
            val title = getString(R.string.delete_comment_confirm)
            val message = getString(R.string.delete_topic_comment_confirm_message)
            val positiveButtonText = resources.getString(R.string.action_delete)
            MaterialAlerts.confirmationDialog(requireContext(), title, message, positiveButtonText) {
                val password = user?.password ?: user?.googleUserId ?: ""
                commentsViewModel.commentUpdateStatus(user?.mstaId ?: 0, commentId ?: 0, 0, password)
            }
        }
        binding.actionAdminEditComment.setOnClickListener {
            // Both staff sheets receive 10 as their first argument, with a missing id sent as 0
            // and a missing body as empty text. This sheet closes once the staff sheet is shown.
            val editContentBottomSheet = StaffEditContentBottomSheet.newInstance(10, commentId ?: 0, comment?.body ?: "")
            editContentBottomSheet.show(parentFragmentManager, "AdminCpEditContentBottomSheet")
            dismiss()
        }
        binding.actionAdminDeleteComment.setOnClickListener {
            val deleteContentBottomSheet = StaffDeleteContentBottomSheet.newInstance(10, commentId ?: 0)
            deleteContentBottomSheet.show(parentFragmentManager, "AdminCpDeleteContentBottomSheet")
            dismiss()
        }
        binding.actionReportComment.setOnClickListener {
            // Signed-out users get the sign-in alert and the sheet stays open. Signed-in users
            // move to the report sheet with 10, the comment id and 0.
            if (user != null) {
                val reportOptionsBottomSheet = ReportOptionsBottomSheet.newInstance(10, commentId ?: 0, 0)
                reportOptionsBottomSheet.show(parentFragmentManager, "ReportOptionsBottomSheet")
                dismiss()
            } else {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }
    }

    companion object {
        const val TAG = "CommentOptionsBottomSheet"

        @JvmStatic
        fun newInstance(topic: Int, commentId: Int) = CommentOptionsBottomSheet().apply {
            // topic chooses the wording and whether the post lookup runs. comment_id selects the
            // cached comment and the menu request.
            arguments = Bundle().apply {
                putInt("topic", topic)
                putInt("comment_id", commentId)
            }
        }
    }
}
