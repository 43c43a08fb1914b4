/*
 * Fetches one page of event data for a flow and emits the response. Variant 0 loads event details
 * and saves the event locally only when the status is 200 and the event is present. Any other
 * variant loads event winners without touching storage.
 */
package app.sync

import app.model.EventWinnersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ItemFetchFlow(
    private val variant: Int,
    private val repository: FavoriteRepository,
    private val page: Int,
    private val size: Int,
    private val token: String,
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        if (variant == 0) {
            val response = repository.api.eventApi.loadEventDetails(page, size, token, "YOUR_API_TOKEN")
            if (response.getStatus() == 200) {
                val details = response.getData()
                if (details != null) {
                    val event = details.getEvent()
                    if (event != null) {
                        repository.database.eventDao().save(event)
                    }
                }
            }
            // The response is emitted whatever its status, so collectors also receive failed or
            // empty results; only the save depends on the checks above.
            collector.emit(response)
        } else {
            val response: EventWinnersResponse = repository.api.eventApi.loadEventWinners(page, size, token, "YOUR_API_TOKEN")
            collector.emit(response)
        }
    }
}
