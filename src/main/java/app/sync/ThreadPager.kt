package app.sync

import java.io.IOException

internal class ThreadPager(
    private val owner: Any,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val variant: Int
) : z4.b2_2<Int, Any>() {

    override fun a(state: z4.c2_2<Int, Any>): Int? {
        return if (state.b == null) null else 0
    }

    override suspend fun c(params: z4.w1_2<Int>) = try {
        // A missing key starts paging at offset 0.
        val currentOffset = params.a() ?: 0

        val data = when (variant) {
            0 -> {
                // Variant 0 needs a FavoriteRepository owner, and every other variant needs a
                // LocalDataRepository. A mismatched owner throws an uncaught ClassCastException.
                val repo = owner as FavoriteRepository
                val response = repo.cacheSource.chatApi.loadThreads(
                    pageIndex, pageSize, currentOffset, 25, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
            else -> {
                val repo = owner as LocalDataRepository
                val response = repo.cacheSource.postApi.loadPosts(
                    pageIndex, pageSize, currentOffset, params.a, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
        }

        // Example: offset 0 with params.a of 25 gives next key 25. An empty page gives null and
        // ends paging.
        val nextKey = if (data.isEmpty()) null else (currentOffset + params.a)
        z4.z1_2<Int, Any>(data, nextKey)
    } catch (e: IOException) {
        z4.x1_2<Int, Any>(e)
    } catch (e: gn.n_2) {
        z4.x1_2<Int, Any>(e)
    }
}
