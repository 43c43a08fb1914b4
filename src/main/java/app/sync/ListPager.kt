/*
 * Pages a remote category list using integer offsets as keys. Each load picks the anime or manga
 * endpoint by variant, sends the fixed filters with the current offset and load size, and returns
 * a forward-only page. Network and HTTP failures come back as error results.
 */
package app.sync

import java.io.IOException

internal class ListPager(
    private val owner: Any,
    private val categoryId: Int,
    private val loadStartWith: String,
    private val sortKey: String?,
    private val keyword: String?,
    private val variant: Int
) : androidx.paging.PagingSource<Int, Any>() {

    /**
     * An anchored refresh gets key 0. Without an anchor it gets null, which load also reads as 0,
     * so any refresh restarts from the first item.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Any>): Int? {
        return if (state.anchorPosition == null) null else 0
    }

    override suspend fun load(params: androidx.paging.PagingSource.LoadParams<Int>): androidx.paging.PagingSource.LoadResult<Int, Any> = try {
        val currentOffset = params.key ?: 0

        // Variant 0 loads anime and any other value loads manga, and both branches need owner to
        // be a FavoriteRepository.
        val data = when (variant) {
            0 -> {
                val repo = owner as FavoriteRepository
                val response = repo.cacheSource.animeApi.loadAnimeList(
                    categoryId, 0, loadStartWith, sortKey, keyword,
                    currentOffset, params.loadSize, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
            else -> {
                val repo = owner as FavoriteRepository
                val response = repo.cacheSource.mangaApi.loadMangaList(
                    categoryId, 0, loadStartWith, sortKey, keyword,
                    currentOffset, params.loadSize, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
        }

        // Determine if we reached the end
        val nextKey = if (data.isEmpty()) null else (currentOffset + params.loadSize)

        // Example: offset 40 with params.loadSize of 20 gives next key 60. An empty page gives a null
        // key, which stops further loads.
        androidx.paging.PagingSource.LoadResult.Page<Int, Any>(data, null, nextKey)
    } catch (e: IOException) {
        // Other exception types are not caught and propagate out of load.
        androidx.paging.PagingSource.LoadResult.Error<Int, Any>(e)
    } catch (e: retrofit2.HttpException) {
        androidx.paging.PagingSource.LoadResult.Error<Int, Any>(e)
    }
}
