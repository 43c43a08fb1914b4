/*
 * Handles VideosActivity's pull-to-refresh and chip filter. A refresh reloads the paging adapter.
 * A chip change sets loadState to 2 if chip_latest is checked or to 1 if not, and then calls
 * loadVideos.
 */
package app.ui.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.VideosActivity
import com.google.android.material.chip.ChipGroup

class VideosListener(
   val activity: VideosActivity
): SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {

    override fun onRefresh() {
        activity.pagingAdapter?.refresh()
        // The spinner is cleared right after the refresh is requested, not when loading finishes.
        activity.binding.swipeRefresh.isRefreshing = false
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        var _showAll: Boolean = false
        // Each chip_latest entry triggers its own load; an empty list, or one without it, gives
        // state 1 with a single load.
        for (it in checkedIds) {
            if (it==R.id.chip_latest){
                activity.loadState = 2
                activity.loadVideos()
                _showAll = true
            }
        }
        if (!_showAll){
            activity.loadState = 1
            activity.loadVideos()
        }

    }

}
