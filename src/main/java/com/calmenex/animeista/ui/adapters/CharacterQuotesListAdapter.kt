/*
 * Lists a fixed set of quotes, one per row, each with a 1-based number and a copy button. Copy
 * taps are passed to the OnItemInteractionListener with the position and the quote.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Quote
import com.calmenex.animeista.databinding.ItemViewQuoteBinding

class CharacterQuotesListAdapter(
    private val context: Context,
    private val items: List<Quote>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<CharacterQuotesListAdapter.CharacterQuotesListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterQuotesListViewHolder {
        val binding =
            ItemViewQuoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharacterQuotesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CharacterQuotesListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CharacterQuotesListViewHolder(
        private val binding: ItemViewQuoteBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Quote) {
            binding.quote.text = "\"" + item.quote + ".\""
            // The number is the position plus one, read at bind time, so the first row shows "#1".
            binding.quoteNo.text = String.format("#" + (bindingAdapterPosition + 1))

            binding.actionQuoteCopy.setOnClickListener {
                // The position is read at tap time, and item is the quote bound to this row.
                listener.onCopyClick(bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemInteractionListener {
        fun onCopyClick(position: Int, item: Quote)
    }
}
