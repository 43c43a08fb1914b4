/*
 * Loads one page into the local database as a paging mediator. Each constructor sets variant,
 * which chooses one of two sync paths. On REFRESH a path starts from key 0. On APPEND it reads the
 * stored key inside a transaction. It then requests 25 items, persists them in a second
 * transaction, and reports whether the page came back empty.
 */
package app.sync

import app.api.ApiServices
import app.net.PagingException
import app.paging.FailureResult
import app.paging.PagingMediator
import app.paging.SuccessResult
import app.paging.SyncMode
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import java.io.IOException

class SyncUseCase : PagingMediator {
    /**
     * This is 0 for the ActiveGroup constructor and 1 for the AppDatabase constructor. The casts
     * in each sync path rely on dataSource and service holding the types that match it.
     */
    val variant: Int
    val fromPage: Int
    val toPage: Int
    val genreId: Int
    val dataSource: Any
    val service: Any

    constructor(service: ActiveGroup, fromPage: Int, toPage: Int, genreId: Int, dataSource: String) : super() {
        this.variant = 0
        this.fromPage = fromPage
        this.toPage = toPage
        this.genreId = genreId
        this.dataSource = dataSource
        this.service = service
    }

    constructor(fromPage: Int, toPage: Int, genreId: Int, appDatabase: AppDatabase, apiService: ApiServices) : super() {
        this.variant = 1
        this.fromPage = fromPage
        this.toPage = toPage
        this.genreId = genreId
        this.dataSource = appDatabase
        this.service = apiService
    }

    override suspend fun sync(loadType: SyncMode): Any {
        // Any variant other than 0 takes the database path.
        return if (variant == 0) syncFromGroup(loadType) else syncFromDatabase(loadType)
    }

    private suspend fun syncFromGroup(loadType: SyncMode): Any {
        val scope = service as ActiveGroup
        val database = scope.database
        val query = dataSource as String

        return try {
            val lastKey = when (loadType) {
                SyncMode.REFRESH -> 0
                // PREPEND never loads data. It returns SuccessResult(true) at once, with no
                // network call.
                SyncMode.PREPEND -> return SuccessResult(true)
                SyncMode.APPEND -> {
                    val keys = database.withTransaction(ClickListener(scope, null, 8))
                    // A stored key that is null also ends loading without a request.
                    keys.nextKey ?: return SuccessResult(true)
                }
            }

            val response = scope.services.eventApi.loadEvents(
                fromPage, 1, toPage, genreId, query, lastKey, 25, "YOUR_API_TOKEN"
            )

            // The response, load type and key are written in one transaction before the result is
            // built.
            database.withTransaction(RefreshCoroutine(loadType, scope, lastKey, response, this, null, 1))

            // For example, an empty page gives SuccessResult(true), while a page of 25 items gives
            // SuccessResult(false).
            SuccessResult(response.data.isEmpty())
        } catch (e: IOException) {
            FailureResult(e)
        } catch (e: PagingException) {
            FailureResult(e)
        }
    }

    private suspend fun syncFromDatabase(loadType: SyncMode): Any {
        val database = dataSource as AppDatabase
        val services = service as ApiServices

        return try {
            val nextKey = when (loadType) {
                SyncMode.REFRESH -> 0
                SyncMode.PREPEND -> return SuccessResult(true)
                SyncMode.APPEND -> {
                    // Unlike the group path, the key lookup receives this use case rather than an
                    // ActiveGroup.
                    val remoteKeys = database.withTransaction(ClickListener(this, null, 13))
                    remoteKeys.nextKey ?: return SuccessResult(true)
                }
            }

            // This request takes no query string but uses the same page size of 25.
            val response = services.userApi.loadNotifications(
                fromPage, toPage, genreId, nextKey, 25, "YOUR_API_TOKEN"
            )

            database.withTransaction(FragmentDelegateLambda(loadType, this, nextKey, response, null, 13))

            // The same rule applies here: true only when the returned data list is empty.
            SuccessResult(response.data.isEmpty())
        } catch (e: IOException) {
            FailureResult(e)
        } catch (e: PagingException) {
            FailureResult(e)
        }
    }
}
