/*
 * One click listener serves three roles, chosen by caseIndex: toggling the spoiler state kept in
 * fragment.pageNumber, clearing the input form, and submitting. Submitting reads the signed-in
 * user, reply target, draft text and attachments from the fragment and passes them to the comments
 * ViewModel. When hasLoaded is set it calls reportComment; otherwise it posts a new comment.
 * Before posting it checks whether comments are off, whether the input is empty, and for bans,
 * unverified email and blocking; in those cases it shows a message or dialog instead of posting.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.Toast
import app.binding.LargeFormBinding
import app.compose.BannedDialogFragment
import app.compose.BlockedDialogFragment
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

data class CommentSubmitClickListener(val fragment: CommentsFragment, val binding: LargeFormBinding, val caseIndex: Int): View.OnClickListener {
	override fun onClick(view: View?) {
		when (caseIndex){
			0-> {
				// Flips pageNumber between 0 and 1, and the same value is later passed to
				// reportComment or postComment. A value of 1 shows the red icon and a toast, and 0
				// restores the disabled icon.
				fragment.pageNumber = if (fragment.pageNumber == 0) 1 else 0
				if (fragment.pageNumber == 0) {
					binding.verifiedIcon.setImageResource(R.drawable.ic_spoiler_disabled_24)
				} else {
					binding.verifiedIcon.setImageResource(R.drawable.ic_spoiler_red_24)
					val message = fragment.resources.getString(R.string.marked_as_spoiler)
					Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
				}
			}
			1-> {
				// Clearing hasLoaded sends the next submit down the new-comment path instead of
				// reportComment. The hint switches to reply wording only when topic is 10.
				fragment.hasLoaded = false
				binding.previewParent.visibility = View.GONE
				binding.inputField.setText("")

				if(fragment.topic == 10) {
					binding.inputField.hint = (fragment.resources.getString(R.string.add_reply))
				} else {
					binding.inputField.hint = (fragment.resources.getString(R.string.add_comment))
				}
			}
			else -> {
				// With no user, a submit opens the sign-in dialog (code 12) instead of posting.
				if (fragment.currentUser != null) {
					if (fragment.hasLoaded) {
						// Null ids fall back to 0. The credential falls back from password to
						// googleUserId and then to an empty string, and both post calls below use
						// the same chain.
						fragment.getCommentsViewModel()
							.reportComment(
								fragment.currentUser?.mstaId ?: 0, fragment.pendingCount ?: 0,
								fragment.pageNumber, fragment.draftText, (fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""))
					}
					else { // Post a new comment
						// If the reply target has comments turned off, only the footer text
						// changes and the click ends early.
						if (fragment.replyTarget?.commentsOff == 1) {
							binding.footerText.setText(R.string.comments_are_turned_off)
							return
						} else if (textLength(binding.inputField) > 0 || fragment.mediaUrl.isNotEmpty() || fragment.attachments.isNotEmpty()) {
							// The checks run in order, so a banned user sees the ban dialog even
							// if also unverified or blocked. An emailVerified of null counts as
							// unverified, because only 1 passes.
							if ((fragment.currentUser?.banLength ?: 0) > 0) {
								val dialog = BannedDialogFragment()
								dialog.show(fragment.parentFragmentManager, "BannedDialog")
							} else if (fragment.currentUser?.emailVerified != 1) {
								val dialog = UserEmailVerifyDialog()
								dialog.show(fragment.parentFragmentManager, "UserEmailVerifyDialog")
							} else if (fragment.replyTarget?.authorIsBlocked == true || fragment.replyTarget?.authorIsBlocking == true) {
								val blockedDialog = BlockedDialogFragment()
								val args = bundleWithIntAndString(
									fragment.replyTarget?.authorId ?: 0, "user_id", "username", fragment.replyTarget?.authorUsername ?: ""
								)
								// is_blocking is true only when the author is blocking; when the
								// author is only blocked, the same dialog opens with false.
								args.putBoolean("is_blocking", fragment.replyTarget?.authorIsBlocking == true)
								args.putBoolean("finish_on_dismiss", false)
								blockedDialog.arguments = args
								blockedDialog.show(fragment.parentFragmentManager, "BlockedDialog")
							} else {
								// State 2 posts the comment together with its attachments.
								if (fragment.state == 2) {
									// Attachments are sent only through postCommentWithPhotos,
									// which also takes a Context. The other path sends mediaUrl
									// and gifId instead, and both default loadType to 1.
									fragment.getCommentsViewModel().postCommentWithPhotos(fragment.requireContext(),
										fragment.currentUser?.mstaId ?: 0,
										fragment.topic ?: 0, fragment.topicId ?: 0,
										fragment.state,
										fragment.resources.getString(R.string.app_language_code),
										fragment.draftText,
										fragment.attachments, fragment.pageNumber, fragment.loadType ?: 1,
										(fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""))
								} else {
									fragment.getCommentsViewModel()
										.postComment(fragment.currentUser?.mstaId ?: 0,
											fragment.topic ?: 0, fragment.topicId ?: 0,
											fragment.state,
											fragment.resources.getString(R.string.app_language_code),
											fragment.draftText,
											fragment.mediaUrl, fragment.gifId,
											fragment.pageNumber, fragment.loadType ?: 1,
											(fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""))
								}
							}
						}
					}
				} else {
					AlertDialogs.showSignInDialog(
						fragment.requireContext(), fragment.requireActivity(), 12)
				}
			}
		}
	}

}
