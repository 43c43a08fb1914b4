/*
 * Binds pages of Anime entries into list rows. Each row shows a title, a type label and colour,
 * the year, the episode count, the score, a bar and text for episodes seen, and an image. The
 * Paging library supplies the items and compares them with ANIME_DIFF_CALLBACK to decide which
 * rows change. Clicks on a row or its progress and delete controls go to the listener, together
 * with the holder's current adapter position and the bound item. One isControlsVisible flag, set
 * per adapter, shows or hides those controls for every row.
 */
package com.calmenex.animeista.ui.adapters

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
import app.model.Anime
import com.calmenex.animeista.databinding.ItemViewAnimeMyListBinding
import java.util.Locale

/**
 * The context is used in bind to read the default shared preferences and string resources;
 * isControlsVisible is fixed for the adapter's lifetime.
 */
class AnimeMyListPagingAdapter(
    private val context: Context,
    private val isControlsVisible: Boolean,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Anime, AnimeMyListPagingAdapter.AnimeMyListPagingViewHolder>(ANIME_DIFF_CALLBACK) {

    /**
     * Each callback receives bindingAdapterPosition as read at click time, which can be
     * RecyclerView.NO_POSITION if the holder is no longer bound to an adapter item.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Anime, v: View)
        fun onItemDeleteClick(position: Int, item: Anime)
        fun onItemProgressUpClick(position: Int, item: Anime)
        fun onItemProgressDownClick(position: Int, item: Anime)
    }

    companion object {
        private val ANIME_DIFF_CALLBACK: DiffUtil.ItemCallback<Anime> =
            object : DiffUtil.ItemCallback<Anime>() {
                override fun areItemsTheSame(
                    oldItem: Anime, newItem: Anime
                ): Boolean {
                    // Rows are matched by mstaId, so an entry whose fields change is updated in
                    // place rather than removed and reinserted.
                    return oldItem.mstaId == newItem.mstaId
                }

                override fun areContentsTheSame(
                    oldItem: Anime, newItem: Anime
                ): Boolean {
                    // Uses Anime's equals, so any difference it detects rebinds the row.
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AnimeMyListPagingViewHolder {
        val binding = ItemViewAnimeMyListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AnimeMyListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnimeMyListPagingViewHolder, position: Int) {
        // getItem can return null for placeholder entries, and those rows are not bound here.
        getItem(position)?.let { holder.bind(context, it) }
    }

    inner class AnimeMyListPagingViewHolder(private val binding: ItemViewAnimeMyListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Anime) {
            // The English title is used only when the stored language is "en" (also the default
            // when unset) and titleEn has text; otherwise title is shown.
            if (
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(context.getString(R.string.preference_app_titles_language), "en")
                == "en" && !item.titleEn.isNullOrEmpty()
            )
                binding.title.text = item.titleEn
            else binding.title.text = item.title

            binding.info1.setText(
                when (item.type) {
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.tv
                }
            )
            // Types 1 to 6 map to indexes 0 to 5 of the background list and any other type to
            // TV's, as the label does; a null type keeps the current background.
            item.type?.let {
                binding.info1.setBackgroundResource(listOfTypesBackground[if (it in 1..6) it - 1 else 0])
            }

            // A null year hides both the year and its separator.
            binding.info2.visibility = if (item.year != null) View.VISIBLE else View.GONE
            binding.info1Separator.visibility = if (item.year != null) View.VISIBLE else View.GONE
            binding.info2.text = item.year.toString()

            binding.info3.text = String.format(
                "${item.episodes ?: "?"} ${context.resources.getString(R.string.episodes_count)}"
            )

            // A null score counts as 0, and 0 shows the not-applicable text; Locale.US keeps a dot
            // as the decimal mark, so 7.86 shows as "7.9".
            if ((item.score ?: 0f) != 0f) {
                binding.score.text = String.format(Locale.US, "%.1f", item.score)
            } else binding.score.setText(R.string.not_applicable)

            if (item.episodes != null) {
                // The filled part of the bar is weighted against the total episode count
                binding.progressBarParent.weightSum = item.episodes!!.toFloat()
                // For example, with 12 episodes and 3 seen the bar has weight 3 of 12 and fills a
                // quarter of its parent; a null episodesSeen counts as 0.
                binding.progressBarView.layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,
                    (item.episodesSeen ?: 0).toFloat()
                )
                binding.progress.text = String.format(
                    "${item.episodesSeen ?: 0} / ${item.episodes} ${context.resources.getString(R.string.ep)}"
                )
            } else {
                // With an unknown total the bar gets zero weight and stays empty, and the text
                // shows the seen count over the question-mark string.
                binding.progressBarParent.weightSum = 0f
                binding.progressBarView.layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 0f
                )
                binding.progress.text = String.format(
                    "${item.episodesSeen ?: 0} / ${context.resources.getString(R.string.question_mark)} ${context.resources.getString(R.string.ep)}"
                )
            }

            // Clips the image to the outline of its background shape.
            binding.image.clipToOutline = true
            if (!item.image.isNullOrBlank())
                // A null or blank image loads a fixed fallback image instead of the one from
                // Constants.getAnimeImage.
                binding.image.load(Constants.getAnimeImage(item.image))
            else
                binding.image.load("https://media-host.example/cdn/res/assets/no-image.png")

            // The up control hides once seen reaches the total, e.g. 12 of 12; with an unknown
            // total it follows isControlsVisible alone.
            binding.actionProgressUp.visibility =
                if (item.episodes != null && (item.episodesSeen ?: 0) >= item.episodes!!) View.GONE
                else if (isControlsVisible) View.VISIBLE else View.GONE
            binding.actionProgressUp.setOnClickListener {
                listener.onItemProgressUpClick(bindingAdapterPosition, item)
            }

            // The down control appears only when at least one episode is seen and controls are
            // enabled.
            binding.actionProgressDown.visibility =
                if ((item.episodesSeen ?: 0) > 0 && isControlsVisible) View.VISIBLE else View.GONE
            binding.actionProgressDown.setOnClickListener {
                listener.onItemProgressDownClick(bindingAdapterPosition, item)
            }

            // Because the flag is fixed for the adapter, every row takes the same branch. When it
            // is false, controlsParent keeps its layout visibility and delete gets no listener.
            if (isControlsVisible) {
                binding.controlsParent.visibility = View.VISIBLE
                binding.actionDelete.setOnClickListener {
                    listener.onItemDeleteClick(bindingAdapterPosition, item)
                }
            }

            // The image view is passed along with the item and position.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, binding.image)
            }
        }
    }
}
