/*
 * Fetches one dashboard result, chosen by kind, and emits it to the collector. Kind 0 loads stats,
 * 1 loads flagged words, and any other value loads recent stars withdrawal requests.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

class DetailFlowEmitter(
    private val sourceId: Int,
    private val kind: Int,
    private val container: FavoriteRepository,
    private val query: String
) {
    /**
     * Emits exactly one value per call; if the API call throws, nothing is emitted.
     */
    public suspend fun invoke(collector: FlowCollector<Any?>) {
        var SearchDesciprion: Any?
                when (kind) {
                    0 -> {
                        SearchDesciprion = container.cacheSource.dashboardApi.loadDashboardStats(sourceId, query)
                        collector.emit(SearchDesciprion)
                    }

                    1 -> {
                        SearchDesciprion = container.cacheSource.dashboardApi.loadFlaggedWords(sourceId, query)
                        collector.emit(SearchDesciprion)
                    }

                    else -> {
                        SearchDesciprion = container.cacheSource.dashboardApi.loadRecentStarsWithdrawalRequest(sourceId, query)
                        collector.emit(SearchDesciprion)
                    }
       }
    }
}
