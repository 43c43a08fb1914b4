/*
 * Binds paged AnimeStaffPosition entries, each an anime plus the staff member's position codes,
 * into anime rows with metadata. PagingDataAdapter diffs items by the anime's id,
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes loaded items and the
 * adapter's context to bind. bind reads the title-language preference, then fills title, type
 * label and background, year, episodes, genres, positions, score and image, and routes row clicks
 * to the listener.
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
import app.model.AnimeStaffPosition
import com.calmenex.animeista.databinding.ItemViewAnimeListWithMetaBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import java.util.Locale
import com.calmenex.animeista.utils.algorithms.Algorithms.isInteger

/**
 * The context supplies preferences and string resources to bind; the listener receives every row
 * click.
 */
class AnimeStaffPositionsListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionsListener
) : PagingDataAdapter<AnimeStaffPosition, AnimeStaffPositionsListPagingAdapter.AnimeStaffPositionsListPagingViewHolder>(
    ANIME_DIFF_CALLBACK
) {

    companion object {
        private val ANIME_DIFF_CALLBACK = object : DiffUtil.ItemCallback<AnimeStaffPosition>() {
            override fun areItemsTheSame(oldItem: AnimeStaffPosition, newItem: AnimeStaffPosition): Boolean {
                // Identity is the anime's mstaId, so two entries for the same anime count as the
                // same item; contents are compared with ==.
                return oldItem.anime.mstaId == newItem.anime.mstaId
            }

            override fun areContentsTheSame(oldItem: AnimeStaffPosition, newItem: AnimeStaffPosition): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: AnimeStaffPosition, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimeStaffPositionsListPagingViewHolder {
        val binding = ItemViewAnimeListWithMetaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnimeStaffPositionsListPagingViewHolder(binding)
    }

    /**
     * Null placeholders from getItem are skipped, leaving the holder as it was.
     */
    override fun onBindViewHolder(holder: AnimeStaffPositionsListPagingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }

    inner class AnimeStaffPositionsListPagingViewHolder(private val binding: ItemViewAnimeListWithMetaBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: AnimeStaffPosition) = with(binding) {

            // Title
            val preference = PreferenceManager.getDefaultSharedPreferences(context)
            // With no stored value the preference reads "en". English is used only when chosen and
            // non-empty; otherwise the main title is shown.
            val animeTitlesPreference = preference.getString(context.getString(R.string.preference_app_titles_language), "en")
            if(animeTitlesPreference == "en" && !item.anime.titleEn.isNullOrEmpty())
                title.text = item.anime.titleEn
            else
                title.text = item.anime.title

            // Info1 - Type
            info1.setText(when(item.anime.type) {
                // Types 2 to 6 get their own labels; 1, null and any other value show the TV
                // label.
                2 -> R.string.movie
                3 -> R.string.ova
                4 -> R.string.ona
                5 -> R.string.special
                6 -> R.string.music
                else -> R.string.tv
            })

            // Info1 Background
            if(item.anime.type != null)
                // Types 1 to 6 map to index type minus 1, so type 3 picks index 2; any other
                // non-null type uses index 0. A null type leaves the background unchanged.
                info1.setBackgroundResource(listOfTypesBackground[if (item.anime.type!! in 1..6) item.anime.type!! - 1 else 0])

            // Info2 + Separator - Year
            info2.visibility = if(item.anime.year != null) View.VISIBLE else View.GONE
            // A null year hides both the year and its separator; the text is still set, but not
            // shown.
            info1Separator.visibility = if(item.anime.year != null) View.VISIBLE else View.GONE
            info2.text = item.anime.year.toString()

            // Info3 - Number of episodes
            info3.text = String.format("${item.anime.episodes ?: "?"} ${context.resources.getString(R.string.episodes_count)}")

            // Genres
            longInfo1.text = item.anime.genres?.trimEnd(',')?.replace(",", " \u2022 ")

            // Positions
            if (item.positions.contains(",")) {

                var tempStr = ""
                var commaSpace: String
                val listPositions = item.positions.split(", ")

                var iteratorIndex = listPositions.size

                for (i in listPositions) {

                    // Decrementing by -1 to avoid comma after last item in the list
                    iteratorIndex--

                    if (i.isInteger()) {
                        // Comma included
                        commaSpace = if (iteratorIndex == 0){
                            ""
                        } else {
                            context.resources.getString(R.string.comma) + " "
                        }
                        tempStr += String.format(getPersonPositionName(context, i.toInt()) + commaSpace)
                    }
                }
                longInfo2.text = tempStr
            } else {
                // A single non-numeric code gives null from toIntOrNull, which is passed on as is.
                longInfo2.text = getPersonPositionName(context, item.positions.toIntOrNull())
            }

            // Score
            if((item.anime.score ?: 0f) != 0f) {
                score.text = String.format(Locale.US, "%.1f", item.anime.score)
            } else score.setText(R.string.not_applicable)

            // Image
            image.clipToOutline = true
            // A missing or empty image name falls back to a fixed default image address.
            if (!item.anime.image.isNullOrEmpty()) {
                image.load(Constants.getAnimeImage(item.anime.image)) {}
            } else {
                image.load("https://cdn-host.example/cdn/res/assets/no-image.png") {}
            }

            // The listener is reset on every bind so it holds the current item; the position is
            // read at click time, and the image view is passed along.
            parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, image)
            }
        }
    }
}
