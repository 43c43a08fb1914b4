/*
 * Prepares and sends a video post for CommunityViewModel, running the request in that view model's
 * scope. execute first builds the video multipart part, the duration in whole seconds and an
 * optional thumbnail part. It then calls the view model's repository and writes the result
 * directly into the view model's _postResponse, _validationError, _responseToast and
 * _loadingStatus fields. The file work runs in the calling coroutine, but the upload is started
 * with launchIn, so execute returns before the server responds.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.utils.Media
import com.calmenex.animeista.utils.Media.toPhotoMultipartBody

import java.io.File

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

import okhttp3.MultipartBody

class PostCreateVideosCoroutine(
    private val videoPath: String,
    private val context: Context,
    private val viewModel: CommunityViewModel,
    private val userId: Int,
    private val type: Int,
    private val language: String,
    private val body: String?,
    private val bodyColor: String?,
    private val eventId: Int,
    private val commentsOff: Int,
    private val spoiler: Int,
    private val label: Int,
    private val token: String
) {

    suspend fun execute() {
        // toVideoMultipartBody is resolved through the Media receiver that with supplies, while
        // toPhotoMultipartBody is imported directly.
        val videoMultipart = with(Media) { File(videoPath).toVideoMultipartBody() }
        val durationLong = Media.getVideoDuration(videoPath)

        // The duration is treated as milliseconds and truncated to whole seconds, so 125400
        // becomes 125, and a null duration gives 0.
        val durationSeconds = (durationLong?.toInt() ?: 0) / 1000

        val thumbnailUri = Media.getVideoThumbnailFile(context, videoPath)?.let {
                Uri.fromFile(it)
            }
        // If no thumbnail file can be produced, this stays null and the post is still sent without
        // a thumbnail.
        val thumbnailMultipart: MultipartBody.Part? =
            thumbnailUri?.let { uri -> uri.toPhotoMultipartBody(context) }
        viewModel.repository.postCreateVideos(
            userId,
            type,
            language,
            body,
            bodyColor,
            eventId,
            commentsOff,
            spoiler,
            videoMultipart,
            thumbnailMultipart,
            durationSeconds,
            label,
            token
        )
            .mapLatest {
                // Network Success
                when (it.status) {
                    200 -> {
                        // The post data is set before the Success status, so observers of the
                        // status already see the new post.
                        viewModel._postResponse.value = it.data
                        viewModel._loadingStatus.value = NetworkResultStatus.Success
                    }
                    // Status 422 counts as a validation failure: the field errors go to
                    // _validationError and the status becomes ValidationError instead of Error, so
                    // no toast message is set.
                    422 -> {
                        viewModel._validationError.value = it.validationError
                        viewModel._loadingStatus.value = NetworkResultStatus.ValidationError
                    }
                    else -> {
                        viewModel._responseToast.value = it.message
                        viewModel._loadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart {
                viewModel._loadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { e ->
                // Network Error
                viewModel._responseToast.value = "${e.message}"
                viewModel._loadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModel.viewModelScope)
    }
}
