package app.sync

import retrofit2.HttpException
import java.io.IOException
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState

class MediaPagingSource(
    private val listType: Int,
    private val variant: Int,
    private val owner: ActiveGroup,
    private val query: String?,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = when (variant) {
        // Both variants refresh from offset 0 whenever an anchor exists, so a refresh reloads from
        // the start.
        0 -> if (state.anchorPosition != null) 0 else null
        else -> if (state.anchorPosition != null) 0 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A missing key means the first load, so paging starts at offset 0.
            val page = params.key ?: 0
            when (variant) {
                0 -> {
                    val resp = owner.container.chatApi.loadGroupInvitations(listType, page, 25, query)
                    // An empty page ends paging with a null next key. The next key adds the number
                    // of rows returned, so the next call starts right after the last fetched row,
                    // whatever loadSize the initial load asked for.
                    PagingSource.LoadResult.Page(resp.data, null, if (resp.data.isEmpty()) null else page + resp.data.size)
                }
                else -> {
                    val resp = owner.container.chatApi.loadGroupJoinRequests(listType, page, 25, query)
                    PagingSource.LoadResult.Page(resp.data, null, if (resp.data.isEmpty()) null else page + resp.data.size)
                }
            }
        } catch (e: IOException) {
            PagingSource.LoadResult.Error(e)
        } catch (e: HttpException) {
            PagingSource.LoadResult.Error(e)
        }
    }
}
