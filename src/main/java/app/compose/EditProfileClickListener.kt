/*
 * Handles clicks on the edit-profile screen, with one listener per button chosen by the action
 * code: 0 calls fragment.W(false, false), 1 validates the form and saves it, 2 opens the date
 * picker, 3 and 4 start picture or cover selection, and any other code asks before deleting the
 * cover. Every branch reads or writes state held on EditProfileFragment, such as its binding,
 * profile, pictureSelection and coverSelection. The fragment's views and launchers must therefore
 * be ready before a click arrives.
 */
package app.compose

import android.view.View
import android.widget.Toast
import app.dialog.AlertDialogs
import app.ui.callbacks.charactersLength
import com.calmenex.animeista.R
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import java.util.Calendar
import java.util.regex.Pattern

/**
 * The action is fixed at construction, so each button needs its own instance.
 */
class EditProfileClickListener(private val fragment: EditProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.W(false, false)
            1 -> {
                // A missing profile or ban length counts as 0, so only a positive length blocks
                // saving; it shows BannedDialogFragment instead of running any checks.
                val intBanLength = fragment.profile?.banLength ?: 0
                if (intBanLength > 0) {
                    BannedDialogFragment().show(fragment.l(), "BannedDialog")
                } else {
                    // Errors from an earlier attempt are cleared first, so only the current
                    // attempt's failure stays visible.
                    fragment.binding.inputLayout1.isErrorEnabled = false
                    fragment.binding.inputLayout1.error = null
                    fragment.binding.inputLayout2.isErrorEnabled = false
                    fragment.binding.inputLayout2.error = null

                    var valid = true

                    // Only the first failing check is reported
                    if (fragment.binding.inputEditText1.charactersLength() < 2) {
                        valid = false
                        fragment.binding.inputLayout2.isErrorEnabled = true
                        fragment.binding.inputLayout2.error = fragment.m().getString(R.string.min_length_is_two_characters)
                    } else if (Pattern.compile("[!`@#/$%*()+=|<>?{}\\\\[\\\\]]").matcher(fragment.binding.inputEditText1.text.toString()).find()) {
                        // A display name that contains any character from the pattern's bracket
                        // set, such as '@' or '#', is rejected wherever the character appears.
                        valid = false
                        fragment.binding.inputLayout2.isErrorEnabled = true
                        fragment.binding.inputLayout2.error = fragment.m().getString(R.string.display_name_disallowed_characters)
                    } else if (fragment.binding.inputEditText2.charactersLength() < 25 && fragment.binding.inputEditText2.charactersLength() > 0) {
                        // The second field may be left empty: a length of 0 passes, 1 to 24
                        // characters fail, and 25 is the first accepted length.
                        valid = false
                        fragment.binding.inputLayout1.isErrorEnabled = true
                        fragment.binding.inputLayout1.error = fragment.m().getString(R.string.min_length_is_twenty_five_characters)
                    } else if (fragment.birthYear.toIntOrNull() != null) {
                        // Users must be at least six years old
                        if (fragment.birthYear.toInt() > Calendar.getInstance()[Calendar.YEAR] - 6) {
                            // With current year Y, a birth year of Y-5 fails and Y-6 passes. A
                            // birth year that is not a number skips this check. The error appears
                            // as a border and a toast rather than on a text field.
                            valid = false
                            fragment.binding.frameLayout2.setBackgroundResource(R.drawable.spinner_border_error)
                            Toast.makeText(fragment.g(), R.string.enter_real_birth_of_date, Toast.LENGTH_LONG).show()
                        }
                    }

                    // Nothing is sent unless every check above passed; a failing check only marks
                    // the view.
                    if (valid) {
                        // A missing profile sends id 0, and the password falls back to
                        // googleUserId and then to an empty string, so a value is always passed.
                        fragment.getProfileViewModel().updateUserProfile(
                            fragment.profile?.mstaId ?: 0,
                            fragment.displayName,
                            fragment.biography,
                            fragment.location,
                            // The placeholder date of the current year counts as no birthday
                            if (fragment.birthday != "01-01-" + Calendar.getInstance()[Calendar.YEAR]) fragment.birthday else "",
                            password = fragment.profile?.password ?: fragment.profile?.googleUserId ?: ""
                        )
                    }
                }
            }
            2 -> {
                // Opens the picker with mode 0, giving it this fragment.
                val dialog = DatePickerDialogFragment(0, fragment)
                dialog.show(fragment.l(), "DatePickerDialogFragment")
            }
            3 -> {
                // ProfileOptionClickListener sets pictureSelection. A value of 1 opens the cropper
                // directly with an oval, fixed-ratio frame; any other value takes the star-priced
                // path below.
                if (fragment.pictureSelection == 1) {
                    fragment.profilePictureLauncher.launch(CropImageContractOptions(null, CropImageOptions(cropShape = CropImageView.CropShape.OVAL, fixAspectRatio = true, activityTitle = fragment.m().getString(R.string.apply))))
                } else {
                    // The price defaults to 50 when no editor settings are loaded, and stars
                    // default to 0. For example, 30 stars against a null price gives 30 < 50, so a
                    // NORMAL member sees a toast and nothing launches. Any other membership
                    // continues regardless of stars.
                    if (fragment.profile?.stars ?: 0 < fragment.profileEditor?.priceAnimatedProfilePicture ?: 50) {
                        if (fragment.profile?.membership == "NORMAL") {
                            Toast.makeText(fragment.g(), R.string.no_enough_stars_for_animated_picture, Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    // Permission is requested just before the image-only picker is launched.
                    fragment.requestMediaPermission()
                    fragment.profilePictureCropLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }
            4 -> {
                // Same flow as the picture branch, but it uses coverSelection and a rectangular
                // crop without a fixed ratio.
                if (fragment.coverSelection == 1) {
                    fragment.coverLauncher.launch(CropImageContractOptions(null, CropImageOptions(cropShape = CropImageView.CropShape.RECTANGLE, activityTitle = fragment.m().getString(R.string.apply))))
                } else {
                    // The default cover price is 100, so 60 stars with no editor settings blocks a
                    // NORMAL member.
                    if (fragment.profile?.stars ?: 0 < fragment.profileEditor?.priceAnimatedProfileCover ?: 100) {
                        if (fragment.profile?.membership == "NORMAL") {
                            Toast.makeText(fragment.g(), R.string.no_enough_stars_for_animated_picture, Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    fragment.requestMediaPermission()
                    fragment.coverCropLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }
            else -> {
                // Any action code other than 0 to 4 ends up here. The confirm button is wired to
                // DeleteCoverConfirmListener(fragment, 2).
                AlertDialogs.showConfirmDialog(
                    context = fragment.Q(),
                    title = fragment.m().getString(R.string.delete_profile_cover),
                    message = fragment.m().getString(R.string.delete_profile_cover_confirmation),
                    title2 = fragment.m().getString(R.string.action_delete),
                    onClickListener = DeleteCoverConfirmListener(fragment, 2)
                )
            }
        }
    }
}
