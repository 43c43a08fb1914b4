/*
 * Shows a paged list of users, each row with a handle, display name, verification tick, profile
 * photo and follow or unfollow buttons; in mode 1 a row also shows the user's reaction badge.
 * onCreateViewHolder inflates the row and builds a checked binding over its views.
 * onBindViewHolder takes the User cast from r(position) and fills that binding. Clicks on the two
 * buttons and on the row go to listener objects that receive the adapter, the holder, the user and
 * an action code. setFollowing changes isFollowed on the user at a position and then calls d with
 * that position.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.User
import app.ui.callbacks.CommonUtils
import app.util.ViewInflater
import app.util3.BottomBarBinding
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

class UserListAdapter(
    val context: Context,
    val user: User?,
    val mode: Int,
    val listener: ButtonActionListener
) : PagingDataAdapter<User, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Kept in the companion because the paging base class takes the callback in its constructor,
     * before any instance field exists.
     */
    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback(14)
    }

    /**
     * Both shapes are built once in init and reused on every bind. The circle shape goes to
     * "NORMAL" accounts and the square shape to every other account type.
     */
    val circleShape: ShapeAppearanceModel
    val squareShape: ShapeAppearanceModel

    init {
        val builder = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0)
        circleShape = builder.build()

        val squareBuilder = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0)
        squareShape = squareBuilder.build()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ConstraintViewHolder
        // Returns without binding when the item is null, as paged placeholders can be; the row
        // then keeps whatever it showed before.
        val user = r(position) as User? ?: return
        val context = this.context
        val binding = viewHolder.binding
        val adapter = viewHolder.adapter
        val circleShape = adapter.circleShape
        val squareShape = adapter.squareShape
        val userName = binding.userName
        val profilePhotoBackground = binding.profilePhotoBackground
        val profilePhoto = binding.profilePhoto
        val userLabel = binding.userLabel
        val actionUnfollow = binding.actionUnfollow
        val actionFollow = binding.actionFollow
        val reaction = binding.reaction

        val handle = CommonUtils.appendUserName(user, StringBuilder("@"))
        CommonUtils.setFormattedText(arrayOf<Any>(), 0, handle, userName)
        binding.displayName.text = user.displayName

        val verificationTick = binding.verificationTick
        // The tick shows only when verificationStatus is exactly "VERIFIED". Its colour depends on
        // accountType: "NORMAL" and "PREMIUM" both map to blue, and null or any unlisted value,
        // such as "MODERATOR", falls through to red.
        verificationTick.visibility = if (user.verificationStatus == "VERIFIED") View.VISIBLE else View.GONE
        val accountType = user.accountType
        val tickIcon: Int
        if (accountType != null) {
            tickIcon = when (accountType) {
                "NORMAL", "PREMIUM" -> R.drawable.ic_verified_blue_24
                "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                else -> R.drawable.ic_verified_red_24
            }
        } else {
            tickIcon = R.drawable.ic_verified_red_24
        }
        verificationTick.setImageResource(tickIcon)

        // An uploaded profile picture takes precedence over the external photo URL
        val uploadedPhoto = user.profilePhoto
        // An empty profilePhoto counts as no upload, so the row falls back to photoUrl in that
        // case too.
        val photoUrl: String?
        if (uploadedPhoto != null && uploadedPhoto.length != 0) {
            photoUrl = "https://media.example/cdn/users/profile_pictures/" + user.profilePhoto!!
        } else {
            photoUrl = user.photoUrl
        }
        // The same URL is loaded twice: at full size into the photo, and with a 4x4 size override
        // into the background view, which shows a heavily scaled-down copy of the image behind the
        // photo.
        if (photoUrl != null && photoUrl.length != 0) {
            Glide.with(context).load(photoUrl).into(profilePhoto)
            Glide.with(context).load(photoUrl).override(4, 4).into(profilePhotoBackground)
        } else {
            profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            profilePhotoBackground.setImageResource(0)
            profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
        }

        // Any account type other than "NORMAL", including null, gets the square shape.
        if (user.accountType != "NORMAL") {
            profilePhoto.shapeAppearanceModel = squareShape
            profilePhotoBackground.shapeAppearanceModel = squareShape
        } else {
            profilePhoto.shapeAppearanceModel = circleShape
            profilePhotoBackground.shapeAppearanceModel = circleShape
        }

        // No follow actions on the signed-in user's own entry
        val currentUser = adapter.user
        if (currentUser != null && currentUser.id == user.id) {
            actionFollow.visibility = View.GONE
            actionUnfollow.visibility = View.GONE
            userLabel.visibility = View.GONE
        } else {
            // followsYou and isFollowed are nullable, so null counts as false; a user with
            // isFollowed null shows Follow and hides Unfollow.
            userLabel.visibility = if (user.followsYou == true) View.VISIBLE else View.GONE
            actionFollow.visibility = if (user.isFollowed != true) View.VISIBLE else View.GONE
            actionUnfollow.visibility = if (user.isFollowed == true) View.VISIBLE else View.GONE
            // Both buttons use the same listener class; 0 is passed for the follow button and 1
            // for the unfollow button.
            actionFollow.setOnClickListener(FollowClickListener(adapter, viewHolder, user, binding, 0))
            actionUnfollow.setOnClickListener(FollowClickListener(adapter, viewHolder, user, binding, 1))
        }

        // Only the last row hides its separator. For example, when adapter.a() returns 5,
        // positions 0 to 3 show it and position 4 does not.
        binding.separator.visibility =
            if (viewHolder.b() < adapter.a() - 1) View.VISIBLE else View.INVISIBLE
        binding.parent.setOnClickListener(ItemClickListener(adapter, viewHolder, user, 8))

        // The reaction badge is only touched in mode 1; in any other mode this method never
        // changes its visibility.
        if (adapter.mode == 1) {
            reaction.visibility = View.VISIBLE
            val reactionId = user.reactionId
            // reactionId is 1-based, so id 3 reads Reactions.all[2]. The stored padding is
            // multiplied by the screen density to get pixels.
            if (reactionId != null && reactionId > 0) {
                val reactionItem = Reactions.all[reactionId - 1] as Reaction
                reaction.setImageResource(reactionItem.icon)
                reaction.setBackgroundResource(reactionItem.background)
                val padding = (reactionItem.padding * context.resources.displayMetrics.density).toInt()
                reaction.setPadding(padding, padding, padding, padding)
                return
            }
            // A null, zero or negative reactionId falls back to a star on an oval background. Its
            // padding is 6 scaled by density, so at density 3.0 it is 18 pixels.
            reaction.setImageResource(R.drawable.ic_app_star_24)
            reaction.setBackgroundResource(R.drawable.oval_solid_on_background)
            val padding = (6 * context.resources.displayMetrics.density).toInt()
            reaction.setPadding(padding, padding, padding, padding)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // missingId is set before each lookup so the exception below names the first absent view.
        // action_follow_parent and names_parent are only checked for presence and are not passed
        // to the binding.
        val rootView = ViewInflater.inflate(parent, R.layout.item_view_user, parent, false)
        var missingId = R.id.action_follow
        val actionFollow = ViewBindings.findChildViewById(rootView, R.id.action_follow) as MaterialButton?
        if (actionFollow != null) {
            missingId = R.id.action_follow_parent
            if (ViewBindings.findChildViewById(rootView, R.id.action_follow_parent) as LinearLayout? != null) {
                missingId = R.id.action_unfollow
                val actionUnfollow = ViewBindings.findChildViewById(rootView, R.id.action_unfollow) as ImageView?
                if (actionUnfollow != null) {
                    missingId = R.id.display_name
                    val displayName = ViewBindings.findChildViewById(rootView, R.id.display_name) as TextView?
                    if (displayName != null) {
                        missingId = R.id.names_parent
                        if (ViewBindings.findChildViewById(rootView, R.id.names_parent) as LinearLayout? != null) {
                            missingId = R.id.parent
                            val parentLayout = ViewBindings.findChildViewById(rootView, R.id.parent) as RelativeLayout?
                            if (parentLayout != null) {
                                missingId = R.id.profile_photo
                                val profilePhoto = ViewBindings.findChildViewById(rootView, R.id.profile_photo) as ShapeableImageView?
                                if (profilePhoto != null) {
                                    missingId = R.id.profile_photo_background
                                    val profilePhotoBackground =
                                        ViewBindings.findChildViewById(rootView, R.id.profile_photo_background) as ShapeableImageView?
                                    if (profilePhotoBackground != null) {
                                        missingId = R.id.profile_photo_parent
                                        val profilePhotoParent =
                                            ViewBindings.findChildViewById(rootView, R.id.profile_photo_parent) as FrameLayout?
                                        if (profilePhotoParent != null) {
                                            missingId = R.id.reaction
                                            val reaction = ViewBindings.findChildViewById(rootView, R.id.reaction) as ImageView?
                                            if (reaction != null) {
                                                missingId = R.id.separator
                                                val separator: View? = ViewBindings.findChildViewById(rootView, R.id.separator)
                                                if (separator != null) {
                                                    missingId = R.id.user_label
                                                    val userLabel = ViewBindings.findChildViewById(rootView, R.id.user_label) as TextView?
                                                    if (userLabel != null) {
                                                        missingId = R.id.user_name
                                                        val userName = ViewBindings.findChildViewById(rootView, R.id.user_name) as TextView?
                                                        if (userName != null) {
                                                            missingId = R.id.verification_tick
                                                            val verificationTick =
                                                                ViewBindings.findChildViewById(rootView, R.id.verification_tick) as ImageView?
                                                            if (verificationTick != null) {
                                                                val root = rootView as ConstraintLayout
                                                                val binding = BottomBarBinding(
                                                                    root, actionFollow, actionUnfollow, displayName,
                                                                    parentLayout, profilePhoto, profilePhotoBackground,
                                                                    profilePhotoParent, reaction, separator,
                                                                    userLabel, userName, verificationTick
                                                                )
                                                                return ConstraintViewHolder(this, binding)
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

        throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
        )
    }

    /**
     * The loaded User object is changed in place rather than through new paging data. When the
     * item at that position is null, nothing is changed, but d(position) is still called.
     */
    fun setFollowing(position: Int, isFollowed: Boolean) {
        (r(position) as User?)?.isFollowed = isFollowed
        d(position)
    }
}
