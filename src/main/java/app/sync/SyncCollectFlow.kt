/*
 * Runs one of four flow bodies chosen by variant, and casts the untyped held, source and key
 * fields differently in each branch. Variants 0 and 1 call a chat endpoint for a contact or a
 * group; when data comes back, they run two update statements on local caches before emitting.
 * Variant 2 loads home data and emits it unchanged. Any other variant forwards an upstream flow to
 * a callback and decrements a shared counter.
 */
package app.sync

import app.model.ChatContact
import app.model.ChatGroup
import app.signal.CompletionSignal
import app.ui.callbacks3.FlowCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicInteger

internal class SyncCollectFlow(
    private val variant: Int,
    private val held: Any?,
    private val source: Any?,
    private val id: Int,
    private val key: Any?,
    private val completion: CompletionSignal?,
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                // A wrong pairing of variant and field types throws ClassCastException; a null
                // held contact makes every id argument fall back to 0.
                val repository = source as FavoriteRepository
                val contact = held as ChatContact?
                val response = repository.api.chatApi.loadContact(
                    id,
                    contact?.getContactUserId() ?: 0,
                    key as String?,
                )
                // Both cache updates run only when the response carries data; the response is
                // emitted either way at the end of the branch.
                if (response.getData() != null) {
                    val cache = repository.database.getDetailCache()
                    runUpdate(cache.key, false, true, MultiUpdateStatement(contact?.getContactUserId() ?: 0, 1, 12))
                    val contactCache = repository.database.getContactCache()
                    runUpdate(
                        contactCache.key,
                        false,
                        true,
                        MultiUpdateStatement(contact?.getConversationId() ?: 0, contact?.getContactUserId() ?: 0, 3),
                    )
                }
                collector.emit(response)
            }
            1 -> {
                val repository = source as FavoriteRepository
                val group = held as ChatGroup?
                val response = repository.api.chatApi.changeGroupStatus(
                    id,
                    group?.getCreatorId() ?: 0,
                    key as String?,
                )
                // Mirrors variant 0 with the group creator as the user id, but targets the content
                // cache instead of the contact cache.
                if (response.getData() != null) {
                    val cache = repository.database.getDetailCache()
                    runUpdate(cache.key, false, true, MultiUpdateStatement(group?.getCreatorId() ?: 0, 2, 12))
                    val content = repository.database.getContentCache()
                    runUpdate(
                        content.key,
                        false,
                        true,
                        MultiUpdateStatement(group?.getConversationId() ?: 0, group?.getCreatorId() ?: 0, 6),
                    )
                }
                collector.emit(response)
            }
            2 -> {
                val homeRepository = source as HomeRepository
                val response = homeRepository.api.homeApi.loadHome(
                    id,
                    key as String?,
                    held as String?,
                    "YOUR_API_TOKEN",
                )
                collector.emit(response)
            }
            else -> {
                // Here held is a counter shared by several collectors, and each one decrements it
                // exactly once in the finally block, even if collect throws or is cancelled.
                val counter = held as AtomicInteger
                try {
                    val forwarder = ForwardingCollector(key as FlowCallback, id, 1)
                    (source as Flow<*>).collect(forwarder)
                } finally {
                    // The last finishing collector signals completion.
                    if (counter.decrementAndGet() == 0) {
                        // For this variant, completion must be non-null, or the collector that
                        // brings the counter to zero throws NullPointerException.
                        completion!!.finish(null)
                    }
                }
            }
        }
    }
}
