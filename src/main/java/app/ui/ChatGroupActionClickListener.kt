/*
 * Turns a tap on one of the chat group fragment's menu rows into an action, chosen by the actionId
 * fixed when the listener is built. Each click reads the host's groupId, user, group and
 * pendingPhoto at click time, so one listener follows later changes to them. A branch does one of
 * three things: shows a sheet or dialog through the host's parentFragmentManager, starts one of
 * the crop launchers the host owns, or builds a request flow that is launched in the chat view
 * model's scope. Some branches close the host with dismiss after handing off. The picker,
 * language, crop, request and confirm-dialog paths leave it open.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.compose.ChatGroupAboutDialogFragment
import app.crop.CropOptions
import app.crop.CropRequest
import app.crop.CropShape
import app.dialog.AlertDialogs
import app.flow.FlowProducer
import app.staff2.StaffDeleteSheet
import app.staff2.StaffRestoreSheet
import app.staff2.StaffVerifySheet
import app.sync.ItemFlowCollector
import app.ui.callbacks.CommonUtils
import app.viewmodel.ErrorStateLambda
import app.viewmodel.LoadingCoroutine
import app.viewmodel.RefreshMediaCoroutine
import app.viewmodel.SubmitCommentBlock
import com.calmenex.animeista.R
import rl.b0_2
import ul.f1_2
import ul.s_2
import yl.d_2
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * Holds the host fragment and an action code. Codes 0 through 16 each have their own branch, and
 * any other value, negative ones included, falls into the staff moderation branch at the end.
 */
