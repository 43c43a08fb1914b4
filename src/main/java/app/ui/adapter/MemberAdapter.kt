/*
 * Binds paged User rows for a group member list. Each row shows the handle, display name,
 * verification tick, profile photo, follow state, group role badge and a recent-activity
 * indicator, plus a long-press and options menu when the viewer moderates or administers the
 * group. onCreateViewHolder inflates the row layout and looks up every required child, throwing a
 * NullPointerException that names the first one missing. onBindViewHolder then fills those views
 * from the User at the position. currentUser and currentMember are fixed at construction and
 * decide which follow and moderation controls a row offers, while clicks go to listener objects
 * that receive this adapter, the holder and the user.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBindings
import app.dispatch.EventDispatcher
import app.extensions.inflate
import app.model.ChatGroup
import app.model.User
import app.ui.callbacks.CommonUtils
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * currentUser and currentMember may be null. A null currentMember leaves every row without
 * moderation controls, and a null currentUser shows follow controls on every row.
 */
class MemberAdapter(

    val context: Context,
    val currentUser: User?,
    val currentMember: ChatGroup?,
    val listener: EventDispatcher<Any>

) : PagingDataAdapter<User, ConstraintItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Both shapes are built once per adapter from style resources and shared by every row. Binding
     * only swaps which one the two photo views use.
     */
    val circleShape = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
    val squareShape = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    override fun onBindViewHolder(holder: ConstraintItemViewHolder, position: Int) {

        val user = r(position)
        // When r(position) yields null, no view in the row is touched and it keeps whatever the
        // holder last showed.
        if (user != null) {

            user.apply {

                val viewHolder = holder.binding
                val userNameView = viewHolder.n as TextView
                val parentView = viewHolder.h as RelativeLayout
                val optionsMenu = viewHolder.g as ImageView
                val profilePhotoView = viewHolder.i as ShapeableImageView
                val profilePhotoBackground = viewHolder.j as ShapeableImageView
                val userGroupLabel = viewHolder.l as ImageView
                val userLabel = viewHolder.m as TextView
                val actionUnfollow = viewHolder.c as ImageView
                val actionFollow = viewHolder.b as MaterialButton
                val onlineSign = viewHolder.f as ImageView
                val onlineLastLogin = viewHolder.e as TextView
                val userName = CommonUtils.getUserName(user, StringBuilder("@"))
                CommonUtils.setFormattedText(arrayOf<Any>(), 0, userName, userNameView)
                (viewHolder.d as TextView).text = displayName

                val verificationTick = viewHolder.o as ImageView
                // Only the exact acctStatus "VERIFIED" shows the tick. Any other value, null
                // included, hides it, though the icon below is still set.
                verificationTick.visibility = if (acctStatus == "VERIFIED") View.VISIBLE else View.GONE

                // "NORMAL" and "PREMIUM" share the blue tick, and a null or unlisted membership
                // falls to the red one.
                val tickIcon = when (membership) {

                    "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                    "NORMAL" -> R.drawable.ic_verified_blue_24
                    "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                    "PREMIUM" -> R.drawable.ic_verified_blue_24
                    else -> R.drawable.ic_verified_red_24
                }

                verificationTick.setImageResource(tickIcon)

                // A non-empty profilePicture is treated as a file name under the media host path.
                // Otherwise googleProfilePicture is used as it stands, and it may itself be null
                // or empty.
                val profilePhoto = if (profilePicture?.isNotEmpty() == true) "https://media-host.example/cdn/users/profile_pictures/${profilePicture}" else googleProfilePicture
                val roundRadius = 4

                if (!profilePhoto.isNullOrEmpty()) {

                    Glide.with(context).load(profilePhoto).into(profilePhotoView)
                    // The background view gets the same image decoded at 4 by 4 pixels, so once
                    // scaled to the view only coarse colors remain. Here roundRadius serves as a
                    // pixel size, not a corner radius.
                    Glide.with(context).load(profilePhoto).override(roundRadius, roundRadius).into(profilePhotoBackground)

                } else {

                    // Clearing first cancels any Glide load still pending from an earlier bind of
                    // this recycled holder, which could otherwise land on top of the placeholder.
                    Glide.with(context).clear(profilePhotoView)
                    Glide.with(context).clear(profilePhotoBackground)
                    profilePhotoView.setImageResource(R.drawable.ic_account_circle_24)
                    profilePhotoBackground.setImageResource(0)

                }

                // Any membership other than "NORMAL", null included, gets the square shape. The
                // shape is set on every bind because a recycled holder keeps the previous row's
                // shape.
                if (membership != "NORMAL") {

                    profilePhotoView.shapeAppearanceModel = squareShape
                    profilePhotoBackground.shapeAppearanceModel = squareShape

                } else {

                    profilePhotoView.shapeAppearanceModel = circleShape
                    profilePhotoBackground.shapeAppearanceModel = circleShape

                }

                val viewHolder2 = holder as ConstraintItemViewHolder

                // The viewer's own row gets no follow controls. Listeners are attached only in the
                // else branch, and on the own row the buttons stay GONE, so a listener left from
                // an earlier bind cannot be reached.
                if (currentUser != null && currentUser?.mstaId == mstaId) {

                    userLabel.visibility = View.GONE
                    actionFollow.visibility = View.GONE
                    actionUnfollow.visibility = View.GONE

                } else {

                    // isFollowing and isFollowed are nullable and only true counts. With null, the
                    // label and unfollow icon are hidden and the follow button is shown.
                    userLabel.visibility = if (isFollowing == true) View.VISIBLE else View.GONE
                    actionFollow.visibility = if (isFollowed == true) View.GONE else View.VISIBLE
                    actionUnfollow.visibility = if (isFollowed == true) View.VISIBLE else View.GONE
                    actionFollow.setOnClickListener(FollowActionClickListener(this@MemberAdapter, viewHolder2, user, viewHolder, 0))
                    actionUnfollow.setOnClickListener(FollowActionClickListener(this@MemberAdapter, viewHolder2, user, viewHolder, 1))

                }

                // A groupMembership of 2 hides the badge. Values 1 and 3 pick the admin and
                // moderator badge drawables, and any other value shows the generic user icon.
                userGroupLabel.visibility = if (groupMembership != 2) View.VISIBLE else View.GONE

                val labelIcon = when (groupMembership) {

                    1 -> R.drawable.ic_group_admin_badge_24
                    3 -> R.drawable.ic_group_mod_badge_24
                    else -> R.drawable.ic_baseline_user2_24
                }

                // The separator is shown on every row except the one where viewHolder2.b() equals
                // getItemCount() - 1. INVISIBLE keeps the row's height the same.
                userGroupLabel.setImageResource(labelIcon)
                (viewHolder.k as View).visibility = if (viewHolder2.b() < this@MemberAdapter.a() - 1) View.VISIBLE else View.INVISIBLE

                // When lastLoginAt is null this block does not run, and the online views keep the
                // visibility from a previous bind.
                lastLoginAt?.let {

                    // The stored text is read as UTC, so the parsed Date is an absolute instant.
                    // DateFormat.parse(String) throws ParseException on text that does not match
                    // the pattern.
                    val timeZone = TimeZone.getTimeZone("UTC")
                    val dateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    dateFormat2.timeZone = timeZone
                    val dateTime2: Date? = dateFormat2.parse(it)
                    dateTime2?.let {

                        // Any nonzero settingStatusHidden hides both online views, however recent
                        // the login.
                        if (settingStatusHidden != 0) {

                            onlineSign.visibility = View.GONE
                            onlineLastLogin.visibility = View.GONE

                        } else {

                            // Both instants are formatted in the default time zone and parsed
                            // back, which drops milliseconds. previousDateTime ends up holding the
                            // current time and currentDateTime the last login.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val currentDate = dateFormat.format(Date())
                            val previousDate = dateFormat.format(dateTime2)

                            val previousDateTime: Date? = dateFormat.parse(currentDate)
                            val currentDateTime: Date? = dateFormat.parse(previousDate)

                            if (previousDateTime != null && currentDateTime != null) {

                                // This is minutes elapsed, truncated by integer division. A login
                                // 5 min 59 s ago gives 359000 / 1000 / 60 = 5 and still shows the
                                // online sign, while 10 minutes shows "10" followed by
                                // times_minutes. At 60 minutes or more both views are hidden, and
                                // a last login later than now gives a negative value, which counts
                                // as online.
                                val previousLastLoginTimeDifference = (previousDateTime.time - currentDateTime.time) / 1000 / 60

                                if (previousLastLoginTimeDifference <= 5L) {

                                    onlineSign.visibility = View.VISIBLE
                                    onlineLastLogin.visibility = View.GONE

                                } else if (previousLastLoginTimeDifference > 59L) {

                                    onlineSign.visibility = View.GONE
                                    onlineLastLogin.visibility = View.GONE

                                } else {

                                    onlineSign.visibility = View.GONE
                                    onlineLastLogin.visibility = View.VISIBLE
                                    onlineLastLogin.text = "$previousLastLoginTimeDifference${context.getString(R.string.times_minutes)}"

                                }

                            } else {

                                onlineSign.visibility = View.GONE
                                onlineLastLogin.visibility = View.GONE

                            }
                        }

                    }

                }

                // isModAdmin ends true only under three conditions together: currentMember has
                // membership 1 or 3, the row is not the viewer's own (compared with 0 when
                // currentUser is null), and the row user's groupMembership is not 1. Every other
                // path leaves it false.
                var isModAdmin = false

                if (((currentMember != null) && ((currentMember?.membership == 1) || (currentMember?.membership == 3)))) {

                    isModAdmin = true

                    if (user.mstaId != (currentUser?.mstaId ?: 0)) {

                        if (groupMembership != 1) {

                            isModAdmin = true

                        } else {

                            isModAdmin = false

                        }

                    } else {

                        isModAdmin = false

                    }

                } else if (currentMember != null) {

                    isModAdmin = false

                }

                if (isModAdmin) {

                    // The long-press listener is set here and removed below when the viewer
                    // has no moderator rights for this row.
                    parentView.setOnLongClickListener(MultiClickListener(this@MemberAdapter, viewHolder2, user))

                } else {

                    parentView.setOnLongClickListener(null)

                }

                // The menu listener is set even while the menu is hidden. The menu passes 0 and
                // the whole row passes 1 to MemberClickListener, and both are replaced on every
                // bind.
                optionsMenu.visibility = if (isModAdmin) View.VISIBLE else View.GONE
                optionsMenu.setOnClickListener(MemberClickListener(this@MemberAdapter, viewHolder2, user, 0))
                parentView.setOnClickListener(MemberClickListener(this@MemberAdapter, viewHolder2, user, 1))

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintItemViewHolder {

        // The row is inflated without attaching to parent, because RecyclerView attaches it
        // itself.
        val itemView = parent.inflate(R.layout.item_view_user_member, parent, false)

        // Tracks the view currently being looked up, for the error message
        var missingId = R.id.action_follow

        // Each lookup leaves run early on null and falls through to the throw. Three containers
        // (action_follow_parent, names_parent, profile_photo_parent) are only checked for presence
        // and are not passed to the binding.
        run {

            val actionFollow = ViewBindings.findChildViewById<MaterialButton>(itemView, R.id.action_follow) ?: return@run
            missingId = R.id.action_follow_parent
            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.action_follow_parent) ?: return@run
            missingId = R.id.action_unfollow
            val actionUnfollow = ViewBindings.findChildViewById<ImageView>(itemView, R.id.action_unfollow) ?: return@run
            missingId = R.id.display_name
            val displayName = ViewBindings.findChildViewById<TextView>(itemView, R.id.display_name) ?: return@run
            missingId = R.id.names_parent
            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.names_parent) ?: return@run
            missingId = R.id.online_last_login
            val onlineLastLogin = ViewBindings.findChildViewById<TextView>(itemView, R.id.online_last_login) ?: return@run
            missingId = R.id.online_sign
            val onlineSign = ViewBindings.findChildViewById<ImageView>(itemView, R.id.online_sign) ?: return@run
            missingId = R.id.options_menu
            val optionsMenu = ViewBindings.findChildViewById<ImageView>(itemView, R.id.options_menu) ?: return@run
            missingId = R.id.parent
            val parentLayout = ViewBindings.findChildViewById<RelativeLayout>(itemView, R.id.parent) ?: return@run
            missingId = R.id.profile_photo
            val profilePhoto = ViewBindings.findChildViewById<ShapeableImageView>(itemView, R.id.profile_photo) ?: return@run
            missingId = R.id.profile_photo_background
            val profilePhotoBackground = ViewBindings.findChildViewById<ShapeableImageView>(itemView, R.id.profile_photo_background) ?: return@run
            missingId = R.id.profile_photo_parent
            ViewBindings.findChildViewById<RelativeLayout>(itemView, R.id.profile_photo_parent) ?: return@run
            missingId = R.id.separator
            val separator = ViewBindings.findChildViewById<View>(itemView, R.id.separator) ?: return@run
            missingId = R.id.user_group_label
            val userGroupLabel = ViewBindings.findChildViewById<ImageView>(itemView, R.id.user_group_label) ?: return@run
            missingId = R.id.user_label
            val userLabel = ViewBindings.findChildViewById<TextView>(itemView, R.id.user_label) ?: return@run
            missingId = R.id.user_name
            val userName = ViewBindings.findChildViewById<TextView>(itemView, R.id.user_name) ?: return@run
            missingId = R.id.verification_tick
            val verificationTick = ViewBindings.findChildViewById<ImageView>(itemView, R.id.verification_tick) ?: return@run

            // The root must be a ConstraintLayout or the cast throws ClassCastException. The
            // fourteen found views follow it in a fixed order.
            val binding = z40(itemView as ConstraintLayout, actionFollow, actionUnfollow, displayName, onlineLastLogin, onlineSign, optionsMenu, parentLayout, profilePhoto, profilePhotoBackground, separator, userGroupLabel, userLabel, userName, verificationTick)

            // This is a non-local return out of onCreateViewHolder(). The throw below is reached only when some
            // lookup came back null.
            return ConstraintItemViewHolder(this, binding)

        }

        // getResourceName turns missingId into the full resource name of the first view that was
        // not found.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))

    }

    companion object {

        /**
         * One callback instance is kept in the companion object and shared by every MemberAdapter.
         */
        val DIFF_CALLBACK = TypedItemCallback<User>(20)

    }

}
