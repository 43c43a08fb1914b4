/*
 * Runs one of four actions from PostDetailsActivity on a single Post, chosen by kind. Kinds 0 and
 * 2 call postViewModel.loadItems, while kind 1 and any other kind send a report through
 * commentViewModel. Every branch reads the current user's mstaId, which is 0 when there is no
 * user. Every branch also reads a session value taken from the user's password, else googleUserId,
 * else an empty string.
 */
package app.ui.callbacks

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import app.model.Post

class PostDetailsAction(
    val activity: PostDetailsActivity,
    val details: Post,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = activity.postViewModel
                val postId = details.mstaId
                val user = activity.currentUser
                val currentUserId = user?.mstaId ?: 0
                val sharedId = details.sharedId ?: 0
                val isFollowing = details.sharedUserIsFollowed
                // This is true when the follow flag is null or false and false only when it is
                // true; for example, null gives true.
                val skipFollowing = isFollowing == null || !isFollowing
                val user2 = activity.currentUser
                val sessionId = user2?.password ?: user2?.googleUserId ?: ""
                // Kind 0 targets the shared user and passes false as the fifth argument, while
                // kind 2 targets the author and passes true.
                viewModel.loadItems(postId, currentUserId, sharedId, skipFollowing, false, sessionId)
            }
            1 -> {
                val repository = activity.commentViewModel.value
                val commentId = details.mstaId
                val user = activity.currentUser
                val currentUserId = user?.mstaId ?: 0
                val message = activity.getString(R.string.reported_content)
                val user2 = activity.currentUser
                val sessionId = user2?.password ?: user2?.googleUserId ?: ""
                // reportContent and reportComment take their arguments in different orders: here 9
                // comes first and details.mstaId second, while reportComment takes the user id
                // first.
                repository.reportContent(9, commentId, currentUserId, message, sessionId)
            }
            2 -> {
                val viewModel = activity.postViewModel
                val postId = details.mstaId
                val user = activity.currentUser
                val currentUserId = user?.mstaId ?: 0
                val authorId = details.authorId
                val isFollowing = details.authorIsFollowed
                val skipFollowing = isFollowing == null || !isFollowing
                val user2 = activity.currentUser
                val sessionId = user2?.password ?: user2?.googleUserId ?: ""
                viewModel.loadItems(postId, currentUserId, authorId, skipFollowing, true, sessionId)
            }
            else -> {
                val repository = activity.commentViewModel.value
                val user = activity.currentUser
                val currentUserId = user?.mstaId ?: 0
                val commentId = details.mstaId
                val user2 = activity.currentUser
                val sessionId = user2?.password ?: user2?.googleUserId ?: ""
                repository.reportComment(currentUserId, 9, commentId, sessionId)
            }
        }
    }
}
