/*
 * Shows the user's support tickets in a plain RecyclerView backed by a caller-supplied list. Each
 * row shows the ticket number and subject, its category with date and time, and a status label and
 * colour. Row taps go to the listener along with the current position. New tickets are added to
 * the top with `insertTicket`.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.SupportTicket
import app.model.User
import com.calmenex.animeista.databinding.ItemViewSupportTicketBinding
import com.calmenex.animeista.utils.DateTime
import java.util.ArrayList
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.utils.DateTime.toTimeReadableString

class SupportTicketsListAdapter(private val context: Context, private val user: User?, private val items: ArrayList<SupportTicket>, private val listener: OnItemInteractionsListener): RecyclerView.Adapter<SupportTicketsListAdapter.SupportTicketsListViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: SupportTicket)
    }

    inner class SupportTicketsListViewHolder(private val binding: ItemViewSupportTicketBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: SupportTicket) {

            // The text reads like "Ticket#42 - Subject", built from the ticket number and subject.
            binding.ticket.text = "${context.getString(R.string.ticket)}#${item.mstaId} - ${item.ticketSubject}"

            // Unrecognised ticket types, including null, fall into the "other" category.
            val ticketType = when (item.ticketType) {
                "BUSINESS" -> R.string.business
                "TECHNICAL" -> R.string.technical_support
                "COPYRIGHT" -> R.string.dmca_legal
                "USER_REPORT" -> R.string.report_user
                "BILLING_PAYMENT" -> R.string.billing_and_payments
                else -> R.string.other
            }
            val categoryName = context.getString(ticketType)
            binding.lastUpdateDate.text = "$categoryName - ${item.date?.run { this.toDateReadableString(context) }}${context.resources.getString(R.string.symbol_comm)} ${item.date?.run { this.toTimeReadableString(context) }}"

            // For status 2, take a moderator M: a ticket M moderates where M replied last shows
            // "waiting user reply", and one where someone else replied last shows "answered". For
            // a ticket M does not moderate, M's own last reply shows "open" and anyone else's
            // shows "answered".
            val status = if (item.status == 2) {
                // The label depends on whether the current user moderates the ticket and who replied last.
                if (item.moderatorId == user?.mstaId) {
                    if (item.latestReplyUserId == user?.mstaId) R.string.waiting_user_reply else R.string.answered
                } else {
                    if (item.latestReplyUserId != user?.mstaId) R.string.answered else R.string.open
                }
            } else {
                // Status 3 is resolved and 4 is closed; every other value, including 1, reads as
                // open.
                when (item.status) {
                    3 -> R.string.resolved
                    4 -> R.string.closed
                    else -> R.string.open
                }
            }
            binding.status.setText(status)

            // The colour uses the raw status alone, so status 2 is always blue whichever label was
            // chosen above.
            val statusColor = when (item.status) {
                2 -> R.color.pacific_blue
                3 -> R.color.malachite_900
                4 -> R.color.red
                else -> R.color.green
            }
            binding.ticketIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, statusColor))
            binding.status.setTextColor(ContextCompat.getColor(context, statusColor))

            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportTicketsListViewHolder {
        val binding = ItemViewSupportTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SupportTicketsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SupportTicketsListViewHolder, position: Int) {
        items[position].run {
            holder.bind(context, this)
        }
    }

    /**
     * `items` is the list passed to the constructor, not a copy, so prepending here also changes
     * the caller's list; only row 0 is notified, and the rows below shift down.
     */
    fun insertTicket(ticket: SupportTicket) {
        items.add(0, ticket)
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int = items.size
}
