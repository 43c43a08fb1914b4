package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutines.runWithContext
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.MessageSyncCoroutine
import com.calmenex.animeista.data.cache.AppDatabase

/**
 * Runs MessageSyncCoroutine with recipient and chat-state values taken from input data.
 */
class WorkerRealTimeChat(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val itemId = inputData.b("recipient_id")
        val itemType = inputData.b("recipient_type")
        val isInChat = inputData.b("is_in_chat")
        // Each run asks FavoriteRepository.getInstance for the repository, built from the app
        // database and the located service.
        val repo = FavoriteRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ServiceLocator.getService()
        )
        runWithContext(
            repo.dispatcher, MessageSyncCoroutine(
                repo,
                itemId,
                itemType,
                isInChat,
                null,
            )
        )
        // Reports success after the sync returns; there is no failure or retry branch, so only an
        // exception fails the work.
        return Result.success()
    }
}
