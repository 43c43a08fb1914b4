/*
 * Shows a bottom sheet form for naming a new group and sends the create request through an
 * activity-scoped view model, closing itself when that view model reports success. onCreate reads
 * the group id and admin flag from the arguments. onCreateView inflates the binding, attaches the
 * observers and then wires the inputs, so every binding access comes after inflation. Several view
 * models push loading, error and success states, and each observer toggles the same three views:
 * progress bar, error panel and editing panel. The create button parses a member count from a text
 * label and passes it to createGroup, along with the name and the app's language code.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.model.ChatGroup
import app.model.RemoteConfig
import app.model.User
import app.ui.callbacks.TextInputWatcher
import app.util3.BottomBarBinding
import app.viewmodel.ChatViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import com.calmenex.animeista.R

class ChatGroupCreateBottomSheet : BaseFragment() {

    // View Binding
    private var _binding: BottomBarBinding? = null
    /**
     * Throws if read while _binding is null, so binding must only be touched after inflation in
     * onCreateView.
     */
    private val binding get() = _binding!!

    // ViewModels
    private val groupViewModel: SearchViewModel by activityViewModels()
    /**
     * These view models are activity-scoped, so the instances are shared with other fragments of
     * the same activity and outlive this sheet.
     */
    private val chatViewModel: ProfileViewModel by activityViewModels()
    private val userViewModel: HomeViewModel by activityViewModels()

    // Scoped to the parent fragment with its own factory
    private val sharedViewModel: ChatViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    // State
    private var groupId: Int? = null
    private var isAdminEdit: Boolean? = null
    private var user: User? = null
    private var group: RemoteConfig? = null
    private var event: ChatGroup? = null
    private val pendingItems = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomBarBinding.inflate(inflater, container, false)

        // Initialize ViewModel observers
        setupViewModelObservers()

        // Initialize views
        initViews()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without group_id still yields 0
            // rather than null; groupId stays null only when there are no arguments at all.
            groupId = it.getInt("group_id")
            isAdminEdit = it.getBoolean("is_admin_edit")
        }
    }

    private fun setupViewModelObservers() {
        // Observe group state
        groupViewModel.stateFlow.observe(viewLifecycleOwner) { state ->
            when (state) {
                is GroupsState.LoadingCheckingLimits -> {
                    // Loading hides both the error and editing panels so that only the spinner
                    // shows.
                    binding.progressBar.show()
                    binding.loadingErrorParent.gone()
                    binding.editingParent.gone()
                }

                is GroupsState.Error -> showError(state.message)

                is GroupsState.GroupActionSuccess -> {
                    binding.progressBar.gone()
                    requireContext().showToast(getString(R.string.group_created))
                    // The sheet closes before refreshData is called; this works because the view
                    // model is activity-scoped and outlives this fragment.
                    dismiss()

                    // Refresh groups list
                    groupViewModel.refreshData()
                }

                else -> {}
            }
        }

        // Observe profile state
        chatViewModel.profileState.observe(viewLifecycleOwner) { profileState ->
            when (profileState) {
                is ProfileState.ChatLimitsLoaded -> {
                    // Returns the profile state to idle as soon as limits are loaded; nothing else
                    // in this sheet reads the loaded limits.
                    chatViewModel.resetStateToIdle()
                }
                else -> {}
            }
        }

        // Contacts state, bound to the fragment's view lifecycle
        sharedViewModel.contactsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ContactsState.LoadingRemoteLists -> {
                    binding.progressBar.show()
                    binding.loadingErrorParent.gone()
                    binding.editingParent.gone()
                }

                is ContactsState.Error -> showError(state.message)

                // Other states...
                else -> {}
            }
        }

        // Groups state
        sharedViewModel.groupsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is GroupsState.Error -> showError(state.message)

                is GroupsState.LeaveSuccess -> {
                    binding.progressBar.gone()
                    requireContext().showToast(getString(R.string.event_updated))
                    dismiss()
                }

                is GroupsState.LoadingCheckingLimits -> {
                    binding.progressBar.show()
                    binding.loadingErrorParent.gone()
                    binding.editingParent.gone()
                }

                else -> {}
            }
        }

        // Show the error view when loading fails
        userViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // A null error is ignored; any non-null value swaps the form for the error panel,
                // though no message text is set here.
                binding.progressBar.gone()
                binding.loadingErrorParent.show()
                binding.editingParent.gone()
            }
        }

        sharedViewModel.permissionsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PermissionsState.Error -> showError(state.message)

                // Other states...
                else -> {}
            }
        }
    }

    private fun initViews() {

        // Retry button
        binding.loadingError.retryButton.setOnClickListener {
            // Tapping retry closes the sheet rather than reloading.
            dismiss()
        }

        binding.groupNameEditText.addTextChangedListener(TextInputWatcher {
            // Any non-empty text enables creation, even whitespace only; clearing the field
            // disables it again.
            binding.actionCreateGroup.isEnabled = it.isNotEmpty()
        })

        binding.actionCreateGroup.setOnClickListener {

            // Extract the data
            val groupName = binding.groupNameEditText.text.toString()
            val members = binding.membersOfTotal.text.toString()

            // Extract the first number found in the string
            val matchResult = Regex("\\d+").find(members)
            // Example: a label of "3 of 10" yields 3, the first run of digits. A label with no
            // digits, or a run too long for an Int so that toIntOrNull returns null, yields 1.
            val intValue = matchResult?.value?.toIntOrNull() ?: 1  // Default to 1 if no number found

            // groupId falls back to 0 only when the sheet was created without arguments.
            groupViewModel.createGroup(
                groupId = groupId ?: 0,
                groupName = groupName,
                members = intValue,
                language = resources.getString(R.string.app_language_code)
            )

        }

    }

    private fun showError(message: String) {
        // Shared by every Error branch above; the message comes straight from the state object.
        binding.loadingErrorParent.show()
        binding.loadingError.errorText.text = message
        binding.progressBar.gone()
    }

}
