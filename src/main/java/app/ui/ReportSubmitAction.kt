/*
 * Runs a comment action for a CommentsBottomSheet. Kind 0 reports the comment with reason 10 and
 * the reported_content text, and any other kind calls submitCommentAction with reason 10. Both use
 * the current user's ID, or 0 if absent. For password, both use password, then googleUserId, then
 * an empty string.
 */
package app.ui

import app.model.Comment
import com.calmenex.animeista.R

class ReportSubmitAction(
    private val kind: Int,
    private val fragment: CommentsBottomSheet,
    private val item: Comment
) : Function0<Any> {
override fun invoke(): Any {
        when (kind) {
            0 -> {
          val viewModel = fragment.userViewModel.value
          viewModel.sendReport(
        reasonId = 10,
        commentId = item.mstaId,
        userId =
              fragment.currentUser?.mstaId ?: 0,
        otherText = fragment.getString(R.string.reported_content),
        password =
              fragment.currentUser?.password
                      ?: fragment.currentUser?.googleUserId
                      ?: ""
    )
          }
            else -> {
        val viewModel = fragment.userViewModel.value
        viewModel.submitCommentAction(
          userId = fragment.currentUser?.mstaId ?: 0,
          reasonId = 10,
          commentId = item.mstaId,
          password =
                fragment.currentUser?.password
                        ?: fragment.currentUser?.googleUserId
                        ?: ""
      )
          }

        }
        // Unit is returned for every kind to match the Any result.
        return Unit

    }

}
