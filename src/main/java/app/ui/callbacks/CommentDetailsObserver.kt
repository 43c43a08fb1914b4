/*
 * Observes LiveData for the comment details screen; switchingPrototype sets which value type is
 * expected and how it is handled. Network status drives the shimmer, error panel and list.
 * Comments are shown or followed to their parent, a user starts the first load, and strings become
 * toasts. Case 3 is the entry point: it observes the cached comment with a case-1 observer and
 * launches the network load. Case 1 may chain a case-2 observer, and the isUiReady flag that cases
 * 1 and 2 set lets case 0 keep a shown comment visible.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import kotlinx.coroutines.launch
import app.model.Comment
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.R

class CommentDetailsObserver(val activity: CommentDetailsActivity, val switchingPrototype: Int) : Observer<Any?> {
    /**
     * Per-instance flag, so only the first emission on a case-3 observer starts loading; a null
     * user also counts as that first emission.
     */
    private var isSetUp = false

    override fun onChanged(toObserve: Any?) {
        when (switchingPrototype) {
            0 -> {
                // The value must be a NetworkResultStatus or null, or the cast throws; null
                // matches none of the statuses and ends in the last branch.
                if ((toObserve as NetworkResultStatus?) == NetworkResultStatus.Success) {
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility =
                        View.GONE
                    activity.binding.commentRecyclerView.visibility =
                        View.VISIBLE
                } else if (toObserve == NetworkResultStatus.Loading) {
                    // While loading, a comment already on screen stays visible and the shimmer is
                    // hidden; otherwise only the shimmer shows.
                    activity.binding.progressShimmer.visibility = if (activity.isUiReady) View.GONE else View.VISIBLE
                    activity.binding.loadingErrorParent.visibility = View.GONE
                    activity.binding.commentRecyclerView.visibility = if (activity.isUiReady) View.VISIBLE else View.GONE
                } else if (toObserve == NetworkResultStatus.Error) {
                    activity.binding.progressShimmer.visibility = View.GONE
                    // An error shows the error panel only when nothing is on screen yet; an
                    // already shown comment is kept.
                    activity.binding.loadingErrorParent.visibility =
                        if (activity.isUiReady) View.GONE else View.VISIBLE
                    activity.binding.commentRecyclerView.visibility =
                        if (activity.isUiReady) View.VISIBLE else View.GONE
                }else {
                    // Any other status, or null, shows the error panel.
                    activity.binding.progressShimmer.visibility = View.GONE
                    activity.binding.loadingErrorParent.visibility = View.VISIBLE
                    activity.binding.commentRecyclerView.visibility = View.GONE
                }
            }
            1 -> {
                 // A null comment clears isUiReady but changes no views.
                 val loadWithId: Comment? = toObserve as Comment?
                 activity.isUiReady = loadWithId != null
                 if (loadWithId != null) {
                     // A topic of 10 means the comment is a reply: load its parent comment instead
                     if (loadWithId.topic == 10) {
                         // commentId now holds the parent's topicId, so later reads of
                         // activity.commentId refer to the parent; a null topicId is looked up as
                         // 0.
                         activity.commentId = loadWithId.topicId
                         // Each reply emission adds another case-2 observer; case 2 has no reply
                         // check, so the chain stops after one parent.
                         activity.commentsViewModel.loadCachedComment(activity.commentId
                             ?: 0).observe(activity, CommentDetailsObserver(activity,2))
                     } else {
                         activity.showComment(loadWithId)
                     }
                 }
            }
            2 -> {
                // Shown as is, even if this comment is itself a reply.
                val loadWithReplies: Comment? = toObserve as Comment?
                activity.isUiReady = loadWithReplies != null
                if (loadWithReplies != null) activity.showComment(loadWithReplies)
            }
            3 -> {
                val currentUser: User? = toObserve as User?
                val dataLoadStart = !isSetUp
                isSetUp = true
                activity.user = currentUser
                if (dataLoadStart) {
                    // A null commentId falls back to 0 here and in the network call, and a null
                    // user sends mstaId 0.
                    activity.commentsViewModel.loadCachedComment(activity.commentId ?: 0).observe(activity,
                        CommentDetailsObserver(activity, 1))
                    activity.lifecycleScope.launch {
                        // The repository caches the comment it gets, which reaches the observer above.
                        activity.commentsViewModel.loadCommentFlow(currentUser?.mstaId ?: 0, activity.commentId ?: 0,
                            activity.getString(R.string.app_language_code), 2)
                    }
                }
            }
            4 -> {
                // Case 4 and the default branch behave the same: the received string is shown as a
                // long toast.
                val snackbar: String? = toObserve as String?
                Toast.makeText(activity, snackbar, Toast.LENGTH_LONG).show()
            }
            else -> {
                val snackbar: String? = toObserve as String?
                Toast.makeText(activity, snackbar, Toast.LENGTH_LONG).show()
            }
        }
    }

}
