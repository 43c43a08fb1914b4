/*
 * Click handler for the sign-up profile photo step. Case 0 uploads the chosen picture through the
 * user ViewModel, or finishes the activity if no picture was chosen, and any other case opens an
 * image cropper with an oval crop shape and an apply button title.
 */
package app.ui.callbacks3

import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep2Fragment
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

class ProfilePhotoClickListener(
    private val fragment: SignUpFinalizeStep2Fragment,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // The upload sends mstaId 0 when there is no user, and as the credential it sends
                // the password, or the Google user id if there is no password.
                if (fragment.pictureUri != null) {
                    fragment.userViewModel.changeProfilePicture(
                        fragment.requireContext(),
                        true,
                        fragment.user?.mstaId ?: 0,
                        fragment.pictureUri!!,
                        fragment.user?.password
                            ?: fragment.user?.googleUserId
                            ?: "",
                    )
                } else {
                    // activity is null when the fragment is detached, and in that case the safe
                    // call does nothing.
                    fragment.activity?.finish()
                }
            }
            else -> fragment.cropImageLauncher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        cropShape = CropImageView.CropShape.OVAL,
                        cropMenuCropButtonTitle = fragment.resources.getString(R.string.apply),
                    ),
                ),
            )
        }
    }
}
