/*
 * Shows a fixed list of Season items as rows with a season icon and a localized "season year"
 * label, and reports row taps to the listener. onCreateViewHolder inflates each row unattached,
 * onBindViewHolder passes the Context and the item at that position to bind, and bind fills the
 * views and sets the click handler.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewSeasonTextBinding

class SeasonsListAdapter(
    private val context: Context,
    private val items: List<Season>,
    private val listener: OnItemInteractionListener
) :
    RecyclerView.Adapter<SeasonsListAdapter.SeasonsListViewHolder>() {
    inner class SeasonsListViewHolder(private val binding: ItemViewSeasonTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both the icon and the label are chosen from item.season the same way: codes 1 to 4 pick
         * a season, and any other code falls back to the generic icon and the unknown string. For
         * example, season 2 gives the spring icon and the spring string, then a space, then
         * item.year.
         */
        fun bind(context: Context, item: Season) {
            // Season codes: 1 winter, 2 spring, 3 summer, 4 fall
            binding.icon.setImageResource(
                when (item.season) {
                    1 -> R.drawable.ic_season_winter_24
                    2 -> R.drawable.ic_season_spring_24
                    3 -> R.drawable.ic_season_summer_24
                    4 -> R.drawable.ic_season_fall_24
                    else -> R.drawable.ic_seasons_colored_24
                }
            )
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
            // The position is read when the tap happens, not when the row is bound, so a recycled
            // or moved row reports its current adapter position.
            binding.parent.setOnClickListener {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemViewSeasonTextBinding.inflate(inflater, parent, false)
        return SeasonsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeasonsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
