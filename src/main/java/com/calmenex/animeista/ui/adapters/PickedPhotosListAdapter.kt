/*
 * Shows a caller-supplied mutable list of PhotoUri as image tiles, loading each item's uri string
 * as a Uri with Coil. The adapter keeps no copy: it reads that same list and removes from it in
 * place, so a delete click changes the caller's list before the listener hears about it. Edit and
 * delete clicks go to the listener, and showControls decides whether the delete button appears.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import app.model.PhotoUri
import com.calmenex.animeista.databinding.ItemViewImageBinding

class PickedPhotosListAdapter(
    private val context: Context,
    private val items: MutableList<PhotoUri>,
    private val showControls: Boolean,
    private val listener: OnItemInteractListener
)
    : RecyclerView.Adapter<PickedPhotosListAdapter.PickedPhotosListViewHolder>() {

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: PhotoUri)
        fun onItemEdit(position: Int, item: PhotoUri)
        fun onItemRemove(position: Int, item: PhotoUri)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickedPhotosListAdapter.PickedPhotosListViewHolder {
        val binding = ItemViewImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PickedPhotosListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PickedPhotosListViewHolder, position: Int) {
        // Passes the shared list and this adapter so the holder can remove its item and notify the
        // change itself.
        holder.bind(context, items, this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PickedPhotosListViewHolder(private val binding: ItemViewImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            items: MutableList<PhotoUri>,
            adapter: PickedPhotosListAdapter
        ) {

                // During binding, bindingAdapterPosition equals the position being bound, so this
                // fetches that row's item.
                val item = items[bindingAdapterPosition]
                binding.run {
                img.clipToOutline = true
                    img.load(item.uri.toUri())

                // Only the delete button follows showControls. The edit button's visibility is not
                // set here.
                actionDelete.isVisible = showControls
                actionEdit.setOnClickListener {
                    listener.onItemEdit(bindingAdapterPosition, item)
                }
                actionDelete.setOnClickListener {
                    // Ignores the click once the holder has no adapter position, for example after
                    // its row has already been removed.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The item leaves the list before notifyItemRemoved, so getItemCount already
                    // matches when RecyclerView processes the removal.
                    items.removeAt(bindingAdapterPosition)
                    adapter.notifyItemRemoved(bindingAdapterPosition)
                    // The listener receives the item's id, not its former position.
                    listener.onItemRemove(item.id, item)
                }

            }

        }

    }

}
