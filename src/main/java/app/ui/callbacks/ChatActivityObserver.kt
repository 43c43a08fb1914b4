/*
 * Turns LiveData emissions for the chat screen into view and state changes on one ChatActivity.
 * The integer kind, fixed when the observer is built, picks which branch of onChanged handles
 * every value, and that branch casts the untyped value to the type it expects, so pairing an
 * observer with the wrong stream fails at the cast. The kind 2 branch runs when the current user
 * arrives: it builds the message list once and then registers three more instances itself, kind 21
 * for remote config and kind 22 or 23 for the cached contact or group. Branches share state only
 * through the activity's fields, such as currentUser, contact, group, wallpaper and remoteConfig,
 * so what one kind stores is read by later ones. Kinds 22 and 23 fall back to a network load when
 * the cache gives null.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.shape.ShapeAppearanceModel
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.launch

import app.model.ChatContact
import app.model.ChatGroup
import app.model.ChatWallpaper
import app.model.Message
import app.model.RemoteConfig
import app.model.Stickers
import app.model.User
import com.calmenex.animeista.ui.dialogs.ModeratorChatNoteDialog
import com.calmenex.animeista.utils.DateTime
import com.google.android.material.snackbar.Snackbar

import java.util.Locale
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.adapters.MessagesListPagingAdapter
import com.calmenex.animeista.ui.adapters.StickerPacksListAdapter

/**
 * Holds no state besides the target activity and the kind; one instance serves one stream, and
 * every kind outside 0 to 22 lands in the group branch at the end.
 */
