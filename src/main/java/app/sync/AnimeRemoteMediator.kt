/*
 * Backs comment paging with the local database. Each REFRESH or APPEND fetches one page from the
 * profile API, then writes the comments and a RemoteKeys row in one transaction. Pagination is
 * reported as ended when the API returns no data. APPEND continues from the next offset saved for
 * sourceId by the previous load.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.sync

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.ApiServices
import app.model.Comment
import app.model.PagingException
import app.model.RemoteKeys
import com.calmenex.animeista.data.cache.AppDatabase
import java.io.IOException

/**
 * Pages comments from the API into the local database; keys are offsets that start at 0 on refresh
 * and advance by the 25 items requested per page.
 */
class AnimeRemoteMediator(
    val sourceId: Int, val categoryId:Int, val sortOrder:Int, val pageLimit:Int, val query:String?, val storeId:Int,
    val appDatabase: AppDatabase,
    val apiService: ApiServices,
) : RemoteMediator<Int, Comment>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Comment>
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 0
                // Pages only grow forward, so prepending reports the end at once without a
                // request.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKeys = appDatabase.withTransaction {
                        appDatabase.remoteKeysDao().getRemoteKeys(sourceId)
                    }
                    // A stored null next key ends pagination without calling the API.
                    remoteKeys.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val newComments = apiService.profileApi.loadComments(
                sourceId, categoryId, sortOrder, pageLimit, query, storeId, loadKey, 25,
                "YOUR_API_TOKEN"
            )
            appDatabase.withTransaction {
                // A refresh discards every cached comment and key before inserting, so the tables
                // hold only the restarted sequence.
                if (loadType == LoadType.REFRESH) {
                    appDatabase.commentDao().clearAll()
                    appDatabase.remoteKeysDao().clearRemoteKeys()
                }

                appDatabase.commentDao().insertAll(newComments.data)

                // Advances by the 25 sent as the page size: from offset 0 the next key is 25,
                // whatever count came back.
                val nextKey: Int? = loadKey + 25
                // The key row stores this page's offset, the next offset and an array of the
                // mediator's request parameters.
                val remoteKeys = RemoteKeys(loadKey, nextKey, arrayOf(sourceId,categoryId,sortOrder,query,pageLimit,storeId), true)
                appDatabase.remoteKeysDao().saveRemoteKeys(
                    remoteKeys
                )
            }
            // An empty response marks the end, so paging stops even though a next key was just
            // saved.
            MediatorResult.Success(endOfPaginationReached = newComments.data.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: PagingException) {
            MediatorResult.Error(e)
        }
    }
}
