/*
 * Writes one fetched favorites page to the database. A refresh first deletes this label's key and
 * the anime rows, then the key loadKey + 25 is stored and the page's anime inserted.
 */
package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import app.model.AnimeResponse
import app.model.RemoteKeys

class FavoriteAnimeListRemoteMediatorLoadBlock(
    private val loadType: LoadType,
    private val repository: AnimeRepository,
    private val loadKey: Int,
    private val response: AnimeResponse
) {
    suspend operator fun invoke() {
        if (loadType == LoadType.REFRESH) {
            repository.appDatabase.remoteKeysDao().clearByLabel("label_favorite_anime")
            // Unlike the my-list block, this clears every anime row rather than a single list
            // type.
            repository.appDatabase.animeDao().clearAll()
        }
        repository.appDatabase.remoteKeysDao()
            .insertOrReplace(RemoteKeys("label_favorite_anime", loadKey + 25))
        repository.appDatabase.animeDao().insertRange(response.data)
    }
}
