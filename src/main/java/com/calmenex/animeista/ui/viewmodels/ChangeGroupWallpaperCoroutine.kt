/*
 * Uploads a picture as a chat group's wallpaper, following the same steps as the icon upload but
 * calling the repository's changeGroupWallpaper. Progress shows in the view model's action status,
 * Loading first and then Success or Error. Collection runs in the view model's scope, so invoke
 * returns before the upload finishes.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.utils.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

internal class ChangeGroupWallpaperCoroutine(
    private val wallpaperUri: Uri,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val userId: Int,
    private val groupId: Int,
    private val token:String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // This is converted eagerly, so an exception here escapes invoke rather than reaching
        // catch.
        val wallpaper = with(Media) { wallpaperUri.toPhotoMultipartBody(context) }

        viewModel.repository.changeGroupWallpaper(
            userId,
            groupId,
            wallpaper,
            token
        )
            .mapLatest { response ->
                ChangeGroupWallpaperResponseHandler(viewModel)
                    .handle(response)
            }
            .onStart {
                // Because onStart sits above catch, a failure while setting Loading still ends as
                // Error.
                ChangeGroupWallpaperStartHandler(viewModel)
                    .handle()
            }
            .catch { error ->
                ChangeGroupWallpaperErrorHandler(viewModel)
                    .handle(error)
            }
            .launchIn(viewModel.viewModelScope)
    }
}
