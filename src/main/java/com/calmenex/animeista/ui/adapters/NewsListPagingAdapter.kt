/*
 * Shows paged News items in a RecyclerView, using a large card for the first four positions and a
 * compact card for all later ones. getItemViewType hands the position to onCreateViewHolder, which
 * picks the holder class from it. onBindViewHolder then takes the item from the paging data and
 * passes it to that holder's bind. Both holders fill the same fields: heading, date and time, type
 * and topic labels, thumbnail and separator. Both also send clicks to the one shared listener. The
 * diff callback matches rows by mstaId and compares their contents with News equality.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.News
import com.calmenex.animeista.databinding.ItemViewNewsBinding
import com.calmenex.animeista.databinding.ItemViewNewsSmallBinding
import com.calmenex.animeista.utils.Algorithms
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.calmenex.animeista.utils.Algorithms.formatToTime
import com.calmenex.animeista.utils.Algorithms.toDate
import com.calmenex.animeista.utils.Algorithms.toStringFormatDate

class NewsListPagingAdapter(
    private val context: Context,
    private val listener: NewsListPagingAdapter.OnItemInteractionsListener
) : PagingDataAdapter<News, RecyclerView.ViewHolder>(NEWS_DIFF_CALLBACK) {

    /**
     * Callbacks get the holder's adapter position at the moment of the click and the item bound to
     * it; onItemClick also gets the thumbnail image view.
     */
    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: News, v: View)
        fun onOptionsMenuClick(position: Int, item: News)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the position, so the first four items use the large card
        return if (viewType < 4) {
            // itemCount is read when the holder is created, and the holder keeps that value to
            // decide whether its separator is shown.
            NewsListPagingViewHolder(
                listener, ItemViewNewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), itemCount
            )
        } else {
            NewsSmallListPagingViewHolder(
                listener, ItemViewNewsSmallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), itemCount
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page has not loaded, and in that case the
        // holder is not bound.
        val item: News? = getItem(position)
        item?.let {
            when (holder) {
                is NewsListPagingViewHolder -> {
                    holder.bind(context, item)
                }
                is NewsSmallListPagingViewHolder -> {
                    holder.bind(context, item)
                }
            }
        }
    }

    // Paged rows can't be removed in place: the list loads again, without the deleted item.
    fun deleteItem(position: Int) {
        refresh()
    }


    /**
     * Every position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * The holder for the large card, used for view types 0 to 3.
     */
    class NewsListPagingViewHolder(
        private val listener: OnItemInteractionsListener,
        private val binding: ItemViewNewsBinding,
        private val itemsCount: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: News) {
            binding.apply {
                heading.text = item.heading

                // The parsed time is formatted as date and time, then split at the space so only
                // the date part goes to toStringFormatDate. The comma string, a space and the
                // formatToTime text follow it. If toDate gives null, the current date stands in
                // for the date part.
                publishedAt.text =
                    (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(
                                item.publishedAt.toDate() ?: Date()
                            ).split(' ')[0]).toStringFormatDate(context) + context.resources.getString(R.string.symbol_comm) + " " +
                        item.publishedAt.toDate()
                            ?.let { it.formatToTime(context) }

                // Type 2 gets the orange article badge, and every other value gets the blue news
                // badge.
                type.setBackgroundResource(
                    if (item.type == 2) R.drawable.rectangle_small_radius_solid_orange else R.drawable.rectangle_small_radius_solid_midnight_blue
                )
                type.setText(if (item.type == 2) R.string.article else R.string.type_news)

                // Topic codes 1, 2 and 4 to 7 each have their own label; 3 and any unlisted code
                // show the "other" label.
                topic.setText(
                    when (item.topic) {
                        1 -> R.string.type_anime
                        2 -> R.string.type_manga
                        4 -> R.string.type_characters
                        5 -> R.string.people
                        6 -> R.string.company
                        7 -> R.string.magazine
                        else -> R.string.other
                    }
                )

                // With no thumbnail, resource 0 clears any image left from an earlier bind.
                if (item.thumbnail != null) {
                    // Clips the image to its view outline, so the loaded picture follows the shape
                    // of the view's background.
                    image.clipToOutline = true
                    image.load(Constants.getNewsThumbnail(item.thumbnail)) {
                        crossfade(true)
                        placeholder(R.drawable.rectangle_solid_on_background_surface)
                    }
                } else image.setImageResource(0)

                // The separator is hidden only on the row at itemsCount - 1. With itemsCount 10,
                // for example, position 9 hides it and positions 0 to 8 show it.
                separator.visibility =
                    if (bindingAdapterPosition < itemsCount - 1) View.VISIBLE else View.GONE

                // bindingAdapterPosition is read when the click happens, not at bind time, so the
                // callback gets the row's current position.
                actionOptionsMenu.setOnClickListener {
                    listener.onOptionsMenuClick(bindingAdapterPosition, item)
                }
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item, image)
                }
            }
        }


    }

    /**
     * The holder for the compact card, used for view types 4 and above; its bind matches the large
     * holder's field by field.
     */
    class NewsSmallListPagingViewHolder(
        private val listener: OnItemInteractionsListener,
        private val binding: ItemViewNewsSmallBinding,
        private val itemsCount: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: News) {
            binding.apply {
                heading.text = item.heading

                publishedAt.text =
                    (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(
                                item.publishedAt.toDate() ?: Date()
                            ).split(' ')[0]).toStringFormatDate(context) + context.resources.getString(R.string.symbol_comm) + " " +
                        item.publishedAt.toDate()
                            ?.let { it.formatToTime(context) }

                type.setBackgroundResource(
                    if (item.type == 2) R.drawable.rectangle_small_radius_solid_orange else R.drawable.rectangle_small_radius_solid_midnight_blue
                )
                type.setText(if (item.type == 2) R.string.article else R.string.type_news)

                topic.setText(
                    when (item.topic) {
                        1 -> R.string.type_anime
                        2 -> R.string.type_manga
                        4 -> R.string.type_characters
                        5 -> R.string.people
                        6 -> R.string.company
                        7 -> R.string.magazine
                        else -> R.string.other
                    }
                )

                if (item.thumbnail != null) {
                    image.clipToOutline = true
                    image.load(Constants.getNewsThumbnail(item.thumbnail)) {
                        crossfade(true)
                        placeholder(R.drawable.rectangle_solid_on_background_surface)
                    }
                } else image.setImageResource(0)

                separator.visibility =
                    if (bindingAdapterPosition < itemsCount - 1) View.VISIBLE else View.GONE

                actionOptionsMenu.setOnClickListener {
                    listener.onOptionsMenuClick(bindingAdapterPosition, item)
                }
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item, image)
                }
            }
        }


    }


    companion object {
        /**
         * areItemsTheSame decides whether a row is the same news entry by mstaId.
         * areContentsTheSame then decides whether that row must be rebound.
         */
        private val NEWS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<News>() {

            override fun areItemsTheSame(oldItem: News, newItem: News) =
                oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: News, newItem: News) =
                oldItem == newItem

        }
    }

}
