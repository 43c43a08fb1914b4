/*
 * Sends a report about the given review through the activity's review view model. Kind 0 calls
 * submitReport, and any other kind calls submitUserReport. Both pass the helper's mstaId, or 0
 * when helper is null. Both pass a credential that falls back from password to googleUserId, then
 * to an empty string.
 */
package app.ui.callbacks

import com.calmenex.animeista.R
import app.model.Review
import com.calmenex.animeista.ui.activities.UserReviewsActivity

class ReviewReportSubmitter(
    val kind: Int,
    val activity: UserReviewsActivity,
    val user: Review
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The two calls take their arguments in different orders. submitReport puts 12 first
            // and the helper id third, while submitUserReport puts the helper id first and 12
            // second.
            0 -> activity.reviewViewModel.value.submitReport(
                12, user.mstaId,
                activity.helper?.mstaId ?: 0, activity.getString(R.string.reported_content),
                activity.helper?.password ?: activity.helper?.googleUserId ?: ""
            )

            else -> activity.reviewViewModel.value.submitUserReport(
                activity.helper?.mstaId ?: 0, 12, user.mstaId,
                activity.helper?.password ?: activity.helper?.googleUserId ?: ""
            )
        }
    }
}
