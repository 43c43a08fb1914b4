/*
 * Binds paged User records to member rows of a group list, using a DiffUtil callback keyed on
 * mstaId to work out updates. Each row's look depends on three inputs: the row's User, the viewing
 * user and the ChatGroup passed to the constructor. Together they decide the follow buttons,
 * badges, online indicator and whether the options menu shows. Taps, long presses and follow
 * presses are forwarded to OnItemInteractionListener with the holder's current position. The
 * adapter changes no data itself except through setFollow, which flips isFollowed on a loaded item
 * and rebinds that row.
 */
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
import app.model.ChatGroup
import app.model.User
import com.calmenex.animeista.databinding.ItemViewUserMemberBinding
import com.calmenex.animeista.utils.DateTime
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.calmenex.animeista.utils.DateTime.toDateZone

class GroupMembersListPagingAdapter(
        private val context: Context,
        private val user: User?,
        private val group: ChatGroup?,
        private val listener: GroupMembersListPagingAdapter.OnItemInteractionListener
) : PagingDataAdapter<User, GroupMembersListPagingAdapter.GroupMembersListPagingViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same member when mstaId matches; contents are compared with User's own
         * equals to decide whether a matched row is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(
                    oldItem: User, newItem: User) =
                    oldItem.mstaId == newItem.mstaId
            override fun areContentsTheSame(
                    oldItem: User, newItem: User) =
                    oldItem == newItem
        }
    }

    /**
     * Every callback gets the holder's bindingAdapterPosition read at click time, which
     * RecyclerView reports as NO_POSITION (-1) if the row was removed in the meantime.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item : User)
        fun onOptionsMenuClick(position: Int, item : User)
        /**
         * Both the follow and unfollow buttons are passed, whichever one was pressed, so the
         * receiver has both views at hand to toggle.
         */
        fun onFollowClick(position: Int, item : User, followButton: View, unFollowButton: View)
    }

    /**
     * Shapes are built once per adapter from styles and shared by every holder; bind picks the
     * squared one for any membership other than NORMAL and the circular one for NORMAL.
     */
    private val circularShape : ShapeAppearanceModel =
            ShapeAppearanceModel.builder(
                    context,
                    R.style.CircularImageViewStyle,
                    0).build()
    private val squaredShape : ShapeAppearanceModel =
            ShapeAppearanceModel.builder(
                    context,
                    R.style.SquareImageViewStyle2,
                    0).build()

    // ViewHolder: represents a single member row in the list
    inner class GroupMembersListPagingViewHolder(private val binding: ItemViewUserMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        // Every visibility is set in both directions because a recycled holder still carries the
        // previous member's state.
        fun bind(context: Context, item: User) {

            val atUsername = "@${item.username}"
            binding.userName.text = atUsername
            binding.displayName.text = item.displayName
            binding.verificationTick.visibility =
                    if (item.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
            // The plain tick is used for NORMAL and PREMIUM; any other membership value, including
            // null, gets the gold tick.
            binding.verificationTick.setImageResource(
                    if (item.membership == "NORMAL" || item.membership == "PREMIUM"){
                        R.drawable.ic_verified_24
                    } else {
                        R.drawable.ic_verified_gold_24
                    }
            )

            // A non-empty own picture is resolved through Constants.getProfilePicture; otherwise
            // googleProfilePicture is used, and if that is also null or empty the placeholder
            // branch below runs.
            val profilePicture = if (!item.profilePicture.isNullOrEmpty()) {
                Constants.getProfilePicture(item.profilePicture)
            } else {
                item.googleProfilePicture
            }
            //loading profile picture
            if (!profilePicture.isNullOrEmpty()) {
                Glide.with(context).load(profilePicture).into(binding.profilePhoto)
                // The same image is decoded at 4 by 4 pixels, so when scaled up behind the photo
                // it shows as a coarse blur of its colours.
                Glide.with(context).load(profilePicture).override(4, 4).into(binding.profilePhotoBackground)
            } else {
                // Clearing cancels any load still pending from this holder's previous item, so an
                // old picture cannot land after the placeholder is set.
                Glide.with(context).clear(binding.profilePhoto)
                Glide.with(context).clear(binding.profilePhotoBackground)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                binding.profilePhotoBackground.setImageResource(0)
            }
            if (item.membership != "NORMAL"){
                binding.profilePhoto.shapeAppearanceModel = squaredShape
                binding.profilePhotoBackground.shapeAppearanceModel = squaredShape
            } else {
                binding.profilePhoto.shapeAppearanceModel = circularShape
                binding.profilePhotoBackground.shapeAppearanceModel = circularShape
            }

            // For the viewer's own row the follow label and both buttons are hidden, and no new
            // click listeners are attached.
            if(user != null && user!!.mstaId == item.mstaId){ // current user
                binding.userLabel.visibility = View.GONE
                binding.actionFollow.visibility = View.GONE
                binding.actionUnfollow.visibility = View.GONE
            } else {

                // isFollowing and isFollowed are nullable; only true counts, so null shows the
                // not-following state.
                if(item.isFollowing == true) {
                    binding.userLabel.visibility = View.VISIBLE
                } else {
                    binding.userLabel.visibility = View.GONE
                }

                // Follow Button

                if(item.isFollowed == true){
                    binding.actionFollow.visibility = View.GONE
                    binding.actionUnfollow.visibility = View.VISIBLE
                } else {
                    binding.actionFollow.visibility = View.VISIBLE
                    binding.actionUnfollow.visibility = View.GONE
                }

                binding.actionFollow.setOnClickListener {
                    listener.onFollowClick(bindingAdapterPosition, item, binding.actionFollow, binding.actionUnfollow)
                }
                binding.actionUnfollow.setOnClickListener {
                    listener.onFollowClick(bindingAdapterPosition, item, binding.actionFollow, binding.actionUnfollow)
                }

            }

            // groupMembership 2 hides the badge; 1 and 3 pick their badge drawables, and null or
            // any other value shows the label with the plain user icon.
            if(item.groupMembership != null && item.groupMembership == 2){
                binding.userGroupLabel.visibility = View.GONE
            } else {
                binding.userGroupLabel.visibility = View.VISIBLE
            }

            binding.userGroupLabel.setImageResource(
                    if((item.groupMembership != null && item.groupMembership == 1)) R.drawable.ic_group_admin_badge_24
                    else if((item.groupMembership != null && item.groupMembership == 3)) R.drawable.ic_group_mod_badge_24
                    else R.drawable.ic_baseline_user2_24
            )

            // Only the last currently loaded row hides its separator, using INVISIBLE so the row
            // keeps its height.
            binding.separator.visibility =  if (bindingAdapterPosition < (itemCount - 1)) View.VISIBLE else View.INVISIBLE

            // Online / Last Login
            binding.onlineSign.visibility = View.GONE
            binding.onlineLastLogin.visibility = View.GONE
            // The indicator can appear only when lastLoginAt converts to a date,
            // settingStatusHidden is exactly 0 and the login is at most 59 minutes old.
            if(item.lastLoginAt != null) {

                val lastLogin = item.lastLoginAt!!.toDateZone()
                // if null, just dont show anything

                if(lastLogin != null) {

                    // Calculate time difference between last login and now
                    if(item.settingStatusHidden == null || item.settingStatusHidden != 0){ // online status hidden by this user
                        binding.onlineSign.visibility = View.GONE
                        binding.onlineLastLogin.visibility = View.GONE
                    } else {
                        // Formatting both instants and parsing them back drops milliseconds, so
                        // the difference is taken between whole seconds.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val currentDateTime = sdf.format(Date())
                        val lastLoginDateTime = sdf.format(lastLogin!!)
                        val dateTimeNow = sdf.parse(currentDateTime)
                        val lastLoginTime = sdf.parse(lastLoginDateTime)

                        if(dateTimeNow != null && lastLoginTime != null) {
                            // Integer division floors: 5 minutes 59 seconds gives 5 and shows the
                            // online dot, and a login stamp in the future gives a negative value
                            // and also shows it; 30 minutes shows "30" followed by times_minutes;
                            // 60 or more shows nothing.
                            var timeDifference = ((dateTimeNow.time - lastLoginTime!!.time) / 1000) / 60 // in minutes
                            if (timeDifference <= 5L) {
                                binding.onlineSign.visibility = View.VISIBLE
                                binding.onlineLastLogin.visibility = View.GONE
                            } else if (timeDifference > 59L) {
                                // do not show anything
                                binding.onlineSign.visibility = View.GONE
                                binding.onlineLastLogin.visibility = View.GONE
                            } else {
                                binding.onlineSign.visibility = View.GONE
                                binding.onlineLastLogin.visibility = View.VISIBLE
                                binding.onlineLastLogin.text = timeDifference.toString() + context.getString(R.string.times_minutes)
                            }
                        } else {
                            binding.onlineSign.visibility = View.GONE
                            binding.onlineLastLogin.visibility = View.GONE
                        }
                    }
                }

            }

            // Whether the current user has mod rights over this member
            val hasModRights : Boolean = group != null &&
                    (group.membership == 1 || group.membership == 3) &&
                    (item.mstaId != (user?.mstaId ?: 0)) &&
                    (item.groupMembership != 1)

            // Example: a viewer whose group membership is 3 gets rights over a member with
            // groupMembership 3, but not over one with groupMembership 1 or over their own row;
            // with no user the viewer id falls back to 0.
            if(hasModRights){
                binding.parent.setOnLongClickListener {
                    listener.onOptionsMenuClick(bindingAdapterPosition, item)
                    true
                }
            } else {
                binding.parent.setOnLongClickListener(null)
            }

            // The options menu and the long press open the same callback and both follow
            // hasModRights, while a plain tap always goes to onItemClick.
            binding.optionsMenu.visibility = if(hasModRights) View.VISIBLE else View.GONE

            binding.optionsMenu.setOnClickListener {
                listener.onOptionsMenuClick(bindingAdapterPosition, item)
            }

            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupMembersListPagingViewHolder {
        val binding = ItemViewUserMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupMembersListPagingViewHolder(binding)
    }

    /**
     * getItem returns null for a placeholder, and such a holder is left showing whatever it last
     * displayed.
     */
    override fun onBindViewHolder(holder: GroupMembersListPagingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }

    /**
     * Mutates isFollowed on the already loaded User in place, then rebinds the row so bind swaps
     * the buttons; a position with no loaded item still gets notifyItemChanged.
     */
    fun setFollow(position: Int, isFollow: Boolean){
        getItem(position)?.isFollowed = isFollow
        notifyItemChanged(position)
    }

}
