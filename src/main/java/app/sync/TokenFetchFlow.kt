/*
 * Loads either a post's given stars (variant 0) or its options menu (any other variant) through
 * the post API. The response is emitted unchanged, with no database writes.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

internal class TokenFetchFlow(

    private val owner: ClientContainer,

    private val key: Int,

    private val limit: Int,

    private val variant: Int
)  {

    suspend fun collect(collector: FlowCollector<Any?>) {

        when(variant) {
            0 -> {
                val response = owner.apis.postApi.loadPostGivenStars(key, limit, "API_TOKEN_PLACEHOLDER")
                collector.emit(response)
            }
            else -> {
                val response = owner.apis.postApi.loadPostOptionsMenu(key, limit, "API_TOKEN_PLACEHOLDER")
                collector.emit(response)
            }
        }

    }

}
