package com.calmenex.animeista.ui.chat

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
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
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    private fun push(action: String, topic: String, topicId: String) = RemoteMessage.Builder("animeista@fcm")
        .setData(mapOf("action" to action, "topic" to topic, "topic_id" to topicId, "action_user_id" to "8",
            "topic_secondary_id" to "0", "topic_type" to "1", "amount" to "0", "display_name" to "Rin")).build()

    @Test fun aFollowShowsItsNotification() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push("4", "0", "8"))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Rin is following you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("8", shadowOf(notification.contentIntent).savedIntent.getStringExtra("user_id"))
    }

    @Test fun aChatChangeQueuesItsWorker() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push("29", "14", "12"))

        val work = WorkManager.getInstance(context).getWorkInfosByTag(WorkerTryLoadChat::class.java.name).get()
        assertEquals(1, work.size)
    }

    @Test fun aChatReactionNamesTheReactor() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push("1", "14", "12"))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Rin reacted to your message: ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
