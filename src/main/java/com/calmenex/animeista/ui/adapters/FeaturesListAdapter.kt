/*
 * Lists feature entries, showing each one's title and icon from its item. Single selection is kept
 * by writing a selected flag onto the shared item objects rather than storing an index in the
 * adapter. Selecting an item therefore changes the caller's list and rebinds every row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewNavItemVipFeatureBinding

class FeaturesListAdapter(
    private val context: Context,
    private val items: List<Nav>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<FeaturesListAdapter.FeaturesListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesListViewHolder {
        val binding = ItemViewNavItemVipFeatureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeaturesListViewHolder(binding)
    }

    /**
     * Worked example: with 5 items and position 2, only index 2 ends up selected and all 5 rows
     * are rebound. A position outside the list, such as -1, clears every selection.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, _ ->
            items[index].selected = index == position
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: FeaturesListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount() = items.size

    inner class FeaturesListViewHolder(private val binding: ItemViewNavItemVipFeatureBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Nav) {
            binding.navTitle.setText(item.title)
            // The icon is applied as a drawable resource id.
            binding.navIcon.setImageResource(item.icon)
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Nav)
    }
}
