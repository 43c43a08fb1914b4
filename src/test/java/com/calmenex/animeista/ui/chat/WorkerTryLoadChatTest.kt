/*
 * Stores a signed user with id 7 directly through the signed-user DAO, runs WorkerTryLoadChat for
 * recipient 12 with recipient type 2, and checks that it posts user_id 7 and group_id 12 to
 * load_group.php. The served answer holds only a status, yet the worker still reports success.
 */
package com.calmenex.animeista.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.calmenex.animeista.WorkerTryLoadChat
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** WorkerTryLoadChat, run by WorkManager's test support, loads a group from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkerTryLoadChatTest {

    @Test fun groupWorkPostsLoadGroup() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The answer has no data field at all; the test expects success anyway.
        StandIn.serve("apis/v10/chats/load_group.php", """{"status":200}""")
        // clearAll runs first, so this is the only signed user. Gson fills only msta_id 7, and
        // that id is what the worker sends as user_id.
        withContext(Dispatchers.IO) { AppDatabase.getDatabase(context).signedUserDao()
            .run { clearAll(); setSignedUser(Gson().fromJson("""{"msta_id":7}""", User::class.java)) } }

        // Recipient type 2 sends the load to load_group.php, with recipient_id posted as group_id.
        val worker = TestListenableWorkerBuilder<WorkerTryLoadChat>(context)
            .setInputData(workDataOf("recipient_id" to 12, "recipient_type" to 2))
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val body = StandIn.sent("/apis/v10/chats/load_group.php").body
        // The body is given as the failure message so a mismatch shows the actual form fields.
        assertTrue(body, body.contains("user_id=7") && body.contains("group_id=12"))
    }
}
