/*
 * Runs as a no-argument callback once an image URI is chosen: it first shows the image locally
 * with Glide, then sends the same URI to the fragment's profile view model. Kind 0 treats it as
 * the cover, drawn into imageView3 and sent through uploadPicture; any other kind treats it as the
 * profile picture, drawn into shapeableImage and sent through replacePicture.
 */
package app.compose

import android.net.Uri
import com.bumptech.glide.Glide

// Shows the picked image, then uploads it through the profile view model
class ProfileImageLoader(private val owner: EditProfileFragment, private val uri: Uri, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = owner
                Glide.with(fragment.requireContext())
                    .load(uri)
                    .into(fragment.binding.imageView3)

                val uploadViewModel = fragment.profileViewModel
                val context = fragment.requireContext()
                // isViewUpdate is true for every coverSelection except 2, so 0 or 1 both give
                // true.
                val isViewUpdate = fragment.coverSelection != 2
                val userId = fragment.profile?.mstaId ?: 0
                val fallbackPayload = fragment.profile?.password ?: fragment.profile?.googleUserId ?: ""
                uploadViewModel.uploadPicture(
                    context = context,
                    isViewUpdate = isViewUpdate,
                    mstaId = userId,
                    fileUri = uri,
                    checkSum = fallbackPayload
                )
            }

            else -> {
                val fragment = owner
                Glide.with(fragment.requireContext())
                    .load(uri)
                    .into(fragment.binding.shapeableImage)

                val uploadViewModel = fragment.profileViewModel
                val context = fragment.requireContext()
                // Same rule as the cover branch, read from pictureSelection instead.
                val isViewUpdate = fragment.pictureSelection != 2
                val userId = fragment.profile?.mstaId ?: 0
                val fallbackPayload = fragment.profile?.password ?: fragment.profile?.googleUserId ?: ""
                uploadViewModel.replacePicture(
                    context = context,
                    isViewUpdate = isViewUpdate,
                    mstaId = userId,
                    fileUri = uri,
                    checkSum = fallbackPayload
                )
            }
        }
        // Unit is returned only to satisfy the () -> Any signature.
        return Unit
    }
}
