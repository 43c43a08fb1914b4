/*
 * A paging RecyclerView adapter that works in one of three modes fixed by its constructor:
 * detailed user cards, chat group rows, or compact user cards. The mode number in viewType decides
 * which layout onCreateViewHolder inflates and which branch onBindViewHolder runs. Only the group
 * mode also splits by item view type, using a string given at construction. Each layout's children
 * are looked up by id and wrapped in a binding that the holder carries. Binding takes the item
 * from getItem, fills text, visibility and Glide images, and attaches click listeners that get the
 * adapter, holder, item and an action number.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.AppHelpers
import com.calmenex.animeista.utils.LevelUp
import app.binding.MessageIncomingTextBinding
import app.binding.PlayerScreenBinding
import app.model.ChatGroup
import app.model.User
import app.model.UserDetails
import app.paging.PagingAdapter
import app.runnables.ActivityCallback
import app.staff.FragmentClickHandler
import app.staff.PostActionHandler
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks2.MultiEventListener
import app.views.ViewInflater
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.a50
import com.google.android.gms.internal.ads.z40
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Items come from PagingAdapter.getItem and may be null while their page is not loaded. Every bind
 * branch in this class does nothing for a null item, so a placeholder row keeps whatever its views
 * already show.
 */
class MultiViewAdapter2 : PagingAdapter {

    /**
     * One item callback per mode, shared by all instances. Each constructor hands the matching one
     * to the PagingAdapter super constructor, so the callback always agrees with the mode stored
     * in viewType.
     */
    companion object {
        /**
         * Passed to the super constructor by the mode 0 (detailed user) constructor.
         */
        val userViewType = TypedItemCallback(17)

        /**
         * Passed to the super constructor by the mode 1 (chat group) constructor.
         */
        val groupViewType = TypedItemCallback(23)

        /**
         * Passed to the super constructor by the mode 2 (compact user) constructor.
         */
        val miniUserViewType = TypedItemCallback(29)
    }

    /**
     * Adapter mode, fixed at construction: 0 for detailed users, 1 for chat groups, 2 for compact
     * users. It is not the per-item view type that RecyclerView passes to onCreateViewHolder; that
     * value only matters in mode 1.
     */
    val viewType: Int
    /**
     * Used for Glide requests, string and color lookups, and the layout manager of the nested
     * devices list.
     */
    val context: Context
    /**
     * Holds whatever the constructor received. In mode 1 it is the current user, which
     * bindGroupItem casts back to User? to compare message authors. In modes 0 and 2 it holds an
     * ActivityCallback or a PostActionHandler, which onBindViewHolder does not read.
     */
    val dataSource: Any?
    val circularShape: Any?
    val squareShape: Any?

    constructor(context: Context, dataSource: ActivityCallback) : super(userViewType) {
        this.viewType = 0
        this.context = context
        this.dataSource = dataSource
        // The circular model is used for photos of NORMAL members and the square one for every
        // other membership, as chosen in onBindViewHolder. Both bind branches cast these fields
        // back to ShapeAppearanceModel.
        circularShape = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
        squareShape = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()
    }

    /**
     * Mode 1 constructor for chat group rows. Unlike the other two, it stores the view string and
     * the click handler in the two shape fields, because those fields are typed Any? and take
     * either kind of value.
     */
    constructor(context: Context, dataSource: User?, view: String, clickHandler: MultiEventListener) : super(
        groupViewType
    ) {
        this.viewType = 1
        this.context = context
        this.dataSource = dataSource
        // circularShape holds the view string in this mode, and getItemViewType reads it back as
        // String?. Code running in mode 1 must never cast it to ShapeAppearanceModel.
        circularShape = view
        squareShape = clickHandler
    }

