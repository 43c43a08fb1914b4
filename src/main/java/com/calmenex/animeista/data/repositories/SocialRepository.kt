/*
 * Connects the app to a network API for posts and to a local database that caches posts, drafted
 * posts, draft photos and paging keys. Most operations are cold flows that call the API once each
 * time they are collected, on the default dispatcher. Only when the status is 200 do they copy the
 * returned post, or the fields it changed, into the cache, and then they emit the response.
 * Reactions run in the other order: the cached counters change before the request is sent. Feeds
 * page through a RemoteMediator that writes posts and remote keys into the database, while reactor
 * and gifter lists page straight from the network.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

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
import com.calmenex.animeista.ui.sheets.PostOptionsMenuResponse
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * The constructor is private and getInstance never passes a dispatcher, so every instance it
 * creates runs database and network work on Dispatchers.Default.
 */
class SocialRepository private constructor(
    internal val appDatabase: AppDatabase,
    internal val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Reads only the cache and never calls the network. It emits whatever the DAO flow emits for
     * that id, so a post loaded or created through the methods below shows up here once it has
     * been inserted.
     */
    fun getCachedPost(postId: Int): Flow<Post> = appDatabase.postsDao().getPostFlow(postId)

    /**
     * label is not sent to the server. It is written onto the returned post just before caching,
     * so the stored row carries the caller's label.
     */
    fun loadPost(
        userId: Int, postId: Int, language: String, label: Int
    ): Flow<PostResponse> = flow {
        val origin = apiService.apiCommunity.loadPost(
            userId,
            postId,
            language
        )
        // A non-200 response leaves the cache untouched. A 200 with null data writes nothing
        // either, because both steps below use safe calls.
        if (origin.status == 200) {
            // This must run before the insert on the next line, or the row would be stored with
            // whatever label the response carried.
            origin.data?.label = label
            origin.data?.let { appDatabase.postsDao().insert(it) }
        }
        // The response is emitted whatever its status, so collectors must check status themselves.
        // Exceptions thrown by the API call are not caught in this flow and reach the collector.
        emit(origin)
    }.flowOn(defaultDispatcher)


    /**
     * Passes the response through without caching. Each collection makes a new request.
     */
    fun loadTrendingHashtags(
        userId: Int, language: String
    ): Flow<HashtagsResponse> = flow {
        val origin = apiService.apiCommunity.loadTrendingHashtags(
            userId = userId, language = language
        )
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * Both draft properties are created once, with the repository. They expose DAO flows, so
     * observers see later changes made by draftPost, cachePostImages and the delete helpers.
     */
    val getDraftedPost: Flow<PostDraft> = appDatabase.postsDraftedDao().load()

    /**
     * Only photos stored under this label are observed. Photos inserted under other labels, or
     * removed by deleteCachedPostImageByLabel with this label, will not appear.
     */
    val getDraftedPostPhotos: Flow<List<PhotoUri>> = appDatabase.photosDraftDao().load("label_saved_post")

    /**
     * withContext moves the DAO write off the caller's thread. Each helper below returns whatever
     * its DAO call returns.
     */
    suspend fun cachePostImages(uris: List<PhotoUri>) = withContext(defaultDispatcher) {
        appDatabase.photosDraftDao().insertAll(uris)
    }

    suspend fun deleteCachedPostImageById(id: Int, label: String) =
        withContext(defaultDispatcher) {
            appDatabase.photosDraftDao().removeImgByIdAndLabel(uriId = id, label = label)
        }

    suspend fun deleteCachedPostImageByLabel(label: String) = withContext(defaultDispatcher) {
        appDatabase.photosDraftDao().removeImgByLabel(label = label)
    }

    suspend fun draftPost(post: PostDraft) = withContext(defaultDispatcher) {
        appDatabase.postsDraftedDao().insert(post)
    }

    /**
     * Despite its name, this clears the drafted-post table through postsDraftedDao. The cached
     * feed posts are touched only by deleteOldPostsCache.
     */
    suspend fun deleteCachedPosts() = withContext(defaultDispatcher) {
        appDatabase.postsDraftedDao().clearAll()
    }

    suspend fun deleteOldPostsCache() = withContext(defaultDispatcher) {
        appDatabase.postsDao().clearOldCache()
    }

    /**
     * Arguments go to apiCommunity.postCreate by position. Many are plain String or Int values, so
     * reordering either signature would still compile but send the wrong values. label is the only
     * one kept back for the cache.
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
        commentsOff: Int,
        spoiler: Int,
        pollChoices: String,
        pollChoicesIcons: String,
        label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin = apiService.apiCommunity.postCreate(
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
            commentsOff,
            spoiler,
            pollChoices,
            pollChoicesIcons,
            token
        )
        // Same cache rule as loadPost: only a 200 response with non-null data is stored, with the
        // caller's label.
        if (origin.status == 200) {
            origin.data?.label = label
            origin.data?.let { appDatabase.postsDao().insert(it) }
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * Same flow as postCreate, but the body is multipart photo parts built by the caller. The
     * cache write likewise waits for a 200.
     */
    fun postCreatePhotos(
        userId: Int,
        type: Int,
        language: String,
        body: String,
        bodyColor: String,
        photosLayoutType: Int,
        commentsOff: Int,
        spoiler: Int,
        photos: List<MultipartBody.Part>,
        label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin = apiService.apiCommunity.postCreatePhotos(
            userId,
            type,
            language,
            body,
            bodyColor,
            photosLayoutType,
            commentsOff,
            spoiler,
            photos,
            token
        )
        if (origin.status == 200) {
            origin.data?.label = label
            origin.data?.let { appDatabase.postsDao().insert(it) }
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * Uploads one video part and one thumbnail part together. The returned post is cached with the
     * caller's label only on a 200.
     */
    fun postCreateVideos(
        userId: Int,
        type: Int,
        language: String,
        body: String,
        bodyColor: String,
        commentsOff: Int,
        spoiler: Int,
        video: MultipartBody.Part,
        thumbnail: MultipartBody.Part,
        videoDuration: Int,
        label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin = apiService.apiCommunity.postCreateVideos(
            userId,
            type,
            language,
            body,
            bodyColor,
            commentsOff,
            spoiler,
            video,
            thumbnail,
            videoDuration,
            token
        )
        if (origin.status == 200) {
            origin.data?.label = label
            origin.data?.let { appDatabase.postsDao().insert(it) }
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * Unlike the create paths, the returned post is not inserted whole. Only body, colour, the
     * comments flag and spoiler are patched into the cached row whose id the server returned.
     */
    fun editPost(
        authorId: Int,
        postId: Int,
        body: String,
        bodyColor: String,
        commentsEnabled: Int,
        spoiler: Int,
        label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin = apiService.apiCommunity.editPost(authorId, postId, body, bodyColor, commentsEnabled, spoiler, token)
        if (origin.status == 200) {
            appDatabase.postsDao().editPost(origin.data?.mstaId ?: 0, origin.data?.body?: "", origin.data?.bodyColor?: "", origin.data?.commentsOff?: 0, origin.data?.spoiler?: 0)
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * Emits only the status code, not the response body.
     */
    fun postReact(
        posterId: Int,
        postId: Int,
        postType: Int,
        reactorId: Int,
        react: Int,
        language: String,
        label: Int, token: String, cache: Boolean = true
    ): Flow<Int?> = flow {
        // Runs before the request, so anything observing the cached post sees the new reaction at
        // once. That change is kept whatever status comes back, and if the request throws, the
        // flow ends with the cache already changed.
        onReact(postId, react)
        val origin =
            apiService.apiCommunity
                .postReact(posterId, postId, postType, reactorId, react, language, token)
        emit(origin.status)
    }.flowOn(defaultDispatcher)

    /**
     * Toggles or swaps the user's reaction on the cached post. Example: current reaction 2 and
     * react 2 calls lovesDown and stores 0. Current reaction 2 and react 1 calls likesUp, then
     * lovesDown, and stores 1.
     */
    private fun onReact(postId: Int, react: Int) {
        val post: Post = appDatabase.postsDao().getPost(postId)

        //find the most relevant reaction, toggle, remove or change
        var reactionx: Int? = null
        post.userReaction?.let {
            if (react == it) {
                reactionx = 0 // remove react, toggle
                updateReactions(postId, react, false)
            } else {
                reactionx = react // change reaction, remove last, place new one
                updateReactions(postId, react, true)
                updateReactions(postId, it, false)
            }
            // reactionx is never null at this point, since both branches assign it. The elvis
            // operator only satisfies the nullable type.
            appDatabase.postsDao().updateUserReaction(postId, reactionx ?: 0)
        }
    }

    /**
     * Maps reaction codes 1 to 8 onto their counter columns. up picks the increment query and
     * false picks the decrement. Any other code matches no branch and changes nothing.
     */
    private fun updateReactions(postId: Int, react: Int, up: Boolean) {
        when (react) {
            1 -> {
                if (up) {
                    appDatabase.postsDao().likesUp(postId)
                } else {
                    appDatabase.postsDao().likesDown(postId)
                }
            }
            2 -> {
                if (up) {
                    appDatabase.postsDao().lovesUp(postId)
                } else {
                    appDatabase.postsDao().lovesDown(postId)
                }
            }
            3 -> {
                if (up) {
                    appDatabase.postsDao().laughsUp(postId)
                } else {
                    appDatabase.postsDao().laughsDown(postId)
                }
            }
            4 -> {
                if (up) {
                    appDatabase.postsDao().wowsUp(postId)
                } else {
                    appDatabase.postsDao().wowsDown(postId)
                }
            }
            5 -> {
                if (up) {
                    appDatabase.postsDao().boredsUp(postId)
                } else {
                    appDatabase.postsDao().boredsDown(postId)
                }
            }
            6 -> {
                if (up) {
                    appDatabase.postsDao().sadsUp(postId)
                } else {
                    appDatabase.postsDao().sadsDown(postId)
                }
            }
            7 -> {
                if (up) {
                    appDatabase.postsDao().angersUp(postId)
                } else {
                    appDatabase.postsDao().angersDown(postId)
                }
            }
            8 -> {
                if (up) {
                    appDatabase.postsDao().caresUp(postId)
                } else {
                    appDatabase.postsDao().caresDown(postId)
                }
            }
        }
    }

    /**
     * Passes the response through, with no token and no caching.
     */
    fun loadPostOptionsMenu(
        userId: Int, postId: Int
    ): Flow<PostOptionsMenuResponse> = flow {
        val origin = apiService.apiCommunity.loadPostOptionsMenu(
            userId = userId, postId = postId
        )
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * Passes the response through without touching the cache.
     */
    fun loadGivenStars(
        userId: Int, postId: Int
    ): Flow<GivenStarsResponse> = flow {
        val origin =
            apiService.apiCommunity.loadPostGivenStars(
                userId = userId,
                postId = postId
            )
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * On a 200 it makes two cache writes keyed differently. The star count is raised on the
     * caller's postId, and the author-star flag is set on the id the server returned.
     */
    fun authorGiveStars(
        userId: Int, postId: Int, authorId: Int, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin =
            apiService.apiCommunity.authorGiveStars(userId, postId, authorId, token)
        if (origin.status == 200) {
            appDatabase.postsDao().starsUp(postId)
            appDatabase.postsDao().givePostAuthorStar(origin.data?.mstaId ?: 0, true)
        }

        emit(origin)
    }.flowOn(defaultDispatcher)

    fun postSave(
        userId: Int, postId: Int, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin =
            apiService.apiCommunity.postSave(userId, postId, token)
        // Caches only when the caller's label is 8, and then stores the post under label 1
        // instead. Any other label leaves the cache as it was, even on success.
        if (origin.status == 200 && label == 8) {
            origin.data?.label = 1
            origin.data?.let { appDatabase.postsDao().insert(it) }
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * isFollow picks the value written. isAuthor picks the flag: the author-followed flag or the
     * reactor-followed flag on the cached post. Both writes use the caller's postId, not an id
     * from the response.
     */
    fun followUser(
        postId: Int, followerId: Int, followedId: Int, isFollow: Boolean, isAuthor: Boolean, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin =
            apiService.apiCommunity.followUser(followerId, followedId, isFollow, token)
        // Only 200 has a branch. Any other status skips the cache and just emits.
        when (origin.status) {
            200 -> {
                when (isFollow) {
                    //follow returns success - update post, reaction
                    true -> {
                        if (isAuthor) appDatabase.postsDao().authorFollowedPost(true, postId)
                        else appDatabase.postsDao().followedReactorPost(true, postId)
                    }
                    //unfollow returns success - update post, reaction
                    false -> {
                        if (isAuthor) appDatabase.postsDao().authorFollowedPost(false, postId)
                        else appDatabase.postsDao().followedReactorPost(false, postId)
                    }
                }
            }
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * The pinned value comes from the response, not from an assumed toggle, so the cache holds
     * whatever state the server reports.
     */
    fun postPin(
        userId: Int, postId: Int, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin =
            apiService.apiCommunity.postPin(userId = userId, postId = postId, token = token)
        if (origin.status == 200) {
            appDatabase.postsDao()
                .pinPost(origin.data?.mstaId ?: 0, origin.data?.pinned ?: 0)
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * As with pinning, the stored commentsOff value is the server's, applied to the id the server
     * returned.
     */
    fun postEnableComments(
        userId: Int, postId: Int, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin = apiService.apiCommunity
            .postEnableComments(userId = userId, postId = postId, token = token)

        if (origin.status == 200) {
            appDatabase.postsDao()
                .enablePostComments(origin.data?.mstaId ?: 0, origin.data?.commentsOff ?: 0)
        }
        emit(origin)
    }.flowOn(defaultDispatcher)


    /**
     * The requested status is sent, but the cache stores the status the server returns.
     */
    fun postUpdateStatus(
        userId: Int, postId: Int, status: Int, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin =
            apiService.apiCommunity.postUpdateStatus(
                userId = userId,
                postId = postId,
                status = status,
                token = token
            )
        if (origin.status == 200) {
            appDatabase.postsDao()
                .updatePostStatus(origin.data?.mstaId ?: 0, origin.data?.status ?: 0)
        }
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * Reports are not reflected in the cache. The response is only emitted.
     */
    fun postReport(
        userId: Int, postId: Int, report: String, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin =
            apiService.apiCommunity.postReport(
                userId = userId,
                postId = postId,
                report = report,
                token = token
            )
        emit(origin)
    }.flowOn(defaultDispatcher)

    /**
     * The post is not inserted. Only the user's choice and the vote string are written to the row
     * for the caller's postId. Setting label here changes just the emitted object.
     */
    fun pollVote(
        userId: Int, postId: Int, choiceId: Int, label: Int, token: String
    ): Flow<PostResponse> = flow {
        val origin =
            apiService.apiCommunity.pollVote(
                userId = userId,
                postId = postId,
                choiceId = choiceId,
                token = token
            )
        if (origin.status == 200) {
            origin.data?.label = label
            origin.data?.let {
                appDatabase.postsDao().pollVote(
                    postId,
                    it.pollUserChoiceId ?: 0,
                    it.pollChoicesVotes ?: ""
                )
            }
        }
        emit(origin)
    }.flowOn(defaultDispatcher)


    //GET POSTS REACTORS
    inner class PostReactorsPagingSource(
        private val userId: Int,
        private val postId: Int,
        private val reaction: Int
    ) :
        PagingSource<Int, User>() {
        // Keys are item offsets. The first key is null, which becomes 0. By default Paging's first
        // load is three times pageSize, so with pageSize 25 it asks for offset 0 and limit 75, and
        // the next key is 75. The following load asks for offset 75 and limit 25, giving next key
        // 100. An empty page ends paging.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            return try {
                val nextPage = params.key ?: 0
                val userList =
                    apiService.apiCommunity.loadPostReactors(
                        userId = userId,
                        postId = postId,
                        reaction = reaction,
                        offset = nextPage,
                        limit = params.loadSize
                    )
                LoadResult.Page(
                    data = userList.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (userList.data.isEmpty()) null else nextPage + params.loadSize
                )
            } catch (exception: IOException) {
                // Only IO and HTTP failures become LoadResult.Error. Any other exception
                // propagates out of load.
                return LoadResult.Error(exception)
            } catch (exception: retrofit2.HttpException) {
                return LoadResult.Error(exception)
            }
        }

        // Any anchor returns 0, so a refresh always restarts from the first offset. No anchor
        // returns null, which load also turns into 0.
        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            return state.anchorPosition?.let {
                return 0
            }
        }
    }

    /**
     * The factory builds a new source on each invalidation. With placeholders off, the list holds
     * only items that have loaded.
     */
    fun loadPostReactorsPager(
        userId: Int, postId: Int, reaction: Int
    ): Flow<PagingData<User>> {
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = false
            ), pagingSourceFactory = {
                PostReactorsPagingSource(
                    userId = userId, postId = postId, reaction = reaction
                )
            }).flow
    }


    //GET POSTS GIFTERS
    inner class PostGiftersPagingSource(private val userId: Int, private val postId: Int) :
        PagingSource<Int, User>() {
        /**
         * Same offset scheme as the reactor source: the next key is the current offset plus
         * loadSize, and an empty page stops paging.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            return try {
                val nextPage = params.key ?: 0
                val userList =
                    apiService.apiCommunity.loadPostGifters(
                        userId = userId,
                        postId = postId,
                        offset = nextPage,
                        limit = params.loadSize
                    )
                LoadResult.Page(
                    data = userList.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (userList.data.isEmpty()) null else nextPage + params.loadSize
                )
            } catch (exception: IOException) {
                return LoadResult.Error(exception)
            } catch (exception: retrofit2.HttpException) {
                return LoadResult.Error(exception)
            }
        }

        /**
         * Any anchor refreshes from offset 0, the same as the reactor source.
         */
        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            return state.anchorPosition?.let {
                return 0
            }
        }
    }

    /**
     * Builds a fresh gifters source for each invalidation, with 25-item pages and no placeholders.
     */
    fun loadPostGiftersPager(
        userId: Int, postId: Int
    ): Flow<PagingData<User>> {
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = false
            ), pagingSourceFactory = {
                PostGiftersPagingSource(
                    userId = userId, postId = postId
                )
            }).flow
    }

    /**
     * The appDatabase and apiService parameters shadow the repository's properties inside this
     * class. loadFeedsPager passes the repository's own, so both refer to the same objects.
     */
    @OptIn(ExperimentalPagingApi::class)
    inner class FeedsRemoteMediator(
        private val userId: Int,
        val postsLoadType: Int,
        private val language: String,
        val authorId: Int,
        private val hashtag: String,
        private val animeId: Int,
        private val mangaId: Int,
        private val characterId: Int,
        private val startVideoId: Int,
        val appDatabase: AppDatabase,
        internal val apiService: ApiService
    ) : RemoteMediator<Int, Post>() {
        /**
         * Every new Pager starts with a network refresh, even when cached posts already exist.
         */
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(loadType: LoadType, state: PagingState<Int, Post>): MediatorResult {
            try {
                // REFRESH starts at 0. PREPEND stops at once because paging only goes forward.
                // APPEND takes the nextKey stored with the last page.
                val pageKey = when (loadType) {
                    LoadType.REFRESH -> 0
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        // Which key set is read depends on postsLoadType and, for CUSTOM_FEED, on
                        // whether startVideoId is 0.
                        val remoteKeys = appDatabase.withTransaction {
                            when (postsLoadType) {
                                FeedType.USER_PROFILE_POSTS_MEDIA -> {
                                    appDatabase.remoteKeysDao().remoteKeysProfilePostsByUserId(authorId)
                                }
                                FeedType.CUSTOM_FEED -> {
                                    when(startVideoId){
                                        0 -> appDatabase.remoteKeysDao().remoteKeysPostsDefaultFeed()
                                        else -> appDatabase.remoteKeysDao().remoteKeysPostsVideosFeed()
                                    }
                                }
                                else -> {
                                    appDatabase.remoteKeysDao().remoteKeysPostsDefaultFeed()
                                }
                            }
                        }
                        // A null nextKey was stored when the last page came back empty, so paging
                        // ends without another request.
                        remoteKeys.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                    }
                }
                // Always asks for 25 items, whatever load size the PagingState holds.
                val postsResponse = apiService.apiCommunity.loadFeeds(
                    userId = userId,
                    loadType = postsLoadType,
                    language = language,
                    authorId = authorId,
                    hashtag = hashtag,
                    animeId = animeId,
                    mangaId = mangaId,
                    characterId = characterId,
                    startVideoId = startVideoId,
                    offset = pageKey,
                    limit = 25
                )
                 // Clearing keys, writing new keys and inserting posts share one Room transaction.
                 // If any step throws, none of them is committed.
                 appDatabase.withTransaction {
                     // clear the remote keys on refresh
                     if (loadType == LoadType.REFRESH) {
                         // On refresh, profile-media feeds clear only that author's keys. Every
                         // other type clears the shared post keys.
                         when (postsLoadType) {
                             FeedType.USER_PROFILE_POSTS_MEDIA -> {
                                 appDatabase.remoteKeysDao().clearRemoteKeysProfilePostsByUserId(authorId)
                             }
                             else -> {
                                 appDatabase.remoteKeysDao().clearRemoteKeysPosts()
                             }
                         }
                     }
                     // Example: pageKey 0 gives prevKey null, and nextKey 1 if the page is not
                     // empty. pageKey 3 gives prevKey 2 and nextKey 4.
                     val prevKey = if (pageKey == 0) null else pageKey - 1
                     val nextKey = if (postsResponse.data.isEmpty()) null else pageKey + 1
                     // Every post in the page gets its own key row with the same prevKey and
                     // nextKey. The tab id comes from the feed type and, for CUSTOM_FEED, from
                     // whether startVideoId is 0.
                     val keys = postsResponse.data.map {
                         when (postsLoadType) {
                             FeedType.USER_PROFILE_POSTS_MEDIA -> {
                                 RemoteKeys(MsTabs.ID_PROFILE_POSTS_BY_USER, it.mstaId, prevKey = prevKey, nextKey = nextKey)
                             }
                            FeedType.CUSTOM_FEED -> {
                                when(startVideoId){
                                    0 -> RemoteKeys(MsTabs.ID_POSTS_CUSTOM_FEED, it.mstaId, prevKey = prevKey, nextKey = nextKey)
                                    else -> RemoteKeys(MsTabs.ID_POSTS_CUSTOM_FEED_VIDEOS, it.mstaId, prevKey = prevKey, nextKey = nextKey)
                                }
                            }
                             else -> {
                                 RemoteKeys(MsTabs.ID_POSTS_CUSTOM_FEED, it.mstaId, prevKey = prevKey, nextKey = nextKey)
                             }
                         }
                     }
                     appDatabase.remoteKeysDao().insertAll(keys)
                     appDatabase.postsDao().insert(postsResponse.data)
                }
                // An empty response tells Paging that the end has been reached.
                return MediatorResult.Success(endOfPaginationReached = postsResponse.data.isEmpty())

            } catch (exception: IOException) {
                return MediatorResult.Error(exception)
            } catch (exception: HttpException) {
                return MediatorResult.Error(exception)
            }
        }
    }

    /**
     * The mediator fills the database from the network, and the UI reads only from the DAO source.
     * Profile-media feeds read that author's posts, and every other type reads getPosts().
     */
    fun loadFeedsPager(
        userId: Int,
        loadType: Int,
        language: String,
        authorId: Int,
        hashtag: String,
        animeId: Int,
        mangaId: Int,
        characterId: Int,
        startVideoId: Int
    ): Flow<PagingData<Post>> {
        return Pager(
            config = PagingConfig(
                pageSize = 25,
            ),
            remoteMediator = FeedsRemoteMediator(
                userId = userId,
                postsLoadType = loadType,
                language = language,
                authorId = authorId,
                hashtag = hashtag,
                animeId = animeId,
                mangaId = mangaId,
                characterId = characterId,
                startVideoId = startVideoId,
                appDatabase = appDatabase,
                apiService = apiService
                ),
            pagingSourceFactory = {
                when (loadType) {
                    FeedType.USER_PROFILE_POSTS_MEDIA -> appDatabase.postsDao().userProfilePosts(authorId)
                    else -> appDatabase.postsDao().getPosts()
                }
            },
        ).flow
    }

    companion object {
        @Volatile
        private var instance: SocialRepository? = null

        /**
         * Double-checked locking. The volatile field is read once without the lock and again
         * inside it, so two threads cannot both construct an instance. Once an instance exists,
         * the arguments of later calls are ignored.
         */
        fun getInstance(
            appDatabase: AppDatabase,
            apiService: ApiService
        ): SocialRepository =
            instance ?: synchronized(this) {
                instance
                    ?: SocialRepository(appDatabase, apiService).also { instance = it }
            }
    }
}
