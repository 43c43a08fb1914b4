/*
 * Shows a fixed list of videos as rows with a title and a thumbnail, and calls the listener with
 * the row's position and video on tap. onCreateViewHolder inflates one row binding,
 * onBindViewHolder passes the video at that index to the holder's bind, and the item count is the
 * list size, so the list must not change without the adapter being notified.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import app.model.Video
import com.calmenex.animeista.databinding.ItemViewVideoPvBinding

class VideosListAdapter(
    private val context: Context,
    private val items: List<Video>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<VideosListAdapter.VideosListViewHolder>() {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Video?)
    }

    inner class VideosListViewHolder(
        private val binding: ItemViewVideoPvBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Video) {
            binding.title.text = item.title
            binding.img.clipToOutline = true

            // The thumbnail URL is YouTube's high-quality still for the video's sourceId, and Coil
            // loads it asynchronously into the image view.
            Coil.imageLoader(binding.img.context).enqueue(
                ImageRequest.Builder(binding.img.context)
                    .data(String.format("https://img.youtube.com/vi/${item.sourceId}/hqdefault.jpg"))
                    .target(binding.img)
                    .build()
            )

            // Position is read when the tap happens, not at bind time, so it reflects any moves
            // since binding.
            binding.parent.setOnClickListener { view ->
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosListViewHolder {
        val binding = ItemViewVideoPvBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideosListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideosListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
