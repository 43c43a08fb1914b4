/*
 * Lists event winners with their profile picture, verification mark and an editable place, using
 * rows built from item_view_user_winner_input. onCreateViewHolder checks every required child and
 * packs the children into a wh_2 binding inside a ConstraintRowHolder. onBindViewHolder casts the
 * entry at a position to EventWinner and fills that binding. The place field shows item.place, or
 * the row position plus one when place is null, so position 0 shows 1. Taps on the remove icon and
 * on the row container go to WinnerActionListener with codes 0 and 1, except that the current
 * user's own row has no remove handler.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.AttachmentClickCallback
import app.helpers.ViewHelpers
import app.model.EventWinner
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText

class WinnerUserAdapter(
        val context: Context,
        val currentUser: User?,
        val items: ArrayList<Any>,
        val listener: AttachmentClickCallback
) : RecyclerAdapter() {

    override fun getItemCount(): Int = items.size

    /**
     * Both shape models are built once when the adapter is constructed and reused for every row,
     * so binding never rebuilds them.
     */
    val circularShape: ShapeAppearanceModel = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()

    val squaredShape: ShapeAppearanceModel = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        val holder = p0 as ConstraintRowHolder
        val item = items[p1] as EventWinner

        holder.binding.run {
            val userName = a as TextView
            val profilePhoto = g as ShapeableImageView
            val verificationTick = i as ImageView
            val actionRemove = c as ImageView

            ViewHelpers.setFormattedText(arrayOf(), 0, "@" + item.user?.username, userName)

            (d as TextView).text = item.user?.displayName

            // The tick shows only when acctStatus is "VERIFIED". Otherwise it is GONE and takes no
            // space in the row.
            verificationTick.visibility = if (item.user?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE

            // The tick icon is still chosen by membership: NORMAL and PREMIUM get blue,
            // CONTENT_CREATOR gets gold, FORMER_MODERATOR gets silver, and null or any other value
            // gets red.
            verificationTick.setImageResource(
                    when (item.user?.membership) {
                        null -> R.drawable.ic_verified_red_24
                        "NORMAL" -> R.drawable.ic_verified_blue_24
                        "PREMIUM" -> R.drawable.ic_verified_blue_24
                        "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                        "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                        else -> R.drawable.ic_verified_red_24
                    }
            )


            val photo = item.user?.profilePicture
            // A non-empty profilePicture name is turned into a path on the app's media host.
            // Otherwise the Google profile picture address is used, and it may also be null.
            val imageUrl = if (!photo.isNullOrEmpty()) "https://media.example/cdn/users/profile_pictures/$photo" else item.user?.googleProfilePicture
            // When neither address is available, the default account icon is set directly, which
            // also replaces a picture left over from a recycled row.
            if (!imageUrl.isNullOrEmpty()) Glide.with(context).load(imageUrl).into(profilePhoto) else profilePhoto.setImageResource(R.drawable.ic_account_circle_24)

            (f as TextInputEditText).setText("${item.place ?: holder.adapterPosition + 1}")

            // Any membership other than "NORMAL", including a missing user, gets the square shape;
            // only NORMAL members get the circular shape.
            if (item.user?.membership != "NORMAL") {
                profilePhoto.shapeAppearanceModel = holder.adapter.squaredShape
            } else {
                profilePhoto.shapeAppearanceModel = holder.adapter.circularShape
            }

            // The current user's own row shows a badge and has its remove listener cleared, so a
            // recycled view does not keep a listener from an earlier row.
            if (holder.adapter.currentUser?.mstaId == item.user?.mstaId) {
                // The comparison above is also true when both the current user and the item's user
                // are missing, because both ids are then null.
                actionRemove.setImageResource(R.drawable.ic_group_admin_badge_24)
                actionRemove.setOnClickListener(null)
            } else {
                actionRemove.setImageResource(R.drawable.ic_baseline_circle_x_mark_red_24)
                // The remove icon uses action code 0, while the container listener below uses code
                // 1.
                actionRemove.setOnClickListener(WinnerActionListener(holder.adapter, holder, item, 0))
            }

            (e as RelativeLayout).setOnClickListener(WinnerActionListener(holder.adapter, holder, item, 1))
        }
    }




    /**
     * The row is inflated without attaching it to parent. All ten lookups must succeed, in this
     * nested order, before a holder is returned.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.item_view_user_winner_input, p0, false)
        // id of the required child checked last, reported when it is missing
        var missingId = R.id.action_remove
        val actionRemove = ViewBindings.findChildViewById(view, R.id.action_remove) as ImageView?
        if (actionRemove != null) {
            missingId = R.id.display_name
            val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
            if (displayName != null) {
                missingId = R.id.parent
                val parent = ViewBindings.findChildViewById(view, R.id.parent) as RelativeLayout?
                if (parent != null) {
                    missingId = R.id.place_edit_text
                    val placeEditText = ViewBindings.findChildViewById(view, R.id.place_edit_text) as TextInputEditText?
                    if (placeEditText != null) {
                        missingId = R.id.place_parent
                        // place_parent and profile_photo_background must exist, but they are not
                        // passed to the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.place_parent) as LinearLayout?) != null) {
                            missingId = R.id.profile_photo
                            val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                            if (profilePhoto != null) {
                                missingId = R.id.profile_photo_background
                                if ((ViewBindings.findChildViewById(view, R.id.profile_photo_background) as ShapeableImageView?) != null) {
                                    missingId = R.id.profile_photo_parent
                                    val profilePhotoParent = ViewBindings.findChildViewById(view, R.id.profile_photo_parent) as FrameLayout?
                                    if (profilePhotoParent != null) {
                                        missingId = R.id.user_name
                                        val userName = ViewBindings.findChildViewById(view, R.id.user_name) as TextView?
                                        if (userName != null) {
                                            missingId = R.id.verification_tick
                                            val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                            if (verificationTick != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // every required child has been found.
                                                val root = view as ConstraintLayout
                                                val binding = wh_2(root, actionRemove, displayName, parent, placeEditText, profilePhoto, profilePhotoParent, userName, verificationTick)
                                                return ConstraintRowHolder(this, binding)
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
        // getResourceName turns the stored id into its full resource name for the exception
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
