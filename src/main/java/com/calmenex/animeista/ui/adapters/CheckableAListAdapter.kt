/*
 * Shows a fixed list of Checkable options as a single-choice list. Each row has a radio button and
 * a clickable background. A tap on either reports the row to OnItemInteractionsListener. The
 * adapter does not change the selection by itself: the host calls selectItem, which resets every
 * flag and rebinds every row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewCheckableItemABinding

class CheckableAListAdapter(
    private val context: Context,
    private val items: List<Checkable>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<CheckableAListAdapter.CheckableAListViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Checkable)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckableAListViewHolder {
        val binding = ItemViewCheckableItemABinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckableAListViewHolder(binding)
    }

    /**
     * Marks only the item at the given position as selected and clears all the others. A position
     * out of range leaves nothing selected. Each row is notified separately, so four items mean
     * four notifyItemChanged calls. The flags change on the caller's own objects.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, item -> item.selected = (index == position); notifyItemChanged(index) }
    }

    override fun onBindViewHolder(
        holder: CheckableAListViewHolder,
        position: Int
    ) {
        holder.bind(context, items[position])
    }


    inner class CheckableAListViewHolder(
        private val binding: ItemViewCheckableItemABinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Checkable) {
            with(binding) {
                title.setText(item.title)
                radioButton.setOnCheckedChangeListener(null)
                radioButton.isChecked = item.selected
                // The row background matches the selection state, so selection shows even without
                // looking at the radio button.
                actionSelect.setBackgroundResource(
                    if (item.selected) R.drawable.rectangle_large_radius_stroked_solid_on_background_surface
                    else R.drawable.rectangle_large_radius_stroked_on_background_surface
                )

                // Only a change to checked is reported. Unchecking a button never calls the
                // listener.
                radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // The old listener is cleared before isChecked is set above, so binding
                        // alone never triggers it.
                        listener.onItemClick(bindingAdapterPosition, item)
                    }
                }

                // A tap on the row is reported even when the row is already selected. The host
                // decides what to do with it.
                actionSelect.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
