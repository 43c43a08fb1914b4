/*
 * Fetches one chat-group response, updates the local cache to match, and emits that response to
 * the collector. The variant field selects both the API call and the cache step. Writes always
 * finish before the response is emitted.
 */
package app.sync

import app.db.FlowUtil
import app.model.ChatGroupResponse
import app.post.dao.MultiUpdateStatement
import app.post.dao.StatementTask
import kotlinx.coroutines.flow.FlowCollector

class SyncFlowLambda(
    private val variant: Int,
    private val context: ActiveGroup,
    private val fromId: Int,
    private val pageSize: Int,
    private val categoryId: Int,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ChatGroupResponse>) {
        val api = context.services.chatApi
        // Variants 0 to 3 each pick one endpoint, and any other value falls through to
        // removeGroupMember. Variant 2 is the only call that does not pass categoryId.
        val response = when (variant) {
            0 -> api.addGroupMember(fromId, pageSize, categoryId, query)
            1 -> api.deleteGroupMessages(fromId, pageSize, categoryId, query)
            2 -> api.exitGroup(fromId, pageSize, query)
            3 -> api.joinGroup(fromId, pageSize, categoryId, query)
            else -> api.removeGroupMember(fromId, pageSize, categoryId, query)
        }
        when (variant) {
            1 -> {
                if (response.data != null) {
                    // When categoryId is 0, the content cache statement is keyed by pageSize. Any
                    // other value updates the comment cache keyed by categoryId.
                    if (categoryId == 0) {
                        FlowUtil.executeBlocking(context.database.contentCache().dao, false, true, StatementTask(pageSize, 14))
                    } else {
                        FlowUtil.executeBlocking(context.database.commentCache().dao, false, true, StatementTask(categoryId, 19))
                    }
                }
            }
            2 -> if (response.data != null) {
                // Both statements run blocking, in this order, and only when data is non-null.
                FlowUtil.executeBlocking(context.database.contentCache().dao, false, true, StatementTask(pageSize, 13))
                FlowUtil.executeBlocking(context.database.contentCache().dao, false, true, MultiUpdateStatement(categoryId, pageSize, 8))
            }
            else -> response.data?.let { room ->
                room.label = "JOINED"
                context.database.contentCache().insert(room)
            }
        }
        // The response is emitted even when data is null, so collectors must check it themselves.
        collector.emit(response)
    }
}
