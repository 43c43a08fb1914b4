/*
 * Shows one star icon per RatingSelect, gold when its selected flag is set and plain otherwise.
 * Tapping a star reports its position and item to the listener, and setRate rewrites the selected
 * flags in place and redraws every row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewRatingStarBinding

class RatingStarsListAdapter(
    private val context: Context,
    private val items: List<RatingSelect>,
    private val listener : OnItemInteractionListener
) : RecyclerView.Adapter<RatingStarsListAdapter.RatingStarsListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RatingStarsListViewHolder {
        return RatingStarsListViewHolder(ItemViewRatingStarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: RatingStarsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class RatingStarsListViewHolder(private val binding: ItemViewRatingStarBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: RatingSelect) {
            binding.star.setImageResource(
                if (item.selected) R.drawable.ic_star_gold_24
                else R.drawable.ic_baseline_star_24
            )
            binding.star.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: RatingSelect)
    }

    /**
     * Selection goes by list index, not by each item's rate field: setRate(2) on five items
     * selects indices 0 to 2 and clears 3 and 4, while a negative rate clears all. Any item may
     * change, so the whole list is rebound.
     */
    fun setRate(rate: Int) {
        var i = 0
        for (item in items) {
            item.selected = i <= rate
            i++
        }
        notifyDataSetChanged()
    }
}
