/*
 * Pages users into a list that serves reactions, group members, followers, following and search,
 * chosen by loadType. PagingDataAdapter diffs pages with DIFF_CALLBACK and can return null for
 * rows not yet loaded. Each row shows the handle, name, tick and photo, plus follow controls for
 * anyone but the current user. Taps go to OnItemInteractionListener. setFollow changes one loaded
 * item in place, while removeUser reloads the whole list.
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
import app.model.User
import com.calmenex.animeista.databinding.ItemViewUserBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.google.android.material.shape.ShapeAppearanceModel
import com.calmenex.animeista.utils.algorithms.Algorithms.db

class UsersListPagingAdapter(
    private val context: Context, private val user: User?, private val loadType: Int, //1 - reactions, 2 - members, 3 - followers, 4 - following, 5 - search
    private val listener: OnItemInteractionListener
) :
    PagingDataAdapter<User, UsersListPagingAdapter.UsersListPagingViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Both shapes are built once and shared by all rows, picked by membership the same way for the
     * photo and its background.
     */
    private val circularShape = ShapeAppearanceModel
        .builder(context, R.style.CircularImageViewStyle, 0)
        .build()
    private val squaredShape =
        ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    companion object {
        const val LOAD_TYPE_REACTORS = 1
        const val LOAD_TYPE_GROUP_MEMBERS = 2
        const val LOAD_TYPE_GROUP_FOLLOWERS = 3
        const val LOAD_TYPE_GROUP_FOLLOWING = 4
        const val LOAD_TYPE_GROUP_SEARCH = 5

        // Rows count as the same user when their mstaId matches. They count as unchanged when
        // User's equals says so, and only then is a rebind skipped.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(oldItem: User, newItem: User) =
                oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UsersListPagingViewHolder {
        val binding = ItemViewUserBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return UsersListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UsersListPagingViewHolder, position: Int) {
        // A placeholder row is not bound, so it keeps the views from its last bind.
        getItem(position)?.let { item ->
            holder.bind(context, item)
        }
    }

    /**
     * Writes isFollowed on the paged item itself and rebinds that row so the follow and unfollow
     * buttons swap. If the row is not loaded, only the rebind happens.
     */
    fun setFollow(position: Int, isFollow: Boolean) {
        getItem(position)?.isFollowed = isFollow
        notifyItemChanged(position)
    }

    // Paged rows can't be removed in place: the list loads again, without the user the caller
    // removed on the server.
    fun removeUser(position: Int) {
        refresh()
    }

    inner class UsersListPagingViewHolder(private val binding: ItemViewUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: User) {
            with(binding) {

                userName.text = "@"+item.username
                displayName.text = item.displayName

                verificationTick.visibility =
                    if (item.acctStatus == "VERIFIED") View.VISIBLE
                    else View.GONE
                verificationTick.setImageResource(
                    when (item.membership) {
                        "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                        else -> R.drawable.ic_verified_gold_24
                    }
                )

                val url =
                    if (!item.profilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.profilePicture)
                    else item.googleProfilePicture

                // The background loads the same photo at 4 by 4 pixels, so it shows a coarse
                // version of it. With no photo, both loads are cleared so a pending request for a
                // recycled row can't overwrite them, and the background falls back to a solid
                // oval.
                if (!url.isNullOrEmpty()) {
                    Glide.with(context).load(url).into(profilePhoto)
                    Glide.with(context).load(url).override(4).into(profilePhotoBackground)
                } else {
                    Glide.with(context).clear(profilePhoto)
                    Glide.with(context).clear(profilePhotoBackground)
                    profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                    profilePhotoBackground.setImageResource(0)
                    profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
                }

                if (item.membership != "NORMAL") {
                    binding.profilePhoto.shapeAppearanceModel = squaredShape
                    binding.profilePhotoBackground.shapeAppearanceModel = squaredShape
                } else {
                    binding.profilePhoto.shapeAppearanceModel = circularShape
                    binding.profilePhotoBackground.shapeAppearanceModel = circularShape
                }


                // The current user's own row, matched by mstaId, has no follow controls and no
                // following label. If user is null, this holds only for items whose mstaId is also
                // null.
                if (user?.mstaId == item.mstaId) {
                    binding.actionFollow.visibility = View.GONE
                    binding.actionUnfollow.visibility = View.GONE
                    binding.userLabel.visibility = View.GONE
                } else {
                    binding.userLabel.visibility =
                        if (item.isFollowing == true) View.VISIBLE else View.GONE

                    // Exactly one of follow and unfollow is visible, chosen by isFollowed, and
                    // null counts as not followed. Both buttons call onFollowClick with both
                    // views, so the listener can read the state from the item and update either
                    // button.
                    binding.actionFollow.visibility =
                        if (item.isFollowed == true) View.GONE else View.VISIBLE

                    binding.actionUnfollow.visibility =
                        if (item.isFollowed == true) View.VISIBLE else View.GONE

                    binding.actionFollow.setOnClickListener {
                        listener.onFollowClick(
                            bindingAdapterPosition,
                            item,
                            binding.actionFollow, binding.actionUnfollow
                        )
                    }

                    binding.actionUnfollow.setOnClickListener {
                        listener.onFollowClick(
                            bindingAdapterPosition,
                            item,
                            binding.actionFollow, binding.actionUnfollow
                        )
                    }
                }

                // Every row except the last shows the separator. With 10 rows, positions 0 to 8
                // show it, and row 9 keeps the space but draws nothing.
                binding.separator.visibility = if (bindingAdapterPosition < itemCount - 1)
                    View.VISIBLE else View.INVISIBLE

                parent.setOnClickListener {
                    listener.onItemClick(
                        bindingAdapterPosition,
                        item
                    )
                }

                // Reaction values start at 1, so value 1 reads reactionsProperty[0]. Null, 0 or
                // negative values show a star on a plain oval with padding 6 instead. In both
                // cases the padding goes through db with the context and is applied to all four
                // sides.
                if (loadType == LOAD_TYPE_REACTORS) {
                    binding.reaction.visibility = View.VISIBLE
                    if (item.reaction != null && item.reaction!!.toInt() > 0) {
                        val reactionType =
                            PostsListPagingAdapter.reactionsProperty[item.reaction!!.toInt() - 1]
                        binding.reaction.setImageResource(reactionType.icon)
                        binding.reaction.setBackgroundResource(reactionType.iconBackground)

                        val padding = reactionType.padding.db(context)
                        binding.reaction.setPadding(padding, padding, padding, padding)
                    } else {
                        binding.reaction.setImageResource(R.drawable.ic_app_star_24)
                        binding.reaction.setBackgroundResource(R.drawable.oval_solid_on_background)
                        val padding = 6.db(context)
                        binding.reaction.setPadding(padding, padding, padding, padding)
                    }
                }

            }

        }

    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: User)
        fun onProfilePictureClick(position: Int, item: User)
        fun onFollowClick(position: Int, item: User, followButton: View, unFollowButton: View)
    }

}
