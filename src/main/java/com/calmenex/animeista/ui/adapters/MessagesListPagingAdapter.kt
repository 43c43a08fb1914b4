/*
 * Renders a paged chat conversation in a RecyclerView. Each row uses one of twelve layouts, picked
 * from whether the message author matches the signed-in user and from the message type code. Each
 * row's bind method passes its views to shared helpers: bindMessage for the bubble, time, date
 * header, author block and status, then reactions, reply preview, author details, photos and
 * finally the bubble constraints. Voice note rows share one ExoPlayer and one main-thread Handler
 * owned by the adapter, and currentlyPlayingId marks the message that owns playback. A tap on a
 * different note stops the current player before a new one starts, and recycling the playing row
 * releases the player. User actions go out through OnItemInteractionListener and are not handled
 * here.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Message
import app.model.User
import com.calmenex.animeista.databinding.ItemViewMessageIncomingGifBinding
import com.calmenex.animeista.databinding.ItemViewMessageIncomingPhotoBinding
import com.calmenex.animeista.databinding.ItemViewMessageIncomingStickerBinding
import com.calmenex.animeista.databinding.ItemViewMessageIncomingTextBinding
import com.calmenex.animeista.databinding.ItemViewMessageIncomingVideoBinding
import com.calmenex.animeista.databinding.ItemViewMessageIncomingVoiceNoteBinding
import com.calmenex.animeista.databinding.ItemViewMessageOutgoingGifBinding
import com.calmenex.animeista.databinding.ItemViewMessageOutgoingPhotoBinding
import com.calmenex.animeista.databinding.ItemViewMessageOutgoingStickerBinding
import com.calmenex.animeista.databinding.ItemViewMessageOutgoingTextBinding
import com.calmenex.animeista.databinding.ItemViewMessageOutgoingVideoBinding
import com.calmenex.animeista.databinding.ItemViewMessageOutgoingVoiceNoteBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Spannable.toSpannableBody
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import com.calmenex.animeista.utils.DateTime.toDateLocalizedReadableString
import com.calmenex.animeista.utils.DateTime.toPlaybackTimeFormat
import com.calmenex.animeista.utils.DateTime.toTimeReadableString
import com.calmenex.animeista.utils.algorithms.Algorithms.toNumberNotationFormat

/**
 * The context supplies strings, drawables and image loading for every row. The user may be null,
 * and then only messages whose author id is also null count as outgoing. The lifecycleOwner scopes
 * the coroutines that load voice note data, and the listener receives every click and long press.
 */
class MessagesListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Message, RecyclerView.ViewHolder>(CHAT_MESSAGES_DIFF_CALLBACK) {

    /**
     * Built once per adapter and reused in bindMessageAuthor, so binding a row never rebuilds a
     * shape model.
     */
    private val circularShape: ShapeAppearanceModel =
        ShapeAppearanceModel.builder(context, R.style.CircularImageViewStyle, 0).build()
    /**
     * The square variant goes to any author whose membership is not "NORMAL", including a null
     * membership.
     */
    private val squaredShape: ShapeAppearanceModel =
        ShapeAppearanceModel.builder(context, R.style.SquareImageViewStyle3, 0).build()

    companion object {
        // Items match by mstaId, so a message whose fields change keeps its row and is rebound in
        // place rather than removed and re-inserted. Contents use Message equality, so any
        // difference that equality detects triggers a rebind.
        private val CHAT_MESSAGES_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Message>() {

            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem == newItem
            }
        }

