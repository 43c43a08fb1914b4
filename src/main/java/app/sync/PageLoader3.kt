/*
 * Serves an account API listing, filtered by category, type, sort order and query, as pages keyed
 * by item offset.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.net.PagingException
import java.io.IOException

class PageLoader3(
    private val group: ActiveGroup,
    private val categoryId: Int,
    private val typeId: Int,
    private val sortOrder: Int,
    private val query: String,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Any anchored refresh restarts at offset 0; with no anchor, paging falls back to its
        // initial key.
        return if (state.anchorPosition != null) 0 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // The first load has no key and starts at offset 0.
            val key = params.key ?: 0
            val response = group.source.accountApi
                .fetchPage(categoryId, typeId, sortOrder, query, key, params.loadSize, "YOUR_API_TOKEN")
            val data = response.data
            // With key 40 and loadSize 20 the next key is 60; an empty page ends paging.
            val nextKey = if (data.isEmpty()) null else key + params.loadSize
            // prevKey is null, so paging never loads backwards.
            LoadResult.Page(data, null, nextKey)
        } catch (error: IOException) {
            LoadResult.Error(error)
        } catch (error: PagingException) {
            LoadResult.Error(error)
        }
    }
}
