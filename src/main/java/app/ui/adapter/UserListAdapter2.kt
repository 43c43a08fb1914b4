/*
 * Shows a list of users as compact rows with handle, display name, verification tick, profile
 * picture, follow controls and a separator between rows. onCreateViewHolder inflates the row
 * layout, checks that each required child view exists and stores them in a GridItemBinding whose
 * field names do not match the views they hold, so its assignments are the map to read before
 * changing onBindViewHolder. onBindViewHolder fills each row from items and the signed-in user,
 * and wires follow, unfollow and row taps to listeners that get the holder's adapter and the
 * holder.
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
import app.binding.GridItemBinding
import callbacks.UserListCallback
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter

class UserListAdapter2(
    val context: Context,
    val currentUser: User?,
    val items: List<User>,
    val callback: UserListCallback
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Both shapes are built once per adapter from their styles and shared by every row;
     * onBindViewHolder picks one per user by membership.
     */
    val circularShape: ShapeAppearanceModel =
        ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
    val squaredShape: ShapeAppearanceModel =
        ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()

    override fun getItemCount(): Int = items.size

    /**
     * Children are looked up in a fixed order and the first missing one stops the lookup;
     * missingId is updated just before each lookup, so the exception names exactly that view. A
     * layout lacking only action_unfollow fails with that id, and the later views are never
     * checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_user_mini, parent, false)
        // Remembers which child view was looked up last, for the error message
        var missingId = R.id.action_follow
        val followButton = ViewBindings.findChildViewById(view, R.id.action_follow) as MaterialButton?
        if (followButton != null) {
            missingId = R.id.action_follow_parent
            // The follow button's parent, names_parent and reaction are only checked for presence
            // and are not stored in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.action_follow_parent) as LinearLayout?) != null) {
                missingId = R.id.action_unfollow
                val unfollowButton = ViewBindings.findChildViewById(view, R.id.action_unfollow) as ImageView?
                if (unfollowButton != null) {
                    missingId = R.id.display_name
                    val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                    if (displayName != null) {
                        missingId = R.id.names_parent
                        if ((ViewBindings.findChildViewById(view, R.id.names_parent) as LinearLayout?) != null) {
                            missingId = R.id.parent
                            val itemParent = ViewBindings.findChildViewById(view, R.id.parent) as RelativeLayout?
                            if (itemParent != null) {
                                missingId = R.id.profile_photo
                                val profilePhoto =
                                    ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                if (profilePhoto != null) {
                                    missingId = R.id.profile_photo_background
                                    val profilePhotoBackground =
                                        ViewBindings.findChildViewById(view, R.id.profile_photo_background) as ShapeableImageView?
                                    if (profilePhotoBackground != null) {
                                        missingId = R.id.profile_photo_parent
                                        val profilePhotoParent =
                                            ViewBindings.findChildViewById(view, R.id.profile_photo_parent) as FrameLayout?
                                        if (profilePhotoParent != null) {
                                            missingId = R.id.reaction
                                            if ((ViewBindings.findChildViewById(view, R.id.reaction) as ImageView?) != null) {
                                                missingId = R.id.separator
                                                val separator = ViewBindings.findChildViewById(view, R.id.separator) as View?
                                                if (separator != null) {
                                                    missingId = R.id.user_label
                                                    val userLabel =
                                                        ViewBindings.findChildViewById(view, R.id.user_label) as TextView?
                                                    if (userLabel != null) {
                                                        missingId = R.id.user_name
                                                        val userName =
                                                            ViewBindings.findChildViewById(view, R.id.user_name) as TextView?
                                                        if (userName != null) {
                                                            missingId = R.id.verification_tick
                                                            val verificationTick =
                                                                ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                            if (verificationTick != null) {
                                                                // The layout's root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                val root = view as ConstraintLayout
                                                                val binding = GridItemBinding(0)
                                                                // Fields are reused under other names:
                                                                // controlsParent is the follow button, image the
                                                                // unfollow button, infoFirst the display name,
                                                                // infoFirstSeparator the tappable row parent,
                                                                // infoSecond and infoThird the profile photo and its
                                                                // background, frame the photo parent, footer the
                                                                // separator, score the user label, title the user
                                                                // name and actionDelete the verification tick.
                                                                binding.rootView = root
                                                                binding.controlsParent = followButton
                                                                binding.image = unfollowButton
                                                                binding.infoFirst = displayName
                                                                binding.infoFirstSeparator = itemParent
                                                                binding.infoSecond = profilePhoto
                                                                binding.infoThird = profilePhotoBackground
                                                                binding.frame = profilePhotoParent
                                                                binding.footer = separator
                                                                binding.score = userLabel
                                                                binding.title = userName
                                                                binding.actionDelete = verificationTick
                                                                return UserMiniViewHolder(this, binding)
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
        // Reached only when a lookup above returned null; getResourceName turns the last tried id
        // into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The holder is cast to UserMiniViewHolder, so onCreateViewHolder must keep returning that
     * type.
     */
    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        (holderBase as UserMiniViewHolder).apply {
            val user = items[position]
            val userNameTextView = binding.title as TextView
            val scoreTextView = binding.score as TextView
            val infoSecond = binding.infoSecond as ShapeableImageView
            val imageView = binding.image as ImageView
            val controlsParent = binding.controlsParent as MaterialButton
            val infoThird = binding.infoThird as ShapeableImageView

            val name = "@${user.userName}"
            // The name is set as plain text, so a user name containing % is shown as is.
            userNameTextView.text = name
            val infoFirstTextView = binding.infoFirst as TextView // User's displayName
            infoFirstTextView.text = user.displayName
            val actionDeleteTick = binding.actionDelete as ImageView
            // The tick shows only for the status VERIFIED; its drawable is still chosen by
            // membership when hidden.
            actionDeleteTick.visibility =
                if (user.getStatus() == "VERIFIED") View.VISIBLE else View.GONE
            // NORMAL and PREMIUM share the blue tick; any other value, null included, falls to
            // red.
            val imageDrawable = when (user.membership) {
                "NORMAL" -> R.drawable.ic_verified_blue_24
                "PREMIUM" -> R.drawable.ic_verified_blue_24
                "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                else -> R.drawable.ic_verified_red_24
            }
            actionDeleteTick.setImageResource(imageDrawable)
            // The user's own picture, when set, wins over the Google one and is joined onto the
            // CDN path; if both are null or empty the placeholder branch below runs.
            val profilePictureUrl = if (user.profilePicture.isNullOrEmpty().not()) {
                "https://media.example/cdn/users/profile_pictures/${user.profilePicture}"
            } else {
                user.googleProfilePicture
            }
            if (profilePictureUrl.isNullOrEmpty().not()) {
                // The same picture is loaded twice: full size into the profile photo, and decoded
                // at 4 by 4 pixels into the background view behind it.
                Glide.with(context).load(profilePictureUrl).into(infoSecond)
                Glide.with(context).load(profilePictureUrl).override(4, 4).into(infoThird)
            } else {
                // Pending Glide loads are cleared first so a request started for this recycled
                // row's previous user cannot replace the placeholder.
                Glide.with(context).clear(infoSecond)
                Glide.with(context).clear(infoThird)
                infoSecond.setImageResource(R.drawable.ic_account_circle_24)
                with(infoThird) {
                    setImageResource(0)
                    setBackgroundResource(R.drawable.oval_solid_on_background_surface)
                }
            }
            // Only NORMAL members get circular pictures; any other membership, null included, gets
            // the squared shape on both the photo and its background.
            if ((user.membership == "NORMAL").not()) {
                infoSecond.shapeAppearanceModel = adapter.squaredShape
                infoThird.shapeAppearanceModel = adapter.squaredShape
            } else {
                infoSecond.shapeAppearanceModel = adapter.circularShape
                infoThird.shapeAppearanceModel = adapter.circularShape
            }
            val currentUser = adapter.currentUser
            // Rows are matched to the signed-in user by mstaId, and that row hides the follow,
            // unfollow and label views; with no signed-in user every row takes the else branch.
            if (currentUser != null && currentUser.mstaId == user.mstaId) {
                controlsParent.visibility = View.GONE
                imageView.visibility = View.GONE
                scoreTextView.visibility = View.GONE
            } else {
                // Both flags are nullable and null counts as false, so a user whose isFollowed is
                // null shows the follow button and hides the unfollow one.
                scoreTextView.visibility =
                    if (user.isFollowing == true) View.VISIBLE else View.GONE
                controlsParent.visibility =
                    if (user.isFollowed != true) View.VISIBLE else View.GONE
                imageView.visibility =
                    if (user.isFollowed == true) View.VISIBLE else View.GONE
                // The last argument tells the shared listener which button was tapped: 0 for
                // follow, 1 for unfollow.
                controlsParent.setOnClickListener(
                    UserActionClickListener(adapter, this, user, binding, 0)
                )
                // After either branch, the separator is shown on every row but the last, so with
                // five items positions 0 to 3 show it and position 4 keeps its space as INVISIBLE;
                // a tap on the row parent reaches UserItemClickListener with 9.
                imageView.setOnClickListener(
                    UserActionClickListener(adapter, this, user, binding, 1)
                )
            }
            (binding.footer as View).visibility =
                if (adapterPosition < adapter.items.size - 1) View.VISIBLE else View.INVISIBLE
            (binding.infoFirstSeparator as RelativeLayout).setOnClickListener(
                UserItemClickListener(adapter, this, user, 9)
            )
        }
    }
}
