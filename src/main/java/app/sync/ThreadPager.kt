/*
 * Pages thread or post lists from a remote API using integer offsets as keys. The constructor's
 * pageIndex and pageSize are sent unchanged with each load beside the current offset and load
 * size, and pages only move forward. Network and HTTP failures become error results.
 */
package app.sync

import java.io.IOException

internal class ThreadPager(
    private val owner: Any,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val variant: Int
) : androidx.paging.PagingSource<Int, Any>() {

    /**
     * Any refresh restarts at offset 0: an anchored state returns 0, and null falls back to 0 in
     * load.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Any>): Int? {
        return if (state.anchorPosition == null) null else 0
    }

    override suspend fun load(params: androidx.paging.PagingSource.LoadParams<Int>): androidx.paging.PagingSource.LoadResult<Int, Any> = try {
        val currentOffset = params.key ?: 0

        // Variant 0 needs owner to be a FavoriteRepository and reads chat threads, while other
        // variants need a LocalDataRepository and read posts.
        val data = when (variant) {
            0 -> {
                val repo = owner as FavoriteRepository
                val response = repo.cacheSource.chatApi.loadThreads(
                    pageIndex, pageSize, currentOffset, params.loadSize, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
            else -> {
                val repo = owner as LocalDataRepository
                val response = repo.cacheSource.postApi.loadPosts(
                    pageIndex, pageSize, currentOffset, params.loadSize, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
        }

        // Example: offset 0 with params.loadSize of 25 gives next key 25. An empty page gives null and
        // ends paging.
        val nextKey = if (data.isEmpty()) null else (currentOffset + params.loadSize)
        androidx.paging.PagingSource.LoadResult.Page<Int, Any>(data, null, nextKey)
    } catch (e: IOException) {
        androidx.paging.PagingSource.LoadResult.Error<Int, Any>(e)
    } catch (e: retrofit2.HttpException) {
        androidx.paging.PagingSource.LoadResult.Error<Int, Any>(e)
    }
}
