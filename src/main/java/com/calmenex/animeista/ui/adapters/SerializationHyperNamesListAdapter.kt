/*
 * Lists Serialization names as tappable text with separating dots, and hands the tapped view, its
 * position and the item to the listener. Rows come from HyperTextBinding.inflate, called with only
 * the inflater and the parent, and each bind sets the name, the click handler and the separator.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Serialization
import app.binding.HyperTextBinding

class SerializationHyperNamesListAdapter(
    private val context: Context,
    private val items: List<Serialization>,
    private val listener: OnItemInteractionListener
) :
    RecyclerView.Adapter<SerializationHyperNamesListAdapter.SerializationHyperNamesListViewHolder>() {
    inner class SerializationHyperNamesListViewHolder(private val binding: HyperTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The separator test reads bindingAdapterPosition during binding. With three items,
         * positions 0 and 1 show the dot and position 2 hides it, so dots appear only between
         * names.
         */
        fun bind(context: Context, item: Serialization) {
            binding.text.text = item.name
            // The clicked view is passed first, then the position read at tap time, then the item.
            binding.text.setOnClickListener {
                listener.onItemClick(
                    it,
                    bindingAdapterPosition,
                    item
                )
            }
            // Separator dot is hidden after the last name
            binding.dot.visibility = if (bindingAdapterPosition < itemCount - 1) View.VISIBLE else View.GONE
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(v: View, position: Int, item: Serialization)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerializationHyperNamesListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HyperTextBinding.inflate(inflater, parent)
        return SerializationHyperNamesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SerializationHyperNamesListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
