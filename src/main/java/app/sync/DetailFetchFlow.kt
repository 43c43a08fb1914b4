/*
 * Emits one API result for a source and page. Mode 0 fetches the favorite state and, when the data
 * reports not favorite, runs a PostQueryStatement on the favorites database before emitting. Any
 * other mode emits the image response as returned.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

class DetailFetchFlow(
    private val sourceId: Int,
    private val pageIndex: Int, private val mode: Int,
    private val repository: ActiveGroup,
    private val query: String,
) : Transform<Any>{
    override suspend fun collect(collector: FlowCollector<Any>) {
        if(mode == 0) {
            val variant = repository.apiServices.sessionApi.favoriteManga(sourceId, pageIndex, query)
            // The database step needs both status 200 and non-null data. The response is emitted
            // either way.
            if(variant.statusCode == 200) variant.data?.let {
                if (it.favorite == false) {
                        repository.database.favoriteDao().database.let {
                        Store.execute(it, false, true, PostQueryStatement(pageIndex, 17))
                    }
                }
            }
            collector.emit(variant)

        } else {
            val testmap = repository.apiServices.sessionApi.loadMangaImages(
                sourceId,
                pageIndex,
                query,
                "YOUR_API_TOKEN"
            )
            collector.emit(testmap)
        }
    }
}
