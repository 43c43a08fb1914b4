/*
 * Handles a click on UserReviewsActivity: kind 0 calls retry on the activity's pagingAdapter, and
 * every other kind finishes the activity.
 */
package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.ui.activities.UserReviewsActivity

class UserReviewsClickListener(
    val activity: UserReviewsActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.pagingAdapter.retry()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
