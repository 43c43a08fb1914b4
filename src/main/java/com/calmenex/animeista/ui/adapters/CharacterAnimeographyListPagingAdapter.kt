/*
 * Shows paged Animeography entries as list rows with title, type, year, episodes, genres,
 * character role, score and image. PagingDataAdapter takes in pages and uses the diff callback to
 * decide which rows are moved, changed or new. onBindViewHolder fetches each element with getItem
 * and hands it to the holder's bind, which fills the row and sends row clicks to the listener.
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

import coil.load

import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Animeography
import com.calmenex.animeista.databinding.ItemViewAnimeListWithMetaBinding

import java.util.Locale

class CharacterAnimeographyListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionsListener
) : PagingDataAdapter<Animeography, CharacterAnimeographyListPagingAdapter.CharacterAnimeographyPagingViewHolder>(
    ANIMEOGRAPHY_DIFF_CALLBACK
) {
    companion object {
        /**
         * Two entries are the same row when their anime mstaId matches, even if other fields
         * differ; their contents are unchanged only when the entries are equal by ==, so a changed
         * role or score causes a rebind.
         */
        private val ANIMEOGRAPHY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Animeography>() {
            override fun areItemsTheSame(oldItem: Animeography, newItem: Animeography): Boolean {
                return oldItem.anime.mstaId == newItem.anime.mstaId
            }

            override fun areContentsTheSame(oldItem: Animeography, newItem: Animeography): Boolean =
                oldItem == newItem
        }

    }

    inner class CharacterAnimeographyPagingViewHolder(private val binding: ItemViewAnimeListWithMetaBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        fun bind(context: Context, item: Animeography) = with(binding) {

            // Set title or title_en
            val languagePref = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.preference_app_titles_language), "en")
            val title_en = item.anime.titleEn
            // Uses the English title only when the preference is "en" and titleEn is non-empty,
            // and falls back to the original title otherwise.
            if (languagePref == "en" && !title_en.isNullOrEmpty()) {
                title.text = item.anime.titleEn
            } else title.text = item.anime.title

            // Codes 1 to 6 map to type labels, and anything else shows the TV label.
            info1.setText(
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
            info2.text = item.anime.year.toString()
            info3.text =
                String.format(
                    (item.anime.episodes ?: "?").toString() + " " + context.resources.getString(R.string.ep)
                )
            // Trailing commas are trimmed and the remaining ones become bullets, so
            // "Action,Comedy," becomes "Action • Comedy"; null genres leave the text null.
            longInfo1.text = item.anime.genres?.trimEnd(',')?.replace(",", " • ")
            // Only role 1 shows the main-role label, and every other value shows supporting.
            if (item.role == 1
            ) longInfo2.setText(R.string.role_main) else longInfo2.setText(R.string.role_supporting)
            // Null and 0 both show not-applicable; other scores print with one decimal in US
            // format, so 7.25 shows as "7.2" or "7.3" by rounding.
            if ((item.anime.score
                    ?: 0f) != 0f
            ) score.text =
                String.format(Locale.US, "%.1f", item.anime.score) else score.setText(R.string.not_applicable)

            // Set anime image
            image.clipToOutline = true
            if (item.anime.image.isNullOrBlank()) {
                image.load("https://media-host.example/cdn/res/assets/no-image.png")
            } else {
                image.load(Constants.getAnimeImage(item.anime.image))
            }

            // Click listener
            parent.setOnClickListener {
                // The position is read when the click happens, so it reflects moves after bind;
                // the image view is passed so the listener can use it.
                listener.onItemClick(bindingAdapterPosition, item, image)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharacterAnimeographyPagingViewHolder {
        val binding =
            ItemViewAnimeListWithMetaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharacterAnimeographyPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CharacterAnimeographyPagingViewHolder, position: Int) {
        val item = getItem(position)
        // getItem gives null for a position whose data has not loaded yet when placeholders are
        // on, and bind is skipped for that position.
        item?.let {
            holder.bind(context, item)
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Animeography, v: View)
    }

}
