/*
 * Binds a user's manga list into a paged RecyclerView, showing each Manga from PagingData through
 * ItemViewAnimeMyListBinding with title, type label, volume and chapter counts, score, a
 * reading-progress bar and a cover image. onCreateViewHolder inflates a row, and onBindViewHolder
 * fetches the item and hands it, with the adapter's own context, to the holder's bind.
 * MANGA_DIFF_CALLBACK decides which rows change when new pages are submitted. The adapter changes
 * no data itself: each tap sends the holder's current position and item to
 * OnItemInteractionListener, and isControlsVisible, fixed per adapter, gates the delete controls.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Manga
import com.calmenex.animeista.databinding.ItemViewAnimeMyListBinding
import java.util.Locale

class MangaMyListPagingAdapter(
    private val context: Context,
    private val isControlsVisible: Boolean,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Manga, MangaMyListPagingAdapter.MangaMyListPagingViewHolder>(MANGA_DIFF_CALLBACK) {

    inner class MangaMyListPagingViewHolder(
        private val binding: ItemViewAnimeMyListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Manga) {
            val sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context)
            // An unset preference counts as "en", so the English title is the default choice.
            val titleLanguagePreference = sharedPref.getString(
                context.getString(R.string.preference_app_titles_language),
                "en"
            )
            val enTitle = item.titleEn
            // The English title is used only when the preference is "en" and titleEn is non-null
            // and non-empty; for example, preference "ja" or an empty titleEn falls back to title.
            binding.title.text = if ("en" == titleLanguagePreference && enTitle != null && enTitle.isNotEmpty()) {
                item.titleEn
            } else {
                item.title
            }
            // Null, 1 and any unlisted type code all show the manga label, so the text always gets
            // a label even for unknown codes.
            binding.info1.setText(when (item.type) {
                null -> R.string.type_manga
                1 -> R.string.type_manga
                2 -> R.string.one_shot
                3 -> R.string.doujinshi
                4 -> R.string.light_novel
                5 -> R.string.novel
                6 -> R.string.manhwa
                7 -> R.string.manhua
                else -> R.string.type_manga
            })
            // The background is only set when type is non-null; with a null type the view keeps
            // whatever background it already had.
            item.type?.let {
                // Type maps to index type - 1, so type 1 uses entry 0; a type below 1 or past the
                // list's end uses entry 0, matching the manga label.
                binding.info1.setBackgroundResource(listOfTypesBackground.getOrElse(it - 1) { listOfTypesBackground[0] })
            }

            // A null count shows as "?", so null volumes gives "?" followed by a space and the vol
            // string.
            binding.info2.text = String.format((item.volumes ?: "?").toString()+ " " + context.resources.getString(R.string.vol))
            binding.info3.text = String.format((item.chapters ?: "?").toString()+ " " + context.resources.getString(R.string.chpt))

            // A null score and a score of exactly 0 are both shown as not applicable. Any other
            // score is rounded to one decimal with US formatting, so 8.46 shows "8.5" with a dot
            // in every locale.
            if ((item.score ?: 0f) != 0f) {
                binding.score.text = String.format(Locale.US,"%.1f", item.score)
            } else {
                binding.score.setText(R.string.not_applicable)
            }
            if (item.chapters != null) {
                // The parent's weightSum is the total chapter count, so the bar's layout weight is
                // measured in chapters; for example, 50 chapters gives a sum of 50.
                binding.progressBarParent.weightSum = item.chapters.toFloat()
                val progressBarWeight = item.chaptersRead ?: 0
                binding.progressBarView.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (if (item.chapters != 0) progressBarWeight * item.chapters / item.chapters else 0).toFloat()
                )
                binding.progress.text = String
                    .format(item.chaptersRead.toString() + " / " + item.chapters.toString() + " " +  context.resources.getString(R.string.chpt))
            } else {
                // With no known chapter total, the sum and the bar weight are both zero, and the
                // text shows the question-mark string in place of the total.
                binding.progressBarParent.weightSum = 0F
                binding.progressBarView.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0F
                )
                binding.progress.text = String
                    .format(item.chaptersRead.toString() + " / " +  context.resources.getString(R.string.question_mark)  + " "+ context.resources.getString(R.string.chpt))
            }
            // Clips the cover to its view's outline, so a shaped background from the layout also
            // shapes the image.
            binding.image.clipToOutline = true
            // A null or blank image name falls back to a fixed placeholder image. Otherwise
            // Constants.getMangaImage turns the name into the address to load.
            if (item.image != null && !item.image.isBlank()) {
                binding.image.load(Constants.getMangaImage(item.image))
            } else {
                binding.image.load("https://media.example/cdn/res/assets/no-image.png")
            }
            // Up is offered while the total is unknown or the read chapters are below it, with a
            // null read count taken as 0; for example, 49 of 50 shows it and 50 of 50 hides it.
            binding.actionProgressUp.visibility =
                if (item.chapters == null || (item.chaptersRead ?: 0) < item.chapters) View.VISIBLE else View.GONE
            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // listener gets the row's current position.
            binding.actionProgressUp.setOnClickListener {
                listener.onItemProgressUpClick(bindingAdapterPosition, item)
            }
            // Down shows only when at least one chapter is read.
            binding.actionProgressDown.visibility = if ((item.chaptersRead ?: 0) > 0) View.VISIBLE else View.GONE
            binding.actionProgressUp.setOnClickListener {
                listener.onItemProgressUpClick(bindingAdapterPosition, item)
            }
            binding.actionProgressDown.setOnClickListener {
                listener.onItemProgressDownClick(bindingAdapterPosition, item)
            }
            // The delete controls are shown and wired only when the adapter was built with
            // isControlsVisible true.
            if (isControlsVisible) {
                binding.controlsParent.visibility = View.VISIBLE
                binding.actionDelete.setOnClickListener {
                    listener.onItemDeleteClick(bindingAdapterPosition, item)
                }
            }
            // The cover view is passed along with the item so the listener receives the image view
            // that was tapped.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, binding.image)
            }
        }
    }

    /**
     * These are row callbacks. The adapter only reports taps, and the implementer handles every
     * progress change, deletion or navigation.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Manga, v: View)
        fun onItemProgressUpClick(position: Int, item: Manga)
        fun onItemProgressDownClick(position: Int, item: Manga)
        fun onItemDeleteClick(position: Int, item: Manga)
    }

    companion object {
        private val MANGA_DIFF_CALLBACK: DiffUtil.ItemCallback<Manga> =
            object : DiffUtil.ItemCallback<Manga>() {
                override fun areItemsTheSame(
                    oldItem: Manga, newItem: Manga
                ): Boolean {
                    // Two rows are the same entry when mstaId matches, so a moved entry is treated
                    // as a move rather than a removal plus an insertion.
                    return oldItem.mstaId == newItem.mstaId
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: Manga, newItem: Manga
                ): Boolean {
                    // Contents are compared with Manga's equals, and a false result makes the
                    // matched row rebind.
                    return oldItem == newItem
                }
            }
    }

    // Provide a new View holder when the RecyclerView needs one.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MangaMyListPagingViewHolder {
        val binding = ItemViewAnimeMyListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MangaMyListPagingViewHolder(binding)
    }

    // Replace the content of a view when the RecyclerView needs it.
    override fun onBindViewHolder(
        holder: MangaMyListPagingViewHolder, position: Int
    ) {
        // getItem returns null for placeholders that are not loaded yet, and such rows are left
        // unbound. The call also reports the accessed position to paging, which drives loading of
        // further pages.
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }
}
