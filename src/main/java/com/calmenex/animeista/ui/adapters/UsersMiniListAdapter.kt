/*
 * Renders users as compact rows showing their handle, display name, verification tick, profile
 * photo with a backdrop, and follow/unfollow buttons. The adapter keeps the viewer (user) and the
 * mutable items list. onBindViewHolder passes each item to the view holder, which reads the User
 * fields and sends taps back through OnItemInteractListener with the position read at tap time.
 * Once the listener has acted on a follow tap, setFollow writes isFollowed into the same list and
 * rebinds that row so the button pair swaps.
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
import app.model.User
import com.calmenex.animeista.databinding.ItemViewUserMiniBinding
import com.google.android.material.shape.ShapeAppearanceModel

class UsersMiniListAdapter(
    private val context: Context,
    private val user: User?,
    private val items: MutableList<User>,
    private val listener: OnItemInteractListener
) : RecyclerView.Adapter<UsersMiniListAdapter.UsersMiniListViewHolder>() {

    /**
     * Both shapes are built once per adapter from style resources and shared by every row; bind
     * picks one per item by membership.
     */
    private val circularShape = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
    private val squaredShape = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersMiniListViewHolder {
        val itemBinding = ItemViewUserMiniBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return UsersMiniListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: UsersMiniListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    /**
     * Changes the item in place and rebinds only that row, which re-runs the follow and unfollow
     * visibility logic; an out-of-range position throws on the list access.
     */
    fun setFollow(position: Int, isFollow: Boolean){
        items[position].isFollowed = isFollow
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class UsersMiniListViewHolder(private val binding: ItemViewUserMiniBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: User) {
            binding.userName.text = "@"+ item.username
            binding.displayName.text = item.displayName
            binding.verificationTick.visibility = if (item.acctStatus == "VERIFIED") View.VISIBLE else View.GONE

            // NORMAL and PREMIUM get the standard tick; any other membership value, including
            // null, gets the gold one.
            binding.verificationTick.setImageResource(
                if (item.membership == "NORMAL" || item.membership == "PREMIUM"){
                    R.drawable.ic_verified_24
                }else{
                    R.drawable.ic_verified_gold_24
                }
            )

            // An uploaded profilePicture wins and is turned into a URL by
            // Constants.getProfilePicture; otherwise googleProfilePicture is used, which may
            // itself be null or empty.
            val url = if (item.profilePicture.isNullOrEmpty()) {
                item.googleProfilePicture
            }else{
                Constants.getProfilePicture(item.profilePicture!!)
            }
            if (!url.isNullOrEmpty()){
                Glide.with(context)
                    .load(url)
                    .into(binding.profilePhoto)
                // The same URL is loaded again, downscaled to 4×4 pixels, for the background view,
                // so only a coarse version of the picture fills it.
                Glide.with(context)
                    .load(url)
                    .override(4,4)
                    .into(binding.profilePhotoBackground)
            }else{
                // Clearing the Glide requests first stops an image still loading for the user this
                // recycled row showed before from landing over the placeholders.
                Glide.with(context).clear(binding.profilePhoto)
                Glide.with(context).clear(binding.profilePhotoBackground)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                // Resource id 0 removes the image so the oval background drawable shows instead.
                binding.profilePhotoBackground.setImageResource(0)
                binding.profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
            }

            // Any membership other than NORMAL, including null, gets the square shape.
            if(item.membership != "NORMAL"){
                binding.profilePhoto.shapeAppearanceModel = squaredShape
                binding.profilePhotoBackground.shapeAppearanceModel = squaredShape
            }else{
                binding.profilePhoto.shapeAppearanceModel = circularShape
                binding.profilePhotoBackground.shapeAppearanceModel = circularShape
            }

            // The viewer's own row hides both buttons and the label; when user is null this
            // matches only items whose mstaId is also null.
            if(user?.mstaId == item.mstaId){
                binding.actionFollow.visibility = View.GONE
                binding.actionUnfollow.visibility = View.GONE
                binding.userLabel.visibility = View.GONE
            }else{
                binding.userLabel.visibility = if (item.isFollowing == true) View.VISIBLE else View.GONE

                // Exactly one of the two buttons is shown, picked by isFollowed, with null counted
                // as not followed.
                binding.actionFollow.visibility = if (item.isFollowed == true) View.GONE else View.VISIBLE
                binding.actionUnfollow.visibility = if (item.isFollowed == true) View.VISIBLE else View.GONE

                // Both buttons call the same onFollowClick with both views, so the listener
                // chooses the action from the item. bindingAdapterPosition is read when tapped, so
                // it follows later moves and can be NO_POSITION (-1) while a row is being removed.
                binding.actionFollow.setOnClickListener {
                    listener.onFollowClick(
                        bindingAdapterPosition,
                        item,
                        binding.actionFollow,
                        binding.actionUnfollow
                    )
                }

                binding.actionUnfollow.setOnClickListener {
                    listener.onFollowClick(
                        bindingAdapterPosition,
                        item,
                        binding.actionFollow,
                        binding.actionUnfollow
                    )
                }
            }

            // Hides the divider on the last row: with 5 items, position 4 meets 4 >= 5 - 1.
            // itemCount is the outer adapter's getItemCount, reached through the inner class.
            binding.separator.visibility = if (this.bindingAdapterPosition >=  itemCount - 1){ View.INVISIBLE } else View.VISIBLE

            binding.parent.setOnClickListener {
                listener.onItemClick(
                    bindingAdapterPosition,
                    item
                )
            }

        }
    }


    /**
     * Callbacks for row taps and follow-button taps; position is the adapter position at tap time.
     */
    interface OnItemInteractListener{
        fun onItemClick(position: Int, item: User)
        fun onFollowClick(position: Int, item: User, followButton: View, unFollowButton: View);
    }
}
