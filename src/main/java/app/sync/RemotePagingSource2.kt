/*
 * A Room-backed RemoteMediator fetches filtered anime feed pages from the library API and stores
 * them alongside a paging key record. Refresh starts at page 0 and clears both tables, append
 * reads the stored key record for the next page, and prepend ends at once. The cache clear, key
 * write and item insert run in one transaction, so the key record and items are committed
 * together. IO and HTTP failures become MediatorResult.Error.
 */
package app.sync

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.ApiServices
import app.model.RemoteKeys
import com.calmenex.animeista.data.cache.AppDatabase
import retrofit2.HttpException
import java.io.IOException

@ExperimentalPagingApi
class RemotePagingSource2(private val offset: Int, private val limit: Int, private val sortKey: String,
	private val filterTerm:String, private val genreId:Int, private val genreName:String,
	private val minYear:Int, private val maxYear:Int, private val minScore:Int, private val maxScore:Int,
	private val episodeCount:Int, private val pageSize:Int, private val appDatabase: AppDatabase,
	private val apiService: ApiServices): RemoteMediator<Int, Anime>() {
	override suspend fun load(loadType:LoadType, state:PagingState<Int, Anime>):MediatorResult {
		return try {
			val page: Int = when (loadType) {
				LoadType.REFRESH -> 0
				LoadType.PREPEND -> return MediatorResult.Success(true)
				LoadType.APPEND -> {
					val remoteKeys: RemoteKeys = appDatabase.withTransaction {
						// The key record is looked up by pageSize, the same value written as the
						// third RemoteKeys field in the insert below.
						appDatabase.getRemoteKeysDao().queryClosest(pageSize)
					}
					// A null nextKey in the stored record ends appending.
					remoteKeys.nextKey ?: return MediatorResult.Success(true)
				}
			}
			val response: ApiResponse<ArrayDeque<Anime>> = apiService.libraryApi.loadFeeds(
				offset, limit, sortKey, filterTerm, genreId, genreName, minYear, maxYear,
				minScore, maxScore, episodeCount, pageSize, page, 25, "YOUR_API_TOKEN")
			appDatabase.withTransaction {
				if (loadType == LoadType.REFRESH) {
					appDatabase.getRemoteKeysDao().deleteAll()
					appDatabase.getAnimeDao().deleteAll()
				}
				var nextKey:Int? = null
				// An empty response marks the end, so nextKey stays null and the record stores the
				// current page and 0 instead.
				val endOfPagination = response.data.isEmpty()
				var prevKey:Int? = null
				if (!endOfPagination) {
					// For example, page 2 with items yields nextKey 3 and prevKey 1.
					nextKey = (page + 1)
					prevKey = (page - 1)
                }
				appDatabase.getRemoteKeysDao().insertOrReplace(RemoteKeys(nextKey ?: page, prevKey ?: 0, pageSize))
				appDatabase.getAnimeDao().insertAll(response.data)
            }

			// Reports the end of pagination exactly when the fetched list is empty.
			MediatorResult.Success(response.data.isEmpty())
        } catch (e: IOException) {
			MediatorResult.Error(e)
        } catch (e: HttpException) {
			MediatorResult.Error(e)
        }
    }
}
