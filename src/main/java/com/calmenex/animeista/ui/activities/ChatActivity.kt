package com.calmenex.animeista.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.data.models.Sticker
import com.calmenex.animeista.data.models.StickersPack
import com.calmenex.animeista.ui.adapters.MessagesListPagingAdapter
import com.calmenex.animeista.ui.adapters.StickerPacksListAdapter
import com.calmenex.animeista.ui.dialogs.ModeratorChatNoteDialog
import com.calmenex.animeista.ui.dialogs.StarsConfirmations.UnlockStickersPackDialog
import com.calmenex.animeista.ui.viewmodels.StickersViewModel
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.calmenex.animeista.ui.sheets.ChatMessageOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.MessageReactionsBottomSheet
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
import ads.InterstitialAdHandler
import app.model.RemoteConfig
import app.ui.callbacks.ChatAdLoadListener
import app.ui.callbacks.NoOpUnityAdsShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.unity3d.ads.UnityAds
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.getViewModelsFactory
import java.util.UUID

/**
 * Interval for sending, in the same unit as TYPING_INTERVAL.
 */
const val SEND_INTERVAL = 1000

/**
 * Typing interval, three times SEND_INTERVAL.
 */
const val TYPING_INTERVAL = 3000


/**
 * The conversation screen: a private chat (recipient_type 1) or a group chat (recipient_type 2)
 * with the recipient id handed in the extras. Written from its callers (app/ui/callbacks/ChatActivity*,
 * MessagingService, the chat lists and sheets): the signed user, the typed text posted through
 * ChatViewModel.createMessage (or editMessage while editing), reply-to id, the opened chat stored
 * for MessagingService, the messages of the chat (MessagesListPagingAdapter, newest at the bottom) once
 * the contact or group is known, replies and the message, reaction and chat option sheets.
 */
class ChatActivity : AppCompatActivity(), MessagesListPagingAdapter.OnItemInteractionListener {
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

    var recipientId: Int? = null
    var recipientType: Int? = null
    var currentUser: User? = null
    var contact: ChatContact? = null
    var group: ChatGroup? = null
    var replyToId: Int? = null
    var isEditingMessage = false
    var editingMessage: Message? = null
    val mainHandler = Handler(Looper.getMainLooper())
    var messageAdapter: MessagesListPagingAdapter? = null
    var gifId = ""
    var gifPreviewId = ""
    var gifSource = ""

