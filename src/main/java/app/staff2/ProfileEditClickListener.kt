package app.staff2

import android.view.View
import app.binding.PostReportBinding
import app.ui.callbacks.CommonUtils
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

/**
 * One listener class serves several buttons; kind selects the action: 0 clears the picture, 1 clears
 * the cover, anything else validates the form and asks for confirmation.
 */
class ProfileEditClickListener(
    val fragment: StaffEditProfileFragment,
    val binding: PostReportBinding,
    val kind: Int
) : View.OnClickListener {

    /**
     * Secondary constructor fixes kind at 2, so it always takes the validate-and-confirm branch.
     */
    constructor(binding: PostReportBinding, fragment: StaffEditProfileFragment) : this(fragment, binding, 2)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Setting the state to 1 marks the picture for clearing, and the Apply button state
                // is recomputed from it below.
                fragment.pictureUploadState = 1
                val btnClearCover = binding.unlikeAction
                btnClearCover.visibility = View.GONE
                val ivCoverPreview = binding.reportNote
                ivCoverPreview.setImageResource(R.drawable.ic_account_circle_24)
                fragment.updateApplyButtonState()
            }
            1 -> {
                // Same as the picture branch: state 1 marks the cover for clearing before the
                // Apply button is refreshed.
                fragment.coverUploadState = 1
                val btnClearPicture = binding.shareAction
                btnClearPicture.visibility = View.GONE
                binding.reaction2Icon.setImageResource(0)
                fragment.updateApplyButtonState()
            }
            else -> {
                val etTitle = binding.reactionIcon
                val etLogin = binding.reportActionsParent
                val etPassword = binding.cancelReportButton
                val lyTitle = binding.reactionName
                val validUsername = CommonUtils.textLength(etTitle)
                // Checks run in order and stop at the first failure, so only one error is shown
                // per click. Empty fields are reported before the two-character minimum.
                if (validUsername == 0) {
                    lyTitle.setError(fragment.getString(R.string.field_is_required))
                    lyTitle.setErrorEnabled(true)
                    return
                }
                if (CommonUtils.textLength(etLogin) == 0) {
                    etPassword.setError(fragment.getString(R.string.field_is_required))
                    etPassword.setErrorEnabled(true)
                    return
                }
                // Both fields must hold at least two characters; a one-character value passes the
                // empty check but fails here.
                if (CommonUtils.textLength(binding.reactionIcon) < 2) {
                    lyTitle.setError(fragment.getString(R.string.min_length_is_two_characters))
                    lyTitle.setErrorEnabled(true)
                    return
                }
                if (CommonUtils.textLength(etLogin) < 2) {
                    etPassword.setError(fragment.getString(R.string.min_length_is_two_characters))
                    etPassword.setErrorEnabled(true)
                    return
                }
                // Old errors are cleared only after every check passes, so a failed field keeps
                // its message.
                val currentBinding = fragment.binding!!
                currentBinding.reactionName.isErrorEnabled = false
                currentBinding.cancelReportButton.isErrorEnabled = false
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.administration)
                val message = fragment.resources.getString(R.string.action_confirmation)
                val positive = fragment.resources.getString(R.string.action_yes)
                // On confirmation the profile changes are sent
                AlertDialogs.showConfirmDialog(context, title, message, positive, ProfileEditProvider(fragment, 0))
            }
        }
    }
}
