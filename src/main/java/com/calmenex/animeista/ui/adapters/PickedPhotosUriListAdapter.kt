/*
 * Shows a caller-supplied mutable list of Uri as image tiles loaded with Coil. The optional delete
 * button removes the tile's Uri from that shared list and notifies only this adapter, so the
 * listener is not told about removals. The caller sees the change only through the list it passed
 * in.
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

class PickedPhotosUriListAdapter(
    private val context: Context,
    private val items: MutableList<Uri>,
    private val showControls: Boolean,
    private val listener: OnItemInteractListener
)
    : RecyclerView.Adapter<PickedPhotosUriListAdapter.PickedPhotosUriListViewHolder>() {

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: Uri)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickedPhotosUriListAdapter.PickedPhotosUriListViewHolder {
        val binding = ItemViewImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PickedPhotosUriListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PickedPhotosUriListViewHolder, position: Int) {
        // Passes the shared list and this adapter so the holder can remove its own item and notify
        // the change.
        holder.bind(context, items, this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PickedPhotosUriListViewHolder(private val binding: ItemViewImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            items: MutableList<Uri>,
            adapter: PickedPhotosUriListAdapter
        ) {

                // During binding, bindingAdapterPosition equals the position being bound.
                val item = items[bindingAdapterPosition]
                binding.run {
                img.clipToOutline = true
                    img.load(item)

                actionDelete.isVisible = showControls
                actionDelete.setOnClickListener {
                    // Ignores the click once the holder has no adapter position, for example after
                    // its row has already been removed.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The list shrinks before the removal is notified, which keeps getItemCount in
                    // step with the change that RecyclerView applies.
                    items.removeAt(bindingAdapterPosition)
                    adapter.notifyItemRemoved(bindingAdapterPosition)
                }

            }

        }

    }

}
