/*
 * Wraps the comment endpoints of the API and copies successful results into the Room cache. Each
 * public call returns a cold flow on the default dispatcher: it calls the API, writes to the DAOs
 * only when the status is 200, and then always emits the raw response. Reactions are the
 * exception, since the cache changes before the request is sent. For lists, reactors page straight
 * from the network, while comments page from the database, which CommentsListRemoteMediator fills
 * using one shared remote key. Instances come only from getInstance.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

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
import app.model.Comment
import app.model.RemoteKeys
import app.model.User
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
 * The constructor is private so every caller goes through getInstance, and all of them share the
 * one database and API client.
 */
class CommentsRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Re-emits whenever the cached row changes, so it picks up rows written by loadComment and by
     * the reaction and edit paths.
     */
    fun getCachedComment(commentId: Int) = appDatabase.commentsDao().getCommentFlow(commentId)

    fun loadComment(userId: Int, commentId: Int, language: String, label: Int) = flow {

        val apiResponse = apiService.apiComments.loadComment(userId, commentId, language)

        // The label is not taken from the server; it is set locally before the insert so the
        // cached row carries the caller's label. Failed responses are still emitted, so collectors
        // must check status themselves.
        if (apiResponse.status == 200) {
            apiResponse.data?.label = label
            apiResponse.data?.let { appDatabase.commentsDao().insert(it) }
        }
        emit(apiResponse)
    }.flowOn(defaultDispatcher)

    fun addComment(
        authorId: Int,
        topic: Int,
        topicId: Int,
        type: Int,
        language: String,
        body: String,
        gifUrl: String,
        gifPreviewUrl: String,
        spoiler: Int,
        label: Int,
        token: String
    ) = flow {

        val apiResponse = apiService.apiComments.addComment(
            authorId,
            topic,
            topicId,
            type,
            language,
            body,
            gifUrl,
            gifPreviewUrl,
            spoiler,
            token
        )
        if (apiResponse.status == 200) {
            apiResponse.data?.label = label
            apiResponse.data?.let { appDatabase.commentsDao().insert(it) }
            // The branch follows the topic returned by the server, not the topic argument: 9
            // increments the comment count of post topicId, and 10 increments the reply count of
            // comment topicId.
            when (apiResponse.data?.topic) {
                9 -> appDatabase.postsDao().addCommentCount(topicId)
                10 -> appDatabase.commentsDao().addReplyCount(topicId)
            }
        }
        emit(apiResponse)

    }.flowOn(defaultDispatcher)

    fun addCommentPhotos(
        authorId: Int,
        topic: Int,
        topicId: Int,
        type: Int,
        language: String,
        body: String,
        photo: MultipartBody.Part,
        spoiler: Int,
        label: Int,
        token: String
    ) = flow {

        val apiResponse = apiService.apiComments.addCommentPhotos(
            authorId,
            topic,
            topicId,
            type,
            language,
            body,
            photo,
            spoiler,
            token
        )

        if (apiResponse.status == 200) {
            apiResponse.data?.label = label
            apiResponse.data?.let { appDatabase.commentsDao().insert(it) }

            // Only topic 9 bumps a counter on this path.
            if (apiResponse.data?.topic == 9) {
                appDatabase.postsDao().addCommentCount(topicId)
            }
        }
        emit(apiResponse)

    }.flowOn(defaultDispatcher)

    fun editComment(
        authorId: Int,
        commentId: Int,
        body: String,
        spoiler: Int,
        token: String
    ) = flow {

        val apiResponse = apiService.apiComments.editComment(
            authorId,
            commentId,
            body,
            spoiler,
            token
        )
        if (apiResponse.status == 200) {
            // The cache is patched with the values that were sent, not with anything read back
            // from the response.
            appDatabase.commentsDao().editComment(commentId, body, spoiler)
        }
        emit(apiResponse)
    }.flowOn(defaultDispatcher)

    fun commentReact(
        commentId: Int,
        authorId: Int,
        topic: Int,
        topicId: Int,
        reactorId: Int,
        react: Int,
        language: String,
        token: String,
    ) = flow {
        // The local counters and the user's reaction change before the request is made. A failed
        // request leaves them changed, because nothing here rolls them back.
        onReact(commentId, react)
        val apiResponse = apiService.apiComments.commentReact(
            commentId,
            authorId,
            topic,
            topicId,
            reactorId,
            react,
            language,
            token
        )
        emit(apiResponse)

    }.flowOn(defaultDispatcher)

    /**
     * This toggles the user's reaction. If the user had 2 and taps 1, the 1 counter goes up, the 2
     * counter goes down and the stored reaction becomes 1. Tapping 1 again lowers the 1 counter
     * and stores null. A comment that is not cached is left untouched. The postId parameter
     * receives the comment id.
     */
    private fun onReact(postId: Int, reaction: Int) {
        val post = appDatabase.commentsDao().getComment(postId)
        var react: Int? = reaction
        post?.let {
            when {
                reaction == post.userReaction -> {
                    react = null
                    updateReactions(postId, reaction, false)
                }
                else -> {
                    updateReactions(postId, reaction, true)
                    // The old reaction is removed only when one existed. The `?: 0` fallback
                    // matches no branch in updateReactions.
                    if (post.userReaction != null) {
                        updateReactions(postId, post.userReaction ?: 0, false)
                    }
                }
            }
            appDatabase.commentsDao().updateUserReaction(postId, react)
        }
    }

    /**
     * Maps reaction codes 1 to 8 to their counter pair in the DAO. Any other code changes nothing.
     */
    private fun updateReactions(postId: Int, react: Int, up: Boolean) {
        when (react) {
            1 -> if (up) appDatabase.commentsDao().likesUp(postId) else appDatabase.commentsDao()
                .likesDown(postId)
            2 -> if (up) appDatabase.commentsDao().lovesUp(postId) else appDatabase.commentsDao()
                .lovesDown(postId)
            3 -> if (up) appDatabase.commentsDao().laughsUp(postId) else appDatabase.commentsDao()
                .laughsDown(postId)
            4 -> if (up) appDatabase.commentsDao().wowsUp(postId) else appDatabase.commentsDao()
                .wowsDown(postId)
            5 -> if (up) appDatabase.commentsDao().boredsUp(postId) else appDatabase.commentsDao()
                .boredsDown(postId)
            6 -> if (up) appDatabase.commentsDao().sadsUp(postId) else appDatabase.commentsDao()
                .sadsDown(postId)
            7 -> if (up) appDatabase.commentsDao().angersUp(postId) else appDatabase.commentsDao()
                .angersDown(postId)
            8 -> if (up) appDatabase.commentsDao().caresUp(postId) else appDatabase.commentsDao()
                .caresDown(postId)
        }
    }

    fun commentInitOptionsMenu(userId: Int, commentId: Int) = flow {

        val apiResponse = apiService.apiComments.commentInitOptionsMenu(
            userId,
            commentId
        )

        emit(apiResponse)
    }.flowOn(defaultDispatcher)

    fun commentUpdateStatus(userId: Int, commentId: Int, status: Int, token: String) =
        flow {

            val apiResponse = apiService.apiComments.commentUpdateStatus(
                userId,
                commentId,
                status,
                token
            )
            // The row is chosen by the id and status returned in the response, not by the
            // arguments. When data is null, both fall back to 0.
            if (apiResponse.status == 200) {
                appDatabase.commentsDao()
                    .updateCommentStatus(apiResponse.data?.mstaId ?: 0, apiResponse.data?.status ?: 0
                    )
            }
            emit(apiResponse)
        }.flowOn(defaultDispatcher)

    fun commentReport(
        userId: Int,
        commentId: Int,
        report: String,
        note: String,
        token: String
    ) = flow {

        val apiResponse = apiService.apiComments.commentReport(
            userId,
            commentId,
            report,
            note,
            token
        )
        if (apiResponse.status == 200) {
            // The server's copy of the reported comment replaces the cached row.
            apiResponse.data?.let { appDatabase.commentsDao().insert(it) }

        }
        emit(apiResponse)
    }.flowOn(defaultDispatcher)

    /**
     * Network-only paging with 25 items per page and no placeholders, so the list grows only as
     * pages arrive.
     */
    fun loadCommentReactorsPager(userId: Int, commentId: Int, reaction: Int) =
        Pager(
            PagingConfig(25, enablePlaceholders = false)
        ) {
            CommentReactorsPagingSource(userId, commentId, reaction)
        }.flow

    fun loadCommentsPager(
        userId: Int,
        loadType: Int,
        topic: Int,
        topicId: Int,
        language: String,
        loadOrder: Int
    ) =
        Pager(
            PagingConfig(25),
            remoteMediator = CommentsListRemoteMediator(
                userId,
                loadType,
                topic,
                topicId,
                language,
                loadOrder,
                appDatabase,
                apiService
            ),
            pagingSourceFactory = {
                when {
                    // Reported comments (loadType 100) take priority, then replies (topic 10),
                    // then ordinary comments. The chosen query reads the rows that the mediator
                    // writes.
                    loadType == 100 ->
                        appDatabase.commentsDao().loadReportedComments(loadType)
                    topic == 10 ->
                        appDatabase.commentsDao().loadReplies(loadType, topic, topicId)
                    else ->
                        appDatabase.commentsDao()
                            .loadComments(userId, loadType, topic, topicId)
                }
            }
        ).flow

    inner class CommentReactorsPagingSource(
        private val userId: Int,
        private val commentId: Int,
        private val reaction: Int,
    ) : PagingSource<Int, User>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {

            return try {

                // The key is an item offset, not a page number. With PagingConfig(25) the first
                // load asks for 75 items at offset 0, so the next key is 75 and then 100.
                val nextPage = params.key ?: 0

                val response =
                    apiService.apiComments.loadPostReactors(
                        userId,
                        commentId,
                        reaction,
                        nextPage,
                        params.loadSize
                    )

                // An empty page sets nextKey to null, which ends paging.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else nextPage + params.loadSize
                )
            } catch (e: IOException) {
                // IOException for network failures.
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // HttpException for any non-2xx HTTP status codes.
                LoadResult.Error(e)
            }
        }

        /**
         * Returns 0 when there is an anchor and null otherwise. load maps null to 0, so every
         * refresh starts from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            // A refresh always restarts from the first page.
            return state.anchorPosition?.let { anchorPosition ->
                0
            }
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    inner class CommentsListRemoteMediator(
        private val userId: Int,
        private val commentsLoadType: Int,
        private val topic: Int,
        private val topicId: Int,
        private val language: String,
        private val loadOrder: Int,
        private val appDatabase: AppDatabase,
        private val apiService: ApiService
    ) : RemoteMediator<Int, Comment>() {

        /**
         * Every new pager forces a network refresh, which clears the cached comments for this
         * topic before fresh rows are inserted.
         */
        override suspend fun initialize(): InitializeAction
                = InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(loadType: LoadType, state: PagingState<Int, Comment>): MediatorResult =

            try {
                // APPEND reads the next offset from the single "label_comments" key. That key is
                // shared by every mediator instance whatever its topic. A missing key or a null
                // nextKey ends paging.
                val loadKey = when (loadType) {

                    LoadType.REFRESH -> 0

                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                    LoadType.APPEND -> appDatabase.withTransaction {
                        appDatabase.remoteKeysDao()
                            .remoteKeyByLabel("label_comments")
                    }?.nextKey
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
                // The page size is fixed at 25 here, whatever the loadSize that Paging requests.
                val response = apiService.apiComments.loadComments(
                    userId,
                    commentsLoadType,
                    topic,
                    topicId,
                    language,
                    loadOrder,
                    loadKey,
                    25
                )

                // Clearing, storing the key and inserting happen in one transaction. The
                // database-backed paging source therefore never sees a refresh half done.
                appDatabase.withTransaction {

                    if (loadType == LoadType.REFRESH) {

                        appDatabase.remoteKeysDao().clearByLabel("label_comments")
                        appDatabase.commentsDao().clearPostComments(topic, topicId)
                    }

                    // The next offset advances by 25 on each request, so the keys run 0, 25, 50
                    // and so on.
                    appDatabase.remoteKeysDao().insertOrReplace(
                        RemoteKeys(
                            "label_comments", loadKey + 25
                        )
                    )
                    // Each row is stamped with commentsLoadType as its label before insertion.
                    response.data.forEach { it.label = commentsLoadType }
                    appDatabase.commentsDao().insertRange(response.data)
                }

                // Paging stops only when a page comes back empty, so a final short page still
                // triggers one more request.
                MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())

            } catch (e: IOException) {
                // Only network and HTTP failures become MediatorResult.Error; any other exception
                // propagates.
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
    }

    companion object {
        @Volatile private var instance: CommentsRepository? = null

        /**
         * Only the first call's arguments are used, and later calls return the existing instance.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                instance ?: CommentsRepository(appDatabase, apiService).also { instance = it }
            }

    }
}
