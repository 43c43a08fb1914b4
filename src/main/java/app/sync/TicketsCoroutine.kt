/*
 * Runs staff support requests for flagged words and tickets, emitting each API response into a
 * caller's FlowCollector and reusing the id, state and query given at construction.
 */
package app.sync

import app.model.FlaggedWordResponse
import app.model.SupportTicketsResponse
import kotlinx.coroutines.flow.FlowCollector

class TicketsCoroutine constructor(private val owner: FavoriteRepository,private val animeId: Int,private val stateId: String,private val query: String) {

    suspend fun loadFlaggedWords(collector: FlowCollector<FlaggedWordResponse>) {
        val response=owner.cacheSource.staffSupportApi.loadFlaggedWords(animeId,stateId,query)
        collector.emit(response)

    }

    suspend fun loadTicketList(collector: FlowCollector<SupportTicketsResponse>) {
        val response=  owner.cacheSource.staffSupportApi.loadTickets(animeId,1,2,stateId,query,0,25)
        // Loaded tickets are labelled and cached locally
        if (response.data.isNotEmpty()) {
            // An empty data list skips the DAO write but is still emitted.
            response.data.forEach { entity -> entity.label = 2 }
            owner.database.supportTicketDao().insertAll(response.data)
        }
        collector.emit(response)
    }
}
