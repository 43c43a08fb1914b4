/*
 * Binds paged Person entries into person rows: PagingDataAdapter runs items through the diff
 * callback, onCreateViewHolder inflates a row binding, and onBindViewHolder hands each loaded item
 * and the adapter's context to the holder's bind. bind fills name, locale name, positions and
 * photo, and sends row clicks to the listener.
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
import app.model.Person
import com.calmenex.animeista.databinding.ItemViewPersonListBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.isInteger

/**
 * The context supplies string resources to bind; the listener receives every row click.
 */
class AnimeStaffListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionsListener
) : PagingDataAdapter<Person, AnimeStaffListPagingAdapter.AnimeStaffListPagingViewHolder>(
    REVIEWS_DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows are matched by mstaId, so a reloaded person with the same id is updated in place;
         * contents are then compared with ==.
         */
        private val REVIEWS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Person>() {
            override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Person, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimeStaffListPagingViewHolder {
        val binding = ItemViewPersonListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnimeStaffListPagingViewHolder(binding)
    }

    /**
     * getItem can return null for a placeholder not yet loaded; that holder is not rebound.
     */
    override fun onBindViewHolder(holder: AnimeStaffListPagingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }

    inner class AnimeStaffListPagingViewHolder(private val binding: ItemViewPersonListBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Person) = with(binding) {

            // Name
            name.text = item.name

            // Japanese name
            jpName.visibility = if (item.localeName != null) View.VISIBLE else View.GONE
            // Text is only set when present; when absent the view is hidden, so stale text is not
            // shown.
            if (item.localeName != null) {
                jpName.text = String.format("(%s)", item.localeName)
            }

            // Positions
            positions.visibility = if (item.positions != null) View.VISIBLE else View.GONE

            // A comma means several position codes, split on comma plus space; only parts that
            // isInteger accepts become names. For "1, 3" the counter drops to 1 on the first part,
            // which gets the comma resource and a space, and to 0 on the last, which gets none.
            if (!item.positions.isNullOrEmpty() && item.positions!!.contains(",")) {

                var tempStr = ""
                var commaSpace: String
                val listPositions = item.positions!!.split(", ")

                var iteratorIndex = listPositions.size

                for (i in listPositions) {

                    // Decrementing by -1 to avoid comma after last item in the list
                    iteratorIndex--

                    if (i.isInteger()) {
                        // Comma included
                        commaSpace = if (iteratorIndex == 0){
                            ""
                        } else {
                            context.resources.getString(R.string.comma) + " "
                        }
                        tempStr += String.format(getPersonPositionName(context, i.toInt()) + commaSpace)
                    }
                }
                positions.text = tempStr
            } else {
                // With a single code, toIntOrNull yields null for a null or non-numeric value, and
                // that null goes to getPersonPositionName.
                positions.text = getPersonPositionName(context, item.positions?.toIntOrNull())
            }

            // Photo
            photo.clipToOutline = true
            // A missing or empty photo name falls back to a fixed default image address.
            if (!item.photo.isNullOrEmpty()) {
                photo.load(Constants.getPersonPhoto(item.photo)) {}
            } else {
                photo.load("https://cdn-host.example/cdn/res/assets/no-person-photo.png") {}
            }

            // The listener is reset on every bind so it captures the current item; the position is
            // read at click time, and the photo view is passed along.
            parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, photo)
            }
        }
    }
}
