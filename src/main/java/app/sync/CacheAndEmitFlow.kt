/*
 * Creates a message through the owner's message API, caches any returned message in the detail
 * cache, then emits the raw response. Nothing is emitted until the network call returns.
 */
package app.sync

import app.model.ChatMessageResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CacheAndEmitFlow(
    private val owner: ActiveGroup,
    private val query: String,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val sortOrder: Int,
    private val locale: String,
    private val limit: Int,
    private val language: String,
    private val region: String,
    private val sourceUrl: String,
    private val offset: Int,
    private val flags: Int,
    private val cookie: String
)  {
    suspend fun collect(collector: FlowCollector<ChatMessageResponse>) {
        val response = owner.apis.messageApi.createMessage(query, pageIndex, pageSize, sortOrder, locale, limit, language, region, sourceUrl, offset, flags, cookie)
        // The cache is written only when the response carries data; a response with null data is
        // still emitted unchanged.
        response.data?.let {
            // Metadata is updated before the message is saved, and a null clientId or sentAt is
            // stored as an empty string.
            owner.database.detailCache().updateMessageMeta(it.mstaId, it.clientId ?: "", it.sentAt ?: "")
            owner.database.detailCache().saveMessage(it)
        }
        collector.emit(response)
    }

}
