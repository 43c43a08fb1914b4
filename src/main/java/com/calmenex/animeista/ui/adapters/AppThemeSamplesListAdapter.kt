/*
 * Lists app theme previews as small mock screens and marks the chosen one. bind paints each
 * preview by matching the theme string to a fixed set of colors, then draws a stroked outline for
 * the selected item or a solid background otherwise. A click only reports the position and item to
 * the listener; the highlight moves only when selectItem is called, which rewrites the selected
 * flag on every AppTheme in the list and rebinds each row. Rows are read from the given list by
 * index, and the adapter sends no notifications when the list itself changes, so its size and
 * order must stay fixed while it is shown.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewAppThemeSampleBinding

/**
 * items supplies both the rows and their selection state, and selectItem changes the AppTheme
 * objects inside it in place.
 */
class AppThemeSamplesListAdapter(
    private val context: Context,
    private val items: List<AppTheme>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<AppThemeSamplesListAdapter.AppThemeSamplesViewHolder>() {

    inner class AppThemeSamplesViewHolder(private val binding: ItemViewAppThemeSampleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: AppTheme) {
            // Each branch sets all six preview pieces, since a recycled holder would otherwise
            // keep colors from the theme it showed before. The five named themes share
            // black_pearl_300 for header and footer and differ only in accent family, using its
            // 500 shade for the side line and 200, 500 and 700 for the three inner lines; for
            // example "DARK_YELLOW" gives yellow_500, then yellow_200, yellow_500, yellow_700.
            when (item.theme) {
                "DARK_MALACHITE" -> {
                    binding.headerBigLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.footerSquare.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.sideLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.malachite_500))
                    binding.innerLine1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.malachite_200))
                    binding.innerLine2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.malachite_500))
                    binding.innerLine3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.malachite_700))
                }

                "DARK" -> {
                    binding.headerBigLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.footerSquare.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.sideLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_500))
                    binding.innerLine1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_200))
                    binding.innerLine2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_500))
                    binding.innerLine3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_700))
                }

                "DARK_YELLOW" -> {
                    binding.headerBigLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.footerSquare.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.sideLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_500))
                    binding.innerLine1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_200))
                    binding.innerLine2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_500))
                    binding.innerLine3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_700))
                }

                "DARK_RAZZMATAZZ" -> {
                    binding.headerBigLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.footerSquare.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.sideLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.razzmatazz_500))
                    binding.innerLine1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.razzmatazz_200))
                    binding.innerLine2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.razzmatazz_500))
                    binding.innerLine3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.razzmatazz_700))
                }

                "ATOMIC_TANGERINE" -> {
                    binding.headerBigLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.footerSquare.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_pearl_300))
                    binding.sideLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.atomic_tangerine_500))
                    binding.innerLine1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.atomic_tangerine_200))
                    binding.innerLine2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.atomic_tangerine_500))
                    binding.innerLine3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.atomic_tangerine_700))
                }

                else -> {
                    binding.headerBigLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_100))
                    binding.footerSquare.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_100))
                    binding.sideLine.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_500))
                    binding.innerLine1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_200))
                    binding.innerLine2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_500))
                    binding.innerLine3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.deep_sky_blue_700))
                }
            }

            // The selected item gets the stroked primary outline and every other item the plain
            // solid background, so both states are set explicitly on each bind.
            binding.parent.setBackgroundResource(if (item.selected) R.drawable.rectangle_large_radius_stroked_primary_on_background else R.drawable.rectangle_large_radius_solid_on_background)

            binding.parent.setOnClickListener {
                // The click changes no selection here; the highlight moves only once selectItem is
                // called with a position.
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppThemeSamplesViewHolder {
        val itemBinding =
            ItemViewAppThemeSampleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppThemeSamplesViewHolder(itemBinding)
    }

    /**
     * Clears every flag but the one at position and rebinds all rows, so at most one item ends up
     * selected. Example: four themes and position 2 set selected to false, false, true, false and
     * call notifyItemChanged four times; a position outside items.indices leaves none selected.
     */
    fun selectItem(position: Int) {
        for (i in items.indices) {
            items[i].selected = i == position
            notifyItemChanged(i)
        }
    }

    override fun onBindViewHolder(holder: AppThemeSamplesViewHolder, position: Int) {
        // Indexes items directly, so position must lie inside items.indices, which getItemCount
        // keeps true for the positions RecyclerView requests.
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reports taps on a preview with its adapter position and AppTheme.
     */
    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: AppTheme)
    }
}
