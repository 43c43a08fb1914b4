/*
 * Shows recent GIF history entries as small thumbnails loaded by Glide from each entry's
 * gifTinyUrl, and reports a tapped thumbnail's position and entry to the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import app.model.GifsHistory
import com.calmenex.animeista.databinding.ItemViewImageTinyBinding

class RecentGifListAdapter(
    private val context: Context,
    private val items: List<GifsHistory>,
    private val listener : OnItemInteractListener
) : RecyclerView.Adapter<RecentGifListAdapter.RecentGifListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentGifListViewHolder {
        return RecentGifListViewHolder(ItemViewImageTinyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: RecentGifListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class RecentGifListViewHolder(private val binding: ItemViewImageTinyBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: GifsHistory) {
            // Glide is tied to the adapter's context passed in here and shows the placeholder
            // drawable until the tiny GIF has loaded.
            Glide.with(context)
                .load(item.gifTinyUrl)
                .placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                .into(binding.img)
            // Clipping to the outline keeps the thumbnail inside the view's outline, which the
            // image would otherwise draw past.
            binding.img.clipToOutline = true
            // The position is read at click time, so it tracks the row's current place in the
            // adapter.
            binding.img.setOnClickListener {
                listener.onItemClick(
                    bindingAdapterPosition,
                    item
                )
            }
        }
    }

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: GifsHistory)
    }
}
