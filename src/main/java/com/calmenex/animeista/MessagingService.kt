/*
 * Turns incoming push data messages into Android notifications and background chat work.
 * onMessageReceived reads a fixed set of string fields and converts them to integers. It then
 * walks a long chain of branches on the action and topic codes, each of which fills the same local
 * variables (target intent, body text, title, channel, icon, button label, notification id and a
 * show flag) or enqueues WorkManager jobs. After the chain, plain notifications go to
 * showNotification, while action 12 is first checked against cached per-chat notification settings
 * and then goes to showChatNotification, which rebuilds a conversation view from stored messages
 * through addStoredMessage and addLatestMessage. onNewToken hands each new token to a worker, and
 * attachBaseContext applies the saved language, so every getString call in the service returns
 * text in that locale.
 */
package com.calmenex.animeista

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.core.graphics.drawable.IconCompat

import com.bumptech.glide.Glide
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.SupportContactActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketsActivity
import com.google.firebase.messaging.FirebaseMessagingService


import com.calmenex.animeista.ui.viewmodels.MessageTypingObserver

import java.net.URL

import androidx.core.app.NotificationManagerCompat



import com.calmenex.animeista.data.network.ApiService



import targets.ChatAvatarTarget



import androidx.work.Data
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util.BundleUtils
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.repositories.ChatRepository
import com.google.firebase.messaging.RemoteMessage

/**
 * Runs as the app's FirebaseMessagingService, so its callbacks are invoked by the messaging
 * library rather than by app code. The service keeps no per-message state in fields; every
 * decision comes from the message fields, shared preferences and the local database.
 */
