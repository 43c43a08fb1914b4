package app.sync

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.calmenex.animeista.data.cache.AppDatabase
import app.api.ApiServices
import java.io.IOException

/**
 * [RemoteMediator] that loads pages from the API and saves them into [db].
 */
@ExperimentalPagingApi
class CachedPageMediator(
    private val db: AppDatabase,
    private val service: ApiServices,
    private val category: String,
    private val token: String,
    private val positions: Int,
    private val type: Int,
) : RemoteMediator<Int, MessageItem>() {

    /**
     * Loads the page for [loadType] and caches it in [db].
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, MessageItem>): MediatorResult {
        return try {
            val page = when (loadType) {
                // A refresh always restarts at page 0, and that page gets prevKey -1, since only
                // page 1 gets a null prevKey.
                LoadType.REFRESH -> 0
                // Loading always starts at the head, so there is never an earlier page to prepend.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // The next page comes from the stored remote keys
                    val remote = db.withTransaction {
                        db.remoteDao().remoteKeys(category)
                    }
                    // A null nextKey means no further page is known, so APPEND stops without
                    // calling the API.
                    remote.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val response =
                service.chatApi.loadContacts(positions, type, category, token, page, 25, "token2023200122000t")
            // Keys and items are written in one transaction, so a failed insert leaves neither
            // stored.
            db.withTransaction {
                // nextKey becomes null when the page returns no items, and that null makes the
                // next APPEND end pagination.
                db.remoteDao().insert(RemoteKeys(id = 1, category = category, prevKey =if (page == 1) null else page-1 , nextKey = if (response.data.isEmpty()) null else page + 1))
                db.contactsDao().insert(response.data)
            }
            // An empty page ends pagination even when nextKey is still set.
            MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
        } catch (ex: IOException) {
            MediatorResult.Error(ex)
        } catch (ex: PagingException) {
            MediatorResult.Error(ex)
        }
    }
}

/**
 * [RemoteMediator] like [CachedPageMediator] for the list endpoint, which is
 * called without the fixed token.
 */
@ExperimentalPagingApi
class CachedListMediator(
    private val db: AppDatabase,
    private val service: ApiServices,
    private val category: String,
    private val token: String,
    private val positions: Int,
    private val type: Int,
) : RemoteMediator<Int, ListItem>() {

    /**
     * Loads the page for [loadType] and caches it in [db].
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, ListItem>): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 0
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // The next page comes from the stored remote keys
                    val remote = db.withTransaction {
                        db.remoteDao().remoteKeys(category)
                    }
                    remote.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val response =
                service.listApi.loadList(positions, type, category, token, page, 25)
            db.withTransaction {
                // Same key rule as the contacts mediator: nextKey is null once a page returns
                // no items.
                db.remoteDao().insert(RemoteKeys(id = 1, category = category, prevKey =if (page == 1) null else page-1 , nextKey = if (response.data.isEmpty()) null else page + 1))
                db.listDao().insert(response.data)
            }
            // Only IOException and PagingException become MediatorResult.Error; any other
            // exception propagates to the caller.
            MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
        } catch (ex: IOException) {
            MediatorResult.Error(ex)
        } catch (ex: PagingException) {
            MediatorResult.Error(ex)
        }
    }
}
