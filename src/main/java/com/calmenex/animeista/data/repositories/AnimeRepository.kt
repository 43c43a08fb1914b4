/*
 * Wraps the anime endpoints of ApiService and keeps parts of the Room cache in step with the
 * server's answers. Single calls return cold flows that emit the response once on
 * defaultDispatcher; the library calls also delete or update the cached anime row when the server
 * reports success. Lists come in two kinds. Network-only pagers are built on OffsetPagingSource.
 * The other pagers read from AnimeDao while a RemoteMediator fetches 25 rows at a time and hands
 * them to a load block inside a Room transaction.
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
import app.model.Anime
import app.model.AnimeDetailsResponse
import app.model.AnimeResponse
import app.model.AnimeUserRatingResponse
import app.model.CharactersRelated
import app.model.LibraryResponse
import app.model.Person
import app.model.TopicImagesResponse
import app.model.Video
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException

/**
 * Anime catalogue, library and rating calls for AnimeViewModel, built like MangaRepository: one
 * process-wide instance, single-shot flows on the default dispatcher, offset-paged sources, and
 * Room-backed pagers for the favourites and my-list screens (filled by the remote mediators below
 * through the label_favorite_anime / label_my_anime_list keys).
 */
class AnimeRepository private constructor(
        internal val appDatabase: AppDatabase,
        private val apiService: ApiService,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    companion object {

        @Volatile private var INSTANCE: AnimeRepository? = null

        /**
         * Double-checked: the outer read skips the lock once the instance exists, and the inner
         * read stops two racing threads from each building a repository. Arguments given after the
         * first call are ignored because the existing instance is returned.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: AnimeRepository(appDatabase, apiService).also { INSTANCE = it }
                }
    }

    /**
     * Each call builds a new cold flow. The request runs only when the flow is collected, and
     * again on every collection; HTTP and IO errors reach the collector because nothing here
     * catches them.
     */
    fun loadDetails(userId: Int, animeId: Int, animeTitle: String, language: String): Flow<AnimeDetailsResponse> =
            flow {
                emit(apiService.apiAnime.loadDetails(userId, animeId, animeTitle, language))
            }.flowOn(defaultDispatcher)

    fun loadMalDetails(animeId: Int): Flow<AnimeMalResponse> =
            flow {
                emit(apiService.apiAnime.loadMalDetails(animeId))
            }.flowOn(defaultDispatcher)

    fun loadAnimeImages(userId: Int, animeId: Int, language: String): Flow<TopicImagesResponse> =
            flow {
                emit(apiService.apiAnime.loadAnimeImages(userId, animeId, language))
            }.flowOn(defaultDispatcher)

    fun addVideoView(userId: Int, videoId: String): Flow<AnimeResponse> =
            flow {
                emit(apiService.apiAnime.addVideoView(userId, videoId))
            }.flowOn(defaultDispatcher)

    fun rate(userId: Int, animeId: Int, storyRating: Int, charactersRating: Int, graphicsRating: Int,
             musicRating: Int, token: String): Flow<AnimeUserRatingResponse> =
            flow {
                val response = apiService.apiAnime.rate(userId, animeId, storyRating, charactersRating,
                        graphicsRating, musicRating, token)
                // A review returned with the rating is cached locally.
                response.data?.userReview?.let {
                    appDatabase.reviewsDao().insert(it)
                }
                // The response is emitted after the insert, so a collector that then reads the
                // reviews table sees the new review.
                emit(response)
            }.flowOn(defaultDispatcher)

    fun favorite(userId: Int, animeId: Int, token: String): Flow<LibraryResponse> =
            flow {
                val response = apiService.apiAnime.favorite(userId, animeId, token)
                // The cached row goes only when the server says the anime is no longer a favourite.
                if (response.status == 200) {
                    // Example: status 200 with isFavorite false deletes the row; isFavorite true
                    // or null, or any other status, keeps it.
                    response.data?.isFavorite?.let {
                        if (!it) {
                            appDatabase.animeDao().delete(animeId)
                        }
                    }
                }
                emit(response)
            }.flowOn(defaultDispatcher)

    fun myList(userId: Int, animeId: Int, myListType: Int, episodesSeen: Int, startDate: String,
               endDate: String, token: String): Flow<LibraryResponse> =
            flow {
                val response = apiService.apiAnime.myList(userId, animeId, myListType, episodesSeen,
                        startDate, endDate, token)
                // Any successful list change drops the anime's cached row, whatever myListType was
                // sent; other statuses leave the cache untouched.
                if (response.status == 200) {
                    appDatabase.animeDao().delete(animeId)
                }
                emit(response)
            }.flowOn(defaultDispatcher)

    fun myListProgress(userId: Int, animeId: Int, progressType: Int, token: String): Flow<LibraryResponse> =
            flow {
                val response = apiService.apiAnime.myListProgress(userId, animeId, progressType, token)
                if (response.status == 200) {
                    // The cached progress is set to the server's episodesSeen, or to 0 when the
                    // reply has no myAnimeList; for example, a reply with 12 stores 12.
                    appDatabase.animeDao().updateProgress(animeId, response.data?.myAnimeList?.episodesSeen ?: 0)
                }
                emit(response)
            }.flowOn(defaultDispatcher)

    /**
     * Network-only offset pager; each list below differs only in the API call it makes.
     */
    inner class OffsetPagingSource<T : Any>(
            private val request: suspend (offset: Int, loadSize: Int) -> List<T>
    ) : PagingSource<Int, T>() {
        // Keys are row offsets, not page numbers. Example through offsetPager: the first load has
        // a null key, so the offset is 0, and Paging's default initial size of three pages asks
        // for 75 rows. The next key is then 75, and the following append moves it to 100. An empty
        // reply ends paging, and prevKey is always null, so nothing loads before the first row.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            return try {
                val offset = params.key ?: 0
                val data = request(offset, params.loadSize)
                LoadResult.Page(
                        data = data,
                        prevKey = null,
                        nextKey = if (data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Only IOException and HttpException become LoadResult.Error, which the list can
                // retry; any other exception is not caught here and propagates out of load.
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        // Every refresh restarts at offset 0, however far down the list the user was; with no
        // anchor, the null key also leads to offset 0.
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = state.anchorPosition?.let { 0 }
    }

    /**
     * Paging gets a new OffsetPagingSource for each generation after invalidation; pageSize 25
     * sets the size of later appends.
     */
    private fun <T : Any> offsetPager(request: suspend (offset: Int, loadSize: Int) -> List<T>): Flow<PagingData<T>> =
            Pager(
                    config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                    pagingSourceFactory = { OffsetPagingSource(request) }
            ).flow

    /**
     * Each list function only binds its arguments into the request. The offset and size come from
     * the paging source, and the reply's data field becomes the page.
     */
    fun animeListPager(userId: Int, loadType: Int, loadStartWith: String, language: String, sortingLanguage: String): Flow<PagingData<Anime>> =
            offsetPager { offset, size -> apiService.apiAnime.loadMain(userId, loadType, loadStartWith, language, sortingLanguage, offset, size).data }

    fun topAnimeListPager(userId: Int, loadType: Int, language: String): Flow<PagingData<Anime>> =
            offsetPager { offset, size -> apiService.apiAnime.loadTopAnime(userId, loadType, language, offset, size).data }

    fun seasonalAnimeListPager(userId: Int, season: Int, year: Int, language: String): Flow<PagingData<Anime>> =
            offsetPager { offset, size -> apiService.apiAnime.loadSeasonalAnime(userId, season, year, language, offset, size).data }

    fun animeTrailersListPager(userId: Int, loadType: Int, language: String): Flow<PagingData<Video>> =
            offsetPager { offset, size -> apiService.apiAnime.loadAnimeTrailers(userId, loadType, language, offset, size).data }

    fun animeStaffListPager(userId: Int, animeId: Int, language: String): Flow<PagingData<Person>> =
            offsetPager { offset, size -> apiService.apiAnime.loadAnimeStaff(userId, animeId, language, offset, size).data }

    fun animeCharactersListPager(userId: Int, animeId: Int, language: String): Flow<PagingData<CharactersRelated>> =
            offsetPager { offset, size -> apiService.apiAnime.loadAnimeCharacters(userId, animeId, language, offset, size).data }

    fun animeByGenreListPager(userId: Int, genreId: Int, language: String): Flow<PagingData<Anime>> =
            offsetPager { offset, size -> apiService.apiAnime.loadAnimeByGenre(userId, genreId, language, offset, size).data }

    /**
     * The request always asks for 25 rows and ignores loadSize, so initialLoadSize is also 25.
     * nextKey adds loadSize, so the default first load of 75 would move the next offset to 75
     * after only 25 rows had been fetched.
     */
    fun favoriteAnimeListPGPager(userId: Int, language: String): Flow<PagingData<Anime>> =
            Pager(
                    config = PagingConfig(pageSize = 25, initialLoadSize = 25, enablePlaceholders = false),
                    pagingSourceFactory = { OffsetPagingSource<Anime> { offset, _ -> apiService.apiAnime.loadFavoriteAnime(userId, language, offset, 25).data } }
            ).flow

    /**
     * Uses the same fixed 25-row requests and matching initialLoadSize as
     * favoriteAnimeListPGPager.
     */
    fun animeMyListPGPager(userId: Int, myListType: Int, language: String): Flow<PagingData<Anime>> =
            Pager(
                    config = PagingConfig(pageSize = 25, initialLoadSize = 25, enablePlaceholders = false),
                    pagingSourceFactory = { OffsetPagingSource<Anime> { offset, _ -> apiService.apiAnime.loadAnimeMyList(userId, myListType, language, offset, 25).data } }
            ).flow

    /**
     * Pages come from a Room query in AnimeDao, and Room invalidates that source when its tables
     * change. The mediator only fetches from the server and passes the result on, so the list
     * shows whatever the load block stores.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun favoriteAnimeListRMPager(userId: Int, language: String): Flow<PagingData<Anime>> =
            Pager(
                    config = PagingConfig(pageSize = 25),
                    remoteMediator = FavoriteAnimeListRemoteMediator(userId, language),
                    pagingSourceFactory = { appDatabase.animeDao().loadFavoriteAnime(userId) }
            ).flow

    /**
     * The Room source is filtered by myListType only, while the mediator also sends userId and
     * language to the server.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun animeMyListRMPager(userId: Int, myListType: Int, language: String): Flow<PagingData<Anime>> =
            Pager(
                    config = PagingConfig(pageSize = 25),
                    remoteMediator = AnimeMyListRemoteMediator(userId, myListType, language),
                    pagingSourceFactory = { appDatabase.animeDao().loadMyList(myListType) }
            ).flow

    @ExperimentalPagingApi
    inner class FavoriteAnimeListRemoteMediator(
            private val userId: Int,
            private val language: String,
    ) : RemoteMediator<Int, Anime>() {

        /**
         * Requests a network REFRESH each time a pager is created, rather than relying on the
         * cached rows alone.
         */
        override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(loadType: LoadType, state: PagingState<Int, Anime>): MediatorResult {
            return try {
                // REFRESH starts at offset 0 and PREPEND ends at once. APPEND takes nextKey from
                // the lookup, which is read inside a transaction; a null result or a null nextKey
                // reports the end without making a request.
                val offset = when (loadType) {
                    REFRESH -> 0
                    PREPEND -> return MediatorResult.Success(true)
                    APPEND -> appDatabase.withTransaction { FavoriteAnimeListRemoteKeyLookup(this@AnimeRepository)() }?.nextKey
                            ?: return MediatorResult.Success(true)
                }
                val responseBody = apiService.apiAnime.loadFavoriteAnime(userId, language, offset, 25)
                // The load block runs in one Room transaction, so its writes either commit
                // together or are all rolled back if it throws.
                appDatabase.withTransaction {
                    FavoriteAnimeListRemoteMediatorLoadBlock(loadType, this@AnimeRepository, offset, responseBody)()
                }
                // Example: a refresh that gets 25 rows reports that more may follow; an empty
                // reply reports the end, after the load block has still run.
                MediatorResult.Success(endOfPaginationReached = responseBody.data.isEmpty())
            } catch (e: IOException) {
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
        }
    }

    @ExperimentalPagingApi
    inner class AnimeMyListRemoteMediator(
            private val userId: Int,
            internal val myListType: Int,
            private val language: String,
    ) : RemoteMediator<Int, Anime>() {

        override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

        /**
         * Follows the same steps as the favourites mediator, but passes myListType to the request
         * and, through this mediator, to its load block.
         */
        override suspend fun load(loadType: LoadType, state: PagingState<Int, Anime>): MediatorResult {
            return try {
                val offset = when (loadType) {
                    REFRESH -> 0
                    PREPEND -> return MediatorResult.Success(true)
                    APPEND -> appDatabase.withTransaction { AnimeMyListRemoteKeyLookup(this@AnimeRepository)() }?.nextKey
                            ?: return MediatorResult.Success(true)
                }
                // On refresh, offset 0 fetches rows 0 to 24 of this list type.
                val responseBody = apiService.apiAnime.loadAnimeMyList(userId, myListType, language, offset, 25)
                appDatabase.withTransaction {
                    AnimeMyListRemoteMediatorLoadBlock(loadType, this@AnimeRepository, this@AnimeMyListRemoteMediator, offset, responseBody)()
                }
                MediatorResult.Success(endOfPaginationReached = responseBody.data.isEmpty())
            } catch (e: IOException) {
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
        }
    }
}
