/*
 * Lists users as rows showing a handle, a display name, a verification tick, a profile photo, a
 * following label and a remove button. The adapter holds the ArrayList it is given and changes it
 * in place through removeItem and addItem, notifying RecyclerView of each single change. The
 * optional user is compared with each row so that matching entries hide the following label. Taps
 * on a row and on its remove button go to the listener, which decides what to do, such as calling
 * removeItem.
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
import com.calmenex.animeista.databinding.ItemViewUserModifiableBinding
import com.google.android.material.shape.ShapeAppearanceModel

class MemberModificationListAdapter (private val context: Context,
                                     private val user: User?,
                                     private val items: ArrayList<User>,
                                     private val listener: OnItemInteractListener): RecyclerView.Adapter<MemberModificationListAdapter.MemberModificationListViewHolder>() {
    /**
     * Both shape models are built once per adapter, and every row shares them instead of building
     * new ones on each bind.
     */
    private val circularShape = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
    private val squaredShape = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: User)
        fun onRemoveClick(position: Int, item: User)
    }

    inner class MemberModificationListViewHolder(
        private val binding: ItemViewUserModifiableBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: User) {
            binding.let {
                with(it) {
                    userName.text = "@"+item.username
                    displayName.text = item.displayName

                    // The tick shows only for acctStatus "VERIFIED". Its icon is standard for
                    // "NORMAL" and "PREMIUM" and gold for any other membership value, including
                    // null.
                    verificationTick.visibility = if (item.acctStatus == "VERIFIED")View.VISIBLE else View.GONE
                    verificationTick.setImageResource(when(item.membership){
                        "NORMAL","PREMIUM" -> R.drawable.ic_verified_24
                        else-> R.drawable.ic_verified_gold_24
                    })

                    // The row's own profilePicture, resolved through Constants, takes priority,
                    // and googleProfilePicture is used only when that is null or empty.
                    val profile: String? = if(item.profilePicture.isNullOrEmpty()) item.googleProfilePicture else Constants.getProfilePicture(item.profilePicture)
                    if (!profile.isNullOrEmpty())
                        Glide.with(context).load(profile).into(profilePhoto)
                    else {
                        // Clearing Glide first stops a recycled view from showing the previous
                        // row's image or receiving its late load over the placeholder.
                        Glide.with(context).clear(profilePhoto)
                        profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                    }

                    // Any membership other than "NORMAL", including null, gets the squared photo.
                    if(item.membership != "NORMAL")
                        binding.profilePhoto.shapeAppearanceModel = squaredShape
                    else
                        binding.profilePhoto.shapeAppearanceModel = circularShape

                    // No label for the current user's own entry
                    if(user?.mstaId == item.mstaId)
                        // When user is null, this compares null with item.mstaId, so an item whose
                        // mstaId is null also hides its label.
                        userLabel.visibility = View.GONE
                    else
                        userLabel.visibility = if (item.isFollowing == true) View.VISIBLE else View.GONE

                    actionRemoveMember.setOnClickListener {
                        // Tapping only reports the removal. The row stays until removeItem is
                        // called with the reported position.
                        listener.onRemoveClick(bindingAdapterPosition, item)
                    }

                    parent.setOnClickListener {
                        listener.onItemClick(bindingAdapterPosition, item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberModificationListViewHolder{
        val binding = ItemViewUserModifiableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberModificationListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberModificationListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    fun removeItem(position: Int) {
        // The position must be within 0 until size, or removeAt throws. notifyItemRemoved updates
        // only that row, so the positions of the rows after it shift down by one.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addItem(user: User) {
        // The new user goes to the top. With three items, it becomes index 0 and the old rows move
        // to 1 through 3.
        items.add(0, user)
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int  = items.size
}
