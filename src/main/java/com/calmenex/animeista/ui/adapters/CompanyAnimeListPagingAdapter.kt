/*
 * Binds paged anime entries linked to a company into rows with title, type tag, year, episodes,
 * genres, the company's positions on that title, score and cover. Paging feeds items through the
 * diff callback into onBindViewHolder, which passes each loaded item to the holder's bind, and
 * bind reads the title-language preference again on every call. A row click reports the position,
 * the item and the cover view to the listener given at construction.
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
import app.model.CompanyAnimePosition
import com.calmenex.animeista.databinding.ItemViewAnimeListWithMetaBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import java.util.Locale
import com.calmenex.animeista.utils.algorithms.Algorithms.isInteger

class CompanyAnimeListPagingAdapter(private val context: Context,
                                    private val listener: OnItemInteractionsListener
)
    : PagingDataAdapter<CompanyAnimePosition, CompanyAnimeListPagingAdapter.CompanyAnimeListPagingViewHolder>(
    ANIME_DIFF_CALLBACK
) {
    companion object {
         /**
          * Rows count as the same entry when their anime mstaId matches, and equals then decides
          * whether a matched row must be redrawn.
          */
         private val ANIME_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CompanyAnimePosition>() {
            override fun areItemsTheSame(oldItem: CompanyAnimePosition, newItem: CompanyAnimePosition): Boolean {
                return oldItem.anime.mstaId == newItem.anime.mstaId
            }
            override fun areContentsTheSame(oldItem: CompanyAnimePosition, newItem: CompanyAnimePosition): Boolean {
                return oldItem == newItem
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyAnimeListPagingViewHolder {
        val binding = ItemViewAnimeListWithMetaBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CompanyAnimeListPagingViewHolder(binding)
    }

    /**
     * getItem can return null for a position whose page is not loaded yet, and in that case bind
     * is skipped.
     */
    override fun onBindViewHolder(holder: CompanyAnimeListPagingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }

    inner class CompanyAnimeListPagingViewHolder(private val binding: ItemViewAnimeListWithMetaBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: CompanyAnimePosition) {
            with(binding) {
                val tempTitleEn = item.anime.titleEn
                // The English title is used only when the language preference is "en" and titleEn
                // is non-empty; "en" is also the value when the preference is unset. Otherwise the
                // main title is shown.
                if (PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.preference_app_titles_language), "en") == "en" && tempTitleEn != null && tempTitleEn.isNotEmpty()) {
                    title.text = item.anime.titleEn
                } else {
                    title.text = item.anime.title
                }

                // Types 1 to 6 each pick their own label, and null or any other value falls back
                // to the TV label.
                info1.setText(when (item.anime.type) {
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.tv
                })

                item.anime.type?.let {
                    // The background list is indexed by type minus one; a type outside 1..6 uses
                    // the TV background, matching the label above.
                    info1.setBackgroundResource(getListOfTypesBackground()[if (it in 1..6) it-1 else 0])
                }

                info2.text = item.anime.year.toString()

                // A missing episode count prints as "?", so the text is the count or "?", then a
                // space, then the ep string.
                info3.text = String.format("" + (item.anime.episodes ?: "?") + " " + context.resources.getString(R.string.ep) )

                // Trailing commas are dropped before the rest become bullets, e.g. "Action,Drama,"
                // becomes "Action • Drama".
                longInfo1.text = item.anime.genres?.trimEnd(',')?.replace(",", " • ")

                // A single position id has no comma; text that is not a whole number shows as
                // unknown.
                if (item.positions.contains(",")) {
                    // Positions arrive as a comma-separated list of position ids
                    val listOfPositions = item.positions.split(", ")

                    // index counts down from the list size and reaches zero on the last element,
                    // which is written without the separator; non-integer elements are skipped but
                    // still decrement it. For "1, 3" the text is name(1), the comma string, a
                    // space, then name(3).
                    var index = listOfPositions.size
                    var positionsOfCompany = ""

                    listOfPositions.forEach {
                        index -= 1
                        if (it.isInteger()) {
                            positionsOfCompany += String.format(getCompanyPositionName(context, it.toInt()) + (if (index == 0) "" else context.resources.getString(R.string.comma) +" "))
                        }
                    }
                    longInfo2.text = positionsOfCompany
                } else {
                    longInfo2.text = getCompanyPositionName(context, item.positions.toIntOrNull())
                }

                // A null or zero score shows the not-applicable text. Other scores get one decimal
                // with Locale.US so the separator is a dot, e.g. 7.46 shows as "7.5".
                if ((item.anime.score ?: 0f) != 0f) {
                    score.text = String.format(Locale.US, "%.1f", item.anime.score)
                } else {
                    score.setText(R.string.not_applicable)
                }

                image.clipToOutline = true

                val animeImage = item.anime.image
                // A null or blank image name loads the fixed placeholder image instead of going
                // through Constants.getAnimeImage.
                if (animeImage != null && animeImage.isNotBlank()) {
                    Coil.imageLoader(image.context).enqueue(
                        ImageRequest.Builder(image.context).data(Constants.getAnimeImage(animeImage)).target(image).build()
                    )
                } else {
                    Coil.imageLoader(image.context).enqueue(
                        ImageRequest.Builder(image.context).data("https://media.example/cdn/res/assets/no-image.png").target(image).build()
                    )
                }

                // bindingAdapterPosition is read when the click happens, while item is the one
                // captured at bind time.
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item, image)
                }
            }
        }

    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: CompanyAnimePosition, v: View)
    }
}
