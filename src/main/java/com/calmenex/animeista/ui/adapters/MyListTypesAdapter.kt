/*
 * Shows the list choices as rows and forwards clicks on selectable ones to the listener. Each
 * row's look comes from two flags on its MyListOptionItem: selected picks the check icon and the
 * stroked background, and isSelectable decides whether the icon shows and whether the row is
 * clickable. selectItem is the only place in this adapter that changes selection, and it leaves
 * exactly one option selected when given a valid index.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewLibraryOptionBinding

/**
 * The list choices of the add-to-library sheet (watching, completed, ...). topicStatus is the
 * title's airing/publishing status; options that aren't selectable show no icon and take no click.
 */
class MyListTypesAdapter(
    private val context: Context,
    private val topicStatus: Int,
    private val items: List<MyListOptionItem>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<MyListTypesAdapter.MyListTypesViewHolder>() {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: MyListOptionItem)
    }

    inner class MyListTypesViewHolder(private val binding: ItemViewLibraryOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: MyListOptionItem) {
            binding.text.text = context.resources.getString(item.title)
            binding.icon.isVisible = item.isSelectable
            // A selected option that is not selectable still gets the stroked background, but its
            // icon stays hidden.
            binding.icon.setImageResource(if (item.selected) R.drawable.ic_check_primary_24 else R.drawable.ic_plus_24)
            // Selected takes precedence over not selectable when choosing the background.
            binding.root.setBackgroundResource(
                if (item.selected) R.drawable.rectangle_med_radius_stroked_surface
                else if (!item.isSelectable) R.drawable.rectangle_med_radius_solid_background
                else R.drawable.rectangle_med_radius_solid_surface
            )
            // The listener is cleared on the else path because a recycled holder could still carry
            // the click of a selectable row it showed before.
            if (item.isSelectable) {
                binding.root.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            } else binding.root.setOnClickListener(null)
        }
    }

    /**
     * Selects the option at position and clears all others; every row is rebound.
     */
    fun selectItem(position: Int) {
        // An out-of-range position clears every option, since no index matches it.
        items.forEachIndexed { index, item ->
            item.selected = index == position
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyListTypesViewHolder {
        val binding = ItemViewLibraryOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyListTypesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyListTypesViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size
}
