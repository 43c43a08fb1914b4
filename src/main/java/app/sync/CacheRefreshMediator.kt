/*
 * Fills the Room cache from the feed API, page by page: refresh starts at page 0, prepend is never
 * fetched, and append resumes from the nextKey of the stored RemoteKeys.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.sync

import app.api.ApiServices
import app.model.RemoteKeys
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import retrofit2.HttpException
import java.io.IOException
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.RemoteMediator

class CacheRefreshMediator(
    private val sourceKind: Int,
    private val sortOrder: Int,
    private val pageLimit: Int,
    private val appDatabase: AppDatabase,
    private val apiService: ApiServices,
    private val status: String?,
    private val format: String?,
) : RemoteMediator<Int, Any>() {
    /**
     * IO and HTTP failures become Error results; any other exception, cancellation included, is
     * thrown again instead of being swallowed by runCatching.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult = runCatching {
        val loadKey = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return RemoteMediator.MediatorResult.Success(true)
            LoadType.APPEND -> {
                val fetchKey = appDatabase.withTransaction(LabelFlowCollector(this, null, 12)) as RemoteKeys
                // A null nextKey means there is no further page, so append reports the end with
                // Success(true).
                fetchKey.nextKey ?: return@runCatching RemoteMediator.MediatorResult.Success(true)
            }
        }
        val fetchResponse = apiService.feedApi.loadTickets(
            user = sourceKind,
            type = pageLimit,
            sort = sortOrder,
            search = status,
            status = format,
            page = loadKey,
            size = 25,
        )
        // The page is written in one transaction before the result returns; an empty page of the
        // 25 requested ends pagination.
        appDatabase.withTransaction(FragmentDelegateLambda(loadType, this, loadKey, fetchResponse, null, 12))
        val cacheResponse = fetchResponse.data
        RemoteMediator.MediatorResult.Success(cacheResponse.isEmpty())
    }.getOrElse { exception ->
        when (exception) {
            is IOException, is HttpException -> RemoteMediator.MediatorResult.Error(exception)
            else -> throw exception
        }
    }
}
