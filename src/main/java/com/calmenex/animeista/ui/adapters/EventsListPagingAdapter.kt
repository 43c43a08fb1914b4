package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Event
import app.model.User
import com.calmenex.animeista.databinding.ItemViewEventBinding
import com.calmenex.animeista.databinding.ItemViewEventCommunityBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Spannable
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.utils.DateTime.toDateZone
import com.calmenex.animeista.utils.Spannable.toSpannableBody
import com.calmenex.animeista.utils.algorithms.Algorithms.toNumberNotationFormat

/**
 * RecyclerView adapter for displaying lists of Animeista events using Android Paging library.
 * Uses one of two view holders depending on the section:
 * - Official events
 * - Community events
 *
 * @param context Context used for string and color resources
 * @param user Current logged in user (used for permission checks)
 * @param section Type of event list: 1=Official, anything else=Community
 * @param listener Callback interface for user interactions
 */
class EventsListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val section: Int,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Event, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Callback interface for handling user interactions with items in the adapter.
     * All methods provide the item position and the specific event object.
     */
    interface OnItemInteractionListener {
        fun onParticipationClick(position: Int, item: Event)
        fun onModeratorClick(position: Int, item: Event)
        fun onOptionsMenuClick(position: Int, item: Event)
        fun onCommentsClick(position: Int, item: Event)
        fun onNotificationsBellClick(position: Int, item: Event)
        fun onAddImageClick(position: Int, item: Event)
        fun onReactionClick(position: Int, item: Event, reaction: Int)
        fun onViewParticipationsClick(position: Int, item: Event)
        fun onViewWinnersClick(position: Int, item: Event)
        fun onOverviewClick(position: Int, item: Event)
        fun onItemClick(position: Int, item: Event)
    }

    // ==================== ViewHolders ====================

    /**
     * ViewHolder for official events (section 1).
     */
    inner class OfficialEventsListPagingViewHolder(private val binding: ItemViewEventBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var profilePhotoRequest: Disposable? = null

        fun bind(context: Context, item: Event) {
            // The adapter-level user is copied into a local so the null checks below smart-cast.
            // The creator checks compare user1.mstaId with item.creatorId; a null user (not logged
            // in) is never the creator.
            val user1 = user

            // Event title
            binding.name.toSpannableBody(context, (item.name ?: ""))

            // Event description with expandable text
            binding.description.originalText = item.description ?: ""

            // Event hashtag
            if (item.hashtag != null) {
                binding.hashtag.toSpannableBody(context,
                    context.getString(R.string.event_hashtag_colon, item.hashtag))
            } else {
                binding.hashtag.toSpannableBody(context,
                    context.getString(R.string.event_hashtag_colon, context.getString(R.string.question_mark)))
            }

            // Event rewards description
            if (item.rewards != null) {
                binding.rewards.toSpannableBody(context,
                    context.getString(R.string.event_rewards_colon, item.rewards))
            } else {
                binding.rewards.toSpannableBody(context,
                    context.getString(R.string.event_rewards_colon, context.getString(R.string.question_mark)))
            }

            // Event image - container shown if there is an image or the user is the creator;
            // the add button is shown whenever there is no image
            binding.eventImageParent.visibility =
                if (item.image != null || (user1 != null && user1.mstaId == item.creatorId)) View.VISIBLE else View.GONE
            binding.eventImage.visibility = if (item.image != null) View.VISIBLE else View.GONE
            binding.actionAddImage.visibility = if (item.image == null) View.VISIBLE else View.GONE
            if (item.image != null) {
                binding.eventImage.clipToOutline = true
                val eventImageUrl = Constants.getEventImage(item.image)
                Glide.with(context)
                    .load(eventImageUrl)
                    .into(binding.eventImage)
            } else {
                // Resource id 0 clears the drawable, so a recycled view does not keep the previous
                // event's picture. Glide may still have a request running for this view from an
                // earlier bind.
                binding.eventImage.setImageResource(0)
            }

            // Likes count
            binding.likes.text = item.likes?.let { (it.toInt()).toNumberNotationFormat() }

            // Highlight user's reaction
            binding.actionLike.setImageResource(
                if (item.userReaction == 1) R.drawable.ic_like_blue_24
                else R.drawable.ic_baseline_like_24
            )
            // userReaction 1 highlights like and 2 highlights dislike. Any other value, including
            // null, shows both icons in their plain state.
            binding.actionDislike.setImageResource(
                if (item.userReaction == 2) R.drawable.ic_dislike_red_24
                else R.drawable.ic_baseline_dislike_24
            )

            // Notifications functionality
            // Show the bell only if notifications are allowed and the user is not the creator
            binding.actionEnableNotifications.visibility =
                if (item.notificationsAllowed == 1 && (user1 == null || user1.mstaId != item.creatorId)) View.VISIBLE
                else View.GONE

            // Set notification icon state based on user preference
            binding.actionEnableNotifications.setImageResource(
                if (item.isNotificationsEnabled == true) R.drawable.ic_baseline_bell_enabled_24
                else R.drawable.ic_baseline_bell2_24
            )

            // Event dates and participation
            binding.startDate.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            // The participate button needs both status 1 and showActionButton 1. The winners
            // button shows only for status 2, so stopped (3) and canceled (4) events show neither.
            binding.actionParticipate.visibility =
                if (item.status == 1 && item.showActionButton == 1) View.VISIBLE else View.GONE
            binding.actionViewWinners.visibility = if (item.status == 2) View.VISIBLE else View.GONE
            // Event end date or status
            if (item.status != 1) {
                // Event is not active
                binding.endDate.text = when (item.status) {
                    // Status 3 and 4 have their own text; 2 and any other non-1 value, including
                    // null, read as ended.
                    3 -> context.getString(R.string.event_is_stopped)
                    4 -> context.getString(R.string.event_is_canceled)
                    else -> context.getString(R.string.event_has_ended)
                }
                // The color is set in this branch and the text appearance in the active branch. A
                // recycled view can keep a color that setTextAppearance does not overwrite, so
                // both branches must keep setting the style of endDate.
                binding.endDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.status == 4) R.color.red else R.color.gray_500
                    )
                )

            } else {
                // Event is active - show start and end dates
                if (item.startDate?.let { it.toDateZone() } != null)
                    binding.startDate.text = item.startDate.toDateReadableString(context)
                else binding.startDate.text = context.getString(
                    R.string.started_in_colon_value,
                    context.getString(R.string.question_mark)
                )

                if (item.endDate?.let { it.toDateZone() } != null)
                    binding.endDate.text = item.endDate.toDateReadableString(context)
                else binding.endDate.text = context.getString(
                    R.string.ends_in_colon_value,
                    context.getString(R.string.question_mark)
                )
                // This resets the style that the inactive branch may have changed on this recycled
                // view. startDate needs no reset because it is hidden whenever status is not 1.
                binding.endDate.setTextAppearance(R.style.MessageTextNormal)
            }

            // Creator info
            binding.displayName.text = item.creatorDisplayName
            // Only the exact string "VERIFIED" shows the tick. The icon below is gold for any
            // membership other than "NORMAL" or "PREMIUM", including null, although it only shows
            // when verified.
            binding.verificationTick.visibility =
                if (item.creatorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            binding.verificationTick.setImageResource(
                if (item.creatorMembership == "NORMAL" || item.creatorMembership == "PREMIUM")
                    R.drawable.ic_verified_24
                else R.drawable.ic_verified_gold_24
            )

            // Creator profile photo (custom or Google profile)
            val profilePicture =
                if (!item.creatorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.creatorProfilePicture)
                else item.creatorGoogleProfilePicture

            if (!profilePicture.isNullOrEmpty())
                profilePhotoRequest = Coil.imageLoader(binding.profilePhoto.context).enqueue(
                    ImageRequest.Builder(binding.profilePhoto.context)
                        .data(profilePicture)
                        .target(binding.profilePhoto)
                        .build()
                )
            else {
                profilePhotoRequest?.dispose()
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }

            // ========== CLICK LISTENERS ==========

            // Participate in event button
            binding.actionParticipate.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the row is
                // bound, so it follows inserts and removals made since binding. It is NO_POSITION
                // (-1) if the row was removed and is still animating out, and listeners should
                // check for that before using it as an index. The item was captured at bind time
                // and can be older than what the adapter now holds at that position.
                listener.onParticipationClick(bindingAdapterPosition, item)
            }

            // Moderator actions button
            binding.actionModerator.setOnClickListener {
                listener.onModeratorClick(bindingAdapterPosition, item)
            }

            // Options menu
            binding.actionOptionsMenu.setOnClickListener {
                listener.onOptionsMenuClick(bindingAdapterPosition, item)
            }

            // Open comments
            binding.actionComments.setOnClickListener {
                listener.onCommentsClick(bindingAdapterPosition, item)
            }

            // Enable/disable notifications with visual feedback
            binding.actionEnableNotifications.setOnClickListener { anything ->
                listener.onNotificationsBellClick(bindingAdapterPosition, item)
                // Visual feedback: rotate animation
                anything.animate().rotation(
                    if (item.isNotificationsEnabled == true) (-360f) else 360f
                ).start()
            }

            // Event image parent container (for adding images)
            binding.eventImageParent.setOnClickListener {
                // Only allow creator to add images
                if (user1 != null && user1.mstaId == item.creatorId)
                    // For non-creators the container can be visible with an image, but tapping it
                    // does nothing.
                    listener.onAddImageClick(bindingAdapterPosition, item)
            }

            // Like button: only for non-creators (prevent self-liking)
            binding.actionLikeParent.setOnClickListener {
                // If current user is creator, do nothing
                if (user1 != null && user1.mstaId == item.creatorId) return@setOnClickListener

                // Like reaction (1 = like)
                listener.onReactionClick(bindingAdapterPosition, item, 1)
            }

            // Dislike button
            binding.actionDislike.setOnClickListener {
                // If current user is creator, do nothing
                if (user1 != null && user1.mstaId == item.creatorId) return@setOnClickListener

                // Dislike reaction (2 = dislike)
                listener.onReactionClick(bindingAdapterPosition, item, 2)
            }

            // View participants button
            binding.actionViewParticipation.setOnClickListener {
                listener.onViewParticipationsClick(bindingAdapterPosition, item)
            }

            // View winners button
            binding.actionViewWinners.setOnClickListener {
                listener.onViewWinnersClick(bindingAdapterPosition, item)
            }

            // View event details overview
            binding.actionEventDetails.setOnClickListener {
                listener.onOverviewClick(bindingAdapterPosition, item)
            }

            // Entire ViewHolder click
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    /**
     * ViewHolder for community events (any section other than 1).
     */
    inner class CommunityEventsListPagingViewHolder(private val binding: ItemViewEventCommunityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var profilePhotoRequest: Disposable? = null

        fun bind(context: Context, item: Event) {
            // This holder repeats the official holder's binding rules on the community layout. A
            // change to one holder's rules usually needs the same change in the other.
            val user1 = user

            // Event title
            binding.name.toSpannableBody(context, item.name ?: "")

            // Event description
            binding.description.originalText = item.description ?: ""

            // Event hashtag
            if (item.hashtag != null) {
                binding.hashtag.toSpannableBody(context, context.getString(R.string.event_hashtag_colon, item.hashtag))
            } else {
                binding.hashtag.toSpannableBody(context, context.getString(
                        R.string.event_hashtag_colon,
                        context.getString(R.string.question_mark)
                    ))
            }

            // Event rewards description
            if (item.rewards != null) {
                binding.rewards.toSpannableBody(context, context.getString(R.string.event_rewards_colon, item.rewards))
            } else {
                binding.rewards.toSpannableBody(context, context.getString(
                        R.string.event_rewards_colon,
                        context.getString(R.string.question_mark)
                    ))
            }

            // Event image
            binding.eventImageParent.visibility =
                if (item.image != null || (user1 != null && user1.mstaId == item.creatorId)) View.VISIBLE else View.GONE
            // When there is no image, only a creator sees the container with the add button, and
            // only a creator's tap is forwarded.
            binding.eventImage.visibility = if (item.image != null) View.VISIBLE else View.GONE
            binding.actionAddImage.visibility = if (item.image == null) View.VISIBLE else View.GONE
            if (item.image != null) {
                binding.eventImage.clipToOutline = true
                val eventImageUrl = Constants.getEventImage(item.image)
                Glide.with(context)
                    .load(eventImageUrl)
                    .into(binding.eventImage)
            } else {
                // Clears the drawable left on a recycled view from an earlier image.
                binding.eventImage.setImageResource(0)
            }

            // Likes count
            binding.likes.text = item.likes?.let { (it.toInt()).toNumberNotationFormat() }

            // Reaction icons
            binding.actionLike.setImageResource(
                if (item.userReaction == 1) R.drawable.ic_like_blue_24
                else R.drawable.ic_baseline_like_24
            )
            binding.actionDislike.setImageResource(
                if (item.userReaction == 2) R.drawable.ic_dislike_red_24
                else R.drawable.ic_baseline_dislike_24
            )

            // Notifications functionality
            // Show the bell only if notifications are allowed and the user is not the creator
            binding.actionEnableNotifications.visibility =
                if (item.notificationsAllowed == 1 && (user1 == null || user1.mstaId != item.creatorId)) View.VISIBLE
                else View.GONE

            // Set notification icon state based on user preference
            binding.actionEnableNotifications.setImageResource(
                if (item.isNotificationsEnabled == true) R.drawable.ic_baseline_bell_enabled_24
                else R.drawable.ic_baseline_bell2_24
            )

            // Event dates and participation
            binding.startDate.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            // The same status rules as the official holder: participate needs status 1 with
            // showActionButton 1, and winners needs status 2.
            binding.actionParticipate.visibility =
                if (item.status == 1 && item.showActionButton == 1) View.VISIBLE else View.GONE
            binding.actionViewWinners.visibility = if (item.status == 2) View.VISIBLE else View.GONE

            // Event status/end date
            if (item.status != 1) {
                // Event is not active
                binding.endDate.text = when (item.status) {
                    3 -> context.getString(R.string.event_is_stopped)
                    4 -> context.getString(R.string.event_is_canceled)
                    else -> context.getString(R.string.event_has_ended)
                }
                // Red only for canceled (4). Gray for any other inactive status.
                binding.endDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.status == 4) R.color.red else R.color.gray_500
                    )
                )

            } else {
                // Event is active - show start and end dates
                if (item.startDate?.let { it.toDateZone() } != null)
                    binding.startDate.text = item.startDate.toDateReadableString(context)
                else binding.startDate.text = context.getString(
                    R.string.started_in_colon_value, context.getString(
                        R.string.question_mark
                    )
                )

                if (item.endDate?.let { it.toDateZone() } != null)
                    binding.endDate.text = item.endDate.toDateReadableString(context)
                else binding.endDate.text = context.getString(
                    R.string.ends_in_colon_value, context.getString(
                        R.string.question_mark
                    )
                )
                // Resets the style of endDate on a recycled view for the active case.
                binding.endDate.setTextAppearance(R.style.MessageTextNormal)
            }

            // Creator info
            binding.displayName.text = item.creatorDisplayName
            binding.verificationTick.visibility =
                if (item.creatorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            binding.verificationTick.setImageResource(
                if (item.creatorMembership == "NORMAL" || item.creatorMembership == "PREMIUM")
                    R.drawable.ic_verified_24
                else R.drawable.ic_verified_gold_24
            )

            // Creator profile photo
            val profilePicture =
                if (!item.creatorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.creatorProfilePicture)
                else item.creatorGoogleProfilePicture

            // Falls back to the default icon when neither picture is usable.
            if (!profilePicture.isNullOrEmpty())
                profilePhotoRequest = Coil.imageLoader(binding.profilePhoto.context).enqueue(
                    ImageRequest.Builder(binding.profilePhoto.context)
                        .data(profilePicture)
                        .target(binding.profilePhoto)
                        .build()
                )
            else {
                profilePhotoRequest?.dispose()
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }

            // ========== CLICK LISTENERS ==========

            // Participate in event
            binding.actionParticipate.setOnClickListener {
                listener.onParticipationClick(bindingAdapterPosition, item)
            }

            // Moderator actions
            binding.actionModerator.setOnClickListener {
                listener.onModeratorClick(bindingAdapterPosition, item)
            }

            // Options menu
            binding.actionOptionsMenu.setOnClickListener {
                listener.onOptionsMenuClick(bindingAdapterPosition, item)
            }

            // Open comments
            binding.actionComments.setOnClickListener {
                listener.onCommentsClick(bindingAdapterPosition, item)
            }

            // Enable/disable notifications with visual feedback
            binding.actionEnableNotifications.setOnClickListener { anything ->
                listener.onNotificationsBellClick(bindingAdapterPosition, item)
                // Visual feedback: rotate animation
                anything.animate().rotation(
                    if (item.isNotificationsEnabled == true) (-360f) else 360f
                ).start()
            }

            // Add image to event
            binding.eventImageParent.setOnClickListener {
                if (user1 != null && user1.mstaId == item.creatorId)
                    listener.onAddImageClick(bindingAdapterPosition, item)
            }

            // Like button (only for non-creators)
            binding.actionLikeParent.setOnClickListener {
                // Creators are blocked from reacting to their own event. A null user still sends
                // the reaction.
                if (user1 != null && user1.mstaId == item.creatorId) return@setOnClickListener

                listener.onReactionClick(bindingAdapterPosition, item, 1) // 1 = like
            }

            // Dislike button
            binding.actionDislike.setOnClickListener {
                // Same creator guard as for like; 2 is the dislike value passed to the listener.
                if (user1 != null && user1.mstaId == item.creatorId) return@setOnClickListener

                listener.onReactionClick(bindingAdapterPosition, item, 2) // 2 = dislike
            }

            // View participants
            binding.actionViewParticipation.setOnClickListener {
                listener.onViewParticipationsClick(bindingAdapterPosition, item)
            }

            // View winners
            binding.actionViewWinners.setOnClickListener {
                listener.onViewWinnersClick(bindingAdapterPosition, item)
            }

            // View event details overview
            binding.actionEventDetails.setOnClickListener {
                listener.onOverviewClick(bindingAdapterPosition, item)
            }

            // Entire ViewHolder click
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    // ==================== Adapter Callbacks ====================

    /**
     * Determines which ViewHolder to create based on section type.
     * @param viewType View type parameter (unused, using section instead)
     * @return Appropriate ViewHolder instance
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder type depends on the section given at construction, not on viewType, so every
        // row in one adapter uses the same layout. Section 1 gives the official layout; any other
        // value, including 0 or negatives, gives the community layout.
        return when (section) {
            1 -> { // Official events
                val binding = ItemViewEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OfficialEventsListPagingViewHolder(binding)
            }
            else -> { // Community events
                val binding = ItemViewEventCommunityBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CommunityEventsListPagingViewHolder(binding)
            }
        }
    }

    /**
     * Bind data to ViewHolder.
     * @param holder ViewHolder to bind data to
     * @param position Adapter position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem() returns nullable Event (placeholders)
        val item = getItem(position)

        // Skip binding while the item is not loaded yet
        if (item != null) {
            // Only the two holder types made in onCreateViewHolder are handled; any other holder
            // is left as it was. A null item (placeholder not loaded yet) also skips binding, so
            // the recycled view keeps the previous event's content until the real item arrives.
            when (holder) {
                is OfficialEventsListPagingViewHolder -> holder.bind(context, item)
                is CommunityEventsListPagingViewHolder -> holder.bind(context, item)
            }
        }
    }

    // ==================== Public Methods ====================

    /**
     * Update notification state for an event and refresh item.
     * @param position Adapter position
     * @param enabled New notification state (true = enabled, false = disabled)
     */
    fun enableNotifications(position: Int, enabled: Boolean) {
        // getItem may return null for a position whose page is not loaded; then nothing is changed
        // but the row is still redrawn. The flag is set on the object held by the current page, so
        // the next bind reads the new value without a new PagingData.
        val item = getItem(position)

        // Update the model to reflect the change
        item?.isNotificationsEnabled = enabled

        // Refresh UI
        notifyItemChanged(position)
    }

    // ==================== DiffUtil Callback ====================

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Event>() {
            /**
             * Check if two items represent the same event (by mstaId).
             */
            override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean {
                // Identity is mstaId alone. Two entries with the same mstaId are treated as one
                // item when moves are computed, so ids should be unique within a list.
                return oldItem.mstaId == newItem.mstaId
            }

            /**
             * Check if two items have the same content (using equals()).
             */
            override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean {
                // This relies on Event's equals. If Event is a data class, every property is
                // compared, so a change to likes, userReaction or isNotificationsEnabled from a
                // fresh page triggers a rebind of that row.
                return oldItem == newItem
            }
        }
    }
}
