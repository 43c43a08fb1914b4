package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.MessageReactionStatsResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChatRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: ChatRepository? = null

        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                // Re-checked inside the lock so two threads that both saw null on the unlocked
                // read create only one repository; later arguments are ignored once an instance
                // exists.
                instance ?: ChatRepository(appDatabase, apiService)
                    .also { instance = it }
            }
    }

    // MESSENGER
    fun loadCachedGroup(groupId: Int) = appDatabase.chatGroupDao().getGroup(groupId)

    fun loadCachedGroupFlow(groupId: Int) = appDatabase.chatGroupDao().getGroupFlow(groupId)

    fun loadCachedContact(contactId: Int) = appDatabase.chatContactDao().getContact(contactId)

    fun loadCachedContactFlow(contactId: Int) = appDatabase.chatContactDao().getContactFlow(contactId)

    fun loadCachedMessageFlow(messageId: Int) = appDatabase.chatMessagesDao().getMessageFlow(messageId)

    fun loadChatWallpaperFlow(recipientId: Int, recipientType: Int) = appDatabase.chatWallpaperDao().loadWallpaper(recipientId, recipientType)

    fun isNewContactMessagesInMessenger() = appDatabase.chatContactDao().loadNewMessagesCount()

    fun isNewGroupMessagesInMessenger() = appDatabase.chatGroupDao().loadNewMessagesCount()

    fun newJoinRequests() = appDatabase.chatGroupDao().loadJoinRequestsCount()

    fun loadContactDraftedMessage(contactId: Int) =
        appDatabase.chatContactDao().loadDraftedMessage(contactId)

    fun loadGroupDraftedMessage(groupId: Int) =
        appDatabase.chatGroupDao().loadDraftedMessage(groupId)

    suspend fun saveChatWallpaper(recipientId: Int, recipientType: Int, uri: String) {
        // Both the clear and the insert run on the default dispatcher, keeping the database work
        // off the caller's thread.
        withContext(defaultDispatcher) {
            // Clearing first leaves at most one wallpaper row per recipient id and type pair, so
            // the later insert replaces any earlier choice.
            appDatabase.chatWallpaperDao().clear(recipientId, recipientType)
            appDatabase.chatWallpaperDao().insert(recipientId, recipientType, uri)
        }
    }

    suspend fun clearChatWallpaper() {
        withContext(defaultDispatcher) {
            appDatabase.chatWallpaperDao().clearAll()
        }
    }

    suspend fun draftContactMessage(contactId: Int, message: String) {
        withContext(defaultDispatcher) {
            appDatabase.chatContactDao().draftMessage(contactId, message)
        }
    }

    suspend fun draftGroupMessage(groupId: Int, message: String) {
        withContext(defaultDispatcher) {
            appDatabase.chatGroupDao().draftMessage(groupId, message)
        }
    }

    /**
     * Not a suspend function and not shifted to a dispatcher, so the caller must already be off
     * the main thread.
     */
    fun loadRecentMessages(recipientId: Int, recipientType: Int): List<Message> {
        val userId = appDatabase.signedUserDao().getSignedUserId()
        // A null or non-positive id means no signed-in user, so an empty list is returned instead
        // of querying messages.
        if (userId != null && userId > 0) {
            return appDatabase.chatMessagesDao().loadRecentMessages(userId, recipientId, recipientType)
        }
        return listOf()
    }

    /**
     * The network call runs only when the flow is collected, and flowOn moves it to the default
     * dispatcher; a failed request surfaces as an exception to the collector.
     */
    fun loadMessageReactionsStats(userId: Int, messageId: Int): Flow<MessageReactionStatsResponse> = flow {
        val response = apiService.apiChat.loadMessageReactionsStats(userId, messageId)
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * Emits a single response per collection; each new collection repeats the request.
     */
    fun messageTypingObserve(
        userId: Int,
        recipientId: Int,
        recipientType: Int,
        recipientUserId: Int,
        token: String
    ): Flow<ChatGroupResponse> = flow {
        val response = apiService.apiChat
            .messageTypingObserve(userId, recipientId, recipientType, recipientUserId, token)
        emit(response)
    }.flowOn(defaultDispatcher)

}
