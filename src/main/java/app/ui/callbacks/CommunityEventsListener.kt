/*
 * Connects the events screen's pull-to-refresh and filter chips to its adapter. A refresh only
 * stops the spinner and calls the adapter's s. A chip change maps the checked chip id to a numeric
 * filterMode, calls s, then reloads through loadEvents.
 */
package app.ui.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.RefreshListener
import app.chips.CheckedChangeListener
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommunityEventsActivity
import com.google.android.material.chip.ChipGroup
import java.util.ArrayList

/**
 * RefreshListener (SwipeRefreshLayout) + CheckedChangeListener (filter
 * ChipGroup) for CommunityEventsActivity.
 */
class CommunityEventsListener(private val activity: CommunityEventsActivity) :
    RefreshListener, CheckedChangeListener {
    override fun onRefresh() {
        (activity.binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        activity.adapter?.s()
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<Int>) {
        // An unknown chip id leaves the current filter mode unchanged.
        when (checkedIds[0]) {
            R.id.action_live_events -> activity.filterMode = 1

            R.id.action_stopped_events -> activity.filterMode = 3

            R.id.action_ended_events -> activity.filterMode = 2

            R.id.action_my_events -> activity.filterMode = 10
        }
        activity.adapter?.s()
        activity.loadEvents()
    }
}
