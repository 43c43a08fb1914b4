/*
 * Shows one tab per RelatedType, titling it from the relation code and showing the indicator on
 * selected tabs. A click only reports the position and the tab to the listener; selection changes
 * when the caller then calls selectItem. Selection is the mutable selected flag on the RelatedType
 * objects, shared with whoever built the tabs list.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewTabHorizontalItemBinding

/**
 * Horizontal tabs, one per relation type; the selected tab shows its indicator. Selecting is left
 * to the listener (selectItem).
 */
class RelatedTypesHorizontalTabsListAdapter(
    private val context: Context,
    private val tabs: List<RelatedType>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<RelatedTypesHorizontalTabsListAdapter.RelatedTypesHorizontalTabsListViewHolder>() {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: RelatedType)
    }

    inner class RelatedTypesHorizontalTabsListViewHolder(private val binding: ItemViewTabHorizontalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: RelatedType) {
            // Codes 1 to 12 have their own titles; 0, negative values and anything above 12 read
            // other.
            binding.tabTitle.setText(
                when (item.type) {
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
            binding.indicator.visibility = if (item.selected) View.VISIBLE else View.GONE
            binding.tab.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    /**
     * Keeps at most one tab selected: the selected tabs are cleared and redrawn, then item is marked.
     */
    fun selectItem(position: Int, item: RelatedType) {
        // Only tabs that were selected are cleared and redrawn, so a switch usually costs two row
        // updates.
        tabs.forEachIndexed { index, tab ->
            if (tab.selected) {
                tab.selected = false
                notifyItemChanged(index)
            }
        }
        // item is expected to be tabs[position]; the indicator reads this flag on the rebind
        // requested next. Tapping the already selected tab clears it and marks it again, so it
        // stays selected.
        item.selected = true
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedTypesHorizontalTabsListViewHolder {
        val binding = ItemViewTabHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedTypesHorizontalTabsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedTypesHorizontalTabsListViewHolder, position: Int) {
        holder.bind(context, tabs[position])
    }

    override fun getItemCount(): Int = tabs.size
}
