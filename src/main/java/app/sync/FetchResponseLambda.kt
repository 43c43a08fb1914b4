/*
 * Runs one of two comment requests chosen by variant, mirrors a successful result into the local
 * comment table and then emits the response. It takes a FlowCollector, so an instance can serve as
 * the body of a flow builder.
 */
package app.sync

import app.model.CommentResponse
import kotlinx.coroutines.flow.FlowCollector

class FetchResponseLambda(
    private val contentId: Int,
    private val mediaType: Int,
    private val variant: Int,
    private val repository: FavoriteRepository,
    private val sessionKey: String
) {

    suspend operator fun invoke(collector: FlowCollector<CommentResponse>) {
        // Variant 0 sends a status update with a fixed 0 argument; any other variant fetches the
        // details.
        if (variant == 0) {
            val response = this.repository.cacheSource.profileApi.updateCommentStatus(
                contentId, mediaType, 0, sessionKey
            )
            val statusCode = response.status
            // Only a 200 status touches the local table, and a null status counts as failure.
            if (statusCode != null && statusCode == 200) {
                val commentDao = repository.database.commentDao()
                val owner = response.data
                // When data is missing, id and label default to 0 and updateLabel still runs with
                // those values.
                val id = owner?.id ?: 0
                val label = owner?.label ?: 0
                commentDao.updateLabel(label, id)
            }
            collector.emit(response)
        } else {
            val response = this.repository.cacheSource.profileApi.loadCommentDetails(
                contentId, mediaType, sessionKey, "YOUR_API_TOKEN"
            )
            val statusCode = response.status
            if (statusCode != null && statusCode == 200) {
                val owner = response.data
                // The label is forced to 2 before the insert, whatever value the server sent.
                owner?.label = 2
                response.data?.let {
                    repository.database.commentDao().insertComment(it)
                }
            }
            // The response is emitted whether or not the status was 200.
            collector.emit(response)
        }
    }
}