public class MessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Inverted when the chat notification is built: 0.inv() is -1, a value with every bit set,
         * so setDefaults turns on every default behavior at once.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Wraps the incoming context before the service uses it. The language stored under the key
     * from R.string.preference_app_language is applied to a fresh Configuration, with "en" when
     * nothing is stored. When the system passes null, null is handed on to super unchanged.
     */
    override fun attachBaseContext(context: Context?) {
        var cx = context
        if (context != null) {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            val language = BundleUtils.getString(sharedPrefs, context.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            // Whatever context BundleUtils.applyLocale returns replaces the original as the base
            // context, so string lookups everywhere below use the chosen language.
            cx = BundleUtils.applyLocale(language ?: "en", configuration, context, configuration)
        }
        super.attachBaseContext(cx)
    }

    /**
     * Reads the payload, derives notification fields from the action and topic codes, and then
     * posts a notification, enqueues chat workers or does nothing. The messaging library calls
     * this on a background thread, so the blocking database reads and the image download further
     * down run inline without touching the UI thread.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val action = message.data.get("action")
        val actionUserId = message.data.get("action_user_id")
        val actionCode = message.data.get("topic")
        val actionDataId = message.data.get("topic_id")
        val actionDataSecondaryId = message.data.get("topic_secondary_id")
        val actionDataType = message.data.get("topic_type")
        val actionNotificationsAmount = message.data.get("amount")
        // All seven coded fields must be present; if any one is missing, the message is dropped
        // with no notification and no work. The three text fields read below are optional and
        // default to empty strings.
        if (actionUserId == null
            || actionDataId == null
            || actionCode == null
            || actionDataSecondaryId == null
            || action == null
            || actionDataType == null || actionNotificationsAmount == null
        ) {
            return
        }

        // Each coded field must be a decimal integer. A value such as an empty string or letters
        // makes toInt throw NumberFormatException, which leaves this method before any branch
        // runs.
        val actionInt = action.toInt()
        val actionUserIdInt = actionUserId.toInt()
        val actionCodeInt = actionCode.toInt()
        val actionDataIdInt = actionDataId.toInt()
        val actionDataSecondaryIdInt = actionDataSecondaryId.toInt()
        val actionDataTypeInt = actionDataType.toInt()
        val actionNotificationsAmountInt = actionNotificationsAmount.toInt()

        // display_name fills the format argument of most body texts, and large_icon is an image
        // URL used only when non-empty. metadata_body is either shown as is or, in several
        // branches, first reused as a group or event name and then overwritten.
        val actionUserDisplayName = message.data.get("display_name") ?: ""
        val actionUserLargeIcon = message.data.get("large_icon") ?: ""
        var dataMetadataBody = message.data.get("metadata_body") ?: ""

        // Notifications posted with the same id replace each other, and the same number becomes
        // the PendingIntent request code, so equal ids also share one tap target.
        var notificationId = 0

        // These defaults survive in any branch that does not overwrite them; for example, an
        // unknown topic under action 1 or 2 keeps this MainActivity intent.
        var intent = Intent(this, MainActivity::class.java)
        var smallIcon = R.drawable.ic_notification_messenger_24
        var channelId = "animeista_chats_channel_01"
        var actionButtonLabel = ""
        var notificationTitle = ""
        // Nothing is posted unless this ends true. Every branch below sets it explicitly, either
        // to a constant or from a user preference.
        var isNotificationShowable = false

        // Every body text in this branch is a reacted-to string. The id is the sum of data id,
        // action and sender id, so user 7 on item 40 gets 40 + 1 + 7 = 48.
        if(actionInt == 1) {
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            // Topic 9 opens the post by the data id. The wording follows the data type: 2, 4 and 5
            // pick the photo, video and poll texts, and any other value, including 3, falls back
            // to the generic post text.
            if(actionCodeInt == 9) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
                intent.putExtras(bundle)

                when (actionDataTypeInt) {
                    2 -> {
                        dataMetadataBody = baseContext.resources.getString(R.string.value_reacted_to_your_photos, actionUserDisplayName)
                    }
                    4 -> {
                        dataMetadataBody = baseContext.resources.getString(R.string.value_reacted_to_your_video, actionUserDisplayName)
                    }
                    5 -> {
                        dataMetadataBody = baseContext.resources.getString(R.string.value_reacted_to_your_poll, actionUserDisplayName)
                    }
                    else -> {
                        dataMetadataBody = baseContext.resources.getString(R.string.value_reacted_to_your_post, actionUserDisplayName)
                    }
                }
                // Shown unless the user switched off the reactions preference; a preference that
                // was never stored counts as enabled.
                isNotificationShowable =
                    PreferenceManager
                        .getDefaultSharedPreferences(baseContext)
                        .getBoolean(getString(R.string.preference_app_notifications_reactions), true)
                notificationTitle = ""
                channelId = "animeista_community_channel_01"
                // Zero means no specific icon; showNotification replaces it with the generic
                // foreground icon.
                smallIcon = 0
            }
            else if(actionCodeInt == 10) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                bundle.putInt("comment_id", actionDataIdInt)
                bundle.putString("post_id", actionDataSecondaryIdInt.toString())
                bundle.putBoolean("is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_reacted_to_your_comment, actionUserDisplayName)
                isNotificationShowable =
                    PreferenceManager
                        .getDefaultSharedPreferences(baseContext)
                        .getBoolean(getString(R.string.preference_app_notifications_reactions), true)
                notificationTitle = ""
                channelId = "animeista_community_channel_01"
                smallIcon = 0
            }
            else if(actionCodeInt == 11) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                bundle.putInt("comment_id", actionDataIdInt)
                bundle.putString("post_id", actionDataSecondaryIdInt.toString())
                bundle.putBoolean("is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_reacted_to_your_reply, actionUserDisplayName)
                isNotificationShowable =
                    PreferenceManager
                        .getDefaultSharedPreferences(baseContext)
                        .getBoolean(getString(R.string.preference_app_notifications_reactions), true)
                notificationTitle = ""
                channelId = "animeista_community_channel_01"
                smallIcon = 0
            }
            else if(actionCodeInt == 14) {
                // Topic 14 opens ChatActivity with recipient type 1, uses the chats channel and
                // adds an open-chat button.
                intent = Intent(this, ChatActivity::class.java)
                actionButtonLabel = getString(R.string.open_chat)
                var bundle = Bundle()
                bundle.putInt("recipient_id", actionDataIdInt)
                bundle.putInt("recipient_type", 1)
                bundle.putBoolean("is_from_try_notification", true)
                intent.putExtras(bundle)
                smallIcon = R.drawable.ic_notification_messenger_24
                channelId = "animeista_chats_channel_01"

                // The display name is passed as the format argument for chat reactions, as in
                // the other branches.
                dataMetadataBody = when (actionDataTypeInt) {
                    2 -> getString(R.string.value_reacted_to_your_shared_photo, actionUserDisplayName)
                    3 -> getString(R.string.value_reacted_to_your_shared_gif, actionUserDisplayName)
                    4 -> getString(R.string.value_reacted_to_your_shared_video, actionUserDisplayName)
                    5 -> getString(R.string.value_reacted_to_your_voice_message, actionUserDisplayName)
                    6 -> getString(R.string.value_reacted_to_your_sticker, actionUserDisplayName)
                    else -> getString(R.string.value_reacted_to_your_message, actionUserDisplayName, dataMetadataBody)
                }

                val prefChatRecipientId = getString(R.string.preference_app_chat_current_opened_id)
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                val prefChatRecipientIdValue = sharedPreferences.getInt(prefChatRecipientId, 0)

                notificationTitle = actionUserDisplayName
                // Suppressed only while the same chat is on screen. If the stored open id is 21
                // and the data id is 21, the notification is hidden when the stored type is 1 and
                // shown for any other type. The stored id defaults to 0, so with no chat open a
                // data id of 0 also reaches the type check.
                if(prefChatRecipientIdValue == actionDataIdInt) {
                    val prefChatRecipientType = getString(R.string.preference_app_chat_current_opened_type)
                    val prefChatRecipientTypeValue = sharedPreferences.getInt(prefChatRecipientType, 0)
                    isNotificationShowable = prefChatRecipientTypeValue != 1
                }
                else {
                    isNotificationShowable = true
                }
            }
            else if(actionCodeInt == 13) {
                // Topic 13 mirrors topic 14 for recipient type 2, with the test written the other
                // way round. A different open id always shows the notification, and the same id
                // hides it only when the stored type is 2.
                intent = Intent(this, ChatActivity::class.java)
                // The button label names a group here, and showNotification adds the button
                // because the label is non-empty.
                actionButtonLabel = getString(R.string.open_group)
                var bundle = Bundle()
                bundle.putInt("recipient_id", actionDataIdInt)
                bundle.putInt("recipient_type", 2)
                bundle.putBoolean("is_from_try_notification", true)
                intent.putExtras(bundle)
                smallIcon = R.drawable.ic_notification_messenger_24
                channelId = "animeista_chats_channel_01"

                dataMetadataBody = when (actionDataTypeInt) {
                    2 -> getString(R.string.value_reacted_to_your_shared_photo, actionUserDisplayName)
                    3 -> getString(R.string.value_reacted_to_your_shared_gif, actionUserDisplayName)
                    4 -> getString(R.string.value_reacted_to_your_shared_video, actionUserDisplayName)
                    5 -> getString(R.string.value_reacted_to_your_voice_message, actionUserDisplayName)
                    6 -> getString(R.string.value_reacted_to_your_sticker, actionUserDisplayName)
                    else -> getString(R.string.value_reacted_to_your_message, actionUserDisplayName, dataMetadataBody)
                }

                val prefChatRecipientId = getString(R.string.preference_app_chat_current_opened_id)
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

                val prefChatRecipientIdValue = sharedPreferences.getInt(prefChatRecipientId, 0)

                notificationTitle = actionUserDisplayName
                if(prefChatRecipientIdValue != actionDataIdInt) {
                    isNotificationShowable = true
                }
                else {
                    val prefChatRecipientType = getString(R.string.preference_app_chat_current_opened_type)
                    val prefChatRecipientTypeValue = sharedPreferences.getInt(prefChatRecipientType, 0)
                    isNotificationShowable = prefChatRecipientTypeValue != 2
                }
            }
            else if(actionCodeInt == 16) {
                // Event reactions open EventOverviewActivity with the event icon and are still
                // governed by the reactions preference.
                intent = Intent(this, EventOverviewActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "event_id", "is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_liked_your_event, actionUserDisplayName)
                isNotificationShowable =
                    PreferenceManager
                        .getDefaultSharedPreferences(baseContext)
                        .getBoolean(getString(R.string.preference_app_notifications_reactions), true)
                smallIcon = R.drawable.ic_notification_event_24
                notificationTitle = ""
                channelId = "animeista_community_channel_01"
            }
            else {
                // An unknown topic still posts a notification, but with empty text and no title,
                // and it opens MainActivity because the intent keeps its default.
                dataMetadataBody = ""
                notificationTitle = ""
                channelId = "animeista_community_channel_01"
                isNotificationShowable = true
                smallIcon = 0
            }

        }
        else if(actionInt == 2) {
            // The sub-branches differ only in target screen, text and icon. The comments
            // preference checked after them applies to all three topics and to the empty fallback.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            if(actionCodeInt == 9) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_commented_on_your_post, actionUserDisplayName)
                smallIcon = 0
            }
            else if(actionCodeInt == 3) {
                intent = Intent(this, ArticleContentActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "article_id", "is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_commented_on_your_article, actionUserDisplayName)
                smallIcon = 0
            }
            else if(actionCodeInt == 16) {
                intent = Intent(this, EventOverviewActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "event_id", "is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_commented_on_your_event, actionUserDisplayName)
                smallIcon = R.drawable.ic_notification_event_24
            }
            else {
                // An unknown topic keeps the MainActivity intent and an empty body, and it is
                // still shown when comment notifications are enabled.
                dataMetadataBody = ""
                smallIcon = 0
            }

            isNotificationShowable =
                PreferenceManager
                    .getDefaultSharedPreferences(baseContext)
                    .getBoolean(getString(R.string.preference_app_notifications_comments), true)
            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
        }
        else if(actionInt == 3) {
            // Reply notifications are always shown, with no preference check. Both topics put the
            // data id under post_id and add no comment_id.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            if(actionCodeInt == 9) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_replied_on_comment_on_your_post, actionUserDisplayName)
            }
            else if(actionCodeInt == 10) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_replied_on_your_comment, actionUserDisplayName)
            }
            else {
                dataMetadataBody = ""
            }

            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            smallIcon = 0
            isNotificationShowable = true
        }
        else if(actionInt == 6) {
            // Poll votes open the post given by the data id and are always shown.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, PostDetailsActivity::class.java)
            var bundle = Bundle()
            BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
            intent.putExtras(bundle)
            dataMetadataBody = baseContext.resources.getString(R.string.value_voted_on_your_poll, actionUserDisplayName)

            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            smallIcon = 0
            isNotificationShowable = true
        }
        else if(actionInt == 4) {
            // Opens the profile whose id is the data id, subject to the following preference.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, UserProfileActivity::class.java)
            var bundle = Bundle()
            bundle.putString("user_id", actionDataIdInt.toString())  // UserProfileActivity reads it as a String
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)
            dataMetadataBody = baseContext.resources.getString(R.string.value_following_you, actionUserDisplayName)
            isNotificationShowable =
                PreferenceManager
                    .getDefaultSharedPreferences(baseContext)
                    .getBoolean(getString(R.string.preference_app_notifications_following), true)

            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            smallIcon = 0
        }
        else if(actionInt == 5) {
            // New-post notices open the post given by the data id and are always shown.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, PostDetailsActivity::class.java)
            var bundle = Bundle()
            BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
            intent.putExtras(bundle)
            dataMetadataBody = baseContext.resources.getString(R.string.value_created_new_post, actionUserDisplayName)

            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            smallIcon = 0
            isNotificationShowable = true
        }
        else if(actionInt == 7) {
            // Topic 9 opens the post, topic 10 opens a comment using the secondary id as the post
            // id, and any other topic yields an empty body. All three cases obey the mentions
            // preference.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            if(actionCodeInt == 9) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_mentioned_you_in_a_post, actionUserDisplayName)
            }
            else if(actionCodeInt == 10) {
                intent = Intent(this, PostDetailsActivity::class.java)
                var bundle = Bundle()
                bundle.putInt("comment_id", actionDataIdInt)
                bundle.putString("post_id", actionDataSecondaryIdInt.toString())
                bundle.putBoolean("is_from_try_notification", true)
                intent.putExtras(bundle)
                dataMetadataBody = baseContext.resources.getString(R.string.value_mentioned_you_in_a_comment, actionUserDisplayName)
            }
            else {
                dataMetadataBody = ""
            }
            isNotificationShowable =
                PreferenceManager
                    .getDefaultSharedPreferences(baseContext)
                    .getBoolean(getString(R.string.preference_app_notifications_mentions), true)

            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            smallIcon = 0
        }
        else if(actionInt == 9) {
            // Opens the post given by the data id and is always shown, with no preference check.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, PostDetailsActivity::class.java)
            var bundle = Bundle()
            BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "post_id", "is_from_try_notification", true)
            intent.putExtras(bundle)
            dataMetadataBody = baseContext.resources.getString(R.string.value_gave_you_a_star, actionUserDisplayName)

            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            smallIcon = 0
            isNotificationShowable = true
        }
        else if(actionInt == 10) {
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, UserProfileActivity::class.java)
            var bundle = Bundle()
            bundle.putString("user_id", actionDataIdInt.toString())  // UserProfileActivity reads it as a String
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)
            // The amount field is required for every message by the check at the top but is read
            // only here. Amount 5 becomes the second format argument "5".
            dataMetadataBody = baseContext.resources.getString(
                R.string.value_sent_you_value_stars,
                actionUserDisplayName,
                actionNotificationsAmountInt.toString()
            )

            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            smallIcon = 0
            isNotificationShowable = true
        }
        else if(actionInt == 12) {
            // Action 12 carries a chat message. Unlike other actions, the id ignores the sender: a
            // chat with topic 13 and data id 55 gets 55 + 12 + 2 = 69. Every new message in that
            // chat therefore replaces the previous notification instead of adding one.
            intent = Intent(this, ChatActivity::class.java)
            val recipientType = if (actionCodeInt == 13) 2 else 1
            notificationId = actionDataIdInt + actionInt + recipientType
            actionButtonLabel = if (actionCodeInt == 13) getString(R.string.open_group) else getString(R.string.open_chat)

            var bundle = Bundle()
            bundle.putInt("recipient_id", actionDataIdInt)
            bundle.putInt("recipient_type", recipientType)
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)

            // Topic 13 chats get the group label as title, and others get the sender name. For
            // media types 2 to 6 the body is wrapped in a shared-media label, while any other type
            // keeps the raw text.
            notificationTitle = if (actionCodeInt == 13) getString(R.string.group_value, actionUserDisplayName) else actionUserDisplayName

            when (actionDataTypeInt) {
                2 -> dataMetadataBody = getString(R.string.shared_photo_value, dataMetadataBody)
                3 -> dataMetadataBody = getString(R.string.shared_gif_value, dataMetadataBody)
                4 -> dataMetadataBody = getString(R.string.shared_video_value, dataMetadataBody)
                5 -> dataMetadataBody = getString(R.string.shared_voice_message_value, dataMetadataBody)
                6 -> dataMetadataBody = getString(R.string.shared_sticker_value, dataMetadataBody)
            }

            val prefChatRecipientId = getString(R.string.preference_app_chat_current_opened_id)
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

            // No notification while this chat is open on screen; otherwise the chat is loaded in the background
            if (sharedPreferences.getInt(prefChatRecipientId, 0) == actionDataIdInt
                && sharedPreferences.getInt(getString(R.string.preference_app_chat_current_opened_type), 0) == recipientType
            ) {
                isNotificationShowable = false
            }
            else {
                // Each Pair holds the value first and the key second, so pair.second is the Data
                // key. Both ids are ints and reach the worker as ints.
                val workPairs = arrayOf(
                    Pair(actionDataIdInt, "recipient_id"),
                    Pair(recipientType, "recipient_type")
                )
                val dataBuilder = Data.Builder()
                for (pair in workPairs) {
                    dataBuilder.put(pair.second, pair.first)
                }
                val inputData = dataBuilder.build()
                // WorkerTryLoadChat is enqueued only when the chat is not on screen, and this
                // happens before any notification is built.
                val requestBuilder = OneTimeWorkRequest.Builder(WorkerTryLoadChat::class.java)
                requestBuilder.setInputData(inputData)
                val workRequest = requestBuilder.build()
                WorkManager.getInstance(this).enqueue(workRequest)
                isNotificationShowable = true
            }

            // The real-time worker runs for every action-12 message, whether or not a notification
            // follows. is_in_chat is the inverse of the show flag, so it is true exactly when the
            // matching chat was found open above.
            val realTimePairs = arrayOf(
                Pair(actionDataIdInt, "recipient_id"),
                Pair(recipientType, "recipient_type"),
                Pair(!isNotificationShowable, "is_in_chat")
            )
            val realTimeDataBuilder = Data.Builder()
            for (pair in realTimePairs) {
                realTimeDataBuilder.put(pair.second, pair.first)
            }
            val realTimeInputData = realTimeDataBuilder.build()
            val realTimeRequestBuilder = OneTimeWorkRequest.Builder(WorkerRealTimeChat::class.java)
            realTimeRequestBuilder.setInputData(realTimeInputData)
            val realTimeWorkRequest = realTimeRequestBuilder.build()
            WorkManager.getInstance(this).enqueue(realTimeWorkRequest)

            smallIcon = R.drawable.ic_notification_messenger_24
            channelId = "animeista_chats_channel_01"
        }
        else if(actionInt == 13 || actionInt == 15 || actionInt == 16 || actionInt == 17
            || actionInt == 18 || actionInt == 25 || actionInt == 29
        ) {
            // Data-only messages: chat state is refreshed and nothing is shown
            when (actionInt) {
                13 -> {
                    // The recipient type is 2 for topic 13 and 1 otherwise, the same rule action
                    // 12 uses.
                    val recipientType = if (actionCodeInt == 13) 2 else 1
                    val workPairs = arrayOf(
                        Pair(actionDataIdInt, "recipient_id"),
                        Pair(recipientType, "recipient_type")
                    )
                    val dataBuilder = Data.Builder()
                    for (pair in workPairs) {
                        dataBuilder.put(pair.second, pair.first)
                    }
                    val inputData = dataBuilder.build()
                    val requestBuilder = OneTimeWorkRequest.Builder(WorkerRefreshLatestSeenMessage::class.java)
                    requestBuilder.setInputData(inputData)
                    val workRequest = requestBuilder.build()
                    WorkManager.getInstance(this).enqueue(workRequest)
                }
                15 -> {
                    // Only the data id is passed on; no worker is enqueued and nothing is shown.
                    MessageTypingObserver.observeTyping(actionDataIdInt)
                }
                // Both codes reload a single message whose id is the secondary id, not the data
                // id.
                16, 17 -> {
                    val workPairs = arrayOf(Pair(actionDataSecondaryIdInt, "message_id"))
                    val dataBuilder = Data.Builder()
                    val pair = workPairs[0]
                    dataBuilder.put(pair.second, pair.first)
                    val inputData = dataBuilder.build()
                    val requestBuilder = OneTimeWorkRequest.Builder(WorkerTryLoadMessage::class.java)
                    requestBuilder.setInputData(inputData)
                    val workRequest = requestBuilder.build()
                    WorkManager.getInstance(this).enqueue(workRequest)
                }
                // A message is reloaded only when its chat is the one currently open with the same
                // type; otherwise this push has no effect.
                18 -> {
                    val recipientType = if (actionCodeInt == 13) 2 else 1
                    val prefChatRecipientId = getString(R.string.preference_app_chat_current_opened_id)
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                    val prefChatRecipientIdValue = sharedPreferences.getInt(prefChatRecipientId, 0)
                    if (prefChatRecipientIdValue == actionDataIdInt) {
                        val prefChatRecipientType = getString(R.string.preference_app_chat_current_opened_type)
                        if (sharedPreferences.getInt(prefChatRecipientType, 0) == recipientType) {
                            val workPairs = arrayOf(Pair(actionDataSecondaryIdInt, "message_id"))
                            val dataBuilder = Data.Builder()
                            val pair = workPairs[0]
                            dataBuilder.put(pair.second, pair.first)
                            val inputData = dataBuilder.build()
                            val requestBuilder = OneTimeWorkRequest.Builder(WorkerTryLoadMessage::class.java)
                            requestBuilder.setInputData(inputData)
                            val workRequest = requestBuilder.build()
                            WorkManager.getInstance(this).enqueue(workRequest)
                        }
                    }
                }
                25 -> {
                    // Only topic 13 reloads the chat, always with recipient type 2; any other
                    // topic does nothing.
                    if (actionCodeInt == 13) {
                        val workPairs = arrayOf(
                            Pair(actionDataIdInt, "recipient_id"),
                            Pair(2, "recipient_type")
                        )
                        val dataBuilder = Data.Builder()
                        for (pair in workPairs) {
                            dataBuilder.put(pair.second, pair.first)
                        }
                        val inputData = dataBuilder.build()
                        val requestBuilder = OneTimeWorkRequest.Builder(WorkerTryLoadChat::class.java)
                        requestBuilder.setInputData(inputData)
                        val workRequest = requestBuilder.build()
                        WorkManager.getInstance(this).enqueue(workRequest)
                    }
                }
                29 -> {
                    // Only topic 14 reloads the chat, always with recipient type 1.
                    if (actionCodeInt == 14) {
                        val workPairs = arrayOf(
                            Pair(actionDataIdInt, "recipient_id"),
                            Pair(1, "recipient_type")
                        )
                        val dataBuilder = Data.Builder()
                        for (pair in workPairs) {
                            dataBuilder.put(pair.second, pair.first)
                        }
                        val inputData = dataBuilder.build()
                        val requestBuilder = OneTimeWorkRequest.Builder(WorkerTryLoadChat::class.java)
                        requestBuilder.setInputData(inputData)
                        val workRequest = requestBuilder.build()
                        WorkManager.getInstance(this).enqueue(workRequest)
                    }
                }
            }

            // These resets, with the false show flag, keep the final dispatch from posting
            // anything for these actions once their work is enqueued.
            dataMetadataBody = ""
            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            notificationId = 0
            smallIcon = 0
            isNotificationShowable = false
        }
        else if(actionInt == 26) {
            // Actions 26 to 28 use a fixed 2 in place of the sender id, so group 30 with action 26
            // gets 30 + 26 + 2 = 58.
            notificationId = actionDataIdInt + actionInt + 2

            intent = Intent(this, ChatActivity::class.java)
            var bundle = Bundle()
            bundle.putInt("recipient_id", actionDataIdInt)
            bundle.putInt("recipient_type", 2)
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)
            actionButtonLabel = getString(R.string.open_group)
            // Order matters here: metadata_body still holds the group name when the title is
            // built, and only afterwards is replaced by the fixed admin text.
            notificationTitle = getString(R.string.group_value, dataMetadataBody)
            dataMetadataBody = getString(R.string.you_are_now_the_group_admin)

            val workPairs = arrayOf(
                Pair(actionDataIdInt, "recipient_id"),
                Pair(2, "recipient_type")
            )
            val dataBuilder = Data.Builder()
            for (pair in workPairs) {
                dataBuilder.put(pair.second, pair.first)
            }
            val inputData = dataBuilder.build()
            val requestBuilder = OneTimeWorkRequest.Builder(WorkerTryLoadChat::class.java)
            requestBuilder.setInputData(inputData)
            val workRequest = requestBuilder.build()
            WorkManager.getInstance(this).enqueue(workRequest)

            smallIcon = 0
            channelId = "animeista_community_channel_01"
            isNotificationShowable = true
        }
        else if(actionInt == 27) {
            notificationId = actionDataIdInt + actionInt + 2

            // The join-requests screen receives only the notification flag and no group id.
            intent = Intent(this, ChatGroupsJoinRequestsActivity::class.java)
            var bundle = Bundle()
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)
            notificationTitle = getString(R.string.group_value, dataMetadataBody)
            dataMetadataBody = getString(R.string.new_join_request)

            smallIcon = 0
            actionButtonLabel = ""
            channelId = "animeista_community_channel_01"
            isNotificationShowable = true
        }
        else if(actionInt == 28) {
            notificationId = actionDataIdInt + actionInt + 2

            intent = Intent(this, ChatActivity::class.java)
            var bundle = Bundle()
            bundle.putInt("recipient_id", actionDataIdInt)
            bundle.putInt("recipient_type", 2)
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)
            // As in action 26, the group name is read from metadata_body before the body is
            // replaced, and the chat is reloaded with recipient type 2.
            notificationTitle = getString(R.string.group_value, dataMetadataBody)
            dataMetadataBody = getString(R.string.your_join_request_has_been_accepted)

            val workPairs = arrayOf(
                Pair(actionDataIdInt, "recipient_id"),
                Pair(2, "recipient_type")
            )
            val dataBuilder = Data.Builder()
            for (pair in workPairs) {
                dataBuilder.put(pair.second, pair.first)
            }
            val inputData = dataBuilder.build()
            val requestBuilder = OneTimeWorkRequest.Builder(WorkerTryLoadChat::class.java)
            requestBuilder.setInputData(inputData)
            val workRequest = requestBuilder.build()
            WorkManager.getInstance(this).enqueue(workRequest)

            smallIcon = 0
            actionButtonLabel = ""
            channelId = "animeista_community_channel_01"
            isNotificationShowable = true
        }
        else if(actionInt == 19) {
            // The title picks the official heading when the data type is 1 and the community
            // heading for any other value. The body formats display_name into the started text.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, EventOverviewActivity::class.java)
            var bundle = Bundle()
            BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "event_id", "is_from_try_notification", true)
            intent.putExtras(bundle)
            notificationTitle = if (actionDataTypeInt == 1) {
                baseContext.getString(R.string.official_events)
            } else {
                baseContext.getString(R.string.community_events)
            }
            dataMetadataBody = baseContext.resources.getString(R.string.value_event_started, actionUserDisplayName)

            smallIcon = R.drawable.ic_notification_event_24
            actionButtonLabel = ""
            channelId = "animeista_community_channel_01"
            isNotificationShowable = true
        }
        else if(actionInt == 20 || actionInt == 21 || actionInt == 22 || actionInt == 23 || actionInt == 24) {
            // Five event-update actions share one intent. The body depends on the action and, for
            // 21, on the data type, where any type outside 0 to 4 gives an empty body. Action 24
            // falls to the else case.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, EventOverviewActivity::class.java)
            var bundle = Bundle()
            BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "event_id", "is_from_try_notification", true)
            intent.putExtras(bundle)

            val eventUpdateText = when (actionInt) {
                20 -> baseContext.resources.getString(R.string.event_info_updated)
                21 -> when (actionDataTypeInt) {
                    1 -> getString(R.string.event_is_resumed)
                    3 -> getString(R.string.event_is_stopped)
                    2 -> getString(R.string.event_has_ended)
                    4 -> getString(R.string.event_is_canceled)
                    0 -> getString(R.string.event_is_deleted_by_admin)
                    else -> ""
                }
                22 -> getString(R.string.event_image_updated)
                23 -> getString(R.string.you_are_winner_in_the_event)
                else -> getString(R.string.event_winners_selected)
            }

            smallIcon = R.drawable.ic_notification_event_24
            actionButtonLabel = ""
            channelId = "animeista_community_channel_01"
            // The event name arrives in the metadata body and becomes the title
            notificationTitle = dataMetadataBody
            isNotificationShowable = true
            // Assigned after the title, so the text in metadata_body has already moved into the
            // title before the body is replaced.
            dataMetadataBody = eventUpdateText
        }
        else if(actionInt == 30) {
            // Support notices use their own channel and icon, and the ticket id is also formatted
            // into the body as text.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, SupportTicketsActivity::class.java)
            var bundle = Bundle()
            BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "ticket_id", "is_from_try_notification", true)
            intent.putExtras(bundle)
            dataMetadataBody = baseContext.getString(R.string.new_pending_support_ticket_value, actionDataIdInt.toString())

            channelId = "animeista_support_channel_01"
            smallIcon = R.drawable.ic_notification_support_24
            actionButtonLabel = ""
            notificationTitle = ""
            isNotificationShowable = true
        }
        else if(actionInt == 31) {
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            // A secondary id of 1 opens the tickets list, and any other value opens the contact
            // screen; both receive the ticket id.
            if (actionDataSecondaryIdInt == 1) {
                intent = Intent(this, SupportTicketsActivity::class.java)
            } else {
                intent = Intent(this, SupportContactActivity::class.java)
            }
            var bundle = Bundle()
            BundleUtils.putIdAndFlag(actionDataIdInt, bundle, "ticket_id", "is_from_try_notification", true)
            intent.putExtras(bundle)
            dataMetadataBody = baseContext.getString(R.string.new_reply_support_ticket_value, actionDataIdInt.toString())

            channelId = "animeista_support_channel_01"
            smallIcon = R.drawable.ic_notification_support_24
            actionButtonLabel = ""
            notificationTitle = ""
            isNotificationShowable = true
        }
        else if(actionInt == 32) {
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, ChatGroupJoinInvitationsActivity::class.java)
            var bundle = Bundle()
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)
            // The sender name is the first format argument and metadata_body supplies the second.
            // The invitations screen receives no id.
            dataMetadataBody = baseContext.getString(R.string.value_invited_you_to_join_value_group, actionUserDisplayName, dataMetadataBody)

            smallIcon = 0
            channelId = "animeista_chats_channel_01"
            actionButtonLabel = ""
            notificationTitle = ""
            isNotificationShowable = true
        }
        else if(actionInt == 33) {
            // Opens the chat given by the data id with recipient type 2.
            notificationId = actionDataIdInt + actionInt + actionUserIdInt

            intent = Intent(this, ChatActivity::class.java)
            var bundle = Bundle()
            bundle.putInt("recipient_id", actionDataIdInt)
            bundle.putInt("recipient_type", 2)
            bundle.putBoolean("is_from_try_notification", true)
            intent.putExtras(bundle)
            dataMetadataBody = baseContext.getString(R.string.value_accepted_your_join_invitation, actionUserDisplayName, dataMetadataBody)

            isNotificationShowable = true
            smallIcon = 0
            channelId = "animeista_chats_channel_01"
            actionButtonLabel = ""
            notificationTitle = ""
        }
        else {
            // Unknown actions are ignored: nothing is posted and no work is enqueued.
            dataMetadataBody = ""
            actionButtonLabel = ""
            notificationTitle = ""
            channelId = "animeista_community_channel_01"
            notificationId = 0
            smallIcon = 0
            isNotificationShowable = false
        }

        // Every showable action except 12 takes the generic path. Action 12 takes the conversation
        // path after a per-chat setting check.
        if(isNotificationShowable) {
            if(actionInt != 12) {
                showNotification(
                  notificationId,
                  channelId,
                  intent,
                  actionInt,
                  notificationTitle,
                  dataMetadataBody,
                  actionUserLargeIcon,
                  smallIcon,
                  actionButtonLabel
                )
            }
            else {
                // Chats whose notifications are switched off in the local database stay silent
                val displayGroupMessage = if (actionCodeInt != 13) {
                    val repository = ChatRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)
                    val friendFromDb = repository.loadCachedContact(actionDataIdInt)

                    // A contact that is not cached gives null, and null != 0 is true, so such
                    // chats still notify. Only a stored setting of exactly 0 silences a chat.
                    friendFromDb?.settingsNotifications != 0
                }
                else {
                    val repository = ChatRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)
                    val groupFromDb = repository.loadCachedGroup(actionDataIdInt)

                    groupFromDb?.settingsNotifications != 0
                }

                if(displayGroupMessage) {
                    // The recipient type is recomputed from the topic. The secondary id is passed
                    // on as the conversation type, which later decides between the real text and
                    // the message-request text.
                    showChatNotification(
                      notificationId,
                      actionDataIdInt,
                      if (actionCodeInt == 13) 2 else 1,
                      actionDataSecondaryIdInt,
                      actionUserDisplayName,
                      dataMetadataBody,
                      actionUserLargeIcon
                    )
                }
            }
        }
    }

    /**
     * Appends the pushed message as the newest entry of the conversation style, stamped with the
     * current time. For chat type 2 the person is shown under the group label.
     */
    fun addLatestMessage(
      intChatType: Int,
      intConversationType: Int,
      actionUserDisplayName: String?,
      text: String?,
      largeIcon: IconCompat?,
      mFriendPerson: NotificationCompat.MessagingStyle
    ) {

        var actionUserDisplayName = actionUserDisplayName

        if(intChatType == 2) {
            actionUserDisplayName = getString(R.string.group_value, actionUserDisplayName)
        }

        var messageText = text

        // Messages outside group chats and accepted conversations are shown as a message request
        if (intChatType != 2 && (intChatType != 1 || intConversationType != 1)) {
            // For example, chat type 1 with conversation type 0 shows the request text instead of
            // the real message, while chat type 2 always keeps the text.
            messageText = getString(R.string.sent_you_message_request)
        }

        // For chat types other than 2 the display name must not be null, because the non-null
        // assertion throws NullPointerException. For type 2, getString has already produced a
        // non-null string.
        var friendPerson = Person.Builder().setName(actionUserDisplayName!!)
            .setIcon(largeIcon).build()
        mFriendPerson.addMessage(NotificationCompat.MessagingStyle.Message(messageText,
                System.currentTimeMillis(),
                friendPerson))
    }

    /**
     * Appends one cached message to the style. The person name is the group label for recipient
     * type 2 and the author name otherwise. The text depends on the message status, the message
     * type and the conversation type passed as intEventType.
     */
    fun addStoredMessage(
            pictureShownName: String?,
            intEventType: Int,
            userLargeIcon: IconCompat?,
            message: Message,
            mFriendPerson: NotificationCompat.MessagingStyle
            ) {
        val receiverName = if (message.recipientType == 2) {
            getString(R.string.group_value, pictureShownName)
        } else {
            message.authorDisplayName
        }

        var messageText: String?

        if (message.status == 1) {
            when (message.type) {
                2 -> {
                    messageText = getString(R.string.shared_photo_value, message.body ?: "")
                }
                3 -> {
                    messageText = getString(R.string.shared_gif_value, message.body ?: "")
                }
                4 -> {
                    messageText = getString(R.string.shared_video_value, message.body ?: "")
                }
                5 -> {
                    messageText = getString(R.string.shared_voice_message_value, message.body ?: "")
                }
                6 -> {
                    messageText = getString(R.string.shared_sticker_value, message.body ?: "")
                }
                else -> {
                    messageText = message.body
                }
            }
        } else {
            messageText = getString(R.string.deleted_message)
        }

        // Group lines are prefixed with the author, so a body hello becomes "author: hello". In
        // other chats, unless intEventType is 1, every stored line becomes the request text,
        // deleted ones included.
        if (message.recipientType == 2) {
            messageText = "${message.authorDisplayName}: $messageText"
        } else if (intEventType != 1) {
            messageText = getString(R.string.sent_you_message_request)
        }

        val friendPerson = Person.Builder().setName(receiverName)
            .setIcon(userLargeIcon).build()
        // Each stored entry is stamped with the current time rather than a time taken from the
        // message.
        mFriendPerson.addMessage(NotificationCompat.MessagingStyle.Message(messageText, System.currentTimeMillis(), friendPerson))
    }

    /**
     * Called by the messaging library when the registration token changes. The token goes to
     * WorkerFcmToken under the key fcm_token, so the upload runs in a worker rather than in this
     * callback.
     */
    override fun onNewToken(token: String) {
        val workPairs = arrayOf(Pair(token, "fcm_token"))
        val dataBuilder = Data.Builder()
        val pair = workPairs[0]
        dataBuilder.put(pair.second, pair.first)
        val inputData = dataBuilder.build()

        val requestBuilder = OneTimeWorkRequest.Builder(WorkerFcmToken::class.java)
        requestBuilder.setInputData(inputData)
        val myWorkRequest = requestBuilder.build()

        WorkManager.getInstance(this).enqueue(myWorkRequest)
    }

    /**
     * Builds the conversation notification for a chat push: a tap target for the chat, an open
     * button, and a MessagingStyle filled from cached messages plus the pushed text. With no
     * avatar URL it posts right away. Otherwise it hands the partly built builder to
     * ChatAvatarTarget, which, as the comment below says, finishes and posts the notification once
     * the avatar is loaded.
     */
    fun showChatNotification(
      id: Int,
      friendId: Int,
      friendType: Int,
      secondaryId: Int,
      displayName: String,
      text: String,
      imageUrl: String
    ) {
        val intent = Intent(this, ChatActivity::class.java)
        // The chat id and type go under recipient_id and recipient_type, the same keys the
        // branches above use for ChatActivity.
        val bundle = BundleUtils.createBundle(
          friendId,
          friendType,
          "recipient_id",
          "recipient_type"
        )
        bundle.putBoolean("is_from_try_notification", true)
        intent.putExtras(bundle)

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The notification id doubles as the request code, and FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing PendingIntent with that code. FLAG_IMMUTABLE stops the sender of
        // the intent from altering those extras.
        val pendingIntent = PendingIntent.getActivity(
          this,
          id,
          intent,
          PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(this, "animeista_chats_channel_01")
        builder.setSmallIcon(R.drawable.ic_notification_messenger_24)
        builder.setContentTitle(displayName)
        builder.setContentText(text)
        builder.setContentIntent(pendingIntent)
        builder.setCategory(if(friendType == 2) "msg" else "msg")
        builder.setPriority(Notification.PRIORITY_MAX)
        builder.setDefaults(DEFAULT_VALUE.inv())

        // setDefaults with DEFAULT_LIGHTS also sets Notification.FLAG_SHOW_LIGHTS.
        builder.setAutoCancel(true)

        val openChatAction = NotificationCompat.Action(
          R.drawable.ic_reply_24,
          if(friendType == 2) getString(R.string.open_group) else getString(R.string.open_chat),
          pendingIntent
        )
        builder.addAction(openChatAction)

        // Cached messages for this chat are read from the local database on the calling thread.
        // The list is untyped and each entry is later cast to Message, so an element of another
        // type would throw ClassCastException.
        val conversationMessages: List<*> = ChatRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)
            .loadRecentMessages(friendId, friendType)

        val friendMessages = conversationMessages.toList()

        // An empty URL skips the image load, and the notification is built and posted
        // synchronously in this block.
        if(imageUrl.length == 0) {
            val friendPerson = Person.Builder().setName(displayName).build()

            var messagingStyle = NotificationCompat.MessagingStyle(friendPerson)

            // History is shown for type 2 chats and for type 1 chats whose secondary id is 1.
            // Other chats show only the newest entry, which addLatestMessage then turns into the
            // request text.
            if(friendType == 2 || (friendType == 1 && secondaryId == 1)) {
                for(message in friendMessages) {
                    addStoredMessage(displayName, secondaryId, null, message as Message, messagingStyle)
                }
            }

            addLatestMessage(
              friendType,
              secondaryId,
              displayName,
              text,
              null,
              messagingStyle
            )

            builder.setStyle(messagingStyle)

            val notificationManager = NotificationManagerCompat.from(this)
            // Without the notification permission the method returns, and the prepared builder is
            // dropped without being posted.
            if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
              ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            notificationManager.notify(id, builder.build())
            return
        }

        // The sender's avatar is loaded first; the target then builds and posts the notification
        val requestManager = Glide.with(this)
        val requestBuilder = requestManager.asBitmap()
            .load(imageUrl)
        // The builder, id, messages and text all pass into the target, so this method returns
        // before anything is posted.
        requestBuilder.into(
          ChatAvatarTarget(friendType, displayName, secondaryId, friendMessages, this, text, builder, id)
        )
    }

    /**
     * Posts a single notification for every non-chat action. Empty strings and a zero icon mean
     * "leave it out": no title, no button, no large image, and the generic icon. When an image URL
     * is given, the image is downloaded synchronously before posting.
     */
    fun showNotification(
      id: Int,
      channelId: String,
      intent: Intent,
      eventType: Int,
      notificationTitle: String,
      messageText: String,
      productImage: String,
      notificationLogoResourceId: Int,
      actionLabel: String
    ) {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val pendingIntent = PendingIntent.getActivity(
          this,
          id,
          intent,
          PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(this, channelId)
        // Zero, which most branches above set, selects the generic foreground icon; the messenger,
        // event and support icons pass through unchanged.
        builder.setSmallIcon(if(notificationLogoResourceId == 0) R.drawable.ic_notification_foreground_24 else notificationLogoResourceId)
        builder.setContentText(messageText)
        builder.setPriority(Notification.PRIORITY_MAX)
        builder.setCategory(if(eventType == 12) "msg" else "social")
        builder.setContentIntent(pendingIntent)

        builder.setAutoCancel(true)

        if(eventType == 12) {
            val friendPerson = Person.Builder().setName("name").build()

            var messageObject = NotificationCompat.MessagingStyle.Message(messageText, System.currentTimeMillis(), friendPerson)
            var messagingStyle = NotificationCompat.MessagingStyle(friendPerson)

            messagingStyle.addMessage(messageObject)

            builder.setStyle(messagingStyle)

        }

        // Most branches pass an empty title, which leaves the notification with body text only.
        if(notificationTitle.length != 0) {
            builder.setContentTitle(notificationTitle)
        }

        // The button reuses the content PendingIntent, so it opens the same screen as tapping the
        // notification itself.
        if(actionLabel.length != 0) {
            val openUrlAction = NotificationCompat.Action(
              R.drawable.ic_reply_24,
              actionLabel,
              pendingIntent
            )

            builder.addAction(openUrlAction)
        }

        // The large_icon URL is downloaded on this thread through URL.openConnection. Any
        // exception, including a malformed URL or a failed connection, is caught, and the
        // notification is then posted without an image.
        if(productImage.length != 0) {
            try {
                val bitmap = BitmapFactory.decodeStream(URL(productImage).openConnection().getInputStream())
                builder.setLargeIcon(bitmap)

                // Used to show a big picture when notification is open
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(bitmap)
                // Passing null hides the large icon while the notification is expanded, so the
                // picture is not shown twice.
                bigPictureStyle.bigLargeIcon(null as Bitmap?)
                builder.setStyle(bigPictureStyle)
            }
            catch (ex :Exception) {

            }
        }

        val notificationManager = NotificationManagerCompat.from(this)
        // Without POST_NOTIFICATIONS granted the method returns silently, after any image download
        // has already run.
        if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
          ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(id, builder.build())
    }
}
