@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.calmenex.animeista.data.cache.AppDatabase
import app.model.Animeography
import app.model.Character
import app.model.CharacterDetailsResponse
import app.model.CharacterQuote
import app.model.Mangaography
import app.model.RemoteKeys
import com.calmenex.animeista.data.network.ApiService

import java.io.IOException
import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.HttpException

class CharactersRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * A single request is emitted per collection. flowOn moves the network call off the
     * collector's dispatcher, and exceptions reach the collector unchanged.
     */
    fun loadDetails(userId: Int, characterId: Int, characterName: String, language: String): Flow<CharacterDetailsResponse> {
        return flow {
            emit(apiService.apiCharacters.loadDetails(userId, characterId, characterName, language))
        }.flowOn(defaultDispatcher)
    }

    /**
     * The server reply decides the local row: an OK status with no isLoved value deletes the
     * cached character, and anything else, including a non-OK status, rewrites its loving status
     * to 1 when isLoved is true and to 2 otherwise. The reply is emitted only after that database
     * write has finished.
     */
    fun love(userId: Int, characterId: Int, loved: Int, token: String) = flow {
        apiService.apiCharacters.love(userId, characterId, loved, token).apply {
            //remote success
            if ((status ?: 0) == HttpURLConnection.HTTP_OK && data?.isLoved == null) {
                appDatabase.charactersDao().delete(characterId)
            } else appDatabase.charactersDao().changeLovingStatus(
                characterId,
                if (data?.isLoved == true) 1 else 2
            )
            emit(this)
        }
    }.flowOn(defaultDispatcher)

    /**
     * Emits the raw server reply once and writes nothing locally.
     */
    fun quoteReact(userId: Int, quoteId: Int, reaction: Int, language: String) = flow {
        emit(apiService.apiCharacters.quoteReact(userId, quoteId, reaction, language))
    }.flowOn(defaultDispatcher)

    /**
     * Fetch characters list in pages of [25] items per page
     */
    fun charactersListPager(userId: Int, loadStartWith: String, language: String) = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = false),
        pagingSourceFactory = {
            CharactersListPagingSource(userId, loadStartWith, language)
        }
    ).flow

    /**
     * Fetch most popular characters list in pages of [25] items per page
     */
    fun charactersMostPopularListPager(userId: Int, language: String) = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = false),
        pagingSourceFactory = {
            CharactersMostPopularListPagingSource(userId, language)
        }
    ).flow

    /**
     * Fetch most favorited characters list in pages of [25] items per page
     */
    fun charactersMostFavoritedListPager(userId: Int, language: String) = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = false),
        pagingSourceFactory = {
            CharactersMostFavoritedListPagingSource(userId, language)
        }
    ).flow

    /**
     * Fetch characters quotes list in pages of [25]
     */
    fun charactersQuotesListPager(userId: Int, filterTerm: String, language: String): Flow<PagingData<CharacterQuote>> =
        Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                CharactersQuotesListPagingSource(userId, filterTerm, language)
            }
        ).flow

    /**
     * Fetch character animeography list in pages of [25]
     */
    fun characterAnimeographyListPager(userId: Int, characterId: Int, language: String): Flow<PagingData<Animeography>> =
        Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                CharacterAnimeographyListPagingSource(userId, characterId, language)
            }
        ).flow

    /**
     * Fetch character mangaography list in pages of [25]
     */
    fun characterMangaographyListPager(userId: Int, characterId: Int, language: String): Flow<PagingData<Mangaography>> =
        Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                CharacterMangaographyListPagingSource(userId, characterId, language)
            }
        ).flow

    inner class CharacterAnimeographyListPagingSource(
        private val userId: Int,
        private val characterId: Int,
        private val language: String
    ) : PagingSource<Int, Animeography>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Animeography> {
            return try {
                // The key is null during initial load, so the offset defaults to 0.
                // Any items before the pages requested will not be fetched.
                val offset = params.key ?: 0
                // Paging asks for a larger first load, three times pageSize by default. The next
                // key is offset + loadSize, so the offsets run 0, then 75, then 100, then 125 with
                // pageSize 25.
                val response = apiService.apiCharacters.loadAnimeography(
                    userId, characterId, language, offset, params.loadSize
                )
                // An empty page is the only end signal. A short but non-empty page still produces
                // a next key, which costs one more request that returns empty.
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Handle when network is not successful
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // Handle when response is not successful
                LoadResult.Error(e)
            }
        }

        /**
         * Any refresh that has an anchor restarts from offset 0 rather than near the anchor. The
         * inner return exits getRefreshKey with 0, and a null anchorPosition yields null, which
         * also starts at the first page.
         */
        override fun getRefreshKey(state: PagingState<Int, Animeography>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                return 0
            }
        }
    }

    inner class CharacterMangaographyListPagingSource(
        private val userId: Int,
        private val characterId: Int,
        private val language: String
    ) : PagingSource<Int, Mangaography>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Mangaography> {
            return try {
                // The key is null during initial load, so the offset defaults to 0.
                // Any items before the pages requested will not be fetched.
                val offset = params.key ?: 0
                // Same offset scheme as the animeography source: the first load uses 75 items by
                // default, the next key is 75, and each later step adds 25.
                val response = apiService.apiCharacters.loadMangaography(
                    userId, characterId, language, offset, params.loadSize
                )
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Handle when network is not successful
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // Handle when response is not successful
                LoadResult.Error(e)
            }
        }

        /**
         * As with the other sources, a refresh with an anchor restarts from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Mangaography>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                return 0
            }
        }
    }

    inner class CharactersListPagingSource(
        private val userId: Int,
        private val loadStartWith: String,
        private val language: String
    ) : PagingSource<Int, Character>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Character> {
            return try {
                // The key is null during initial load, so the offset defaults to 0.
                // Any items before the pages requested will not be fetched.
                val offset = params.key ?: 0
                // The offset counts items already loaded, not pages. The server must treat it as a
                // row offset within the loadStartWith filter, or pages will overlap or skip.
                val response = apiService.apiCharacters.loadCharactersList(
                    userId, loadStartWith, language, offset, params.loadSize
                )
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Handle when network is not successful
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // Handle when response is not successful
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Character>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                return 0
            }
        }
    }

    internal inner class FavoriteCharactersListPagingSource(
        private val userId: Int,
        private val loved: Int,
        private val language: String
    ) : RemoteMediator<Int, Character>() {
        /**
         * Every time the pager starts, the cached list is refreshed from the network before
         * anything is appended.
         */
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        /**
         * Pages are numbered by offset, with a fixed step of 25. The key row under
         * "label_favorite_characters" always holds the offset of the next page, so successive
         * loads store 25, 50, 75 and so on.
         */
        override suspend fun load(loadType: LoadType, state: PagingState<Int, Character>): MediatorResult {
            try {
                val loadSize = 25

                // For every page after the first, continue from the offset
                // stored in the remote keys. For REFRESH, start at offset 0.
                val offset = when (loadType) {
                    LoadType.REFRESH -> 0
                    // Prepending is never needed, since REFRESH always loads
                    // the first page in the list. Immediately return,
                    // reporting end of pagination.
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        // The key is read inside a transaction so that a refresh which is still
                        // clearing and rewriting the row is never seen halfway through.
                        val remoteKeys = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao().remoteKeyByLabel("label_favorite_characters")
                        }
                        // A null next key means there are no more pages to append.
                        remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                    }
                }

                // Suspending network load via Retrofit.
                val response = apiService.apiCharacters.loadLovedCharacters(userId, loved, language, offset, loadSize)

                // On REFRESH the old keys and every cached character are cleared in the same
                // transaction as the new insert. The Room-backed source therefore never sees an
                // empty table between the two steps.
                appDatabase.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        appDatabase.remoteKeysDao().clearByLabel("label_favorite_characters")
                        // This clears the whole characters table, not only rows for this userId or
                        // loved value.
                        appDatabase.charactersDao().clearAll()
                    }

                    // Update RemoteKeys for this query.
                    appDatabase.remoteKeysDao().insertOrReplace(
                        RemoteKeys("label_favorite_characters", offset + loadSize)
                    )

                    // Insert new characters into database, which invalidates the
                    // current PagingData, allowing Paging to present the updates
                    // in the DB.
                    appDatabase.charactersDao().insertRange(response.data)
                }

                // An empty page ends appending, so one extra request is made past the last full
                // page.
                return MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } catch (e: IOException) {
                // Only IOException and HttpException become MediatorResult.Error; any other
                // exception escapes the mediator.
                return MediatorResult.Error(e)
            } catch (e: HttpException) {
                return MediatorResult.Error(e)
            }
        }
    }

    inner class CharactersMostPopularListPagingSource(
        private val userId: Int,
        private val language: String
    ) : PagingSource<Int, Character>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Character> {
            return try {
                // The key is null during initial load, so the offset defaults to 0.
                // Any items before the pages requested will not be fetched.
                val offset = params.key ?: 0
                // Items that move in the popularity order between requests can show up twice or be
                // missed, because each page is fetched fresh by offset.
                val response = apiService.apiCharacters.loadCharactersMostPopularList(
                    userId, language, offset, params.loadSize
                )
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Handle when network is not successful
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // Handle when response is not successful
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Character>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                return 0
            }
        }
    }

    inner class CharactersMostFavoritedListPagingSource(
        private val userId: Int,
        private val language: String
    ) : PagingSource<Int, Character>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Character> {
            return try {
                // The key is null during initial load, so the offset defaults to 0.
                // Any items before the pages requested will not be fetched.
                val offset = params.key ?: 0
                // Same by-offset paging as the most popular list, so the same shift between
                // requests applies.
                val response = apiService.apiCharacters.loadCharactersMostFavoritedList(
                    userId, language, offset, params.loadSize
                )
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Handle when network is not successful
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // Handle when response is not successful
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Character>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                return 0
            }
        }
    }

    /**
     * Loads characters quotes in pages
     */
    inner class CharactersQuotesListPagingSource(
        private val userId: Int,
        private val filterTerm: String,
        private val language: String
    ) : PagingSource<Int, CharacterQuote>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CharacterQuote> {
            return try {
                // The key is null during initial load, so the offset defaults to 0.
                // Any items before the pages requested will not be fetched.
                val offset = params.key ?: 0
                // filterTerm is part of the source, so changing it needs a new pager; an
                // invalidate alone would reuse the old term.
                val response = apiService.apiCharacters.loadCharactersQuotesList(
                    userId, filterTerm, language, offset, params.loadSize
                )
                LoadResult.Page(
                    data = response.data,
                    prevKey = null, // Only paging forward.
                    nextKey = if (response.data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Handle when network is not successful
                LoadResult.Error(e)
            } catch (e: HttpException) {
                // Handle when response is not successful
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, CharacterQuote>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                return 0
            }
        }
    }

    /**
     * The database is the single source for the UI, and the mediator only fills it. The rows come
     * from loadFavoriteCharacters, filtered by userId and loved, while the mediator's refresh
     * clears the entire table.
     */
    fun lovedCharactersListPager(userId: Int, loved: Int, language: String) = Pager(
        config = PagingConfig(pageSize = 25),
        remoteMediator = FavoriteCharactersListPagingSource(userId, loved, language),
        pagingSourceFactory = {
            appDatabase.charactersDao().loadFavoriteCharacters(userId, loved)
        }
    ).flow

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: CharactersRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside the lock keeps two threads from each building one. Arguments
         * from later calls are ignored after the first instance exists.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                instance ?: CharactersRepository(appDatabase, apiService).also { instance = it }
            }
    }
}
