/*
 * Shows a fixed list of StatChartItem entries as legend rows: a title followed by a colon, the
 * result value, and a bar tinted with the item's color. The list is given once at construction and
 * the adapter offers no way to replace it, so the row count stays the same for the adapter's
 * lifetime.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewChartDescriptionBinding

class ChartDescriptionAdapter(
    private val context: Context,
    private val items: List<StatChartItem>
) : RecyclerView.Adapter<ChartDescriptionAdapter.ChartDescriptionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChartDescriptionViewHolder {
        val binding = ItemViewChartDescriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChartDescriptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ChartDescriptionViewHolder,
        position: Int
    ) {
        holder.bind(context, items[position])
    }


    inner class ChartDescriptionViewHolder(
        private val binding: ItemViewChartDescriptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: StatChartItem) {
            with(binding) {
                // A title of Watching is shown as Watching:.
                title.text = String.format("${item.title}:")
                result.text = item.result.toString()
                // weightColor is a color resource id that is resolved through the context. An id
                // that does not exist makes getColor throw.
                weightBar.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, item.weightColor)
                    )
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
