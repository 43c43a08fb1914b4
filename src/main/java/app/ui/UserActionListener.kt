/*
 * Handles clicks for the contact options sheet; one listener class serves every button, and the
 * action code chosen at construction picks the behaviour. Code 0 copies the contact's handle and 1
 * removes an image or opens the cropper. Codes 2 and 3 mute and unmute, 4 blocks or unblocks, and
 * 5 and 6 clear or delete the chat. Any other code opens the support screen with a user report.
 * Blocking, unblocking, clearing and deleting go through a confirm dialog and reach the view model
 * only as TopicDetailsEvent values from the positive button.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.cropper.CropOptions
import app.cropper.CropRequest
import app.cropper.CropShape
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SupportContactActivity

class UserActionListener(
        private val fragment: ContactOptionsFragment,
        private val action: Int
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (action) {
                0 -> {  // Copy username
                    val clipboard = fragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    // The clip carries the username prefixed with "@" and uses the post link
                    // string as its label.
                    val clip = ClipData.newPlainText(
                        fragment.resources.getString(R.string.post_link),
                        "@" + fragment.topicInfo?.contactUserUsername
                    )

                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.copied_to_clipboard),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Closing the sheet is the last step, after the clipboard and toast calls have
                    // used the fragment's context.
                    fragment.dismiss()
                }

                1 -> {
                    // With comment info present, the button removes the current image and closes
                    // the sheet. Without it, the button starts the crop launcher with a
                    // rectangular crop, and the sheet is not dismissed.
                    if (fragment.commentInfo != null) {
                        fragment.viewModel.removeImage()
                        fragment.dismiss()
                    } else {
                        fragment.launcher.launch(
                            CropRequest(
                                CropOptions(
                                    cropShape = CropShape.RECTANGLE,
                                    cropLabelText = fragment.resources.getString(R.string.apply)
                                )
                            )
                        )
                    }
                }

                2 -> {
                    // Absent contact data sends id 0 and an empty credential, with the password
                    // preferred over the Google user id. Unlike the copy and remove actions,
                    // neither mute branch dismisses the sheet.
                    fragment.viewModel.muteContact(
                        fragment.contactData?.mstaId ?: 0,
                        fragment.contactId ?: 0,
                        fragment.contactData?.password ?: fragment.contactData?.googleUserId ?: ""
                    )
                }

                3 -> {
                    fragment.viewModel.unmuteContact(
                        fragment.contactData?.mstaId ?: 0,
                        fragment.contactId ?: 0,
                        fragment.contactData?.password ?: fragment.contactData?.googleUserId ?: ""
                    )
                }

                4 -> {  // Block / Unblock
                    // Only these four membership values may be blocked. Any other value, including
                    // null when topicInfo is missing, is treated as staff: it shows the long toast
                    // and returns before any dialog.
                    if (fragment.topicInfo?.contactUserMembership != "NORMAL" &&
                        fragment.topicInfo?.contactUserMembership != "PREMIUM" &&
                        fragment.topicInfo?.contactUserMembership != "CONTENT_CREATOR" &&
                        fragment.topicInfo?.contactUserMembership != "FORMER_MODERATOR"
                    ) {

                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.resources.getString(R.string.you_can_not_block_staff_members),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    // Only an explicit true counts as blocked; false or null offers the block
                    // dialog instead.
                    if (fragment.topicInfo?.contactIsBlocked == true) {
                        AlertDialogs.showConfirmDialog(
                            fragment.requireContext(),
                            title = fragment.resources.getString(
                                R.string.user_unblock_confirm,
                                "@" + fragment.topicInfo?.contactUserUsername
                            ),
                            message = fragment.resources.getString(
                                R.string.user_unblock_confirm_message,
                                "@" + fragment.topicInfo?.contactUserUsername
                            ),
                            positiveButtonText = fragment.resources.getString(R.string.action_unblock),
                            onPositiveClick = { fragment.viewModel.onEvent(TopicDetailsEvent.UserUnblocked) }
                        )
                    } else {
                        AlertDialogs.showConfirmDialog(
                            fragment.requireContext(),
                            title = fragment.resources.getString(
                                R.string.user_block_confirm,
                                "@" + fragment.topicInfo?.contactUserUsername
                            ),
                            message = fragment.resources.getString(
                                R.string.user_block_confirm_message,
                                "@" + fragment.topicInfo?.contactUserUsername
                            ),
                            positiveButtonText = fragment.resources.getString(R.string.action_block),
                            onPositiveClick = { fragment.viewModel.onEvent(TopicDetailsEvent.UserBlocked) }
                        )
                    }
                }

                5 -> {   // Clear Chat
                    // The ChatCleared event is passed only through the positive-button callback,
                    // so nothing reaches the view model from this click alone.
                    AlertDialogs.showConfirmDialog(
                        fragment.requireContext(),
                        title = fragment.resources.getString(R.string.clear_chat_confirm),
                        message = fragment.resources.getString(R.string.clear_chat_confirm_message),
                        positiveButtonText = fragment.resources.getString(R.string.action_clear_for_me),
                        onPositiveClick = { fragment.viewModel.onEvent(TopicDetailsEvent.ChatCleared) }
                    )
                }

                6 -> {   // Delete Chat
                    // The message names the contact's display name, and as with clearing,
                    // ChatDeleted is sent only from the positive-button callback.
                    AlertDialogs.showConfirmDialog(
                        fragment.requireContext(),
                        title = fragment.resources.getString(R.string.delete_chat_contact),
                        message = fragment.resources.getString(
                            R.string.delete_chat_contact_confirm_message,
                            fragment.topicInfo?.contactUserDisplayName
                        ),
                        positiveButtonText = fragment.resources.getString(R.string.action_delete),
                        onPositiveClick = { fragment.viewModel.onEvent(TopicDetailsEvent.ChatDeleted) }
                    )
                }

                else -> {   // Report user
                    // The else branch catches every code other than 0 to 6, so any value from 7
                    // up, or a negative one, reports the user.
                    val intent = Intent(
                        fragment.requireContext(),
                        SupportContactActivity::class.java
                    ).apply {
                        val bundle = Bundle()
                        // A missing topicInfo reports user id 0 and a null username under these
                        // extra keys.
                        bundle.putInt(
                            "report_user_id",
                            fragment.topicInfo?.contactUserId ?: 0
                        )
                        bundle.putString(
                            "report_username",
                            fragment.topicInfo?.contactUserUsername
                        )
                        putExtras(bundle)
                    }
                    // The sheet is not dismissed before the support activity is started.
                    fragment.startActivity(intent)
                }
            }
        }
    }
