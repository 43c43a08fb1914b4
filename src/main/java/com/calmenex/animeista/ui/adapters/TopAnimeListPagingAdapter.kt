/*
 * Feeds paged Anime records into a RecyclerView and draws every row as either a list row or a grid
 * cell, chosen by a flag fixed at construction. The paging library diffs incoming pages with the
 * companion callback. onCreateViewHolder inflates one of two bindings, and onBindViewHolder hands
 * the loaded item and the adapter's context to the matching holder's bind. Each bind reads the
 * title-language preference, maps numeric type, season and status codes to string resources,
 * formats score and rank, and loads the cover with Coil. It also wires a click that reports the
 * position, item and image view to the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import app.model.Anime
import com.calmenex.animeista.databinding.ItemViewAnimeTopGridBinding
import com.calmenex.animeista.databinding.ItemViewAnimeTopListBinding

import java.util.Locale

/**
 * All adapter state is set once in the constructor. Because listStyleList decides the layout for
 * every row and viewType is ignored, switching between list and grid needs a new adapter.
 */
class TopAnimeListPagingAdapter(
    private val context: Context,
    private val listStyleList: Boolean,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Anime, RecyclerView.ViewHolder>(ANIME_DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by mstaId, so an entry keeps its holder across page refreshes. When the
         * ids match but equals reports a difference, the row is rebound in place instead of being
         * removed and re-inserted.
         */
        private val ANIME_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Anime>() {
            override fun areItemsTheSame(oldItem: Anime, newItem: Anime): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(oldItem: Anime, newItem: Anime): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. The View argument is always the row's cover
     * image view.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Anime, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (listStyleList) {
            TopAnimeListPagingViewHolder(
                ItemViewAnimeTopListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            TopAnimeGridListPagingViewHolder(
                ItemViewAnimeTopGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    /**
     * getItem returns null for placeholders that have not loaded yet. In that case the holder is
     * left showing whatever it was last bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            when (holder) {
                is TopAnimeListPagingViewHolder -> holder.bind(context, item)
                is TopAnimeGridListPagingViewHolder -> holder.bind(context, item)
            }
        }
    }

    inner class TopAnimeListPagingViewHolder(private val binding: ItemViewAnimeTopListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Anime) {
            binding.apply {

                // The language comes from the default shared preferences and falls back to "en".
                // The English title is used only when the value is "en" and titleEn is non-empty;
                // otherwise title is shown.
                val language =
                    PreferenceManager.getDefaultSharedPreferences(context).getString(
                        context.getString(R.string.preference_app_titles_language),
                        "en"
                    )
                if (language == "en" && !item.titleEn.isNullOrEmpty()) title.text =
                    item.titleEn else title.text = item.title

                // Type codes 1 to 6 map to their labels, and a null or any other code shows the TV
                // label.
                info1.setText(
                    when (item.type) {
                        1 -> R.string.tv
                        2 -> R.string.movie
                        3 -> R.string.ova
                        4 -> R.string.ona
                        5 -> R.string.special
                        6 -> R.string.music
                        else -> R.string.tv
                    }
                )
                // The background index is the type minus one for 1 to 6 and 0 otherwise, so type 4
                // uses index 3. A null type leaves the background as an earlier bind of this
                // recycled view set it.
                item.type?.let { data ->
                    info1.setBackgroundResource(getListOfTypesBackground()[if (data in 1..6) data - 1 else 0])
                }

                // The year text and its separator are hidden together, so no dangling separator is
                // shown.
                info2.visibility = if (item.year != null) View.VISIBLE else View.GONE
                info1Separator.visibility = if (item.year != null) View.VISIBLE else View.GONE
                info2.text = "${item.year}"

                info3.visibility = if (item.episodes != null) View.VISIBLE else View.GONE
                info3.text = String.format(
                    "${item.episodes ?: "?"} ${context.resources.getString(R.string.episodes_count)}"
                )

                // Trailing commas are stripped first, then every comma becomes a bullet, so
                // "Action,Drama," shows as "Action • Drama". Null genres leave the text null.
                longInfo1.text =
                    item.genres?.trimEnd(',')?.replace(",", " \u2022 ")

                // Season and year, followed by the colored airing status unless finished
                val spannableBuilder = SpannableStringBuilder()
                // Season codes 1 to 4 become the season name plus a space, and the year follows
                // only when present. For example, season 2 with year 2020 gives the spring label
                // followed by "2020".
                spannableBuilder.append(
                    String.format(
                        when (item.season) {
                            1 -> context.getString(R.string.winter) + " "
                            2 -> context.getString(R.string.spring) + " "
                            3 -> context.getString(R.string.summer) + " "
                            4 -> context.getString(R.string.fall) + " "
                            else -> ""
                        } + if (item.year != null) item.year.toString() else ""
                    )
                )
                if (item.status != 2) {
                    // The start index is taken before the separator, so the bullet shares the
                    // status color. Status 1 with year 2020 appends " • " and the airing label in
                    // green; status 3 appends the not-aired label in gray.
                    val startSpanIndex = spannableBuilder.length

                    if (item.year != null) spannableBuilder.append(" \u2022 ")
                    spannableBuilder.append(
                        when (item.status) {
                            1 -> context.resources.getString(R.string.airing)
                            // Any other status, null included, appends no text but still receives
                            // the separator when a year is present.
                            3 -> context.resources.getString(R.string.not_aired_yet)
                            else -> ""
                        }
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            if (item.status == 1) ContextCompat.getColor(context, R.color.green)
                            else ContextCompat.getColor(context, R.color.gray_500)
                        ),
                        startSpanIndex,
                        spannableBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                longInfo2.text = spannableBuilder

                // A null or zero score shows the not-applicable label. Any other score gets one
                // decimal in Locale.US, so 8.46 becomes "8.5" with a dot whatever the device
                // locale.
                if ((item.score?.toFloat() ?: 0f) != 0f) score.text =
                    String.format(Locale.US, "%.1f", item.score) else score.setText(R.string.not_applicable)

                // Elvis binds tighter than the comparison, so a null rank counts as 0. The crown
                // is visible for ranks up to 100 and for null, golden for ranks 3 and below, and
                // silver above that.
                rankCrownIcon.visibility = if (item.rank ?: 0 <= 100) View.VISIBLE else View.GONE
                rankCrownIcon.setImageResource(
                    if (item.rank ?: 0 > 3) R.drawable.ic_silver_crown_24
                    else R.drawable.ic_golden_crown_24
                )
                rank.text = String.format("#" + item.rank)

                image.apply {
                    // Clips the loaded picture to the view's outline, for example rounded corners
                    // drawn by its background.
                    clipToOutline = true

                    // A null or blank image path loads a fixed placeholder address; otherwise
                    // Constants.getAnimeImage builds the address from the path.
                    image.load(
                        if (item.image.isNullOrBlank()) "https://media.example/cdn/res/assets/no-image.png"
                        else Constants.getAnimeImage(item.image)
                    )

                }

                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // reflects the row's current position. The item is the one captured by this bind.
                parent.setOnClickListener {
                    listener.onItemClick(
                        bindingAdapterPosition,
                        item,
                        image
                    )
                }


            }
        }
    }

    /**
     * Binds the grid cell the same way as the list row, but colors the type text instead of
     * setting a background. The year, episodes and crown are always shown here.
     */
    inner class TopAnimeGridListPagingViewHolder(private val binding: ItemViewAnimeTopGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Anime) {
            binding.apply {

                val language =
                    PreferenceManager.getDefaultSharedPreferences(context).getString(
                        context.getString(R.string.preference_app_titles_language),
                        "en"
                    )
                if (language == "en" && !item.titleEn.isNullOrEmpty()) title.text =
                    item.titleEn else title.text = item.title

                info1.setText(
                    when (item.type) {
                        1 -> R.string.tv
                        2 -> R.string.movie
                        3 -> R.string.ova
                        4 -> R.string.ona
                        5 -> R.string.special
                        6 -> R.string.music
                        else -> R.string.tv
                    }
                )
                // The color resource is picked from getListOfTypesColors() using the type code
                // itself as the index. A null type leaves the text color unchanged.
                item.type?.let { data ->
                    info1.setTextColor(
                        ContextCompat.getColor(context, getListOfTypesColors()[data])
                    )
                }

                // There is no visibility toggling here; the year is written with toString as is.
                info2.text = item.year.toString()
                // A null episode count shows "?" before the episodes label.
                info3.text = String.format(
                    "${item.episodes ?: "?"} ${context.resources.getString(R.string.episodes_count)}"
                )

                if ((item.score?.toFloat() ?: 0f) != 0f) score.text =
                    String.format(Locale.US, "%.1f", item.score) else score.setText(R.string.not_applicable)

                // The crown stays visible for every rank. It is golden for ranks 3 and below or
                // null, and silver above that.
                rankCrownIcon.setImageResource(
                    if (item.rank ?: 0 > 3) R.drawable.ic_silver_crown_24
                    else R.drawable.ic_golden_crown_24
                )
                rank.text = String.format("#" + (item.rank))

                image.apply {
                    clipToOutline = true

                    image.load(
                        if (item.image.isNullOrBlank()) "https://media.example/cdn/res/assets/no-image.png"
                        else Constants.getAnimeImage(item.image)
                    )
                }

                // Reports clicks exactly as the list holder does, with the position read at click
                // time.
                parent.setOnClickListener {
                    listener.onItemClick(
                        bindingAdapterPosition,
                        item,
                        image
                    )
                }
            }
        }
    }

}
