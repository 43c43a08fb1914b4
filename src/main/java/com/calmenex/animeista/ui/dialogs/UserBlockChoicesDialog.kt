/*
 * Shows a dialog for blocking one user in up to four separate ways, one checkbox for each. The
 * target's id and username come from the fragment arguments in onCreate, and the current user
 * arrives later through the view model's user data. That emission fills in the title and registers
 * the checkboxes. On confirmation, each checked box sends its own block request. The block status
 * data then switches between the progress bar and the block button. On success it waits briefly,
 * then closes the host activity and the dialog.
 */
package com.calmenex.animeista.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogUserBlockChoicesBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class UserBlockChoicesDialog : DialogFragment() {

    private var _binding: DialogUserBlockChoicesBinding? = null
    /**
     * Throws if read while _binding is null, so only touch it after onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }

    /**
     * Both are set from the arguments in onCreate, which runs before onCreateView uses them.
     */
    private var username: String? = null
    private var userId: Int? = null
    private var user: User? = null
    /**
     * Lets the confirm action walk the checkboxes and map each checked one to a block type.
     */
    private val checkBoxesList: ArrayList<CheckBox> = ArrayList()

    private fun initUser() {
        // The observer is tied to the view lifecycle; every emission replaces the stored user and
        // reruns prepareUi.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            this.user = user
            prepareUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            userId = it.getInt("user_id")
            username = it.getString("username")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super.onCreateDialog so that the style applies to the dialog being built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogUserBlockChoicesBinding.inflate(inflater, container, false)

        // These steps all read binding, so they must come after inflation.
        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // Success hides both the progress bar and the button. Loading shows only the progress bar.
        // Any other status brings the button back so the user can try again.
        userViewModel.blockLoadingStatus.observe(this) { status ->
            when (status) {
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.actionBlock.visibility = View.GONE
                    // The 300 ms delay runs in the fragment's lifecycle scope before the activity
                    // is finished and the dialog dismissed.
                    lifecycleScope.launch {
                        delay(300)
                        activity?.finish()
                        dismiss()
                    }
                }
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.actionBlock.visibility = View.GONE
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.actionBlock.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun prepareUi() {
        binding.blockUserText.text = "${getString(R.string.action_block)} @${username}"

        checkBoxesList.addAll(
            listOf(
                binding.blockProfileViewCheckbox,
                binding.blockMessagingCheckbox,
                binding.blockPostInteractionCheckbox,
                binding.blockCommentsInteractionCheckbox
            )
        )
    }

    private fun initListeners() {
        binding.actionBlock.setOnClickListener {
            // Only the positive action sends requests; declining the alert changes nothing.
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.user_block_confirm, "@${username}"),
                resources.getString(R.string.user_block_confirm_message, "@${username}"),
                resources.getString(R.string.action_block),
                onPositiveAction = {
                    checkBoxesList.forEach {
                        if (it.isChecked) {
                            // The checkboxes map to fixed block types: profile view 1, messaging
                            // 2, post interaction 3, comments 4. For example, checking messaging
                            // and comments calls blockUser(2) and then blockUser(4). With no box
                            // checked, no request is sent.
                            when (it.id) {
                                binding.blockProfileViewCheckbox.id -> {
                                    blockUser(1)
                                }
                                binding.blockMessagingCheckbox.id -> {
                                    blockUser(2)
                                }
                                binding.blockPostInteractionCheckbox.id -> {
                                    blockUser(3)
                                }
                                binding.blockCommentsInteractionCheckbox.id -> {
                                    blockUser(4)
                                }
                            }
                        }
                    }
                })
        }
        binding.actionCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun blockUser(blockType: Int) {
        // Arguments are the current user's mstaId (0 before a user has loaded), the target userId
        // (0 if absent), the block type, and a credential. The credential is the password when it
        // is non-null, otherwise googleUserId, otherwise an empty string.
        userViewModel.userBlock(
            user?.mstaId ?: 0,
            userId ?: 0,
            blockType,
            user?.password ?: user?.googleUserId.orEmpty()
        )
    }

    companion object {
        const val TAG = "UserBlockChoicesDialog"

        @JvmStatic
        fun newInstance(userId: Int, username: String, blockSource: Int): UserBlockChoicesDialog {
            return UserBlockChoicesDialog().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                    putString("username", username)
                }
            }
        }
    }
}
