/*
 * Sends one user request chosen by variant, where 0 changes display data and any other value links
 * a Google account. When the status is 200 and data is present, it stores the returned user, then
 * emits the response.
 */
package app.sync

import app.model.UserResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PageFetchFlow2(
    private val variant: Int,
    private val repository: PageRepository,
    private val page: Int,
    private val language: String,
    private val region: String,
    private val brand: String,
    private val model: String,
    private val token: String,
) {
    suspend fun collectInto(collector: FlowCollector<UserResponse>) {
        val response = if (variant == 0) {
            repository.api.userService.changeDisplayData(page, language, region, brand, model, token)
        } else {
            repository.api.userService.linkGoogleAccount(page, language, region, brand, model, token)
        }
        if (response.getStatus() == 200) {
            response.getData()?.let { user ->
                repository.database.userDao().insert(user)
            }
        }
        // The response is emitted even when it is not a 200 or has no data; those cases skip only
        // the database insert.
        collector.emit(response)
    }
}
