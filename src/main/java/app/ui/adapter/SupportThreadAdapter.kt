/*
 * Builds the rows of a paged list in one of two fixed layouts, picked once by the constructor and
 * stored in mode: reply rows for one support ticket, or ticket rows for a user. onCreateViewHolder
 * inflates the layout for that mode, checks that every required child view exists, and wraps the
 * views in a binding that a holder keeps. onBindViewHolder reads the item at a position, casts it
 * to the model for the mode, and fills the cached views with names, badges, photos, dates, status
 * texts and colours. Click listeners are created on each bind and get the holder's adapter, which
 * gives them the mode's source object.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.imageview.ShapeableImageView
import app.analytics.AppHelpers
import app.callbacks2.ItemActionHandler
import app.chat.handlers.PostActionHandler
import app.model.SupportTicket
import app.model.SupportTicketReply
import app.model.User
import app.util3.BottomBarBinding
import callbacks.AttachmentClickCallback
import coil.request.ImageRequest
import coil.Coil
import inflation.ViewInflater
import paging.PagingAdapter
import textutil.FlowUtil

class SupportThreadAdapter : PagingAdapter<Any, RecyclerView.ViewHolder> {
    // 0 lists the replies of one ticket, 1 lists tickets
    val mode: Int
    val context: Context
    /**
     * Holds the SupportTicket in reply mode and the User in ticket mode; binding code reads it
     * back through the holder's adapter and casts it to the type its mode expects.
     */
    val source: Any?
    val listener: Any

    /**
     * Ticket mode: rows are SupportTicket items compared with TICKET_DIFF, and the given user is
     * used later to word the status of tickets in state 2.
     */
    constructor(context: Context, source: User?, listener: ItemActionHandler) : super(TICKET_DIFF) {
        this.mode = 1
        this.context = context
        this.source = source
        this.listener = listener
    }

    /**
     * Reply mode: rows are SupportTicketReply items compared with REPLY_DIFF, and the ticket
     * supplies the fallback user name for replies without a display name.
     */
    constructor(context: Context, source: SupportTicket?, listener: PostActionHandler) : super(REPLY_DIFF) {
        this.mode = 0
        this.context = context
        this.source = source
        this.listener = listener
    }

    /**
     * Both branches cast the holder and the item to the types of the current mode, so a holder
     * made by onCreateViewHolder in the same mode is required. A null item leaves the row as it
     * was bound before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // The cast fails if the holder came from the other mode's layout; mode never
                // changes after construction.
                val replyHolder = holder as LinearLayoutHolder
                val reply = getItem(position) as SupportTicketReply?
                if (reply != null) {
                    val context = this.context
                    // Views are read from the binding created in onCreateViewHolder rather than
                    // looked up again, and each is cast to the widget type it must have.
                    val binding: wh_2 = replyHolder.binding
                    val adapter = replyHolder.adapter
                    val displayName = binding.e as TextView
                    val attachmentsRecyclerView = binding.d as RecyclerView
                    val membership = binding.f as TextView
                    val verificationTick = binding.i as ImageView
                    val profilePhoto = binding.g as ShapeableImageView
                    // Without a display name the row shows "@" plus the ticket's user name, e.g.
                    // userName "abc" gives "@abc"; with no ticket or no user name it shows "@"
                    // plus the visitor string.
                    var name = reply.displayName
                    if (name == null) {
                        val ticket = adapter.source as SupportTicket?
                        name = "@" + (ticket?.userName ?: context.getString(R.string.visitor))
                    }
                    displayName.setText(name)
                    // The tick shows only for the exact status text "VERIFIED"; any other value,
                    // null included, hides it.
                    verificationTick.setVisibility(
                        if (reply.accountStatus == "VERIFIED") View.VISIBLE else View.GONE
                    )
                    // Maps the membership type to a tick drawable: NORMAL and PREMIUM get blue,
                    // CONTENT_CREATOR gold, FORMER_MODERATOR silver, and null or any other text
                    // red.
                    fun getResIdForMembershipType(membershipType: String?): Int {
                        return if (membershipType == null) R.drawable.ic_verified_red_24
                        else when (membershipType) {
                            "NORMAL" -> R.drawable.ic_verified_blue_24
                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                            else -> R.drawable.ic_verified_red_24
                        }
                    }
                    verificationTick.setImageResource(
                        getResIdForMembershipType(reply.membershipType)
                    )
                    // A non-empty embedded image name is appended to the fixed profile-picture
                    // path; a null or empty one falls back to the embeddedGProfileImg value, which
                    // is used as it stands.
                    var embeddedProfilePicture = reply.embeddedProfileImg
                    if (embeddedProfilePicture == null || embeddedProfilePicture.length == 0) {
                        embeddedProfilePicture = reply.embeddedGProfileImg
                    } else {
                        embeddedProfilePicture =
                            "https://media.example/cdn/users/profile_pictures/" + embeddedProfilePicture
                    }
                    // Loads only a non-empty address; otherwise the default account icon is set,
                    // which also replaces a photo left in a recycled view.
                    if (embeddedProfilePicture != null && embeddedProfilePicture.length != 0) {
                        // The loader comes from the photo view's own context, and the request
                        // targets that view, so the loaded image is drawn straight into it.
                        val imageLoader = Coil.imageLoader(profilePhoto.getContext())
                        val request = ImageRequest.Builder(profilePhoto.getContext())
                        request.data(embeddedProfilePicture)
                        request.target(profilePhoto)
                        imageLoader.load(request.build())
                    } else {
                        profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                    }
                    // A null reply body is passed on as an empty string.
                    FlowUtil.bindText(binding.h as TextView, context, reply.replyBody ?: "")
                    // every membership type outside the four member kinds counts as staff
                    val isStaff = reply.membershipType != "NORMAL" &&
                        reply.membershipType != "PREMIUM" &&
                        reply.membershipType != "CONTENT_CREATOR" &&
                        reply.membershipType != "FORMER_MODERATOR"
                    // A missing or zero author id marks the reply as from a visitor whatever the
                    // membership type; any other id gives the staff or user label from isStaff.
                    val type: Int
                    type = when (reply.mstauthorId) {
                        null -> {
                            R.string.visitor
                        }
                        0 -> {
                            R.string.visitor
                        }
                        else -> {
                            if (isStaff) {
                                R.string.staff
                            } else {
                                R.string.user
                            }
                        }
                    }
                    membership.setText(type)
                    // Red for staff and corn flower for everyone else; a reply with a null
                    // membership type counts as staff here, because null differs from all four
                    // names.
                    val typeColor: Int
                    typeColor = if (isStaff) {
                        R.color.red
                    } else {
                        R.color.corn_flower
                    }
                    // The text is a resource colour resolved through the context. The timestamp
                    // line below joins the short date, the separator resource and the time of day;
                    // when date is null each template renders the word null.
                    membership.setTextColor(context.getColor(typeColor))
                    (binding.a as TextView).setText(
                        "${reply.date?.let { AppHelpers.formatShortDate(context, it) }}" +
                            context.getResources().getString(R.string.symbol_comm) + ' ' +
                            "${reply.date?.let { AppHelpers.formatTimeOfDay(context, it) }}"
                    )
                    // Attachments arrive as one string split on comma plus space, e.g. "a.png,
                    // b.png" gives two entries; an empty string still gives one empty entry, so
                    // the row then counts as having attachments.
                    val string = reply.attachments
                    val attachmentsList: List<String> = if (string != null) {
                        string.split(", ")
                    } else {
                        emptyList()
                    }
                    (binding.c as TextView).setText(
                        if (!attachmentsList.isEmpty()) R.string.attachments else R.string.no_attachments
                    )
                    // The list hides when there are no entries, and the label above switches
                    // between the attachments and no-attachments texts by the same test.
                    attachmentsRecyclerView.setVisibility(
                        if (!attachmentsList.isEmpty()) View.VISIBLE else View.GONE
                    )
                    // A new horizontal layout manager is set on every bind, so recycled rows never
                    // keep one from an earlier item.
                    attachmentsRecyclerView.setLayoutManager(
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    )
                    // The identity map creates a new list of the same entries before it is handed
                    // to the nested adapter.
                    val attachments = attachmentsList.map { it }
                    // A fresh nested adapter is built per bind with the current reply; the click
                    // callback also gets the reply and the fixed code 3.
                    val attachmentAdapter =
                        AttachmentsAdapter(context, attachments, AttachmentClickCallback(3, context, reply))
                    attachmentsRecyclerView.setAdapter(attachmentAdapter)
                    // Taps on the photo go to a listener built with this row's adapter, holder and
                    // reply plus the code 1.
                    profilePhoto.setOnClickListener(ReplyClickListener(adapter, replyHolder, reply, 1))
                }
            }
            else -> {
                // Ticket mode reads SupportTicket items and fills the ticket-row binding built by
                // the else branch of onCreateViewHolder.
                val ticketHolder = holder as RelativeActionHolder
                val ticket = getItem(position) as SupportTicket?
                if (ticket != null) {
                    val context = this.context
                    val binding: BottomBarBinding = ticketHolder.binding
                    val adapter = ticketHolder.adapter
                    val ticketNumber = binding.ticket as TextView
                    // The declared type is the AppCompat base of the shapeable view, which is all
                    // the Glide target and setImageResource calls below need.
                    val profilePhoto: AppCompatImageView = binding.profilePhoto as ShapeableImageView
                    val verificationTick = binding.verificationTick as ImageView
                    val modStatus = binding.modStatus as TextView
                    val statusView = binding.status as TextView
                    // Joins the localised ticket word, "#" and the id, e.g. id 42 gives the ticket
                    // string followed by "#42".
                    ticketNumber.setText(context.getString(R.string.ticket) + "#" + ticket.mstaId)
                    // A null subject is passed as an empty string.
                    FlowUtil.bindText(binding.ticketSubject as TextView, context, ticket.ticketSubject ?: "")
                    // Ticket types map to localised labels; a null type becomes an empty string
                    // and, like any unknown text, falls into the other label. Only the label text
                    // is used later, in the date line.
                    val type = ticket.ticketType ?: ""
                    val res: Int
                    val ticketType: String
                    when (type) {
                        "TECHNICAL" -> {
                            res = R.string.technical_support
                            ticketType = context.getString(res)
                        }
                        "BILLING_PAYMENT" -> {
                            res = R.string.billing_and_payments
                            ticketType = context.getString(res)
                        }
                        "COPYRIGHT" -> {
                            res = R.string.dmca_legal
                            ticketType = context.getString(res)
                        }
                        "USER_REPORT" -> {
                            res = R.string.report_user
                            ticketType = context.getString(res)
                        }
                        "SUGGESTION" -> {
                            res = R.string.suggestion
                            ticketType = context.getString(res)
                        }
                        "BUSINESS" -> {
                            res = R.string.business
                            ticketType = context.getString(res)
                        }
                        else -> {
                            res = R.string.other
                            ticketType = context.getString(res)
                        }
                    }
                    // A null moderator id means no moderator has acted yet and shows pending; 0
                    // shows disclaimed; any other id shows claimed.
                    val modClaimedMsg: String
                    modClaimedMsg =
                        when (ticket.mstmodId) {
                            null -> {
                                context.getString(R.string.pending)
                            }
                            0 -> {
                                context.getString(R.string.disclaimed)
                            }
                            else -> {
                                context.getString(R.string.claimed)
                            }
                        }
                    // Resolves the theme's primary text colour with references followed, so
                    // resourceId can be passed to getColor like the fixed colours below.
                    val typedValue = TypedValue()
                    context.getTheme().resolveAttribute(R.attr.colorTextPrimary, typedValue, true)
                    val modColor: Int
                    // Uses the same three cases as the message: theme text colour for pending, red
                    // for disclaimed, and malachite for claimed.
                    modColor = context.getColor(
                        when (ticket.mstmodId) {
                            null -> {
                                typedValue.resourceId
                            }
                            0 -> {
                                R.color.red
                            }
                            else -> {
                                R.color.malachite_500
                            }
                        }
                    )
                    modStatus.setText(modClaimedMsg)
                    modStatus.setTextColor(modColor)
                    (binding.lastUpdateDate as TextView).setText(
                        "$ticketType - " +
                            "${ticket.date?.let { AppHelpers.formatShortDate(context, it) }}" +
                            context.getResources().getString(R.string.symbol_comm) + ' ' +
                            "${ticket.date?.let { AppHelpers.formatTimeOfDay(context, it) }}"
                    )
                    // Status codes 3 and 4 are resolved and closed; 2 is worded from who moderates
                    // the ticket and who replied last; any other code, null included, shows open.
                    when (ticket.status) {
                        2 -> {
                            // The source is the User passed to the ticket-mode constructor; with
                            // no user, every comparison below is against null.
                            val user = adapter.source as User?
                            val statusMsg: Int = if (ticket.mstmodId == user?.mstaId) {
                                // When the viewer moderates the ticket and also wrote the latest
                                // reply, the ticket is waiting on the user; a later reply by
                                // someone else marks it answered.
                                if (ticket.latestReplyUserId == user?.mstaId) {
                                    R.string.waiting_user_reply
                                } else {
                                    R.string.answered
                                }
                            } else {
                                // When the viewer is not the moderator, a latest reply of their
                                // own shows open, and a reply by anyone else shows answered.
                                if (ticket.latestReplyUserId == user?.mstaId) {
                                    R.string.open
                                } else {
                                    R.string.answered
                                }
                            }
                            statusView.setText(statusMsg)
                        }
                        3 -> {
                            statusView.setText(R.string.resolved)
                        }
                        4 -> {
                            statusView.setText(R.string.closed)
                        }
                        else -> {
                            statusView.setText(R.string.open)
                        }
                    }

                    val color: Int
                    // Picks one colour per status for both the ticket icon tint and the status
                    // text: pacific blue for 2, dark malachite for 3, red for 4, green otherwise.
                    color = when (ticket.status) {
                        2 -> {
                            R.color.pacific_blue
                        }
                        3 -> {
                            R.color.malachite_900
                        }
                        4 -> {
                            R.color.red
                        }
                        else -> {
                            R.color.green
                        }
                    }
                    (binding.ticketIcon as ImageView).setImageTintList(ColorStateList.valueOf(context.getColor(color)))
                    // Set after the text, so recycled rows always get the colour of the current
                    // status.
                    statusView.setTextColor(context.getColor(color))
                    (binding.displayName as TextView).setText(
                        ticket.displayName ?: context.getString(R.string.visitor)
                    )
                    // Same rule as in reply rows: only the exact text "VERIFIED" shows the tick.
                    verificationTick.setVisibility(
                        if (ticket.accountStatus == "VERIFIED") View.VISIBLE else View.GONE
                    )
                    // Gives the same mapping as the reply-row helper: blue for PREMIUM and NORMAL,
                    // gold for CONTENT_CREATOR, silver for FORMER_MODERATOR, and red for null or
                    // anything else.
                    fun getResIdForMembershipType(membershipType: String?): Int {
                        return if (membershipType == null) {
                            R.drawable.ic_verified_red_24
                        } else when (membershipType) {
                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                            "NORMAL" -> R.drawable.ic_verified_blue_24
                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                            else -> R.drawable.ic_verified_red_24
                        }
                    }
                    verificationTick.setImageResource(
                        getResIdForMembershipType(ticket.membershipType)
                    )
                    // Builds the photo address by the same rule as reply rows: a non-empty
                    // embedded name is appended to the profile-picture path, otherwise the
                    // embeddedGProfileImg value is used.
                    var embeddedProfilePicture = ticket.embeddedProfileImg
                    if (embeddedProfilePicture == null || embeddedProfilePicture.length == 0) {
                        embeddedProfilePicture = ticket.embeddedGProfileImg
                    } else {
                        embeddedProfilePicture =
                            "https://media.example/cdn/users/profile_pictures/" + embeddedProfilePicture
                    }
                    if (embeddedProfilePicture != null && embeddedProfilePicture.length != 0) {
                        // Ticket rows load photos with Glide, while reply rows use the
                        // Coil request; each path needs its own loader set up.
                        Glide.with(context).load(embeddedProfilePicture).into(profilePhoto)
                    } else {
                        // Without an address the default account icon replaces any image a
                        // recycled row still shows.
                        profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                    }
                    (binding.ticketCard as RelativeLayout).setOnClickListener(
                        TicketClickListener(adapter, ticketHolder, ticket, 0)
                    )
                    (binding.actionAuthorProfile as LinearLayout).setOnClickListener(
                        TicketClickListener(adapter, ticketHolder, ticket, 1)
                    )
                    (binding.actionOptionsMenu as ImageView).setOnClickListener(
                        TicketClickListener(adapter, ticketHolder, ticket, 2)
                    )
                }
            }
        }
    }

    /**
     * viewType is ignored: mode alone picks the layout, so every holder from one adapter has the
     * same type. Each branch looks up the required children one by one and returns a holder only
     * when all of them are present.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_view_support_ticket_reply, parent, false)
                // missingId always holds the id of the view being checked, so when a lookup
                // returns null the exception below names that view.
                var missingId = R.id.attachments
                val attachments = ViewBindings.findChildViewById(view, R.id.attachments) as TextView?
                if (attachments != null) {
                    missingId = R.id.attachments_parent
                    // The parent layout is only checked for presence; it is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById(view, R.id.attachments_parent) as LinearLayout? != null) {
                        missingId = R.id.attachments_recycler_view
                        val attachmentsRecyclerView =
                            ViewBindings.findChildViewById(view, R.id.attachments_recycler_view) as RecyclerView?
                        if (attachmentsRecyclerView != null) {
                            missingId = R.id.display_name
                            val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                            if (displayName != null) {
                                missingId = R.id.membership
                                val membership = ViewBindings.findChildViewById(view, R.id.membership) as TextView?
                                if (membership != null) {
                                    // The root of the reply layout must be a LinearLayout; any
                                    // other root makes this cast throw before the binding is made.
                                    val root = view as LinearLayout
                                    missingId = R.id.profile_photo
                                    val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                    if (profilePhoto != null) {
                                        missingId = R.id.reply_body
                                        val replyBody = ViewBindings.findChildViewById(view, R.id.reply_body) as TextView?
                                        if (replyBody != null) {
                                            missingId = R.id.user_metadata
                                            val userMetadata = ViewBindings.findChildViewById(view, R.id.user_metadata) as TextView?
                                            if (userMetadata != null) {
                                                missingId = R.id.verification_tick
                                                val verificationTick =
                                                    ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                if (verificationTick != null) {
                                                    // The nine views found above go to the binding in
                                                    // this order, and the holder receives this adapter,
                                                    // which later serves as holder.adapter in
                                                    // onBindViewHolder.
                                                    val binding = wh_2(
                                                        root, attachments, attachmentsRecyclerView, displayName,
                                                        membership, profilePhoto, replyBody, userMetadata,
                                                        verificationTick
                                                    )
                                                    return LinearLayoutHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns the id in
                // missingId into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(missingId)
                )
            }
            else -> {
                // The ticket layout is checked the same way, in a fixed order, and the first
                // missing id ends the search.
                val view = ViewInflater.inflate(parent, R.layout.item_view_support_ticket_mod, parent, false)
                var missingId = R.id.action_author_profile
                val actionAuthorProfile = ViewBindings.findChildViewById(view, R.id.action_author_profile) as LinearLayout?
                if (actionAuthorProfile != null) {
                    missingId = R.id.action_options_menu
                    val actionOptionsMenu = ViewBindings.findChildViewById(view, R.id.action_options_menu) as ImageView?
                    if (actionOptionsMenu != null) {
                        missingId = R.id.display_data_parent
                        // The display-data parent, icon and status parent are checked for presence
                        // only and are not kept in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.display_data_parent) as LinearLayout? != null) {
                            missingId = R.id.display_name
                            val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                            if (displayName != null) {
                                missingId = R.id.icon
                                if (ViewBindings.findChildViewById(view, R.id.icon) as ImageView? != null) {
                                    missingId = R.id.last_update_date
                                    val lastUpdateDate = ViewBindings.findChildViewById(view, R.id.last_update_date) as TextView?
                                    if (lastUpdateDate != null) {
                                        missingId = R.id.mod_status
                                        val modStatus = ViewBindings.findChildViewById(view, R.id.mod_status) as TextView?
                                        if (modStatus != null) {
                                            // The ticket layout's root must be a RelativeLayout
                                            // for this cast to pass.
                                            val root = view as RelativeLayout
                                            missingId = R.id.profile_photo
                                            val profilePhoto =
                                                ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                            if (profilePhoto != null) {
                                                missingId = R.id.status
                                                val status = ViewBindings.findChildViewById(view, R.id.status) as TextView?
                                                if (status != null) {
                                                    missingId = R.id.status_parent
                                                    if (ViewBindings.findChildViewById(view, R.id.status_parent) as LinearLayout? != null) {
                                                        missingId = R.id.ticket
                                                        val ticket = ViewBindings.findChildViewById(view, R.id.ticket) as TextView?
                                                        if (ticket != null) {
                                                            missingId = R.id.ticket_icon
                                                            val ticketIcon =
                                                                ViewBindings.findChildViewById(view, R.id.ticket_icon) as ImageView?
                                                            if (ticketIcon != null) {
                                                                missingId = R.id.ticket_subject
                                                                val ticketSubject =
                                                                    ViewBindings.findChildViewById(view, R.id.ticket_subject) as TextView?
                                                                if (ticketSubject != null) {
                                                                    missingId = R.id.verification_tick
                                                                    val verificationTick =
                                                                        ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                                    if (verificationTick != null) {
                                                                        // The root view goes into two positions of the
                                                                        // binding, next to the eleven children that were
                                                                        // found.
                                                                        val binding = BottomBarBinding(
                                                                            root, actionAuthorProfile,
                                                                            actionOptionsMenu, displayName,
                                                                            lastUpdateDate, modStatus, root,
                                                                            profilePhoto, status, ticket,
                                                                            ticketIcon, ticketSubject,
                                                                            verificationTick
                                                                        )
                                                                        return RelativeActionHolder(this, binding)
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
                // Thrown only after a failed lookup, with the resource name of the id held in
                // missingId at that point.
                throw NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(missingId)
                )
            }
        }
    }

    /**
     * One diff callback per mode, created once and shared by every adapter instance; each
     * constructor passes the one for its mode to the paging base class.
     */
    companion object {
        /**
         * JvmField exposes the value as a plain static field, with no getter, to Java callers.
         */
        @JvmField
        val REPLY_DIFF = ItemDiffCallback(9)

        /**
         * Used by the ticket-mode constructor; the reply-mode constructor uses the other field.
         */
        @JvmField
        val TICKET_DIFF = ItemDiffCallback(10)
    }
}
