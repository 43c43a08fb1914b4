/*
 * Drives MessagingService.onMessageReceived directly with pushes assembled by push, then reads the
 * result from Robolectric's shadows: the NotificationManager for shown notifications and the test
 * WorkManager for queued work. The notification tests grant POST_NOTIFICATIONS before the service
 * runs. The worker tests initialise the test WorkManager before the service is built. The avatar
 * case delivers its push on a separate thread and then polls the main looper, because its
 * notification appears only after the service finishes work elsewhere.
 */
package com.calmenex.animeista.ui.chat

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.calmenex.animeista.MessagingService
import com.calmenex.animeista.WorkerTryLoadChat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The messaging service, handed a push: a follow shows its notification, a chat change queues its worker. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    /**
     * A getter, so each read asks ApplicationProvider again and returns the Robolectric
     * Application of the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every push carries the same base fields: action user 8, secondary id 0, topic type 1, amount
     * 0 and a display name. Because Map.plus lets later entries win, extra can both add keys and
     * override these base keys.
     */
    private fun push(action: String, topic: String, topicId: String, extra: Map<String, String> = emptyMap()) = RemoteMessage.Builder("animeista@fcm")
        .setData(mapOf("action" to action, "topic" to topic, "topic_id" to topicId, "action_user_id" to "8",
            "topic_secondary_id" to "0", "topic_type" to "1", "amount" to "0", "display_name" to "Rin") + extra).build()

    @Test fun aFollowShowsItsNotification() {
        // The notification tests grant POST_NOTIFICATIONS first; the chat-change test, which only
        // inspects queued work, does not.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push("4", "0", "8"))

        // single() fails when no notification was posted, or when more than one was, so exactly
        // one post per push is part of what is asserted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Rin is following you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The tap intent carries user_id "8", the action_user_id set by push, rather than the
        // topic id.
        assertEquals("8", shadowOf(notification.contentIntent).savedIntent.getStringExtra("user_id"))
    }

    @Test fun aChatChangeQueuesItsWorker() {
        // Must run before the service is created so that WorkManager.getInstance resolves to the
        // synchronous test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push("29", "14", "12"))

        // WorkManager tags every request with its worker's class name by default, so this finds
        // the WorkerTryLoadChat requests; get() blocks on the ListenableFuture.
        val work = WorkManager.getInstance(context).getWorkInfosByTag(WorkerTryLoadChat::class.java.name).get()
        assertEquals(1, work.size)
    }

    /**
     * The avatar path points at a file that does not exist, and metadata_body gives the message
     * text that the service would otherwise show.
     */
    @Test fun aChatMessageWhoseAvatarFailsStillShowsItsNotification() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // FCM hands a push over on a worker thread (the service reads the chat's settings from the database)
        Thread { service.onMessageReceived(push("12", "14", "12", mapOf("large_icon" to "/missing/avatar.png", "metadata_body" to "hello"))) }
            .apply { start(); join() }

        // Polls up to 200 rounds of 10 ms, about two seconds. Each round idles the main looper so
        // that posts queued there run; the loop stops as soon as a notification exists.
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        for (i in 0 until 200) { if (manager.allNotifications.isNotEmpty()) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // as without an avatar: a chat not yet accepted (secondary id 0) reads as a message request
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(manager.allNotifications.single())
        // The last MessagingStyle message holds the request text, not the metadata_body "hello",
        // because the secondary id in push stays 0.
        assertEquals("Sent you message request", style!!.messages.last().text.toString())
    }

    @Test fun aChatReactionNamesTheReactor() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push("1", "14", "12"))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // No metadata_body is sent, so the reaction text ends with the colon and a trailing space.
        assertEquals("Rin reacted to your message: ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
