/*
 * Background job that registers the push token for this install, using the uuid that
 * StartingActivity stores in default preferences.
 */
package com.calmenex.animeista

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import androidx.preference.PreferenceManager

/**
 * Sends the token from input data together with the stored uuid through UserRepository.
 */
class WorkerFcmToken(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Without a token the job fails at once and makes no repository call.
        val token = inputData.getString("fcm_token") ?: return Result.failure()
        val repo = UserRepository.getInstance(
            AppDatabase.getDatabase(appContext),
            ApiService.instance
        )
        // This is empty if StartingActivity has not yet saved a uuid, and it is sent as is.
        val uuid = PreferenceManager.getDefaultSharedPreferences(appContext).getString("uuid", "") ?: ""
        repo.refreshFcmRegistrationToken(uuid, token)
        return Result.success()
    }
}
