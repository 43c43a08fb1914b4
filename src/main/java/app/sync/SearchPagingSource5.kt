/*
 * Pages anime search results straight from the catalog API with no local cache. Each load treats
 * the key as a page number starting at 0 and requests params.loadSize items, and the type field
 * picks one of two catalog queries. Only forward paging happens, since prevKey is always null.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import java.io.IOException

class SearchPagingSource5(private val itemCount: Int, private val type: Int,
    private val from: FavoriteRepository, private val filterTerm: String, private val metaId: String?):
	PagingSource<Int, Anime>() {
        /**
         * Refresh restarts at key 0 whenever an anchor position exists; otherwise it returns null,
         * which load also treats as 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Anime>) = state.anchorPosition?.let { 0 }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Anime> {
            return try {
                val pageNumber = params.key ?: 0

                // type 0 loads titles starting with the term, any other value filters by it
                val response: List<Anime>
                if (type == 0) {
                    response = from.cacheSource.catalogApi.loadStartingWith(itemCount, filterTerm, metaId, pageNumber, params.loadSize,
                        "YOUR_API_TOKEN").items
                } else {
                    response = from.cacheSource.catalogApi.loadFiltered(itemCount, filterTerm, metaId, pageNumber, params.loadSize,
                        "YOUR_API_TOKEN").items
                }
                LoadResult.Page(
                    response, prevKey = null,
                    nextKey = if (response.isEmpty()) null else pageNumber + params.loadSize)
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }
    }
