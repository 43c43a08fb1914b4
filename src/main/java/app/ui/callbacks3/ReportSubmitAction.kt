/*
 * Runs an action on a reported review in the reviews fragment. Kind 0 deletes it as reported
 * content, and any other kind cancels the report.
 */
package app.ui.callbacks3

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.ReviewsFragment
import app.model.Review

class ReportSubmitAction(
    val fragment: ReviewsFragment,
    val item: Review,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A missing user gives id 0. Credentials fall back from password to Google user id
                // to an empty string.
                fragment.supportViewModel.value.adminDeleteUserContent(
                    12, item.mstaId, fragment.user?.mstaId ?: 0,
                    fragment.getString(R.string.reported_content),
                    fragment.user?.password ?: fragment.user?.googleUserId ?: ""
                )
            }
            else -> {
                fragment.supportViewModel.value.reportCancel(
                    fragment.user?.mstaId ?: 0, 12, item.mstaId,
                    fragment.user?.password ?: fragment.user?.googleUserId ?: ""
                )
            }
        }
    }
}
