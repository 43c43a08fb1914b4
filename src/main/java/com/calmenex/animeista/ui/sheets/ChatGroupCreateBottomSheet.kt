/*
 * Creates a chat group, or edits one when a positive group id is passed in. The arguments carry
 * the group id and an admin-edit flag. onCreateView observes the remote config, the user, server
 * responses and the member published in the activity-scoped SearchViewModel. Each config emission
 * rebuilds the form, with limits defaulting to 50 members and 25 stars, and for an existing group
 * it loads the cached group and switches the form into edit mode. The main button either edits the
 * group directly or, for a new group, asks the user to confirm the star cost and then sends the
 * member ids as one comma-separated string.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetChatGroupCreateBinding
import com.calmenex.animeista.ui.adapters.UsersEditableListAdapter
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.utils.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChatGroupCreateBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetChatGroupCreateBinding? = null
    /**
     * Non-null accessor for the binding, valid only after onCreateView has inflated it.
     */
    private val binding get() = _binding!!

    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    /**
     * Activity scope lets other screens in the same activity publish addedMember to this sheet.
     */
    private val searchViewModel: SearchViewModel by activityViewModels { getViewModelsFactory().provideSearchViewModelFactory(requireContext()) }
    private val chatViewModel: ChatViewModel by viewModels {
        getViewModelsFactory().provideChatViewModelFactory(requireContext())
    }

    private var remoteConfig: RemoteConfig? = null
    private var user: User? = null
    /**
     * Member ids kept in the same order as the adapter's rows, so a row position also indexes this
     * list.
     */
    private var membersIds: ArrayList<Int> = ArrayList()

    /**
     * A null or non-positive value means create; a positive one means edit.
     */
    private var groupId: Int? = null
    private var group: ChatGroup? = null
    /**
     * Sent to editGroup as 1 or 0; a missing flag is treated as false.
     */
    private var isAdminEdit: Boolean? = null

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val isFirstCall = this.user == null
            this.user = user

            if (isFirstCall && user != null) {
                loadRemoteConfig()
            }
        }
    }

    private fun loadRemoteConfig() {
        // Every config emission rebuilds the form, which clears any chosen members, and then
        // reloads the cached group when the id is positive.
        appViewModel.remoteConfig.observe(viewLifecycleOwner) { remoteConfig ->
            this.remoteConfig = remoteConfig

            prepareUi()

            if ((groupId ?: 0) > 0) {
                loadCachedGroup()
            }
        }
    }

    private fun loadCachedGroup() {
        // A null LiveData or a null group leaves the form in create mode.
        chatViewModel.loadCachedGroup(groupId ?: 0)?.observe(viewLifecycleOwner) { group ->
            this.group = group

            if (this.group != null) {
                prepareCachedGroupUi()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys give 0 and false, which selects create mode.
        arguments?.let {
            groupId = it.getInt("group_id")
            isAdminEdit = it.getBoolean("is_admin_edit")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // loadRemoteConfig is called before initUser, so the form can be built even before a user
        // arrives.
        _binding = BottomSheetChatGroupCreateBinding.inflate(inflater, container, false)

        loadRemoteConfig()
        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // The emitted value is a string resource id, resolved here with getString.
        chatViewModel.responseSnackBar.observe(viewLifecycleOwner) {
            SnackBar.short(
                binding.root,
                getString(it),
                getString(R.string.ok)
            ) {}
        }
        chatViewModel.responseToast.observe(viewLifecycleOwner) {
            handleResponseMessages(it)
        }
        searchViewModel.addedMember.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                // Without config the limit is 50, so with 50 ids already stored the next pick
                // shows a toast and is rejected.
                val maxGroupMembers = remoteConfig?.maxGroupMembers ?: 50

                if (membersIds.size >= maxGroupMembers) {
                    Toast.makeText(
                        requireContext(),
                        R.string.group_has_reached_max_members_size,
                        Toast.LENGTH_LONG
                    ).show()
                    return@observe
                }

                // Adds nothing before prepareUi has installed the adapter, and ignores an id that
                // is already in the list.
                if (binding.membersRecyclerView.adapter != null &&
                    !membersIds.contains(user.mstaId)
                ) {
                    membersIds.add(user.mstaId)

                    (binding.membersRecyclerView.adapter as UsersEditableListAdapter).addItem(user)

                    // The counter reads, for example, "3 /50" after three additions with the
                    // default limit.
                    binding.membersOfTotal.text = membersIds.size.toString() + " /" +
                            (remoteConfig?.maxGroupMembers ?: 50).toString()
                }
            }
        }
        // Loading, Error and Success each show one of progress, error or the editing form, and
        // success closes the sheet.
        chatViewModel.createGroupLoadingStatus.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it == NetworkResultStatus.Loading
            binding.loadingErrorParent.isVisible = it == NetworkResultStatus.Error
            binding.editingParent.isVisible = it == NetworkResultStatus.Success

            if (it == NetworkResultStatus.Success) {
                dismiss()
            }
        }
    }

    private fun handleResponseMessages(response: String?) {
        // INSUFFICIENT_STARS maps to the localized text, any other message is shown as it came,
        // and null shows nothing.
        if (response != null) {
            if (response == "INSUFFICIENT_STARS") {
                Toast.makeText(
                    requireContext(),
                    R.string.you_do_not_have_enough_stars_to_create_group,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(requireContext(), response, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun prepareUi() {
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.calmenex.animeista.R.id.design_bottom_sheet
            )

            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }

        binding.apply {
            // The counter starts at zero of the limit, for example "0/50" without config.
            membersOfTotal.text = "0/" + (remoteConfig?.maxGroupMembers ?: 50).toString()
            groupCreationCost.text = getString(
                R.string.group_creation_cost_colon_value,
                (remoteConfig?.priceGroupCreation ?: 25).toString()
            )

            membersRecyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            // Cleared before the new empty adapter is set, so the ids and the rows start out in
            // step.
            membersIds.clear()
            membersRecyclerView.adapter = UsersEditableListAdapter(
                requireContext(),
                user,
                arrayListOf(),
                object : UsersEditableListAdapter.OnItemInteractListener {
                    override fun onItemClick(position: Int, item: User) {
                        Navigation.userProfile(requireContext(), item.mstaId)
                    }

                    // Removes the id at the row's position, which relies on the two lists having
                    // been kept in the same order.
                    override fun onRemoveClick(position: Int, item: User) {
                        membersIds.removeAt(position)

                        (binding.membersRecyclerView.adapter as UsersEditableListAdapter)
                            .removeItem(position)

                        binding.membersOfTotal.text = membersIds.size.toString() + " /" +
                                (remoteConfig?.maxGroupMembers ?: 50).toString()
                    }
                }
            )
        }
    }

    /**
     * Edit mode hides the member and cost sections. Setting the name fires the text watcher, which
     * enables the button when the name is non-empty. Each field takes focus in turn and places the
     * cursor at its end, so focus ends up on the intro.
     */
    private fun prepareCachedGroupUi() {
        binding.apply {
            membersParent.isVisible = false
            groupCreationCostParent.isVisible = false
            actionCreateGroup.text = getString(R.string.action_edit)

            groupNameEditText.requestFocus()
            groupNameEditText.setText(group?.name)
            groupNameEditText.setSelection(groupNameEditText.text.toString().length)

            groupIntroEditText.requestFocus()
            groupIntroEditText.setText(group?.intro)
            groupIntroEditText.setSelection(groupIntroEditText.text.toString().length)
        }
    }

    private fun initListeners() {
        binding.apply{
            loadingError.retryButton.setOnClickListener {
                binding.editingParent.isVisible = true
                binding.loadingErrorParent.isVisible = false
            }

            groupNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The button is enabled only while the name has at least one character,
                    // re-checked after each edit.
                    actionCreateGroup.isEnabled = s.toString().isNotEmpty()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            actionAddMember.setOnClickListener {
                // The picker is shown in the parent fragment manager so that it sits alongside
                // this sheet rather than inside it.
                PickerSearchBottomSheet.newInstance(8, onPickerCallback)
                    .show(parentFragmentManager, "PickerSearchBottomSheet")
            }

            actionCreateGroup.setOnClickListener {
                // Editing needs no confirmation and sends the name, the intro, the admin-edit flag
                // as 1 or 0, and the credential.
                if ((groupId ?: 0) > 0) {
                    chatViewModel.editGroup(
                        user?.mstaId ?: 0,
                        groupId ?: 0,
                        groupNameEditText.text.toString(),
                        groupIntroEditText.text.toString(),
                        if (isAdminEdit == true) 1 else 0,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                } else {
                    // The confirmation shows the group name and the star price, 25 when there is
                    // no config.
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.create_group_colon) + " " + groupNameEditText.text,
                        resources.getString(
                            R.string.value_stars_will_be_deducted_on_group_creation,
                            (remoteConfig?.priceGroupCreation ?: 25).toString()
                        ),
                        resources.getString(R.string.action_create_group)
                    ) {
                        // For ids 4 and 7 the loop builds "4,7," and trimEnd turns it into "4,7";
                        // with no members the string stays empty.
                        var membersIdsS = ""
                        membersIds.forEach { id ->
                            membersIdsS += "$id,"
                        }

                        chatViewModel.createGroup(
                            user?.mstaId ?: 0,
                            groupNameEditText.text.toString(),
                            groupIntroEditText.text.toString(),
                            membersIdsS.trimEnd(','),
                            user?.password ?: user?.googleUserId ?: ""
                        )
                    }
                }
            }
        }
    }

    private val onPickerCallback = object : PickerCallback {
        override fun onAnimePicked(anime: Anime) {
        }

        override fun onMangaPicked(manga: Manga) {
        }

        override fun onCharacterPicked(character: Character) {
        }

        override fun onUserPicked(user: User) {
        }
    }

    companion object {
        const val TAG = "ChatGroupCreateBottomSheet"

        @JvmStatic
        fun newInstance(
            groupId: Int, isAdminEdit: Boolean
        ): ChatGroupCreateBottomSheet {
            // Both values go into the arguments so that a recreated sheet keeps its mode and
            // target group.
            return ChatGroupCreateBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("group_id", groupId)
                    putBoolean("is_admin_edit", isAdminEdit)
                }
            }
        }
    }
}

/**
 * These hold the same values as the literal keys used in newInstance and onCreate.
 */
private const val ARG_IS_ADMIN_EDIT = "is_admin_edit"
private const val ARG_GROUP_ID = "group_id"
