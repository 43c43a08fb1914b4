/*
 * Sends either a favorite request or a company-details request, depending on variant, and emits
 * the response. Only the favorite path changes local state.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

class StatusCheckLambda(
    private val contentId: Int,
    private val mediaType: Int,
    private val variant: Int,
    private val repository: FavoriteRepository,
    private val sessionKey: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        if (variant == 0) {
            val response = this.repository.cacheSource.uploadApi.favoriteCompany(
                contentId, mediaType, sessionKey
            )
            val statusCode = response.statusCode
            // Only a 200 status with favorite explicitly false removes the local favorite keyed by
            // mediaType; null data or true keeps it.
            if (statusCode != null && statusCode == 200) {
                val owner = response.data
                if (owner?.favorite == false) {
                    repository.database.favoriteDao().deleteFavorite(mediaType)
                }
            }
            collector.emit(response)
        } else {
            // The details response is emitted as is, without being cached.
            val response = this.repository.cacheSource.uploadApi.loadCompanyDetails(
                contentId, mediaType, sessionKey, "YOUR_API_TOKEN"
            )
            collector.emit(response)
        }
    }
}
