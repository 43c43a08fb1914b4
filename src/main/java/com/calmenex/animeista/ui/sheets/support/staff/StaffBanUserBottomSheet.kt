/*
 * Lets a staff member ban a user, extend a ban or lift it, with a required note. The first
 * signed-in user emission fills the header and requests the target's profile. userDetails then
 * shows whether a ban is running and how long it has left. Both view models drive the same
 * progress, error and content views, and a Success from supportViewModel closes the sheet. Ban and
 * unban go through a confirmation dialog into adminBanUser with the action string BAN or UNBAN.
 */
package com.calmenex.animeista.ui.sheets.support.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetStaffBanUserBinding
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_USER_ID = "user_id"
private const val ARG_USERNAME = "username"

class StaffBanUserBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetStaffBanUserBinding? = null
    private val binding get() = _binding!!
    /**
     * The target user, from the arguments. username is replaced by the loaded profile's username
     * once userDetails emits.
     */
    private var userId: Int? = null
    private var username: String? = null

    private val supportViewModel: SupportViewModel by viewModels {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    /**
     * The signed-in staff member. Staying null until the first emission is what lets initUser
     * recognise that emission.
     */
    private var user: User? = null

    companion object {
        const val TAG: String = "AdminCpBanUserBottomSheet"

        @JvmStatic
        fun newInstance(userId: Int, username: String): StaffBanUserBottomSheet =
            StaffBanUserBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                    putString("username", username)
                }
            }
    }

    /**
     * Only the first emission draws the header and loads the profile. Later emissions just refresh
     * user, which supplies the token and the actor id.
     */
    private fun initUser() = userViewModel.user.observe(viewLifecycleOwner) {
        val firstLaunch = user == null

        user = it

        if (firstLaunch) {
            prepareUi()
            loadProfile()
        }
    }

    /**
     * Requests the target's details with the viewer id, the target id, an empty username and the
     * token from password, Google user id or empty string.
     */
    private fun loadProfile() = userViewModel.loadProfileDetails(
        user?.mstaId ?: 0,
        userId ?: 0,
        "",
        user?.password ?: user?.googleUserId ?: ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt("user_id")
            username = it.getString("username")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = BottomSheetStaffBanUserBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // Loading, Error and Success each show one view, and Success also closes the sheet. Any
        // other value hides all three.
        supportViewModel.loadingStatus.observe(this) {
            binding.progressBar.isVisible = it == NetworkResultStatus.Loading
            binding.loadingErrorParent.isVisible = it == NetworkResultStatus.Error
            if (it == NetworkResultStatus.Success) {
                dismiss()
            }
            binding.content.isVisible = it == NetworkResultStatus.Success
        }

        // A null profile is ignored.
        userViewModel.userDetails.observe(this) {
            it?.let { user ->
                username = user.username

                // Any positive banLength counts as banned; 0 or null leaves the system note
                // hidden.
                val isBanned = (user.banLength ?: 0) > 0
                if (isBanned) {
                    binding.actionUnban.isVisible = true
                    // While a ban is running, the ban button is relabelled as edit or extend and
                    // still sends BAN.
                    binding.actionBan.text = getString(R.string.action_edit_extend)
                    binding.userInfo.text = getString(
                        R.string.ban_value_id_value,
                        "@$username",
                        "#$userId"
                    )

                    user.banLength?.let { banLength ->
                        // 525600 minutes = one year, treated as a permanent ban
                        if (banLength >= 525600) {
                            binding.systemNote.text = getString(
                                R.string.user_banned_time_left_value,
                                getString(R.string.permanent_ban)
                            )
                        } else {
                            // Splits minutes into days, hours and minutes with integer division.
                            // 1565 gives 1 day (1565/60/24), 2 hours ((1565-1440)/60) and 5
                            // minutes (1565-1440-120).
                            val days = banLength / 60 / 24
                            val hours = (banLength - days * 24 * 60) / 60
                            val minutes = banLength - days * 24 * 60 - hours * 60
                            binding.systemNote.text = getString(
                                R.string.user_banned_time_left_values,
                                days.toString(),
                                hours.toString(),
                                minutes.toString()
                            )
                        }
                    }
                }

                binding.systemNote.isVisible = isBanned
            }
        }

        // Uses the same views as the support status, so whichever request reported last decides. A
        // profile Success shows the content without dismissing.
        userViewModel.loadingStatus.observe(this) {
            binding.progressBar.isVisible = it == NetworkResultStatus.Loading
            binding.loadingErrorParent.isVisible = it == NetworkResultStatus.Error
            binding.content.isVisible = it == NetworkResultStatus.Success
        }
    }

    private fun prepareUi() {
        binding.apply {
            // On show, the sheet opens expanded and skips the collapsed state.
            dialog?.setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheetInternal =
                    bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }

            // Header for the acting staff member: displayName followed by (ID: #7) for mstaId 7.
            adminInfo.text = "${user?.displayName} (ID: #${user?.mstaId})"
            userInfo.text = getString(R.string.ban_value_id_value, "@$username", "#$userId")
        }
    }

    private fun initListeners() {
        binding.apply {
            // Clears the note error when the change starts at index 0, as when typing into an
            // empty field; later edits leave it.
            noteEditText.doOnTextChanged { _, start, _, _ ->
                if (start == 0) {
                    noteInputLayout.error = null
                    noteInputLayout.isErrorEnabled = false
                }
            }

            // Presets write 24, 48, 96 or the ∞ sign into the length field. adminBanUser receives
            // this text unparsed.
            action24Length.setOnClickListener { lengthEditText.setText("24") }
            action48Length.setOnClickListener { lengthEditText.setText("48") }
            action96Length.setOnClickListener { lengthEditText.setText("96") }
            actionInfinityLength.setOnClickListener { lengthEditText.setText("∞") }

            actionBan.setOnClickListener {
                // The note is checked before the length. The length error goes on the EditText
                // itself, not on a layout.
                if (noteEditText.text.toString().isEmpty()) {
                    noteInputLayout.error = getString(R.string.field_is_required)
                    noteInputLayout.isErrorEnabled = true
                    return@setOnClickListener
                }
                if (lengthEditText.text.toString().isEmpty()) {
                    lengthEditText.error = getString(R.string.field_is_required)
                    return@setOnClickListener
                }

                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.administration),
                    resources.getString(R.string.action_confirmation),
                    resources.getString(R.string.action_yes)
                ) {
                    // Target id, action, acting staff id, length text, note and token, in that
                    // order.
                    supportViewModel.adminBanUser(
                        userId ?: 0,
                        "BAN",
                        user?.mstaId ?: 0,
                        lengthEditText.text.toString(),
                        noteEditText.text.toString(),
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }

            actionUnban.setOnClickListener {
                // Unban needs only the note. The length text is still sent, and may be empty.
                if (noteEditText.text.toString().isEmpty()) {
                    noteInputLayout.error = getString(R.string.field_is_required)
                    noteInputLayout.isErrorEnabled = true
                    return@setOnClickListener
                }

                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.administration),
                    resources.getString(R.string.action_confirmation),
                    resources.getString(R.string.action_yes)
                ) {
                    supportViewModel.adminBanUser(
                        userId ?: 0,
                        "UNBAN",
                        user?.mstaId ?: 0,
                        lengthEditText.text.toString(),
                        noteEditText.text.toString(),
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }

            // Retry requests the profile again; it does not repeat a failed ban.
            loadingError.retryButton.setOnClickListener { loadProfile() }
        }
    }
}
