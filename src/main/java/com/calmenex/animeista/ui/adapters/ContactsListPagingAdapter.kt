package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.ChatContact
import app.model.User
import com.calmenex.animeista.databinding.ItemViewChatContactBinding
import com.calmenex.animeista.utils.DateTime
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.calmenex.animeista.utils.DateTime.toDateZone
import com.calmenex.animeista.utils.DateTime.toTimeReadableString

class ContactsListPagingAdapter(private val context: Context,
                                private val user: User?,
                                private val listener: OnItemInteractionListener) : PagingDataAdapter<ChatContact, ContactsListPagingAdapter.ContactsListPagingViewHolder>(CONTACTS_DIFF_CALLBACK) {

    private val circularShape: ShapeAppearanceModel = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
    private val squaredShape: ShapeAppearanceModel = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsListPagingViewHolder {
        val binding = ItemViewChatContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactsListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactsListPagingViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(context, it)
        }
    }

    fun refreshVisibleUsersStatus(startPosition: Int, limit: Int) {
        if (itemCount > 0 && startPosition >= 0) {
            for (i: Int in startPosition until startPosition + limit) {
                // Check if the position is still inside the range even after deleting Item. Below line throws error if it is not inside the range.
                if (i < itemCount) {
                    getItem(i)?.let {
                        if (it.contactUserLastLoginAt != null) {
                            val lastLoginAt: Date? = it.contactUserLastLoginAt!!.toDateZone()
                            if (lastLoginAt != null) {
                                if (it.contactSettingStatusHidden == 0) {
                                    val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                    val calXStr: String = sdf.format(Date())
                                    val lastLoginAtStr: String = sdf.format(lastLoginAt)

                                    val calX = sdf.parse(calXStr)
                                    val otherDate = sdf.parse(lastLoginAtStr)

                                    if (calX != null && otherDate != null) {
                                        val diff = calX.time - otherDate.time
                                        val elapsedMinutes: Long = diff / 1000 / 60
                                        if (elapsedMinutes in 6..59) {
                                            notifyItemChanged(i)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    inner class ContactsListPagingViewHolder(private val binding: ItemViewChatContactBinding)
        : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(context: Context, item: ChatContact) {
            binding.displayName.text = item.contactUserDisplayName


            if (item.draftedMessage.isNullOrEmpty()) {
                binding.draftMessage.visibility = View.GONE
                binding.latestMessageDate.visibility = View.VISIBLE
                if (item.latestMessageType != null) {
                    if (item.latestMessageStatus != 1) {
                        // MESSAGE WAS DELETED
                        binding.latestMessageStatus.visibility = View.GONE
                        binding.latestMessageIcon.visibility = View.VISIBLE
                        binding.latestMessageBody.text = context.getString(
                                if (item.latestMessageAuthorId == user?.mstaId) {
                                    R.string.you_deleted_this_message
                                } else {
                                    R.string.this_message_was_deleted
                                })
                        binding.latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                    } else {
                        if (item.latestMessageAuthorName == user?.displayName) {
                            binding.latestMessageStatus.visibility = View.VISIBLE
                            if (item.latestMessageId == item.latestMessageSeen) {
                                binding.latestMessageStatus.setImageResource(R.drawable.ic_check_double_primary_24)
                            } else {
                                binding.latestMessageStatus.setImageResource(R.drawable.ic_check_24)
                            }
                        } else {
                            binding.latestMessageStatus.visibility = View.GONE
                        }
                        if (item.accepted == 1) {
                            when (item.latestMessageType) {
                                1 -> {
                                    binding.latestMessageIcon.visibility = View.GONE
                                    binding.latestMessageBody.text = if (item.latestMessageAuthorName == user?.displayName) item.latestMessageBody else item.latestMessageBody
                                }
                                2 -> {
                                    binding.latestMessageBody.text = context.getString(R.string.photo)
                                    binding.latestMessageIcon.visibility = View.VISIBLE
                                    binding.latestMessageIcon.setImageResource(R.drawable.ic_baseline_gallery_disabled_24)
                                }
                                3 -> {
                                    binding.latestMessageBody.text = context.getString(R.string.gif)
                                    binding.latestMessageIcon.visibility = View.VISIBLE
                                    binding.latestMessageIcon.setImageResource(R.drawable.ic_baseline_gif_disabled_24)
                                }
                                4 -> {
                                    binding.latestMessageBody.text = context.getString(R.string.type_video)
                                    binding.latestMessageIcon.visibility = View.VISIBLE
                                    binding.latestMessageIcon.setImageResource(R.drawable.ic_video_disabled_24)
                                }
                                5 -> {
                                    binding.latestMessageBody.text = context.getString(R.string.voice_message)
                                    binding.latestMessageIcon.visibility = View.VISIBLE
                                    binding.latestMessageIcon.setImageResource(R.drawable.ic_microphone_24)
                                }
                                6 -> {
                                    binding.latestMessageBody.text = context.getString(R.string.sticker)
                                    binding.latestMessageIcon.visibility = View.VISIBLE
                                    binding.latestMessageIcon.setImageResource(R.drawable.ic_sticker_24)
                                }
                                else -> {
                                    binding.latestMessageIcon.visibility = View.GONE
                                    binding.latestMessageBody.text = context.getString(R.string.no_messages)
                                }
                            }
                        } else {
                            binding.latestMessageIcon.visibility = View.GONE
                            binding.latestMessageBody.text = context.getString(R.string.sent_you_message_request)
                        }
                    }
                    binding.latestMessageDate.visibility = View.VISIBLE
                    binding.latestMessageDate.text = if (item.latestMessageDate != null) {
                        item.latestMessageDate!!.toTimeReadableString(context)
                    } else {
                        null
                    }
                } else {
                    binding.latestMessageStatus.visibility = View.GONE
                    binding.latestMessageDate.visibility = View.GONE
                    binding.latestMessageIcon.visibility = View.GONE
                    binding.latestMessageBody.text = context.getString(R.string.no_messages)
                }
                if (item.newMessages > 0) {
                    binding.newMessages.visibility = View.VISIBLE
                    binding.newMessages.text = if (item.newMessages > 99) {
                        "99+"
                    } else {
                        item.newMessages.toString()
                    }
                    // Update Message Body Text Style
                    binding.latestMessageDate.setTextAppearance(R.style.MessageTextNewMessage)
                    if (item.latestMessageStatus == 1) {
                        // Message is NOT deleted
                        binding.latestMessageBody.setTextAppearance(R.style.MessageTextNewMessage)
                    } else {
                        // Message is deleted
                        binding.latestMessageBody.setTextAppearance(R.style.MessageTextItalic)
                    }
                } else {
                    binding.newMessages.visibility = View.GONE
                    // Restore Message Body Text Style
                    binding.latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                    if (item.latestMessageStatus == 1) {
                        // Message is NOT deleted
                        binding.latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
                    } else {
                        // Message is deleted
                        binding.latestMessageBody.setTextAppearance(R.style.MessageTextItalic)
                    }
                }
            } else {
                binding.draftMessage.visibility = View.VISIBLE
                binding.latestMessageStatus.visibility = View.GONE
                binding.latestMessageDate.visibility = View.GONE
                binding.latestMessageIcon.visibility = View.GONE
                binding.latestMessageBody.text = item.draftedMessage ?: ""
                binding.newMessages.visibility = View.GONE
                binding.latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                binding.latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
            }

            // Show a label when notifications are turned off
            binding.label.visibility = if (item.settingsNotifications == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.label2.visibility = if (item.settingsPinned == 1) {
                // Show pinned label
                View.VISIBLE
            } else {
                // Hide pinned label
                View.GONE
            }
            // Strike through the name and message when the chat status is 3
            when (item.status) {
                3 -> {
                    binding.displayName.setPaintFlags(binding.displayName.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                    binding.latestMessageBody.setPaintFlags(binding.latestMessageBody.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                }
                else -> {
                    binding.displayName.setPaintFlags(binding.displayName.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                    binding.latestMessageBody.setPaintFlags(binding.latestMessageBody.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                }
            }

            binding.verificationTick.visibility = if (item.contactUserAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            binding.verificationTick.setImageResource(when (item.contactUserMembership) {
                "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                else -> R.drawable.ic_verified_gold_24
            })
            // Load the photo from Glide.
            val profilePhoto = if (!item.contactUserProfilePicture.isNullOrEmpty()) {
                Constants.getProfilePicture(item.contactUserProfilePicture)
            } else item.contactUserGoogleProfilePicture
            if (profilePhoto.isNullOrEmpty()) {
                Glide.with(context).clear(binding.profilePhoto)
                Glide.with(context).clear(binding.profilePhotoBackground)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                binding.profilePhotoBackground.setImageResource(0)
            } else {
                Glide.with(context)
                        .load(profilePhoto)
                        .into(binding.profilePhoto)
                Glide.with(context)
                        .load(profilePhoto)
                        .override(4, 4).into(binding.profilePhotoBackground)
            }
            if (item.contactUserMembership != "NORMAL") {
                // Square
                binding.profilePhoto.shapeAppearanceModel = squaredShape
                binding.profilePhotoBackground.shapeAppearanceModel = squaredShape
                binding.profilePhotoBackground.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
            } else {
                // Oval
                binding.profilePhoto.shapeAppearanceModel = circularShape
                binding.profilePhotoBackground.shapeAppearanceModel = circularShape
                binding.profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
            }

            // Show the horizontal divider line for every item except the last one.
            if (bindingAdapterPosition < itemCount - 1) {
                // Show the horizontal divider line
                binding.separator.visibility = View.VISIBLE
            } else {
                // Hide the horizontal divider line
                binding.separator.visibility = View.INVISIBLE
            }

            binding.onlineSign.visibility = View.GONE
            binding.onlineLastLogin.visibility = View.GONE
            if (item.contactUserLastLoginAt != null) {
                val lastLoginAt: Date? = item.contactUserLastLoginAt!!.toDateZone()
                if (lastLoginAt != null) {
                    if (item.contactSettingStatusHidden == 0) {
                        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val calXStr: String = sdf.format(Date())
                        val lastLoginAtStr: String = sdf.format(lastLoginAt)

                        val calX = sdf.parse(calXStr)
                        val otherDate = sdf.parse(lastLoginAtStr)

                        if (calX != null && otherDate != null) {
                            val diff = calX.time - otherDate.time
                            val elapsedMinutes: Long = diff / 1000 / 60
                            if (elapsedMinutes <= 5) {
                                binding.onlineSign.visibility = View.VISIBLE
                                binding.onlineLastLogin.visibility = View.GONE
                            } else if (elapsedMinutes > 59) {
                                binding.onlineSign.visibility = View.GONE
                                binding.onlineLastLogin.visibility = View.GONE
                            } else {
                                binding.onlineSign.visibility = View.GONE
                                binding.onlineLastLogin.visibility = View.VISIBLE
                                binding.onlineLastLogin.text = "$elapsedMinutes${context.getString(R.string.times_minutes)}"
                            }
                        } else {
                            binding.onlineSign.visibility = View.GONE
                            binding.onlineLastLogin.visibility = View.GONE
                        }
                    } else {
                        binding.onlineSign.visibility = View.GONE
                        binding.onlineLastLogin.visibility = View.GONE
                    }
                }
            }

            binding.run {
                // Click on profile photo.
                this.profilePhoto.setOnClickListener {
                    listener.onPhotoClick(bindingAdapterPosition, item)
                }
                // Long press on the item.
                parent.setOnLongClickListener {
                    listener.onItemLongClick(bindingAdapterPosition, item)
                    true
                }
                // Click on the item, then refresh the online status.
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)

                    if (item.contactUserLastLoginAt != null) {
                        val lastLoginAt: Date? = item.contactUserLastLoginAt!!.toDateZone()
                        if (lastLoginAt != null) {
                            if (item.contactSettingStatusHidden == 0) {
                                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                val calXStr: String = sdf.format(Date())
                                val lastLoginAtStr: String = sdf.format(lastLoginAt)

                                val calX = sdf.parse(calXStr)
                                val otherDate = sdf.parse(lastLoginAtStr)

                                if (calX != null && otherDate != null) {
                                    val diff = calX.time - otherDate.time
                                    val elapsedMinutes: Long = diff / 1000 / 60
                                    val elapsedHours: Long = elapsedMinutes / 60
                                    when {
                                        elapsedMinutes <= 5 -> {
                                            binding.onlineSign.visibility = View.VISIBLE
                                            binding.onlineLastLogin.visibility = View.GONE
                                        }
                                        elapsedHours > 24 -> {
                                            binding.onlineSign.visibility = View.GONE
                                            binding.onlineLastLogin.visibility = View.GONE
                                        }
                                        else -> {
                                            binding.onlineSign.visibility = View.GONE
                                            binding.onlineLastLogin.visibility = View.VISIBLE
                                            if (elapsedMinutes > 59) {
                                                binding.onlineLastLogin.text = "$elapsedHours${context.getString(R.string.times_hour)}"
                                            } else {
                                                binding.onlineLastLogin.text = "$elapsedMinutes${context.getString(R.string.times_minutes)}"
                                            }
                                        }
                                    }
                                } else {
                                    binding.onlineSign.visibility = View.GONE
                                    binding.onlineLastLogin.visibility = View.GONE
                                }
                            } else {
                                binding.onlineSign.visibility = View.GONE
                                binding.onlineLastLogin.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    interface OnItemInteractionListener {
        fun onPhotoClick(position: Int, item: ChatContact)
        fun onItemClick(position: Int, item: ChatContact)
        fun onItemLongClick(position: Int, item: ChatContact)
    }

    companion object {
        private val CONTACTS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatContact>() {
            override fun areItemsTheSame(oldItem: ChatContact, newItem: ChatContact): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(oldItem: ChatContact, newItem: ChatContact): Boolean =
                    oldItem == newItem
        }
    }
}