class ChatActivityObserver(
    val activity: ChatActivity,
    val kind: Int
) : Observer<Any?> {
    /**
     * Runs on each emission and writes activity fields directly, so a result can depend on what
     * other kinds stored earlier, for example kind 5 reading the contact that kind 22 set.
     */
    override fun onChanged(value: Any?) {
        val activity = activity
        when (kind) {
            // Kind 0 restores a saved draft into the message input; a null or empty draft is
            // ignored, so the field is left as it is.
            0 -> {
                val draft = value as String?
                if (!draft.isNullOrEmpty()) {
                    val input = activity.binding.messageEditText
                    val restoreDraft = ChatInputRestorer(input, draft, 1)
                    // Posting with a 100 ms delay runs the restore later from the view's message
                    // queue rather than inside this callback.
                    input.postDelayed(restoreDraft, 100)
                }
            }
            // Kind 1 does the same for a caption; only the last ChatInputRestorer argument
            // differs, 0 here and 1 for drafts.
            1 -> {
                val caption = value as String?
                if (!caption.isNullOrEmpty()) {
                    val input = activity.binding.messageEditText
                    val restoreCaption = ChatInputRestorer(input, caption, 0)
                    input.postDelayed(restoreCaption, 100)
                }
            }
            // Kind 2 receives the signed-in user. The adapter check is read before anything is
            // assigned, so the list, swipe helper and follow-up observers are built only on the
            // first emission, while later emissions only replace currentUser.
            2 -> {
                val user = value as User?
                val shouldSetupChat = activity.binding.recyclerView.adapter == null
                // Stored before the adapter is built so the adapter and the kind 21 and 22
                // branches that read currentUser see this value.
                activity.currentUser = user
                if (shouldSetupChat) {
                    // The activity takes the adapter's callbacks (PostActionHandler's chat case 7).
                    val callback = activity
                    activity.messageAdapter =
                        MessagesListPagingAdapter(activity, user, activity, callback)
                    val recyclerView = activity.binding.recyclerView
                    // No item animator at setup; kind 19 turns one on later through
                    // applyItemAnimator(true) after a send finishes.
                    recyclerView.setItemAnimator(null)
                    // reverseLayout = true puts the newest item at the bottom, next to the input.
                    val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = activity.messageAdapter
                    val adapter = recyclerView.getAdapter()
                    // ChatScrollListener is registered as a data observer, so it is told of every
                    // insert or change the paging adapter reports.
                    if (adapter != null) adapter.registerAdapterDataObserver(
                        ChatScrollListener(
                            activity,
                            recyclerView
                        )
                    )
                    // Retry asks the paging adapter to repeat its last failed load.
                    activity.binding.loadingError.retryButton.setOnClickListener { activity.messageAdapter?.retry() }
                    val touchHelper = ItemTouchHelper(ChatSwipeCallback(activity))
                    touchHelper.attachToRecyclerView(activity.binding.recyclerView)
                    // recipientType 2 is watched by a kind 23 observer and any other value by kind
                    // 22; a null recipientId is sent as 0.
                    if (activity.recipientType == 2) {
                        activity.chatViewModel.loadCachedGroup(activity.recipientId ?: 0)!!
                            .observe(activity, ChatActivityObserver(activity, 23))
                    } else {
                        activity.chatViewModel.loadCachedContact(activity.recipientId ?: 0)
                            .observe(activity, ChatActivityObserver(activity, 22))
                    }
                    // Remote config is observed only after the user is known, so the kind 21 ad
                    // check can read currentUser's membership.
                    activity.appViewModel.getRemoteConfig().observe(
                        activity,
                        ChatActivityObserver(activity, 21)
                    )
                }
            }
            // Kind 3 drives the typing indicator: a uid equal to recipientId shows it, 0 hides it,
            // any other uid is ignored. Because the first test uses recipientId ?: 0, a null
            // recipientId makes uid 0 show rather than hide.
            3 -> {
                val uid = value as Int?
                if (uid == activity.recipientId ?: 0) {
                    activity.binding.typingView.visibility = View.VISIBLE
                    // This clears every pending callback on mainHandler, not only an earlier
                    // timeout, before posting ChatRunnable(0) 4000 ms out; a repeat signal after 3
                    // s therefore restarts the full 4 s wait.
                    activity.mainHandler.removeCallbacksAndMessages(null)
                    activity.mainHandler.postDelayed(ChatRunnable(0), 4000)
                } else if (uid == 0) {
                    activity.binding.typingView.visibility = View.GONE
                    activity.mainHandler.removeCallbacksAndMessages(null)
                }
            }
            // Kind 4 puts a message into edit mode; a message with a null body is ignored.
            4 -> {
                val msg = value as Message?
                if (msg?.body != null) {
                    // The flag and the message are stored first; the text and cursor below are
                    // read back from editingMessage.
                    activity.isEditingMessage = true
                    activity.editingMessage = msg
                    val input = activity.binding.messageEditText
                    input.requestFocus()
                    val editText = activity.binding.messageEditText
                    val editingMessage = activity.editingMessage
                    editText.setText(editingMessage?.body)
                    val len = activity.binding.messageEditText
                    val editingMessage_2 = activity.editingMessage
                    // Puts the cursor at the end of the body, e.g. a 5-character body gives
                    // selection 5; the body is known non-null from the check above.
                    len.setSelection(editingMessage_2?.body?.length!!)
                }
            }
            // Kind 5 opens the reply bar for a chosen message; a null message does nothing.
            5 -> {
                val replyMsg = value as Message?
                if (replyMsg != null) {
                    // A message that is still sending has no server id to reply to, so the reply
                    // is refused with a short toast.
                    if (replyMsg.isSending == true) {
                        Toast.makeText(
                            activity,
                            R.string.message_is_not_sent_yet,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Blocking in either direction counts only for recipientType 1; for other
                        // types this stays false.
                        val isChatRestricted = activity.recipientType == 1 &&
                                (activity.contact?.contactUserIsBlocking ?: false || activity.contact?.contactUserIsBlocked ?: false)
                        // contactSettingPMLocked 1 always locks, 2 locks unless
                        // contactUserIsFollowed is true, 3 unless contactUserIsFollowing is true,
                        // 4 only when neither is true; null or other values lock nothing. Example:
                        // value 4 with followed true and following false stays unlocked.
                        val isPrivateChatLocked = activity.recipientType == 1 &&
                                (activity.contact?.contactSettingPMLocked?.let {
                                    when (it) {
                                        1 -> true
                                        2 -> activity.contact?.contactUserIsFollowed != true
                                        3 -> activity.contact?.contactUserIsFollowing != true
                                        4 -> activity.contact?.contactUserIsFollowed != true && activity.contact?.contactUserIsFollowing != true
                                        else -> false
                                    }
                                } == true)
                        // A restricted or locked chat drops the reply with no toast.
                        if (!isPrivateChatLocked && !isChatRestricted) {
                            // Only a message with status 1 gets a reply bar; other statuses are
                            // ignored without feedback.
                            if (replyMsg.status == 1) {
                                activity.replyToId = replyMsg.mstaId
                                val inputEditText = activity.binding.messageEditText
                                val reply = activity.binding.replyToParent
                                reply.visibility = View.VISIBLE
                                activity.binding.replyToAuthorName.text = replyMsg.authorDisplayName
                                val replyBodyText = activity.binding.replyToBody
                                // Media types show a fixed label instead of the body: 2 photo, 3
                                // GIF, 4 video, 5 voice message. Any other type shows the body
                                // text, and a null body becomes an empty string.
                                var replyBody: String? =
                                    when (replyMsg.type) {
                                        3 -> {
                                            activity.getString(R.string.shared_gif)
                                        }
                                        2 -> {
                                            activity.getString(R.string.shared_photo)
                                        }
                                        4 -> {
                                            activity.getString(
                                                R.string.shared_video
                                            )
                                        }
                                        5 -> {
                                            activity.getString(
                                                R.string.shared_voice_message
                                            )
                                        }
                                        else -> {
                                            replyMsg.body
                                        }
                                    }
                                replyBodyText.text = replyBody ?: ""
                                reply.visibility = View.VISIBLE
                                inputEditText.requestFocus()
                                val inputMethodManager =
                                    activity.getSystemService("input_method") as InputMethodManager
                                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is
                                // asked for but the system may decline.
                                inputMethodManager.showSoftInput(
                                    inputEditText,
                                    1
                                )
                                // The input takes focus again a second later (b_2 case 7), once it is attached.
                                activity.lifecycleScope.launch {
                                    // The coroutine runs in lifecycleScope, so it is cancelled if
                                    // the activity is destroyed within that second.
                                    kotlinx.coroutines.delay(1000L)
                                    activity.binding.messageEditText.requestFocus()
                                }
                            }
                        }
                    }
                }
            }
            // Kind 6 is the result of accepting a message request: only Success hides the request
            // card and starts loading messages; Loading, Error and null change nothing.
            6 -> {
                val successState = value as NetworkResultStatus?
                if (successState == NetworkResultStatus.Success) {
                    activity.binding.messageRequestDialog.visibility = View.GONE
                    activity.loadMessages()
                }
            }
            // Kind 7 closes the screen once its request succeeds; any other status leaves it open.
            7 -> {
                val uid_2 = value as NetworkResultStatus?
                if (uid_2 == NetworkResultStatus.Success) {
                    activity.finish()
                }
            }
            // Kind 8 drives the sticker panel: Success shows the list, Loading shows the shimmer,
            // and Error or null hide both.
            8 -> {
                val state = value as NetworkResultStatus?
                activity.binding.stickersRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                activity.binding.stickersProgressShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            }
            // Kind 9 requires kind 10 to have set a StickerPacksListAdapter first; the non-null
            // cast throws otherwise.
            9 -> {
                val stickersPack = value as Stickers?
                val adapter_2 = activity.binding.stickersRecyclerView.getAdapter() as StickerPacksListAdapter
                val packId = stickersPack?.pack?.mstaId ?: 0
                val isOwned = stickersPack?.isOwned ?: false
                // Every item with the same pack id gets the new isOwned flag and is redrawn one by
                // one. A null pack gives id 0, so it matches items whose pack id is 0.
                adapter_2.updateStickersPackOwnership(packId, isOwned)
            }
            // Kind 10 builds a new sticker adapter on every emission, so each list rebuilds the
            // panel from scratch; the list must be non-null.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val stickerPacks = value as List<Stickers>?
                val recyclerView_4 = activity.binding.stickersRecyclerView
                recyclerView_4.setItemAnimator(null)
                val context_2 = recyclerView_4.getContext()
                recyclerView_4.setLayoutManager(LinearLayoutManager(context_2, LinearLayoutManager.VERTICAL, false))
                // currentUser is taken as it stands now; if kind 2 has not run yet, this adapter
                // gets null.
                val currentUser = activity.currentUser
                val chatAdapterCallback = activity.stickerListener
                recyclerView_4.setAdapter(
                    StickerPacksListAdapter(
                        activity,
                        stickerPacks!!,
                        currentUser,
                        chatAdapterCallback
                    )
                )
            }
            // Kinds 11, 13 and 15 each show the same long snackbar on the root view from a string
            // resource id, which must be non-null.
            11 -> {
                val coordinator = activity.binding.root
                val resId = value as Int?
                val message = activity.getResources().getString(resId!!)
                val snackbar = Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG)
                // setAction(null, null) leaves the bar with no action button.
                snackbar.setAction(null, null)
                snackbar.show()
            }
            // Kinds 12, 14 and 16 show a raw error string as a long toast.
            12 -> {
                val error = value as String?
                Toast.makeText(
                    activity,
                    error,
                    Toast.LENGTH_LONG
                ).show()
            }
            13 -> {
                val coordinator_2 = activity.binding.root
                val resId_2 = value as Int?
                val message_2 = activity.getResources().getString(resId_2!!)
                val snackbar_2 = Snackbar.make(coordinator_2, message_2, Snackbar.LENGTH_LONG)
                snackbar_2.setAction(null, null)
                snackbar_2.show()
            }
            14 -> {
                val error_2 = value as String?
                Toast.makeText(
                    activity,
                    error_2,
                    Toast.LENGTH_LONG
                ).show()
            }
            15 -> {
                val coordinator_3 = activity.binding.root
                val resId_3 = value as Int?
                val message_3 = activity.getString(resId_3!!)
                val snackbar_3 = Snackbar.make(coordinator_3, message_3, Snackbar.LENGTH_LONG)
                snackbar_3.setAction(null, null)
                snackbar_3.show()
            }
            16 -> {
                val error_3 = value as String?
                Toast.makeText(
                    activity,
                    error_3,
                    Toast.LENGTH_LONG
                ).show()
            }
            17 -> {
                val coordinator_4 = activity.binding.root
                val resId_4 = value as Int?
                val message_4 = activity.getString(resId_4!!)
                // opt is the OK label used as the action text below.
                val opt = activity.getString(R.string.ok)
                // Unlike kinds 11, 13 and 15, this snackbar gets an OK action.
                // The OK action only dismisses the bar (SnackbarActionListener 4).
                val normalFile = View.OnClickListener { }
                val snackbar_4 = Snackbar.make(coordinator_4, message_4, Snackbar.LENGTH_LONG)
                snackbar_4.setAction(opt, normalFile)
                snackbar_4.show()
            }
            // Kind 18 turns two known error codes into string resources and shows any other string
            // as is; null shows nothing.
            18 -> {
                val error_4 = value as String?
                if (error_4 != null)
                    if (error_4 == "MEMBER_ALREADY_IN_GROUP") {
                        Toast.makeText(
                            activity,
                            R.string.member_already_in_this_group,
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (error_4 == "CHAT_GROUP_NOT_MEMBER") {
                        Toast.makeText(
                            activity,
                            R.string.you_no_longer_member_in_this_group,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            error_4,
                            Toast.LENGTH_LONG
                        ).show()
                    }
            }
            // Kind 19 follows a send: both Success and Error turn the item animator back on, and
            // only Success plays the sent sound.
            19 -> {
                val state_2 = value as NetworkResultStatus?
                if (state_2 == NetworkResultStatus.Success || state_2 == NetworkResultStatus.Error) {
                    activity.applyItemAnimator(true)
                }
                if (state_2 == NetworkResultStatus.Success) {
                    val soundPool = activity.soundPool
                    if (soundPool != null) {
                        val soundId = activity.messageSentSoundId
                        // Arguments are sound id, left and right volume 1, priority 1, loop 0 for
                        // a single play, rate 1. A null messageSentSoundId is passed as 0, and
                        // nothing plays when soundPool is null.
                        soundPool.play(soundId ?: 0, 1f, 1f, 1, 0, 1f)
                    }
                }
            }
            // Kind 20 is the per-chat wallpaper, stored on the activity so the group branch can
            // reuse it. A chosen wallpaper wins; otherwise a group with its own wallpaper shows
            // that; everything else falls back to the bundled pattern.
            20 -> {
                val mode = value as ChatWallpaper?
                activity.wallpaper = mode
                if (mode != null) {
                    // wallpaperForeground is shown only over a loaded image and hidden over the
                    // pattern.
                    activity.binding.wallpaperForeground.visibility = View.VISIBLE
                    activity.binding.wallpaper.load(mode.uri)
                } else if (activity.recipientType == 2) {
                    if (activity.group?.wallpaper != null) {
                        activity.binding.wallpaperForeground.visibility = View.VISIBLE
                        activity.binding.wallpaper.load(
                            "https://media.example/cdn/chat/groups/wallpapers/" + activity.group?.wallpaper!!
                        )
                    } else {
                        activity.binding.wallpaperForeground.visibility = View.GONE
                        activity.binding.wallpaper.setImageResource(R.drawable.img_chat_pattern_2)
                    }
                } else {
                    activity.binding.wallpaperForeground.visibility = View.GONE
                    activity.binding.wallpaper.setImageResource(R.drawable.img_chat_pattern_2)
                }
            }
            // Kind 21 stores remote config and may load one interstitial ad.
            21 -> {
                val config = value as RemoteConfig?
                val shouldLoadAd = activity.remoteConfig == null
                activity.remoteConfig = config
                // Ads are considered only when currentUser is unknown or has membership NORMAL,
                // CONTENT_CREATOR or FORMER_MODERATOR; PREMIUM and any other value skip them.
                if (shouldLoadAd &&
                    (activity.currentUser == null || activity.currentUser?.membership == "NORMAL" || activity.currentUser?.membership == "CONTENT_CREATOR" || activity.currentUser?.membership == "FORMER_MODERATOR")) {
                    val cappingMaxAdMob = activity.remoteConfig?.adsCappingAdMobChats ?: 10
                    // Each cap defaults to 10 when the config or its field is null.
                    val cappingMaxUnity = activity.remoteConfig?.adsCappingUnityChats ?: 10
                    // Each network gets a one-in-(cap + 1) chance of loading an interstitial
                    if ((0..cappingMaxAdMob).random() == 1) {
                        // The ad unit id comes from resources, with separate ids for groups and
                        // contacts; the result goes to interstitialAdLoadCallback.
                        InterstitialAd.load(
                            activity,
                            if (activity.recipientType == 2)
                                activity.getString(R.string.admob_interstitial_chat_groups)
                            else
                                activity.getString(R.string.admob_interstitial_chat_contacts),
                            AdRequest.Builder().build(),
                            activity.interstitialAdLoadCallback
                        )
                    } else if ((0..cappingMaxUnity).random() == 1) {
                        // Unity is rolled only after the AdMob roll misses, so with both caps at
                        // 10 its chance is 10/11 × 1/11 = 10/121, and the chance that either loads
                        // is 21/121.
                        UnityAds.load(
                            activity.getString(R.string.unity_ads_interstitial),
                            activity.unityAdsLoadListener
                        )
                    }
                }
            }
            // Kind 22 handles the cached contact for a one-to-one chat.
            22 -> {
                val contact = value as ChatContact?
                if (contact != null) {
                    // Only the first contact or a change in blocked, blocking or followed redraws
                    // the header and input; a change only in contactUserIsFollowing, accepted or
                    // profile fields is stored without a redraw.
                    val shouldUpdateUI = activity.contact == null ||
                            activity.contact?.contactUserIsBlocked != contact.contactUserIsBlocked ||
                            activity.contact?.contactUserIsBlocking != contact.contactUserIsBlocking ||
                            activity.contact?.contactUserIsFollowed != contact.contactUserIsFollowed
                    // Stored before the redraw; everything below reads activity.contact, which is
                    // now this same object.
                    activity.contact = contact
                    if (shouldUpdateUI) {
                        val binding = activity.binding
                        val actionMenuLayout = binding.homeAsUp
                        val followButton = binding.headerProfilePhotoSeparator
                        val checkMarkImageView = binding.verificationTick
                        val tempBitmapImageView = binding.chatIconBackground
                        val profilePictureMenuImageView = binding.chatIcon
                        val editTextInput = binding.messageEditText
                        val inaccessibleMessagesInfoText = binding.chatUnavailableText
                        // True when the contact's membership is none of NORMAL, PREMIUM,
                        // CONTENT_CREATOR or FORMER_MODERATOR, null included.
                        val isChatAvailable =
                            contact.contactUserMembership != "NORMAL" && activity.contact?.contactUserMembership != "PREMIUM" &&
                                    activity.contact?.contactUserMembership != "CONTENT_CREATOR" && activity.contact?.contactUserMembership != "FORMER_MODERATOR"
                        // True only when currentUser exists and its membership is outside that
                        // same set.
                        val isMyChatAvailable =
                            activity.currentUser != null && activity.currentUser?.membership != "NORMAL" && activity.currentUser?.membership != "PREMIUM" &&
                                    activity.currentUser?.membership != "CONTENT_CREATOR" && activity.currentUser?.membership != "FORMER_MODERATOR"
                        // When the contact is outside the set and the current user is inside it or
                        // unknown, a non-cancelable ModeratorChatNoteDialog opens with the
                        // contact's id and name under moderator_id and moderator_name, falling
                        // back to 0 and an empty name.
                        if (isChatAvailable && !isMyChatAvailable) {
                            val note = ModeratorChatNoteDialog()
                            val args = Bundle()
                            args.putInt("moderator_id", activity.contact?.contactUserId ?: 0)
                            args.putString("moderator_name", activity.contact?.contactUserDisplayName ?: "")
                            note.arguments = args
                            note.isCancelable = false
                            note.show(activity.supportFragmentManager, "ModeratorChatNoteDialog")
                        }
                        // Same lock rules as the reply check in kind 5, with the value 1 case
                        // moved into else: 2, 3 and 4 depend on follow state, 1 always locks,
                        // anything else does not.
                        val isPrivateChatLocked =
                            when (activity.contact?.contactSettingPMLocked) {
                                2 -> activity.contact?.contactUserIsFollowed != true
                                3 -> activity.contact?.contactUserIsFollowing != true
                                4 -> activity.contact?.contactUserIsFollowed != true && activity.contact?.contactUserIsFollowing != true
                                else -> activity.contact?.contactSettingPMLocked == 1
                            }
                        // Any one of blocked, blocking or locked makes the chat restricted.
                        val isChatRestricted =
                            activity.contact?.contactUserIsBlocked == true || activity.contact?.contactUserIsBlocking == true || isPrivateChatLocked
                        val acceptParent = binding.messageRequestDialog
                        // The request card shows only for an unrestricted chat that is not yet
                        // accepted, meaning accepted is anything other than 1, null included.
                        acceptParent.visibility = if (!isChatRestricted && activity.contact?.accepted != 1) View.VISIBLE else View.GONE
                        binding.messageRequestTitle.text = activity.getString(
                            R.string.accept_message_request_from_value,
                            activity.contact?.contactUserDisplayName
                        )
                        binding.messageRequestNote.text = activity.getString(
                            R.string.message_request_note,
                            activity.contact?.contactUserDisplayName
                        )
                        binding.chatUnavailableParent.visibility = if (isChatRestricted) View.VISIBLE else View.GONE
                        // Unblock is offered only when this user did the blocking, not when the
                        // contact blocked them.
                        binding.actionUnblock.visibility =
                            if (isChatRestricted && activity.contact?.contactUserIsBlocked == true) View.VISIBLE else View.GONE
                        // The notice takes the first match: own block, then being blocked, then
                        // the lock. The first two also clear the input and hide the keyboard; the
                        // lock only shows grey text.
                        if (activity.contact?.contactUserIsBlocked == true) {
                            inaccessibleMessagesInfoText.setText(R.string.you_blocked_this_user)
                            inaccessibleMessagesInfoText.setTextColor(activity.getColor(R.color.red))
                            editTextInput.setText("")
                            (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                                editTextInput.windowToken,
                                0
                            )
                        } else if (activity.contact?.contactUserIsBlocking == true) {
                            inaccessibleMessagesInfoText.setText(R.string.this_user_blocked_you)
                            inaccessibleMessagesInfoText.setTextColor(activity.getColor(R.color.red))
                            editTextInput.setText("")
                            (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                                editTextInput.windowToken,
                                0
                            )
                        } else if (isPrivateChatLocked) {
                            inaccessibleMessagesInfoText.setText(R.string.this_user_turned_off_chat)
                            inaccessibleMessagesInfoText.setTextColor(activity.getColor(R.color.gray_65p))
                        }
                        // Composer controls follow the restriction flag; the member count and
                        // member list views belong to groups and are always hidden here.
                        binding.editingParent.visibility = if (isChatRestricted) View.GONE else View.VISIBLE
                        binding.actionSend.visibility = if (isChatRestricted) View.GONE else View.VISIBLE
                        binding.actionRecord.visibility = if (isChatRestricted) View.GONE else View.VISIBLE
                        binding.membersParent.visibility = View.GONE
                        binding.actionViewMembers.visibility = View.GONE
                        binding.appBarTitle.text = contact.contactUserDisplayName
                        binding.username.text =
                            "@" + (activity.contact?.contactUserUsername)
                        // The tick shows only for account status VERIFIED; its icon comes from
                        // membership, and any unlisted or null value gets the red one.
                        checkMarkImageView.visibility =
                            if (activity.contact?.contactUserAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
                        val membershipOverlay =
                            when (activity.contact?.contactUserMembership) {
                                "PREMIUM" -> R.drawable.ic_verified_blue_24
                                "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                                "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                                "NORMAL" -> R.drawable.ic_verified_blue_24
                                else -> R.drawable.ic_verified_red_24
                            }
                        checkMarkImageView.setImageResource(membershipOverlay)
                        // An uploaded picture name takes priority and is joined to the media base
                        // path; otherwise the Google picture URL is used as is, and it may be null
                        // or empty.
                        val profilePicture =
                            if (!contact.contactUserProfilePicture.isNullOrEmpty())
                                "https://media.example/cdn/users/profile_pictures/" + contact.contactUserProfilePicture
                            else
                                contact.contactUserGoogleProfilePicture
                        profilePictureMenuImageView.visibility = View.VISIBLE
                        if (!profilePicture.isNullOrEmpty()) {
                            // Glide fills the icon at full size; Coil decodes the same image at
                            // only 4x4 pixels for the background and separator views.
                            Glide.with(activity)
                                .load(profilePicture)
                                .into(profilePictureMenuImageView)
                            tempBitmapImageView.load(profilePicture) { size(4, 4) }
                            followButton.load(profilePicture) { size(4, 4) }
                        } else {
                            profilePictureMenuImageView.setImageResource(R.drawable.ic_account_circle_24)
                            // Without a picture both backdrop views are cleared with resource 0,
                            // and the background gets a plain oval.
                            tempBitmapImageView.setImageResource(0)
                            tempBitmapImageView.setBackgroundResource(R.drawable.oval_solid_on_background)
                            followButton.setImageResource(0)
                        }
                        // Any membership other than NORMAL, null included, gets the square style
                        // and large ripple; NORMAL gets the circular style and the full ripple.
                        if (activity.contact?.contactUserMembership != "NORMAL") {
                            val shapeDrawable =
                                ShapeAppearanceModel.builder(
                                    activity,
                                    R.style.SquareImageViewStyle2,
                                    0
                                ).build()
                            activity.binding.chatIcon.setShapeAppearanceModel(
                                shapeDrawable
                            )
                            activity.binding.chatIconBackground.setShapeAppearanceModel(
                                shapeDrawable
                            )
                            actionMenuLayout.setBackgroundResource(R.drawable.ripple_radius_large)
                        } else {
                            val shapeDrawable_2 =
                                ShapeAppearanceModel.builder(
                                    activity,
                                    R.style.CircularImageViewStyle,
                                    0
                                ).build()
                            activity.binding.chatIcon.setShapeAppearanceModel(
                                shapeDrawable_2
                            )
                            activity.binding.chatIconBackground.setShapeAppearanceModel(
                                shapeDrawable_2
                            )
                            actionMenuLayout.setBackgroundResource(R.drawable.ripple_radius_complete)
                        }
                        // Messages load only for an accepted contact; when this user has blocked
                        // them the list is hidden and blockedParent shown, though loadMessages is
                        // still called.
                        if (activity.contact?.accepted == 1) {
                            activity.binding.recyclerView.visibility =
                                if (activity.contact?.contactUserIsBlocked != true) View.VISIBLE else View.GONE
                            activity.binding.blockedParent.visibility =
                                if (activity.contact?.contactUserIsBlocked == true) View.VISIBLE else View.GONE
                            activity.loadMessages()
                        }
                    }
                } else {
                    // A null cache entry starts a contact load by current user id and recipient
                    // id, each 0 when missing.
                    activity.chatViewModel.loadContact(activity.currentUser?.mstaId ?: 0, activity.recipientId ?: 0)
                }
            }
            else -> {
                // Kind 23, and any other kind not listed above, handles the cached group.
                val group = value as ChatGroup?
                if (group != null) {
                    activity.group = group
                    val binding = activity.binding
                    val acceptCtaButton = binding.actionJoinCancel
                    val leaveCtaButton = binding.actionJoin
                    // Each local below is an alias for the binding view named on its right; the
                    // visibility rules further down act on those views.
                    val inaccessibleMessagesInfoText_2 = binding.chatUnavailableParent
                    val toolbarSubtitle = binding.actionRecord
                    val toolbarSubtitle_2 = binding.actionSend
                    val toolbarProfileFrame = binding.editingParent
                    val toolbarGroupFrame = binding.joiningDialogParent
                    val headerAvatarBitmap = binding.headerProfilePhotoSeparator
                    val headerAvatar = binding.chatIconBackground
                    val groupStatusText = binding.joinRequestNote
                    val requestTitleBadgeImageView = binding.iconAlt
                    val requestTitleAvatar = binding.chatGroupIcon
                    val requestTitleCover = binding.wallpaper
                    val dividerView = binding.wallpaperForeground
                    val statusTitleBadgeImageView = binding.verificationTick
                    val typingIndicatorImageView = binding.actionViewMembers
                    val requestTitleLayoutParent = binding.membersParent
                    requestTitleLayoutParent.visibility = View.VISIBLE
                    typingIndicatorImageView.visibility = View.VISIBLE
                    // Membership 1 shows the admin badge, 3 the moderator badge, and any other
                    // value or null the plain user icon.
                    activity.binding.actionViewMembers.setImageResource(
                        when (activity.group?.membership) {
                            1 -> {
                                R.drawable.ic_group_admin_badge_24
                            }
                            3 -> {
                                R.drawable.ic_group_mod_badge_24
                            }
                            else -> {
                                R.drawable.ic_baseline_user2_24
                            }
                        }
                    )
                    activity.binding.appBarTitle.text = activity.group?.name
                    activity.binding.username.setText(R.string.group)
                    val likesCount = activity.binding.members
                    // The member count is grouped with US separators, e.g. 12345 becomes 12,345; a
                    // null count sets null text.
                    val numberFormat =
                        activity.group?.members?.let {
                            String.format(Locale.US, "%,d", *arrayOf(it))
                        }
                    likesCount.text = numberFormat
                    // verified 1 or more shows the badge and exactly 2 picks the gold icon, so 1
                    // shows the plain group badge.
                    val isVerified =
                        activity.group?.verified?.let {
                            it >= 1
                        } == true
                    val isGoldVerified = activity.group?.verified == 2
                    if (isGoldVerified) {
                        statusTitleBadgeImageView.setImageResource(R.drawable.ic_verified_group_gold_24)
                    } else {
                        statusTitleBadgeImageView.setImageResource(R.drawable.ic_verified_group_24)
                    }
                    statusTitleBadgeImageView.visibility = if (isVerified) View.VISIBLE else View.GONE
                    val descriptionLayout = binding.groupIntroParent
                    // The intro shows only when it is non-empty and the user has no membership
                    // (null).
                    val hideDescriptionText =
                        activity.group?.intro.isNullOrEmpty() || activity.group?.membership != null
                    descriptionLayout.visibility = if (hideDescriptionText) View.GONE else View.VISIBLE
                    activity.binding.groupIntro.text = activity.group?.intro
                    // Same wallpaper order as kind 20, using whatever kind 20 has stored in
                    // activity.wallpaper at this moment.
                    if (activity.wallpaper != null) {
                        dividerView.visibility = View.VISIBLE
                        val wallpaper = activity.wallpaper?.uri
                        requestTitleCover.load(wallpaper)
                    } else if (activity.group?.wallpaper != null) {
                        dividerView.visibility = View.VISIBLE
                        requestTitleCover.load(
                            "https://media.example/cdn/chat/groups/wallpapers/" + activity.group?.wallpaper!!
                        )
                    } else {
                        dividerView.visibility = View.GONE
                        requestTitleCover.setImageResource(R.drawable.img_chat_pattern_2)
                    }
                    requestTitleAvatar.visibility = View.VISIBLE
                    headerAvatar.setBackgroundResource(R.drawable.semi_oval_20_solid_on_background_surface)
                    headerAvatar.setShapeAppearanceModel(
                        ShapeAppearanceModel.builder(
                            activity,
                            R.style.RoundedSmallRectangleImageViewStyle,
                            0
                        ).build()
                    )
                    // With an icon the fallback glyph is hidden, and the icon loads at full size
                    // and again at 4x4 pixels for the header separator.
                    if (activity.group?.icon != null) {
                        requestTitleBadgeImageView.visibility = View.GONE
                        requestTitleAvatar.load(
                            "https://media.example/cdn/chat/groups/icons/" + (activity.group?.icon ?: "")
                        )
                        headerAvatarBitmap.load(
                            "https://media.example/cdn/chat/groups/icons/" + (activity.group?.icon ?: "")
                        ) { size(4, 4) }
                    } else {
                        requestTitleBadgeImageView.visibility = View.VISIBLE
                        requestTitleBadgeImageView.setImageResource(R.drawable.ic_messaging_groups_24)
                        headerAvatarBitmap.setImageResource(0)
                    }
                    // status 1 marks a live group. Composer views appear only when the group is
                    // live and the user has some membership; otherwise the join panel and the
                    // unavailable notice show.
                    val isMember =
                        activity.group?.status != null && activity.group?.status == 1
                    if (isMember && activity.group?.membership != null) {
                        toolbarGroupFrame.visibility = View.GONE
                        toolbarProfileFrame.visibility = View.VISIBLE
                        toolbarSubtitle_2.visibility = View.VISIBLE
                        toolbarSubtitle.visibility = View.VISIBLE
                        inaccessibleMessagesInfoText_2.visibility = View.GONE
                    } else {
                        toolbarGroupFrame.visibility = View.VISIBLE
                        toolbarProfileFrame.visibility = View.GONE
                        toolbarSubtitle_2.visibility = View.GONE
                        toolbarSubtitle.visibility = View.GONE
                        inaccessibleMessagesInfoText_2.visibility = View.VISIBLE
                    }
                    // actionJoin shows for a live group whose joinRequestStatus is not 1, and
                    // actionJoinCancel only when it is 1. Example: status 1 with joinRequestStatus
                    // 3 shows actionJoin plus the denied note.
                    leaveCtaButton.visibility =
                        if (activity.group?.joinRequestStatus != 1 && activity.group?.status == 1) View.VISIBLE else View.GONE
                    acceptCtaButton.visibility =
                        if (activity.group?.joinRequestStatus == 1 && activity.group?.status == 1) View.VISIBLE else View.GONE
                    // The note shows for a denied request (3) or a group that is not live, and the
                    // unavailable text wins when status is not 1.
                    groupStatusText.visibility =
                        if (activity.group?.joinRequestStatus == 3 || activity.group?.status != 1) View.VISIBLE else View.GONE
                    if (activity.group?.status != 1) {
                        activity.binding.chatUnavailableText.setText(R.string.group_no_longer_available)
                        groupStatusText.setText(R.string.group_no_longer_available)
                    } else {
                        groupStatusText.setText(R.string.your_join_request_has_been_denied_for_this_group)
                    }
                    // Join, or withdraw a pending request: both post chats/join_group_request.php (the only join call).
                    val joinGroupRequest = View.OnClickListener {
                        // Sends the current user id, the recipient id and the user's password,
                        // falling back to googleUserId and then an empty string; both ids fall
                        // back to 0.
                        activity.chatViewModel.joinGroupRequest(activity.currentUser?.mstaId ?: 0, activity.recipientId ?: 0,
                            activity.currentUser?.password ?: activity.currentUser?.googleUserId ?: "")
                    }
                    leaveCtaButton.setOnClickListener(joinGroupRequest)
                    acceptCtaButton.setOnClickListener(joinGroupRequest)
                    activity.binding.createdBy.text = activity.group?.creatorDisplayName
                    // createdAt is formatted by DateTime.toDateReadableString; a null value leaves
                    // the text null.
                    val formattedDateTime =
                        activity.group?.createdAt?.let {
                            DateTime.toDateReadableString(it, activity)
                        }
                    activity.binding.creationDate.text = formattedDateTime
                    // Messages load for any user with a membership; this check does not look at
                    // status.
                    if (activity.group?.membership != null) {
                        activity.loadMessages()
                    }
                } else {
                    // A null cache entry starts a group load by current user id and recipient id,
                    // each 0 when missing.
                    activity.chatViewModel.loadGroup(activity.currentUser?.mstaId ?: 0, activity.recipientId ?: 0)
                }
            }
        }
    }
}