    /** A GIF picked in SearchTenorActivity: its Tenor ids (host and .gif/.png stripped) wait in the GIF preview until sent. */
    private val gifPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            gifId = (result.data?.getStringExtra("gif_url") ?: "").replace("https://media.tenor.com/", "").replace(".gif", "").replace(".png", "")
            gifPreviewId = (result.data?.getStringExtra("gif_preview_url") ?: "").replace("https://media.tenor.com/", "").replace(".gif", "").replace(".png", "")
            gifSource = "TENOR"
            binding.gifParent.visibility = View.VISIBLE
            com.bumptech.glide.Glide.with(this).load("https://media.tenor.com/$gifId").into(binding.gif)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            recipientId = it.getInt("recipient_id")
            recipientType = it.getInt("recipient_type")
        }
        userViewModel.user.observe(this) { user ->
            val shouldSetupChat = currentUser == null && user != null
            currentUser = user
            if (shouldSetupChat) setupChat()
        }
        appViewModel.getRemoteConfig().observe(this) { config ->
            // One draw on the first config, for guests and the three listed memberships: AdMob 1 in (cap + 1), else Unity.
            val shouldLoadAd = remoteConfig == null
            remoteConfig = config
            if (shouldLoadAd && (currentUser == null || currentUser?.membership == "NORMAL" || currentUser?.membership == "CONTENT_CREATOR"
                    || currentUser?.membership == "FORMER_MODERATOR")) {
                if ((0..(remoteConfig?.adsCappingAdMobChats ?: 10)).random() == 1) {
                    InterstitialAd.load(this, getString(if (recipientType == 2) R.string.admob_interstitial_chat_groups
                        else R.string.admob_interstitial_chat_contacts), AdRequest.Builder().build(), interstitialAdLoadCallback)
                } else if ((0..(remoteConfig?.adsCappingUnityChats ?: 10)).random() == 1) {
                    UnityAds.load(getString(R.string.unity_ads_interstitial), unityAdsLoadListener)
                }
            }
        }
        chatViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        binding.homeAsUp.setOnClickListener { finish() }
        binding.actionSend.setOnClickListener { sendMessage() }
        binding.actionAttach.setOnClickListener { gifPicker.launch(Intent(this, SearchTenorActivity::class.java)) }
        binding.actionTabEmojis.setOnClickListener { showPanel(binding.emojiPicker) }
        binding.actionTabStickers.setOnClickListener { showPanel(binding.stickersParent); loadStickers() }
        binding.emojiPicker.setOnEmojiPickedListener { binding.messageEditText.append(it.emoji) }
        stickersViewModel.stickersPacksList.observe(this) { packs ->
            binding.stickersProgressShimmer.visibility = View.GONE
            binding.stickersRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.stickersRecyclerView.adapter = StickerPacksListAdapter(this, packs?.filterNotNull() ?: listOf(), currentUser, stickerListener)
        }
        // A pack unlocked in UnlockStickersPackDialog shows as owned after a reload.
        stickersViewModel.unlockStickersPackLoadingStatus.observe(this) {
            if (it == com.calmenex.animeista.data.network.NetworkResultStatus.Success) { stickersLoaded = false; loadStickers() }
        }
        binding.actionCancelReplyTo.setOnClickListener {
            replyToId = null
            binding.replyToParent.visibility = View.GONE
        }
        binding.actionOptionsMenu.setOnClickListener {
            // The chat's options sheet (ChatGroupsOptionsBottomSheet / ChatContactOptionsBottomSheet), built by
            // name through the fragment factory with the arguments their newInstance puts.
            val sheetName = if (recipientType == 2) GROUP_OPTIONS_SHEET else CONTACT_OPTIONS_SHEET
            val sheet = supportFragmentManager.fragmentFactory.instantiate(classLoader, sheetName) as DialogFragment
            sheet.arguments = if (recipientType == 2) bundleOf("group_id" to (recipientId ?: 0), "group_label" to (group?.label ?: "PUBLIC"))
                else bundleOf("contact_id" to (recipientId ?: 0))
            sheet.show(supportFragmentManager, sheetName.substringAfterLast('.'))
        }
    }

    /** With the signed user known: the messages list, then the contact (type 1) or group (type 2) it belongs to. */
    private fun setupChat() {
        messageAdapter = MessagesListPagingAdapter(this, currentUser, this, this)
        binding.recyclerView.itemAnimator = null
        // reverseLayout puts the newest message at the bottom, next to the input.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        binding.recyclerView.adapter = messageAdapter
        val id = recipientId ?: 0
        if (recipientType == 2) {
            chatViewModel.markAsReadGroup(id)
            chatViewModel.loadCachedGroup(id)?.observe(this) { cached ->
                if (cached == null) chatViewModel.loadGroup(currentUser?.mstaId ?: 0, id)
                else {
                    val first = group == null
                    group = cached
                    binding.appBarTitle.text = cached.name
                    // Messages load only for members; non-members see the group info but no history.
                    if (first && cached.membership != null) loadMessages(cached.latestMessageSeen ?: 0)
                }
            }
        } else {
            chatViewModel.markAsReadContact(id)
            chatViewModel.loadCachedContact(id).observe(this) { cached ->
                if (cached == null) chatViewModel.loadContact(currentUser?.mstaId ?: 0, id)
                else {
                    val first = contact == null
                    contact = cached
                    binding.appBarTitle.text = cached.contactUserDisplayName
                    if (first) {
                        showModeratorNote(cached)
                        loadMessages(cached.latestMessageSeen ?: 0)
                    }
                }
            }
        }
    }

    private var stickersLoaded = false

    /** The panel under the input shows one of: emoji picker, stickers; the same tab again closes it. */
    private fun showPanel(panel: View) {
        val closing = binding.attachmentsParent.visibility == View.VISIBLE && panel.visibility == View.VISIBLE
        binding.attachmentsParent.visibility = if (closing) View.GONE else View.VISIBLE
        binding.attachmentsRecyclerView.visibility = View.GONE
        binding.emojiPicker.visibility = if (panel == binding.emojiPicker) View.VISIBLE else View.GONE
        binding.stickersParent.visibility = if (panel == binding.stickersParent) View.VISIBLE else View.GONE
    }

    private fun loadStickers() {
        if (stickersLoaded) return
        stickersLoaded = true
        binding.stickersProgressShimmer.visibility = View.VISIBLE
        stickersViewModel.loadStickersPacks(currentUser?.mstaId ?: 0, getString(R.string.app_language_code))
    }

    /** A sticker is sent at once (type 6); a locked pack opens its unlock dialog. */
    private val stickerListener = object : StickerPacksListAdapter.OnItemInteractionsListener {
        override fun onItemClick(position: Int, item: Sticker) = postMessage("", 6, item.mstaId)

        override fun onUnlockPackClick(position: Int, item: StickersPack?) {
            item ?: return
            UnlockStickersPackDialog.newInstance(item.mstaId, item.price ?: 0, item.name ?: "")
                .show(supportFragmentManager, "UnlockStickersPackDialog")
        }
    }

    /**
     * A staff contact (a membership outside the four standard tiers) chatted with by a user who is not staff
     * gets the moderator note first; it cannot be dismissed by back press or an outside tap.
     */
    private fun showModeratorNote(contact: ChatContact) {
        val standard = listOf("NORMAL", "PREMIUM", "CONTENT_CREATOR", "FORMER_MODERATOR")
        val iAmStaff = currentUser != null && currentUser?.membership !in standard
        if (contact.contactUserMembership in standard || iAmStaff) return
        val note = ModeratorChatNoteDialog.newInstance(contact.contactUserId ?: 0, contact.contactUserDisplayName ?: "")
        note.isCancelable = false
        note.show(supportFragmentManager, "ModeratorChatNoteDialog")
    }

    /** Collects the chat's messages (cached in Room, refreshed from chats/load_messages) into the list. */
    fun loadMessages(latestMessageSeen: Int) {
        lifecycleScope.launch {
            chatViewModel.messagesListFlow(currentUser?.mstaId ?: 0, recipientId ?: 0, recipientType ?: 0, latestMessageSeen)
                .collectLatest { messageAdapter?.submitData(it) }
        }
    }

    override fun onItemClick(position: Int, item: Message) {}

    override fun onItemLongClick(v: View, position: Int, message: Message) {
        ChatMessageOptionsBottomSheet.newInstance(message.mstaId).show(supportFragmentManager, "ChatMessageOptionsBottomSheet")
    }

    /** Replies are only to sent messages (status 1); one still sending has no server id yet. */
    override fun onMessageReplyToClick(position: Int, item: Message?) {
        item ?: return
        if (item.isSending == true) {
            Toast.makeText(this, R.string.message_is_not_sent_yet, Toast.LENGTH_SHORT).show()
            return
        }
        if (item.status != 1) return
        replyToId = item.mstaId
        binding.replyToParent.visibility = View.VISIBLE
        binding.replyToAuthorName.text = item.authorDisplayName
        binding.replyToBody.text = item.body
        binding.messageEditText.requestFocus()
    }

    override fun onMessageRepliedClick(repliedPosition: Int?, position: Int, item: Message) {
        repliedPosition?.let { binding.recyclerView.scrollToPosition(it) }
    }

    override fun onItemReactionsClick(position: Int, message: Message) {
        MessageReactionsBottomSheet.newInstance(message.mstaId).show(supportFragmentManager, MessageReactionsBottomSheet.TAG)
    }

    override fun onMessageVideoClick(position: Int, item: Message) {
        startActivity(Intent(this, VideosViewerActivity::class.java)
            .putExtra("video_url", "https://media.example/cdn/chat/messages/videos/${item.video ?: ""}"))
    }

    override fun onImageClick(v: View, photoNo: Int, position: Int, item: Message) {}

    override fun onProfilePhotoClick(position: Int, item: Message) {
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
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .remove(getString(R.string.preference_app_chat_current_opened_id))
            .remove(getString(R.string.preference_app_chat_current_opened_type))
            .apply()
        super.onPause()
    }

    /** Posts the typed text (type 1), or the picked GIF (type 3) with it; an empty text without a GIF is not sent. */
    fun sendMessage() {
        val body = binding.messageEditText.text?.toString()?.trim() ?: ""
        if (body.isEmpty() && gifId.isEmpty()) return
        val editing = editingMessage
        if (isEditingMessage && editing != null) {
            chatViewModel.editMessage(currentUser?.mstaId ?: 0, editing.mstaId, body, token())
            isEditingMessage = false
            editingMessage = null
        } else {
            postMessage(body, if (gifId.isEmpty()) 1 else 3, 0)
        }
        binding.messageEditText.setText("")
    }

    private fun token() = currentUser?.password ?: currentUser?.googleUserId ?: ""

    /** One new message to chats/create_message.php, replying to replyToId when set. */
    private fun postMessage(body: String, type: Int, stickerId: Int) {
        chatViewModel.createMessage(
            UUID.randomUUID().toString(), currentUser?.mstaId ?: 0, recipientId ?: 0,
            recipientType ?: 0, body, type, gifId, gifPreviewId, gifSource, stickerId, replyToId ?: 0, token()
        )
        replyToId = null
        binding.replyToParent.visibility = View.GONE
        gifId = ""
        gifPreviewId = ""
        gifSource = ""
        binding.gifParent.visibility = View.GONE
    }

    companion object {
        private const val CONTACT_OPTIONS_SHEET = "com.calmenex.animeista.ui.sheets.ChatContactOptionsBottomSheet"
        private const val GROUP_OPTIONS_SHEET = "com.calmenex.animeista.ui.sheets.ChatGroupsOptionsBottomSheet"
    }
}
