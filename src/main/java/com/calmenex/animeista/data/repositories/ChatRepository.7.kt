package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Loads chat contacts and groups from the network into the local database,
 * and exposes flows that add members and handle join requests for groups.
 */
class ChatRepository(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher
) {


    ///// Chat Contact Operations

    suspend fun loadContact(userId: Int, contactId: Int) = withContext(defaultDispatcher) {
        var contact = appDatabase.chatContactDao()
            .getContact(contactId)
        apiService.getApiChat().loadContact(userId, contactId).data?.let {
            // The unread count is the locally stored count plus one, e.g. 3 stored becomes 4; a
            // contact not yet cached starts at 1. The local row must be read before the insert
            // replaces it.
            it.newMessages = (contact?.newMessages ?: 0) + 1
            appDatabase.chatContactDao().insert(it)
        }
    }

    suspend fun tryLoadGroup(groupId: Int) {
        withContext(defaultDispatcher) {
            // With no signed-in user the id becomes -1, so the check below skips the network call
            // entirely.
            val userId = appDatabase.signedUserDao().getSignedUserId() ?: -1
            if (userId > 0) {
                val group = appDatabase.chatGroupDao()
                    .getGroup(groupId)
                apiService.getApiChat().loadGroup(idUser = userId, idGroup = groupId).data?.let {
                    // The same fetched group is written twice, first labelled JOINED and then
                    // PUBLIC, so it is stored under both labels; after this the object itself
                    // carries PUBLIC.
                    it.newMessages = (group?.newMessages ?: 0) + 1
                    it.label = "JOINED"
                    appDatabase.chatGroupDao().insert(it)
                    it.label = "PUBLIC"
                    appDatabase.chatGroupDao().insert(it)
                }
            }
        }
    }

    suspend fun tryLoadContact(contactId: Int) {
        withContext(defaultDispatcher) {
            val userId = appDatabase.signedUserDao().getSignedUserId() ?: -1
            if (userId > 0) {
                var contact = appDatabase.chatContactDao()
                    .getContact(contactId)
                apiService.getApiChat().loadContact(userId, contactId).data?.let {
                    // Same counting as loadContact: the cached count plus one, or 1 when the
                    // contact is not cached.
                    it.newMessages = (contact?.newMessages ?: 0) + 1
                    appDatabase.chatContactDao().insert(it)
                }
            }
        }
    }


    /// refresh latest seen message
    suspend fun tryRefreshLatestSeenMessage(recipientId: Int, recipientType: Int) {
        withContext(defaultDispatcher) {
            refreshLatestSeenMessage(recipientId = recipientId, recipientType = recipientType)

        }
    }

    ///// Chat Group Operations

    fun addGroupMember(userId: Int, groupId: Int, memberId: Int, token: String): Flow<ChatGroupResponse> = flow {
        var response = apiService.getApiChat().addGroupMember(
            idUser = userId,
            idGroup = groupId,
            idMember = memberId,
            token = token
        )
        // Only a response carrying data is cached, labelled JOINED. The response is emitted either
        // way, so collectors also see responses without data.
        response.data?.let {
            it.label = "JOINED"
            appDatabase.chatGroupDao().insert(response.data!!)
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun joinGroupRequest(userId: Int, groupId: Int, token: String): Flow<ChatGroupResponse> = flow {
        val response = apiService.getApiChat().joinGroupRequest(
            idUser = userId, idGroup = groupId, token = token)
        response.data?.let {
            // Only the join-request status is updated on the cached group; the group row itself is
            // not replaced.
            appDatabase.chatGroupDao().changeJoinRequestStatus(groupId, response.data?.joinRequestStatus ?: 0)
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun joinGroupRequestResponse(userId: Int, groupId: Int, memberId: Int,
                                 response: Int, token: String): Flow<ChatGroupResponse> = flow {
        val output = apiService.getApiChat().joinGroupRequestResponse(
            idUser = userId, idGroup = groupId, idMember = memberId,
            response = response, token = token)
        // An accepted or rejected request caches the returned group as JOINED; the output is
        // emitted whether or not data is present.
        output.data?.let {
            it.label = "JOINED"
            appDatabase.chatGroupDao().insert(output.data!!)
        }
        emit(output)
    }.flowOn(defaultDispatcher)

}
