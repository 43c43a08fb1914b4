/*
 * Shows paged Mangaography entries as list rows with title, type, volumes, chapters, genres, role,
 * score and cover. Pages reach the adapter through PagingDataAdapter, which uses
 * MANGA_DIFF_CALLBACK to decide which rows change. onBindViewHolder hands each loaded item to the
 * holder's bind, which rewrites every view. Taps are forwarded to the OnItemInteractionsListener
 * with the position, the item and the image view.
 */
package com.calmenex.animeista.ui.adapters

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
import app.model.Mangaography
import com.calmenex.animeista.databinding.ItemViewAnimeListWithMetaBinding
import java.util.Locale

/**
 * No getItemCount override is needed, because PagingDataAdapter tracks the count of submitted
 * items itself.
 */
class CharacterMangaographyListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionsListener
) :
    PagingDataAdapter<Mangaography, CharacterMangaographyListPagingAdapter.CharacterMangaographyListPagingViewHolder>(
        MANGA_DIFF_CALLBACK
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharacterMangaographyListPagingViewHolder {
        val binding = ItemViewAnimeListWithMetaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharacterMangaographyListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CharacterMangaographyListPagingViewHolder, position: Int
    ) {
        // getItem returns null for placeholder positions that are not loaded yet, and bind is not
        // called for them.
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }

    inner class CharacterMangaographyListPagingViewHolder(
        private val binding: ItemViewAnimeListWithMetaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Genres are read as comma-separated text. Trailing commas are trimmed and each remaining
         * comma becomes a bullet, so "Action,Drama," shows "Action • Drama". Null genres set
         * longInfo1 to null.
         */
        fun bind(context: Context, item: Mangaography) {
            // TITLE
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(
                        context.getString(R.string.preference_app_titles_language),
                        "en"
                    ) == "en" &&
                !item.manga.titleEn.isNullOrEmpty()
            ) {
                // The English title is used only when the preference is "en", or unset (the
                // default is "en"), and titleEn is non-empty. Otherwise title is used.
                binding.title.text = item.manga.titleEn
            } else {
                binding.title.text = item.manga.title
            }

            // INFO 1: Type
            binding.info1.setText(
                when (item.manga.type) {
                    1 -> R.string.type_manga
                    2 -> R.string.one_shot
                    3 -> R.string.doujinshi
                    // Unlike the grid adapter, code 4 uses the full light-novel string here. Codes
                    // outside 1 to 7 get the same label as 1.
                    4 -> R.string.light_novel
                    5 -> R.string.novel
                    6 -> R.string.manhwa
                    7 -> R.string.manhua
                    else -> R.string.type_manga
                }
            )

            // INFO 2: Volumes
            if (item.manga.volumes != null) {
                // A known count shows as, for example, "12 " plus the vol string. A null count
                // shows "? " instead.
                binding.info2.text = String.format(
                    item.manga.volumes
                        .toString() + " " + context.resources.getString(R.string.vol)
                )
            } else {
                binding.info2.text = String.format(
                    ("? " + context.resources.getString(R.string.vol))
                )
            }

            // INFO 3: Chapters
            if (item.manga.chapters != null) {
                // Chapters follow the same pattern with the chpt string, so 150 shows "150 " plus
                // chpt, and null shows "? ".
                binding.info3.text = String.format(
                    item.manga.chapters
                        .toString() + " " + context.resources.getString(R.string.chpt)
                )
            } else {
                binding.info3.text = String.format(
                    ("? " + context.resources.getString(R.string.chpt))
                )
            }

            // LONG INFO 1
            binding.longInfo1.text = item.manga.genres?.trimEnd(',')?.replace(",", " • ")

            // LONG INFO 2
            when (item.role) {
                // A role of 1 shows role_main. Any other value, including null, shows
                // role_supporting.
                1 -> binding.longInfo2.setText(R.string.role_main)
                else -> binding.longInfo2.setText(R.string.role_supporting)
            }

            // SCORE
            if ((item.manga.score ?: 0f) != 0.0f) {
                // A null or zero score shows not_applicable. Otherwise the score is formatted with
                // one decimal and a dot (Locale.US), so 8.25 shows "8.2" or "8.3" depending on the
                // float's exact value.
                binding.score.text =
                    String.format(
                        Locale.US,
                        "%.1f",
                        item.manga.score
                    )
            } else {
                binding.score.setText(R.string.not_applicable)
            }

            // IMAGE
            binding.image.clipToOutline = true
            // A null or blank image loads a fixed placeholder. Any other value goes through
            // Constants.getMangaImage. Both requests target the same view.
            if (item.manga.image.isNullOrBlank()) {
                Coil.imageLoader(binding.image.context).enqueue(
                    ImageRequest.Builder(binding.image.context)
                        .data("https://media-host.example/cdn/res/assets/no-image.png")
                        .target(binding.image).build()
                )
            } else {
                Coil.imageLoader(binding.image.context).enqueue(
                    ImageRequest.Builder(binding.image.context)
                        .data(Constants.getMangaImage(item.manga.image))
                        .target(binding.image).build()
                )
            }

            // ON ITEM CLICK
            binding.parent.setOnClickListener {
                // The position is read when the tap happens, so it reflects any moves since bind.
                // item is the one bound.
                listener.onItemClick(bindingAdapterPosition, item, binding.image)
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Mangaography, v: View)
    }

    companion object {
        /**
         * Two entries count as the same row when their manga mstaId values match. A matching row
         * is rebound only when Mangaography's equals reports a difference.
         */
        private val MANGA_DIFF_CALLBACK: DiffUtil.ItemCallback<Mangaography> =
            object : DiffUtil.ItemCallback<Mangaography>() {
                override fun areItemsTheSame(oldItem: Mangaography, newItem: Mangaography): Boolean {
                    return oldItem.manga.mstaId == newItem.manga.mstaId
                }

                override fun areContentsTheSame(
                    oldItem: Mangaography,
                    newItem: Mangaography
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
