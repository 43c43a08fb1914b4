/*
 * Shows a list of genres as chips and reports a tapped chip to the listener passed in.
 * onCreateViewHolder inflates the chip layout, onBindViewHolder picks the genre at the row's
 * position, and bind sets the chip's text and click handler.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Genre
import com.calmenex.animeista.databinding.ItemViewChipBinding

class GenresChipsListAdapter(
    private val context: Context,
    private val items: List<Genre>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<GenresChipsListAdapter.GenresChipsListViewHolder>() {

    inner class GenresChipsListViewHolder(private val binding: ItemViewChipBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Genre) {
            binding.chip.text = item.name
            // The position is read through bindingAdapterPosition when the click happens, not when
            // the row is bound, so it follows the holder if rows move. The chip itself is passed
            // as the view.
            binding.chip.setOnClickListener { listener.onItemClick(binding.chip, bindingAdapterPosition, item) }
        }
    }

    /**
     * Implemented by the hosting screen, which gets the tapped view, its position and the genre.
     */
    interface OnItemInteractionListener {
        fun onItemClick(v: View, position: Int, item: Genre)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenresChipsListViewHolder {
        val binding = ItemViewChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GenresChipsListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GenresChipsListViewHolder,
        position: Int
    ) {
        // The list is indexed directly, so the position must be within items; row count and
        // lookups both come from this same list.
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
