/*
 * Turns ApiService's people endpoints into flows. loadDetails and favorite each wrap one suspend
 * call in a cold flow that runs on defaultDispatcher. Every list endpoint is handed to offsetPager
 * as an (offset, loadSize) lambda and read through a Paging 3 Pager. The companion keeps one
 * repository for the process, holding the database and API service it was first built with.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calmenex.animeista.data.cache.AppDatabase
import app.model.AnimeStaffPosition
import app.model.LibraryResponse
import app.model.Manga
import app.model.Person
import app.model.PersonDetailsResponse
import app.model.VoiceActingRole
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException

/**
 * People (staff, authors, voice actors) calls for PeopleViewModel, built like the other
 * repositories: one process-wide instance, single-shot flows on the default dispatcher and
 * offset-paged network sources.
 */
class PeopleRepository private constructor(
        internal val appDatabase: AppDatabase,
        private val apiService: ApiService,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    companion object {

        /**
         * Volatile so an instance set by one thread is seen by threads that read it outside the
         * lock.
         */
        @Volatile private var INSTANCE: PeopleRepository? = null

        /**
         * Checked again inside the lock, so two threads racing on first use build only one
         * repository; arguments passed on later calls are ignored.
         */
        fun getInstance(appDatabase: AppDatabase, apiService: ApiService) =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: PeopleRepository(appDatabase, apiService).also { INSTANCE = it }
                }
    }

    fun loadDetails(userId: Int, personId: Int, language: String): Flow<PersonDetailsResponse> =
            flow {
                // Each collection sends the request again, and its exceptions reach the collector
                // because none are caught here.
                emit(apiService.apiPeople.loadDetails(userId, personId, language))
            }.flowOn(defaultDispatcher)

    fun favorite(userId: Int, personId: Int, token: String): Flow<LibraryResponse> =
            flow {
                emit(apiService.apiPeople.favorite(userId, personId, token))
            }.flowOn(defaultDispatcher)

    /**
     * Network-only offset pager; each list below differs only in the API call it makes.
     */
    inner class OffsetPagingSource<T : Any>(
            private val request: suspend (offset: Int, loadSize: Int) -> List<T>
    ) : PagingSource<Int, T>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            return try {
                // A null key marks the first load, which starts at offset 0.
                val offset = params.key ?: 0
                // By default the first load asks for three pages: offset 0, size 75, next key 75;
                // the following load asks for offset 75, size 25, next key 100.
                val data = request(offset, params.loadSize)
                // Only an empty list ends paging, so a short last page still costs one more
                // request.
                LoadResult.Page(
                        data = data,
                        prevKey = null,
                        nextKey = if (data.isEmpty()) null else offset + params.loadSize
                )
            } catch (e: IOException) {
                // Only network and HTTP failures become an error page; any other exception escapes
                // load.
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        // Refresh always restarts at offset 0 rather than near the anchor.
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = state.anchorPosition?.let { 0 }
    }

    /**
     * A new source is built on each invalidation, because Paging does not reuse a source.
     */
    private fun <T : Any> offsetPager(request: suspend (offset: Int, loadSize: Int) -> List<T>): Flow<PagingData<T>> =
            Pager(
                    config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                    pagingSourceFactory = { OffsetPagingSource(request) }
            ).flow

    /**
     * Each pager fixes its arguments in the lambda and unwraps the response's data list;
     * loadStartWith is sent again with every page.
     */
    fun peopleListPager(userId: Int, loadStartWith: String, language: String): Flow<PagingData<Person>> =
            offsetPager { offset, size -> apiService.apiPeople.loadPeopleList(userId, loadStartWith, language, offset, size).data }

    fun peopleMostFavoritedListPager(userId: Int, language: String): Flow<PagingData<Person>> =
            offsetPager { offset, size -> apiService.apiPeople.loadMostFavoritedPeople(userId, language, offset, size).data }

    fun personAnimeStaffPositionsListPager(userId: Int, personId: Int, language: String): Flow<PagingData<AnimeStaffPosition>> =
            offsetPager { offset, size -> apiService.apiPeople.loadPersonAnimeStaffPositions(userId, personId, language, offset, size).data }

    fun personPublishedMangaListPager(userId: Int, personId: Int, language: String): Flow<PagingData<Manga>> =
            offsetPager { offset, size -> apiService.apiPeople.loadPersonPublishedManga(userId, personId, language, offset, size).data }

    fun personVoiceActingRolesListPager(userId: Int, personId: Int, language: String): Flow<PagingData<VoiceActingRole>> =
            offsetPager { offset, size -> apiService.apiPeople.loadPersonVoiceActingRoles(userId, personId, language, offset, size).data }

    fun favoritePeopleListPager(userId: Int, language: String): Flow<PagingData<Person>> =
            offsetPager { offset, size -> apiService.apiPeople.loadFavoritePeople(userId, language, offset, size).data }
}
