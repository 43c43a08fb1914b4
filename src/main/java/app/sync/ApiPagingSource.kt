package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

class ApiPagingSource(
    private val accountId: Int,
    private val service: ActiveGroup,
    private val query: String,
    private val pageSize: Int,
    private val mode: Int
) : PagingSource<Int, Any>() {

    // Any known anchor restarts loading from the first page
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // The anchor value itself is ignored; a null anchor yields a null key, so the refresh
        // falls back to the initial key.
        return state.anchorPosition?.let {
            0
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key means the initial load, which starts at offset 0.
            val page = params.key ?: 0
            val api = service.apis.accountApi

            // Any mode outside 0 to 4 falls through to fetchSizedItemPage rather than failing.
            val data = when (mode) {
                0 -> api.fetchItemPage(
                    accountId, pageSize, query, page, 25,
                    "API_TOKEN_PLACEHOLDER"
                ).data
                1 -> api.fetchEntryPage(
                    accountId, pageSize, query, page, 25,
                    "API_TOKEN_PLACEHOLDER"
                ).data
                2 -> api.fetchRelatedItemPage(
                    accountId, pageSize, query, page, 25,
                    "API_TOKEN_PLACEHOLDER"
                ).data
                3 -> api.fetchRecordPage(
                    accountId, pageSize, query, page, 25,
                    "API_TOKEN_PLACEHOLDER"
                ).data
                // Modes 0 to 3 always request 25 items, while mode 4 and the fallback request
                // params.loadSize; nextKey advances by the number of items returned, whatever
                // the mode.
                4 -> api.fetchFeedPage(
                    accountId, pageSize, query, page, params.loadSize,
                    "API_TOKEN_PLACEHOLDER"
                ).data
                else -> api.fetchSizedItemPage(
                    accountId, pageSize, query, page, params.loadSize,
                    "API_TOKEN_PLACEHOLDER"
                ).data
            }

            // An empty page ends the list; otherwise the key advances by the items returned
            val nextKey = if (data.isEmpty()) null else page + data.size
            // Only forward keys are produced, so paging never loads backwards from a page.
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            // Network failures become an error result, so the pager can retry instead of crashing
            // the collector.
            LoadResult.Error(e)
        } catch (e: retrofit2.HttpException) {
            LoadResult.Error(e)
        }
    }
}
