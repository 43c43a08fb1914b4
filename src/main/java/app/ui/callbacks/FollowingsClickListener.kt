/*
 * Handles clicks for FollowingsActivity: clientId 0 closes the activity, and any other id asks its
 * paging adapter to retry loading.
 */
package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.ui.activities.FollowingsActivity

/**
 * Click handling of FollowingsActivity; [clientId] selects the action.
 */
class FollowingsClickListener : View.OnClickListener {
    val activity: FollowingsActivity

    val clientId: Int
    constructor(activity: FollowingsActivity, clientId: Int) {
        this.activity = activity
        this.clientId = clientId
    }

    override fun onClick(v: View) {
        when (clientId) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.pagingAdapter.retry()
            }
        }
    }
}
