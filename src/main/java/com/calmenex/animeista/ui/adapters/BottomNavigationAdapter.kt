/*
 * Draws bottom navigation entries, each row holding a selected and an unselected version of the
 * same title and icon, with one of them shown according to the entry's selected flag. The
 * selection state lives in the BottomNavigation objects themselves. selectItem rewrites those
 * flags and asks each row to redraw.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewBottomNavigationBinding

class BottomNavigationAdapter(
    private val context: Context,
    private val items: List<BottomNavigation>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<BottomNavigationAdapter.BottomNavigationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomNavigationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemViewBottomNavigationBinding.inflate(layoutInflater, parent, false)
        return BottomNavigationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomNavigationViewHolder, position: Int) {
        val currentItem = items[position]
        holder.bind(context, currentItem)
    }

    override fun getItemCount(): Int = items.size

    inner class BottomNavigationViewHolder(
        private val binding: ItemViewBottomNavigationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: BottomNavigation) {
            binding.apply {
                titleSelected.setText(item.title)
                iconSelected.setImageResource(item.icon)

                titleUnselected.setText(item.title)
                iconUnselected.setImageResource(item.icon)

                actionSelected.setVisibility(if (item.selected) View.VISIBLE else View.GONE)
                actionUnselected.setVisibility(if (item.selected) View.GONE else View.VISIBLE)

                // Only the unselected view has a click handler, so tapping the entry that is
                // already selected does nothing.
                actionUnselected.setOnClickListener { view -> listener.onItemSelected(bindingAdapterPosition, item) }
            }
        }
    }

    /**
     * Marks position as selected, clears every other entry, and notifies each row so it rebinds.
     * For 4 items, selectItem(2) sets item 2 to true and items 0, 1 and 3 to false, notifying 2
     * and then 0, 1, 3. position must lie within items, or items[position] throws before any flag
     * changes.
     */
    fun selectItem(position: Int) {
        items[position].selected = true
        notifyItemChanged(position)
        var i = 0
        items.forEach {
            if (i != position) {
                it.selected = false
                notifyItemChanged(i)
            }
            i++
        }
    }

    interface OnItemInteractionsListener {
        fun onItemSelected(position: Int, item: BottomNavigation)
    }
}
