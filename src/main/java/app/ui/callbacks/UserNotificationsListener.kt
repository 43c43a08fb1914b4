/*
 * Drives the notifications list from user input. Swipe-to-refresh reloads the paging adapter. Chip
 * changes set either the read filter (`type` 0) or the notification category (any other type) on
 * the activity, then refresh the adapter and call loadNotifications. Only the first checked chip
 * id is read, so each group is expected to report exactly one checked chip.
 */
package app.ui.callbacks

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import com.google.android.material.chip.ChipGroup

class UserNotificationsListener(val activity: UserNotificationsActivity, val type: Int): androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {
    override fun onRefresh() {
        // The refresh indicator is cleared right away rather than when loading finishes, so the
        // spinner does not track the reload.
        activity.pagingAdapter.refresh()
        activity.binding.swipeRefresh.isRefreshing = false
    }

    override fun onCheckedChanged(chipGroup: ChipGroup, list: List<Int>) {
        when(type) {
            // Filter codes are 0 for all and 1 for unread. An unrecognised chip id changes nothing
            // and triggers no reload.
            0 -> {
                if(list[0] as Int? == R.id.all) {
                    activity.selectedFilter = 0
                    activity.pagingAdapter.refresh()
                    activity.loadNotifications()
                } else if(list[0] as Int? == R.id.unread) {
                    activity.selectedFilter = 1
                    activity.pagingAdapter.refresh()
                    activity.loadNotifications()
                }
            } else -> {
                // Category codes are not consecutive: 5, 6 and 8 are never set here. Mentions map
                // to 7, gifts received to 9 and stars received to 10.
                if (list[0] as Int? == R.id.action_all) {
                    activity.selectedType = 0
                } else if (list[0] as Int? == R.id.action_reaction) {
                    activity.selectedType = 1
                } else if (list[0] as Int? == R.id.action_comments) {
                    activity.selectedType = 2
                } else if (list[0] as Int? == R.id.action_replies) {
                    activity.selectedType = 3
                } else if (list[0] as Int? == R.id.action_follow) {
                    activity.selectedType = 4
                } else if (list[0] as Int? == R.id.action_mentions) {
                    activity.selectedType = 7
                } else if (list[0] as Int? == R.id.action_gifts_received) {
                    activity.selectedType = 9
                } else if (list[0] as Int? == R.id.action_stars_received) {
                    activity.selectedType = 10
                }
                // This runs even for an unrecognised chip, which reloads using the previously
                // selected category.
                activity.pagingAdapter.refresh()
                activity.loadNotifications()
            }
        }
    }
}
