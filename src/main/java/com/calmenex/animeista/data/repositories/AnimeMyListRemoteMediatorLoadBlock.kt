/*
 * Writes one fetched page of the my-anime-list paging load to the database. On a refresh it first
 * deletes this label's remote key and the anime rows of the mediator's list type. It then saves
 * the next key and inserts the page's anime.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import app.model.AnimeResponse
import app.model.RemoteKeys

class AnimeMyListRemoteMediatorLoadBlock(
    private val loadType: LoadType,
    private val repository: AnimeRepository,
    private val mediator: AnimeRepository.AnimeMyListRemoteMediator,
    private val loadKey: Int,
    private val response: AnimeResponse
) {
    suspend operator fun invoke() {
        // Clearing before the insert keeps a refresh from mixing old rows with the new first page.
        if (loadType == LoadType.REFRESH) {
            repository.appDatabase.remoteKeysDao().clearByLabel("label_my_anime_list")
            repository.appDatabase.animeDao().clearListType(mediator.myListType)
        }
        // The next key is loadKey plus 25, so a load at 50 stores 75 for the following page.
        repository.appDatabase.remoteKeysDao()
            .insertOrReplace(
                RemoteKeys(
                    "label_my_anime_list",
                    loadKey + 25
                )
            )
        repository.appDatabase.animeDao().insertRange(response.data)
    }
}
