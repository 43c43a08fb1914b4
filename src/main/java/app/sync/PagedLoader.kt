/*
 * Pages through one of three lists for a person through the media API, chosen by kind: 0 loads
 * staff positions, 1 loads published manga, and any other value loads voice acting roles. Every
 * branch sends the same limit, offset and cursor fields unchanged, plus the page key and load
 * size. It then casts the response to that list's response type and wraps its data in a
 * PageResult. Keys are item offsets that advance by loadSize until a page comes back empty.
 * IOException and PagingException become an ErrorResult, and any other exception propagates.
 */
package app.sync

import app.model.AnimeStaffPositionsResponse
import app.model.MangaResponse
import app.model.VoiceActingRolesResponse
import network.PagingException
import java.io.IOException
import paging.ErrorResult
import paging.LoadParams
import paging.LoadState
import paging.PageResult
import paging.PagingSource

/**
 * A data source that fetches a person's staff positions,
 * published manga or voice acting roles, selected by kind.
 */
@Suppress("UNCHECKED_CAST")
class PagedLoader(
    private val limit: Int,
    private val client: FavoriteRepository,
    private val cursor: String,
    private val offset: Int,
    private val kind: Int
) : PagingSource<Int, Any>() {

    /**
     * All three kinds return the same key: null without an anchor position, otherwise 0, so a
     * refresh always restarts from the first item.
     */
    override fun getRefreshKey(state: LoadState<Int, Any>): Int? =
        when (kind) {
            0 -> state.anchorPosition?.let { 0 }
            1 -> state.anchorPosition?.let { 0 }
            else -> state.anchorPosition?.let { 0 }
        }

    override suspend fun load(params: LoadParams<Int>): Any =
        when (kind) {

            0 -> {
                try {
                    // The first load has no key and starts at 0.
                    val nextPage = params.key ?: 0

                    // The constructor's offset field is sent unchanged on every call. Only
                    // nextPage changes from one load to the next.
                    val response = client.cacheSource.mediaApi.loadPersonAnimeStaffPositions(
                        limit, offset, cursor, nextPage, params.loadSize, "API_TOKEN_PLACEHOLDER"
                    ) as AnimeStaffPositionsResponse

                    PageResult(
                        data = response.data,
                        nextKey = if (response.data.isEmpty()) null else nextPage + params.loadSize
                    )
                } catch (e: IOException) {
                    // Only IOException and PagingException are caught here. A failed cast or any
                    // other error propagates.
                    ErrorResult(e)
                } catch (e: PagingException) {
                    ErrorResult(e)
                }

            }

            // Kind 1 is the same as kind 0, but it calls loadPersonPublishedManga and casts to
            // MangaResponse.
            1 -> {
                try {
                    val nextPage = params.key ?: 0

                    val response = client.cacheSource.mediaApi.loadPersonPublishedManga(
                        limit, offset, cursor, nextPage, params.loadSize, "API_TOKEN_PLACEHOLDER"
                    ) as MangaResponse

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

            else -> {
                // Every kind other than 0 or 1, including negative values, ends up in this branch.
                try {
                    val nextPage = params.key ?: 0

                    val response = client.cacheSource.mediaApi.loadPersonVoiceActingRoles(
                        limit, offset, cursor, nextPage, params.loadSize, "API_TOKEN_PLACEHOLDER"
                    ) as VoiceActingRolesResponse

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
