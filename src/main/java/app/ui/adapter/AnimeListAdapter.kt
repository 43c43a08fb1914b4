/*
 * Fills each anime row with a title, a type label, year, episodes, genres, role, score and a cover
 * image loaded through Coil, then attaches a click listener. The item is fetched by position from
 * the base class and cast to Animeography. A null item leaves the row as it was. Rows are created
 * from an inflated BottomBarBinding wrapped in RelativeLayoutHolderC, which carries this adapter
 * back to the bind step.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.staff.PostActionHandler
import app.model.Animeography
import androidx.preference.PreferenceManager
import util.StringUtils
import app.util3.BottomBarBinding
import coil.Coil
import coil.request.ImageRequest
import z4.l1
import java.util.Locale

class AnimeListAdapter(val context: Context,
                       val listener: PostActionHandler
) : l1(DIFF_CALLBACK) {

    companion object {
        /**
         * A single shared callback instance, handed to the base class constructor.
         */
        val DIFF_CALLBACK = TypedItemCallback(6)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RelativeLayoutHolderC
        val item = r(position) as Animeography?

        item?.apply {
            val context = this@AnimeListAdapter.context
            val binding = viewHolder.binding
            val adapter = viewHolder.adapter
            // When the titles-language preference is "en" (its default is also "en"), the English
            // title is used, falling back to the main title if the English one is null or empty;
            // any other setting always shows the main title.
            if (StringUtils.isPreferenceEqual(context, R.string.preference_app_titles_language, PreferenceManager.getDefaultSharedPreferences(context), "en", "en")) {
                if (this.anime.englishTitle.isNullOrEmpty()) (binding.title as TextView).text = this.anime.title
                else (binding.title as TextView).text = this.anime.englishTitle
            }
            else (binding.title as TextView).text = this.anime.title

            (binding.type as TextView).setText(when (this.anime.type) {
                // Type codes 2 to 6 get their own labels; 1, and any unknown code, show the TV
                // label.
                6 -> R.string.music
                5 -> R.string.special
                4 -> R.string.ona
                3 -> R.string.ova
                2 -> R.string.movie
                else -> R.string.tv
            })
            (binding.year as TextView).text = this.anime.year.toString()
            (binding.episodes as TextView).text = String.format("${this.anime.episodes ?: "?"} ${context.getString(R.string.ep)}")
            (binding.genres as TextView).text = this.anime.genres?.trimEnd(',')?.replace(",", " • ")
            (binding.role as TextView).setText(if (this.role == 1) R.string.role_main else R.string.role_supporting)
            // A null or 0 score shows not applicable. Otherwise it is printed with one decimal in
            // the US locale, so the decimal mark is always a dot: 8.46 becomes "8.5".
            if (!(this.anime.score ?: 0f).equals(0f)) (binding.score as TextView).text = String.format(Locale.US, "%.1f", this.anime.score)
            else (binding.score as TextView).setText(R.string.not_applicable)

            val imageView = binding.image as ImageView
            // Makes the cover image follow the view's outline shape.
            imageView.clipToOutline = true
            val image = this.anime.image
            // A null or blank image name loads the shared no-image asset. Otherwise the name plus
            // ".jpg" is appended to the default anime image path.
            if (image != null && !image.isBlank()) {
                val url = "https://media.example/cdn/res/anime/images/default/" + this.anime.image + ".jpg"
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(url)
                imageLoader.enqueue(request.target(imageView).build())
            }
            else {
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data("https://media.example/cdn/res/assets/no-image.png")
                imageLoader.enqueue(request.target(imageView).build())
            }

            (binding.container as RelativeLayout).setOnClickListener(ItemBindingClickListener(adapter, viewHolder, this, binding, 8))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RelativeLayoutHolderC {
        return RelativeLayoutHolderC(
                this,
                BottomBarBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
