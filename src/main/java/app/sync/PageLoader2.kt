/*
 * Supplies pages of a character list to a paging library, using one of two page service calls
 * chosen by kind: 0 uses loadPage and any other value uses loadPageAlt. Each load treats the key
 * as an item offset, requests loadSize items, and returns a PageResult whose next key moves
 * forward by loadSize. If the call throws IOException or PagingException, the load returns an
 * ErrorResult instead.
 */
package app.sync

import app.model.CharacterList
import network.PagingException
import java.io.IOException
import paging.ErrorResult
import paging.LoadParams
import paging.LoadState
import paging.PageResult
import paging.PagingSource

/**
 * A data source that fetches pages from one of two
 * page endpoints, selected by kind.
 */
@Suppress("UNCHECKED_CAST")
class PageLoader2(
    private val limit: Int,
    private val kind: Int,
    private val client: FavoriteRepository,
    private val query: String
) : PagingSource<Int, Any>() {

    /**
     * Both branches behave the same. The result is null when no anchor position is known and 0
     * otherwise, so a refresh reloads from the first item rather than near the anchor.
     */
    override fun getRefreshKey(state: LoadState<Int, Any>): Int? =
        when (kind) {
            0 -> state.anchorPosition?.let { 0 }
            else -> state.anchorPosition?.let { 0 }
        }

    override suspend fun load(params: LoadParams<Int>): Any =
        when (kind) {

            0 -> {
                try {
                    // A null key marks the first load, which starts at offset 0.
                    val nextPage = params.key ?: 0

                    val response = client.cacheSource.pageService.loadPage(
                        limit, query, nextPage, params.loadSize, "API_TOKEN_PLACEHOLDER"
                    ) as CharacterList

                    PageResult(
                        data = response.data,
                        nextKey = if (response.data.isEmpty()) null else nextPage + params.loadSize
                    )
                } catch (e: IOException) {
                    // Only these two exception types become an error result. Any other exception
                    // propagates, including a ClassCastException from the cast above.
                    ErrorResult(e)
                } catch (e: PagingException) {
                    ErrorResult(e)
                }

            }

            else -> {
                try {
                    // This branch matches kind 0 except that it calls loadPageAlt.
                    val nextPage = params.key ?: 0

                    val response = client.cacheSource.pageService.loadPageAlt(
                        limit, query, nextPage, params.loadSize, "API_TOKEN_PLACEHOLDER"
                    ) as CharacterList

                    PageResult(
                        data = response.data,
                        nextKey = if (response.data.isEmpty()) null else nextPage + params.loadSize
                    )
                } catch (e: IOException) {
                    ErrorResult(e)
                } catch (e: PagingException) {
                    ErrorResult(e)
                }

            }

        }
}
