/*
 * Handles clicks on the seasonal anime screen, and the constructor's kind picks the action: 0
 * calls the paging adapter, 1 and 2 step the pager back or forward, 3 to 5 pick the current, next
 * or previous season, and any other value switches between list and grid layouts. Every action
 * except kind 0 ends with refreshSeasons. All season and layout state lives in the fragment, and
 * this listener only changes it.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.AnimeSeasonalFragment

class AnimeSeasonalClickListener(
    private val fragment: AnimeSeasonalFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.pagingAdapter.t()
            }
            1 -> {
                (fragment.binding!!.n as ViewPager2).run {
                    currentItem = currentItem - 1
                }
                fragment.refreshSeasons()
            }
            2 -> {
                (fragment.binding!!.n as ViewPager2).run {
                    currentItem = currentItem + 1
                }
                fragment.refreshSeasons()
            }
            3 -> {
                // Season and year both come from uiHelper, so both arguments are null when it is
                // null. The clicked view must be non-null here, because highlightSeasonTab
                // receives it through !!.
                fragment.selectSeason(
                    fragment.uiHelper?.seasonCurrent,
                    fragment.uiHelper?.seasonCurrentYear
                )
                fragment.refreshSeasons()
                fragment.highlightSeasonTab(view!!)
            }
            4 -> {
                fragment.selectSeason(
                    fragment.uiHelper?.seasonNext,
                    fragment.uiHelper?.seasonNextYear
                )
                fragment.refreshSeasons()
                fragment.highlightSeasonTab(view!!)
            }
            5 -> {
                fragment.selectSeason(
                    fragment.uiHelper?.seasonPrevious,
                    fragment.uiHelper?.seasonPreviousYear
                )
                fragment.refreshSeasons()
                fragment.highlightSeasonTab(view!!)
            }
            else -> {
                // The flag is flipped first, so setupRecyclerView, refreshSeasons and the layout
                // manager choice below all read the new mode.
                fragment.isCompactList = !fragment.isCompactList
                fragment.setupRecyclerView()
                fragment.refreshSeasons()
                (fragment.binding!!.b as ImageView).setImageResource(if (fragment.isCompactList) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
                (fragment.binding!!.l as RecyclerView).run {
                    adapter = fragment.pagingAdapter
                    layoutManager = if (fragment.isCompactList) {
                        LinearLayoutManager(fragment.requireContext())
                    } else {
                        val span = resources.getInteger(R.integer.anime_grid_span_gap)
                        val displayMetrics = fragment.requireContext().resources.displayMetrics
                        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
                        // The column count is the screen width in dp divided by the span resource,
                        // plus 0.2 and then truncated, so a ratio within 0.2 of the next whole
                        // number rounds up. For example, 1080 px at density 2.75 is 392.7 dp: a
                        // span of 100 gives 3.93 + 0.2, which is 4 columns, and a span of 120
                        // gives 3.27 + 0.2, which is 3.
                        val spanCount = (dpWidth / span + 0.2).toInt()
                        GridLayoutManager(fragment.requireContext(), spanCount)
                    }
                }
            }
        }
    }
}
