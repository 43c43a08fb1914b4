package app.sync

import retrofit2.HttpException
import java.io.IOException
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadResult.Error as x1_2
import androidx.paging.PagingSource.LoadResult.Page as z1_2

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
                    z1_2(resp.data, null, if (resp.data.isEmpty()) null else page + resp.data.size)
                }
                else -> {
                    val resp = owner.container.chatApi.loadGroupJoinRequests(listType, page, 25, query)
                    z1_2(resp.data, null, if (resp.data.isEmpty()) null else page + resp.data.size)
                }
            }
        } catch (e: IOException) {
            x1_2(e)
        } catch (e: HttpException) {
            x1_2(e)
        }
    }
}
