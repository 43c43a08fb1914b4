/*
 * Fetches one page of status data for a keyword from the chapter API and emits the response to a
 * flow collector. Variant 0 also runs a local database task after a 200 reply, while other
 * variants only fetch.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.post.dao.StatementTask

internal class StatusFetcher(
    private val pageIndex: Int,
    private val pageSize: Int,
    private val variant: Int,
    private val owner: FavoriteRepository,
    private val keyword: String
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val api = owner.cacheSource.chapterApi

        when (variant) {
            0 -> {
                val response = api.requestStatus(pageIndex, pageSize, keyword)

                // The reply is emitted whether or not the status is 200, and only the database
                // task depends on it.
                if (response.status == 200) {
                    // Runs a write transaction on the local database
                    androidx.room.util.DBUtil.performBlocking(
                        owner.database.chapterDao().db,
                        false,
                        true,
                        StatementTask(pageSize, 4)
                    )
                }
                collector.emit(response)
            }
            else -> {
                val response = api.loadStatus(pageIndex, pageSize, keyword, "API_TOKEN_PLACEHOLDER")
                collector.emit(response)
            }
        }
    }
}
