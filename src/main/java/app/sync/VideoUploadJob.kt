/*
 * Sends a video chat message and a comment through the remote API and writes what comes back into
 * the local database before emitting the response, so collectors see the stored data. uploadVideo
 * turns a file path into a multipart video part, an optional thumbnail part and a duration in
 * whole seconds. It then runs VideoUploadJob.upload on the repository dispatcher and reports
 * start, failure and result to the view model. SendCommentJob stores the comment only on status
 * 200 and bumps one counter chosen by the returned type.
 */
package app.sync

import android.net.Uri
import app.model.ChatMessageResponse
import app.model.CommentResponse
import app.viewmodel.ChatViewModel
import com.calmenex.animeista.ui.activities.ChatActivity
import app.analytics.AppHelpers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Job that sends a video message through the chat API.
 *
 * When the response carries a message, it is stored locally before the
 * response is emitted.
 */
class VideoUploadJob(
    private val group: ActiveGroup,
    private val chatId: Int,
    private val roomId: Int,
    private val userId: Int,
    private val messageType: Int,
    private val replyToId: Int,
    private val caption: String,
    private val messageText: String,
    private val requestId: String,
    private val videoPart: MultipartBody.Part,
    private val thumbPart: MultipartBody.Part?,
    private val durationSeconds: Int
) {

    /**
     * Storage depends on a non-null payload rather than on the status code, unlike SendCommentJob.
     */
    fun upload(): Flow<ChatMessageResponse> = flow {
        val response = group.client.chatApi.createVideosMessage(
            caption,
            chatId,
            roomId,
            userId,
            messageText,
            messageType,
            replyToId,
            videoPart,
            thumbPart,
            durationSeconds,
            requestId
        )
        if (response.data != null) {
            // The media fields are updated on the row with the returned id before the full message
            // is inserted. The 0 and empty-string fallbacks cover only missing fields, since data
            // is non-null here.
            group.database.messageDao().updateMedia(
                response.data?.id ?: 0,
                response.data?.videoUrl ?: "",
                response.data?.thumbnailUrl ?: ""
            )
            group.database.messageDao().insert(response.data!!)
        }
        emit(response)
    }
}

/**
 * Builds the video and thumbnail parts for [filePath] and starts the upload
 * in the scope of [viewModel].
 */
suspend fun uploadVideo(
    activity: ChatActivity,
    viewModel: ChatViewModel,
    filePath: String,
    caption: String,
    chatId: Int,
    roomId: Int,
    userId: Int,
    messageText: String,
    messageType: Int,
    replyToId: Int,
    requestId: String
) {
    val videoFile = File(filePath)
    val videoName = videoFile.name
    val videoPart = MultipartBody.Part.createFormData(
        "video",
        videoName,
        videoFile.asRequestBody("video/*".toMediaTypeOrNull())
    )

    val duration = AppHelpers.getVideoDurationMillis(filePath)
    // Integer division truncates, so 65400 ms gives 65 seconds, and a null duration gives 0.
    val durationSecs = ((duration?.toInt() ?: 0) / 1000)

    val thumbFile = AppHelpers.extractVideoThumbnail(activity, filePath)
    val thumbUri = thumbFile?.let { Uri.fromFile(it) }
    // When no thumbnail can be extracted, the part stays null and the upload goes out without one.
    val thumbPart = if (thumbUri == null) null else AppHelpers.getPhotoPart(thumbUri, activity)

    // The catch sits before onEach, so it handles failures from the request, the storage and
    // onVideoUploadStarted, but not exceptions thrown by onVideoUploadResult. launchIn returns at
    // once, and the collection is cancelled with viewModelScope.
    val repository = viewModel.repository
    VideoUploadJob(
        repository,
        chatId,
        roomId,
        userId,
        messageType,
        replyToId,
        caption,
        messageText,
        requestId,
        videoPart,
        thumbPart,
        durationSecs
    ).upload()
        .flowOn(repository.dispatcher)
        .onStart { viewModel.onVideoUploadStarted() }
        .catch { viewModel.onVideoUploadFailed(it) }
        .onEach { viewModel.onVideoUploadResult(it) }
        .launchIn(viewModel.viewModelScope)
}

/**
 * Job that sends a comment and keeps the local counters in sync.
 */
class SendCommentJob(
    private val group: ActiveGroup,
    private val userId: Int,
    private val postId: Int,
    private val targetId: Int,
    private val replyToId: Int,
    private val text: String,
    private val mention: String,
    private val language: String,
    private val imageUrl: String,
    private val mediaType: Int,
    private val videoUrl: String,
    private val onlineId: Int
) {

    fun send(): Flow<CommentResponse> = flow {
        val response = group.client.commentApi.createComment(
            userId,
            postId,
            targetId,
            replyToId,
            text,
            mention,
            language,
            imageUrl,
            mediaType,
            videoUrl
        )
        if (response.status == 200) {
            // The label is set before the insert so that the stored comment carries onlineId.
            response.data?.label = onlineId
            response.data?.let { group.database.commentDao().insert(it) }
            // Type 9 updates the post's counter, type 10 the parent comment's counter
            val type = response.data?.type
            if (type == 9) {
                group.database.postDao().incrementCommentCount(targetId)
            } else if (type == 10) {
                group.database.commentDao().incrementReplyCount(targetId)
            }
        }
        // Responses with any other status are still emitted, without touching the database.
        emit(response)
    }
}
