/*
 * Shows manga from a paging source as rows in a RecyclerView, using either a list layout or a grid
 * layout chosen once through the constructor. The diff callback lets the paging adapter match
 * updated pages to existing rows, and onBindViewHolder passes each loaded item to whichever of the
 * two holder kinds was created. Both holders fill the title, type badge, counts, score, rank crown
 * and cover image from the item. Both holders report taps to the shared listener with the position
 * that is current at tap time.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Manga
import com.calmenex.animeista.databinding.ItemViewAnimeTopGridBinding
import com.calmenex.animeista.databinding.ItemViewAnimeTopListBinding
import java.util.Locale

/**
 * listStyleList fixes the layout for every row the adapter creates, and the listener is shared by
 * all holders.
 */
class TopMangaListPagingAdapter(
    private val context: Context,
    private val listStyleList: Boolean,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Manga, RecyclerView.ViewHolder>(MANGA_DIFF_CALLBACK) {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Manga, v: View)
    }

    companion object {
        private val MANGA_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Manga>() {
            // Rows count as the same entry when their mstaId values match, even if other fields
            // changed, so DiffUtil updates the row in place.
            override fun areItemsTheSame(oldItem: Manga, newItem: Manga) =
                oldItem.mstaId == newItem.mstaId

            // Uses equals, so any field difference causes the matched row to be rebound.
            override fun areContentsTheSame(oldItem: Manga, newItem: Manga) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so all rows get one layout; changing listStyleList needs a new
        // adapter instance.
        return if (listStyleList) {
            val binding = ItemViewAnimeTopListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TopMangaListPagingViewHolder(binding)
        } else {
            val binding = ItemViewAnimeTopGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TopMangaGridListPagingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a position whose page is not loaded yet, and then the holder
        // is left as it was.
        val item = getItem(position)

        if (item != null) {
            when (holder) {
                is TopMangaListPagingViewHolder -> {
                    holder.bind(context, item)
                }
                is TopMangaGridListPagingViewHolder -> {
                    holder.bind(context, item)
                }
            }
        }
    }

    inner class TopMangaListPagingViewHolder(
        private val binding: ItemViewAnimeTopListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Manga) {
            // Use the English title when the title language preference is English (also when it is unset)
            // and an English title exists, otherwise fall back to the default title
            if (
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(
                        context.getString(R.string.preference_app_titles_language),
                        "en"
                    ) == "en"
                && !item.titleEn.isNullOrEmpty()
            ) binding.title.text = item.titleEn
            else binding.title.text = item.title

            // Type codes 2 to 7 get their own label, while null, 1 and any other code show the
            // manga label.
            binding.info1.setText(
                when (item.type) {
                    2 -> R.string.one_shot
                    3 -> R.string.doujinshi
                    4 -> R.string.light_novel
                    5 -> R.string.novel
                    6 -> R.string.manhwa
                    7 -> R.string.manhua
                    else -> R.string.type_manga
                }
            )
            // The background is taken at index type - 1, so type 2 uses entry 1; an index outside
            // the list, such as -1 for type 0, falls back to entry 0. When type is null, no
            // background is set.
            item.type?.let { binding.info1.setBackgroundResource(listOfTypesBackground.getOrElse(it - 1) { listOfTypesBackground[0] }) }

            // A missing count shows as "?", so null volumes gives "? " followed by the vol string.
            binding.info2.text =
                String.format("${item.volumes ?: "?"} ${context.resources.getString(R.string.vol)}")
            binding.info3.text =
                String.format("${item.chapters ?: "?"} ${context.resources.getString(R.string.chpt)}")

            // A trailing comma is dropped before the separators are swapped, so "Action,Drama,"
            // becomes "Action • Drama".
            binding.longInfo1.text = item.genres?.trimEnd(',')?.replace(",", " • ")
            val info: SpannableStringBuilder = SpannableStringBuilder()
            if (item.publishedFrom != null) {
                // Only a date with at least three dash-separated parts adds its first part, so
                // "2003-04-01" adds "2003"; shorter dates add nothing.
                val publishedFrom = item.publishedFrom?.split('-')
                if (publishedFrom!!.size >= 3) info.append(publishedFrom[0])
            }
            // Status 2 adds no suffix. Any other status, including null, appends at least a space.
            if (item.status != 2) {
                // Taken before the space is appended, so the colour span covers the space and the
                // bracketed text; with "2003" this start is 4.
                val startIndexOfFinished = info.length
                info.append(" ").append(
                    when (item.status) {
                        1 -> "(${context.resources.getString(R.string.publishing)})"
                        3 -> "(${context.resources.getString(R.string.upcoming)})"
                        else -> ""
                    }
                )
                info.setSpan(
                    ForegroundColorSpan(
                        when (item.status) {
                            // Status 1 is green. Status 3, and any other non-2 status whose suffix
                            // is only a space, are gray.
                            1 -> ContextCompat.getColor(
                                context,
                                R.color.green
                            )
                            else -> ContextCompat.getColor(
                                context,
                                R.color.gray_500
                            )
                        }
                    ),
                    startIndexOfFinished,
                    info.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.longInfo2.text = info

            if ((item.score ?: 0.0F) != 0.0F) binding.score.text = String.format(
                Locale.US, "", item.score
            ) else binding.score.setText(R.string.not_applicable)
            // A rank of 3 or lower gets the golden crown, and so does a null rank, because it
            // counts as 0.
            binding.rankCrownIcon.setImageResource(
                if ((item.rank ?: 0) > 3) R.drawable.ic_silver_crown_24
                else R.drawable.ic_golden_crown_24
            )
            binding.rank.text = String.format("#${item.rank}")

            binding.image.clipToOutline = true
            // A null or blank image path loads a fixed placeholder image instead of building a
            // manga image address.
            if (item.image.isNullOrBlank()) binding.image.load("https://media.example/cdn/res/assets/no-image.png")
            else binding.image.load(Constants.getMangaImage(item.image))

            // bindingAdapterPosition is read when the tap happens, not at bind time, so it
            // reflects later moves. The item is the one captured at this bind, and the cover view
            // is passed as v.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, binding.image)
            }
        }
    }

    inner class TopMangaGridListPagingViewHolder(
        private val binding: ItemViewAnimeTopGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Manga) {
            // Use the English title when the title language preference is English (also when it is unset)
            // and an English title exists, otherwise fall back to the default title
            if (
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(
                        context.getString(R.string.preference_app_titles_language),
                        "en"
                    ) == "en"
                && !item.titleEn.isNullOrEmpty()
            ) binding.title.text = item.titleEn
            else binding.title.text = item.title

            // Same type mapping as the list holder, except type 4 uses the abbreviated light novel
            // label to fit the grid cell.
            binding.info1.setText(
                when (item.type) {
                    2 -> R.string.one_shot
                    3 -> R.string.doujinshi
                    4 -> R.string.light_novel_abbrv
                    5 -> R.string.novel
                    6 -> R.string.manhwa
                    7 -> R.string.manhua
                    else -> R.string.type_manga
                }
            )
            item.type?.let { binding.info1.setBackgroundResource(listOfTypesBackground.getOrElse(it - 1) { listOfTypesBackground[0] }) }
            // The grid shows only the volume count; there is no chapter count.
            binding.info2.text =
                String.format("${item.volumes ?: "?"} ${context.resources.getString(R.string.vol)}")

            // The year and its separator are shown or hidden together. Every branch sets both
            // visibilities, so a recycled cell never keeps the state from its previous item.
            if (item.publishedFrom != null) {
                val publishedFrom: List<String> = item.publishedFrom?.split('-')!!
                if (publishedFrom.size >= 3) {
                    binding.info3.text = publishedFrom[0]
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

            if ((item.score ?: 0.0F) != 0.0F) binding.score.text = String.format(
                Locale.US,
                "",
                item.score
            ) else binding.score.setText(R.string.not_applicable)

            // Same crown rule as the list holder: ranks above 3 are silver, and 3 or lower, or
            // null, are golden.
            binding.rankCrownIcon.setImageResource(
                if ((item.rank ?: 0) > 3) R.drawable.ic_silver_crown_24
                else R.drawable.ic_golden_crown_24
            )
            binding.rank.text = String.format("#${item.rank}")

            binding.image.clipToOutline = true
            if (item.image.isNullOrBlank()) binding.image.load("https://media.example/cdn/res/assets/no-image.png")
            else binding.image.load(Constants.getMangaImage(item.image))

            // As in the list holder, the position is looked up when the tap happens and the cover
            // view is passed to the listener.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, binding.image)
            }
        }
    }
}
