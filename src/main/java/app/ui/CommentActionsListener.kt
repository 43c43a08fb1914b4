/*
 * Handles taps on the comment sheet's controls, with the action code passed to the constructor
 * deciding what each listener instance does. Action 0 either files a report for the pending item
 * or posts a comment after a chain of account checks. Action 1 flips the spoiler mark, and any
 * other code abandons the pending reply and resets the input. All state it reads and writes lives
 * on CommentsBottomSheet, such as currentUser, pendingFlag and attachmentSlot, and requests go to
 * that sheet's commentViewModel.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.binding.CommentsFragmentBinding
import app.compose.BannedDialogFragment
import app.compose.BlockedDialogFragment
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

class CommentActionsListener(
    private val fragment: CommentsBottomSheet,
    private val binding: CommentsFragmentBinding,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // A null currentUser skips all posting and reporting and shows the sign-in dialog
                // instead.
                if (fragment.currentUser != null) {
                    // Check if this is a pending reply report
                    if (fragment.pendingFlag) {

                        // Submit the report
                        val userKey =
                            if (fragment.currentUser?.password == null) fragment.currentUser?.googleUserId
                                ?: "" else (fragment.currentUser?.password ?: "")
                        // Report mode bypasses the comments-off and content checks. The auth key
                        // is the password when present, otherwise googleUserId, otherwise an empty
                        // string: with password null and googleUserId "g1" it sends "g1".
                        // pendingCount is sent as the comment id, or 0 when null.
                        fragment.commentViewModel.reportComment(
                            userId = fragment.currentUser?.mstaId ?: 0,
                            commentId = fragment.pendingCount ?: 0,
                            attachment = fragment.attachmentSlot,
                            text = fragment.lastText,
                            authToken = userKey
                        )
                    } else {

                        // Check if comments are allowed
                        if (fragment.replyTarget?.commentsOff == 1) {
                            // When the reply target has comments turned off, the post stops here
                            // with a message; a commentsOff value other than 1, or a null target,
                            // lets it through.
                            binding.commentsOffText.setText(R.string.comments_are_turned_off)
                            return
                        }

                        // Posting needs typed text, a GIF URL or at least one attachment; with
                        // none of these the tap does nothing.
                        if (binding.commentInput.text.length > 0 || fragment.pendingGifUrl.isNotEmpty() || fragment.attachmentUris.isNotEmpty()) {

                            // The checks run in order and only the first failing one shows its
                            // dialog: a ban length above 0, then an email not verified as 1, then
                            // a block in either direction with the reply target's author.
                            if ((fragment.currentUser?.banLength ?: 0) > 0) {
                                BannedDialogFragment()
                                    .show(
                                        fragment.parentFragmentManager,
                                        "BannedDialog"
                                    )
                            } else if (fragment.currentUser?.emailVerified != 1) {
                                UserEmailVerifyDialog().show(
                                    fragment.parentFragmentManager,
                                    "UserEmailVerifyDialog"
                                )
                            } else if (fragment.replyTarget?.authorIsBlocked == true || fragment.replyTarget?.authorIsBlocking == true) {
                                val dialog = BlockedDialogFragment()
                                // The dialog receives the author's id and name, whether the
                                // current user is the one blocking, and finish_on_dismiss set to
                                // false.
                                dialog.arguments = bundleOf(
                                    "user_id" to (fragment.replyTarget?.authorId ?: 0),
                                    "username" to (fragment.replyTarget?.authorUsername ?: ""),
                                    "is_blocking" to (fragment.replyTarget?.authorIsBlocking == true),
                                    "finish_on_dismiss" to false
                                )
                                dialog.show(fragment.parentFragmentManager, "BlockedDialog")
                            } else {
                                val userKey =
                                    if (fragment.currentUser?.password == null) fragment.currentUser?.googleUserId
                                        ?: "" else (fragment.currentUser?.password ?: "")
                                // The posted text is fragment.lastText, not read from commentInput
                                // here, so the sheet must keep lastText current.
                                val lastText = fragment.lastText

                                // Mode 2 takes the photo path, which needs a Context and sends
                                // attachmentUris but no GIF or sticker; every other mode sends the
                                // GIF and sticker URLs instead. Both branches pass mode as
                                // parentId and use viewType 1 when loadType returns null.
                                if (fragment.mode == 2) {
                                    // Post comment with photos
                                    fragment.commentViewModel.postCommentWithPhotos(
                                        context = fragment.requireContext(),
                                        user = fragment.currentUser?.mstaId ?: 0,
                                        topic = fragment.topic ?: 0,
                                        topicId = fragment.topicId ?: 0,
                                        parentId = fragment.mode,
                                        language = fragment.resources.getString(R.string.app_language_code),
                                        text = lastText,
                                        photos = fragment.attachmentUris,
                                        attachment = fragment.attachmentSlot,
                                        viewType = fragment.loadType() ?: 1,
                                        authToken = userKey
                                    )
                                } else {
                                    // Post comment
                                    fragment.commentViewModel.postComment(
                                        user = fragment.currentUser?.mstaId ?: 0,
                                        topic = fragment.topic ?: 0,
                                        topicId = fragment.topicId ?: 0,
                                        parentId = fragment.mode,
                                        language = fragment.resources.getString(R.string.app_language_code),
                                        text = lastText,
                                        gifUrl = fragment.pendingGifUrl,
                                        sticker = fragment.pendingMediaUrl,
                                        attachment = fragment.attachmentSlot,
                                        viewType = fragment.loadType() ?: 1,
                                        authToken = userKey
                                    )
                                }
                            }
                        }
                    }
                } else {
                    AlertDialogs.showSignInDialog(fragment.requireContext(), fragment.requireActivity())
                }
            }

            1 -> {
                // Toggle spoiler
                if (fragment.attachmentSlot == 0) {
                    // attachmentSlot works as a 0/1 spoiler flag sent with every post and report:
                    // 0 becomes 1 with a toast, and any other value resets to 0 with no toast.
                    fragment.attachmentSlot = 1
                    binding.spoilerButton.setImageResource(R.drawable.ic_spoiler_red_24)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.marked_as_spoiler),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    fragment.attachmentSlot = 0
                    binding.spoilerButton.setImageResource(R.drawable.ic_spoiler_disabled_24)
                }
            }
            else -> {
                // Close button - clear reply in progress
                fragment.pendingFlag = false
                // Clearing pendingFlag above means the next send posts a comment instead of filing
                // a report.
                binding.previewParent.gone()
                binding.commentInput.setText("")
                // Topic 10 gets the reply hint; every other topic gets the comment hint.
                if (fragment.topic != 10) {
                    binding.commentInput.setHint(R.string.add_comment)
                } else {
                    binding.commentInput.setHint(R.string.add_reply)
                }
            }
        }
    }
}
