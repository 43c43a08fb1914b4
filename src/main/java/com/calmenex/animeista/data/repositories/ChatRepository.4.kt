package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatContactResponse
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Flows that block or change the status of a contact, create a group, and change a group's
// notification and pinned settings, each saving the response locally when it carries data.
class ChatRepository(private val appDatabase: AppDatabase,
                     private val apiService: ApiService,
                     private val defaultDispatcher: CoroutineDispatcher)
{

/********************************************************************************************************/

    /*** Contacts ***/
 /********************************************************************************************************/

    fun userBlockContact(userId: Int, blockedId: Int, blockedTypes: String, contactId: Int, token: String): Flow<ChatContactResponse> {
        // The network call and database writes run on the given dispatcher, so collectors on the
        // main thread are not blocked.
        return flow {
            val response = apiService.apiChat.userBlockContact(userId, blockedId,blockedTypes,contactId, token)
            if (response.data != null) {
                // The returned contact replaces the cached one; when data is null nothing is
                // written, yet the response is still emitted so callers can read the error.
                appDatabase.chatContactDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }

    fun changeContactStatus(userId: Int, contactId: Int, status: Int, token: String): Flow<ChatContactResponse> {
        return flow {
            val response = apiService.apiChat.changeContactStatus(userId, contactId, status, token)
            if (response.data != null) {
                // Only the status column is updated, using the requested status rather than the
                // returned record, so other cached contact fields stay as they were.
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
        return flow{
            val response = apiService.apiChat.createGroup(userId, groupName, groupIntro, membersIds, token)
            if(response.data != null)
            {
                // The server response carries no membership label, so the creator's group is
                // marked as joined before caching; without this the new group would be stored
                // unlabeled.
                response.data?.label = "JOINED"
                appDatabase.chatGroupDao().insert(response.data!!)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }

    fun changeGroupNotificationSettings(userId: Int, groupId: Int, label: String, token: String): Flow<ChatGroupResponse>
    {
        return flow{
            val response = apiService.apiChat.changeGroupNotificationSettings(userId, groupId, token)
            if(response.data != null)
            {
                // The stored setting comes from the server's reply, not a local toggle, so the
                // cache matches whatever the server decided; a missing value is stored as 0.
                appDatabase.chatGroupDao().changeNotificationSetting(groupId, response.data?.settingsNotifications ?: 0)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }

    fun changeGroupPinnedSettings(userId: Int, groupId: Int, label: String, token: String): Flow<ChatGroupResponse>
    {
        return flow{
            val response = apiService.apiChat.changeGroupPinnedSettings(userId, groupId, token)
            if(response.data != null)
            {
                // As with notifications, the pinned flag is taken from the response and falls back
                // to 0 when absent.
                appDatabase.chatGroupDao().changePinSetting(groupId, response.data?.settingsPinned ?: 0)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }
}
