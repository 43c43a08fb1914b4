/*
 * Makes one editEvent call with every filter value from the constructor and saves the returned
 * event through the event DAO only when the status is 200 and the data is not null. It then emits
 * the response whatever its status, so collectors must check the status themselves. Exceptions
 * from either call are not caught, so nothing is emitted when one of them fails.
 */
package app.sync

import app.model.EventResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow emitter that fetches an event response from the API,
 * persists the event data to local storage, and emits the response.
 */
class RequestEmitter(
    private val client: FavoriteRepository,
    private val shopId: Int,
    private val limit: Int,
    private val query: String,
    private val region: String,
    private val language: String,
    private val category: String,
    private val country: String,
    private val minPrice: Int,
    private val maxPrice: Int,
    private val brand: String,
    private val color: String,
    private val sizeId: Int,
    private val sizeName: String
) {
    suspend fun emit(collector: FlowCollector<EventResponse>) {
        val response = client.cacheSource.eventApi.editEvent(
            shopId, limit, query, region, language,
            category, country, minPrice, maxPrice,
            brand, color, sizeId, sizeName
        )
        // A non-200 status, or a 200 with null data, saves nothing, but the response is still
        // emitted below.
        if (response.status == 200) {
            val event = response.data
            if (event != null) {
                client.database.eventDao().saveEvent(event)
            }
        }
        collector.emit(response)
    }
}
