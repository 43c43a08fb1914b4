/*
 * Shows a row of color swatches in a RecyclerView, tinting each swatch with its item's hex color
 * and drawing a stroked ring around the selected one. A tap reports the position and item to the
 * listener. Selection changes only through selectItem, which rewrites the selected flag on every
 * item and rebinds them all. Each bind also replays a slide-in animation.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewCheckableColorBinding

class ColorsPickerAdapter(
    private val context: Context,
    private val items: List<ColorsPicker>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<ColorsPickerAdapter.ColorsPickerViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: ColorsPicker)
    }

    inner class ColorsPickerViewHolder(private val binding: ItemViewCheckableColorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: ColorsPicker) {
            binding.apply {

                // Resource 0 removes the background, so a recycled holder that showed a selected
                // item loses its ring.
                actionSelect.setBackgroundResource(
                    if (item.selected) R.drawable.oval_stroked_primary else 0
                )

                // an empty hex stands for the default text color
                if (item.colorHex == "") {
                    colorView.setBackgroundResource(R.drawable.oval_text_color)
                    // Clears any tint left on a recycled holder by a hex item; otherwise the
                    // default drawable would be tinted.
                    colorView.backgroundTintList = null
                } else {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, such as a hex without a leading '#'.
                    colorView.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(item.colorHex))
                }


                actionSelect.apply {
                    val duration = 250L
                    // The start offset grows with position: position 0 starts 20 px up, and
                    // position 3 starts 20 + 180 = 200 px up.
                    val px = 20f + 60 * bindingAdapterPosition

                    // animate the items
                    translationY = -px
                    animate().translationY(0f)
                        .setDuration(duration)
                        .start()

                    // The position is read at click time, not bind time, so it reflects later
                    // moves. It can be RecyclerView.NO_POSITION if the item is gone.
                    setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorsPickerViewHolder {
        val binding = ItemViewCheckableColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorsPickerViewHolder(binding)
    }

    /**
     * A position in range leaves exactly one item selected, and an out-of-range one clears all.
     * Every row is notified, so every row replays its animation.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, colorItem ->
            colorItem.selected = index == position
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: ColorsPickerViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size
}
