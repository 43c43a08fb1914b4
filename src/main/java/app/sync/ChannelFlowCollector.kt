/*
 * Runs one post request per method through the repository's cached library API, using the id,
 * offset and language fixed at construction. On status 200 it writes the result into the local
 * post table, then emits the response to the given collector. Each method emits once whether or
 * not the status is 200, so the collector also sees failed responses.
 */
package app.sync

import app.model.PostResponse
import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowCollector(
    private val localDataRepository: LocalDataRepository,
    private val id: Int,
    private val offset: Int,
    private val language: String
) {

    suspend fun loadPostDetails(collector: FlowCollector<PostResponse>) {
        val response = localDataRepository.cacheSource.libraryApi.loadPostDetails(id, offset, language, "YOUR_API_TOKEN")
        if (response.status == 200) {
            // The label is set before saving so that the stored row carries it. With null data,
            // both this line and the save do nothing.
            response.data?.label = 11
            response.data?.let {
                localDataRepository.database.postDao().savePost(it)
            }
        }
        collector.emit(response)
    }

    suspend fun enablePostComments(collector: FlowCollector<PostResponse>) {
        val response = localDataRepository.cacheSource.libraryApi.enablePostComments(id, offset, language)
        if (response.status == 200) {
            val postDao = localDataRepository.database.postDao()
            // Missing data falls back to 0 for both values instead of skipping the update.
            val mediaId = response.data?.commentsOff ?: 0
            val value = response.data?.commentCount ?: 0

           postDao.multiUpdate(mediaId, value)
        }
        collector.emit(response)
    }

    suspend fun pinPost(collector: FlowCollector<PostResponse>) {
        val response = localDataRepository.cacheSource.libraryApi.pinPost(id, offset, language)
        if (response.status == 200) {
            val postDao = localDataRepository.database.postDao()
            val value = response.data?.commentCount ?: 0
            val status = response.data?.pinned ?: 0

            postDao.update(status, value)
        }
        collector.emit(response)
    }

}
