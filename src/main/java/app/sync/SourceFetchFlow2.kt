/*
 * Picks one of three paged fetches by variant, casting source to the type that branch needs, and
 * emits each response. Only variant 1 writes to the database.
 */
package app.sync

import app.post.dao.DatabaseAction
import app.util.FlowUtil
import kotlinx.coroutines.flow.FlowCollector

internal class SourceFetchFlow2(
    private val source: Any,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val query: String,
    private val variant: Int
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                // A source of the wrong type for the variant throws ClassCastException before any
                // request is made.
                val repository = source as ItemRepository
                val response = repository.apis.itemApi.loadItems(pageIndex, pageSize, query, 0, 25, "API_TOKEN_PLACEHOLDER")
                collector.emit(response)
            }
            1 -> {
                val owner = source as ActiveGroup
                val response = owner.apis.detailApi.loadDetail(pageIndex, pageSize, 0, query)
                if (response.status == 200) {
                    val data = response.data
                    // On status 200, returned detail data is inserted; if the data is null, a
                    // DatabaseAction keyed by pageSize is run instead.
                    if (data != null) {
                        owner.database.itemDetailDao().insert(data)
                    } else {
                        FlowUtil.performBlocking(owner.database.itemDetailDao().db, false, true, DatabaseAction(pageSize, 21))
                    }
                }
                // Emitted for every status, including non-200 responses where nothing is written.
                collector.emit(response)
            }
            else -> {
                val repository = source as ItemRepository
                val response = repository.apis.pageApi.fetchPage(pageIndex, pageSize, query)
                collector.emit(response)
            }
        }
    }
}
