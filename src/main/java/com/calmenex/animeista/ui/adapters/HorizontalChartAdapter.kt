/*
 * Draws a horizontal bar chart as list rows, one per StatChartItem, each with a title, a bar and
 * the formatted result. Bar length comes from the item's layout weight rather than a fixed width.
 * isTitleIntegers switches the title column to the narrow width for every row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.databinding.ItemViewHorizontalChartBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.db
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

class HorizontalChartAdapter(
    private val context: Context,
    private val items: List<StatChartItem>, private val isTitleIntegers: Boolean
) :
    RecyclerView.Adapter<HorizontalChartAdapter.HorizontalChartViewHolder>() {
    inner class HorizontalChartViewHolder(private val binding: ItemViewHorizontalChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: StatChartItem) {
            binding.title.text = item.title
            // All rows in one adapter get the same title width, set again on each bind so recycled
            // rows match.
            if (isTitleIntegers) binding.title.layoutParams.width =
                20.db(context) else binding.title.layoutParams.width = 96.db(context)
            // A width of 0 with weight item.weight gives the bar a share of the row's leftover
            // width in proportion to its weight against the weights of the row's other children.
            // Bar lengths therefore compare across rows only when those other weights match in
            // each row.
            binding.weightBar.layoutParams = LinearLayout.LayoutParams(
                0,
                20.db(context), item.weight.toFloat()
            )
            binding.result.text = item.result.toDecimalNumberFormat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalChartViewHolder {
        val binding = ItemViewHorizontalChartBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HorizontalChartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HorizontalChartViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
