/*
 * Runs WorkerFcmToken through TestListenableWorkerBuilder with a token as input data and a uuid
 * already in the default SharedPreferences. It then checks that the worker succeeds and that the
 * body posted to refresh_registration_token.php carries both values.
 */
package com.calmenex.animeista.ui.chat

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.calmenex.animeista.WorkerFcmToken
import com.calmenex.animeista.data.network.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkerFcmTokenTest {
    // A new messaging token reaches the backend together with the uuid that StartingActivity stored.
    @Test
    fun sendsTheNewTokenWithTheStoredUuid() {
        // Uses the same Application context that the worker's preference lookup sees.
        val context = ApplicationProvider.getApplicationContext<Context>()
        StandIn.serve("apis/v10/users/devices/refresh_registration_token.php", """{"status":200,"message":"ok","data":[]}""")
        // commit() writes synchronously, so the uuid is stored before the worker reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("uuid", "uuid-1").commit()
        val worker = TestListenableWorkerBuilder<WorkerFcmToken>(context)
            .setInputData(workDataOf("fcm_token" to "tok-9")).build()

        // doWork is called directly inside runBlocking, so the test observes the worker's own
        // Result without WorkManager scheduling it.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val body = StandIn.sent("/apis/v10/users/devices/refresh_registration_token.php").body
        // Both fields must appear in the single form body; the body is the failure message.
        assertTrue(body, body.contains("registration_token=tok-9") && body.contains("device_uuid=uuid-1"))
    }
}
