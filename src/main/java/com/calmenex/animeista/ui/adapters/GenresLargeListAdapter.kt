/*
 * Shows genres as large tiles. Each tile gets the genre name, a background image, a tint and a
 * click handler. The image is loaded with Coil from what Constants.getGenreBackground returns for
 * the genre's mstaId, and the tint comes from the genres_colors resource array. onCreateViewHolder
 * inflates the tile, onBindViewHolder looks up the genre at the position, and bind fills the tile.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Genre
import com.calmenex.animeista.databinding.ItemViewGenreLargeBinding

class GenresLargeListAdapter(
    private val context: Context,
    private val items: List<Genre>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<GenresLargeListAdapter.GenresLargeListViewHolder>() {

    inner class GenresLargeListViewHolder(private val binding: ItemViewGenreLargeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Genre) {
            binding.name.text = item.name

            // Tint each genre's background with the color at its adapter position
            val genresColors = context.resources.getIntArray(R.array.genres_colors)
            val imgBackground = binding.imgBackground
            // The request is enqueued, so the image arrives into imgBackground after bind returns.
            // Both the loader and the builder use the image view's own context.
            Coil.imageLoader(imgBackground.context).enqueue(
                ImageRequest.Builder(imgBackground.context)
                    .data(Constants.getGenreBackground(item.mstaId))
                    .target(imgBackground)
                    .build()
            )
            // Clipping to the outline keeps the loaded image and the tint inside the tile's
            // background shape.
            binding.parent.clipToOutline = true
            // Row 0 takes the first color in genres_colors and row 3 the fourth. The array needs
            // at least as many entries as there are genres shown.
            binding.parent.backgroundTintList = ColorStateList.valueOf(genresColors[bindingAdapterPosition])

            // The tap is on the whole tile, but the name view is what the listener receives, along
            // with the position read at click time.
            binding.parent.setOnClickListener { listener.onItemClick(binding.name, bindingAdapterPosition, item) }
        }
    }

    /**
     * Implemented by the hosting screen to react to a tapped genre tile.
     */
    interface OnItemInteractionsListener {
        fun onItemClick(v: View, position: Int, item: Genre)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenresLargeListViewHolder {
        val binding = ItemViewGenreLargeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GenresLargeListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GenresLargeListViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
