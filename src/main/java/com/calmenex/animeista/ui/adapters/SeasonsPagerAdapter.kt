/*
 * Binds a fixed list of Season items to text-only pages that show the localized season name and
 * the year, and forwards taps on the text to the listener. Each holder is inflated unattached to
 * the parent, and bind runs once per position with the adapter's Context.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewTextBinding

class SeasonsPagerAdapter(
    private val context: Context,
    private val items: List<Season>,
    private val listener: OnItemInteractionListener
) :
    RecyclerView.Adapter<SeasonsPagerAdapter.SeasonsPagerViewHolder>() {
    inner class SeasonsPagerViewHolder(private val binding: ItemViewTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Codes 1 to 4 select a season string, and any other code shows the unknown string before
         * the year. Unlike SeasonsListAdapter, no icon is set here.
         */
        fun bind(context: Context, item: Season) {
            // Season codes: 1 winter, 2 spring, 3 summer, 4 fall
            binding.text.text = String.format(
                "${
                    when (item.season) {
                        1 -> context.resources.getString(R.string.winter)
                        2 -> context.resources.getString(R.string.spring)
                        3 -> context.resources.getString(R.string.summer)
                        4 -> context.resources.getString(R.string.fall)
                        else -> context.resources.getString(R.string.unknown)
                    }
                } ${item.year}"
            )
            // Only the text view takes taps, and bindingAdapterPosition is read at tap time rather
            // than at bind time.
            binding.text.setOnClickListener {
                listener.onItemClick(
                    bindingAdapterPosition,
                    item
                )
            }
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Season)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsPagerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemViewTextBinding.inflate(inflater, parent, false)
        return SeasonsPagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeasonsPagerViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
