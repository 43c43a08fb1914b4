/*
 * Shows the actions a group admin or mod can take on one member: promote or demote a mod, transfer
 * the admin role, or remove the member. newInstance stores the group id and the member as JSON,
 * and onCreate restores both. Once the user is emitted, the cached group is loaded, and the
 * viewer's membership in it decides which actions are visible. Each confirmed action sets
 * refreshOnDismiss before sending its request; the action status observer closes the sheet on
 * success, and onDismiss then asks AppViewModel to refresh its list.
 */
package com.calmenex.animeista.ui.sheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetChatGroupMemberOptionsBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * Holds the same value as the literal group_id key used below.
 */
private const val ARG_GROUP_ID = "group_id"

class ChatGroupMemberOptionsBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetChatGroupMemberOptionsBinding? = null
    /**
     * Non-null accessor for the binding, valid only after onCreateView has inflated it.
     */
    private val binding get() = _binding!!

    private var groupId: Int? = null
    private var group: ChatGroup? = null
    private var member: User? = null
    private var user: User? = null

    /**
     * Set whenever an action request is sent, whatever its outcome; onDismiss reads it.
     */
    private var refreshOnDismiss: Boolean = false

    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(requireContext()) }

    private fun initUser() {
        // Each user emission reloads the group when the group id is positive; with id 0 the action
        // visibility is never set here.
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            if ((groupId ?: 0) > 0) {
                loadCachedGroup()
            }
        }
    }

    private fun loadCachedGroup() {
        // prepareUi runs even for a null group, and then both the admin options and the remove
        // action are hidden.
        chatViewModel.loadCachedGroup(groupId ?: 0)?.observe(viewLifecycleOwner) {
            group = it
            prepareUi()
        }
    }

    companion object {
        const val TAG = "ChatGroupMemberOptionsBottomSheet"

        @JvmStatic
        fun newInstance(groupId: Int, member: User) =
            ChatGroupMemberOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("group_id", groupId)
                    // Kept in the arguments, so a sheet the system recreates still acts on this member.
                    putString("member", Gson().toJson(member))
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getInt("group_id")
            // Gson rebuilds the member from the JSON string; a missing string makes fromJson
            // return null, and every request then sends 0 for the member.
            member = Gson().fromJson(it.getString("member"), User::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before these helpers, which register observers and listeners that
        // touch its views.
        _binding = BottomSheetChatGroupMemberOptionsBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {

        // Loading shows progress, Error shows the error view, and Success closes the sheet.
        chatViewModel.actionLoadingStatus.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE

            if(it == NetworkResultStatus.Success) {
                dismiss()
            }

            binding.optionsParent.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }

    }

    private fun prepareUi() {
        // Opens fully expanded and skips the collapsed state, so a drag down hides the sheet
        // outright.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // Icon and label depend on whether the member is already a mod
        binding.setSetAsGroupModIcon.setImageResource(
            if (member?.groupMembership == 3) {
                R.drawable.ic_baseline_user2_24
            } else {
                R.drawable.ic_group_mod_badge_24
            }
        )

        binding.setSetAsGroupModText.setText(
            if (member?.groupMembership == 3) {
                R.string.action_set_as_member
            } else {
                R.string.action_promote_to_group_mod
            }
        )

        // Only a group membership of 1 shows the admin options; any other value, null included,
        // hides them.
        if(group?.membership == 1) {
            binding.adminOptions.visibility = View.VISIBLE
        } else {
            binding.adminOptions.visibility = View.GONE
        }

        // A membership of 1 or 3 shows remove; anything else, including a null group, hides it.
        if(group?.membership == 1 ||
            group?.membership == 3) {
            binding.actionRemove.visibility = View.VISIBLE
        } else {
            binding.actionRemove.visibility = View.GONE
        }

    }

    private fun initListeners() {

        // Retry only swaps the error view back to the options; no request is resent.
        binding.loadingError.retryButton.setOnClickListener {
            binding.loadingErrorParent.visibility  = View.GONE
            binding.optionsParent.visibility = View.VISIBLE
        }

        // A membership of 3 sends the change without a dialog; any other membership, null
        // included, goes through the confirmation. The argument order is user, group, member, new
        // membership, credential.
        binding.actionSetAsGroupMod.setOnClickListener {
            if(member?.groupMembership == 3) {
                refreshOnDismiss = true

                // Demoting a mod to a member
                chatViewModel.changeGroupMembership(
                    user?.mstaId ?: 0,
                    group?.mstaId ?: 0,
                    member?.mstaId ?: 0,
                    2,
                    user?.password ?: user?.googleUserId ?: ""
                )
            } else {
                // We display confirmation dialog when promoting to a mod
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.group_member_mod_promote_confirm,
                        member?.displayName),
                    resources.getString(R.string.group_member_mod_promote_confirm_message,
                        member?.displayName),
                    getString(R.string.action_promote)
                ) {
                    refreshOnDismiss = true

                    // Promoting a member to a mod
                    chatViewModel.changeGroupMembership(
                        user?.mstaId ?: 0,
                        group?.mstaId ?: 0,
                        member?.mstaId ?: 0,
                        3,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }
        }

        binding.actionTransferGroupAdmin.setOnClickListener {
            // Transfer always asks for confirmation first and sends membership 1 for the chosen
            // member.
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.group_transfer_admin_confirm,
                    member?.displayName),
                resources.getString(R.string.group_transfer_admin_confirm_message,
                    member?.displayName),
                getString(R.string.action_transfer)
            ) {
                refreshOnDismiss = true

                // We change membership to admin
                chatViewModel.changeGroupMembership(
                    user?.mstaId ?: 0,
                    group?.mstaId ?: 0,
                    member?.mstaId ?: 0,
                    1,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

        binding.actionRemove.setOnClickListener {
            // Display confirmation dialog
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.group_member_remove_confirm,
                    member?.displayName),
                resources.getString(R.string.group_member_remove_confirm_message,
                    member?.displayName),
                getString(R.string.action_remove)
            ) {
                // Removal sets refreshOnDismiss, so dismissing after a successful removal
                // calls refreshList. The arguments are passed in user, member, group
                // order, unlike changeGroupMembership.
                refreshOnDismiss = true

                chatViewModel.removeGroupMember(
                    user?.mstaId ?: 0,
                    member?.mstaId ?: 0,
                    group?.mstaId ?: 0,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
    }

    /**
     * Runs on every dismissal, whether from the success observer or from the user closing the
     * sheet, but refreshes only when an action was sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(refreshOnDismiss) {
            appViewModel.refreshList(true)
        }
    }
}
