package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.ChatGroupJoinRequest
import com.calmenex.animeista.data.models.RemoteKeys
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.ApiService

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

/**
 * The constructor is private, so getInstance is the only way to obtain a repository. The whole
 * process shares one instance and its default dispatcher.
 */
class ChatRepository
private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) {


    /**
     * Paged API call Load list of contacts by Contacts Type from DB/Network and cache it on DB.
     */
    inner class ContactsListRemoteMediator(
            private val userId: Int,
            private val contactsLoadType: Int,
            private val language: String,
            private val communityLanguage: String,
            private val appDatabase: AppDatabase,
            private val apiService: ApiService
    ) : RemoteMediator<Int, ChatContact>() {

        /**
         * Every new Pager forces a network refresh, even when cached rows already exist.
         */
        override suspend fun initialize(): InitializeAction {
            // Launch initial refresh so that we can get data remotely.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatContact>): MediatorResult {
            return try {
                // The page key is an item offset: REFRESH starts at 0, APPEND continues
                // from the next key stored in the database.
                val loadKey = when(loadType) {
                    REFRESH -> 0
                    // Lists only grow forward from offset 0, so prepending always reports the end.
                    PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    APPEND -> {
                        val remoteKey = appDatabase.withTransaction {
                            // The lookup key is this repository's toString(), not the userId or
                            // list type. Both mediators in this class read and delete under the
                            // same key.
                            appDatabase.remoteKeysDao().remoteKeysByArticleId(this@ChatRepository.toString())
                        }

                        // A null next key means the end of the data set was reached,
                        // so no further request is sent.
                        if (remoteKey.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }

                        // The !! cannot fail here, because the null case already returned above.
                        remoteKey.nextKey!!
                    }
                }


                val response = apiService.getApiChat().loadContacts(userId, contactsLoadType, language,
                        communityLanguage, loadKey, 25)


                appDatabase.withTransaction {
                    // On refresh, clear the cached keys and the contacts of this type
                    if (loadType == REFRESH) {
                        // This runs in the same transaction as the inserts below. Readers never
                        // see the cache cleared but not yet refilled.
                        appDatabase.remoteKeysDao().deleteRemoteKeysByArticleId(this@ChatRepository.toString())
                        appDatabase.chatContactDao().deleteByContactsType(contactsLoadType)
                    }

                    // Example: loadKey 50 with 25 items gives prevKey 25, and nextKey is then 25 +
                    // 25 = 50. When loadKey is 0, prevKey is null, so nextKey is null as well.
                    val prevKey = if (loadKey == 0) null else loadKey - response.data.size
                    val nextKey = if (response.data.isEmpty()) {
                        null
                    } else {
                        // An empty page leaves nextKey null, and that null value later ends
                        // APPEND.
                        prevKey?.plus(response.data.size)
                    }

                    val keys = response.data.map {
                        RemoteKeys(remoteKey = it.id.toString(), prevKey = prevKey, nextKey = nextKey)
                    }
                    appDatabase.remoteKeysDao().insertAll(keys)

                    // Insert new contacts into database, which invalidates the
                    // current PagingData, allowing Paging to present the updates
                    // in the DB.
                    appDatabase.chatContactDao().insertAll(response.data)
                }

                // Only an empty response marks the end. A short but non-empty page still allows
                // another APPEND.
                MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (exception: IOException) {
                // Network and HTTP failures are returned as results so Paging can show a retry
                // state. Any other exception propagates.
                MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                MediatorResult.Error(exception)
            }
        }

    }

    /**
     * Paged API call Load list of groups by loadType from DB/Network and cache it on DB.
     */
    inner class GroupsListRemoteMediator(
            private val userId: Int,
            private val loadType: String,
            private val searchTerm: String,
            private val language: String,
            private val communityLanguage: String,
            private val appDatabase: AppDatabase,
            private val apiService: ApiService
    ) : RemoteMediator<Int, ChatGroup>() {

        override suspend fun initialize(): InitializeAction {
            // Launch initial refresh so that we can get data remotely.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatGroup>): MediatorResult {
            return try {
                // The page key is an item offset: REFRESH starts at 0, APPEND continues
                // from the next key stored in the database.
                val loadKey = when(loadType) {
                    REFRESH -> 0
                    PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    APPEND -> {
                        val remoteKeys = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao().remoteKeysByArticleId(this@ChatRepository.toString())
                        }

                        // A null next key means the end of the data set was reached,
                        // so no further request is sent.
                        if (remoteKeys.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }

                        remoteKeys.nextKey!!
                    }
                }

                // The qualified name is required here. Inside load, the parameter loadType (a
                // Paging LoadType) hides the String list type held by this mediator.
                val response = apiService.getApiChat().loadGroups(userId, this@GroupsListRemoteMediator.loadType, language, communityLanguage, searchTerm, loadKey, 25)
                // If the body is null, !! throws a NullPointerException. Neither catch below
                // handles it, so it escapes load instead of becoming a MediatorResult.Error.
                val results = response.body()!!.data


                appDatabase.withTransaction {
                    // On refresh, clear the cached keys and the groups of this list type
                    if (loadType == REFRESH) {
                        appDatabase.remoteKeysDao().deleteRemoteKeysByArticleId(this@ChatRepository.toString())
                        // This also uses the mediator's String list type, not the Paging LoadType.
                        // Only groups of this list are removed on refresh.
                        appDatabase.chatGroupDao().deleteByChatGroupsListType(this@GroupsListRemoteMediator.loadType)
                    }

                    val prevKey = if (loadKey == 0) null else loadKey - results.size
                    val nextKey = if (results.isEmpty()) {
                        null
                    } else {
                        prevKey?.plus(results.size)
                    }

                    val keys = results.map {
                        RemoteKeys(remoteKey = it.id.toString(), prevKey = prevKey, nextKey = nextKey)
                    }
                    appDatabase.remoteKeysDao().insertAll(keys)

                    // Insert new groups into database, which invalidates the
                    // current PagingData, allowing Paging to present the updates
                    // in the DB.
                    appDatabase.chatGroupDao().insertAll(results)
                }

                MediatorResult.Success(endOfPaginationReached = results.isEmpty())
            } catch (exception: IOException) {
                MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                MediatorResult.Error(exception)
            }
        }

    }

    // The empty-string defaults mean no search and no language filter. An empty searchTerm selects
    // loadPublicGroups.
    fun groupsListPager(userId: Int, loadType: String, searchTerm: String = "", language: String = "", communityLanguage: String = "")
            = Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = GroupsListRemoteMediator(
                    userId, loadType, searchTerm, language, communityLanguage,appDatabase, apiService),
            pagingSourceFactory = {
                when {
                    // The JOINED list ignores both searchTerm and communityLanguage. Search takes
                    // precedence over the language filter for every other list.
                    loadType == "JOINED" -> {
                        appDatabase.chatGroupDao().loadJoinedGroups(loadType)
                    }
                    searchTerm.isNotEmpty() -> {
                        appDatabase.chatGroupDao().loadSearchPublicGroups(loadType, searchTerm)
                    }
                    else -> {
                        appDatabase.chatGroupDao().loadPublicGroups(loadType, communityLanguage)
                    }
                }

            }
    ).flow



    /**
     * Paged API calls Load list of contacts by Contacts Type from DB/Network and cache it on DB.
     */
    fun contactsListPager(userId: Int, contactsType: Int, language: String, communityLanguage: String) = Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = ContactsListRemoteMediator(userId, contactsType, language, communityLanguage,appDatabase, apiService),
            pagingSourceFactory = { appDatabase.chatContactDao().loadContactsByContactsType(userId, contactsType) }
    ).flow



    /**
     * PagingSource implementations for API calls Load list of group members from Network.
     */
    inner class GroupMembersListPagingSource(private val userId: Int, private val groupId: Int) : PagingSource<Int, User>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            return try {
                // The key is an item offset, and a null key on the first load starts at 0.
                val position = params.key ?: 0
                val response = apiService.getApiChat().loadGroupMembers(
                        userId, groupId, position, 25
                )

                LoadResult.Page(
                        data = response.data,
                        prevKey = null, // Only paging forward.
                        nextKey = if (response.data.isEmpty()) {
                            null
                        } else {
                            // initial load size = 3 * page size
                            // ensure we're not requesting duplicating items, at the 2nd request
                            position + params.loadSize
                        }
                )
            } catch (exception: IOException) {
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                LoadResult.Error(exception)
            }
        }

        /**
         * Any refresh reloads from offset 0, whatever item was visible. A null anchor returns
         * null, and Paging then also begins at its default.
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
    inner class GroupJoinRequestsListPagingSource(private val userId: Int, private val token: String) : PagingSource<Int, ChatGroupJoinRequest>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatGroupJoinRequest> {
            return try {
                // This works the same way as the member list: the offset starts at 0 and paging
                // only moves forward.
                val position = params.key ?: 0
                val response = apiService.getApiChat().loadGroupJoinRequest(
                        userId, position, 25, token)

                LoadResult.Page(
                        data = response.data,
                        prevKey = null, // Only paging forward.
                        nextKey = if (response.data.isEmpty()) {
                            null
                        } else {
                            // initial load size = 3 * page size
                            // ensure we're not requesting duplicating items, at the 2nd request
                            position + params.loadSize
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


    companion object {

        /**
         * Volatile makes a write from one thread visible to the next unlocked read in another
         * thread.
         */
        @Volatile private var instance: ChatRepository? = null

        /**
         * Double-checked locking. The first check skips the lock once an instance exists. The
         * second check, inside the lock, stops two callers who both saw null from each building
         * their own repository.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
                instance ?: synchronized(this) {
                    instance ?: ChatRepository(appDatabase, apiService).also { instance = it }
                }
    }
}
