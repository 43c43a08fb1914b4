package com.calmenex.animeista.ui.adapters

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
import app.model.User
import app.model.UserNotification
import com.calmenex.animeista.databinding.ItemViewNotificationBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.DateTime.toTimeAgo

/**
 * Paged list of notifications; the user parameter is not read in the shown code.
 */
class UserNotificationListPagingAdapter(private val context: Context,
        private val user: User?,
        private val listener: OnItemInteractionListener
): PagingDataAdapter<UserNotification, UserNotificationListPagingAdapter.UserNotificationListViewHolder>(
    DIFF_CALLBACK
) {

    interface OnItemInteractionListener {

        fun onItemClick(position: Int, item: UserNotification)
        fun onOptionMenuClick(position: Int, item: UserNotification)
    }

    inner class UserNotificationListViewHolder(private val binding: ItemViewNotificationBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: UserNotification) {
            // A stored profile picture is turned into a full URL by Constants.getProfilePicture;
            // if it is null or empty, the Google profile picture is used as it is.
            val actionUserProfilePicture = if (item.actionUserProfilePicture.isNullOrEmpty()) item.actionUserGoogleProfilePicture else Constants.getProfilePicture(item.actionUserProfilePicture)

            if (!actionUserProfilePicture.isNullOrEmpty()) {
                Glide.with(context).load(actionUserProfilePicture).into(binding.profilePhoto)
            } else {
                Glide.with(context).clear(binding.profilePhoto)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }

            // The title depends on action, then on topic and, for reactions to posts, on
            // topicType. Combinations not listed give an empty title rather than a failure. For
            // example action 1, topic 9, topicType 4 gives the reacted to your video text.
            val notificationTitle = when (item.action) {
                1 -> when (item.topic) {
                    9 -> when (item.topicType) {
                        2 -> context.resources.getString(R.string.value_reacted_to_your_photos, item.actionUserDisplayName)
                        4 -> context.resources.getString(R.string.value_reacted_to_your_video, item.actionUserDisplayName)
                        5 -> context.resources.getString(R.string.value_reacted_to_your_poll, item.actionUserDisplayName)
                        else -> context.resources.getString(R.string.value_reacted_to_your_post, item.actionUserDisplayName)
                    }
                    10 -> context.resources.getString(R.string.value_reacted_to_your_comment, item.actionUserDisplayName)
                    11 -> context.resources.getString(R.string.value_reacted_to_your_reply, item.actionUserDisplayName)
                    16 -> context.getString(R.string.value_liked_your_event, item.actionUserDisplayName)
                    else -> ""
                }
                2 -> when (item.topic) {
                    9 -> context.resources.getString(R.string.value_commented_on_your_post, item.actionUserDisplayName)
                    3 -> context.resources.getString(R.string.value_commented_on_your_article, item.actionUserDisplayName)
                    16 -> context.getString(R.string.value_commented_on_your_event, item.actionUserDisplayName)
                    else -> ""
                }
                3 -> when (item.topic) {
                    9 -> context.resources.getString(R.string.value_replied_on_comment_on_your_post, item.actionUserDisplayName)
                    10 -> context.resources.getString(R.string.value_replied_on_your_comment, item.actionUserDisplayName)
                    else -> ""
                }
                4 -> context.resources.getString(R.string.value_following_you, item.actionUserDisplayName)
                5 -> context.resources.getString(R.string.value_created_new_post, item.actionUserDisplayName)
                6 -> context.resources.getString(R.string.value_voted_on_your_poll, item.actionUserDisplayName)
                7 -> when (item.topic) {
                    9 -> context.resources.getString(R.string.value_mentioned_you_in_a_post, item.actionUserDisplayName)
                    10 -> context.resources.getString(R.string.value_mentioned_you_in_a_comment, item.actionUserDisplayName)
                    else -> ""
                }
                9 -> context.resources.getString(R.string.value_gave_you_a_star, item.actionUserDisplayName)
                // Action 10 passes amount as a string, so the resource must take two text
                // arguments.
                10 -> context.resources.getString(R.string.value_sent_you_value_stars, item.actionUserDisplayName, item.amount.toString())
                else -> ""
            }

            binding.notificationTitle.text = notificationTitle
            binding.notificationBody.visibility = if (item.topicBody != null) View.VISIBLE else View.GONE
            // Text is set even when hidden; with a null body it reads "null" in quotes, though the
            // view is gone.
            binding.notificationBody.text = "\"" + item.topicBody + "\""

            // Reactions (action 1) hide the type icon, so the reactions drawable picked below is
            // set but never seen.
            binding.notificationActionTypeIcon.visibility = if (item.action != 1) View.VISIBLE else View.GONE
            binding.notificationActionTypeIcon.setImageResource(
                when (item.action) {
                    1 -> R.drawable.ic_reactions_24
                    2 -> R.drawable.ic_discussion_24
                    4 -> R.drawable.ic_baseline_followed_24
                    // Both a single star (9) and sent stars (10) share the star icon; actions 3,
                    // 5, 6 and 7 get the bell icon.
                    9, 10 -> R.drawable.ic_app_star_24
                    else -> R.drawable.ic_bells_24
                }
            )
            // A null date clears the text so a recycled row does not keep an older time.
            binding.notificationDate.text = if (item.date != null) item.date!!.toTimeAgo(context) else null
            binding.parent.setBackgroundResource(
                if (item.isRead == 1) R.drawable.rectangle_solid_on_background
                else R.drawable.rectangle_solid_on_background_surface
            )
            binding.optionsMenu.setOnClickListener {
                listener.onOptionMenuClick(bindingAdapterPosition, item)
            }
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserNotificationListViewHolder {
        val binding = ItemViewNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserNotificationListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserNotificationListViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders while a page loads; such rows are left unbound and
        // may still show old content.
        if (item != null) {
            holder.bind(context, item)
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserNotification>() {

            /**
             * Called to check whether two objects represent the same item.
             *
             * For example, if your items have unique ids, this method should check their id equality.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list.
             * @return True if the two items represent the same object or false if they are different.
             */
            override fun areItemsTheSame(
                oldItem: UserNotification,
                newItem: UserNotification
            ): Boolean {
                // Identity comes from id alone, so rows that keep their id are updated in place
                // rather than removed and inserted.
                return oldItem.id == newItem.id
            }

            /**
             * Called to check whether two items have the same data.
             *
             * This information is used to detect if the contents of an item have changed.
             *
             * This method to check equality instead of [Object.equals] so that you can
             * change its behavior depending on your UI. For example, if you are using
             * DiffUtil with a [RecyclerView.Adapter], you should return whether the items' visual
             * representations are the same. This method is called only if [areItemsTheSame]
             * returns `true` for these items.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list which replaces the oldItem.
             * @return True if the contents of the items are the same or false if they are different.
             */
            override fun areContentsTheSame(
                oldItem: UserNotification,
                newItem: UserNotification
            ): Boolean {
                // Uses equals, which compares all properties when UserNotification is a data
                // class, so any changed field such as isRead rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
