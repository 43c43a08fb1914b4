/*
 * Lists users with a remove action on each row, backed by a mutable list from the caller that
 * removeItem and addItem edit. Each row shows the handle, display name, a verification tick, a
 * photo shaped by membership and a label for users being followed. The row whose mstaId matches
 * the current user gets an admin badge instead of a remove button. Taps on the row and on the
 * remove button go to OnItemInteractListener with the clicked position and item.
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

class UsersEditableListAdapter(
    private val context: Context,
    private val user: User?,
    private val items: ArrayList<User>,
    private val listener: OnItemInteractListener
) :
    RecyclerView.Adapter<UsersEditableListAdapter.UserEditableListViewHolder>() {

    /**
     * Both shapes are built once per adapter and shared by every row. Non-NORMAL members get the
     * squared shape and NORMAL members the circular one.
     */
    private val circularShape = ShapeAppearanceModel
        .builder(context, R.style.CircularImageViewStyle, 0)
        .build()
    private val squaredShape =
        ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserEditableListViewHolder {
        val binding = ItemViewUserModifiableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserEditableListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserEditableListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Removes from the same list object passed to the constructor, then notifies RecyclerView so
     * later rows shift up. position must be in 0 until size, or removeAt throws.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Always appends at the end: with 3 items, the user goes to index 3.
     */
    fun addItem(user: User) {
        val position = itemCount
        items.add(position, user)
        notifyItemInserted(position)
    }

    inner class UserEditableListViewHolder(private val binding: ItemViewUserModifiableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: User) {
            with(binding) {

                userName.text = "@"+item.username
                displayName.text = item.displayName

                // Any acctStatus other than "VERIFIED" hides the tick. When it is shown, NORMAL
                // and PREMIUM get the standard icon and any other membership, null included, gets
                // the gold one.
                verificationTick.visibility =
                    if (item.acctStatus == "VERIFIED") View.VISIBLE
                    else View.GONE
                verificationTick.setImageResource(
                    when (item.membership) {
                        "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                        else -> R.drawable.ic_verified_gold_24
                    }
                )

                // An uploaded picture wins over the Google one. If neither is set, the load is
                // cleared first so a pending request from a recycled row can't replace the
                // placeholder.
                val url =
                    if (!item.profilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.profilePicture)
                    else item.googleProfilePicture

                if (!url.isNullOrEmpty())
                    Glide.with(context).load(url).into(profilePhoto)
                else {
                    Glide.with(context).clear(profilePhoto)
                    profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                }

                if (item.membership != "NORMAL")
                    binding.profilePhoto.shapeAppearanceModel = squaredShape
                else binding.profilePhoto.shapeAppearanceModel = circularShape


                // If user is null, a row counts as the current user's only when its own mstaId is
                // also null.
                if (user?.mstaId == item.mstaId)
                    userLabel.visibility = View.GONE
                else
                    userLabel.visibility = if (item.isFollowing == true) View.VISIBLE else View.GONE

                if (user?.mstaId == item.mstaId) {
                    actionRemoveMember.setImageResource(R.drawable.ic_group_admin_badge_24)
                    // Clearing the listener stops a recycled row from keeping a remove handler
                    // bound to another user.
                    actionRemoveMember.setOnClickListener(null)
                } else {
                    actionRemoveMember.setImageResource(R.drawable.ic_baseline_circle_x_mark_red_24)
                    actionRemoveMember.setOnClickListener{
                        listener.onRemoveClick(
                            bindingAdapterPosition,
                            item
                        )
                    }
                }

                parent.setOnClickListener{listener.onItemClick(
                    bindingAdapterPosition,
                    item
                )}
            }

        }

    }

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: User)
        fun onRemoveClick(position: Int, item: User)
    }

}
