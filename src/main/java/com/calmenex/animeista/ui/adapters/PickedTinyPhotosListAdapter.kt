/*
 * Shows picked photos as small thumbnails in a RecyclerView, with optional edit and delete buttons
 * on each item. Each bound row loads its image from the photo's URI string through Coil's shared
 * image loader. Deleting a row removes the photo from the adapter's list, notifies RecyclerView
 * and then reports the removal to the listener. Editing only reports to the listener and leaves
 * the list unchanged.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import app.model.PhotoUri
import com.calmenex.animeista.databinding.ItemViewImageTinyBinding

class PickedTinyPhotosListAdapter (
    private val context: Context,
    private val items: MutableList<PhotoUri>,
    private val showControls: Boolean,
    private val listener: OnItemInteractListener
) : RecyclerView.Adapter<PickedTinyPhotosListAdapter.PickedTinyPhotosListViewHolder>() {
    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: PhotoUri)
        fun onItemRemove(position: Int, item: PhotoUri)
        fun onItemEdit(position: Int, item: PhotoUri)
    }

    inner class PickedTinyPhotosListViewHolder(private val binding: ItemViewImageTinyBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: PhotoUri, adapter: PickedTinyPhotosListAdapter) {
            binding.img.apply {
                // Clips the loaded image to the view's outline, so it takes the shape of that
                // outline rather than drawing over it.
                clipToOutline = true
                Coil.imageLoader(this.context).enqueue(
                    ImageRequest.Builder(this.context).data(Uri.parse(item.uri)).target(this).build()
                )
            }
            // When showControls is false, both buttons are set to GONE, which also frees the space
            // they would take in the row.
            binding.actionEdit.visibility = if (showControls) View.VISIBLE else View.GONE
            binding.actionDelete.visibility = if (showControls) View.VISIBLE else View.GONE

            binding.actionEdit.setOnClickListener {
                listener.onItemEdit(bindingAdapterPosition, item)
            }
            binding.actionDelete.setOnClickListener {
                // The item is removed from the list before notifyItemRemoved, so getItemCount
                // already returns the smaller size when RecyclerView handles the removal.
                items.removeAt(bindingAdapterPosition)
                adapter.notifyItemRemoved(bindingAdapterPosition)
                // the listener receives the photo id in place of the position
                listener.onItemRemove(item.id, item)
            }
        }

    }

    // -------------------------------------------------------------------------------- //
    // ---------------------------------  Overriding  --------------------------------- //
    // -------------------------------------------------------------------------------- //

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickedTinyPhotosListViewHolder {
        return PickedTinyPhotosListViewHolder(ItemViewImageTinyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PickedTinyPhotosListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item, this)
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
