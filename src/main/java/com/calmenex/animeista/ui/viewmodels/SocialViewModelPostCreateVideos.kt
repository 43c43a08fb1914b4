/*
 * Builds multipart bodies for a video and a thumbnail taken from it, works out a duration, then
 * starts the repository upload flow in the view model's scope.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.calmenex.animeista.utils.ImageProcessor

import java.io.File

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

import okhttp3.MultipartBody

internal suspend fun SocialViewModel.createVideoPost(videoPath: String, context: Context, userId: Int, type: Int, language: String,
                                                     body: String, bodyColor: String, commentsOff: Int, spoiler: Int, label: Int, token: String) {
    val videoFile   = ImageProcessor.toVideoMultipartBody(File(videoPath))
    // A null duration becomes 0; otherwise integer division by 1000 truncates, so 65400 gives 65.
    val duration    = (ImageProcessor.getVideoDuration(videoPath)?.toInt() ?: 0)/1000
    val thumbFile   = ImageProcessor.getVideoThumbnailFile(context, videoPath)
    val thumbBody   = ImageProcessor.toImageMultipartBody(thumbFile, context)

    // launchIn returns at once, so this function does not wait for the upload; the onStart handler
    // runs before the request, and catch receives errors from the upstream steps.
    repository.postCreateVideos(userId, type, language, body, bodyColor, commentsOff, spoiler, videoFile, thumbBody, duration, label, token)
        .mapLatest(postCreateVideosMapper(this))
        .onStart(postCreateVideosOnStart(this))
        .catch(postCreateVideosCatch(this))
        .launchIn(viewModelScope)
}
