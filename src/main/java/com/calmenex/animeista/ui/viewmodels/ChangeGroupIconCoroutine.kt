/*
 * Uploads a picture as a chat group's icon and mirrors progress in the view model's action status:
 * Loading on start, then Success or Error. Collection is launched in the view model's scope, so
 * invoke returns before the upload ends, and the work stops if that scope is cancelled.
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

internal class ChangeGroupIconCoroutine(
    private val wallpaperUri: Uri,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val userId: Int,
    private val groupId: Int,
    private val token:String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // This is built before the flow exists, so an exception here reaches the caller of invoke
        // instead of the catch handler below.
        val wallpaper = with(Media) { wallpaperUri.toPhotoMultipartBody(context) }

        viewModel.repository.changeGroupIcon(
            userId,
            groupId,
            wallpaper,
            token
        )
            .mapLatest { response ->
                ChangeGroupIconResponseHandler(viewModel)
                    .handle(response)
            }
            .onStart {
                ChangeGroupIconStartHandler(viewModel)
                    .handle()
            }
            .catch { error ->
                ChangeGroupIconErrorHandler(viewModel)
                    .handle(error)
            }
            .launchIn(viewModel.viewModelScope)
    }
}
