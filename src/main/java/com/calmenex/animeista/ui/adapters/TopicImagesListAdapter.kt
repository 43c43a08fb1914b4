/*
 * Shows a row of topic images, choosing the image URL helper by the topic passed to the
 * constructor. onCreateViewHolder inflates the row binding and onBindViewHolder passes the item at
 * that position to bind. bind clips the image view to its outline and loads the expanded URL.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.load

import com.calmenex.animeista.Constants
import app.model.TopicImage
import com.calmenex.animeista.databinding.ItemViewImageViewer2Binding

/**
 * topic is fixed for the whole adapter, so every row is loaded through the same helper.
 */
class TopicImagesListAdapter(
    private val context: Context,
    private val topic: Int?,
    private val items: List<TopicImage>,
    private val listener: OnItemInteractionListener,
) :
    RecyclerView.Adapter<TopicImagesListAdapter.TopicImagesListViewHolder>() {


    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: TopicImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicImagesListViewHolder {
        val binding =
            ItemViewImageViewer2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return TopicImagesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicImagesListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class TopicImagesListViewHolder(private val binding: ItemViewImageViewer2Binding) :
        ViewHolder(binding.root) {

        fun bind(context: Context, item: TopicImage) {
            binding.apply {
                // Clipping is set on each bind so the loaded image follows the view's outline
                // shape.
                img.clipToOutline = true

                // Topic 2 is manga, everything else uses anime images
                img.load(
                    when (topic) {
                        // A null topic, like any value other than 2, takes the anime branch.
                        2 -> Constants.getMangaImage(item.image)
                        else -> Constants.getAnimeImage(item.image)
                    }
                )
            }
        }
    }
}
