/*
 * Calls one of two manga endpoints by kind, stores part of the response locally and emits the
 * whole response. A nonzero kind rates a manga and inserts the returned user review when there is
 * one. Kind 0 updates reading progress and, on status 200, writes the returned chapter count.
 */
package app.sync

import androidx.room.util.performBlocking
import app.post.dao.MultiUpdateStatement
import kotlinx.coroutines.flow.FlowCollector

class SearchFlowEmitter(
    private val sourceId: Int,
    private val limit: Int,
    private val offset: Int,
    private val kind: Int,
    private val container: FavoriteRepository,
    private val query: String
) {
    public suspend fun invoke(collector: FlowCollector<Any?>) {
        if (kind != 0) {
            val SearchDesciprion = container.cacheSource.mangaApi.rateManga(sourceId, limit, offset, query)
            SearchDesciprion.getData()?.getUserReview()?.let {
                container.database.userReviewDao().insert(it)
            }
            collector.emit(SearchDesciprion)
            return
        }

        var SearchDesciprion = container.cacheSource.mangaApi.updateMangaProgress(sourceId, limit, offset, query)
        val statusCode = SearchDesciprion.getStatusCode()
        // Non-200 responses skip the local write but are still emitted, and a missing chapter
        // count is written as 0.
        if (statusCode == 200) {
            // Writes the returned chapter count locally in a write transaction
            performBlocking(
                container.database.myMangaListDao().db, false, true,
                MultiUpdateStatement(
                    SearchDesciprion.getData()?.getMyMangaList()?.getChaptersRead() ?: 0, limit, 21
                )
            )
        }
        collector.emit(SearchDesciprion)
    }
}
