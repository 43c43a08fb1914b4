/*
 * Shows trailer videos as rows, each with a YouTube thumbnail, an optional title and an optional
 * box about the linked anime. onBindViewHolder hands the item at a position to the holder's bind,
 * which fills every view and wires two tap targets back to the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Anime
import app.model.Video
import com.calmenex.animeista.databinding.ItemViewVideoPvLatestBinding

class TopTrailersListAdapter(
    private val context: Context,
    private val items: List<Video>,
    private val listener: OnItemInteractionsListener,
) :
    RecyclerView.Adapter<TopTrailersListAdapter.TopTrailersListHolder>() {


    interface OnItemInteractionsListener {
        /**
         * anime is nullable because it is passed straight from the video's anime property.
         */
        fun onAnimeClick(position: Int, item: Anime?)
        fun onItemClick(position: Int, item: Video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopTrailersListHolder {
        val binding = ItemViewVideoPvLatestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TopTrailersListHolder(binding)
    }


    override fun onBindViewHolder(holder: TopTrailersListHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size
    inner class TopTrailersListHolder(private val binding: ItemViewVideoPvLatestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Video) {
            binding.apply {
                videoTitle.text = item.title

                // An empty title hides the view with GONE so it takes no space.
                videoTitle.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE

                imgParent.clipToOutline = true


                // The URL is built from sourceId, e.g. sourceId abc gives
                // .../vi/abc/hqdefault.jpg.
                val thumbImageUrl =
                    String.format("https://img.youtube.com/vi/" + item.sourceId + "/hqdefault.jpg")

                img.load(thumbImageUrl)

                // The anime box is hidden when the anime is null or has an empty title; the views
                // inside it are still filled below.
                animeInfoParent.visibility =
                    if (item.anime?.title.isNullOrEmpty()) View.GONE else View.VISIBLE

                title.text = item.anime?.title

                // Anime type codes: 1 TV, 2 movie, 3 OVA, 4 ONA, 5 special, 6 music
                type.setText(
                    when (item.anime?.type) {
                        2 -> R.string.movie
                        1 -> R.string.tv
                        3 -> R.string.ova
                        4 -> R.string.ona
                        5 -> R.string.special
                        6 -> R.string.music
                        else -> {
                            // A null or unrecognised type falls back to the TV label.
                            R.string.tv
                        }
                    }
                )

                // The colour is set only for a non-null type, using the raw code as an index into
                // listOfTypesColors, so type 3 reads element 3.
                item.anime?.type?.let {
                    type.setTextColor(
                        ContextCompat.getColor(
                            context,
                            listOfTypesColors[it]
                        )
                    )
                }

                image.clipToOutline = true

                // A null or empty path loads a fixed placeholder; otherwise the path is expanded
                // by Constants.getAnimeImage.
                if (item.anime?.image.isNullOrEmpty())
                    image.load("https://media-host.example/cdn/res/assets/no-image.png")
                else {
                    image.load(Constants.getAnimeImage(item.anime?.image ?: ""))
                }


                binding.animeInfoParent.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so the reported position matches
                    // the row's current place in the adapter.
                    listener.onAnimeClick(bindingAdapterPosition, item.anime)
                }

                binding.parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }
        }
    }
}
