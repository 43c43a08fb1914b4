package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.SearchHistory
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.adapters.RecentSearchListAdapter
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A single [Observer] implementation shared across multiple LiveData
 * sources in [SearchActivity].
 *
 * The [caseIndex] parameter selects which action to perform:
 *
 *  - 0 — shows the emitted message string in a [Toast].
 *  - 1 — stores the emitted user; when no user was stored before, builds the
 *          search tabs and pager, selects the tab for the requested topic and
 *          opens the filter if asked to.
 *  - 2 — stores the emitted list and shows it in the [RecentSearchListAdapter],
 *          or an empty list when the emitted value is `null`.
 *
 * @param activity   The current [SearchActivity] instance, captured for closure access.
 * @param caseIndex  Selects the behaviour branch (0, 1, or 2).
 */
class SearchObserver(
    private val activity: SearchActivity,
    private val caseIndex: Int
) : Observer<Any?> {

    /**
     * The cast target depends on caseIndex, so each instance must only be attached to LiveData of
     * the matching type or the cast throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val message = value as String?
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val currentUser = value as User?
                val isFirstLoad = activity.binding.pager.adapter == null
                activity.user = currentUser
                if (isFirstLoad) {
                    val topic = activity.intent.getIntExtra("destination_topic", 0)
                    val openFilter = activity.intent.getBooleanExtra("open_filter", false)
                    val binding = activity.binding
                    val viewPager = binding.pager
                    val tabLayout = binding.tabLayout
                    // Six tabs are added and the first one is selected; the pager adapter takes
                    // its page count from tabLayout.tabCount, so adding or removing a tab here
                    // changes the page count as well.
                    tabLayout.addTab(tabLayout.newTab(), true)
                    tabLayout.addTab(activity.binding.tabLayout.newTab())
                    tabLayout.addTab(activity.binding.tabLayout.newTab())
                    tabLayout.addTab(activity.binding.tabLayout.newTab())
                    tabLayout.addTab(activity.binding.tabLayout.newTab())
                    tabLayout.addTab(activity.binding.tabLayout.newTab())
                    viewPager.adapter = activity.SearchPagesAdapter(tabLayout.tabCount)
                    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                        tab.setText(when (position) {
                            0 -> R.string.anime
                            1 -> R.string.manga
                            2 -> R.string.characters
                            3 -> R.string.companies
                            4 -> R.string.people
                            else -> R.string.users
                        })
                    }.attach()
                    // Maps the requested topic code to a tab position, for example topic 8 opens
                    // page 5 and topic 6 opens page 3; unknown or missing topics fall back to page
                    // 0.
                    viewPager.currentItem = when (topic) {
                        2 -> 1
                        8 -> 5
                        4 -> 2
                        5 -> 4
                        6 -> 3
                        else -> 0
                    }
                    // The filter sheet is opened only on the first load, after the pager is set
                    // up, so a later user update never reopens it.
                    if (openFilter) activity.showFilterBottomSheet()
                }
            }
            else -> {
                // A null emission is stored as null but shown as an empty list, which clears the
                // history view.
                activity.pendingItems = value as List<SearchHistory>?
                val recyclerView = activity.binding.recentSearchesRecyclerView
                val adapter = recyclerView.adapter as RecentSearchListAdapter
                val items = activity.pendingItems ?: ArrayList()
                // The adapter's own list is cleared and refilled in place instead of being
                // replaced, so the adapter keeps the same list instance.
                adapter.updateList(items)
            }
        }
    }
}
