/*
 * Binds paged Anime records into one of two row layouts, chosen once per adapter by the grid flag.
 * onCreateViewHolder inflates either a RelativeFooterCardHolder or a ConstraintSectionHolder.
 * onBindViewHolder then branches on that holder type and fills the title, type badge, year,
 * episodes, score, poster and click handlers from the same Anime fields. Both branches read the
 * title-language preference on every bind, so a changed setting shows on rows as they rebind.
 * showActions only adds an action container and its click handler; the click work itself is handed
 * to DetailClickListener and ClickDispatcher with integer codes that differ per layout.
 */
package app.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridItemBinding
import app.model.Anime
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.CommonUtils
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww
import com.google.android.gms.internal.ads.z40
import common.ErrorMessages
import coil.Coil
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * grid is fixed at construction, so every row in one adapter uses the same layout; showActions is
 * read through each holder's adapter reference while binding.
 */
class AnimeAdapter(
    val context: Context,
    val grid: Boolean,
    val showActions: Boolean,
    val listener: RatingListener
) : PagingDataAdapter<Anime, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholders that have not loaded yet; such rows are
        // skipped by this let block.
        getItem(position)?.let { anime ->
            if (holder is RelativeFooterCardHolder) {
                val rowBinding = holder.binding
                val adapter = holder.adapter

                (rowBinding.n as TextView).text =
                    if (ErrorMessages.isLanguageMatch(
                            context, R.string.preference_app_titles_language,
                            PreferenceManager.getDefaultSharedPreferences(context), "en", "en"
                        ) && anime.localizedTitle != null && anime.localizedTitle.length != 0
                    ) {
                        // The localized title is used only when the language preference check
                        // passes and the localized title is non-empty; otherwise, including for an
                        // empty string, the main title is shown.
                        anime.localizedTitle
                    } else {
                        anime.title
                    }
                val scoreText = rowBinding.m as TextView
                val yearText = rowBinding.g as TextView
                val imageView = rowBinding.d as ImageView
                (rowBinding.e as TextView).apply {
                    // Types 2 to 6 map to their own labels; type 1, null and any other value fall
                    // back to the TV label.
                    setText(
                        when (anime.type) {
                            2 -> R.string.movie
                            3 -> R.string.ova
                            4 -> R.string.ona
                            5 -> R.string.special
                            6 -> R.string.music
                            else -> R.string.tv
                        }
                    )

                    // The badge background changes only when type is set. It indexes backgrounds
                    // at type minus one, so type 2 reads backgrounds[1], while the
                    // ConstraintSectionHolder branch indexes colors by type itself.
                    anime.type?.let {
                        setBackgroundResource(
                            ThemeResources.backgrounds[it.toInt() - 1]
                        )
                    }
                }
                // The year text and the view in f share the same visibility, so both disappear
                // together when the year is null.
                yearText.apply {
                    visibility = if (anime.year != null) View.VISIBLE else View.GONE
                }
                (rowBinding.f as View).visibility = if (anime.year != null) View.VISIBLE else View.GONE
                yearText.text = anime.year.toString()
                // A null episode count is passed as "?", so the episode text still renders without
                // a number. The genres line below trims trailing commas and replaces each
                // remaining comma with a bullet, so "Action,Drama," becomes "Action • Drama".
                CommonUtils.setFormattedText(
                    arrayOf<Any?>(), 0,
                    ErrorMessages.appendWithChar(
                        StringBuilder(), anime.episodes ?: "?", ' ', context, R.string.episodes_count
                    ),
                    rowBinding.i as TextView
                )
                (rowBinding.j as TextView).text =
                    anime.genres?.trimEnd(',')?.replace(",", " \u2022 ")
                // Builds the status line from the season word plus the year, then, unless status
                // is 2, a separator and a colored status word. For season 3 with a year, the first
                // part is the summer string, a space and the year; with no season and no year it
                // is empty.
                val statusBuilder =
                    SpannableStringBuilder().apply {
                        append(
                            (when (anime.season) {
                                1 -> context.getString(
                                    R.string.winter
                                ) + " "
                                2 -> context.getString(
                                    R.string.spring
                                ) + " "
                                3 -> context.getString(
                                    R.string.summer
                                ) + " "
                                4 -> context.getString(
                                    R.string.fall
                                ) + " "
                                else -> ""
                            } + (anime.year?.toString().orEmpty())).format())
                        // Status 2 adds nothing after the season and year.
                        if (anime.status != 2) {
                            // The span start is taken before the separator is appended, so the
                            // color covers both the bullet and the status word. Status 1 is green;
                            // 3 and every other value except 2 are gray, and values other than 1
                            // and 3 add an empty word.
                            val startIndex = length
                            if (anime.year != null) append(" \u2022 ")
                            append(
                                when (anime.status) {
                                    1 -> context.resources.getString(
                                        R.string.airing
                                    )
                                    3 -> context.resources.getString(
                                        R.string.not_aired_yet
                                    )
                                    else -> ""
                                }
                            )
                            setSpan(
                                ForegroundColorSpan(
                                    if (anime.status == 1) context.getColor(
                                        R.color.green
                                    ) else context.getColor(
                                        R.color.gray_500
                                    )
                                ), startIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                (rowBinding.k as TextView).text = statusBuilder
                // A null score is treated as 0, so missing and zero scores both show the
                // not-applicable text instead of a number.
                val score = anime.score ?: 0f
                if (score != 0f) ErrorMessages.formatInto(
                    arrayOf<Any?>(anime.score), 1, Locale.US, "%.1f", scoreText
                )
                else scoreText.setText(R.string.not_applicable)
                imageView.apply {
                    // clipToOutline makes the image follow the view's outline, such as a rounded
                    // background shape.
                    clipToOutline = true
                    // A null, empty or whitespace-only image switches to the fixed fallback
                    // address. Both branches build the request the same way and differ only in the
                    // address assigned to G.
                    if (anime.image?.isNotBlank() == true) {
                        val imageUrl = ErrorMessages.getAnimeImageUrl(
                            anime.image, "image",
                            "https://media.example/cdn/res/anime/images/default/", anime.image, ".jpg"
                        )
                        val imageLoader = Coil.imageLoader(context)
                        val request = ww(context)
                        request.G = imageUrl
                        pe0.r(request, this, imageLoader)
                    } else {
                        val imageLoader = Coil.imageLoader(context)
                        val request = ww(context)
                        request.G = "https://media.example/cdn/res/assets/no-image.png"
                        pe0.r(request, this, imageLoader)
                    }
                }
                (rowBinding.l as RelativeLayout).setOnClickListener(
                    DetailClickListener(adapter, holder, anime, rowBinding, 2)
                )
                // The action container is made visible here and gets ClickDispatcher code 3, where
                // the other layout uses 2; likewise the detail click above passes 2 here and 1 in
                // the other layout.
                if (adapter.showActions) {
                    (rowBinding.c as LinearLayout).visibility = View.VISIBLE
                    (rowBinding.b as LinearLayout).setOnClickListener(
                        ClickDispatcher(adapter, holder, anime, 3)
                    )
                }
            } else if (holder is ConstraintSectionHolder) {
                val rowBinding = holder.binding
                val adapter = holder.adapter

                (rowBinding.title as TextView).text =
                    if (ErrorMessages.isLanguageMatch(
                            context, R.string.preference_app_titles_language,
                            PreferenceManager.getDefaultSharedPreferences(context), "en", "en"
                        ) && anime.localizedTitle != null && anime.localizedTitle.length != 0
                    ) {
                        anime.localizedTitle
                    } else {
                        anime.title
                    }
                val score = rowBinding.score as TextView
                val infoSecond = rowBinding.infoSecond as TextView
                val image = rowBinding.image as ImageView
                (rowBinding.infoFirst as TextView).apply {
                    setText(
                        when (anime.type) {
                            2 -> R.string.movie
                            3 -> R.string.ova
                            4 -> R.string.ona
                            5 -> R.string.special
                            6 -> R.string.music
                            else -> R.string.tv
                        })
                    // Unlike the badge background in the other branch, the text color indexes
                    // colors by type directly, so type 2 reads colors[2].
                    anime.type?.let { setTextColor(context.getColor(ThemeResources.colors[it.toInt()])) }
                }
                // Here the year text is set before its visibility. The episode line below is
                // formatted directly instead of going through CommonUtils.setFormattedText.
                infoSecond.apply {
                    text = anime.year.toString()
                    visibility = if (anime.year != null) View.VISIBLE else View.GONE
                }
                (rowBinding.infoFirstSeparator as View).visibility =
                    if (anime.year != null) View.VISIBLE else View.GONE
                (rowBinding.infoThird as TextView).text =
                    ErrorMessages.appendWithChar(
                        StringBuilder(), anime.episodes ?: "?", ' ', context, R.string.episodes_count
                    ).format()
                if ((anime.score ?: 0f) != 0f) {
                    ErrorMessages.formatInto(arrayOf<Any?>(anime.score), 1, Locale.US, "%.1f", score)
                } else {
                    score.setText(R.string.not_applicable)
                }
                image.apply {
                    clipToOutline = true
                    if (anime.image?.isNotBlank() == true) {
                        val imageUrl = ErrorMessages.getAnimeImageUrl(
                            anime.image, "image",
                            "https://media.example/cdn/res/anime/images/default/", anime.image, ".jpg"
                        )
                        val imageLoader = Coil.imageLoader(context)
                        val request = ww(context)
                        request.G = imageUrl
                        pe0.r(request, this, imageLoader)
                    } else {
                        val imageLoader = Coil.imageLoader(context)
                        val request = ww(context)
                        request.G = "https://media.example/cdn/res/assets/no-image.png"
                        pe0.r(request, this, imageLoader)
                    }
                }
                (rowBinding.footer as ConstraintLayout).setOnClickListener(
                    DetailClickListener(adapter, holder, anime, rowBinding, 1)
                )
                // Same action rule as the other layout, except that the delete container gets
                // ClickDispatcher code 2.
                if (adapter.showActions) {
                    (rowBinding.controlsParent as LinearLayout).visibility = View.VISIBLE
                    (rowBinding.actionDelete as LinearLayout).setOnClickListener(
                        ClickDispatcher(adapter, holder, anime, 2)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored and the holder kind depends only on grid, so one adapter never
        // produces both holder kinds.
        return if (grid) RelativeFooterCardHolder(
            this, z40.a(
                LayoutInflater.from(parent.context), parent
            )
        ) else ConstraintSectionHolder(
            this, GridItemBinding.inflateAnimeGrid(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    companion object {
        /**
         * This single callback in the companion is shared by every AnimeAdapter and is passed to
         * the PagingDataAdapter constructor for diffing items.
         */
        val DIFF_CALLBACK = TypedItemCallback<Anime>(0)
    }
}
