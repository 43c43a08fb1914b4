/*
 * Pages items from one of two staff-support endpoints, chosen by type, keying each load by an
 * offset that grows by the load size. Network and HTTP failures become LoadResult.Error, and
 * paging ends at the first empty result.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import java.io.IOException

class PagingSourceLoader(
    private val page: Int,
    private val type: Int,
    private val owner: ActiveGroup,
    private val search_query: String
) : PagingSource<Int, Any>() {

    /**
     * Any anchored refresh restarts from key 0, the first offset; with no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { 0 }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Any> {
        return try {

            // The initial load has no key and starts at offset 0.
            val currentPage = params.key ?: 0

            // type 0 selects accounts marked for deletion; any other value selects withdrawal
            // requests. The constructor's page goes first, the offset second.
            val users = if (type == 0) {
                owner.api.staffSupportApi.loadAccountMarkedForDeletion(
                    page, currentPage, params.loadSize, search_query
                ).data

            } else {
                owner.api.staffSupportApi.loadStarsWithdrawalRequests(
                    page, currentPage, params.loadSize, search_query
                ).data
            }

            // ⚠️ 빈 응답은 다음 페이지 없음으로 처리
            val nextKey = if (users.isEmpty()) {
                null
            } else {
                // The key advances by items requested, not pages: key 0 with loadSize 30 gives
                // next key 30, then 60.
                currentPage + params.loadSize
            }

            // prevKey is always null, so paging only moves forward.
            LoadResult.Page(
                data = users,
                prevKey = null, // 이전 페이지 없음 (첫 페이지 기준)
                nextKey = nextKey
            )

        } catch (e: IOException) {
            // Exceptions of other types are not caught here and propagate out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
