/*
 * Shows the replies on a support ticket, newest first when added through insertTicketReply. For
 * each reply, bind sets the author's name, verification tick, picture, role badge, body and date.
 * It also fills a nested horizontal list of attachments through AttachedPhotosListAdapter. The
 * user passed in decides which replies are marked as the viewer's own, and items is the caller's
 * ArrayList, changed in place.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.SupportTicket
import app.model.SupportTicketReply
import app.model.User
import com.calmenex.animeista.databinding.ItemViewSupportTicketReplyBinding
import com.calmenex.animeista.utils.Algorithms
import com.calmenex.animeista.utils.Algorithms.toStringFormatDate

class SupportTicketRepliesListAdapter(
    private val context: Context,
    private val user: User?,
    private val items: ArrayList<SupportTicketReply>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<SupportTicketRepliesListAdapter.SupportTicketRepliesListViewHolder>() {

    inner class SupportTicketRepliesListViewHolder(private val binding: ItemViewSupportTicketReplyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(context: Context, item: SupportTicketReply) = with(binding) {
            displayName.text = item.authorDisplayName
            // Only the exact value "VERIFIED" shows the tick; any other status, null included,
            // hides it. The icon is still chosen either way: NORMAL and PREMIUM get the plain
            // tick, and any other membership, null included, gets the gold one.
            verificationTick.visibility =
                if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            verificationTick.setImageResource(
                when (item.authorMembership) {
                    "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                    else -> R.drawable.ic_verified_gold_24
                }
            )

            // An uploaded profile picture takes priority, and the Google picture is used only when
            // that value is null or empty.
            val pictureUrl =
                if (!item.authorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.authorProfilePicture)
                else item.authorGoogleProfilePicture
            // The placeholder is set explicitly so that a recycled row does not keep the previous
            // author's image.
            if (!pictureUrl.isNullOrEmpty()) profilePhoto.load(pictureUrl)
            else profilePhoto.setImageResource(R.drawable.ic_account_circle_24)

            replyBody.text = item.replyBody
            // A reply is labelled as the viewer's own only when user is non-null and its mstaId
            // equals the reply's userId; with a null user, every reply shows as support staff. The
            // background below uses the same test and must stay in step with it.
            membership.setText(
                if (user != null && item.userId == user.mstaId) R.string.you else R.string.support_staff
            )
            membership.setBackgroundResource(
                if (user != null && item.userId == user.mstaId) R.drawable.rectangle_small_radius_solid_milano_red
                else R.drawable.rectangle_small_radius_solid_midnight_blue
            )
            userMetadata.text =
                String.format("${context.getString(R.string.answered_at)} ${((item.date ?: "").split(' ')[0]).toStringFormatDate(context)}")
            attachments.setText(
                if (!item.attachments.isNullOrEmpty()) R.string.attachments
                else R.string.no_attachments
            )
            attachmentsRecyclerView.visibility =
                if (!item.attachments.isNullOrEmpty()) View.VISIBLE else View.GONE

            attachmentsRecyclerView.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            // Attachments arrive as one string split on comma plus space, so "a.png, b.png" gives
            // two entries, and a null value gives an empty list. A new layout manager and nested
            // adapter are created on every bind, and taps on attachments do nothing.
            attachmentsRecyclerView.adapter = AttachedPhotosListAdapter(
                context,
                item.attachments?.split(", ") ?: listOf(),
                object : AttachedPhotosListAdapter.OnItemInteractListener {
                    override fun onItemClick(position: Int, item: String) {}
                })

        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: SupportTicket)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SupportTicketRepliesListViewHolder {
        val binding = ItemViewSupportTicketReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SupportTicketRepliesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SupportTicketRepliesListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    /**
     * Adds to the front of the shared items list and notifies position 0, so the newest reply
     * shows first.
     */
    fun insertTicketReply(reply: SupportTicketReply) {
        items.add(0, reply)
        this.notifyItemInserted(0)
    }

    override fun getItemCount(): Int = items.size

}
