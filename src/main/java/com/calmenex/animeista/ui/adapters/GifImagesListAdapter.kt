/*
 * Shows Tenor GIFs as tiny thumbnails fed by the Paging library. PagingDataAdapter holds the
 * loaded items and uses DIFF_CALLBACK to match new pages against existing rows. onBindViewHolder
 * fetches the item at the position, bind loads its tiny GIF with Glide, and taps are sent to the
 * listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import app.model.Tenor
import com.calmenex.animeista.databinding.ItemViewGifTinyBinding

class GifImagesListAdapter(
    private val context: Context,
    private val listener: OnItemInteractListener
) : PagingDataAdapter<Tenor, GifImagesListAdapter.GifImagesListViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Two entries are treated as the same row when their ids match. The row only rebinds when
         * the objects differ by ==.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Tenor>() {
            override fun areItemsTheSame(oldItem: Tenor, newItem: Tenor): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Tenor, newItem: Tenor): Boolean = oldItem == newItem
        }
    }

    inner class GifImagesListViewHolder(private val binding: ItemViewGifTinyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Tenor) {
            // Glide loads the tinyGif url from the item's mediaFormats, shows the placeholder
            // drawable while loading, and ties the request to the adapter's context.
            Glide.with(context)
                .load(item.mediaFormats.tinyGif.url)
                .placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                .into(binding.img)
            // Clipping keeps the GIF inside the image view's outline shape.
            binding.img.clipToOutline = true
            // The position is taken at click time from bindingAdapterPosition, together with the
            // item bound to this holder.
            binding.img.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }
        }
    }

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: Tenor)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GifImagesListViewHolder {
        val binding = ItemViewGifTinyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return GifImagesListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GifImagesListViewHolder,
        position: Int
    ) {
        // getItem also tells the paging source which position is being shown, which can trigger
        // loading nearby pages. A null result marks a slot whose data is not loaded yet, and bind
        // is skipped for it.
        getItem(position)?.let { holder.bind(context, it) }
    }

}
