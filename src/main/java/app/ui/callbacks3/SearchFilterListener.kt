/*
 * Handles pull-to-refresh and chip filter changes for the articles list by refreshing the
 * fragment's paging adapter. A chip change also stores a new load type and launches a feed
 * collection coroutine.
 */
package app.ui.callbacks3

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calmenex.animeista.R
import com.google.android.material.chip.ChipGroup
import app.listeners.RefreshListener
import app.listeners.CheckedChangeListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchFilterListener(val fragment: ArticlesFragment) : RefreshListener, CheckedChangeListener {
    override fun refresh() {
        val articlesFragment = fragment
        val pagingAdapter = articlesFragment.pagingAdapter
        pagingAdapter.refresh()
        // The swipe indicator is cleared right after the refresh is requested, not when the reload
        // finishes.
        val binding = articlesFragment.binding!!
        (binding.score as SwipeRefreshLayout).setRefreshing(false)
    }

    override fun onChipSelectionChanged(group: ChipGroup, checkedIds: ArrayList<*>) {
        // Only the first checked id is read, so the list must hold at least one entry.
        val checkedId = checkedIds[0] as Int?
        // Articles chip selects type 2, featured chip type 3, anything else type 1.
        val selectedType =
            if (checkedId == null || checkedId != R.id.articles)
            if (checkedId == null || checkedId != R.id.featured) 1 else 3
        else 2

        // loadType is set before the refresh and before the new collector starts.
        val articlesFragment = fragment.apply { loadType = selectedType }
        val pagingAdapter = articlesFragment.pagingAdapter
        pagingAdapter.refresh()
        articlesFragment.lifecycleScope.launch(block = FeedCollectCoroutine(articlesFragment, null, 2))
    }
}
