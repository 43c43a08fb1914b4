/*
 * Drives a RecyclerView in one of four fixed modes chosen by the constructor's viewType: 0 shows
 * user medals, 1 shows won events, 2 shows online users followed by a search-members row, and any
 * other value shows videos. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder
 * all branch on this mode, so items must hold the element type that the mode casts to.
 * onCreateViewHolder inflates a layout, checks its required children and wraps them in a binding
 * and holder. onBindViewHolder fills those holders and attaches click listeners that receive the
 * adapter, the holder and usually the item.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HyperTextItemBinding
import app.binding.MedalItemBinding
import app.model.User
import app.model.UserMedal
import app.model.UserWonEvent
import app.model.Video
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.util3.VideoItemBinding
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.imageview.ShapeableImageView
import db.ActivityBinding
import coil.Coil
import layouts.LoadingErrorBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * viewType is a val, so one adapter instance keeps a single mode; only mode 2 mixes two kinds of
 * row.
 */
class ProfileListAdapter(
    val context: Context,
    val items: List<Any>,
    val listener: Any?,
    val viewType: Int) : RecyclerAdapter() {

    /**
     * A video list gets mode 3, which lands in every else branch and so uses the video layout and
     * binding. The cast to List<Any> changes only the static type.
     */
    constructor(context: Context, items: ArrayList<Video>, listener: TrackEventListener) :
            this(context, items as List<Any>, listener, 3)

    /**
     * Every branch returns items.size. In modes 0 and 2 the list is first cast to ArrayList, which
     * throws ClassCastException if items is some other List implementation.
     */
    override fun getItemCount(): Int {
        return when(viewType) {
            0 -> (items as ArrayList<UserMedal>).size
            1 -> items.size
            2 -> (items as ArrayList<User>).size
            else -> items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(viewType) {
            2 -> {
                // In mode 2 the last position gets row type 2 and every other position gets type
                // 1. With 4 items, positions 0 to 2 are user rows and position 3 is the
                // search-members row, so the last element is never shown as a user. With a single
                // item only the search row appears.
                if (position == (items as ArrayList<User>).size - 1) 2
                else 1
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The viewType parameter is the per-row type from getItemViewType, while this.viewType is the
     * adapter's mode. The outer when switches on the mode, and the check inside mode 2 uses the
     * row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_user_medal, parent, false)
                // missingId moves forward only after the previous child is found, so the exception
                // names the first absent view.
                var missingId = R.id.medal_details
                val medalDetails: TextView? = ViewBindings.findChildViewById(view, R.id.medal_details)
                if (medalDetails != null) {
                    missingId = R.id.medal_icon
                    val medalIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.medal_icon)
                    if (medalIcon != null) {
                        missingId = R.id.medal_icon_parent
                        // medal_icon_parent is only checked for presence and is not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.medal_icon_parent) != null) {
                            missingId = R.id.medal_name
                            val medalName: TextView? = ViewBindings.findChildViewById(view, R.id.medal_name)
                            if (medalName != null) {
                                val layout = view as ConstraintLayout
                                // The root ConstraintLayout is passed twice, as root and as
                                // container, so the click listener set on container in
                                // onBindViewHolder receives clicks on the whole row view.
                                return MedalViewHolder(this, MedalItemBinding(layout, medalDetails, medalIcon, medalName, layout))
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_user_won_events, parent, false)
                var missingId = R.id.heading
                val heading: TextView? = ViewBindings.findChildViewById(view, R.id.heading)
                if (heading != null) {
                    missingId = R.id.icon
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                        val layout = view as ConstraintLayout
                        // The icon is checked for presence but not stored. The root layout fills
                        // both layout slots of the binding.
                        return MedalWonEventViewHolder(this, LoadingErrorBinding(layout, heading, layout, 17))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                // Row type 2 is the trailing search-members row. Every other row in this mode uses
                // the online-user layout below.
                if (viewType == 2) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_hyper_text3, parent, false)
                    var missingId = R.id.dot
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.dot) != null) {
                        missingId = R.id.parent
                        val parentLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.parent)
                        if (parentLayout != null) {
                            missingId = R.id.text
                            val text: TextView? = ViewBindings.findChildViewById(view, R.id.text)
                            if (text != null) {
                                return SearchMembersViewHolder(this, HyperTextItemBinding(view as LinearLayout, parentLayout, text))
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_user_online, parent, false)
                var missingId = R.id.display_name
                val displayName: TextView? = ViewBindings.findChildViewById(view, R.id.display_name)
                if (displayName != null) {
                    missingId = R.id.online_last_login2
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.online_last_login2) != null) {
                        missingId = R.id.online_sign
                        val onlineSign: ImageView? = ViewBindings.findChildViewById(view, R.id.online_sign)
                        if (onlineSign != null) {
                            missingId = R.id.parent
                            val parentLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.parent)
                            if (parentLayout != null) {
                                missingId = R.id.profile_photo
                                val profilePhoto: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.profile_photo)
                                if (profilePhoto != null) {
                                    missingId = R.id.verification_tick
                                    val verificationTick: ImageView? = ViewBindings.findChildViewById(view, R.id.verification_tick)
                                    if (verificationTick != null) {
                                        val layout = view as ConstraintLayout
                                        // The binding keeps the display name, online sign, parent
                                        // row, photo and verification tick. online_last_login2 is
                                        // only checked for presence.
                                        return OnlineUserViewHolder(
                                            this,
                                            ActivityBinding(layout, displayName, onlineSign, parentLayout, profilePhoto, verificationTick, 18)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_video_pv, parent, false)
                var missingId = R.id.action_play
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.action_play) != null) {
                    missingId = R.id.img
                    val img: ImageView? = ViewBindings.findChildViewById(view, R.id.img)
                    if (img != null) {
                        val layout = view as RelativeLayout
                        missingId = R.id.title
                        val title: TextView? = ViewBindings.findChildViewById(view, R.id.title)
                        if (title != null) {
                            // The RelativeLayout root fills both layout slots of VideoItemBinding,
                            // and action_play is only checked for presence.
                            return RelativeLayoutHolder(this, VideoItemBinding(layout, img, layout, title, false))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                (holder as MedalViewHolder).apply {
                    val item = items[position] as UserMedal
                    binding.medalName.text = item.name
                    binding.medalIcon.setImageResource(item.icon)
                    // Achievement levels 1, 2 and 3 map to the "20+", "100+" and "250+" star
                    // counts; for example, level 2 formats R.string.value_stars with "100+". Any
                    // other level hides the details text.
                    when (item.achievement) {
                        1 -> binding.medalDetails.text = context.getString(R.string.value_stars, "20+")
                        2 -> binding.medalDetails.text = context.getString(R.string.value_stars, "100+")
                        3 -> binding.medalDetails.text = context.getString(R.string.value_stars, "250+")
                        else -> binding.medalDetails.visibility = View.GONE
                    }
                    binding.container.setOnClickListener (ActionClickListener2(adapter, this, item, 6))
                }
            }
            1 -> {
                (holder as MedalWonEventViewHolder).apply {
                    val item = items[position] as UserWonEvent
                    // Builds "<won_the> #<place> <place_of> <event name>." and bolds the place and
                    // the event name. For place 3 the bolded run is "#3 ".
                    val ss = SpannableStringBuilder()
                    ss.append("${context.getString(R.string.won_the)} ")
                    var start = ss.length
                    ss.append("#${item.place} ")
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after the span's end out of the
                    // bold style, so the following place_of text stays regular.
                    ss.setSpan(StyleSpan(Typeface.BOLD),
                        start,
                        ss.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.append("${context.getString(R.string.place_of)} ")
                    start = ss.length
                    // event is dereferenced with !!, so a UserWonEvent without an event throws
                    // NullPointerException during binding.
                    ss.append("${item.event!!.name}.")
                    ss.setSpan(StyleSpan(Typeface.BOLD),
                        start,
                        ss.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.heading.setText(ss, TextView.BufferType.SPANNABLE)
                    binding.root.setOnClickListener (ActionClickListener2(adapter, this, item, 7))
                }
            }
            2 -> {
                // onlineSecondsCounter is compared with a count of minutes at the visibility check
                // below.
                val onlineSecondsCounter = 5
                // The holder's class, not the position, decides which binding runs. The search row
                // binds no list element.
                if (holder is SearchMembersViewHolder) {
                    holder.apply {
                        binding.apply {
                            text.text = context.getString(R.string.action_search_members)
                            // The search-members row's listener receives no item, only a code, the
                            // adapter and the holder.
                            parent.setOnClickListener (ActionClickListener3(
                                5,
                                adapter,
                                holder
                            ))
                        }
                    }
                } else if (holder is OnlineUserViewHolder) {
                    holder.apply {
                        val item = items[position] as User
                        binding.apply {
                            displayName.text = item.displayName
                            // Verified users get the tick; every user gets the online check,
                            // and with no lastLoginAt the online sign stays hidden.
                            val validResult = item.acctStatus == "VERIFIED"
                            // The sign is hidden first because holders are recycled, and only the
                            // recency check below turns it back on. A null lastLoginAt, a null
                            // parse result or a hidden status therefore leaves it hidden.
                            onlineSign.visibility = View.GONE
                                if (item.lastLoginAt != null) {
                                    // lastLoginAt is read as a UTC time in "yyyy-MM-dd HH:mm:ss"
                                    // form. SimpleDateFormat.parse throws ParseException when the
                                    // start of the text does not match that pattern.
                                    val initFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                    val ist = TimeZone.getTimeZone("UTC")
                                    initFormat.timeZone = ist
                                    val date: Date? = initFormat.parse(item.lastLoginAt!!)
                                    if (date != null) {
                                        // The online sign is only shown when the status is not hidden
                                        // and the last login is at most a few minutes old.
                                        if (item.settingStatusHidden == 0) {
                                            // Both the current time and the login time are
                                            // formatted and re-parsed with the same default-zone
                                            // pattern. This drops milliseconds, so both sides are
                                            // compared at whole-second precision, and the zone
                                            // cancels out because both pass through the same
                                            // formatter.
                                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                            val currentDate = dateFormat.format(Date())
                                            val formattedInitDate = dateFormat.format(date)
                                            val currentDateFormatted: Date? = dateFormat.parse(currentDate)
                                            val initDateFormatted: Date? = dateFormat.parse(formattedInitDate)
                                            if (currentDateFormatted != null && initDateFormatted != null) {
                                                // Integer division truncates the count. If now is
                                                // 12:10:30 and the login was 12:05:00, the gap is
                                                // 330000 ms, or 5 minutes, and the sign is shown. A
                                                // login at 12:04:00 gives 6 minutes and the sign
                                                // stays hidden. A login time later than now gives a
                                                // negative count, which also shows the sign.
                                                val differenceMinutes =
                                                    ((currentDateFormatted.time - initDateFormatted.time) / 1000 / 60)
                                                if (differenceMinutes <= onlineSecondsCounter) {
                                                    onlineSign.visibility = View.VISIBLE
                                                } else if (differenceMinutes > 59) {
                                                    // Both remaining ranges, over 59 minutes and 6 to 59
                                                    // minutes, give the same hidden result.
                                                    onlineSign.visibility = View.GONE
                                                } else {
                                                    onlineSign.visibility = View.GONE
                                                }
                                            } else {
                                                onlineSign.visibility = View.GONE
                                            }
                                        } else {
                                            onlineSign.visibility = View.GONE
                                        }
                                    }
                                }
                            // The tick appears only when acctStatus is exactly "VERIFIED". Its
                            // colour then comes from membership, and any other value, including
                            // null, gets the red icon.
                            verificationTick.visibility =
                                if (validResult) View.VISIBLE else View.GONE
                            if (validResult) {
                                verificationTick.setImageResource(
                                    when (item.membership) {
                                        "NORMAL", "PREMIUM" -> R.drawable.ic_verified_blue_24
                                        "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                                        "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                                        else -> R.drawable.ic_verified_red_24
                                    }
                                )
                            }
                            // A non-empty profilePicture is turned into a path on the app's media
                            // host. Otherwise googleProfilePicture is used, and takeUnless turns
                            // an empty value into null. When both are null or empty, the default
                            // account icon is shown instead of loading anything.
                            val photoURL =
                                if (item.profilePicture.isNullOrEmpty())
                                    item.googleProfilePicture.takeUnless {
                                        it.isNullOrEmpty()
                                    } else "https://media.example/cdn/users/profile_pictures/${item.profilePicture}"
                            if (photoURL == null || photoURL.isEmpty()) {
                                profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                            } else {
                                // Glide loads the image into profilePhoto without blocking the
                                // bind.
                                Glide.with(context).load(photoURL).into(profilePhoto)
                            }
                            parent.setOnClickListener (ActionClickListener2(adapter, holder, item, 10))
                        }
                    }
                }
            }
            else -> {
                (holder as RelativeLayoutHolder).apply {
                    val item = items[position] as Video
                    binding.apply {
                        title.text = item.title
                        img.apply {
                            // clipToOutline clips the thumbnail's drawing to the view's outline,
                            // for example a rounded background shape.
                            clipToOutline = true
                        }
                        // The thumbnail is the YouTube "hqdefault" image for the video's sourceId.
                        val url = String.format("https://img.youtube.com/vi/${item.sourceId}/hqdefault.jpg")
                        // Coil's shared loader runs the request in the background and sets the
                        // image on img when it finishes, so binding returns right away.
                        val imageLoader = Coil.imageLoader(img.context)
                        val request = ImageRequest.Builder(img.context)
                        request.data(url)
                        imageLoader.enqueue(request.target(img).build())
                        // The whole row's root view receives the click, and the listener gets the
                        // adapter, the holder and the video.
                        binding.root.setOnClickListener (ActionClickListener2(adapter, holder, item, 11))
                    }
                }
            }
        }

    }

}
