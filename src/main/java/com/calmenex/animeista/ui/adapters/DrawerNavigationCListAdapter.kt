/*
 * Binds the drawer's grid tiles from a list of Nav entries, styling each tile by its adapter
 * position rather than by the entry itself. Positions 0 to 9 each get their own icon background,
 * and 8 and 9 also get a gradient tile background with a white title. Selection lives in the
 * mutable selected flag of each Nav; selectItem and unselectItem flip it and rebind just that row.
 * Clicks go to the listener with the current adapter position and the bound entry.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewNavItemCBinding

/**
 * The drawer's industry grid of gradient tiles. A selected entry has something new pending
 * (e.g. news): its new indicator shows until unselectItem clears it.
 */
class DrawerNavigationCListAdapter(
    private val context: Context,
    val items: List<Nav>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<DrawerNavigationCListAdapter.DrawerNavigationCListViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Nav)
    }

    inner class DrawerNavigationCListViewHolder(private val binding: ItemViewNavItemCBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once per holder from the inflated layout, so the else branch below can restore
         * them after a recycled holder was used for tile 8 or 9.
         */
        private val defaultTitleColors: ColorStateList = binding.navTitle.textColors
        private val defaultArrowTint: ColorStateList? = binding.arrowIcon.imageTintList

        fun bind(context: Context, item: Nav) {
            binding.navTitle.setText(item.title)
            binding.navIcon.setImageResource(item.icon)
            // Tiles 8 and 9 sit on multi-colour gradients: white title, untinted icon, white arrow.
            if (bindingAdapterPosition == 8 || bindingAdapterPosition == 9) {
                binding.navTitle.setTextColor(Color.WHITE)
                binding.navIcon.imageTintList = null
                binding.arrowIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.white))
            } else {
                binding.navTitle.setTextColor(defaultTitleColors)
                binding.arrowIcon.imageTintList = defaultArrowTint
                binding.navIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.white))
            }
            // Positions past 9 pass 0, which clears the icon background.
            binding.navIcon.setBackgroundResource(
                when (bindingAdapterPosition) {
                    0 -> R.drawable.rectangle_gradient_large_radius_lochmara
                    1 -> R.drawable.rectangle_gradient_large_radius_midnight_blue
                    2 -> R.drawable.rectangle_gradient_large_radius_sunset_orange
                    3 -> R.drawable.rectangle_gradient_large_radius_pacific_blue
                    4 -> R.drawable.rectangle_gradient_large_radius_malachite
                    5 -> R.drawable.rectangle_gradient_large_radius_tyrian_purple
                    6 -> R.drawable.rectangle_gradient_large_radius_mai_tai
                    7 -> R.drawable.rectangle_gradient_large_radius_bright_turquoise
                    8 -> R.drawable.rectangle_gradient_large_radius_colors3
                    9 -> R.drawable.rectangle_gradient_large_radius_colors2
                    else -> 0
                }
            )
            // A selected entry has something new pending (e.g. news): the indicator and the
            // highlighted background show until unselectItem clears it.
            binding.newIndicator.visibility = if (item.selected) View.VISIBLE else View.GONE
            // Tiles 8 and 9 keep their gradient whether or not they are selected, so on those two
            // the selection shows only through the new indicator.
            binding.actionNav.setBackgroundResource(
                when (bindingAdapterPosition) {
                    8 -> R.drawable.rectangle_gradient_large_parent_radius_colors3
                    9 -> R.drawable.rectangle_gradient_large_parent_radius_colors2
                    else -> if (item.selected) R.drawable.rectangle_large_parent_radius_solid_primary_transparent
                    else R.drawable.rectangle_large_radius_parent_solid_on_background_surface
                }
            )
            // bindingAdapterPosition is read at click time, not at bind time, so it follows moves
            // made after binding.
            binding.actionNav.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    /**
     * position must be a valid index into items; an out-of-range value throws before any
     * notification.
     */
    fun selectItem(position: Int) {
        items[position].selected = true
        notifyItemChanged(position)
    }

    fun unselectItem(position: Int) {
        items[position].selected = false
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerNavigationCListViewHolder {
        val binding = ItemViewNavItemCBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerNavigationCListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrawerNavigationCListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size
}