        // Adapter view type ids. Odd values are incoming rows and even values outgoing rows, one
        // pair per message kind. They differ from Message.type codes, which getItemViewType
        // translates into these ids.
        const val INCOMING_MESSAGE_TEXT = 1
        const val OUTGOING_MESSAGE_TEXT = 2
        const val INCOMING_MESSAGE_GIF = 3
        const val OUTGOING_MESSAGE_GIF = 4
        const val INCOMING_MESSAGE_PHOTO = 5
        const val OUTGOING_MESSAGE_PHOTO = 6
        const val INCOMING_MESSAGE_VIDEO = 7
        const val OUTGOING_MESSAGE_VIDEO = 8
        const val INCOMING_MESSAGE_VOICE = 9
        const val OUTGOING_MESSAGE_VOICE = 10
        const val INCOMING_MESSAGE_STICKER = 11
        const val OUTGOING_MESSAGE_STICKER = 12
    }

    /**
     * Message.type codes map as 1 text, 2 photo, 3 GIF, 4 video, 5 voice note, 6 sticker. For
     * example, a type 4 message written by the user becomes OUTGOING_MESSAGE_VIDEO (8), and the
     * same type from anyone else becomes INCOMING_MESSAGE_VIDEO (7). Unknown or null types fall
     * back to the text layout. A null placeholder item has a null author id, so it lands in the
     * outgoing branch only when the user id is also null.
     */
    override fun getItemViewType(position: Int) = when {
        getItem(position)?.authorId == user?.mstaId -> {
            when (getItem(position)?.type) {
                1 -> OUTGOING_MESSAGE_TEXT
                3 -> OUTGOING_MESSAGE_GIF
                2 -> OUTGOING_MESSAGE_PHOTO
                4 -> OUTGOING_MESSAGE_VIDEO
                5 -> OUTGOING_MESSAGE_VOICE
                6 -> OUTGOING_MESSAGE_STICKER
                else -> OUTGOING_MESSAGE_TEXT
            }
        }
        else -> {
            when (getItem(position)?.type) {
                1 -> INCOMING_MESSAGE_TEXT
                3 -> INCOMING_MESSAGE_GIF
                2 -> INCOMING_MESSAGE_PHOTO
                4 -> INCOMING_MESSAGE_VIDEO
                5 -> INCOMING_MESSAGE_VOICE
                6 -> INCOMING_MESSAGE_STICKER
                else -> INCOMING_MESSAGE_TEXT
            }
        }
    }

    /**
     * Each binding is inflated with attachToParent false because RecyclerView attaches rows
     * itself. Using the parent only for layout params keeps the row's root layout attributes. An
     * unexpected view type falls back to the incoming text row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INCOMING_MESSAGE_TEXT ->
                MessagesIncomingTextViewHolder(
                    ItemViewMessageIncomingTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            OUTGOING_MESSAGE_TEXT ->
                MessagesOutgoingTextViewHolder(
                    ItemViewMessageOutgoingTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            INCOMING_MESSAGE_GIF ->
                MessagesIncomingGifViewHolder(
                    ItemViewMessageIncomingGifBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            OUTGOING_MESSAGE_GIF ->
                MessagesOutgoingGifViewHolder(
                    ItemViewMessageOutgoingGifBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            INCOMING_MESSAGE_PHOTO ->
                MessagesIncomingPhotoViewHolder(
                    ItemViewMessageIncomingPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            OUTGOING_MESSAGE_PHOTO ->
                MessagesOutgoingPhotoViewHolder(
                    ItemViewMessageOutgoingPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            INCOMING_MESSAGE_VIDEO ->
                MessagesIncomingVideoViewHolder(
                    ItemViewMessageIncomingVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            OUTGOING_MESSAGE_VIDEO ->
                MessagesOutgoingVideoViewHolder(
                    ItemViewMessageOutgoingVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            INCOMING_MESSAGE_VOICE ->
                MessagesIncomingVoiceNoteViewHolder(
                    ItemViewMessageIncomingVoiceNoteBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            OUTGOING_MESSAGE_VOICE ->
                MessagesOutgoingVoiceNoteViewHolder(
                    ItemViewMessageOutgoingVoiceNoteBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            INCOMING_MESSAGE_STICKER ->
                MessagesIncomingStickerViewHolder(
                    ItemViewMessageIncomingStickerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            OUTGOING_MESSAGE_STICKER ->
                MessagesOutgoingStickerViewHolder(
                    ItemViewMessageOutgoingStickerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else ->
                MessagesIncomingTextViewHolder(
                    ItemViewMessageIncomingTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Paging can return null for placeholders, and such a holder is left with whatever it showed
     * before. Every holder receives the adapter's context rather than its own view context, and
     * the when covers all twelve holder classes created above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            when (holder) {
                is MessagesIncomingTextViewHolder -> holder.bind(context, item)
                is MessagesIncomingGifViewHolder -> holder.bind(context, item)
                is MessagesIncomingPhotoViewHolder -> holder.bind(context, item)
                is MessagesIncomingVideoViewHolder -> holder.bind(context, item)
                is MessagesIncomingVoiceNoteViewHolder -> holder.bind(context, item)
                is MessagesIncomingStickerViewHolder -> holder.bind(context, item)
                is MessagesOutgoingTextViewHolder -> holder.bind(context, item)
                is MessagesOutgoingGifViewHolder -> holder.bind(context, item)
                is MessagesOutgoingPhotoViewHolder -> holder.bind(context, item)
                is MessagesOutgoingVideoViewHolder -> holder.bind(context, item)
                is MessagesOutgoingVoiceNoteViewHolder -> holder.bind(context, item)
                is MessagesOutgoingStickerViewHolder -> holder.bind(context, item)
            }
        }
    }

    /**
     * One player shared by every voice note row. stopCurrentAudio and recycleCurrentAudio release
     * it and set it back to null, so a later playAudio call builds a new one.
     */
    private var voiceNotesExoPlayer: ExoPlayer? = null
    /**
     * The mstaId of the message whose note owns the player, or -1 when none does. Rows compare it
     * with their own item id to pick the play or pause icon, and to decide whether a tap toggles
     * playback or starts a different note.
     */
    private var currentlyPlayingId: Int = -1
    /**
     * While true, the wave and timer runnables skip writing to their views but keep rescheduling.
     */
    private var isUserSeeking = false
    /**
     * Bound to the main looper so the progress runnables run on the UI thread and can write to
     * views.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Held in fields so stopUpdatingProgress can cancel the pending posts of the most recently
     * started runnables.
     */
    private var progressWaveRunnable: Runnable? = null
    private var progressTimerRunnable: Runnable? = null
    /**
     * Voice note byte cache shared with the loading helpers launched from the voice note rows. It
     * is internal so those helpers can reach it, and releaseVoiceMessages empties it.
     */
    internal var byteArrays = ArrayList<SavedByteArray>()

    /**
     * Incoming text row. It binds the bubble, reactions, reply preview and author details, then
     * adjusts the bubble layout to the text length.
     */
    inner class MessagesIncomingTextViewHolder(private val binding: ItemViewMessageIncomingTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            // The position is read once at bind time and captured by the listeners that the
            // helpers install. A row that moves without being rebound therefore reports its old
            // position from those listeners.
            val position = bindingAdapterPosition

            // Incoming rows pass the author block and profile photo, which bindMessage shows or
            // hides by author grouping. They pass no messageStatus, so the sending and seen icons
            // never appear on other people's messages.
            bindMessage(
                item = item,
                position = position,
                isIncoming = true,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                userDisplayParent = binding.userDisplayParent,
                profilePhoto = binding.profilePhoto
            )
            // Reaction views are passed positionally after the named item and position arguments,
            // in the order strip, total count, then the three emoji slots.
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            // The reply preview is bound for live messages with a replyToMessageId, and hidden
            // otherwise.
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            // Name, verification tick and picture are always set, even when bindMessage has hidden
            // the author block for a grouped message.
            bindMessageAuthor(
                item = item,
                position = position,
                displayName = binding.displayName,
                verificationTick = binding.verificationTick,
                profilePhoto = binding.profilePhoto
            )
            // Runs last so the width rule measures the body text that bindMessage has already
            // handed to toSpannableBody.
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )
        }
    }

    /**
     * Outgoing text row. It follows the same sequence as the incoming one but skips
     * bindMessageAuthor, because outgoing layouts have no author block.
     */
    inner class MessagesOutgoingTextViewHolder(private val binding: ItemViewMessageOutgoingTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            // Passes messageStatus instead of the author views, so the clock and check mark icons
            // appear only on the user's own messages.
            bindMessage(
                item = item,
                position = position,
                isIncoming = false,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                messageStatus = binding.messageStatus
            )
            // Reactions bind the same way as on incoming rows, including the pulse animation on
            // each bind.
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            // The same length threshold applies as for incoming text, 30 characters for type 1.
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )
        }
    }

    /**
     * Incoming photo row. It runs the shared text helpers plus bindMessagePhotos for the
     * one-to-four image layout, and the body TextView here holds the caption.
     */
    inner class MessagesIncomingPhotoViewHolder(private val binding: ItemViewMessageIncomingPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = true,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                userDisplayParent = binding.userDisplayParent,
                profilePhoto = binding.profilePhoto
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageAuthor(
                item = item,
                position = position,
                displayName = binding.displayName,
                verificationTick = binding.verificationTick,
                profilePhoto = binding.profilePhoto
            )
            // Binds the single large image or the grid, depending on how many entries the
            // comma-separated photos field holds.
            bindMessagePhotos(
                item = item,
                position = position,
                imgsParent = binding.imgsParent,
                imgParent = binding.imgParent,
                imgsGroupParent = binding.imgsGroupParent,
                img23Parent = binding.img23Parent,
                img = binding.img,
                img1 = binding.img1,
                img2 = binding.img2,
                img3 = binding.img3,
                img4 = binding.img4
            )
            // Photo messages are not type 1, so their caption uses the shorter 15-character
            // threshold.
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )
        }
    }

    /**
     * Outgoing photo row. Unlike the incoming one, it shows a progress overlay while the message
     * is still being sent.
     */
    inner class MessagesOutgoingPhotoViewHolder(private val binding: ItemViewMessageOutgoingPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = false,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                messageStatus = binding.messageStatus
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessagePhotos(
                item = item,
                position = position,
                imgsParent = binding.imgsParent,
                imgParent = binding.imgParent,
                imgsGroupParent = binding.imgsGroupParent,
                img23Parent = binding.img23Parent,
                img = binding.img,
                img1 = binding.img1,
                img2 = binding.img2,
                img3 = binding.img3,
                img4 = binding.img4,
            )
            // isSending is nullable, so only an explicit true shows the overlay; null and false
            // both hide it.
            binding.photosLoading.visibility = if (item.isSending == true) View.VISIBLE else View.GONE
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )
        }
    }

    /**
     * Incoming GIF row. It first shows a still preview and swaps in the animated GIF only when the
     * play button is tapped.
     */
    inner class MessagesIncomingGifViewHolder(private val binding: ItemViewMessageIncomingGifBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = true,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                userDisplayParent = binding.userDisplayParent,
                profilePhoto = binding.profilePhoto
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageAuthor(
                item = item,
                position = position,
                displayName = binding.displayName,
                verificationTick = binding.verificationTick,
                profilePhoto = binding.profilePhoto
            )
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )

            // The GIF area exists only for live messages (status 1). Any other status leaves it
            // hidden, and bindMessage shows the deleted placeholder in its place.
            binding.gifParent.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            // Clipping to the outline lets the rounded background shape crop the image corners.
            binding.gifParent.clipToOutline = true
            binding.img.clipToOutline = true

            // The preview id is loaded at every bind and the play button shown, so a rebind or
            // recycle resets the row to the still preview. A null id becomes an empty string
            // before going to Constants.getTenorGif.
            Glide.with(context).load(Constants.getTenorGif(item.gifPreviewId ?: ""))
                .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                .into(binding.img)
            binding.actionPlay.visibility = View.VISIBLE
            // Tapping the image returns to the preview and brings the play button back.
            binding.img.setOnClickListener {
                Glide.with(context).load(Constants.getTenorGif(item.gifPreviewId ?: ""))
                    .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                    .into(binding.img)
                binding.actionPlay.visibility = View.VISIBLE
            }
            // The play button loads gifId in place of the preview and hides itself until the image
            // is tapped again.
            binding.actionPlay.setOnClickListener {
                Glide.with(context).load(Constants.getTenorGif(item.gifId ?: ""))
                    .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                    .into(binding.img)
                binding.actionPlay.visibility = View.GONE
            }

            // Long presses on the image or the play button report bodyParent as the anchor,
            // matching the bubble long press from bindMessage. bindingAdapterPosition is read at
            // press time here, not at bind time.
            binding.img.setOnLongClickListener {
                listener.onItemLongClick(
                    binding.bodyParent,
                    bindingAdapterPosition,
                    item
                )
                true
            }
            binding.actionPlay.setOnLongClickListener {
                listener.onItemLongClick(
                    binding.bodyParent,
                    bindingAdapterPosition,
                    item
                )
                true
            }
        }
    }

    /**
     * Outgoing GIF row. It uses the same preview-then-play flow as the incoming row, without the
     * author block.
     */
    inner class MessagesOutgoingGifViewHolder(private val binding: ItemViewMessageOutgoingGifBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = false,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                messageStatus = binding.messageStatus
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )

            // Hidden for non-live messages, where the deleted placeholder from bindMessage takes
            // its place.
            binding.gifParent.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            binding.gifParent.clipToOutline = true
            binding.img.clipToOutline = true

            // The preview is reloaded on every bind, so an animated GIF from an earlier bind does
            // not survive a rebind.
            Glide.with(context).load(Constants.getTenorGif(item.gifPreviewId ?: ""))
                .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                .into(binding.img)
            binding.actionPlay.visibility = View.VISIBLE
            binding.img.setOnClickListener {
                Glide.with(context).load(Constants.getTenorGif(item.gifPreviewId ?: ""))
                    .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                    .into(binding.img)
                binding.actionPlay.visibility = View.VISIBLE
            }
            // Swaps to the animated gifId and hides the play button; tapping the image switches
            // back to the preview.
            binding.actionPlay.setOnClickListener {
                Glide.with(context).load(Constants.getTenorGif(item.gifId ?: ""))
                    .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                    .into(binding.img)
                binding.actionPlay.visibility = View.GONE
            }

            // Forwards to the shared long-press callback with the bubble as anchor, reading the
            // position when pressed.
            binding.img.setOnLongClickListener {
                listener.onItemLongClick(
                    binding.bodyParent,
                    bindingAdapterPosition,
                    item
                )
                true
            }
            binding.actionPlay.setOnLongClickListener {
                listener.onItemLongClick(
                    binding.bodyParent,
                    bindingAdapterPosition,
                    item
                )
                true
            }
        }
    }

    /**
     * Incoming video row. It shows a thumbnail, the duration and a play badge, and leaves playback
     * to the listener.
     */
    inner class MessagesIncomingVideoViewHolder(private val binding: ItemViewMessageIncomingVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = true,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                userDisplayParent = binding.userDisplayParent,
                profilePhoto = binding.profilePhoto
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageAuthor(
                item = item,
                position = position,
                displayName = binding.displayName,
                verificationTick = binding.verificationTick,
                profilePhoto = binding.profilePhoto
            )
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )

            // The video area is shown only for live messages.
            binding.videoParent.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            binding.thumbnail.clipToOutline = true

            // While the message is still sending, the thumbnail comes from item.video as given.
            // Otherwise the stored thumbnail name goes through Constants.getMessageVideoThumbnail,
            // with null treated as an empty string.
            Glide.with(context)
                .load(if (item.isSending == true) item.video else Constants.getMessageVideoThumbnail(item.videoThumbnail ?: ""))
                .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                .into(binding.thumbnail)

            // No play badge while sending, since there is nothing on the server to open yet.
            binding.actionPlay.visibility =
                if (item.isSending == true) View.GONE else View.VISIBLE

            // A positive duration is formatted with toPlaybackTimeFormat. A null or zero duration
            // leaves playbackTime with whatever text it already had.
            val duration = item.videoDuration
            if (duration != null && duration > 0) {
                binding.playbackTime.text = duration.toLong().toPlaybackTimeFormat()
            }

            // bindingAdapterPosition is read when clicked, so the reported position reflects any
            // inserts above this row since binding.
            binding.videoParent.setOnClickListener {
                listener.onMessageVideoClick(
                    bindingAdapterPosition,
                    item
                )
            }
            binding.videoParent.setOnLongClickListener {
                listener.onItemLongClick(
                    binding.bodyParent,
                    bindingAdapterPosition,
                    item
                )
                true
            }
        }
    }

    /**
     * Outgoing video row. It matches the incoming one, plus a loading indicator while the message
     * is sending.
     */
    inner class MessagesOutgoingVideoViewHolder(private val binding: ItemViewMessageOutgoingVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = false,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                messageStatus = binding.messageStatus
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )

            // Deleted or other non-live messages hide the whole video area.
            binding.videoParent.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            binding.thumbnail.clipToOutline = true

            Glide.with(context)
                .load(if (item.isSending == true) item.video else Constants.getMessageVideoThumbnail(item.videoThumbnail ?: ""))
                .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                .into(binding.thumbnail)

            // The loading indicator and the play badge are exact opposites, both driven by
            // isSending being true.
            binding.videoLoading.visibility =
                if (item.isSending == true) View.VISIBLE else View.GONE

            binding.actionPlay.visibility =
                if (item.isSending == true) View.GONE else View.VISIBLE

            // The duration text is set only when it is positive, the same rule as on incoming
            // video rows.
            val duration = item.videoDuration
            if (duration != null && duration > 0) {
                binding.playbackTime.text = duration.toLong().toPlaybackTimeFormat()
            }

            binding.videoParent.setOnClickListener {
                listener.onMessageVideoClick(
                    bindingAdapterPosition,
                    item
                )
            }
            binding.videoParent.setOnLongClickListener {
                listener.onItemLongClick(
                    binding.bodyParent,
                    bindingAdapterPosition,
                    item
                )
                true
            }
        }
    }

    /**
     * Incoming voice note row. It draws the waveform, shows the note length, and drives the shared
     * player through playAudio and stopCurrentAudio.
     */
    inner class MessagesIncomingVoiceNoteViewHolder(private val binding: ItemViewMessageIncomingVoiceNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The message this row shows
        private var boundId = -1

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition
            // Recorded at every bind so recycleCurrentAudio can tell whether this row shows the
            // message that owns the player.
            boundId = item.mstaId

            bindMessage(
                item = item,
                position = position,
                isIncoming = true,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                userDisplayParent = binding.userDisplayParent,
                profilePhoto = binding.profilePhoto
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageAuthor(
                item = item,
                position = position,
                displayName = binding.displayName,
                verificationTick = binding.verificationTick,
                profilePhoto = binding.profilePhoto
            )
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )

            // The voice note controls appear only for live messages.
            binding.voiceMessageParent.visibility =
                if (item.status == 1) View.VISIBLE else View.GONE

            // The wave is reset before loading, so a recycled row does not keep the progress drawn
            // for the message it held before.
            binding.voiceNoteWave.progress = 0F

            // load the voice note bytes once (cached by message id) and draw their waveform
            lifecycleOwner.lifecycleScope.launch {
                // The coroutine runs in lifecycleOwner's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                loadIncomingVoiceNote(this@MessagesListPagingAdapter, item, binding.voiceNoteWave, binding)
            }

            // Starting a drag on the wave pauses the shared player, whichever row owns it. With no
            // player the null-safe call does nothing.
            binding.voiceNoteWave.onStartTracking = {
                voiceNotesExoPlayer?.playWhenReady = false
            }
            // The callback value is the wave position in percent. For example, releasing at 25 on
            // an 80000 ms note seeks to 25 / 100.0 × 80000 = 20000 ms, then playback resumes.
            // Without a player the duration falls back to 0 and the null-safe calls do nothing.
            binding.voiceNoteWave.onStopTracking = {
                val seekPosition = (it / 100.0 * (voiceNotesExoPlayer?.duration ?: 0)).toLong()

                voiceNotesExoPlayer?.seekTo(seekPosition)

                voiceNotesExoPlayer?.playWhenReady = true
            }

            // voiceNoteDuration is in milliseconds, and null counts as 0. For example, 95000 ms
            // gives 95 total seconds, which split into 1 minute and 35 seconds for the format
            // call.
            val duration = item.voiceNoteDuration ?: 0
            val totalSeconds = duration / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            binding.voiceNoteTimer.text = String.format("", minutes, seconds)

            // Show the pause icon for the item that is currently playing
            if (currentlyPlayingId == item.mstaId) {
                binding.playIcon.setImageResource(R.drawable.ic_pause_24)
            } else {
                binding.playIcon.setImageResource(R.drawable.ic_play_24)
            }

            // On the row that owns the player, a tap only flips playWhenReady, and the player
            // listener turns that into the play or pause icon. On any other row the current player
            // is torn down first, then a new one is built for this note.
            binding.actionPlay.setOnClickListener {
                if (currentlyPlayingId == item.mstaId) {
                    // If the current playing item is the same as the clicked item, just play/pause it
                    voiceNotesExoPlayer?.apply {
                        playWhenReady = !playWhenReady
                    }
                } else {
                    // If the clicked item is different, stop the current player and start a new one
                    stopCurrentAudio(
                        duration,
                        binding.playIcon,
                        binding.voiceNoteWave,
                        binding.voiceNoteTimer
                    )

                    // The stored note name goes through Constants.getMessageVoiceNotes. The
                    // duration and this row's views are handed over so the end-of-playback reset
                    // can restore them.
                    playAudio(
                        Constants.getMessageVoiceNotes(item.voiceNote ?: ""),
                        duration,
                        item.mstaId,
                        binding.playIcon,
                        binding.voiceNoteWave,
                        binding.voiceNoteTimer
                    )
                }
            }
        }

        // Stops and releases the shared player when this ViewHolder, the playing one, is recycled
        fun recycleCurrentAudio() {
            // Rows that do not show the playing message return at once, so scrolling idle notes
            // off screen leaves playback elsewhere running.
            if (boundId != currentlyPlayingId) return
            voiceNotesExoPlayer?.apply {
                // stop is called only while playing, and release follows either way. The wave and
                // icon are reset only when a player exists.
                if (isPlaying) {
                    stop()
                }
                release()
                binding.voiceNoteWave.progress = 0f
                binding.playIcon.setImageResource(R.drawable.ic_play_24)
            }
            // Clearing both fields means the next tap on any voice row goes through playAudio and
            // creates a fresh player.
            voiceNotesExoPlayer = null
            currentlyPlayingId = -1
            stopUpdatingProgress()
        }
    }

    /**
     * Outgoing voice note row. It handles playback, seeking and recycling exactly like the
     * incoming one and binds no author details.
     */
    inner class MessagesOutgoingVoiceNoteViewHolder(val binding: ItemViewMessageOutgoingVoiceNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The message this row shows
        private var boundId = -1

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition
            // Kept so onViewRecycled can release the player only when this row is the one playing.
            boundId = item.mstaId

            bindMessage(
                item = item,
                position = position,
                isIncoming = false,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                messageStatus = binding.messageStatus
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )

            // Hidden for non-live messages, which show the deleted placeholder instead.
            binding.voiceMessageParent.visibility =
                if (item.status == 1) View.VISIBLE else View.GONE

            // Cleared before the waveform loads, so a reused view starts at zero progress.
            binding.voiceNoteWave.progress = 0F

            // load the voice note bytes once (cached by message id) and draw their waveform
            lifecycleOwner.lifecycleScope.launch {
                // The load is tied to lifecycleOwner's lifecycleScope and is cancelled together
                // with that lifecycle.
                loadOutgoingVoiceNote(this@MessagesListPagingAdapter, item, binding.voiceNoteWave, binding)
            }

            // Pauses whatever note is playing as soon as the user starts dragging the wave.
            binding.voiceNoteWave.onStartTracking = {
                voiceNotesExoPlayer?.playWhenReady = false
            }
            // Maps the released percent onto the player's duration, for example 50 on a 30000 ms
            // note seeks to 15000 ms. Then playback resumes.
            binding.voiceNoteWave.onStopTracking = {
                val seekPosition = (it / 100.0 * (voiceNotesExoPlayer?.duration ?: 0)).toLong()

                voiceNotesExoPlayer?.seekTo(seekPosition)

                voiceNotesExoPlayer?.playWhenReady = true
            }

            // Converts milliseconds into whole minutes and seconds, for example 61000 ms → 61 s →
            // 1 minute 1 second. A null duration counts as 0.
            val duration = item.voiceNoteDuration ?: 0
            val totalSeconds = duration / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            binding.voiceNoteTimer.text = String.format("", minutes, seconds)

            // Show the pause icon for the item that is currently playing
            if (currentlyPlayingId == item.mstaId) {
                binding.playIcon.setImageResource(R.drawable.ic_pause_24)
            } else {
                binding.playIcon.setImageResource(R.drawable.ic_play_24)
            }

            // The same rule as the incoming row: toggle when this message owns the player,
            // otherwise stop the current note and start this one.
            binding.actionPlay.setOnClickListener {
                if (currentlyPlayingId == item.mstaId) {
                    // If the current playing item is the same as the clicked item, just play/pause it
                    voiceNotesExoPlayer?.apply {
                        playWhenReady = !playWhenReady
                    }
                } else {
                    // If the clicked item is different, stop the current player and start a new one
                    stopCurrentAudio(
                        duration,
                        binding.playIcon,
                        binding.voiceNoteWave,
                        binding.voiceNoteTimer
                    )

                    // Starts this note on a player created by playAudio and makes this message the
                    // current one.
                    playAudio(
                        Constants.getMessageVoiceNotes(item.voiceNote ?: ""),
                        duration,
                        item.mstaId,
                        binding.playIcon,
                        binding.voiceNoteWave,
                        binding.voiceNoteTimer
                    )
                }
            }
        }

        // Stops and releases the shared player when this ViewHolder, the playing one, is recycled
        fun recycleCurrentAudio() {
            // Returns immediately unless this row's message is the playing one.
            if (boundId != currentlyPlayingId) return
            voiceNotesExoPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                // release runs whether or not the player was playing, and the player is not reused
                // afterwards.
                release()
                binding.voiceNoteWave.progress = 0f
                binding.playIcon.setImageResource(R.drawable.ic_play_24)
            }
            // With the field null and the id at -1, no row shows a pause icon on its next bind.
            voiceNotesExoPlayer = null
            currentlyPlayingId = -1
            stopUpdatingProgress()
        }
    }

    /**
     * Incoming sticker row. The sticker image replaces the text body, and the bubble background
     * moves to the time strip when no reply preview needs it.
     */
    inner class MessagesIncomingStickerViewHolder(private val binding: ItemViewMessageIncomingStickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = true,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                userDisplayParent = binding.userDisplayParent,
                profilePhoto = binding.profilePhoto
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )
            bindMessageAuthor(
                item = item,
                position = position,
                displayName = binding.displayName,
                verificationTick = binding.verificationTick,
                profilePhoto = binding.profilePhoto
            )

            // Only live stickers show their image; any other status shows the deleted placeholder
            // from bindMessage.
            binding.sticker.visibility = if (item.status == 1) View.VISIBLE else View.GONE

            // Determine whether to have a transparent body parent element
            if (item.replyToMessageId == null && item.status == 1) {
                // A plain live sticker drops the body background (resource 0 clears it) so the
                // image stands alone, while the time strip carries the bubble. With a reply
                // preview or a non-live status, the whole body keeps the bubble. This runs after
                // bindMessage and replaces the background it chose.
                binding.bodyParent.setBackgroundResource(0)
                binding.timeParent.setBackgroundResource(R.drawable.message_incoming_middle)
            } else {
                binding.bodyParent.setBackgroundResource(R.drawable.message_incoming_middle)
                binding.timeParent.setBackgroundResource(0)
            }

            // The sticker name goes through Constants.getSticker, with null as an empty string and
            // no placeholder while loading.
            Glide.with(context).load(Constants.getSticker(item.stickerImage ?: ""))
                .into(binding.sticker)

            // Only non-live stickers rearrange the constraints, because there the deleted-message
            // text takes the sticker's place and behaves like a text body.
            if (item.status != 1) bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )
        }
    }

    /**
     * Outgoing sticker row. It matches the incoming one using the outgoing bubble drawable and no
     * author block.
     */
    inner class MessagesOutgoingStickerViewHolder(val binding: ItemViewMessageOutgoingStickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Message) {
            val position = bindingAdapterPosition

            bindMessage(
                item = item,
                position = position,
                isIncoming = false,
                messageParent = binding.messageParent,
                messageHighlight = binding.messagesHighlight,
                bodyParent = binding.bodyParent,
                messageSeparator = binding.messagesSeparator,
                time = binding.time,
                timeParent = binding.timeParent,
                messageLabel = binding.messageLabel,
                messageDateParent = binding.messageDateParent,
                messageDate = binding.messageDate,
                body = binding.body,
                bodyContent = binding.bodyContent,
                deletedBody = binding.deletedMessageBody,
                deletedMessageParent = binding.deletedMessageParent,
                messageStatus = binding.messageStatus
            )
            bindMessageReactions(
                item = item,
                position = position,
                binding.actionReactions,
                binding.totalReactions,
                binding.reaction1,
                binding.reaction2,
                binding.reaction3
            )
            bindMessageReplyTo(
                item = item,
                position = position,
                replyToParent = binding.replyToParent,
                replyToAuthorName = binding.replyToAuthorName,
                replyToBody = binding.replyToBody
            )

            // The sticker is hidden for any status other than 1.
            binding.sticker.visibility = if (item.status == 1) View.VISIBLE else View.GONE

            // Determine whether to have a transparent body parent element
            if (item.replyToMessageId == null && item.status == 1) {
                // Without a reply, the body background is cleared so the sticker floats, and the
                // outgoing bubble moves to the time strip. With a reply or when deleted, it stays
                // on the body.
                binding.bodyParent.setBackgroundResource(0)
                binding.timeParent.setBackgroundResource(R.drawable.message_outgoing_middle)
            } else {
                binding.bodyParent.setBackgroundResource(R.drawable.message_outgoing_middle)
                binding.timeParent.setBackgroundResource(0)
            }

            // Glide loads the sticker image without a placeholder, so the view keeps its previous
            // content until the new image arrives.
            Glide.with(context).load(Constants.getSticker(item.stickerImage ?: ""))
                .into(binding.sticker)

            // Constraints are adjusted only when the deleted-message text is shown in place of the
            // sticker.
            if (item.status != 1) bindMessageConstraints(
                item = item,
                body = binding.body,
                bodyContent = binding.bodyContent,
                timeParent = binding.timeParent,
                bodyConstraintLayout = binding.bodyConstraintLayout
            )
        }
    }

    /**
     * Builds a progressive media source for one voice note, starts it on the shared player, and
     * marks playingId as current. Both voice rows call stopCurrentAudio just before, so the player
     * field is null on entry from a tap.
     */
    private fun playAudio(
        audioUrl: String,
        duration: Int,
        playingId: Int,
        playIconView: ImageView,
        voiceWaveView: AudioWaveView,
        voiceTimerView: TextView
    ) {
        // Reads go through VideoCache.cache with DefaultDataSource as the upstream source.
        // FLAG_IGNORE_CACHE_ON_ERROR makes the cache data source bypass the cache after a cache
        // error instead of failing playback.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(VideoCache.cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // Create media source using the cache factory
        val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(audioUrl))

        // Initialize player if null
        if (voiceNotesExoPlayer == null) {
            // Because stopCurrentAudio clears the field, each newly started note normally gets a
            // fresh player.
            voiceNotesExoPlayer = ExoPlayer.Builder(context).build()
        }

        // Configure and start playback
        voiceNotesExoPlayer?.apply {
            // The media source is set, then prepared, then playWhenReady is set, so playback
            // begins as soon as enough data is buffered.
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true

            // The listener captures the views passed in, so the icon and progress follow the row
            // that started this note.
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Each transition into playing restarts the progress runnables, which stop
                    // rescheduling themselves once playback stops.
                    if (isPlaying) {
                        playIconView.setImageResource(R.drawable.ic_pause_24)
                        startUpdatingProgress(voiceWaveView, voiceTimerView)
                    } else {
                        playIconView.setImageResource(R.drawable.ic_play_24)
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // When the note finishes, the player is released and the row reset, so another
                    // tap starts the note from the beginning through playAudio.
                    if (playbackState == Player.STATE_ENDED) {
                        stopCurrentAudio(duration, playIconView, voiceWaveView, voiceTimerView)
                    }
                }
            })
        }

        // Set after the player is configured; rows read it on their next bind and on every tap.
        currentlyPlayingId = playingId
    }

    /**
     * Releases the shared player, resets the given wave, icon and timer, and clears
     * currentlyPlayingId. With no player it skips the view reset but still clears the id and
     * cancels progress updates.
     */
    internal fun stopCurrentAudio(
        duration: Int,
        playIconView: ImageView,
        voiceWaveView: AudioWaveView,
        voiceTimerView: TextView
    ) {
        voiceNotesExoPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
            voiceWaveView.progress = 0f
            playIconView.setImageResource(R.drawable.ic_play_24)
            // Resets the timer to the note's full length, for example 125000 ms → 125 s → 2
            // minutes 5 seconds.
            val totalSeconds = duration / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            voiceTimerView.text = String.format("", minutes, seconds)
        }
        voiceNotesExoPlayer = null
        currentlyPlayingId = -1
        stopUpdatingProgress()
    }

    /**
     * Starts two self-rescheduling runnables on the main handler: one moves the wave and one
     * updates the timer, both writing to the views passed in.
     */
    internal fun startUpdatingProgress(voiceWaveView: AudioWaveView, voiceTimerView: TextView) {
        progressWaveRunnable = object : Runnable {
            override fun run() {
                if (!isUserSeeking) {
                    // Computes the percent of the note played, for example 12000 ms of 48000 ms
                    // gives 25. When the duration is 0 or not yet known, the float division yields
                    // NaN or values outside 0..100, which the range check drops.
                    val roundedProgress = ((voiceNotesExoPlayer?.currentPosition ?: 0)
                        .toFloat() / (voiceNotesExoPlayer?.duration ?: 0) * 100)

                    if (roundedProgress in 0f..100f) {
                        voiceWaveView.progress = roundedProgress
                    }
                }

                // Only schedule next update if we're still playing
                if (voiceNotesExoPlayer?.isPlaying == true) {
                    // The 50 ms interval keeps the wave moving smoothly. Once the player stops,
                    // the chain ends until onIsPlayingChanged starts it again.
                    progressHandler.postDelayed(progressWaveRunnable!!, 50) // Update every 50ms
                }
            }
        }
        progressTimerRunnable = object : Runnable {
            override fun run() {
                // Elapsed playback time, or 0 with no player. For example, 65000 ms gives 65 s,
                // which is 1 minute 5 seconds.
                val position = voiceNotesExoPlayer?.currentPosition ?: 0L
                val totalSeconds = (position) / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60

                if (!isUserSeeking) voiceTimerView.text =
                    String.format("", minutes, seconds)

                // Only schedule next update if we're still playing
                if (voiceNotesExoPlayer?.isPlaying == true) {
                    // Reposts after 1000 ms, or with no delay when the seconds part is 0, so the
                    // interval depends on where playback is within the current minute.
                    progressHandler.postDelayed(progressTimerRunnable!!, if (seconds.toInt() != 0) 1000 else 0)
                }
            }
        }

        // Any pending post of each new runnable is removed before the runnable is posted to run
        // immediately.
        progressWaveRunnable?.let {
            progressHandler.removeCallbacks(it)
            progressHandler.post(it)
        }
        progressTimerRunnable?.let {
            progressHandler.removeCallbacks(it)
            progressHandler.post(it)
        }
    }

    /**
     * Only cancels the pending posts of the runnables held in the fields. The player and views are
     * left untouched.
     */
    internal fun stopUpdatingProgress() {
        progressWaveRunnable?.let { progressHandler.removeCallbacks(it) }
        progressTimerRunnable?.let { progressHandler.removeCallbacks(it) }
    }

    // Pauses voice note playback
    fun pauseVoiceMessages() {
        // Leaves the player, currentlyPlayingId and the views as they are, so a later tap on the
        // same row flips playback back on.
        voiceNotesExoPlayer?.playWhenReady = false
    }

    // Releases the player and the cached waveform data
    fun releaseVoiceMessages() {
        byteArrays.clear() // Clear byte arrays
        voiceNotesExoPlayer?.release()
        stopUpdatingProgress()
    }

    /**
     * Callbacks the host implements. Positions are adapter positions, captured at bind time for
     * most listeners and read at click time for the GIF and video handlers.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Message)
        fun onItemLongClick(v: View, position: Int, message: Message)
        fun onMessageReplyToClick(position: Int, item: Message?)
        /**
         * repliedPosition is null when no loaded item has the replied-to message id.
         */
        fun onMessageRepliedClick(repliedPosition: Int?, position: Int, item: Message)
        fun onItemReactionsClick(position: Int, message: Message)
        fun onMessageVideoClick(position: Int, item: Message)
        fun onProfilePhotoClick(position: Int, item: Message)
        /**
         * photoNo is 1 to 4 by the photo's slot, and a single large photo reports 1.
         */
        fun onImageClick(v: View, photoNo: Int, position: Int, item: Message)
    }

    /**
     * Forwards the item at position, which is null for a paging placeholder.
     */
    fun replyToMessageCallback(position: Int) {
        listener.onMessageReplyToClick(position, getItem(position))
    }

    /**
     * Scans loaded items in order for messageId, marks the match highlighted, rebinds it and
     * returns its position. Highlighted items passed over on the way are cleared. For example,
     * with the target at 5, items 0 to 4 lose their highlight, 5 gains it, and items after 5 keep
     * theirs. With no match, every highlight is cleared and null is returned.
     */
    private fun getRepliedMessagePosition(messageId: Int): Int? {
        for (position in 0 until itemCount) {
            if (getItem(position)?.mstaId == messageId) {
                getItem(position)?.isHighlighted = true
                // notifyItemChanged makes bindMessage run again for that row, which shows the
                // highlight overlay.
                notifyItemChanged(position)
                return position
            }

            if (getItem(position)?.isHighlighted == true) {
                getItem(position)?.isHighlighted = false
                notifyItemChanged(position)
            }
        }
        return null
    }

    /**
     * Only voice note rows need cleanup, and each releases the player only if it shows the message
     * currently playing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is MessagesIncomingVoiceNoteViewHolder -> {
                holder.recycleCurrentAudio()
            }
            is MessagesOutgoingVoiceNoteViewHolder -> {
                holder.recycleCurrentAudio()
            }
        }
    }

    /**
     * Binds the parts shared by every row. Optional views are null where a layout lacks them, and
     * the steps for those views are skipped.
     */
    private fun bindMessage(
        item: Message,
        position: Int,
        isIncoming: Boolean,
        messageParent: RelativeLayout,
        messageHighlight: FrameLayout,
        bodyParent: ConstraintLayout,
        messageSeparator: FrameLayout,
        time: TextView,
        timeParent: LinearLayout,
        messageLabel: ImageView,
        messageDateParent: FrameLayout,
        messageDate: TextView,
        body: TextView? = null,
        bodyContent: LinearLayout? = null,
        deletedBody: TextView? = null,
        deletedMessageParent: LinearLayout? = null,
        messageStatus: ImageView? = null,
        userDisplayParent: LinearLayout? = null,
        profilePhoto: ImageView? = null
    ) {
        val messageType = item.type
        val timestamp = item.sentAt
        // Live stickers (type 6) and voice notes (type 5) have no text body.
        val hideMessageBody =
            item.status == 1 && (messageType == 6 || messageType == 5)

        // The text area is shown unless the message is live with an empty or null body, or is a
        // live sticker or voice note. Non-live messages always keep it visible.
        val showTextBody = !(item.body.isNullOrEmpty() && item.status == 1) && !hideMessageBody

        // The body text goes through toSpannableBody, with null passed as an empty string. A long
        // press on it reports the bubble as anchor.
        body?.let { spannableTextView ->
            spannableTextView.toSpannableBody(context, item.body ?: "")

            spannableTextView.setOnLongClickListener {
                listener.onItemLongClick(
                    bodyParent,
                    position,
                    item
                )
                true
            }
            // The body is visible only for a live message with a non-null body. An empty non-null
            // body counts as visible here even though bodyContent may hide it.
            spannableTextView.visibility = if (item.body != null) {
                if (item.status == 1) View.VISIBLE else View.GONE
            } else View.GONE
        }

        bodyContent?.visibility = if (showTextBody) View.VISIBLE else View.GONE

        // Any status other than 1 is shown as deleted, worded differently when the user wrote the
        // message.
        deletedMessageParent?.let { deletedMessageParent ->
            val showDeletedMessageBody = item.status != 1

            if (showDeletedMessageBody) {
                deletedBody?.text =
                    if (item.authorId == user?.mstaId) context.getString(R.string.you_deleted_this_message)
                    else context.getString(R.string.this_message_was_deleted)
            }

            deletedMessageParent.visibility =
                if (showDeletedMessageBody) View.VISIBLE else View.GONE
        }

        // The time text becomes null when sentAt is null.
        time.text = timestamp?.let { timestamp.toTimeReadableString(context) }
        // Shown only when updatedAt is set.
        messageLabel.visibility = if (item.updatedAt != null) View.VISIBLE else View.GONE

        // Rows with a message after them at position + 1, which is treated as the previous
        // message, get author grouping. The last row and NO_POSITION (-1) take the else branch.
        if (position >= 0 && position < itemCount - 1) {
            val previousMessage = getItem(position + 1)
            // A message is grouped when the previous one has the same author. Grouped messages
            // hide the author block and separator and use the middle bubble drawable; a change of
            // author shows them and uses the full bubble. recipientType 1 hides the author block
            // in both cases.
            val showDivider = previousMessage?.authorId == item.authorId

            userDisplayParent?.visibility =
                if (!showDivider && item.recipientType != 1) View.VISIBLE else View.GONE
            profilePhoto?.visibility =
                if (!showDivider && item.recipientType != 1) View.VISIBLE else View.GONE
            // INVISIBLE keeps the separator's space before a new author's run, while GONE removes
            // the gap between grouped messages.
            messageSeparator.visibility = if (showDivider) View.GONE else View.INVISIBLE

            if (showDivider) {
                bodyParent.setBackgroundResource(
                    if (isIncoming) R.drawable.message_incoming_middle else R.drawable.message_outgoing_middle
                )
            } else {
                bodyParent.setBackgroundResource(
                    if (isIncoming) R.drawable.message_incoming else R.drawable.message_outgoing
                )
            }

            // sentAt is read as a date part and a time part separated by a space. The date part is
            // compared with today formatted as yyyy-MM-dd to choose the today label, and any other
            // date goes through toDateLocalizedReadableString.
            timestamp?.let {
                val timeComponents = it.split(' ')
                val previousTimeComponents = previousMessage?.sentAt?.split(' ')

                if (SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(Date()) == timeComponents[0]
                ) messageDate.text =
                    context.getString(R.string.today) else messageDate.text =
                    it.toDateLocalizedReadableString(context)

                // The date header appears when the date part differs from the previous message's,
                // including when the previous message has no sentAt.
                messageDateParent.visibility =
                    if (timeComponents[0] != previousTimeComponents?.get(0)) View.VISIBLE else View.GONE
            }
        } else {
            // With nothing before this row, the date text is still set, but the header shows only
            // when this is the sole item at position 0. The author block shows unless
            // recipientType is 1.
            timestamp?.let {
                val timeComponents = it.split(' ')

                if (SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) == timeComponents[0]) messageDate.text =
                    context.getString(R.string.today) else messageDate.text =
                    it.toDateLocalizedReadableString(context)
            }

            userDisplayParent?.visibility = if (item.recipientType != 1) View.VISIBLE else View.GONE
            profilePhoto?.visibility = if (item.recipientType != 1) View.VISIBLE else View.GONE
            messageDateParent.visibility =
                if (itemCount == 1 && position == 0) View.VISIBLE else View.GONE
        }

        // Uses the bind-time position, like the other listeners installed here.
        messageParent.setOnLongClickListener {
            listener.onItemLongClick(bodyParent, position, item)
            true
        }

        // The flag is set by getRepliedMessagePosition. Tapping the overlay clears the flag on the
        // item object and hides the overlay without a rebind.
        val showMessageOverlay = item.isHighlighted == true
        if (showMessageOverlay) messageHighlight.setOnClickListener {
            item.isHighlighted = false
            messageHighlight.visibility = View.GONE
        }
        messageHighlight.visibility = if (showMessageOverlay) View.VISIBLE else View.GONE

        // The status icon appears only on live messages, and only outgoing rows pass this view.
        messageStatus?.visibility = if (item.status == 1) View.VISIBLE else View.GONE

        // A clock shows while sending. For recipientType other than 2, the icon is a primary
        // double check when seen and a single check otherwise. recipientType 2 always gets the
        // plain double check.
        messageStatus?.setImageResource(
            when {
                item.isSending == true -> R.drawable.ic_baseline_clock_24
                item.recipientType != 2 -> if (item.isSeen == true) R.drawable.ic_check_double_primary_24 else R.drawable.ic_check_24
                else -> R.drawable.ic_check_double_24
            }
        )
    }

    /**
     * Binds up to three emoji reactions, the total count, and the tappable reaction strip.
     */
    private fun bindMessageReactions(
        item: Message,
        position: Int,
        actionReactions: LinearLayout,
        totalReactions: TextView,
        reaction1: TextView,
        reaction2: TextView,
        reaction3: TextView,
    ) {
        // Each emoji slot shows only when its emoji is set.
        item.emoji1?.let { reaction1.text = it }
        reaction1.visibility = if (item.emoji1 != null) View.VISIBLE else View.GONE

        item.emoji2?.let { reaction2.text = it }
        reaction2.visibility = if (item.emoji2 != null) View.VISIBLE else View.GONE

        item.emoji3?.let { reaction3.text = it }
        reaction3.visibility = if (item.emoji3 != null) View.VISIBLE else View.GONE

        (item.emoji1Stat ?: 0 > 1 ||
                item.emoji2Stat ?: 0 > 1 ||
                item.emoji3Stat ?: 0 > 1).let {
            // The total count appears only when some emoji has a stat above 1. For example, stats
            // 1, 1, 0 hide it and 3, 0, 0 show it. The count is formatted with
            // toNumberNotationFormat, and a null reactions value sets null text.
            if (it) {
                totalReactions.text = item.reactions?.let { reactions ->
                    reactions.toNumberNotationFormat()
                }
            }
            totalReactions.visibility = if (it) View.VISIBLE else View.GONE
        }

        (item.status == 1 && (item.reactions ?: 0) > 0).let {
            // The strip shows only for live messages with at least one reaction, and tapping it
            // reports the item. Each bind pulses it: both axes scale to 1.5 over 100 ms, then
            // return to 1.0 after 150 ms.
            if (it) {
                actionReactions.setOnClickListener {
                    listener.onItemReactionsClick(position, item)
                }
                actionReactions.animate().scaleX(1.5F).setDuration(100).start()
                actionReactions.animate().scaleY(1.5F).setDuration(100).start()

                actionReactions.postDelayed({
                    actionReactions.animate().scaleX(1.0F).start()
                    actionReactions.animate().scaleY(1.0F).start()
                }, 150)
            }
            actionReactions.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Binds the quoted message shown above the body when this message replies to another.
     */
    private fun bindMessageReplyTo(
        item: Message,
        position: Int,
        replyToParent: LinearLayout,
        replyToAuthorName: TextView,
        replyToBody: TextView,
    ) {
        (item.status == 1 && item.replyToMessageId != null).let {
            // The replied-to author name is set from the stored display name whenever the preview
            // is shown.
            if (it) {
                replyToAuthorName.text = item.replyToMessageAuthorDisplayName
                // A replied-to message that is not live shows the deleted label, and no click
                // listeners are installed in that case.
                if (item.replyToMessageMessageStatus != 1)
                    replyToBody.text = context.getString(R.string.deleted_message)
                else {
                    // Non-text replied messages show a label by type code, using the same codes as
                    // getItemViewType. Text replies show their body, with null becoming an empty
                    // string.
                    replyToBody.toSpannableBody(
                        context,
                        when (item.replyToMessageMessageType) {
                            2 -> context.getString(R.string.shared_photo)
                            3 -> context.getString(R.string.shared_gif)
                            4 -> context.getString(R.string.shared_video)
                            5 -> context.getString(R.string.shared_voice_message)
                            6 -> context.getString(R.string.shared_sticker)
                            else -> item.replyToMessageMessageBody
                        } ?: ""
                    )

                    // The body and the whole preview report the same callback. The position search
                    // runs at click time, so it sees whatever items are loaded then. A null
                    // replyToMessageId searches for id 0.
                    replyToBody.setOnClickListener {
                        listener.onMessageRepliedClick(
                            getRepliedMessagePosition(item.replyToMessageId ?: 0),
                            position,
                            item
                        )
                    }
                    replyToParent.setOnClickListener {
                        listener.onMessageRepliedClick(
                            getRepliedMessagePosition(item.replyToMessageId ?: 0),
                            position,
                            item
                        )
                    }
                }
            }
            replyToParent.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills the author's name, verification tick and profile picture for incoming rows.
     */
    private fun bindMessageAuthor(
        item: Message,
        position: Int,
        displayName: TextView,
        verificationTick: ImageView,
        profilePhoto: ShapeableImageView,
    ) {
        displayName.text = item.authorDisplayName
        // The tick shows only for the exact status "VERIFIED".
        verificationTick.visibility =
            if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
        // The gold tick goes to any membership other than NORMAL or PREMIUM, including null.
        verificationTick.setImageResource(
            if (item.authorMembership == "NORMAL" || item.authorMembership == "PREMIUM") R.drawable.ic_verified_24 else R.drawable.ic_verified_gold_24
        )
        // The author's own uploaded picture, resolved through Constants.getProfilePicture, takes
        // priority. The Google picture is used only when the own one is null or empty.
        val picture = if (item.authorProfilePicture.isNullOrEmpty()) {
            item.authorGoogleProfilePicture
        } else {
            Constants.getProfilePicture(item.authorProfilePicture)
        }
        if (!picture.isNullOrEmpty()) Glide.with(context)
            .load(picture).into(profilePhoto)
        else {
            // clear cancels any pending Glide load on a recycled view before the default icon is
            // set, so a late image for an earlier message cannot replace it.
            Glide.with(context).clear(profilePhoto)
            profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        }

        if (item.authorMembership != "NORMAL") {
            profilePhoto.shapeAppearanceModel = squaredShape
        } else {
            profilePhoto.shapeAppearanceModel = circularShape
        }
        // Uses the bind-time position.
        profilePhoto.setOnClickListener { listener.onProfilePhotoClick(position, item) }
    }

    /**
     * Lays out a message's photos, either as one large image or as a grid of two to four.
     */
    private fun bindMessagePhotos(
        item: Message,
        position: Int,
        imgsParent: ConstraintLayout,
        imgParent: FrameLayout,
        imgsGroupParent: ConstraintLayout,
        img23Parent: LinearLayout,
        img: ImageView,
        img1: ImageView,
        img2: ImageView,
        img3: ImageView,
        img4: ImageView
    ) {
        imgsParent.visibility = if (item.status == 1) View.VISIBLE else View.GONE

        // Photos are stored as one string separated by ", ", for example "a.jpg, b.jpg, c.jpg"
        // gives three entries. A null field gives an empty list, which hides both the single image
        // and the grid.
        val photoList = item.photos?.split(", ") ?: emptyList()

        if (photoList.size == 1) {
            Glide.with(context)
                .load(if (photoList[0].contains("content://")) photoList[0] else Constants.getMessagePhoto(
                    photoList[0]
                ))
                .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                .into(img)

            img.setOnClickListener { listener.onImageClick(it, 1, position, item) }
            img.clipToOutline = true
        }

        imgParent.visibility = if (photoList.size == 1) View.VISIBLE else View.GONE

        // Two or more photos use the grid and load through Coil with crossfade. Entries beyond the
        // fourth are not shown.
        if (photoList.size >= 2) {
            img1.load(
                if (photoList[0].contains("content://")) {
                    photoList[0]
                } else {
                    Constants.getMessagePhoto(photoList[0])
                }
            ) {
                crossfade(true)
                placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
            }
            img1.setOnClickListener { listener.onImageClick(it, 1, position, item) }
            img1.clipToOutline = true
            img1.visibility = View.VISIBLE

            img2.load(
                if (photoList[1].contains("content://")) {
                    photoList[1]
                } else {
                    Constants.getMessagePhoto(photoList[1])
                }
            ) {
                crossfade(true)
                placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
            }
            img2.setOnClickListener { listener.onImageClick(it, 2, position, item) }
            img2.clipToOutline = true
            img2.visibility = View.VISIBLE

            img23Parent.visibility = View.VISIBLE

            // The third and fourth slots appear only when those entries exist. For example, three
            // photos show img1 to img3 and hide img4.
            if (photoList.size >= 3) {
                img3.load(
                    if (photoList[2].contains("content://")) {
                        photoList[2]
                    } else {
                        Constants.getMessagePhoto(photoList[2])
                    }
                ) {
                    crossfade(true)
                    placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                }
                img3.setOnClickListener { listener.onImageClick(it, 3, position, item) }
                img3.clipToOutline = true
            }
            img3.visibility = if (photoList.size >= 3) View.VISIBLE else View.GONE

            if (photoList.size >= 4) {
                img4.load(
                    if (photoList[3].contains("content://")) photoList[3] else Constants.getMessagePhoto(
                        photoList[3]
                    )
                ) {
                    crossfade(true)
                    placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                }
                img4.setOnClickListener { listener.onImageClick(it, 4, position, item) }
                img4.clipToOutline = true
            }
            img4.visibility = if (photoList.size >= 4) View.VISIBLE else View.GONE
        }

        // The grid and the single image are mutually exclusive by count.
        imgsGroupParent.visibility = if (photoList.size >= 2) View.VISIBLE else View.GONE

        // Long presses here report the pressed image itself as anchor, not the bubble, on all five
        // image views regardless of which are visible.
        img.setOnLongClickListener { listener.onItemLongClick(img, position, item); true }
        img1.setOnLongClickListener { listener.onItemLongClick(img1, position, item); true }
        img2.setOnLongClickListener { listener.onItemLongClick(img2, position, item); true }
        img3.setOnLongClickListener { listener.onItemLongClick(img3, position, item); true }
        img4.setOnLongClickListener { listener.onItemLongClick(img4, position, item); true }
    }

    /**
     * Rearranges the body and time strip inside the bubble depending on text length, so short
     * messages keep the time on the same line.
     */
    private fun bindMessageConstraints(
        item: Message,
        body: TextView,
        bodyContent: LinearLayout,
        timeParent: LinearLayout,
        bodyConstraintLayout: ConstraintLayout
    ) {
        // arrange message bubble width depending on message type and text length
        val constraintSet = ConstraintSet()
        // The threshold is 30 characters for text messages (type 1) and 15 for other types such as
        // captions. For example, 40 characters of text or a 20-character caption stack the time
        // below, while 20 characters of text keep it beside the body.
        if (body.length() > if (item.type != 1) 15 else 30) {
            // Cloning keeps every other constraint in the layout. Clearing the body's horizontal
            // links and all of the time strip's links first removes connections left from an
            // earlier bind of a recycled row.
            constraintSet.clone(bodyConstraintLayout)

            constraintSet.clear(bodyContent.id, ConstraintSet.START)
            constraintSet.clear(bodyContent.id, ConstraintSet.END)
            constraintSet.clear(timeParent.id, ConstraintSet.TOP)
            constraintSet.clear(timeParent.id, ConstraintSet.BOTTOM)
            constraintSet.clear(timeParent.id, ConstraintSet.START)
            constraintSet.clear(timeParent.id, ConstraintSet.END)

            constraintSet.connect(
                bodyContent.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                bodyContent.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            // Long body: the time strip sits under the body and aligns to the bubble's end.
            constraintSet.connect(
                timeParent.id,
                ConstraintSet.TOP,
                bodyContent.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                timeParent.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )

            // Applying writes the edited constraints back to the same layout that was cloned.
            constraintSet.applyTo(bodyConstraintLayout)
        } else {
            // Short body: the same links are cleared before the side-by-side arrangement is built.
            constraintSet.clone(bodyConstraintLayout)

            constraintSet.clear(bodyContent.id, ConstraintSet.START)
            constraintSet.clear(bodyContent.id, ConstraintSet.END)
            constraintSet.clear(timeParent.id, ConstraintSet.TOP)
            constraintSet.clear(timeParent.id, ConstraintSet.BOTTOM)
            constraintSet.clear(timeParent.id, ConstraintSet.START)
            constraintSet.clear(timeParent.id, ConstraintSet.END)

            constraintSet.connect(
                bodyContent.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                bodyContent.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            // The time strip starts at the body's end, sits on the bubble's bottom edge and ends
            // at the bubble's end, keeping both on one line.
            constraintSet.connect(
                timeParent.id,
                ConstraintSet.START,
                bodyContent.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                timeParent.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                timeParent.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )

            constraintSet.applyTo(bodyConstraintLayout)
        }
    }
}
