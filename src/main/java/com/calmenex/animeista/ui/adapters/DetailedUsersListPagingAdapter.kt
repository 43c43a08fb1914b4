/*
 * Shows paged user-detail records as rows with the profile picture, counters, level, ban status,
 * login times, IP address and an optional nested device list. PagingDataAdapter supplies the items
 * and DIFF_CALLBACK decides how rows change between pages. Loading devices takes several steps:
 * the load button reports to the listener, and the caller then calls notifyDevicesLoading and
 * notifyDevicesInserted. Those methods change the held UserDetails in place and rebind its row, so
 * bind reads the new state. Every click goes to the one OnItemInteractionListener with the row's
 * position at the time of the click.
 */
package com.calmenex.animeista.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Device
import app.model.UserDetails
import com.calmenex.animeista.databinding.ItemViewUserDetailedBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.LevelUp
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.SimpleDateFormat
import java.util.Locale
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.utils.DateTime.toTimeReadableString
import com.calmenex.animeista.utils.algorithms.Algorithms.toNumberNotationFormat

class DetailedUsersListPagingAdapter(private val context: Context, val listener: OnItemInteractionListener) : PagingDataAdapter<UserDetails, DetailedUsersListPagingAdapter.DetailedUsersListPagingViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * Built once per adapter and shared by every row; bind assigns it to the photo views of
     * "NORMAL" members.
     */
    private val circularShape: ShapeAppearanceModel = ShapeAppearanceModel.builder(
        context,
        R.style.CircularImageViewStyle,
        0
    ).build()

    /**
     * Shared squared shape, used for any membership other than "NORMAL", including null.
     */
    private val squaredShape: ShapeAppearanceModel = ShapeAppearanceModel.builder(
        context,
        R.style.SquareImageViewStyle2,
        0
    ).build()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailedUsersListPagingViewHolder {
        return DetailedUsersListPagingViewHolder(
            ItemViewUserDetailedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DetailedUsersListPagingViewHolder, position: Int) {
        // A null item from getItem is not bound, so the holder keeps whatever it showed before.
        getItem(position)?.let {
            holder.bind(context, it)
        }
    }

    inner class DetailedUsersListPagingViewHolder(private val binding: ItemViewUserDetailedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: UserDetails) {
            binding.apply {
                // A null username still renders as "@" with nothing after it.
                userName.text = java.lang.String.format("@%s", item.user.username ?: "")
                email.text = item.user.email
                displayName.text = item.user.displayName
                verificationTick.visibility =
                    if (item.user.acctStatus == "VERIFIED")
                        View.VISIBLE
                    else View.GONE

                // "NORMAL" and "PREMIUM" share the plain icon, and any other value, null included,
                // gets the gold one; the icon only shows when acctStatus is "VERIFIED".
                verificationTick.setImageResource(
                    when (item.user.membership) {
                        "NORMAL" -> R.drawable.ic_verified_24
                        "PREMIUM" -> R.drawable.ic_verified_24
                        else -> R.drawable.ic_verified_gold_24
                    }
                )

                // Null, zero and negative counts all show "0", and only positive counts go through
                // toNumberNotationFormat; followers and stars below follow the same rule.
                following.text = if ((item.user.following ?: 0) > 0) {
                    item.user.following?.let { it.toNumberNotationFormat() }
                } else "0"

                followers.text = if ((item.user.followers ?: 0) > 0) {
                    item.user.followers?.let { it.toNumberNotationFormat() }
                } else "0"

                // A missing expPoints counts as 0; the level from LevelUp drives the level text,
                // its colour and the badge.
                val userLevel = LevelUp.getUserLevel((item.user.expPoints ?: 0))
                level.text = userLevel.toString()
                level.setTextColor(ContextCompat.getColor(context, LevelUp.getUserLevelColor(userLevel)))
                levelBadge.setImageResource(LevelUp.getUserLevelBadge(userLevel))

                stars.text = if ((item.user.stars ?: 0) > 0) {
                    item.user.stars?.let { it.toNumberNotationFormat() }
                } else "0"

                // An uploaded profilePicture wins and is resolved through Constants; when it is
                // null or empty the googleProfilePicture value is used as it is.
                val profilePicUrl =
                    if (item.user.profilePicture.isNullOrEmpty()) item.user.googleProfilePicture
                    else Constants.getProfilePicture(item.user.profilePicture ?: "")
                if (profilePicUrl.isNullOrEmpty()) {
                    // Clearing cancels any Glide load still pending on these recycled views, so an
                    // image meant for an earlier user cannot land after the placeholder is set.
                    Glide.with(context).clear(profilePhoto)
                    Glide.with(context).clear(profilePhotoBackground)
                    profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                    profilePhotoBackground.setImageResource(0)
                    profilePhotoBackground.setBackgroundResource(
                        R.drawable.oval_solid_on_background_surface
                    )
                } else {
                    Glide
                        .with(context)
                        .load(profilePicUrl)
                        .into(profilePhoto)

                    // The same image is decoded at only 4x4 pixels for the background view, so it
                    // shows stretched.
                    Glide
                        .with(context)
                        .load(profilePicUrl)
                        .override(4, 4)
                        .into(profilePhotoBackground)
                }

                /**
                 * Apply profile cover
                 */
                profileCover.visibility =
                    if (item.user.profileCover == null) View.GONE
                    else View.VISIBLE

                if (item.user.profileCover != null) {
                    // Clipping both the row parent and the cover to their outlines keeps the cover
                    // inside the row's shape.
                    parent.clipToOutline = true
                    profileCover.clipToOutline = true
                    Glide
                        .with(context)
                        .load(Constants.getProfileCover(item.user.profileCover ?: ""))
                        .into(profileCover)
                }

                when (item.user.membership) {
                    "NORMAL" -> {
                        profilePhoto.shapeAppearanceModel = circularShape
                        profilePhotoBackground.shapeAppearanceModel = circularShape
                    }
                    else -> {
                        profilePhoto.shapeAppearanceModel = squaredShape
                        profilePhotoBackground.shapeAppearanceModel = squaredShape
                    }
                }

                status.setText(if (item.user.banLength != null) R.string.banned else R.string.status_ok)
                status.setTextColor(if (item.user.banLength != null) Color.RED else Color.GREEN)
                banLength.visibility = if (item.user.banLength != null) View.VISIBLE else View.GONE
                item.user.banLength?.let {
                    // Values of 525600 or more show the permanent-ban text instead of a breakdown.
                    if (it >= 525600) {
                        banLength.text = context.getString(R.string.permanent_ban)
                    } else {
                        // The value is split by 60 and 24. For example, 1500 gives days 1500/60/24
                        // = 1; the remainder 1500 - 1440 = 60 gives 60/60 = 1; the last value is
                        // 60 - 60 = 0, so the arguments are "1", "1", "0".
                        val dhs = context.getString(
                            R.string.d_h_s_values,
                            "${it / 60 / 24}",
                            "${((it - (it / 60 / 24) * 24 * 60) / 60)}",
                            "${(it - (it / 60 / 24) * 24 * 60) - (((it - (it / 60 / 24) * 24 * 60) / 60)) * 60}"
                        )
                        banLength.text = dhs
                    }
                }

                ipAddress.text = item.user.ipAddress

                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                // Joins the readable date, the separator string and the readable time of
                // lastLoginAt.
                latestLogin.text = "${item.user.lastLoginAt?.let {
                    it.toDateReadableString(context)
                }}${context.resources.getString(R.string.symbol_comm)} ${
                    item.user.lastLoginAt?.let {
                        it.toTimeReadableString(context)
                    }
                }"

                signedUpOn.text =
                    "${item.user.joinedAt?.let { it.toDateReadableString(context) }
                    }${context.resources.getString(R.string.symbol_comm)} ${
                        item.user.joinedAt?.let {
                            it.toTimeReadableString(context)
                        }
                    }"


                // The load button shows only when no load is running and there are no devices yet,
                // so a finished non-empty load hides it.
                actionLoadDevices.visibility = if (!item.isDevicesLoading && item.devices.isNullOrEmpty()) View.VISIBLE else View.GONE
                devicesProgressBar.visibility = if (item.isDevicesLoading) View.VISIBLE else View.GONE
                if (item.devices?.isNotEmpty() == true) {
                    devicesParent.visibility = View.VISIBLE
                    devicesRecyclerView.layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // A new nested adapter is built on every bind with this row's devices, and its
                    // UUID clicks are forwarded unchanged to the outer listener.
                    devicesRecyclerView.adapter =
                        DetailedUserDevicesListAdapter(context, item.devices
                            ?: emptyList(), object : DetailedUserDevicesListAdapter.OnItemInteractListener {
                            override fun onSearchUUIDClick(position: Int, device: Device) {
                                listener.onSearchUUIDClick(position, device)
                            }
                        })
                } else devicesParent.visibility = View.GONE

                actionCopyIpAddress.setOnClickListener {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newPlainText("Ip Address", item.user.ipAddress)
                    clipboard.setPrimaryClip(clip)

                    Toast
                        .makeText(
                            context,
                            context.getString(R.string.copied_to_clipboard),
                            Toast.LENGTH_SHORT
                        ).show()
                }

                actionSearchIpAddress.setOnClickListener {
                    // bindingAdapterPosition is read at click time rather than at bind time, so
                    // the position stays correct after items shift.
                    listener.onSearchIPClick(bindingAdapterPosition, item)
                }

                actionLoadDevices.setOnClickListener {
                    listener.onLoadDevicesClick(bindingAdapterPosition, item)
                }

                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }
        }
    }

    /**
     * The range check ignores positions outside the current item count. The flag is set before
     * notifyItemChanged so that the rebind reads it.
     */
    fun notifyDevicesLoading(isLoading: Boolean, position: Int) {
        if (position in 0 until itemCount) {
            getItem(position)?.let { userDetails ->
                userDetails.isDevicesLoading = isLoading
                notifyItemChanged(position)
            }
        }
    }

    fun notifyDevicesInserted(devices: List<Device>, position: Int) {
        // An empty list is ignored, which leaves the item with no devices, so the load button can
        // show again.
        if (devices.isNotEmpty() && (position in 0 until itemCount)) {
            getItem(position)?.let { userDetails ->
                userDetails.devices = devices
                notifyItemChanged(position)
            }
        }
    }

    interface OnItemInteractionListener {
        fun onSearchIPClick(position: Int, item: UserDetails)

        fun onSearchUUIDClick(position: Int, device: Device)

        fun onLoadDevicesClick(position: Int, item: UserDetails)

        fun onItemClick(position: Int, item: UserDetails)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserDetails>() {
            // Rows count as the same user when user.mstaId matches.
            override fun areItemsTheSame(
                oldItem: UserDetails,
                newItem: UserDetails
            ): Boolean =
                oldItem.user.mstaId == newItem.user.mstaId

            // Contents are compared with UserDetails equality.
            override fun areContentsTheSame(
                oldItem: UserDetails,
                newItem: UserDetails
            ): Boolean =
                oldItem == newItem
        }
    }
}
