/*
 * Runs one post-options action per click, chosen by kind, against the host detail sheet's state.
 * Copy, edit, report and moderation-sheet actions read the sheet's post data, then fill the
 * clipboard or open another sheet, and dismiss. Moderation, status, follow and private actions
 * mark the sheet dirty and hand request data to a view model. They do this either through a direct
 * call or through a flow that runs on the repository's dispatcher and is collected in the view
 * model's scope. Several actions need postInfo and show the sign-in dialog when it is null.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogs
import app.staff2.EditValueDialogFragment
import app.staff2.StaffDeleteSheet
import app.staff2.StaffRestoreSheet
import app.sync.ModerationRequest
import app.sync.StatusFetchCoroutine
import app.util.BundleUtils
import app.viewmodel.LoadingStateSetter
import app.viewmodel.MessageErrorHandler
import app.viewmodel.ResponseHandler3
import app.viewmodel.SaveResultHandler
import com.calmenex.animeista.R
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class PostActionClickListener2 (private val fragment: DetailFragment, private val kind: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            12 -> {
                with (fragment) {
                    // Reporting needs postInfo; without it the sign-in dialog opens and this sheet
                    // stays open.
                    if (postInfo != null) {
                        // Report Post
                        val reportedId: Int = authorInfo?.mstaId ?: 0
                        // A missing load type falls back to 1 and a missing id to 0, so the report
                        // sheet always gets integer arguments.
                        val reportedType: Int = postLoadType ?: 1

                        val reportOptionsBottomSheet = ReportOptionsSheet()
                        val args = BundleUtils.createBundle(9, reportedId, "topic", "topic_id")
                        // The load type is added to the bundle from createBundle under its own
                        // key.
                        args.putInt("topic_load_type", reportedType)
                        reportOptionsBottomSheet.arguments = args
                        reportOptionsBottomSheet.show(parentFragmentManager, "ReportOptionsBottomSheet")
                        // This sheet dismisses itself after handing control to the report sheet.
                        dismiss()
                    } else {
                        AlertDialogs.showSignInDialog(requireContext(), requireActivity())
                    }
                }
            }

            8 -> {
                with (fragment) {
                    loadOptions()
                }
            }

            10-> {
                with (fragment) {
                    // Admin Edit Content
                    val topicId: Int = postId ?: 0
                    // The current body is passed as original so the edit sheet starts from the
                    // existing text; a null body becomes an empty string.
                    val body: String = authorInfo?.body ?: ""

                    val editContentBottomSheet = EditValueDialogFragment()
                    val args = BundleUtils.createBundle(9, topicId, "topic", "topic_id")
                    args.putString("original", body)
                    editContentBottomSheet.arguments = args
                    editContentBottomSheet.show(parentFragmentManager, "AdminCpEditContentBottomSheet")
                    dismiss()
                }
            }

            11 -> {
                with (fragment) {
                    // Admin Moderation - Delete/Restore Content
                    val topicId: Int = postId ?: 0

                    // Status 1 opens the delete sheet; any other status, or a null authorInfo,
                    // opens the restore sheet. Both sheets get topic 9 and the same id.
                    if (authorInfo?.status == 1) {
                        // Admin Delete Content
                        val deleteContentBottomSheet = StaffDeleteSheet()
                        val args = Bundle()
                        args.putInt("topic", 9)
                        args.putInt("topic_id", topicId)
                        deleteContentBottomSheet.arguments = args
                        deleteContentBottomSheet.show(parentFragmentManager, "AdminCpDeleteContentBottomSheet")
                    } else {
                        // Admin Restore Content
                        val restoreContentBottomSheet = StaffRestoreSheet()
                        val args = Bundle()
                        args.putInt("topic", 9)
                        args.putInt("topic_id", topicId)
                        restoreContentBottomSheet.arguments = args
                        restoreContentBottomSheet.show(parentFragmentManager, "StaffRestoreContentBottomSheet")
                    }

                    // Dismissal runs after either sheet is shown.
                    dismiss()
                }
            }

            6 -> {
                with (fragment) {
                    // isDirty is raised before the request is built, whatever its outcome.
                    isDirty = true

                    val options = optionsViewModel
                    // Here postId comes from postInfo and topicId from authorInfo, the reverse of
                    // the delete and restore confirmations below.
                    val postId = postInfo?.mstaId ?: 0
                    val topicId: Int = authorInfo?.mstaId ?: 0
                    val userToken =
                        postInfo?.password ?: postInfo?.googleUserId ?: ""

                    // Run the request on the repository's dispatcher and collect it in the view model's scope
                    val repository = options.repository
                    // Apart from mode 2 here against mode 1 in kind 5, the two kinds differ only
                    // in the handler kind numbers: 12, 11 and 8 here against 11, 10 and 7 there.
                    val request = ModerationRequest(repository, postId, topicId, userToken, null, 2)
                    // flowOn affects only the request flow above it, not what is chained after.
                    val fetched = m1.t_2(request).flowOn(repository.dispatcher)
                    val handled = ul.f1_2.t(SaveResultHandler(options, null, 12), fetched)
                    val withLoading = ul.s_2(LoadingStateSetter(options, null, 11), handled)
                    // launchIn starts collection in viewModelScope, so the work follows the view
                    // model's lifetime and is cancelled when it is cleared.
                    ul.s_2(withLoading, MessageErrorHandler(options, null, 8)).launchIn(options.viewModelScope)
                }
            }

            5 -> {
                with (fragment) {
                    isDirty = true

                    val options = optionsViewModel
                    val postId = postInfo?.mstaId ?: 0
                    val topicId: Int = authorInfo?.mstaId ?: 0
                    val userToken =
                        postInfo?.password ?: postInfo?.googleUserId ?: ""

                    // Run the request on the repository's dispatcher and collect it in the view model's scope
                    val repository = options.repository
                    val request = ModerationRequest(repository, postId, topicId, userToken, null, 1)
                    val fetched = m1.t_2(request).flowOn(repository.dispatcher)
                    val handled = ul.f1_2.t(SaveResultHandler(options, null, 11), fetched)
                    val withLoading = ul.s_2(LoadingStateSetter(options, null, 10), handled)
                    ul.s_2(withLoading, MessageErrorHandler(options, null, 7)).launchIn(options.viewModelScope)
                }
            }

            4 -> {
                with (fragment) {
                    // The new status flips the current one: status 1 sends 2, and any other value,
                    // or no authorInfo, sends 1.
                    val status = if (authorInfo?.status == 1) 2 else 1

                    isDirty = true

                    val postId = postInfo?.mstaId ?: 0
                    val topicId: Int = authorInfo?.mstaId ?: 0
                    val userToken =
                        postInfo?.password ?: postInfo?.googleUserId ?: ""

                    optionsViewModel.sendReport(postId, topicId, status, userToken)
                }
            }

            9 -> {
                with (fragment) {
                    // Confirm deleting the post
                    AlertDialogs.showConfirmDialog(requireContext(),
                        resources.getString(R.string.delete_post_confirm),
                        resources.getString(R.string.delete_post_confirm_message),
                        resources.getString(R.string.action_delete)) {
                        // The postInfo check runs only after the user confirms, so a signed-out
                        // user still sees the confirmation first.
                        if (postInfo != null) {
                            // Delete post
                            val postId = authorInfo?.mstaId ?: 0
                            // Amount 0 deletes; kind 7 calls the same method with 2 to restore.
                            val amount = 0
                            val topicId = postInfo?.mstaId ?: 0
                            val userToken =
                                postInfo?.password ?: postInfo?.googleUserId ?: ""

                            viewModel.modDeletePost(postId, userToken, amount, null, topicId)
                        } else {
                            AlertDialogs.showSignInDialog(requireContext(), requireActivity())
                        }
                    }
                }
            }

            7 -> {
                with (fragment) {
                    // Confirm restoring the post
                    AlertDialogs.showConfirmDialog(requireContext(),
                        resources.getString(R.string.restore_post_confirm),
                        resources.getString(R.string.restore_post_confirm_message),
                        resources.getString(R.string.action_restore)) {
                        if (postInfo != null) {
                            // Restore post
                            val postId = authorInfo?.mstaId ?: 0
                            val topicId = postInfo?.mstaId ?: 0
                            val amount = 2
                            val userToken =
                                postInfo?.password ?: postInfo?.googleUserId ?: ""

                            viewModel.modDeletePost(postId, userToken, amount, null, topicId)
                        } else {
                            val context = requireContext()
                            AlertDialogs.showSignInDialog(context, requireActivity())
                        }
                    }
                }
            }

            3 -> {
                with (fragment) {
                    // onRetry is called on the shared companion callback, not on this instance,
                    // before the sheet closes.
                    DetailFragment.optionMenuCallback.onRetry()
                    dismiss() // Close the Bottom Sheet
                }
            }

            2 -> {
                with (fragment) {
                    if (postInfo != null) {
                        isDirty = true

                        val topicId: Int = authorInfo?.mstaId ?: 0
                        val postId = postInfo?.mstaId ?: 0
                        val topicAuthorId: Int = authorInfo?.authorId ?: 0
                        // The flag is the inverse of the current state, so a missing
                        // authorIsFollowed counts as not followed and sends true.
                        val followAction: Boolean = !(authorInfo?.authorIsFollowed ?: false)
                        val userToken = postInfo?.password ?: postInfo?.googleUserId ?: ""

                        optionsViewModel.loadItems(topicId, postId, topicAuthorId, followAction, true, userToken)
                    } else {
                        AlertDialogs.showSignInDialog(requireContext(), requireActivity())
                    }
                }
            }

            1 -> {
                with(fragment) {
                    if (postInfo != null) {
                        isDirty = true

                        val options = optionsViewModel
                        val topicId: Int = authorInfo?.mstaId ?: 0
                        val postId = postInfo?.mstaId ?: 0
                        // A null postSource counts as not private; the same flag goes to both the
                        // request and ResponseHandler3.
                        val private: Boolean = postSource?.isPrivate() ?: false
                        // A missing load type falls back to 1, as in the report action.
                        val topicType: Int = postLoadType ?: 1
                        val userToken = postInfo?.password ?: postInfo?.googleUserId ?: ""

                        // Run the request on the repository's dispatcher and collect it in the view model's scope
                        val repository = options.repository
                        val request = StatusFetchCoroutine(repository, postId, topicId, userToken, private, topicType, null)
                        val fetched = m1.t_2(request).flowOn(repository.dispatcher)
                        val handled = ul.f1_2.t(ResponseHandler3(options, private, null), fetched)
                        val withLoading = ul.s_2(LoadingStateSetter(options, null, 13), handled)
                        ul.s_2(withLoading, MessageErrorHandler(options, null, 10)).launchIn(options.viewModelScope)
                    } else {
                        val context = requireContext()
                        AlertDialogs.showSignInDialog(context, requireActivity())
                    }
                }
            }

            0 -> {
                // If authorInfo or its id is null, string concatenation puts the text null at the
                // end of the copied URL.
                with (fragment) {
                    // Retrieve the clipboard service
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    // Create a ClipData object containing the URL as plain text
                    val clip = ClipData.newPlainText(
                        resources.getString(R.string.post_link), // Label for the clipboard entry
                        "https://site.example/post/" + authorInfo?.mstaId// The URL to be copied
                    )

                    // Set the ClipData into the clipboard
                    clipboard.setPrimaryClip(clip)

                    // Notify the user that the URL has been copied
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.copied_to_clipboard),
                        Toast.LENGTH_SHORT
                    ).show()

                    dismiss()
                }
            }

            else -> {
                // Every kind not matched above, including negatives and values over 12, copies the
                // post body.
                with (fragment) {
                    // Retrieve the clipboard service
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    // Create a ClipData object containing the post text
                    val clip = ClipData.newPlainText(
                        resources.getString(R.string.post), // Label for the clipboard entry
                        authorInfo?.body// The post text to be copied
                    )

                    // Set the ClipData into the clipboard
                    clipboard.setPrimaryClip(clip)

                    // Notify the user that the text has been copied
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.copied_to_clipboard),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Both copy actions close the sheet after the toast.
                    dismiss()
                }
            }
        }
    }
}
