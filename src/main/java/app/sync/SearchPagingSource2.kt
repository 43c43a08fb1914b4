/*
 * Pages log entries from one of two staff-support endpoints using an offset key that starts at 0
 * and grows by the load size on each page. Paging ends at the first empty page, and I/O or paging
 * failures come back as error results.
 */
package app.sync

import java.io.IOException

internal class SearchPagingSource2(
	private val repository: ActiveGroup,
	private val siteId: Int,
	private val transaction: String,
	private val dataSource: Int,
	private val searchTerm: String,
	private val param: String,
	private val kind: Int
) : PagingSource<Int, Any>() {

	override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
		// An anchored refresh always restarts at offset 0 rather than near the anchor.
		return if (state.anchorPosition != null) {
			0
		} else {
			null
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
		try {

			val key = params.key ?: 0

			val data = when (kind) {
				0 -> repository.apis.staffSupportApi.loadStaffActivityLog(
					siteId, transaction, dataSource, searchTerm, key, params.loadSize, param
				).data

				else -> repository.apis.staffSupportApi.loadStarsTransactionsLog(
					siteId, transaction, dataSource, searchTerm, key, params.loadSize, param
				).data
			}

			return LoadResult.PageResult(
				data = data,
				nextKey = if (data.isEmpty()) {
					null
				} else {
					// For example, key 40 with a load size of 20 makes the next request start at
					// 60.
					key + params.loadSize
				}
			)

		} catch (error: IOException) {
			return LoadResult.ErrorResult(error)
		} catch (error: PagingException) {
			return LoadResult.ErrorResult(error)
		}
	}
}
