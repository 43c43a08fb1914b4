package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutines.runWithContext
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.PageSyncBlock
import com.calmenex.animeista.data.cache.AppDatabase

/**
 * Runs PageSyncBlock for one recipient on the repository's dispatcher.
 */
class WorkerRefreshLatestSeenMessage(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val itemId = inputData.b("recipient_id")
        val itemType = inputData.b("recipient_type")
        val repo = FavoriteRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ServiceLocator.getService()
        )
        runWithContext(
            repo.dispatcher, PageSyncBlock(
                itemType,
                itemId,
                repo,
                null,
            )
        )
        // Always succeeds once the block returns; an exception is the only way to fail.
        return Result.success()
    }
}
