package com.calmenex.animeista.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatContactResponse
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.MessageReaction
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Paging readers are backed by Room tables that the remote mediators fill, so the UI reads the
 * local cache. The write methods here update that cache only after the server call returns data.
 */
class ChatRepository(
        internal val appDatabase: AppDatabase,
        internal val apiService: ApiService,
        private val defaultDispatcher: CoroutineDispatcher
) {


//=========================================================================
// MESSENGER CONTACTS/GROUPS
//=========================================================================

    /**
     * add new contact and cache it locally
     */
    fun addContact(userId: Int, contactUserId: Int, token: String): Flow<ChatContactResponse> = flow {
        val response = apiService.getApiChat().addContact(userId, contactUserId, token)
        // The local cache is only touched when the server returned a contact. On a null body the
        // response is still emitted so the caller can read the outcome.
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
        // The status argument is not sent to the server. It only decides how the local cache is
        // updated after a successful exit.
        val response = apiService.getApiChat().exitGroup(userId, groupId, token)
        if (response.data != null) {
            // Status 3 removes the cached group entirely. Any other status keeps the row and only
            // updates its membership state through the DAO.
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
        val response = apiService.getApiChat().removeGroupMember(adminId, userId, groupId, token)
        if (response.data != null) {
            // The returned group is relabelled "JOINED" before caching, since the admin performing
            // the removal is still in the group.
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
        val response = apiService.getApiChat().changeGroupMembership(userId, groupId, memberId, membership, token)
        if (response.data != null) {
            // Same relabelling as in removeGroupMember, so the cached group stays listed as joined
            // after the membership change.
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
        // Both tables are cleared inside one dispatcher switch. The two calls are not wrapped in a
        // transaction, so a failure between them leaves groups cached.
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
            // The message is only written to Room here. Because the messages pager reads from this
            // table, a queued message appears in the list before any server round trip.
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
        // There is no remote mediator here, so reactions are loaded straight by the paging source
        // and never cached.
        return Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = { MessageReactionListPagingSource(userId, messageId, emoji) }
        ).flow
    }


    /**
     * Get paged contacts list for the read
     * Allow for RemoteMediator for our new paged contact pull
     */
    fun contactsListPager(userId: Int, loadType: Int, language: String, communityLanguage: String): Flow<PagingData<ChatContact>> {
        return Pager(
                config = PagingConfig(pageSize = 25),
                remoteMediator = ContactsListRemoteMediator(userId, loadType, language, communityLanguage, appDatabase, apiService),
                pagingSourceFactory = { appDatabase.chatContactDao().loadContacts() }
        ).flow
    }

}
