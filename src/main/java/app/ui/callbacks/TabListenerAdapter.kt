/*
 * Routes tab events to one of several screens, with the kind choosing both the type that target is
 * cast to and what each callback does. A mismatched target throws ClassCastException when it is
 * first used. The reactors screen colours the tab label and indicator by reaction, the profile
 * screen toggles its add button, the ViewPager2 kind keeps the pager in step, and the community
 * and search fragments reload their page on selection.
 */
package app.ui.callbacks

import app.ui.adapter.PostReactions
import app.ui.adapter.ReactionsListFragment
import app.ui.callbacks3.SearchFragment
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.fragments.CommunityFragment
import tabs.TabHandle
import tabs.TabListener
import android.widget.TextView

/**
 * The target is untyped, and each branch casts it on use.
 */
class TabListenerAdapter(
    private val target: Any,
    private val kind: Int,
) : TabListener {
    /**
     * Only the community kind reacts to reselection; other kinds ignore it.
     */
    override fun onTabReselected() {
        when (kind) {
            3 -> {
                val communityFragment = target as CommunityFragment
                communityFragment.viewModel.tabReselected.j(true)
            }
        }
    }

    /**
     * A null tab does nothing; otherwise labels go back to the platform's unselected tab text
     * colour.
     */
    override fun onTabUnselected(p0: TabHandle?) {
        when (kind) {
            0 -> {
                val activity = target as ReactorsActivity
                p0?.apply {
                    // Only the first tab carries the "all" label.
                    if (position == 0) {
                        p0.customView?.findViewById<TextView?>(R.id.all)?.setTextColor(
                            activity.getColor(android.R.color.tab_indicator_text)
                        )
                    }
                    p0.customView?.findViewById<TextView?>(R.id.reactions_count)?.setTextColor(
                        activity.getColor(android.R.color.tab_indicator_text)
                    )
                }
            }
        }
    }

    override fun onTabSelected(p0: TabHandle) {
        when (kind) {
            0 -> {
                val activity = target as ReactorsActivity
                when {
                    // Position 0 is the "all" tab, so tab p maps to tabs[p - 1]; reaction values
                    // start at 1. For example, position 2 with reaction 3 reads
                    // strokedReactions[2].
                    p0.position > 0 -> {
                        // The element must be a PostReactions, or the cast throws.
                        val reaction = ReactionsListFragment.strokedReactions[
                            activity.tabs[p0.position - 1].reaction - 1
                        ] as PostReactions
                        activity.binding.tabLayout.setSelectedTabIndicatorColor(activity.getColor(reaction.titleColor))

                        p0.customView?.findViewById<TextView?>(R.id.reactions_count)?.setTextColor(
                            activity.getColor(reaction.titleColor)
                        )
                    }
                    else -> {
                        // The "all" tab uses blue for the label, the count and the indicator
                        // alike.
                        p0.customView?.findViewById<TextView?>(R.id.all)?.setTextColor(
                            activity.getColor(R.color.blue_500)
                        )
                        p0.customView?.findViewById<TextView?>(R.id.reactions_count)?.setTextColor(
                            activity.getColor(R.color.blue_500)
                        )

                        activity.binding.tabLayout.setSelectedTabIndicatorColor(activity.getColor(R.color.blue_500))
                    }
                }
            }
            1 -> {
                val activity1 = target as UserProfileActivity
                // The add button shows only on tabs 0 and 1.
                activity1.binding.addFab.isVisible = p0.position < 2
            }
            2 -> {
                val viewPager = target as ViewPager2
                // Passing true makes the pager animate its scroll to the selected page.
                viewPager.setCurrentItem(p0.position, true)
            }
            3 -> {
                val communityFragment = target as CommunityFragment
                communityFragment.viewModel.loadPage(false)
            }
            else -> {
                // Position 0 does nothing, so the search target is cast and reloaded only for the
                // other tabs.
                if (p0.position != 0) {
                    val fragment1 = target as SearchFragment
                    val searchViewModel = fragment1.viewModel
                    searchViewModel.loadPage(false)
                }
            }
        }
    }
}
