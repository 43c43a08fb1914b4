/*
 * Shows a list of support tickets, one row per ticket inflated from ItemViewTicketBinding.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the ticket at that position to the
 * holder's bind, which fills in the subject, category, date and status and sends row clicks to the
 * listener. The items list is the same ArrayList object the caller passed in, and insertTicket
 * adds to its front and notifies the adapter so the new ticket appears at the top.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.SupportTicket
import com.calmenex.animeista.databinding.ItemViewTicketBinding
import com.calmenex.animeista.utils.Algorithms
import com.calmenex.animeista.utils.Algorithms.toStringFormatDate

class RecentSupportTicketsListAdapter(
    private val context: Context,
    private val items: ArrayList<SupportTicket>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<RecentSupportTicketsListAdapter.RecentSupportTicketsListViewHolder>() {

    inner class RecentSupportTicketsListViewHolder(private val binding: ItemViewTicketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(context: Context, item: SupportTicket) = with(binding) {
            ticket.text =
                "${context.getString(R.string.ticket)}#${item.mstaId} - ${item.ticketSubject}"
            // A ticketType that is null or not a whole number, such as "abc", falls to the other
            // label, as does any number besides 1 and 2.
            lastUpdateDate.setText(
                when (item.ticketType?.toIntOrNull()) {
                    1 -> R.string.support
                    2 -> R.string.business
                    else -> R.string.other
                }
            )
            // This must run after setText above, because setText replaces the text. Only the part
            // of item.date before the first space is formatted, so "A B" passes just "A", and a
            // null date passes an empty string.
            lastUpdateDate.append(
                String.format(
                    " - ${context.getString(R.string.last_update)} ${
                        ((item.date ?: "").split(
                                ' '
                            )[0]).toStringFormatDate(context)
                    }"
                )
            )

            // These status codes must match the two colour mappings below. For example, status 4
            // gives the closed label, a red icon tint and red text, while 1 or any unknown code
            // shows as open in green.
            status.setText(
                when (item.status) {
                    2 -> R.string.answered
                    3 -> R.string.resolved
                    4 -> R.string.closed
                    else -> R.string.open
                }
            )
            ticketIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    when (item.status) {
                        2 -> R.color.pacific_blue
                        3 -> R.color.grey_65p
                        4 -> R.color.red
                        else -> R.color.green
                    }
                )
            )
            status.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (item.status) {
                        2 -> R.color.pacific_blue
                        3 -> R.color.grey_65p
                        4 -> R.color.red
                        else -> R.color.green
                    }
                )
            )

            // bindingAdapterPosition is read when the click happens, not when the row is bound, so
            // a row bound at position 0 reports 1 after insertTicket pushes it down.
            binding.parent.setOnClickListener {
                listener.onItemClick(
                    bindingAdapterPosition, item
                )
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: SupportTicket)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecentSupportTicketsListViewHolder {
        val binding = ItemViewTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentSupportTicketsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentSupportTicketsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    fun insertTicket(ticket: SupportTicket) {
        items.add(0, ticket)
        this.notifyItemInserted(0)
    }

    override fun getItemCount(): Int = items.size
}
