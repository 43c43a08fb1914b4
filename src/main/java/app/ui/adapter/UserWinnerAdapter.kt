/*
 * Shows a ranked list of event winners, one row per EventWinner. onCreateViewHolder inflates
 * item_view_user_winner, looks up each required child view in turn and packs them into a
 * BottomBarBinding held by a ConstraintFooterHolder. onBindViewHolder hands each row to
 * bindWinnerItemView, which fills in the rank, names, verification badge, profile photo and follow
 * controls and routes profile and follow taps to the ReactionListener. setFollowed changes an
 * item's follow flag in place and then rebinds that row, so the list passed in is read and changed
 * by position throughout.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.EventWinner
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.ui.callbacks.CommonUtils
import app.util3.BottomBarBinding
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import coil.Coil
import views.ViewBindings

/**
 * items is indexed directly by onBindViewHolder and setFollowed, so adapter positions must stay in
 * step with that list.
 */
class UserWinnerAdapter(
    val context: Context,
    val items: List<EventWinner>,
    val currentUser: User?,
    val listener: ReactionListener
    ) : RecyclerAdapter() {

    override fun getItemCount() : Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val view = ViewBindings.inflate(parent, R.layout.item_view_user_winner, parent, false)
        // bind child views, remembering the id of the first one that is missing
        var missingId = R.id.action_follow
        val followButton = androidx.viewbinding.ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_follow)
        if (followButton != null) {
            missingId = R.id.action_follow_parent
            if (androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(view, R.id.action_follow_parent) != null) {
                missingId = R.id.action_unfollow
                val unfollowIcon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.action_unfollow)
                if (unfollowIcon != null) {
                    missingId = R.id.display_name
                    val displayNameView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.display_name)
                    if (displayNameView != null) {
                        missingId = R.id.names_parent
                        if (androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(view, R.id.names_parent) != null) {
                            missingId = R.id.parent
                            val parentLayout = androidx.viewbinding.ViewBindings.findChildViewById<RelativeLayout>(view, R.id.parent)
                            if (parentLayout != null) {
                                missingId = R.id.position
                                val rankView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.position)
                                if (rankView != null) {
                                    missingId = R.id.position_parent
                                    val positionParent = androidx.viewbinding.ViewBindings.findChildViewById<FrameLayout>(view, R.id.position_parent)
                                    if (positionParent != null) {
                                        missingId = R.id.profile_photo
                                        val profilePhoto = androidx.viewbinding.ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.profile_photo)
                                        if (profilePhoto != null) {
                                            missingId = R.id.profile_photo_background
                                            val profilePhotoBackground =
                                                androidx.viewbinding.ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.profile_photo_background)
                                            if (profilePhotoBackground != null) {
                                                missingId = R.id.profile_photo_parent
                                                val profilePhotoParent =
                                                    androidx.viewbinding.ViewBindings.findChildViewById<FrameLayout>(view, R.id.profile_photo_parent)
                                                if (profilePhotoParent != null) {
                                                    missingId = R.id.user_label
                                                    val userLabelView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.user_label)
                                                    if (userLabelView != null) {
                                                        missingId = R.id.user_name
                                                        val userNameView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.user_name)
                                                        if (userNameView != null) {
                                                            missingId = R.id.verification_tick
                                                            val verificationTick =
                                                                androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.verification_tick)
                                                            if (verificationTick != null) {
                                                                // Two of the looked-up views, action_follow_parent
                                                                // and names_parent, are only checked for presence
                                                                // and are not passed to the binding.
                                                                val binding = BottomBarBinding(
                                                                    view as ConstraintLayout, followButton,
                                                                    unfollowIcon, displayNameView, parentLayout,
                                                                    rankView, positionParent, profilePhoto,
                                                                    profilePhotoBackground, profilePhotoParent,
                                                                    userLabelView, userNameView, verificationTick
                                                                )
                                                                return ConstraintFooterHolder(this, binding)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId names the first view that
        // failed: for example, if profile_photo is absent, missingId was set to R.id.profile_photo
        // just before that check.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder in this adapter only ever returns a
        // ConstraintFooterHolder.
        val myHolder = holder as ConstraintFooterHolder
        val item = items[position]
        bindWinnerItemView(context, item, currentUser, listener, myHolder.binding, myHolder)
    }

    private fun bindWinnerItemView(
        context: Context,
        item: EventWinner,
        currentUser: User?,
        listener: ReactionListener,
        binding: BottomBarBinding,
        holder: ConstraintFooterHolder
    ) {
        val user = item.user
        val postion = binding.rankView

        // The rank text is the place prefixed with '#', so place 7 shows as "#7".
        postion.text = "#${item.place}"
        // Places 1 and 2 get their own colors. Every other value, including 3, higher places or
        // zero, takes the third color, so place 7 is drawn in the third color.
        when (item.place) {
            1 -> postion.setTextColor(Color.parseColor("#FCD180"))
            2 -> postion.setTextColor(Color.parseColor("#C0C0C0"))
            else -> postion.setTextColor(Color.parseColor("#CD7F32"))
        }

        CommonUtils.setFormattedText(arrayOf<Any>(), 0, "@" + user?.username, binding.userLabel)
        binding.displayNameView.text = user?.displayName

        // The tick is shown only when acctStatus equals "VERIFIED", but its drawable is set either
        // way. NORMAL and PREMIUM map to blue, CONTENT_CREATOR to gold and FORMER_MODERATOR to
        // silver. Any other membership, including a null user, maps to red.
        binding.verificationTick.visibility = if (user?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
        binding.verificationTick.setImageResource(
            when (user?.membership) {
                "NORMAL", "PREMIUM" -> R.drawable.ic_verified_blue_24
                "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                else -> R.drawable.ic_verified_red_24
            }
        )

        // set profile picture
        val profilePicture = if (!user?.profilePicture.isNullOrEmpty()) {
            "https://media-host.example/cdn/users/profile_pictures/${user?.profilePicture ?: ""}"
        } else {
            user?.googleProfilePicture
        }
        // Both views are reset here because RecyclerView reuses holders: without clearing the
        // background image, a row could keep showing the previous user's picture.
        if (profilePicture.isNullOrEmpty()) {
            binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            binding.profilePhotoBackground.setImageResource(0)
            binding.profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
        } else {
            // Glide loads the full photo into the foreground view. Coil separately loads the same
            // URL into the background view, decoded at only 4 by 4 pixels.
            Glide.with(context).load(profilePicture).into(binding.profilePhoto)
            val imageLoader = Coil.imageLoader(binding.profilePhotoBackground.context)
            val backgroundBuilder = ImageRequest.Builder(binding.profilePhotoBackground.context)
            backgroundBuilder.data(profilePicture)
            backgroundBuilder.target(binding.profilePhotoBackground)
            backgroundBuilder.size(4, 4)
            imageLoader.enqueue(backgroundBuilder.build())
        }

        binding.parentLayout.setOnClickListener { listener.onClickProfile(holder, item) }

        // Follow controls appear only when the two mstaId values differ. With no current user and
        // a winner whose user has an id, null differs from that id and the controls show. Equal
        // ids, including both null, hide them all.
        if (currentUser?.mstaId != user?.mstaId) {
            // The following label depends on isFollowing, while the button and icon depend on
            // isFollowed. Exactly one of followButton and unfollowIcon is visible: the button when
            // isFollowed is false or null, the icon when it is true.
            binding.followingLabel.visibility = if (user?.isFollowing != true) View.GONE else View.VISIBLE
            binding.followButton.visibility = if (user?.isFollowed != true) View.VISIBLE else View.GONE
            binding.unfollowIcon.visibility = if (user?.isFollowed != true) View.GONE else View.VISIBLE
            // The last argument tells the listener which control was tapped: false from the follow
            // button, true from the unfollow icon.
            binding.followButton.setOnClickListener { v -> listener.onClickFollow(holder, item, v, false) }
            binding.unfollowIcon.setOnClickListener{ v-> listener.onClickFollow(holder, item, v, true) }
        } else {
            // All three are hidden explicitly so that a reused row that last showed another user's
            // controls does not keep them.
            binding.followButton.visibility = View.GONE
            binding.unfollowIcon.visibility = View.GONE
            binding.followingLabel.visibility = View.GONE
        }
    }

    /**
     * Changes the flag on the shared item and then calls notifyItemChanged, which reruns
     * bindWinnerItemView so the button and icon swap. When the item has no user, only the rebind
     * happens. A position outside items throws from the list lookup before any notification.
     */
    fun setFollowed(position: Int, followed: Boolean) {
        items[position].user?.setIsFollowed(followed)
        notifyItemChanged(position)
    }

}
