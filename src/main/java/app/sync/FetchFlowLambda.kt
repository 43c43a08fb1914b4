/*
 * Sends one of three API requests chosen by type, copies a successful result into the local Room
 * database, then emits the response to the collector. Type 0 stores the returned contact. Type 1
 * and every other type update local rows only when the status is 200. Each database write finishes
 * before emit, so collectors see the response only after the local data has changed. Exceptions
 * from the calls or the database are not caught here and reach the collector.
 */
package app.sync

import app.post.dao.DatabaseAction
import app.post.dao.DatabaseAction2
import app.post.dao.MessageStatementBinder
import app.post.dao.MultiUpdateStatement
import app.post.dao.StatementTask
import kotlinx.coroutines.flow.FlowCollector
import androidx.room.util.DBUtil

/**
 * All three branches take the same arguments, but the third request receives postId before reason.
 */
internal suspend fun FlowCollector<Any>.fetchFlow(type: Int, id: Int, state: Int, reason: String, postId: Int, context: String, service: ActiveGroup) {
    if (type == 0) {
        val response = service.apis.chatApi.blockContact(id, state, reason, postId, context)
        val contact = response.data
        // A null data field skips the insert, but the response is still emitted.
        if (contact != null) {
            service.database.contactDao().insert(contact)
        }
        emit(response)
    } else if (type == 1) {
        val response = service.apis.commentApi.editComment(id, state, reason, postId, context)
        // Any status other than 200 leaves the local comment rows unchanged.
        if (response.status == 200) {
            val commentDao = service.database.commentDao()
            val statement = MessageStatementBinder(reason, postId, state)
            DBUtil.performBlocking(commentDao.db, false, true, statement)
        }
        emit(response)
    } else {
        val response = service.apis.staffSupportApi.actionDeleteContent(id, state, postId, reason, context)
        if (response.status == 200) {
            // Apply the change to the local table matching the content type
            when (id) {
                9 -> {
                    val reelDao = service.database.reelDao()
                    val statement = MultiUpdateStatement(0, state, 29)
                    DBUtil.performBlocking(reelDao.db, false, true, statement)
                }
                10 -> {
                    val commentDao = service.database.commentDao()
                    val statement = DatabaseAction2(state, 6)
                    DBUtil.performBlocking(commentDao.db, false, true, statement)
                }
                12 -> {
                    val userDao = service.database.userDao()
                    val statement = DatabaseAction(state, 21)
                    DBUtil.performBlocking(userDao.db, false, true, statement)
                }
                13 -> {
                    val storyDao = service.database.storyDao()
                    val statement = StatementTask(state, 15)
                    DBUtil.performBlocking(storyDao.db, false, true, statement)
                }
                16 -> {
                    val postDao = service.database.postDao()
                    val statement = DatabaseAction2(state, 15)
                    DBUtil.performBlocking(postDao.db, false, true, statement)
                }
            }
        }
        emit(response)
    }
}
