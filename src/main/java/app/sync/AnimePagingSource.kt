/*
 * Loads Comment pages from the upload API for one source, category, sort order and optional query,
 * keyed by an integer offset. Each load returns a single forward page, and there is no backward
 * paging.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Comment
import app.model.PagingException
import java.io.IOException

class AnimePagingSource(
    private val repository: ActiveGroup,
    private val sourceId: Int,
    private val categoryId: Int,
    private val sortOrder: Int,
    private val pageLimit: Int,
    private val query: String?,
) : PagingSource<Int, Comment>() {
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        // Any anchored state restarts at offset 0. A null key is also read as offset 0 in load.
        return if (state.anchorPosition != null) 0 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        return try {
            val pageNumber = params.key ?: 0
            val response =
                repository.apiServices.uploadApi.loadCompanyAnime(
                 sourceId,categoryId, sortOrder, pageLimit, query, pageNumber, params.loadSize
                 ,
                    "YOUR_API_TOKEN"
                )
            // The key advances by the requested load size, so offset 0 with loadSize 30 gives a
            // next key of 30. An empty page sets the next key to null, which ends paging.
            LoadResult.Page(
                data = response.data,
                prevKey = null,
                nextKey = response.data.let { if (it.isEmpty()) null else pageNumber + params.loadSize }
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: PagingException) {
            LoadResult.Error(e)
        }

    }

}
