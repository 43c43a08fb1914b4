/*
 * Shows paged Anime items in a RecyclerView, drawing every item either as a detailed list row or
 * as a compact grid cell depending on one constructor flag. PagingDataAdapter supplies the items
 * and diffs them with the companion callback, onCreateViewHolder picks the holder class, and
 * onBindViewHolder passes each loaded item to that holder's bind. Both bind methods read the
 * title-language preference and fill the title, type label, year, episode count, score and cover
 * image. They also route row clicks and delete clicks to the listener, using the holder's position
 * at click time. The list row adds a genre line and a season/status line whose status part is
 * coloured.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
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

import com.calmenex.animeista.R
import com.calmenex.animeista.Constants
import app.model.Anime
import com.calmenex.animeista.databinding.ItemViewAnimeGridBinding
import com.calmenex.animeista.databinding.ItemViewAnimeListBinding

import java.util.Locale

/**
 * listStyleList fixes the layout for every holder this adapter creates, and isControlsVisible
 * decides whether each bound item shows its delete control.
 */
class AnimeListPagingAdapter(
    private val context: Context,
    private val listStyleList: Boolean,
    private val isControlsVisible: Boolean,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Anime, RecyclerView.ViewHolder>(ANIME_DIFF_CALLBACK) {

    /**
     * Both callbacks receive bindingAdapterPosition as read when the click happens, and
     * onItemClick also receives the cover ImageView.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Anime, v: View)
        fun onItemDeleteClick(position: Int, item: Anime)
    }

    @SuppressLint("SetTextI18n")
    inner class AnimeGridListPagingViewHolder(private val binding: ItemViewAnimeGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Anime) {
            binding.apply {
                // The preference is read again on every bind, so a changed title language applies
                // to rows as they are rebound, and a missing value counts as "en".
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                val titleCountry = sharedPreferences.getString(
                    context.getString(R.string.preference_app_titles_language),
                    "en"
                )
                val titleEn = item.titleEn
                // The English title is used only when the preference is "en" and titleEn is
                // non-empty; any other language or an empty titleEn falls back to title.
                if (titleCountry == "en" && titleEn != null && titleEn.isNotEmpty()) {
                    title.text = item.titleEn
                } else {
                    title.text = item.title
                }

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
                // A null type skips this step, leaving the text colour as it was; otherwise the
                // type indexes the colour table directly, so type 2 gives pacific_blue.
                item.type?.let {
                    info1.setTextColor(
                        ContextCompat.getColor(context, listOfTypesColors[it])
                    )
                }
                info2.text = item.year.toString()
                // year.toString() gives "null" for a missing year, but this line then hides the
                // view so that text is never shown.
                info2.visibility = if (item.year != null) View.VISIBLE else View.GONE
                info1Separator.visibility = if (item.year != null) View.VISIBLE else View.GONE

                // A null episode count prints "?", so 12 episodes shows "12 " followed by the
                // episodes_count string.
                info3.text = String.format(
                    "${item.episodes ?: "?"} ${
                        context.resources.getString(R.string.episodes_count)
                    }"
                )

                // A score of exactly 0 is shown as not applicable like a missing one; other scores
                // are rounded to one decimal with a US locale, so 8.46 shows "8.5" with a dot on
                // any device locale.
                if (item.score != null && !item.score.equals(0f)) {
                    score.text = String.format(Locale.US, "%.1f", item.score)
                } else {
                    score.setText(R.string.not_applicable)
                }

                // Clips the image to the view's outline, so the picture is cut to the outline of
                // the view's background.
                image.clipToOutline = true
                // A null or blank image name loads the fixed placeholder address; otherwise
                // Constants.getAnimeImage builds the address from the name.
                if (item.image.isNullOrBlank().not()) {
                    image.load(Constants.getAnimeImage(item.image))
                } else {
                    image.load("https://media.example/cdn/res/assets/no-image.png")
                }

                // The position is read inside the click rather than at bind time, so it follows
                // later inserts and removals; it can be RecyclerView.NO_POSITION if the holder has
                // left the adapter.
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item, image)
                }

                // When the flag is false, controlsParent keeps whatever visibility the layout
                // gives it.
                if (isControlsVisible) {
                    controlsParent.visibility = View.VISIBLE
                    actionDelete.setOnClickListener {
                        listener.onItemDeleteClick(
                            bindingAdapterPosition,
                            item
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    inner class AnimeListPagingViewHolder(private val binding: ItemViewAnimeListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Anime) {
            binding.apply {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                val titleCountry = sharedPreferences.getString(
                    context.getString(R.string.preference_app_titles_language),
                    "en"
                )
                val titleEn = item.titleEn
                if (titleCountry == "en" && titleEn != null && titleEn.isNotEmpty()) {
                    title.text = item.titleEn
                } else {
                    title.text = item.title
                }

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
                item.type?.let {
                    // Unlike the grid colours, this lookup is offset by one; a type outside 1..6
                    // uses the TV background, matching the label above.
                    info1.setBackgroundResource(listOfTypesBackground[if (it in 1..6) it - 1 else 0])
                }
                info2.visibility = if (item.year != null) View.VISIBLE else View.GONE
                info1Separator.visibility = if (item.year != null) View.VISIBLE else View.GONE
                info2.text = item.year.toString()

                info3.text = String.format(
                    "${item.episodes ?: "?"} ${
                        context.resources.getString(R.string.episodes_count)
                    }"
                )

                // Genres arrive comma-separated: trailing commas are dropped and the rest become
                // bullets, so "Action,Drama," shows "Action • Drama", and null genres clear the
                // line.
                longInfo1.text = item.genres?.trimEnd(',')?.replace(",", " • ")

                val seasonAndStatus = SpannableStringBuilder()
                // Seasons 1..4 carry a trailing space so the year can follow directly; any other
                // value adds nothing.
                val season = when (item.season) {
                    1 -> "${context.getString(R.string.winter)} "
                    2 -> "${context.getString(R.string.spring)} "
                    3 -> "${context.getString(R.string.summer)} "
                    4 -> "${context.getString(R.string.fall)} "
                    else -> ""
                }
                // Season 2 with year 2021 gives "Spring 2021", and a missing year leaves just the
                // season name.
                seasonAndStatus.append(String.format("$season${item.year?.toString() ?: ""}"))

                // Status 2 shows only the season and year text, with no separator and no span.
                when (item.status) {
                    2 -> {
                        // status 2 gets no status label
                    }
                    else -> {
                        // The start index is taken before the separator, so the colour span covers
                        // " • " as well as the label.
                        val startIndex = seasonAndStatus.length
                        // The separator is added only when a year is present, so a season without
                        // a year is followed directly by the label.
                        if (item.year != null) {
                            seasonAndStatus.append(" • ")
                        }
                        // A status other than 1 or 3 adds no label, leaving the span over the
                        // separator alone or over nothing.
                        val statusString = when (item.status) {
                            1 -> context.resources.getString(R.string.airing)
                            3 -> context.resources.getString(R.string.not_aired_yet)
                            else -> ""
                        }
                        seasonAndStatus.append(statusString)

                        // Status 1 with year 2021 and season 2 gives "Spring 2021 • Airing", with
                        // " • Airing" in green; status 3 is coloured gray instead.
                        val color = when (item.status) {
                            1 -> ContextCompat.getColor(
                                context, R.color.green
                            )
                            else -> ContextCompat.getColor(
                                context, R.color.gray_500
                            )
                        }
                        // Set the span and apply to SpannableString
                        seasonAndStatus.setSpan(
                            ForegroundColorSpan(color),
                            startIndex, seasonAndStatus.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The builder keeps its span, so the colour shows in the TextView.
                longInfo2.text = seasonAndStatus

                if (item.score != null && !item.score.equals(0f)) {
                    score.text = String.format(Locale.US, "%.1f", item.score)
                } else {
                    score.setText(R.string.not_applicable)
                }

                image.clipToOutline = true
                if (item.image.isNullOrBlank().not()) {
                    image.load(Constants.getAnimeImage(item.image))
                } else {
                    image.load("https://media.example/cdn/res/assets/no-image.png")
                }

                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item, image)
                }

                if (isControlsVisible) {
                    controlsParent.visibility = View.VISIBLE
                    actionDelete.setOnClickListener {
                        listener.onItemDeleteClick(
                            bindingAdapterPosition,
                            item
                        )
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored, and listStyleList alone decides which layout and holder class is made.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (listStyleList) {
            val binding = ItemViewAnimeListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AnimeListPagingViewHolder(binding)
        } else {
            val binding = ItemViewAnimeGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AnimeGridListPagingViewHolder(binding)
        }
    }

    /**
     * getItem returns null for a paging placeholder, and in that case the holder is left unbound
     * with whatever content it had before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is AnimeListPagingViewHolder) {
                holder.bind(
                    context, it
                )
            } else if (holder is AnimeGridListPagingViewHolder) {
                holder.bind(
                    context, it
                )
            }
        }
    }

    companion object {
        /**
         * areItemsTheSame matches items by mstaId, and areContentsTheSame decides whether a
         * matched item is rebound.
         */
        private val ANIME_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Anime>() {
            override fun areItemsTheSame(
                oldItem: Anime, newItem: Anime
            ): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(
                oldItem: Anime, newItem: Anime
            ): Boolean {
                // Uses Anime's own equals, so any field that equals compares triggers a rebind
                // when it changes.
                return oldItem == newItem
            }
        }
    }
}
