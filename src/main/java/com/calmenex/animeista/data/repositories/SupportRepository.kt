/*
 * Connects the support API to the local Room cache for support tickets, ticket replies, flagged
 * words and admin moderation actions. Most one-shot methods return a cold Flow that, when
 * collected, makes one API call on defaultDispatcher. It then writes any returned entity or status
 * change through the matching DAO and emits the raw response last, so cache writes finish before
 * collectors see the result. Ticket and reply lists are paged through RemoteMediators that fill
 * Room by offset and keep the next offset in a RemoteKeys row under a string label. The two admin
 * user lists are paged straight from the network by PagingSources with no cache. Callers obtain
 * one shared instance through getInstance.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.calmenex.animeista.data.cache.AppDatabase
import app.model.DevicesResponse
import app.model.FlaggedWordResponse
import app.model.FlaggedWordsResponse
import app.model.RemoteKeys
import app.model.SupportTicket
import app.model.SupportTicketReply
import app.model.SupportTicketReplyResponse
import app.model.SupportTicketResponse
import app.model.SupportTicketsResponse
import app.model.UserDetails
import app.model.UserResponse
import com.calmenex.animeista.data.network.ApiService

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MultipartBody

import retrofit2.HttpException

/**
 * The constructor is private, so instances come only from getInstance. getInstance never passes a
 * dispatcher, so every flowOn in this class runs on Dispatchers.Default.
 */
class SupportRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    companion object {
        // For Singleton instantiation
        @Volatile private var instance: SupportRepository? = null

        /**
         * Double-checked locking: the first read skips the lock once an instance exists, and the
         * second check inside synchronized stops two threads that both saw null from each building
         * one. After the first call, the appDatabase and apiService arguments are ignored, and the
         * first instance is returned.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                instance ?: SupportRepository(appDatabase, apiService).also { instance = it }
            }
    }

    /**
     * These read only the cache and never hit the network. The rows they observe come from the
     * load, submit and claim methods below.
     */
    fun getCachedTicket(ticketId: Int) : Flow<SupportTicket?> = appDatabase.supportTicketDao().getTicketFlow(ticketId)
    fun getCachedTicketReply(replyId: Int) : Flow<SupportTicketReply?> = appDatabase.supportTicketReplyDao().getTicketReplyFlow(replyId)

    /**
     * The count comes from cached tickets only, so it is only as current as the last ticket write
     * made by this repository.
     */
    fun getPendingTicketsCount() = appDatabase.supportTicketDao().getPendingTicketsCountFlow()

