/*
 * Fills a paged RecyclerView in one of two modes fixed by the constructor: chat contact rows (mode
 * 0) or video reels with native ad slots between them (mode 1). onCreateViewHolder inflates the
 * layout for the mode, checks that each required child view exists and wraps them in a binding.
 * onBindViewHolder then reads the item and sets each view's text, images, visibility and click
 * listeners. The two loosely typed fields circularShape and squareShape hold shape models in chat
 * mode but the list of bound reel holders and the ad helper in reel mode, so every cast of them
 * depends on the mode. pauseAllPlayers and releasePlayers reach the reel holders recorded during
 * binding, while the attach and detach callbacks act on one holder at a time.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.media.AudioManager
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.views.ExpandableTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.vh_2
import com.google.android.gms.internal.ads.wj_2
import com.google.android.gms.internal.ads.xi_2
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

import app.ads.AdEventsListener
import app.ads.NativeAdHelper
import app.analytics.AppHelpers
import app.binding.PlayerScreenBinding
import app.binding.PostItemBinding
import app.callbacks.AdBindCallback
import app.model.ChatContact
import app.model.Post
import app.model.User
import app.staff.FragmentClickHandler
import app.ui.listeners.DispatchClick

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The private primary constructor takes every field. The two public constructors fix viewType and
 * decide what the two untyped shape fields hold, so every later cast of circularShape or
 * squareShape is valid only in the mode chosen there.
 */
