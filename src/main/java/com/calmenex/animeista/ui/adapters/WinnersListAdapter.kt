/*
 * Shows event winners as rows with their place, handle, verification badge, profile photo and
 * follow controls. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the item
 * at that position to the holder's bind, which fills every view from the item's user. Follow and
 * unfollow taps go to the listener. setFollow writes isFollowed into that item's user and rebinds
 * the row, which is how the two buttons swap. Rows whose user has the viewer's mstaId show no
 * follow label or buttons.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.EventWinner
import app.model.User
import com.calmenex.animeista.databinding.ItemViewUserWinnerBinding

/**
 * user is the viewing account and may be null; its mstaId decides which row is the viewer's own.
 * setFollow changes the users inside items in place.
 */
class WinnersListAdapter(
    private val context: Context,
    private val items: List<EventWinner>,
    private val user: User?,
    private val listener: OnItemInteractionsListener
): RecyclerView.Adapter<WinnersListAdapter.WinnersListViewHolder>(){

    interface OnItemInteractionsListener {
        /**
         * Follow and unfollow taps both arrive here with the same arguments, so the item's current
         * isFollowed is what tells them apart.
         */
        fun onFollowClick(position: Int, item: EventWinner, followButton: View, unFollowButton: View)
        fun onItemClick(position: Int, item: EventWinner)
    }

    inner class WinnersListViewHolder(private val binding: ItemViewUserWinnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: EventWinner) {
            with(binding) {
                position.text = "#${item.place}"
                // Place 1 and place 2 each get their own colour, and every other value, including
                // 3 and above or 0, falls to the third.
                when(item.place) {
                    1 -> position.setTextColor(Color.parseColor("#FCD180"))
                    2 -> position.setTextColor(Color.parseColor("#C0C0C0"))
                    else -> position.setTextColor(Color.parseColor("#CD7F32"))
                }
                // A missing user renders as "@null", since the null is interpolated.
                userName.text = "@${item.user?.username}"
                displayName.text = item.user?.displayName
                // Only the exact status "VERIFIED" shows the tick, and a null user hides it.
                verificationTick.visibility = if (item.user?.acctStatus == "VERIFIED") View.VISIBLE else
                    View.GONE
                // Membership "NORMAL" or "PREMIUM" uses the plain badge; any other value, null
                // included, uses the gold drawable.
                verificationTick.setImageResource(
                    when (item.user?.membership){
                        "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                        else -> R.drawable.ic_verified_gold_24
                    }
                )

                // An uploaded picture wins and is mapped through Constants.getProfilePicture;
                // otherwise the Google picture is used, which may itself be null or empty.
                val profilePhotoFile = if (!item.user?.profilePicture.isNullOrEmpty()) {
                    Constants.getProfilePicture(item.user?.profilePicture ?: "")
                } else {
                    item.user?.googleProfilePicture
                }

                profilePhotoFile.let { url ->
                    if (!url.isNullOrEmpty()) {
                        Glide.with(context)
                            .load(url)
                            .into(profilePhoto)
                        // Tiny render of the same picture, used as a blurred backdrop
                        profilePhotoBackground.load(url){
                            size(4,4)
                        }
                    } else {
                        // Clearing Glide cancels any load still pending on this reused holder, so
                        // an earlier row's photo cannot land over the placeholder.
                        Glide.with(context).clear(profilePhoto)
                        profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                        // Resource 0 removes the backdrop image left by an earlier binding before
                        // the plain oval background is set.
                        profilePhotoBackground.setImageResource(0)
                        profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
                    }
                }

                // The ids are compared as nullable values, so with no viewer and no item user
                // (null == null) the row counts as the viewer's own and all follow controls stay
                // hidden.
                userLabel.visibility = if (this@WinnersListAdapter.user?.mstaId != item.user?.mstaId) {
                    if(item.user?.isFollowing == true) View.VISIBLE else View.GONE
                } else View.GONE

                actionFollow.visibility = if (this@WinnersListAdapter.user?.mstaId != item.user?.mstaId) {
                    // Follow shows when isFollowed is false or null and unfollow shows only when
                    // it is true, so exactly one of them is visible on other users' rows.
                    if(item.user?.isFollowed == true) View.GONE else View.VISIBLE
                } else { View.GONE }

                actionUnfollow.visibility = if (this@WinnersListAdapter.user?.mstaId != item.user?.mstaId) {
                    if(item.user?.isFollowed == true) View.VISIBLE else View.GONE
                } else { View.GONE }

                if (this@WinnersListAdapter.user?.mstaId != item.user?.mstaId) {
                    with(binding){
                        actionFollow.setOnClickListener {
                            // bindingAdapterPosition is read at tap time, so it gives the row's
                            // current position rather than the one it was bound at.
                            listener.onFollowClick(bindingAdapterPosition, item, actionFollow, actionUnfollow)
                        }

                        actionUnfollow.setOnClickListener {
                            listener.onFollowClick(bindingAdapterPosition, item, actionFollow, actionUnfollow)
                        }
                    }
                }

                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnersListAdapter.WinnersListViewHolder {
        val binding = ItemViewUserWinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WinnersListViewHolder(binding)
    }

    fun setFollow(position: Int, isFollow: Boolean){
        // position must lie within items; with a null user nothing changes, but the row is still
        // rebound.
        items[position].user?.isFollowed = isFollow
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: WinnersListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
