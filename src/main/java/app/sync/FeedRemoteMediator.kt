/*
 * Pages a remote feed into the Room cache for Paging 3, in one of two modes chosen by the public
 * constructor. The first mode uses apiService and the message table, and the second uses the
 * repository's review API and the comment table. Each load first works out a page index: REFRESH
 * starts at 0, APPEND reads the stored remote key, and PREPEND stops at once. It then fetches 25
 * items and, in one transaction, clears on refresh and writes the remote key and the rows.
 * IOException and PagingException become MediatorResult.Error.
 */
package app.sync

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.ApiServices
import app.model.RemoteKeys
import com.calmenex.animeista.data.cache.AppDatabase
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class FeedRemoteMediator private constructor(
    // 0 pages through apiService, 1 through repository
    private val kind: Int,
    private val seasonId: Int,
    private val year: Int,
    private val sortField: Int,
    private val limit: Int,
    private val database: AppDatabase?,
    private val apiService: ApiServices?,
    private val repository: FavoriteRepository?,
    private val contentId: String?
) : RemoteMediator<Int, Any>() {

    /**
     * Resolves to whichever database the constructor supplied; in repository mode database is
     * null, so it falls back to repository.database, and it throws if neither is set.
     */
    private val appDatabase: AppDatabase
        get() = database ?: repository!!.database

    /**
     * Network mode sets kind to 0 and pages with apiService into the given database, leaving
     * repository and contentId null.
     */
    constructor(
        seasonId: Int,
        year: Int,
        sortField: Int,
        limit: Int,
        appDatabase: AppDatabase,
        apiService: ApiServices
    ) : this(
        kind = 0,
        seasonId = seasonId,
        year = year,
        sortField = sortField,
        limit = limit,
        database = appDatabase,
        apiService = apiService,
        repository = null,
        contentId = null
    )

    /**
     * Repository mode sets kind to 1 and leaves database and apiService null, so all Room access
     * goes through repository.database; contentId is required by the review request below.
     */
    constructor(
        repository: FavoriteRepository,
        seasonId: Int,
        year: Int,
        sortField: Int,
        limit: Int,
        contentId: String
    ) : this(
        kind = 1,
        seasonId = seasonId,
        year = year,
        sortField = sortField,
        limit = limit,
        database = null,
        apiService = null,
        repository = repository,
        contentId = contentId
    )

    override suspend fun load(fetchType: LoadType, state: PagingState<Int, Any>): MediatorResult {
        return try {
            // REFRESH restarts at page 0 and APPEND continues from the stored key; PREPEND returns
            // at once because pages only grow forward.
            val pageIndex = when (fetchType) {
                LoadType.REFRESH -> 0
                LoadType.APPEND -> {
                    // Each mode keeps a single remote-key row, id 4 for kind 0 and 10 for kind 1,
                    // which the write blocks below replace after every page.
                    val remoteKeys = appDatabase.withTransaction {
                        appDatabase.remoteKeyDao().getRemoteKeyByContentID(
                            if (kind == 0) 4 else 10
                        )
                    }
                    // A null nextKey ends paging; otherwise a stored key of 3, written after page
                    // 2 loaded, makes this APPEND request page 3.
                    remoteKeys.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            }

            if (kind == 0) {
                // The page size is fixed at 25, and limit is not passed in this branch.
                val response = this.apiService!!
                    .commentApi
                    .loadMessages(
                        seasonId,
                        year,
                        sortField,
                        pageIndex,
                        25,
                        "YOUR_API_TOKEN"
                    )
                // Clearing, writing the key and inserting rows happen atomically, so a refresh
                // cannot leave old rows beside a new key or the reverse.
                database!!.withTransaction {
                    if (fetchType == LoadType.REFRESH) {
                        database.remoteKeyDao().clearRemoteKeys(4)
                        database.messageDao().clearAll()
                    }
                    // prevKey records the page just loaded, and nextKey becomes pageIndex + 1 when
                    // rows came back; after page 0 with data, the next APPEND asks for page 1.
                    val remoteKey2 = RemoteKeys(
                        contentId = 4,
                        prevKey = pageIndex,
                        nextKey = if (response.data.isNotEmpty()) pageIndex + 1 else 0
                    )
                    database.remoteKeyDao().insertOrReplace(remoteKey2)
                    database.messageDao().insertAll(response.data)
                }
                // An empty page tells Paging that no further appends are needed.
                MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            } else {
                // Unlike kind 0, this request also sends limit and contentId, still with a page
                // size of 25.
                val response = this.repository!!.cacheSource.reviewApi.loadReviews(
                    seasonId,
                    year,
                    sortField,
                    limit,
                    this.contentId!!,
                    pageIndex,
                    25,
                    "YOUR_API_TOKEN"
                )
                // Follows the same atomic clear, key and insert sequence as kind 0, but against
                // the comment table and key id 10.
                repository.database.withTransaction {
                    if (fetchType == LoadType.REFRESH) {
                        repository.database.remoteKeyDao().clearRemoteKeys(10)
                        repository.database.commentDao().deleteComments()
                    }
                    val remoteKey2 = RemoteKeys(
                        contentId = 10,
                        prevKey = pageIndex,
                        nextKey = if (response.data.isNotEmpty()) pageIndex + 1 else 0
                    )
                    repository.database.remoteKeyDao().insertOrReplace(remoteKey2)
                    repository.database.commentDao().insertAll(response.data)
                }
                MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
            }
        } catch (it: IOException) {
            MediatorResult.Error(it)
        } catch (it: PagingException) {
            MediatorResult.Error(it)
        }
    }
}
