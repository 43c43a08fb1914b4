/*
 * Lists event winners in an editable form. Each row shows the user's handle, display name,
 * verification tick, profile picture and place, with a remove action for anyone other than the
 * current user. The adapter holds the mutable list it was given; removeItem and addItem change it
 * and send the matching notifications, so rows and default places stay in step. Taps go to the
 * listener with the position read at tap time.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.EventWinner
import app.model.User
import com.calmenex.animeista.databinding.ItemViewUserWinnerInputBinding
import com.google.android.material.shape.ShapeAppearanceModel

class WinnersEditableListAdapter(
    private val context: Context,
    private val user: User?,
    private val items: ArrayList<EventWinner>,
    private val listener: OnItemInteractListener
) : RecyclerView.Adapter<WinnersEditableListAdapter.WinnersEditableListViewHolder>() {

    /**
     * Both shapes are built once and shared by every holder.
     */
    private val circularShape: ShapeAppearanceModel = ShapeAppearanceModel
        .builder(context, R.style.CircularImageViewStyle, 0)
        .build()

    private val squaredShape: ShapeAppearanceModel = ShapeAppearanceModel
        .builder(context, R.style.SquareImageViewStyle2, 0)
        .build()

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: EventWinner)
        fun onRemoveClick(position: Int, item: EventWinner)
    }

    inner class WinnersEditableListViewHolder(
        private val binding: ItemViewUserWinnerInputBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatMatches", "SetTextI18n")
        fun bind(context: Context, item: EventWinner) {

            binding.userName.text = "@" + item.user?.username
            binding.displayName.text = item.user?.displayName

            // The tick appears only for VERIFIED accounts. NORMAL and PREMIUM memberships get the
            // plain tick, and any other value gets the gold one.
            binding.verificationTick.visibility =
                if (item.user?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE

            binding.verificationTick.setImageResource(
                if (item.user?.membership == "NORMAL" || item.user?.membership == "PREMIUM") {
                    R.drawable.ic_verified_24
                } else {
                    R.drawable.ic_verified_gold_24
                }
            )

            // An uploaded picture path takes priority over the Google picture.
            val profilePic = if (item.user?.profilePicture.isNullOrEmpty()) {
                item.user?.googleProfilePicture
            } else {
                Constants.getProfilePicture(item.user?.profilePicture.orEmpty())
            }
            if (!profilePic.isNullOrEmpty()) {
                Glide.with(context)
                    .load(profilePic)
                    .into(binding.profilePhoto)
            } else {
                // Clearing first cancels any load Glide still has pending for this recycled view,
                // so that load cannot later overwrite the placeholder.
                Glide.with(context).clear(binding.profilePhoto)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }

            // A null place falls back to position plus one, so the third row shows "3".
            binding.placeEditText.setText((item.place ?: (bindingAdapterPosition + 1)).toString())

            // Any membership other than NORMAL, including null, gets the square shape.
            if (item.user?.membership != "NORMAL") {
                binding.profilePhoto.shapeAppearanceModel = squaredShape
            } else {
                binding.profilePhoto.shapeAppearanceModel = circularShape
            }

            // When both ids match, including when both are null, the row belongs to the current
            // user. It then shows the admin badge, and its click listener is cleared so a recycled
            // holder cannot remove it.
            if (user?.mstaId != item.user?.mstaId) {
                binding.actionRemove.setImageResource(R.drawable.ic_baseline_circle_x_mark_red_24)
                binding.actionRemove.setOnClickListener { view ->
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.onRemoveClick(bindingAdapterPosition, item)
                }
            } else {
                binding.actionRemove.setImageResource(R.drawable.ic_group_admin_badge_24)
                binding.actionRemove.setOnClickListener(null)
            }

            binding.parent.setOnClickListener { view ->
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnersEditableListViewHolder {
        val binding = ItemViewUserWinnerInputBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
         )
        return WinnersEditableListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WinnersEditableListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Later rows are rebound so their default places shift down; removing index 1 from five
        // rows rebinds indices 1 to 3.
        notifyItemRangeChanged(position, items.size - position)
    }

    fun addItem(user: EventWinner) {
        // itemCount is read before the add, so the winner goes to the end. With three rows it
        // lands at index 3, which is what itemCount - 1 gives after the add.
        items.add(itemCount, user)
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
