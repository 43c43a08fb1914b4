package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.ChatGroup
import app.model.User
import com.calmenex.animeista.databinding.ItemViewChatGroupBinding
import com.calmenex.animeista.databinding.ItemViewChatGroupTopBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.DateTime.toTimeReadableString
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

/**
 * The user may be null. Then every "is this mine" check compares against null and only matches
 * items whose author id or name is also null.
 */
class GroupsListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val loadType: String,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<ChatGroup, RecyclerView.ViewHolder>(GROUPS_DIFF_CALLBACK) {

    companion object {

        const val TYPE_NORMAL = 1
        const val TYPE_TOP = 2

        /**
         * Rows match by mstaId. Content changes are detected with equals, so any field that equals
         * compares triggers a rebind of that row.
         */
        private val GROUPS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatGroup>() {
            // ID check
            override fun areItemsTheSame(oldItem: ChatGroup, newItem: ChatGroup): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            // content/property check
            override fun areContentsTheSame(
                oldItem: ChatGroup,
                newItem: ChatGroup
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The view type depends only on loadType, never on the position, so every row in one adapter
     * uses the same layout: "PUBLIC" uses the top layout, any other value the normal one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (loadType == "PUBLIC") {
            TYPE_TOP
        } else
            TYPE_NORMAL

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_TOP -> {
                val binding =
                    ItemViewChatGroupTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupsTopListPagingViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemViewChatGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupsListPagingViewHolder(binding)
            }
        }

    }

    /**
     * A null item is a paging placeholder that is not loaded yet; the holder is then left as it
     * was and shows its previous content until the real item is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            if (holder is GroupsListPagingViewHolder) {
                return holder.bind(context, item)
            }
            if (holder is GroupsTopListPagingViewHolder) {
                return holder.bind(context, item)
            }
        }
    }

    /**
     * Recycled holders keep the state of whatever row they showed last, so each branch below sets
     * every view it relies on rather than relying on layout defaults.
     */
    inner class GroupsListPagingViewHolder(private val binding: ItemViewChatGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: ChatGroup) {

            binding.apply {
                groupName.text = item.name
                members.text = item.members?.let { it.toDecimalNumberFormat() }
                // The elvis operator binds tighter than the comparison, so this reads as (verified
                // ?: 0) >= 1. A null value counts as unverified, and both 1 and 2 show the tick.
                verificationTick.isVisible = item.verified ?: 0 >= 1

                // Level 2 only swaps the tick to the gold drawable. Visibility was already decided
                // above.
                if (item.verified == 2) {
                    verificationTick.setImageResource(R.drawable.ic_verified_group_gold_24)
                } else {
                    verificationTick.setImageResource(R.drawable.ic_verified_group_24)
                }

                if (item.membership == null) {

                    latestMessageStatus.isVisible = false
                    latestMessageIcon.isVisible = false
                    draftMessage.isVisible = false
                    newMessages.isVisible = false
                    latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                    latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
                    latestMessageBody.text = context.getString(R.string.group_by, item.creatorDisplayName)
                    latestMessageDate.isVisible = true

                    latestMessageDate.text = item.latestMessageDate?.let {
                        it.toTimeReadableString(context)
                    }

                } else {
                    // A non-empty draft takes over the preview row, hiding status, date and icon.
                    // A null or empty draft falls through to the latest-message preview.
                    if (!item.draftedMessage.isNullOrEmpty()) {
                        draftMessage.isVisible = true
                        latestMessageStatus.isVisible = false
                        latestMessageDate.isVisible = false
                        latestMessageIcon.isVisible = false
                        latestMessageBody.text = item.draftedMessage.orEmpty()
                        newMessages.isVisible = false
                        latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                        latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
                    } else {
                        draftMessage.isVisible = false
                        latestMessageDate.isVisible = true

                        when {
                            /**
                             * DISPLAY DEFAULT MESSAGE
                             */
                            item.latestMessageType == null -> {
                                latestMessageStatus.isVisible = false
                                latestMessageDate.isVisible = false
                                latestMessageIcon.isVisible = false
                                latestMessageBody.setText(R.string.no_messages)
                            }
                            else -> {

                                when {
                                    // Any status other than 1, including null, is shown as a
                                    // deleted message. The wording depends on whether the current
                                    // user wrote it.
                                    item.latestMessageStatus != 1 -> {
                                        latestMessageStatus.isVisible = false
                                        latestMessageIcon.isVisible = true
                                        latestMessageBody.text =
                                            context.getString(if (item.latestMessageAuthorId == user?.mstaId) R.string.you_deleted_this_message else R.string.this_message_was_deleted)
                                        latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                                    }
                                    else -> {

                                        // The status indicator is shown only when the latest
                                        // message's author name equals the current user's display
                                        // name. The match is by name, not by id.
                                        latestMessageStatus.isVisible =
                                            item.latestMessageAuthorName == user?.displayName

                                        when (item.latestMessageType) {
                                            /**
                                             * DISPLAY TEXT MESSAGE PREVIEW
                                             */
                                            1 -> {
                                                latestMessageBody.text =
                                                    if (item.latestMessageAuthorName == user?.displayName) {
                                                        item.latestMessageBody
                                                    } else {
                                                        "${item.latestMessageAuthorName}: ${item.latestMessageBody}"
                                                    }
                                                latestMessageIcon.isVisible = false
                                            }
                                            /**
                                             * DISPLAY PHOTO MESSAGE PREVIEW
                                             */
                                            2 -> {
                                                latestMessageBody.setText(R.string.photo)
                                                latestMessageIcon.isVisible = true
                                                latestMessageIcon.setImageResource(R.drawable.ic_baseline_gallery_disabled_24)
                                            }

                                            /**
                                             * DISPLAY GIF MESSAGE PREVIEW
                                             */
                                            3 -> {
                                                latestMessageBody.setText(R.string.gif)
                                                latestMessageIcon.isVisible = true
                                                latestMessageIcon.setImageResource(R.drawable.ic_baseline_gif_disabled_24)
                                            }

                                            /**
                                             * DISPLAY VIDEO MESSAGE PREVIEW
                                             */
                                            4 -> {
                                                latestMessageBody.setText(R.string.type_video)
                                                latestMessageIcon.isVisible = true
                                                latestMessageIcon.setImageResource(R.drawable.ic_video_disabled_24)
                                            }
                                            /**
                                             * DISPLAY VOICE MESSAGE PREVIEW
                                             */
                                            5 -> {
                                                latestMessageBody.setText(R.string.voice_message)
                                                latestMessageIcon.isVisible = true
                                                latestMessageIcon.setImageResource(R.drawable.ic_microphone_24)
                                            }
                                            /**
                                             * DISPLAY STICKER MESSAGE PREVIEW
                                             */
                                            6 -> {
                                                latestMessageBody.setText(R.string.sticker)
                                                latestMessageIcon.isVisible = true
                                                latestMessageIcon.setImageResource(R.drawable.ic_sticker_24)
                                            }
                                            /**
                                             * DISPLAY DEFAULT MESSAGE
                                             */
                                            else -> {
                                                latestMessageIcon.isVisible = false
                                                latestMessageBody.setText(R.string.no_messages)
                                            }
                                        }

                                    }
                                }
                                // This re-shows the date after the deleted and typed branches,
                                // whose siblings may have hidden it.
                                latestMessageDate.isVisible = true
                                latestMessageDate.text = item.latestMessageDate?.let {
                                    it.toTimeReadableString(context)
                                }
                            }
                        }

                        // The unread count is capped for display. For example, 5 shows "5", 99
                        // shows "99" and 150 shows "99+".
                        if (item.newMessages > 0) {
                            /**
                             * DISPLAY NEW MESSAGE COUNT
                             */
                            newMessages.isVisible = true
                            newMessages.text =
                                if (item.newMessages > 99) "99+" else item.newMessages.toString()
                            /**
                             * CHANGE THE LOOK OF DATE AND BODY STRING
                             */
                            latestMessageDate.setTextAppearance(R.style.MessageTextNewMessage)
                            latestMessageBody.setTextAppearance(R.style.MessageTextNewMessage)
                        } else {
                            newMessages.isVisible = false
                            /**
                             * CHANGE THE LOOK OF DATE AND BODY STRING
                             */
                            latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                            latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
                        }
                    }
                }

                /**
                 * STRIKE THROUGH NAME AND BODY FOR GROUP STATUS 3
                 */
                if (item.status == 3) {
                    // Paint flags persist across recycling, so the else branch must clear the
                    // strike-through bit, or a reused row would stay struck out.
                    groupName.paintFlags = groupName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    latestMessageBody.paintFlags =
                        latestMessageBody.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // Masking with the inverted flag clears only the strike-through bit and leaves
                    // other paint flags, such as anti-aliasing, as they were.
                    groupName.paintFlags = groupName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    latestMessageBody.paintFlags =
                        latestMessageBody.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }

                // Label shows when notifications are off (0), and label2 shows when the group is
                // pinned (1). Any other value hides them.
                label.isVisible = item.settingsNotifications == 0
                label2.isVisible = item.settingsPinned == 1

                val icon = item.icon
                // With no icon, the image is cleared so that a recycled row does not keep the
                // previous group's picture.
                if (icon != null) {
                    Glide.with(context).load(Constants.getChatGroupIcon(icon)).into(groupIcon)
                } else {
                    Glide.with(context).clear(groupIcon)
                    groupIcon.setImageResource(0)
                }

                // The position is read when the click happens, not when the row is bound, so it
                // tracks later inserts and removals. It can be RecyclerView.NO_POSITION if the row
                // is gone by then.
                actionGroupMembers.setOnClickListener {
                    listener.onMembersClick(bindingAdapterPosition, item)
                }
                groupIcon.setOnClickListener {
                    listener.onPhotoClick(bindingAdapterPosition, item)
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                parent.setOnLongClickListener {
                    listener.onItemLongClick(bindingAdapterPosition, item)
                    return@setOnLongClickListener true
                }
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }

        }
    }

    /**
     * This holder is used for every row when loadType is "PUBLIC". It adds a blurred icon backdrop
     * and a wallpaper cover to the normal row.
     */
    inner class GroupsTopListPagingViewHolder(private val binding: ItemViewChatGroupTopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: ChatGroup) {

            binding.apply {
                groupName.text = item.name
                members.text = item.members?.let { it.toDecimalNumberFormat() }
                verificationTick.isVisible = item.verified ?: 0 >= 1

                if (item.verified == 2) {
                    verificationTick.setImageResource(R.drawable.ic_verified_group_gold_24)
                } else {
                    verificationTick.setImageResource(R.drawable.ic_verified_group_24)
                }

                // Non-members see the creator and date instead of a message preview. Membership is
                // the only thing that gates the preview.
                if (item.membership == null) {

                    latestMessageStatus.isVisible = false
                    latestMessageBody.text = context.getString(R.string.group_by, item.creatorDisplayName)
                    latestMessageDate.isVisible = true

                    latestMessageDate.text = item.latestMessageDate?.let {
                        it.toTimeReadableString(context)
                    }

                } else if (item.latestMessageType != null) {

                    when {
                        item.latestMessageStatus != 1 -> {
                            latestMessageStatus.isVisible = false
                            latestMessageIcon.isVisible = true
                            latestMessageBody.text =
                                context.getString(if (item.latestMessageAuthorId == user?.mstaId) R.string.you_deleted_this_message else R.string.this_message_was_deleted)
                            latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                        }
                        else -> {

                            latestMessageStatus.isVisible =
                                item.latestMessageAuthorName == user?.displayName

                            when (item.latestMessageType) {
                                /**
                                 * DISPLAY TEXT MESSAGE PREVIEW
                                 */
                                1 -> {
                                    latestMessageBody.text =
                                        if (item.latestMessageAuthorName == user?.displayName) {
                                            item.latestMessageBody
                                        } else {
                                            "${item.latestMessageAuthorName}: ${item.latestMessageBody}"
                                        }
                                    latestMessageIcon.isVisible = false
                                }
                                /**
                                 * DISPLAY PHOTO MESSAGE PREVIEW
                                 */
                                2 -> {
                                    latestMessageBody.setText(R.string.photo)
                                    latestMessageIcon.isVisible = true
                                    latestMessageIcon.setImageResource(R.drawable.ic_baseline_gallery_disabled_24)
                                }
                                /**
                                 * DISPLAY GIF MESSAGE PREVIEW
                                 */
                                3 -> {
                                    latestMessageBody.setText(R.string.gif)
                                    latestMessageIcon.isVisible = true
                                    latestMessageIcon.setImageResource(R.drawable.ic_baseline_gif_disabled_24)
                                }
                                /**
                                 * DISPLAY VIDEO MESSAGE PREVIEW
                                 */
                                4 -> {
                                    latestMessageBody.setText(R.string.type_video)
                                    latestMessageIcon.isVisible = true
                                    latestMessageIcon.setImageResource(R.drawable.ic_video_disabled_24)
                                }
                                /**
                                 * DISPLAY VOICE MESSAGE PREVIEW
                                 */
                                5 -> {
                                    latestMessageBody.setText(R.string.voice_message)
                                    latestMessageIcon.isVisible = true
                                    latestMessageIcon.setImageResource(R.drawable.ic_microphone_24)
                                }
                                /**
                                 * DISPLAY STICKER MESSAGE PREVIEW
                                 */
                                6 -> {
                                    latestMessageBody.setText(R.string.sticker)
                                    latestMessageIcon.isVisible = true
                                    latestMessageIcon.setImageResource(R.drawable.ic_sticker_24)
                                }
                                /**
                                 * DISPLAY DEFAULT MESSAGE
                                 */
                                else -> {
                                    latestMessageIcon.isVisible = false
                                    latestMessageBody.setText(R.string.no_messages)
                                }
                            }
                        }
                    }
                    latestMessageDate.isVisible = true
                    latestMessageDate.text = item.latestMessageDate?.let {
                        it.toTimeReadableString(context)
                    }

                } else {
                    /**
                     * DISPLAY DEFAULT MESSAGE
                     */
                    latestMessageStatus.isVisible = false
                    latestMessageIcon.isVisible = false
                    latestMessageBody.setText(R.string.no_messages)
                }

                // Deleted messages (status not 1) stay italic whatever the unread count. Only live
                // messages switch between the new-message and normal styles.
                if (item.newMessages > 0) {
                    /**
                     * DISPLAY NEW MESSAGE COUNT
                     */
                    newMessages.isVisible = true
                    // The unread count uses the same cap as the normal row: above 99 it shows
                    // "99+".
                    newMessages.text =
                        if (item.newMessages > 99) "99+" else item.newMessages.toString()
                    if (item.latestMessageStatus != 1) {
                        latestMessageBody.setTextAppearance(R.style.MessageTextItalic)
                    } else {
                        latestMessageBody.setTextAppearance(R.style.MessageTextNewMessage)
                    }
                } else {
                    newMessages.isVisible = false
                    if (item.latestMessageStatus != 1) {
                        latestMessageBody.setTextAppearance(R.style.MessageTextItalic)
                    } else {
                        latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
                    }
                }

                /**
                 * STRIKE THROUGH NAME AND BODY FOR GROUP STATUS 3
                 */
                if (item.status == 3) {
                    groupName.paintFlags = groupName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    latestMessageBody.paintFlags =
                        latestMessageBody.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    groupName.paintFlags = groupName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    latestMessageBody.paintFlags =
                        latestMessageBody.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }

                label.isVisible = item.settingsNotifications == 0
                label2.isVisible = item.settingsPinned == 1

                val icon = item.icon
                if (icon != null) {
                    Glide.with(context).load(Constants.getChatGroupIcon(icon)).into(groupIcon)
                    // Clipping to the outline makes the backdrop follow the view's background
                    // shape instead of drawing square corners.
                    iconBackground.clipToOutline = true
                    // tiny 2x2 load of the icon, stretched as a blurred backdrop
                    Glide.with(context).load(Constants.getChatGroupIcon(icon)).override(2, 2)
                        .into(iconBackground)
                } else {
                    // Both the icon and its backdrop are cleared together so that a recycled row
                    // shows neither image from the previous group.
                    Glide.with(context).clear(groupIcon)
                    Glide.with(context).clear(iconBackground)
                    groupIcon.setImageResource(0)
                    iconBackground.setImageResource(0)
                }

                val wallpaper = item.wallpaper
                if (wallpaper != null) {
                    // The cover is clipped to its parent's outline so the wallpaper takes on the
                    // parent's rounded shape.
                    groupCoverParent.clipToOutline = true
                    Glide.with(context).load(Constants.getChatGroupWallpaper(wallpaper)).into(groupCover)
                } else {
                    // Without a wallpaper, the cover is cleared so a reused row does not show
                    // another group's cover.
                    Glide.with(context).clear(groupCover)
                    groupCover.setImageResource(0)
                }

                actionGroupMembers.setOnClickListener {
                    listener.onMembersClick(bindingAdapterPosition, item)
                }
                groupIcon.setOnClickListener {
                    listener.onPhotoClick(bindingAdapterPosition, item)
                }
                parent.setOnLongClickListener {
                    listener.onItemLongClick(bindingAdapterPosition, item)
                    return@setOnLongClickListener true
                }
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }

        }
    }

    /**
     * Every callback receives the adapter position read at event time and the item that was bound
     * to the row.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: ChatGroup)
        fun onItemLongClick(position: Int, item: ChatGroup)
        fun onPhotoClick(position: Int, item: ChatGroup)
        fun onMembersClick(position: Int, item: ChatGroup)
    }

}
