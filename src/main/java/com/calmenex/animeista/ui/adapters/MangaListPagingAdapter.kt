/*
 * Feeds paged Manga items into a RecyclerView, drawing each one either as a list row or as a grid
 * cell, depending on a flag fixed at construction. PagingDataAdapter diffs incoming pages with
 * MANGA_DIFF_CALLBACK. onCreateViewHolder picks the binding type, and onBindViewHolder hands each
 * non-null item to the matching holder's bind. Both holders read the title-language preference on
 * every bind and format the type, volume, date, score and image fields. Row clicks and delete
 * clicks go back through the OnItemInteractionListener supplied by the caller.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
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
import com.calmenex.animeista.databinding.ItemViewAnimeGridBinding
import com.calmenex.animeista.databinding.ItemViewAnimeListBinding
import java.util.Locale

/**
 * Both flags are read on every create and bind. listStyleList chooses the layout for the adapter's
 * whole life, and isControlsVisible decides whether the delete control is shown and wired.
 */
class MangaListPagingAdapter(
    private val context: Context,
    private val listStyleList: Boolean,
    private val isControlsVisible: Boolean,
    private val listener: OnItemInteractionListener
) :
    PagingDataAdapter<Manga, RecyclerView.ViewHolder>(MANGA_DIFF_CALLBACK) {

    // define custom listener
    interface OnItemInteractionListener {
        /**
         * Receives the position read at click time, the item captured at bind time and the cover
         * image view.
         */
        fun onItemClick(position: Int, item: Manga?, v: View)
        /**
         * Called only from the delete action, which is wired only when isControlsVisible is true.
         */
        fun onItemDeleteClick(position: Int, item: Manga?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored, so every holder this adapter creates is of one kind, and
        // onBindViewHolder only ever meets one of the two holder classes.
        if (listStyleList) {
            val binding = ItemViewAnimeListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MangaListPagingViewHolder(binding)
        }
        val binding = ItemViewAnimeGridBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MangaGridPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and such a holder is left
        // untouched, still showing whatever it last displayed.
        val item = getItem(position) // to get currentObject
        if (item != null) {
            if (holder is MangaListPagingViewHolder)
                holder.bind(context, item)
            else if (holder is MangaGridPagingViewHolder)
                holder.bind(context, item)
        }
    }

    // ViewHolder holding the inner views of each row through view binding,
    // so no findViewById lookups are needed on every bind
    inner class MangaListPagingViewHolder(private val binding: ItemViewAnimeListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, currentObject: Manga) {

            binding.apply {

                run {

                    // show english or other titles based on user settings
                    val titleEn = currentObject.titleEn
                    // The preference is looked up on each bind, so a changed titles language shows
                    // on rows bound afterwards without rebuilding the adapter.
                    val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                    val appLanguageText = sharedPrefs.getString(
                        context.getString(R.string.preference_app_titles_language),
                        "en"
                    )

                    // The English title is used only when the stored value is "en", which is also
                    // the default when unset, and titleEn is non-null and non-empty. For example,
                    // a titleEn of "" falls back to title.
                    if (appLanguageText == "en")
                        if (titleEn != null)
                            if (titleEn.isNotEmpty())
                                title.text = currentObject.titleEn else
                                title.text = currentObject.title
                        else
                            title.text = currentObject.title
                    else
                        title.text = currentObject.title
                }


                // Type codes 1 to 7 map to their labels, and null or any other code shows the
                // manga label.
                info1.setText(
                    when (currentObject.type) {
                        1 -> R.string.type_manga
                        4 -> R.string.light_novel
                        5 -> R.string.novel
                        2 -> R.string.one_shot
                        3 -> R.string.doujinshi
                        6 -> R.string.manhwa
                        7 -> R.string.manhua
                        else -> R.string.type_manga
                    }
                )

                currentObject.type?.let {
                    // The background list is indexed by type minus one, so type 1 takes entry 0.
                    // An index outside the list, such as type 0, falls back to entry 0. A null
                    // type skips this, so a recycled row keeps its previous background.
                    info1.setBackgroundResource(getListOfTypesBackground().getOrElse(it - 1) { getListOfTypesBackground()[0] })
                }

                // A null volume count shows "?", so null volumes gives "? " followed by the vol
                // string.
                info2.text = String.format(
                    "${currentObject.volumes ?: "?"} ${
                        context.resources.getString(
                            R.string.vol
                        )
                    }"
                )


                info3.text = String.format(
                    "${currentObject.chapters ?: "?"} ${
                        context.resources.getString(
                            R.string.chpt
                        )
                    }"
                )

                // Trailing commas are dropped before the rest become bullets, so "Action,Drama,"
                // becomes "Action • Drama". Null genres sets null text, clearing the view.
                longInfo1.text = currentObject.genres?.trimEnd(',')?.replace(",", " • ")

                longInfo2.text = run {

                    val ssb = SpannableStringBuilder()

                    if (currentObject.publishedFrom != null) {
                        // Only a date with at least three dash-separated parts contributes its
                        // first part as the year. For example, "2003-07-15" gives "2003", while
                        // "2003" alone adds nothing.
                        val splitList = currentObject.publishedFrom.split('-')
                        if (splitList.size >= 3) {
                            ssb.append(splitList[0]) // append the year
                        }
                    }

                    // colored status label, skipped for status 2
                    if (currentObject.status != 2) {

                        // start and end bracket only the status text appended next, so the color
                        // span covers the space and label but never the year.
                        val start = ssb.length
                        // Status 1 appends the publishing label in parentheses and status 3 the
                        // upcoming label. Any other status except 2, including null, appends just
                        // a space, which still receives a gray span.
                        ssb.append(" ").append(
                            when (currentObject.status) {
                                1 ->
                                    "(" + context.resources.getString(R.string.publishing) + ")"

                                3 ->
                                    "(" + context.resources.getString(R.string.upcoming) + ")"

                                else -> ""
                            }
                        )
                        val end = ssb.length

                        ssb.setSpan(
                            ForegroundColorSpan(
                                when (currentObject.status) {
                                    // Only status 1 is green; upcoming and all remaining statuses
                                    // are gray.
                                    1 ->
                                        ContextCompat.getColor(context, R.color.green)

                                    else ->
                                        ContextCompat.getColor(context, R.color.gray_500)
                                }
                            ),
                            start, end,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    ssb
                }

                // Null and zero scores are treated alike and show the not-applicable string.
                score.text = if ((currentObject.score ?: 0f) != 0f)
                    String.format(Locale.US, "", currentObject.score)
                else
                    context.getString(R.string.not_applicable)

                // Clipping to the outline keeps the loaded image inside the view's outline instead
                // of drawing past it.
                image.clipToOutline = true

                // Null or blank image paths load a fixed placeholder image. Any other path is
                // passed through Constants.getMangaImage before loading.
                if (currentObject.image == null || currentObject.image.isBlank())
                    image.load("https://assets.example/cdn/res/assets/no-image.png")
                else
                    image.load(Constants.getMangaImage(currentObject.image))


                // The click lambda captures currentObject from this bind but reads
                // bindingAdapterPosition when tapped. A recycled holder replaces this listener on
                // its next bind, so the item never goes stale.
                parent.setOnClickListener {
                    listener.onItemClick(
                        bindingAdapterPosition,
                        currentObject,
                        image
                    )
                } // use this instead of viewholder.adapterposition inorder to get dynamic value


                // When the flag is false, neither the controls' visibility nor the delete listener
                // is touched, leaving them as the layout defines.
                if (isControlsVisible) {
                    controlsParent.visibility = View.VISIBLE
                    actionDelete.setOnClickListener {
                        listener.onItemDeleteClick(
                            bindingAdapterPosition,
                            currentObject
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the list row's rules with four differences. The type colors the label's text instead
     * of its background, and light novels get an abbreviated label. Genres are not shown, and the
     * year sits alone in info3 with no status label.
     */
    inner class MangaGridPagingViewHolder(private val binding: ItemViewAnimeGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, currentObject: Manga) {

            binding.apply {

                run {
                    // show english or other titles based on user settings
                    val titleEn = currentObject.titleEn
                    val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                    val appLanguageText = sharedPrefs.getString(
                        context.getString(R.string.preference_app_titles_language),
                        "en"
                    )

                    // Same rule as the list row: English only for "en" with a non-empty titleEn,
                    // otherwise title.
                    if (appLanguageText == "en"
                    )
                        if (titleEn != null)
                            if (titleEn.isNotEmpty())
                                title.text = currentObject.titleEn else
                                title.text = currentObject.title
                        else
                            title.text = currentObject.title
                    else
                        title.text = currentObject.title
                }

                info1.setText(
                    when (currentObject.type) {
                        1 -> R.string.type_manga
                        4 -> R.string.light_novel_abbrv
                        5 -> R.string.novel
                        2 -> R.string.one_shot
                        3 -> R.string.doujinshi
                        6 -> R.string.manhwa
                        7 -> R.string.manhua
                        else -> R.string.type_manga
                    }
                )

                // The text color is looked up by the raw type code in the color list. A null type
                // leaves the previous color on a recycled cell.
                currentObject.type?.let {
                    info1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            getListOfTypesColors()[it]
                        )
                    )
                }

                info2.text = String.format(
                    "${currentObject.volumes ?: "?"} ${
                        context.resources.getString(
                            R.string.vol
                        )
                    }"
                )

                // The year and its separator are shown together only for a date with three or more
                // dash-separated parts. Both are set GONE in every other case, because a recycled
                // cell may have shown them for an earlier item.
                if (currentObject.publishedFrom != null) {
                    val splitList = currentObject.publishedFrom.split('-')
                    if (splitList.size >= 3) {
                        info3.text = splitList[0] // year
                        info3.visibility = View.VISIBLE
                        info2Separator.visibility = View.VISIBLE
                    } else {
                        info3.visibility = View.GONE
                        info2Separator.visibility = View.GONE
                    }
                } else {
                    info3.visibility = View.GONE
                    info2Separator.visibility = View.GONE
                }

                // As in the list row, a null or zero score shows the not-applicable string.
                score.text = if ((currentObject.score ?: 0f) != 0f)
                    String.format(Locale.US, "", currentObject.score)
                else
                    context.getString(R.string.not_applicable)
                image.clipToOutline = true

                if (currentObject.image == null || currentObject.image.isBlank())
                    image.load("https://assets.example/cdn/res/assets/no-image.png")
                else
                    image.load(Constants.getMangaImage(currentObject.image))

                // The position is read at click time, as in the list row, so a cell that moved
                // after paging reports where it is now.
                parent.setOnClickListener {
                    listener.onItemClick(
                        bindingAdapterPosition,
                        currentObject,
                        image
                    )
                } // use this instead of viewholder.adapterposition inorder to get dynamic value

                // As in the list row, the controls stay in their layout state unless the flag is
                // true.
                if (isControlsVisible) {
                    controlsParent.visibility = View.VISIBLE
                    actionDelete.setOnClickListener {
                        listener.onItemDeleteClick(
                            bindingAdapterPosition,
                            currentObject
                        )
                    }
                }
            }
        }
    }


    /**
     * Paging uses this callback to compute minimal updates when a new PagingData is submitted.
     */
    companion object {

        // DiffUtil.ItemCallback for Manga items
        private val MANGA_DIFF_CALLBACK: DiffUtil.ItemCallback<Manga> =
            object : DiffUtil.ItemCallback<Manga>() {
                // Two items count as the same entry when their mstaId values are equal, even if
                // other fields changed.
                override fun areItemsTheSame(oldItem: Manga, newItem: Manga): Boolean {
                    return oldItem.mstaId == newItem.mstaId
                }

                // Compares with Manga's equals, so only differences that equals sees cause a
                // rebind of an unchanged entry.
                override fun areContentsTheSame(oldItem: Manga, newItem: Manga): Boolean {
                    return oldItem == newItem
                }
            }
    }

}
