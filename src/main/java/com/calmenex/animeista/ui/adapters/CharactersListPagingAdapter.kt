/*
 * Shows paged Character items either as list rows or as grid cells, chosen once by listStyleList
 * for every cell. Paging supplies items, CHARACTER_DIFF_CALLBACK matches them by mstaId, and
 * onBindViewHolder sends each non-null item to whichever holder type was created. List rows also
 * show an alternate name and love and unlove counts. Both layouts can show a delete control when
 * isControlsVisible is set, and report taps and deletes through the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import app.model.Character
import com.calmenex.animeista.databinding.ItemViewCharacterGridStaticBinding
import com.calmenex.animeista.databinding.ItemViewCharacterListBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

/**
 * Both flags are fixed for the adapter's life; getItemViewType is not overridden, so every holder
 * has view type 0 and the layout depends on listStyleList alone.
 */
class CharactersListPagingAdapter constructor(private val context: Context, private val listStyleList: Boolean, private val isControlsVisible: Boolean, private val listener: OnItemInteractionListener): PagingDataAdapter<Character, RecyclerView.ViewHolder>(CHARACTER_DIFF_CALLBACK) {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Character, v: View)
        fun onItemDeleteClick(position: Int, item: Character)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (listStyleList) {
            val binding = ItemViewCharacterListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CharactersListPagingViewHolder(binding)
        } else {
            val binding = ItemViewCharacterGridStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CharactersGridPagingViewHolder(binding)
        }
    }

    /**
     * Placeholder slots give a null item and are left unbound; otherwise the holder's runtime type
     * picks the matching bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            if (holder is CharactersListPagingViewHolder) {
                holder.bind(context, item)
            } else if (holder is CharactersGridPagingViewHolder) {
                holder.bind(context, item)
            }
        }
    }



    inner class CharactersListPagingViewHolder(private val binding: ItemViewCharacterListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Character) = with(binding) {

            name.text = item.name

            // The alternate name is hidden only when both fields are null, and nameKanji wins over
            // localeName: with nameKanji null and localeName "Alice" the row shows "(Alice)".
            localeName.isVisible = !(item.nameKanji == null && item.localeName == null)
            localeName.text = if (item.nameKanji != null) {
                "(${item.nameKanji})"
            } else {
                "(${item.localeName})"
            }



            photo.clipToOutline = true

            if (item.photo.isNullOrEmpty()) {
                photo.load("https://media.example/cdn/res/assets/no-character-photo.png")
            } else {
                photo.load(Constants.getCharacterPhoto(item.photo))
            }




            // A null count clears the text rather than leaving a recycled row's old value;
            // non-null counts are formatted by toDecimalNumberFormat.
            loves.text = if (item.loved != null) item.loved!!.toDecimalNumberFormat() else null
            unloves.text = if (item.unloved != null) item.unloved!!.toDecimalNumberFormat() else null


            // This only turns the controls on; when the flag is off, their visibility is whatever
            // the layout declares.
            if (isControlsVisible) {
                controlsParent.isVisible = true
                actionDelete.setOnClickListener {
                    listener.onItemDeleteClick(bindingAdapterPosition, item)
                }
            }

            // Passes the photo view along with the tapped item, and reads the position at tap
            // time.
            parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item, photo) }
        }
    }


    /**
     * Grid variant: the same photo and click handling as the list row, but without alternate name
     * or counts.
     */
    inner class CharactersGridPagingViewHolder(private val binding: ItemViewCharacterGridStaticBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Character) = with(binding) {
            name.text = item.name
            binding.photo.clipToOutline = true

            // A null or empty photo shows the character placeholder image; otherwise
            // Constants.getCharacterPhoto builds the address to load.
            if (item.photo.isNullOrEmpty()) {
                photo.load("https://media.example/cdn/res/assets/no-character-photo.png")
            } else {
                photo.load(Constants.getCharacterPhoto(item.photo))
            }


            parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item, photo) }


            // As in the list row, the delete control is only ever shown here and reports the
            // current binding position.
            if (isControlsVisible) {
                controlsParent.isVisible = true

                actionDelete.setOnClickListener {
                    listener.onItemDeleteClick(bindingAdapterPosition, item)
                }
            }


        }
    }



    companion object {
        private val CHARACTER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Character>() {
            // Same identity rule as the list rows: mstaId matches the item, and equals on the
            // whole Character decides a redraw.
            override fun areItemsTheSame(oldItem: Character, newItem: Character) = oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: Character, newItem: Character) = oldItem == newItem
        }
    }

}
