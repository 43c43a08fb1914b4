/*
 * Loads search results as Comment pages from the search API. Every request passes the title, term,
 * type, language, year and genre filters through unchanged. Keys are integer offsets beginning at
 * 0, and paging runs only forward.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Comment
import app.model.PagingException
import java.io.IOException
import retrofit2.HttpException

class SearchPagingSource4(
    private val repository: ClientContainer,
    private val sourceId: Int,
    private val searchTitle: String?,
    private val searchAlternateTitle: String?,
    private val searchTerm: String,
    private val pageLimit: Int,
    private val type: Int,
    private val language: Int,
    private val filterYears: String,
    private val filterGenres: String,
) : PagingSource<Int, Comment>() {
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        // Refresh restarts from the first offset whenever an anchor exists.
        return if (state.anchorPosition != null) 0 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        return try {
            val pageIndex = params.key ?: 0
            val response =
                repository.apiServices.searchApi.searchAnime(
                 sourceId,searchTitle, searchAlternateTitle,searchTerm, pageLimit, type, language, filterYears,filterGenres, pageIndex, params.loadSize
                 ,
                    "YOUR_API_TOKEN"
                )
                // With loadSize 20 from offset 40, the next key is 60. An empty result sets the
                // next key to null, which stops paging.
                LoadResult.Page(
                data = response.data,
                prevKey = null,
                nextKey = response.data.let { if (it.isEmpty()) null else pageIndex + params.loadSize }
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: PagingException) {
            LoadResult.Error(e)
        }

    }

}
