/*
 * Shows users as rows with display name, @label, verification tick, profile photo and a per-row
 * action button, which becomes an admin badge on the current user's own row. onCreateViewHolder
 * inflates the row, checks each required child view and wraps them in a binding held by
 * ConstraintHeaderHolder. onBindViewHolder reads users at the position and fills that binding. Two
 * photo shapes are built once per adapter and chosen per row by membership. Row taps and remove
 * taps go to the UserActionListener with the user and the position at tap time, and the caller
 * owns changes to users and must notify the adapter.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.User
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * currentUser marks which row is the viewer's own. When listener is null, taps do nothing.
 */
class UserModifiableAdapter(
    val context: Context,
    val currentUser: User?,
    val users: ArrayList<User>,
    val listener: UserActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The shape models are built once from styles at construction, so each bind assigns a shared
     * model instead of building one per row.
     */
    val circularShape =
        ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
    val squareShape = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()


    override fun getItemCount(): Int {
        // An empty users list yields no rows.
        return users.size
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only returns a ConstraintHeaderHolder.
        val h = holder as ConstraintHeaderHolder
        val user = users[position]

        val adapter = h.adapter
        val b = h.binding

        val userName = b.a as TextView
        val displayName = b.d as TextView
        val userLabel = b.h as TextView
        val verificationTick = b.i as ImageView
        val profilePhoto = b.f as ShapeableImageView
        val removeButton = b.c as ImageView

        //common features
        val label = "@${user.userLabel}"

        displayName.text = user.displayName
        // The label is shown as-is, without passing through a formatter.
        userName.text = label

        // Only "VERIFIED" shows the tick, and any other status, null included, hides it, which
        // also resets recycled rows.
        verificationTick.visibility = when (user.acctStatus) {
            "VERIFIED" -> View.VISIBLE
            else -> View.GONE
        }

        // The tick colour follows membership, and an unlisted or null membership gets the red
        // tick.
        verificationTick.setImageResource(when (user.membership) {
            "NORMAL", "PREMIUM" -> R.drawable.ic_verified_blue_24
            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
            else -> R.drawable.ic_verified_red_24
        })


        //load profile photo
        val url =
            if (user.profilePicture?.isNotEmpty() == true) user.profilePicture.let { "https://app.example/cdn/users/profile_pictures/$it" } else user.googleProfilePicture
        // An uploaded picture name is appended to the host path and takes precedence. Otherwise
        // googleProfilePicture is used, and when that is also null or empty the default account
        // icon is set.
        if (!url.isNullOrEmpty()) Glide.with(context).load(url).into(profilePhoto) else profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        // Any membership other than "NORMAL", null included, gets the square shape, and normal
        // members get a circle.
        if (user.membership != "NORMAL") profilePhoto.setShapeAppearanceModel(adapter.squareShape)
        else profilePhoto.setShapeAppearanceModel(adapter.circularShape)


        // The label is never shown on the current user's own row; for other rows it follows the
        // row user's isFollowing.
        if (currentUser?.mstaId == user.mstaId) {
            // When currentUser is null, this check matches only rows whose mstaId is also null.
            userLabel.visibility = View.GONE
        } else userLabel.visibility = when (user.isFollowing) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        //remove btn
        if (currentUser?.mstaId == user.mstaId) {
            // The own row shows the admin badge and drops any listener left by an earlier row
            // bound to this recycled holder, so tapping it does nothing.
            removeButton.setImageResource(R.drawable.ic_group_admin_badge_24)
            removeButton.setOnClickListener(null)
        } else {
            removeButton.setImageResource(R.drawable.ic_baseline_circle_x_mark_red_24)
            // The position is read at tap time, so it stays right after earlier rows move, and it
            // may be NO_POSITION while the row is being removed.
            removeButton.setOnClickListener {
                adapter.listener?.removeUser(
                    user, h.getAdapterPosition()
                )
            }
        }
        //parent click
        (b.e as RelativeLayout).setOnClickListener {
            // The whole row reports a user click through the same nullable listener.
            adapter.listener?.onUserClickListener(
                user, h.getAdapterPosition()
            )
        }

    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_view_user_modifiable, viewGroup, false)
        // missingId is set before each lookup, so the thrown message names the first absent view
        // in this fixed lookup order.
        var missingId = R.id.action_remove_member
        val removeButton = ViewBindings.findChildViewById(view, R.id.action_remove_member) as ImageView?
        if (removeButton != null) {
            missingId = R.id.display_name
            val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
            if (displayName != null) {
                missingId = R.id.parent
                val parent = ViewBindings.findChildViewById(view, R.id.parent) as RelativeLayout?
                if (parent != null) {
                    missingId = R.id.profile_photo
                    val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                    if (profilePhoto != null) {
                        missingId = R.id.profile_photo_parent
                        val profilePhotoParent = ViewBindings.findChildViewById(view, R.id.profile_photo_parent) as FrameLayout?
                        if (profilePhotoParent != null) {
                            missingId = R.id.user_label
                            val userLabel = ViewBindings.findChildViewById(view, R.id.user_label) as TextView?
                            if (userLabel != null) {
                                missingId = R.id.user_name
                                val userName = ViewBindings.findChildViewById(view, R.id.user_name) as TextView?
                                if (userName != null) {
                                    missingId = R.id.verification_tick
                                    val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                    if (verificationTick != null) {
                                        // All eight child views and the root go into the binding.
                                        // The root cast to ConstraintLayout fails with a
                                        // ClassCastException if the layout root changes type.
                                        val binding = wh_2(
                                            view as ConstraintLayout, removeButton, displayName, parent,
                                            profilePhoto, profilePhotoParent, userLabel, userName, verificationTick
                                        )
                                        return ConstraintHeaderHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some required view was missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
