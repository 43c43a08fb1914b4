package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutines.runWithContext
import app.measurement.ServiceLocator
import app.sync.CacheRefreshJob
import app.sync.FavoriteRepository
import com.calmenex.animeista.data.cache.AppDatabase

/**
 * Runs CacheRefreshJob for the "message_id" from input data on the repository's dispatcher.
 */
class WorkerTryLoadMessage(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val itemId = inputData.b("message_id")
        val repo = FavoriteRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ServiceLocator.getService()
        )
        runWithContext(
            repo.dispatcher, CacheRefreshJob(
                repo,
                itemId,
                null,
                0,
            )
        )
        // Success is returned whenever the refresh returns without throwing.
        return Result.success()
    }
}
