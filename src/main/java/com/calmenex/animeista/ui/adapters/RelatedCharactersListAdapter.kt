/*
 * Binds a fixed list of Character items to static grid cells and reports cell clicks to the
 * listener with the current position. Role codes and missing photos are resolved here, so the list
 * can hold raw model values.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.model.Character
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewCharacterGridStaticBinding

/**
 * The horizontal strip of a title's characters on its details page: photo, name and role.
 */
class RelatedCharactersListAdapter(
    private val context: Context,
    private val items: List<Character>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<RelatedCharactersListAdapter.RelatedCharactersListViewHolder>() {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Character)
    }

    inner class RelatedCharactersListViewHolder(private val binding: ItemViewCharacterGridStaticBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Character) = with(binding) {
            name.text = item.name
            // Role 1 reads main and 2 reads supporting; any other value, including 0, reads
            // unknown.
            role.setText(
                when (item.role) {
                    1 -> R.string.role_main
                    2 -> R.string.role_supporting
                    else -> R.string.unknown
                }
            )
            // Clipping to the outline makes the loaded image follow the view's background shape.
            photo.clipToOutline = true
            // Both null and empty photo paths load the fixed placeholder image; other paths go
            // through Constants.getCharacterPhoto.
            if (item.photo.isNullOrEmpty())
                photo.load("https://media.example/cdn/res/assets/no-character-photo.png")
            else
                photo.load(Constants.getCharacterPhoto(item.photo))

            // Inside with(binding), parent resolves to the binding's view of that name, not to the
            // RecyclerView.
            parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedCharactersListViewHolder {
        val binding = ItemViewCharacterGridStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedCharactersListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedCharactersListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size
}
