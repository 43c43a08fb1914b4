package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.ChatRepository

/**
 * Runs CacheSyncJob for a recipient, choosing its last argument from the recipient type.
 */
class WorkerTryLoadChat(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val repositoryFactory = ChatRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ApiService.instance
        )
        val itemId = inputData.getInt("recipient_id", 0)
        val itemType = inputData.getInt("recipient_type", 0)
        // Recipient type 2 passes 3 to CacheSyncJob; every other type, including a missing one,
        // passes 2.
        if (itemType == 2) {
            repositoryFactory.tryLoadGroup(itemId)
        } else {
            repositoryFactory.tryLoadContact(itemId)
        }
        // Both branches end here with success, so WorkManager never retries this work from a
        // returned result.
        return Result.success()
    }
}
