/*
 * Shows a paged list of video trailers, each row with a YouTube thumbnail, an optional title and a
 * small card for the anime it belongs to. PagingDataAdapter passes each loaded Video through
 * onBindViewHolder into the holder's bind, which also reads the video's nullable anime. Selection
 * is stored on the Video objects themselves: selectItem rewrites isSelected across loaded rows and
 * rebinds them, and bind turns the flag into a background. Clicks are only reported through
 * OnItemInteractionsListener and select nothing on their own.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Video
import com.calmenex.animeista.databinding.ItemViewVideoPv2Binding

class AnimeTrailersPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionsListener
) : PagingDataAdapter<Video, AnimeTrailersPagingAdapter.AnimeTrailersPagingViewHolder>(
    VIDEOS_DIFF_CALLBACK
) {

    inner class AnimeTrailersPagingViewHolder(private val binding: ItemViewVideoPv2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Video) {
            binding.videoTitle.text = item.title
            // An empty title hides the label so the row keeps no blank space for it.
            binding.videoTitle.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE

            binding.imgParent.clipToOutline = true
            // The thumbnail is the hqdefault still of the YouTube video whose id is sourceId.
            binding.img.load(String.format("https://img.youtube.com/vi/${item.sourceId}/hqdefault.jpg"))

            binding.parent.apply {
                // Resource 0 clears the background, so a recycled holder that showed a selected
                // row does not keep its highlight.
                setBackgroundResource(if (item.isSelected == true) R.drawable.rectangle_large_radius_solid_on_background_surface else 0)
            }

            binding.title.text = item.anime?.title
            binding.type.apply {
                // Anime type codes: 1 TV, 2 movie, 3 OVA, 4 ONA, 5 special, 6 music
                setText(
                    when (item.anime?.type) {
                        2 -> R.string.movie
                        3 -> R.string.ova
                        4 -> R.string.ona
                        5 -> R.string.special
                        6 -> R.string.music
                        else -> R.string.tv
                    }
                )
                // The raw type number indexes listOfTypesColors directly, and the color is set
                // only when the type is non-null.
                item.anime?.type?.let { setTextColor(ContextCompat.getColor(context, listOfTypesColors[it])) }
            }

            binding.image.clipToOutline = true
            if (item.anime?.image.isNullOrEmpty())
                binding.image.load("https://media.example/cdn/res/assets/no-image.png")
            else
                binding.image.load(Constants.getAnimeImage(item.anime?.image ?: ""))

            binding.actionTitleOverview.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it reflects moves made
                // after binding.
                listener.onAnimeClick(bindingAdapterPosition, item, binding.image)
            }

            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnimeTrailersPagingViewHolder {
        val itemBinding =
            ItemViewVideoPv2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnimeTrailersPagingViewHolder(itemBinding)
    }


    override fun onBindViewHolder(holder: AnimeTrailersPagingViewHolder, position: Int) {
        // getItem yields null for a placeholder slot, and such a holder is left unbound.
        getItem(position)?.let {
            holder.bind(context, it)
        }
    }

    /**
     * Example: three loaded rows and position 1 give isSelected false, true, false and three
     * rebinds; a position outside 0 until itemCount clears every row.
     */
    fun selectItem(position: Int) {
        for (i in 0 until itemCount) {
            getItem(i)?.isSelected = i == position
            notifyItemChanged(i)
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Video)
        fun onAnimeClick(position: Int, item: Video, v: View)
    }

    companion object {
        /**
         * Rows match by mstaId, and a matched row redraws when Video equality reports a
         * difference.
         */
        private val VIDEOS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Video>() {

            override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                return oldItem == newItem
            }
        }
    }
}
