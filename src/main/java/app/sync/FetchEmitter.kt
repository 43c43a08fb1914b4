/*
 * Builds a cold flow that makes one user-service call, chosen by variant, with sourceId, pageSize
 * and query, and emits that call's response. Variants 0 and 3 run a database action on the
 * notification DAO's database before emitting, but only when the response status is 200. Variant 4
 * stores the response data through the gift DAO. Any other value, including negatives, falls to
 * the verification call. Nothing runs until the flow is collected, and each collection repeats the
 * call.
 */
package app.sync

import app.db.FlowUtil
import app.post.dao.DatabaseAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchEmitter(
    private val variant: Int,
    private val owner: PageRepository,
    private val sourceId: Int,
    private val pageSize: Int,
    private val query: String,
) {
    // variant selects which user-service call this flow performs
    fun toFlow(): Flow<Any> = when (variant) {
        // The database step finishes before emit, so collectors get the response only after it has
        // run; a non-200 status skips it but still emits the response.
        0 -> flow {
            val response = owner.source.userService.deleteNotification(sourceId, pageSize, query)
            if (response.status == 200) {
                FlowUtil.runOnDatabase(
                    owner.database.notificationDao().db,
                    false,
                    true,
                    DatabaseAction(pageSize, 25)
                )
            }
            emit(response)
        }

        1 -> flow {
            val response = owner.source.userService.enableNotifications(sourceId, pageSize, query)
            emit(response)
        }

        2 -> flow {
            val response = owner.source.userService.loadAchievements(
                sourceId,
                pageSize,
                query,
                "YOUR_API_TOKEN"
            )
            emit(response)
        }

        3 -> flow {
            val response = owner.source.userService.markNotificationAsRead(sourceId, pageSize, query)
            if (response.status == 200) {
                FlowUtil.runOnDatabase(
                    owner.database.notificationDao().db,
                    false,
                    true,
                    DatabaseAction(pageSize, 26)
                )
            }
            emit(response)
        }

        4 -> flow {
            val response = owner.source.userService.redeemDailyGift(sourceId, pageSize, query)
            // Null data skips the insert, and the response is emitted either way.
            response.data?.let { owner.database.giftDao().insert(it) }
            emit(response)
        }

        else -> flow {
            val response =
                owner.source.userService.validateVerificationCode(sourceId, pageSize, query)
            emit(response)
        }
    }
}
