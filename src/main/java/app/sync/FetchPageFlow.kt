/*
 * Calls the user service with the stored filter values, writes any returned data through the user
 * DAO when the status is 200, then emits the response.
 */
package app.sync

import app.model.UserResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches a page from the API, caches its data when the status is 200
 * and emits the response.
 */
class FetchPageFlow(
    private val repository: PageRepository,
    private val year: Int,
    private val season: Int,
    private val page: Int,
    private val limit: Int,
    private val genreId: Int,
    private val minScore: Int,
    private val offset: Int,
    private val language: Int,
    private val query: String,
) {
    suspend operator fun invoke(emit: FlowCollector<UserResponse>) {
        val service = repository.apiServices.userService
        val response = service.updateAccountSettings(year, season, page, limit, genreId, minScore, offset, language, query)
        if (response.status == 200) {
            // A 200 response with null data writes nothing.
            response.data?.let {
                repository.database.userDao().insert(it)
            }
        }
        // Responses with other statuses reach the collector too, so collectors must check the
        // status themselves.
        emit.emit(response)
    }
}
