/*
 * Fetches the remote key saved under the favorite-anime label from the app database; the result
 * may be null.
 */
package com.calmenex.animeista.data.repositories

import app.model.RemoteKeys

class FavoriteAnimeListRemoteKeyLookup(private val repository: AnimeRepository) {
    suspend operator fun invoke(): RemoteKeys? {
        return repository.appDatabase.remoteKeysDao()
            .remoteKeyByLabel("label_favorite_anime")
    }
}
