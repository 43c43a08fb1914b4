/*
 * Binds manga entries and their roles into cards showing title, type, chapter and volume counts,
 * genres, role, score and cover image. The item list is not kept in a field here, and
 * DIFF_CALLBACK is handed to the superclass constructor. onCreateViewHolder wraps an inflated
 * BottomBarBinding in a RelativeHeaderHolder, and onBindViewHolder fills it. A card tap passes the
 * item, the displayed title and the current position to the FragmentClickHandler. The title
 * language preference is read on every bind, so a change to it appears as rows are rebound.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.MangaRole
import app.staff.FragmentClickHandler
import app.util3.BottomBarBinding
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.R
import androidx.preference.PreferenceManager
import java.util.Locale

class MangaAdapter(val context: Context, val listener: FragmentClickHandler) :
    z4.l1(DIFF_CALLBACK) {

    companion object {
        /**
         * A single callback instance is shared by every MangaAdapter through the companion object.
         */
        val DIFF_CALLBACK = TypedItemCallback(7)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only returns a RelativeHeaderHolder.
        val h = holder as RelativeHeaderHolder
        // When the item is null the whole bind is skipped, and a recycled holder keeps whatever it
        // showed before.
        val item = r(i) as MangaRole?

        item?.let {

            val adapter = h.adapter
            val b = h.binding

            val title = b.title as TextView

            //common features
            title.text =
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(context.getString(R.string.preference_app_titles_language), "en") == "en"
                    && !item.manga.titleEnglish.isNullOrEmpty()
                ) {
                    // The English title is used only when the preference is "en", which is also
                    // the default when unset, and titleEnglish is non-empty. A preference of "ja",
                    // for example, always shows title.
                    item.manga.titleEnglish
                } else item.manga.title

            val type = b.type as TextView
            val scoreView = b.score as TextView
            val chapters = b.chapters as TextView
            val volumes = b.volumes as TextView
            val cover = b.cover as ImageView

            type.setText(
                when (item.manga.type) {
                    // Type codes 1 to 7 each map to a label. Code 1 and any unknown or null code
                    // both show the manga label.
                    1 -> R.string.type_manga
                    2 -> R.string.one_shot
                    3 -> R.string.doujinshi
                    4 -> R.string.light_novel
                    5 -> R.string.novel
                    6 -> R.string.manhwa
                    7 -> R.string.manhua
                    else -> R.string.type_manga
                }
            )

            // A missing count shows a question mark. For example, 12 volumes gives "12 " followed
            // by the volume word, and null gives "? " followed by it.
            if (item.manga.volumes != null) {
                val vol =
                    item.manga.volumes.toString() + " " + context.resources.getString(R.string.vol)
                volumes.text = String.format(vol)
            } else {
                val vol = "? " + context.resources.getString(R.string.vol)
                volumes.text = String.format(vol)
            }


            // Chapters follow the same rule as volumes.
            if (item.manga.chapters != null) {
                val chpt =
                    item.manga.chapters.toString() + " " + context.resources.getString(R.string.chpt)
                chapters.text = String.format(chpt)
            } else {
                val chpt = "?" + " " + context.resources.getString(R.string.chpt)
                chapters.text = String.format(chpt)
            }

            // When genres is null both steps are skipped, and the genres view gets null text,
            // which clears it.
            val genresString = item.manga.genres?.let { ol.n_2.J0(it, ',') }
            val genres = genresString?.let { ol.u_2.W(it, ",", " \u2022 ") }
            (b.genres as TextView).text = genres

            (b.role as TextView).setText(
                when (item.role) {
                    // Role 1 is the main role, and every other value, null included, reads as
                    // supporting.
                    1 -> R.string.role_main
                    else -> R.string.role_supporting
                }
            )


            //if there is a score
            val score = item.manga.score
            // A zero score is treated like a missing one and shows the not-applicable text.
            if (score != null && score != 0.0f) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale, so a
                // score of 8.46 shows as "8.5".
                scoreView.text = String.format(Locale.US, "%.1f", score)
            } else {
                scoreView.setText(R.string.not_applicable)
            }


            // Clips the loaded image to the view's outline shape.
            cover.clipToOutline = true
            val mangaImage = item.manga.image
            // A usable image name becomes a jpg path on the image host. Otherwise a placeholder is
            // loaded, so a recycled cover is replaced rather than left over from an earlier row.
            if (mangaImage != null && !ol.n_2.k0(mangaImage)) {
                val image =
                    "https://app.example/cdn/res/manga/images/default/" + "${mangaImage}.jpg"
                // Coil loads asynchronously and writes into cover when the request completes.
                val a = Coil.imageLoader(cover.context)
                val k = ImageRequest.Builder(cover.context)
                k.data(image)
                a.enqueue(k.target(cover).build())
            } else {
                val a = Coil.imageLoader(cover.context)
                val k = ImageRequest.Builder(cover.context)
                k.data("https://app.example/cdn/res/assets/no-image.png")
                a.enqueue(k.target(cover).build())
            }


            /**
             * Parent Item View
             */

            (b.card as RelativeLayout).setOnClickListener {
                // The title passed is the text already displayed, so it reflects the language
                // choice made above. The position is read at tap time.
                adapter.listener.onItemClicked(
                    item, title.text.toString(), h.getAdapterPosition()
                )
            }

        }


    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {

        // This means that this recycleView will use a custom ViewHolder
        val binding = BottomBarBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // The adapter is passed into the holder so the click handlers can reach listener through
        // it.
        return RelativeHeaderHolder(this, binding)
    }


}
