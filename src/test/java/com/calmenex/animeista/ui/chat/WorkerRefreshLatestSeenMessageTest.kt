/*
 * Seeds the cache with a private contact 66 and one unseen message written by the signed user, and
 * serves that contact with latest_message_id 47. It then runs WorkerRefreshLatestSeenMessage and
 * checks the posted body, that the cached message became seen, and that the contact now records
 * 47. Both the cache and the load_contact answer are cleared after the test.
 */
package com.calmenex.animeista.ui.chat

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.calmenex.animeista.WorkerRefreshLatestSeenMessage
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

/** WorkerRefreshLatestSeenMessage (push action 13 for a private chat) reads the contact's latest seen message
 *  and marks the signed user's messages up to it as seen. */
@RunWith(RobolectricTestRunner::class)
class WorkerRefreshLatestSeenMessageTest {
    /**
     * Removing the load_contact answer keeps later chat tests from receiving this contact's
     * latest_message_id.
     */
    @After fun clearChatCache() { ChatTestEnv.clearChatCache(); StandIn.remove("apis/v10/chats/load_contact.php") }
    @Test fun marksOwnMessagesSeen() = runBlocking {
        // The served contact adds latest_message_id 47, which the cached contact below does not
        // have.
        StandIn.serve("apis/v10/chats/load_contact.php", """{"status":200,"message":"ok","data":{"msta_id":66,"status":1,
            "new_messages":0,"contact_user_id":8,"latest_message_id":47}}""")
        ChatTestEnv.signIn()
        // The cached contact has no latest seen value yet, so the 47 asserted later can only come
        // from the server.
        ChatTestEnv.cacheContact("""{"msta_id":66,"status":1,"new_messages":0,"contact_user_id":8}""")
        // Message 46 is authored by 7, the signed user, is unseen, and has an id below 47, so it
        // falls within the range the worker marks as seen.
        ChatTestEnv.cacheMessage("""{"msta_id":46,"author_id":7,"recipient_id":66,"recipient_type":1,"body":"Hi","type":1,"status":1,"is_seen":false}""")
        val worker = TestListenableWorkerBuilder<WorkerRefreshLatestSeenMessage>(ChatTestEnv.context)
            .setInputData(workDataOf("recipient_id" to 66, "recipient_type" to 1))
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val body = StandIn.sent("/apis/v10/chats/load_contact.php").body
        // The worker posts the recipient_id input as contact_id.
        assertTrue(body, body.contains("user_id=7") && body.contains("contact_id=66"))
        val (message, contact) = withContext(Dispatchers.IO) {
            // Both rows are read in one IO block and returned as a Pair, which the val on the line
            // above destructures.
            ChatTestEnv.db.chatMessagesDao().getMessage(46) to ChatTestEnv.db.chatContactDao().getContact(66) }
        assertEquals(true, message?.isSeen)
        // latestMessageSeen takes the served latest_message_id.
        assertEquals(47, contact?.latestMessageSeen)
    }
}
