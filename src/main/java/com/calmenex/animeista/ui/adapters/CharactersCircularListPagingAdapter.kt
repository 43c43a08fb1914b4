/*
 * Shows paged Character items as circular grid cells with a name and a photo. PagingDataAdapter
 * supplies items page by page and uses CHARACTER_DIFF_CALLBACK to decide which cells change when
 * new data arrives. Each bind sets the name, loads the photo through Coil and reports taps to the
 * listener together with the photo view.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import app.model.Character
import com.calmenex.animeista.databinding.ItemViewCharacterGridCircularBinding

class CharactersCircularListPagingAdapter constructor(private val context: Context, private val listener: OnItemInteractionListener): PagingDataAdapter<Character, CharactersCircularListPagingAdapter.CharactersCircularListPagingViewHolder>(CHARACTER_DIFF_CALLBACK) {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Character, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharactersCircularListPagingViewHolder {
        val binding = ItemViewCharacterGridCircularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharactersCircularListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CharactersCircularListPagingViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholder slots that are not loaded yet; such a holder is not
        // bound here and keeps whatever it showed before.
        if (item != null) {
            holder.bind(context, item)
        }
    }

    inner class CharactersCircularListPagingViewHolder(private val binding: ItemViewCharacterGridCircularBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Character) = with(binding) {
            name.text = item.name

            photo.clipToOutline = true

            // Coil's load extension enqueues the request on the view's image loader; an empty or
            // null photo falls back to the character placeholder image.
            if (item.photo.isNullOrEmpty()) {
                photo.load("https://media.example/cdn/res/assets/no-character-photo.png")
            } else {
                photo.load(Constants.getCharacterPhoto(item.photo))
            }

            // The position is read when tapped, so it reflects moves made after binding.
            parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item, photo) }
        }
    }

    companion object {
        /**
         * Entries with equal mstaId count as the same item, so an update moves or rebinds that
         * cell instead of removing and inserting it; equals on the whole Character then decides
         * whether it must be redrawn.
         */
        private val CHARACTER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Character>() {
            override fun areItemsTheSame(oldItem: Character, newItem: Character) = oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: Character, newItem: Character) = oldItem == newItem
        }
    }

}