    /* -----------------
        load Support Ticket
     ----------------- */
    fun loadTicket(
        userId: Int,
        ticketId: Int,
        label: Int,
        token: String
    ) : Flow<SupportTicketResponse> {
        // The caller's label overwrites whatever label the response carried before the insert.
        // This places the cached ticket among the rows that TicketsListRemoteMediator stamps with
        // the same value as its ticketsLoadType. For example, label 3 matches the rows that
        // loadTicketsPager reads in its loadType 3 branch.
        return flow {
            val rs = apiService.apiSupport.loadTicket(
                userId,
                ticketId,
                token
            )
            // When the response has no data, nothing is cached, but the response is still emitted
            // so the caller can read its status.
            rs.data?.let { ticket ->
                ticket.label = label
                appDatabase.supportTicketDao().insert(ticket)
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        submit Support Ticket
     ----------------- */
    fun submitSupportTicket(
        userId: Int,
        userName: String,
        userEmail: String,
        ticketType: String,
        ticketSubject: String,
        ticketBody: String,
        language: String,
        attachments: List<MultipartBody.Part>?,
        token: String
    ) : Flow<SupportTicketResponse> {
        // A null attachments list is sent as an empty mutable list, so the API call always
        // receives a list. Unlike loadTicket, the new ticket is cached with whatever label the
        // response carries.
        return flow {
            val rs = apiService.apiSupport.submitTicket(
                userId,
                userName,
                userEmail,
                ticketType,
                ticketSubject,
                ticketBody,
                language,
                attachments.orEmpty().toMutableList(),
                token
            )
            // The insert is skipped when data is null, and the response is emitted either way.
            rs.data?.let {
                appDatabase.supportTicketDao().insert(it)
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        submit Support Ticket reply
     ----------------- */
    fun submitSupportTicketReply(
        userId: Int,
        ticketId: Int,
        replyBody: String,
        language: String,
        attachments: List<MultipartBody.Part>?,
        token: String
    ) : Flow<SupportTicketReplyResponse> {
        // Null attachments become an empty list, as in submitSupportTicket. The created reply is
        // cached so pagers reading supportTicketReplyDao can show it without a refresh.
        return flow {
            val rs = apiService.apiSupport.submitTicketReply(
                userId,
                ticketId,
                replyBody,
                language,
                attachments.orEmpty().toMutableList(),
                token
            )
            rs.data?.let {
                appDatabase.supportTicketReplyDao().insert(it)
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        load User Recent Tickets
     ----------------- */
    fun loadUserRecentTickets(
        userId: Int,
        language: String,
        token: String
    ) : Flow<SupportTicketsResponse> {
        // Requests one fixed page: status 1, load type 2, offset 0 and limit 25, in the same
        // argument order TicketsListRemoteMediator uses. There is no further paging.
        return flow {
            val rs = apiService.apiSupport.loadTickets(
                userId,
                1,
                2,
                language,
                token,
                0,
                25
            )
            // Each ticket is stamped with label 2 so the loadType 2 branch of loadTicketsPager,
            // which queries loadUserRecentTickets, can read them from the cache. An empty list
            // skips the insert but is still emitted.
            if (rs.data.isNotEmpty()) {
                rs.data.forEach {
                    it.label = 2
                }
                appDatabase.supportTicketDao().insertRange(rs.data)
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        load Ticket Replies (first page, for the user's ticket screen)
     ----------------- */
    fun loadTicketReplies(
        userId: Int,
        ticketId: Int,
        language: String,
        token: String
    ) : Flow<app.model.SupportTicketRepliesResponse> {
        // Returns the first 25 replies from offset 0 without caching them, unlike
        // loadTicketRepliesPager, which stores every page in Room.
        return flow {
            emit(apiService.apiSupport.loadTicketReplies(userId, ticketId, language, token, 0, 25))
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        remote Mediator
            Ticket replies
     ----------------- */
    @ExperimentalPagingApi
    inner class TicketRepliesListRemoteMediator(
        private val userId: Int,
        private val ticketId: Int,
        private val language: String,
        private val token: String,
        val appDatabase: AppDatabase,
        private val apiService: ApiService
    ) : RemoteMediator<Int, SupportTicketReply>() {

        /**
         * LAUNCH_INITIAL_REFRESH makes every new Pager start with a REFRESH from offset 0, even
         * when replies are already cached.
         */
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        /**
         * Keys are row offsets, not page numbers. The request size is fixed at 25 and does not
         * follow state.config.
         */
        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, SupportTicketReply>
        ): MediatorResult {
            return try {
                // REFRESH always starts at offset 0. PREPEND ends at once because pages only grow
                // forward from the start.
                val loadKey = when (loadType) {
                    LoadType.REFRESH -> 0
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        // Reads the offset stored by the previous successful load. A missing key
                        // row or a null nextKey ends appending without a network call.
                        val remoteKeys = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao().remoteKeyByLabel("label_support_ticket_replies")
                        }
                        if (remoteKeys?.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }
                        remoteKeys.nextKey
                    }
                }
                // Fetches 25 replies starting at loadKey. An IOException or HttpException thrown
                // here skips every database write below.
                val response = apiService.apiSupport.loadTicketReplies(
                    userId,
                    ticketId,
                    language,
                    token,
                    loadKey,
                    25
                )
                // The transaction commits the key row and the reply rows together, so a stored
                // offset never points past rows that were not saved. REFRESH clears only the key
                // row, and replies already cached stay in place, with new rows inserted alongside
                // them.
                appDatabase.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        appDatabase.remoteKeysDao().clearByLabel("label_support_ticket_replies")
                    }
                    // The next offset is the current offset plus 25. For example, a REFRESH at 0
                    // stores 25, and the following APPEND at 25 stores 50. The key is written even
                    // when the page is empty, because the empty check below is what ends paging.
                    val next = loadKey + 25
                    appDatabase.remoteKeysDao().insertOrReplace(
                        RemoteKeys(
                            label = "label_support_ticket_replies",
                            nextKey = next
                        )
                    )
                    appDatabase.supportTicketReplyDao().insertRange(response.data)
                }
                // Paging ends only on an empty page. A short page, such as 10 rows, still reports
                // more data, so one more request returns empty before loading stops.
                MediatorResult.Success(
                    endOfPaginationReached = response.data.isEmpty()
                )
            } catch (exception: IOException) {
                // Only IOException and HttpException become MediatorResult.Error. Any other
                // exception propagates out of load.
                MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                MediatorResult.Error(exception)
            }
        }
    }

    /* -----------------
        ticket replies
          data source
     ----------------- */
    @ExperimentalPagingApi
    fun loadTicketRepliesPager(
        userId: Int, ticketId: Int, language: String, token: String
    ) = Pager(
        config = PagingConfig(pageSize = 25),
        remoteMediator = TicketRepliesListRemoteMediator(
            userId,
            ticketId,
            language,
            token,
            appDatabase,
            apiService
        ),
        pagingSourceFactory = {
            appDatabase.supportTicketReplyDao().loadTicketRelies(ticketId)
        }
    ).flow

    /* -----------------
        remote Mediator
            Users Tickets List
     ----------------- */
    @ExperimentalPagingApi
    inner class TicketsListRemoteMediator(
        private val userId: Int,
        val ticketsLoadType: Int,
        val status: Int,
        private val language: String,
        private val token: String,
        val appDatabase: AppDatabase,
        private val apiService: ApiService
    ) : RemoteMediator<Int, SupportTicket>() {

        /**
         * As with the replies mediator, every new Pager triggers a REFRESH from offset 0.
         */
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        /**
         * Works like the replies mediator, with offsets and a fixed size of 25. Its key label and
         * its cached rows are both scoped by the ticketsLoadType and status pair.
         */
        override suspend fun load(
            loadType: LoadType, state: PagingState<Int, SupportTicket>
        ): MediatorResult {
            return try {
                // REFRESH starts at 0, PREPEND ends at once, and APPEND resumes from the stored
                // offset for this pair.
                val loadKey = when (loadType) {
                    LoadType.REFRESH -> 0
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        // Keys are looked up by load type and status, matching the label the key
                        // row is written with below.
                        val remoteKeys = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao().remoteKeyByLabel("label_support_tickets_${ticketsLoadType}_$status")
                        }
                        if (remoteKeys?.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }
                        remoteKeys.nextKey
                    }
                }
                // The API takes status before ticketsLoadType, which is the reverse of the
                // constructor order.
                val response = apiService.apiSupport.loadTickets(
                    userId,
                    status,
                    ticketsLoadType,
                    language,
                    token,
                    loadKey,
                    25
                )
                // Clearing, key update and inserts commit in one transaction, so the cache and the
                // stored offset move together.
                appDatabase.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        // The remote key label carries ticketsLoadType and status, so keys for
                        // different status and load type pairs do not overwrite each other.
                        appDatabase.remoteKeysDao().clearByLabel("label_support_tickets_${ticketsLoadType}_$status")
                        // On REFRESH, clearByLabel receives the same load type and status pair,
                        // inside the same transaction as the first page's insert.
                        appDatabase.supportTicketDao().clearByLabel(ticketsLoadType, status)
                    }
                    // Same offset step as the replies mediator. For example, REFRESH stores 25 and
                    // the next APPEND stores 50.
                    val next = loadKey + 25
                    appDatabase.remoteKeysDao().insertOrReplace(
                        RemoteKeys(
                            label = "label_support_tickets_${ticketsLoadType}_$status",
                            nextKey = next
                        )
                    )
                    // Each ticket is stamped with ticketsLoadType before the insert, so the
                    // loadTicketsPager branch chosen by the same loadType can find these rows. The
                    // status field keeps whatever value the server sent.
                    response.data.forEach {
                        it.label = ticketsLoadType
                    }
                    // Runs after the clear on REFRESH, so the first page replaces the rows that
                    // were cleared for this pair.
                    appDatabase.supportTicketDao().insertRange(response.data)
                }
                // Ends paging only when a page comes back empty, the same rule as for replies.
                MediatorResult.Success(
                    endOfPaginationReached = response.data.isEmpty()
                )
            } catch (exception: IOException) {
                MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                MediatorResult.Error(exception)
            }
        }
    }

    /* -----------------
        support tickets
          data source
     ----------------- */
    @ExperimentalPagingApi
    fun loadTicketsPager(
        userId: Int, loadType: Int, status: Int, language: String, token: String
    ) = Pager(
        config = PagingConfig(pageSize = 25),
        remoteMediator = TicketsListRemoteMediator(
            userId,
            loadType,
            status,
            language,
            token,
            appDatabase,
            apiService
        ),
        pagingSourceFactory = {
            when (loadType) {
                // loadType chooses the DAO query. The query is built again each time the library
                // invalidates and recreates the PagingSource. Branch 2 filters by userId without
                // status, branches 3 and 5 use status without userId, branches 4 and 6 use both,
                // and every other value falls back to loadTickets with status. Every branch also
                // passes loadType.
                2 -> {
                    appDatabase.supportTicketDao().loadUserRecentTickets(userId, loadType)
                }
                3 -> {
                    appDatabase.supportTicketDao().loadPendingTickets(status, loadType)
                }
                4 -> {
                    appDatabase.supportTicketDao().loadClaimedTickets(userId, status, loadType)
                }
                5 -> {
                    appDatabase.supportTicketDao().loadDisclaimedTickets(status, loadType)
                }
                6 -> {
                    appDatabase.supportTicketDao().loadModeratorClaimedTickets(userId, status, loadType)
                }
                else -> appDatabase.supportTicketDao().loadTickets(status, loadType)
            }
        }
    ).flow

    /* -----------------
        change Ticket Status
     ----------------- */
    fun changeTicketStatus(
        userId: Int,
        ticketId: Int,
        status: Int,
        token: String
    ) : Flow<SupportTicketResponse> {
        // Sets a ticket's status on the server and mirrors the change into the cache when the call
        // succeeds.
        return flow {
            val rs = apiService.apiSupport.changeTicketStatus(
                userId,
                ticketId,
                status,
                token
            )
            // Only a 200 status updates the cache, and it writes the status the caller requested,
            // not a value read from the response. Any other status leaves the cache unchanged, and
            // the response is emitted either way.
            if (rs.status == 200) {
                appDatabase.supportTicketDao().changeTicketStatus(
                    ticketId,
                    status
                )
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        claim Ticket
     ----------------- */
    fun claimTicket(
        userId: Int,
        ticketId: Int,
        moderatorId: Int,
        label: Int,
        token: String
    ) : Flow<SupportTicketResponse> {
        // Claims a ticket for moderatorId. The returned ticket is relabeled with the caller's
        // label before caching, as in loadTicket, so it shows up in the list whose loadType
        // matches.
        return flow {
            val rs = apiService.apiSupport.claimTicket(
                userId,
                ticketId,
                moderatorId,
                token
            )
            rs.data?.let { ticket ->
                ticket.label = label
                appDatabase.supportTicketDao().insert(ticket)
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        load Flagged Words
     ----------------- */
    fun loadFlaggedWords(
        userId: Int,
        token: String
    ) : Flow<FlaggedWordsResponse> {
        // Network only: the flagged word list is emitted as received and nothing is cached.
        return flow {
            val rs = apiService.apiSupport.loadFlaggedWords(userId, token)
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        flagged Word Add
     ----------------- */
    fun flaggedWordAdd(
        userId: Int,
        word: String,
        intensity: String,
        token: String
    ) : Flow<FlaggedWordResponse> {
        // Adds one word with its intensity on the server. The response is emitted and no local
        // state changes.
        return flow {
            val rs = apiService.apiSupport.flaggedWordAdd(
                userId,
                word,
                intensity,
                token
            )
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        flagged Word Delete
     ----------------- */
    fun flaggedWordDelete(
        userId: Int,
        word: String,
        token: String
    ) : Flow<FlaggedWordResponse> {
        // Removes one word on the server. Nothing is cached, so callers must reload the list
        // themselves to see the change.
        return flow {
            val rs = apiService.apiSupport.flaggedWordDelete(
                userId,
                word,
                token
            )
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        admin Edit User Content
     ----------------- */
    fun adminEditUserContent(
        topic: Int,
        topicId: Int,
        actionBy: Int,
        newBody: String,
        original: String,
        token: String
    ) : Flow<UserResponse> {
        // Sends the edited body together with the original text, then mirrors the new body into
        // the cache on success.
        return flow {
            val rs = apiService.apiSupport.adminEditUserContent(
                topic,
                topicId,
                actionBy,
                newBody,
                original,
                token
            )
            // Only a 200 status touches the cache. Topic values 9, 10 and 12 choose the posts,
            // comments or reviews DAO to update with newBody. Any other topic leaves cached
            // content as it was.
            if (rs.status == 200) {
                when (topic) {
                    9 -> {
                        appDatabase.postsDao().updatePost(
                            topicId,
                            newBody
                        )
                    }
                    10 -> {
                        appDatabase.commentsDao().updateComment(
                            topicId,
                            newBody
                        )
                    }
                    12 -> {
                        appDatabase.reviewsDao().update(
                            topicId,
                            newBody
                        )
                    }
                }
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }


    /* -----------------
        admin Delete User Content
     ----------------- */
    fun adminDeleteUserContent(
        topic: Int,
        topicId: Int,
        actionBy: Int,
        note: String,
        token: String
    ) : Flow<UserResponse> {
        return flow {
            // Asks the server to remove the content, with a note from actionBy.
            val rs = apiService.apiSupport.adminDeleteUserContent(
                topic,
                topicId,
                actionBy,
                note,
                token
            )
            // On a 200 status, topic 9 sets the cached post's status to 0 instead of deleting the
            // row. Topics 10, 12, 16 and 13 delete the row from their DAO, and any other topic
            // changes nothing locally.
            if (rs.status == 200) {
                when (topic) {
                    9 -> {
                        appDatabase.postsDao().updatePostStatus(
                            topicId,
                            0
                        )
                    }
                    10 -> {
                        appDatabase.commentsDao().deleteComment(
                            topicId
                        )
                    }
                    12 -> {
                        appDatabase.reviewsDao().delete(
                            topicId
                        )
                    }
                    16 -> {
                        appDatabase.eventsDao().delete(
                            topicId
                        )
                    }
                    13 -> {
                        appDatabase.chatGroupDao().delete(
                            topicId
                        )
                    }
                }
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        admin Ban User
     ----------------- */
    fun adminBanUser(
        userId: Int,
        action: String,
        actionBy: Int,
        length: String,
        note: String,
        token: String
    ) : Flow<UserResponse> {
        // Network only. The response is emitted unchanged and no cached user data is updated, even
        // on success.
        return flow {
            val rs = apiService.apiSupport.adminBanUser(
                userId,
                action,
                actionBy,
                length,
                note,
                token
            )
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        admin Blue Verify User
     ----------------- */
    fun adminBlueVerifyUser(
        userId: Int,
        action: String,
        actionBy: Int,
        note: String,
        token: String
    ) : Flow<UserResponse> {
        // Network only, like adminBanUser. The result reaches the caller only through the emitted
        // response.
        return flow {
            val rs = apiService.apiSupport.adminBlueVerifyUser(
                userId,
                action,
                actionBy,
                note,
                token
            )
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        admin Edit User Profile
     ----------------- */
    fun adminEditUserProfile(
        userId: Int,
        action: String,
        actionBy: Int,
        deleteProfilePicture: Int,
        deleteProfileCover: Int,
        newUsername: String,
        newDisplayName: String,
        newIntro: String,
        token: String
    ) : Flow<UserResponse> {
        // Network only. deleteProfilePicture and deleteProfileCover are passed as Int values, and
        // no cached profile is changed here.
        return flow {
            val rs = apiService.apiSupport.adminEditUserProfile(
                userId,
                action,
                actionBy,
                deleteProfilePicture,
                deleteProfileCover,
                newUsername,
                newDisplayName,
                newIntro,
                token
            )
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        admin Mark Account Deletion
     ----------------- */
    fun adminMarkAccountDeletion(
        userId: Int,
        action: String,
        actionBy: Int,
        marked: Int,
        token: String
    ) : Flow<UserResponse> {
        // Network only. The marked value is sent as given, and the cache is not touched.
        return flow {
            val rs = apiService.apiSupport.adminMarkAccountDeletion(
                userId,
                action,
                actionBy,
                marked,
                token
            )
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        admin Search Detailed Users
            data source
     ----------------- */
    inner class AdminSearchDetailedUsersPagingSource(
        private val userId: Int,
        private val searchType: Int,
        private val searchTerm: String,
        private val token: String
    ) : PagingSource<Int, UserDetails>() {

        /**
         * Offsets run in rows. On the first load the key is null, so the offset is 0 and the size
         * is the library's initial load size, 75 by default for a page size of 25. The next key is
         * then 75, and the next 25-row load stores 100.
         */
        override suspend fun load(
            params: LoadParams<Int>
        ): LoadResult<Int, UserDetails> {
            return try {
                val loadKey = params.key ?: 0
                val response = apiService.apiSupport.adminSearchDetailedUsers(
                    userId,
                    searchType,
                    searchTerm,
                    loadKey,
                    params.loadSize,
                    token
                )
                val isEmpty = response.data.isEmpty()
                // prevKey is always null, so paging only moves forward. An empty page sets nextKey
                // to null, which ends paging.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null,
                    nextKey = if (isEmpty) null else loadKey + params.loadSize
                )
            } catch (exception: IOException) {
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                LoadResult.Error(exception)
            }
        }

        /**
         * Any known anchor restarts from offset 0 instead of near the anchor. A null result also
         * reaches offset 0 through params.key ?: 0, so every refresh reloads from the start.
         */
        override fun getRefreshKey(state: PagingState<Int, UserDetails>): Int? {
            return if (state.anchorPosition != null) {
                0
            } else {
                null
            }
        }
    }

    /* -----------------
        admin Search Detailed Users
          data source
     ----------------- */
    fun adminSearchDetailedUsersPager(
        userId: Int, searchType: Int, searchTerm: String, token: String
    ) = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = false),
        pagingSourceFactory = {
            AdminSearchDetailedUsersPagingSource(
                userId,
                searchType,
                searchTerm,
                token
            )
        }
    ).flow

    /* -----------------
        admin User Detailed
          get Devices
     ----------------- */
    fun adminUserDetailedDevices(
        userId: Int,
        ownerId: Int,
        token: String
    ) : Flow<DevicesResponse> {
        // Fetches the devices of ownerId on behalf of userId, without caching.
        return flow {
            val rs = apiService.apiSupport.loadDetailedUserDevices(
                userId,
                ownerId,
                token
            )
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        cancel Report
     ----------------- */
    fun reportCancel(
        userId: Int,
        topic: Int,
        topicId: Int,
        token: String
    ) : Flow<UserResponse> {
        // Cancels a report on the server and updates the cache to match when the call succeeds.
        return flow {
            val rs = apiService.apiSupport.reportCancel(
                userId,
                topic,
                topicId,
                token
            )
            // On a 200 status, the topic branches make the same local changes as
            // adminDeleteUserContent: the post status becomes 0 for topic 9, and rows are deleted
            // for topics 10, 12, 16 and 13.
            if (rs.status == 200) {
                when (topic) {
                    9 -> {
                        appDatabase.postsDao().updatePostStatus(
                            topicId,
                            0
                        )
                    }
                    10 -> {
                        appDatabase.commentsDao().deleteComment(
                            topicId
                        )
                    }
                    12 -> {
                        appDatabase.reviewsDao().delete(
                            topicId
                        )
                    }
                    16 -> {
                        appDatabase.eventsDao().delete(
                            topicId
                        )
                    }
                    13 -> {
                        appDatabase.chatGroupDao().delete(
                            topicId
                        )
                    }
                }
            }
            emit(rs)
        }.flowOn(defaultDispatcher)
    }

    /* -----------------
        Accounts Marked
          for Deletion
            data source
     ----------------- */
    inner class AccountsMarkedForDeletionPagingSource(
        private val userId: Int,
        private val token: String
    ) : PagingSource<Int, UserDetails>() {

        /**
         * Same offset scheme as AdminSearchDetailedUsersPagingSource. The offset starts at 0,
         * grows by each load's loadSize, and stops on the first empty page.
         */
        override suspend fun load(
            params: LoadParams<Int>
        ): LoadResult<Int, UserDetails> {
            return try {
                val loadKey = params.key ?: 0
                val response = apiService.apiSupport.loadAccountsMarkedForDeletion(
                    userId,
                    loadKey,
                    params.loadSize,
                    token
                )
                val isEmpty = response.data.isEmpty()
                // Forward-only pages: prevKey stays null, and nextKey is null once the server
                // returns no rows.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null,
                    nextKey = if (isEmpty) null else loadKey + params.loadSize
                )
            } catch (exception: IOException) {
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                LoadResult.Error(exception)
            }
        }

        /**
         * Refresh always restarts at offset 0, whether or not an anchor position exists, because a
         * null result also falls back to 0 in load.
         */
        override fun getRefreshKey(state: PagingState<Int, UserDetails>): Int? {
            return if (state.anchorPosition != null) {
                0
            } else {
                null
            }
        }
    }

    /* -----------------
        Accounts Marked
          for Deletion
            data source
     ----------------- */
    fun accountsMarkedForDeletionPager(
        userId: Int, token: String
    ) = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = false),
        pagingSourceFactory = {
            AccountsMarkedForDeletionPagingSource(
                userId,
                token
            )
        }
    ).flow
}
