/*
 * Runs one network call chosen by variant and emits its response to the given collector; variants
 * other than 0 may first make a blocking Room write.
 */
package app.sync

import app.post.dao.DbWriteAction
import app.post.dao.SentStatusUpdate
import kotlinx.coroutines.flow.FlowCollector
import androidx.room.util.DBUtil

class PageFetchFlow(
    val variant: Int,
    val owner: ActiveGroup,
    val mediaType: Int,
    val page: Int,
    val pageSize: Int,
    val query: String,
    val sortOrder: String,
    val token: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>): Unit = when (variant) {
        0 -> collector.emit(
            owner.container.staffSupportApi.actionBlueVerify(
                mediaType, page, query, pageSize, sortOrder, token,
            ),
        )
        1 -> {
            val response = owner.container.staffSupportApi.actionEditContent(
                mediaType, page, pageSize, query, sortOrder, token,
            )
            // Only status 200 with media type 12, 10 or 9 triggers a write; other types emit with
            // no write.
            if (response.status == 200) when (mediaType) {
                12 -> DBUtil.performBlocking(owner.database.reviewDao().db, false, true, DbWriteAction(query, page, 10))
                10 -> DBUtil.performBlocking(owner.database.cacheB().db, false, true, DbWriteAction(query, page, 7))
                9 -> DBUtil.performBlocking(owner.database.postDao().db, false, true, DbWriteAction(query, page, 9))
            }
            // Emitting after the write means a collector sees the response only once the table is
            // updated.
            collector.emit(response)
        }
        else -> {
            // A null data skips the write but is still emitted; a null name or intro is saved as
            // an empty string.
            collector.emit(
                owner.container.chatApi.editGroup(
                    mediaType, page, query, sortOrder, pageSize, token,
                ).also { response ->
                    response.data?.let { DBUtil.performBlocking(owner.database.contentCache().db, false, true, SentStatusUpdate(it.name ?: "", it.intro ?: "", page)) }
                },
            )
        }
    }
}
