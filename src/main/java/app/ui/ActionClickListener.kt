/*
 * Turns a tap on one option of a CommentOptionsSheet into the action picked by the optionId fixed
 * when the listener was built. The follow and like options publish the sheet's group to
 * groupViewModel state, and the copy option puts its body on the clipboard. The delete options
 * open confirm dialogs that hand off to a CommentOptionsCallback. The staff and report options
 * open further sheets on the parent fragment manager. The handlers that act at once dismiss the
 * sheet, while the confirm dialogs, the sign-in fallback and option 0 leave it open.
 */
package app.ui

import app.staff2.EditValueDialogFragment
import app.staff2.StaffDeleteSheet
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.calmenex.animeista.R
import app.dialog.AlertDialogs

class ActionClickListener(
    private val fragment: CommentOptionsSheet,
    private val optionId: Int
) : View.OnClickListener {
    /**
     * Each branch yields Unit, so onClick returns Unit. Any optionId outside 0..7, negatives
     * included, falls through to the report path.
     */
    override fun onClick(view: View) = when (optionId) {
        0 -> {
            fragment.loadComment()
        }
        1 -> {
            handleFollowAction()
        }
        2 -> {
            handleCopyToClipboard()
        }
        3 -> {
            handleLikeAction()
        }
        4 -> {
            handleDeleteSheetReply()
        }
        5 -> {
            handleDeleteCommentReply()
        }
        6 -> {
            adminCpEditClicked()
        }
        7 -> {
            adminCpDeleteThreadClicked()
        }
        else -> {
            handleReportTopicComment()
        }
    }

    private fun handleFollowAction() {
        // With no group, nothing is published, but the sheet is still dismissed.
        fragment.group?.also { followableItem ->
            fragment.groupViewModel.followState.value = followableItem
        }
        fragment.dismiss()
    }

    private fun handleCopyToClipboard() {
        (fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                fragment.resources.getString(R.string.comment),
                fragment.group?.body)
        )
        // The toast confirms the copy before the sheet closes. The clip label is the localized
        // comment string, not the copied text.
        Toast.makeText(
            fragment.requireContext(),
            fragment.resources.getString(R.string.copied_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
        fragment.dismiss()
    }

    private fun handleLikeAction() {
        fragment.group?.also { likeableItem ->
            fragment.groupViewModel.likeState.value = likeableItem
        }
        fragment.dismiss()
    }

    private fun handleDeleteCommentReply() {
        // Code 1 sets this comment delete apart from the reply delete path, which passes 2. The
        // sheet stays open behind the dialog.
        AlertDialogs.showConfirmDialog(
            fragment.requireContext(),
            fragment.getString(R.string.delete_comment_confirm),
            fragment.getString(R.string.delete_topic_comment_confirm_message),
            fragment.resources.getString(R.string.action_delete),
            CommentOptionsCallback(fragment, 1)
        )
    }

    private fun adminCpEditClicked() {
        // A missing commentId falls back to 0 and a missing body to an empty string, so the editor
        // always receives all three keys.
        val commentId = fragment.commentId ?: 0
        val original = fragment.group?.body ?: ""
        EditValueDialogFragment().also { editValueDialogFragment ->
            editValueDialogFragment.arguments = Bundle().also {
                it.putInt("topic_id", commentId)
                // The "topic" value 10 is the same one the delete and report sheets receive.
                it.putInt("topic", 10)
                it.putString("original", original)
            }
            // Showing on parentFragmentManager attaches the editor outside this sheet, so the
            // dismiss call below does not remove it.
            editValueDialogFragment.show(
                fragment.parentFragmentManager,
                "AdminCpEditContentBottomSheet"
            )
        }
        fragment.dismiss()
    }

    private fun adminCpDeleteThreadClicked() {
        StaffDeleteSheet().also { staffDeleteSheet ->
            staffDeleteSheet.arguments = Bundle().also {
                it.putInt("topic_id", fragment.commentId ?: 0)
                it.putInt("topic", 10)
            }
            staffDeleteSheet.show(
                fragment.parentFragmentManager,
                "AdminCpDeleteContentBottomSheet"
            )
        }
        fragment.dismiss()
    }

    /**
     * Title and message depend on topicId. With topicId 9 the comment wording is used, and any
     * other value, null included, gets the reply wording.
     */
    private fun handleDeleteSheetReply() {
        AlertDialogs.showConfirmDialog(
            fragment.requireContext(),
            fragment.resources.getString(
                when (fragment.topicId) {
                    9 -> R.string.delete_comment_confirm
                    else -> R.string.delete_reply_confirm
                }
            ),
            fragment.resources.getString(
                when (fragment.topicId) {
                    9 -> R.string.delete_comment_confirm_message
                    else -> R.string.delete_reply_confirm_message
                }
            ),
            fragment.resources.getString(R.string.action_delete),
            CommentOptionsCallback(fragment, 2)
        )
    }

    private fun handleReportTopicComment() {
        // With no user, the sign-in dialog is shown instead, and the sheet stays open.
        fragment.user?.also {
            ReportOptionsSheet().also { reportOptionsSheet ->
                reportOptionsSheet.arguments = Bundle().also {
                    it.putInt("topic_id", fragment.commentId ?: 0)
                    it.putInt("topic", 10)
                    it.putInt("topic_load_type", 0)
                }
                reportOptionsSheet.show(
                    fragment.parentFragmentManager,
                    "ReportOptionsBottomSheet"
                )
            }
            fragment.dismiss()
        } ?: AlertDialogs.showSignInDialog(fragment.requireContext(), fragment.requireActivity())
    }
}
