/*
 * Serves as the chat data layer over one Room database and one chat API. Cached contacts, groups,
 * messages, drafts and wallpapers are read straight from DAOs. Server changes go through cold
 * flows: each one calls the API when collected, writes any returned entity into the database, then
 * emits the raw response, so observers of the DAO queries see the change through the cache. Lists
 * use Paging 3 with item offsets in steps of 25. Messages, contacts and groups page from the
 * database while remote mediators fill it; group members, join requests and reactions page
 * straight from the network.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import app.model.ChatGroupResponse
import app.model.Message
import app.model.MessageReactionStatsResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.model.ChatMessageResponse
import okhttp3.MultipartBody
import app.model.ChatContactResponse
import androidx.annotation.WorkerThread
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.ChatContact
import app.model.MessageReaction
import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.model.ChatGroup
import app.model.ChatGroupJoinRequest
import app.model.RemoteKeys
import app.model.User
import java.io.IOException
import retrofit2.HttpException
import androidx.paging.ExperimentalPagingApi

/**
 * The constructor is private and only getInstance builds the class, and getInstance never passes a
 * dispatcher. So the shared instance always runs its withContext and flowOn work on
 * Dispatchers.Default.
 */
class ChatRepository private constructor(
    internal val appDatabase: AppDatabase,
    internal val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: ChatRepository? = null

        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a repository; only the first one to enter stores its instance.
                instance ?: ChatRepository(appDatabase, apiService)
                    .also { instance = it }
            }
    }

    // MESSENGER
    fun loadCachedGroup(groupId: Int) = appDatabase.chatGroupDao().getGroup(groupId)

    /**
     * These accessors return the DAO result unchanged. They make no network call and do not switch
     * dispatcher, so the DAO's own threading rules apply to the caller.
     */
    fun loadCachedGroupFlow(groupId: Int) = appDatabase.chatGroupDao().getGroupFlow(groupId)

    fun loadCachedContact(contactId: Int) = appDatabase.chatContactDao().getContact(contactId)

    fun loadCachedContactFlow(contactId: Int) = appDatabase.chatContactDao().getContactFlow(contactId)

    fun loadCachedMessageFlow(messageId: Int) = appDatabase.chatMessagesDao().getMessageFlow(messageId)

    fun loadChatWallpaperFlow(recipientId: Int, recipientType: Int) = appDatabase.chatWallpaperDao().loadWallpaper(recipientId, recipientType)

    /**
     * Unread indicators come only from count queries in the contact and group DAOs. Nothing here
     * contacts the server.
     */
    fun isNewContactMessagesInMessenger() = appDatabase.chatContactDao().loadNewMessagesCount()

    fun isNewGroupMessagesInMessenger() = appDatabase.chatGroupDao().loadNewMessagesCount()

    fun newJoinRequests() = appDatabase.chatGroupDao().loadJoinRequestsCount()

    /**
     * Drafts are local only. loadContactDraftedMessage and loadGroupDraftedMessage read what
     * draftContactMessage and draftGroupMessage stored under the same id.
     */
    fun loadContactDraftedMessage(contactId: Int) =
        appDatabase.chatContactDao().loadDraftedMessage(contactId)

    fun loadGroupDraftedMessage(groupId: Int) =
        appDatabase.chatGroupDao().loadDraftedMessage(groupId)

    /**
     * Stores one wallpaper uri for a recipient, where the recipient is identified by the pair of
     * id and type. The same id with a different type is a different key.
     */
    suspend fun saveChatWallpaper(recipientId: Int, recipientType: Int, uri: String) {
        withContext(defaultDispatcher) {
            // Clearing before inserting means the new uri takes the place of any earlier one for
            // this recipient id and type, rather than adding a second entry.
            appDatabase.chatWallpaperDao().clear(recipientId, recipientType)
            appDatabase.chatWallpaperDao().insert(recipientId, recipientType, uri)
        }
    }

    /**
     * Clears the stored wallpapers for every recipient at once, not for a single chat.
     */
    suspend fun clearChatWallpaper() {
        withContext(defaultDispatcher) {
            appDatabase.chatWallpaperDao().clearAll()
        }
    }

    /**
     * Writes the draft for one contact. loadContactDraftedMessage with the same contactId reads it
     * back.
     */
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
     * Blocking and not suspend, so it runs on the caller's thread. It returns an empty list, never
     * null, when no user is signed in, when the stored id is 0 or negative, or when the DAO
     * returns null.
     */
    fun loadRecentMessages(recipientId: Int, recipientType: Int): List<Message> {
        val userId = appDatabase.signedUserDao().getSignedUserId()
        // Messages are looked up per signed user, so a missing or non-positive id ends the method
        // before any query.
        if (userId != null && userId > 0) {
            // The DAO may return null; the elvis operator turns that into an empty list so callers
            // can iterate without a check.
            return appDatabase.chatMessagesDao().loadRecentMessages(userId, recipientId, recipientType) ?: listOf()
        }
        return listOf()
    }

    /**
     * Network only: the stats are emitted as received and nothing is cached. The request runs each
     * time the flow is collected.
     */
    fun loadMessageReactionsStats(userId: Int, messageId: Int): Flow<MessageReactionStatsResponse> = flow {
        val response = apiService.apiChat.loadMessageReactionsStats(userId, messageId)
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * Passes the typing state to the server and emits its ChatGroupResponse unchanged. Nothing is
     * written to the database.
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



    /**
     * Sends a text, GIF or sticker message. The flow is cold, so the API call and both database
     * writes happen only when a collector subscribes, and they happen again on each new
     * collection.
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

        // clientId travels with the request and comes back in the response data. That returned
        // clientId is how the locally queued copy is found afterwards.
        val chatMessageResponse = apiService.apiChat.createMessage(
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

        // The cache is touched only when the server returns data. When data is null the response
        // is still emitted, and the queued local copy keeps its original values.
        chatMessageResponse.data?.let {
            // Finds the queued row by clientId and stamps it with the server id and sentAt. If a
            // field is null, 0 or an empty string is used in its place. Example: a response
            // carrying mstaId 812, clientId "c1" and sentAt "t" updates the row queued under "c1"
            // to id 812.
            appDatabase.chatMessagesDao().updateSentMessageId(
                chatMessageResponse.data?.mstaId ?: 0,
                chatMessageResponse.data?.clientId ?: "",
                chatMessageResponse.data?.sentAt ?: ""
            )

            // After the queued row is stamped, the full server copy is inserted. How it merges
            // with that row depends on the DAO's conflict rules.
            appDatabase.chatMessagesDao().insert(chatMessageResponse.data!!)
        }

        // The flow completes after this single emission. An API exception is not caught here, so
        // it reaches the collector instead.
        emit(chatMessageResponse) // emit a single instance of the Flow

    }.flowOn(defaultDispatcher)


    /**
     * Photo variant of createMessage. It follows the same steps: send, stamp the queued row by
     * clientId, insert the server copy, then emit.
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

        // A null photo list becomes an empty mutable list, so the request is still sent with no
        // parts rather than failing.
        val chatMessageResponse = apiService.apiChat.createMessagePhotos(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            photos.orEmpty().toMutableList(),
            token
        )

        // Same cache update as createMessage, again skipped when the server returns no data.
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
     * video and thumbnail are declared nullable but must both be non-null. A null one throws
     * NullPointerException when the flow is collected, before any request is made.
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

        // The cache steps that follow match createMessage: stamp the queued row by clientId, then
        // insert the server copy.
        val chatMessageResponse = apiService.apiChat.createMessageVideos(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            video!!,
            thumbnail!!,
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
     * voiceNote must be non-null. A null part throws NullPointerException on collection, and then
     * nothing is sent or cached.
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

        val chatMessageResponse = apiService.apiChat.createMessageVoiceNote(
            clientId,
            userId,
            recipientId,
            recipientType,
            body,
            type,
            replyToMessageId,
            voiceNote!!,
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


    /**
     * Sends the new status and caches the message the server returns. The requested status is not
     * written locally on its own; only returned data reaches the database.
     */
    fun changeMessageStatus(userId: Int, messageId: Int, status: Int, token: String): Flow<ChatMessageResponse> =
        flow {
            val apiChat = apiService.apiChat
            val response = apiChat.changeMessageStatus(userId, messageId, status, token)
            if (response.data != null) {
                appDatabase.chatMessagesDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * The stored body changes only through the server's copy. The body passed in is never written
     * to the database directly.
     */
    fun editMessage(userId: Int, messageId: Int, body: String, token: String): Flow<ChatMessageResponse> =
        flow {
            val apiChat = apiService.apiChat
            val response = apiChat.editMessage(userId, messageId, body, token)
            if (response.data != null) {
                appDatabase.chatMessagesDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * The reacted message returned by the server is cached with isSeen forced to true, whatever
     * value the server sent.
     */
    fun messageReact(userId: Int, messageId: Int, body: String, token: String): Flow<ChatMessageResponse> =
        flow {
            val apiChat = apiService.apiChat
            val response = apiChat.messageReact(userId, messageId, body, token)
            val data = response.data
            if (data != null) {
                data.isSeen = true
                appDatabase.chatMessagesDao().insert(data)
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * Caches the contact exactly as the server returns it after acceptance. Nothing is cached when
     * the response has no data.
     */
    fun acceptMessageRequest(userId: Int, contactId: Int, token: String): Flow<ChatContactResponse>  =
        flow {
            val apiChat = apiService.apiChat
            val response = apiChat.acceptMessageRequest(userId, contactId, token)
            if (response.data != null) {
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * No desired setting is passed, so the server decides the new notification state. The local
     * row takes whatever the server's returned contact holds.
     */
    fun changeContactNotificationSettings(userId: Int, contactId: Int, token: String): Flow<ChatContactResponse> =
        flow {
            val apiChat = apiService.apiChat
            val response = apiChat.changeContactNotificationSettings(userId, contactId, token)
            if (response.data != null) {
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    
    /**
     * Pinning works the same way as notifications: the server chooses the new value and the
     * returned contact replaces the cached one.
     */
    fun changeContactPinnedSettings(userId: Int, contactId: Int, token: String): Flow<ChatContactResponse> =
        flow {
            val apiChat = apiService.apiChat
            val response = apiChat.changeContactPinnedSettings(userId, contactId, token)
            if (response.data != null) {
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)


/********************************************************************************************************/

    /*** Contacts ***/
 /********************************************************************************************************/

    fun userBlockContact(userId: Int, blockedId: Int, blockedTypes: String, contactId: Int, token: String): Flow<ChatContactResponse> {
        // blockedTypes goes to the server as a single string. The contact returned by the server
        // is inserted into the cache when present.
        return flow {
            val response = apiService.apiChat.userBlockContact(userId, blockedId,blockedTypes,contactId, token)
            if (response.data != null) {
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Unlike most methods here, the cache is updated with the status that was requested, not with
     * a value read from the response. The server's data only has to be non-null for the update to
     * run.
     */
    fun changeContactStatus(userId: Int, contactId: Int, status: Int, token: String): Flow<ChatContactResponse> {
        return flow {
            val response = apiService.apiChat.changeContactStatus(userId, contactId, status, token)
            if (response.data != null) {
                // Runs only when the server answered with data. Without it the cached status stays
                // as it was.
                appDatabase.chatContactDao().changeContactStatus(contactId, status)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }
/********************************************************************************************************/

    /*** Groups ***/
 /********************************************************************************************************/

    fun createGroup(userId: Int, groupName: String, groupIntro: String, membersIds: String, token: String): Flow<ChatGroupResponse>
    {
        // membersIds is one string sent as is; nothing here parses it into separate ids.
        return flow{
            val response = apiService.apiChat.createGroup(userId, groupName, groupIntro, membersIds, token)
            if(response.data != null)
            {
                // The creator's new group is labelled JOINED before it is cached, so the
                // loadJoinedGroups query in groupsListPager can select it.
                response.data?.label = "JOINED"
                appDatabase.chatGroupDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Only the notification value is updated locally, taken from the server's data, with 0 used
     * when it is null. The rest of the cached group row is left as it was.
     */
    fun changeGroupNotificationSettings(userId: Int, groupId: Int, label: String, token: String): Flow<ChatGroupResponse>
    {
        return flow{
            val response = apiService.apiChat.changeGroupNotificationSettings(userId, groupId, token)
            if(response.data != null)
            {
                appDatabase.chatGroupDao().changeNotificationSetting(groupId, response.data?.settingsNotifications ?: 0)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Pin state follows the same rule: the server's settingsPinned is stored, or 0 when it is
     * null.
     */
    fun changeGroupPinnedSettings(userId: Int, groupId: Int, label: String, token: String): Flow<ChatGroupResponse>
    {
        return flow{
            val response = apiService.apiChat.changeGroupPinnedSettings(userId, groupId, token)
            if(response.data != null)
            {
                appDatabase.chatGroupDao().changePinSetting(groupId, response.data?.settingsPinned ?: 0)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }


    /**
     * Name and intro are taken from the response, not the arguments, so the cache shows what the
     * server accepted. A missing field is stored as an empty string.
     */
    fun editGroup(userId: Int, groupId: Int, groupName: String, groupIntro: String, isAdminEdit: Int, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response = apiService.apiChat.editGroup(userId, groupId, groupName, groupIntro, isAdminEdit,token)
            if (response.data != null) {
                appDatabase.chatGroupDao().changeGroupDisplayData(groupId, response.data?.name ?: "", response.data?.intro ?: "")
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }

    /**
     * icon must be non-null; a null part throws NullPointerException on collection. The cached
     * icon becomes the server's value, or an empty string when it is null.
     */
    fun changeGroupIcon(userId: Int, groupId: Int, icon: MultipartBody.Part?, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response = apiService.apiChat.changeGroupIcon(userId, groupId, icon!!,token)
            if (response.data != null) {
                appDatabase.chatGroupDao().changeGroupIcon(groupId, response.data?.icon ?: "")
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }

    /**
     * wallpaper must be non-null for the same reason as icon. The server's wallpaper value is
     * stored even when it is null.
     */
    fun changeGroupWallpaper(userId: Int, groupId: Int, wallpaper: MultipartBody.Part?, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response = apiService.apiChat.changeGroupWallpaper(userId, groupId, wallpaper!!,token)
            if (response.data != null) {
                appDatabase.chatGroupDao()
                    .changeGroupWallpaper(groupId, response.data?.wallpaper)
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }



    /**
     * Deleting reuses changeGroupWallpaper with whatever wallpaper value the server returns after
     * the delete.
     */
    fun deleteGroupWallpaper(userId: Int, groupId: Int, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response =  apiService.apiChat.deleteGroupWallpaper(userId, groupId,token)
            if (response.data != null) {
                appDatabase.chatGroupDao()
                    .changeGroupWallpaper(groupId, response.data?.wallpaper)
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }


    /**
     * The language stored is the server's, or an empty string when the response omits it.
     */
    fun changeGroupLanguage(userId: Int, groupId: Int, language: String, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response =apiService.apiChat.changeGroupLanguage(userId, groupId, language,token)
            if (response.data != null) {
                appDatabase.chatGroupDao().changeGroupLanguage(groupId, response.data?.language ?: "")
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }



    /**
     * Pulls new messages for one conversation and merges them into the cache. The block returns
     * Unit, so results reach the UI only through DAO queries.
     */
    @WorkerThread
    suspend fun loadMessagesRealTime(
        recipientId: Int,
        recipientType: Int,
        isInChat: Int
    ) =
        withContext(defaultDispatcher) {
            // Ends the block without a request when no user id is stored.
            val userId = appDatabase.signedUserDao().getSignedUserId() ?: return@withContext
            // Ids of 0 or below are treated as no signed-in user.
            if (userId <= 0) return@withContext
            val response = apiService.apiChat.loadMessagesRealTime(
                userId = userId,
                recipientId = recipientId,
                recipientType = recipientType,
                isInChat = isInChat
            )
            // An empty list makes no database write at all.
            if (response.data.isNotEmpty()) {
                response.data.forEach {
                    // When the conversation is open (isInChat == 1), every fetched message is
                    // marked seen.
                    if (isInChat == 1) {
                        it.isSeen = true
                    } else {
                        // Outside the chat, a message that is already cached keeps its local
                        // isSeen, so a refetch does not undo a read. A message not yet cached
                        // keeps the server's value.
                        val message = appDatabase.chatMessagesDao().getMessage(it.mstaId)
                        if (message != null)
                            it.isSeen = message.isSeen
                    }
                }
                // All fetched messages are written in one range insert, after the isSeen
                // adjustments above.
                appDatabase.chatMessagesDao().insertRange(response.data)
            }
        }

    /**
     * Returns the result of the DAO insert, or null when the server sends no group.
     */
    @WorkerThread
    suspend fun loadGroup(userId: Int, groupId: Int) =
        withContext(defaultDispatcher) {
            // The cached row is read before the network call because its counter is needed below.
            val group = appDatabase.chatGroupDao().getGroup(groupId)
            val response = apiService.apiChat.loadGroup(userId, groupId)
            if (response.data != null) {
                // Adds one to the cached unread count. Example: a cached count of 4 becomes 5, and
                // a group with no cached row starts at 1.
                response.data.newMessages = (group?.newMessages ?: 0) + 1
                // This refreshed copy is labelled PUBLIC, not JOINED.
                response.data.label = "PUBLIC"
                appDatabase.chatGroupDao().insert(response.data)
            } else null
        }



    /**
     * The type is stored as the server returns it, or as an empty string when it is missing.
     */
    fun changeGroupType(
        userId: Int,
        groupId: Int,
        type: String,
        token: String,
    ) = flow {
        val response = apiService.apiChat.changeGroupType(
            userId = userId,
            groupId = groupId,
            type = type,
            token = token,
        )
        if (response.data != null) {
            appDatabase.chatGroupDao().changeGroupType(groupId, response.data?.type ?: "")
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * messageId selects what is deleted; the cache step depends on it.
     */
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
            // 0 means the whole conversation: the group's latest-message fields are reset. Any
            // other id only sets that message's status to 2.
            if (messageId == 0) {
                appDatabase.chatGroupDao().resetGroupLatestMessage(groupId)
            } else {
                appDatabase.chatMessagesDao().changeMessageStatus(messageId, 2)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * The status cached is the server's, or 0 when the response omits it.
     */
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


    /**
     * Refetches one message with the signed user's stored credentials. Nothing happens when no
     * user is signed in.
     */
    @WorkerThread
    suspend fun loadMessage(
        messageId: Int,
    )=
        withContext(defaultDispatcher) {
            val signedUser = appDatabase.signedUserDao().getSignedUser() ?: return@withContext
            // The token is the stored password field, then the Google user id, then an empty
            // string, in that order of preference.
            val response = apiService.apiChat.loadMessage(
                userId = signedUser.mstaId,
                messageId = messageId,
                token = signedUser.password ?: signedUser.googleUserId ?: ""
            )
            if (response.data != null) {
                // The cached isSeen is carried over. If the message is not cached yet, isSeen
                // becomes null instead of the server's value.
                val isSeen = appDatabase.chatMessagesDao().getMessage(response.data.mstaId)?.isSeen
                response.data.isSeen = isSeen
                appDatabase.chatMessagesDao().insert(response.data)
            }
        }





    ///// Chat Contact Operations

    suspend fun loadContact(userId: Int, contactId: Int) = withContext(defaultDispatcher) {
        // This copy has no signed-user check; it uses the userId it is given. Any exception from
        // the API call reaches the caller.
        var contact = appDatabase.chatContactDao()
            .getContact(contactId)
        apiService.apiChat.loadContact(userId, contactId).data?.let {
            // Example: a cached count of 2 becomes 3, and a contact with no cached row starts at
            // 1.
            it.newMessages = (contact?.newMessages ?: 0) + 1
            appDatabase.chatContactDao().insert(it)
        }
    }

    /**
     * Uses the stored signed-user id; a missing id becomes -1 and fails the check below.
     */
    suspend fun tryLoadGroup(groupId: Int) {
        withContext(defaultDispatcher) {
            val userId = appDatabase.signedUserDao().getSignedUserId() ?: -1
            if (userId > 0) {
                val group = appDatabase.chatGroupDao()
                    .getGroup(groupId)
                apiService.apiChat.loadGroup(userId = userId, groupId = groupId).data?.let {
                    it.newMessages = (group?.newMessages ?: 0) + 1
                    // The same object is inserted twice, first labelled JOINED and then PUBLIC. It
                    // carries the same incremented count each time. Whether this gives one row or
                    // two depends on the DAO's keys.
                    it.label = "JOINED"
                    appDatabase.chatGroupDao().insert(it)
                    it.label = "PUBLIC"
                    appDatabase.chatGroupDao().insert(it)
                }
            }
        }
    }

    /**
     * Like loadContact, but it first requires a signed user with a positive id and otherwise does
     * nothing.
     */
    suspend fun tryLoadContact(contactId: Int) {
        withContext(defaultDispatcher) {
            val userId = appDatabase.signedUserDao().getSignedUserId() ?: -1
            if (userId > 0) {
                var contact = appDatabase.chatContactDao()
                    .getContact(contactId)
                apiService.apiChat.loadContact(userId, contactId).data?.let {
                    it.newMessages = (contact?.newMessages ?: 0) + 1
                    appDatabase.chatContactDao().insert(it)
                }
            }
        }
    }


    /// refresh latest seen message
    suspend fun tryRefreshLatestSeenMessage(recipientId: Int, recipientType: Int) {
        // Hands the work to refreshLatestSeenMessage on the default dispatcher.
        withContext(defaultDispatcher) {
            refreshLatestSeenMessage(recipientId = recipientId, recipientType = recipientType)

        }
    }

    ///// Chat Group Operations

    fun addGroupMember(userId: Int, groupId: Int, memberId: Int, token: String): Flow<ChatGroupResponse> = flow {
        // The group returned after adding the member is cached labelled JOINED, replacing the
        // earlier copy as the DAO's insert decides.
        var response = apiService.apiChat.addGroupMember(
            userId = userId,
            groupId = groupId,
            memberId = memberId,
            token = token
        )
        response.data?.let {
            it.label = "JOINED"
            appDatabase.chatGroupDao().insert(response.data!!)
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * Only the join-request status changes locally, to the server's value or 0 when it is missing.
     * The group row is not replaced.
     */
    fun joinGroupRequest(userId: Int, groupId: Int, token: String): Flow<ChatGroupResponse> = flow {
        val response = apiService.apiChat.joinGroupRequest(
            userId = userId, groupId = groupId, token = token)
        response.data?.let {
            appDatabase.chatGroupDao().changeJoinRequestStatus(groupId, response.data?.joinRequestStatus ?: 0)
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * The answer to a request is sent as the Int response. The result is named output because
     * response is already taken by that parameter.
     */
    fun joinGroupRequestResponse(userId: Int, groupId: Int, memberId: Int,
                                 response: Int, token: String): Flow<ChatGroupResponse> = flow {
        val output = apiService.apiChat.joinGroupRequestResponse(
            userId = userId, groupId = groupId, memberId = memberId,
            response = response, token = token)
        // An accepted or rejected request alike caches the returned group as JOINED whenever data
        // is present.
        output.data?.let {
            it.label = "JOINED"
            appDatabase.chatGroupDao().insert(output.data!!)
        }
        emit(output)
    }.flowOn(defaultDispatcher)




//=========================================================================
// MESSENGER CONTACTS/GROUPS
//=========================================================================

    /**
     * add new contact and cache it locally
     */
    fun addContact(userId: Int, contactUserId: Int, token: String): Flow<ChatContactResponse> = flow {
        // The contact is cached only when the server returns one; the response is emitted either
        // way.
        val response = apiService.apiChat.addContact(userId, contactUserId, token)
        if (response.data != null) {
            val contactDao = appDatabase.chatContactDao()
            contactDao.insert(response.data!!)
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * Exit a group
     */
    fun exitGroup(userId: Int, groupId: Int, status: Int, token: String): Flow<ChatGroupResponse> = flow {
        // The status argument only decides the local step and is not sent to the server.
        val response = apiService.apiChat.exitGroup(userId, groupId, token)
        if (response.data != null) {
            // Status 3 removes the cached group entirely. Any other value keeps the row and
            // changes its membership status through changeGroupMembershipStatus.
            if (status == 3) {
                appDatabase.chatGroupDao().delete(groupId)
            } else {
                appDatabase.chatGroupDao().changeGroupMembershipStatus(groupId)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * delete member from group
     */
    fun removeGroupMember(adminId: Int, userId: Int, groupId: Int, token: String): Flow<ChatGroupResponse> = flow {
        // adminId is the acting user and userId is the member removed. The updated group is cached
        // as JOINED.
        val response = apiService.apiChat.removeGroupMember(adminId, userId, groupId, token)
        if (response.data != null) {
            response.data?.label = "JOINED"
            val groupDao = appDatabase.chatGroupDao()
            groupDao.insert(response.data!!)
        }
        emit(response)
    }.flowOn(defaultDispatcher)


    /**
     * change group membership
     */
    fun changeGroupMembership(userId: Int, groupId: Int, memberId: Int, membership: Int, token: String): Flow<ChatGroupResponse> = flow {
        // The new membership value is sent to the server, and the group it returns replaces the
        // cache, labelled JOINED.
        val response = apiService.apiChat.changeGroupMembership(userId, groupId, memberId, membership, token)
        if (response.data != null) {
            response.data?.label = "JOINED"
            val groupDao = appDatabase.chatGroupDao()
            groupDao.insert(response.data!!)
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    /**
     * mark group messages as read
     */
    suspend fun markAsReadGroup(groupId: Int) {
        // Local only: the server is not told that the messages were read.
        withContext(defaultDispatcher) {
            appDatabase.chatGroupDao().markAsRead(groupId)
        }
    }


    /**
     * mark contact messages as read
     */
    suspend fun markAsReadContact(contactId: Int) {
        withContext(defaultDispatcher) {
            appDatabase.chatContactDao().markAsRead(contactId)
        }
    }

    /**
     * clear all cached contacts and groups
     */
    suspend fun clearMessenger() {
        // Only contacts and groups are cleared. Messages and wallpapers stay in their tables.
        withContext(defaultDispatcher) {
            appDatabase.chatContactDao().clearAll()
            appDatabase.chatGroupDao().clearAll()
        }
    }


//=========================================================================
// MESSAGING, MESSAGE REACTIONS
//=========================================================================

    /**
     * queue a message in the Messages table.
     */
    suspend fun queueMessage(message: Message) {
        withContext(defaultDispatcher) {
            // Stores an outgoing message before it is sent. A create call later finds it by
            // clientId and stamps it with the server id.
            appDatabase.chatMessagesDao().insert(message)
        }
    }


//=========================================================================
// PAGING
//=========================================================================

    /**
     * Get paged message list for the read
     * Allow for RemoteMediator for our new paged message pull
     * passing recipient id and its type
     */
    fun messagesListPager(userId: Int, recipientId: Int, recipientType: Int, latestMessageSeen: Int): Flow<PagingData<Message>> {
        // The database is the single source of truth. The PagingSource reads messages for this
        // recipient id and type, and the mediator writes fetched pages into the same table, which
        // feeds them back through that source.
        return Pager(
                config = PagingConfig(pageSize = 25),
                remoteMediator = MessagesListRemoteMediator(userId, recipientId, recipientType, latestMessageSeen, appDatabase, apiService),
                pagingSourceFactory = { appDatabase.chatMessagesDao().loadMessages(recipientId, recipientType) }
        ).flow
    }


    /**
     * Get paged message reactions list for the read
     */
    fun messageReactionsListPager(userId: Int, messageId: Int, emoji: String): Flow<PagingData<MessageReaction>> {
        // Network only, with no database or mediator; each key is an offset into the reaction list
        // for one emoji.
        return Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = { MessageReactionListPagingSource(userId, messageId, emoji) }
        ).flow
    }





    /**
     * Paged API call Load list of contacts by Contacts Type from DB/Network and cache it on DB.
     */
    inner class ContactsListRemoteMediator(
            internal val userId: Int,
            internal val contactsLoadType: Int,
            internal val language: String,
            internal val communityLanguage: String,
            internal val appDatabase: AppDatabase,
            internal val apiService: ApiService
    ) : RemoteMediator<Int, ChatContact>() {

        /**
         * Contacts are always fetched again from the server when paging starts, instead of showing
         * only what is cached.
         */
        override suspend fun initialize(): InitializeAction {
            // Launch initial refresh so that we can get data remotely.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        /**
         * Returns Success when a page is stored or there is no more data, and Error for network
         * and HTTP failures. Any other exception propagates to Paging.
         */
        override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatContact>): MediatorResult {
            return try {
                // The page key is an item offset: REFRESH starts at 0, APPEND continues
                // from the next key stored in the database.
                val loadKey = when(loadType) {
                    // A refresh always starts from offset 0, whatever key is stored.
                    REFRESH -> 0
                    // The list only grows forward, so a prepend always reports the end.
                    PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    APPEND -> {
                        // The stored key is read inside a transaction, so the read does not
                        // interleave with a page being written.
                        val remoteKey = appDatabase.withTransaction {
                            contactsListRemoteKey()
                        }

                        // A null next key means the end of the data set was reached,
                        // so no further request is sent.
                        if (remoteKey?.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }

                        // Both values are known non-null after the check above. Example: a stored
                        // nextKey of 50 requests items 50 to 74.
                        remoteKey!!.nextKey!!
                    }
                }


                // 25 is the number of items requested, matching the pageSize in contactsListPager.
                val response = apiService.apiChat.loadContacts(userId, contactsLoadType, language,
                        communityLanguage, loadKey, 25)


                // The page is written in one transaction, so the stored rows and the key move
                // together.
                appDatabase.withTransaction {
                    // On refresh, insertContacts clears the cached key first.
                    insertContacts(loadType, loadKey, response)
                }

                // An empty page marks the end; a short, non-empty page still allows another
                // append.
                MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (exception: IOException) {
                // Returning Error lets Paging show a retry state instead of crashing.
                MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                MediatorResult.Error(exception)
            }
        }

    }

    /**
     * Groups come from the cache, filtered by label, while GroupsListRemoteMediator fetches the
     * same load type from the server.
     */
    fun groupsListPager(userId: Int, loadType: String, searchTerm: String = "", language: String = "", communityLanguage: String = "")
            = Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = GroupsListRemoteMediator(
                    userId, loadType, searchTerm, language, communityLanguage,appDatabase, apiService),
            pagingSourceFactory = {
                when {
                    // JOINED takes priority, so a search term is ignored for joined groups.
                    loadType == "JOINED" -> {
                        appDatabase.chatGroupDao().loadJoinedGroups(loadType)
                    }
                    // A non-empty search term selects the search query for other load types.
                    searchTerm.isNotEmpty() -> {
                        appDatabase.chatGroupDao().loadSearchPublicGroups(loadType, searchTerm)
                    }
                    else -> {
                        // With no search, public groups are filtered by communityLanguage; the
                        // language argument only goes to the server.
                        appDatabase.chatGroupDao().loadPublicGroups(loadType, communityLanguage)
                    }
                }

            }
    ).flow



    /**
     * Paged API calls Load list of contacts by Contacts Type from DB/Network and cache it on DB.
     */
    fun contactsListPager(userId: Int, loadType: Int, language: String, communityLanguage: String): Flow<PagingData<ChatContact>> {
        // The cached contacts query takes no parameters, so loadType and the languages shape only
        // what the mediator fetches.
        return Pager(
                config = PagingConfig(pageSize = 25),
                remoteMediator = ContactsListRemoteMediator(userId, loadType, language, communityLanguage, appDatabase, apiService),
                pagingSourceFactory = { appDatabase.chatContactDao().loadContacts() }
        ).flow
    }



    /**
     * PagingSource implementations for API calls Load list of group members from Network.
     */
    inner class GroupMembersListPagingSource(internal val userId: Int, private val groupId: Int) : PagingSource<Int, User>() {

        /**
         * Network only. The key is an item offset and each request asks for 25 members.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            return try {
                // A null key on the first load becomes offset 0.
                val position = params.key ?: 0
                val response = apiService.apiChat.loadGroupMembers(
                        userId, groupId, position, 25
                )

                // Example: keys run 0, 25, 50. An empty page makes nextKey null, which stops
                // loading.
                LoadResult.Page(
                        data = response.data,
                        prevKey = null, // Only paging forward.
                        nextKey = if (response.data.isEmpty()) {
                            null
                        } else {
                            // initial load size = 3 * page size
                            // ensure we're not requesting duplicating items, at the 2nd request
                            position + 25
                        }
                )
            } catch (exception: IOException) {
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                LoadResult.Error(exception)
            }
        }

        /**
         * Returns null when there is no anchor, which load also treats as offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            // Restart from the first page whenever there is an anchor position.
            return state.anchorPosition?.let { 0 }
        }
    }

    /**
     * Return a Pager instance for an Infinite scroll of group members. FlowType will emit a PagingData, which contains
     * the list of members and the logic to fetch more data from the network
     */
    fun groupMembersListPager(userId: Int, groupId: Int) = Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = { GroupMembersListPagingSource(
                    userId, groupId
            ) }
    ).flow




    /**
     * PagingSource implementations for API calls Load list of group join requests from Network.
     */
    inner class GroupJoinRequestsListPagingSource(internal val userId: Int, private val token: String) : PagingSource<Int, ChatGroupJoinRequest>() {

        /**
         * Same offset scheme as group members: 25 join requests per request, starting at 0.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatGroupJoinRequest> {
            return try {
                val position = params.key ?: 0
                val response = apiService.apiChat.loadGroupJoinRequest(
                        userId, position, 25, token)

                LoadResult.Page(
                        data = response.data,
                        prevKey = null, // Only paging forward.
                        nextKey = if (response.data.isEmpty()) {
                            null
                        } else {
                            // initial load size = 3 * page size
                            // ensure we're not requesting duplicating items, at the 2nd request
                            position + 25
                        }
                )
            } catch (exception: IOException) {
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                LoadResult.Error(exception)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, ChatGroupJoinRequest>): Int? {
            // Restart from the first page whenever there is an anchor position.
            return state.anchorPosition?.let { 0 }
        }
    }

    /**
     * Return a Pager instance for an Infinite scroll of group join requests. FlowType will emit a PagingData, which contains
     * the list of join requests and the logic to fetch more data from the network
     */
    fun groupJoinRequestsListPager(userId: Int, token: String) = Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = { GroupJoinRequestsListPagingSource(
                    userId, token
            ) }
    ).flow





    /**
     * Fills the groups cache by offset for one load type, search term and pair of languages, in
     * pages of 25.
     */
    @OptIn(ExperimentalPagingApi::class)
    inner class GroupsListRemoteMediator(
        internal val userId: Int,
        internal val groupsLoadType: String,
        internal val searchTerm: String,
        internal val language: String,
        internal val communityLanguage: String,
        internal val appDatabase: AppDatabase,
        internal val apiService: ApiService
    ) : RemoteMediator<Int, ChatGroup>() {

        // Always refresh from the network when paging starts.
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, ChatGroup>
        ): MediatorResult {

            try {
                // REFRESH uses 0, PREPEND ends at once, and APPEND continues from the stored next
                // key.
                val page: Int = when (loadType) {
                    LoadType.REFRESH -> 0
                    LoadType.PREPEND ->
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    LoadType.APPEND -> {
                        val remoteKey = appDatabase.withTransaction {
                            groupsListRemoteKey()
                        }

                        // No stored next key: there is nothing more to append
                        if (remoteKey?.nextKey == null) {
                            return MediatorResult.Success(
                                endOfPaginationReached = true
                            )
                        }
                        remoteKey!!.nextKey!!
                    }
                }

                // Every filter value goes to the server; the cache query picks only some of them.
                val response = apiService.apiChat
                    .loadGroups(
                        userId,
                        groupsLoadType,
                        searchTerm,
                        language,
                        communityLanguage,
                        page,
                        25
                    )

                // Writing the page and its key in one transaction keeps them in step with each
                // other.
                appDatabase.withTransaction {
                    insertGroups(loadType, page, response)
                }
                return MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (exception: IOException) {
                return MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                return MediatorResult.Error(exception)
            }
        }

    }

    /**
     * Network-only reactions for one message and emoji. The key is an item offset despite the name
     * nextPageNumber.
     */
    inner class MessageReactionListPagingSource(
        internal val userId: Int,
        private val messageId: Int,
        private val emoji: String
    ) : PagingSource<Int, MessageReaction>() {
        override fun getRefreshKey(state: PagingState<Int, MessageReaction>): Int? {
            val anchorPosition = state.anchorPosition
            return anchorPosition?.let {
                // A refresh always restarts from the first item of the list
                0
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageReaction> {
            try {
                // Start refresh at page 0 if undefined.
                val nextPageNumber = params.key ?: 0

                // Example: offset 0 fetches items 0 to 24 and sets nextKey to 25. An empty page
                // sets it to null.
                val response = apiService.apiChat
                    .loadMessageReactions(userId, messageId, emoji, nextPageNumber, 25)
                return LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else nextPageNumber + 25
                )
            } catch (e: IOException) {
                return LoadResult.Error(e)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

    }

    /**
     * Fills the messages cache for one recipient id and type in pages of 25, read back through the
     * DAO source in messagesListPager.
     */
    @OptIn(ExperimentalPagingApi::class)
    inner class MessagesListRemoteMediator(
        internal val userId: Int,
        internal val recipientId: Int,
        internal val recipientType: Int,
        internal val latestMessageSeen: Int,
        internal val appDatabase: AppDatabase,
        internal val apiService: ApiService
    ) : RemoteMediator<Int, Message>() {

        // Always refresh from the network when paging starts.
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, Message>
        ): MediatorResult {
            try {
                val page: Int = when (loadType) {
                    LoadType.REFRESH -> 0
                    LoadType.PREPEND ->
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    LoadType.APPEND -> {
                        // No stored next key: there is nothing more to append
                        val remoteKey = appDatabase.withTransaction {
                            messagesListRemoteKey()
                        }
                        if (remoteKey?.nextKey == null) {
                            return MediatorResult.Success(
                                endOfPaginationReached = true
                            )
                        }
                        remoteKey!!.nextKey!!
                    }
                }

                // page is an item offset, not a page number: 0, then the stored next key such as
                // 25.
                val response = apiService.apiChat
                    .loadMessages(userId, recipientId, recipientType, page, 25)
                appDatabase.withTransaction {
                    insertMessages(loadType, page, response)
                }
                // An empty response ends appending; until then each page's stored key drives the
                // next request.
                return MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (exception: IOException) {
                return MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                return MediatorResult.Error(exception)
            }
        }

    }

}
