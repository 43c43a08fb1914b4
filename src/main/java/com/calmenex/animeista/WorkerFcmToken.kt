package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutines.runWithContext
import app.measurement.ServiceLocator
import app.preferences.PreferenceHelper
import app.sync.RemoteConfigStore
import app.tasks.RepositoryTask
import com.calmenex.animeista.data.cache.AppDatabase

/**
 * Sends the token from input data together with the stored uuid through RemoteConfigStore.
 */
class WorkerFcmToken(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // With no "fcm_token" in the input the work fails at once and no repository is built.
        val token = inputData.getString("fcm_token") ?: return Result.failure()
        val repo = RemoteConfigStore.obtain(
            AppDatabase.getDatabase(appContext),
            ServiceLocator.getService()
        )
        // If StartingActivity has not stored a uuid yet, an empty string is sent.
        val uuid = PreferenceHelper.getDefaultSharedPreferences(appContext).getString("uuid", "") ?: ""
        runWithContext(repo.dispatcher, RepositoryTask(repo, token, uuid, null, 3))
        // Success is returned whenever the task call returns without throwing.
        return Result.success()
    }
}
