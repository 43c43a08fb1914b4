/*
 * Shows a paged list of articles, feeding Paging data through a DiffUtil callback keyed on mstaId.
 * Because getItemViewType returns the position itself, onCreateViewHolder chooses the large or
 * small row layout from that position. Each holder is built with the adapter's item count at that
 * moment. Both holder kinds fill the same fields in the same way: they map numeric type and topic
 * codes to labels, load thumbnails with Coil, and send taps to the host's
 * OnItemInteractionsListener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Article
import com.calmenex.animeista.databinding.ItemViewArticleBinding
import com.calmenex.animeista.databinding.ItemViewArticleSmallBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.utils.DateTime.toTimeReadableString

class ArticlesListPagingAdapter(private val context: Context, private val listener: OnItemInteractionsListener) :
    PagingDataAdapter<Article, RecyclerView.ViewHolder>(ARTICLES_DIFF_CALLBACK) {

    companion object {
        /**
         * Rows keep their identity by mstaId, so an article whose fields change is rebound in
         * place rather than removed and reinserted. Full equality decides whether a rebind is
         * needed at all.
         */
        private val ARTICLES_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Article>() {
            override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean =
                oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean =
                oldItem == newItem
        }
    }

    /**
     * viewType is the item position here, so the layout choice is a position check. Each holder
     * gets itemCount as it stands when the holder is created, and the holder keeps that value from
     * then on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first four positions use the large layout, the rest the small one
        when {
            viewType < 4 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemViewArticleBinding.inflate(layoutInflater, parent, false)
                return ArticlesListPagingViewHolder(
                    listener,
                    binding,
                    itemCount
                )
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemViewArticleSmallBinding.inflate(layoutInflater, parent, false)
                return ArticlesSmallListPagingViewHolder(
                    listener,
                    binding,
                    itemCount
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem gives null for positions Paging has not loaded yet, and binding is skipped for
        // those.
        val currentItem = getItem(position)
        if (currentItem != null) {
            when (holder) {
                is ArticlesListPagingViewHolder -> holder.bind(context, currentItem)
                is ArticlesSmallListPagingViewHolder -> holder.bind(context, currentItem)
            }
        }
    }

    class ArticlesListPagingViewHolder(
        private val listener: OnItemInteractionsListener,
        private val binding: ItemViewArticleBinding,
        private val itemsCount: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each step below sets its view for both outcomes, so nothing from an item bound earlier
         * to this holder is left showing.
         */
        fun bind(context: Context, item: Article) {
            binding.apply {
                heading.text = item.heading
                // The text is the date, then the symbol_comm string, a space, and the time, each
                // formatted for context.
                publishedAt.text =
                    StringBuilder().append(if (item.publishedAt != null) item.publishedAt.toDateReadableString(context) else null)
                        .append(context.resources.getString(R.string.symbol_comm)).append(' ')
                        .append(if (item.publishedAt != null) item.publishedAt.toTimeReadableString(context) else null).toString()

                // Only type 2 counts as an article, with an orange badge and the article label.
                // Every other value shows as news on midnight blue.
                type.setBackgroundResource(
                    if (item.type == 2) R.drawable.rectangle_complete_radius_solid_sunset_orange
                    else R.drawable.rectangle_complete_radius_solid_midnight_blue
                )

                type.setText(if (item.type == 2) R.string.article else R.string.type_news)

                // Code 3 and any code not listed fall through to other. For example, topic 5 shows
                // people and topic 3 shows other.
                topic.setText(when (item.topic){
                    1 -> R.string.type_anime
                    2 -> R.string.type_manga
                    4 -> R.string.type_characters
                    5 -> R.string.people
                    6 -> R.string.company
                    7 -> R.string.magazine
                    else -> R.string.other
                })

                // dispose cancels any Coil load still pending for this view, so an earlier item's
                // picture cannot land after the image is cleared.
                if (item.thumbnail != null) {
                    image.clipToOutline = true
                    image.load(Constants.getArticleThumbnail(item.thumbnail)) {
                        crossfade(true)
                        placeholder(R.drawable.rectangle_solid_on_background_surface)
                    }
                } else { image.dispose(); image.setImageResource(0) }

                // This hides the divider on the last row as counted at holder creation. With
                // itemsCount 20, position 19 hides it and positions 0 to 18 show it.
                separator.setVisibility(if (bindingAdapterPosition >= itemsCount - 1) View.GONE else View.VISIBLE)

                // Both handlers read bindingAdapterPosition when tapped, not when bound, while
                // item is the one captured at this bind.
                actionOptionsMenu.setOnClickListener { view -> listener.onOptionsMenuClick(bindingAdapterPosition, item) }

                parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item, image) }
            }
        }
    }

    /**
     * This holder binds exactly as the large one does, on the small layout, and differs only in
     * the orange drawable used for articles.
     */
    class ArticlesSmallListPagingViewHolder(
        private val listener: OnItemInteractionsListener,
        private val binding: ItemViewArticleSmallBinding,
        private val itemsCount: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Article) {

            binding.apply {
                heading.text = item.heading
                publishedAt.text =
                    StringBuilder().append(if (item.publishedAt != null) item.publishedAt.toDateReadableString(context) else null)
                        .append(context.resources.getString(R.string.symbol_comm)).append(' ')
                        .append(if (item.publishedAt != null) item.publishedAt.toTimeReadableString(context) else null).toString()

                type.setBackgroundResource(
                    if (item.type == 2) R.drawable.rectangle_complete_radius_solid_orange
                    else R.drawable.rectangle_complete_radius_solid_midnight_blue
                )

                type.setText(if (item.type == 2) R.string.article else R.string.type_news)

                topic.setText(when (item.topic){
                    1 -> R.string.type_anime
                    2 -> R.string.type_manga
                    4 -> R.string.type_characters
                    5 -> R.string.people
                    6 -> R.string.company
                    7 -> R.string.magazine
                    else -> R.string.other
                })

                if (item.thumbnail != null) {
                    image.clipToOutline = true
                    image.load(Constants.getArticleThumbnail(item.thumbnail)) {
                        crossfade(true)
                        placeholder(R.drawable.rectangle_solid_on_background_surface)
                    }
                } else { image.dispose(); image.setImageResource(0) }

                separator.setVisibility(if (bindingAdapterPosition >= itemsCount - 1) View.GONE else View.VISIBLE)

                actionOptionsMenu.setOnClickListener { view -> listener.onOptionsMenuClick(bindingAdapterPosition, item) }

                parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item, image) }
            }
        }
    }

    /**
     * Each position becomes its own view type, so a holder is only ever reused for the same
     * position, and RecyclerView keeps a separate recycled pool per position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The host implements this to handle option-button and whole-row taps. The thumbnail view is
     * handed over with the item on row taps.
     */
    interface OnItemInteractionsListener {
        fun onOptionsMenuClick(position: Int, item: Article)

        fun onItemClick(position: Int, item: Article, v: View)
    }
}
