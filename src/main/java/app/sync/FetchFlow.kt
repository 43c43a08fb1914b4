/*
 * Builds a cold flow that sends one request, chosen by requestLabel, through
 * runtime.network.client and emits the response. Every branch passes actionCode, targetId and
 * mainId, and all but one pass metadata. Branches 1 and 3 also write to a local Room database
 * through DBUtil.performBlocking, but only after a 200 status and before emitting. Nothing runs
 * until the flow is collected, and each collection sends the request again.
 */
package app.sync

import app.post.dao.DatabaseAction
import app.post.dao.DatabaseAction2
import app.post.dao.MultiUpdateStatement
import app.post.dao.PostUpdateStatement
import app.post.dao.StatementTask
import kotlinx.coroutines.flow.flow

class FetchFlow(
    private val requestLabel: Int,
    private val runtime: ActiveGroup,
    private val actionCode: Int,
    private val targetId: Int,
    private val mainId: Int,
    private val metadata: String
) {
    /**
     * Each branch emits exactly one value. If a client call throws, the exception reaches the
     * collector and nothing is emitted.
     */
    fun fetch() = flow<Any> {
        when (requestLabel) {
            0 -> {
                val res = runtime.network.client.actionMarkAccountDeletion(actionCode, "MARK_ACCOUNT_DELETION", targetId, mainId, metadata)
                emit(res)
            }
            1 -> {
                val res = runtime.network.client.changeTicketStatus(actionCode, targetId, mainId, metadata)
                // On any status other than 200 the response is still emitted, but the ticket row
                // is left unchanged.
                if (res.status == 200) {
                    // Update the local copy inside a write transaction
                    androidx.room.util.DBUtil.performBlocking(runtime.database.ticketDao().db, false, true, PostUpdateStatement(mainId, targetId, 4))
                }
                emit(res)
            }
            2 -> {
                val res = runtime.network.client.membershipApplicationResponse(actionCode, targetId, mainId, metadata)
                emit(res)
            }
            3 -> {
                val res = runtime.network.client.cancelReport(actionCode, targetId, mainId, metadata)
                if (res.status == 200) {
                    // targetId selects both the DAO's database and the statement to run. Any
                    // targetId other than 9, 10, 12, 13 or 16 skips the local write but still
                    // emits the response.
                    when (targetId) {
                        9 -> androidx.room.util.DBUtil.performBlocking(runtime.database.target9Dao().db, false, true, MultiUpdateStatement(0, mainId, 29))
                        10 -> androidx.room.util.DBUtil.performBlocking(runtime.database.target10Dao().db, false, true, DatabaseAction2(mainId, 6))
                        16 -> androidx.room.util.DBUtil.performBlocking(runtime.database.target16Dao().db, false, true, DatabaseAction2(mainId, 15))
                        12 -> androidx.room.util.DBUtil.performBlocking(runtime.database.target12Dao().db, false, true, DatabaseAction(mainId, 21))
                        13 -> androidx.room.util.DBUtil.performBlocking(runtime.database.target13Dao().db, false, true, StatementTask(mainId, 15))
                    }
                }
                emit(res)
            }
            else -> {
                // Any requestLabel other than 0 to 3, including negative values, lands in this
                // branch.
                val res = runtime.network.client.respondStarsWithdrawalRequest(actionCode, targetId, mainId, metadata)
                emit(res)
            }
        }
    }
}
