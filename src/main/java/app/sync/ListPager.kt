package app.sync

import java.io.IOException

internal class ListPager(
    private val owner: Any,
    private val categoryId: Int,
    private val loadStartWith: String,
    private val sortKey: String?,
    private val keyword: String?,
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
                // Both branches cast owner to FavoriteRepository. Any other owner throws
                // ClassCastException, which neither catch clause handles.
                val repo = owner as FavoriteRepository
                val response = repo.cacheSource.animeApi.loadAnimeList(
                    categoryId, 0, loadStartWith, sortKey, keyword,
                    currentOffset, params.a, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
            else -> {
                val repo = owner as FavoriteRepository
                val response = repo.cacheSource.mangaApi.loadMangaList(
                    categoryId, 0, loadStartWith, sortKey, keyword,
                    currentOffset, params.a, "API_TOKEN_PLACEHOLDER"
                )
                response.data
            }
        }

        // Determine if we reached the end
        val nextKey = if (data.isEmpty()) null else (currentOffset + params.a)

        // Example: offset 40 with params.a of 20 gives next key 60. An empty page gives a null
        // key, which stops further loads.
        z4.z1_2<Int, Any>(data, nextKey)
    } catch (e: IOException) {
        z4.x1_2<Int, Any>(e)
    } catch (e: gn.n_2) {
        z4.x1_2<Int, Any>(e)
    }
}
