/*
 * Shows a caller-supplied mutable list of Uri as image tiles loaded with Coil, working on that
 * same list rather than a copy. A delete click removes the Uri from the shared list, notifies the
 * removal and then tells the listener. Edit clicks are passed to the listener unchanged.
 * showControls decides whether the delete button appears.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.calmenex.animeista.databinding.ItemViewImageBinding

class PickedPhotosListAdapter2(
    private val context: Context,
    private val items: MutableList<Uri>,
    private val showControls: Boolean,
    private val listener: OnItemInteractListener
)
    : RecyclerView.Adapter<PickedPhotosListAdapter2.PickedPhotosListViewHolder2>() {

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: Uri)
        fun onItemEdit(position: Int, item: Uri)
        fun onItemRemove(position: Int, item: Uri)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickedPhotosListViewHolder2 {
        val binding = ItemViewImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PickedPhotosListViewHolder2(binding)
    }

    override fun onBindViewHolder(holder: PickedPhotosListViewHolder2, position: Int) {
        // Hands over the shared list and this adapter so a delete click can change both.
        holder.bind(context, items, this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PickedPhotosListViewHolder2(private val binding: ItemViewImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            items: MutableList<Uri>,
            adapter: PickedPhotosListAdapter2
        ) {

                // During binding, bindingAdapterPosition equals the position being bound.
                val item = items[bindingAdapterPosition]
                binding.run {
                img.clipToOutline = true
                    img.load(item)

                // Only the delete button follows showControls, and the edit button's visibility is
                // left as it is.
                actionDelete.isVisible = showControls
                actionEdit.setOnClickListener {
                    listener.onItemEdit(bindingAdapterPosition, item)
                }
                actionDelete.setOnClickListener {
                    // the holder has no adapter position any more once the removal is notified
                    val position = bindingAdapterPosition
                    // Removes the item from the list first, so the item count already matches when
                    // RecyclerView processes the removal notice.
                    items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // Reports the position the item held before it was removed.
                    listener.onItemRemove(position, item)
                }

            }

        }

    }

}
