/*
 * Syncs watch status before fetching reactions. It reads the cached Comment for sourceId, updates
 * statuses through the repository, runs a PostInsertStatement, and then emits the profile API
 * response. The cache steps are skipped when no Comment is found.
 */
package app.sync

import app.model.Comment
import app.model.CommentResponse
import kotlinx.coroutines.flow.FlowCollector

class WatchStatusFlow(
    private val repository: ActiveGroup,
    private val sourceId: Int,
    private val seasonYear: Int,
    private val pageIndex: Int,
    private val sortOrder: Int,
    private val pageLimit: Int,
    private val year: Int,
    private val query: String,
    private val filter: String,
) : Transform<CommentResponse> {
    override suspend fun collect(collector: FlowCollector<CommentResponse>) {
        val dbUtil = repository.database
        var cacheValue:Int? = seasonYear
        dbUtil.watchStatusDao().database.let {
            val branchData = Store.execute(it, true, false, PostQueryStatement(sourceId,4)) as Comment?
            branchData
                ?.let {bdd ->
                    if(bdd.label?.equals(seasonYear) == true) {
                        repository.updateStatus(sourceId, seasonYear, false)
                        cacheValue = null
                    }
                    else {
                        repository.updateStatus(sourceId, seasonYear, true)
                        bdd.label?.let {
                            repository.updateStatus(sourceId, it, false)
                        }
                    }
                    dbUtil.watchStatusDao().database.let {
                        // cacheValue is seasonYear, or null in the matching case, when it is
                        // passed to the insert statement.
                        Store.execute(
                            it,
                            false,
                            true,
                            PostInsertStatement(cacheValue, sourceId, 11)
                        )
                    }
                }
        }
        val data: CommentResponse = repository.apiServices.profileApi.reactToComment(
            sourceId, pageIndex,
            sortOrder, pageLimit, year, seasonYear, query
            , filter
        )
        collector.emit(data)
    }
}
