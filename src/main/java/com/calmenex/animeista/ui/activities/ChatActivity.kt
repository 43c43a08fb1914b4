/*
 * Runs one conversation screen whose recipient id and type come from the intent extras; type 2 is
 * a group, any other value is handled as a private chat. onCreate hands each ViewModel LiveData to
 * a ChatActivityObserver chosen by an integer case and wires the composer controls. Pending input
 * lives in fields: the voice note path, picked photo URIs, GIF ids, and the reply and edit
 * targets. sendMessage checks these in a fixed order, hands them to ChatViewModel and clears them.
 * onResume and onPause publish and withdraw the open chat in the default shared preferences, and
 * pausing saves the typed text as a draft.
 */
package com.calmenex.animeista.ui.activities

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.media.SoundPool
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.Sticker
import com.calmenex.animeista.data.models.StickersPack
import com.calmenex.animeista.ui.adapters.EmojiListAdapter
import com.calmenex.animeista.ui.adapters.EmojiReaction
import com.calmenex.animeista.ui.adapters.MessagesListPagingAdapter
import com.calmenex.animeista.ui.adapters.PickedPhotosUriListAdapter
import com.calmenex.animeista.ui.adapters.StickerPacksListAdapter
import com.calmenex.animeista.ui.dialogs.StarsConfirmations.UnlockStickersPackDialog
import com.calmenex.animeista.ui.viewmodels.StickersViewModel
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import com.calmenex.animeista.ui.sheets.ChatMessageOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.MessageReactionsBottomSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityChatBinding
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.MessageTypingObserver
import ads.InterstitialAdHandler
import app.model.ChatWallpaper
import app.model.RemoteConfig
import app.ui.callbacks.ChatActivityObserver
import app.ui.callbacks.ChatAdLoadListener
import app.ui.callbacks.ChatBottomSheetClickListener
import app.ui.callbacks.ChatClickListener
import app.ui.callbacks.ChatTickTask
import app.ui.callbacks.ChatSeekBarListener
import app.ui.callbacks.ChatTimerRunnable
import app.ui.callbacks.NoOpUnityAdsShowListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.data.network.NetworkResultStatus
import java.io.File
import java.util.UUID

const val SEND_INTERVAL = 1000

/**
 * Milliseconds, compared with System.currentTimeMillis differences. With 3000, a keystroke 2.5 s
 * after the last notice sends nothing, and one 3.1 s after sends a new one.
 */
const val TYPING_INTERVAL = 3000


/**
 * The conversation screen: a private chat (recipient_type 1) or a group chat (recipient_type 2)
 * with the recipient id handed in the extras. Built on its first-commit pieces: ChatActivityObserver
 * (one observer for every chat LiveData: the signed user sets up the list, swipe to reply, the contact or
 * group info, ads; drafts, replies, edits, stickers, typing, sends), ChatSwipeCallback, ChatScrollListener,
 * ChatClickListener (the attachment and emoji tabs), ChatBottomSheetClickListener (the reaction popup's
 * buttons), ChatPlaybackListener, ChatTickTask, ChatSeekBarListener and ChatTimerRunnable (voice notes).
 */
