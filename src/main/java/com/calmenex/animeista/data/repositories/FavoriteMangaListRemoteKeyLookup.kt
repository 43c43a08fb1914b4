/*
 * Suspend callable that returns the favorite manga list's stored paging key.
 */
package com.calmenex.animeista.data.repositories

import app.model.RemoteKeys

internal class FavoriteMangaListRemoteKeyLookup(
   private val repository: MangaRepository
) : suspend () -> RemoteKeys? {

   override suspend fun invoke(): RemoteKeys? {
      // Reads the label that the favorite insert action writes its next key under.
      return repository.appDatabase.remoteKeysDao().remoteKeyByLabel("label_favorite_manga")
   }
}
