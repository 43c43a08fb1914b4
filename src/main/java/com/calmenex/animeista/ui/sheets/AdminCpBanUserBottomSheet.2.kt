/*
 * Shows a bottom sheet where an administrator can ban, extend a ban on, or unban the user whose id
 * and username come in the fragment arguments set by newInstance. Once the view exists, the user
 * observed from UserViewModel is stored, the sheet is set up, and profile details are requested
 * for the target id. Those details decide whether the unban button and the remaining-time note
 * appear. The ban and unban buttons check the note and length fields, ask for confirmation and
 * call AppViewModel.adminBanUser with an action word, and a Success status from AppViewModel
 * closes the sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetAdminCpBanUserBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdminCpBanUserBottomSheet : BottomSheetDialogFragment() {

    /**
     * Target of the ban, read from the arguments in onCreate. When it is null it is sent as 0.
     */
    private var userId: Int? = null
    private var username: String? = null
    /**
     * The user emitted by UserViewModel.user. Its mstaId, and its password or else its
     * googleUserId, are sent with every request.
     */
    private var user: User? = null

    /**
     * Created lazily on first access with a factory built from requireContext, so it must not be
     * touched before the fragment is attached.
     */
    private val appViewModel: AppViewModel by viewModels {
        viewModelsFactory.provideAppViewModelFactory(requireContext())
    }

    private val userViewModel: UserViewModel by viewModels {
        viewModelsFactory.provideUserViewModelFactory(requireContext())
    }

    private fun initUser() {
        // Tied to the view lifecycle. prepareUi and loadProfile run only when the stored user was
        // still null before this emission. The first non-null user starts them once, and later
        // emissions only replace the field.
        userViewModel.user.observe(
            viewLifecycleOwner,
            { user ->
                val initialized = this.user != null
                this.user = user

                if (!initialized) {
                    prepareUi()
                    loadProfile()
                }
            }
        )
    }

    private fun loadProfile() {
        // The third argument is always an empty string. A missing user or id becomes 0, and the
        // credential is the password or else the googleUserId or else an empty string.
        userViewModel.loadProfileDetails(user?.mstaId ?: 0, userId ?: 0, "", user?.password ?: user?.googleUserId ?: "")
    }

    private var _binding: BottomSheetAdminCpBanUserBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after it is cleared.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            userId = it.getInt(USER_ID)
            username = it.getString(USERNAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the three setup calls below, because each of them reads
        // binding.
        _binding = BottomSheetAdminCpBanUserBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        appViewModel.loadingStatus.observe(
            this,
            {
                // AppViewModel and UserViewModel both write these same three views, so the status
                // that arrives last decides what is shown.
                binding.progressBar.visibility =
                    if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                binding.loadingErrorParent.visibility =
                    if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE

                if (it == NetworkResultStatus.Success)
                    // A successful ban or unban request closes the sheet right away.
                    dismiss()

                binding.content.visibility =
                    if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            }
        )

        userViewModel.userDetails.observe(
            this,
            {
                // Replaces the argument username with the one from the server.
                it?.let {
                    username = it.username
                    // A null or zero banLength counts as not banned. Only the banned branch shows
                    // actionUnban and relabels actionBan.
                    val banned = it.banLength != null && it.banLength!! > 0

                    if (banned) {
                        binding.actionUnban.visibility = View.VISIBLE
                        binding.actionBan.text = getString(R.string.action_edit_extend)
                        binding.userInfo.text =
                            getString(R.string.ban_value_id_value, "@$username", "#$userId")

                        it.banLength?.apply {
                            // a ban of a year (in minutes) or longer is shown as permanent
                            if (this >= 525600) {
                                binding.systemNote.text = getString(
                                    R.string.user_banned_time_left_value,
                                    getString(R.string.permanent_ban)
                                )
                            } else {
                                // For a whole-number length of 1500 minutes, days is 1, hours is
                                // (1500 - 1440) / 60 = 1 and minutes is 1500 - 1440 - 60 = 0.
                                val days = this / 60 / 24
                                val hours = (this - (days * 24 * 60)) / 60
                                val minutes = this - (days * 24 * 60) - (hours * 60)

                                binding.systemNote.text = getString(
                                    R.string.user_banned_time_left_values,
                                    days.toString(),
                                    hours.toString(),
                                    minutes.toString()
                                )
                            }
                        }
                    }

                    // Set in both cases, so the note hides again when the details report no ban.
                    binding.systemNote.visibility = if (banned) View.VISIBLE else View.GONE
                }
            }
        )

        userViewModel.loadingStatus.observe(
            this,
            {
                binding.progressBar.visibility =
                    if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                binding.loadingErrorParent.visibility =
                    if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
                binding.content.visibility =
                    if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            }
        )
    }

    private fun prepareUi() {
        // The listener runs when the dialog is shown. It opens the sheet fully expanded, and
        // skipCollapsed makes dragging down skip the collapsed state.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // Shows the stored user from UserViewModel, so this has to run after that user has been
        // set.
        binding.adminInfo.text = "${user?.displayName} (ID: #${user?.mstaId})"
        binding.userInfo.text =
            getString(R.string.ban_value_id_value, "@$username", "#$userId")
    }

    private fun initListeners() {
        binding.apply {
            // Clears the note error only when the edit begins at position 0, as when the first
            // character is typed or the whole text is replaced.
            noteEditText.doOnTextChanged { text, start, _, _ ->
                if (start == 0) {
                    noteInputLayout.error = null
                    noteInputLayout.isErrorEnabled = false
                }
            }

            action24Length.setOnClickListener {
                lengthEditText.setText("24")
            }

            action48Length.setOnClickListener {
                lengthEditText.setText("48")
            }

            action96Length.setOnClickListener {
                lengthEditText.setText("96")
            }

            actionInfinityLength.setOnClickListener {
                // Puts the infinity sign into the field. Its text is passed to adminBanUser
                // unchanged.
                lengthEditText.setText("\u221E")
            }

            actionBan.setOnClickListener {
                // The note is checked first, so an empty length is only flagged once a note has
                // been entered.
                if (noteEditText.text.toString().isEmpty()) {
                    noteInputLayout.error = getString(R.string.field_is_required)
                    noteInputLayout.isErrorEnabled = true
                } else if (lengthEditText.text.toString().isEmpty()) {
                    lengthEditText.error = getString(R.string.field_is_required)
                } else {
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.administration),
                        resources.getString(R.string.admin_action_confirmation),
                        resources.getString(R.string.action_yes)
                    ) {

                        // Runs only when the confirmation dialog is accepted. The length and note
                        // are read at that moment.
                        appViewModel.adminBanUser(
                            userId ?: 0,
                            "BAN",
                            user?.mstaId ?: 0,
                            lengthEditText.text.toString(),
                            noteEditText.text.toString(),
                            user?.password ?: user?.googleUserId ?: ""
                        )
                    }
                }
            }

            // Unban requires only the note. The length field is still sent, even if it is empty.
            actionUnban.setOnClickListener {
                if (noteEditText.text.toString().isEmpty()) {
                    noteInputLayout.error = getString(R.string.field_is_required)
                    noteInputLayout.isErrorEnabled = true
                } else {
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.administration),
                        resources.getString(R.string.admin_action_confirmation),
                        resources.getString(R.string.action_yes)
                    ) {

                        appViewModel.adminBanUser(
                            userId ?: 0,
                            "UNBAN",
                            user?.mstaId ?: 0,
                            lengthEditText.text.toString(),
                            noteEditText.text.toString(),
                            user?.password ?: user?.googleUserId ?: ""
                        )
                    }
                }
            }

            loadingError.retryButton.setOnClickListener {
                // Repeats the profile request, which updates the loading views through
                // UserViewModel.loadingStatus.
                loadProfile()
            }
        }
    }

    companion object {
        const val USER_ID = "user_id"
        const val USERNAME = "username"
        /**
         * Not read in this class.
         */
        const val TAG = "AdminCpBanUserBottomSheet"

        @JvmStatic
        fun newInstance(userId: Int, username: String) =
            AdminCpBanUserBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(USER_ID, userId)
                    putString(USERNAME, username)
                }
            }
    }
}
