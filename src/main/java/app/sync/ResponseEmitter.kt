/*
 * Calls one of two post API operations chosen by kind. When the status is 200, it runs database
 * actions with FlowUtil.perform on the post DAO's database before emitting the response. Kind 0
 * calls giveAuthorStar and then runs two DatabaseAction steps; any other kind calls
 * updatePostStatus and then runs one MultiUpdateStatement. The response is emitted on every
 * status, and an exception from any call stops the emit.
 */
package app.sync

import app.model.PostResponse
import app.post.dao.DatabaseAction
import app.post.dao.MultiUpdateStatement
import dbutil.FlowUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow emitter that fetches a post response from the API,
 * records its data in the local database on success,
 * and emits the response.
 */
class ResponseEmitter(
    private val offset: Int,
    private val limit: Int,
    private val sortOrder: Int,
    private val kind: Int,
    private val client: LocalDataRepository,
    private val token: String
) {
    suspend fun emit(collector: FlowCollector<PostResponse>) {
        when (kind) {
            0 -> {
                val response = client.cacheSource.postApi.giveAuthorStar(
                    offset, limit, sortOrder, token
                )
                // The database steps run only on status 200. Any other status skips them but still
                // emits.
                if (response.status == 200) {
                    // The two actions run in this order: first with limit, then with the
                    // response's mstaId. Both receive the same false and true flags.
                    FlowUtil.perform(
                        client.database.postDao().database, false, true,
                        DatabaseAction(limit, 13)
                    )
                    FlowUtil.perform(
                        client.database.postDao().database, false, true,
                        DatabaseAction(response.data?.mstaId ?: 0, 12)
                    )
                }
                collector.emit(response)
            }
            else -> {
                val response = client.cacheSource.postApi.updatePostStatus(
                    offset, limit, sortOrder, token
                )
                if (response.status == 200) {
                    FlowUtil.perform(
                        client.database.postDao().database, false, true,
                        MultiUpdateStatement(response.data?.status ?: 0, response.data?.mstaId ?: 0, 29)
                    )
                }
                collector.emit(response)
            }
        }
    }
}
