/*
 * Fetches one season entry, labels it with pageIndex and saves it through the season DAO. After a
 * 500 ms wait, it runs a SeasonStatement on that database. The response is emitted whether or not
 * data was present.
 */
package app.sync

import app.model.SupportTicketResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SeasonFetchFlow(
    private val sourceId: Int,
    private val year: Int,
    private val season: Int,
    private val pageIndex: Int,
    private val repository2: ActiveGroup,
    private val query: String,
) : Transform<SupportTicketResponse> {
    override suspend fun collect(collector: FlowCollector<SupportTicketResponse>) {
        val branchData = repository2.apiServices.feedApi.claimTicket(
            sourceId, year, season, query
            ,
        )
        branchData.data?.let {v ->
            v.label = pageIndex
            repository2.database.seasonDao().insert(v)
            delay(500)
            Store.execute(repository2.database.seasonDao().database, false, true, SeasonStatement(season, year, 5))
        }
        collector.emit(branchData)

    }
}
