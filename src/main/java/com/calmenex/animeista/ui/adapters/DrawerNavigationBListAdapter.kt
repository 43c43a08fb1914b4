/*
 * Shows a fixed list of Nav entries as drawer rows with a title and an icon, and sends row clicks
 * to OnItemInteractionsListener. selectItem marks one entry as selected and refreshes every row so
 * each rebinds with its new state.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewNavItemBBinding

class DrawerNavigationBListAdapter(private val context: Context, private val items: List<Nav>, private val listener: OnItemInteractionsListener) :
    RecyclerView.Adapter<DrawerNavigationBListAdapter.DrawerNavigationBListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DrawerNavigationBListViewHolder {
        return DrawerNavigationBListViewHolder(
            ItemViewNavItemBBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Exactly the entry at position is selected and all others are cleared; a position outside the
     * list clears every entry. Every row is notified, not only the two that changed.
     */
    fun selectItem(position: Int) {
        for ((counter, item) in items.withIndex()) {
            item.selected = counter == position
            notifyItemChanged(counter)
        }
    }

    override fun onBindViewHolder(holder: DrawerNavigationBListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class DrawerNavigationBListViewHolder(private val binding: ItemViewNavItemBBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Nav) {
            binding.navTitle.setText(item.title)
            binding.navIcon.setImageResource(item.icon)

            binding.actionNav.setOnClickListener {
                // The position is read when the click happens, not when the row was bound.
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Nav)
    }
}
