package app.sync

import app.intent.ClientContainer
import app.model.PostResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Job responsible for sending a message (post) to the remote API.
 *
 * An instance is created with all parameters needed to create the message and
 * the [send] method returns a [Flow] resolving to the API [PostResponse].
 */
class SendMessageJob(
    private val client: ClientContainer,
    private val userId: Int,
    private val postId: Int,
    private val message: String,
    private val attachment: String,
    private val category: String,
    private val imageUrl: String,
    private val videoUrl: String,
    private val location: String,
    private val type: Int,
    private val size: Int,
    private val offset: Int,
    private val filesMessages: Int,
    private val size2: Int,
    private val isPinned: Int,
    private val voiceUrl: String,
    private val createdByUserName: String,
    private val createdByUserPhoto: String,
    private val onlineId: Int
) {

    /**
     * Sends the message to the remote API, stores the returned post on success
     * and emits the [PostResponse].
     *
     * @return [Flow]<PostResponse> that emits the API response.
     */
    fun send(): Flow<PostResponse> = flow {
        // Any exception from the API call propagates to the collector and nothing is emitted or
        // stored.
        val response = client.client.postApi.createPost(
            userId,
            postId,
            message,
            attachment,
            category,
            imageUrl,
            videoUrl,
            location,
            type,
            size,
            offset,
            filesMessages,
            size2,
            isPinned,
            voiceUrl,
            createdByUserName,
            createdByUserPhoto
        )
        // Only a status of 200 stores the post; any other status is emitted with nothing written
        // locally.
        if (response.status == 200) {
            // The label is set on the returned post before the insert, so the stored row carries
            // onlineId; a null data skips both steps.
            response.data?.label = onlineId
            response.data?.let { client.database.postDao().insert(it) }
        }
        emit(response)
    }
}
