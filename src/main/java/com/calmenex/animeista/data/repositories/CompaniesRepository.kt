/*
 * Serves company data to the app through Paging 3 flows and one-shot flows. Three lists page
 * straight from the network through PagingSource classes that use an offset as the key. The
 * favorites list reads from Room, and a RemoteMediator fills that table from the API while storing
 * the next offset under the remote-key label "label_favorite_companies". favorite() shares the
 * same table: it deletes a company's cached row when the API reports it is no longer a favorite. A
 * single instance is handed out through getInstance.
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
import app.model.Company
import app.model.CompanyAnimePosition
import app.model.CompanyDetailsResponse
import app.model.LibraryResponse
import app.model.RemoteKeys
import com.calmenex.animeista.data.network.ApiService

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.HttpException

/**
 * The constructor is private, so instances come only from getInstance; defaultDispatcher runs the
 * loadDetails and favorite flows.
 */
class CompaniesRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * The factory lambda builds a fresh source on every invalidation. With pageSize 25 and
     * Paging's default initial load of three pages, keys run 0, then 75 after the first 75 items,
     * then 100.
     */
    fun companiesListPager(userId: Int, loadStartWith: String, language: String): Flow<PagingData<Company>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = { CompaniesListPagingSource(userId, loadStartWith, language) }
        ).flow
    }

    fun companiesMostFavoritedListPager(userId: Int, language: String): Flow<PagingData<Company>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = { CompaniesMostFavoritedListPagingSource(userId, language) }
        ).flow
    }

    @OptIn(ExperimentalPagingApi::class)
    fun favoriteCompaniesListPager(
        userId: Int,
        language: String
    ): Flow<PagingData<Company>> {
        // Placeholders stay at the library default here, and the UI reads only the DAO source
        // while the mediator below writes pages into it.
        return Pager(
            config = PagingConfig(pageSize = 25),
            remoteMediator = FavoriteCompaniesListPagingSource(userId, language),
            pagingSourceFactory = { appDatabase.companiesDao().loadFavoriteCompany(userId) }
        ).flow
    }

    fun companyAnimeListPager(
        userId: Int,
        companyId: Int,
        animeLoadType: Int,
        companyPosition: Int,
        language: String
    ): Flow<PagingData<CompanyAnimePosition>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = { CompanyAnimeListPagingSource(userId, companyId, animeLoadType, companyPosition, language) }
        ).flow
    }

    fun loadDetails(userId: Int, companyId: Int, language: String): Flow<CompanyDetailsResponse> {
        return flow {
            // The request runs only when the flow is collected, and any network exception reaches
            // the collector, because nothing here catches it.
            emit(apiService.apiCompanies.loadDetails(userId, companyId, language))
        }.flowOn(defaultDispatcher)
    }

    fun favorite(
        userId: Int,
        companyId: Int,
        token: String
    ): Flow<LibraryResponse> {
        return flow {
            // The cached row is removed only on status 200 with a non-null body whose isFavorite
            // is false; a null data field leaves the cache untouched.
            val response = apiService.apiCompanies.favorite(userId, companyId, token)
            // Drop the cached company once it is no longer a favorite
            if (response.status == 200 && response.data?.isFavorite == false) {
                appDatabase.companiesDao().delete(companyId)
            }
            emit(response)
        }.flowOn(defaultDispatcher)
    }

    inner class CompaniesListPagingSource(
        private val userId: Int,
        private val loadStartWith: String,
        private val language: String
    ) : PagingSource<Int, Company>() {

        // The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load
        override fun getRefreshKey(state: PagingState<Int, Company>): Int? {
            // Both branches lead to offset 0, because a null refresh key also becomes 0 in load,
            // so a refresh always reloads from the top rather than around the anchor.
            return state.anchorPosition?.let {
                0 // Always restart from the first offset
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Company> {
            try {

                val offset = params.key ?: 0
                val apiData = apiService.apiCompanies
                    .loadCompaniesList(
                        userId,
                        loadStartWith,
                        language,
                        offset,
                        params.loadSize
                    )

                // Only an empty page ends paging, so a short final page still gets a next key and
                // costs one more request that comes back empty.
                val nextKey = if (apiData.data.isEmpty()) {
                    null
                } else {
                    offset + params.loadSize
                }

                // prevKey is null because each list pages forward only from offset 0.
                return LoadResult.Page(
                    data = apiData.data,
                    prevKey = null,
                    nextKey = nextKey
                )
            } catch (e: IOException) {
                // IOException for network failures.
                return LoadResult.Error(e)
            } catch (e: HttpException) {
                // HttpException for any non-2xx HTTP status codes.
                return LoadResult.Error(e)
            }
        }
    }

    inner class CompaniesMostFavoritedListPagingSource(
        private val userId: Int,
        private val language: String
    ) : PagingSource<Int, Company>() {

        // The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load
        override fun getRefreshKey(state: PagingState<Int, Company>): Int? {
            // As in the other sources, a refresh restarts at offset 0 whether or not an anchor
            // exists.
            return state.anchorPosition?.let {
                0 // Always restart from the first offset
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Company> {
            try {

                val offset = params.key ?: 0
                val apiData = apiService.apiCompanies
                    .loadMostFavoritedCompanies(
                        userId,
                        language,
                        offset,
                        params.loadSize
                    )

                // Same end rule: the list stops only after the API returns an empty page.
                val nextKey = if (apiData.data.isEmpty()) {
                    null
                } else {
                    offset + params.loadSize
                }

                return LoadResult.Page(
                    data = apiData.data,
                    prevKey = null,
                    nextKey = nextKey
                )
            } catch (e: IOException) {
                // IOException for network failures.
                return LoadResult.Error(e)
            } catch (e: HttpException) {
                // HttpException for any non-2xx HTTP status codes.
                return LoadResult.Error(e)
            }
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    inner class FavoriteCompaniesListPagingSource(
        private val userId: Int,
        private val language: String
    ) : RemoteMediator<Int, Company> () {


        /**
         * Every new Pager triggers a network refresh before appends, so the cached favorites are
         * replaced when the screen opens.
         */
        override suspend fun initialize(): InitializeAction {
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, Company>
        ): MediatorResult {

            try {

                // Offset 0 on refresh, otherwise the stored next offset; e.g. after refresh stores
                // 25, the first append requests offset 25 and stores 50.
                val offset: Int = when (loadType) {
                    LoadType.REFRESH -> 0
                    // Nothing precedes offset 0, so prepend reports the end at once.
                    LoadType.PREPEND -> return MediatorResult.Success(true)
                    LoadType.APPEND -> {
                        val dbKey = appDatabase.withTransaction {
                            appDatabase.remoteKeysDao().remoteKeyByLabel("label_favorite_companies")
                        }
                        // With no stored key there is no known next offset, and append reports the
                        // end instead of requesting data.
                        dbKey?.nextKey ?: return MediatorResult.Success(true)
                    }
                }

                // The page size is fixed at 25 here rather than read from state.config, and it
                // must match the 25 added to offset when the key is saved.
                val apiData = apiService.apiCompanies
                    .loadFavoriteCompanies(
                        userId,
                        language,
                        offset,
                        25
                    )

                // Clear, save keys and cache in one transaction
                appDatabase.withTransaction {
                    // On refresh, the old key and the DAO's clearAll run in the same transaction
                    // as the insert, so the DAO paging source never sees an empty table between
                    // the two writes.
                    if (loadType == LoadType.REFRESH) {

                        // delete old data
                        appDatabase.remoteKeysDao().clearByLabel("label_favorite_companies")
                        appDatabase.companiesDao().clearAll()
                    }

                    // save keys for nextPage
                    appDatabase.remoteKeysDao().insertOrReplace(
                        RemoteKeys( "label_favorite_companies", offset +  25)
                    )

                    // cache data
                    appDatabase.companiesDao().insertRange(apiData.data)
                }

                // The key is advanced even when the page is empty, but the mediator then reports
                // the end, so no further append uses it.
                return MediatorResult.Success(endOfPaginationReached = apiData.data.isEmpty())

            } catch (e: IOException) {
                // IOException for network failures.
                return MediatorResult.Error(e)
            } catch (e: HttpException) {
                // HttpException for any non-2xx HTTP status codes.
                return MediatorResult.Error(e)
            }
        }
    }

    /**
     * Pages a company's anime by offset with the same key and end rules as the other sources,
     * passing the load type, position and language straight to the API.
     */
    inner class CompanyAnimeListPagingSource(
        private val userId: Int,
        private val companyId: Int,
        private val animeLoadType: Int,
        private val companyPosition: Int,
        private val language: String
    ) : PagingSource<Int, CompanyAnimePosition>() {

        // The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load
        override fun getRefreshKey(state: PagingState<Int, CompanyAnimePosition>): Int? {
            // Refresh restarts from offset 0 even when an anchor position exists.
            return state.anchorPosition?.let {
                0 // Always restart from the first offset
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CompanyAnimePosition> {
            try {

                val offset = params.key ?: 0
                val apiData = apiService.apiCompanies
                    .loadCompanyAnime(
                        userId,
                        companyId,
                        animeLoadType,
                        companyPosition,
                        language,
                        offset,
                        params.loadSize
                    )

                // A short page still yields a next key, and only an empty page stops paging.
                val nextKey = if (apiData.data.isEmpty()) {
                    null
                } else {
                    offset + params.loadSize
                }

                // Only forward pages exist, so prevKey stays null.
                return LoadResult.Page(
                    data = apiData.data,
                    prevKey = null,
                    nextKey = nextKey
                )
            } catch (e: IOException) {
                // IOException for network failures.
                return LoadResult.Error(e)
            } catch (e: HttpException) {
                // HttpException for any non-2xx HTTP status codes.
                return LoadResult.Error(e)
            }
        }
    }

    companion object {

        @Volatile
        private var instance: CompaniesRepository? = null

        fun getInstance(
            appDatabase: AppDatabase, apiService: ApiService
        ): CompaniesRepository {
            // Double-checked locking creates at most one repository, and later calls return it
            // even if they pass a different database or API service.
            return instance ?: synchronized(this) {
                instance ?: CompaniesRepository(appDatabase, apiService).also { instance = it }
            }
        }
    }
}
