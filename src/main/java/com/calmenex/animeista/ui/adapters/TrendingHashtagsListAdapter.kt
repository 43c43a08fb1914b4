/*
 * Lists hashtags as tappable rows, with an optional count shown beside each. bind writes the
 * hashtag text and its stats, sets the stats view's visibility from the adapter-wide showStats
 * flag, and routes taps on the row to the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model.Hashtag
import com.calmenex.animeista.databinding.ItemViewTextHashtagBinding

class TrendingHashtagsListAdapter(
    private val context: Context,
    private val items: List<Hashtag>,
    private val showStats: Boolean,
    private val listener: OnItemInteractionsListener,
) : RecyclerView.Adapter<TrendingHashtagsListAdapter.TrendingHashtagsListHolder>() {


    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Hashtag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingHashtagsListHolder {
        val binding = ItemViewTextHashtagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrendingHashtagsListHolder(binding)
    }


    override fun onBindViewHolder(holder: TrendingHashtagsListHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class TrendingHashtagsListHolder(private val binding: ItemViewTextHashtagBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Hashtag) {
            binding.apply {

                text.text = item.hashtag

                // The count is written on every bind, whether or not it is shown.
                stats.text = item.stats.toString()
                // showStats applies to every row alike, since it is one constructor value.
                stats.visibility = if (showStats) View.VISIBLE else View.GONE

                // The listener is replaced on each bind, so a recycled row reports its current
                // item and the position at tap time.
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }
        }
    }
}
