/*
 * Feeds Paging 3 with search results from one of four API calls, chosen by mode, and treats each
 * key as an offset. load turns the key and loadSize into a request and wraps the returned data in
 * a Page with no previous key. IOException and HttpException become LoadResult.Error so they reach
 * the pager as error states.
 */
package app.sync

import java.io.IOException

class SearchPager(
    private val repository: ClientContainer,
    private val sourceId: Int,
    private val searchTerm: String,
    private val filter: String?,
    private val mode: Int // 0 for Char, 1 for Comp, 2 for Pers
) : androidx.paging.PagingSource<Int, Any>() {

    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Any>): Int? {
        // With an anchor, refresh restarts from key 0. With no anchor it returns null, and load
        // then also falls back to 0.
        return state.anchorPosition?.let { 0 }
    }

    override suspend fun load(params: androidx.paging.PagingSource.LoadParams<Int>): androidx.paging.PagingSource.LoadResult<Int, Any> = try {
        // Worked example: with loadSize 20, the first load uses key 0 and sets the next key to 20.
        val pageNumber = params.key ?: 0
        val pageSize = params.loadSize

        // Any mode other than 0, 1 or 2 falls through to the user search.
        val responseData = when (mode) {
            0 -> repository.network.apiClient.searchCharacters(sourceId, searchTerm, filter, pageNumber, pageSize, "YOUR_API_TOKEN").data
            1 -> repository.network.apiClient.searchCompanies(sourceId, searchTerm, filter, pageNumber, pageSize, "YOUR_API_TOKEN").data
            2 -> repository.network.apiClient.searchPeople(sourceId, searchTerm, filter, pageNumber, pageSize, "YOUR_API_TOKEN").data
            else -> repository.network.apiClient.searchUsers(sourceId, searchTerm, filter, pageNumber, pageSize, "YOUR_API_TOKEN").data
        }

        // The next key is the offset after this page; an empty page ends the list
        androidx.paging.PagingSource.LoadResult.Page<Int, Any>(
            responseData,
            null,
            if (responseData.isEmpty()) null else pageNumber + pageSize
        )
    } catch (e: IOException) {
        // Exceptions of any other type are not caught here and propagate out of load.
        androidx.paging.PagingSource.LoadResult.Error<Int, Any>(e)
    } catch (e: retrofit2.HttpException) {
        androidx.paging.PagingSource.LoadResult.Error<Int, Any>(e)
    }
}
