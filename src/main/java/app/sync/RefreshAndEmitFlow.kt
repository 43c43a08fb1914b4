/*
 * Sends a follow request for one account and, on status 200, updates follow flags in both the
 * following and follower tables before emitting the response.
 */
package app.sync

import app.model.UserResponse
import app.post.dao.FollowFlagUpdate
import app.util.FlowUtil
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshAndEmitFlow(
    private val owner: PageRepository,
    private val accountId: Int,
    private val limit: Int,
    private val query: String,
    private val enabled: Boolean
)  {

    suspend fun collect(collector: FlowCollector<UserResponse>) {

        val response = owner.apis.followApi.follow(8, accountId, limit, accountId, query)

        if (response.status == 200) {
            // Both writes use the same enabled flag; the second FollowFlagUpdate argument is 1 for
            // the following table and 0 for the follower table.
            FlowUtil.performBlocking(owner.database.followingDao().db, false, true, FollowFlagUpdate(accountId, 1, enabled))
            FlowUtil.performBlocking(owner.database.followerDao().db, false, true, FollowFlagUpdate(accountId, 0, enabled))
        }

        // The response is emitted whatever its status, so callers must check it themselves.
        collector.emit(response)

    }

}
