/*
 * Shows a fixed list of Person entries as static grid cells, each with a name, a spoken-language
 * label and a photo. onCreateViewHolder inflates one binding per cell, and onBindViewHolder hands
 * the context and the Person at that position to the holder's bind. bind fills the texts, starts
 * an asynchronous Coil image request and routes taps back to the listener. There is no diffing, so
 * the cell count and contents are read straight from items on each bind.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Person
import com.calmenex.animeista.databinding.ItemViewPersonGridStaticBinding

class CharacterVoiceActorsListAdapter constructor(private val context: Context, private val items: List<Person>, private val listener: OnItemInteractionListener): RecyclerView.Adapter<CharacterVoiceActorsListAdapter.CharacterVoiceActorsListViewHolder>() {

    /**
     * Receives taps on a cell: the adapter position, the Person shown, and the photo view rather
     * than the whole cell.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Person, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterVoiceActorsListViewHolder {
        val binding = ItemViewPersonGridStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharacterVoiceActorsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CharacterVoiceActorsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size



    /**
     * Inner so that bind can reach the adapter's listener.
     */
    inner class CharacterVoiceActorsListViewHolder(private val binding: ItemViewPersonGridStaticBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Person) = with(binding) {

            // After the name, the when below maps the code in positions to a language string; any
            // other value, null included, shows R.string.unknown, so "ru" would display the
            // unknown label.
            name.text = item.name
            // positions holds the voice actor's language code here
            roles.setText(when (item.positions) {
                "en" -> { R.string.language_english }
                "it" -> { R.string.language_italian }
                "fr" -> { R.string.language_french }
                "pt" -> { R.string.language_portuguese }
                "es" -> { R.string.language_spanish }
                "de" -> { R.string.language_german }
                "ar" -> { R.string.language_arabic }
                "he" -> { R.string.language_hebrew }
                "zh" -> { R.string.language_chinese }
                "ja" -> { R.string.language_japanese }
                "ko" -> { R.string.language_korean }
                else -> { R.string.unknown }
            })

            // Limits drawing of the loaded image to the view's outline, so a shaped background
            // from the layout also shapes the picture.
            photo.clipToOutline = true

            // A null or empty photo loads a fixed placeholder image, while any other value is
            // expanded into a full address by Constants.getPersonPhoto; both branches enqueue a
            // request that fills the same ImageView later.
            if (item.photo.isNullOrEmpty()) {
                val imageLoader = Coil.imageLoader(photo.context)
                val request = ImageRequest.Builder(photo.context)
                    .data("https://media.example/cdn/res/assets/no-person-photo.png")
                    .target(photo)
                    .build()
                imageLoader.enqueue(request)
            } else {
                val imageLoader = Coil.imageLoader(photo.context)
                val request = ImageRequest.Builder(photo.context)
                    .data(Constants.getPersonPhoto(item.photo))
                    .target(photo)
                    .build()
                imageLoader.enqueue(request)
            }


            // bindingAdapterPosition is read when the tap happens, not at bind time, so it follows
            // later moves and can be RecyclerView.NO_POSITION (-1) once the holder is detached.
            parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item, photo) }
        }


    }

}
