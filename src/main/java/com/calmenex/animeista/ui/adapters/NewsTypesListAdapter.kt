/*
 * Shows a row of text labels of which at most one is marked as selected. Each row has a selected
 * and an unselected text view, and bind shows exactly one of them based on the item's selected
 * flag. Tapping an unselected label calls the listener, and selectItem rewrites the flags on the
 * shared items and then rebinds every row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewHyperText2Binding

class NewsTypesListAdapter(private val context: Context, private val items : List<SelectableText>, private val listener:  NewsTypesListAdapter.OnItemInteractionsListener) :
    RecyclerView.Adapter<NewsTypesListAdapter.NewsTypesListViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: SelectableText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsTypesListViewHolder {
        return NewsTypesListViewHolder(
            ItemViewHyperText2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NewsTypesListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }


    /**
     * Sets selected only on the item at position and clears it on all others. It notifies each row
     * so they all redraw; a position outside the list leaves nothing selected.
     */
    fun selectItem(position: Int) {
        for((index, item) in items.withIndex()) {
            item.selected = index == position
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class NewsTypesListViewHolder(
        private val binding: ItemViewHyperText2Binding
    ) : RecyclerView.ViewHolder(binding.root){

        fun bind(context: Context, item: SelectableText) {
            binding.apply {
                textSelected.setText(item.text)
                textUnselected.setText(item.text)

                textSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
                textUnselected.visibility = if (item.selected) View.GONE else View.VISIBLE

                // Only the unselected view has a click handler, so tapping the label that is
                // already selected does nothing.
                textUnselected.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }
        }
    }
}
