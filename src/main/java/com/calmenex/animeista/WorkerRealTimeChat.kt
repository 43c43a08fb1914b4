package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.ChatRepository

/**
 * Loads a chat's new messages (ChatRepository) with recipient and chat-state values from input data.
 */
class WorkerRealTimeChat(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val itemId = inputData.getInt("recipient_id", 0)
        val itemType = inputData.getInt("recipient_type", 0)
        val isInChat = if (inputData.getBoolean("is_in_chat", false)) 1 else 0  // MessagingService puts a Boolean
        // Each run asks ChatRepository.getInstance for the repository, built from the app
        // database and the located service.
        val repo = ChatRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ApiService.instance
        )
        repo.loadMessagesRealTime(itemId, itemType, isInChat)
        // Reports success after the sync returns; there is no failure or retry branch, so only an
        // exception fails the work.
        return Result.success()
    }
}
