package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

// Group-editing operations: each one calls the chat API, stores the changed group fields
// locally, and emits the response as a flow that runs on the default dispatcher.
class ChatRepository(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Cold flow: nothing goes to the API or the database until a collector starts it, and each new
     * collection sends the edit again.
     */
    fun editGroup(userId: Int, groupId: Int, groupName: String, groupIntro: String, isAdminEdit: Int, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response = apiService.apiChat.editGroup(userId, groupId, groupName, groupIntro, isAdminEdit,token)
            if (response.data != null) {
                // The local row is set from the values the server returned, not the ones passed
                // in. A null name or intro is stored as an empty string.
                appDatabase.chatGroupDao().changeGroupDisplayData(groupId, response.data?.name ?: "", response.data?.intro ?: "")
            }
            // The response is emitted even when data is null, so the caller sees a failed edit
            // without the cache being touched. An exception from the API call ends the flow before
            // anything is emitted.
            emit(response)

        }.flowOn(defaultDispatcher)
    }

    fun changeGroupIcon(userId: Int, groupId: Int, icon: MultipartBody.Part?, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response = apiService.apiChat.changeGroupIcon(userId, groupId, icon,token)
            if (response.data != null) {
                appDatabase.chatGroupDao().changeGroupIcon(groupId, response.data?.icon ?: "")
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }

    fun changeGroupWallpaper(userId: Int, groupId: Int, wallpaper: MultipartBody.Part?, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response = apiService.apiChat.changeGroupWallpaper(userId, groupId, wallpaper,token)
            if (response.data != null) {
                appDatabase.chatGroupDao()
                    .changeGroupWallpaper(groupId, response.data?.wallpaper)
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }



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


    fun changeGroupLanguage(userId: Int, groupId: Int, language: String, token: String): Flow<ChatGroupResponse> {
        return flow {
            val response =apiService.apiChat.changeGroupLanguage(userId, groupId, language,token)
            if (response.data != null) {
                appDatabase.chatGroupDao().changeGroupLanguage(groupId, response.data?.language ?: "")
            }
            emit(response)

        }.flowOn(defaultDispatcher)
    }


}
