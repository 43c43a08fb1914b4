package com.calmenex.animeista.data.repositories

import androidx.annotation.WorkerThread
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Chat operations backed by the chat API and the local database, run on the default dispatcher.
 */
class ChatRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    suspend fun loadMessagesRealTime(
        recipientId: Int,
        recipientType: Int,
        isInChat: Int
    ) =
        @WorkerThread
        withContext(defaultDispatcher) {
            val userId = appDatabase.signedUserDao().getSignedUserId() ?: return@withContext
            if (userId <= 0) return@withContext
            val response = apiService.apiChat.loadMessagesRealTime(
                myId = userId,
                itemId = recipientId,
                type = recipientType,
                isInChat = isInChat
            )
            if (response.data.isNotEmpty()) {
                response.data.forEach {
                    if (isInChat == 1) {
                        it.isSeen = true
                    } else {
                        val message = appDatabase.chatMessagesDao().getMessage(it.mstaId)
                        if (message != null)
                            it.isSeen = message.isSeen
                    }
                }
                appDatabase.chatMessagesDao().insertRange(response.data)
            }
        }

    suspend fun loadGroup(userId: Int, groupId: Int) =
        @WorkerThread
        withContext(defaultDispatcher) {
            val group = appDatabase.chatGroupDao().getGroup(groupId)
            val response = apiService.apiChat.loadGroup(userId, groupId)
            if (response.data != null) {
                response.data.newMessages = (group?.newMessages ?: 0) + 1
                response.data.label = "PUBLIC"
                appDatabase.chatGroupDao().insert(response.data)
            } else null
        }



    fun changeGroupType(
        userId: Int,
        groupId: Int,
        type: String,
        token: String,
    ) = flow {
        val response = apiService.apiChat.changeGroupType(
            userId = userId,
            groupId = groupId,
            groupType = type,
            token = token,
        )
        if (response.data != null) {
            appDatabase.chatGroupDao().changeGroupType(groupId, response.data?.type ?: "")
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    fun deleteGroupMessages(
        userId: Int,
        groupId: Int,
        messageId: Int,
        token: String
    ) = flow {
        val response = apiService.apiChat.deleteGroupMessages(
            userId = userId,
            groupId = groupId,
            messageId = messageId,
            token = token,
        )
        if (response.data != null) {
            if (messageId == 0) {
                appDatabase.chatGroupDao().resetGroupLatestMessage(groupId)
            } else {
                appDatabase.chatMessagesDao().changeMessageStatus(messageId, 2)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    fun changeGroupStatus(
        userId: Int,
        groupId: Int,
        status: Int,
        token: String
    ) = flow {
        val response = apiService.apiChat.changeGroupStatus(
            userId = userId,
            groupId = groupId,
            status = status,
            token = token,
        )
        if (response.data != null) {
            appDatabase.chatGroupDao().changeGroupStatus(groupId, response.data?.status ?: 0)
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    suspend fun loadMessage(
        messageId: Int,
    )=
        @WorkerThread
        withContext(defaultDispatcher) {
            val signedUser = appDatabase.signedUserDao().getSignedUser() ?: return@withContext
            val response = apiService.apiChat.loadMessage(
                myId = signedUser.mstaId,
                messageId = messageId,
                userId = signedUser.password ?: signedUser.googleUserId ?: ""
            )
            if (response.data != null) {
                val isSeen = appDatabase.chatMessagesDao().getMessage(response.data.mstaId)?.isSeen
                response.data.isSeen = isSeen
                appDatabase.chatMessagesDao().insert(response.data)
            }
        }


}
