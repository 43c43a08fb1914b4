package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages through one of four list endpoints; [type] selects which one.
 * Keys are item offsets, starting at 0.
 */
class PageLoader(
    val self: ActiveGroup,
    val id: Int,
    val name: String,
    val type: Int,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Any refresh with an anchor restarts from offset 0 rather than near the anchor; with no
        // anchor, Paging uses its initial key.
        return if (state.anchorPosition != null) 0 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: 0
            val items = when (type) {
                0 -> self.api.accountApi.fetchPage(id, name, page, 25, "YOUR_API_TOKEN").items
                // Types 1 and 3 request loadSize items, while 0 and 2 always request 25; every
                // type advances the offset by the number of items returned.
                1 -> self.api.companyApi.fetchPage(id, name, page, params.loadSize, "YOUR_API_TOKEN").items
                2 -> self.api.mangaApi.fetchPage(id, name, page, 25, "YOUR_API_TOKEN").items
                else -> self.api.peopleApi.fetchPage(id, name, page, params.loadSize, "YOUR_API_TOKEN").items
            }
            // Paging only moves forward: prevKey stays null, and an empty page ends loading. For
            // example, key 0 with 25 items returned gives nextKey 25.
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.isEmpty()) null else page + items.size,
            )
        } catch (e: IOException) {
            // Network and HTTP failures become Error results; any other exception propagates.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
