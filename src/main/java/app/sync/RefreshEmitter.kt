/*
 * Writes a follow flag update to the database, then loads posts and emits the response.
 */
package app.sync

import app.db.FlowUtil
import app.model.PostResponse
import app.post.dao.FollowFlagUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshEmitter(
    private val forced: Boolean,
    private val owner: ClientContainer,
    private val itemId: Int,
    private val isRefresh: Boolean,
    private val count: Int,
    private val position: Int,
    private val token: String,
) {
    fun toFlow(): Flow<PostResponse> = flow {
        // When forced, the update gets itemId with 1; otherwise it gets count with 2. Both pass
        // isRefresh.
        if (forced) {
            FlowUtil.runOnDatabase(
                owner.database.followDao().db,
                false,
                true,
                FollowFlagUpdate(itemId, 1, isRefresh)
            )
        } else {
            FlowUtil.runOnDatabase(
                owner.database.followDao().db,
                false,
                true,
                FollowFlagUpdate(count, 2, isRefresh)
            )
        }
        // The update runs before the request, so it is already applied even if loadPosts throws.
        val response = owner.source.postService.loadPosts(9, count, position, itemId, token)
        emit(response)
    }
}
