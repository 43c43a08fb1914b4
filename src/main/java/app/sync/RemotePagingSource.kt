package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

/**
 * Offset-based paging source whose API endpoint is chosen by [variant].
 * Variants 0 to 3 request 25 items per call; the default variant requests the load size.
 */
class RemotePagingSource(
    val ownerId: Int,
    val repository: FavoriteRepository,
    val query: String,
    val typeId: Int,
    val variant: Int
) : PagingSource<Int, Any>() {
    
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Any refresh restarts from offset 0 rather than near the anchor, so a refresh reloads the
        // first page.
        return if (state.anchorPosition != null) 0 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = params.key ?: 0
        return try {
            val response = when (variant) {
                // Variants 0 to 3 always ask for 25 items; nextKey advances by the number of
                // items actually returned.
                0 -> repository.cacheSource.mangaApi.loadMyMangaList(ownerId, typeId, query, offset, 25, "YOUR_API_TOKEN").data
                1 -> repository.cacheSource.mangaApi.loadMangaByGenre(ownerId, typeId, query, offset, 25, "YOUR_API_TOKEN").data
                2 -> repository.cacheSource.mangaApi.loadMangaByMagazine(ownerId, typeId, query, offset, 25, "YOUR_API_TOKEN").data
                3 -> repository.cacheSource.mangaApi.loadMangaCharacters(ownerId, typeId, query, offset, 25, "YOUR_API_TOKEN").data
                else -> repository.cacheSource.mangaApi.loadTopManga(ownerId, typeId, query, offset, params.loadSize, "YOUR_API_TOKEN").data
            }
            
            // An empty response ends paging; a short but non-empty page still requests a further
            // page.
            LoadResult.Page(data = response, prevKey = null, nextKey = if (response.isEmpty()) null else offset + response.size)
        } catch (e: IOException) {
            // Only IOException and HttpException become error results; other exceptions propagate
            // out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