    /**
     * Mode 2 constructor for compact user cards. It sets up the shape models exactly as the mode 0
     * constructor does, because the compact bind picks photo shapes the same way.
     */
    constructor(context: Context, dataSource: PostActionHandler) : super(miniUserViewType) {
        this.viewType = 2
        this.context = context
        this.dataSource = dataSource
        circularShape = ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
        squareShape = ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle2, 0).build()
    }

    /**
     * Branches on this.viewType, the adapter mode, rather than on the viewType parameter. The
     * parameter only matters in mode 1, where it picks the top layout or the regular row layout.
     * Every branch inflates without attaching to the parent, because RecyclerView adds the
     * holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch builds the holder class that the matching branch of onBindViewHolder casts
        // to. Changing one side without the other leads to a ClassCastException at bind time.
        return when (this.viewType) {
            //USER
            0 -> {
                // Detailed user layout. It has views that the compact layout lacks: email, IP
                // address actions, level, stars and the devices section.
                val view = ViewInflater.inflate(parent, R.layout.item_view_user_detailed, parent, false)
                // Every required child must exist, otherwise the missing id is reported
                fun findRequired(id: Int): View = ViewBindings.findChildViewById(view, id)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

                val actionCopyIpAddress = findRequired(R.id.action_copy_ip_address) as ImageView
                // The result of this lookup is not kept. It still runs, so a layout without the
                // followers container fails here, when the holder is created, and not later during
                // binding.
                findRequired(R.id.action_followers) as LinearLayout
                findRequired(R.id.action_following) as LinearLayout
                val actionLoadDevices = findRequired(R.id.action_load_devices) as TextView
                val actionSearchIpAddress = findRequired(R.id.action_search_ip_address) as ImageView
                val banLength = findRequired(R.id.ban_length) as TextView
                findRequired(R.id.details_parent) as LinearLayout
                val devicesParent = findRequired(R.id.devices_parent) as LinearLayout
                val devicesProgressBar = findRequired(R.id.devices_progress_bar) as ProgressBar
                val devicesRecyclerView = findRequired(R.id.devices_recycler_view) as RecyclerView
                val displayName = findRequired(R.id.display_name) as TextView
                val email = findRequired(R.id.email) as TextView
                val followers = findRequired(R.id.followers) as TextView
                val following = findRequired(R.id.following) as TextView
                val ipAddress = findRequired(R.id.ip_address) as TextView
                val latestLogin = findRequired(R.id.latest_login) as TextView
                val level = findRequired(R.id.level) as TextView
                val levelBadge = findRequired(R.id.level_badge) as ImageView
                findRequired(R.id.level_badge_parent) as LinearLayout
                findRequired(R.id.names_parent) as LinearLayout
                // The inflated view itself is the root and must be a ConstraintLayout. It is
                // passed to the binding twice: once as the root and again in a later slot.
                val root = view as ConstraintLayout
                val profileCover = findRequired(R.id.profile_cover) as ImageView
                val profilePhoto = findRequired(R.id.profile_photo) as ShapeableImageView
                val profilePhotoBackground = findRequired(R.id.profile_photo_background) as ShapeableImageView
                val profilePhotoParent = findRequired(R.id.profile_photo_parent) as FrameLayout
                val separator = findRequired(R.id.separator)
                val signedUpOn = findRequired(R.id.signed_up_on) as TextView
                val stars = findRequired(R.id.stars) as TextView
                findRequired(R.id.stars_level_parent) as LinearLayout
                findRequired(R.id.stars_parent) as LinearLayout
                val status = findRequired(R.id.status) as TextView
                findRequired(R.id.user_details) as LinearLayout
                val userName = findRequired(R.id.user_name) as TextView
                val verificationTick = findRequired(R.id.verification_tick) as ImageView
                // Arguments are positional, so their order must match the constructor of
                // MessageIncomingTextBinding. Swapping two views of the same type would still
                // compile, but the bind would fill the wrong widgets.
                val binding = MessageIncomingTextBinding(
                    root, actionCopyIpAddress, actionLoadDevices,
                    actionSearchIpAddress, banLength, devicesParent, devicesProgressBar, devicesRecyclerView, displayName,
                    email, followers, following, ipAddress, latestLogin,
                    level, levelBadge, root, profileCover, profilePhoto,
                    profilePhotoBackground, profilePhotoParent, separator, signedUpOn, stars,
                    status, userName, verificationTick
                )
                // The holder keeps this adapter and the binding. onBindViewHolder reads both back
                // through the holder rather than through this.
                RelativeFooterHolder(this, binding)
            }

            //GROUP
            1 -> if (viewType == 2) {
                // Used when getItemViewType returned 2, which happens only when the view string
                // given to the mode 1 constructor is "PUBLIC".
                val view = ViewInflater.inflate(parent, R.layout.item_view_chat_group_top, parent, false)
                fun findRequired(id: Int): View = ViewBindings.findChildViewById(view, id)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

                val actionGroupMembers = findRequired(R.id.action_group_members) as LinearLayout
                val groupCover = findRequired(R.id.group_cover) as ImageView
                val groupCoverParent = findRequired(R.id.group_cover_parent) as RelativeLayout
                val groupIcon = findRequired(R.id.group_icon) as ShapeableImageView
                val groupName = findRequired(R.id.group_name) as TextView
                val iconBackground = findRequired(R.id.icon_background) as ImageView
                val label = findRequired(R.id.label) as ImageView
                val label2 = findRequired(R.id.label2) as ImageView
                findRequired(R.id.labels_parent) as LinearLayout
                val latestMessageBody = findRequired(R.id.latest_message_body) as TextView
                val latestMessageDate = findRequired(R.id.latest_message_date) as TextView
                val latestMessageIcon = findRequired(R.id.latest_message_icon) as ImageView
                findRequired(R.id.latest_message_parent) as RelativeLayout
                val latestMessageStatus = findRequired(R.id.latest_message_status) as ImageView
                val members = findRequired(R.id.members) as TextView
                val newMessages = findRequired(R.id.new_messages) as TextView
                val parentLayout = findRequired(R.id.parent) as LinearLayout
                val verificationTick = findRequired(R.id.verification_tick) as ImageView
                // The top layout's root must be a ConstraintLayout. It is passed first to
                // PlayerScreenBinding, while the view with id parent is passed separately as
                // parentLayout.
                val root = view as ConstraintLayout
                // Positional arguments again: their order must match the PlayerScreenBinding
                // constructor, whose named fields the GroupTopViewHolder branch of bindGroupItem
                // reads.
                val binding = PlayerScreenBinding(
                    root, actionGroupMembers, groupCover,
                    groupCoverParent, groupIcon, groupName, iconBackground, label,
                    label2, latestMessageBody, latestMessageDate, latestMessageIcon, latestMessageStatus,
                    members, newMessages, parentLayout, verificationTick
                )
                // bindGroupItem uses an `is` check on this holder type to pick the top-card
                // binding path.
                GroupTopViewHolder(this, binding)
            } else {
                // Regular group row layout, used for item view type 1, which is every mode 1 item
                // unless the view string is "PUBLIC".
                val view = ViewInflater.inflate(parent, R.layout.item_view_chat_group, parent, false)
                fun findRequired(id: Int): View = ViewBindings.findChildViewById(view, id)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

                val actionGroupMembers = findRequired(R.id.action_group_members) as LinearLayout
                val draftMessage = findRequired(R.id.draft_message) as TextView
                val groupIcon = findRequired(R.id.group_icon) as ShapeableImageView
                val groupName = findRequired(R.id.group_name) as TextView
                findRequired(R.id.group_name_parent) as LinearLayout
                val label = findRequired(R.id.label) as ImageView
                val label2 = findRequired(R.id.label2) as ImageView
                findRequired(R.id.labels_parent) as LinearLayout
                val latestMessageBody = findRequired(R.id.latest_message_body) as TextView
                val latestMessageDate = findRequired(R.id.latest_message_date) as TextView
                val latestMessageIcon = findRequired(R.id.latest_message_icon) as ImageView
                findRequired(R.id.latest_message_parent) as RelativeLayout
                val latestMessageStatus = findRequired(R.id.latest_message_status) as ImageView
                val members = findRequired(R.id.members) as TextView
                val newMessages = findRequired(R.id.new_messages) as TextView
                val root = view as ConstraintLayout
                val verificationTick = findRequired(R.id.verification_tick) as ImageView
                // The order of these arguments decides which view each field read in bindGroupItem
                // refers to. That method reads the binding only through its short field names, so
                // this list and those reads must stay in step.
                val binding = z40(
                    root, actionGroupMembers, draftMessage, groupIcon,
                    groupName, label, label2, latestMessageBody, latestMessageDate,
                    latestMessageIcon, latestMessageStatus, members, newMessages, root,
                    verificationTick
                )
                // bindGroupItem recognises this holder type with an `is` check and fills the
                // regular row from it.
                ConstraintItemViewHolder22(this, binding)
            }

            else -> {
                // The else branch covers mode 2 and any other mode value. It inflates the compact
                // user card, which has no email, IP, level, stars or devices views.
                val view = ViewInflater.inflate(parent, R.layout.item_view_user_detailed_mini, parent, false)
                fun findRequired(id: Int): View = ViewBindings.findChildViewById(view, id)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

                findRequired(R.id.action_followers) as LinearLayout
                findRequired(R.id.action_following) as LinearLayout
                val banLength = findRequired(R.id.ban_length) as TextView
                findRequired(R.id.details_parent) as LinearLayout
                val displayName = findRequired(R.id.display_name) as TextView
                val followers = findRequired(R.id.followers) as TextView
                val following = findRequired(R.id.following) as TextView
                val latestLogin = findRequired(R.id.latest_login) as TextView
                findRequired(R.id.names_parent) as LinearLayout
                // The root is the inflated view cast to ConstraintLayout. Like the other layouts,
                // it is passed to the binding twice.
                val root = view as ConstraintLayout
                val profileCover = findRequired(R.id.profile_cover) as ImageView
                val profilePhoto = findRequired(R.id.profile_photo) as ShapeableImageView
                val profilePhotoBackground = findRequired(R.id.profile_photo_background) as ShapeableImageView
                val profilePhotoParent = findRequired(R.id.profile_photo_parent) as FrameLayout
                val separator = findRequired(R.id.separator)
                val signedUpOn = findRequired(R.id.signed_up_on) as TextView
                val status = findRequired(R.id.status) as TextView
                findRequired(R.id.user_details) as LinearLayout
                val userName = findRequired(R.id.user_name) as TextView
                val verificationTick = findRequired(R.id.verification_tick) as ImageView
                // The compact bind branch reads these views back through a50's short field names.
                // The argument order here fixes which view each of those reads gets.
                val binding = a50(
                    root, banLength, displayName, followers,
                    following, latestLogin, root, profileCover, profilePhoto,
                    profilePhotoBackground, profilePhotoParent, separator, signedUpOn, status,
                    userName, verificationTick
                )
                // The compact bind branch casts to this holder type, so the two must stay matched.
                ConstraintAdViewHolder(this, binding)
            }
        }
    }

    /**
     * The same value is returned for every position in mode 1. If the view string equals "PUBLIC"
     * every item gets type 2 and the top layout; any other string, or null, gives type 1 and the
     * regular row. Modes 0 and 2 use PagingAdapter's own answer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // The cast works only because the mode 1 constructor stored a String? in
            // circularShape. In the other modes this branch is never reached.
            1 -> if ((circularShape as String?) == "PUBLIC") 2 else 1
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Fills a holder according to the adapter mode. The holder cast in each branch relies on
     * onCreateViewHolder having built that class for the same mode. Mode 1 passes the work to
     * bindGroupItem, which also tells its two holder types apart.
     */
    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        // Taken once so the nested lambdas can use it for Glide, resources, colors and the devices
        // layout manager.
        val context = this.context
        when (viewType) {
            0 -> {
                // Mode 0 always creates RelativeFooterHolder, so this cast matches what
                // onCreateViewHolder built.
                val holder = baseHolder as RelativeFooterHolder
                (getItem(position) as UserDetails?)?.let { userDetails ->
                    val appHelpers = AppHelpers.SHARED_INSTANCE
                    // The binding and adapter are read from the holder. Listeners created below
                    // receive this same adapter, so they act on the adapter that owns the row.
                    val binding = holder.binding
                    val adapter = holder.adapter
                    // Valid only because the mode 0 and mode 2 constructors store
                    // ShapeAppearanceModel instances in these fields. In mode 1 the same casts
                    // would fail.
                    val circularShapeModel = adapter.circularShape as ShapeAppearanceModel
                    val squareShapeModel = adapter.squareShape as ShapeAppearanceModel
                    val userName = binding.userName as TextView
                    val devicesRecyclerView = binding.devicesRecyclerView as RecyclerView
                    val devicesParent: View = binding.devicesParent
                    val loadDevicesButton: View = binding.actionLoadDevices
                    val statusView = binding.status as TextView
                    val parentLayout: View = binding.parent
                    val levelView: TextView = binding.level
                    val verificationTick = binding.verificationTick as ImageView
                    val banLengthView: TextView = binding.banLength
                    val profileCover = binding.profileCover as ImageView
                    val profilePhoto = binding.profilePhoto as ShapeableImageView
                    val profilePhotoBackground = binding.profilePhotoBackground as ShapeableImageView

                    // The handle is "@" followed by the username. A null username becomes an empty
                    // string, so the view shows just "@", and "moon" shows as "@moon".
                    val username = userDetails.user.username
                    val handle = "@".plus(username ?: "")
                    CommonUtils.setFormattedText(arrayOf<Any?>(), 0, handle, userName)
                    binding.email.text = userDetails.user.email
                    binding.displayName.text = userDetails.user.displayName
                    // The tick is shown only when acctStatus is exactly "VERIFIED". Its image is
                    // still chosen below while it is hidden.
                    verificationTick.visibility =
                        if (userDetails.user.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
                    // Membership picks the tick image. NORMAL and PREMIUM share the blue tick,
                    // CONTENT_CREATOR gets gold, FORMER_MODERATOR gets silver, and any other
                    // value, null included, gets red.
                    val membership = userDetails.user.membership
                    verificationTick.setImageResource(
                        when (membership) {
                            "NORMAL" -> R.drawable.ic_verified_blue_24
                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                            else -> R.drawable.ic_verified_red_24
                        }
                    )

                    // Counts of a thousand or more are shortened with a K/M/G/T/P/E suffix
                    val followingText: String? = if ((userDetails.user.following ?: 0) > 0) {
                        // This branch is reached only for a positive count. Null, zero or negative
                        // following counts take the outer else and show "0".
                        val count = userDetails.user.following
                        if (count != null) {
                            val format = DecimalFormat("###.#")
                            val value = count.toDouble()
                            // Counts below 1000 are printed with the pattern ###.#, so 999 shows
                            // as "999" with no suffix.
                            if (value < 1000.0) {
                                format.format(count)
                            } else {
                                // The exponent is the power of 1000 that the count reaches, cut to
                                // a whole number. For 1500, log(1500)/log(1000) is about 1.06, so
                                // the exponent is 1. The scaled value 1500/1000 = 1.5 and the
                                // exponent go to CommonUtils.appendScaled, and that result goes to
                                // appendUnit with the unit letters. For 2,500,000 the exponent is
                                // 2 and the scaled value is 2.5.
                                val exponent = (Math.log(value) / Math.log(1000.0)).toInt()
                                val builder = StringBuilder()
                                CommonUtils.appendUnit(
                                    "KMGTPE",
                                    CommonUtils.appendScaled(
                                        format, value / Math.pow(1000.0, exponent.toDouble()), builder, exponent, 1
                                    ),
                                    builder
                                )
                            }
                        } else {
                            null
                        }
                    } else {
                        "0"
                    }
                    // If the count is null or below one, the text is "0" and never empty.
                    binding.following.text = followingText

                    // Followers are formatted exactly like following: "0" for null or non-positive
                    // counts, a plain number below 1000, otherwise a scaled value with a unit
                    // letter.
                    val followersText: String? = if ((userDetails.user.followers ?: 0) > 0) {
                        val count = userDetails.user.followers
                        if (count != null) {
                            val format = DecimalFormat("###.#")
                            val value = count.toDouble()
                            if (value < 1000.0) {
                                format.format(count)
                            } else {
                                val exponent = (Math.log(value) / Math.log(1000.0)).toInt()
                                val builder = StringBuilder()
                                CommonUtils.appendUnit(
                                    "KMGTPE",
                                    CommonUtils.appendScaled(
                                        format, value / Math.pow(1000.0, exponent.toDouble()), builder, exponent, 1
                                    ),
                                    builder
                                )
                            }
                        } else {
                            null
                        }
                    } else {
                        "0"
                    }
                    binding.followers.text = followersText

                    // A null expPoints counts as 0. The level number, its text color and its badge
                    // all come from LevelUp for the same level, so the three always match.
                    val level = LevelUp.getUserLevel(userDetails.user.expPoints ?: 0)
                    levelView.text = level.toString()
                    levelView.setTextColor(
                        context.getColor(
                            LevelUp.getUserLevelColor(
                                level
                            )
                        )
                    )
                    (binding.levelBadge as ImageView).setImageResource(LevelUp.getUserLevelBadge(level))

                    // Stars use the same rules as following and followers. For example, 42 shows
                    // as "42" and 1500 goes through the scaled path with exponent 1.
                    val starsText: String? = if ((userDetails.user.stars ?: 0) > 0) {
                        val count = userDetails.user.stars
                        if (count != null) {
                            val format = DecimalFormat("###.#")
                            val value = count.toDouble()
                            if (value < 1000.0) {
                                format.format(count)
                            } else {
                                val exponent = (Math.log(value) / Math.log(1000.0)).toInt()
                                val builder = StringBuilder()
                                CommonUtils.appendUnit(
                                    "KMGTPE",
                                    CommonUtils.appendScaled(
                                        format, value / Math.pow(1000.0, exponent.toDouble()), builder, exponent, 1
                                    ),
                                    builder
                                )
                            }
                        } else {
                            null
                        }
                    } else {
                        "0"
                    }
                    (binding.stars as TextView).text = starsText

                    // A non-empty profilePicture is treated as a file name and appended to the
                    // app's profile-picture base path. When it is null or empty,
                    // googleProfilePicture is used as it stands, and that may itself be null.
                    val profilePicture =
                        userDetails.user.profilePicture.takeUnless { it.isNullOrEmpty() }
                            ?.run { "https://app.example/cdn/users/profile_pictures/$this" }
                            ?: userDetails.user.googleProfilePicture

                    // The same picture is requested twice: at normal size for the photo, and
                    // through override(4, 4) for the background view. The background therefore
                    // gets a copy decoded at only 4 by 4 pixels, which the view scales up.
                    if (!profilePicture.isNullOrEmpty()) {
                        Glide.with(context).load(profilePicture).into(profilePhoto)
                        Glide.with(context).load(profilePicture)
                            .override(4, 4).into(profilePhotoBackground)
                    } else {
                        // With no picture, the photo shows the default account icon.
                        // setImageResource(0) clears any image a recycled holder still shows in
                        // the background view, and the oval background drawable is set instead.
                        profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                        profilePhotoBackground.setImageResource(0)
                        profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
                    }

                    // The cover is shown, and loaded, only when profileCover is non-null. The row
                    // and the cover view are clipped to their outlines before the image arrives.
                    profileCover.visibility =
                        if (userDetails.user.profileCover != null) View.VISIBLE else View.GONE
                    if (userDetails.user.profileCover != null) {
                        parentLayout.clipToOutline = true
                        profileCover.clipToOutline = true
                        val requestManager = Glide.with(context)
                        val coverName = userDetails.user.profileCover
                        requestManager.load("https://app.example/cdn/users/profile_covers/".plus(coverName ?: ""))
                            .into(profileCover)
                    }

                    // Any membership other than exactly "NORMAL", null included, gives the square
                    // photo shape. Only NORMAL members get the circular one.
                    val isPremiumOrStaff =
                        userDetails.user.membership != "NORMAL"

                    if (isPremiumOrStaff) {
                        profilePhoto.shapeAppearanceModel = squareShapeModel
                        profilePhotoBackground.shapeAppearanceModel = squareShapeModel
                    } else {
                        profilePhoto.shapeAppearanceModel = circularShapeModel
                        profilePhotoBackground.shapeAppearanceModel = circularShapeModel
                    }

                    // A non-null banLength alone marks the user as banned. Its length does not
                    // matter here, and the status text and its red or green color both follow the
                    // same test.
                    statusView.setText(
                        if (userDetails.user.banLength != null)
                            R.string.banned
                        else R.string.status_ok
                    )

                    statusView.setTextColor(
                        if (userDetails.user.banLength != null)
                            Color.RED else Color.GREEN
                    )

                    //BAN LENGTH
                    banLengthView.visibility =
                        if (userDetails.user.banLength != null) View.VISIBLE else View.GONE
                    // banLength is turned into an Int and split into days, hours and leftover
                    // units. For 1500, days = 1500/60/24 = 1, the remainder is 1500 − 1440 = 60,
                    // hours = 1 and the leftover is 0. This gives "1", "1", "0" for
                    // R.string.d_h_s_values. Values of 525600 or more show the permanent-ban
                    // string instead.
                    userDetails.user.banLength?.let {
                        val adjustedBanLength = it.toInt()
                        if (adjustedBanLength < 525600) {
                            val days = adjustedBanLength / 60 / 24
                            val remainingMinutes = adjustedBanLength - days * 60 * 24
                            val hours = remainingMinutes / 60
                            val seconds = remainingMinutes - hours * 60
                            banLengthView.text = context.getString(
                                R.string.d_h_s_values, days.toString(), hours.toString(), seconds.toString()
                            )
                        } else {
                            banLengthView.text = context.getString(R.string.permanent_ban)
                        }
                    }

                    // The IP address is shown as stored, with no formatting.
                    binding.ipAddress.text = userDetails.user.ipAddress
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    // Last login is shown as AppHelpers' short date, then the R.string.symbol_comm
                    // separator and a space, then the time of day. Both parts come from the same
                    // lastLoginAt value.
                    binding.latestLogin.text =
                        "${userDetails.user.lastLoginAt?.let { appHelpers.formatShortDate(context, it) }}${context.resources.getString(R.string.symbol_comm)} ${
                            userDetails.user.lastLoginAt?.let {
                                appHelpers.formatTimeOfDay(
                                    context, it
                                )
                            }
                        }"
                    // The sign-up date uses the same date, separator and time layout as the last
                    // login above, built from joinedAt.
                    binding.signedUpOn.text =
                        "${userDetails.user.joinedAt?.let { appHelpers.formatShortDate(context, it) }}${context.resources.getString(R.string.symbol_comm)} ${
                            userDetails.user.joinedAt?.let {
                                appHelpers.formatTimeOfDay(
                                    context, it
                                )
                            }
                        }"

                    // The device controls have three states. While loading, only the progress bar
                    // shows. When not loading and the device list is null or empty, only the load
                    // button shows. Once devices exist, the list shows and the button stays
                    // hidden.
                    loadDevicesButton.visibility =
                        if (!userDetails.isDevicesLoading && userDetails.devices.isNullOrEmpty()) View.VISIBLE else View.GONE
                    (binding.devicesProgressBar as ProgressBar).visibility =
                        if (userDetails.isDevicesLoading) View.VISIBLE else View.GONE
                    // The devices section is shown only for a non-empty list. For null or an empty
                    // list it is hidden, so a recycled holder does not keep another user's devices
                    // on screen.
                    if (!userDetails.devices.isNullOrEmpty()) {
                        devicesParent.visibility = View.VISIBLE
                        // A new layout manager and a new MultiTypeAdapter are set on every bind,
                        // so the nested list always reflects the devices of the item now bound.
                        // FragmentClickHandler receives this row's adapter.
                        devicesRecyclerView.layoutManager = LinearLayoutManager(
                            context, RecyclerView.VERTICAL, false
                        )

                        devicesRecyclerView.adapter = MultiTypeAdapter(
                            context,
                            userDetails.devices ?: listOf(),
                            FragmentClickHandler(adapter)
                        )
                    } else {
                        devicesParent.visibility = View.GONE
                    }

                    // Copying the IP uses IndexedClickListener with the number 19, the context and
                    // the whole userDetails item.
                    binding.actionCopyIpAddress.setOnClickListener(IndexedClickListener(19, context, userDetails))
                    // One listener class serves three actions, told apart by the last argument: 0
                    // for the IP search icon, 1 for the load-devices button, 2 for the row.
                    // setOnClickListener replaces any earlier listener, so a recycled holder never
                    // keeps one bound to an old item.
                    binding.actionSearchIpAddress.setOnClickListener(
                        UserActionClickListener(
                            adapter, holder, userDetails, 0
                        )
                    )
                    loadDevicesButton.setOnClickListener(
                        UserActionClickListener(
                            adapter, holder, userDetails, 1
                        )
                    )
                    parentLayout.setOnClickListener(
                        UserActionClickListener(
                            adapter, holder, userDetails, 2
                        )
                    )
                }
            }
            // Group mode has two holder types, so the holder is passed on and bindGroupItem
            // chooses the path with type checks.
            1 -> bindGroupItem(baseHolder, position)
            else -> {
                // Compact user card, built by the else branch of onCreateViewHolder. Its binding
                // has no email, IP, level, stars or devices views, so those steps from mode 0 are
                // left out here.
                val holder = baseHolder as ConstraintAdViewHolder
                (getItem(position) as UserDetails?)?.let { userDetails ->
                    val appHelpers = AppHelpers.SHARED_INSTANCE
                    val binding = holder.binding
                    val adapter = holder.adapter
                    val circularShapeModel = adapter.circularShape as ShapeAppearanceModel
                    val squareShapeModel = adapter.squareShape as ShapeAppearanceModel
                    // Views are read through a50's short field names and cast to the widget types
                    // that onCreateViewHolder passed in those positions.
                    val userName = binding.o as TextView
                    val statusView = binding.n as TextView
                    val parentLayout: View = binding.g as ConstraintLayout
                    val verificationTick = binding.p as ImageView
                    val banLengthView = binding.b as TextView
                    val profileCover = binding.h as ImageView
                    val profilePhoto = binding.i as ShapeableImageView
                    val profilePhotoBackground = binding.j as ShapeableImageView
                    // The handle is built the same way as in the detailed card, but it is set
                    // directly rather than through CommonUtils.
                    val username = userDetails.user.username
                    userName.text = "@".plus(username ?: "")
                    (binding.c as TextView).text = userDetails.user.displayName

                    // Same tick rule as the detailed card: visible only for acctStatus "VERIFIED".
                    verificationTick.visibility =
                        if (userDetails.user.acctStatus == "VERIFIED") View.VISIBLE else View.GONE

                    // Same membership-to-image choice as the detailed card. Any unmatched value,
                    // null included, falls to the red tick.
                    val membership = userDetails.user.membership
                    verificationTick.setImageResource(
                        when (membership) {
                            "NORMAL" -> R.drawable.ic_verified_blue_24
                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                            else -> R.drawable.ic_verified_red_24
                        }
                    )

                    // Counts of a thousand or more are shortened with a K/M/G/T/P/E suffix
                    val following: String? = if ((userDetails.user.following ?: 0) > 0) {
                        // Reached only for a positive count. Otherwise "0" is shown.
                        val count = userDetails.user.following
                        if (count != null) {
                            val format = DecimalFormat("###.#")
                            val value = count.toDouble()
                            if (value < 1000.0) {
                                format.format(count)
                            } else {
                                // Same scaling as the detailed card: for example, 2,500,000 gives
                                // exponent 2 and scaled value 2.5 for CommonUtils.
                                val exponent = (Math.log(value) / Math.log(1000.0)).toInt()
                                val builder = StringBuilder()
                                CommonUtils.appendUnit(
                                    "KMGTPE",
                                    CommonUtils.appendScaled(
                                        format, value / Math.pow(1000.0, exponent.toDouble()), builder, exponent, 1
                                    ),
                                    builder
                                )
                            }
                        } else {
                            null
                        }
                    } else {
                        "0"
                    }
                    (binding.e as TextView).text = following

                    // Followers use the same rule set as following just above.
                    val followers: String? = if ((userDetails.user.followers ?: 0) > 0) {
                        val count = userDetails.user.followers
                        if (count != null) {
                            val format = DecimalFormat("###.#")
                            val value = count.toDouble()
                            if (value < 1000.0) {
                                format.format(count)
                            } else {
                                val exponent = (Math.log(value) / Math.log(1000.0)).toInt()
                                val builder = StringBuilder()
                                CommonUtils.appendUnit(
                                    "KMGTPE",
                                    CommonUtils.appendScaled(
                                        format, value / Math.pow(1000.0, exponent.toDouble()), builder, exponent, 1
                                    ),
                                    builder
                                )
                            }
                        } else {
                            null
                        }
                    } else {
                        "0"
                    }
                    (binding.d as TextView).text = followers

                    // Same picture choice as the detailed card: the stored file name under the
                    // profile-picture base path, otherwise the Google picture.
                    val profilePicture =
                        userDetails.user.profilePicture.takeUnless { it.isNullOrEmpty() }
                            ?.run { "https://app.example/cdn/users/profile_pictures/$this" }
                            ?: userDetails.user.googleProfilePicture

                    // The sharp photo and the 4 by 4 background copy are loaded as in the detailed
                    // card.
                    if (!profilePicture.isNullOrEmpty()) {
                        Glide.with(context).load(profilePicture).into(profilePhoto)
                        Glide.with(context).load(profilePicture)
                            .override(4, 4).into(profilePhotoBackground)
                    } else {
                        // The fallback clears the background image so a recycled card does not
                        // keep another user's picture.
                        profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                        profilePhotoBackground.setImageResource(0)
                        profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
                    }

                    profileCover.visibility =
                        if (userDetails.user.profileCover != null) View.VISIBLE else View.GONE
                    // The cover loads only for a non-null profileCover, after the row and the
                    // cover are set to clip to their outlines.
                    if (userDetails.user.profileCover != null) {
                        parentLayout.clipToOutline = true
                        profileCover.clipToOutline = true
                        val requestManager = Glide.with(context)
                        val coverName = userDetails.user.profileCover
                        requestManager.load("https://app.example/cdn/users/profile_covers/".plus(coverName ?: ""))
                            .into(profileCover)
                    }

                    // Square shape for every membership except exactly "NORMAL", as in the
                    // detailed card.
                    val isPremiumOrStaff =
                        userDetails.user.membership != "NORMAL"

                    if (isPremiumOrStaff) {
                        profilePhoto.shapeAppearanceModel = squareShapeModel
                        profilePhotoBackground.shapeAppearanceModel = squareShapeModel
                    } else {
                        profilePhoto.shapeAppearanceModel = circularShapeModel
                        profilePhotoBackground.shapeAppearanceModel = circularShapeModel
                    }

                    // The status text and its color both depend only on whether banLength is
                    // present.
                    statusView.setText(
                        if (userDetails.user.banLength != null) R.string.banned else R.string.status_ok
                    )
                    statusView.setTextColor(
                        if (userDetails.user.banLength != null) Color.RED else Color.GREEN
                    )

                    banLengthView.visibility =
                        if (userDetails.user.banLength != null) View.VISIBLE else View.GONE
                    // Same split as the detailed card: 1500 gives "1", "1", "0", and 525600 or
                    // more gives the permanent-ban text.
                    userDetails.user.banLength?.let {
                        val adjustedBanLength = it.toInt()
                        if (adjustedBanLength < 525600) {
                            val days = adjustedBanLength / 60 / 24
                            val remainingMinutes = adjustedBanLength - days * 60 * 24
                            val hours = remainingMinutes / 60
                            val seconds = remainingMinutes - hours * 60
                            banLengthView.text = context.getString(
                                R.string.d_h_s_values, days.toString(), hours.toString(), seconds.toString()
                            )
                        } else {
                            banLengthView.text = context.getString(R.string.permanent_ban)
                        }
                    }

                    (binding.f as TextView).text =
                        "${userDetails.user.lastLoginAt?.let { appHelpers.formatShortDate(context, it) }}${context.resources.getString(R.string.symbol_comm)} ${
                            userDetails.user.lastLoginAt?.let {
                                appHelpers.formatTimeOfDay(
                                    context, it
                                )
                            }
                        }"
                    (binding.m as TextView).text =
                        "${userDetails.user.joinedAt?.let { appHelpers.formatShortDate(context, it) }}${context.resources.getString(R.string.symbol_comm)} ${
                            userDetails.user.joinedAt?.let {
                                appHelpers.formatTimeOfDay(
                                    context, it
                                )
                            }
                        }"

                    // The compact card has a single listener, on the row: MultiActionClickListener
                    // with action 8. It holds the holder and the current item.
                    parentLayout.setOnClickListener(
                        MultiActionClickListener(
                            adapter, holder, userDetails, 8
                        )
                    )
                }
            }
        }
    }

    /**
     * Binds one chat group row. A null item is skipped. The holder's class decides the path:
     * ConstraintItemViewHolder22 for regular rows, GroupTopViewHolder for the public top card.
     * Both paths compare message authors with the current user taken from dataSource.
     */
    private fun bindGroupItem(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val appHelpers = AppHelpers.SHARED_INSTANCE
        (getItem(position) as ChatGroup?)?.let { chatGroup ->
            val context = this.context
            // Regular group row path, used whenever getItemViewType returned 1.
            if (baseHolder is ConstraintItemViewHolder22) {
                val holder = baseHolder
                val binding = holder.binding
                val adapter = holder.adapter
                // currentUser may be null. The comparisons below then check against null, so a
                // message counts as "own" only when the author id or name is also null.
                val currentUser = adapter.dataSource as User?
                val groupName = binding.e as TextView
                val draftedMessageView: View = binding.c as TextView
                val groupIcon = binding.d as ShapeableImageView
                val newMessagesCount = binding.m as TextView
                val verificationTick = binding.o as ImageView
                val latestMessageStatus: View = binding.k as ImageView
                val latestMessageDate = binding.i as TextView
                val latestMessageText = binding.h as TextView
                val latestMessageIcon = binding.j as ImageView

                // The group name is set directly and may be null.
                groupName.text = chatGroup.name

                (binding.l as TextView).text = (chatGroup.members)?.let { "%,d".format(Locale.US, it) }
                // A null verified value counts as 0. The tick shows for 1 or more and uses the
                // gold image only for exactly 2. So 0 hides it, 1 shows the standard tick, and 2
                // shows the gold one.
                val verified = (chatGroup.verified ?: 0) >= 1
                if (chatGroup.verified == 2) {
                    verificationTick.setImageResource(R.drawable.ic_verified_group_gold_24)
                } else verificationTick.setImageResource(R.drawable.ic_verified_group_24)
                verificationTick.visibility = if (verified) View.VISIBLE else View.GONE

                // With no membership the row shows the group's creator and the message date
                // instead of message content. The unread count and draft marker are then hidden
                // and the normal text style is used.
                if (chatGroup.membership == null) {
                    latestMessageStatus.visibility = View.GONE
                    latestMessageIcon.visibility = View.GONE
                    draftedMessageView.visibility = View.GONE
                    newMessagesCount.visibility = View.GONE
                    latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                    latestMessageText.setTextAppearance(R.style.MessageTextNormal)
                    // R.string.group_by is filled with the creator's display name in place of any
                    // message text.
                    latestMessageText.text =
                        context.getString(R.string.group_by, chatGroup.creatorDisplayName)
                    latestMessageDate.visibility = View.VISIBLE
                    // Only the time of day is shown. A null latestMessageDate leaves the date view
                    // empty.
                    latestMessageDate.text = chatGroup.latestMessageDate?.let {
                        appHelpers.formatTimeOfDay(
                            context, it
                        )
                    }
                } else {
                    // A non-empty draft takes priority over everything else in the row. Only the
                    // draft marker and the draft text remain visible. The unread badge and text
                    // styles are set only in the no-draft branch, so they are not changed here.
                    if (!chatGroup.draftedMessage.isNullOrEmpty()) {
                        draftedMessageView.visibility = View.VISIBLE
                        latestMessageStatus.visibility = View.GONE
                        latestMessageDate.visibility = View.GONE
                        latestMessageIcon.visibility = View.GONE
                        latestMessageText.text = chatGroup.draftedMessage ?: ""
                    } else {
                        draftedMessageView.visibility = View.GONE
                        latestMessageDate.visibility = View.VISIBLE
                        // A latest message is shown only when its id is greater than
                        // latestMessageUnavailable, with null counted as 0 on both sides, and its
                        // type is non-null. For example, id 40 with unavailable 35 is shown, while
                        // id 40 with unavailable 40, or both null, falls to "no messages".
                        if ((chatGroup.latestMessageId ?: 0) > (chatGroup.latestMessageUnavailable
                                ?: 0) && chatGroup.latestMessageType != null
                        ) {
                            // Status 2 means a deleted message. The text tells the current user
                            // they deleted it only when the author id equals the current user's
                            // id; everyone else gets the generic deleted text.
                            if (chatGroup.latestMessageStatus == 2) {
                                latestMessageStatus.visibility = View.GONE
                                latestMessageIcon.visibility = View.VISIBLE
                                latestMessageText.text = context.getString(
                                    if (chatGroup.latestMessageAuthorId == currentUser?.id) R.string.you_deleted_this_message
                                    else R.string.this_message_was_deleted
                                )
                                latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                            } else if (chatGroup.latestMessageStatus == 0) {
                                latestMessageStatus.visibility = View.GONE
                                latestMessageIcon.visibility = View.VISIBLE
                                latestMessageText.setText(R.string.messages_were_cleared)
                                latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                            } else {
                                // A message counts as the user's own by comparing display names,
                                // not ids. The status indicator shows only for own messages.
                                latestMessageStatus.visibility =
                                    if (chatGroup.latestMessageAuthorName == currentUser?.displayName) View.VISIBLE else View.GONE

                                // Type 1 is text: own messages show the body alone, and other
                                // messages show "Author: body". Types 2 to 6 show a fixed label
                                // with a matching icon. Any other type shows "no messages".
                                when (chatGroup.latestMessageType) {
                                    1 -> {
                                        latestMessageText.text =
                                            if (chatGroup.latestMessageAuthorName == currentUser?.displayName)
                                                chatGroup.latestMessageBody else "${chatGroup.latestMessageAuthorName}: ${chatGroup.latestMessageBody}"
                                        latestMessageIcon.visibility = View.GONE
                                    }
                                    2 -> {
                                        latestMessageText.setText(R.string.photo)
                                        latestMessageIcon.visibility = View.VISIBLE
                                        latestMessageIcon.setImageResource(R.drawable.ic_baseline_gallery_disabled_24)
                                    }
                                    3 -> {
                                        latestMessageText.setText(R.string.gif)
                                        latestMessageIcon.visibility = View.VISIBLE
                                        latestMessageIcon.setImageResource(R.drawable.ic_baseline_gif_disabled_24)
                                    }
                                    4 -> {
                                        latestMessageText.setText(R.string.type_video)
                                        latestMessageIcon.visibility = View.VISIBLE
                                        latestMessageIcon.setImageResource(R.drawable.ic_video_disabled_24)
                                    }
                                    5 -> {
                                        latestMessageText.setText(R.string.voice_message)
                                        latestMessageIcon.visibility = View.VISIBLE
                                        latestMessageIcon.setImageResource(R.drawable.ic_microphone_24)
                                    }
                                    6 -> {
                                        latestMessageText.setText(R.string.sticker)
                                        latestMessageIcon.visibility = View.VISIBLE
                                        latestMessageIcon.setImageResource(R.drawable.ic_sticker_24)
                                    }
                                    else -> {
                                        latestMessageIcon.visibility = View.GONE
                                        latestMessageText.setText(R.string.no_messages)
                                    }
                                }
                            }
                            // The date is shown for every visible latest message, including
                            // deleted and cleared ones.
                            latestMessageDate.visibility = View.VISIBLE
                            latestMessageDate.text = chatGroup.latestMessageDate?.let {
                                appHelpers.formatTimeOfDay(
                                    context, it
                                )
                            }
                        } else {
                            // With no message to show, the status, date and icon are all hidden
                            // and only the "no messages" text remains.
                            latestMessageStatus.visibility = View.GONE
                            latestMessageDate.visibility = View.GONE
                            latestMessageIcon.visibility = View.GONE
                            latestMessageText.setText(R.string.no_messages)
                        }

                        //NEW MESSAGES
                        if (chatGroup.newMessages > 0) {
                            // The badge shows the count up to 99 and "99+" above it: 7 shows as
                            // "7" and 150 as "99+". The date and text switch to the new-message
                            // style and switch back to normal when the count drops to 0.
                            newMessagesCount.visibility = View.VISIBLE
                            newMessagesCount.text =
                                if (chatGroup.newMessages > 99) "99+" else "${chatGroup.newMessages}"
                            latestMessageDate.setTextAppearance(R.style.MessageTextNewMessage)
                            latestMessageText.setTextAppearance(R.style.MessageTextNewMessage)
                        } else {
                            newMessagesCount.visibility = View.GONE
                            latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                            latestMessageText.setTextAppearance(R.style.MessageTextNormal)
                        }
                    }
                }

                // Status 3 strikes through the group name and the message text. The else branch
                // clears the flag explicitly, because a recycled row keeps the paint flags from
                // its previous group.
                if (chatGroup.status == 3) {
                    groupName.paintFlags =
                        groupName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    latestMessageText.paintFlags =
                        latestMessageText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    groupName.paintFlags =
                        groupName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    latestMessageText.paintFlags =
                        latestMessageText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                (binding.f as ImageView).visibility =
                    if (chatGroup.settingsNotifications == 0) View.VISIBLE else View.GONE
                (binding.g as ImageView).visibility =
                    if (chatGroup.settingsPinned == 1) View.VISIBLE else View.GONE

                // A non-null icon name is appended to the group-icon base path and loaded.
                // Otherwise the image is cleared, so a recycled row does not show the previous
                // group's icon.
                if (chatGroup.icon != null) {
                    val requestManager = Glide.with(context)
                    val iconName = chatGroup.icon
                    requestManager.load("https://app.example/cdn/chat/groups/icons/".plus(iconName)).into(groupIcon)
                } else {
                    groupIcon.setImageResource(0)
                }

                (binding.b as LinearLayout).setOnClickListener(
                    ClickActionListener(
                        adapter, holder, chatGroup, 0
                    )
                )
                // ClickActionListener action 0 goes on the view set just above, action 1 on the
                // icon, and action 2 on the row. The row also gets a MultiClickListener long-click
                // with action 3, so short and long presses lead to different actions.
                groupIcon.setOnClickListener(
                    ClickActionListener(
                        adapter, holder, chatGroup, 1
                    )
                )
                (binding.n as ConstraintLayout).setOnLongClickListener(
                    MultiClickListener(adapter, holder, chatGroup, 3)
                )
                (binding.n as ConstraintLayout).setOnClickListener(
                    ClickActionListener(
                        adapter, holder,
                        chatGroup, 2
                    )
                )
            } else if (baseHolder is GroupTopViewHolder) {
                // Top card path, used when the adapter's view string is "PUBLIC". It has no draft
                // handling and adds a cover wallpaper and a blurred icon background.
                val holder = baseHolder
                val binding = holder.binding
                val adapter = holder.adapter
                // Used only for comparing author ids and names. It is null when the mode 1
                // constructor got no user.
                val currentUser = adapter.dataSource as User?
                val groupName: TextView = binding.groupName
                val latestMessageDate: TextView = binding.latestMessageDate
                val iconBackground: ImageView = binding.iconBackground
                val groupIcon = binding.groupIcon as ShapeableImageView
                val newMessagesCount = binding.newMessages as TextView
                val verificationTick = binding.verificationTick as ImageView
                val latestMessageStatus: View = binding.latestMessageStatus as ImageView
                val latestMessageIcon = binding.latestMessageIcon as ImageView
                val latestMessageText: TextView = binding.latestMessageBody
                // Name and member count are filled as in the regular row; the count uses "%,d"
                // with Locale.US, so 12345 shows as "12,345".
                groupName.text = chatGroup.name
                (binding.members as TextView).text = (chatGroup.members)?.let { "%,d".format(Locale.US, it) }
                // Same tick rule as the regular row: 1 or more shows it, and exactly 2 uses gold.
                val verified = (chatGroup.verified ?: 0) >= 1
                if (chatGroup.verified == 2) {
                    verificationTick.setImageResource(R.drawable.ic_verified_group_gold_24)
                } else verificationTick.setImageResource(R.drawable.ic_verified_group_24)
                verificationTick.visibility = if (verified) View.VISIBLE else View.GONE

                // A non-member sees the creator text and the latest message time. Unlike the
                // regular row, this path does not change the unread badge or the message icon
                // here.
                if (chatGroup.membership == null) {
                    latestMessageStatus.visibility = View.GONE
                    latestMessageText.text = context.getString(R.string.group_by, chatGroup.creatorDisplayName)
                    latestMessageDate.visibility = View.VISIBLE
                    latestMessageDate.text = chatGroup.latestMessageDate?.let {
                        appHelpers.formatTimeOfDay(
                            context, it
                        )
                    }
                } else if ((chatGroup.latestMessageId ?: 0) > (chatGroup.latestMessageUnavailable ?: 0) && chatGroup.latestMessageType != null) {
                    // Deleted messages (status 2) and cleared messages (status 0) are handled the
                    // same way as in the regular row.
                    if (chatGroup.latestMessageStatus == 2) {
                        latestMessageStatus.visibility = View.GONE
                        latestMessageIcon.visibility = View.VISIBLE
                        latestMessageText.text = context.getString(
                            if (chatGroup.latestMessageAuthorId == currentUser?.id) R.string.you_deleted_this_message
                            else R.string.this_message_was_deleted
                        )
                        latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                    } else if (chatGroup.latestMessageStatus == 0) {
                        latestMessageStatus.visibility = View.GONE
                        latestMessageIcon.visibility = View.VISIBLE
                        latestMessageText.setText(R.string.messages_were_cleared)
                        latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                    } else {
                        // As in the regular row, ownership is decided by matching display names,
                        // and only then is the status indicator shown.
                        latestMessageStatus.visibility =
                            if (chatGroup.latestMessageAuthorName == currentUser?.displayName) View.VISIBLE else View.GONE

                        // Same type table as the regular row: 1 is text with an author prefix for
                        // others, 2 to 6 have fixed labels and icons, and anything else shows "no
                        // messages".
                        when (chatGroup.latestMessageType) {
                            1 -> {
                                latestMessageText.text =
                                    if (chatGroup.latestMessageAuthorName == currentUser?.displayName)
                                        chatGroup.latestMessageBody else "${chatGroup.latestMessageAuthorName}: ${chatGroup.latestMessageBody}"
                                latestMessageIcon.visibility = View.GONE
                            }
                            2 -> {
                                latestMessageText.setText(R.string.photo)
                                latestMessageIcon.visibility = View.VISIBLE
                                latestMessageIcon.setImageResource(R.drawable.ic_baseline_gallery_disabled_24)
                            }
                            3 -> {
                                latestMessageText.setText(R.string.gif)
                                latestMessageIcon.visibility = View.VISIBLE
                                latestMessageIcon.setImageResource(R.drawable.ic_baseline_gif_disabled_24)
                            }
                            4 -> {
                                latestMessageText.setText(R.string.type_video)
                                latestMessageIcon.visibility = View.VISIBLE
                                latestMessageIcon.setImageResource(R.drawable.ic_video_disabled_24)
                            }
                            5 -> {
                                latestMessageText.setText(R.string.voice_message)
                                latestMessageIcon.visibility = View.VISIBLE
                                latestMessageIcon.setImageResource(R.drawable.ic_microphone_24)
                            }
                            6 -> {
                                latestMessageText.setText(R.string.sticker)
                                latestMessageIcon.visibility = View.VISIBLE
                                latestMessageIcon.setImageResource(R.drawable.ic_sticker_24)
                            }
                            else -> {
                                latestMessageIcon.visibility = View.GONE
                                latestMessageText.setText(R.string.no_messages)
                            }
                        }
                    }
                    // The time of day is shown for every latest message that passed the id and
                    // type check.
                    latestMessageDate.visibility = View.VISIBLE
                    latestMessageDate.text = chatGroup.latestMessageDate?.let {
                        appHelpers.formatTimeOfDay(
                            context, it
                        )
                    }
                } else {
                    // No visible latest message: status and icon are hidden and the "no messages"
                    // text is shown.
                    latestMessageStatus.visibility = View.GONE
                    latestMessageIcon.visibility = View.GONE
                    latestMessageText.setText(R.string.no_messages)
                }

                //NEW MESSAGES
                if (chatGroup.newMessages > 0) {
                    // The badge caps at "99+" as in the regular row. The text style depends on
                    // latestMessageStatus: 1 gets the new-message style when unread messages
                    // exist. Any other status, such as 0 (cleared) or 2 (deleted), always gets the
                    // italic style.
                    newMessagesCount.visibility = View.VISIBLE
                    newMessagesCount.text =
                        if (chatGroup.newMessages > 99) "99+" else "${chatGroup.newMessages}"
                    if (chatGroup.latestMessageStatus == 1) {
                        latestMessageText.setTextAppearance(R.style.MessageTextNewMessage)
                    } else {
                        latestMessageText.setTextAppearance(R.style.MessageTextItalic)
                    }
                } else {
                    newMessagesCount.visibility = View.GONE
                    // With no unread messages, a status of 1 gets the normal style and any other
                    // status stays italic.
                    if (chatGroup.latestMessageStatus == 1) {
                        latestMessageText.setTextAppearance(R.style.MessageTextNormal)
                    } else {
                        latestMessageText.setTextAppearance(R.style.MessageTextItalic)
                    }
                }

                // Status 3 strikes through the name and message text. Otherwise the flag is
                // cleared, because paint flags stay on recycled views.
                if (chatGroup.status == 3) {
                    groupName.paintFlags =
                        groupName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    latestMessageText.paintFlags =
                        latestMessageText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    groupName.paintFlags =
                        groupName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    latestMessageText.paintFlags =
                        latestMessageText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }

                // The first label shows only when settingsNotifications is 0, and the second only
                // when settingsPinned is 1. Both are reset on every bind.
                binding.label.visibility =
                    if (chatGroup.settingsNotifications == 0) View.VISIBLE else View.GONE
                (binding.label2 as ImageView).visibility =
                    if (chatGroup.settingsPinned == 1) View.VISIBLE else View.GONE

                // The icon is loaded twice: once sharp into the icon view, and once through override(2,
                // 2) into the background view, which is clipped to its outline.
                if (chatGroup.icon != null) {
                    // The sharp icon goes into the icon view from the group-icon base path.
                    val requestManager = Glide.with(context)
                    val iconName = chatGroup.icon
                    requestManager.load("https://app.example/cdn/chat/groups/icons/".plus(iconName)).into(groupIcon)
                    iconBackground.clipToOutline = true
                    val backgroundRequestManager = Glide.with(context)
                    val backgroundIconName = chatGroup.icon
                    backgroundRequestManager.load("https://app.example/cdn/chat/groups/icons/".plus(backgroundIconName))
                        .override(2, 2).into(iconBackground)
                } else {
                    // Both icon views are cleared when the group has no icon, so neither keeps the
                    // previous group's image.
                    groupIcon.setImageResource(0)
                    iconBackground.setImageResource(0)
                }
                // A non-null wallpaper name is loaded from the group-wallpaper base path into the
                // cover, after its parent is set to clip to its outline. A null name clears the
                // cover image.
                if (chatGroup.wallpaper != null) {
                    (binding.groupCoverParent as RelativeLayout).clipToOutline = true
                    val requestManager = Glide.with(context)
                    val wallpaperName = chatGroup.wallpaper
                    requestManager.load("https://app.example/cdn/chat/groups/wallpapers/".plus(wallpaperName))
                        .into(binding.groupCover)
                } else {
                    binding.groupCover.setImageResource(0)
                }

                (binding.actionGroupMembers as LinearLayout).setOnClickListener(
                    GroupTopClickListener(
                        adapter, holder, chatGroup, 0
                    )
                )
                // GroupTopClickListener actions 0, 1 and 2 go to the members action, the icon and
                // the parent view. The parent also gets a MultiClickListener long-click with
                // action 4, which sets it apart from the regular row's action 3.
                groupIcon.setOnClickListener(
                    GroupTopClickListener(
                        adapter, holder, chatGroup, 1
                    )
                )
                (binding.parent as LinearLayout).setOnLongClickListener(
                    MultiClickListener(adapter, holder, chatGroup, 4)
                )
                (binding.parent as LinearLayout).setOnClickListener(
                    GroupTopClickListener(
                        adapter, holder,
                        chatGroup, 2
                    )
                )
            }
        }
    }
}
