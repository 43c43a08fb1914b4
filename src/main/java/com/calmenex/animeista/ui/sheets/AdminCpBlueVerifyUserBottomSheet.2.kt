/*
 * Shows a bottom sheet in which the current user from UserViewModel, acting as admin, marks a
 * target user as verified or unverified and must give a note. The target's id and username come in
 * as arguments. When the first user value arrives, the sheet fills its labels and requests the
 * target's profile details. The target's acctStatus then decides whether the verify or the
 * unverify button is shown. Either button checks for a non-empty note and asks for confirmation
 * before calling AppViewModel.adminBlueVerifyUser. Two loading-status observers switch between the
 * progress, error and content views, and the AppViewModel one closes the sheet on success.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetAdminCpBlueVerifyUserBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdminCpBlueVerifyUserBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetAdminCpBlueVerifyUserBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds the acting user; its mstaId and password or Google user id serve as credentials for
     * both requests.
     */
    private var user: User? = null
    private var userId: Int? = null
    private var username: String? = null

    private val appViewModel: AppViewModel by viewModels { viewModelsFactory.provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by viewModels { viewModelsFactory.provideUserViewModelFactory(requireContext()) }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // This is read before the assignment, so the setup runs only on the first non-null
            // emission. If an emission is null, user stays null and the next emission runs the
            // setup again.
            val needsAction = user == null
            user = it

            if (needsAction) {
                prepareUi()
                loadProfile()
            }
        }
    }

    private fun loadProfile() {
        // Missing ids fall back to 0. The credential is the password, or googleUserId when the
        // password is null, or "" when both are null; a user with password null and googleUserId
        // "g1" sends "g1".
        userViewModel.loadProfileDetails(
            user?.mstaId ?: 0,
            userId ?: 0,
            "",
            user?.password ?: user?.googleUserId ?: ""
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            userId = it.getInt("user_id")
            username = it.getString("username")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetAdminCpBlueVerifyUserBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // Here Success means the verify or unverify request finished, so the sheet dismisses
        // itself instead of staying open.
        appViewModel.loadingStatus.observe(this) {
            binding.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            if (it == NetworkResultStatus.Success)
                dismiss()
            binding.content.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }

        // Null details are ignored, so the labels and buttons keep their previous state.
        userViewModel.userDetails.observe(this) {
            if (it != null) {
                // The server's username replaces the one passed in the arguments.
                username = it.username
                binding.userInfo.text = getString(
                    R.string.blue_verify_value_id_value,
                    "@${username}",
                    "#${userId}")
                // Only the exact status "VERIFIED" shows the note and the unverify button; any
                // other value, including null, shows only verify.
                binding.systemNote.isVisible = it.acctStatus == "VERIFIED"
                binding.actionUnverify.isVisible = it.acctStatus == "VERIFIED"
                binding.actionVerify.isVisible = it.acctStatus != "VERIFIED"
            }
        }

        // This tracks the profile load, so an error here shows the retry view without dismissing
        // the sheet.
        userViewModel.loadingStatus.observe(this) {
            binding.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            binding.content.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }
    }

    private fun prepareUi() {
        // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead
        // of stopping at peek height.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        binding.adminInfo.text = "${user?.displayName} (ID: #${user?.mstaId})"
        binding.userInfo.text = getString(
            R.string.blue_verify_value_id_value,
            "@${username}",
            "#${userId}")
    }

    private fun initListeners() {
        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The error clears only when the edit begins at position 0, such as typing the
                // first character into an empty field. An edit further along leaves the error in
                // place.
                if (start == 0) {
                    binding.noteInputLayout.error = null
                    binding.noteInputLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.actionVerify.setOnClickListener {
            // Only an empty note is rejected; a note of spaces passes.
            if (binding.noteEditText.text.toString().isEmpty()) {
                binding.noteInputLayout.error = getString(R.string.field_is_required)
                binding.noteInputLayout.isErrorEnabled = true
            } else {
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.administration),
                    resources.getString(R.string.admin_action_confirmation),
                    resources.getString(R.string.action_yes)) {

                    // Runs only after the confirmation dialog's positive action; "VERIFY" is the
                    // requested action.
                    appViewModel.adminBlueVerifyUser(
                        userId ?: 0,
                        "VERIFY",
                        user?.mstaId ?: 0,
                        binding.noteEditText.text.toString(),
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }

        }

        binding.actionUnverify.setOnClickListener {
            if (binding.noteEditText.text.toString().isEmpty()) {
                binding.noteInputLayout.error = getString(R.string.field_is_required)
                binding.noteInputLayout.isErrorEnabled = true
            } else {
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.administration),
                    resources.getString(R.string.admin_action_confirmation),
                    resources.getString(R.string.action_yes)) {

                    // Same request as the verify path, but with "UNVERIFY" as the action.
                    appViewModel.adminBlueVerifyUser(
                        userId ?: 0,
                        "UNVERIFY",
                        user?.mstaId ?: 0,
                        binding.noteEditText.text.toString(),
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }

        }

        // Retry repeats only the profile load, not a failed verify or unverify request.
        binding.loadingError.retryButton.setOnClickListener {
            loadProfile()
        }


    }


    companion object {
        const val TAG = "AdminCpBlueVerifyUserBottomSheet"

        @JvmStatic
        fun newInstance(userId: Int, username: String) =
            AdminCpBlueVerifyUserBottomSheet().apply {
                val bundle = Bundle()
                bundle.putInt("user_id", userId)
                bundle.putString("username", username)
                arguments = bundle
            }
    }
}
