/*
 * Reacts to a tap in the post dialog's color list. It marks the item as selected in the adapter,
 * stores the item's hex on the dialog, recolors the body text and then has the dialog run
 * tagsCheckup.
 */
package com.calmenex.animeista.ui.dialogs

import android.graphics.Color
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.DialogCreatePostBinding
import com.calmenex.animeista.ui.adapters.ColorsPicker
import com.calmenex.animeista.ui.adapters.ColorsPickerAdapter

class ColorPickerItemListener(
    private val binding: DialogCreatePostBinding,
    private val dialog: CreatePostDialog
) : ColorsPickerAdapter.OnItemInteractionsListener {
    override fun onItemClick(position: Int, item: ColorsPicker) {
        (binding.colorsListRecyclerView.adapter as ColorsPickerAdapter).selectItem(position)

        dialog.postBodyColor = item.colorHex
        // an empty color means the default text style
        if (item.colorHex == "") {
            binding.postBodyEditText.setTextAppearance(R.style.TextNormal)
        } else {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a
            // non-empty colorHex must be a valid color such as "#FF0000".
            binding.postBodyEditText.setTextColor(Color.parseColor(item.colorHex))
        }
        dialog.tagsCheckup()
    }
}
