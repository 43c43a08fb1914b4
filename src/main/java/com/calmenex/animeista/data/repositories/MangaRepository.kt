/*
 * Wraps the manga calls on apiService.apiManga in cold Flows and Paging 3 pagers, and keeps parts
 * of the Room cache in step with the server. Single-shot calls run on defaultDispatcher, and the
 * mutating ones (rate, favorite, myList, myListProgress) write to a DAO before emitting the
 * response. Most lists use a PagingSource that reads from the network only, keyed by an item
 * offset that grows by the number of items requested. The favorite and my-list RM pagers instead
 * page from DAO queries and let a RemoteMediator fill the database from the network inside Room
 * transactions.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.AnimeMalResponse
import app.model.CharactersRelated
import app.model.LibraryResponse
import app.model.Manga
import app.model.MangaDetailsResponse
import app.model.MangaUserRatingResponse
import app.model.TopicImagesResponse
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException

/**
 * The constructor is private, so instances come only from getInstance, which never passes a
 * dispatcher; every shared instance therefore uses Dispatchers.Default.
 */
class MangaRepository private constructor(
        internal val appDatabase: AppDatabase,
        private val apiService: ApiService,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    companion object {

        @Volatile private var INSTANCE: MangaRepository? = null

        /**
         * Double-checked locking: only the first successful call builds the repository, and the
         * arguments of later calls are ignored.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
                INSTANCE ?: synchronized(this) {
                    // The second null check inside synchronized stops two threads that both passed
                    // the outer check from each building an instance.
                    INSTANCE ?: MangaRepository(appDatabase, apiService).also { INSTANCE = it }
                }
    }

    /**
     * The flow is cold, so the network call runs again for each collector; flowOn moves it off the
     * collector's context, and no exception is caught here, so failures reach the collector.
     */
    fun loadDetails(userId: Int, mangaId: Int, mangaTitle: String, language: String): Flow<MangaDetailsResponse> =
            flow {
                emit(apiService.apiManga.loadDetails(userId, mangaId, mangaTitle, language))
            }.flowOn(defaultDispatcher)

    /**
     * Same single-emit pattern as loadDetails, with only the id passed to the API.
     */
    fun loadMalDetails(animeId: Int): Flow<AnimeMalResponse> =
        flow {
            emit(apiService.apiManga.loadMalDetails(animeId))
        }.flowOn(defaultDispatcher)

    fun loadMangaImages(userId: Int, animeId: Int, language: String): Flow<TopicImagesResponse> =
            flow {
                emit(apiService.apiManga.loadMangaImages(userId, animeId, language))
            }.flowOn(defaultDispatcher)

    /**
     * Sends the rating, then caches the returned review before emitting, so a collector sees the
     * response only after the reviews DAO holds it.
     */
    fun rate(userId: Int, mangaId: Int, rating: Int, token: String): Flow<MangaUserRatingResponse> =
            flow {
                val response = apiService.apiManga.rate(userId, mangaId, rating, token)

                // If data or userReview is null, nothing is written and the response is still
                // emitted.
                response.data?.userReview?.let {
                    appDatabase.reviewsDao().insert(it)
                }

                emit(response)
            }.flowOn(defaultDispatcher)

    /**
     * On a 200 reply the local manga row is removed only when the server reports isFavorite as
     * false; true or null leaves the cache unchanged, and any other status skips the DAO entirely.
     */
    fun favorite(userId: Int, mangaId: Int, token: String): Flow<LibraryResponse> =
            flow {
                val response = apiService.apiManga.favorite(userId, mangaId, token)

                if (response.status == 200) {
                    response.data?.let { response ->
                        response.isFavorite?.let {
                            if (!it){
                                appDatabase.mangaDao().delete(mangaId)
                            }
                        }
                    }
                }



                emit(response)
            }.flowOn(defaultDispatcher)

    /**
     * Sends every list field to the server; the dates go through as given.
     */
    fun myList(
        userId: Int,
        mangaId: Int,
        myListType: Int,
        volumesRead: Int,
        chaptersRead: Int,
        startDate: String,
        endDate: String,
        token: String
    ): Flow<LibraryResponse> =
        flow {
            val response = apiService.apiManga.myList(
                userId,
                mangaId,
                myListType,
                volumesRead,
                chaptersRead,
                startDate,
                endDate,
                token)

            // Any 200 reply removes the cached row for this manga, whatever the payload holds, so
            // the next read from the database no longer contains it.
            if (response.status == 200) {
                appDatabase.mangaDao().delete(mangaId)
            }

            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * Updates reading progress on the server and mirrors the returned chapter count into the
     * cache.
     */
    fun myListProgress(userId: Int, mangaId: Int, progressType: Int, token: String): Flow<LibraryResponse> =
        flow {
            val response = apiService.apiManga.myListProgress(userId, mangaId, progressType, token)

            if (response.status == 200) {
                // A 200 reply with no data or no myMangaList writes 0 as the progress.
                appDatabase.mangaDao().updateProgress(mangaId, response.data?.myMangaList?.chaptersRead ?: 0)
            }

            emit(response)
        }.flowOn(defaultDispatcher)

    /**
     * A new MangaListPagingSource is built on every invalidation; placeholders are off, so the
     * list only grows as pages arrive.
     */
    fun loadedMangaList(userId: Int, loadType: Int, loadStartWith: String, language: String, sortingLanguage: String): Flow<PagingData<Manga>> {
        return Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = {
                    MangaListPagingSource(
                        userId, loadType, loadStartWith, language, sortingLanguage
                    )
                }).flow
    }

    /**
     * Inner class so load can reach the repository's apiService.
     */
    inner class MangaListPagingSource(
            private val userId: Int,
            private val loadType: Int,
            private val loadStartWith: String,
            private val language: String,
            private val sortingLanguage: String
    ) : PagingSource<Int, Manga>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manga> {
            return try {
                // The key is an item offset; the first load has no key and starts at 0.
                val offset = params.key ?: 0
                // The request uses params.loadSize, which on the first load is the Paging default
                // of three page sizes: offset 0 with 75 items gives nextKey 75, and a following
                // append of 25 gives 100.
                val result = apiService.apiManga.loadMain(userId, loadType, loadStartWith, language, sortingLanguage, offset, params.loadSize)

                // prevKey is always null, so this source only pages forward; an empty page ends
                // the list.
                LoadResult.Page(
                        data = result.data,
                        prevKey = null,
                        nextKey = if (result.data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Only IOException and HttpException become LoadResult.Error; any other exception
                // propagates out of load.
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        // A refresh always restarts from the first page
        override fun getRefreshKey(state: PagingState<Int, Manga>): Int? {
            // When there is no anchor, null is returned and the initial key is used instead, which
            // load also treats as offset 0.
            return state.anchorPosition?.let {
                0
            }
        }

    }

    /**
     * Same offset paging as loadedMangaList, with a shorter set of query arguments.
     */
    fun topMangaListPager(userId: Int, loadType: Int, language: String): Flow<PagingData<Manga>> {
        return Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = {
                    TopMangaListPagingSource(
                        userId, loadType, language
                    )
                }).flow
    }

    inner class TopMangaListPagingSource(
            private val userId: Int,
            private val loadType: Int,
            private val language: String
    ) : PagingSource<Int, Manga>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manga> {
            return try {
              val offset = params.key ?: 0
              // Like MangaListPagingSource, both the request size and the next offset come from
              // params.loadSize, so keys stay aligned with what was fetched.
              val result = apiService.apiManga.loadTopManga(userId, loadType, language, offset, params.loadSize)

              LoadResult.Page(
                      data = result.data,
                      prevKey = null,
                      nextKey = if (result.data.isEmpty()) null else offset + params.loadSize
              )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Manga>): Int? {
            // With or without an anchor, a refresh reloads from offset 0.
            return state.anchorPosition?.let {
                0
            }
        }

    }

    /**
     * Pages a manga's characters from the network only.
     */
    fun mangaCharactersListPager(userId: Int, mangaId: Int, language: String): Flow<PagingData<CharactersRelated>> {
        return Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = {
                    MangaCharactersListPagingSource(
                        userId, mangaId, language
                    )
                }).flow
    }

    inner class MangaCharactersListPagingSource(
            private val userId: Int,
            private val mangaId: Int,
            private val language: String
    ) : PagingSource<Int, CharactersRelated>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CharactersRelated> {
            return try {
              val offset = params.key ?: 0
              // The request size is fixed at 25, whatever loadSize is; the first load, though
              // asked for more, fetches 25, and keys run 0, 25, 50, matching what was requested.
              val result = apiService.apiManga.loadMangaCharacters(userId, mangaId, language, offset, 25)

              LoadResult.Page(
                      data = result.data,
                      prevKey = null,
                      nextKey = if (result.data.isEmpty()) null else offset + 25
              )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        /**
         * Restarts from offset 0 on refresh, as the other sources do.
         */
        override fun getRefreshKey(state: PagingState<Int, CharactersRelated>): Int? {
            return state.anchorPosition?.let {
                0
            }
        }

    }

    /**
     * Network-only favorites list; the RM variant below pages the same data from the database.
     */
    fun favoriteMangaListPGPager(userId: Int, language: String): Flow<PagingData<Manga>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                FavoriteMangaListPagingSource(userId, language)
            }).flow
    }

    inner class FavoriteMangaListPagingSource(
        private val userId: Int,
        private val language: String
    ) : PagingSource<Int, Manga>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manga> {
            return try {
                val offset = params.key ?: 0
                // A fixed size of 25, so nextKey steps by 25 to match the request.
                val result = apiService.apiManga.loadFavoriteManga(userId, language, offset, 25)

                LoadResult.Page(
                    data = result.data,
                    prevKey = null,
                    nextKey = if (result.data.isEmpty()) null else offset + 25
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Manga>): Int? {
            return state.anchorPosition?.let {
                0
            }
        }

    }

    /**
     * The PagingSource comes from the DAO, so the UI reads only the database while the mediator
     * fills it; placeholders keep their default here.
     */
    @ExperimentalPagingApi
    fun favoriteMangaListRMPager(userId: Int, language: String): Flow<PagingData<Manga>> {
        // The DAO query is keyed by userId; language is used only by the mediator's network call.
        val pagingSourceFactory = {appDatabase.mangaDao().loadFavoriteManga(userId) }

        return Pager(
                config = PagingConfig(pageSize = 25),
                remoteMediator = FavoriteMangaListRemoteMediator(
                        userId, language
                ),
                pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    @ExperimentalPagingApi
    inner class FavoriteMangaListRemoteMediator(
        private val userId: Int,
        private val language: String,
    ) : RemoteMediator<Int, Manga>() {

        /**
         * LAUNCH_INITIAL_REFRESH makes each new pager run a REFRESH load from the network before
         * appending.
         */
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(
                loadType: LoadType,
                state: PagingState<Int, Manga>
        ): MediatorResult {
            return try {
                // REFRESH starts at offset 0; PREPEND reports the end at once because pages only
                // grow forward.
                val offset = when (loadType) {
                    REFRESH -> 0
                    PREPEND -> return MediatorResult.Success(true)
                    APPEND -> {
                        // APPEND reads the next offset from the lookup inside a transaction; a
                        // null lookup result or a null nextKey ends pagination without a network
                        // call.
                        appDatabase.withTransaction { FavoriteMangaListRemoteKeyLookup(this@MangaRepository)() }?.nextKey
                            ?: return MediatorResult.Success(true)
                    }
                }

                // Fetches a fixed 25 items from the chosen offset.
                val responseBody = apiService.apiManga.loadFavoriteManga(userId, language, offset, 25)

                // The writes for this page run in one Room transaction, so they are committed
                // together and a failure inside rolls them back.
                appDatabase.withTransaction {
                    FavoriteMangaListRemoteMediatorInsertAction(loadType, this@MangaRepository, offset, responseBody)()
                }

                // An empty page from the server marks the end of the list; a full or partial page
                // allows another append.
                MediatorResult.Success(endOfPaginationReached = responseBody.data.isEmpty())
            } catch (e: IOException) {
                // Network and HTTP failures become MediatorResult.Error; any other exception
                // escapes load.
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
        }

    }

    /**
     * Network-only view of one of the user's lists, chosen by myListType.
     */
    fun mangaMyListPGPager(userId: Int, myListType: Int, language: String): Flow<PagingData<Manga>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                MangaMyListPagingSource(userId, myListType, language)
            }).flow
    }

    inner class MangaMyListPagingSource(
        private val userId: Int,
        internal val myListType: Int,
        private val language: String
    ) : PagingSource<Int, Manga>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manga> {
            return try {
                val offset = params.key ?: 0
                // A fixed size of 25, with offsets stepping by 25.
                val result = apiService.apiManga.loadMangaMyList(userId, myListType, language, offset, 25)

                LoadResult.Page(
                    data = result.data,
                    prevKey = null,
                    nextKey = if (result.data.isEmpty()) null else offset + 25
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        /**
         * Refresh restarts from offset 0, or from the initial key, which is also offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Manga>): Int? {
            return state.anchorPosition?.let {
                0
            }
        }

    }

    /**
     * Database-backed list fed by MangaMyListRemoteMediator.
     */
    @ExperimentalPagingApi
    fun mangaMyListRMPager(userId: Int, myListType: Int, language: String): Flow<PagingData<Manga>> {
        // The DAO query takes only myListType; userId reaches the network call alone.
        val pagingSourceFactory = {appDatabase.mangaDao().loadMyList(myListType) }

        return Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = MangaMyListRemoteMediator(
                userId, myListType, language
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    /**
     * Same offset and transaction flow as FavoriteMangaListRemoteMediator, but for one list type.
     */
    @ExperimentalPagingApi
    inner class MangaMyListRemoteMediator(
        private val userId: Int,
        internal val myListType: Int,
        private val language: String,
    ) : RemoteMediator<Int, Manga>() {

        /**
         * Each new pager refreshes from the network first.
         */
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, Manga>
        ): MediatorResult {
            return try {
                // REFRESH begins at 0, PREPEND ends immediately, and APPEND continues from the
                // stored nextKey.
                val offset = when (loadType) {
                    REFRESH -> 0
                    PREPEND -> return MediatorResult.Success(true)
                    APPEND -> {
                        // No stored key, or a null nextKey, means nothing more to append.
                        appDatabase.withTransaction { MangaMyListRemoteKeyLookup(this@MangaRepository)() }?.nextKey
                            ?: return MediatorResult.Success(true)
                    }
                }

                // Fetches the next 25 items of the chosen list type.
                val responseBody = apiService.apiManga.loadMangaMyList(userId, myListType, language, offset, 25)

                appDatabase.withTransaction {
                    // Unlike the favorites action, this one also receives the mediator itself,
                    // whose internal myListType is visible to it.
                    MangaMyListRemoteMediatorInsertAction(loadType, this@MangaRepository, this@MangaMyListRemoteMediator, offset, responseBody)()
                }

                // Pagination ends once the server returns an empty page.
                MediatorResult.Success(endOfPaginationReached = responseBody.data.isEmpty())
            } catch (e: IOException) {
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
        }

    }

    /**
     * Network-only list of manga for one genre.
     */
    fun mangaByGenreListPager(userId: Int, genreId: Int, language: String): Flow<PagingData<Manga>> {
        return Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = {
                    MangaByGenreListPagingSource(
                        userId, genreId, language
                    )
                }).flow
    }

    inner class MangaByGenreListPagingSource(
            private val userId: Int,
            private val genreId: Int,
            private val language: String
    ) : PagingSource<Int, Manga>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manga> {
            return try {
                val offset = params.key ?: 0
                // A fixed size of 25, so the first load fetches 25 even when asked for more.
                val result = apiService.apiManga.loadMangaByGenre(userId, genreId, language, offset, 25)

                // Pages only forward; an empty result ends the list.
                LoadResult.Page(
                        data = result.data,
                        prevKey = null,
                        nextKey = if (result.data.isEmpty()) null else offset + 25
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        /**
         * Refresh always reloads from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Manga>): Int? {
            return state.anchorPosition?.let {
                0
            }
        }

    }

    /**
     * Network-only list of manga for one magazine.
     */
    fun mangaByMagazineListPager(userId: Int, magazineId: Int, language: String): Flow<PagingData<Manga>> {
        return Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = {
                    MangaByMagazineListPagingSource(
                        userId, magazineId, language
                    )
                }).flow
    }

    inner class MangaByMagazineListPagingSource(
            private val userId: Int,
            private val magazineId: Int,
            private val language: String
    ) : PagingSource<Int, Manga>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manga> {
            return try {
                val offset = params.key ?: 0
                // Same fixed 25-item step as the genre source: offsets 0, 25, 50.
                val result = apiService.apiManga.loadMangaByMagazine(userId, magazineId, language, offset, 25)

                LoadResult.Page(
                        data = result.data,
                        prevKey = null,
                        nextKey = if (result.data.isEmpty()) null else offset + 25
                )
            } catch (e: IOException) {
                // Only network and HTTP errors are turned into LoadResult.Error.
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        /**
         * Whether or not there is an anchor, a refresh starts again at offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Manga>): Int? {
            return state.anchorPosition?.let {
                0
            }
        }

    }

}
