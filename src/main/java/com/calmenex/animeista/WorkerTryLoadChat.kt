package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutines.runWithContext
import app.measurement.ServiceLocator
import app.sync.CacheSyncJob
import app.sync.FavoriteRepository
import com.calmenex.animeista.data.cache.AppDatabase

/**
 * Runs CacheSyncJob for a recipient, choosing its last argument from the recipient type.
 */
class WorkerTryLoadChat(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val repositoryFactory = FavoriteRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ServiceLocator.getService()
        )
        val itemId = inputData.b("recipient_id")
        val itemType = inputData.b("recipient_type")
        // Recipient type 2 passes 3 to CacheSyncJob; every other type, including a missing one,
        // passes 2.
        if (itemType == 2) {
            runWithContext(
                repositoryFactory.dispatcher, CacheSyncJob(
                    repositoryFactory, itemId, null, 3,
                )
            )
        } else {
            runWithContext(
                repositoryFactory.dispatcher, CacheSyncJob(
                    repositoryFactory, itemId, null, 2,
                )
            )
        }
        // Both branches end here with success, so WorkManager never retries this work from a
        // returned result.
        return Result.success()
    }
}
