/*
 * Loads result pages for the Paging library, using an item offset as the page key. load casts the
 * container to FavoriteRepository and picks one of three page fetches by kind. It turns the list
 * into a page whose next key is the offset just past its last item. getRefreshKey makes every
 * refresh with an anchor restart from offset 0.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

class ResultPagingSource(
    private val container: Any,
    private val sourceId: Int,
    private val limit: Int,
    private val query: String,
    private val kind: Int
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return when (kind) {
            // With no anchor this returns null, and load then also starts at offset 0 because the
            // key is missing.
            0 -> if (state.anchorPosition != null) 0 else null
            1 -> if (state.anchorPosition != null) 0 else null
            else -> if (state.anchorPosition != null) 0 else null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            val container = container as FavoriteRepository
            val offset = params.key ?: 0
            val data = when (kind) {
                0 -> container.cacheSource.pageApi.fetchPage(
                    sourceId, limit, query, offset, params.loadSize, "API_TOKEN_PLACEHOLDER"
                ).data
                1 -> container.cacheSource.pageApi.fetchOtherPage(
                    sourceId, limit, query, offset, params.loadSize, "API_TOKEN_PLACEHOLDER"
                ).data
                else -> container.cacheSource.fixedPageApi.fetchPage(
                    sourceId, limit, query, offset, 25, "API_TOKEN_PLACEHOLDER"
                ).data
            }
            // An empty page ends the paging
            val data1 = if (data.isEmpty()) {
                null
            } else {
                // Example: offset 40 and 20 items fetched give next key 60. The other branch fixes the
                // request size at 25 and advances by the items it fetched.
                offset + data.size
            }
            // The previous key is null, so paging only moves forward from the first loaded offset.
            return LoadResult.Page(data, null, data1)
        } catch (e: IOException) {
            // Network and HTTP failures become an error page; any other exception, such as a
            // failed cast, propagates.
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }
}
