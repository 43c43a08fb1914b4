/*
 * Binds a paged list of staff users into RecyclerView rows: Paging hands StaffUser items to
 * onBindViewHolder, and the inner holder fills in the name, verification tick, avatar, follow
 * controls, membership badge and eligibility bar. Clicks go back out through
 * OnItemInteractionListener with the holder's current adapter position. After a follow change, the
 * caller reports it through setFollow, which edits the cached item and rebinds that row. Rows are
 * matched by the nested user's mstaId, and each row's header depends on the row above it, so item
 * order matters.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.StaffUser
import app.model.User
import com.calmenex.animeista.databinding.ItemViewUserStaffBinding

/**
 * context is used for Glide loads during binding; user is the viewer, compared against each row so
 * that the viewer's own row gets no follow or message controls.
 */
class StaffUsersListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val listener: OnItemInteractionListener
) :
    PagingDataAdapter<StaffUser, StaffUsersListPagingAdapter.StaffUsersListPagingViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Every position passed here is the holder's bindingAdapterPosition read at click time, which
     * is the value setFollow expects.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: StaffUser?)
        fun onFollowClick(position: Int, item: StaffUser?, followButton: View?, unFollowButton: View?)
        fun onMessageClick(position: Int, item: StaffUser?)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<StaffUser> =
            object : DiffUtil.ItemCallback<StaffUser>() {
                override fun areItemsTheSame(oldItem: StaffUser, newItem: StaffUser): Boolean {
                    // Items with a null user all compare as the same item, because null == null.
                    return oldItem.user?.mstaId == newItem.user?.mstaId
                }

                override fun areContentsTheSame(oldItem: StaffUser, newItem: StaffUser): Boolean {
                    // Content is compared with equals, so a rebind happens only when this reports
                    // a difference.
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffUsersListPagingViewHolder {
        val binding = ItemViewUserStaffBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StaffUsersListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StaffUsersListPagingViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Null items (Paging placeholders) are skipped, so that holder keeps whatever it last
        // showed.
        item?.let { holder.bind(context, it) }
    }

    /**
     * Mutates the already-loaded item in place, then forces a rebind so that bind re-reads
     * isFollowed and swaps the follow and unfollow buttons; a position with no loaded item is just
     * rebound unchanged.
     */
    fun setFollow(position: Int, isFollow: Boolean) {
        val item = getItem(position)
        item?.user?.isFollowed = isFollow
        notifyItemChanged(position)
    }

    inner class StaffUsersListPagingViewHolder(private val binding: ItemViewUserStaffBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(context: Context, item: StaffUser) {
            binding.userName.text = "@" + item.user?.username
            binding.displayName.text = item.user?.displayName

            // The nullable String equals is null-safe, so a missing user or status hides the tick
            // instead of throwing.
            binding.verificationTick.visibility =
                if (item.user?.acctStatus.equals("VERIFIED")) View.VISIBLE else View.GONE
            // NORMAL or PREMIUM gets the plain tick; any other membership, including null, gets
            // the gold one.
            binding.verificationTick.setImageResource(
                if (item.user?.membership.equals("NORMAL")
                    || item.user?.membership.equals("PREMIUM")
                ) R.drawable.ic_verified_24 else {
                    R.drawable.ic_verified_gold_24
                }
            )

            // A stored profile path is resolved through Constants.getProfilePicture, and
            // googleProfilePicture is the fallback; the elvis default is never used, since the
            // branch already checked for non-empty.
            val profilePicture = if (!item.user?.profilePicture.isNullOrEmpty()) {
                Constants.getProfilePicture(
                    item.user?.profilePicture ?: ""
                )
            } else {
                item.user?.googleProfilePicture
            }

            if (!profilePicture.isNullOrEmpty()) {
                Glide.with(context).load(profilePicture).into(binding.profilePhoto)

                // Loading the same image at 4 by 4 pixels makes the background a heavily blurred
                // copy once the view scales it up.
                Glide.with(context).load(profilePicture).override(4, 4)
                    .into(binding.profilePhotoBackground)
            } else {
                // Clearing first cancels any load still running from the row this recycled holder
                // showed before, which could otherwise land on top of the placeholder.
                Glide.with(context).clear(binding.profilePhoto)
                Glide.with(context).clear(binding.profilePhotoBackground)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                binding.profilePhotoBackground.setImageResource(0)
                binding.profilePhotoBackground.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
            }

            // If the viewer is null, their id is null, so a row whose user id is also null counts
            // as "self" and hides the controls.
            if (user?.mstaId != item.user?.mstaId) {
                binding.actionFollowParent.visibility = View.VISIBLE
                binding.actionFollow.visibility =
                    if (item.user?.isFollowed == true) View.GONE else View.VISIBLE
                binding.actionUnfollow.visibility =
                    if (item.user?.isFollowed == true) View.VISIBLE else View.GONE
                // Both buttons send the same callback and pass both views, so the listener must
                // tell follow from unfollow itself.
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
                binding.actionMessage.setOnClickListener {
                    listener.onMessageClick(bindingAdapterPosition, item)
                }
            } else {
                binding.actionFollowParent.visibility = View.GONE
            }

            // Uses the item count at bind time: with 5 items, positions 0 to 3 show the separator
            // and position 4 keeps its space but hides it.
            binding.separator.visibility =
                if (bindingAdapterPosition < itemCount - 1) View.VISIBLE else View.INVISIBLE

            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }

            // Show the group header only where the membership changes from the previous row
            if (bindingAdapterPosition > 0 && bindingAdapterPosition <= itemCount - 1) {
                // For example, if the previous row is ADMIN and this one is ADMIN, the header is
                // hidden. A null previous item compares null to this membership, which matches
                // only when this membership is null too.
                val prevItem = getItem(bindingAdapterPosition - 1)
                val isSame = prevItem?.user?.membership.equals(item.user?.membership)
                binding.membershipsName.visibility = if (isSame) View.GONE else View.VISIBLE
            } else {
                binding.membershipsName.visibility = View.VISIBLE
            }

            // Only INSIDER rows show the eligibility bar.
            binding.eligibilityProgressParent.visibility =
                if (item.user?.membership.equals("INSIDER")) View.VISIBLE else View.GONE

            // Any membership not listed, including null, falls back to the insider label.
            binding.membershipsName.setText(
                when (item.user?.membership) {
                    "DEVELOPER" -> R.string.developer
                    "DATA_ENTRY" -> R.string.data_entry_moderator
                    "SUPERVISOR" -> R.string.supervisor
                    "CONTENTS_MODERATOR" -> R.string.contents_moderator
                    "ASST_SUPERVISOR" -> R.string.asst_supervisor
                    "ARTICLES_WRITER" -> R.string.articles_writer
                    "ADMIN" -> R.string.admin
                    "EVENTS_MODERATOR" -> R.string.events_moderator
                    "REVIEWS_MODERATOR" -> R.string.reviews_moderator
                    else -> {
                        R.string.insider
                    }
                }
            )

            // The badge colour uses the same keys as the label, with the same fallback.
            binding.membership.setBackgroundResource(
                when (item.user?.membership) {
                    "DEVELOPER" -> R.drawable.rectangle_complete_radius_solid_milano_red
                    "DATA_ENTRY" -> R.drawable.rectangle_complete_radius_solid_sunset_orange
                    "SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_brilliant_azure
                    "CONTENTS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_malachite
                    "ASST_SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_bright_turquoise
                    "ARTICLES_WRITER" -> R.drawable.rectangle_complete_radius_solid_lochmara
                    "ADMIN" -> R.drawable.rectangle_complete_radius_solid_red
                    "EVENTS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_mai_tai
                    "REVIEWS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_pacific_blue
                    else -> {
                        R.drawable.rectangle_complete_radius_solid_midnight_blue
                    }
                }
            )

            binding.membership.setText(
                when (item.user?.membership) {
                    "DEVELOPER" -> R.string.developer
                    "DATA_ENTRY" -> R.string.data_entry_moderator
                    "SUPERVISOR" -> R.string.supervisor
                    "CONTENTS_MODERATOR" -> R.string.contents_moderator
                    "ASST_SUPERVISOR" -> R.string.asst_supervisor
                    "ARTICLES_WRITER" -> R.string.articles_writer
                    "ADMIN" -> R.string.admin
                    "EVENTS_MODERATOR" -> R.string.events_moderator
                    "REVIEWS_MODERATOR" -> R.string.reviews_moderator
                    else -> {
                        R.string.insider
                    }
                }
            )

            // Eligibility is turned into a string and matched against the membership keys; null or
            // unmatched values get the default colour.
            binding.eligibilityProgress.setBackgroundResource(
                when (item.eligibility?.toString()) {
                    "DEVELOPER" -> R.drawable.rectangle_complete_radius_solid_milano_red
                    "DATA_ENTRY" -> R.drawable.rectangle_complete_radius_solid_sunset_orange
                    "SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_brilliant_azure
                    "CONTENTS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_malachite
                    "ASST_SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_bright_turquoise
                    "ARTICLES_WRITER" -> R.drawable.rectangle_complete_radius_solid_lochmara
                    "ADMIN" -> R.drawable.rectangle_complete_radius_solid_red
                    "EVENTS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_mai_tai
                    "REVIEWS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_pacific_blue
                    else -> {
                        R.drawable.rectangle_complete_radius_solid_midnight_blue
                    }
                }
            )

            // A width of 0 with a weight makes the bar's width its share of the parent
            // LinearLayout's weight sum, so 0.3 beside a sibling weighted 0.7 takes 30%.
            binding.eligibilityProgress.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                item.eligibilityProgress
            )
        }
    }
}
