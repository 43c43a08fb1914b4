/*
 * Shows a fixed list of Animeography entries as medium grid cards with title, type, year, episode
 * count, score and image. onCreateViewHolder inflates the card, and onBindViewHolder passes the
 * element at that position to the holder's bind, which fills every view and sends card clicks to
 * the given listener. The list is kept as passed in, and its size is the item count.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Animeography
import com.calmenex.animeista.databinding.ItemViewAnimeGridMediumBinding

import java.util.Locale

class CharacterAnimeographyListAdapter(
    private val context: Context,
    private val items: List<Animeography>,
    private val listener: OnItemInteractionListener
) :
    RecyclerView.Adapter<CharacterAnimeographyListAdapter.CharacterAnimeographyListViewHolder>() {

    inner class CharacterAnimeographyListViewHolder(private val binding: ItemViewAnimeGridMediumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the title-language preference on every bind, defaulting to "en", so a changed
         * setting takes effect when cards are rebound.
         */
        fun bind(context: Context, item: Animeography) = with(binding) {

            // Set title or title_en
            val languagePref = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.preference_app_titles_language), "en")
            val title_en = item.anime.titleEn
            // The English title wins only when the preference is "en" and titleEn has text; with
            // titleEn null or "" the original title is shown.
            if (languagePref == "en" && !title_en.isNullOrEmpty()) {
                title.text = item.anime.titleEn
            } else title.text = item.anime.title

            // Type codes 1 to 6 pick a label, and any other code falls back to the TV label.
            info1.setText(
                when (item.anime.type) {
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.tv
                }
            )
            info2.text = item.anime.year.toString()
            // A null episode count shows "?" in front of the episode suffix.
            info3.text =
                String.format(
                    (item.anime.episodes ?: "?").toString() + " " + context.resources.getString(R.string.ep)
                )
            // A null score counts as 0, and 0 shows the not-applicable text; otherwise US
            // formatting with one decimal turns 8.46 into "8.5".
            if ((item.anime.score
                    ?: 0f) != 0f
            ) score.text =
                String.format(Locale.US, "%.1f", item.anime.score) else score.setText(R.string.not_applicable)

            // Set anime image
            image.clipToOutline = true
            if (item.anime.image.isNullOrBlank()) {
                image.load("https://media-host.example/cdn/res/assets/no-image.png")
            } else {
                image.load(Constants.getAnimeImage(item.anime.image))
            }

            // Click listener
            parent.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it reports the holder's current
                // position, not the one it had at bind.
                listener.onItemClick(bindingAdapterPosition, item, image)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharacterAnimeographyListViewHolder {
        val binding =
            ItemViewAnimeGridMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharacterAnimeographyListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CharacterAnimeographyListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Animeography, v: View)
    }
}
