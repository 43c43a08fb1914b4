/*
 * Exposes search-related data to the rest of the app: locally stored search and GIF history from
 * the Room database, one-shot remote lookups, and paged search results from the API. The history
 * accessors read Room flows directly, and the save and clear calls switch to defaultDispatcher
 * before touching the DAOs. Each find and load method returns a cold Flow that makes a single API
 * call when collected. Each pager method builds a Paging 3 Pager whose factory creates an inner
 * PagingSource class; that source keeps the request parameters fixed and reaches apiService
 * through the enclosing repository. Only the companion's getInstance can create the repository,
 * and it keeps one instance per process.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calmenex.animeista.data.cache.AppDatabase
import app.model.Anime
import app.model.AnimeResponse
import com.calmenex.animeista.data.models.CharactersResponse
import app.model.Character
import app.model.CompaniesResponse
import app.model.Company
import app.model.GifsHistory
import app.model.HashtagsResponse
import app.model.Manga
import app.model.MangaResponse
import app.model.PeopleResponse
import app.model.Person
import app.model.SearchFilterResponse
import app.model.SearchHistory
import app.model.Tenor
import app.model.User
import app.model.UsersResponse
import com.calmenex.animeista.data.network.ApiService
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The constructor is private, so getInstance is the only way to build one. defaultDispatcher is
 * never passed there, so every instance uses Dispatchers.Default for its DAO writes and its
 * network flows.
 */
class SearchRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    /* search history */
    val getSearchHistory: Flow<List<SearchHistory>> =
        appDatabase.recentSearchesDao().load()

    /**
     * Suspends until the DAO insert finishes on defaultDispatcher, so the caller's coroutine is
     * not blocked for the database write. The term is passed on unchanged, without trimming or a
     * check for empty strings.
     */
    suspend fun saveSearchHistory(searchTerm: String) {
        withContext(defaultDispatcher) {
            appDatabase.recentSearchesDao().insert(searchTerm)
        }
    }

    /**
     * Removes every stored search term through the DAO. Collectors of getSearchHistory then
     * receive whatever the DAO's flow emits after the change.
     */
    suspend fun clearSearchHistory() {
        withContext(defaultDispatcher) {
            appDatabase.recentSearchesDao().clearAll()
        }
    }

    /* gif history */
    val getGifHistory: Flow<List<GifsHistory>> =
        appDatabase.recentSelectedGifDao().load()

    /**
     * A null id is stored as an empty string, and the source is always recorded as TENOR. The
     * three URL arguments may be null and are stored as given.
     */
    suspend fun saveGifHistory(id: String?, url: String?, tinyUrl: String?, previewUrl: String?) {
        withContext(defaultDispatcher) {
            appDatabase.recentSelectedGifDao().insert(
                GifsHistory(id ?: "", url, tinyUrl, previewUrl, source = "TENOR")
            )
        }
    }

    /**
     * Deletes all GIF history rows on defaultDispatcher, and suspends until that is done.
     */
    suspend fun clearGifHistory() {
        withContext(defaultDispatcher) {
            appDatabase.recentSelectedGifDao().clearAll()
        }
    }

    /* API options */

    fun findHashtags(userId: Int, hashtag: String): Flow<HashtagsResponse?> = flow {
        // Nothing runs until the flow is collected; then each collection makes one API call and
        // emits its single result. flowOn moves that call onto defaultDispatcher. Exceptions are
        // not caught here, so IO and HTTP failures reach the collector.
        emit(
            apiService.apiSearch.findHashtags(
                userId, hashtag
            )
        )
    }.flowOn(defaultDispatcher)

    /**
     * This works the same way as findHashtags: one call to findUsers for each collection, run on
     * defaultDispatcher, with errors passed to the collector.
     */
    fun findUsers(userId: Int, name: String): Flow<UsersResponse?> = flow {
        emit(
            apiService.apiSearch.findUsers(
                userId, name
            )
        )
    }.flowOn(defaultDispatcher)

    /**
     * Makes one anime title lookup for each collection. The nullable response type allows the API
     * layer to return null, and that null is emitted as is.
     */
    fun findAnime(userId: Int, title: String): Flow<AnimeResponse?> = flow {
        emit(
            apiService.apiSearch.findAnime(
                userId, title
            )
        )
    }.flowOn(defaultDispatcher)

    /**
     * Same one-shot pattern, applied to manga titles.
     */
    fun findManga(userId: Int, title: String): Flow<MangaResponse?> = flow {
        emit(
            apiService.apiSearch.findManga(
                userId, title
            )
        )
    }.flowOn(defaultDispatcher)

    /**
     * Same one-shot pattern, applied to character names.
     */
    fun findCharacters(userId: Int, name: String): Flow<CharactersResponse?> = flow {
        emit(
            apiService.apiSearch.findCharacters(
                userId, name
            )
        )
    }.flowOn(defaultDispatcher)

    fun loadFilter(
        userId: Int,
        language: String,
    ): Flow<SearchFilterResponse?> = flow {
        // Fetches the filter options for the given language once for each collection. A failure
        // surfaces in the collector rather than being turned into a null emission.
        emit(
            apiService.apiSearch.loadFilter(
                userId,
                language,
            )
        )
    }.flowOn(defaultDispatcher)

    /* search pager */
    fun searchAnimePager(
        userId: Int,
        language: String,
        sortingLanguage: String,
        searchTerm: String,
        sort: Int,
        filterStatus: Int,
        filterType: Int,
        filterSeason: Int,
        filterRating: Int,
        filterYears: String,
        filterGenres: String,
        filterStudios: String
    ): Flow<PagingData<Anime>> = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        // The Pager calls this factory again on every invalidation, so each refresh gets a new
        // source with the same captured filters. With pageSize 25 and the library's default
        // initial load of three pages, the first request asks for offset 0 with limit 75, and
        // later requests ask for 25 each.
        SearchAnimePagingSource(
            userId,
            language,
            sortingLanguage,
            searchTerm,
            sort,
            filterStatus,
            filterType,
            filterSeason,
            filterRating,
            filterYears,
            filterGenres,
            filterStudios
        )
    }.flow

    /**
     * This is an inner class so that it can use the enclosing repository's apiService. Its
     * parameters cannot change after creation; to apply a new search term or filter, call
     * searchAnimePager again.
     */
    inner class SearchAnimePagingSource(
        private val userId: Int,
        private val language: String,
        private val sortingLanguage: String,
        private val searchTerm: String,
        private val sort: Int,
        private val filterStatus: Int,
        private val filterType: Int,
        private val filterSeason: Int,
        private val filterRating: Int,
        private val filterYears: String,
        private val filterGenres: String,
        private val filterStudios: String
    ) :
        PagingSource<Int, Anime>() {
        /**
         * Uses offset-based paging: the key is the index of the first item to request, and the
         * page size comes from params.loadSize.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Anime> {
            try {
                // The first load and refreshes both arrive with a null key (see getRefreshKey), so
                // they start at offset 0.
                val currentOffset: Int = params.key ?: 0
                val response = apiService.apiSearch.searchAnime(
                    userId,
                    language,
                    sortingLanguage,
                    searchTerm,
                    sort,
                    filterStatus,
                    filterType,
                    filterSeason,
                    filterRating,
                    filterYears,
                    filterGenres,
                    filterStudios,
                    currentOffset,
                    params.loadSize
                )

                val result = response.data
                // The end of the list is detected only by an empty page. A short page that still
                // has items produces a next key, so one more request is made and it comes back
                // empty.
                val endOfPaginationReached: Boolean = result.isEmpty()

                // prevKey is always null, so pages load only forward. Example: offset 0 with
                // loadSize 75 gives nextKey 75, and the following load of 25 gives nextKey 100.
                return LoadResult.Page(
                    data = result,
                    prevKey = null,
                    nextKey = if (endOfPaginationReached) null else currentOffset + params.loadSize
                )
            } catch (exception: IOException) {
                // Network failures become an error state that the UI can retry. Exception types
                // other than IOException and HttpException are not caught and leave load.
                return LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

        /**
         * Returns 0 whenever there is an anchor and null otherwise. Both values start from offset
         * 0, so a refresh always reloads from the top instead of around the visible item.
         */
        override fun getRefreshKey(state: PagingState<Int, Anime>): Int? {
            return state.anchorPosition?.let { 0 }
        }
    }

    /**
     * Uses the same offset scheme as the anime pager, with fewer filters: there are no season,
     * rating or studio parameters.
     */
    fun searchMangaPager(
        userId: Int,
        language: String,
        sortingLanguage: String,
        searchTerm: String,
        sort: Int,
        filterStatus: Int,
        filterType: Int,
        filterYears: String,
        filterGenres: String
    ): Flow<PagingData<Manga>> = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        // A new source is created for each refresh, with the nine captured arguments passed in the
        // same order as searchManga expects them.
        SearchMangaPagingSource(
            userId,
            language,
            sortingLanguage,
            searchTerm,
            sort,
            filterStatus,
            filterType,
            filterYears,
            filterGenres
        )
    }.flow

    /**
     * Holds the manga query fixed for the lifetime of the source and uses the enclosing
     * repository's apiService.
     */
    inner class SearchMangaPagingSource(
        private val userId: Int,
        private val language: String,
        private val sortingLanguage: String,
        private val searchTerm: String,
        private val sort: Int,
        private val filterStatus: Int,
        private val filterType: Int,
        private val filterYears: String,
        private val filterGenres: String
    ) :
        PagingSource<Int, Manga>() {
        /**
         * The key is the item offset and the limit is params.loadSize. A page ends the list only
         * when it is empty.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manga> {
            try {
                val currentOffset: Int = params.key ?: 0
                val response = apiService.apiSearch.searchManga(
                    userId,
                    language,
                    sortingLanguage,
                    searchTerm,
                    sort,
                    filterStatus,
                    filterType,
                    filterYears,
                    filterGenres,
                    currentOffset,
                    params.loadSize
                )

                val result = response.data
                val endOfPaginationReached: Boolean = result.isEmpty()

                return LoadResult.Page(
                    data = result,
                    prevKey = null,
                    nextKey = if (endOfPaginationReached) null else currentOffset + params.loadSize
                )
            } catch (exception: IOException) {
                return LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

        /**
         * A refresh restarts at offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Manga>): Int? {
            return state.anchorPosition?.let { 0 }
        }
    }

    /**
     * Users, characters, companies and people all use the same three-parameter offset pager. Note
     * that searchTerm comes before language here.
     */
    fun searchUsersPager(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<User>> = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        // A new source is made for each refresh, so the term and language stay fixed for that
        // source.
        SearchUsersPagingSource(userId, searchTerm, language)
    }.flow

    inner class SearchUsersPagingSource(
        private val userId: Int,
        private val searchTerm: String,
        private val language: String
    ) :
        PagingSource<Int, User>() {
        /**
         * A null key means offset 0. The next key is the current offset plus loadSize until an
         * empty page arrives.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
            try {
                val currentOffset: Int = params.key ?: 0
                val response = apiService.apiSearch.searchUsers(
                    userId,
                    searchTerm,
                    language,
                    currentOffset,
                    params.loadSize
                )

                val result = response.data
                val endOfPaginationReached: Boolean = result.isEmpty()

                return LoadResult.Page(
                    data = result,
                    prevKey = null,
                    nextKey = if (endOfPaginationReached) null else currentOffset + params.loadSize
                )
            } catch (exception: IOException) {
                return LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

        /**
         * A refresh reloads from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            return state.anchorPosition?.let { 0 }
        }
    }

    fun searchCharactersPager(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<Character>> = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        SearchCharactersPagingSource(userId, searchTerm, language)
    }.flow

    inner class SearchCharactersPagingSource(
        private val userId: Int,
        private val searchTerm: String,
        private val language: String
    ) :
        PagingSource<Int, Character>() {
        /**
         * Follows the users loader: offset paging, forward only, with IO and HTTP errors turned
         * into LoadResult.Error.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Character> {
            try {
                val currentOffset: Int = params.key ?: 0
                val response = apiService.apiSearch.searchCharacters(
                    userId,
                    searchTerm,
                    language,
                    currentOffset,
                    params.loadSize
                )

                val result = response.data
                val endOfPaginationReached: Boolean = result.isEmpty()

                return LoadResult.Page(
                    data = result,
                    prevKey = null,
                    nextKey = if (endOfPaginationReached) null else currentOffset + params.loadSize
                )
            } catch (exception: IOException) {
                return LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Character>): Int? {
            return state.anchorPosition?.let { 0 }
        }
    }

    fun searchCompaniesPager(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<Company>> = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        SearchCompaniesPagingSource(userId, searchTerm, language)
    }.flow

    inner class SearchCompaniesPagingSource(
        private val userId: Int,
        private val searchTerm: String,
        private val language: String
    ) :
        PagingSource<Int, Company>() {
        /**
         * Follows the same offset scheme; an empty data list ends the list.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Company> {
            try {
                val currentOffset: Int = params.key ?: 0
                val response = apiService.apiSearch.searchCompanies(
                    userId,
                    searchTerm,
                    language,
                    currentOffset,
                    params.loadSize
                )

                val result = response.data
                val endOfPaginationReached: Boolean = result.isEmpty()

                return LoadResult.Page(
                    data = result,
                    prevKey = null,
                    nextKey = if (endOfPaginationReached) null else currentOffset + params.loadSize
                )
            } catch (exception: IOException) {
                return LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Company>): Int? {
            return state.anchorPosition?.let { 0 }
        }
    }

    fun searchPeoplePager(
        userId: Int,
        searchTerm: String,
        language: String
    ): Flow<PagingData<Person>> = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        SearchPeoplePagingSource(userId, searchTerm, language)
    }.flow

    inner class SearchPeoplePagingSource(
        private val userId: Int,
        private val searchTerm: String,
        private val language: String
    ) :
        PagingSource<Int, Person>() {
        /**
         * Follows the same offset scheme; only IOException and HttpException are caught.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Person> {
            try {
                val currentOffset: Int = params.key ?: 0
                val response = apiService.apiSearch.searchPeople(
                    userId,
                    searchTerm,
                    language,
                    currentOffset,
                    params.loadSize
                )

                val result = response.data
                val endOfPaginationReached: Boolean = result.isEmpty()

                return LoadResult.Page(
                    data = result,
                    prevKey = null,
                    nextKey = if (endOfPaginationReached) null else currentOffset + params.loadSize
                )
            } catch (exception: IOException) {
                return LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Person>): Int? {
            return state.anchorPosition?.let { 0 }
        }
    }

    /**
     * Uses a larger page size of 48. Tenor pages are selected by a position token rather than by
     * an offset.
     */
    fun findGifsPager(
        searchTerm: String
    ): Flow<PagingData<Tenor>> = Pager(
        PagingConfig(pageSize = 48, enablePlaceholders = false)
    ) {
        // Because a new source is made on each refresh, nextPositionIdentifier starts empty again
        // and the search restarts at Tenor's first page.
        FindGifsPagingSource(searchTerm)
    }.flow

    /**
     * The token is mutable state stored in the source instance, so the sequence of loads depends
     * on the order of the calls and only works for forward paging.
     */
    inner class FindGifsPagingSource(private val searchTerm: String) :
        PagingSource<Int, Tenor>() {

        // Position token returned by the previous Tenor page, sent with the next request
        private var nextPositionIdentifier = ""

        /**
         * The request uses only the stored token. The integer key only advances so that the Pager
         * gets a non-null next key while there are more pages.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Tenor> {
            try {
                val currentOffset: Int = params.key ?: 0
                // On the first load the token is empty, so the first page of results for the term
                // is requested.
                val response = apiService.apiSearch.tenorSearch(
                    searchTerm, nextPositionIdentifier
                )
                // The token is saved before the result is checked, so the next load continues from
                // where this response ended.
                nextPositionIdentifier = response.next ?: ""
                // A null results field is treated as an empty page.
                val result = response.results ?: emptyList()

                // Paging ends on an empty results list, or when Tenor returns no position token
                // for a further page.
                val endOfPaginationReached: Boolean = result.isEmpty() || response.next.isNullOrEmpty()

                // Example: on the first load with a null key, the offset is 0, and with a load
                // size of 144 the next key is 144, provided that results were returned and a token
                // is present.
                return LoadResult.Page(
                    data = result,
                    prevKey = null,
                    nextKey = if (endOfPaginationReached) null else currentOffset + params.loadSize
                )
            } catch (exception: IOException) {
                return LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

        /**
         * Returns 0 or null; in both cases the new source starts over with an empty token.
         */
        override fun getRefreshKey(state: PagingState<Int, Tenor>): Int? {
            return state.anchorPosition?.let { 0 }
        }
    }

    /**
     * Holds the shared repository instance.
     */
    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: SearchRepository? = null

        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
            instance ?: synchronized(this) {
                instance ?: SearchRepository(appDatabase, apiService).also {
                    instance = it
                }
            }

    }
}
