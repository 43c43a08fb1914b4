/*
 * Binds paged Manga items into one of two row layouts, chosen once at construction: a card holder
 * when useGridLayout is true, otherwise a holder over GridItemBinding. onCreateViewHolder picks
 * the holder. onBindViewHolder fills the title, a type label, volume and chapter counts, a year
 * with a status, the score and a cover image. It then sets click listeners that receive the
 * holder's adapter, the holder and the item. Both branches read the titles-language preference on
 * every bind, and action controls are made visible only when showActions is true.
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
import app.binding.GridItemBinding
import app.model.Manga
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww
import com.google.android.gms.internal.ads.z40
import formatting.TextFormatter
import helpers.TextHelpers
import coil.Coil
import java.util.Locale
import paging.PagingAdapter
import androidx.preference.PreferenceManager

class MangaListAdapter(
    val context: Context,
    val useGridLayout: Boolean,
    val showActions: Boolean,
    val listener: ReplyListener
) : PagingAdapter<Manga, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = TypedItemCallback(24)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null, and the let then skips binding entirely, so neither holder
        // branch runs and the holder keeps what it showed before.
        getItem(position)?.let { item ->
            if (holder is RelativeCardHolder) {
                val binding = holder.binding
                val adapter = holder.adapter
                // A null or empty English title becomes null here, so the elvis below falls back
                // to item.title.
                val english = item.titleEn.takeUnless { it.isNullOrEmpty() }
                // The preference is read from the default SharedPreferences on every bind. When
                // matchesPreference returns true for "en", the English title is preferred;
                // otherwise the main title is shown.
                if (TextHelpers.matchesPreference(context, R.string.preference_app_titles_language, PreferenceManager.getDefaultSharedPreferences(context), "en", "en")) {
                    (binding.n as TextView).text = english ?: item.title
                } else {
                    (binding.n as TextView).text = item.title
                }
                (binding.e as TextView).apply {
                    // Types 2 to 7 map to their own labels; type 1, a null type and any other
                    // value show the manga label.
                    setText(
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
                    // The background table is indexed by type minus one, so type 3 uses
                    // backgrounds[2]. A null type leaves the background as it was.
                    item.type?.let { setBackgroundResource(Lookups.backgrounds[it - 1]) }
                }
                // A missing volume or chapter count is shown as "?", joined to the localized
                // suffix by a space. The genres line after the next one turns "Action,Drama," into
                // "Action • Drama".
                TextFormatter.formatText(arrayOf<Any>(), 0, TextHelpers.appendWithSuffix(StringBuilder(), item.volumes ?: "?", ' ', context, R.string.vol), binding.g as TextView)
                TextFormatter.formatText(arrayOf<Any>(), 0, TextHelpers.appendWithSuffix(StringBuilder(), item.chapters ?: "?", ' ', context, R.string.chpt), binding.i as TextView)
                (binding.j as TextView).text =  item.genres?.trimEnd(',')?.replace(",", " • ")
                (binding.k as TextView).text = SpannableStringBuilder().apply {
                    // The first part is shown only when the date splits into at least three parts:
                    // "2004-06-15" gives "2004", while "2004-06" adds nothing.
                    item.publishedFrom?.split('-')?.apply {
                        if (size>=3) append("${get(0)}")
                    }
                    // Status 2 adds no suffix. Any other status, null included, appends a space
                    // and then a label: 1 gives the publishing label, 3 the upcoming label, and
                    // anything else an empty string.
                    if (item.status != 2) {
                        // index marks where the space starts, so the colour span covers the space
                        // and the label but not the year.
                        val index = length; append(" ");
                        append(
                            when(item.status) {
                                1 -> "(${context.resources.getString(R.string.publishing)})"
                                3 -> "(${context.resources.getString(R.string.upcoming)})"
                                else -> ""
                            }
                        )
                        setSpan(
                            ForegroundColorSpan(when(item.status) {
                                // Green marks status 1; every other status that reaches this point
                                // is coloured gray_500.
                                1 -> context.getColor(R.color.green)
                                else -> context.getColor(R.color.gray_500)
                            }),
                            index,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // A null score counts as 0, and both show the not-applicable text instead of a
                // number.
                if((item.score ?: 0f) == 0f) {
                    (binding.m as TextView).setText(R.string.not_applicable)
                } else {
                    // A non-zero score goes to formatTextLocale with Locale.US passed explicitly
                    // rather than the default locale.
                    TextHelpers.formatTextLocale(arrayOf<Any?>(item.score), 1, Locale.US, "", binding.m as TextView)
                }

                val image = binding.d as ImageView
                // clipToOutline makes the cover drawing clip to the view's outline.
                image.clipToOutline = true
                // cover image, or the placeholder when the item has none
                if (!item.image.isNullOrBlank()) {
                    // The image name is passed twice to buildImageUrl, along with the base path
                    // and ".jpg". The resulting URL is set on the request's G field and handed,
                    // with the view and Coil's loader, to pe0.r.
                    val imageName = item.image
                    val url = TextHelpers.buildImageUrl(imageName, "image", "https://media.example/cdn/res/manga/images/default/", imageName, ".jpg")
                    val loader = Coil.imageLoader(image.context)
                    val request = ww(image.context)
                    request.G = url
                    pe0.r(request, image, loader)
                } else {
                    // A null or blank image name uses the fixed placeholder address, sent the same
                    // way as a cover.
                    val loader = Coil.imageLoader(image.context)
                    val request = ww(image.context)
                    request.G = "https://media.example/cdn/res/assets/no-image.png"
                    pe0.r(request, image, loader)
                }
                (binding.l as RelativeLayout).setOnClickListener(DetailClickListener(adapter, holder, item, binding, 25))
                // The detail listener gets 25 and the action listener gets 1 in this branch,
                // against 24 and 0 in the other branch. Visibility is only ever set to VISIBLE
                // here, so with showActions false the controls keep the visibility the layout
                // gives them.
                if (adapter.showActions) {
                    (binding.c as LinearLayout).visibility = View.VISIBLE
                    (binding.b as LinearLayout).setOnClickListener(ActionClickListener(adapter, holder, item, 1))
                }
            } else if (holder is ConstraintLayoutHolderJ) {
                // Follows the same steps as the card branch against named views, with three
                // differences: the light-novel label is abbreviated, the type sets a text colour
                // instead of a background, and a missing year hides both its view and the
                // separator.
                val binding = holder.binding
                val adapter = holder.adapter
                val english = item.titleEn.takeUnless { it.isNullOrEmpty() }
                if (TextHelpers.matchesPreference(context, R.string.preference_app_titles_language, PreferenceManager.getDefaultSharedPreferences(context), "en", "en")) {
                    (binding.title as TextView).text = english ?: item.title
                } else {
                    (binding.title as TextView).text = item.title
                }
                val infoThird = binding.infoThird as TextView
                val infoSecondSeparator = binding.infoSecondSeparator as View
                (binding.infoFirst as TextView).apply {
                    setText(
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
                    // The colour table is indexed by type directly, so type 3 reads colors[3].
                    item.type?.let {
                        setTextColor(this@MangaListAdapter.context.getColor(
                            Lookups.colors[it]
                        ))
                    }
                }
                (binding.infoSecond as TextView).text = String.format(TextHelpers.appendWithSuffix(StringBuilder(), item.volumes ?: "?", ' ', context, R.string.vol))
                // The year and its separator are shown together and hidden together. Every path
                // sets both, so a recycled view never keeps the previous item's state; "2004-06"
                // hides both.
                item.publishedFrom?.split('-')?.apply {
                    if (size>=3) {
                        infoThird.text = get(0)
                        infoThird.visibility = View.VISIBLE
                        infoSecondSeparator.visibility = View.VISIBLE
                    } else {
                        infoThird.visibility = View.GONE
                        infoSecondSeparator.visibility = View.GONE
                    }
                } ?: run {
                    // A null publishedFrom hides them the same way as a short date.
                    infoThird.visibility = View.GONE
                    infoSecondSeparator.visibility = View.GONE
                }

                if((item.score ?: 0f) == 0f) {
                    (binding.score as TextView).setText(R.string.not_applicable)
                } else {
                    TextHelpers.formatTextLocale(arrayOf<Any?>(item.score), 1, Locale.US, "", binding.score as TextView)
                }

                val image = binding.image as ImageView
                image.clipToOutline = true
                // cover image, or the placeholder when the item has none
                if (!item.image.isNullOrBlank()) {
                    val imageName = item.image
                    val url = TextHelpers.buildImageUrl(imageName, "image", "https://media.example/cdn/res/manga/images/default/", imageName, ".jpg")
                    val loader = Coil.imageLoader(image.context)
                    val request = ww(image.context)
                    request.G = url
                    pe0.r(request, image, loader)
                } else {
                    val loader = Coil.imageLoader(image.context)
                    val request = ww(image.context)
                    request.G = "https://media.example/cdn/res/assets/no-image.png"
                    pe0.r(request, image, loader)
                }
                (binding.infoFooter as ConstraintLayout).setOnClickListener(DetailClickListener(adapter, holder, item, binding, 24))
                if (adapter.showActions) {
                    (binding.controlsParent as LinearLayout).visibility = View.VISIBLE
                    (binding.delete as LinearLayout).setOnClickListener(ActionClickListener(adapter, holder, item, 0))
                }
            }
        }
    }

    /**
     * The layout is fixed by useGridLayout, so viewType is ignored and every holder created by one
     * adapter has the same class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (useGridLayout) RelativeCardHolder(this, z40.a(LayoutInflater.from(parent.context), parent))
        else ConstraintLayoutHolderJ(this, GridItemBinding.inflate(LayoutInflater.from(parent.context), parent))
}
