/*
 * Binds paged support tickets into rows that show the ticket number, subject, type label,
 * moderator claim state, a coloured status label and the author's name, badge and photo. The
 * PagingDataAdapter supplies each ticket through getItem, onBindViewHolder passes it to bind, and
 * bind fills every view and wires three click targets to the listener. The signed-in user given to
 * the constructor is compared with the moderator and last-reply ids to choose the status wording.
 * The diff callback treats tickets with equal mstaId as the same row and redraws the row when the
 * whole ticket changes.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.SupportTicket
import app.model.User
import com.calmenex.animeista.databinding.ItemViewSupportTicketModBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Spannable
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.utils.DateTime.toTimeReadableString
import com.calmenex.animeista.utils.Spannable.toSpannableBody

class SupportTicketsListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val listener: OnItemInteractionsListener,
) : PagingDataAdapter<SupportTicket, SupportTicketsListPagingAdapter.SupportTicketsListPagingViewHolder>(TICKETS_DIFF_CALLBACK) {

    inner class SupportTicketsListPagingViewHolder(private val binding: ItemViewSupportTicketModBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every view on each call, so a recycled row shows nothing left over from its earlier
         * ticket.
         */
        fun bind(context: Context, item: SupportTicket) {
            binding.apply {
                ticket.text = "${context.getString(R.string.ticket)}#${item.mstaId}"
                ticketSubject.toSpannableBody(context, item.ticketSubject ?: "")
                // Any type string not listed, including null, falls through to the "other" label.
                val ticketType = when (item.ticketType) {
                    "COPYRIGHT" -> context.getString(R.string.dmca_legal)
                    "TECHNICAL" -> context.getString(R.string.technical_support)
                    "BILLING_PAYMENT" -> context.getString(R.string.billing_and_payments)
                    "SUGGESTION" -> context.getString(R.string.suggestion)
                    "BUSINESS" -> context.getString(R.string.business)
                    "USER_REPORT" -> context.getString(R.string.report_user)
                    else -> context.getString(R.string.other)
                }

                // A null moderatorId reads as pending, 0 as disclaimed and any other id as
                // claimed; the colour chosen below uses the same three cases.
                val modStatus = when (item.moderatorId) {
                    null -> context.getString(R.string.pending)
                    0 -> context.getString(R.string.disclaimed)
                    else -> context.getString(R.string.claimed)
                }

                // Pending uses the theme's primary text colour, so colorTextPrimary must resolve
                // to a colour resource; otherwise resourceId stays 0 and ContextCompat.getColor
                // throws.
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.colorTextPrimary, typedValue, true)
                val modStatusColor = when (item.moderatorId) {
                    null -> ContextCompat.getColor(context, typedValue.resourceId)
                    0 -> ContextCompat.getColor(context, R.color.red)
                    else -> ContextCompat.getColor(context, R.color.malachite_500)
                }

                //mod stat
                modStatus.let {
                    binding.modStatus.text = it
                    binding.modStatus.setTextColor(modStatusColor)
                }
                //date payload
                binding.lastUpdateDate.text =
                    "$ticketType - ${item.date?.let { it.toDateReadableString(context) }}${context.resources.getString(R.string.symbol_comm)} ${item.date?.let { it.toTimeReadableString(context) }}"

                // For status 2, a viewer who is the claiming moderator sees "waiting user reply"
                // when the latest reply is their own, otherwise "answered". Any other viewer sees
                // "answered" unless they wrote the latest reply, which shows "open". For example,
                // with user 7, moderator 7 and latest reply 7 the row shows "waiting user reply";
                // with latest reply 9 it shows "answered".
                when (item.status) {
                    2 -> {
                        if (item.moderatorId == user?.mstaId) {
                            binding.status.setText(if (item.latestReplyUserId == user?.mstaId) R.string.waiting_user_reply else R.string.answered)
                        } else {
                            binding.status.setText(if (item.latestReplyUserId != user?.mstaId) R.string.answered else R.string.open)
                        }
                    }
                    3 -> {
                        binding.status.setText(R.string.resolved)
                    }

                    4 -> {
                        binding.status.setText(R.string.closed)
                    }
                    else -> {
                        binding.status.setText(R.string.open)
                    }
                }
                // The icon tint and the status text colour below use the same status-to-colour
                // mapping, so a change to one should be made to both.
                binding.ticketIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, when (item.status) {
                        2 -> R.color.pacific_blue
                        3 -> R.color.malachite_900
                        4 -> R.color.red
                        else -> R.color.green
                    }))
                binding.status.setTextColor(ContextCompat.getColor(context, when (item.status) {
                    2 -> R.color.pacific_blue
                    3 -> R.color.malachite_900
                    4 -> R.color.red
                    else -> R.color.green
                }))
                // A ticket with no author display name is labelled as a visitor.
                displayName.text = item.authorDisplayName ?: context.getString(R.string.visitor)
                // The tick shows only for VERIFIED accounts. Its image is the gold badge for any
                // membership other than NORMAL or PREMIUM, null included.
                binding.verificationTick.visibility =
                    if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
                binding.verificationTick.setImageResource(
                    when (item.authorMembership) {
                        "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                        else -> R.drawable.ic_verified_gold_24
                    }
                )
                // An uploaded picture, resolved through Constants.getProfilePicture, takes
                // priority. The Google picture is used only when the uploaded one is null or
                // empty.
                val profileImage =
                    if (item.authorProfilePicture.isNullOrEmpty()) item.authorGoogleProfilePicture else Constants.getProfilePicture(item.authorProfilePicture)
                if (profileImage.isNullOrEmpty()) {
                    // Clearing first stops an unfinished Glide load from this recycled row's
                    // earlier ticket from replacing the placeholder.
                    Glide.with(context).clear(profilePhoto)
                    profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                } else {
                    Glide.with(context)
                        .load(profileImage)
                        .into(profilePhoto)
                }
                // bindingAdapterPosition is read when the click happens, so the listener gets the
                // row's current position, which is RecyclerView.NO_POSITION (-1) if the row has
                // been removed.
                binding.parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
                binding.actionAuthorProfile.setOnClickListener {
                    listener.onUserProfileClick(bindingAdapterPosition, item)
                }
                binding.actionOptionsMenu.setOnClickListener {
                    listener.onOptionsMenuClick(bindingAdapterPosition, item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SupportTicketsListPagingViewHolder {
        return SupportTicketsListPagingViewHolder(
            ItemViewSupportTicketModBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * getItem returns null for a placeholder that has not loaded yet; bind is skipped for such
     * rows.
     */
    override fun onBindViewHolder(holder: SupportTicketsListPagingViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(context, it)
        }
    }

    /**
     * Every callback gets the row's adapter position at click time and the ticket that was bound.
     */
    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: SupportTicket)
        fun onUserProfileClick(position: Int, item: SupportTicket)
        fun onOptionsMenuClick(position: Int, item: SupportTicket)
    }

    companion object {
        private val TICKETS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<SupportTicket>() {
            override fun areItemsTheSame(
                oldItem: SupportTicket,
                newItem: SupportTicket,
            ): Boolean {
                // Identity is the ticket's mstaId, so a reloaded ticket with the same id animates
                // as a change and not as a remove and insert.
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(
                oldItem: SupportTicket,
                newItem: SupportTicket,
            ): Boolean {
                // Content equality relies on SupportTicket's equals, so any field that equals
                // compares will trigger a rebind when it changes.
                return oldItem == newItem
            }
        }
    }
}
