/*
 * Shows support tickets as list rows built from item_view_support_ticket. onCreateViewHolder
 * inflates the layout, checks each required child and wraps the children in an
 * ItemViewSupportTicketBinding held by a RelativeLayoutHolderD. onBindViewHolder casts the entry
 * at a position to SupportTicket and fills that binding with a title, a localized type label with
 * the ticket date, and a status label. The status wording depends on who moderates the ticket and
 * who replied last. One color per status code tints both the icon and the label, and a row tap
 * goes to a TicketItemClickListener with action code 2.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.analytics.AppHelpers
import app.bindings.ItemViewSupportTicketBinding
import app.model.SupportTicket
import app.model.User
import app.runnables.ActivityCallback
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import com.calmenex.animeista.R

/**
 * items holds Any, so each entry is cast when it is bound; an entry that is not a SupportTicket
 * throws ClassCastException at that point. currentUser is read while binding to choose the status
 * wording.
 */
class SupportTicketAdapter(
        val context: Context,
        val currentUser: User?,
        val items: ArrayList<Any>,
        val listener: ActivityCallback
) : RecyclerAdapter() {

        override fun getItemCount(): Int = items.size


        override fun onBindViewHolder(p0: RecyclerView.ViewHolder, position: Int) {
                // onCreateViewHolder in this adapter returns RelativeLayoutHolderD, and this cast
                // relies on that.
                val holder = p0 as RelativeLayoutHolderD
                val item = items[position] as SupportTicket

                // The holder is both the extension receiver and an explicit argument, and
                // holder.adapter supplies the currentUser that the status logic compares against.
                holder.bindSupportTicket(context, holder.adapter, holder, item)
        }

        private fun RelativeLayoutHolderD.bindSupportTicket(
                context: Context,
                adapter: SupportTicketAdapter,
                holder: RelativeLayoutHolderD,
                item: SupportTicket
        ) {

                val binding = holder.binding
                val ticket = binding.ticket as TextView
                val ticketIcon = binding.ticketIcon as ImageView
                val ticketType = binding.ticketType as TextView
                val status = binding.status as TextView


                // For example, a ticket with mstaId 42 and subject "Login" shows the localized
                // ticket string followed by "#42 - Login".
                ticket.text = context.getString(R.string.ticket) + "#" + item.mstaId + " - " + item.ticketSubject

                // Any type code not listed, including null, falls back to the "other" label.
                val ticketTypeText = when (item.ticketType) {
                        "TECHNICAL" -> context.getString(R.string.technical_support)
                        "COPYRIGHT" -> context.getString(R.string.dmca_legal)
                        "BILLING_PAYMENT" -> context.getString(R.string.billing_and_payments)
                        "USER_REPORT" -> context.getString(R.string.report_user)
                        "BUSINESS" -> context.getString(R.string.business)
                        else -> context.getString(R.string.other)
                }
                // The subtitle joins the type label, the short date, the symbol_comm string and
                // the time of day, and AppHelpers formats both the date and the time from the same
                // item.date.
                ticketType.text = "$ticketTypeText - ${item.date?.let { AppHelpers.formatShortDate(context, it) }}${context.resources.getString(R.string.symbol_comm)} ${item.date?.let { AppHelpers.formatTimeOfDay(context, it) }}"

                // Codes 1, 3 and 4 map directly to open, resolved and closed, and any unlisted
                // code also shows open.
                when (item.status) {
                        1 -> status.text = context.getString(R.string.open)
                        // For code 2 the label depends on the viewer. If the current user has id 5
                        // and is the moderator, a last reply by user 5 shows waiting_user_reply
                        // and a last reply by anyone else shows answered. If user 5 is not the
                        // moderator, a last reply by someone else shows answered and user 5's own
                        // last reply shows open.
                        2 -> {
                                if (item.moderatorId == adapter.currentUser?.mstaId) {
                                        (if (item.latestReplyUserId == adapter.currentUser?.mstaId) R.string.waiting_user_reply
                                        else R.string.answered).let { status.text = context.getString(it) }
                                } else {
                                        (if (item.latestReplyUserId != adapter.currentUser?.mstaId) R.string.answered
                                        else R.string.open).let { status.text = context.getString(it) }
                                }

                        }
                        3 -> status.text = context.getString(R.string.resolved)
                        4 -> status.text = context.getString(R.string.closed)
                        else -> status.text = context.getString(R.string.open)
                }


                // The color follows the same codes as the label, and unknown codes get green like
                // open. Using one value for the icon tint and the text color keeps the two
                // matched.
                val ticketStatusColor = when (item.status) {
                        1 -> context.getColor(R.color.green)
                        2 -> context.getColor(R.color.pacific_blue)
                        3 -> context.getColor(R.color.malachite_900)
                        4 -> context.getColor(R.color.red)
                        else -> context.getColor(R.color.green)
                }
                ticketIcon.imageTintList = ColorStateList.valueOf(ticketStatusColor)
                status.setTextColor(ticketStatusColor)

                (binding.root as RelativeLayout).setOnClickListener(TicketItemClickListener(adapter, holder, item, 2))
        }

        /**
         * The row is inflated without attaching it to parent, so RecyclerView can add it itself. A
         * holder is returned only when icon, last_update_date, status, status_parent, ticket and
         * ticket_icon are all found.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_support_ticket, parent, false)
                // id of the required child checked last, reported when it is missing
                var missingId = R.id.icon
                // icon and status_parent are only checked for presence and are not passed to the
                // binding.
                if ((ViewBindings.findChildViewById(view, R.id.icon) as ImageView?) != null) {
                        missingId = R.id.last_update_date
                        val lastUpdateDate = ViewBindings.findChildViewById(view, R.id.last_update_date) as TextView?
                        if (lastUpdateDate != null) {
                                // The root is cast to RelativeLayout once last_update_date is
                                // found, and the same layout object is passed twice to the
                                // binding.
                                val layout = view as RelativeLayout
                                missingId = R.id.status
                                val status = ViewBindings.findChildViewById(view, R.id.status) as TextView?
                                if (status != null) {
                                        missingId = R.id.status_parent
                                        if ((ViewBindings.findChildViewById(view, R.id.status_parent) as LinearLayout?) != null) {
                                                missingId = R.id.ticket
                                                val ticket = ViewBindings.findChildViewById(view, R.id.ticket) as TextView?
                                                if (ticket != null) {
                                                        missingId = R.id.ticket_icon
                                                        val ticketIcon = ViewBindings.findChildViewById(view, R.id.ticket_icon) as ImageView?
                                                        if (ticketIcon != null) {
                                                                val binding = ItemViewSupportTicketBinding(layout, lastUpdateDate, layout, status, ticket, ticketIcon, 17)
                                                                return RelativeLayoutHolderD(this, binding)
                                                        }
                                                }
                                        }
                                }
                        }
                }
                // getResourceName turns the stored id into its full resource name for the
                // exception message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

}
