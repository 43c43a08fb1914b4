/*
 * Shows a row of selectable letters, each bound to a SelectableText. Every item has two text
 * views, one for the selected state and one for the unselected state, and bind shows exactly one
 * of them based on the item's flag. Only the unselected view gets a click handler, so tapping the
 * current letter reports nothing. The listener receives the position, and the selection itself
 * changes only through selectItem.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewHyperTextAlphabetBinding

class AlphabetsListAdapter(
    private val context: Context,
    private val items: List<SelectableText>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<AlphabetsListAdapter.AlphabetsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetsViewHolder {
        val binding = ItemViewHyperTextAlphabetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlphabetsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlphabetsViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // fxns
    fun selectItem(position: Int) {
        // Writes the flag into the caller's SelectableText objects and notifies every row. A
        // position outside the list, such as -1, clears every selection.
        items.forEachIndexed { index, selectable ->
            selectable.selected = index == position && index != -1
            notifyItemChanged(index)
        }
    }

    inner class AlphabetsViewHolder(private val binding: ItemViewHyperTextAlphabetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: SelectableText) {

            // text
            binding.textSelected.text = item.text
            binding.textUnselected.text = item.text

            // visibility
            binding.textSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
            binding.textUnselected.visibility = if (item.selected) View.GONE else View.VISIBLE

            // click
            binding.textUnselected.setOnClickListener {
                // The position is read at click time; it can be RecyclerView.NO_POSITION if the
                // row is leaving the adapter.
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: SelectableText)

    }
}