class ChatActivity : AppCompatActivity(), MessagesListPagingAdapter.OnItemInteractionListener {
    /**
     * Assigned in onCreate before any observer or listener is registered, so every callback here
     * may use it.
     */
    lateinit var binding: ActivityChatBinding
    val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(this) }
    val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val stickersViewModel: StickersViewModel by viewModels { getViewModelsFactory().provideStickersViewModelFactory(this) }
    val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    /** Interstitial ads (ChatActivityObserver case 21; InterstitialAdHandler kind 3). */
    var remoteConfig: RemoteConfig? = null
    val interstitialAdLoadCallback = InterstitialAdHandler(this, 3)
    val unityAdsLoadListener = ChatAdLoadListener(this)
    @JvmField val unityAdsShowListener = NoOpUnityAdsShowListener()
    val fullScreenCallback = object : FullScreenContentCallback() {}

    /**
     * Both stay null when the intent has no extras. Every use falls back to 0, and a null type
     * fails each == 2 check, so it takes the private-chat path.
     */
    var recipientId: Int? = null
    var recipientType: Int? = null
    /**
     * While null, the calls here send user id 0 and, through token(), an empty token.
     */
    var currentUser: User? = null
    var contact: ChatContact? = null
    var group: ChatGroup? = null
    var wallpaper: ChatWallpaper? = null
    /**
     * Null means no reply target. It is sent as 0 and reset after each voice, photo or postMessage
     * send.
     */
    var replyToId: Int? = null
    /**
     * sendMessage edits only when the flag is true and editingMessage is non-null; a true flag
     * with no message falls through to a new post.
     */
    var isEditingMessage = false
    var editingMessage: Message? = null
    val mainHandler = Handler(Looper.getMainLooper())
    var messageAdapter: MessagesListPagingAdapter? = null
    var scrollOnNextInsert = false
    var soundPool: SoundPool? = null
    var messageSentSoundId: Int? = null
    /**
     * sendMessage picks type 3 over type 1 by testing gifId for emptiness; postMessage resets all
     * three after each post.
     */
    var gifId = ""
    var gifPreviewId = ""
    var gifSource = ""
    /**
     * Replaced with a new list rather than cleared, both on a new pick and after sending.
     * sendMessage hands the ViewModel its own copy.
     */
    var pendingAttachments = ArrayList<Uri>()
    /**
     * Starts at 0, so the first non-empty text in a private chat always passes the TYPING_INTERVAL
     * check.
     */
    var lastTypingTime = 0L

    /** Voice notes: the recorder and its timer (ChatTimerRunnable 1), the preview's player, waveform and timer (ChatTickTask 0, 1). */
    var recorder: MediaRecorder? = null
    var isRecording = false
    var recordStartTime = 0L
    var recordDuration = 0L
    val recordingTimerHandler = Handler(Looper.getMainLooper())
    /**
     * Set when recording starts and reset by sendMessage and clearVoiceNote. sendMessage posts a
     * note only while this is non-empty and the preview is visible.
     */
    var voiceNotePath = ""
    var voicePlayer: ExoPlayer? = null
    /**
     * All handlers run on the main looper. typingHandler carries ChatTickTask 0 and previewHandler
     * carries ChatTickTask 1 while the voice preview plays. The two runnable fields keep the
     * posted tasks so a pause can remove them.
     */
    val typingHandler = Handler(Looper.getMainLooper())
    val previewHandler = Handler(Looper.getMainLooper())
    var typingRunnable: Runnable? = null
    var previewRunnable: Runnable? = null

    /** A video clip's player and its progress (ChatTimerRunnable 0). */
    var clipPlayer: ExoPlayer? = null
    var isUserSeeking = false
    val messageHandler = Handler(Looper.getMainLooper())

    /** A GIF picked in SearchTenorActivity: its Tenor ids (host and .gif/.png stripped) wait in the GIF preview until sent. */
    private val gifPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // replace removes every occurrence, not only a suffix. For example, an id path
            // "ab/c.gif" is stored as "ab/c". A missing extra gives an empty id, which sendMessage
            // treats as no GIF.
            gifId = (result.data?.getStringExtra("gif_url") ?: "").replace("https://media.tenor.com/", "").replace(".gif", "").replace(".png", "")
            gifPreviewId = (result.data?.getStringExtra("gif_preview_url") ?: "").replace("https://media.tenor.com/", "").replace(".gif", "").replace(".png", "")
            gifSource = "TENOR"
            binding.gifParent.visibility = View.VISIBLE
            // The preview loads the stored id with the host prefixed again, without the removed
            // extension.
            com.bumptech.glide.Glide.with(this).load("https://media.tenor.com/$gifId").into(binding.gif)
        }
    }

    /** Photos picked (ChatActivityCallback kind 1): the first four are kept and wait in the strip until sent. */
    private val photosPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A new pick replaces the earlier photos rather than appending to them.
        pendingAttachments = ArrayList()
        val clipData = result.data?.clipData
        // A multi-select comes back as clipData and a single pick as data. With six photos chosen,
        // items 0 to 3 are kept and the toast below explains the limit.
        if (clipData != null) for (i in 0 until minOf(4, clipData.itemCount)) pendingAttachments.add(clipData.getItemAt(i).uri)
        else result.data?.data?.let { pendingAttachments.add(it) }
        if (clipData != null && clipData.itemCount > 4)
            Toast.makeText(this, getString(R.string.please_select_only_value_photo, "4"), Toast.LENGTH_LONG).show()
        // A result with neither clipData nor data leaves the strip hidden.
        if (pendingAttachments.isNotEmpty()) showAttachments()
    }

    /** The microphone permission (ChatActivityCallback kind 3): only a denial answers. */
    private val audioPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) Toast.makeText(this, getString(R.string.audio_permission_denied), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and inflation so the views take its
        // attributes.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            recipientId = it.getInt("recipient_id")
            recipientType = it.getInt("recipient_type")
        }
        // The chat id used by every listener below; it is 0 when the extra is absent.
        val id = recipientId ?: 0
        userViewModel.user.observe(this, ChatActivityObserver(this, 2))
        (if (recipientType == 2) chatViewModel.loadGroupDraftedMessage(id) else chatViewModel.loadContactDraftedMessage(id))
            ?.observe(this, ChatActivityObserver(this, 0))
        MessageTypingObserver.chatsMessageTypingContactId.observe(this, ChatActivityObserver(this, 3))
        appViewModel.editModeMessage.observe(this, ChatActivityObserver(this, 4))
        appViewModel.replyToMessage.observe(this, ChatActivityObserver(this, 5))
        chatViewModel.acceptMessageRequestLoadingStatus.observe(this, ChatActivityObserver(this, 6))
        stickersViewModel.loadingStatus.observe(this, ChatActivityObserver(this, 8))
        stickersViewModel.stickersPack.observe(this, ChatActivityObserver(this, 9))
        stickersViewModel.stickersPacksList.observe(this, ChatActivityObserver(this, 10))
        userViewModel.responseSnackBar.observe(this, ChatActivityObserver(this, 11))
        userViewModel.responseToast.observe(this, ChatActivityObserver(this, 12))
        appViewModel.responseSnackBar.observe(this, ChatActivityObserver(this, 13))
        appViewModel.responseToast.observe(this, ChatActivityObserver(this, 14))
        stickersViewModel.responseSnackBar.observe(this, ChatActivityObserver(this, 15))
        stickersViewModel.responseToast.observe(this, ChatActivityObserver(this, 16))
        chatViewModel.responseSnackBar.observe(this, ChatActivityObserver(this, 17))
        chatViewModel.responseToast.observe(this, ChatActivityObserver(this, 18))
        chatViewModel.createMessageLoadingStatus.observe(this, ChatActivityObserver(this, 19))
        // As with drafts, a null wallpaper LiveData is skipped by the safe call.
        chatViewModel.loadChatCachedWallpaperUri(id, recipientType ?: 0)?.observe(this, ChatActivityObserver(this, 20))
        binding.homeAsUp.setOnClickListener { finish() }
        binding.actionSend.setOnClickListener { sendMessage() }
        binding.actionAttach.setOnClickListener { gifPicker.launch(Intent(this, SearchTenorActivity::class.java)) }
        binding.actionTabAttach.setOnClickListener(ChatClickListener(binding, 1))
        binding.actionTabEmojis.setOnClickListener(ChatClickListener(binding, 2))
        binding.actionTabStickers.setOnClickListener { showStickers() }
        // Editable.append adds the emoji at the end of the text, not at the cursor.
        binding.emojiPicker.setOnEmojiPickedListener { binding.messageEditText.append(it.emoji) }
        // A private chat tells the contact of typing at most once every TYPING_INTERVAL (TextInputWatcher kind 0).
        binding.messageEditText.doOnTextChanged { text, _, _, _ ->
            if (recipientType == 1 && !text.isNullOrEmpty() && System.currentTimeMillis() - lastTypingTime > TYPING_INTERVAL) {
                lastTypingTime = System.currentTimeMillis()
                // The literal 1 matches recipientType in this branch. The contact's user id is 0
                // until the contact is known.
                chatViewModel.messageTypingObserve(currentUser?.mstaId ?: 0, id, 1, contact?.contactUserId ?: 0, token())
            }
        }
        binding.attachmentsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // attachmentKinds is declared further down, but property initializers run at construction,
        // before onCreate, so it is ready here.
        binding.attachmentsRecyclerView.adapter = attachmentKinds
        // Only the local reply target and its bar are reset; the appViewModel reply LiveData is
        // left as it is.
        binding.actionCancelReplyTo.setOnClickListener {
            replyToId = null
            binding.replyToParent.visibility = View.GONE
        }
        binding.actionAccept.setOnClickListener { chatViewModel.acceptMessageRequest(currentUser?.mstaId ?: 0, id, token()) }
        binding.actionBlock.setOnClickListener { blockContact(true) }
        binding.actionUnblock.setOnClickListener { blockContact(false) }
        // Deleting sends status 3 once confirmed, as ChatContactOptionsBottomSheet does.
        binding.actionDelete.setOnClickListener {
            MaterialAlerts.confirmationDialog(this, getString(R.string.delete_chat_contact),
                getString(R.string.delete_chat_contact_confirm_message, contact?.contactUserDisplayName), getString(R.string.action_delete)) {
                chatViewModel.changeContactStatus(currentUser?.mstaId ?: 0, id, 3, token())
            }
        }
        // A deleted contact's chat closes, as after the sheet's Delete.
        chatViewModel.deleteLoadingStatus.observe(this) { if (it == NetworkResultStatus.Success) finish() }
        // One button both starts and stops, switching on isRecording.
        binding.actionRecord.setOnClickListener { if (isRecording) stopRecording() else startRecording() }
        binding.actionRecordCancel.setOnClickListener { clearVoiceNote() }
        // Does nothing when there is no preview player.
        binding.actionRecordPreviewPlay.setOnClickListener { voicePlayer?.let { if (it.isPlaying) it.pause() else it.play() } }
        binding.actionOptionsMenu.setOnClickListener {
            // The chat's options sheet (ChatGroupsOptionsBottomSheet / ChatContactOptionsBottomSheet), built by
            // name through the fragment factory with the arguments their newInstance puts.
            val sheetName = if (recipientType == 2) GROUP_OPTIONS_SHEET else CONTACT_OPTIONS_SHEET
            // FragmentFactory.instantiate builds the sheet from its fully qualified class name.
            // The cast throws ClassCastException if that class is not a DialogFragment. Arguments
            // are set before show so the sheet reads them when created.
            val sheet = supportFragmentManager.fragmentFactory.instantiate(classLoader, sheetName) as DialogFragment
            // A group whose details are not loaded yet is passed the label PUBLIC.
            sheet.arguments = if (recipientType == 2) bundleOf("group_id" to id, "group_label" to (group?.label ?: "PUBLIC"))
                else bundleOf("contact_id" to id)
            // The tag is the simple class name, for example ChatContactOptionsBottomSheet.
            sheet.show(supportFragmentManager, sheetName.substringAfterLast('.'))
        }
    }

    /** Blocks (modules 1, 2) or unblocks (no modules) the contact once confirmed, as ChatContactOptionsBottomSheet does (staff can't be blocked). */
    private fun blockContact(block: Boolean) {
        // Only NORMAL and PREMIUM pass. A null contact fails both comparisons and also gets the
        // staff toast.
        if (contact?.contactUserMembership != "NORMAL" && contact?.contactUserMembership != "PREMIUM") {
            Toast.makeText(this, getString(R.string.you_can_not_block_staff_members), Toast.LENGTH_LONG).show()
            return
        }
        val username = "@${contact?.contactUserUsername}"
        MaterialAlerts.confirmationDialog(this,
            getString(if (block) R.string.user_block_confirm else R.string.user_unblock_confirm, username),
            getString(if (block) R.string.user_block_confirm_message else R.string.user_unblock_confirm_message, username),
            getString(if (block) R.string.action_block else R.string.action_unblock)) {
            // joinToString's default separator gives "1, 2" for a block, while an unblock sends an
            // empty module string.
            chatViewModel.userBlockContact(currentUser?.mstaId ?: 0, contact?.contactUserId ?: 0,
                if (block) listOf(1, 2).joinToString() else "", contact?.mstaId ?: 0, token())
        }
    }

    /**
     * Set before the request, so later taps on the tab only toggle the panel.
     */
    private var stickersLoaded = false

    /** The attachments tab lists one kind, photos (up to four, from the picker). */
    private val attachmentKinds = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // One row, so the strip always shows a single gallery icon.
        override fun getItemCount() = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            setImageResource(R.drawable.ic_baseline_gallery_24)
            // The photo picker asks for any image type with multiple selection allowed; its result
            // lands in photosPicker.
            setOnClickListener { photosPicker.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)) }
        }) {}
        // The view is fully configured in onCreateViewHolder, so binding has nothing to do.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    /** The stickers tab: the panel shows the sticker packs, loaded once. */
    private fun showStickers() {
        // The panel closes only when it is open and already showing stickers. A tap while the
        // attachments or emoji view is showing switches to stickers and keeps the panel open.
        val closing = binding.attachmentsParent.visibility == View.VISIBLE && binding.stickersParent.visibility == View.VISIBLE
        binding.attachmentsParent.visibility = if (closing) View.GONE else View.VISIBLE
        binding.attachmentsRecyclerView.visibility = View.GONE
        binding.emojiPicker.visibility = View.GONE
        binding.stickersParent.visibility = View.VISIBLE
        if (stickersLoaded) return
        stickersLoaded = true
        // The packs request carries the language code from the app's resources.
        stickersViewModel.loadStickersPacks(currentUser?.mstaId ?: 0, getString(R.string.app_language_code))
    }

    /** A sticker is sent at once (type 6); a locked pack opens its unlock dialog. */
    val stickerListener = object : StickerPacksListAdapter.OnItemInteractionsListener {
        // The sticker goes out with an empty body, type 6 and the sticker id, and postMessage also
        // clears any reply target.
        override fun onItemClick(position: Int, item: Sticker) = postMessage("", 6, item.mstaId)

        override fun onUnlockPackClick(position: Int, item: StickersPack?) {
            // A null pack is ignored; a missing price or name opens the dialog with 0 or an empty
            // name.
            item ?: return
            UnlockStickersPackDialog.newInstance(item.mstaId, item.price ?: 0, item.name ?: "")
                .show(supportFragmentManager, "UnlockStickersPackDialog")
        }
    }

    /** The picked photos wait in the strip above the input (type 2 when sent). */
    fun showAttachments() {
        binding.imagesListRecyclerView.visibility = View.VISIBLE
        binding.imagesListRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter over the current list is built on each call. Tapping a thumbnail does
        // nothing.
        binding.imagesListRecyclerView.adapter = PickedPhotosUriListAdapter(this, pendingAttachments, true,
            object : PickedPhotosUriListAdapter.OnItemInteractListener { override fun onItemClick(position: Int, item: Uri) {} })
        binding.attachmentsParent.visibility = View.GONE
    }

    /** Collects the chat's messages (cached in Room, refreshed from chats/load_messages) into the list, once. */
    private var messagesLoaded = false
    fun loadMessages() {
        if (messagesLoaded) return
        messagesLoaded = true
        // Read from the group or the contact by chat type, so a call made before either is known
        // passes 0.
        val latestMessageSeen = (if (recipientType == 2) group?.latestMessageSeen else contact?.latestMessageSeen) ?: 0
        // collectLatest drops the submit of an older PagingData when a newer one arrives, and
        // lifecycleScope cancels collection when the activity is destroyed. While messageAdapter
        // is null, each emission is ignored.
        lifecycleScope.launch {
            chatViewModel.messagesListFlow(currentUser?.mstaId ?: 0, recipientId ?: 0, recipientType ?: 0, latestMessageSeen)
                .collectLatest { messageAdapter?.submitData(it) }
        }
    }

    /** Sends change without animation while a page loads (ChatActivityCoroutine tasks 0 and 4). */
    fun applyItemAnimator(animate: Boolean) {
        // Each call is its own delayed coroutine. Calling with true and then at once with false
        // applies null at 250 ms and the default animator at 500 ms, so the later delay decides
        // the result.
        lifecycleScope.launch {
            delay(if (animate) 500 else 250)
            binding.recyclerView.itemAnimator = if (animate) androidx.recyclerview.widget.DefaultItemAnimator() else null
        }
    }

    override fun onItemClick(position: Int, item: Message) {}

    /**
     * One's own message opens its options sheet; another's sent message (status 1, neither side blocking)
     * opens the reaction popup: five quick reactions (and the one picked before), more (the emoji picker)
     * and the options sheet (ChatBottomSheetClickListener 0 and 1).
     */
    override fun onItemLongClick(v: View, position: Int, message: Message) {
        // The Elvis operator binds tighter than ==, so authorId is compared with the user id or 0.
        if (message.authorId == currentUser?.mstaId ?: 0) {
            ChatMessageOptionsBottomSheet.newInstance(message.mstaId).show(supportFragmentManager, "ChatMessageOptionsBottomSheet")
            return
        }
        // Blocking is only considered in private chats. A blocked chat, or a message whose status
        // is not 1, gets no popup.
        val isBlocked = recipientType == 1 && (contact?.contactUserIsBlocking == true || contact?.contactUserIsBlocked == true)
        if (isBlocked || message.status != 1) return
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_message_reactions, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The x offset is 30 raw pixels. The y offset is 86 dp in pixels, for example -258 at
        // density 3, which lifts the popup up over the anchor.
        popupWindow.showAsDropDown(v, 30, -(86 * resources.displayMetrics.density).toInt())
        // Each quick reaction is marked selected when it equals the user's current reaction.
        val list = arrayListOf("👍", "❤️", "😂", "😲", "😢").map { EmojiReaction(it, message.userReaction == it) }.toMutableList()
        // A current reaction outside the five is appended as a sixth, selected entry.
        if (list.none { it.selected } && message.userReaction != null) list.add(EmojiReaction(message.userReaction!!, true))
        val reactionsBar = popupView.findViewById<RecyclerView>(R.id.recycler_view)
        reactionsBar.itemAnimator = null
        reactionsBar.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        reactionsBar.adapter = EmojiListAdapter(this, list, object : EmojiListAdapter.OnItemInteractionsListener {
            override fun onItemClick(position: Int, item: EmojiReaction) {
                // The tapped emoji is sent even if it is already the selected one, and the popup
                // then closes.
                chatViewModel.messageReact(currentUser?.mstaId ?: 0, message.mstaId, item.emoji, token())
                popupWindow.dismiss()
            }
        })
        popupView.findViewById<View>(R.id.action_more).setOnClickListener(ChatBottomSheetClickListener(message, this, popupWindow, 0))
        popupView.findViewById<View>(R.id.action_options_menu).setOnClickListener(ChatBottomSheetClickListener(message, this, popupWindow, 1))
    }

    /** A swipe or the reply button: ChatActivityObserver case 5 takes it as the options sheet's reply. */
    override fun onMessageReplyToClick(position: Int, item: Message?) {
        appViewModel.replyToMessage(item)
    }

    override fun onMessageRepliedClick(repliedPosition: Int?, position: Int, item: Message) {
        // A null replied position leaves the list where it is.
        repliedPosition?.let { binding.recyclerView.scrollToPosition(it) }
    }

    override fun onItemReactionsClick(position: Int, message: Message) {
        MessageReactionsBottomSheet.newInstance(message.mstaId).show(supportFragmentManager, MessageReactionsBottomSheet.TAG)
    }

    override fun onMessageVideoClick(position: Int, item: Message) {
        // A null video gives an address that ends at the videos directory.
        startActivity(Intent(this, VideosViewerActivity::class.java)
            .putExtra("video_url", "https://media.example/cdn/chat/messages/videos/${item.video ?: ""}"))
    }

    /** A message photo opens in ImagesViewerDialog's single-image mode (topic 8) over the chat; Back closes it. */
    override fun onImageClick(v: View, photoNo: Int, position: Int, item: Message) {
        // Photos are stored as one string split on ", ", and photoNo counts from 1. Given "a, b,
        // c" and photoNo 2, "b" opens; 0 or 4 returns without opening.
        val photo = item.photos?.split(", ")?.getOrNull(photoNo - 1) ?: return
        // A content URI, a local picked image, is used as is; any other value is turned into a URL
        // by Constants.getMessagePhoto.
        val url = if (photo.contains("content://")) photo else com.calmenex.animeista.Constants.getMessagePhoto(photo)
        // The dialog is added over the content view and onto the back stack, so Back pops it
        // instead of finishing the activity.
        supportFragmentManager.beginTransaction().setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, com.calmenex.animeista.ui.dialogs.ImagesViewerDialog.newInstance(8, item.mstaId, url, false))
            .addToBackStack(null).commit()
    }

    override fun onProfilePhotoClick(position: Int, item: Message) {
        // The author id goes as a string extra, so a null author opens profile "0".
        startActivity(android.content.Intent(this, UserProfileActivity::class.java).putExtra("user_id", (item.authorId ?: 0).toString()))
    }

    override fun onResume() {
        super.onResume()
        // MessagingService reloads a pushed message only for the chat that is open (action 18).
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putInt(getString(R.string.preference_app_chat_current_opened_id), recipientId ?: 0)
            .putInt(getString(R.string.preference_app_chat_current_opened_type), recipientType ?: 0)
            .apply()
    }

    override fun onPause() {
        // The typed text is kept as the chat's draft (restored by ChatActivityObserver case 0).
        val draft = binding.messageEditText.text?.toString() ?: ""
        if (recipientType == 2) chatViewModel.draftGroupMessage(recipientId ?: 0, draft) else chatViewModel.draftContactMessage(recipientId ?: 0, draft)
        // The keys are removed, not zeroed, so no chat counts as open while this screen is paused.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .remove(getString(R.string.preference_app_chat_current_opened_id))
            .remove(getString(R.string.preference_app_chat_current_opened_type))
            .apply()
        super.onPause()
    }

    override fun onDestroy() {
        // Pending recording-timer ticks are dropped first so none runs after the recorder is
        // released.
        recordingTimerHandler.removeCallbacksAndMessages(null)
        recorder?.release()
        recorder = null
        isRecording = false
        voicePlayer?.release()
        super.onDestroy()
    }

    /** Starts a voice note (m4a in the cache) once the microphone is allowed; ChatTimerRunnable 1 shows its time. */
    fun startRecording() {
        // startRecording stops after launching the request, whatever the answer.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            audioPermission.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        // Each note gets a new cache file named by the current time in milliseconds.
        voiceNotePath = File(cacheDir, "voice_note_${System.currentTimeMillis()}.m4a").path
        // MediaRecorder requires this order: source, format, encoder, output file, prepare, then
        // start; a different order throws IllegalStateException.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(voiceNotePath)
            prepare()
            start()
        }
        isRecording = true
        recordStartTime = System.currentTimeMillis()
        binding.recordParent.visibility = View.VISIBLE
        recordingTimerHandler.post(ChatTimerRunnable(this, 1))
    }

    /**
     * Stops the recording and readies its preview (ChatActivityCoroutine's voice-note case): a note under one
     * second is dropped; else the preview shows its length, its waveform (seeking with ChatSeekBarListener 0/1)
     * and plays with ChatPlaybackListener.
     */
    fun stopRecording() {
        // Cleared first so the record button toggles back even when stop fails.
        isRecording = false
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
        // example on an immediate stop, and the note is then dropped.
        try { recorder?.stop() } catch (e: RuntimeException) { clearVoiceNote(); return }
        recorder?.release()
        recorder = null
        // prepare returns before the media is ready, so the duration is read later in the
        // coroutine below.
        voicePlayer = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(voiceNotePath))))
            prepare()
        }
        lifecycleScope.launch {
            delay(100)
            // After 100 ms, the coroutine polls every 50 ms while the player is buffering. An
            // unknown duration, which is negative, becomes 0 through takeIf.
            while (voicePlayer?.playbackState == Player.STATE_BUFFERING) delay(50)
            val duration = voicePlayer?.duration?.takeIf { it > 0 } ?: 0L
            // An 850 ms note is cleared, while 65,400 ms passes the one-second check.
            if (duration < 1000) { clearVoiceNote(); return@launch }
            binding.recordPreviewParent.visibility = View.VISIBLE
            binding.recordParent.visibility = View.GONE
            // For 65,400 ms, 65 s gives 1 minute and 5 seconds, shown as "01:05".
            binding.recordPreviewTimer.text = String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60)
            // The listener is only added after the length check, so a dropped note never registers
            // it.
            voicePlayer?.addListener(voicePlaybackListener)
            binding.actionRecordPreviewPlay.setImageResource(R.drawable.ic_play_24)
            binding.recordPreviewWave.setProgress(0f)
            // The waveform is drawn from the raw bytes of the whole m4a file, read into memory.
            binding.recordPreviewWave.setRawData(File(voiceNotePath).readBytes()) {}
            binding.recordPreviewWave.setOnStartTracking { ChatSeekBarListener(this@ChatActivity, 0).invoke(it) }
            binding.recordPreviewWave.setOnStopTracking { ChatSeekBarListener(this@ChatActivity, 1).invoke(it) }
        }
    }

    /**
     * The preview's playback (ChatPlaybackListener type 0, whose other type casts to a post dialog that is not
     * built): the end seeks back and pauses; playing runs the waveform and timer ticks (ChatTickTask 0, 1).
     */
    private val voicePlaybackListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // Only the end of playback is handled here. It rewinds and stops playWhenReady so the
            // next Play starts from the beginning.
            if (state != Player.STATE_ENDED) return
            binding.recordPreviewWave.progress = 0f
            voicePlayer?.seekTo(0L)
            voicePlayer?.playWhenReady = false
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            binding.actionRecordPreviewPlay.setImageResource(if (isPlaying) R.drawable.ic_pause_24 else R.drawable.ic_play_24)
            if (isPlaying) {
                // Each start posts new tick tasks and keeps references to them, so the pause
                // branch below can remove exactly those.
                typingRunnable = ChatTickTask(this@ChatActivity, 0).also { typingHandler.post(it) }
                previewRunnable = ChatTickTask(this@ChatActivity, 1).also { previewHandler.post(it) }
            } else {
                typingRunnable?.let { typingHandler.removeCallbacks(it) }
                previewRunnable?.let { previewHandler.removeCallbacks(it) }
            }
        }
    }

    /**
     * Resets all voice state, so sendMessage's voice branch no longer matches. It is also the path
     * for a failed stop or a note shorter than one second.
     */
    fun clearVoiceNote() {
        recorder?.release()
        recorder = null
        isRecording = false
        voicePlayer?.release()
        voicePlayer = null
        voiceNotePath = ""
        binding.recordParent.visibility = View.GONE
        binding.recordPreviewParent.visibility = View.GONE
    }

    /**
     * Posts the voice note waiting in its preview (type 5), the picked photos (type 2), or the typed text
     * (type 1) or the picked GIF (type 3) with it; an empty text without a GIF is not sent.
     */
    fun sendMessage() {
        // Trimmed, so text of only spaces counts as empty.
        val body = binding.messageEditText.text?.toString()?.trim() ?: ""
        val userId = currentUser?.mstaId ?: 0
        // The check needs both the path and a visible preview. During a recording the path is set
        // but the preview is hidden, so a tap on send falls through to the photos or the text.
        if (voiceNotePath.isNotEmpty() && binding.recordPreviewParent.visibility == View.VISIBLE) {
            // The length is sent in whole seconds: 65,400 ms becomes 65.
            chatViewModel.createMessageVoiceNote(this, UUID.randomUUID().toString(), userId, recipientId ?: 0, recipientType ?: 0,
                "", 5, voiceNotePath, ((voicePlayer?.duration ?: 0L) / 1000).toInt(), replyToId ?: 0, token())
            voicePlayer?.release()
            voicePlayer = null
            voiceNotePath = ""
            binding.recordPreviewParent.visibility = View.GONE
            replyToId = null
            binding.replyToParent.visibility = View.GONE
            return
        }
        // The typed text goes along as the photos' body, and the field is emptied after the send.
        if (pendingAttachments.isNotEmpty()) {
            chatViewModel.createMessagePhotos(this, UUID.randomUUID().toString(), userId, recipientId ?: 0, recipientType ?: 0,
                body, 2, ArrayList(pendingAttachments), replyToId ?: 0, token())
            pendingAttachments = ArrayList()
            binding.imagesListRecyclerView.visibility = View.GONE
            binding.messageEditText.setText("")
            replyToId = null
            binding.replyToParent.visibility = View.GONE
            return
        }
        // Empty text with a picked GIF still posts, as type 3 with an empty body.
        if (body.isEmpty() && gifId.isEmpty()) return
        val editing = editingMessage
        if (isEditingMessage && editing != null) {
            // An edit goes only through editMessage, so replyToId and the GIF fields stay as they
            // were.
            chatViewModel.editMessage(userId, editing.mstaId, body, token())
            isEditingMessage = false
            editingMessage = null
        } else {
            postMessage(body, if (gifId.isEmpty()) 1 else 3, 0)
        }
        binding.messageEditText.setText("")
    }

    /**
     * The token is the password first, then the Google user id, then an empty string.
     */
    private fun token() = currentUser?.password ?: currentUser?.googleUserId ?: ""

    /** One new message to chats/create_message.php, replying to replyToId when set. */
    private fun postMessage(body: String, type: Int, stickerId: Int) {
        chatViewModel.createMessage(
            UUID.randomUUID().toString(), currentUser?.mstaId ?: 0, recipientId ?: 0,
            recipientType ?: 0, body, type, gifId, gifPreviewId, gifSource, stickerId, replyToId ?: 0, token()
        )
        // Reply and GIF state are cleared after every post, stickers included.
        replyToId = null
        binding.replyToParent.visibility = View.GONE
        gifId = ""
        gifPreviewId = ""
        gifSource = ""
        binding.gifParent.visibility = View.GONE
    }

    companion object {
        /**
         * Fully qualified names, because FragmentFactory.instantiate loads them by name. A renamed
         * or moved sheet class fails only at run time.
         */
        private const val CONTACT_OPTIONS_SHEET = "com.calmenex.animeista.ui.sheets.ChatContactOptionsBottomSheet"
        private const val GROUP_OPTIONS_SHEET = "com.calmenex.animeista.ui.sheets.ChatGroupsOptionsBottomSheet"
    }
}
