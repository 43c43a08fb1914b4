/*
 * Fills a home-screen slider from a fixed list of Trending entries, with each row showing a title,
 * an image and an optional body. bind picks the content source by trend.topic. For topics 1 to 3,
 * the trend's own title and image take priority and the linked anime, manga or article fills any
 * gap. Other topics use only the trend's fields. Taps go to the listener with the row's current
 * position.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.calmenex.animeista.Constants
import app.model.Trending
import com.calmenex.animeista.databinding.ItemViewHomeSliderBinding

class HomeTrendingSliderAdapter(
    private val context: Context,
    private val items: List<Trending>,
    private val listener: OnItemInteractionListener
) :
    RecyclerView.Adapter<HomeTrendingSliderAdapter.HomeTrendingSliderViewHolder>() {
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Trending)
    }

    inner class HomeTrendingSliderViewHolder(private val binding: ItemViewHomeSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Trending) {
            // Clips the image to its background's outline, so loaded pictures follow that shape.
            binding.image.clipToOutline = true

            // For example, topic 2 with a null trend title and a non-null trend image shows the
            // manga's title with the image from Constants.getTrendingImage.
            when (item.trend.topic) {
                1 -> {
                    //anime
                    if (item.trend.title != null) binding.title.text = item.trend.title else binding.title.text =
                        item.anime?.title
                    if (item.trend.image != null) binding.image.load(
                        Constants.getTrendingImage(
                            item.trend.image!!
                        )
                    ) else binding.image.load(Constants.getAnimeImage(item.anime?.image ?: ""))

                }
                2 -> {
                    //manga
                    if (item.trend.title != null) binding.title.text = item.trend.title else binding.title.text =
                        item.manga?.title
                    if (item.trend.image != null) binding.image.load(
                        Constants.getTrendingImage(
                            item.trend.image!!
                        )
                    ) else binding.image.load(Constants.getMangaImage(item.manga?.image ?: ""))
                }
                3 -> {
                    //article
                    if (item.trend.title != null) binding.title.text = item.trend.title else binding.title.text =
                        item.article?.heading
                    if (item.trend.image != null) binding.image.load(
                        Constants.getTrendingImage(
                            item.trend.image!!
                        )
                    ) else binding.image.load(Constants.getArticleThumbnail(item.article?.thumbnail ?: ""))
                }
                else -> {
                    // Topics outside 1 to 3 have no linked content, so the trend's own title and
                    // image are used as they are.
                    binding.title.text = item.trend.title
                    binding.image.load(Constants.getTrendingImage(item.trend.image ?: ""))
                }
            }


            // The body is hidden whenever it is null, so a recycled row never shows a body left
            // over from an earlier item.
            binding.body.visibility = if (item.trend.body == null) View.GONE else View.VISIBLE
            if (item.trend.body != null) binding.body.text = item.trend.body


            // Handles all callbacks
            binding.parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTrendingSliderViewHolder {
        val binding = ItemViewHomeSliderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HomeTrendingSliderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeTrendingSliderViewHolder, position: Int) {
        // items is indexed directly, so the list must not change size unless the adapter is
        // notified.
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size
}
