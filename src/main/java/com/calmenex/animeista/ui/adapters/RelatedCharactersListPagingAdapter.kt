/*
 * Pages CharactersRelated rows into a PagingDataAdapter, each row pairing a character with one
 * voice actor. The diff callback lets paging updates keep unchanged rows. bind turns role codes,
 * language codes and photo paths into display values. Clicks on the character half and on the
 * person half go to separate listener methods, each given the matching photo view along with the
 * position and the row.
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
import app.model.CharactersRelated
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewCharacterToPersonBinding

/**
 * A title's characters, each beside its voice actor; the two halves of a row click separately.
 */
class RelatedCharactersListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<CharactersRelated, RelatedCharactersListPagingAdapter.RelatedCharactersListPagingViewHolder>(CHARACTERS_RELATED_DIFF_CALLBACK) {

    companion object {
        private val CHARACTERS_RELATED_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CharactersRelated>() {
            // A row is identified by both ids, so one character with two voice actors yields two
            // distinct rows. For example, character 5 with actors 7 and 9 gives the keys (5,7) and
            // (5,9).
            override fun areItemsTheSame(oldItem: CharactersRelated, newItem: CharactersRelated): Boolean =
                oldItem.character.mstaId == newItem.character.mstaId && oldItem.voiceActor.mstaId == newItem.voiceActor.mstaId

            // When equals reports a difference between two rows with the same key, that row is
            // rebound.
            override fun areContentsTheSame(oldItem: CharactersRelated, newItem: CharactersRelated): Boolean =
                oldItem == newItem
        }
    }

    interface OnItemInteractionListener {
        fun onCharacterClick(position: Int, item: CharactersRelated, v: View)
        fun onVoiceActorClick(position: Int, item: CharactersRelated, v: View)
    }

    inner class RelatedCharactersListPagingViewHolder(private val binding: ItemViewCharacterToPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: CharactersRelated) = with(binding) {
            characterName.text = item.character.name
            personName.text = item.voiceActor.name
            // Unlisted role codes and unlisted language codes both fall back to the unknown label.
            characterRole.setText(
                when (item.character.role) {
                    1 -> R.string.role_main
                    2 -> R.string.role_supporting
                    else -> R.string.unknown
                }
            )
            // positions holds the voice actor's language code here
            personPosition.setText(
                when (item.voiceActor.positions) {
                    "ar" -> R.string.language_arabic
                    "de" -> R.string.language_german
                    "en" -> R.string.language_english
                    "es" -> R.string.language_spanish
                    "fr" -> R.string.language_french
                    "he" -> R.string.language_hebrew
                    "it" -> R.string.language_italian
                    "ja" -> R.string.language_japanese
                    "ko" -> R.string.language_korean
                    "pt" -> R.string.language_portuguese
                    "zh" -> R.string.language_chinese
                    else -> R.string.unknown
                }
            )

            characterPhoto.clipToOutline = true
            // Each photo falls back to its own placeholder when its path is null or empty; the
            // character and person images use different path builders in Constants.
            if (item.character.photo.isNullOrEmpty())
                characterPhoto.load("https://media.example/cdn/res/assets/no-character-photo.png")
            else
                characterPhoto.load(Constants.getCharacterPhoto(item.character.photo))

            personPhoto.clipToOutline = true
            if (item.voiceActor.photo.isNullOrEmpty())
                personPhoto.load("https://media.example/cdn/res/assets/no-person-photo.png")
            else
                personPhoto.load(Constants.getPersonPhoto(item.voiceActor.photo))

            // Click listeners are set on every bind, replacing the ones from the row this holder
            // showed before.
            character.setOnClickListener { listener.onCharacterClick(bindingAdapterPosition, item, characterPhoto) }
            person.setOnClickListener { listener.onVoiceActorClick(bindingAdapterPosition, item, personPhoto) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedCharactersListPagingViewHolder {
        val binding = ItemViewCharacterToPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedCharactersListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedCharactersListPagingViewHolder, position: Int) {
        // getItem returns null for a placeholder position; bind is then skipped and the holder
        // keeps whatever it showed last.
        getItem(position)?.let { holder.bind(context, it) }
    }
}
