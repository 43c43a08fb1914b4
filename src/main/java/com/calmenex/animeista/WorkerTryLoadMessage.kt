/*
 * Background job with one input, a message id, which it hands to the ChatRepository built from the
 * app database and ApiService.instance.
 */
package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.ChatRepository

/**
 * Loads the message "message_id" from input data through ChatRepository.
 */
class WorkerTryLoadMessage(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // A missing id becomes 0 and is still passed on, and success follows regardless.
        val itemId = inputData.getInt("message_id", 0)
        val repo = ChatRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ApiService.instance
        )
        repo.loadMessage(itemId)
        return Result.success()
    }
}
