/*
 * Pages search results by offset: each load sends every filter with the current key as page and
 * the requested loadSize as size, and returns the rows with no previous key.
 */
package app.sync

import retrofit2.HttpException
import java.io.IOException
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState

class SearchPagingSource3(
    private val owner: ClientContainer,
    private val mediaType: Int,
    private val status: String?,
    private val format: String?,
    private val searchTerm: String,
    private val sortOrder: Int,
    private val pageLimit: Int,
    private val year: Int,
    private val season: Int,
    private val page: Int,
    private val filterYears: String,
    private val filterGenres: String,
    private val filterStudios: String,
) : PagingSource<Int, Any>() {
    /**
     * Any refresh with an anchor restarts from key 0, so the list reloads from the start rather
     * than near the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        if (state.anchorPosition != null) return 0
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val offset = params.key ?: 0
            val pageCount = params.loadSize
            val bearerToken = "API_TOKEN_PLACEHOLDER"
            val body = owner.apiServices.searchApi.searchAnime(
                user = mediaType,
                type = status,
                search = format,
                sort = searchTerm,
                status = sortOrder,
                format = pageLimit,
                year = year,
                season = season,
                genre = page,
                studio = filterYears,
                licensor = filterGenres,
                rating = filterStudios,
                page = offset,
                size = pageCount,
                authorization = bearerToken,
            )
            // The next key advances by loadSize, not by rows returned: key 0 with loadSize 75
            // gives 75, and an empty page gives null, ending paging.
            PagingSource.LoadResult.Page(body.data, null, if (body.data.isEmpty()) null else offset + pageCount)
        } catch (e: IOException) {
            // Only IO and HTTP failures become Error results; other exceptions propagate to the
            // caller.
            PagingSource.LoadResult.Error(e)
        } catch (e: HttpException) {
            PagingSource.LoadResult.Error(e)
        }
    }
}
