/*
 * Prepares a video post and starts its upload in the given scope without waiting for the reply.
 * The video file, its duration and an optional thumbnail are turned into request parts first. The
 * repository's result flow then drives the loading, response and error handlers on this view
 * model.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import com.calmenex.animeista.utils.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import java.io.File

/**
 * The video post upload CommunityViewModel.postCreateVideos launches: builds the video part, its
 * thumbnail and duration (as PostCreateVideosCoroutine does), then reports through the
 * PostCreateVideos{Loading,Response,Error}Handler steps on this view model's posting status. The
 * collection runs in [scope], so it stops with the view model.
 */
internal suspend fun CommunityViewModel.postCreateVideosTask(
    videoPath: String, context: Context, scope: CoroutineScope, userId: Int, type: Int, language: String,
    body: String, bodyColor: String, eventId: Int, commentsOff: Int, spoiler: Int, label: Int, token: String
) {
    val videoMultipart = with(Media) { File(videoPath).toVideoMultipartBody() }
    // Milliseconds to whole seconds; a missing duration becomes 0.
    val durationSeconds = (Media.getVideoDuration(videoPath)?.toInt() ?: 0) / 1000
    // When no thumbnail file can be made, the thumbnail part is null.
    val thumbnailMultipart = Media.getVideoThumbnailFile(context, videoPath)
        ?.let { with(Media) { Uri.fromFile(it).toPhotoMultipartBody(context) } }
    val onResponse = PostCreateVideosResponseHandler(this)
    val onStart = PostCreateVideosLoadingHandler(this)
    val onError = PostCreateVideosErrorHandler(this)
    // onStart runs the loading handler before the request, and each response goes through the
    // response handler, with mapLatest dropping unfinished work for an older one. catch sends any
    // upstream failure to the error handler, and launchIn returns at once.
    repository.postCreateVideos(
        userId, type, language, body, bodyColor, eventId, commentsOff, spoiler,
        videoMultipart, thumbnailMultipart, durationSeconds, label, token
    )
        .mapLatest { onResponse(it) }
        .onStart { onStart(this) }
        .catch { onError(this, it) }
        .launchIn(scope)
}
