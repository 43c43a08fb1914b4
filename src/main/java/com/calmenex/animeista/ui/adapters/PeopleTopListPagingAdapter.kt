/*
 * Shows a paged list of Person records as ranked rows, each with a name, an optional alternate
 * name in parentheses, a favorites count, a photo loaded with Coil, and a rank and crown taken
 * from the row's adapter position. Paging supplies rows through getItem, and rows whose item is
 * null are not bound. Because rank and crown depend on position rather than on the person, an
 * observer registered in init rebinds the rows that shift after each insert, removal or move. Row
 * clicks go to the listener together with the clicked photo view.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.calmenex.animeista.Constants
import app.model.Person
import com.calmenex.animeista.databinding.ItemViewPersonTopListBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

class PeopleTopListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Person, PeopleTopListPagingAdapter.PeopleTopListPagingViewHolder>(
    PERSON_DIFF_CALLBACK
) {

    companion object {
        /**
         * Two rows count as the same person when mstaId matches, and the row is redrawn only when
         * the two Person values are not equal by ==.
         */
        private val PERSON_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Person>() {
            override fun areItemsTheSame(oldItem: Person, newItem: Person) =
                oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: Person, newItem: Person) =
                oldItem == newItem
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Person, v: View)
    }

    init {
        // Rank and crown come from the position, so rows that an insert, removal or move shifts
        // are bound again even when their person is unchanged.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Rebinds the rows pushed down by the insert, counted after it: 5 rows inserted at 10
            // into a list now 20 long rebinds positions 15 to 19 (count 20 - 10 - 5 = 5).
            // onItemRangeChanged is not overridden, so these notifications do not call back into
            // this observer.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + itemCount, getItemCount() - positionStart - itemCount)

            // Rebinds every row from the gap to the end: removing 3 rows at 4 from a list now 17
            // long rebinds positions 4 to 16.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, getItemCount() - positionStart)

            // Covers every row between the two ends of the move: moving 1 row from 2 to 7 rebinds
            // positions 2 to 7 (start 2, count 5 + 1).
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemRangeChanged(minOf(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + itemCount)
        })
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PeopleTopListPagingAdapter.PeopleTopListPagingViewHolder {
        val binding = ItemViewPersonTopListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PeopleTopListPagingViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: PeopleTopListPagingViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }

    inner class PeopleTopListPagingViewHolder(private val binding: ItemViewPersonTopListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Person) {
            binding.run {

                name.text = item.name

                // The alternate name shows when localeName is set, or when both givenName and
                // familyName are set, and is hidden when neither holds.
                jpName.visibility =
                    if (item.localeName == null && (item.givenName == null || item.familyName == null)) View.GONE
                    else View.VISIBLE
                // localeName takes priority, so a person with both forms shows "(localeName)".
                // Otherwise the result is "(givenName familyName)".
                if (item.localeName != null)
                    jpName.text =
                        String.format("(%s)", item.localeName)
                else if (item.givenName != null && item.familyName != null)
                    jpName.text =
                        String.format("(%s %s)", item.givenName, item.familyName)


                // A null favorites count hides its whole parent row and sets the text to null.
                favoritesParent.visibility =
                    if (item.favorites != null) View.VISIBLE else View.GONE
                favorites.text =
                    item.favorites?.let { it.toDecimalNumberFormat() }

                photo.clipToOutline = true
                // A null or empty photo path loads a fixed placeholder image. Any other path goes
                // through Constants.getPersonPhoto.
                if (item.photo.isNullOrEmpty()) {

                    photo.load("https://media-host.example/cdn/res/assets/no-person-photo.png")
                } else photo.load(Constants.getPersonPhoto(item.photo))

                favorites.text =
                    item.favorites?.let { it.toDecimalNumberFormat() }


                // Positions 0 to 99, which are ranks 1 to 100, show a crown, and later rows hide
                // it.
                rankCrownIcon.visibility =
                    if (bindingAdapterPosition <= 99) ImageView.VISIBLE else ImageView.GONE
                // Positions 0 to 2, which are ranks 1 to 3, get the golden crown, and other
                // crowned rows get the silver one.
                rankCrownIcon.setImageResource(if (bindingAdapterPosition > 2) com.calmenex.animeista.R.drawable.ic_silver_crown_24 else com.calmenex.animeista.R.drawable.ic_golden_crown_24)
                // Rank is one-based: position 0 shows "#1".
                rank.text = String.format("#${bindingAdapterPosition + 1}")



                // The position is read when the click happens, but the Person is the one captured
                // at bind time.
                parent.setOnClickListener {
                    listener.onItemClick(
                        bindingAdapterPosition,
                        item,
                        photo
                    )
                }
            }
        }

    }


}
