/*
 * Background job that reads a recipient id and type from input data and passes them to the shared
 * ChatRepository from getInstance.
 */
package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.ChatRepository

/**
 * Refreshes the latest seen message of one recipient through ChatRepository.
 */
class WorkerRefreshLatestSeenMessage(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Missing keys default to 0, and the job still calls the repository and reports success.
        val itemId = inputData.getInt("recipient_id", 0)
        val itemType = inputData.getInt("recipient_type", 0)
        val repo = ChatRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ApiService.instance
        )
        // The call's outcome is not checked before success is returned.
        repo.tryRefreshLatestSeenMessage(itemId, itemType)
        return Result.success()
    }
}
