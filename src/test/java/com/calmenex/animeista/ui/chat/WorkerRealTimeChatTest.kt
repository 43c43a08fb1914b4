/*
 * Serves one new message for the real-time endpoint, runs WorkerRealTimeChat with recipient 67,
 * private type 1 and is_in_chat true, and checks both what it posted and what it stored. The
 * stored row must be marked seen even though the served JSON has no is_seen field. The chat cache
 * is cleared after the test so the stored message does not reach later tests.
 */
package com.calmenex.animeista.ui.chat

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.calmenex.animeista.WorkerRealTimeChat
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

/** WorkerRealTimeChat, queued by MessagingService for a new message while its chat is open (is_in_chat true),
 *  loads the chat's new messages and stores them as seen. */
@RunWith(RobolectricTestRunner::class)
class WorkerRealTimeChatTest {
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    /**
     * The whole test runs in runBlocking, so the worker's suspending doWork can be awaited inline.
     */
    @Test fun storesTheNewMessagesAsSeen() = runBlocking {
        val path = "/apis/v10/chats/load_messages_real_time.php"
        // The served message is from 67 to 7, the signed user, and its msta_id 41 is the id looked
        // up afterwards.
        StandIn.serve("apis/v10/chats/load_messages_real_time.php", """{"status":200,"message":"ok","data":[
            {"msta_id":41,"author_id":67,"recipient_id":7,"recipient_type":1,"body":"Hi","type":1,"status":1}]}""")
        ChatTestEnv.signIn()
        val worker = TestListenableWorkerBuilder<WorkerRealTimeChat>(ChatTestEnv.context)
            .setInputData(workDataOf("recipient_id" to 67, "recipient_type" to 1, "is_in_chat" to true))
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val body = StandIn.sent(path).body
        // The boolean input is_in_chat true is posted as is_in_chat=1; user_id=7 comes from the
        // signed-in user, not from the input data.
        assertTrue(body, body.contains("user_id=7") && body.contains("recipient_id=67") && body.contains("recipient_type=1") &&
            body.contains("is_in_chat=1"))
        // The DAO is read on Dispatchers.IO; Room refuses main-thread queries unless configured
        // otherwise.
        val stored = withContext(Dispatchers.IO) { ChatTestEnv.db.chatMessagesDao().getMessage(41) }
        // Compared with true rather than asserted as non-null, so a missing row fails as well.
        assertEquals(true, stored?.isSeen)
    }
}
