/*
 * Shows a paged list of replies on one support ticket, binding each reply's author name, badge,
 * photo, body, role label, timestamp and attachment strip into a row. Paging supplies the items
 * and the diff callback decides which rows change. Each view holder binds one reply and sends
 * profile-photo taps to the listener given to the constructor. Attachment taps instead open the
 * image viewer directly. The `ticket` property is read on every bind, so changing it affects rows
 * bound after the change.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.SupportTicket
import app.model.SupportTicketReply
import app.model.User
import com.calmenex.animeista.databinding.ItemViewSupportTicketReplyBinding
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Spannable
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.utils.DateTime.toTimeReadableString
import com.calmenex.animeista.utils.Spannable.toSpannableBody

class SupportTicketRepliesListPagingAdapter(private val context: Context, private val user: User?, var ticket: SupportTicket?, private val listener: OnItemInteractionsListener): PagingDataAdapter<SupportTicketReply, SupportTicketRepliesListPagingAdapter.SupportTicketRepliesListPagingViewHolder>(
    TICKET_REPLY_DIFF_CALLBACK
) {

    companion object {
        private val TICKET_REPLY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<SupportTicketReply>() {
            // Two replies count as the same row when their ids match, so a reply whose fields
            // change is updated in place rather than removed and re-inserted.
            override fun areItemsTheSame(oldItem: SupportTicketReply, newItem: SupportTicketReply): Boolean = oldItem.id == newItem.id
            // Relies on the model's `equals` to decide whether an already-matched row must be
            // rebound.
            override fun areContentsTheSame(oldItem: SupportTicketReply, newItem: SupportTicketReply): Boolean = oldItem == newItem
        }
    }

    /**
     * The holder only calls `onProfilePhotoClick`; `onItemClick` is declared for implementers but
     * nothing here calls it.
     */
    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: SupportTicketReply)
        fun onProfilePhotoClick(position: Int, item: SupportTicketReply)
    }

    inner class SupportTicketRepliesListPagingViewHolder(private val binding: ItemViewSupportTicketReplyBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: SupportTicketReply) {

            // A missing author name falls back to the ticket owner's user name, or the visitor
            // string when that is also absent; for example, owner "sam" shows as "@sam". The
            // stored name, when present, is shown without the "@".
            val authorDisplayName = if (item.authorDisplayName == null) "@${ticket?.userName ?: context.getString(R.string.visitor)}" else item.authorDisplayName
            binding.displayName.text = authorDisplayName

            binding.verificationTick.visibility = if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            // The gold tick is used for any membership other than NORMAL or PREMIUM, which is the
            // same test that marks staff below.
            binding.verificationTick.setImageResource(if (item.authorMembership == "NORMAL" || item.authorMembership == "PREMIUM") R.drawable.ic_verified_24 else R.drawable.ic_verified_gold_24)

            // An uploaded picture takes precedence and is resolved through
            // `Constants.getProfilePicture`; otherwise the Google picture URL is used as-is.
            val profilePhotoURL = if (!item.authorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.authorProfilePicture!!) else item.authorGoogleProfilePicture
            if (!profilePhotoURL.isNullOrEmpty()) {
                val imageLoader = Coil.imageLoader(binding.profilePhoto.context)
                val request = ImageRequest.Builder(binding.profilePhoto.context).data(profilePhotoURL).target(binding.profilePhoto).build()
                // Coil loads the image asynchronously into the view; when neither URL is set, the
                // default account icon is shown instead.
                imageLoader.enqueue(request)
            } else binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)

            binding.replyBody.toSpannableBody(context, item.replyBody ?: "")

            val isStaff = item.authorMembership != "NORMAL" && item.authorMembership != "PREMIUM"
            // A null or zero user id means a visitor regardless of membership; otherwise the label
            // is staff or user.
            binding.membership.setText(if (item.userId != null && item.userId!! != 0) if (isStaff) R.string.staff else R.string.user else R.string.visitor)
            // The colour depends only on membership, so it is chosen independently of the visitor
            // check above.
            binding.membership.setTextColor(ContextCompat.getColor(context, if (isStaff) R.color.red else R.color.corn_flower))

            binding.userMetadata.text = "${item.date?.run { this.toDateReadableString(context) }}${context.resources.getString(R.string.symbol_comm)} ${item.date?.run { this.toTimeReadableString(context) }}"

            // Attachments are stored as one string separated by ", "; a null value gives an empty
            // list, which shows the no-attachments label and hides the strip.
            val attachments = item.attachments?.split(", ") ?: listOf()
            binding.attachments.setText(if (attachments.isNotEmpty()) R.string.attachments else R.string.no_attachments)

            binding.attachmentsRecyclerView.visibility = if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
            // A fresh layout manager and adapter are set on every bind because holders are
            // recycled across different replies.
            binding.attachmentsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val photosList = attachments.map { it }
            val listener = object : AttachedPhotosListAdapter.OnItemInteractListener {
                override fun onItemClick(position: Int, imageName: String) {
                    val intent = Intent(context, ImagesViewerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("topic", 18)
                    // The viewer is keyed by this reply's id; the tapped position and image name
                    // are not forwarded.
                    bundle.putInt("topic_id", item.id)
                    bundle.putInt("photo_no", 1)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            binding.attachmentsRecyclerView.adapter = AttachedPhotosListAdapter(context, photosList, listener)

            binding.profilePhoto.setOnClickListener {
                // The qualified `this` is needed because the local `listener` above shadows the
                // adapter's listener. The position is read when the tap happens, not when the row
                // is bound.
                this@SupportTicketRepliesListPagingAdapter.listener.onProfilePhotoClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportTicketRepliesListPagingViewHolder {
        val binding = ItemViewSupportTicketReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SupportTicketRepliesListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SupportTicketRepliesListPagingViewHolder, position: Int) {
        // `getItem` can return null for paging placeholders; such rows are not bound.
        getItem(position)?.run { holder.bind(context, this) }
    }
}
