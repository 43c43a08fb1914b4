/*
 * Shows genres as tiles in the ItemViewGenreBinding layout. Each tile gets the genre's name, a
 * Coil-loaded background from Constants.getGenreBackground for its mstaId, and a tint from the
 * genres_colors array. The flow runs onCreateViewHolder to inflate, onBindViewHolder to pick the
 * genre by position, and bind to fill the tile and wire its click.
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
import com.calmenex.animeista.databinding.ItemViewGenreBinding

class GenresListAdapter(
    private val context: Context,
    private val items: List<Genre>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<GenresListAdapter.GenresListViewHolder>() {

    inner class GenresListViewHolder(private val binding: ItemViewGenreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Genre) {
            binding.name.text = item.name

            // Tint each genre's background with the color at its adapter position
            val genresColors = context.resources.getIntArray(R.array.genres_colors)
            val imgBackground = binding.imgBackground
            // Loading runs asynchronously through Coil's shared loader for the image view's
            // context. The result lands directly in imgBackground.
            Coil.imageLoader(imgBackground.context).enqueue(
                ImageRequest.Builder(imgBackground.context)
                    .data(Constants.getGenreBackground(item.mstaId))
                    .target(imgBackground)
                    .build()
            )
            // Without clipping, the image could draw past the rounded or shaped background of the
            // parent.
            binding.parent.clipToOutline = true
            // The color is picked by adapter position, so genre order decides tint. For example,
            // the genre in row 2 takes genres_colors[2], and the array must cover every row.
            binding.parent.backgroundTintList = ColorStateList.valueOf(genresColors[bindingAdapterPosition])

            // Clicking anywhere on the tile reports the name view, the position at click time and
            // the genre.
            binding.parent.setOnClickListener { listener.onItemClick(binding.name, bindingAdapterPosition, item) }
        }
    }

    /**
     * Implemented by the hosting screen to receive tile taps.
     */
    interface OnItemInteractionsListener {
        fun onItemClick(v: View, position: Int, item: Genre)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenresListViewHolder {
        val binding = ItemViewGenreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GenresListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GenresListViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
