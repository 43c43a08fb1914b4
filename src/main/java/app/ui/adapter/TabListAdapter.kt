/*
 * Shows a horizontal strip of tabs, one for each related-entry type. Each tab's label comes from
 * its numeric type, and its indicator is visible only while the tab is selected. A tap goes
 * through ItemClickListener with code 25. selectTab keeps a single selection: it clears every
 * selected flag, calls d() for each cleared index, then marks the chosen tab and calls d() for its
 * position.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import staff.ItemActionListener
import views.TabItemBinding

class TabListAdapter(val context: Context,
                     val tabs: ArrayList<RelatedType>,
                     val listener: ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = tabs.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TabViewHolder
        val item = tabs[position]

        val binding = viewHolder.binding
        val adapter = viewHolder.adapter

        (binding.tabTitle as TextView).setText(
                when(item.type) {
                    // Codes 1 to 12 have their own labels; any other code shows "other".
                    1 -> R.string.adaptation
                    2 -> R.string.sequel
                    3 -> R.string.prequel
                    4 -> R.string.story
                    5 -> R.string.side_story
                    6 -> R.string.full_story
                    7 -> R.string.parent_story
                    8 -> R.string.alternative_version
                    9 -> R.string.alternative_settings
                    10 -> R.string.summary
                    11 -> R.string.spin_off
                    12 -> R.string.character
                    else -> R.string.other
                }
        )

        (binding.indicator as View).visibility = if (item.selected) View.VISIBLE else View.GONE
        (binding.tabLayout as LinearLayout).setOnClickListener(ItemClickListener(adapter, viewHolder, item, 25))
    }

    /**
     * The binding is built by hand. missingId tracks which lookup failed, so the thrown message
     * names the first absent view. For example, if the indicator exists but tab_title does not,
     * the message names tab_title.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_tab_horizontal_item, parent, false)
        var missingId = R.id.indicator
        val indicator = ViewBindings.findChildViewById(view, R.id.indicator)
        if (indicator != null) {
            val layout = view as LinearLayout
            missingId = R.id.tab_title
            val tabTitle = ViewBindings.findChildViewById(view, R.id.tab_title) as TextView?
            if (tabTitle != null) {
                // The root LinearLayout is passed in two argument positions of TabItemBinding.
                return TabViewHolder(this, TabItemBinding(layout, indicator, layout, tabTitle, false))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * position is not checked against item's index in tabs. Callers must pass a matching pair, or
     * the wrong row is refreshed.
     */
    fun selectTab(position: Int, item: RelatedType) {
        var iCount = 0

        // The loop clears every selected tab, not just the first, so even several stale selections
        // end up as one.
        tabs.forEach { // Deactivate the previously selected item
            if (it.selected) {
                it.selected = false
                d(iCount)
            }
            iCount++
        }

        item.selected = true //activate the selected item
        d(position)
    }
}
