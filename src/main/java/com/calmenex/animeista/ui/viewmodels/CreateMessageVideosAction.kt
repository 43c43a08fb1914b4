/*
 * Packages one video file as a multipart part, along with a whole-number duration and an optional
 * thumbnail part, and sends them through the repository's video-message request. Each response
 * status is turned into the view model's create-message status plus a toast or snackbar. onStart
 * sets Loading before the first emission, and catch turns a thrown error into a toast and Error.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.utils.Media
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class CreateMessageVideosAction(
    private val videoPath: String,
    private val context: Context,
    private val viewModel: ChatViewModel,

    private val clientId: String,
    private val userId: Int,
    private val recipientId: Int,
    private val recipientType: Int,
    private val body: String,
    private val type: Int,
    private val replyToMessageId: Int,
    private val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val videoMultipartBody = with(Media) { File(videoPath).toVideoMultipartBody() }
        // The value from getVideoDuration is converted to Int and then integer-divided by 1000, so
        // 12500 becomes 12. If the value is null, the request gets a duration of 0.
        val videoDuration = Media.getVideoDuration(videoPath)?.toInt()?.div(1000) ?: 0
        val videoThumbnailFile = Media.getVideoThumbnailFile(context, videoPath)
        // When no thumbnail file is produced, both fromFile and the thumbnail part stay null, and
        // null is passed to the request as the thumbnail.
        val fromFile = videoThumbnailFile?.let { Uri.fromFile(it) }
        val videoThumbnailMultipartBody =
            fromFile?.let { with(Media) { it.toPhotoMultipartBody(context) } }

        viewModel.repository.createMessageVideos(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            videoMultipartBody,
            videoThumbnailMultipartBody,
            videoDuration,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    // Only status 200 counts as success, and it shows no message.
                    200 -> {
                        viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // Status 201 is handled as a failure. The server's message is shown as a toast
                    // and the status becomes Error.
                    201 -> {
                        viewModel._responseToast.value = response.message
                        viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                    // Status 403 shows a fixed string resource in a snackbar instead of the
                    // server's message.
                    403 -> {
                        viewModel._responseSnackBar.value = R.string.system_detected_inappropriate_words
                        viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        viewModel._responseToast.value = response.message
                        viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
                Unit
            }.onStart { viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Loading }.catch { throwable ->
                viewModel._responseToast.value = throwable.message
                viewModel._createMessageLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModel.viewModelScope)
    }
}
