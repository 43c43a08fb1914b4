/*
 * Fills the cached search results page by page from the remote search API as a Paging
 * RemoteMediator. A refresh fetches offset 0. An append resumes from the offset that
 * HostFragment.refreshSearch saved under "current_page_search". Prepends never fetch. Each fetched
 * page and its next key are written in a single transaction.
 */
package app.sync

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.ApiServices
import app.model.Anime
import com.calmenex.animeista.data.cache.AppDatabase
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class SearchRemoteMediator(
    private val kind: Int,
    private val sort: String?,
    private val searchTerm: String,
    private val genre: String?,
    private val status: String?,
    private val database: AppDatabase,
    private val apiService: ApiServices
) : RemoteMediator<Int, Anime>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Anime>
    ): MediatorResult {
        return try {

            val nextKey = when (loadType) {

                // Offset-based paging: a refresh starts at offset 0
                LoadType.REFRESH -> 0

                // Loading starts at offset 0 and nothing lies before it, so backward loading
                // reports the end at once.
                LoadType.PREPEND ->
                    return MediatorResult.Success(true)

                LoadType.APPEND -> {
                    val remote = database.withTransaction {
                        database.remoteKeysDao().record("current_page_search")
                    }

                    // A missing stored offset ends pagination rather than restarting from 0.
                    remote.nextKey ?: return MediatorResult.Success(true)
                }
            }

            val response = apiService.searchApi.search(
                type = kind,
                sort = sort,
                query = searchTerm,
                genres = genre,
                format = status,
                page = nextKey,
                per_page = 25,
                auth = "YOUR_API_TOKEN"
            )

            database.withTransaction {
                HostFragment.refreshSearch(database, loadType, nextKey, response)
            }

            // An empty page marks the end, so appending stops after the first request that returns
            // no rows.
            MediatorResult.Success(response.data.isEmpty())

        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
