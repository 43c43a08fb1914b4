/*
 * Binds Anime entries to medium grid cards in a horizontal list. bind picks the title language
 * from shared preferences and maps the numeric type to a label and a colour. It hides the year and
 * its separator when no year is known, and formats the episode count and score with placeholders
 * for missing values. The cover loads through Coil from a built address, or from a fixed
 * placeholder image when none is set. A click on the card hands the listener its position, the
 * item and the image view.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Anime
import com.calmenex.animeista.databinding.ItemViewAnimeGridMediumBinding
import java.util.Locale

class AnimeHorizontalListAdapter(
    private val context: Context,
    private val items: List<Anime>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<AnimeHorizontalListAdapter.AnimeHorizontalListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimeHorizontalListViewHolder {
        val binding = ItemViewAnimeGridMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnimeHorizontalListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AnimeHorizontalListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    inner class AnimeHorizontalListViewHolder(private val binding: ItemViewAnimeGridMediumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Anime) {

            // text
            if (PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.preference_app_titles_language), "en") == "en" && !item.titleEn.isNullOrEmpty()) {
                // The English title is used only when the preference is "en", which is also the
                // default when unset, and titleEn is non-empty; any other case shows the main
                // title.
                binding.title.text = item.titleEn
            } else {
                binding.title.text = item.title
            }
            // Type codes 1 to 6 map to labels; null or any other code shows the unknown label.
            binding.info1.setText(
                when (item.type) {
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.unknown
                }
            )
            item.type?.let {
                // The colour lookup uses the raw type code as an index and runs only when a type
                // is present.
                binding.info1.setTextColor(ContextCompat.getColor(context, listOfTypesColors[it]))
            }

            // info 2
            binding.info2.text = item.year.toString()
            // With no year, the text above becomes "null" but stays hidden, and so does the
            // separator before it.
            binding.info2.visibility = if (item.year != null) View.VISIBLE else View.GONE
            binding.info1Separator.visibility = if (item.year != null) View.VISIBLE else View.GONE

            // info 3
            binding.info3.text = java.lang.String.format(
                (item.episodes ?: "?").toString() + " " + context.resources.getString(R.string.ep)
            )

            // score
            if (item.score == null || item.score == 0F) {
                // A score of zero counts as no score, the same as null.
                binding.score.setText(R.string.not_applicable)
            } else {
                // Locale.US keeps a dot as the decimal mark; for example, 8.26 shows as 8.3.
                binding.score.text = java.lang.String.format(Locale.US, "%.1f", item.score)
            }

            // image
            binding.image.apply {
                // Clips the image to the outline of its background, such as rounded corners.
                clipToOutline = true
                if (!item.image.isNullOrBlank()) load(Constants.getAnimeImage(item.image)) else load("https://animeista.example/cdn/res/assets/no-image.png")
            }

            // click
            binding.parent.setOnClickListener {
                // Reads the current adapter position at click time and passes the cover view along
                // with the item.
                listener.onItemClick(bindingAdapterPosition, item, binding.image as View)
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Anime, v: View)

    }
}
