/*
 * Handles clicks for a WallpaperSheetFragment according to kind. Kind 1 sets the wallpaper from
 * the fragment's imageUri. Kind 0 launches a permission request and then an image picker. Any
 * other kind asks the view model for a wallpaper status. Kind 1 and the fallback both need a
 * non-null wallpaperSetter and otherwise show the sign-in dialog. All values are read from
 * fragment state at click time, so the fragment must be attached, because requireContext and
 * requireActivity throw otherwise.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

class ButtonClickListener(
    private val kind: Int,
    private val fragment: WallpaperSheetFragment
) : View.OnClickListener {
override fun onClick(view: View) {
        when (kind) {
            1 -> {
          // With no wallpaperSetter, the user gets the sign-in dialog and nothing else happens.
          if (fragment.wallpaperSetter == null) {
                  AlertDialogs.showSignInDialog(
                    fragment.requireContext(),
                    fragment.requireActivity()
                  )
                } else {
                  // If no image has been picked yet, the click does nothing. The !! on imageUri
                  // below relies on this check.
                  if (fragment.imageUri != null) {
                      // Both IDs fall back to 0 and language falls back to "en". Email takes
                      // password, then googleUserId, then an empty string.
                      fragment.wallpaperViewModel.value.cacheAndSetWallpaper(
                          context = fragment.requireContext(),
              userId =
                            fragment.wallpaperSetter?.mstaId ?: 0,
              postAuthorId =
                        fragment.imageLoader?.mstaId ?: 0,
              language = fragment.imageLoader?.language ?: "en",
              imageUri = fragment.imageUri!!,
              email =
                        fragment.wallpaperSetter?.password
                                ?: fragment.wallpaperSetter?.googleUserId
                                ?: ""
            )
          }
                  }
            }
0 -> {
                // The permission set is chosen by API level. Below 33 it is legacy external
                // storage read and write. On 33 it is media images and video. From 34 up,
                // READ_MEDIA_VISUAL_USER_SELECTED is added.
                fragment.takePictureLauncher.launch(
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    else
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        )
                )

          // The picker is launched right after the permission launch, without waiting for its
          // result. From API 33 the system photo picker is used, limited to images.
          if (Build.VERSION.SDK_INT >= 33) {
              fragment.pickImageLauncher.launch(
                  PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
              )
          } else {
              // Below 33, a GET_CONTENT intent for a single image is wrapped in a chooser titled
              // with select_photos.
              val intent = Intent().apply {
                  type = "image/*"
                  putExtra(
                      Intent.EXTRA_ALLOW_MULTIPLE, false
                  )
                  action = Intent.ACTION_GET_CONTENT
              }
              // The chooser is sent through requestPermissionLauncher, so its result arrives in
              // that launcher's callback.
              fragment.requestPermissionLauncher.launch(
                  Intent.createChooser(
                      intent,
                      fragment.resources.getString(R.string.select_photos)
                  )
              )
          }
            }

            else -> {

                    if (fragment.wallpaperSetter == null) {
                      AlertDialogs.showSignInDialog(
                        fragment.requireContext(),
                        fragment.requireActivity()
                      )
                    } else {
                        val viewModel = fragment.wallpaperViewModel.value
                        // This uses the same fallbacks as the wallpaper branch, but the
                        // password-or-googleUserId value is passed as password instead of email.
                        viewModel.getFetchWallpaperStatusUseCase(
                            userId = fragment.wallpaperSetter?.mstaId
                                    ?: 0,
                      postAuthorId =
                            fragment.imageLoader?.mstaId ?: 0,
                      language = fragment.imageLoader?.language ?: "en",
                      password =
                            fragment.wallpaperSetter?.password
                                    ?: fragment.wallpaperSetter?.googleUserId
                                    ?: ""
            )
          }
                    }

        }

    }

}
