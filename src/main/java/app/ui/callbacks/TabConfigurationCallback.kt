/*
 * Labels the five list tabs by position and picks the reading or the watching wording from kind.
 */
package app.ui.callbacks

import com.calmenex.animeista.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Titles of the five my-list tabs (list types 1 to 5); kind 17 gives the manga (reading) labels,
 * 16 and 18 the anime (watching) labels.
 */
class TabConfigurationCallback(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Every position past 3 gets the plan-to label, and every kind other than 17 gets the
        // watching wording.
        tab.setText(when (position) {
            0 -> if (kind == 17) R.string.reading else R.string.watching
            1 -> R.string.completed
            2 -> R.string.on_hold
            3 -> R.string.dropped
            else -> if (kind == 17) R.string.plan_to_read else R.string.plan_to_watch
        })
    }
}
