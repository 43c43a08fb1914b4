/*
 * Pages user search results for the Paging library, using an item offset as the key. Each load
 * asks the feed API for loadSize items starting at that key and returns the next key.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import retrofit2.HttpException
import java.io.IOException

class SearchPagingSource(
    private val offset: Int,
    private val page: Int,
    private val networkRepository: FavoriteRepository,
    private val searchTerm: String,
    private val name: String?,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return when {
            // Any anchored refresh restarts from key 0, so the list reloads from its start rather
            // than near the viewed position.
            state.anchorPosition != null -> 0
            else -> null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val index = params.key ?: 0
            val response = networkRepository.cacheSource.feedApi.searchDetailedUsers(offset, page, searchTerm, index, params.loadSize, name)
            val data = response.data
            val nextIndex =
                if (data.isEmpty()) {
                    null
                } else {
                    // For example, key 40 with loadSize 20 gives a next key of 60. An empty page
                    // ends paging, and there is never a previous key.
                    index + params.loadSize
                }

            LoadResult.Page(data, null, nextIndex)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

}
