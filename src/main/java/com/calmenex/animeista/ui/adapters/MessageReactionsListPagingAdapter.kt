/*
 * Shows, in a paged RecyclerView, who reacted to a message and with which emoji. Each
 * MessageReaction is bound into ItemViewUserReactionEmojiBinding with the reacting user's handle,
 * display name, verification tick, profile photo and the emoji text. onCreateViewHolder inflates a
 * row, and onBindViewHolder passes each non-null item, with the adapter's context, to the holder's
 * bind. DIFF_CALLBACK matches reactions across page updates, and row taps go to the single-method
 * OnItemInteractionListener.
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
import app.model.MessageReaction
import app.model.User
import com.calmenex.animeista.databinding.ItemViewUserReactionEmojiBinding

class MessageReactionsListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<MessageReaction, MessageReactionsListPagingAdapter.MessageReactionsListPagingViewHolder>(
    DIFF_CALLBACK
) {

    inner class MessageReactionsListPagingViewHolder(
        private val binding: ItemViewUserReactionEmojiBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: MessageReaction) {
            binding.userName.text = "@" + item.user?.username
            binding.displayName.text = item.user?.displayName
            // The tick appears only when acctStatus is exactly "VERIFIED", so a null user hides
            // it.
            binding.verificationTick.visibility =
                if ("VERIFIED" == item.user?.acctStatus) View.VISIBLE else View.GONE
            // NORMAL and PREMIUM share the plain tick; any other membership value, null included,
            // gets the gold tick.
            binding.verificationTick.setImageResource( when (item.user?.membership) {
                "NORMAL" -> R.drawable.ic_verified_24
                "PREMIUM" -> R.drawable.ic_verified_24
                else -> R.drawable.ic_verified_gold_24
            })
            // An uploaded profilePicture takes priority and is passed through
            // Constants.getProfilePicture. Only when it is null or empty is googleProfilePicture
            // used, and that may itself be null.
            val profilePictureUrl: String? = if (!item.user?.profilePicture.isNullOrEmpty()) {
                Constants.getProfilePicture(item.user?.profilePicture ?: "")
            } else {
                item.user?.googleProfilePicture
            }
            if (!profilePictureUrl.isNullOrEmpty()) {
                val userProfilePic = profilePictureUrl
                Glide.with(context).load(userProfilePic).into(binding.profilePhoto)
                // The background view gets the same picture decoded at 4 by 4 pixels, so it shows
                // only a very coarse version of the photo.
                Glide.with(context).load(userProfilePic).override(4, 4)
                    .into(binding.profilePhotoBackground)
            } else {
                // Clearing cancels any Glide load started for these views by an earlier bind of a
                // recycled holder, so it cannot overwrite the placeholder set next.
                Glide.with(context).clear(binding.profilePhoto)
                Glide.with(context).clear(binding.profilePhotoBackground)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                // Resource 0 removes the background image instead of showing a drawable.
                binding.profilePhotoBackground.setImageResource(0)
            }
            binding.reaction.text = item.emoji

            // The position is read at tap time through bindingAdapterPosition, so it reflects
            // where the row is now.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: MessageReaction)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MessageReaction> =
            object : DiffUtil.ItemCallback<MessageReaction>() {
                override fun areItemsTheSame(
                    oldItem: MessageReaction, newItem: MessageReaction
                ): Boolean {
                    // The reaction id decides identity, and areContentsTheSame then uses
                    // MessageReaction's equals to decide whether a matched row is rebound.
                    return oldItem.id == newItem.id
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: MessageReaction, newItem: MessageReaction
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageReactionsListPagingViewHolder {
        val binding = ItemViewUserReactionEmojiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MessageReactionsListPagingViewHolder(binding)
    }

    // Replace the contents of a view when the RecyclerView needs it.
    override fun onBindViewHolder(
        holder: MessageReactionsListPagingViewHolder,
        position: Int
    ) {
        // A null item is a placeholder that has not loaded yet, and it is skipped.
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }

    }

}
