/*
 * Shows drawer navigation entries as rows with a title, an icon, a selection indicator and an
 * optional highlight background. The highlight state is kept on each Nav object's selected flag,
 * so every rebind reads it back from the items. A row tap passes the row's current position and
 * its item to the listener. selectItem and unSelectAllItems rewrite those flags and ask every row
 * to redraw.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewNavItemABinding

class DrawerNavigationAListAdapter (private val context: Context,
                                    private val items: List<Nav>,
                                    private val listener: OnItemInteractionsListener): RecyclerView.Adapter<DrawerNavigationAListAdapter.DrawerNavigationAListViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Nav)
    }

    inner class DrawerNavigationAListViewHolder(
        private val binding: ItemViewNavItemABinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Nav) {
            binding.navTitle.setText(item.title)
            binding.navIcon.setImageResource(item.icon)
            // The indicator follows selected even for items that are not selectable, so only the
            // background depends on isSelectable.
            binding.indicator.visibility = if (item.selected) View.VISIBLE else View.GONE
            if (item.isSelectable) {
                // Only selectable items get a highlight background, and 0 clears it when
                // unselected. Non-selectable items always have it cleared.
                binding.actionNav.setBackgroundResource(if (item.selected) R.drawable.rectangle_large_radius_solid_primary_transparent else 0)
            } else {
                binding.actionNav.setBackgroundResource(0)
            }

            binding.actionNav.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it reflects any later
                // moves, and it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onItemClick(bindingAdapterPosition, item)

            }
        }
    }

    fun selectItem(position: Int) {
        // With four items and position 2, only index 2 becomes selected and the other three are
        // cleared. A position outside 0 until size leaves every item unselected. Every row is
        // notified, even rows whose flag did not change.
        items.forEachIndexed { index, item ->
            item.selected = index == position
            notifyItemChanged(index)
        }

    }

    fun unSelectAllItems() {
        // This clears every flag, so all rows lose both the indicator and the highlight
        // background.
        items.forEachIndexed { index, item ->
            item.selected = false
            notifyItemChanged(index)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerNavigationAListViewHolder {
        val binding = ItemViewNavItemABinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerNavigationAListViewHolder(binding)}

    override fun onBindViewHolder(holder: DrawerNavigationAListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int  = items.size
}
