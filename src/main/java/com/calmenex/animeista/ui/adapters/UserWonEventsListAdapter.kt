/*
 * Shows the events a user has won, one row per UserWonEvent. Each row gets a heading built from
 * two string resources, the place and the event name. A tap on the row goes to
 * OnItemInteractListener with its position and item.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.UserWonEvent
import com.calmenex.animeista.databinding.ItemViewUserWonEventsBinding

class UserWonEventsListAdapter(
    private val context: Context,
    private val items: List<UserWonEvent>,
    private val listener: OnItemInteractListener
) :
    RecyclerView.Adapter<UserWonEventsListAdapter.UserWonEventsListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWonEventsListViewHolder {
        val binding =
            ItemViewUserWonEventsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserWonEventsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserWonEventsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size

    inner class UserWonEventsListViewHolder(private val binding: ItemViewUserWonEventsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: UserWonEvent) {
            with(binding) {

                // The heading reads won_the, then "#place ", then place_of, then the event name
                // and a full stop. Only the place and the name are bold, so for place 2 the first
                // bold part is "#2 ".
                heading.setText(SpannableStringBuilder().apply {

                    append(context.getString(R.string.won_the) + " ")

                    // start holds the length before the append, so the span covers exactly the
                    // appended text. EXCLUSIVE_EXCLUSIVE keeps later appends from growing the bold
                    // range.
                    var start = length
                    append("#" + item.place + " ")
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    append(context.getString(R.string.place_of) + " ")

                    start = length
                    append(item.event.name + ".")
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                }, TextView.BufferType.SPANNABLE)

                // The position is read when the row is clicked, not when it is bound, so it
                // follows later moves. It can be RecyclerView.NO_POSITION while the row is being
                // removed.
                parent.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }
            }
        }
    }

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: UserWonEvent)
    }

}