class ChatGroupActionClickListener(
    val host: ChatGroupFragment,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = host
        when (actionId) {
            0 -> {
                // The host's pickerCallback is assigned through the AttachmentPickerSheet class
                // name, not put into the arguments bundle, so it has to be set before show for the
                // sheet to see it.
                val callback = fragment.pickerCallback
                val sheet = AttachmentPickerSheet().apply {
                    arguments = CommonUtils.bundleWithInt(
                        8,
                        "attachment_type"
                    )
                    AttachmentPickerSheet.callback = callback
                }
                sheet.show(fragment.parentFragmentManager, "PickerSearchBottomSheet")
            }

            1 -> {
                val clipboard =
                    fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is labelled with the group_link string, and its text is built from the
                // host's current groupId.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        fragment.resources.getString(R.string.group_link),
                        "https://groups.example/group/${fragment.groupId}"
                    )
                )
                // The toast confirms the copy before the host is dismissed, and it uses the same
                // fragment context that was read above.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.dismiss()
            }

            2 -> {
                // A missing groupId is passed as 0. The about dialog only receives the id through
                // its group_id argument.
                val groupId = fragment.groupId ?: 0
                ChatGroupAboutDialogFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putInt("group_id", groupId)
                        }
                    }
                    .show(fragment.parentFragmentManager, "ChatGroupAboutDialog")
                fragment.dismiss()
            }

            3 -> {
                val groupId = fragment.groupId ?: 0
                val user = fragment.user
                val mstaId = user?.mstaId ?: 0
                // The user id falls back to 0. The second value prefers the user's password, then
                // googleUserId, then an empty string when both are null or no user is set.
                val targetType = user?.password ?: user?.googleUserId ?: ""
                val viewModel = fragment.chatViewModel
                // Request flow runs on the repository dispatcher and is collected in the view model scope
                val repository = viewModel.repository
                // The user id, group id, request code 6, repository and second value all go into
                // ItemFlowCollector. Case 4 builds the same chain, so this code and the trailing
                // numbers given to the three wrappers below are what tell the two requests apart.
                val requestFlow = FlowProducer(ItemFlowCollector(mstaId, groupId, 6, repository, targetType, null)).flowOn(repository.dispatcher)
                val mappedFlow = f1_2.t(SubmitCommentBlock(viewModel, null, 10), requestFlow)
                val startedFlow = s_2(LoadingCoroutine(viewModel, null, 10), mappedFlow)
                // The wrappers are applied in this order, with ErrorStateLambda added last.
                // launchIn then starts collection and returns a Job at once, without waiting for
                // the request.
                s_2(startedFlow, ErrorStateLambda(viewModel, null, 9)).launchIn(viewModel.viewModelScope)
            }

            4 -> {
                val groupId = fragment.groupId ?: 0
                val user = fragment.user
                val mstaId = user?.mstaId ?: 0
                val targetType = user?.password ?: user?.googleUserId ?: ""
                val viewModel = fragment.chatViewModel

                val repository = viewModel.repository
                // Same chain as case 3, but with request code 5 and wrapper numbers 9, 9 and 8.
                // The returned Job is not kept, so the request runs until it completes or the view
                // model scope is cancelled.
                val requestFlow = FlowProducer(ItemFlowCollector(mstaId, groupId, 5, repository, targetType, null)).flowOn(repository.dispatcher)
                val mappedFlow = f1_2.t(SubmitCommentBlock(viewModel, null, 9), requestFlow)
                val startedFlow = s_2(LoadingCoroutine(viewModel, null, 9), mappedFlow)
                s_2(startedFlow, ErrorStateLambda(viewModel, null, 8)).launchIn(viewModel.viewModelScope)
            }

            5 -> {
                val groupId = fragment.groupId ?: 0
                ChatGroupCreateBottomSheet()
                    .apply {
                        arguments = Bundle().apply {
                            putInt("group_id", groupId)
                            // Opens the create sheet for an existing group with is_admin_edit
                            // false. Case 15 opens the same sheet with true.
                            putBoolean("is_admin_edit", false)
                        }
                    }
                    .show(fragment.parentFragmentManager, "ChatGroupCreateBottomSheet")
                fragment.dismiss()
            }

            6 -> {
                val group = fragment.group
                // Falls back to "en" when no group is loaded or its language is null. That value
                // goes in as current_language, together with language_type 3.
                val langCode = group?.language ?: "en"
                LanguageSelectSheet().apply {
                    arguments = Bundle().apply {
                        putInt("language_type", 3)
                        putString("current_language", langCode)
                    }
                }.show(fragment.parentFragmentManager, "SelectLanguageBottomSheet")
            }

            7 -> {
                // The avatar crop is oval with a fixed aspect ratio and JPEG output. Any result
                // comes back through the host's avatarCropLauncher, so this branch neither
                // dismisses nor touches the view model.
                fragment.avatarCropLauncher.launch(
                    CropRequest(
                        options = CropOptions(
                            cropShape = CropShape.OVAL,
                            fixedAspectRatio = true,
                            borderLineColor = 0x00000000,
                            toolbarColor = 0x00000000,
                            outputCompressFormat = Bitmap.CompressFormat.JPEG,
                            applyLabel = fragment.resources.getString(R.string.apply),
                        )
                    )
                )
            }

            8 -> {
                // When the host already holds a pendingPhoto, the click starts
                // RefreshMediaCoroutine and closes the host. Only when none is held does it open
                // the rectangular cropper through bannerCropLauncher.
                if (fragment.pendingPhoto != null) {
                    val viewModel = fragment.chatViewModel
                    // Launches the update in the view model scope
                    b0_2.v(viewModel.viewModelScope, d_2.D, null, RefreshMediaCoroutine(viewModel, null, 0), 2)
                    fragment.dismiss()
                } else {
                    // Unlike the avatar crop, this one sets no fixedAspectRatio.
                    fragment.bannerCropLauncher.launch(
                        CropRequest(
                            options = CropOptions(
                                cropShape = CropShape.RECTANGLE,
                                borderLineColor = 0x00000000,
                                toolbarColor = 0x00000000,
                                outputCompressFormat = Bitmap.CompressFormat.JPEG,
                                applyLabel = fragment.resources.getString(R.string.apply),
                            ),
                        )
                    )
                }
            }

            9 -> {
                val group = fragment.group
                // If the loaded group already has a wallpaper, the click sends the request chain
                // with code 9 and wrapper numbers 23, 23 and 20. Otherwise it opens the cover
                // cropper. Neither path dismisses the host.
                if (group?.wallpaper != null) {
                    val groupId = fragment.groupId ?: 0
                    val user = fragment.user
                    val userId = user?.mstaId ?: 0
                    val deviceId =
                        user?.password ?: user?.googleUserId ?: ""
                    val viewModel = fragment.chatViewModel
                    val repository = viewModel.repository
                    val requestFlow = FlowProducer(ItemFlowCollector(userId, groupId, 9, repository, deviceId, null)).flowOn(repository.dispatcher)
                    val mappedFlow = f1_2.t(SubmitCommentBlock(viewModel, null, 23), requestFlow)
                    val startedFlow = s_2(LoadingCoroutine(viewModel, null, 23), mappedFlow)
                    s_2(startedFlow, ErrorStateLambda(viewModel, null, 20)).launchIn(viewModel.viewModelScope)

                } else {
                    // The cover crop is rectangular with a free aspect ratio, the same options as
                    // the banner crop but sent through coverCropLauncher.
                    fragment.coverCropLauncher.launch(
                        CropRequest(
                            options = CropOptions(
                                cropShape = CropShape.RECTANGLE,
                                borderLineColor = 0x00000000,
                                toolbarColor = 0x00000000,
                                outputCompressFormat = Bitmap.CompressFormat.JPEG,
                                applyLabel = fragment.resources.getString(R.string.apply),
                            ),
                        )
                    )
                }
            }

            10 -> {
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.clear_chat_confirm)
                val message = fragment.resources.getString(R.string.clear_chat_confirm_message)
                val confirmLabel = fragment.resources.getString(R.string.action_clear_for_me)
                // The host and code 1 go into FilterLoadAction, which is given to the dialog as
                // its confirm action. Cases 11 to 14 pass codes 2, 3, 4 and 5, and that code is
                // the only thing that tells these actions apart once the dialog is built.
                AlertDialogs.showConfirmDialog(
                    context,
                    title,
                    message,
                    confirmLabel,
                    FilterLoadAction(fragment, 1)
                )
            }

            11 -> {
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.exit_group_confirm)
                val resources = fragment.resources
                // The exit message is formatted with the group's name, or with an empty string
                // when no group or name is loaded.
                val message =
                    resources.getString(
                        R.string.exit_group_confirm_message,
                        fragment.group?.name ?: ""
                    )
                val confirmLabel = fragment.resources.getString(R.string.action_exit)
                AlertDialogs.showConfirmDialog(
                    context,
                    title,
                    message,
                    confirmLabel,
                    FilterLoadAction(fragment, 2)
                )
            }

            12 -> {
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.remove_chat_group)
                // Case 14 reuses this message string. The two differ only in title, confirm label
                // and FilterLoadAction code (4 here, 5 there).
                val message = fragment.resources.getString(R.string.delete_chat_group_confirm_message)
                val confirmLabel = fragment.resources.getString(R.string.action_remove)
                AlertDialogs.showConfirmDialog(
                    context,
                    title,
                    message,
                    confirmLabel,
                    FilterLoadAction(
                        fragment,
                        4
                    )
                )
            }

            13 -> {
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.delete_chat_group_messages)
                val message = fragment.resources.getString(R.string.delete_chat_group_messages_confirm_message)
                val confirmLabel = fragment.resources.getString(R.string.action_delete)
                AlertDialogs.showConfirmDialog(
                    context,
                    title,
                    message,
                    confirmLabel,
                    FilterLoadAction(fragment, 3)
                )
            }

            14 -> {
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.delete_chat_group)
                val message = fragment.resources.getString(R.string.delete_chat_group_confirm_message)
                val confirmLabel = fragment.resources.getString(R.string.action_delete)
                AlertDialogs.showConfirmDialog(
                    context,
                    title,
                    message,
                    confirmLabel,
                    FilterLoadAction(
                        fragment,
                        5
                    )
                )
            }

            15 -> {
                val groupId = fragment.groupId ?: 0
                ChatGroupCreateBottomSheet()
                    .apply {
                        arguments = Bundle().apply {
                            putInt("group_id", groupId)
                            // Same create sheet as case 5, but opened with is_admin_edit true.
                            putBoolean("is_admin_edit", true)
                        }
                    }
                    .show(fragment.parentFragmentManager, "ChatGroupCreateBottomSheet")
                fragment.dismiss()
            }

            16 -> {
                val groupId = fragment.groupId ?: 0
                StaffVerifySheet()
                    .apply {
                        arguments = Bundle().apply {
                            // Topic 13 with the group id as topic_id. The delete and restore
                            // sheets in the last branch receive the same pair.
                            putInt("topic", 13)
                            putInt("topic_id", groupId)
                        }
                    }
                    .show(fragment.parentFragmentManager, "AdminCpBlueVerifyUserBottomSheet")
                fragment.dismiss()
            }

            else -> {
                // Reached for any actionId outside 0 to 16. A status of exactly 1 offers deletion.
                // Any other status, or a null group, offers restore instead.
                val group = fragment.group
                val groupId = fragment.groupId ?: 0
                if (group?.status == 1) {
                    StaffDeleteSheet()
                        .apply {
                            arguments = Bundle().apply {
                                putInt("topic", 13)
                                putInt("topic_id", groupId)
                            }
                        }
                        .show(fragment.parentFragmentManager, "AdminCpDeleteContentBottomSheet")
                } else {
                    StaffRestoreSheet()
                        .apply {
                            arguments = Bundle().apply {
                                putInt("topic", 13)
                                putInt("topic_id", groupId)
                            }
                        }
                        .show(fragment.parentFragmentManager, "StaffRestoreContentBottomSheet")
                }
                // The host is dismissed after either moderation sheet is shown.
                fragment.dismiss()
            }
        }
    }
}