class FeedAdapter private constructor(
    val viewType: Int,
    val context: Context,
    val currentUser: User?,
    val listener: Any?,
    // Holds the circular shape in chat mode and the bound reel holders in reel mode.
    val circularShape: Any?,
    // Holds the square shape in chat mode and the native ad helper in reel mode.
    val squareShape: Any?,
    diffCallback: DiffUtil.ItemCallback<Any>
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Companion members are created once and shared by every adapter instance, so both diff
     * callbacks are reused and the mute state carries over between adapters.
     */
    companion object {
        @JvmField
        val diffCallback = TypedItemCallback(16)

        /**
         * Read at every reel bind to choose the value passed to E0 and the mute icon. Because it
         * lives in the companion, a change made while one adapter is in use also applies to reels
         * bound by any other adapter.
         */
        @JvmField
        var muted = false

        @JvmField
        val reelDiffCallback = ItemDiffCallback(15)
    }

    /**
     * Reel mode sets viewType 1 and uses reelDiffCallback. circularShape starts as an empty list
     * that onBindViewHolder fills with PlayerViewHolder instances, and squareShape gets a
     * NativeAdHelper that the ad-slot bind casts back.
     */
    constructor(context: Context, currentUser: User?, listener: PostActionListener) :
        this(
            viewType = 1,
            context = context,
            currentUser = currentUser,
            listener = listener,
            circularShape = ArrayList<PlayerViewHolder>(),
            squareShape = NativeAdHelper(),
            diffCallback = reelDiffCallback
        )

    /**
     * Chat mode sets viewType 0. Both shape models are built once here from their styles, so every
     * contact row reuses the same two instances instead of building them on each bind.
     */
    constructor(context: Context, currentUser: User?, listener: FragmentClickHandler) :
        this(
            viewType = 0,
            context = context,
            currentUser = currentUser,
            listener = listener,
            circularShape = ShapeAppearanceModel.builder(
                context,
                R.style.CircularImageViewStyle,
                0
            ).build(),
            squareShape = ShapeAppearanceModel.builder(
                context,
                R.style.SquareImageViewStyle2,
                0
            ).build(),
            diffCallback = diffCallback
        )

    /**
     * In reel mode the view type comes from the post itself, so a post whose type is 100 gets the
     * ad layout in onCreateViewHolder. A null item, such as a paging placeholder, or a null type
     * gives 0. Chat mode defers to the base class, which returns 0 for every position.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        1 -> (getItem(position) as Post?)?.getType() ?: 0
        else -> super.getItemViewType(position)
    }

    /**
     * Dispatches on the adapter's mode, not on the holder's view type: mode 0 fills a chat contact
     * row, and any other mode fills a reel or an ad slot depending on the holder's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Paging returns null for positions not loaded yet. The bind then stops before
                // touching any view, so the row keeps whatever its previous bind set.
                val item = getItem(position) as ChatContact? ?: return
                // The chat holder carries both its binding and a back reference to the adapter,
                // and the shapes and current user are read through that reference.
                val holder2 = holder as EventClickListener
                val context = context
                val binding = holder2.binding
                val adapter = holder2.adapter

                // These casts succeed only in chat mode, where the chat constructor stored
                // ShapeAppearanceModel instances in both fields.
                val circularStyleParams = adapter.circularShape as ShapeAppearanceModel
                val squareStyleParams = adapter.squareShape as ShapeAppearanceModel
                val user = adapter.currentUser

                binding.displayName.text = item.getContactUserDisplayName()
                // A non-empty draft takes over the preview. A null or empty draft falls through to
                // the latest-message display.
                val hasDraftedMessage = !item.getDraftedMessage().isNullOrEmpty()

                // All four visibilities are set on every bind, so a recycled row starts from a
                // known state whichever branch follows.
                with(binding.draftMessage) { visibility = if (hasDraftedMessage) View.VISIBLE else View.GONE }
                with(binding.latestMessageStatus) { visibility = if (hasDraftedMessage) View.GONE else View.VISIBLE }
                with(binding.latestMessageDate) { visibility = if (hasDraftedMessage) View.GONE else View.VISIBLE }
                with(binding.latestMessageIcon) { visibility = if (hasDraftedMessage) View.GONE else View.VISIBLE }

                // The draft text replaces the message preview. The unread counter is hidden even
                // if there are new messages, and both date and body get the normal style.
                if (hasDraftedMessage) {
                    binding.latestMessageBody.text = item.getDraftedMessage() ?: ""
                    binding.newMessages.visibility = View.GONE
                    binding.latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                    binding.latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
                } else {
                    val latestMessageStatus = item.getLatestMessageStatus() ?: 0
                    val latestMessageSeen = item.getLatestMessageSeen() ?: 0
                    // There is something to preview only when the status number is greater than
                    // the seen number, with null counted as 0. For example, status 7 with seen
                    // null gives 7 > 0 and shows the preview, while equal values show the
                    // no-messages text. A null message type also falls to the no-messages branch.
                    val isNewMessage = latestMessageStatus > latestMessageSeen
                    if (isNewMessage && item.getLatestMessageType() != null) {
                        val deleted = item.getLatestMessageDeleted()
                        // Only a value of exactly 1 takes the content branch below. Any other
                        // value, null included, takes the branch that shows the deleted-message
                        // notice.
                        if (deleted == 1) {
                            with(binding.latestMessageStatus) {
                                // The delivery tick appears only when the latest message's author
                                // name equals the current user's username. With no current user
                                // the comparison is against null, so the tick then shows only when
                                // the author name is null as well.
                                if (item.getLatestMessageAuthorName() == user?.getUsername()) {
                                    visibility = View.VISIBLE
                                    setImageResource(
                                        if (item.getLatestMessageStatus() == item.getContactLastReadMessage()) {
                                            R.drawable.ic_check_double_primary_24
                                        } else {
                                            R.drawable.ic_check_24
                                        }
                                    )
                                } else {
                                    visibility = View.GONE
                                }
                            }
                            // Unless the accepted flag is exactly 1, the preview is replaced with
                            // the message-request text whatever the message type. A null flag
                            // counts as not accepted.
                            if ((item.getAccepted() ?: 0) == 1) {
                                // Type 1 shows the message text itself, and types 2 to 6 each show
                                // a fixed label with a matching icon. Any other type number shows
                                // the no-messages text and hides the icon.
                                when (item.getLatestMessageType()) {
                                    1 -> {
                                        binding.latestMessageBody.text = item.getLatestMessageBody()
                                        binding.latestMessageIcon.visibility = View.GONE
                                    }
                                    2 -> {
                                        binding.latestMessageBody.setText(R.string.photo)
                                        binding.latestMessageIcon.visibility = View.VISIBLE
                                        binding.latestMessageIcon.setImageResource(R.drawable.ic_baseline_gallery_disabled_24)
                                    }
                                    3 -> {
                                        binding.latestMessageBody.setText(R.string.gif)
                                        binding.latestMessageIcon.visibility = View.VISIBLE
                                        binding.latestMessageIcon.setImageResource(R.drawable.ic_baseline_gif_disabled_24)
                                    }
                                    4 -> {
                                        binding.latestMessageBody.setText(R.string.type_video)
                                        binding.latestMessageIcon.visibility = View.VISIBLE
                                        binding.latestMessageIcon.setImageResource(R.drawable.ic_video_disabled_24)
                                    }
                                    5 -> {
                                        binding.latestMessageBody.setText(R.string.voice_message)
                                        binding.latestMessageIcon.visibility = View.VISIBLE
                                        binding.latestMessageIcon.setImageResource(R.drawable.ic_microphone_24)
                                    }
                                    6 -> {
                                        binding.latestMessageBody.setText(R.string.sticker)
                                        binding.latestMessageIcon.visibility = View.VISIBLE
                                        binding.latestMessageIcon.setImageResource(R.drawable.ic_sticker_24)
                                    }

                                    else -> {
                                        binding.latestMessageIcon.visibility = View.GONE
                                        binding.latestMessageBody.setText(R.string.no_messages)
                                    }
                                }
                            } else {
                                binding.latestMessageIcon.visibility = View.GONE
                                binding.latestMessageBody.setText(R.string.sent_you_message_request)
                            }
                        } else {
                            // Notice branch: the delivery tick hides and the ban icon shows. The
                            // wording depends on whether the latest message's author id equals the
                            // current user's id.
                            binding.latestMessageStatus.visibility = View.GONE
                            binding.latestMessageIcon.visibility = View.VISIBLE
                            binding.latestMessageBody.text =
                                if (item.getLatestMessageAuthorId() == user?.getId())
                                    context.getString(R.string.you_deleted_this_message) else context.getString(
                                    R.string.this_message_was_deleted
                                )
                            binding.latestMessageIcon.setImageResource(R.drawable.ic_baseline_ban_24)
                        }
                        // The date shows for every previewed message. A null date sets the text to
                        // null, which leaves the view empty.
                        binding.latestMessageDate.visibility = View.VISIBLE
                        binding.latestMessageDate.text =
                            item.getLatestMessageDate()?.let { AppHelpers.formatTimeOfDay(context, it) }
                    } else {
                        // No newer message or no message type means the row shows only the
                        // no-messages text, with the status, date and icon hidden.
                        binding.latestMessageStatus.visibility = View.GONE
                        binding.latestMessageDate.visibility = View.GONE
                        binding.latestMessageIcon.visibility = View.GONE
                        binding.latestMessageBody.setText(R.string.no_messages)
                    }
                    // The unread badge caps at two digits: 42 unread shows "42" and 150 shows
                    // "99+". Zero or fewer hides the badge.
                    if (item.getNewMessages() > 0) {
                        with(binding.newMessages) {
                            visibility = View.VISIBLE
                            text = if (item.getNewMessages() > 99) "99+" else
                                item.getNewMessages().toString()
                        }
                        binding.latestMessageDate.setTextAppearance(R.style.MessageTextNewMessage)
                        // With unread messages, a value of 1 gives the emphasised body style and
                        // anything else, null included, gives the italic style. The branch without
                        // unread messages below mirrors this, with the normal style in place of
                        // the emphasised one.
                        val deleted = item.getLatestMessageDeleted()
                        if (deleted == null || deleted != 1) {
                            binding.latestMessageBody.setTextAppearance(R.style.MessageTextItalic)
                        } else {
                            binding.latestMessageBody.setTextAppearance(R.style.MessageTextNewMessage)
                        }
                    } else {
                        binding.newMessages.visibility = View.GONE
                        binding.latestMessageDate.setTextAppearance(R.style.MessageTextNormal)
                        val deleted = item.getLatestMessageDeleted()
                        if (deleted == null || deleted != 1) {
                            binding.latestMessageBody.setTextAppearance(R.style.MessageTextItalic)
                        } else {
                            binding.latestMessageBody.setTextAppearance(R.style.MessageTextNormal)
                        }
                    }
                }
                // The first label shows only when the notifications setting is exactly 0. Null or
                // any other number hides it.
                with(binding.label) {
                    val notifications = item.getSettingsNotifications()
                    visibility = if (notifications == null || notifications != 0) View.GONE else View.VISIBLE
                }
                // The second label shows only when the pinned setting is exactly 1.
                with(binding.label2) {
                    val pinned = item.getSettingsPinned()
                    visibility = if (pinned == null || pinned != 1) View.GONE else View.VISIBLE
                }
                val contactSettingStatusHidden = item.getContactSettingStatusHidden()
                // A status-hidden value of 3 strikes through both the name and the preview. Every
                // other value, null included, clears just that paint flag and keeps the others, so
                // a recycled row does not keep a strike-through from an earlier contact.
                if (contactSettingStatusHidden == null || contactSettingStatusHidden != 3) {
                    binding.displayName.paintFlags = binding.displayName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.latestMessageBody.paintFlags = binding.latestMessageBody.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    binding.displayName.paintFlags = binding.displayName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.latestMessageBody.paintFlags = binding.latestMessageBody.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // The tick is visible only for the VERIFIED account status, but its image is set
                // from the badge in every case. An unknown or null badge gets the red tick image.
                with(binding.verificationTick) {
                    visibility = if (item.getContactUserAcctStatus() == "VERIFIED")
                        View.VISIBLE else View.GONE
                }
                with(binding.verificationTick) {
                    setImageResource(
                        when (item.getContactUserBadge()) {
                            "NORMAL" -> R.drawable.ic_verified_blue_24
                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                            else -> R.drawable.ic_verified_red_24
                        }
                    )
                }
                // A stored profile picture name takes priority and is appended to the user picture
                // base path. Otherwise a non-empty Google picture value is used as given, and with
                // neither, both image views fall back below.
                val contactUserProfilePicture = item.getContactUserProfilePicture()
                val str2 = "https://media.example/cdn/users/profile_pictures/"
                if (!contactUserProfilePicture.isNullOrEmpty()) {
                    Glide.with(context).load("$str2$contactUserProfilePicture")
                        .into(binding.profilePhoto)
                    // The same image is loaded a second time at a 4 by 4 pixel size into the
                    // background view. That view therefore receives only a tiny downsampled copy
                    // of the photo rather than a second full one.
                    Glide.with(context).load("$str2$contactUserProfilePicture")
                        .override(4, 4).into(binding.profilePhotoBackground)
                } else {
                    val contactUserGoogleProfilePicture =
                        item.getContactUserGoogleProfilePicture()

                    if (!contactUserGoogleProfilePicture.isNullOrEmpty()) {
                        Glide.with(context).load(contactUserGoogleProfilePicture)
                            .into(binding.profilePhoto)
                        Glide.with(context).load(contactUserGoogleProfilePicture)
                            .override(4, 4).into(binding.profilePhotoBackground)
                    } else {
                        // Clearing first cancels any Glide request still pending for these
                        // recycled views, so an earlier load cannot land after the placeholder is
                        // set.
                        Glide.with(context).clear(binding.profilePhoto)
                        Glide.with(context).clear(binding.profilePhotoBackground)
                        binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                        // Resource 0 leaves the background view without an image.
                        binding.profilePhotoBackground.setImageResource(0)
                    }
                }

                val contactUserBadge = item.getContactUserBadge()

                // Only the NORMAL badge gets the circular shape and the oval backdrop. Any other
                // badge, including null, gets the square shape and the rounded-rectangle backdrop.
                when {
                    contactUserBadge != "NORMAL" -> {
                        binding.profilePhoto.shapeAppearanceModel = squareStyleParams
                        binding.profilePhotoBackground.shapeAppearanceModel = squareStyleParams
                        binding.profilePhotoBackground.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
                    }
                    else -> {
                        binding.profilePhoto.shapeAppearanceModel = circularStyleParams
                        binding.profilePhotoBackground.shapeAppearanceModel = circularStyleParams
                        binding.profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
                    }
                }
                // holder.b() is compared with the adapter's last index. The last row hides the
                // separator with INVISIBLE rather than GONE, so the view keeps its layout space.
                if (holder.b() < adapter.itemCount - 1) {
                    binding.separator.visibility = View.VISIBLE
                } else {
                    binding.separator.visibility = View.INVISIBLE
                }

                // If the last-login value is null, or AppHelpers.parseUtcDate returns null for it,
                // this bind does not touch the online views at all.
                val contactUserLastLoginAt = item.getContactUserLastLoginAt()
                if (contactUserLastLoginAt != null) {
                    AppHelpers.parseUtcDate(contactUserLastLoginAt)?.let {
                        val contactUserIsFollowed = item.getContactUserIsFollowed()
                        // Online state is computed only when the followed value is exactly 0. Null
                        // or any other value hides both online views.
                        if (contactUserIsFollowed == null || contactUserIsFollowed != 0) {
                            binding.onlineSign.visibility = View.GONE
                            binding.onlineLastLogin.visibility = View.GONE
                        } else {
                            val localeDefault = Locale.getDefault()
                            val simpleDateFormat = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                localeDefault
                            )
                            // Both the current time and the login time are formatted to whole
                            // seconds and parsed back, so milliseconds are dropped before the
                            // difference is taken in whole minutes by integer division.
                            val format = simpleDateFormat.format(Date())
                            val format2 = simpleDateFormat.format(it)
                            val parse = simpleDateFormat.parse(format)
                            val parse2 = simpleDateFormat.parse(format2)
                            if (parse != null && parse2 != null) {
                                val time =
                                    (parse.time - parse2.time) / 1000 / 60
                                // Five minutes or less shows the online dot, more than 59 shows
                                // nothing, and 6 to 59 shows the minutes text. For example, a
                                // login 12 minutes and 40 seconds ago gives 760000 ms / 1000 / 60
                                // = 12, displayed as 12 followed by the minutes string.
                                if (time <= 5) {
                                    binding.onlineSign.visibility = View.VISIBLE
                                    binding.onlineLastLogin.visibility = View.GONE
                                } else if (time > 59) {
                                    binding.onlineSign.visibility = View.GONE
                                    binding.onlineLastLogin.visibility = View.GONE
                                } else {
                                    binding.onlineSign.visibility = View.GONE
                                    binding.onlineLastLogin.visibility = View.VISIBLE
                                    binding.onlineLastLogin.text = "${time}${context.getString(
                                        R.string.times_minutes
                                    )}"
                                }
                            } else {
                                // If either parse returns null, both online views are hidden.
                                binding.onlineSign.visibility = View.GONE
                                binding.onlineLastLogin.visibility = View.GONE
                            }
                        }
                    }
                }

                // Each of the three listeners gets the adapter, holder and item plus its own
                // integer code. The tap listener additionally receives the binding and the
                // context.
                binding.profilePhoto.setOnClickListener(DispatchClick(adapter, holder2, item, 19))
                binding.parentLayout.setOnLongClickListener(MultiClickListener(adapter, holder2, item, 1))
                binding.parentLayout.setOnClickListener(ItemClickListener(adapter, holder2, item, binding, context, 0))
            }

            else -> {
                // Reel mode skips placeholder positions the same way chat mode does.
                val item = getItem(position) as Post? ?: return
                // Every bind of a reel holder appends it to the list kept in circularShape.
                // pauseAllPlayers and releasePlayers walk that list, so a holder is reachable from
                // them only after it has been bound at least once.
                if (holder is PlayerViewHolder) {
                    (circularShape as ArrayList<RecyclerView.ViewHolder>).add(holder)
                }
                if (holder is PlayerViewHolder) {

                    val playerPost = holder
                    // The holder owns its player and listener. The listener passed to player.O.a
                    // here is the same object that releasePlayers later passes to v0.
                    val player = playerPost.player
                    val binding = playerPost.binding
                    val adapter = playerPost.adapter
                    // The video name is appended to the fixed reel video path, and a null name
                    // becomes an empty string.
                    val video = item.getVideo()
                    val videoUrl = "https://media.example/cdn/community/posts/videos/" + (video ?: "")
                    player.O.a(playerPost.playerListener)
                    // Cache-backed source for the reel video
                    val dataSourceFactory = zb.l(5)
                    // The factory's fields are filled in before the factory is handed to the media
                    // source below.
                    dataSourceFactory.E = ReelPlayerCache.cache.value as q2.o_2
                    dataSourceFactory.G = n6.q_2(context, 4)
                    dataSourceFactory.D = 2
                    val extractorsFactory = k3.i_2()
                    val extractorFactory = b2.j1_2(extractorsFactory, 1)
                    val loadErrorPolicy = dd.w_2(13)
                    val mediaItem = k2.y_2.a(videoUrl)
                    val drmSessionManager = x2.h_2.a
                    val mediaSource = c3.z0_2(
                        mediaItem,
                        dataSourceFactory,
                        extractorFactory,
                        drmSessionManager,
                        loadErrorPolicy,
                        1048576,
                        null
                    )
                    // On every bind, this post's single source is passed to the holder's player
                    // through y0, after L0 and before t0, in that order.
                    player.L0()
                    val mediaSources = Collections.singletonList(mediaSource)
                    player.L0()
                    player.y0(mediaSources)
                    player.t0()

                    // The touch listener on the player view gets the holder and the adapter.
                    binding.playerView.setOnTouchListener(ReelTouchListener(playerPost, adapter))
                    // Muted passes 0 to E0. Otherwise E0 receives the music stream's maximum index
                    // as a float, so a device maximum of 15 passes 15.0f. The mute icon is set to
                    // match in both cases.
                    if (muted) {
                        player.E0(0.0f)
                        binding.actionMute.setImageResource(R.drawable.ic_baseline_volume_slash_24)
                    } else {
                        // "audio" is the value of Context.AUDIO_SERVICE, so the cast to
                        // AudioManager matches what getSystemService returns for it.
                        val audioManager = context.getSystemService("audio") as AudioManager
                        player.E0(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat())
                        binding.actionMute.setImageResource(R.drawable.ic_baseline_volume_24)
                    }
                    // The mute listener gets the adapter, holder, context and binding along with
                    // code 5.
                    binding.actionMute.setOnClickListener(ReelMuteClickListener(adapter, playerPost, context, binding, 5))

                    // The body is only shown when the post has no hidden reason
                    val bodyShown = item.getHiddenReason().isNullOrEmpty()
                    // Text and the three-line limit are set only when the body is shown. Posts
                    // with a hidden reason just hide the view, without updating its text.
                    if (bodyShown) {
                        binding.postBody.setOriginalText(item.getBody() ?: "")
                        binding.postBody.setLimitedMaxLines(3)
                    }
                    binding.postBody.visibility = if (bodyShown) View.VISIBLE else View.GONE
                    binding.displayName.text = item.getDisplayName()
                    // As in chat rows, the tick is visible only for VERIFIED, while the image is
                    // chosen from the badge in all cases, red for unknown or null badges.
                    binding.verificationTick.visibility =
                        if (item.getAcctStatus() == "VERIFIED") View.VISIBLE else View.GONE
                    binding.verificationTick.setImageResource(
                        when (item.getBadge()) {
                            "NORMAL" -> R.drawable.ic_verified_blue_24
                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                            else -> R.drawable.ic_verified_red_24
                        }
                    )
                    // A stored picture name becomes a URL under the user picture path. Otherwise
                    // the Google picture value is used, and when that is also null or empty, the
                    // pending Glide load is cleared and the default account icon is shown.
                    val profilePicture = item.getProfilePicture()
                    val pictureUrl = if (!profilePicture.isNullOrEmpty()) {
                        "https://media.example/cdn/users/profile_pictures/$profilePicture"
                    } else {
                        item.getGoogleProfilePicture()
                    }
                    if (!pictureUrl.isNullOrEmpty()) {
                        Glide.with(context).load(pictureUrl).into(binding.profilePhoto)
                    } else {
                        Glide.with(context).clear(binding.profilePhoto)
                        binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                    }
                    // Across this bind the ReelClickListener codes run from 0 to 9, each used
                    // once, alongside the adapter, holder and post.
                    binding.displayName.setOnClickListener(ReelClickListener(adapter, playerPost, item, 7))
                    binding.profilePhoto.setOnClickListener(ReelClickListener(adapter, playerPost, item, 8))
                    binding.actionFollow.setOnClickListener(ReelClickListener(adapter, playerPost, item, 9))
                    binding.actionUnfollow.setOnClickListener(ReelClickListener(adapter, playerPost, item, 0))
                    val user = adapter.currentUser
                    // On the current user's own post all follow controls hide, and with no current
                    // user the post is treated as someone else's. Otherwise exactly one of follow
                    // and unfollow shows: unfollow only when isFollowed is true, follow when it is
                    // false or null.
                    if (user != null && user.getId() == item.getUserId()) {
                        binding.actionFollow.visibility = View.GONE
                        binding.actionUnfollow.visibility = View.GONE
                        binding.actionFollowDot.visibility = View.GONE
                    } else {
                        binding.actionFollowDot.visibility = View.VISIBLE
                        binding.actionFollow.visibility =
                            if (item.getIsFollowed() != true) View.VISIBLE else View.GONE
                        binding.actionUnfollow.visibility =
                            if (item.getIsFollowed() == true) View.VISIBLE else View.GONE
                    }
                    // Like and unlike are mutually exclusive. A reaction number above 0 shows
                    // unlike, while null, 0 or a negative number shows like.
                    binding.actionLike.visibility =
                        if ((item.getMyReaction() ?: 0) <= 0) View.VISIBLE else View.GONE
                    binding.actionUnlike.visibility =
                        if ((item.getMyReaction() ?: 0) > 0) View.VISIBLE else View.GONE
                    if ((item.getMyReaction() ?: 0) > 0) {
                        // Reaction numbers start at 1 while the styles table starts at 0, so
                        // reaction 3 reads Reactions.styles[2].
                        val reaction = Reactions.styles[(item.getMyReaction() ?: 1) - 1] as ReactionStyle
                        binding.actionLikeIcon.setImageResource(reaction.iconRes)
                        binding.actionLikeIcon.setBackgroundResource(reaction.backgroundRes)
                        // The style's padding is in dp and is converted to pixels with the screen
                        // density, truncated by toInt. For example, 4 dp at density 2.75 gives 11
                        // px.
                        val padding = (reaction.padding * context.resources.displayMetrics.density).toInt()
                        binding.actionLikeIcon.setPadding(padding, padding, padding, padding)
                    }
                    // The star icon is active only when isStarred is true; false and null both
                    // give the inactive icon.
                    binding.starIcon.setImageResource(
                        if (item.getIsStarred() == true) R.drawable.ic_app_star_24
                        else R.drawable.ic_app_star_inactive_24
                    )
                    binding.actionComments.setOnClickListener(ReelClickListener(adapter, playerPost, item, 1))
                    binding.actionLike.setOnClickListener(ReelClickListener(adapter, playerPost, item, 2))
                    binding.actionUnlike.setOnClickListener(ReelClickListener(adapter, playerPost, item, 3))
                    // Long presses on like and unlike use codes 0 and 1. The send-star long press
                    // uses a different constructor that takes the post first.
                    binding.actionLike.setOnLongClickListener(ReelLongClickListener(adapter, playerPost, item, 0))
                    binding.actionUnlike.setOnLongClickListener(ReelLongClickListener(adapter, playerPost, item, 1))
                    binding.actionShare.setOnClickListener(ReelClickListener(adapter, playerPost, item, 4))
                    binding.actionSendStar.setOnClickListener(ReelClickListener(adapter, playerPost, item, 5))
                    binding.actionSendStar.setOnLongClickListener(ReelLongClickListener(item, adapter, playerPost))
                    binding.actionOptionsMenu.setOnClickListener(ReelClickListener(adapter, playerPost, item, 6))
                    // Adds all eight reaction counters, counting null as 0. For example, 3 likes
                    // and 2 loves with nulls elsewhere give 5, and the same total goes to both
                    // likes and likes2.
                    val reactionCount = (item.getLikeReactions() ?: 0) +
                        (item.getLoveReactions() ?: 0) +
                        (item.getHahaReactions() ?: 0) +
                        (item.getWowReactions() ?: 0) +
                        (item.getSadReactions() ?: 0) +
                        (item.getAngryReactions() ?: 0) +
                        (item.getCareReactions() ?: 0) +
                        (item.getFireReactions() ?: 0)
                    binding.likes.text = df.b_2.w(reactionCount)
                    binding.likes2.text = df.b_2.w(reactionCount)
                    // A null comment or star count sets the text to null instead of a formatted
                    // number.
                    binding.comments.text = item.getCommentCount()?.let { df.b_2.w(it) }
                    binding.stars.text = item.getStarCount()?.let { df.b_2.w(it) }
                } else if (holder is PostViewHolder2) {
                    val adBinding = holder.binding
                    val adAdapter = holder.adapter
                    // In reel mode squareShape holds the NativeAdHelper, which goes into the
                    // loader together with the bind callback.
                    val adHelper = adAdapter.squareShape as NativeAdHelper
                    val adUnitId = context.getString(R.string.admob_native_reel_videos)
                    // The callback receives code 7 with the ad binding and the adapter.
                    val callback = AdBindCallback(7, adBinding, adAdapter)
                    val loaderBuilder = xa.c_2(context, adUnitId)
                    loaderBuilder.b(vg.m_2(10, adHelper, callback))
                    // A RemoteException while setting the native ad options is logged, and
                    // building the loader continues.
                    try {
                        loaderBuilder.b.U0(wj_2(4, false, -1, false, 1, null, false, 1, 0, false, 0))
                    } catch (e: RemoteException) {
                        hb.j_2.i("Failed to specify native ad options", e)
                    }
                    loaderBuilder.c(AdEventsListener(1))
                    val adLoader = loaderBuilder.a()
                    val requestData = AdRequest.Builder(10).C as db.f2
                    val request = db.g2_2(requestData)
                    val loaderContext = adLoader.a
                    vh_2.a(loaderContext)
                    // When both checks return true, the load is handed to hb.c_2.b.execute and the
                    // bind returns early. Otherwise the try block below runs on this thread.
                    if (xi_2.c.n() as Boolean) {
                        val flag = vh_2.Ub
                        if (db.s_2.e.c.a(flag) as Boolean) {
                            hb.c_2.b.execute(i0.c_2(25, adLoader, request))
                            return
                        }
                    }
                    try {
                        // A RemoteException from this call is logged and the slot keeps whatever
                        // its views already show.
                        adLoader.b.U(db.g3_2.a(loaderContext, request))
                    } catch (e: RemoteException) {
                        hb.j_2.f("Failed to load ad.", e)
                    }
                }
            }
        }
    }

    /**
     * Chooses the layout from the adapter's mode first and the requested view type second: in reel
     * mode type 100 is the ad layout and every other type the reel layout, and chat mode uses one
     * layout for all types. Each required child is looked up by id, and a missing one throws
     * through missingView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            // View type 100 is the native ad slot between reels
            1 -> if (viewType == 100) {
                val view = nj.m_2.f(parent, R.layout.item_view_native_ad_admob_reels, parent, false)
                // Lookups whose result is not kept only check that the layout contains that view,
                // so a layout change fails here at creation rather than later during binding.
                ViewBindings.findChildViewById(view, R.id.action_comments) as LinearLayout?
                    ?: missingView(view, R.id.action_comments)
                ViewBindings.findChildViewById(view, R.id.action_like) as LinearLayout?
                    ?: missingView(view, R.id.action_like)
                ViewBindings.findChildViewById(view, R.id.action_mute) as ImageView?
                    ?: missingView(view, R.id.action_mute)
                ViewBindings.findChildViewById(view, R.id.action_options_menu) as ImageView?
                    ?: missingView(view, R.id.action_options_menu)
                ViewBindings.findChildViewById(view, R.id.action_send_star) as LinearLayout?
                    ?: missingView(view, R.id.action_send_star)
                ViewBindings.findChildViewById(view, R.id.action_share) as LinearLayout?
                    ?: missingView(view, R.id.action_share)
                val adAdvertiser = ViewBindings.findChildViewById(view, R.id.ad_advertiser) as TextView?
                    ?: missingView(view, R.id.ad_advertiser)
                val adAdvertiserDot = ViewBindings.findChildViewById(view, R.id.ad_advertiser_dot) as TextView?
                    ?: missingView(view, R.id.ad_advertiser_dot)
                val adAppIcon = ViewBindings.findChildViewById(view, R.id.ad_app_icon) as ShapeableImageView?
                    ?: missingView(view, R.id.ad_app_icon)
                val adBody = ViewBindings.findChildViewById(view, R.id.ad_body) as TextView?
                    ?: missingView(view, R.id.ad_body)
                val adCallToAction = ViewBindings.findChildViewById(view, R.id.ad_call_to_action) as MaterialButton?
                    ?: missingView(view, R.id.ad_call_to_action)
                val adContent = ViewBindings.findChildViewById(view, R.id.ad_content) as ConstraintLayout?
                    ?: missingView(view, R.id.ad_content)
                val adHeadline = ViewBindings.findChildViewById(view, R.id.ad_headline) as TextView?
                    ?: missingView(view, R.id.ad_headline)
                val adMedia = ViewBindings.findChildViewById(view, R.id.ad_media) as MediaView?
                    ?: missingView(view, R.id.ad_media)
                ViewBindings.findChildViewById(view, R.id.ad_notification_view) as TextView?
                    ?: missingView(view, R.id.ad_notification_view)
                val adPrice = ViewBindings.findChildViewById(view, R.id.ad_price) as TextView?
                    ?: missingView(view, R.id.ad_price)
                val adPriceDot = ViewBindings.findChildViewById(view, R.id.ad_price_dot) as TextView?
                    ?: missingView(view, R.id.ad_price_dot)
                val adStars = ViewBindings.findChildViewById(view, R.id.ad_stars) as RatingBar?
                    ?: missingView(view, R.id.ad_stars)
                val adStore = ViewBindings.findChildViewById(view, R.id.ad_store) as TextView?
                    ?: missingView(view, R.id.ad_store)
                ViewBindings.findChildViewById(view, R.id.comments) as TextView?
                    ?: missingView(view, R.id.comments)
                ViewBindings.findChildViewById(view, R.id.likes) as TextView?
                    ?: missingView(view, R.id.likes)
                // The layout's root must be a NativeAdView, and any other root type throws
                // ClassCastException here.
                val adView = view as NativeAdView
                ViewBindings.findChildViewById(view, R.id.reactions_parent) as LinearLayout?
                    ?: missingView(view, R.id.reactions_parent)
                ViewBindings.findChildViewById(view, R.id.star_icon) as ImageView?
                    ?: missingView(view, R.id.star_icon)
                ViewBindings.findChildViewById(view, R.id.stars) as TextView?
                    ?: missingView(view, R.id.stars)
                val storePriceParent = ViewBindings.findChildViewById(view, R.id.store_price_parent) as LinearLayout?
                    ?: missingView(view, R.id.store_price_parent)

                // Arguments are positional and must match the binding's constructor. The root view
                // is passed in both the first and the second-to-last positions.
                val binding = z40(
                    adView, adAdvertiser, adAdvertiserDot, adAppIcon, adBody, adCallToAction,
                    adContent, adHeadline, adMedia, adPrice, adPriceDot, adStars, adStore,
                    adView, storePriceParent
                )

                // The ad holder keeps the adapter so its bind can reach the NativeAdHelper in
                // squareShape.
                PostViewHolder2(this, binding)
            } else {
                val view = nj.m_2.f(parent, R.layout.item_view_video_reel, parent, false)
                val actionComments = ViewBindings.findChildViewById(view, R.id.action_comments) as LinearLayout?
                    ?: missingView(view, R.id.action_comments)
                val actionFollow = ViewBindings.findChildViewById(view, R.id.action_follow) as TextView?
                    ?: missingView(view, R.id.action_follow)
                val actionFollowDot = ViewBindings.findChildViewById(view, R.id.action_follow_dot) as TextView?
                    ?: missingView(view, R.id.action_follow_dot)
                val actionLike = ViewBindings.findChildViewById(view, R.id.action_like) as LinearLayout?
                    ?: missingView(view, R.id.action_like)
                val actionLikeIcon = ViewBindings.findChildViewById(view, R.id.action_like_icon) as ImageView?
                    ?: missingView(view, R.id.action_like_icon)
                val actionMute = ViewBindings.findChildViewById(view, R.id.action_mute) as ImageView?
                    ?: missingView(view, R.id.action_mute)
                val actionOptionsMenu = ViewBindings.findChildViewById(view, R.id.action_options_menu) as ImageView?
                    ?: missingView(view, R.id.action_options_menu)
                val actionSendStar = ViewBindings.findChildViewById(view, R.id.action_send_star) as LinearLayout?
                    ?: missingView(view, R.id.action_send_star)
                val actionShare = ViewBindings.findChildViewById(view, R.id.action_share) as LinearLayout?
                    ?: missingView(view, R.id.action_share)
                val actionUnfollow = ViewBindings.findChildViewById(view, R.id.action_unfollow) as ImageView?
                    ?: missingView(view, R.id.action_unfollow)
                val actionUnlike = ViewBindings.findChildViewById(view, R.id.action_unlike) as LinearLayout?
                    ?: missingView(view, R.id.action_unlike)
                val comments = ViewBindings.findChildViewById(view, R.id.comments) as TextView?
                    ?: missingView(view, R.id.comments)
                val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                    ?: missingView(view, R.id.display_name)
                val likes = ViewBindings.findChildViewById(view, R.id.likes) as TextView?
                    ?: missingView(view, R.id.likes)
                val likes2 = ViewBindings.findChildViewById(view, R.id.likes2) as TextView?
                    ?: missingView(view, R.id.likes2)
                ViewBindings.findChildViewById(view, R.id.play_button) as ImageView?
                    ?: missingView(view, R.id.play_button)
                val playerView = ViewBindings.findChildViewById(view, R.id.player_view2) as PlayerView?
                    ?: missingView(view, R.id.player_view2)
                val postBody = ViewBindings.findChildViewById(view, R.id.post_body) as ExpandableTextView?
                    ?: missingView(view, R.id.post_body)
                val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                    ?: missingView(view, R.id.profile_photo)
                ViewBindings.findChildViewById(view, R.id.reactions_parent) as LinearLayout?
                    ?: missingView(view, R.id.reactions_parent)
                ViewBindings.findChildViewById(view, R.id.reel_parent) as ConstraintLayout?
                    ?: missingView(view, R.id.reel_parent)
                val reelProgressShimmer = ViewBindings.findChildViewById(view, R.id.reel_progress_shimmer) as FrameLayout?
                    ?: missingView(view, R.id.reel_progress_shimmer)
                val starIcon = ViewBindings.findChildViewById(view, R.id.star_icon) as ImageView?
                    ?: missingView(view, R.id.star_icon)
                val stars = ViewBindings.findChildViewById(view, R.id.stars) as TextView?
                    ?: missingView(view, R.id.stars)
                val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                    ?: missingView(view, R.id.verification_tick)
                // The reel layout's root must be a ConstraintLayout for this cast to succeed.
                val root = view as ConstraintLayout

                // Arguments are positional, so their order must match the binding's constructor
                // whenever a view is added or removed.
                val binding = PostItemBinding(
                    root, actionComments, actionFollow, actionFollowDot, actionLike,
                    actionLikeIcon, actionMute, actionOptionsMenu, actionSendStar, actionShare,
                    actionUnfollow, actionUnlike, comments, displayName, likes, likes2,
                    playerView, postBody, profilePhoto, reelProgressShimmer, starIcon, stars,
                    verificationTick
                )

                // This holder type is what onBindViewHolder and the attach, detach, pause and
                // release methods test for.
                PlayerViewHolder(this, binding)
            }
            else -> {
                // Chat mode uses this one contact layout for every view type.
                val view = nj.m_2.f(parent, R.layout.item_view_chat_contact, parent, false)
                ViewBindings.findChildViewById(view, R.id.display_data_parent) as LinearLayout?
                    ?: missingView(view, R.id.display_data_parent)
                val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                    ?: missingView(view, R.id.display_name)
                val draftMessage = ViewBindings.findChildViewById(view, R.id.draft_message) as TextView?
                    ?: missingView(view, R.id.draft_message)
                val label = ViewBindings.findChildViewById(view, R.id.label) as ImageView?
                    ?: missingView(view, R.id.label)
                val label2 = ViewBindings.findChildViewById(view, R.id.label2) as ImageView?
                    ?: missingView(view, R.id.label2)
                ViewBindings.findChildViewById(view, R.id.labels_parent) as LinearLayout?
                    ?: missingView(view, R.id.labels_parent)
                val latestMessageBody = ViewBindings.findChildViewById(view, R.id.latest_message_body) as TextView?
                    ?: missingView(view, R.id.latest_message_body)
                val latestMessageDate = ViewBindings.findChildViewById(view, R.id.latest_message_date) as TextView?
                    ?: missingView(view, R.id.latest_message_date)
                val latestMessageIcon = ViewBindings.findChildViewById(view, R.id.latest_message_icon) as ImageView?
                    ?: missingView(view, R.id.latest_message_icon)
                val latestMessageStatus = ViewBindings.findChildViewById(view, R.id.latest_message_status) as ImageView?
                    ?: missingView(view, R.id.latest_message_status)
                val newMessages = ViewBindings.findChildViewById(view, R.id.new_messages) as TextView?
                    ?: missingView(view, R.id.new_messages)
                val onlineLastLogin = ViewBindings.findChildViewById(view, R.id.online_last_login) as TextView?
                    ?: missingView(view, R.id.online_last_login)
                val onlineSign = ViewBindings.findChildViewById(view, R.id.online_sign) as ImageView?
                    ?: missingView(view, R.id.online_sign)
                val layout = view as ConstraintLayout
                val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                    ?: missingView(view, R.id.profile_photo)
                val profilePhotoBackground = ViewBindings.findChildViewById(view, R.id.profile_photo_background) as ShapeableImageView?
                    ?: missingView(view, R.id.profile_photo_background)
                ViewBindings.findChildViewById(view, R.id.profile_photo_parent) as RelativeLayout?
                    ?: missingView(view, R.id.profile_photo_parent)
                val separator = ViewBindings.findChildViewById(view, R.id.separator) as View?
                    ?: missingView(view, R.id.separator)
                val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                    ?: missingView(view, R.id.verification_tick)

                // The root layout is passed twice, as the first and the thirteenth argument.
                val binding = PlayerScreenBinding(
                    layout, displayName, draftMessage, label, label2, latestMessageBody,
                    latestMessageDate, latestMessageIcon, latestMessageStatus, newMessages,
                    onlineLastLogin, onlineSign, layout, profilePhoto, profilePhotoBackground,
                    separator, verificationTick
                )

                // onBindViewHolder casts every chat holder back to this type, so chat mode must
                // create only this holder.
                EventClickListener(this, binding)
            }
        }

    /**
     * Declared to return Nothing, so it can sit on the right of ?: and leaves each looked-up view
     * non-null. getResourceName puts the id's name, not its number, in the message.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Only reel mode acts on attach: the holder's player gets A0(true), and ad holders and chat
     * rows are ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (viewType == 1) {
            if (holder is PlayerViewHolder) {
                holder.player.A0(true)
            }
        }
    }

    /**
     * Mirrors the attach callback, passing false to A0 for reel holders only.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (viewType == 1) {
            if (holder is PlayerViewHolder) {
                holder.player.A0(false)
            }
        }
    }

    /**
     * Calls A0(false) on every holder that onBindViewHolder recorded, whether or not it is still
     * attached. Requires reel mode: in chat mode circularShape holds a ShapeAppearanceModel and
     * the cast throws ClassCastException.
     */
    fun pauseAllPlayers() {
        for (item in circularShape as ArrayList<*>) {
            val it = item as PlayerViewHolder
            it.player.A0(false)
        }
    }

    /**
     * Rebinds contacts whose minutes-since-login text may have changed, scanning from position
     * through position + 10 inclusive, which is up to 11 rows. A negative position or an empty
     * adapter returns at once.
     */
    fun refreshRecentItems(position: Int) {
        if (itemCount <= 0 || position < 0) {
            return
        }
        val startPos = position
        val count = 10
        for (i in startPos..startPos + count) {
            // Indices past the end are skipped rather than ending the loop, and null placeholder
            // items are skipped too.
            if (i >= itemCount) continue
            val item = getItem(i) as ChatContact? ?: continue
            val contactUserLastLoginAt = item.getContactUserLastLoginAt()
            if (contactUserLastLoginAt != null) {
                // Here the login string is parsed directly as UTC with the same pattern. A string
                // that does not match makes parse throw ParseException, which this method does not
                // catch.
                val instance = TimeZone.getTimeZone("UTC")
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                sdf.timeZone = instance
                val parsed = sdf.parse(contactUserLastLoginAt)
                if (parsed != null) {
                    val contactUserIsFollowed = item.getContactUserIsFollowed()
                    // As in the bind, only contacts whose followed value is exactly 0 are
                    // considered.
                    if (contactUserIsFollowed == null || contactUserIsFollowed != 0) continue
                    val simpleDateFormat = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    )
                    // Both times are reformatted in the default time zone and parsed back,
                    // dropping milliseconds, so the difference is in whole minutes as in
                    // onBindViewHolder.
                    val format = simpleDateFormat.format(Date())
                    val format2 = simpleDateFormat.format(parsed)
                    val parse = simpleDateFormat.parse(format)
                    val parse2 = simpleDateFormat.parse(format2)
                    if (parse != null && parse2 != null) {
                        val time =
                            (parse.time - parse2.time) / 1000 / 60
                        // Only rows in the 6 to 59 minute band, whose text shows a minute count,
                        // are rebound. For example, 7 minutes ago triggers notifyItemChanged,
                        // while 3 or 75 minutes do not.
                        if (time in 6..59) {
                            notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * For each recorded reel holder, v0 receives the listener that the bind passed to player.O.a,
     * then A0(false) and u0 are called, in that order. Like pauseAllPlayers, it needs reel mode
     * for the list cast to succeed.
     */
    fun releasePlayers() {
        for (item in circularShape as ArrayList<*>) {
            val it = item as PlayerViewHolder
            val playerPost = it

            playerPost.player.v0(playerPost.playerListener)
            playerPost.player.A0(false)
            playerPost.player.u0()
        }
    }
}
