/*
 * Shows a fixed list of Mangaography entries as grid cells with title, type, volume count, start
 * year, score and cover. onCreateViewHolder inflates a cell, and onBindViewHolder passes the
 * context and the item at that position to the holder's bind, which rewrites every view from the
 * item. Taps go to the OnItemInteractionsListener with the holder's position, the item and the
 * image view.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Mangaography
import com.calmenex.animeista.databinding.ItemViewAnimeGridMediumBinding
import java.util.Locale

/**
 * The context is used inside bind to read the title-language preference and string resources.
 * items is only read, so the cell count is always its size.
 */
class CharacterMangaographyListAdapter(
    private val context: Context, private val items: List<Mangaography>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<CharacterMangaographyListAdapter.CharacterMangaographyListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterMangaographyListViewHolder {
        val binding =
            ItemViewAnimeGridMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharacterMangaographyListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CharacterMangaographyListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CharacterMangaographyListViewHolder(
        private val binding: ItemViewAnimeGridMediumBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each view, including the visibility of info3 and its separator, is set on every path,
         * because a recycled holder still shows its previous item. Volumes show as the count, or
         * "?" when null, followed by the vol string.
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
                // The English title is used only when the stored preference is "en" (also the
                // default when nothing is stored) and titleEn is non-empty. A preference of "ja"
                // or an empty titleEn both fall back to title.
                binding.title.text = item.manga.titleEn
            } else {
                binding.title.text = item.manga.title
            }

            // INFO 1
            binding.info1.setText(
                when (item.manga.type) {
                    // Codes 1 to 7 each pick a label, with 4 using the abbreviated light-novel
                    // string. Any other value gets the same label as 1.
                    1 -> R.string.type_manga
                    2 -> R.string.one_shot
                    3 -> R.string.doujinshi
                    4 -> R.string.light_novel_abbrv
                    5 -> R.string.novel
                    6 -> R.string.manhwa
                    7 -> R.string.manhua
                    else -> R.string.type_manga
                }
            )

            // INFO 2
            binding.info2.text = String.format(
                (item.manga.volumes ?: "?").toString() + " "
                        + context.resources.getString(R.string.vol)
            )

            // INFO 3: Publish period
            if (item.manga.publishedFrom != null) {
                // The year shows only when splitting on '-' yields at least three parts. For
                // example, "2001-04-15" shows "2001", while "2001-04" hides the year and its
                // separator.
                val date = item.manga.publishedFrom?.split('-')
                if (date!!.size >= 3) {
                    binding.info3.text = date[0]
                    binding.info3.visibility = View.VISIBLE
                    binding.info2Separator.visibility = View.VISIBLE
                } else {
                    binding.info3.visibility = View.GONE
                    binding.info2Separator.visibility = View.GONE
                }
            } else {
                binding.info3.visibility = View.GONE
                binding.info2Separator.visibility = View.GONE
            }

            // SCORE
            if ((item.manga.score ?: 0f) != 0.0f) {
                // A null or zero score shows not_applicable. Otherwise Locale.US keeps a dot as
                // the decimal mark, so 7.46 shows "7.5".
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
            // A null or blank image loads a fixed placeholder. Any other value becomes a full
            // address through Constants.getMangaImage.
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

            // ITEM CLICK
            binding.parent.setOnClickListener {
                // bindingAdapterPosition is read at tap time, not at bind time. item is the one
                // captured when bind ran.
                listener.onItemClick(bindingAdapterPosition, item, binding.image)
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Mangaography, v: View)
    }
}
