/*
 * Shows a fixed list of CircularChartItem entries as circular progress views. Each has a
 * percentage label, an optional title, and a progress tint and label color taken from the item's
 * color resource. The list is given at construction and is not replaced later.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewChartCircularBinding

class CircularChartAdapter(
    private val context: Context,
    private val items: List<CircularChartItem>
) : RecyclerView.Adapter<CircularChartAdapter.CircularChartViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CircularChartViewHolder {
        val binding = ItemViewChartCircularBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CircularChartViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CircularChartViewHolder,
        position: Int
    ) {
        holder.bind(context, items[position])
    }


    inner class CircularChartViewHolder(
        private val binding: ItemViewChartCircularBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: CircularChartItem) {
            with(binding) {
                // An empty title hides the title view with GONE, so it takes no space. Text is set
                // only when the title is not empty.
                title.visibility = if (item.title != "") VISIBLE else GONE
                if (item.title != "") {
                    title.text = item.title
                }
                // The percentage is used directly as the progress value, without clamping. A value
                // of 75 sets progress to 75 and shows the label 75%.
                progress.progress = item.percentage
                percentage.text = "${item.percentage}%"
                // color is a color resource id that is resolved through the context for both the
                // label and the ring.
                percentage.setTextColor(ContextCompat.getColor(context, item.color))
                progress.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, item.color)
                )
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
