/*
 * Calls one of two person API methods depending on variant and emits the response. Only variant 0
 * can touch the database, through FlowUtil.performBlocking.
 */
package app.sync

import app.post.dao.DatabaseAction2
import app.util.FlowUtil
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFetchFlow2(

    private val key: Int,

    private val limit: Int,

    private val variant: Int,
    private val owner: ActiveGroup,
    private val token: String,
)  {

    suspend fun collect(collector: FlowCollector<Any?>) {

        when(variant) {
            0 -> {
                val response = owner.apis.personApi.favoritePerson(key, limit, token)
                if (response.statusCode == 200) {
                    response.data?.let {
                        // Favorite is compared to false, so a null favorite does not match and the
                        // database step is skipped.
                        if (it.favorite == false)
                            FlowUtil.performBlocking(owner.database.personDao().db, false, true, DatabaseAction2(limit,21))
                    }
                }
                // Emitted regardless of status code or data.
                collector.emit(response)
            }
            else -> {
                // Any variant other than 0 loads person details and makes no database writes.
                val response = owner.apis.personApi.loadPersonDetails(key, limit, token, "API_TOKEN_PLACEHOLDER")
                collector.emit(response)
            }
        }

    }
}
