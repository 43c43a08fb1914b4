package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.MessageReaction
import com.calmenex.animeista.data.models.RemoteKeys
import com.calmenex.animeista.data.network.ApiService
import retrofit2.HttpException
import java.io.IOException

class ChatRepository(
    private val appDatabase: AppDatabase
) {

    private val apiService = RetrofitClient.instance

    @OptIn(ExperimentalPagingApi::class)
    inner class GroupsListRemoteMediator(
        private val userId: Int,
        private val groupsLoadType: String,
        private val searchTerm: String,
        private val language: String,
        private val communityLanguage: String,
        private val appDatabase: AppDatabase,
        private val apiService: ApiService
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
                // REFRESH restarts at page 0. APPEND resumes from the stored nextKey.
                val page: Int = when (loadType) {
                    LoadType.REFRESH -> 0
                    // Lists only grow forward from page 0, so there is never anything to prepend.
                    LoadType.PREPEND ->
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    LoadType.APPEND -> {
                        val remoteKey = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao.groupsRemoteKeys()
                        }

                        // No stored next key: there is nothing more to append
                        if (remoteKey.nextKey == null) {
                            return MediatorResult.Success(
                                endOfPaginationReached = true
                            )
                        }
                        remoteKey.nextKey
                    }
                }

                // Requests a fixed page size of 25 regardless of the PagingConfig load size.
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

                // Writing the key and the rows in one transaction keeps a stored nextKey from ever
                // pointing past rows that were not saved.
                appDatabase.withTransaction {
                    // Keys are computed from the page just requested. An empty page stores a null
                    // nextKey, which makes the next APPEND report the end of pagination.
                    val prevKey = if (page == 0) null else page - 1
                    val nextKey = if (response.data.isEmpty()) null else page + 1

                    // Group paging keeps a single key row under id 0, so each load overwrites the
                    // previous key.
                    appDatabase.remoteKeysDao
                        .updateRemoteKeys(RemoteKeys(0, prevKey, nextKey))

                    appDatabase.chatGroupDao.insertAll(response.data)
                }
                // An empty page signals the end. A full refresh that returns nothing also ends
                // pagination.
                return MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (exception: IOException) {
                return MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                return MediatorResult.Error(exception)
            }
        }

    }

    /**
     * Loads reactions to one message that carry the given emoji, straight from the network with no
     * cache.
     */
    inner class MessageReactionListPagingSource(
        private val userId: Int,
        private val messageId: Int,
        private val emoji: String
    ) : PagingSource<Int, MessageReaction>() {
        override fun getRefreshKey(state: PagingState<Int, MessageReaction>): Int? {
            val anchorPosition = state.anchorPosition
            // Returns null when there is no anchor position; otherwise it returns 0.
            return anchorPosition?.let {
                // A refresh always restarts from the first item of the list
                0
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageReaction> {
            try {
                // Start refresh at page 0 if undefined.
                val nextPageNumber = params.key ?: 0

                val response = apiService.apiChat
                    .loadMessageReactions(userId, messageId, emoji, nextPageNumber, 25)
                return LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else nextPageNumber + (params.loadSize)
                )
            } catch (e: IOException) {
                return LoadResult.Error(e)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

    }

    @OptIn(ExperimentalPagingApi::class)
    inner class MessagesListRemoteMediator(
        private val userId: Int,
        private val recipientId: Int,
        private val recipientType: Int,
        private val latestMessageSeen: Int,
        private val appDatabase: AppDatabase,
        private val apiService: ApiService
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
                    // Messages only grow forward from page 0, so a prepend ends immediately.
                    LoadType.PREPEND ->
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    LoadType.APPEND -> {
                        // No stored next key: there is nothing more to append
                        val remoteKey = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao.messageRemoteKeys(recipientId)
                        }
                        if (remoteKey.nextKey == null) {
                            return MediatorResult.Success(
                                endOfPaginationReached = true
                            )
                        }
                        remoteKey.nextKey
                    }
                }

                val response = apiService.apiChat
                    .loadMessages(userId, recipientId, recipientType, page, 25)
                // The key update and the message insert commit together, so a failure leaves
                // neither the key nor the rows half-written.
                appDatabase.withTransaction {
                    val prevKey = if (page == 0) null else page - 1
                    // An empty response leaves nextKey null. The APPEND branch reads that null as
                    // the end of this conversation's messages.
                    val nextKey = if (response.data.isEmpty()) null else page + 1
                    // Keys are stored per recipientId, so each conversation tracks its own next
                    // page independently of the others.
                    appDatabase.remoteKeysDao
                        .updateRemoteKeys(
                            RemoteKeys(
                                recipientId,
                                prevKey,
                                nextKey
                            )
                        )

                    appDatabase.messageDao.insertAll(response.data)
                }
                return MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (exception: IOException) {
                return MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                return MediatorResult.Error(exception)
            }
        }

    }

}
