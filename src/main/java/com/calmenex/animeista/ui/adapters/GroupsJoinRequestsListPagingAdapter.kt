/*
 * Shows paged chat-group join requests as rows and reports accept, deny and row taps to the
 * caller's listener. PagingDataAdapter feeds in items that the diff callback compares.
 * onBindViewHolder passes each loaded item to bind, which reads the request's status to choose
 * between the accept/deny buttons and a status label. After the caller acts on a request,
 * changeRequestStatus updates the loaded item in place and rebinds that row, so the buttons give
 * way to the label.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.ChatGroupJoinRequest
import app.model.User
import com.calmenex.animeista.databinding.ItemViewChatGroupJoinRequestBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.DateTime.toDateLocalizedReadableString
import com.calmenex.animeista.utils.DateTime.toTimeReadableString

class GroupsJoinRequestsListPagingAdapter(
    private val context: Context, private val user: User?,
    private val listener: OnItemInteractionListener
) :
    PagingDataAdapter<ChatGroupJoinRequest, GroupsJoinRequestsListPagingAdapter.GroupsJoinRequestsListPagingViewHolder>(
        GROUPS_JOIN_REQUESTS_DIFF_CALLBACK
    ) {
    /**
     * Each callback gets the adapter position read when the click happens, plus the item captured
     * when the row was bound.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: ChatGroupJoinRequest?)
        fun onAcceptClick(position: Int, item: ChatGroupJoinRequest?)
        fun onDenyClick(position: Int, item: ChatGroupJoinRequest?)
    }

    inner class GroupsJoinRequestsListPagingViewHolder(private val binding: ItemViewChatGroupJoinRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(context: Context, item: ChatGroupJoinRequest) {
            with(binding) {
                binding.groupName.text =
                    context.getString(R.string.join_request_to_group_colon) + " " + item?.group?.name
                displayName.text = item?.member?.displayName

                //verification badge
                verificationTick.visibility = if (item?.member?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
                // Members whose membership is neither "NORMAL" nor "PREMIUM", including a null
                // membership, get the gold tick.
                verificationTick.setImageResource(if (item?.member?.membership == "NORMAL" || item?.member?.membership == "PREMIUM") R.drawable.ic_verified_24 else R.drawable.ic_verified_gold_24)


                //date
                if (item?.date != null) {
                    val date = item.date!!
                    binding.requestDate.text = " (" + date.toTimeReadableString(context) +
                            ") " + date.toDateLocalizedReadableString(context)
                }

                //binding image
                val image =
                    if (!item?.member?.profilePicture.isNullOrEmpty()) Constants.getProfilePicture(
                        item?.member?.profilePicture ?: ""
                    ) else item?.member?.googleProfilePicture
                // The uploaded picture, resolved through Constants.getProfilePicture, takes
                // priority over the Google picture, and the default icon is used only when both
                // are null or empty.
                if (!image.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(image)
                        .into(binding.profilePhoto)
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so
                    // that load cannot later replace the default icon.
                    Glide.with(context).clear(binding.profilePhoto)
                    binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                }


                // Status 1 is the only case where the accept and deny buttons show and the status
                // label is hidden.
                actionAccept.visibility = if (item?.status == 1) View.VISIBLE else View.GONE
                actionDeny.visibility = if (item?.status == 1) View.VISIBLE else View.GONE

                status.visibility = if (item?.status == 1) View.GONE else View.VISIBLE
                // Any status other than 2 reads as denied, for example 3 or 0, though the label is
                // only visible when the status is not 1.
                status.setText(if (item?.status == 2) R.string.accepted else R.string.denied)

                // bindingAdapterPosition is read at click time, so it follows the row after
                // inserts or removals and is RecyclerView.NO_POSITION once the row is gone.
                actionAccept.setOnClickListener(View.OnClickListener { view: View? ->
                    listener.onAcceptClick(
                        bindingAdapterPosition, item
                    )
                })
                actionDeny.setOnClickListener(View.OnClickListener { view: View? ->
                    listener.onDenyClick(
                        bindingAdapterPosition, item
                    )
                })


                // Handles all callbacks
                parent.setOnClickListener { view: View? ->
                    listener.onItemClick(
                        bindingAdapterPosition, item
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsJoinRequestsListPagingViewHolder {
        val binding = ItemViewChatGroupJoinRequestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GroupsJoinRequestsListPagingViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GroupsJoinRequestsListPagingViewHolder, position: Int) {
        // Null items are placeholders for pages not yet loaded and are left unbound.
        getItem(position)?.let { holder.bind(context, it) }
    }


    /**
     * For example, changeRequestStatus(4, 2) sets item 4's status to 2 and rebinds it, which hides
     * its buttons and shows the accepted label. If the item at that position is not loaded, only
     * the rebind request happens.
     */
    fun changeRequestStatus(position: Int, status: Int) {
        getItem(position)?.status = status
        notifyItemChanged(position)
    }


    companion object {
        /**
         * areItemsTheSame matches rows by id, so a reloaded request keeps its row, and
         * areContentsTheSame then uses equals to decide whether that row must rebind.
         */
        private val GROUPS_JOIN_REQUESTS_DIFF_CALLBACK: DiffUtil.ItemCallback<ChatGroupJoinRequest> =
            object : DiffUtil.ItemCallback<ChatGroupJoinRequest>() {
                override fun areItemsTheSame(
                    oldItem: ChatGroupJoinRequest, newItem: ChatGroupJoinRequest
                ): Boolean {
                    // Item id's are the same
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ChatGroupJoinRequest, newItem: ChatGroupJoinRequest
                ): Boolean {
                    // Item is the same, now check if contents are the same:
                    return oldItem == newItem
                }
            }
    }
}
