/*
 * Offers copy, reply, edit and delete actions for one chat message, with an author-only block and
 * a group-admin block whose visibility depends on the loaded data. The message id comes in through
 * the arguments. Each user emission reloads the cached message, and from it either the cached
 * group or the cached contact, and every step adjusts which options are visible. Reply and edit
 * are handed to the activity-scoped AppViewModel. Deletes and member removals go through a
 * ChatViewModel owned by this sheet, and its actionLoadingStatus drives the progress, error and
 * dismiss handling.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetChatMessageOptionsBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_MESSAGE_ID = "message_id"

class ChatMessageOptionsBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetChatMessageOptionsBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private var remoteConfig: RemoteConfig? = null
    private var user: User? = null
    private var message: Message? = null
    private var group: ChatGroup? = null
    private var contact: ChatContact? = null
    private var messageId: Int? = null

    /**
     * App and user models are shared with the activity, so a reply or edit request made here can
     * be picked up by other screens of the same activity.
     */
    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    /**
     * Scoped to this sheet, so its responseToast and actionLoadingStatus carry only the results of
     * actions started here.
     */
    private val chatViewModel: ChatViewModel by viewModels {
        getViewModelsFactory().provideChatViewModelFactory(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores the id under "message_id". Without arguments, messageId stays null
        // and every later lookup falls back to id 0.
        arguments?.let {
            messageId = it.getInt("message_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetChatMessageOptionsBinding.inflate(inflater, container, false)
        loadRemoteConfig()
        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun initUser() {

        // Each user emission stores the user and re-runs loadCachedMessage, so the author and
        // admin checks are recomputed against the newest user.
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            loadCachedMessage()
        }
    }

    private fun observerResponses() {

        chatViewModel.responseToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        // Loading shows only the progress bar and Error shows only the error panel. Any other
        // status hides both, and only Success leaves the options visible.
        chatViewModel.actionLoadingStatus.observe(viewLifecycleOwner) { networkResultStatus ->
            val isLoading = networkResultStatus == NetworkResultStatus.Loading
            binding.progressBar.visibility =
                if (isLoading) View.VISIBLE else View.GONE

            val isError = networkResultStatus == NetworkResultStatus.Error
            binding.loadingErrorParent.visibility =
                if (isError) View.VISIBLE else View.GONE

            val isDone = networkResultStatus == NetworkResultStatus.Success
            binding.optionsParent.visibility =
                if (isDone) {
                    // dismiss() runs while the visibility value is being chosen, so a successful
                    // delete or removal closes the sheet. The VISIBLE value is then applied to a
                    // view that is on its way out.
                    dismiss()
                    View.VISIBLE
                } else View.GONE
        }

    }

    private fun loadRemoteConfig() {
        appViewModel.getRemoteConfig().observe(viewLifecycleOwner) { config ->
            remoteConfig = config
        }
    }

    companion object {
        const val TAG = "ChatMessageOptionsBottomSheet"

        @JvmStatic
        fun newInstance(messageId: Int) =
            ChatMessageOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("message_id", messageId)
                }
            }
    }

    private fun loadCachedMessage() {
        // A missing messageId is sent as 0. If the ViewModel returns null, no observer is attached
        // and only the inflated defaults are shown.
        chatViewModel.loadCachedMessage(messageId ?: 0)
            ?.observe(viewLifecycleOwner) { cachedMessage ->
                message = cachedMessage
                message?.let {
                    // prepareUi runs before the recipient lookup, so the author block is settled
                    // first and the group or contact step then decides on the admin block. A null
                    // emission changes nothing.
                    prepareUi()
                    // Recipient type 2 is a group chat, anything else a direct contact
                    if (message?.recipientType == 2) {
                        loadCachedGroup()
                    } else {
                        loadCachedContact()
                    }
                }
            }
    }

    private fun loadCachedGroup() {
        // recipientId is used as a group id here because only messages with recipientType 2 reach
        // this method. A null LiveData leaves the admin block as it was.
        chatViewModel.loadCachedGroup(message?.recipientId ?: 0)
            ?.observe(viewLifecycleOwner) { cachedGroup ->
                group = cachedGroup
                group?.let {
                    prepareGroupUi()
                }
            }
    }

    private fun loadCachedContact() {
        // Unlike the group lookup, this result is observed without a null check.
        chatViewModel.loadCachedContact(
            message?.recipientId ?: 0
        ).observe(viewLifecycleOwner) { cachedContact ->
            contact = cachedContact
            contact?.let {
                prepareContactUi()
            }
        }
    }

    private fun prepareUi() {
        // Opens the sheet fully expanded when it appears and skips the collapsed state, so
        // dragging down closes it instead of half-collapsing it.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        // Author options appear only for the viewer's own messages whose status is 1.
        binding.authorOptions.visibility =
            if (message?.status == 1 && message?.authorId == user?.mstaId)
                View.VISIBLE else View.GONE
    }

    private fun prepareGroupUi() {
        // All three conditions must hold: the message is not the viewer's own, it was not written
        // by the group creator, and the viewer's membership value is 1 or 3. Example: a viewer
        // with membership 3 sees the options on another member's message, but not on the creator's
        // message.
        binding.groupAdminOptions.visibility =
            if (message?.authorId != user?.mstaId &&
                message?.authorId != group?.creatorId &&
                (group?.membership == 1 ||
                        group?.membership == 3)
            ) View.VISIBLE else View.GONE

        // An admin delete goes through deleteGroupMessages with the group id, unlike the author's
        // delete, which uses changeMessageStatus. Missing ids are sent as 0.
        binding.actionAdminDeleteMessage.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.delete_chat_message),
                resources.getString(R.string.delete_chat_message_confirm_message),
                resources.getString(R.string.action_delete)
            ) {
                chatViewModel.deleteGroupMessages(
                    userId = user?.mstaId ?: 0,
                    groupId = group?.mstaId ?: 0,
                    messageId = messageId ?: 0,
                    token = user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

        // The member removed is the message author, who is named in both the dialog title and its
        // message.
        binding.actionRemoveFromGroup.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.group_member_remove_confirm, message?.authorDisplayName),
                resources.getString(
                    R.string.group_member_remove_confirm_message,
                    message?.authorDisplayName
                ),
                resources.getString(R.string.action_remove)
            ) {
                chatViewModel.removeGroupMember(
                    adminId = user?.mstaId ?: 0,
                    userId = message?.authorId ?: 0,
                    groupId = group?.mstaId ?: 0,
                    token = user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
    }

    private fun prepareContactUi() {
        binding.groupAdminOptions.visibility = View.GONE
    }

    private fun initListeners() {
        // Retry only swaps the error panel back to the options. It re-sends nothing, so the user
        // has to pick the action again.
        binding.loadingError.retryButton.setOnClickListener {
            binding.optionsParent.visibility = View.VISIBLE
            binding.loadingErrorParent.visibility = View.GONE
        }

        binding.actionCopy.setOnClickListener {
            // A null body skips the copy and the toast, but the sheet is still dismissed below.
            message?.body?.let {

                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(resources.getString(R.string.message), it)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
            dismiss()
        }

        binding.actionReply.setOnClickListener {
            // Reply and edit pass the message, which may be null, to the activity-scoped
            // AppViewModel. The sheet closes right away without waiting for any result.
            appViewModel.replyToMessage(message)
            dismiss()
        }

        binding.actionEditMessage.setOnClickListener {
            appViewModel.openChatMessageEditMode(message)
            dismiss()
        }

        binding.actionDeleteMessage.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.delete_chat_message),
                resources.getString(R.string.delete_chat_message_confirm_message),
                resources.getString(R.string.action_delete)
            ) {
                // The author's delete is a status change to 0. Its outcome arrives through
                // actionLoadingStatus, which dismisses the sheet on success.
                chatViewModel.changeMessageStatus(
                    userId = user?.mstaId ?: 0,
                    messageId = messageId ?: 0,
                    status = 0,
                    token = user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
    }
}
