/*
 * Exposes app-level data as a single shared repository that combines a local database with a
 * remote API, returning each result as a cold flow run on a background dispatcher. getRemoteConfig
 * reads the cached config from the database. loadRemoteConfig fetches fresh config using the
 * stored sign-in and writes the returned user and config back into that database. The genre and
 * issue-report calls pass API responses straight through without caching.
 */
package com.calmenex.animeista.data.repositories

import com.calmenex.animeista.data.cache.AppDatabase
import app.model.GenresResponse
import app.model.InitResponse
import app.model.RemoteConfig
import com.calmenex.animeista.data.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AppRepository private constructor(
    private val appDatabase: AppDatabase,
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    val getRemoteConfig: Flow<RemoteConfig?> =
        appDatabase.remoteConfigDao().load()

    fun loadRemoteConfig(): Flow<InitResponse> = flow<InitResponse> {
        val user = appDatabase.signedUserDao().getSignedUser()
        val apiApp = apiService.apiApp
        // With no signed user, the request goes out with id 0 and an empty hash; a stored password
        // takes precedence over googleUserId.
        val userId = user?.mstaId ?: 0
        val userHash: String = user?.let {
            user.password ?: user.googleUserId
        } ?: ""
        val response = apiApp.loadRemoteConfig(userId, userHash)
        // The database changes only on status 200, and a 200 with no user signs the user out
        // locally; the response is emitted whatever its status.
        if (response.status == 200) {
            if (response.data?.user == null) {
                appDatabase.signedUserDao().clearAll()
            } else {
                response.data?.user?.let {
                    appDatabase.signedUserDao().setSignedUser(it)
                }
            }
            response.data?.remoteConfig?.let {
                appDatabase.remoteConfigDao().insert(it)
            }
        }
        emit(response)
    }.flowOn(defaultDispatcher)

    fun loadGenres(userId: Int, language: String): Flow<GenresResponse> = flow {
        val apiApp = apiService.apiApp
        val response = apiApp.loadGenres(userId, language)
        emit(response)
    }.flowOn(defaultDispatcher)

    fun loadRecentIssueReports(userId: Int, language: String): Flow<com.calmenex.animeista.data.models.IssueReportsResponse> = flow {
        emit(apiService.apiApp.loadRecentIssueReports(userId, language))
    }.flowOn(defaultDispatcher)

    // The ten screenshot slots are filled in order; unused slots go as empty strings.
    fun issueReport(userId: Int, reportBody: String, language: String, screenshots: List<String>, token: String): Flow<com.calmenex.animeista.data.models.IssueReportResponse> = flow {
        // Screenshots past the tenth are dropped; with two screenshots, slots 0 and 1 hold them
        // and slots 2 to 9 are empty.
        val slots = List(10) { screenshots.getOrNull(it) ?: "" }
        emit(apiService.apiApp.issueReport(userId, reportBody, language, slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6], slots[7], slots[8], slots[9], token))
    }.flowOn(defaultDispatcher)

    companion object {
        @Volatile
        private var instance: AppRepository? = null

        fun getInstance(
            appDatabase: AppDatabase,
            apiService: ApiService
        ) =
            instance ?: synchronized(this) {
                instance ?: AppRepository(
                    appDatabase, apiService
                ).also { instance = it }

            }

    }

}
