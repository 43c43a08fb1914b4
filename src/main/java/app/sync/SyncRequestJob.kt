@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.sync

import app.callbacks.UnhandledStateException
import app.model.AnimeResponse
import app.model.CompaniesResponse
import app.model.MangaResponse
import app.model.PeopleResponse
import app.model.RemoteKeys
import androidx.room.withTransaction
import java.io.IOException
import androidx.paging.LoadType
import androidx.paging.RemoteMediator
import retrofit2.HttpException

/**
 * repository is typed Any but must be a SyncRepository, or the cast in b throws
 * ClassCastException.
 */
class SyncRequestJob(
    @JvmField val repository: Any,
    @JvmField val pageIndex: Int,
    @JvmField val query: String,
    @JvmField val entityId: Int
) : RemoteMediator() {

    override suspend fun b(loadType: LoadType): Any {
        val syncRepository = repository as SyncRepository
        try {
            // Every request asks for 25 items, so successive pages move forward in steps of this
            // size only if the stored nextKey is built the same way.
            val limit = 25

            // Page key: 0 on refresh, the stored next key on append
            val datePublished: Int = when (entityId) {
                0 -> {
                    // The ordinal is matched by position: 0 is refresh, 1 is prepend and 2 is
                    // append. Any further load type throws instead of guessing a page key.
                    when (loadType.ordinal) {
                        // A refresh always starts again from key 0, whatever keys were stored
                        // before.
                        0 -> 0
                        1 -> return RemoteMediator.MediatorResult.Success(true) // Prepending is not supported
                        2 -> {
                            // On append, the stored remote key is read inside a database call. A
                            // null nextKey means the previous page was the last one, so the job
                            // reports the end at once and makes no request.
                            val remoteKey = syncRepository.database.withTransaction(FavoriteAnimeTitleHintMatcher(syncRepository, null, 1)) as RemoteKeys
                            remoteKey.nextKey ?: return RemoteMediator.MediatorResult.Success(true)
                        }
                        else -> throw UnhandledStateException(17, 0.toByte())
                    }
                }
                1 -> {
                    when (loadType.ordinal) {
                        0 -> 0
                        1 -> return RemoteMediator.MediatorResult.Success(true) // Prepending is not supported
                        2 -> {
                            val remoteKey = syncRepository.database.withTransaction(FacNodeAliasDecorator(syncRepository, null, 7)) as RemoteKeys
                            remoteKey.nextKey ?: return RemoteMediator.MediatorResult.Success(true)
                        }
                        else -> throw UnhandledStateException(17, 0.toByte())
                    }
                }
                2 -> {
                    when (loadType.ordinal) {
                        0 -> 0
                        1 -> return RemoteMediator.MediatorResult.Success(true) // Prepending is not supported
                        2 -> {
                            val remoteKey = syncRepository.database.withTransaction(FavoriteAnimeSupplier(syncRepository, null, 0)) as RemoteKeys
                            remoteKey.nextKey ?: return RemoteMediator.MediatorResult.Success(true)
                        }
                        else -> throw UnhandledStateException(17, 0.toByte())
                    }
                }
                else -> {
                    when (loadType.ordinal) {
                        0 -> 0
                        1 -> return RemoteMediator.MediatorResult.Success(true) // Prepending is not supported
                        2 -> {
                            val remoteKey = syncRepository.database.withTransaction(FacNodeAliasDecorator(syncRepository, null, 9)) as RemoteKeys
                            remoteKey.nextKey ?: return RemoteMediator.MediatorResult.Success(true)
                        }
                        else -> throw UnhandledStateException(17, 0.toByte())
                    }
                }
            }

            // Each entity id selects a different API and a different save task: 0 fetches anime, 1
            // manga, 2 people, and any other value companies. The page key computed above is the
            // offset sent to that API.
            when (entityId) {
                0 -> {
                    // Fetch the anime data from the API using the datePublished value
                    val anime: AnimeResponse =
                        syncRepository.services.trackedAnimeApi.loadAccountList(pageIndex, query, datePublished, limit, "YOUR_API_TOKEN")

                    // If the response data is empty, it means no more pages, hence the end is reached
                    val endOfPaginationReached = anime.data.isEmpty()

                    // Save the result into the database
                    syncRepository.database.withTransaction(LabelBitmapConsumer(loadType, syncRepository, datePublished, anime, null, 0))

                    return RemoteMediator.MediatorResult.Success(endOfPaginationReached)
                }
                1 -> {
                    // Fetch the manga data from the API using the datePublished value
                    val manga: MangaResponse =
                        syncRepository.services.trackedMangaApi.loadFavoriteManga(pageIndex, query, datePublished, limit, "YOUR_API_TOKEN")

                    // If the response data is empty, it means no more pages, hence the end is reached
                    val endOfPaginationReached = manga.data.isEmpty()

                    // Save the result into the database
                    syncRepository.database.withTransaction(LabelBitmapConsumer(loadType, syncRepository, datePublished, manga, null, 8))

                    return RemoteMediator.MediatorResult.Success(endOfPaginationReached)
                }
                2 -> {
                    // Fetch the people data from the API using the datePublished value
                    val translatorsApi: PeopleResponse =
                        syncRepository.services.trackedTranslatorsApi.loadFavoritePeople(pageIndex, query, datePublished, limit, "YOUR_API_TOKEN")

                    // If the response data is empty, it means no more pages, hence the end is reached
                    val endOfPaginationReached = translatorsApi.data.isEmpty()

                    // Save the result into the database
                    syncRepository.database.withTransaction(LabelBitmapConsumer(loadType, syncRepository, datePublished, translatorsApi, null, 9))

                    return RemoteMediator.MediatorResult.Success(endOfPaginationReached)
                }
                else -> {

                    // Fetch the company data from the API using the datePublished value
                    val translatorsApi: CompaniesResponse =
                        syncRepository.services.trackedCompaniesApi.loadFavoriteCompanies(pageIndex, query, datePublished, limit, "YOUR_API_TOKEN")

                    // If the response data is empty, it means no more pages, hence the end is reached
                    val endOfPaginationReached = translatorsApi.data.isEmpty()

                    // Save the result into the database
                    syncRepository.database.withTransaction(LabelBitmapConsumer(loadType, syncRepository, datePublished, translatorsApi, null, 10))

                    return RemoteMediator.MediatorResult.Success(endOfPaginationReached)
                }
            }

        } catch (exception: IOException) {
            // Network failures (IOException) and HttpException errors become an error result rather than
            // propagating. Any other exception, including the unhandled-state one, still escapes.
            return RemoteMediator.MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return RemoteMediator.MediatorResult.Error(exception)
        }
    }

}
