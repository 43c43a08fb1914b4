package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatMessageResponse
import com.calmenex.animeista.data.network.ApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

/**
 * Sends new chat messages (text, GIF or sticker, photos, videos and voice notes),
 * emits each server response as a flow, and saves the sent message in the local database.
 */
class ChatRepository @Inject constructor(
    private val dataStore: DataStoreRepository,
    private val apiService: ApiService,
    private val appDatabase: AppDatabase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val logger: CurrentLogger
) {

    /**
     * Cold flow: nothing is sent until it is collected, and each collection sends the message
     * again, so collect it once per send.
     */
    fun createMessage(
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        gifId: String,
        gifPreviewId: String,
        gifSource: String,
        stickerId: Int,
        replyToMessageId: Int,
        token: String,
    ): Flow<ChatMessageResponse> = flow {

        // The network call runs on defaultDispatcher because of flowOn below; an exception here
        // ends the flow before any database write or emit.
        val chatMessageResponse = apiService.getApiChat().createMessage(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            gifId,
            gifPreviewId,
            gifSource,
            stickerId,
            replyToMessageId,
            token
        )

        // Only a response carrying data touches the database; when data is null nothing is stored
        // and the response is still emitted, so callers must check data themselves.
        chatMessageResponse.data?.let {
            // Runs before the insert so the row saved locally under the client id is given the
            // server id and sent time first; the ?: 0 and ?: "" defaults only apply if those
            // fields are null inside a non-null data.
            appDatabase.chatMessagesDao().updateSentMessageId(
                chatMessageResponse.data?.mstaId ?: 0,
                chatMessageResponse.data?.clientId ?: "",
                chatMessageResponse.data?.sentAt ?: ""
            )

            // The !! holds because this block only runs when data is non-null, and nothing
            // reassigns it in between.
            appDatabase.chatMessagesDao().insert(chatMessageResponse.data!!)
        }

        // Emitted after the database writes, so collectors see the response only once the local
        // copy has been updated.
        emit(chatMessageResponse) // emit a single instance of the Flow

    }.flowOn(defaultDispatcher)


    /**
     * Same sequence as createMessage: upload, then update the local row by client id, then insert,
     * then emit once. A null photos list is passed through unchanged.
     */
    fun createMessagePhotos(
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        replyToMessageId: Int,
        photos: List<MultipartBody.Part>?,
        token: String,
    ): Flow<ChatMessageResponse> = flow {

        val chatMessageResponse = apiService.getApiChat().createMessagePhotos(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            photos,
            token
        )

        chatMessageResponse.data?.let {
            appDatabase.chatMessagesDao().updateSentMessageId(
                chatMessageResponse.data?.mstaId ?: 0,
                chatMessageResponse.data?.clientId ?: "",
                chatMessageResponse.data?.sentAt ?: ""
            )
            appDatabase.chatMessagesDao().insert(chatMessageResponse.data!!)
        }

        emit(chatMessageResponse) // emit a single instance of the Flow

    }.flowOn(defaultDispatcher)


    /**
     * The video and thumbnail parts may be null and are forwarded as they are; videoDuration is
     * sent without any checking here.
     */
    fun createMessageVideos(
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        replyToMessageId: Int,
        video: MultipartBody.Part?,
        thumbnail: MultipartBody.Part?,
        videoDuration: Int,
        token: String,
    ): Flow<ChatMessageResponse> = flow {

        val chatMessageResponse = apiService.getApiChat().createMessageVideos(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            video,
            thumbnail,
            videoDuration,
            token
        )

        chatMessageResponse.data?.let {
            appDatabase.chatMessagesDao().updateSentMessageId(
                chatMessageResponse.data?.mstaId ?: 0,
                chatMessageResponse.data?.clientId ?: "",
                chatMessageResponse.data?.sentAt ?: ""
            )
            appDatabase.chatMessagesDao().insert(chatMessageResponse.data!!)
        }

        emit(chatMessageResponse) // emit a single instance of the Flow

    }.flowOn(defaultDispatcher)


    /**
     * Same upload, store and emit sequence as createMessage, with an optional voice note part and
     * its duration.
     */
    fun createMessageVoiceNote(
        clientId: String,
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        body: String,
        type: Int,
        replyToMessageId: Int,
        voiceNote: MultipartBody.Part?,
        voiceNoteDuration: Int,
        token: String,
    ): Flow<ChatMessageResponse> = flow {

        val chatMessageResponse = apiService.getApiChat().createMessageVoiceNote(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            voiceNote,
            voiceNoteDuration,
            token
        )

        chatMessageResponse.data?.let {
            appDatabase.chatMessagesDao().updateSentMessageId(
                chatMessageResponse.data?.mstaId ?: 0,
                chatMessageResponse.data?.clientId ?: "",
                chatMessageResponse.data?.sentAt ?: ""
            )
            appDatabase.chatMessagesDao().insert(chatMessageResponse.data!!)
        }

        emit(chatMessageResponse) // emit a single instance of the Flow

    }.flowOn(defaultDispatcher)
}
