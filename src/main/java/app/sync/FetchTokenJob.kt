/*
 * Requests review initialization data for one discover id, user and limit, passing a constant
 * token string, and emits the response without storing it.
 */
package app.sync

import app.model.ReviewInitializationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchTokenJob(
    private val client: ActiveGroup,
    private val discoverId: Int,
    private val userId: Int,
    private val limit: Int,
) {
    fun fetch(): Flow<ReviewInitializationResponse> = flow {
        val response = client.client.reviewApi.loadReviewInitialization(discoverId, userId, limit, "YOUR_API_TOKEN")
        emit(response)
    }
}
