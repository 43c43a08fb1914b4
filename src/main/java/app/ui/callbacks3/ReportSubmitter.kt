/*
 * A callback that reports a comment for the comments fragment: kind 0 submits a report with the
 * reported-content message, and any other kind submits report options. Both pass the constant 10
 * where ReportOptionsSubmitter passes 9, along with the comment's mstaId and the same user id and
 * credential fallbacks.
 */
package app.ui.callbacks3

import com.calmenex.animeista.R
import app.model.Comment

class ReportSubmitter(private val filter: Comment, private val fragment: CommentsFragment2, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.reportViewModel.value.submitReport(
                    10,
                    filter.mstaId,
                    fragment.currentUser?.mstaId ?: 0,
                    fragment.getString(R.string.reported_content),
                    fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                )
            }
            else -> {
                fragment.reportViewModel.value.submitReportOptions(
                    fragment.currentUser?.mstaId ?: 0,
                    10,
                    filter.mstaId,
                    fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                )
            }
        }
    }
}
