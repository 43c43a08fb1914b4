/*
 * Draws a vertical bar chart as a list, one bar per StatChartItem. Each row sizes its bar from the
 * item's weight, tints it with the item's color resource and shows the item's result formatted by
 * toDecimalNumberFormat.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewVerticalChartBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.db
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

class  VerticalChartAdapter(
    private val context: Context,
    private val items: MutableList<StatChartItem>,
    private val isTitleIntegers: Boolean
) : RecyclerView.Adapter<VerticalChartAdapter.VerticalChartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalChartViewHolder {
        val itemBinding =
            ItemViewVerticalChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VerticalChartViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: VerticalChartViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class VerticalChartViewHolder(private val binding: ItemViewVerticalChartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: StatChartItem) {
            binding.apply {
                // Width is 16 converted through db for this context. Height 0 plus a layout weight
                // makes the bar take its share of the parent LinearLayout's free space in
                // proportion to its siblings' weights. A weight of 0 is drawn as 1 so the bar does
                // not collapse to zero height.
                weightBar.layoutParams = LinearLayout.LayoutParams(16.db(context), 0, if (item.weight == 0) 1f else item.weight.toFloat())
                // weightColor is a color resource id; it is resolved against the context and
                // applied as a tint over the bar's background.
                weightBar.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.weightColor))

                result.text = item.result.toDecimalNumberFormat()
            }
        }
    }


}
