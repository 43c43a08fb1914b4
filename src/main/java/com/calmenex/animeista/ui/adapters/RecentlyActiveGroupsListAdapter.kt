/*
 * Shows chat groups as cards with name, member count, verification badge and icon, and sends taps
 * on the card, its members action or its icon to a listener. The list is fixed when the adapter is
 * built. Each bind resets every view it sets, and clears the images when a group has no icon, so a
 * recycled holder shows nothing left over from an earlier group.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.ChatGroup
import com.calmenex.animeista.databinding.ItemViewChatGroupHomeBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

class RecentlyActiveGroupsListAdapter(
    private val context: Context,
    private val items: List<ChatGroup>,
    private val listener: OnItemInteractionsListener
) :
    RecyclerView.Adapter<RecentlyActiveGroupsListAdapter.RecentlyActiveGroupsListHolder>() {

    inner class RecentlyActiveGroupsListHolder(private val binding: ItemViewChatGroupHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: ChatGroup) {

            binding.groupName.setText(item.name)
            binding.members.setText(item.members?.let { it.toDecimalNumberFormat() })

            // The badge is shown only when verified is 1 or more, and null, 0 or a negative value
            // hide it. For example, 0 gives GONE and 2 gives VISIBLE.
            binding.verificationTick.visibility =
                when (if (item.verified != null && item.verified!! >= 1) 1 else 0) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }

            // Only verified exactly 2 picks the gold badge, and null, 1 or any other value gets
            // the standard one. The image is set even while the badge is hidden.
            if (item.verified == null || item.verified != 2) {
                binding.verificationTick.setImageResource(R.drawable.ic_verified_group_24)
            } else {
                binding.verificationTick.setImageResource(R.drawable.ic_verified_group_gold_24)
            }

            if(item.icon != null) {
                Glide.with(context).load(Constants.getChatGroupIcon(item.icon)).into(binding.groupIcon)

                binding.iconBackgroundParent.clipToOutline = true
                // The same icon is loaded a second time at 2 by 2 pixels into the background view,
                // so when stretched it shows only the icon's broad colours. The parent above clips
                // it to its outline shape.
                Glide.with(context).load(Constants.getChatGroupIcon(item.icon)).override(2, 2)
                    .into(binding.groupIconBackground)

            }else{
                // Clearing cancels any pending Glide load on these views, so an icon requested for
                // a group bound earlier cannot land on this row. Resource 0 then leaves both views
                // empty.
                Glide.with(context).clear(binding.groupIcon)
                Glide.with(context).clear(binding.groupIconBackground)
                binding.groupIcon.setImageResource(0)
                binding.groupIconBackground.setImageResource(0)
            }

            binding.actionGroupMembers.setOnClickListener {
                listener.onMembersClick(bindingAdapterPosition, item)
            }

            binding.groupIcon.setOnClickListener {
                listener.onPhotoClick(bindingAdapterPosition, item)
            }

            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }

        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: ChatGroup)
        fun onMembersClick(position: Int, item: ChatGroup)
        fun onPhotoClick(position: Int, item: ChatGroup)
    }

    // ViewHolder Methods -----------------------------------------------------------------------------------------
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentlyActiveGroupsListHolder =
        RecentlyActiveGroupsListHolder(
            ItemViewChatGroupHomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: RecentlyActiveGroupsListHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size

}
