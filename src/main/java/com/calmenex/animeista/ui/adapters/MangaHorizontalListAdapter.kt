/*
 * Shows a list of manga as medium grid cards with title, type, volume count, start year, score and
 * cover, and passes each tap to a listener along with the cover view. The items come from a fixed
 * list given at construction, and the adapter never changes that list. bind reads the
 * title-language preference on every call, so a changed setting shows the next time a card is
 * bound.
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
import app.model.Manga
import com.calmenex.animeista.databinding.ItemViewAnimeGridMediumBinding
import java.util.Locale

class MangaHorizontalListAdapter(
    private val context: Context,
    private val items: List<Manga>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<MangaHorizontalListAdapter.MangaHorizontalListViewHolder>() {

    inner class MangaHorizontalListViewHolder(private val binding: ItemViewAnimeGridMediumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Manga) {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val appTitlesLanguage = sp.getString(
                context.getString(R.string.preference_app_titles_language),
                "en"
            )
            // The preference defaults to "en". The English title is used only when that language
            // is chosen and titleEn is non-empty; otherwise the main title is shown, so an empty
            // titleEn never leaves a blank title.
            if (appTitlesLanguage == "en" && !item.titleEn.isNullOrEmpty()) {
                binding.title.text = item.titleEn
            } else {
                binding.title.text = item.title
            }

            // Type codes 1 to 7 map to their own labels. A null type or any other code shows the
            // manga label.
            binding.info1.setText(
                when (item.type) {
                    1 -> R.string.type_manga
                    2 -> R.string.one_shot
                    3 -> R.string.doujinshi
                    4 -> R.string.light_novel_abbrv
                    5 -> R.string.novel
                    6 -> R.string.manhwa
                    7 -> R.string.manhua
                    else -> R.string.type_manga
                }
            )
            item.type?.toInt()
                ?.let {
                    binding.info1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            listOfTypesColors[it]
                        )
                    )
                }

            // A null volume count falls back to a question mark, so the text becomes "?" followed
            // by a space and the vol string.
            binding.info2.text =
                "${item.volumes ?: "?"} ${context.resources.getString(R.string.vol)}".format()

            if (item.publishedFrom != null) {
                // The first part of the date is the year
                val tokens = item.publishedFrom.split('-')
                // A full date such as 1997-07-22 splits into three parts and shows 1997. A value
                // with fewer than three dash-separated parts hides both the year and its
                // separator.
                if (tokens.size >= 3) {
                    binding.info3.text = tokens[0]
                    binding.info3.visibility = View.VISIBLE
                    binding.info2Separator.visibility = View.VISIBLE
                } else {
                    binding.info3.visibility = View.GONE
                    binding.info2Separator.visibility = View.GONE
                }
            } else {
                binding.info3.visibility = View.GONE
                binding.info2Separator.visibility = View.GONE
            }

            // Null and zero both count as unscored. Locale.US keeps a dot as the decimal mark, so
            // 8.46 shows as 8.5.
            if ((item.score ?: 0f) != 0f) {
                binding.score.text = String.format(Locale.US, "%.1f", item.score)
            } else {
                binding.score.setText(R.string.not_applicable)
            }

            binding.image.clipToOutline = true
            if (item.image.isNullOrBlank()) {
                binding.image.load("https://media-host.example/cdn/res/assets/no-image.png")
            } else {
                binding.image.load(Constants.getMangaImage(item.image))
            }

            binding.parent.setOnClickListener {
                // The cover view goes to the listener with the item, and the position is read at
                // tap time.
                listener.onItemClick(bindingAdapterPosition, item, binding.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangaHorizontalListViewHolder {
        return MangaHorizontalListViewHolder(
            ItemViewAnimeGridMediumBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MangaHorizontalListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Manga, v: View)
    }
}
