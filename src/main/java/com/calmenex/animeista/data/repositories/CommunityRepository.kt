/*
 * Connects the community screens to the remote API and the local Room cache. Most actions are cold
 * flows: each collection makes one API call on defaultDispatcher and, on status 200, copies the
 * change into postsDao before emitting the raw response, so screens observing the cache see the
 * update. Draft posts and draft photos live in their own DAOs and are changed through suspend
 * functions on the same dispatcher. Reactor and gifter lists page straight from the network
 * through PagingSources. Feeds page from Room while FeedsRemoteMediator fetches 25-post pages into
 * the database. One instance is shared through getInstance.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import app.model.GivenStarsResponse
import app.model.HashtagsResponse
import app.model.PhotoUri
import app.model.Post
import app.model.PostDraft
import app.model.PostResponse
import app.model.RemoteKeys
import app.model.User
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.models.PostOptionsMenuResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import retrofit2.HttpException
import java.io.IOException

/**
 * Repository class that works with network results (via [ApiService] and cached results from the database (via [AppDatabase]).
 */
class CommunityRepository private constructor(
        internal val appDatabase: AppDatabase,
        internal val apiService: ApiService,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * Built once when the repository is created, from postsDraftedDao().load(), so every collector
     * watches the same drafted-post query.
     */
    val getDraftedPost = appDatabase.postsDraftedDao().load()
    /**
     * Only draft photos stored under the label label_saved_post are observed here; photos inserted
     * by cachePostImages with another label will not show up in this flow.
     */
    val getDraftedPostPhotos: Flow<List<PhotoUri>> = appDatabase.photosDraftDao().load("label_saved_post")

    /**
     * Fetches one post and, on success, caches it under the caller's label so observers of
     * getCachedPost see the fresh copy.
     */
    fun loadPost(userId: Int, postId: Int, language:String, label:Int): Flow<PostResponse> {
        return flow {
            val post = apiService.apiCommunity.loadPost(userId, postId, language)
            // The label is stamped onto the response object before insert, so the cached row
            // carries the label the caller chose, not one from the server.
            if (post?.status == 200) {
                post.data?.label = label
                post.data?.let {
                    appDatabase.postsDao().insert(it)
                }
            }
            // The response is emitted whatever its status, so callers must check status
            // themselves; the cache is only touched on 200.
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    fun getCachedPost(postId: Int): Flow<Post?>{
        // Reads only from the database and makes no network call, so this emits null until
        // loadPost or a create call has inserted the post.
        return appDatabase.postsDao().getPostFlow(postId)
    }

    /**
     * Called whenever we need to load trending hashtags
     */
    fun loadTrendingHashtags(userId: Int, language:String): Flow<HashtagsResponse?> {
        // Passes the server response straight through; nothing is cached.
        return flow {
            val result = apiService.apiCommunity.loadTrendingHashtags(userId, language)
            emit(result)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Cache the post images
     */
    suspend fun cachePostImages(uris: List<PhotoUri?>?) {
        // Move the execution to a background thread
        withContext(defaultDispatcher) {
            // A null list becomes empty and null entries are dropped, so insertAll never receives
            // nulls.
            appDatabase.photosDraftDao().insertAll(uris.orEmpty().filterNotNull())
        }
    }

    /**
     * Delete cached image by its id and label
     */
    suspend fun deleteCachedPostImageById(id: Int, label: String?) {
        // Move the execution to a background thread
        withContext(defaultDispatcher) {
            // A null label is passed to the DAO as an empty string.
            appDatabase.photosDraftDao().removeImgByIdAndLabel(id, label ?: "")
        }
    }

    /**
     * Delete cached post images by their label
     */
    suspend fun deleteCachedPostImageByLabel(label: String?) {
        // Move the execution to a background thread
        withContext(defaultDispatcher) {
            // Removes every draft photo with this label, so it clears the whole set that
            // getDraftedPostPhotos watches when given that label.
            appDatabase.photosDraftDao().removeImgByLabel(label ?: "")
        }
    }

    /**
     * Save the post draft
     */
    suspend fun draftPost(post: PostDraft?) {
        // Move the execution to a background thread
        withContext(defaultDispatcher) {
            // A null draft returns from the withContext block and nothing is inserted.
            appDatabase.postsDraftedDao().insert(post ?: return@withContext)
        }
    }

    /**
     * Delete cached draft posts
     */
    suspend fun deleteCachedPosts() {
        // Move the execution to a background thread
        withContext(defaultDispatcher) {
            appDatabase.postsDraftedDao().clearAll()
        }
    }

    /**
     * Delete and clear old posts cache
     */
    suspend fun deleteOldPostsCache() {
        // Move the execution to a background thread
        withContext(defaultDispatcher) {
            // Which rows count as old is decided inside postsDao().clearOldCache().
            appDatabase.postsDao().clearOldCache()
        }
    }

    /**
     * Called when user creates a new post
     */
    fun postCreate(
            userId: Int,
            type: Int,
            language: String,
            body: String,
            bodyColor: String,
            gifUrl: String,
            gifPreviewUrl: String,
            youtubeVideoId: String,
            pollType: Int,
            pollLength: Int,
            sharedId: Int,
            eventId: Int,
            commentsOff: Int,
            spoiler: Int,
            pollChoices: String,
            pollChoicesIcons: String,
            label: Int,
            token: String
    ): Flow<PostResponse> {
        // Cold flow: the post is created again each time the returned flow is collected.
        return flow {
            // The label argument is not sent to the server; it is applied only to the cached copy
            // below.
            val post = apiService.apiCommunity.postCreate(
                userId,
                type,
                language,
                body,
                bodyColor,
                gifUrl,
                gifPreviewUrl,
                youtubeVideoId,
                pollType,
                pollLength,
                sharedId,
                eventId,
                commentsOff,
                spoiler,
                pollChoices,
                pollChoicesIcons,
                token
            )

            // Same success path as loadPost: on status 200 the post gets the caller's label and is
            // inserted into postsDao.
            if (post?.status == 200) {
                post.data?.label = label
                post.data?.let {
                    appDatabase.postsDao().insert(it)
                }
            }
            emit(post)
        }.flowOn(defaultDispatcher)

    }

    /**
     * Called when user upload photos in a post
     */
    fun postCreatePhotos(
            userId: Int,
            type: Int,
            language: String,
            body: String,
            bodyColor: String,
            photosLayoutType: Int,
            eventId: Int,
            commentsOff: Int,
            spoiler: Int,
            photos: List<MultipartBody.Part?>?,
            label: Int,
            token: String
    ): Flow<PostResponse> {
        return flow {

            // Null parts are filtered out before upload; a null photos list is passed on as null.
            val post = apiService.apiCommunity.postCreatePhotos(
                userId,
                type,
                language,
                body,
                bodyColor,
                photosLayoutType,
                eventId,
                commentsOff,
                spoiler,
                photos?.filterNotNull(),
                token
            )

            // On status 200 the created post is labelled and cached, as in postCreate.
            if (post?.status == 200) {
                post.data?.label = label
                post.data?.let {
                    appDatabase.postsDao().insert(it)
                }
            }
            emit(post)

        }.flowOn(defaultDispatcher)

    }

    /**
     * Called when user add a video to a post
     */
    fun postCreateVideos(
        userId: Int,
        type: Int,
        language: String,
        body: String,
        bodyColor: String,
        eventId: Int,
        commentsOff: Int,
        spoiler: Int,
        video: MultipartBody.Part?,
        thumbnail: MultipartBody.Part?,
        videoDuration: Int,
        label: Int,
        token: String
    ): Flow<PostResponse> {
        return flow {

            // Both video and thumbnail must be non-null. The !! throws a NullPointerException
            // inside the flow, which reaches the collector before any request is sent.
            val post = apiService.apiCommunity.postCreateVideos(
                userId,
                type,
                language,
                body,
                bodyColor,
                eventId,
                commentsOff,
                spoiler,
                video!!,
                thumbnail!!,
                videoDuration,
                token
            )

            // On success the post is labelled and inserted into the cache like the other create
            // calls.
            if (post?.status == 200) {
                post.data?.label = label
                post.data?.let {
                    appDatabase.postsDao().insert(it)
                }
            }
            emit(post)

        }.flowOn(defaultDispatcher)

    }

    /**
     * Called when user edits post
     */
    fun editPost(
        authorId: Int,
        postId: Int,
        body: String,
        bodyColor: String,
        commentsEnabled: Int,
        spoiler: Int,
        token: String
    ): Flow<PostResponse> {
        return flow {
            // Unlike the create calls, the cached post is updated field by field, not replaced.
            val post = apiService.apiCommunity.editPost(
                authorId,
                postId,
                body,
                bodyColor,
                commentsEnabled,
                spoiler,
                token
            )

            if (post?.status == 200) {
                // The row is picked by the mstaId from the response, not by the postId argument.
                // Missing fields fall back to 0 or an empty string, and those fallbacks are
                // written into the row.
                appDatabase.postsDao().editPost(
                    post.data?.mstaId?:0,
                    post.data?.body?:"",
                    post.data?.bodyColor?:"",
                    post.data?.commentsOff?:0,
                    post.data?.spoiler?:0
                )
            }
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when profile/post author reacts to a post
     */
    fun postReact(
        posterId: Int,
        postId: Int,
        postType: Int,
        reactorId: Int,
        react: Int,
        language:String,
        token: String
    ): Flow<Int?> {
        // Emits only the status code, so the caller learns success or failure but gets no post
        // data.
        return flow {
            // The cached counters and userReaction change before the request is sent, so the UI
            // reflects the tap at once. The flow itself does not revert them.
            onReact(postId, react)

            val post = apiService.apiCommunity.postReact(
                posterId,
                postId,
                postType,
                reactorId,
                react,
                language,
                token
            )
            // post is used without a null check, so the API call is expected to return a non-null
            // response.
            emit(post.status)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Toggles the user's reaction in the cache. If the cached post has no userReaction, the let is
     * skipped and nothing changes. Example: the user's cached reaction is 2 and they tap 1, so the
     * counter for 1 goes up, the counter for 2 goes down, and userReaction becomes 1. Tapping 2
     * again while it is 2 only lowers the counter for 2 and sets userReaction to 0.
     */
    private fun onReact(postId: Int, reaction: Int) {
        // getPost is a blocking DAO call here; this is safe only because postReact's flow runs on
        // defaultDispatcher.
        appDatabase.postsDao().getPost(postId).userReaction?.let {
            var newReaction = reaction
            if (newReaction == it) {
                //remove the current reaction
                updateReactions(postId, newReaction, false)
                // 0 is stored as "no reaction". When the old reaction is 0, updateReactions(…, 0,
                // false) matches no branch, so nothing is decremented.
                newReaction = 0
            } else {
                //add the new reaction
                updateReactions(postId, newReaction, true)
                //remove the last reaction
                updateReactions(postId, it, false)
            }
            // Written after the counters so userReaction always matches the increments just made.
            appDatabase.postsDao().updateUserReaction(postId, newReaction)
        }
    }

    /**
     * Maps reaction codes 1–8 to the DAO's paired up/down counter updates; any other code is
     * ignored silently.
     */
    private fun updateReactions(postId: Int, reaction: Int, increase: Boolean) {
        when (reaction) {
            1 -> {
                // The counter DAO methods are picked by the code's position in this when: 1 likes,
                // 2 loves, 3 laughs, 4 wows.
                if(increase) appDatabase.postsDao().likesUp(postId) else appDatabase.postsDao().likesDown(postId) }
            2 -> {
                if(increase) appDatabase.postsDao().lovesUp(postId) else appDatabase.postsDao().lovesDown(postId) }
            3 -> {
                if(increase) appDatabase.postsDao().laughsUp(postId) else appDatabase.postsDao().laughsDown(postId) }
            4 -> {
                if(increase) appDatabase.postsDao().wowsUp(postId) else appDatabase.postsDao().wowsDown(postId) }
            5 -> {
                // 5 boreds, 6 sads, 7 angers, 8 cares; adding a reaction type means adding a
                // branch here with matching DAO methods.
                if(increase) appDatabase.postsDao().boredsUp(postId) else appDatabase.postsDao().boredsDown(postId) }
            6 -> {
                if(increase) appDatabase.postsDao().sadsUp(postId) else appDatabase.postsDao().sadsDown(postId) }
            7 -> {
                if(increase) appDatabase.postsDao().angersUp(postId) else appDatabase.postsDao().angersDown(postId) }
            8 -> {
                if(increase) appDatabase.postsDao().caresUp(postId) else appDatabase.postsDao().caresDown(postId) }
        }
    }

    /**
     * Load post options menu
     */
    fun loadPostOptionsMenu(userId: Int, postId: Int): Flow<PostOptionsMenuResponse> {
        return flow {
            // Emitted straight through with no caching.
            val optionsMenu = apiService.apiCommunity.loadPostOptionsMenu(userId, postId)
            emit(optionsMenu)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Load profiles who gave stars to the post
     */
    fun loadGivenStars(userId: Int, postId: Int): Flow<GivenStarsResponse> {
        return flow {
            // The response is forwarded as is; star counts in the cache are changed only by
            // authorGiveStars.
            val givenStars = apiService.apiCommunity.loadPostGivenStars(userId, postId)
            emit(givenStars)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when profile/post author gives stars to the post author
     */
    fun authorGiveStars(
        userId: Int,
        postId: Int,
        authorId: Int,
        label: Int,
        token: String
    ): Flow<PostResponse> {
        return flow {
            // The label argument is not used in this flow.
            val post = apiService.apiCommunity.authorGiveStars(
                userId,
                postId,
                authorId,
                token
            )

            if (post?.status == 200) {
                // The counter is raised for the postId argument, but the flag below targets the
                // mstaId from the response. Both refer to the same post only if the server echoes
                // that id.
                appDatabase.postsDao().starsUp(postId)//update the stars number
                appDatabase.postsDao().givePostAuthorStar(
                    post.data?.mstaId?:0,
                    true
                )//update the value to disable stars view in post options

            }
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when user saves/unsaves a post
     */
    fun postSave(
        isSaved: Boolean,
        userId: Int,
        postId: Int,
        label: Int,
        token: String
    ): Flow<PostResponse> {
        return flow {
            val post = apiService.apiCommunity.postSave(userId, postId, token)
            if (post?.status == 200) {
                // Only when the post was saved before this call and the list label is 8 or 15 is
                // the post's cached row under that label deleted. Otherwise the cache is left
                // unchanged after the toggle.
                if (isSaved && (label == 8 || label == 15))
                    appDatabase.postsDao().deletePostByLabel(postId, label)
            }
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when a follower follows/unfollows a profile
     */
    fun followUser(postId: Int, followerId: Int, followedId: Int, isFollow: Boolean, isAuthor: Boolean, label: Int, token: String): Flow<PostResponse> {
        return flow {
                // The first argument is always the constant 9, whatever the inputs.
                val post =
                    apiService.apiCommunity.followUser(
                        9,
                        postId,
                        followerId,
                        followedId,
                        token
                    )
                // The cache is updated only when the followed profile is the post author.
                // followAuthor matches rows by followedId, so the flag can change on several
                // cached posts at once.
                if (post?.status == 200 && isAuthor) {
                    appDatabase.postsDao().followAuthor(followedId, isFollow)
                }
                emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when profile/post author pins a post
     */
    fun postPin(userId: Int, postId: Int, label: Int, token: String): Flow<PostResponse> {
        return flow {
            val post =
                apiService.apiCommunity.postPin(userId, postId, token)

            if (post?.status == 200) {
                // The pinned value comes from the server response, so the cache holds whatever
                // state the server returns after the toggle.
                appDatabase.postsDao().pinPost(post.data?.mstaId?:0, post.data?.pinned?:0)
            }
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when profile/post author disables/enables comments to the post
     */
    fun postEnableComments(
        userId: Int,
        postId: Int,
        label: Int,
        token: String
    ): Flow<PostResponse> {
        return flow {
            val post = apiService.apiCommunity.postEnableComments(
                userId,
                postId,
                token
            )
            if (post?.status == 200) {
                // The cache takes the commentsOff value the server returns rather than computing
                // the toggle locally.
                appDatabase.postsDao().enablePostComments(post.data?.mstaId?:0, post.data?.commentsOff?:0)
            }
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when profile/post author archives/hide a post
     */
    fun postUpdateStatus(
        userId: Int,
        postId: Int,
        status: Int,
        label: Int,
        token: String
    ): Flow<PostResponse> {
        return flow {
            val post = apiService.apiCommunity.postUpdateStatus(
                userId,
                postId,
                status,
                token
            )
            if (post?.status == 200) {
                // The cached status is set from the response, falling back to 0 when it is absent.
                appDatabase.postsDao().updatePostStatus(post.data?.mstaId?:0, post.data?.status?:0)
            }
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when a user report a post
     */
    fun postReport(
            userId: Int,
            postId: Int,
            report: String,
            note: String,
            token: String
    ): Flow<PostResponse> {
        return flow {
            // Reporting changes nothing in the cache; the response is just forwarded.
            val post = apiService.apiCommunity.postReport(
                userId,
                postId,
                report,
                note,
                token
            )
            emit(post)
        }.flowOn(defaultDispatcher)
    }

    /**
     * Called when a user vote in a post
     */
    fun pollVote(userId: Int, postId: Int, choiceId: Int, label: Int, token: String): Flow<PostResponse> {
        return flow {
                // On success only the user's choice and the vote string are written to the row for
                // postId. The label set on the response object is not stored by this DAO call.
                val post = apiService.apiCommunity.pollVote(userId, postId, choiceId, token)
                if (post?.status == 200) {
                    post.data?.label = label
                    post.data?.let {
                        appDatabase.postsDao().pollVote(postId, it.pollUserChoiceId?:0, it.pollChoicesVotes?:"")
                    }
                }
                emit(post)

        }.flowOn(defaultDispatcher)
    }

    /**
     * Network-only paging: each invalidation builds a fresh PostReactorsPagingSource, and nothing
     * is cached in Room.
     */
    fun loadPostReactorsPager(userId: Int, postId: Int, reaction: Int): Flow<PagingData<User>> =
        Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                PostReactorsPagingSource(userId, postId, reaction)
            }
        ).flow

    /**
     * Inner class, so it uses the outer repository's apiService.
     */
    inner class PostReactorsPagingSource(
        private val userId: Int,
        private val postId: Int,
        private val reaction: Int
    ) : PagingSource<Int, User>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            // The key is an item offset, not a page number. The first load starts at 0.
            val pageIndex = params.key ?: 0

            return try {
                // Only IOException and HttpException become LoadResult.Error; any other exception
                // reaches the pager uncaught.
                val response = apiService.apiCommunity.loadPostReactors(userId, postId, reaction, pageIndex, params.loadSize)
                // Example: the Paging library's default initial load size is three times pageSize,
                // so 75 here. The first load uses key 0 and loadSize 75, so nextKey is 75. The
                // next load asks for 25 at offset 75, so nextKey is 100. An empty page ends
                // paging.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else pageIndex + params.loadSize
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            // Any refresh restarts from offset 0 rather than near the anchor, so the list reloads
            // from its start.
            return if (state.anchorPosition != null) 0
            else null
        }
    }

    /**
     * Same setup as loadPostReactorsPager but for gifters, with no reaction filter.
     */
    fun loadPostGiftersPager(userId: Int, postId: Int): Flow<PagingData<User>> =
        Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                PostGiftersPagingSource(userId, postId)
            }
        ).flow

    inner class PostGiftersPagingSource(
        private val userId: Int,
        private val postId: Int
    ) : PagingSource<Int, User>() {
        /**
         * Keys are item offsets starting at 0, advanced by loadSize as in
         * PostReactorsPagingSource.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            val pageIndex = params.key ?: 0

            return try {
                // Same error handling as the reactor source: only IOException and HttpException
                // are turned into LoadResult.Error.
                val response = apiService.apiCommunity.loadPostGifters(userId, postId, pageIndex, params.loadSize)
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else pageIndex + params.loadSize
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            // As in the reactor source, refresh always goes back to offset 0.
            return if (state.anchorPosition != null) 0
            else null
        }
    }

    /**
     * Called when user loads feeds
     */
    @OptIn(ExperimentalPagingApi::class)
    fun loadFeedsPager(
        userId: Int,
        loadType: Int,
        language:String,
        communityLanguage: String,
        authorId: Int,
        hashtag: String,
        animeId: Int,
        mangaId: Int,
        characterId: Int,
        startVideoId: Int,
        eventId: Int,
        mentionedUserId: Int
    ): Flow<PagingData<Post>> = Pager(
        config = PagingConfig(pageSize = 25),
        remoteMediator = FeedsRemoteMediator(userId, loadType, language, communityLanguage, authorId, hashtag, animeId, mangaId, characterId, startVideoId, eventId, mentionedUserId, appDatabase, apiService),
        pagingSourceFactory = {
            when(loadType) {
                // The UI reads only from Room. loadType picks the DAO query (100, 3, 13, 9, 10, or
                // the general load), and every branch receives loadType, so each feed reads only
                // its own slice of the posts table. The mediator fills that table from the
                // network, and Room invalidates the source after each write.
                100 -> appDatabase.postsDao().loadReportedPosts(loadType)
                3 -> appDatabase.postsDao().loadAuthorPosts(authorId, loadType)
                13 -> appDatabase.postsDao().loadVideoReels(loadType)
                9 -> appDatabase.postsDao().loadHiddenPosts(userId, loadType)
                10 -> appDatabase.postsDao().loadArchivedPosts(userId, loadType)
                else -> appDatabase.postsDao().load(userId, loadType)
            }
        },
    ).flow

    /**
     * Fetches feed pages from the network and writes them into Room for the PagingSource chosen in
     * loadFeedsPager. It receives the database and API service explicitly even though it is an
     * inner class.
     */
    @OptIn(ExperimentalPagingApi::class)
    inner class FeedsRemoteMediator(
        private val userId: Int,
        internal val postsLoadType: Int,
        private val language:String,
        private val communityLanguage: String,
        internal val authorId: Int,
        private val hashtag: String,
        private val animeId: Int,
        private val mangaId: Int,
        private val characterId: Int,
        private val startVideoId: Int,
        private val eventId: Int,
        private val mentionedUserId: Int,
        internal val appDatabase: AppDatabase,
        private val  apiService: ApiService
    ) : RemoteMediator<Int, Post>() {
        override suspend fun initialize(): InitializeAction {
            // A network refresh starts every time the pager is created, even if cached posts
            // exist.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(loadType: LoadType, state: PagingState<Int, Post>): MediatorResult {

            return try {
                // For every page after the first, pass the key stored
                // for the previous page. For REFRESH, start from 0.
                val key = when (loadType) {
                    // REFRESH always sends key 0 to the server.
                    LoadType.REFRESH -> 0
                    // The feed only grows downward, so prepends end at once.
                    LoadType.PREPEND -> return MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                    // Get the next key from the page we last fetched.
                    LoadType.APPEND -> {

                        // Query RemoteKeys for this feed.
                        val remoteKeys = appDatabase.withTransaction {
                            // remoteKey() is read inside a transaction so it is not seen
                            // half-written by a concurrent saveLoadResult.
                            remoteKey()
                        }

                        // Return early if the end of the list has been
                        // reached.
                        remoteKeys?.nextKey ?: return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                        // Reached only when nextKey is non-null, since the elvis above returns
                        // otherwise; the !! asserts what was just checked.
                        remoteKeys!!.nextKey!!
                    }
                }

                // Make sure a page size is used in the query.
                val response = apiService.apiCommunity.loadFeeds(
                    userId,
                    postsLoadType,
                    language,
                    communityLanguage,
                    authorId,
                    hashtag,
                    animeId,
                    mangaId,
                    characterId,
                    startVideoId,
                    eventId,
                    mentionedUserId,
                    key,
                    25
                )

                // Update the database and RemoteKey atomically. This ensures
                // that the RemoteKey values inside the database are consistent.
                appDatabase.withTransaction {
                    // Writing posts and keys in one transaction keeps the stored nextKey
                    // consistent with the rows inserted for this loadType and key.
                    saveLoadResult(loadType, key, response)
                }

                // Paging stops once the server returns an empty page; a shorter but non-empty page
                // still allows another APPEND.
                MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (e: IOException) {
                // Network and HTTP failures become MediatorResult.Error, so the pager shows an
                // error state and keeps the cached rows.
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
        }
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: CommunityRepository? = null
        @Synchronized
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
                instance
                        ?: CommunityRepository(appDatabase, apiService).also {
                            // The first call's appDatabase and apiService are kept for good;
                            // arguments passed to later calls are ignored.
                            instance = it
                        }
    }
}
