/*
 * Writes one fetched page of search, manga, review, event or anime results into the Room cache,
 * together with a remote-key row that holds the offset of the next page. Every method follows the
 * same order. On a refresh it first calls record on its own key and clears the matching table. It
 * then stores RemoteKeys(pageKey + 25, key) and inserts the page. SearchRemoteMediator calls
 * refreshSearch inside database.withTransaction, so the key and the rows are written together.
 */
package app.sync

import androidx.paging.LoadType
import app.model.AnimeResponse
import app.model.EventsResponse
import app.model.MangaResponse
import app.model.ReviewsResponse
import app.model.SearchResponse
import app.model.RemoteKeys
import com.calmenex.animeista.data.cache.AppDatabase

object HostFragment {

    suspend fun refreshSearch(
        database: AppDatabase,
        loadType: LoadType,
        pageKey: Int,
        body: SearchResponse,
    ) {
        if (loadType == LoadType.REFRESH) {
            database.remoteKeysDao().record("current_page_search")
            database.searchDao().remove()
        }

        // The stored key is the next offset, one page of 25 past this one. Loading offset 0 stores
        // 25, and offset 25 stores 50. SearchRemoteMediator reads this value back through record
        // on its next APPEND.
        database.remoteKeysDao().insert(
            RemoteKeys(pageKey + 25, "current_page_search")
        )

        database.searchDao()
            .insert(body.data)
    }

    suspend fun refreshManga(
        database: AppDatabase,
        loadType: LoadType,
        pageKey: Int,
        body: MangaResponse,
        mod: Int
    ) {
        if (loadType == LoadType.REFRESH) {
            database.remoteKeysDao().record("label_my_manga_list")
            database.mangaDao().remove(mod)
        }

        database.remoteKeysDao().insert(
            RemoteKeys(pageKey + 25, "label_my_manga_list")
        )

        database.mangaDao()
            .insert(body.data)
    }

    suspend fun refreshReviews(
        database: AppDatabase,
        loadType: LoadType,
        pageKey: Int,
        body: ReviewsResponse,
        mod: Int
    ) {
        if (loadType == LoadType.REFRESH) {
            database.remoteKeysDao().record("label_reviews")
            database.reviewDao().remove()
        }

        database.remoteKeysDao().insert(
            RemoteKeys(pageKey + 25, "label_reviews")
        )

        // Each review is stamped with mod before insertion, so every stored row carries the value
        // this page was requested with, while events below always get 1.
        body.data.forEach { it.label = mod }

        database.reviewDao()
            .insert(body.data)
    }

    suspend fun refreshEvents(
        database: AppDatabase,
        loadType: LoadType,
        pageKey: Int,
        body: EventsResponse
    ) {
        if (loadType == LoadType.REFRESH) {
            database.remoteKeysDao().record("label_events")
            database.eventDao().remove()
        }

        database.remoteKeysDao().insert(
            RemoteKeys(pageKey + 25, "label_events")
        )

        body.data.forEach { it.label = 1 }

        database.eventDao()
            .insert(body.data)
    }

    suspend fun refreshAnime(
        database: AppDatabase,
        loadType: LoadType,
        pageKey: Int,
        body: AnimeResponse,
        mod: Int
    ) {
        if (loadType == LoadType.REFRESH) {
            database.remoteKeysDao().record("label_my_anime_list")
            database.statementDao().remove(mod)
        }

        database.remoteKeysDao().insert(
            RemoteKeys(pageKey + 25, "label_my_anime_list")
        )

        database.statementDao()
            .insert(body.data)
    }
}
