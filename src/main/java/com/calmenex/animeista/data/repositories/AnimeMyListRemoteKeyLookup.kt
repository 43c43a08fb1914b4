/*
 * Fetches the remote key saved under the my-anime-list label from the app database; the result may
 * be null.
 */
package com.calmenex.animeista.data.repositories

import app.model.RemoteKeys

class AnimeMyListRemoteKeyLookup(private val repository: AnimeRepository) {
    suspend operator fun invoke(): RemoteKeys? {
        return repository.appDatabase.remoteKeysDao()
            .remoteKeyByLabel("label_my_anime_list")
    }
}
