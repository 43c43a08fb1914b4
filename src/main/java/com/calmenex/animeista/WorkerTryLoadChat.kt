package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.ChatRepository

/**
 * Loads one chat through ChatRepository: a group for recipient type 2, a contact otherwise.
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
        // Recipient type 2 loads the group; every other type, including a missing one, loads the
        // contact.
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
