/*
 * Handles clicks for CompanyFragment: a viewId of 0 to 3 selects that tab, and any other viewId
 * goes to the paging adapter.
 */
package app.ui.callbacks3

import android.view.View

class PageClickListener(val fragment: CompanyFragment, val viewId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (viewId) {
            0 -> {
                // Each tab branch sets selectedIndex to its own viewId before calling updateTabs
                // and then onTabSelected with the clicked view; for example, viewId 2 stores 2.
                fragment.selectedIndex = 0
                fragment.updateTabs()
                fragment.onTabSelected(view)
            }
            1 -> {
                fragment.selectedIndex = 1
                fragment.updateTabs()
                fragment.onTabSelected(view)
            }
            2 -> {
                fragment.selectedIndex = 2
                fragment.updateTabs()
                fragment.onTabSelected(view)
            }
            3 -> {
                fragment.selectedIndex = 3
                fragment.updateTabs()
                fragment.onTabSelected(view)
            }
            // Retries the failed page load
            else -> fragment.pagingAdapter.t()
        }
    }
}
