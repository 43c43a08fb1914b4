/*
 * Sends a report about a comment from the details screen through the activity's topic view model,
 * cast to ReportViewModel. Kind 0 calls report; any other kind calls reportWithTitle with the
 * reported-content string. Both pass 10, the comment's mstaId and the user's mstaId, but in
 * different argument orders.
 */
package app.ui.callbacks

import app.model.Comment
import app.viewmodel.ReportViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommentDetailsActivity

/**
 * Report actions bound by CommentDetailsActivity, selected by [kind].
 */
class CommentReportAction(
    val activity: CommentDetailsActivity,
    val reportSource: Comment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // With no user, the id falls back to 0. The credential is the password, or the Google
            // user id when there is no password.
            KIND_LIKED_POST -> {
                (activity.topicViewModel.value as ReportViewModel).report(
                    activity.user?.mstaId ?: 0,
                    10,
                    reportSource.mstaId,
                    activity.user?.password ?: activity.user?.googleUserId ?: ""
                )
            }
            // Report with the "reported content" title.
            else -> {
                (activity.topicViewModel.value as ReportViewModel).reportWithTitle(
                    10,
                    reportSource.mstaId,
                    activity.user?.mstaId ?: 0,
                    activity.getString(R.string.reported_content),
                    activity.user?.password ?: activity.user?.googleUserId ?: ""
                )
            }
        }
        // Always returns Unit, so callers get nothing back from either report call.
        return Unit
    }

    private companion object {
        const val KIND_LIKED_POST = 0
    }
}
