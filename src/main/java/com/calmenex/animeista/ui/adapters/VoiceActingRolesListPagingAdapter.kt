/*
 * Pages voice-acting roles into rows that show the character (name, role, secondary name, photo)
 * and the anime (title, type label and badge, cover). Paging supplies items through getItem, the
 * diff callback decides which rows moved or changed between pages of data, and each holder's bind
 * fills every view from one role. Taps on a row report the position, the role and the character
 * photo view to the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.VoiceActingRole
import com.calmenex.animeista.databinding.ItemViewVoiceActingPositionBinding

class VoiceActingRolesListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionsListener
) : PagingDataAdapter<VoiceActingRole, VoiceActingRolesListPagingAdapter.VoiceActingRolesListPagingViewHolder>(
    ANIME_DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows count as the same item when their anime mstaId matches. Contents are compared with
         * equals, so any changed field triggers a rebind.
         */
        private val ANIME_DIFF_CALLBACK: DiffUtil.ItemCallback<VoiceActingRole> =
            object : DiffUtil.ItemCallback<VoiceActingRole>() {
                override fun areItemsTheSame(
                    oldItem: VoiceActingRole,
                    newItem: VoiceActingRole
                ): Boolean {
                    return oldItem.anime.mstaId == newItem.anime.mstaId
                }

                override fun areContentsTheSame(
                    oldItem: VoiceActingRole,
                    newItem: VoiceActingRole
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    inner class VoiceActingRolesListPagingViewHolder(
        private val binding: ItemViewVoiceActingPositionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(context: Context, item: VoiceActingRole) {

            binding.characterName.text = item.character.name
            // Role code 1 shows main and 2 shows supporting. Any other value, including null,
            // shows the unknown string.
            binding.characterRole.setText(
                when (item.character.role) {
                    1 -> R.string.role_main
                    2 -> R.string.role_supporting
                    else -> R.string.unknown
                }
            )

            // The view is reset to visible first because a recycled holder may have hidden it for
            // a previous item. The local name wins over the kanji name, and either is wrapped in
            // parentheses, e.g. "(Name)". With neither, the view is hidden.
            binding.characterLocaleName.visibility = View.VISIBLE
            if (!item.character.localeName.isNullOrEmpty()) {
                binding.characterLocaleName.text =
                    String.format("(%s)", item.character.localeName)
            } else if (!item.character.nameKanji.isNullOrEmpty()) {
                binding.characterLocaleName.text =
                    String.format("(%s)", item.character.nameKanji)
            } else {
                binding.characterLocaleName.visibility = View.GONE
            }

            // The title language preference is read on every bind, with "en" as the default. The
            // English title is shown only when the preference is "en" and titleEn is non-empty;
            // otherwise the main title is shown.
            val getAppTitlesLan = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.preference_app_titles_language), "en")
            binding.title.text = if (getAppTitlesLan == "en" &&
                !item.anime.titleEn.isNullOrEmpty()
            ) {
                item.anime.titleEn
            } else {
                item.anime.title
            }

            // Codes 1 to 6 pick their own label. Any other code, or null, also shows the TV label.
            binding.type.setText(
                when (item.anime.type) {
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.tv
                }
            )

            // Type 3 uses index 2, and an out-of-range type such as 9 uses index 0. With a null
            // type the background is not set and keeps whatever the recycled view had.
            item.anime.type?.let {
                binding.type.setBackgroundResource(getListOfTypesBackground()[if (it in 1..6) it - 1 else 0])
            }

            // Image Photos
            binding.characterPhoto.clipToOutline = true
            // With no photo path, a fixed placeholder image URL is loaded instead, so a recycled
            // view never keeps a previous character's photo.
            if (!item.character.photo.isNullOrEmpty()) {
                Coil.imageLoader(binding.characterPhoto.context).enqueue(
                    ImageRequest.Builder(binding.characterPhoto.context)
                        .data(Constants.getCharacterPhoto(item.character.photo))
                        .target(binding.characterPhoto)
                        .build()
                )
            } else {
                Coil.imageLoader(binding.characterPhoto.context).enqueue(
                    ImageRequest.Builder(binding.characterPhoto.context)
                        .data("https://media.example/cdn/res/assets/no-person-photo.png")
                        .target(binding.characterPhoto)
                        .build()
                )
            }

            // A local helper lets the cover and its placeholder share one Coil request setup.
            fun animeImage(imageUrl: String) {
                Coil.imageLoader(binding.image.context).enqueue(
                    ImageRequest.Builder(binding.image.context)
                        .data(imageUrl)
                        .target(binding.image)
                        .build()
                )
            }

            binding.image.clipToOutline = true
            if (!item.anime.image.isNullOrEmpty()) {
                animeImage(Constants.getAnimeImage(item.anime.image.orEmpty()))
            } else {
                animeImage("https://media.example/cdn/res/assets/no-image.png")
            }

            // The character photo view is passed along with the position read at tap time.
            binding.parent.setOnClickListener { view ->
                listener.onCharacterItemClick(
                    bindingAdapterPosition,
                    item,
                    binding.characterPhoto
                )
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onCharacterItemClick(position: Int, item: VoiceActingRole, v: View)
        fun onAnimeItemClick(position: Int, item: VoiceActingRole, v: View)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoiceActingRolesListPagingViewHolder {
        val binding = ItemViewVoiceActingPositionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VoiceActingRolesListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceActingRolesListPagingViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded. Such rows are left
        // unbound and keep their old contents.
        getItem(position)?.let { holder.bind(context, it) }
    }
}
