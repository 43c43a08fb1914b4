/*
 * Runs one of two suspend requests chosen by the integer variant, casting the owner to reach its
 * services, and emits the result to a flow collector; variant 0 adds a flagged word, any other
 * value loads a profile.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

class FetchResultFlow(
    private val variant: Int,
    private val owner: Any,
    val pageIndex: Int,
    val query: String,
    val category: String,
    val locale: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Owner must match the chosen branch, or the cast throws ClassCastException.
        when (variant) {
            0 -> {
                val result = (owner as ActiveGroup).services.staffSupportApi.addFlaggedWord(pageIndex, query, category, locale)
                collector.emit(result)
            }
            else -> {
                val repo = owner as PageRepository
                val response = repo.services.userService.loadProfile(pageIndex, query, category, locale)
                // Store the returned profile locally only on a successful response
                if (response.getStatus() == 200) {
                    response.getData()?.let { repo.database.userDao().insert(it) }
                }
                // The response is emitted whatever its status, so collectors also receive
                // failures.
                collector.emit(response)
            }
        }
    }
}
