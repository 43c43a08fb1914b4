/*
 * Draws one indicator per Nav item, showing either its selected view or its unselected view, and
 * reports taps with the position and the item. selectItem moves the highlight by rewriting every
 * item's selected flag and then redrawing all rows, so the Nav objects themselves hold the
 * selection state between binds.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewSliderProgressIndicatorBinding

class SliderProgressIndicatorAdapter(
    private val context: Context,
    private val items: List<Nav>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<SliderProgressIndicatorAdapter.SliderProgressIndicatorViewHolder>() {
    inner class SliderProgressIndicatorViewHolder(private val binding: ItemViewSliderProgressIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Nav) {
            // The two views are set as opposites, so exactly one of them is visible for each item.
            binding.selected.visibility = if (item.selected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.unselected.visibility = if (item.selected) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Nav)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderProgressIndicatorViewHolder {
        val binding =
            ItemViewSliderProgressIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SliderProgressIndicatorViewHolder(binding)
    }

    /**
     * Marks only the item at position as selected, and a position outside 0 until size leaves none
     * selected. For example, with 4 items and position 2, the flags become false, false, true,
     * false.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, nav ->
            nav.selected = index == position
        }
        // Every row is rebound, because the previously selected index is not tracked.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SliderProgressIndicatorViewHolder, position: Int) =
        holder.bind(context, items[position])

    override fun getItemCount() = items.size
}
