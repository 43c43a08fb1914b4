package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatContactResponse
import com.calmenex.animeista.data.models.ChatMessageResponse
import com.calmenex.animeista.data.network.ApiService
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Flows that change chat message and contact state on the server and store the returned data locally.
@Singleton
class ChatRepository @Inject constructor(
    @Named("defaultDispatcher")
    private val defaultDispatcher: CoroutineDispatcher,
    private val appDatabase: AppDatabase,
    private val apiService: ApiService
    
) {

    /**
     * Cold flow: nothing is sent to the server until it is collected, and each collection sends
     * the request again. The request and the insert both run on the default dispatcher.
     */
    fun changeMessageStatus(userId: Int, messageId: Int, status: Int, token: String): Flow<ChatMessageResponse> =
        flow {
            val apiChat = apiService.getApiChat()
            val response = apiChat.changeMessageStatus(userId, messageId, status, token)
            // The cache is written only when the response carries data; a response with null data
            // is still emitted, so callers must check it themselves.
            if (response.data != null) {
                // The value is reread here because a property of another type cannot be
                // smart-cast; messageReact copies it to a local instead.
                appDatabase.chatMessagesDao().insert(response.data!!)
            }
            // Emission comes after the insert, so a collector that rereads the database already
            // sees the new row.
            emit(response)
        }.flowOn(defaultDispatcher)

    fun editMessage(userId: Int, messageId: Int, body: String, token: String): Flow<ChatMessageResponse> =
        flow {
            val apiChat = apiService.getApiChat()
            val response = apiChat.editMessage(userId, messageId, body, token)
            if (response.data != null) {
                appDatabase.chatMessagesDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    fun messageReact(userId: Int, messageId: Int, body: String, token: String): Flow<ChatMessageResponse> =
        flow {
            val apiChat = apiService.getApiChat()
            val response = apiChat.messageReact(userId, messageId, body, token)
            val data = response.data
            if (data != null) {
                // The server copy is marked seen before caching, so reacting to a message also
                // clears its unread state locally, whatever the response said.
                data.seen = true
                appDatabase.chatMessagesDao().insert(data)
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * Same shape as the message calls, but the returned contact goes to the contact table.
     */
    fun acceptMessageRequest(userId: Int, contactId: Int, token: String): Flow<ChatContactResponse>  =
        flow {
            val apiChat = apiService.getApiChat()
            val response = apiChat.acceptMessageRequest(userId, contactId, token)
            if (response.data != null) {
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    fun changeContactNotificationSettings(userId: Int, contactId: Int, token: String): Flow<ChatContactResponse> =
        flow {
            val apiChat = apiService.getApiChat()
            val response = apiChat.changeContactNotificationSettings(userId, contactId, token)
            if (response.data != null) {
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    
    fun changeContactPinnedSettings(userId: Int, contactId: Int, token: String): Flow<ChatContactResponse> =
        flow {
            val apiChat = apiService.getApiChat()
            val response = apiChat.changeContactPinnedSettings(userId, contactId, token)
            if (response.data != null) {
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
}
