/*
 * Binds paged staff-position entries, each pairing an anime with a position string, into list rows
 * built from an inflated binding. onCreateViewHolder wraps each binding in a holder that keeps a
 * reference back to this adapter, and onBindViewHolder fills the row. It sets the title by the
 * titles-language preference, a type label and colored badge, episodes, genres, the person's
 * position names, a one-decimal figure, the cover image loaded with Coil, and a click listener.
 * Row identity and change detection come from the shared DIFF_CALLBACK passed to the paging base
 * class.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.getPersonPositionName
import app.model.AnimeStaffPosition
import androidx.recyclerview.widget.RecyclerView
import app.util.StringBuilderHelper
import app.util.ViewHelpers
import app.ui.callbacks.CommonUtils
import coil.Coil
import app.settings.PreferenceAccess
import app.staff.FragmentClickHandler
import app.util3.BottomBarBinding
import coil.request.ImageRequest
import app.runnables.PagingAdapter
import java.util.Locale

class AnimeListAdapter2 : PagingAdapter<AnimeStaffPosition, RecyclerView.ViewHolder> {
    val context: Context

    val listener: FragmentClickHandler

    /**
     * Both values are kept for the adapter's lifetime; context serves the preference lookup and
     * the string resources during binding.
     */
    constructor(context: Context, listener: FragmentClickHandler) : super(DIFF_CALLBACK) {
        this.context = context

        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RelativeItemViewHolder(
            this,
            BottomBarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as RelativeItemViewHolder) {
            // getItem can return null; such a row is left as it is and gets no click listener.
            val anime = getItem(position)

            if (anime != null) {
                with(binding) {
                    // The English title is used only when the preference reads "en" and
                    // titleEnglish is non-null and non-empty; otherwise the default title is
                    // shown, so a blank English title never empties the row.
                    if (ViewHelpers.preferenceEquals(
                            context, R.string.preference_app_titles_language,
                            PreferenceAccess.defaultPreferences(context), "en", "en"
                        ) &&
                        anime.anime.titleEnglish != null && anime.anime.titleEnglish!!.isNotEmpty()
                    ) {
                        this.title.text = anime.anime.titleEnglish
                    } else {
                        this.title.text = anime.anime.title
                    }

                    // Type codes 1 to 6 map to label strings; null or any other code falls back to
                    // the TV label.
                    val positionType = when (anime.anime.type) {
                        1 -> {
                            R.string.tv
                        }
                        2 -> {
                            R.string.movie
                        }
                        3 -> {
                            R.string.ova
                        }
                        4 -> {
                            R.string.ona
                        }
                        5 -> {
                            R.string.special
                        }
                        6 -> {
                            R.string.music
                        }
                        else -> {
                            R.string.tv
                        }
                    }

                    this.positionType.setText(positionType)

                    val typeId = anime.anime.type

                    // The background array is indexed from zero, so type 1 uses entry 0 and type 6
                    // uses entry 5; with a null type the view keeps whatever background it already
                    // had.
                    if (typeId != null) {
                        this.positionType.setBackgroundResource(ThemeResources.typeBackgrounds[typeId - 1])
                    }

                    episodes.isVisible = anime.anime.episodes != null
                    episodesContainer.isVisible = anime.anime.episodes != null


                    // The text is set even for a null count, but both views are hidden then, so it
                    // is not seen.
                    episodes.text = "${anime.anime.episodes}"

                    val episodesText = ViewHelpers.appendLabel(
                        StringBuilder(), anime.anime.score ?: "?", ' ', context, R.string.episodes_count
                    )
                    CommonUtils.setFormattedText(arrayOf<Any>(), 0, episodesText, rating)

                    // Genres such as "Action,Drama," lose the trailing comma and become "Action •
                    // Drama".
                    var text: String? =
                        anime.anime.genres?.trimEnd(',')?.replace(",", " \u2022 ")

                    genres.text = text

                    // A list such as "1, 3" is split on comma-space and each numeric entry becomes
                    // its position name. The countdown in size leaves the last name without a
                    // separator, so the names are joined by the comma resource and a space.
                    // Entries that are not numbers are skipped.
                    if (anime.positions.contains(",")) {
                        val list =
                            anime.positions.split(", ")

                        var size = list.size

                        text = ""

                        for (i in list) {
                            size--

                            if (i.toIntOrNull() != null) {
                                val suffix =
                                    "${getPersonPositionName(context, i.toInt())}${
                                        if (size == 0) "" else {
                                            "${context.resources.getString(R.string.comma)} "
                                        }
                                    }"

                                text = StringBuilderHelper.from(text).append(
                                    String.format(suffix)
                                ).toString()
                            }
                        }

                        duration.text = text
                    } else {
                        // Without a comma the whole string is read as one Int; other text shows
                        // as unknown.
                        duration.text = getPersonPositionName(context, anime.positions.toIntOrNull() ?: 0)
                    }

                    // Null and 0 both show the not-applicable text. Other values are formatted
                    // with one decimal under Locale.US, so 7.46 shows as "7.5" with a dot
                    // separator whatever the device locale.
                    if ((anime.anime.mangaCompleted ?: 0f).equals(0f)) {
                        popularity.setText(R.string.not_applicable)
                    } else {
                        ViewHelpers.setLocaleFormattedText(
                            arrayOf<Any?>(anime.anime.mangaCompleted), 1, Locale.US, "%.1f", popularity
                        )
                    }

                    image.clipToOutline = true

                    val imageName = anime.anime.image
                    // A null or empty image name loads the fixed no-image asset instead of
                    // building a URL from the name.
                    if (imageName != null && imageName.length != 0) {
                        val imageUrl = CommonUtils.concat(
                            "https://media.example/cdn/res/anime/images/default/", imageName, ".jpg"
                        )
                        val loader = Coil.imageLoader(image.context)
                        val request = ImageRequest.Builder(image.context)
                        request.data(imageUrl)
                        loader.enqueue(request.target(image).build())
                    } else {
                        val loader = Coil.imageLoader(image.context)
                        val request = ImageRequest.Builder(image.context)
                        request.data("https://media.example/cdn/res/assets/no-image.png")
                        loader.enqueue(request.target(image).build())
                    }

                    // The listener is replaced on every bind, so a recycled row acts on the item
                    // it now shows.
                    container.setOnClickListener(DetailClickListener(holder.adapter, holder, anime, binding, 5))
                }
            }
        }
    }

    companion object {
        /**
         * One callback instance is shared by every adapter of this class.
         */
        val DIFF_CALLBACK: TypedItemCallback<AnimeStaffPosition> =
            TypedItemCallback<AnimeStaffPosition>(3)
    }
}
