package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

/**
 * Paging source for GIF search results.
 *
 * The continuation token of each response is sent with the next request;
 * paging ends when a page comes back empty or with no continuation token.
 */
class GifSearchPagingSource(
    val repository: LocalDataRepository,
    val searchTerm: String
) : PagingSource<Int, Any>() {
    /**
     * The continuation token is kept in this instance, so refreshing with the same source resumes
     * from the last token instead of the start.
     */
    var nextToken = ""
    
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return if (state.anchorPosition != null) 0 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The offset only builds nextKey; the request itself is positioned by nextToken, not by
        // the offset.
        val offset = params.key ?: 0
        return try {
            val response = repository.cacheSource.searchApi.run {
                searchGifs(searchTerm, nextToken,
                     "YOUR_API_KEY", "YOUR_CLIENT_KEY",
                    "high", "mediumgif,gifpreview,tinygif", true, 48)
                }
            // The token is replaced before the page is returned, so the next load continues after
            // this page.
            nextToken = response.next
            val data = response.results
            LoadResult.Page(data = data, prevKey = null, nextKey = if (data.isNullOrEmpty() || response.next.isNullOrEmpty()) null else offset + params.loadSize)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
