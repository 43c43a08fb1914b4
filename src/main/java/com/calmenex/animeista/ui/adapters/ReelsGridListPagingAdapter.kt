/*
 * Feeds pages of video posts into a grid, where each cell shows a thumbnail and reports play and
 * options-menu taps to a listener. PagingDataAdapter receives the paged data and uses the diff
 * callback to work out which cells moved, changed or stayed. Rows whose item has not loaded yet
 * are left unbound.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Post
import app.model.User
import com.calmenex.animeista.databinding.ItemViewVideoGridBinding

@SuppressLint("NotifyDataSetChanged")
class ReelsGridListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val listener: OnItemInteractionListener
) :
    PagingDataAdapter<Post, ReelsGridListPagingAdapter.ReelsGridListPagingViewHolder>(
        REELS_DIFF_CALLBACK
    ) {

    companion object {
        // The difference Callback to calculate List differences
        private val REELS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>() {
            // Two posts count as the same item when their mstaId matches, so a post whose other
            // fields change keeps its cell and is only rebound.
            override fun areItemsTheSame(oldItem: Post, newItem: Post) =
                oldItem.mstaId == newItem.mstaId

            // Content equality goes through Post's equals, and when it returns false for a
            // matching mstaId the cell is rebound.
            override fun areContentsTheSame(oldItem: Post, newItem: Post) = oldItem == newItem
        }
    }

    inner class ReelsGridListPagingViewHolder(private val binding: ItemViewVideoGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Post) {
            binding.thumbnail.clipToOutline = true
            // A missing thumbnail name becomes an empty string before the address is built.
            val thumbnailUrl = Constants.getPostVideoThumbnail(item.videoThumbnail ?: "")
            val loader = Coil.imageLoader(binding.thumbnail.context)
            val request = ImageRequest.Builder(binding.thumbnail.context)
                .data(thumbnailUrl)
                .target(binding.thumbnail)
                .placeholder(R.color.black)
            // The request runs asynchronously, and the cell shows black from the placeholder until
            // the image arrives.
            loader.enqueue(request.build())

            binding.actionPlay.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }

            binding.actionOptionMenu.setOnClickListener {
                listener.onOptionsMenuClick(bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Post)
        fun onOptionsMenuClick(position: Int, item: Post)
    }

    // Adapter Methods ------------------------------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReelsGridListPagingViewHolder {
        return ReelsGridListPagingViewHolder(
            ItemViewVideoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReelsGridListPagingViewHolder, position: Int) {
        // getItem can return null for a placeholder slot that has not loaded yet, and the call
        // also lets paging fetch nearby pages. A null item skips bind, so the cell keeps whatever
        // it showed before.
        val item = getItem(position)
        item?.let {
            holder.bind(context, item)
        }
    }
}
