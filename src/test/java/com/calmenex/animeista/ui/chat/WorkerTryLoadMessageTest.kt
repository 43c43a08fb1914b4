/*
 * Serves an edited message 42, runs WorkerTryLoadMessage with only its id, and checks the posted
 * fields, including the token that signIn supplies. It then checks that the cached row holds the
 * served body. The chat cache is cleared afterwards.
 */
package com.calmenex.animeista.ui.chat

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.calmenex.animeista.WorkerTryLoadMessage
import com.calmenex.animeista.data.network.StandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** WorkerTryLoadMessage (push actions 16/17: a message edited or reacted to) loads the message and stores it. */
@RunWith(RobolectricTestRunner::class)
class WorkerTryLoadMessageTest {
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun loadsAndStoresTheMessage() = runBlocking {
        // The served body "Edited" is what the cached row must carry afterwards.
        StandIn.serve("apis/v10/chats/load_message.php", """{"status":200,"message":"ok","data":
            {"msta_id":42,"author_id":68,"recipient_id":7,"recipient_type":1,"body":"Edited","type":1,"status":1}}""")
        ChatTestEnv.signIn()
        // message_id is the only input; the user id and token come from the signed-in user that
        // signIn stored.
        val worker = TestListenableWorkerBuilder<WorkerTryLoadMessage>(ChatTestEnv.context)
            .setInputData(workDataOf("message_id" to 42))
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val body = StandIn.sent("/apis/v10/chats/load_message.php").body
        // token=pw comes from the sign-in state, since no input data carries it.
        assertTrue(body, body.contains("user_id=7") && body.contains("message_id=42") && body.contains("token=pw"))
        // Read on Dispatchers.IO, off the main thread.
        val stored = withContext(Dispatchers.IO) { ChatTestEnv.db.chatMessagesDao().getMessage(42) }
        assertEquals("Edited", stored?.body)
    }
}
