/*
 * Lets the user edit their profile text fields (display name, intro, location, birthday) and
 * change or remove their profile picture and cover, sending every change through UserViewModel.
 * Each emission of userViewModel.user copies the stored values into local strings, refills the
 * views and wires the listeners. Text watchers and birthday spinners update those strings and call
 * enableSaveButton, which enables Save only when something differs from the loaded user; Save
 * validates with handleInputsUi before calling changeProfileDisplayData. Pictures and covers take
 * one of two routes: a cropping activity when the default type is selected, or a media picker that
 * accepts only GIFs when the animated type is selected. Both routes upload at once, and
 * loading-status observers swap buttons for progress bars and dismiss the dialog on success.
 */
package com.calmenex.animeista.ui.dialogs

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogEditProfileBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Checkers
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.utils.views.material.SnackBar

import java.util.Calendar
import java.util.Locale

class EditProfileDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; the binding getter asserts non-null, so reading views before that
     * throws a NullPointerException.
     */
    private var _binding: DialogEditProfileBinding? = null
    /**
     * Latest value from userViewModel.user and null until its first emission, which is why every
     * read uses safe calls with fallbacks such as 0 for mstaId and "" for the credential.
     */
    private var user: User? = null
    /**
     * Null until appViewModel emits; the star-price checks then fall back to 50 for an animated
     * picture and 100 for an animated cover.
     */
    private var remoteConfig: RemoteConfig? = null

    /**
     * Both view models are scoped to this fragment and built lazily on first access, so they need
     * an attached context by then.
     */
    private val appViewModel: AppViewModel by viewModels {
        getViewModelsFactory().provideAppViewModelFactory(requireContext())
    }
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }

    /**
     * Working copies of the editable fields: the text watchers overwrite them, enableSaveButton
     * compares them with user, and Save sends them.
     */
    private var displayName: String = ""
    private var intro: String = ""
    private var birthday: String = ""
    private var location: String = ""
    /**
     * Birthday parts kept as strings and combined into birthday as "year-month-day" by the spinner
     * listeners; day and month are zero-padded to two digits.
     */
    private var dayOfBirth = "01"
    private var monthOfBirth = "01"
    /**
     * Evaluated once when the fragment instance is constructed.
     */
    private var yearOfBirth = Calendar.getInstance().get(Calendar.YEAR).toString()
    private val binding get() = _binding!!
    private var profilePictureTypeSelected = 1 // toggle between default and animated profile photo
    private var profileCoverTypeSelected = 1 // toggle between default and animated profile cover

    // CROP: Profile Photo
    private val profilePhotoForActivityResult =
        registerForActivityResult(CropImageContract()) { result ->
            when {
                // Only a successful crop with non-null content is handled; a cancelled or failed
                // crop falls through the when and does nothing. The image is shown locally with
                // Glide before the upload, and the upload outcome arrives through
                // updateProfilePictureLoadingStatus.
                result.isSuccessful -> result.uriContent.let { uriContent ->
                    if (uriContent != null) {
                        Glide.with(requireContext()).load(uriContent).into(binding.profilePhoto)
                        // This launcher is only started while profilePictureTypeSelected is 1, so
                        // the flag passed here is true. The credential falls back from password to
                        // googleUserId to "".
                        userViewModel.changeProfilePicture(
                            requireContext(),
                            profilePictureTypeSelected != 2,
                            user?.mstaId ?: 0,
                            uriContent,
                            user?.password ?: user?.googleUserId ?: "",
                        )
                    }
                }
            }
        }

    /**
     * Animated route: the photo picker returns the chosen uri, or null when the user backs out.
     */
    private val profilePictureForActivityResultGif =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            when {
                // Picker cancelled: nothing to do.
                uri == null -> {}

                (requireContext().contentResolver.getType(uri)
                    ?.contains("gif") == true) -> {
                    // The preview and upload run inside the confirmation callback, so no upload
                    // starts until the user confirms.
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.profile_picture),
                        resources.getString(R.string.action_confirmation),
                        resources.getString(R.string.action_yes)
                    ) {
                        Glide.with(requireContext()).load(uri).into(binding.profilePhoto)
                        // This launcher is only started while profilePictureTypeSelected is 2, so
                        // the flag passed here is false.
                        userViewModel.changeProfilePicture(
                            requireContext(),
                            profilePictureTypeSelected != 2,
                            user?.mstaId ?: 0,
                            uri,
                            user?.password ?: user?.googleUserId ?: "",
                        )

                    }
                }

                else -> Toast.makeText(
                    requireContext(), R.string.not_animated_picture, Toast.LENGTH_LONG
                ).show()
            }
        }


    /**
     * Cover counterpart of the cropped picture flow: it previews into profileCover and calls
     * changeProfileCover, and it only runs while profileCoverTypeSelected is 1.
     */
    private val profileCoverForActivityResult =
        registerForActivityResult(CropImageContract()) { result ->
            when {
                result.isSuccessful -> result.uriContent.let { uriContent ->
                    if (uriContent != null) {
                        Glide.with(requireContext()).load(uriContent).into(binding.profileCover)
                        userViewModel.changeProfileCover(
                            requireContext(),
                            profileCoverTypeSelected != 2,
                            user?.mstaId ?: 0,
                            uriContent,
                            user?.password ?: user?.googleUserId ?: "",
                        )
                    }
                }
            }
        }

    /**
     * Cover counterpart of the GIF picker flow, with the same null and MIME-type handling and the
     * same confirmation before upload.
     */
    private val profileCoverForActivityResultGif =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            when {
                uri == null -> {}

                (requireContext().contentResolver.getType(uri)
                    ?.contains("gif") == true) -> {
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.profile_cover),
                        resources.getString(R.string.action_confirmation),
                        resources.getString(R.string.action_yes)
                    ) {
                        Glide.with(requireContext()).load(uri).into(binding.profileCover)
                        userViewModel.changeProfileCover(
                            requireContext(),
                            profileCoverTypeSelected != 2,
                            user?.mstaId ?: 0,
                            uri,
                            user?.password ?: user?.googleUserId ?: "",
                        )
                    }
                }

                else -> Toast.makeText(
                    requireContext(), R.string.not_animated_picture, Toast.LENGTH_LONG
                ).show()
            }
        }

    /**
     * The grant result is ignored; callers launch the picker immediately after requesting
     * permissions.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    companion object {
        /**
         * Tag string for callers that show this dialog through a FragmentManager.
         */
        const val TAG: String = "EditProfileDialog"

        @JvmStatic
        fun newInstance(): EditProfileDialog {
            return EditProfileDialog()
        }
    }

    /**
     * Called from onCreateView. Each emission copies the user's fields into the local strings
     * before prepareUi runs, because prepareUi fills the text fields from those strings. The
     * emission then re-runs initListeners.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it

            displayName = user?.displayName ?: ""
            intro = user?.intro ?: ""
            birthday = user?.birthday ?: ""
            location = user?.location ?: ""
            prepareUi()
            initListeners()
        }
    }

    /**
     * Only cached here; the animated-price checks in the toggle and edit-button listeners read it.
     */
    private fun initRemoteConfig() {
        appViewModel.remoteConfig.observe(viewLifecycleOwner) {
            remoteConfig = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the dialog title bar so the layout supplies its own app bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogEditProfileBinding.inflate(inflater, container, false)
        // The bottom padding takes the larger of the navigation bar and keyboard insets so the
        // inputs stay above the keyboard; for example, a 48px bar and a 300px keyboard give a
        // bottom padding of 300.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeBars = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val bottom = maxOf(systemBars.bottom, imeBars.bottom)
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, bottom)
            windowInsets
        }
        // These run after the binding is inflated because every observer touches binding views
        // when LiveData delivers a value.
        initUser()
        initRemoteConfig()
        observerResponses()
        return binding.root
    }

    /**
     * These observers use the fragment itself as lifecycle owner, while initUser and
     * initRemoteConfig use viewLifecycleOwner.
     */
    private fun observerResponses() {
        // responseSnackBar carries a string resource id, resolved with getString.
        userViewModel.responseSnackBar.observe(this) {
            SnackBar.short_(binding.root, getString(it), getString(R.string.ok)) { }
        }

        userViewModel.responseToast.observe(this) {
            handleResponseMessages(it)
        }

        // Success restores the Save button and closes the dialog, Loading hides Save behind the
        // progress bar, and any other status restores Save so the user can retry.
        userViewModel.updateProfileLoadingStatus.observe(this) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.actionSave.visibility = View.VISIBLE
                    binding.savingProgressBar.visibility = View.GONE
                    this.dismiss()
                }
                NetworkResultStatus.Loading -> {
                    binding.actionSave.visibility = View.GONE
                    binding.savingProgressBar.visibility = View.VISIBLE
                }
                else -> {
                    binding.actionSave.visibility = View.VISIBLE
                    binding.savingProgressBar.visibility = View.GONE
                }
            }
        }

        // The picture progress bar is visible only while Loading. A successful upload closes the
        // whole dialog, not just the spinner.
        userViewModel.updateProfilePictureLoadingStatus.observe(this) {
            binding.profilePhotoProgressBar.visibility =
                if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE

            if (it == NetworkResultStatus.Success) this.dismiss()
        }

        // Same handling as the picture status, applied to the cover progress bar.
        userViewModel.updateProfileCoverLoadingStatus.observe(this) {
            binding.profileCoverProgressBar.visibility =
                if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE

            if (it == NetworkResultStatus.Success) this.dismiss()

        }
    }

    /**
     * A null message is ignored. The one known code is replaced by a localized text, and any other
     * string is shown to the user as received.
     */
    private fun handleResponseMessages(message: String?) {
        message?.let {
            when (it) {
                "INSUFFICIENT_STARS" -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.no_enough_stars_for_animated_picture,
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {
                    Toast.makeText(
                        requireContext(), it, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Fills the views from user and the local field copies; it runs again on every user emission.
     */
    private fun prepareUi() {
        binding.appBarUsername.text = "@${user?.username}"

        binding.displayNameEditText.setText(displayName)
        binding.introEditText.setText(intro)
        binding.locationEditText.setText(location)

        // The animated-price hints are shown only when membership equals "NORMAL" and hidden for
        // every other value, including null.
        binding.animatedProfilePicturePriceParent.visibility =
            if (user?.membership == "NORMAL") View.VISIBLE else View.GONE

        binding.animatedProfileCoverPriceParent.visibility =
            if (user?.membership == "NORMAL") View.VISIBLE else View.GONE

        // Shown whenever profileCover is non-null, including an empty string.
        binding.profileCoverRemoveButton.visibility =
            if (user?.profileCover != null) View.VISIBLE else View.GONE

        // Uses the stored picture passed through Constants.getProfilePicture when it is non-empty,
        // and otherwise googleProfilePicture. If that is also null or empty, the placeholder icon
        // is set.
        val profilePicture =
            if (user?.profilePicture.isNullOrEmpty()) user?.googleProfilePicture else Constants.getProfilePicture(
                user?.profilePicture ?: ""
            )
        if (!profilePicture.isNullOrEmpty()) {
            Glide.with(requireContext()).load(profilePicture).into(binding.profilePhoto)
        } else {
            binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        }

        // An empty value from Constants.getProfileCover clears the image with resource 0 instead
        // of loading.
        val profileCover = Constants.getProfileCover(user?.profileCover ?: "")
        // Clips the cover image to the view's outline.
        binding.profileCover.clipToOutline = true
        (if (profileCover.isNotEmpty()) Glide.with(requireContext())
            .load(profileCover)
            .into(binding.profileCover) else binding.profileCover.setImageResource(0))

        // A null birthday shows the add-birthday button and hides the spinners; a stored birthday
        // fills the spinners from it instead.
        binding.actionAddBirthday.visibility =
            if (user?.birthday == null) View.VISIBLE else View.GONE

        if (user?.birthday != null) {
            prepareBirthdaySpinners()
        }
        binding.birthdaySpinnersParent.visibility =
            if (user?.birthday != null) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener { this@EditProfileDialog.dismiss() }
        binding.actionSave.setOnClickListener {
            // A null banLength counts as 0. Any positive value opens BannedDialog and skips
            // validation and saving.
            if ((user?.banLength ?: 0) > 0) {
                BannedDialog.newInstance().show(parentFragmentManager, "BannedDialog")
            } else {
                if (handleInputsUi()) {
                    // The birthday is sent as "" when it equals the string "01-01-" plus the
                    // current year; any other value, including "", is sent unchanged.
                    userViewModel.changeProfileDisplayData(
                        user?.mstaId ?: 0,
                        displayName,
                        intro,
                        location,
                        if (birthday != "01-01-${Calendar.getInstance().get(Calendar.YEAR)}"
                        ) birthday
                        else "",
                        user?.password ?: user?.googleUserId ?: "",
                    )
                }
            }
        }

        // Each watcher copies the text into its field after every edit and re-evaluates the Save
        // button, so Save follows the live difference from the stored user.
        binding.displayNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.displayNameEditText.let {
                    displayName = s.toString()
                    enableSaveButton()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.introEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.introEditText.let {
                    intro = s.toString()
                    enableSaveButton()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.locationEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.locationEditText.let {
                    location = s.toString()
                    enableSaveButton()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The picker fragment receives this dialog as its target and writes the chosen date back
        // into the spinners and birthday parts.
        binding.datePicker.setOnClickListener {
            DatePickerDialogFragment(this).show(
                parentFragmentManager, "DatePickerDialogFragment"
            )
        }

        // Selecting the default type recolours the edit button with the colour resource, moves the
        // highlight background and hides any animated-price error.
        binding.actionToggleDefaultProfilePhoto.setOnClickListener {
            profilePictureTypeSelected = 1
            binding.profilePhotoEditButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.deep_sky_blue_500)
            )
            binding.profilePhotoEditButton.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.deep_sky_blue_500)
            )

            binding.actionToggleAnimatedProfilePhoto.setBackgroundResource(0)
            binding.actionToggleDefaultProfilePhoto.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)

            binding.profilePictureErrorTxt.visibility = View.GONE
        }

        binding.actionToggleAnimatedProfilePhoto.setOnClickListener {
            // The error shows only for a "NORMAL" member whose stars are below the price. For
            // example, 30 stars with no remote config gives 30 < 50, so the error appears. This
            // listener never hides the error; only the default toggle does.
            profilePictureTypeSelected = 2
            binding.profilePhotoEditButton.setTextColor(Color.parseColor("#fec141"))
            binding.profilePhotoEditButton.iconTint = ColorStateList.valueOf(Color.parseColor("#fec141"))

            binding.actionToggleDefaultProfilePhoto.setBackgroundResource(0)
            binding.actionToggleAnimatedProfilePhoto.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
            if ((user?.stars ?: 0) < (remoteConfig?.priceAnimatedProfilePicture
                    ?: 50) && user?.membership == "NORMAL"
            ) {
                binding.profilePictureErrorTxt.visibility = View.VISIBLE
            }
        }

        binding.actionToggleDefaultProfileCover.setOnClickListener {
            profileCoverTypeSelected = 1
            binding.profileCoverEditButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.deep_sky_blue_500
                )
            )

            binding.profileCoverEditButton.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.deep_sky_blue_500)
            )

            binding.actionToggleAnimatedProfileCover.setBackgroundResource(0)
            binding.actionToggleDefaultProfileCover.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)

            binding.profileCoverErrorTxt.visibility = View.GONE
        }

        binding.actionToggleAnimatedProfileCover.setOnClickListener {
            // Same as the picture toggle, but the fallback price is 100, so 80 stars shows the
            // error when remote config is null.
            profileCoverTypeSelected = 2

            binding.profileCoverEditButton.setTextColor(Color.parseColor("#fec141"))
            binding.profileCoverEditButton.iconTint = ColorStateList.valueOf(Color.parseColor("#fec141"))

            binding.actionToggleDefaultProfileCover.setBackgroundResource(0)
            binding.actionToggleAnimatedProfileCover.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)

            if ((user?.stars ?: 0) < (remoteConfig?.priceAnimatedProfileCover ?: 100)
                && user?.membership == "NORMAL"
            ) {
                binding.profileCoverErrorTxt.visibility = View.VISIBLE
            }
        }

        binding.profilePhotoEditButton.setOnClickListener {
            // Type 1 opens the cropper on the gallery only, with an oval shape and a fixed aspect
            // ratio. Any other type repeats the star check from the toggle before opening the GIF
            // picker.
            if (profilePictureTypeSelected == 1) {
                profilePhotoForActivityResult.launch(
                    CropImageContractOptions(
                        uri = null, cropImageOptions = CropImageOptions(
                            imageSourceIncludeGallery = true,
                            imageSourceIncludeCamera = false,
                            cropShape = CropImageView.CropShape.OVAL,
                            activityBackgroundColor = android.R.attr.windowBackground,
                            toolbarColor = android.R.attr.colorPrimary,
                            fixAspectRatio = true,
                            cropMenuCropButtonTitle = resources.getString(R.string.apply)
                        )
                    )
                )
            } else {
                if ((user?.stars ?: 0) < (remoteConfig?.priceAnimatedProfilePicture
                        ?: 50) && user?.membership == "NORMAL"
                ) {
                    Toast.makeText(
                        activity,
                        R.string.no_enough_stars_for_animated_picture,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The permission request is launched, and the picker is launched right after
                    // it without waiting for the permission result.
                    requestPermissions()
                    profilePictureForActivityResultGif.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }

        }

        binding.profileCoverEditButton.setOnClickListener {
            if (profileCoverTypeSelected == 1) {
                // The cover crop uses a rectangle without fixAspectRatio, so any proportions can
                // be cropped.
                profileCoverForActivityResult.launch(
                    CropImageContractOptions(
                        uri = null, cropImageOptions = CropImageOptions(
                            imageSourceIncludeGallery = true,
                            imageSourceIncludeCamera = false,
                            cropShape = CropImageView.CropShape.RECTANGLE,
                            activityBackgroundColor = android.R.attr.windowBackground,
                            toolbarColor = android.R.attr.colorPrimary,
                            cropMenuCropButtonTitle = resources.getString(R.string.apply)
                        )
                    )
                )
            } else {
                if ((user?.stars ?: 0) < (remoteConfig?.priceAnimatedProfileCover
                        ?: 100) && user?.membership == "NORMAL"
                ) {
                    Toast.makeText(
                        activity,
                        R.string.no_enough_stars_for_animated_picture,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    requestPermissions()
                    profileCoverForActivityResultGif.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }
        }

        binding.profileCoverRemoveButton.setOnClickListener {
            // The removal request is sent only after the user confirms; its outcome reaches the UI
            // through the view-model LiveData observed in observerResponses.
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.delete_profile_cover),
                resources.getString(R.string.delete_profile_cover_confirmation),
                resources.getString(R.string.action_delete)
            ) {

                userViewModel.removeProfileCover(
                    user?.mstaId ?: 0, user?.password ?: user?.googleUserId ?: ""
                )

            }
        }

        // Fills the spinners from the current day, month and year fields, which are still at their
        // defaults here because this button only shows when no birthday is stored.
        binding.actionAddBirthday.setOnClickListener { view ->
            view.visibility = View.GONE
            binding.birthdaySpinnersParent.visibility = View.VISIBLE
            prepareBirthdaySpinners()
        }
    }

    /**
     * Clears old errors, then checks the fields in order and returns false at the first failure,
     * so only one error is shown at a time.
     */
    private fun handleInputsUi(): Boolean {
        resetInputsUi()

        // Reads the live EditText, not the displayName copy. For example, "A" has length 1 and is
        // rejected.
        if (binding.displayNameEditText.text.toString().length < 2) {
            binding.displayNameInputLayout.isErrorEnabled = true
            binding.displayNameInputLayout.error =
                resources.getString(R.string.min_length_is_two_characters)
            return false
        }

        // A true result from Checkers.validateDisplayName is treated as a rejection here.
        if (Checkers.validateDisplayName(binding.displayNameEditText.text.toString())) {
            binding.displayNameInputLayout.isErrorEnabled = true
            binding.displayNameInputLayout.error =
                resources.getString(R.string.display_name_disallowed_characters)
            return false
        }

        // An empty intro is allowed; any intro of 1 to 24 characters is rejected.
        if (binding.introEditText.text.toString().length < 25
            && binding.introEditText.text.toString().isNotEmpty()
        ) {
            binding.biographyInputLayout.isErrorEnabled = true
            binding.biographyInputLayout.error =
                resources.getString(R.string.min_length_is_twenty_five_characters)
            return false
        }

        // Runs only when a birthday is set and yearOfBirth parses as a number. With current year
        // Y, a year of Y-5 is above Y-6 and is rejected, while Y-6 passes.
        if (birthday.isNotEmpty() && yearOfBirth.toIntOrNull() != null && yearOfBirth.toInt()
            > Calendar.getInstance()
                .get(Calendar.YEAR) - 6
        ) {
            // The year border error background is not cleared by resetInputsUi.
            binding.yearSpinnerBorder.setBackgroundResource(R.drawable.spinner_border_error)
            Toast.makeText(
                activity, R.string.enter_real_birth_of_date, Toast.LENGTH_LONG
            ).show()
            return false
        }

        return true
    }

    /**
     * Resets only the display-name and biography layouts.
     */
    private fun resetInputsUi() {
        binding.biographyInputLayout.isErrorEnabled = false
        binding.biographyInputLayout.error = null
        binding.displayNameInputLayout.isErrorEnabled = false
        binding.displayNameInputLayout.error = null
    }

    /**
     * The display name is compared directly. For intro, birthday and location, a change means the
     * stored value is non-null and differs, or it is null and the local value is non-empty. So a
     * stored null with a local "" counts as unchanged, while a stored "x" cleared to "" counts as
     * changed.
     */
    private fun enableSaveButton() {
        val displayNameNotChanged = displayName == user?.displayName
        val introEmptyOrChanged =
            (intro != user?.intro && user?.intro != null) || (intro.isNotEmpty() && user?.intro == null)
        val birthdayEmptyOrChanged =
            (birthday != user?.birthday && user?.birthday != null) || (birthday.isNotEmpty() && user?.birthday == null)
        val locationEmptyOrChanged =
            (location != user?.location && user?.location != null) || (location.isNotEmpty() && user?.location == null)

        val dataNotChanged =
            displayNameNotChanged && !introEmptyOrChanged && !birthdayEmptyOrChanged && !locationEmptyOrChanged

        binding.actionSave.isEnabled = !dataNotChanged
    }

    private fun prepareBirthdaySpinners() {
        // A stored birthday is read as year-month-day split on "-". With fewer than three parts,
        // the current day, month and year fields are kept.
        if (user?.birthday != null) {
            val userBirthday = user?.birthday!!
            val ar = userBirthday.split("-")

            if (ar.size >= 3) {
                dayOfBirth = ar[2]
                monthOfBirth = ar[1]
                yearOfBirth = ar[0]
            }
        }

        // Spinner for day of birth
        binding.dayOfBirthSpinner.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.days_array, android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        // Leading zeros are trimmed from dayOfBirth before comparing with the array entries, so
        // "07" matches an entry "7" but not "07".
        binding.dayOfBirthSpinner.let { spinner ->
            val daysArray = spinner.resources.getStringArray(R.array.days_array)
            daysArray.forEachIndexed { index, day ->
                if (day == dayOfBirth.trimStart('0')) {
                    spinner.setSelection(index)
                }
            }
            spinner.onItemSelectedListener = BirthDaySpinner()
        }

        // Spinner for month of birth
        binding.monthOfBirthSpinner.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.months_array, android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        // The month is selected by index, month minus 1, so "03" selects index 2; the array order
        // is assumed to run from the first month.
        binding.monthOfBirthSpinner.let { spinner ->
            val monthsArray = spinner.resources.getStringArray(R.array.months_array)
            monthsArray.forEachIndexed { index, _ ->
                if (index == (monthOfBirth.trimStart('0').toInt() - 1)) {
                    spinner.setSelection(index)
                }
            }
            spinner.onItemSelectedListener = BirthMonthSpinner()
        }

        // Spinner for year of birth
        binding.yearOfBirthSpinner.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.years_array, android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        // The year is matched by exact string against the array entries.
        binding.yearOfBirthSpinner.let { spinner ->
            val yearsArray = spinner.resources.getStringArray(R.array.years_array)
            yearsArray.forEachIndexed { index, year ->
                if (year == yearOfBirth) {
                    spinner.setSelection(index)
                }
            }
            spinner.onItemSelectedListener = BirthYearSpinner()
        }
    }

    /**
     * The position is turned into a day, assuming the array starts at day 1. For example, position
     * 6 gives "07", and birthday is rebuilt from the current year and month plus that day.
     */
    inner class BirthDaySpinner : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
            dayOfBirth = String.format(Locale.US, "%02d", pos + 1)
            birthday = "$yearOfBirth-$monthOfBirth-$dayOfBirth"
            enableSaveButton()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    /**
     * Position 2 gives month "03"; birthday is rebuilt with the current year and day.
     */
    inner class BirthMonthSpinner : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
            monthOfBirth = String.format(Locale.US, "%02d", pos + 1)
            birthday = "$yearOfBirth-$monthOfBirth-$dayOfBirth"
            enableSaveButton()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    /**
     * The selected item's text is used as the year as it stands, without padding, and birthday is
     * rebuilt with it.
     */
    inner class BirthYearSpinner : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
            yearOfBirth = String.format(Locale.US, parent.getItemAtPosition(pos).toString())
            birthday = "$yearOfBirth-$monthOfBirth-$dayOfBirth"
            enableSaveButton()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    /**
     * Date picker that writes the chosen date back into the parent dialog's birthday spinners and
     * fields; it opens on today's date.
     */
    class DatePickerDialogFragment() : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        // The dialog is kept as the target fragment, which the fragment manager restores with this picker.
        constructor(context: EditProfileDialog) : this() { setTargetFragment(context, 0) }
        /**
         * Casts the target fragment; this throws if the target is missing or is not an
         * EditProfileDialog.
         */
        private val context get() = targetFragment as EditProfileDialog

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c: Calendar = Calendar.getInstance()
            return DatePickerDialog(
                requireContext(),
                this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
        }

        /**
         * DatePicker months are zero-based, so month is used directly as the spinner index and
         * plus 1 for the stored string; the day maps to index day - 1. Here the years array is
         * read as integers to find the index. The setSelection calls can trigger the spinner
         * listeners, which rebuild birthday.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            this.context.binding.dayOfBirthSpinner.setSelection(day - 1)
            this.context.binding.monthOfBirthSpinner.setSelection(month)
            resources.getIntArray(R.array.years_array).forEachIndexed { index, item ->
                if (item == year) {
                    this.context.binding.yearOfBirthSpinner.setSelection(index)
                }
            }

            // The parts are also set directly. For example, day 5 and zero-based month 2 give "05"
            // and "03".
            this.context.dayOfBirth = String.format(Locale.US, "%02d", day)
            this.context.monthOfBirth = String.format(Locale.US, "%02d", month + 1)
            this.context.yearOfBirth = String.format(Locale.US, "$year")
        }
    }

    /**
     * Picks the permission set by API level: level 34 and up adds the partial-selection
     * permission, level 33 asks for image and video media, and older levels ask for external
     * storage read. Results go to the launcher that ignores them.
     */
    private fun requestPermissions() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                )
            )

            else -> requestPermissions.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }
}
