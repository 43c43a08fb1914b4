/*
 * Calls one chat API endpoint with itemId, pageSize and query, stores any returned data in a local
 * cache, then emits the response to the given collector. Cases 0–3 save the returned contact
 * through the contact cache, case 8 saves the returned message through the detail cache, and the
 * other cases run a write task in a transaction on the contact or content cache database. Every
 * branch emits the response whether or not data came back. The cache write always finishes before
 * the emit, so anything reacting to the emission can already read the updated cache.
 */
package app.sync

import app.db.DbTransactions
import app.post.dao.DbWriteAction
import app.post.dao.MultiUpdateStatement
import app.post.dao.StatementTask
import kotlinx.coroutines.flow.FlowCollector

// caseIndex picks the chat endpoint; a successful result is mirrored into the local cache before it is emitted.
internal class ItemFlowCollector(
    private val caseIndex: Int,
    private val env: FavoriteRepository,
    private val itemId: Int,
    private val pageSize: Int,
    private val query: String,
) {
/**
 * As an operator invoke, an instance can be called like a function on a FlowCollector, for example
 * from inside a flow builder; if the API call throws, nothing is cached or emitted.
 */
public suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        val api = env.cacheSource.chatApi
        when (caseIndex) {
            0 -> {
                val response = api.acceptMessageRequest(itemId, pageSize, query)
                // A null data field skips the save, but the response is still emitted below.
                response.data?.let { env.database.contactCache().saveContact(it) }
                flowCollector.emit(response)
            }
            1 -> {
                val response = api.addContact(itemId, pageSize, query)
                response.data?.let { env.database.contactCache().saveContact(it) }
                flowCollector.emit(response)
            }
            2 -> {
                val response = api.updateContactNotifications(itemId, pageSize, query)
                response.data?.let { env.database.contactCache().saveContact(it) }
                flowCollector.emit(response)
            }
            3 -> {
                val response = api.updateContactPinned(itemId, pageSize, query)
                response.data?.let { env.database.contactCache().saveContact(it) }
                flowCollector.emit(response)
            }
            4 -> {
                // Only the presence of data is checked here; the write task is built from pageSize
                // and a constant, so nothing from the returned payload reaches the cache.
                val response = api.changeContactStatus(itemId, pageSize, 3, query)
                if (response.data != null) {
                    DbTransactions.perform(env.database.contactCache().db, false, true, DbWriteAction(pageSize, 11))
                }
                flowCollector.emit(response)
            }
            5 -> {
                val response = api.updateGroupNotifications(itemId, pageSize, query)
                response.data?.let {
                    DbTransactions.perform(
                        env.database.contentCache().db, false, true,
                        MultiUpdateStatement(it.getSettingsNotifications() ?: 0, pageSize, 10),
                    )
                }
                flowCollector.emit(response)
            }
            6 -> {
                val response = api.updateGroupPinned(itemId, pageSize, query)
                response.data?.let {
                    DbTransactions.perform(
                        env.database.contentCache().db, false, true,
                        MultiUpdateStatement(it.getSettingsPinned() ?: 0, pageSize, 9),
                    )
                }
                flowCollector.emit(response)
            }
            7 -> {
                val response = api.changeGroupStatus(itemId, pageSize, 3, query)
                if (response.data != null) {
                    DbTransactions.perform(
                        env.database.contentCache().db, false, true,
                        MultiUpdateStatement(response.data?.getStatus() ?: 0, pageSize, 7),
                    )
                }
                flowCollector.emit(response)
            }
            8 -> {
                // This status call passes 0 where the contact and group status calls pass 3.
                val response = api.changeMessageStatus(itemId, pageSize, 0, query)
                response.data?.let { env.database.detailCache().saveMessage(it) }
                flowCollector.emit(response)
            }
            9 -> {
                val response = api.deleteGroupWallpaper(itemId, pageSize, query)
                if (response.data != null) {
                    DbTransactions.perform(
                        env.database.contentCache().db, false, true,
                        StatementTask(response.data?.getWallpaper(), pageSize, 2),
                    )
                }
                flowCollector.emit(response)
            }
            else -> {
                // Any caseIndex outside 0–9, including negative values, ends up here.
                val response = api.requestJoinGroup(itemId, pageSize, query)
                if (response.data != null) {
                    DbTransactions.perform(
                        env.database.contentCache().db, false, true,
                        MultiUpdateStatement(response.data?.getJoinRequestStatus() ?: 0, pageSize, 5),
                    )
                }
                flowCollector.emit(response)
            }
        }
    }
}
