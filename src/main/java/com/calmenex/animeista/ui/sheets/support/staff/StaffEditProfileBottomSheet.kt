/*
 * Lets a staff member edit another user's profile: remove the picture or cover, and change the
 * username, display name and intro. The first signed-in user emission fills the header and
 * requests the target's profile, which userDetails stores as owner and uses to fill the form. Text
 * watchers copy each field into newUsername, newDisplayName and newIntro and call
 * isApplyAvailable, which enables Apply only when something differs from owner. Apply validates,
 * confirms and sends everything to adminEditUserProfile. Success closes the sheet and finishes the
 * host activity.
 */
package com.calmenex.animeista.ui.sheets.support.staff

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetStaffEditProfileBinding
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_USER_ID = "user_id"

class StaffEditProfileBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetStaffEditProfileBinding? = null
    private val binding get() = _binding!!

    private val supportViewModel by viewModels<SupportViewModel> {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }

    private val userViewModel by viewModels<UserViewModel> {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }

    /**
     * user is the signed-in staff member. owner is the loaded target profile, the baseline
     * isApplyAvailable compares against.
     */
    private var user: User? = null
    private var owner: User? = null
    private var userId: Int? = null

    /**
     * 1 requests removal and 0 keeps. The delete buttons set them to 1, and nothing in this sheet
     * sets them back.
     */
    private var deleteProfilePicture = 0
    private var deleteProfileCover = 0

    /**
     * Mirrors of the text fields, written by the watchers. They start empty until prepareUserUi's
     * setText calls fire the watchers.
     */
    private var newUsername = ""
    private var newDisplayName = ""
    private var newIntro = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            userId = it.getInt("user_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetStaffEditProfileBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { item ->
            val isFirstLoad = user == null
            user = item

            if (isFirstLoad) {
                prepareUi()
                loadProfile()
            }
        }
    }

    private fun loadProfile() {
        // Requests the target profile with the viewer id, the target id, an empty username and the
        // token from password, Google user id or empty string.
        userViewModel.loadProfileDetails(user?.mstaId ?: 0, userId ?: 0, "", user?.password ?: user?.googleUserId ?: "")
    }

    private fun observerResponses() {
        // Loading and Error reveal their views. Success closes the sheet and finishes the host
        // activity.
        supportViewModel.loadingStatus.observe(this) { networkResultStatus: NetworkResultStatus? ->
            binding.progressBar.visibility =
                if (networkResultStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE

            binding.loadingErrorParent.visibility =
                if (networkResultStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE

            if (networkResultStatus == NetworkResultStatus.Success) {
                dismiss()
                activity?.finish()
            }

            binding.content.visibility =
                if (networkResultStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }

        userViewModel.userDetails.observe(this) { user ->
            if (user != null) {
                // owner is set before prepareUserUi because the setText calls there fire the
                // watchers, and their isApplyAvailable must compare with this profile. With the
                // fields equal to it, Apply starts disabled.
                owner = user
                prepareUserUi(user)
            }
        }

        // Profile loading shares the same views, so whichever request reported last decides what
        // shows.
        userViewModel.loadingStatus.observe(this) { networkResultStatus: NetworkResultStatus? ->
            binding.progressBar.visibility =
                if (networkResultStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE

            binding.loadingErrorParent.visibility =
                if (networkResultStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE

            binding.content.visibility =
                if (networkResultStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }
    }


    private fun prepareUi() {
        // When the dialog shows, the sheet opens expanded and skips the collapsed state.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // The header shows the signed-in staff member's displayName followed by (ID: #mstaId).
        binding.adminInfo.text = "${user?.displayName} (ID: #${user?.mstaId})"
    }

    private fun prepareUserUi(user: User) {
        binding.apply {
            // The picture can be removed if either an uploaded or a Google picture exists; the
            // cover needs an uploaded cover.
            actionDeleteProfilePicture.visibility = if (user.profilePicture.isNullOrEmpty() && user.googleProfilePicture.isNullOrEmpty()) View.GONE else View.VISIBLE
            actionDeleteProfileCover.visibility = if (user.profileCover.isNullOrEmpty()) View.GONE else View.VISIBLE

            userInfo.text = getString(R.string.edit_profile_value_id_value, "@${user.username}", "#$userId")

            // An uploaded picture becomes a URL through Constants.getProfilePicture. Otherwise the
            // Google picture is used, or an empty string, in which case nothing is loaded.
            val profilePicture = if (!user.profilePicture.isNullOrEmpty()) {
                Constants.getProfilePicture(user.profilePicture)
            } else {
                user.googleProfilePicture ?: ""
            }

            if (profilePicture.isNotEmpty()) {
                Glide.with(requireContext()).load(profilePicture).into(profilePhoto)
            }

            // The cover URL is built even when the cover is empty, but it is only loaded below
            // when a cover exists.
            val profileCoverUrl = Constants.getProfileCover(user.profileCover ?: "")

            // Clips the cover image to the view's outline.
            profileCover.clipToOutline = true

            if (!user.profileCover.isNullOrEmpty()) {
                Glide.with(requireContext()).load(profileCoverUrl).into(profileCover)
            }

            newUsernameEditText.setText(user.username ?: "")
            newDisplayNameEditText.setText(user.displayName ?: "")
            emailInputEditText.setText(user.email ?: "")
            newIntroEditText.setText(user.intro ?: "")
            // The clear button is chosen from the intro at load time; later typing does not change
            // its visibility.
            actionClearIntro.visibility = if (newIntroEditText.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            // emailVerified 1 shows the check icon; any other value shows the warning icon.
            if (user.emailVerified == 1) {
                emailVerificationStatus.setImageResource(R.drawable.ic_check_circle_24)
            } else {
                emailVerificationStatus.setImageResource(R.drawable.ic_diamond_exclamation_24)
            }
        }
    }

    private fun initListeners() {
        binding.apply {
            actionDeleteProfilePicture.setOnClickListener {
                // Removal is only recorded here and the preview reset; nothing is sent until
                // Apply.
                deleteProfilePicture = 1
                actionDeleteProfilePicture.visibility = View.GONE
                profilePhoto.setImageResource(R.drawable.ic_account_circle_24)

                isApplyAvailable()
            }

            actionDeleteProfileCover.setOnClickListener {
                deleteProfileCover = 1;
                actionDeleteProfileCover.visibility = View.GONE
                // Resource 0 clears the cover image.
                profileCover.setImageResource(0)

                isApplyAvailable()
            }

            newUsernameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    // Each change copies the full text into the mirror before re-evaluating Apply.
                    newUsername = text.toString()
                    // Clears the error when an edit starts at index 0, such as the first character
                    // typed.
                    if (start == 0) {
                        newUsernameInputLayout.error = null
                        newUsernameInputLayout.isErrorEnabled = false
                    }

                    isApplyAvailable()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            newDisplayNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    newDisplayName = text.toString()
                    if (start == 0) {
                        newDisplayNameInputLayout.error = null
                        newDisplayNameInputLayout.isErrorEnabled = false
                    }

                    isApplyAvailable()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            newIntroEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    newIntro = text.toString()
                    isApplyAvailable()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            actionClearIntro.setOnClickListener {
                // Clearing goes through the intro watcher, which sets newIntro to empty and
                // re-evaluates Apply.
                newIntroEditText.setText("")
            }

            actionApply.setOnClickListener {
                // Checks run in order and stop at the first failure: empty username, empty display
                // name, then each shorter than 2. A username of a, with a display name set, fails
                // the length check.
                if (newUsernameEditText.text.toString().isEmpty()) {
                    newUsernameInputLayout.error = getString(R.string.field_is_required)
                    newUsernameInputLayout.isErrorEnabled = true
                    return@setOnClickListener
                }

                if (newDisplayNameEditText.text.toString().isEmpty()) {
                    newDisplayNameInputLayout.error = getString(R.string.field_is_required)
                    newDisplayNameInputLayout.isErrorEnabled = true
                    return@setOnClickListener
                }

                if (newUsernameEditText.text.toString().length < 2) {
                    newUsernameInputLayout.error = getString(R.string.min_length_is_two_characters)
                    newUsernameInputLayout.isErrorEnabled = true
                    return@setOnClickListener
                }

                if (newDisplayNameEditText.text.toString().length < 2) {
                    newDisplayNameInputLayout.error = getString(R.string.min_length_is_two_characters)
                    newDisplayNameInputLayout.isErrorEnabled = true
                    return@setOnClickListener
                }

                // Turns off the error state on both layouts before the confirmation.
                resetErrorUi()

                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    getString(R.string.administration),
                    getString(R.string.action_confirmation),
                    getString(R.string.action_yes)
                ) {
                    // Sends the mirror fields rather than reading the EditTexts. The two removal
                    // flags, the action EDIT_PROFILE and the acting staff id go with them.
                    supportViewModel.adminEditUserProfile(
                        userId ?: 0,
                        "EDIT_PROFILE",
                        user?.mstaId ?: 0,
                        deleteProfilePicture,
                        deleteProfileCover,
                        newUsername,
                        newDisplayName,
                        newIntro,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }

            // Retry requests the target profile again.
            loadingError.retryButton.setOnClickListener {
                loadProfile()
            }
        }
    }

    private fun resetErrorUi() {
        binding.apply {
            newUsernameInputLayout.isErrorEnabled = false
            newDisplayNameInputLayout.isErrorEnabled = false
        }
    }

    private fun isApplyAvailable() {
        binding.apply {
            // Apply is on when a removal is pending or any mirror differs from owner; null owner
            // values count as empty. Owner username kai with field kai2 enables it, and typing
            // back kai with nothing else changed disables it.
            val isEnabled = (deleteProfilePicture == 1 || deleteProfileCover == 1)
                    || (newUsername != (owner?.username ?: ""))
                    || (newDisplayName != (owner?.displayName ?: ""))
                    || (newIntro != (owner?.intro ?: ""))
            actionApply.isEnabled = !(!isEnabled)
        }
    }

    companion object {
        const val TAG = "AdminCpEditProfileBottomSheet"

        @JvmStatic
        fun newInstance(userId: Int): StaffEditProfileBottomSheet {
            val fragment = StaffEditProfileBottomSheet()
            val args = Bundle()
            args.putInt("user_id", userId)
            fragment.arguments = args
            return fragment
        }
    }
}
